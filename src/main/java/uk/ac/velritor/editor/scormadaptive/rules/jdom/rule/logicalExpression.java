/*
 * Builds a tree from a <logicalExpression> element: nested logicalExpression children are parsed
 * recursively, then item and organization children, each of which resolves its title from the
 * document. getText renders the tree as readable text, either in a "select N of the children" form
 * or as an infix chain joined by the combination word. The constructor also counts the direct
 * children of these three kinds, and the select form uses that count.
 */
package uk.ac.velritor.editor.scormadaptive.rules.jdom.rule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Element;

public class logicalExpression
{
	private ArrayList <logicalExpression> oLEs;
	private ArrayList <item> oItems;
	private ArrayList <organization> oOrganizations;

	/**
	 * Either "select" or a word such as "and" or "or" that getText places between operands.
	 */
	private String sCombination;
	private String sNumber;
	private String sChilds;
	private String sOperator; //noOp


	/**
	*  creates a new logicalExpression object from a <logicalExpression > element. 
	*/

	public logicalExpression(Element oEl)throws Exception
	{
	Attribute oAtt=null;
		int iChilds=0;	

	// The combination attribute is mandatory. The value "select" chooses the N/M form in getText.
	oAtt=oEl.getAttribute("combination");
	if(oAtt==null){
	    throw new Exception("logicalExpression: Attribute combination is mandatory" );
	}
	else sCombination=oAtt.getValue();
           
        
	oAtt=oEl.getAttribute("number");
	if (oAtt==null) sNumber=null;
	else sNumber=oAtt.getValue();
	
	oAtt=oEl.getAttribute("operator");
	if (oAtt==null) sOperator="noOp";
	else sOperator=oAtt.getValue();
	
	// Each list field stays null unless at least one child of that kind is added, and getText
	// reads null as "none of this kind".
	List oListLEs=oEl.getChildren("logicalExpression");
	
	
	if (oListLEs==null){oLEs=null;}
	else{
	    Iterator oIt=oListLEs.iterator();
	    while(oIt.hasNext()){
	    	Element oElAux=(Element)oIt.next();
		iChilds++;
	    	add(new logicalExpression(oElAux));
    	
	
	    }
	}
		
	List oListItems=oEl.getChildren("item");

	if (oListItems==null){oItems=null;}
	else{
	    Iterator oIt=oListItems.iterator();
	    while (oIt.hasNext()){
		Element oElAux=(Element)oIt.next();
		iChilds++;
		add(new item(oElAux));
	    }
		  
	}
	
		
	List oListOrgs=oEl.getChildren("organization");
	
	if (oListOrgs==null){oOrganizations=null;}
	else{
 	
	    Iterator oIt=oListOrgs.iterator();

	    while (oIt.hasNext()){
		Element oElAux=(Element)oIt.next();
		iChilds++;
		add(new organization(oElAux));
	    }
	}
	// For example, two items and one organization give "3".
	this.sChilds=String.valueOf(iChilds);
    }
    
    /**
     * Add a new logicalExpression to a logicalExpression
     * @param oLE to add
     */		
    public void add(logicalExpression oLE){
	if(oLEs==null){
	    oLEs= new ArrayList<logicalExpression> ();
	    oLEs.add(oLE);
	}
	else oLEs.add(oLE);
    }
    /**
     * Add a new item to a logicalExpression
     * @param oItem to add
     */			
    public void add(item oItem){
	if(oItems==null){
	    oItems= new ArrayList<item> ();
	    oItems.add(oItem);
	}
	else oItems.add(oItem);
    }
    
    /**
     * Add a new organization to a logicalExpression
     * @param oOrg to add
     */			
    public void add(organization oOrg){
	if(oOrganizations==null){
	    oOrganizations= new ArrayList<organization> ();
	    oOrganizations.add(oOrg);
	}
	else oOrganizations.add(oOrg);
    }
		
    /** 
     * @return the text
     */			
    public String getText(){
	String sText="";
	      
	//Case select(Y/X)
	if (sCombination.equals("select")){
	    // Builds the text as number, slash, child count, then the operands in parentheses, with
	    // each nested expression wrapped in its own parentheses. For example, number "1" with
	    // items A and B gives "1/2(A, B)".
	    sText+=sNumber +"/"+sChilds+"(";
	    if (oLEs!=null){
		for (int i=0; i<oLEs.size();i++){
		    sText+="("+oLEs.get(i).getText()+")";	
		    // The closing parenthesis is written only after the final entry of the last non-null
		    // list. Otherwise a comma separator follows.
		    if (i>=oLEs.size()-1 && oItems==null && oOrganizations==null) sText+=")";
		    else sText+=", ";
		}
	    }
	    if (oItems!=null){
		for (int i=0; i<oItems.size();i++){
		    sText+=oItems.get(i).getTitle();	
		    if (i>=oItems.size()-1 && oOrganizations==null) sText+=")";
		    else sText+=", ";
		}
	    }
	    if (oOrganizations!=null){
		for (int i=0; i<oOrganizations.size();i++){
		    sText+=oOrganizations.get(i).getTitle();	
		    if (i<oOrganizations.size()-1) sText+=", ";
		    else sText+=")";
		}
	    }
	}else{
	    if (oLEs!=null){
		for (int i=0; i<oLEs.size();i++){
		    sText+="("+oLEs.get(i).getText()+")";	
		    // A separator follows an entry unless it is the last of its list and no later list is
		    // present. For example, "and" with one nested expression rendering "X" and an item
		    // titled "A" gives "(X) and (A)".
		    if (i<oLEs.size()-1||oItems!=null||oOrganizations!=null) sText+=" "+sCombination+" ";
		}
	    }
	    if (oItems!=null){
		for (int i=0; i<oItems.size();i++){
		    sText+="("+oItems.get(i).getTitle()+")";	
		    if (i<oItems.size()-1||oOrganizations!=null) sText+=" "+sCombination+" ";
		}
	    }
	    if (oOrganizations!=null){
		for (int i=0; i<oOrganizations.size();i++){
		    sText+="("+oOrganizations.get(i).getTitle()+")";	
		    if (i<oOrganizations.size()-1) sText+=" "+sCombination+" ";
		}
	    }
	}	

	return sText;
    }
    
    
}
