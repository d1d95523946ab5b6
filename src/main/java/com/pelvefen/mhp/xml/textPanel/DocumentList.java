package com.pelvefen.mhp.xml.textPanel;

import javax.xml.bind.Element;

/**
 * This element is the root element for the list of documents
 * 
 */
public interface DocumentList extends Element, DocumentListType {

}
