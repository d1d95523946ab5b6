package com.pelvefen.mhp.xml.textPanel;

import java.util.List;

/**
 * This information model corresponds to the DocumentListType, that describe the resources needed for the
 * application.
 * 
 */
public interface DocumentListType {

	/**
	 * Raw List, so entries come back as plain Objects and need a cast when read.
	 */
	List getResource();

}
