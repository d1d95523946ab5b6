/*
 * Holds one condition of an adaptation rule (a criterion, a comparison operator, a comparison
 * value and a negation operator) and renders it two ways: as readable text through getText, and as
 * a <ruleCondition> JDOM element through getElement. The constructor accepts the operator in
 * either symbol form ("==") or word form ("equals") and keeps both, using the word form for XML
 * and the symbol form for text.
 */
package uk.ac.velritor.editor.scormadaptive.rules.jdom.rule;

import org.jdom.Attribute;
import org.jdom.Element;

public class RuleCondition
{
	private adaptationCriterion oaC;
	private String sComparativeOperator;
	/**
	 * Symbol form of the operator, used only by getText.
	 */
	private String sCO; //internal comparativeoperator
	private String sOperator;
	private String sComparativeValue;
	
	/**
	*  creates a new RuleCondition object. 
	*/
	public RuleCondition(adaptationCriterion aC,String operator,String value, String op){
		oaC=aC;
		sComparativeOperator=operator;
		sCO=operator;
		// For example, "<=" sets sComparativeOperator to "lessEqualThan" and sCO stays "<=", while
		// "lessThan" takes the else branch and sets sCO to "<". An unrecognised string is kept
		// unchanged in both fields, and a null operator throws NullPointerException here.
		if (operator.equals("==")) sComparativeOperator="equals";
		else if (operator.equals("<")) sComparativeOperator="lessThan";
		else if (operator.equals("<=")) sComparativeOperator="lessEqualThan";
		else if (operator.equals(">=")) sComparativeOperator="moreEqualThan";
		else if (operator.equals(">")) sComparativeOperator="moreThan";
		else{
			sComparativeOperator=operator;
			if (sComparativeOperator.equals("equals")) sCO="==";
			else if (sComparativeOperator.equals("lessThan")) sCO="<";
			else if (sComparativeOperator.equals("lessEqualThan"))sCO="<=";
			else if (sComparativeOperator.equals("moreEqualThan"))sCO=">=";
			else if (sComparativeOperator.equals("moreThan")) sCO=">";
		}
			
		sComparativeValue=value;
		sOperator=op;
    }
	
	/**
	*  Get the order like text.<br>
	* Example :<br>
	*    (A.k.progres == good)
	*/
	public String getText(){
		String sAux="";
		// Any sOperator other than "noOp" is shown as negated. For example, the text "(A.k.progres
		// == good)" becomes "(not(A.k.progres == good))".
		if (this.sOperator.equals("noOp")){
			sAux="("+oaC.getValue()+" ";
		}
		else{
			sAux="(not("+oaC.getValue()+" ";
		}
		sAux+=sCO+" ";
		
		if (this.sOperator.equals("noOp")){
			sAux+=sComparativeValue+")";
		}
		else{
			sAux+=sComparativeValue+"))";
		}
		
		return sAux;
	}
	
	/**
	*  Set the operator of this RuleCondition.
	*/
	public void setOperator(String sOp){
		sOperator=sOp;
	}
	
	/**
	*  Get the operator of this RuleCondition.
	*/
	public String getOperator(){
		return sOperator;
	} 
	/**
	*  Get the adaptationCriterion of this RuleCondition.
	*/
	public adaptationCriterion getAdapatationCriterion(){
		return oaC;
	}  	
	/**
	*  Get the element jdom of this RuleCondition
	*/
	public Element getElement(){
		Element oEl=new Element("ruleCondition");
		// Only the exact value "not" writes the operator attribute, whereas getText treats every
		// value other than "noOp" as negated.
		if ("not".equals(sOperator)){
			Attribute oAtt=new Attribute("operator","not");
			oEl.setAttribute(oAtt);
		}
		oEl.addContent(oaC.getElement());
		Element oElComparator= new Element("comparative");
			oElComparator.setText(sComparativeValue);
			// The word form is written here, and it is the form that RuleConditions.readTreeRule
			// reads back into the constructor.
			Attribute oAtt=new Attribute("comparator",sComparativeOperator);
			oElComparator.setAttribute(oAtt);
		oEl.addContent(oElComparator);
		return oEl;
	}; 
}
