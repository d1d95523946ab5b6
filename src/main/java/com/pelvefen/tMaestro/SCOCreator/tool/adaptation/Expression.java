package com.pelvefen.tMaestro.SCOCreator.tool.adaptation;

import java.io.Serializable;

/**
 * This class represents the expressions used to evaluate the sentence of Sequence navigation.
 */
public class Expression implements Serializable {

    /** The <code>boolean</code> indicating if there is a NOT operation */
    private boolean bNot = false;
    /** The <code>String</code> representing the parameter of the expression */
    private String sParameter;
    /** The <code>int</code> representing the index of the operator*/
    private int iOperator;
    /** The <code>String</code> representing the value to compare with the parameter of the expression */
    private String sValue;
    /**
     * Names of the operators for expressions.
     * The index for each of the operators is used throughout the code (in the GUI and in the data layer)
     */
    private static final String[] aOperators = {"equals", "lessEqualThan", "moreEqualThan", "lessThan", "moreThan"};
    /** Symbols for each of the defined operators above (for each operator in aOperators there must be a symbol with the same index) */
    private static final String[] aOperatorsAll = {"==", "<=", ">=", "<", ">"};

    /**
     * Creates a new instance of Expression with the specified parameter.
     *
     * @param sParameter The <code>String</code> representing the parameter of the expression
     * @param iOperator The <code>int</code> representing the index of the operator
     * @param oValue The <code>Object</code> representing the value to compare with the parameter of the expression
     */
    public Expression(String sParameter, int iOperator, Object oValue) {
        // A null parameter name throws NullPointerException here.
        this.sParameter = new String(sParameter);
        this.iOperator = iOperator;
        // Non-String values are stored as their toString text; for example, Integer 18 becomes
        // "18". A null oValue throws NullPointerException.
        if (oValue instanceof String) {
            sValue = (String) oValue;
        } else {
            sValue = oValue.toString();
        }
    }

    /**
     * Returns a String representation of the expression
     *
     * @return The expression as String
     */
    public String getExpression() {
        // No spaces are added, so ("age", 1, "18") gives "age<=18". iOperator must be 0 to 4.
        return sParameter + aOperatorsAll[iOperator] + sValue;
    }

    /**
     * Adds (or negates) the NOT operator
     */
    public void setNot() {
        // This toggles rather than sets, so two calls restore the original state.
        bNot = !bNot;
    }

    /**
     * Tests if this Expression is equal to another
     *
     * @return True if they are equal, false otherwise
     */
    public boolean equals(Object oObject) {
        if (oObject instanceof Expression) {
            Expression oExpression = (Expression) oObject;
            // Two expressions are equal when their rendered text and NOT flag match. Different
            // parameter, operator and value splits that render to the same text compare equal.
            return (this.getExpression().equals(oExpression.getExpression()) && (this.bNot == oExpression.bNot));
        }
        return super.equals(oObject);
    }

    /**
     * Returns the parameter that represents this expression
     *
     * @return The parameter as a <code>String</code>
     */
    public String getParameter() {
        return sParameter;
    }

    /**
     * Returns the value of the expression
     *
     * @return the value of the expression
     */
    public String getValue() {
        return sValue;
    }



    /**
     * Returns a <code>String</code> expression representation of the operator used in this Expression
     *
     * @return The <code>String</code> representation of operator type
     */
    public String getOperator() {
        return aOperators[iOperator];
    }

    /**
     * Returns a <code>String</code> expression representation of the NOT function in this Expression
     * (either the "not" string function or the "noOp" string function)
     *
     * @return The <code>String</code> representation of the NOT function
     */
    public String getBoolean() {
        if (bNot) {
            return "not";
        }
        return "noOp";
    }

    /**
     * Creates a new Expression object that represents this Expression (by value)
     * @return the new Expression object
     */
    public Expression copyExpression(){
        // A new Expression always starts without NOT, so the flag is toggled once to copy it.
        Expression oEx = new Expression(sParameter, iOperator, sValue);
        if(bNot){
            oEx.setNot();
        }
        return oEx;
    }
}
