/*
 * Parses a <ruleConditions> element into RuleCondition objects and builds the lines of readable
 * text that RuleManager.readTreeRule joins with the action text. A default element yields the
 * single line "else" and no conditions. Otherwise each <ruleCondition> child is read by
 * readTreeRule and added through addRuleCondition, and the text array is then built from each
 * condition's getText, with getTextComplex merging consecutive ".k." conditions into one line. The
 * text array is computed only in the Element constructor, so later add, delete or setOperatorLast
 * calls change the list but not getText's result.
 */
package uk.ac.velritor.editor.scormadaptive.rules.jdom.rule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Element;

public class RuleConditions
{
	private String sConditionCombination;
	private boolean bDefault;
	private ArrayList <RuleCondition> oRuleCondition;
	private Element oEl;
	private String[] sText;
	/**
	 * Set to true once at least one pair of conditions has been merged into a single line.
	 */
	public boolean hasComplex = false;
	
	/**
	*  creates a new RuleConditions object. 
	*/
	public RuleConditions()
	{
			sConditionCombination="all";
			bDefault=false;
			oRuleCondition=null;
			oEl=null;
			sText=null;
    }

	/**
	*  creates a new RuleConditions object from a <ruleConditions> element. 
	*/
	public RuleConditions(Element El)throws Exception
	{
		
		
	Attribute oAtt=null;	
		oEl=El;
	oAtt=oEl.getAttribute("default");
	// Only the exact value "true" counts as default, and in that case sConditionCombination stays
	// null.
	if(oAtt!=null&&oAtt.getValue().equals("true")){
			sConditionCombination=null;
			bDefault=true;
			sText=new String[1];
			sText[0]="else";
			oRuleCondition=null;
		   }
	else{
			bDefault=false;

			List oRCList=oEl.getChildren("ruleCondition");

			oAtt=oEl.getAttribute("conditionCombination");
			if(oRCList==null||oRCList.isEmpty()){
				 throw new Exception("ruleConditions: Child Elements <ruleCondition> is mandatory" );
				}
			// With no attribute the combination is "all". Any other value is shown with "or" when
			// the text is built.
			if (oAtt==null){
				sConditionCombination="all";   
			   
				}
			else sConditionCombination=oAtt.getValue();
		   Iterator oItt=oRCList.iterator();
		   while (oItt.hasNext()){
		   		Element oElAux=(Element)oItt.next();
		   		RuleCondition oRC1=readTreeRule(oElAux);
		   		addRuleCondition(oRC1);
		   		}
		// The array has one more slot than there are conditions, so each merge leaves trailing
		// nulls, which RuleManager.readTreeRule skips. For example, with "all" and conditions C1
		// and C2 merged plus C3, the result is "if (merged", "       and C3)", "then", null.
		sText=new String[oRuleCondition.size()+1];
		sText[0]="if ";
		int iLast=0;
						
		for(int i=0;i<oRuleCondition.size();i++){
			// Slot 0 is preset with "if ", so the first line gets no connector. Later lines start
			// as null and receive seven spaces plus "and " or "or ".
			if (sText[iLast]==null) {
				sText[iLast]="       ";
				if("all".equals(sConditionCombination)) sText[iLast]+="and ";
				else sText[iLast]+="or ";
			}
			
			// The last condition has no successor, so it is never paired.
			if (i<(oRuleCondition.size()-1)){
				//review case complex adapation criterion
				if(oRuleCondition.get(i).getText().contains(".k.") && oRuleCondition.get(i+1).getText().contains(".k.")){
					String sComplex = getTextComplex(oRuleCondition.get(i).getText(),oRuleCondition.get(i+1).getText());
					sText[iLast]+=sComplex;
					// This extra step skips the second condition of the merged pair, which
					// getTextComplex has already consumed.
					i++;
					hasComplex = true;
				}
				else sText[iLast]+=oRuleCondition.get(i).getText();
			}
			else sText[iLast]+=oRuleCondition.get(i).getText();
			iLast++;
		}
		// With two or more lines, the whole condition is wrapped in parentheses. substring(3)
		// drops the "if " before it is re-added with "(".
		if (iLast>1){
			String sAux=sText[0].substring(3);
			sText[0]="if ("+sAux;
			sText[iLast-1]+=")";
		}
		sText[iLast]="then";
	}
	
	
    }

   
	/**
	*  Set the operator of the last ruleCondition.<br>
	*/
	public void setOperatorLast(String sOperator){
		// Acts on the most recently added condition. The list must be non-empty.
		oRuleCondition.get(oRuleCondition.size()-1).setOperator(sOperator);
		}
	/**
	*  Get the operator of the last ruleCondition.<br>
	*/
	public String getOperatorLast(){
		return oRuleCondition.get(oRuleCondition.size()-1).getOperator();
		}	
	/**
	*  Add a new ruleCondition.<br>
	*/
	public void addRuleCondition(RuleCondition orC){
		// The list is created lazily, so it stays null until the first condition is added.
		if(oRuleCondition==null){
				 oRuleCondition= new ArrayList<RuleCondition> ();
				 oRuleCondition.add(orC);
			}
		else oRuleCondition.add(orC);
		}
		
	/**
	*  Delete the ruleCondition at the given index.<br>
	*/
	public void deleteRuleCondition(int iIndex){
		oRuleCondition.remove(iIndex);
		}
	
	/**
	*  delete the last ruleCondition.<br>
	*/
	public void deleteLastRuleCondition(){
		oRuleCondition.remove(oRuleCondition.size()-1);
		}
	
	/**
	*  get the text for the adaptationRule.<br>
	*/
	public String[] getText(){
		return sText;
	}
	/**
	*  Get the ruleCondition of the Element.<br>
	*/
	public RuleCondition readTreeRule(Element oEl)throws Exception{
		String sOp=null;Attribute oAtt=null;
		oAtt=oEl.getAttribute("operator");
		// A missing operator attribute becomes "noOp", which RuleCondition.getText shows as not
		// negated.
		if (oAtt==null) sOp="noOp";
		else sOp=oAtt.getValue();
	Element oElAC=oEl.getChild("adaptationParameter");
	Element oElComp=oEl.getChild("comparative");
	if (oElAC==null||oElComp==null) 
		throw new Exception("ruleConditions: Elements <adaptationParameter>and <comparative> are mandatory" );
		oAtt=oElComp.getAttribute("comparator");
	if (oAtt==null) 
		throw new Exception("ruleConditions: Attribute comparator is mandatory" );
		Element oElSource=oElAC.getChild("source");
		Element oElValue=oElAC.getChild("value");
	if (oElSource==null||oElValue==null) 
		throw new Exception("ruleConditions: Elements <source>and <value> are mandatory" );

		// Value is passed first and source second, matching the parameter order of
		// adaptationCriterion's constructor.
		adaptationCriterion oAC=new adaptationCriterion(oElValue.getText(),oElSource.getText());
		RuleCondition oRC=new RuleCondition(oAC,oAtt.getValue(),oElComp.getText(),sOp);

		return oRC;
	}
	/**
	* Return true or false if it is a default
	*/
	public boolean isDefault(){return bDefault;};	/**
	*  Set the conditionCombination like text.<br>
	*/
	public void setConditionCombination(String sCC){
		sConditionCombination=sCC;
		}
		
	/**
	*  Get the conditionCombination like text.<br>
	*/
	public String getConditionCombination(){
		return sConditionCombination;
		}
		
	/**
	*  Get the ruleCondition of a parameter.<br>
	*/
	public RuleCondition getRuleCondition(int iIndex){
		return oRuleCondition.get(iIndex);
		}
	
	/**
	*  Get the Number of ruleCondition.<br>
	*/
	public int getRuleConditionsSize(){
		return this.oRuleCondition.size();
		}
	
	/**
	*  Get the element jdom of the ruleCondition
	*/
	public Element getElement(int iIndex){
		RuleCondition oRC= oRuleCondition.get(iIndex);
		Element oEl=oRC.getElement();
		return oEl;
	};
		
	private String getTextComplex(String sComplex1,String sComplex2){
		String sResult="";
		String sPrefix="";
		String sSufix="";
		String sOp="";
		String sValue="";
		
		int iSufixBegin=-1;
		char cComplex1[] = sComplex1.toCharArray();
		char cComplex2[] = sComplex2.toCharArray();
		// The first text supplies the prefix: whatever follows the first "== " up to, but not
		// including, its final character. In the second text, the position after ".k." is
		// recorded, and at the first space the code takes the suffix up to that space, the two
		// characters after it as the operator, and the rest minus the final character as the
		// value. For example, "(A.k.x == P)" and "(B.k.y == 3)" give prefix "P", suffix "y",
		// operator "==" and value " 3", so the result is "(P.y ==  3)".
		for(int i=0;i<cComplex1.length-3;i++) if(cComplex1[i]=='=' && cComplex1[i+1]=='=' && cComplex1[i+2]==' '){
			  sPrefix = sComplex1.substring(i+3,cComplex1.length-1);
			  i=cComplex1.length;
		 	}
		for(int i=0;i<cComplex2.length-2;i++){
			if(cComplex2[i]=='.' && cComplex2[i+1]=='k' && cComplex2[i+2]=='.')iSufixBegin = i+3;
			
			if(cComplex2[i]==' '){
				 sSufix = sComplex2.substring(iSufixBegin,i);
				 sOp = sComplex2.substring(i+1,i+3);
				 sValue= sComplex2.substring(i+3,cComplex2.length-1);
				 i=cComplex2.length;
			}
		}
		
		sResult = "("+sPrefix+"."+sSufix+" "+sOp+" "+sValue+")";
		return sResult;
	};
}
