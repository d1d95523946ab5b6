/*
 * Represents an <organization> reference inside a logicalExpression. The constructor takes the
 * IDRef attribute and walks the whole document from its root element to find an element whose
 * identifier attribute equals it. That element's title child, trimmed, becomes the display title
 * used by logicalExpression.getText. A missing IDRef throws. The title is "---" for the string
 * constructor, and remains null when no match or no title exists.
 */
package uk.ac.velritor.editor.scormadaptive.rules.jdom.rule;

import java.util.List;

import org.jdom.Attribute;
import org.jdom.Element;
import org.jdom.filter.Filter;

/**
 * Representation of an organization element 
 */
public class organization
{
	private String sIDRef;
	private String sTitle;
	private Element referencedOrganization;
	
	/**
	*  creates a new organization object. 
	*/
	public organization (String ref){
		sIDRef= ref;
		sTitle="---";
	}
	
	/**
	*  creates a new organization object from a <organization > element. 
	*/
	public organization(Element oEl)throws Exception
	{
		Attribute oAtt=null;	
		oAtt= oEl.getAttribute("IDRef");
		if(oAtt==null){
			 throw new Exception("Organization: Attribute IDRef is mandatory" );
			}
		   else{
		   
		   	sIDRef= oAtt.getValue();
		   	// getDocument is null when the element is detached, so the element must be attached to
		   	// a Document before this call.
		   	Element oRoot =  oEl.getDocument().getRootElement();
			referencedOrganization = null;
			searchReferenced(oRoot); // look up the referenced element
			
			if(referencedOrganization!=null){
				// The title child is read in the matched element's own namespace.
				Element title = referencedOrganization.getChild("title",referencedOrganization.getNamespace());
					if(title!=null){
						sTitle = title.getTextTrim();
					}
			}
			
		   }	
    }
    
    /**
     * Recursive depth-first walk. Because later matches overwrite earlier ones, the last element
     * in document order with a matching identifier is kept.
     */
    private void searchReferenced(Element father){
		Filter filter = new Filter() {
		   public boolean matches(Object elem) {
		   	// Only objects whose class is exactly Element pass, so text and comment nodes are
		   	// excluded from the walk.
		   	if(elem.getClass()==Element.class) return true;
		   	return false;
		   }
		}; 
		List hijos = father.getContent(filter);
		for(int i =0;i<hijos.size();i++){
			if(((Element)hijos.get(i)).getAttribute("identifier")!=null){
				if(((Element)hijos.get(i)).getAttribute("identifier").getValue().equals(sIDRef)){
					referencedOrganization = (Element)hijos.get(i);
				}
			}
			
			if(((Element)hijos.get(i)).getChildren().size()>0){ //has children
				searchReferenced(((Element)hijos.get(i)));
			}
		}
	}
	
	/**
	 *  Get the ID
	 */
	public String getID(){return sIDRef;}
	
	/**
	 *  Get the title
	 */
	public String getTitle(){return sTitle;}		
}
