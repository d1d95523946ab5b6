package uk.ac.velritor.editor.scormadaptive.rules.jdom.rule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * Holds the contents of one <show> element as three lists: logical expressions, items and
 * organizations. add() creates a list on first use if it is null.
 */
public class ruleAction {
  private ArrayList<logicalExpression> oLEs = new ArrayList<logicalExpression>();
  private ArrayList<item> oItems = new ArrayList<item>();
  private ArrayList<organization> oOrganizations = new ArrayList<organization>();

  
  /**
   * Starts with all three lists empty, so getText() works whichever kinds are added.
   */
  public ruleAction(){
    oLEs = new ArrayList<logicalExpression>();
    oItems = new ArrayList<item>();
    oOrganizations = new ArrayList<organization>();
  }
  
  /**
   * Parses <show> and throws if it is missing. Children are collected by kind (all logical
   * expressions, then items, then organizations) whatever their order in the document. Other child
   * names are ignored.
   */
  public ruleAction(Element oEl) throws Exception{
    //I get the child element <show> of <ruleAction>
    Element oElShow = oEl.getChild("show");

    //get the list of <logicalExpression> elements of <show>
    if(oElShow == null){
      throw new Exception("ruleAction: Element <show> is mandatory");
    }
    // JDOM returns an empty list when there are no such children. The loop then adds nothing, and
    // the field keeps the empty list from its initializer, which getText() relies on.
    List oListLEs = oElShow.getChildren("logicalExpression");
    
    //if there is no <logicalExpression> list the field is left null
    if (oListLEs == null) {
      oLEs = null;
    }
    else{
      //otherwise we traverse all the children by using an iterator
      Iterator oIt = oListLEs.iterator();
      while(oIt.hasNext()){
        Element oElAux = (Element) oIt.next();              
        add(new logicalExpression(oElAux));
      }
    }
    
    //get the list of <item> elements of <show>
    List oListItems = oElShow.getChildren("item");

    //if there is no <item> list the field is left null
    if (oListItems == null) {
      oItems = null;
    }
    else{
      //otherwise we traverse all the children by using an iterator
      Iterator oIt = oListItems.iterator();
      while(oIt.hasNext()){
        Element oElAux = (Element) oIt.next();              
        add(new item(oElAux));
      }        

    }

    //get the list of <organization> elements of <show>
    List oListOrgs = oElShow.getChildren("organization");

    //if there is no <organization> list the field is left null
    if (oListOrgs == null) {
      oOrganizations = null;
    }
    else{
      //otherwise we traverse all the children by using an iterator
      Iterator oIt = oListOrgs.iterator();
      while(oIt.hasNext()){
        Element oElAux = (Element) oIt.next();              
        add(new organization(oElAux));
      }
    }
  }
  
  /**
   * Creates the list if it is still null.
   */
  public void add(logicalExpression oLE){
    //if it has not been initialized we initialize it
    if (oLEs == null){
      oLEs= new ArrayList<logicalExpression>();
      oLEs.add(oLE);
    }
    else{
      oLEs.add(oLE);
    }
  }

  public void add(item oItem){
    //if it has not been initialized we initialize it
    if (oItems == null){
      oItems= new ArrayList<item>();
      oItems.add(oItem);
    }
    else{
      oItems.add(oItem);
    }
  }

  public void add(organization oOrg){
    //if it has not been initialized we initialize it
    if (oOrganizations == null){
      oOrganizations= new ArrayList<organization>();
      oOrganizations.add(oOrg);
    }
    else{
      oOrganizations.add(oOrg);
    }
  }
  
  /**
   * Builds one line such as "show(A) and (B);" and then breaks it into display lines after each ")
   * ". Every line after the first is indented by three sTAB (21 spaces).
   */
  public String[] getText(){
    String sTAB="       ";
    String sText = sTAB + "show";
    int i;
    
    // Adds " and " after an entry while any later entry remains, in this list or in the lists that
    // follow.
    for(i=0; i<oLEs.size();i++){
      sText = sText + "(" + oLEs.get(i).getText() + ")";
      if(i<oLEs.size()-1 || oItems.size()>0 || oOrganizations.size() > 0){
        sText = sText + " and ";
      }
    }
    for(i=0; i<oItems.size();i++){
      sText = sText + "(" + oItems.get(i).getTitle() + ")";
      if(i<oItems.size()-1 || oOrganizations.size() > 0){
        sText = sText + " and ";
      }
    }
    for(i=0; i<oOrganizations.size();i++){
      sText = sText + "(" + oOrganizations.get(i).getTitle() + ")";
      if(i<oOrganizations.size()-1){
        sText = sText + " and ";
      }
    }
    sText = sText + ";";
    
    // Example: items titled A and B give "       show(A) and (B);". This splits into "
    // show(A) " and then 21 spaces followed by "and (B);".
    char[] cList = sText.toCharArray();
    String[] ruleText = new String[1];
    ruleText[0]= "";
    int lines = 0;
    int iAnt=0;
    int iSum=0;
    for(i=0; i<cList.length-1;i++){
      // The break keeps ')' and the space on the current line. iAnt = i+2 makes the next line
      // start at "and". iSum counts the lines written so far.
      if(cList[i]==')' && (cList[i+1]==' ')){
        String[] sAux = ruleText;
        // The array grows by one for each line, and the earlier lines are copied over.
        ruleText = new String[lines + iSum + 1];
        for(int j=0; j<sAux.length; j++){
          ruleText[j] = sAux[j];
        }
        if((lines+iSum)>0){
          ruleText[lines+iSum]=sTAB + sTAB + sTAB;
        }
        for(int ii=iAnt; ii<=(i+1); ii++){
          ruleText[lines+iSum] = ruleText[lines+iSum] + cList[ii];
        }
        iAnt=i+2;
        iSum++;
      }
      else if((cList[i+1]==';') && ((i+1)==(cList.length-1))){
        String[] sAux = ruleText;
        ruleText = new String[lines + iSum + 1];
        for(int j=0; j<sAux.length; j++){
          ruleText[j] = sAux[j];
        }
        if((lines+iSum)>0){
          ruleText[lines+iSum]=sTAB + sTAB + sTAB;
        }
        for(int ii=iAnt; ii<=(i+1); ii++){
          ruleText[lines+iSum] = ruleText[lines+iSum] + cList[ii];
        }
      }
    }
    return ruleText;
  }
  
}
