package uk.ac.velritor.editor.scormadaptive.rules.syntax;

import java.util.ArrayList;

import org.jdom.Attribute;
import org.jdom.Element;

/**
 * One logical expression over activities. It is either a negation (combination null, operator
 * set), a select of iNumber out of iChilds, or an and/or join.
 */
public class LogicalExpression {
  private String sCombination;//combination of the elements, can be or, and or select
  private String sOperator;//operator of the LogicalExpression: it can be "not"alone
  private Integer iNumber;//number only in the form of a select operation
  private Integer iChilds;//number of childs. Indicates the number of elements in the array
  private ArrayList<Activity> oActivitys;

  /**
   * Complex constructor which indicates the components of the expression
   * @param combination String
   * @param number int
   * @param childs int
   * @param operator String
   * @param activitys ArrayList<Activity>
   */
  public LogicalExpression(String combination, int number, int childs,
                           String operator, ArrayList<Activity> activitys) {

    // The caller's list is kept by reference, so later changes to it show up here.
    sCombination = combination;
    sOperator = operator;
    iNumber = number;
    iChilds = childs;
    oActivitys = activitys;
  }
/**
 * Basic constructor (for the negation) which indicates the components of the expression
 * @param combination String
 * @param number int
 * @param childs int
 * @param operator String
 * @param activity Activity
 */
  public LogicalExpression(String combination, int number, int childs,
                           String operator, Activity activity) {

   // oActivitys is always null at this point, so a fresh list holding exactly the one negated
   // activity is created.
   sCombination = combination;
   sOperator = operator;
   iNumber = number;
   iChilds = childs;
   if (oActivitys == null) {
     oActivitys = new ArrayList<Activity> ();
   }
   oActivitys.add(activity);
 }

 /**
  * This method returns the gramatical form to show associated to the Logical Expression
  * @return String
  */
 public String getNameToShow() {
   // Produces "not(A)" for a negation, "2/3(A, B, C)" for a select of 2 out of 3, or "(A) and (B)"
   // for other combinations.
   String sName = "";
   //If it is a negation
   if (sCombination == null && sOperator != null) {
     sName = sName + sOperator + "(" + oActivitys.get(0).getTitle() + ")";
   }
   else {
     //if it is a SELECT operation
     if ("select".equals(sCombination)) {
       sName = sName + iNumber.toString() + "/" + iChilds.toString() + "(";
       for (int i = 0; i < oActivitys.size(); i++) {
         if (i == oActivitys.size() - 1) {
           sName = sName + oActivitys.get(i).getTitle() + ")";
         }
         else {
           sName = sName + oActivitys.get(i).getTitle() + ", ";
         }
       }
     }
     else { //any other combination, such as and / or
       for (int i = 0; i < oActivitys.size(); i++) {
         if (i == (oActivitys.size() - 1)) {
           sName = sName + "(" + oActivitys.get(i).getTitle() + ")";
         }
         else {
           sName = sName + "(" + oActivitys.get(i).getTitle() + ") " +
                   sCombination + " ";

         }
       }
     }
   }
   return sName;
 }

  /**
   * This method generates a JDOM Element <logicalExpression>
   * @return Element
   */
  public Element validate() {
    // Writes a null combination as "and", and writes the number only when it is not -1. The
    // operator is written only when it is "not".
    Element oEL = new Element("logicalExpression");
    Attribute oAtt;
    if (sCombination == null) {
      Attribute oAtt1 = new Attribute("combination", "and");
      oEL.setAttribute(oAtt1);
    }
    else {
      oAtt = new Attribute("combination", sCombination);
      oEL.setAttribute(oAtt);
    }
    if (iNumber != -1) { //there is only number in a select
      oAtt = new Attribute("number", iNumber.toString());
      oEL.setAttribute(oAtt);
    }
    if ("not".equals(sOperator)) {
      oAtt = new Attribute("operator", sOperator);
      oEL.setAttribute(oAtt);
    }
    for (int i = 0; i < oActivitys.size(); i++) {
      Activity oAct = oActivitys.get(i);
      Element oELaux;
      // A LOGICALEXP activity expands into its own nested <logicalExpression> elements, which
      // requires a non-null expression list. Types not listed here add nothing.
      switch (oActivitys.get(i).getType()){
        case Activity.LOGICALEXP:{
          for (int j = 0; j < oAct.getLEArray().size(); j++) {
            oELaux = oAct.getLE(j).validate();
            oEL.addContent(oELaux);
          }
          break;
        }
        case Activity.ORGANIZATION:{
          Element oOrg = new Element("organization");
          oAtt = new Attribute("IDRef", oAct.getID());
          oOrg.setAttribute(oAtt);
          oEL.addContent(oOrg);
          break;
        }
        case Activity.ACTCHILD:
        case Activity.ACTWITHCHILD:{
          Element oItem = new Element("item");
          oAtt = new Attribute("IDRef", oAct.getID());
          oItem.setAttribute(oAtt);
          oEL.addContent(oItem);
          break;
        }
      }
    }
    return oEL;
  }

  /**
   * This method returns the number of terminal activities
   * @return int
   */
  public int getActImplicadas() {
    // A select counts as one activity. Any other combination sums its activities. An empty list
    // still counts 1, but a null list gives 0. For example, an and over activities counting 1 and
    // 2 gives 3.
    int iActs = 0;
    //a select counts as a single activity
      if (oActivitys != null) {
        if ("select".equals(sCombination)) {
          iActs = 1;
        }
        else {
          for (int i = 0; i < oActivitys.size(); i++) {
            iActs = iActs + oActivitys.get(i).getActImplicadas();
          }
        }
       if (iActs == 0) {
         iActs = 1;
       }
     }
     return iActs;
   }

}
