/*
 * Builds a Swing form for one complex or collection Parameter, where the user picks a
 * sub-parameter, a comparison operator and a comparison value, plus an index value for
 * collections. The constructor fills the sub-parameter combo, and each selection there runs
 * oJComboBox2ActionPerformed. That handler asks getComponent for a value editor that fits the
 * sub-parameter's type and swaps the operator cell between a five-operator combo, an equals-only
 * combo or a label. The first button hands this panel to the assistant's createComplexExpression,
 * and the public getters expose the user's choices. A nested complex or collection sub-parameter
 * gets a button whose listener is that Parameter, which opens another ComplexPanel.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.adaptation;

import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

/**
 * The grid has a label column, then from the top row down the index cell (oJPanel3), the
 * sub-parameter combo (oJComboBox2), the operator cell (oJPanel2) and the value cell (oJPanel1). A
 * third column holds the two buttons.
 */
public class ComplexPanel extends JPanel {

    /** The parameter that this panel represents */
    private Parameter oComplexParameter;
    /** The combo for selecting the parameter text value */
    private JComboBox oCombo;
    /** The combo for selecting the parameter numeric value */
    private JSpinner oSpinner;
    /** The field for entering a text value */
    private JTextField oTextField;
    /** The button for creating the complex or collection expression */
    private JButton oButtonComplex;
    /** The button listener for creating the complex or collection expression */
    private ActionListener oListenerComplex;
    /**
     * These are the states of iOperatorsType. Its start value of -1 matches none of them, so the
     * first selection always installs an operator widget.
     */
    private static final int NONE = 0;
    private static final int EQUALS = 1;
    private static final int ALL = 2;
    /** Types of operators (none, equals and all)*/
    private int iOperatorsType = -1;
    /**
     * The order matches Expression's symbol list, so an index selected here is used directly as
     * Expression's operator index; for example "<" at index 3 means "lessThan".
     */
    private static final String[] oOperatorsAll = {"==", "<=", ">=", "<", ">"};
    /**
     * One instance is reused on every selection, so an operator the user picked survives switching
     * between numeric sub-parameters.
     */
    private final JComboBox oComboAll =
            new JComboBox(oOperatorsAll);
    /**
     * Only index 0 exists here, so text-like sub-parameters always give operator index 0, which is
     * equals.
     */
    private static final String[] oOperatorsEquals = {"=="};
    private final JComboBox oComboEquals =
            new JComboBox(oOperatorsEquals);
    /**
     * Shown in the operator cell instead of a combo when the selected sub-parameter is itself
     * complex or a collection.
     */
    private final JLabel oLabelComplex =
            new JLabel(MainFrame.oMainFrame.getMessage("Label24"));
    /**
     * These are created in initComponents and must exist before the constructor body uses them.
     */
    private JButton oJButton1;
    private JButton oJButton2;
    private JComboBox oJComboBox2;
    private JLabel oJLabel1;
    private JLabel oJLabel2;
    private JLabel oJLabel3;
    private JLabel oJLabel4;
    private JPanel oJPanel1;
    private JPanel oJPanel2;
    private JPanel oJPanel3;

    /**
     * Creates new form NewJPanel
     *
     * @param sTitle The panel title
     * @param sParameter The text prompt of the numeric parameter (index)
     */
    public ComplexPanel(String sTitle, String sParameter, Parameter oParameter) {
        // This is stored before initComponents because the combo listener created there reads it
        // when the first item is selected.
        oComplexParameter = oParameter;
        initComponents();
        // The panel, the operator cell and, for non-collections, the empty index cell share this
        // pale background.
        Color oPanelColor = new Color(254, 254, 226);
        setBackground(oPanelColor);
        oJPanel2.setBackground(getBackground());
        // The lowered bevel surrounds a titled border that shows the parameter name passed in.
        setBorder(new CompoundBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED),
                new TitledBorder(sTitle)));
        // A non-null prompt marks a collection. Parameter.actionPerformed passes the first
        // sub-parameter's name here, and Parameter.init rejects empty names, so charAt(0) has a
        // character to read; for example "index" becomes "Index".
        if (sParameter != null) {
            //It is a collection
            // Put first letter in capital
            oJLabel1.setText(new StringBuffer().append(Character.toUpperCase(sParameter.charAt(0))).
        append(sParameter.substring(1)).toString());
            // In a collection, entry 0 of the sub-parameters is the index. It gets a freshly built
            // editor (bCreate true) so it never shares the widgets that the value cell reuses.
            Parameter oIndexParameter = (Parameter) oParameter.getParameters()[0];
            oJPanel3.add(getComponent(oIndexParameter, true));
            // Starting at 1 keeps the index out of the field list. oJComboBox2ActionPerformed adds
            // the same offset back when it maps a selection to a sub-parameter.
            for (int i = 1; i < oParameter.getParameters().length; i++) {
        oJComboBox2.addItem(((Parameter) oParameter.getParameters()[i]).getName());
            }
            // Selecting entry 0 (the first addItem may already select it) reaches the combo's
            // action listener, so the value and operator cells are filled before the panel is
            // shown.
            oJComboBox2.setSelectedIndex(0);
        }else{
            // A complex parameter has no index, so the index cell stays empty and only takes the
            // panel colour.
            oJPanel3.setBackground(oPanelColor);
            // Every sub-parameter of a complex is selectable, so the combo positions match
            // getParameters() one to one.
            for (int i = 0; i < oParameter.getParameters().length; i++) {
        oJComboBox2.addItem(((Parameter) oParameter.getParameters()[i]).getName());
            }
            oJComboBox2.setSelectedIndex(0);
        }
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        oJLabel1 = new JLabel();
        oJLabel2 = new JLabel();
        oJLabel2.setText(MainFrame.oMainFrame.getMessage("Label17"));
        oJComboBox2 = new JComboBox();
        oJLabel3 = new JLabel();
        oJLabel3.setText(MainFrame.oMainFrame.getMessage("Label19"));
        oJPanel1 = new JPanel();
        oJLabel4 = new JLabel();
        oJLabel4.setText(MainFrame.oMainFrame.getMessage("Label18"));
        oJPanel2 = new JPanel();
        oJButton1 = new JButton();
        oJButton1.setText(MainFrame.oMainFrame.getMessage("Button3"));
        oJButton2 = new JButton();
        oJButton2.setText(MainFrame.oMainFrame.getMessage("Button6"));
        oJPanel3 = new JPanel();
        // Add the panels and components
        setLayout(new GridBagLayout());
        // Each label gets the same preferred width, which keeps column 0 aligned across the four
        // rows.
        oJLabel1.setPreferredSize(new Dimension(75, 19));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        add(oJLabel1, gridBagConstraints);
        oJLabel2.setPreferredSize(new Dimension(75, 19));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        add(oJLabel2, gridBagConstraints);
        // The field list sits in row 1, column 1; weightx 1.0 lets the value column take the spare
        // width.
        oJComboBox2.setPreferredSize(new Dimension(172, 19));
        // This listener drives the whole panel: every change of sub-parameter rebuilds the value
        // cell and possibly the operator cell.
        oJComboBox2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ComplexPanel.this.oJComboBox2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        add(oJComboBox2, gridBagConstraints);
        oJLabel3.setPreferredSize(new Dimension(75, 19));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // The value label and value cell sit in row 3, below the operator row (row 2) even though
        // they are created first.
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        add(oJLabel3, gridBagConstraints);
        // A single-row GridLayout makes the one component placed in the value cell fill it
        // completely.
        oJPanel1.setLayout(new GridLayout(1, 0));
        oJPanel1.setPreferredSize(new Dimension(175, 19));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        add(oJPanel1, gridBagConstraints);
        oJLabel4.setPreferredSize(new Dimension(75, 19));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        add(oJLabel4, gridBagConstraints);
        oJPanel2.setLayout(new GridLayout(1, 0));
        oJPanel2.setPreferredSize(new Dimension(175, 19));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        add(oJPanel2, gridBagConstraints);
        oJButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ComplexPanel.this.oJButton1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        // This button spans rows 0 and 1, level with the index and field rows; the second button
        // spans rows 2 and 3.
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        add(oJButton1, gridBagConstraints);
        oJButton2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ComplexPanel.this.oJButton2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        add(oJButton2, gridBagConstraints);
        // The index cell holds at most one component, which getIndex reads back as component 0.
        oJPanel3.setLayout(new GridLayout());
        oJPanel3.setPreferredSize(new Dimension(175, 19));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        add(oJPanel3, gridBagConstraints);
    }

    private void oJButton1ActionPerformed(ActionEvent evt) {
        // Passes the whole panel, so the assistant can read the index, field name, operator and
        // value through the public getters.
        MainFrame.oMainFrame.getAssistant().createComplexExpression(this);
    }

    private void oJComboBox2ActionPerformed(ActionEvent evt) {
        // The previous value editor is always removed, since the new sub-parameter may need a
        // different kind of widget or different bounds.
        oJPanel1.removeAll();
        int i = 0;
        // For a collection, combo position 0 refers to sub-parameter 1. With sub-parameters
        // [index, a, b], selecting position 1 picks b at array position 2.
        if(oComplexParameter.getType() == Parameter.COLLECTION){
            i=1;
        }
        Parameter oParameterSelected = (Parameter) oComplexParameter.getParameters()[i + oJComboBox2.getSelectedIndex()];
        // bCreate false makes getComponent reuse the shared spinner, combo, text field or button,
        // resetting its model each time.
        oJPanel1.add(getComponent(oParameterSelected,false));
        // The operator cell is replaced only when the operator category changes, so selecting
        // another sub-parameter of the same category keeps the current operator choice.
        switch (oParameterSelected.getType()) {
            // integer or real --> Equals, Less than, More than...
            case (Parameter.INTEGER):
            case (Parameter.REAL): {
                if (iOperatorsType != ALL) {
                    iOperatorsType = ALL;
                    // The button may still be disabled from a previous complex or collection
                    // selection and has to be turned back on.
                    if (!oJButton1.isEnabled()) {
                        oJButton1.setEnabled(true);
                    }
                    oJPanel2.removeAll();
                    oJPanel2.add(oComboAll);
                }
                break;
            }
            // Equals
            case (Parameter.BOOLEAN):
            case (Parameter.TEXT):
            case (Parameter.ENUMERATION):
            case (Parameter.LANCODE): {
                if (iOperatorsType != EQUALS) {
                    iOperatorsType = EQUALS;
                    if (!oJButton1.isEnabled()) {
                        oJButton1.setEnabled(true);
                    }
                    oJPanel2.removeAll();
                    oJPanel2.add(oComboEquals);
                }
                break;
            }
            // no selection
            case (Parameter.COMPLEX):
            // A nested complex or collection cannot be compared directly, so the expression button
            // is disabled and the value cell holds the button that opens a nested panel instead.
            case (Parameter.COLLECTION): {
                if (iOperatorsType != NONE) {
                    iOperatorsType = NONE;
                    oJButton1.setEnabled(false);
                    oJPanel2.removeAll();
                    oJPanel2.add(oLabelComplex);
                }
                break;
            }
        }
        // validate and repaint are needed because components were added to and removed from panels
        // that are already displayed.
        oJPanel1.validate();
        oJPanel2.validate();
        oJPanel1.repaint();
        oJPanel2.repaint();
    }

    private void oJButton2ActionPerformed(ActionEvent evt) {
        // Asks the assistant to close the last opened complex panel; this panel keeps no reference
        // to other panels itself.
        MainFrame.oMainFrame.getAssistant().closeLastComplexPanel();
    }

    /**
     * With bCreate true a new editor is returned on each call. With bCreate false one shared
     * editor per kind is stored in a field and reconfigured, so the value cell never accumulates
     * widgets.
     */
    private Component getComponent(Parameter oParameter, boolean bCreate) {
        switch (oParameter.getType()) {
            // integer or real --> Equals, Less than, More than...
            case (Parameter.INTEGER): {
                // Without bounds the full int range is allowed. intValue drops any fractional part
                // of a BigDecimal bound. The initial value is 0, moved to the nearest bound when
                // 0 lies outside [min, max].
                int iMin = Integer.MIN_VALUE;
                int iMax = Integer.MAX_VALUE;
                if (oParameter.getMin() != null) {
                    iMin = oParameter.getMin().intValue();
                }
                if (oParameter.getMax() != null) {
                    iMax = oParameter.getMax().intValue();
                }
                // For example, min 5 and max 10 give 5, min -3 and max -1 give -1, and no bounds
                // give 0.
                int iInitial = Math.min(Math.max(0, iMin), iMax);
                if (bCreate) {
                    return new JSpinner(new SpinnerNumberModel(iInitial, iMin, iMax, 1));
                } else {
                    // The spinner is created lazily once; replacing its model below resets both
                    // the bounds and the shown value.
                    if(oSpinner==null){
                        oSpinner = new JSpinner();
                    }
                    oSpinner.setModel(new SpinnerNumberModel(iInitial, iMin, iMax, 1));
                    return oSpinner;
                }
            }
            case (Parameter.REAL): {
                // The lower default is -Double.MAX_VALUE because Double.MIN_VALUE is the smallest
                // positive double, not the most negative. The initial value is likewise kept
                // within bounds, with a step of 0.1.
                double dMin = -Double.MAX_VALUE;
                double dMax = Double.MAX_VALUE;
                if (oParameter.getMin() != null) {
                    dMin = oParameter.getMin().doubleValue();
                }
                if (oParameter.getMax() != null) {
                    dMax = oParameter.getMax().doubleValue();
                }
                // For example, min 2.5 and max 7 give 2.5, and max -1.5 with no min gives -1.5.
                double dInitial = Math.min(Math.max(0.0, dMin), dMax);
                if (bCreate) {
                    return new JSpinner(new SpinnerNumberModel(dInitial,
                        dMin, dMax, 0.1));
                } else {
                    if(oSpinner==null){
                        oSpinner = new JSpinner();
                    }
                    oSpinner.setModel(new SpinnerNumberModel(dInitial,
                        dMin, dMax, 0.1));
                    return oSpinner;
                }
            }
            // Equals
            case(Parameter.BOOLEAN): {
                // The true/false choices are strings, so getValue returns "true" or "false" and
                // not a Boolean.
                final String oBoolean[] = {"true", "false"};
                if (bCreate) {
                    return new JComboBox(new DefaultComboBoxModel(oBoolean));
                } else {
                    if(oCombo==null){
                        oCombo = new JComboBox();
                    }
                    // BOOLEAN, ENUMERATION and LANCODE share oCombo, so each call installs a fresh
                    // model that replaces the previous choices and selection.
                    oCombo.setModel(new DefaultComboBoxModel(oBoolean));
                    return oCombo;
                }
            }
            case(Parameter.TEXT):{
                if (bCreate) {
                    return new JTextField();
                } else {
                    // The shared text field keeps its text across selections of different TEXT
                    // sub-parameters, because nothing clears it here.
                    if(oTextField==null){
                        oTextField = new JTextField();
                    }
                    return oTextField;
                }
            }
            case(Parameter.ENUMERATION): {
                if (bCreate) {
                    return new JComboBox(new DefaultComboBoxModel(oParameter.getValues()));
                } else {
                    if(oCombo==null){
                        oCombo = new JComboBox();
                    }
                    // getValues returns the enumeration's texts as an array, which the model shows
                    // in their stored order.
                    oCombo.setModel(new DefaultComboBoxModel(oParameter.getValues()));
                    return oCombo;
                }
            }
            // no selection
            case(Parameter.COLLECTION):
            case (Parameter.COMPLEX): {
                // One button serves every nested sub-parameter; its label comes from the message
                // table.
                if (oButtonComplex == null) {
                    oButtonComplex = new JButton(MainFrame.oMainFrame.getMessage("Menu2"));
                }
                // The previous Parameter listener is detached first, so one click opens only the
                // currently selected sub-parameter's panel. Parameter.actionPerformed then builds
                // that nested ComplexPanel.
                oButtonComplex.removeActionListener(oListenerComplex);
                oListenerComplex = oParameter;
                oButtonComplex.addActionListener(oListenerComplex);
                return oButtonComplex;
            }
            case(Parameter.LANCODE):{
                if (bCreate){
                    // Offers the ISO 639 language codes that Locale reports, as strings.
                    return new JComboBox(new DefaultComboBoxModel(Locale.getISOLanguages()));
                }else{
                    if(oCombo==null){
                        oCombo = new JComboBox();
                    }
                    oCombo.setModel(new DefaultComboBoxModel(Locale.getISOLanguages()));
                    return oCombo;
                }
            }
        }
        // Reached only for a type value that none of the cases above handles.
        return null;
    }

    /**
     * Returns the object that represents the user selection of the index
     * in the case this panel represents a collection parameter.
     * @return The object (Integer or String) indicating the index
     */
    public Object getIndex() {
        // A complex parameter has no index cell content, so null stands for no index.
        if(oComplexParameter.getType() == Parameter.COMPLEX){
            return null;
        }
        // This reads whatever constructor placed in the index cell: a spinner value (Integer or
        // Double), a combo's selected item or a text field's text.
        Component oComponent = oJPanel3.getComponent(0); //the combo, textfield or spinner
        Object oValue;
        if (oComponent instanceof JComboBox){
            oValue = ((JComboBox) oComponent).getSelectedItem();
        }else if(oComponent instanceof JSpinner){
            oValue = ((JSpinner) oComponent).getValue();
        }else{
            oValue = ((JTextField)oComponent).getText();
        }
        return oValue;
    }

    /**
     * Returns the index of the operator in the operators array of the
     * class Expression depending on its type (all, only equals, none).
     * @return The index of the operator in the array.
     */
    public int getOperator() {
        // The index is 0 to 4 from the five-operator combo and always 0 from the equals combo. It
        // points into the same order as Expression's operator arrays.
        return ((JComboBox) oJPanel2.getComponent(0)).getSelectedIndex();
    }

    /**
     * Returns the value that represents the user selection of the value
     * for this parameter (could be a text, numeric, or boolean- as a String value).
     * @return This parameter value (as an Object or a String)
     */
    public Object getValue() {
        // This reads the value editor installed by the last selection in
        // oJComboBox2ActionPerformed, using the same type dispatch as getIndex.
        Component oComponent = oJPanel1.getComponent(0); //the combo, textfield or spinner
        Object oValue;
        if (oComponent instanceof JComboBox){
            oValue = ((JComboBox) oComponent).getSelectedItem();
        }else if(oComponent instanceof JSpinner){
            oValue = ((JSpinner) oComponent).getValue();
        }else{
            oValue = ((JTextField)oComponent).getText();
        }
        return oValue;
    }

    /**
     * Returns the parameter represented by this panel
     * @return the parameter represented by this panel
     */
    public Parameter getParameter() {
        return oComplexParameter;
    }

    /**
     * Returns the name of the sub-parameter(field) for this complex expression
     * @return The name of the sub-parameter
     */
    public String getSubParameterName(){
        // The combo items are the sub-parameter names added in the constructor, so the cast to
        // String holds.
        return (String)oJComboBox2.getSelectedItem();
    }
}
