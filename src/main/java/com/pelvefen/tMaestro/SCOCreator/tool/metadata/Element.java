/*
 * Describes one metadata field of a fixed kind, builds a Swing editor for it and reads the edited
 * value back. Each constructor accepts only the type codes that suit its arguments, then stores
 * them through init. getComponent makes a new widget, preloads it from
 * MainFrame.oMainFrame.getMetadata under the key "prefix.name" and the given index, and keeps it
 * in oRef. getValue reads only that stored widget, so it returns null until getComponent has run.
 * A blank entry or a below-minimum spinner value stands for "no value". COMPLEX fields have no
 * widget; their child Elements come from the list through getElement and sizeElements.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.metadata;

import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.Component;
import java.awt.Dimension;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

public class Element  {
	/**
	 * Type codes that pick the constructor: INTEGER and REAL take min and max, ENUMERATION and
	 * COMPLEX need a non-empty list, and BOOLEAN, TEXT and LANCODE take neither.
	 */
	public static final int INTEGER = 0;
	public static final int REAL = 1;
	public static final int BOOLEAN = 2;
	public static final int TEXT = 3;
	public static final int ENUMERATION = 4;
	public static final int COMPLEX = 5;
    public static final int LANCODE = 6;

    private String sPrefixName;
    private String sName;
	private String sScreenName;
	private int iType;
	private BigDecimal oMin;
	private BigDecimal oMax;
	/**
	 * Holds the offered choices for ENUMERATION; for COMPLEX, getElement casts its entries to
	 * child Element objects.
	 */
	private List oList;
    /**
     * The widget from the latest getComponent call; each call replaces it, and it stays null for
     * COMPLEX.
     */
    private Component oRef;

    /**
     * Rejects a null or empty name. The type code is not checked here, because each public
     * constructor checks it before calling init.
     */
    private void init(String sPrefixName, String sName, String sScreenName, int iType, BigDecimal oMin, BigDecimal oMax, List oList) throws Exception
	{
		if((sName == null) || sName.equals(""))	{ throw new Exception("Element must be named"); }
        this.sName = new String(sName);
		this.iType = iType;
		this.oMax = oMax;
		this.oMin = oMin;
		this.oList = oList;
        this.sScreenName = sScreenName;
        this.sPrefixName = sPrefixName;
	}

	public Element(String sPrefixName, String sName, String sScreenName, int iType, BigDecimal oMin, BigDecimal oMax) throws Exception
	{
		if((iType != INTEGER) && (iType != REAL)) { throw new Exception("This contructor is not suitable for this Element"); }
        init(sPrefixName, sName, sScreenName, iType, oMin, oMax, null);
	}

	public Element(String sPrefixName, String sName, String sScreenName, int iType, List oList) throws Exception
	{
		if((iType != ENUMERATION) && (iType != COMPLEX)) { throw new Exception("This contructor is not suitable for this Element"); }
		if((oList == null) || (oList.size() == 0)) { throw new Exception("There are not values"); }
        init(sPrefixName, sName, sScreenName, iType, null, null, oList);
	}

	public Element(String sPrefixName, String sName, String sScreenName, int iType) throws Exception
	{
		if((iType != BOOLEAN) && (iType != TEXT) && (iType != LANCODE)) { throw new Exception("This contructor is not suitable for this Element"); }
        init(sPrefixName, sName, sScreenName, iType, null, null, null);
	}

	public String getName()
	{
		return this.sName;
	}

	public String getScreenName()
	{
		return this.sScreenName;
	}

	public int getType()
	{
		return this.iType;
	}

	public Component getComponent(int iIndex)
	{
        Object oValue = null;

		switch (this.iType)
		{
			case INTEGER: {
                JSpinner oSpinner = new JSpinner();
                // Starting at MIN_VALUE + 1 keeps the sentinel iMin - 1 from overflowing.
                int iMin = Integer.MIN_VALUE + 1, iMax = Integer.MAX_VALUE;
                if(oMin != null)
                    iMin = oMin.intValue();
                if(oMax != null)
                    iMax = oMax.intValue();

    		    // The model starts one below the real minimum, and that lowest value means "no
    		    // value". For example, min 0 and max 10 give a range of -1..10 that starts at -1,
    		    // and getValue turns -1 into null. intValue drops any fraction of a BigDecimal
    		    // bound.
    		    oSpinner.setModel(new SpinnerNumberModel(iMin - 1, iMin - 1, iMax, 1));
                oSpinner.setPreferredSize(new java.awt.Dimension(30, 19));

                // Only a stored value that is not null overrides the sentinel start.
                oValue = MainFrame.oMainFrame.getMetadata(this.sPrefixName + "." + this.sName, iIndex);
                if(oValue != null)
                    oSpinner.setValue(oValue);

                oRef = oSpinner;
				break;
            }
			case REAL: {
                JSpinner oSpinnerR = new JSpinner();
                double dMin = -Double.MAX_VALUE, dMax = Double.MAX_VALUE;
                if(oMin != null)
                    dMin = oMin.doubleValue();
                if(oMax != null)
                    dMax = oMax.doubleValue();

                // Same sentinel scheme with a step of 0.1. When there is no minimum,
                // -Double.MAX_VALUE - 1 rounds back to -Double.MAX_VALUE. getValue uses the same
                // expression, so the two still match.
                oSpinnerR.setModel(new SpinnerNumberModel(dMin - 1, dMin - 1, dMax, 0.1));
                oSpinnerR.setPreferredSize(new java.awt.Dimension(30, 19));

                oValue = MainFrame.oMainFrame.getMetadata(this.sPrefixName + "." + this.sName, iIndex);
                if(oValue != null)
                    oSpinnerR.setValue(oValue);

                oRef = oSpinnerR;
				break;
            }
			case BOOLEAN: {
                JComboBox oComboB = new JComboBox();
                String oBoolean[] = {"true", "false"};
                oComboB.setModel(new DefaultComboBoxModel(oBoolean));
                // A blank first entry, selected by default, lets "nothing chosen" map to null in
                // getValue.
                oComboB.insertItemAt("", 0);
                oComboB.setSelectedItem("");

                oValue = MainFrame.oMainFrame.getMetadata(this.sPrefixName + "." + this.sName, iIndex);
                if(oValue != null)
                    oComboB.setSelectedItem(oValue);

                oRef = oComboB;
				break;
            }
			case TEXT:{
                JTextField oTextField = new JTextField();

                oValue = MainFrame.oMainFrame.getMetadata(this.sPrefixName + "." + this.sName, iIndex);
                // The stored metadata for TEXT must be a String, or this cast throws.
                if(oValue != null)
                    oTextField.setText((String)oValue);
                oRef = oTextField;
                break;
            }
			case ENUMERATION: {
                JComboBox oCombo = new JComboBox();
                oCombo.setModel(new DefaultComboBoxModel(this.oList.toArray()));
                oCombo.insertItemAt("", 0);
                oCombo.setSelectedItem("");
                // Editable, so the user may type a value that is not in the list.
                oCombo.setEditable(true);
    		    oCombo.setPreferredSize(new java.awt.Dimension(30, 19));

                oValue = MainFrame.oMainFrame.getMetadata(this.sPrefixName + "." + this.sName, iIndex);
                if(oValue != null)
                    oCombo.setSelectedItem(oValue);

                oRef = oCombo;
				break;
            }
			// There is no editor for COMPLEX, so null is returned. Callers walk the children
			// through getElement instead.
			case COMPLEX:
				oRef = null;
				break;
            case LANCODE: {
                JComboBox oComboL = new JComboBox();
                // Offers the two-letter ISO 639 codes from Locale, with a blank first entry and
                // free typing allowed.
                oComboL.setModel(new DefaultComboBoxModel(Locale.getISOLanguages()));
                oComboL.setPreferredSize(new java.awt.Dimension(30, 19));
                oComboL.setEditable(true);
                oComboL.insertItemAt("", 0);
                oComboL.setSelectedItem("");

                oValue = MainFrame.oMainFrame.getMetadata(this.sPrefixName + "." + this.sName, iIndex);
                if(oValue != null)
                    oComboL.setSelectedItem(oValue);

                oRef = oComboL;
				break;
            }
		}

		return oRef;
	}

	public Element getElement(int iIndex)
	{
		// Returns null for any non-COMPLEX type. An out-of-range index throws from List.get.
		if((this.iType != COMPLEX) || (this.oList == null))
			return null;

		return (Element)this.oList.get(iIndex);
	}

	public int sizeElements()
	{
		// Counts the list whenever it is present, so an ENUMERATION reports its number of choices
		// here as well.
		if(this.oList == null)
			return 0;
		else
			return this.oList.size();
	}

    public String getPrefixName()
    { return sPrefixName; }

    public void setPrefixName(String sPrefixName)
    { this.sPrefixName = sPrefixName; }

    public Object getValue()
    {
        if(oRef == null)
            return null;

        Object oValue;
        switch (this.iType)
		{
			case INTEGER:
			{
                oValue = ((JSpinner)oRef).getValue();
                // the spinner's lowest value (min - 1) stands for "no value"
                int iMin = (oMin != null) ? oMin.intValue() : Integer.MIN_VALUE + 1;
                // The value is compared by equals against the boxed int; the int-based model
                // yields Integer values, so the sentinel matches.
                if(oValue.equals(iMin - 1))
                    return null;
                else
                    return oValue;
            }
			case REAL: {
                oValue = ((JSpinner)oRef).getValue();
                double dMin = (oMin != null) ? oMin.doubleValue() : -Double.MAX_VALUE;
                // The double-based model yields Double values, so this matches the sentinel that
                // getComponent set.
                if(oValue.equals(dMin - 1))
                    return null;
                else
                    return oValue;
            }
			case BOOLEAN: {
                oValue = ((JComboBox)oRef).getSelectedItem();
                if(oValue.equals(""))
                    return null;
                else
                    return oValue;
            }
			case TEXT: {
                oValue = ((JTextField)oRef).getText();
                if(oValue.equals(""))
                    return null;
                else
                    return oValue;
            }
            case ENUMERATION:{
                oValue = ((JComboBox)oRef).getSelectedItem();
                if(oValue.equals(""))
                    return null;
                else
                    return oValue;
            }
            case LANCODE:{
                oValue = ((JComboBox)oRef).getSelectedItem();
                if(oValue.equals(""))
                    return null;
                else
                    return oValue;
            }
		}

        return null;
    }
}
