package com.pelvefen.mhp.xml.textPanel;

/**
 * An anchor inside a resource.
 */
public interface AnchorType {
        /**
	 * An optional description for this anchor.
	 * 
	 * The description is readable for humans and not used by any system.
	 * 
	 */
	java.lang.String getComment();

	/**
	 * An optional description for this anchor.
	 * 
	 * The description is readable for humans and not used by any system.
	 * 
	 */
	void setComment(java.lang.String value);

	/**
	 * This must coincide with any id attribute within the resource to which the anchor belongs to.
	 * 
	 */
	java.lang.String getAnchor();

	/**
	 * This must coincide with any id attribute within the resource to which the anchor belongs to.
	 * 
	 */
	void setAnchor(java.lang.String value);

	/**
	 * An optional short name for this anchor.
	 * 
	 * The context name is readable for humans and not used by any system.
	 * 
	 */
	java.lang.String getContextName();

	/**
	 * An optional short name for this anchor.
	 * 
	 * The context name is readable for humans and not used by any system.
	 * 
	 */
	void setContextName(java.lang.String value);


}
