package uk.ac.velritor.editor.scormadaptive.rules.jdom.rule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;
import org.jdom.Namespace;

import uk.ac.velritor.editor.scormadaptive.rules.syntax.Rule;

/**
 * Holds the rules read from the adaptation element under the given father, in list order.
 */
public class RuleManager
{

	private ArrayList<Rule> oRules;
	private Element oFatherEl; //father of Adaptation Element 
	private Element oAdapEl; //adaptation element 
	public int iRuleSelected; //num rule selected
	
	/**
	*  creates a new RuleManager object and loads the adaptationRules if the adaptation element has any content.
	*  Param oEl Element father of adaptationElement
	*/
	public RuleManager(Element oEl,Namespace namespace) throws Exception
	{
		oFatherEl=oEl;
		boolean bEmpty=true;
		// The father must have an <adaptation> child in this fixed namespace.
		Element oAdaptElement=oFatherEl.getChild("adaptation",Namespace.getNamespace("http://idtv.det.pelvefen.es"));
		List previusElements = oAdaptElement.getChildren();

		if (previusElements!=null && previusElements.size()>0){
			bEmpty=false;
		}
		else{
			bEmpty=true;
		} 
		oAdapEl=oFatherEl.getChild("adaptation",Namespace.getNamespace("http://idtv.det.pelvefen.es"));
		
		
		// With an empty adaptation element oRules stays null. getRule and sizeRules then return
		// null and 0, while addRule(rule, index), moveRule and addRuleConditions need a list that
		// has been created.
		if(bEmpty==true){
			this.oRules=null;
		
			}
		else{
			Element oAdapRulesEl=oAdapEl.getChild("adaptationRules");
			if (oAdapRulesEl==null||oAdapRulesEl.getChildren("rule")==null)
				throw new Exception("Rule Manager: Element <adaptationRules> and Child Elements <rule> are mandatory" );
	
			List oRuleList=oAdapRulesEl.getChildren("rule");
	
       		 Iterator oItt=oRuleList.iterator();
       		 // Rules are numbered from 1 in document order.
       		 int i=1;
       		 while (oItt.hasNext()){
       		 	Element oElAux=(Element)oItt.next();
       		 	addRule(readTreeRule(oElAux,i));
       		 	i++;
       		}
		}
	}
	
	/**
	*  Get the rule.<br>
     *  param iIndex of the rule in the list.
	*/
	public Rule getRule(int iIndex){
		if(oRules==null) return null;
		else return oRules.get(iIndex);
	}
	
	/**
	*  Move the rule.<br>
     *  @param bArriba true to move the rule up, false to move it down
	*/
	public void moveRule(boolean bArriba, int iIndex){
		// Swaps the rule with its neighbour. Moving the first rule up or the last rule down does
		// nothing.
		if(bArriba){
			if(iIndex==0) return;
			Rule oTemp=oRules.get(iIndex-1);
			oRules.set(iIndex-1,oRules.get(iIndex));
			oRules.set(iIndex,oTemp);
		}else{
			if(iIndex==oRules.size()-1) return;
			Rule oTemp=oRules.get(iIndex+1);
			oRules.set(iIndex+1,oRules.get(iIndex));
			oRules.set(iIndex,oTemp);
		}
	}

	/**
	*  Add a new rule.<br>
     * @param oRule to add
	*/
	public void addRule(Rule oRule){

		if(oRules==null){
				 oRules= new ArrayList<Rule> ();
				 oRules.add(oRule);
			}
		else{ 
			oRules.add(oRule);
		}
	}
	
	/**
	*  Add a new rule in a position index.<br>
     * @param oRule to add in a position
	*/
	public void addRule(Rule oRule,int iIndex){
		oRules.add(iIndex,oRule);
	}
	
	/**
	*  Get the Size of rules list.<br>
     * @return	size rules list
	*/
	public int sizeRules(){
		if(oRules==null)return 0; 
		else return oRules.size();}
		
	/**
	*  Removes the rule at the given index.<br>
     * @param iIndex 
	*/	
	public void removeRule(int iIndex){
		// An out-of-range index is ignored.
		if(iIndex<0 || iIndex>=oRules.size())return;
		oRules.remove(iIndex);
	}
	
	/**
	*  Get the element jdom of the adaptation Element.<br>
	*/
	public Element getAdaptationElement(){
		return oAdapEl;
	}
	/**
	*  Get the rule of the Element.<br>
	*/
	public Rule readTreeRule(Element oElAux,int iNumRule)throws Exception{
		Element eRCs=oElAux.getChild("ruleConditions");
		Element eRA=oElAux.getChild("ruleAction");
		if (eRCs==null||eRA==null)
				throw new Exception("Rule Manager: Element <ruleConditions> and Element <ruleAction> are mandatory");		
			RuleConditions oRCs =new RuleConditions(eRCs);
			ruleAction oRA=new ruleAction(eRA);
		String sName;
		// A default rule is always named "Default". Otherwise the name is the name attribute, or
		// null if that is absent.
		if(oRCs.isDefault())sName="Default";
		else sName=oElAux.getAttributeValue("name");
		int iLast=0;
		String []sRuleRC =oRCs.getText();
		String[]sRuleAct=oRA.getText();
		// Null slots from both text arrays are dropped and the rest are packed into an exact-size
		// array. For example, ["if (x", null, "then"] plus two action lines gives four lines.
		String[]sRuleTextAux=new String[sRuleRC.length+sRuleAct.length];
		for(int j=0;j<sRuleRC.length;j++){
			if(sRuleRC[j]!=null){
				sRuleTextAux[iLast]=sRuleRC[j];
				iLast++;
			}	
		}	
		for(int i=0;i<sRuleAct.length;i++){
			if(sRuleAct[i]!=null){
				sRuleTextAux[iLast]=sRuleAct[i];
				iLast++;
			}	
		}
		String sRuleText[]=new String[iLast];
		for(int i=0;i<iLast;i++){
			sRuleText[i]=sRuleTextAux[i];
		}
		Rule oRule=new Rule(sName,sRuleText,eRCs,eRA);

		return oRule;
	}
	
	/**
	*  Add a new ruleConditions in the selected rule.<br>
     * @param orc to add in the rule
	*/	
	public void addRuleConditions(RuleConditions orc){
			// Replaces the conditions of the rule at iRuleSelected, so that field must be set
			// first.
			oRules.get(iRuleSelected).setRuleConditions(orc);
	
	}

}
