package com.pelvefen.tMaestro.SCOCreator.tool.adaptation;

import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.List;

/**
 * This class represents the user-defined parameters which may be tested using
 * adaptation conditions. Several types of parameters are supported, namely,
 * integers, real numbers, booleans, text, enumerations, language codes,
 * complexes (an ordered set of parameters with different types) or a collection (an
 * ordered set of parameters of the same type).
 */
public class Parameter implements ActionListener {

    /** Integer type */
    public static final int INTEGER = 0;
    /** Real type */
    public static final int REAL = 1;
    /** Boolean type */
    public static final int BOOLEAN = 2;
    /** Text type */
    public static final int TEXT = 3;
    /** Enumeration type */
    public static final int ENUMERATION = 4;
    /** Complex type */
    public static final int COMPLEX = 5;
    /** Language code type */
    public static final int LANCODE = 6;
    /** Collection type */
    public static final int COLLECTION = 7;

    /** Parameter name */
    private String sName;
    /** Parameter type */
    private int iType;
    /** Minimum value; allowed for integer and real type */
    private BigDecimal oMin;
    /** Maximum value; allowed for integer and real type */
    private BigDecimal oMax;
    /** List of texts for enumerations or sub-parameters for complex types */
    private List oList;

    /**
     * Initializes this Parameter with the specified values.
     *
     * @param sName Parameter name
     * @param iType Parameter type
     * @param oMin Minimum value; allowed for integer and real type
     * @param oMax Maximum value; allowed for integer and real type
     * @param oList List of texts for enumerations or sub-parameters for complex types
     * @throws Exception If the parameter has no name
     */
    private void init(String sName, int iType, BigDecimal oMin, BigDecimal oMax, List oList) throws Exception {
        // Names must be non-empty. ComplexPanel reads the first character of a collection's index
        // name.
        if (sName == null || sName.equals("")) {
            throw new Exception("Parameter must be named");
        }
        // The name is copied, and getName returns a fresh copy each time.
        this.sName = new String(sName);
        this.iType = iType;
        this.oMax = oMax;
        this.oMin = oMin;
        // The list is stored by reference. getValues and getParameters return a new array from
        // toArray on each call.
        this.oList = oList;
    }

    /**
     * Creates a new instance of Parameter for integers or real numbers
     * with the specified parameters.
     *
     * @param sName Parameter name
     * @param iType Parameter type (only allowed values are <code>INTEGER</code> or <code>REAL</code>)
     * @param oMin Minimum value; allowed for integer and real type
     * @param oMax Maximum value; allowed for integer and real type
     * @throws Exception If the type is not allowed or the parameter has no name
     */
    public Parameter(String sName, int iType, BigDecimal oMin, BigDecimal oMax) throws Exception {
        // Each constructor accepts a disjoint set of types, so every type is built by exactly one
        // constructor and the others throw.
        if (iType == INTEGER || iType == REAL) {
            init(sName, iType, oMin, oMax, null);
        } else {
            throw new Exception("This contructor is not suitable for this Parameter");
        }
    }

    /**
     * Creates a new instance of Parameter for enumerations, complexes or collections
     * with the specified parameters.
     *
     * @param sName Parameter name
     * @param iType Parameter type (only allowed values are <code>ENUMERATION, COMPLEX</code> or <code>COLLECTION</code>)
     * @param oList List of texts for enumerations or sub-parameters for complex or collection types
     * @throws Exception If the type is not allowed, the list is empty or the parameter has no name
     */
    public Parameter(String sName, int iType, List oList) throws Exception {
        if (iType == ENUMERATION || iType == COMPLEX || iType == COLLECTION) {
            // There must be options to select
            if (oList != null && oList.size() != 0) {
                init(sName, iType, null, null, oList);
            } else {
                throw new Exception("There are not values");
            }
        } else {
            throw new Exception("This contructor is not suitable for this Parameter");
        }
    }

    /**
     * Creates a new instance of Parameter for booleans, texts or language codes
     * with the specified parameters.
     *
     * @param sName Parameter name
     * @param iType Parameter type (only allowed values are <code>BOOLEAN, TEXT</code> or <code>LANCODE</code>)
     * @throws Exception If the type is not allowed or the parameter has no name
     */
    public Parameter(String sName, int iType) throws Exception {
        if (iType == BOOLEAN || iType == TEXT || iType == LANCODE) {
            init(sName, iType, null, null, null);
        } else {
            throw new Exception("This contructor is not suitable for this Parameter");
        }
    }

    /**
     * Returns the type of the parameter
     * @return the type of the parameter
     */
    public int getType() {
        return iType;
    }

    /**
     * Returns the minimum value of the parameter for integer or real type;
     * <code>null</code> if it is not defined
     *
     * @return the minimum value of the parameter for integer or real type;
     * or <code>null</code> if it is not defined
     */
    public BigDecimal getMin() {
        return oMin;
    }

    /**
     * Returns the maximum value of the parameter for integer or real type;
     * <code>null</code> if it is not defined
     *
     * @return the maximum value of the parameter for integer or real type;
     * <code>null</code> if it is not defined
     */
    public BigDecimal getMax() {
        return oMax;
    }

    /**
     * Returns the array of values of the parameter (only for enumeration type);
     * <code>null</code> if it is not an enumeration
     *
     * @return the array of values of the parameter (only for enumeration type);
     * <code>null</code> if it is not an enumeration
     */
    public Object[] getValues() {
        // For enumerations the list holds the option texts.
        if (iType != ENUMERATION) {
            return null;
        }
        return oList.toArray();
    }

    /**
     * Returns the array of parameters of the parameter (only for complex or collection type);
     * <code>null</code> if it is not a complex nor a collection
     *
     * @return the array of parameters of the parameter of this complex
     *  (only for complex or collection type);
     * <code>null</code> if it is not a complex nor a collection
     */
    public Object[] getParameters() {
        // For complex and collection types the list holds Parameter objects, which ComplexPanel
        // casts. A collection's element 0 is its index parameter.
        if (iType != COMPLEX && iType != COLLECTION) {
            return null;
        }
        return oList.toArray();
    }

    /**
     * Returns the name of the parameter
     * @return the name of the parameter
     */
    public String getName() {
        return new String(sName);
    }

    /**
     * This method is used to create the complex or collection expression.
     * @param oE The action event that triggered the operation
     */
    public void actionPerformed(ActionEvent oE) {
        // Runs as the listener of ComplexPanel's nested-field button, opening a new panel for this
        // parameter. For a collection, element 0's name becomes the index prompt. A complex passes
        // null, which tells ComplexPanel there is no index row.
        ComplexPanel oPanel = null;
        if (iType == COLLECTION) {
            oPanel = new ComplexPanel(sName, ((Parameter) oList.get(0)).getName() , this);
        } else {
            oPanel = new ComplexPanel(sName, null, this);
        }
        MainFrame.oMainFrame.getAssistant().openComplexPanel(oPanel);
    }
}
