package uk.ac.velritor.editor.scormadaptive.rules.user;

import java.util.ArrayList;

import uk.ac.velritor.editor.scormadaptive.rules.jdom.rule.adaptationCriterion;
import uk.ac.velritor.editor.scormadaptive.rules.syntax.Rule;

//
// this is the user action class it holds what the user did
//

public class userAction {
    private Integer iType;
    //
    //types of action performed
    //
    public static final int CREATE=0;
    public static final int ANDCRI=1;
    public static final int ORCRI=2;
    public static final int NOTCRI=3;
    public static final int DONE=4;
    public static final int SELECT=5;
    public static final int SHOW=6;
    public static final int ANDACT=7;
    public static final int ORACT=8;
    public static final int XORACT=9;
    public static final int NOTACT=10;
    public static final int CREATECOMPLEX=11;
    //
    //the data held by this class is the criteria of the rule before the operation, the old text
    //and the indices that point out which elements of the data stored in the action
    //need to be edited
    //
    private ArrayList<adaptationCriterion> oaCri;
    private String sOldText;

    /**
     * Stays null until an actualizeIndices call. Its length is 1, 3 or 5, set by the overload that
     * first creates it.
     */
    private int[] oIndices=null;

    public userAction(String old,ArrayList<adaptationCriterion> cri,int tipo){
        iType=tipo;
        oaCri=cri;
        sOldText=old;
    }

    public userAction(Rule rs,int tipo){
        iType=tipo;
        // Takes the rule's criteria list and keeps no old text.
        oaCri=rs.getCriteriaUsed();
        sOldText=null;
    }

    public userAction(Rule rs,String oldText,int tipo){
        iType=tipo;
        oaCri=rs.getCriteriaUsed();
        // oldText must not be null, or the String copy throws a NullPointerException.
        sOldText=new String(oldText);
    }

    /**
     * Keeps the caller's array itself, so later changes to it show here.
     */
    public void actualizeIndices(int[] indices){
        oIndices=indices;
    }

    /**
     * An array already present is reused. It must hold at least 3 entries, or these writes throw.
     */
    public void actualizeIndices(int cri,int op,int val){
        if(oIndices==null){
            oIndices=new int[3];
        }
        oIndices[0]=cri;
        oIndices[1]=op;
        oIndices[2]=val;
    }

    /**
     * An array already present is reused. It must hold at least 5 entries, or these writes throw.
     */
    public void actualizeIndices(int cri,int op,int val,int com,int comv){
        if(oIndices==null){
            oIndices=new int[5];
        }
        oIndices[0]=cri;
        oIndices[1]=op;
        oIndices[2]=val;
        oIndices[3]=com;
        oIndices[4]=comv;
    }


    /**
     * Only the first entry is overwritten. Any further entries keep their earlier values.
     */
    public void actualizeIndices(int indice){
        if(oIndices==null){
            oIndices=new int[1];
            oIndices[0]=indice;
        }else{
            oIndices[0]=indice;
        }
    }

    public int[] getIndices(){
        return oIndices;
    }

    public int getType(){
        return iType;
    }

    public String getText(){
        return sOldText;
    }

    public ArrayList<adaptationCriterion> getCriteria(){
        return oaCri;
    }

}
