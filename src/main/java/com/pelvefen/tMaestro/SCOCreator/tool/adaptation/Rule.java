/*
 * Builds a boolean rule one token at a time and, on validation, rewrites it as a sum of products.
 * Callers push tokens and their text with addAction, push operands separately with addExpression,
 * and keep the parenthesis count with incPar and decPar; removeLastAction undoes one token
 * together with its text. validate closes any open parentheses and then runs the SOP constructor,
 * which parses the token stack through the shared cursors iIndex and iIndexExpression, recursing
 * at each open parenthesis. The resulting products are read through sizeSOP and getProduct.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.adaptation;

import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Stack;

import javax.swing.JTextArea;

public class Rule
    implements Serializable
{
    /**
     * A conjunction of expressions kept without duplicates, as judged by Expression.equals;
     * component order does not affect equality.
     */
    public class Product
        implements Serializable
    {
        private ArrayList<Expression> oComponents;

        public Product(Expression oE)
            {
            oComponents = new ArrayList<Expression>();
            oComponents.add(oE);
            }

        public Product()
            {
            oComponents = new ArrayList<Expression>();
            }

        private void addProduct(Expression oE)
            {
            if (!oComponents.contains(oE))
                oComponents.add(oE);
            }

        /**
         * Merges another product's components, skipping any already present, so a·b merged with
         * b·c gives a·b·c.
         */
        private void addProduct(Product oP)
            {
            for (int i = 0; i < oP.oComponents.size(); i++)
                {
                if (!oComponents.contains(oP.oComponents.get(i)))
                    oComponents.add(oP.oComponents.get(i));
                }
            }

        /**
         * The new list holds the same Expression references, so only list membership is
         * independent.
         */
        private Product copyProduct()
            {
            Product oNewProduct = new Product();
            oNewProduct.oComponents.addAll(this.oComponents);
            return oNewProduct;
            }

        /**
         * Two products are equal when they have the same size and every component here is in the
         * other, so a·b equals b·a. Objects other than Product fall back to identity.
         */
        @Override
        public boolean equals(Object oObject)
            {
            if (oObject instanceof Product)
                {
                Product oProduct = (Product) oObject;
                if (oProduct.oComponents.size() != oComponents.size())
                    return false;
                for (int i = 0; i < oComponents.size(); i++)
                    if (!oProduct.oComponents.contains(oComponents.get(i)))
                        return false;
                return true;
                }
            return super.equals(oObject);
            }

        public int sizeExpressions()
            {
            return oComponents.size();
            }

        public Expression getExpression(int iIndex)
            {
            return oComponents.get(iIndex);
            }

        /**
         * Applies De Morgan's law: NOT(a·b) becomes a' + b', with each negated copy forming its
         * own single-expression product, so the stored expressions are not marked.
         */
        private SOP negate()
            {
            SOP oSOP = new SOP(true);

            for (int i = 0; i < oComponents.size(); i++)
                {
                Expression oE = oComponents.get(i).copyExpression();
                oE.setNot();
                oSOP.orWithExpression(oE);
                }
            return oSOP;
            }
    }

    /**
     * A sum of products. SOP(false) parses tokens from the outer Rule's oActions starting at
     * iIndex and takes operands from oExpressions at iIndexExpression. SOP(true) starts empty and
     * serves as a result holder.
     */
    public class SOP
        implements Serializable
    {
        private ArrayList<Product> oSum;

        public SOP(boolean bEmppty)
            {
            oSum = new ArrayList<Product>();
            int iLastAction;

            if (bEmppty)
                return;

            // Operator tokens have no case of their own; each operand or group instead looks back
            // one, two and three tokens. In INITIAL a AND NOT (, for example, the group finds NOT
            // just before it and AND two back.
            for (int i = iIndex; i < oActions.size(); i++)
                {

                if (i == 0)
                    iLastAction = 0;
                else
                    iLastAction = oActions.get(i - 1).intValue();

                switch (oActions.get(i).intValue())
                    {

                case PARO:
                    {
                    // The nested SOP parses from just after this parenthesis and leaves iIndex on
                    // the matching PARC, so assigning i from iIndex and the loop's i++ resume
                    // after it.
                    iIndex = i + 1;

                    // A preceding AND multiplies the whole sum so far when the left operand was a
                    // closed group, and only the last product otherwise, which gives AND priority
                    // over OR. In a OR b AND (c OR d), only b is distributed, giving a + b·c +
                    // b·d.
                    if (iLastAction == NOT)
                        if (oActions.get(i - 2).intValue() == AND)
                            if (oActions.get(i - 3).intValue() == PARC)
                                this.andWithSOP(new SOP(false).negate());
                            else
                                this.andWithLastSum(new SOP(false).negate());
                        else
                            this.orWithSOP(new SOP(false).negate());
                    else if (iLastAction == AND)
                        if (oActions.get(i - 2).intValue() == PARC)
                            this.andWithSOP(new SOP(false));
                        else
                            this.andWithLastSum(new SOP(false));
                    else
                        this.orWithSOP(new SOP(false));
                    i = iIndex;
                    break;
                    }

                // Returns without simplifying; the group's products join the enclosing sum, which
                // is simplified once the outermost parse reaches the end.
                case PARC:
                    {
                    iIndex = i;
                    return;
                    }

                case EXPRESSION:
                    {
                    // Operands are consumed in push order, one per EXPRESSION token. NOT is set on
                    // the stored Expression itself, not on a copy.
                    Expression oExpression = oExpressions.get(iIndexExpression);
                    iIndexExpression++;
                    if (iLastAction == NOT)
                        {
                        oExpression.setNot();
                        if (oActions.get(i - 2).intValue() == AND)
                            if (oActions.get(i - 3).intValue() == PARC)
                                this.andWithExpression(oExpression);
                            else
                                this.addExpresionToLastSum(oExpression);
                        else
                            this.orWithExpression(oExpression);
                        }
                    else if (iLastAction == AND)
                        if (oActions.get(i - 2).intValue() == PARC)
                            this.andWithExpression(oExpression);
                        else
                            this.addExpresionToLastSum(oExpression);
                    else
                        this.orWithExpression(oExpression);
                    }
                default:
                    }
                }
            simplify();
            // Marks every token as consumed once a parse runs to the end.
            iIndex = oActions.size();
            }

        private void addExpresionToLastSum(Expression oE)
            {
            // With no product yet, the expression starts a new one.
            if (oSum.size() == 0)
                oSum.add(new Product(oE));
            else
                oSum.get(oSum.size() - 1).addProduct(oE);
            }

        /**
         * Distributes this sum over the argument: each original product is copied once for every
         * argument product after the first, and the first argument product is merged in place. For
         * (a + b)·(c + d) this gives a·c, b·c, a·d, b·d. Only the first iSize products are
         * visited, so the appended copies are not multiplied again. The argument must be
         * non-empty, and an empty sum here stays empty.
         */
        private void andWithSOP(SOP oSOP)
            {
            int iSize = oSum.size();
            Product oP;

            for (int i = 0; i < iSize; i++)
                {
                for (int y = 1; y < oSOP.oSum.size(); y++)
                    {
                    oP = oSum.get(i).copyProduct();
                    oP.addProduct(oSOP.oSum.get(y));
                    oSum.add(oP);
                    }
                oSum.get(i).addProduct(oSOP.oSum.get(0));
                }
            }

        /**
         * Applies the same distribution to the last product only, so this sum needs at least one
         * product and the argument must be non-empty.
         */
        private void andWithLastSum(SOP oSOP)
            {
            int iLast = oSum.size() - 1;
            Product oP;

            for (int y = 1; y < oSOP.oSum.size(); y++)
                {
                oP = oSum.get(iLast).copyProduct();
                oP.addProduct(oSOP.oSum.get(y));
                oSum.add(oP);
                }
            oSum.get(iLast).addProduct(oSOP.oSum.get(0));
            }

        /**
         * Adds the expression to every product, so (a + b)·c becomes a·c + b·c.
         */
        private void andWithExpression(Expression oE)
            {
            for (int i = 0; i < oSum.size(); i++)
                oSum.get(i).addProduct(oE);
            }

        private void orWithSOP(SOP oSOP)
            {
            // Appends the argument's Product objects themselves rather than copies.
            oSum.addAll(oSOP.oSum);
            }

        private void orWithExpression(Expression oExpression)
            {
            oSum.add(new Product(oExpression));
            }

        /**
         * Runs two passes. The first drops repeated products; the second applies absorption, where
         * a product containing every expression of a shorter product is redundant (a + a·b = a).
         */
        private void simplify()
            {
            int iFrecuency;
            Product oProduct;
            int iNumProd;
            boolean bSimply;

            for (int i = 0; i < oSum.size(); i++)
                {
                oProduct = oSum.get(i);
                // remove(Object) deletes the first equal product on each pass. With a frequency of
                // 3, the loop removes two copies and leaves one.
                iFrecuency = Collections.frequency(oSum, oProduct);
                if (iFrecuency > 1)
                    do
                        oSum.remove(oProduct);
                    while (--iFrecuency > 1);
                }
            bSimply = true;
            for (int i = 0; i < oSum.size(); i++)
                {
                iNumProd = oSum.get(i).sizeExpressions();
                // Products of equal size are not compared here, since exact duplicates went in the
                // first pass.
                for (int y = i + 1; y < oSum.size(); y++)
                    {
                    if (oSum.get(y).sizeExpressions() > iNumProd)
                        {
                        bSimply = true;
                        for (int z = 0; z < iNumProd; z++)
                            if (!oSum.get(y).oComponents.contains(oSum.get(i).getExpression(z)))
                                {
                                bSimply = false;
                                break;
                                }
                        // The longer product y is absorbed by product i. Decrementing y means the
                        // product shifted into slot y is still checked.
                        if (bSimply)
                            {
                            oSum.remove(y);
                            y--;
                            }
                        }
                    else if (oSum.get(y).sizeExpressions() < iNumProd)
                        {
                        bSimply = true;
                        for (int z = 0; z < oSum.get(y).sizeExpressions(); z++)
                            if (!oSum.get(i).oComponents.contains(oSum.get(y).getExpression(z)))
                                {
                                bSimply = false;
                                break;
                                }
                        // Here product i is the longer one and is removed. Decrementing i and
                        // leaving the inner loop makes the product now at index i start its
                        // comparisons from the beginning.
                        if (bSimply)
                            {
                            oSum.remove(i);
                            i--;
                            break;
                            }

                        }

                    }
                }
            }

        /**
         * Applies De Morgan's law over the sum: NOT(P1 + P2) = NOT P1 · NOT P2, built by
         * distributing each product's negation. NOT(a + b·c) becomes a'·(b' + c'), which gives
         * a'·b' + a'·c'. An empty sum is returned unchanged.
         */
        private SOP negate()
            {
            if (oSum.size() == 0)
                return this;
            else
                {
                SOP oNewSOP = oSum.get(0).negate();

                for (int i = 1; i < oSum.size(); i++)
                    {
                    oNewSOP.andWithSOP(oSum.get(i).negate());
                    }
                return oNewSOP;
                }
            }
    }
    /**
     * Token codes stored in oActions; INITIAL marks the bottom of a fresh stack.
     */
    public static final int INITIAL = 0;
    public static final int AND = 1;
    public static final int OR = 2;
    public static final int NOT = 3;
    public static final int PARO = 4;
    public static final int PARC = 5;
    public static final int EXPRESSION = 6;
    private String sTextRule;
    private boolean bValid;
    private boolean bTransition;
    private String sName;
    private int iOption;
    /**
     * oActions and oCharActions grow in step: each token stores the number of characters it added
     * to sTextRule, so removeLastAction can trim exactly that text.
     */
    private Stack<Integer> oActions;
    private Stack<Integer> oCharActions;
    private Stack<Expression> oExpressions;
    /**
     * Count of parentheses opened and not yet closed. Callers keep it with incPar and decPar, and
     * removeLastAction restores it.
     */
    private int iPar;
    private SOP oSOP;
    /**
     * Parse cursors shared by every nested SOP during computeSOP: iIndex points into oActions and
     * iIndexExpression into oExpressions.
     */
    private int iIndex;
    private int iIndexExpression;

    public Rule(String sName)
        {
        oActions = new Stack<Integer>();
        oActions.push(INITIAL);
        iPar = 0;
        bValid = false;
        bTransition = false;
        iOption = -1;
        sTextRule = new String("");
        this.sName = new String(sName);
        oCharActions = new Stack<Integer>();
        oCharActions.push(0);
        oExpressions = new Stack<Expression>();
        }

    private void computeSOP()
        {
        // Both cursors are reset because building an SOP advances them.
        iIndex = 0;
        iIndexExpression = 0;
        oSOP = new SOP(false);
        }

    public boolean isValid()
        {
        return bValid;
        }

    public void removeLastAction()
        {
        if (oActions.size() == 0)
            return;

        // Editing a valid rule makes it invalid and raises a one-shot flag that hasTransition
        // reads and clears.
        if (bValid)
            {
            bValid = false;
            bTransition = true;
            }
        int iAction = oActions.pop().intValue();
        int iChar = oCharActions.pop().intValue();
        // Trims the characters recorded for this token, and moves the parenthesis count opposite
        // to the way the token changed it.
        sTextRule = sTextRule.substring(0, sTextRule.length() - iChar);
        if (iAction == PARC)
            iPar++;
        else if (iAction == PARO)
            iPar--;
        else if (iAction == EXPRESSION)
            oExpressions.pop();
        }

    public int getLastAction()
        {
        if (oActions.size() == 0)
            return -1;
        return oActions.get(oActions.size() - 1);
        }

    public int getAction(int iIndex)
        {
        if (oActions.size() == 0)
            return -1;
        // Counts from the bottom of the stack, so index 0 is the first token pushed.
        return oActions.get(iIndex);
        }

    public int sizeActions()
        {
        return oActions.size();
        }

    public void addAction(int iAction, String sRule)
        {
        if (bValid)
            {
            bValid = false;
            bTransition = true;
            }
        oActions.push(iAction);
        sTextRule = sTextRule.concat(sRule);
        oCharActions.push(sRule.length());
        }

    public void addExpression(Expression oExpression)
        {
        oExpressions.push(oExpression);
        }

    public void setText(String sNew)
        {
        // Leaves the recorded token lengths untouched, so a later removeLastAction trims this new
        // text by those lengths.
        sTextRule = new String(sNew);
        }

    public String getText()
        {
        return new String(sTextRule);
        }

    public int getPar()
        {
        return iPar;
        }

    public void incPar()
        {
        iPar++;
        }

    public void decPar()
        {
        iPar--;
        }

    public void setName(String sNewName)
        {
        sName = new String(sNewName);
        }

    public String getName()
        {
        return new String(sName);
        }

    public void validate(JTextArea oTextRule)
        {
        // Each unclosed parenthesis adds a ')' to the text area, a PARC token and an assistant
        // state change before the products are built.
        while (iPar != 0)
            {
            decPar();
            oTextRule.append(")");
            addAction(PARC, ")");
            MainFrame.oMainFrame.getAssistant().stateChange(PARC);
            }
        computeSOP();
        bValid = true;
        // Writes each expression of each product to standard output with its boolean flag, then
        // prints whether every product is a single expression.
        for (int i = 0; i < oSOP.oSum.size(); i++)
            {
            for (int y = 0; y < oSOP.oSum.get(i).oComponents.size(); y++)
                System.out.println(oSOP.oSum.get(i).oComponents.get(y).getBoolean() + " " + oSOP.oSum.get(i).oComponents.get(y).getExpression() + ".");
            System.out.println(" + ");
            }
        System.out.println("********************************************************");
        System.out.println(this.isSumOfSimpleExpression());
        }

    /**
     * True when each product holds one expression, so the rule is a plain OR of expressions. It is
     * false before any validation and true for an empty sum.
     */
    public boolean isSumOfSimpleExpression()
        {
        if (oSOP == null)
            return false;

        boolean bSimple = true;
        for (int i = 0; i < oSOP.oSum.size(); i++)
            if (oSOP.oSum.get(i).oComponents.size() > 1)
                {
                bSimple = false;
                break;
                }

        return bSimple;
        }

    /**
     * Reads the sum built by the last validate; until then oSOP is null and this call throws
     * NullPointerException.
     */
    public int sizeSOP()
        {
        return oSOP.oSum.size();
        }

    public Product getProduct(int iIndex)
        {
        return oSOP.oSum.get(iIndex);
        }

    public int getOption()
        {
        return iOption;
        }

    public void setOption(int iOption)
        {
        this.iOption = iOption;
        }

    /**
     * Reports the flag and clears it in one call, so two calls in a row after an edit return true
     * and then false.
     */
    public boolean hasTransition()
        {
        if (bTransition)
            {
            bTransition = false;
            return true;
            }
        return false;
        }
}
