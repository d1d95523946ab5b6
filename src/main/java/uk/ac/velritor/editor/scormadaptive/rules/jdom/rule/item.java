/*
 * Represents an <item> reference inside a logicalExpression. The constructor reads the IDRef
 * attribute, then searches the whole document from its root element for an element whose
 * identifier attribute matches. If that element has a title child, its trimmed text becomes the
 * title that logicalExpression.getText displays. The title is "---" when the item is built from a
 * plain identifier, and remains null when no match or no title is found.
 */
package uk.ac.velritor.editor.scormadaptive.rules.jdom.rule;

import java.util.List;

import org.jdom.Attribute;
import org.jdom.Element;
import org.jdom.filter.Filter;

public class item
{
	private String sIDRef;
	private String sTitle;
	private Element referencedItem;
	
	/**
	*  creates a new item object referencing the given identifier. 
	*/
	public item (String ref){
		sIDRef= ref;
		sTitle="---";
	}
	
	/**
	*  creates a new item object from a <item> element. 
	*/
	public item(Element oEl)throws Exception
	{
		Attribute oAtt=null;	
		oAtt= oEl.getAttribute("IDRef");
		if(oAtt==null){
			 throw new Exception("Item: Attribute IDRef is mandatory" );
			}
		   else{
		   
		   	sIDRef= oAtt.getValue();
		   	// The element must belong to a Document, because getDocument returns null for a
		   	// detached element and this call would then throw.
		   	Element oRoot =  oEl.getDocument().getRootElement();
			referencedItem = null;
			searchReferenced(oRoot); // look up the referenced element
			
			if(referencedItem!=null){
				// The title is looked up in the referenced element's own namespace, not in the
				// namespace of the <item> element.
				Element title = referencedItem.getChild("title",referencedItem.getNamespace());
					if(title!=null){
						sTitle = title.getTextTrim();
					}
			}
			
		   }	
    }
    
    /**
     * A depth-first walk over the element tree. Each match overwrites referencedItem, so the last
     * matching element in document order wins.
     */
    private void searchReferenced(Element father){
		Filter filter = new Filter() {
		   public boolean matches(Object elem) {
		   	// An exact class comparison, so text, comments and any Element subclass are left out
		   	// of the walk.
		   	if(elem.getClass()==Element.class) return true;
		   	return false;
		   }
		}; 
		List hijos = father.getContent(filter);
		 
		for(int i =0;i<hijos.size();i++){
			if(((Element)hijos.get(i)).getAttribute("identifier")!=null){
				if(((Element)hijos.get(i)).getAttribute("identifier").getValue().equals(sIDRef)){
					referencedItem = (Element)hijos.get(i);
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
