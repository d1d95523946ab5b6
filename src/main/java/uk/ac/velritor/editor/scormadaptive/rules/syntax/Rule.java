package uk.ac.velritor.editor.scormadaptive.rules.syntax;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import javax.swing.DefaultListModel;

import org.jdom.Attribute;
import org.jdom.Element;

import uk.ac.velritor.editor.scormadaptive.rules.jdom.rule.RuleCondition;
import uk.ac.velritor.editor.scormadaptive.rules.jdom.rule.RuleConditions;
import uk.ac.velritor.editor.scormadaptive.rules.jdom.rule.adaptationCriterion;
import uk.ac.velritor.editor.scormadaptive.rules.jdom.rule.ruleAction;
import uk.ac.velritor.editor.scormadaptive.rules.user.userAction;

/**
 * Editor state for one rule: its display text, its conditions and selected action, an undo stack
 * of user actions, and the JDOM elements built by validate().
 */
public class Rule {

  private String sName;
  private Boolean bValid;
  private DefaultListModel oModel;
  private Stack<userAction> oUserActions;
  private ArrayList<Activity> oActs;
  /**
   * -1 means no activity is selected. validate() indexes oActs with this value, so setSelectedAct
   * must be called first.
   */
  private int iSelectedAct = -1;
  private ArrayList<adaptationCriterion> oaCUsed;
  private String[] sRuleText = null;
  private RuleConditions oRC;
  private Element oRuleConditions;
  private ruleAction oRA;
  private Element oRuleAction;
  private String sCombination = "";
  /**
   * Public counter that is read and written from outside this class.
   */
  public int iCriteriaUsed = 0;
/**
 * This is the complex constructor. Ir requires the name of the rule, if it is valid,
 * the last action done over the rule, the text associated to the rule, the rule conditions,
 * the rule action, the list model associated with the rule and the action associated with the rule
 */
  public Rule(String name, Boolean valid, userAction lastAction,
              String[] text, RuleConditions rc, ruleAction ra,
              DefaultListModel oDLM, ArrayList<Activity> acts) {
    // The user-action stack is created only when lastAction is non-null. popUserAction and
    // getUserActionsSize allow for a null stack.
    sName = name;
    bValid = valid;
    if (lastAction != null) {
      pushUserAction(lastAction);
    }
    sRuleText = text;
    oRC = rc;
    oRA = ra;
    oActs = acts;
    oaCUsed = null;
    oModel = oDLM;

  }
 /**
  * This is  the basic constructor. Ir requires the name of the rule, if it is valid,
  * the last action done over the rule, the text associated to the rule,
  * the list model associated with the rule and the action associated with the rule
  * @param name String
  * @param valid Boolean
  * @param lastAction userAction
  * @param text String[]
  * @param oDLM DefaultListModel
  * @param acts ArrayList<Activity>
  */
  public Rule(String name, Boolean valid, userAction lastAction,
              String[] text, DefaultListModel oDLM, ArrayList<Activity> acts) {
    // oRC stays null here. validate() substitutes an empty RuleConditions.
    sName = name;
    bValid = valid;
    if (lastAction != null) {
      pushUserAction(lastAction);
    }
    sRuleText = text;
    oRuleConditions = null;
    oRuleAction = null;
    oActs = acts;
    oaCUsed = null;
    oModel = oDLM;
  }

  /**
   * This constructor is to create a Rule given the elements that represent the rule conditions and the rule action
   * @param name String
   * @param text String[]
   * @param oRC Element
   * @param oRA Element
   */
  public Rule(String name, String[] text, Element oRC, Element oRA) throws Exception{
    // Constructor for loading a rule. It throws if any condition lacks its adaptation parameter,
    // source or value. oActs and oModel are null, so validate() and getListModelSize() need
    // setActivities and setListModel first.
    sName = name;
    bValid = true;
    oUserActions = null;
    sRuleText = text;
    oRuleConditions = oRC;
    oRuleAction = oRA;
    oActs = null;
    oaCUsed = readAdaptationCriteria(oRC);
    oModel = null;
  }

  /**
   * This method allows to change the rule text by passing a String[] with every line
   * @param ruleText String[]
   */
  public void changeRuleText(String[] ruleText) {
    sRuleText = ruleText;
  }

  /**
   * This method allows to change the rule text by passing the whole String that must be
   * separated by \n in order to be able to be seen
   * @param ruleText String
   */
  public void changeRuleText(String ruleText) {
    // Every line must end with '\n', and text after the last '\n' is dropped. For example,
    // "a\nb\n" gives {"a","b"}, while "a\nb" gives {"a"}.
    int iCount = 0;
    char[] cRuleText = new char[ruleText.length()];
    //read the character array of the String
    cRuleText = ruleText.toCharArray();
    //count how many lines there are in the String
    for (int i = 0; i < ruleText.length(); i++) {
      if (cRuleText[i] == '\n') {
        iCount++;
      }
    }
    //create the array with the size needed
    sRuleText = new String[iCount];
    int iAnt = 0;
    int iLine = 0;
    for (int i = 0; i < ruleText.length(); i++) {
      if (cRuleText[i] == '\n') {
        sRuleText[iLine] = ruleText.substring(iAnt, i);
        iAnt = i + 1;
        iLine++;
      }
    }
  }

  public void pushUserAction(userAction oUA) {
    //If the stack has not been initialized, we initialize it
    if (oUserActions == null) {
      oUserActions = new Stack<userAction> ();
    }
    //we add the useraction to the stack
    oUserActions.push(oUA);
  }

  public void setValid(Boolean bNew) {
    bValid = bNew;
  }

  public void setActivities(ArrayList<Activity> acts) {
    //If the array has not been initialized, we initialize it
    if (oActs == null) {
      oActs = new ArrayList<Activity> ();
    }
    //we replace the array with the given one
    oActs = acts;
  }

  public void setCriteria(ArrayList<adaptationCriterion> cri) {
    //If the array has not been initialized, we initialize it
    if (oaCUsed == null) {
      oaCUsed = new ArrayList<adaptationCriterion> ();
    }
    //we replace the array with the given one
    oaCUsed = cri;
  }

  public void setListModel(DefaultListModel model) {
    //If the list model has not been initialized, we initialize it
    if (oModel == null) {
      oModel = new DefaultListModel < Object > ();
    }
    //we replace the list model with the given one
    oModel = model;
  }

  public Boolean getValid() {
    return bValid;
  }

  /**
   * This method returns the whole text associated to a Rule
   * @return String[]
   */
  public String[] getRuleText() {
    return sRuleText;
  }

  /**
   * This method is to be able to retrieve a specific line associated to the rule
   * @param iIndex int
   * @return String
   */
  public String getRuleTextLine(int iIndex) {
    return sRuleText[iIndex];
  }

  /**
   * This method allows to retrieve user actions on the rule (Stack<userAction>)
   * @return userAction
   */
  public userAction popUserAction() {
    // Returns null on an empty or missing stack instead of throwing EmptyStackException.
    if ( (oUserActions == null) || (oUserActions.size() == 0)) {
      return null;
    }
    else {
      return oUserActions.pop();
    }
  }

  /**
   * This method allows to retrieve the action associated with the rule (ArrayList<Activity>)
   * @return ArrayList
   */
  public ArrayList<Activity> getActivities() {
    return oActs;
  }

  public void addActivity(Activity oAct) {
  }

  /**
   * This method is to indicate which activity is selected on the action associated with the rule
   * @param iIndex int
   */
  public void setSelectedAct(int iIndex) {
    iSelectedAct = iIndex;
  }

  public DefaultListModel getListModel() {
    return oModel;
  }

  /**
   * This method is to know how many adaptation criteria are present on the rule
   * @return int
   */
  public int getListModelSize() {
    // The model is null after the loading constructor.
    return oModel.getSize();
  }

  /**
   * This method is to know which adaptation criteria are used in the rule
   * @return ArrayList
   */
  public ArrayList<adaptationCriterion> getCriteriaUsed() {
    return oaCUsed;
  }

  /**
   * This method is create a JDOM representation of the rule
   */
  public void validate() {
    Attribute oAtt; //to create the associated attributes to the JDOM elements
    //a loaded rule without edited conditions keeps the conditions element it was loaded with
    if (!(oRC == null && oRuleConditions != null)) {
      oRuleConditions = new Element("ruleConditions");
      if (oRC == null){
        oRC = new RuleConditions();
      }
      //If it is a default rule element it is indicated
      if(oRC.isDefault() || this.sName.equals("Default")){
        Attribute oAtt1 = new Attribute("default", "true");
        oRuleConditions.setAttribute(oAtt1);
      }
      else{
        oAtt = new Attribute("conditionCombination", oRC.getConditionCombination());
        oRuleConditions.setAttribute(oAtt);
        //it adds all the elements inside RuleConditions as elements to RuleConditions
        for(int i=0; i<oRC.getRuleConditionsSize(); i++){
          Element eRC = oRC.getElement(i);
          oRuleConditions.addContent(eRC);
        }
      }
    }
    //create the element associated with the action of the rule
    oRuleAction = new Element("ruleAction");
    //create the element associated with the action that is shown
    Element oShow = new Element("show");
    oRuleAction.addContent(oShow);
    //get the selected activity
    Activity oActSel = oActs.get(iSelectedAct);
    // Types not listed here leave <show> empty.
    switch (oActSel.getType()) {
      case Activity.LOGICALEXP:{
        Element oEL;
        for (int i = 0; i < oActSel.getLEArray().size(); i++) {
          oEL = oActSel.getLE(i).validate();
          oShow.addContent(oEL);
        }
        break;
      }
      case Activity.ACTWITHCHILD:
      case Activity.ACTCHILD:{
        Element oItem = new Element("item");
        oAtt = new Attribute("IDRef", oActSel.getID());
        oItem.setAttribute(oAtt);
        oShow.addContent(oItem);
        break;
      }
      case Activity.ORGANIZATION:{
        Element oOrg = new Element("organization");
        oAtt = new Attribute("IDRef", oActSel.getID());
        oOrg.setAttribute(oAtt);
        oShow.addContent(oOrg);
        break;
      }
    }
    bValid = true;
  }

  /**
   * This method is to get the number of user actions performed over a rule
   * @return int
   */
  public int getUserActionsSize() {
    if (oUserActions == null) {
      return 0;
    }
    else {
      return oUserActions.size();
    }
  }

  /**
   * This method returns the name associated with the Rule
   * @return String
   */
  public String getName() {
    return sName;
  }

  /**
   * This method changes the name that getElement writes for the rule
   * @param name String
   */
  public void setName(String name) {
    sName = name;
  }

  /**
   * This method is obtain the JDOM representation of the rule
   * @return Element
   */
  public Element getElement() {
    // Requires validate() or the loading constructor first, otherwise the elements are null. The
    // clones are detached copies, so the rule's own elements gain no parent, and JDOM will still
    // accept them in later calls.
    Element oElRule = new Element("rule");
    oElRule.setAttribute("name", sName);
    oElRule.addContent( (Element) oRuleConditions.clone());
    oElRule.addContent( (Element) oRuleAction.clone());
    return oElRule;
  }

  /**
   * This method add an adaptation criterion to the used on the rule conditions
   * @param oaC adaptationCriterion
   */
  public void addAdaptationCriterion(adaptationCriterion oaC) {
    if (oaCUsed == null) {
      oaCUsed = new ArrayList<adaptationCriterion> ();
      oaCUsed.add(oaC);
    }
    else {
      oaCUsed.add(oaC);
    }
  }

  /**
   * This method delete the adaptation criterion given the index
   * @param iIndex int
   */
  public void deleteAdaptationCriterion(int iIndex) {
    //first it checks if the object has been initialized
    if (oaCUsed == null) {
      return;
    }
    //then it checks if the given index is in the list
    else if (oaCUsed.size() > iIndex) {
      oaCUsed.remove(iIndex);
    }
    else {
      //but if the index is wrong, we do nothing
      return;
    }

  }

  /**
   * This method gets the combination used between the rule conditions
   * @return String
   */
  public String getCombination() {
    return sCombination;
  }

  /**
   * This method allows us to set the combination to be used between rule conditions
   * @param combination String
   */
  public void setCombination(String combination) {
    sCombination = combination;
  }

  public void setRuleConditions(RuleConditions orc) {
    oRC = orc;
  }

  /**
   * This method is to read adaptation criteria included in the jdoom generated structure.
   * Used when rules are loaded
   * @param oRC Element
   * @return ArrayList
   */
  private ArrayList<adaptationCriterion> readAdaptationCriteria(Element oRC) throws Exception{
    // Every ruleCondition needs an adaptationParameter with both <source> and <value>. The first
    // one lacking them aborts the load with an Exception. A criterion takes the value text first
    // and the source text second.
    ArrayList<adaptationCriterion> oAC = new ArrayList<adaptationCriterion> ();
    List lRCs = oRC.getChildren("ruleCondition");
    //For each Rule Condition inside the Rule Conditions finds the adaptation parameter and reads
    //the criterion name
    if(lRCs== null){
      throw new Exception("Rule Conditions: Element <ruleCondition> is mandatory");
    }
    Iterator oIt = lRCs.iterator();
    while (oIt.hasNext()) {
      Element oElRC = (Element) oIt.next();
      // Look for the adaptation parameter of the rule condition
      Element oElAC = oElRC.getChild("adaptationParameter");
      if(oElAC==null){
        throw new Exception("Rule Condition: Element <adaptationParameter> is mandatory");
      }
      Element oElSource, oElValue;
      oElSource = oElAC.getChild("source");
      oElValue = oElAC.getChild("value");
      if((oElSource==null) || (oElValue==null)){
        throw new Exception("Adaptation Criterion: Elements <source> and <value> are mandatory");
      }
      adaptationCriterion oaC = new adaptationCriterion(oElValue.getText(), oElSource.getText());
      oAC.add(oaC);
    }
    return oAC;
  }

  /**
   * Add a Rule Condition to the Rule Condition Group (oRC)
   * @param orC RuleCondition
   */
  public void addRuleCondition(RuleCondition orC){
    //if the object has not been initialized we initializeit
    if(this.oRC == null){
      this.oRC = new RuleConditions();
    }
    this.oRC.addRuleCondition(orC);
  }

  /**
   * This method removes the last rule condition added to the rule condition group
   */
  public void removeLastRuleCondition(){
    // Needs oRC set through addRuleCondition, setRuleConditions or validate.
    this.oRC.deleteLastRuleCondition();
  }

  /**
   * This method gets all the rule conditions included in the Rule
   * @return RuleConditions
   */
  public RuleConditions getRuleConditions(){
    return this.oRC;
  }

  /**
   * This method allows to remove the last used adaptation criterion in the conditions
   * of the rule
   */
  public void removeLastCriterionUsed(){
    if(oaCUsed == null){
      return;
    }
    // Must be called only while at least one criterion is present, since remove(-1) throws on an
    // empty list.
    oaCUsed.remove(oaCUsed.size()-1);
  }

  public void addUserActionsStack(Element oElAux){

  }
}
