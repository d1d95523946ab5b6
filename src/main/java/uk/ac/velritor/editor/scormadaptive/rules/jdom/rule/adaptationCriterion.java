package uk.ac.velritor.editor.scormadaptive.rules.jdom.rule;

import org.jdom.Element;

/**
 * A condition's parameter, written as <adaptationParameter> with <source> before <value>.
 */
public class adaptationCriterion
{
	private String sSource;
	private String sValue;
	
	/**
	*  creates a new adaptationCriterion object. 
	*/
	public adaptationCriterion(String value, String source){
		sValue=value;
		sSource=source;
		}
	/**
	*  Get the value.
	*/
	public String getValue(){return sValue;}
	
	/**
	*  Get the source
	*/
	public String getSource(){return sSource;}
	
	/** 
	* Get the element jdom to create a Element adaptationParameter
	*/
	public Element getElement() {
		Element oElAC=new Element("adaptationParameter");
				Element oElSource=new Element("source").setText(sSource);
				Element oElValue=new Element("value").setText(sValue);
			oElAC.addContent(oElSource);
			oElAC.addContent(oElValue);
		return oElAC;
		}; 
}
