/*
 * Lets the user build and maintain the adaptation rules held by MainFrame inside a modal dialog.
 * The rule list on the left mirrors MainFrame's rule order index for index. Selecting a row makes
 * that Rule the target of the builder on the right, where each button appends one token
 * (expression, AND, OR, NOT or a parenthesis) both to the Rule's action list and to the read-only
 * text area. stateChange then enables only the buttons that may follow the Rule's last action.
 * Complex and collection parameters are edited in ComplexPanels stacked over the builder, and a
 * counter keeps the rule list locked while any of them is open.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.adaptation;

import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;
import com.pelvefen.tMaestro.SCOCreator.tool.MyOptionPane;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Stack;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Widgets form three groups that are toggled together: the expression row (parameter, value,
 * operator, add), the AND/OR pair and the option row. The remaining buttons are switched one by
 * one by stateChange, updateFlechas and enableRules.
 */
public class Assistant extends javax.swing.JDialog{
    /**
     * Set once from the constructor's parent. It is the only source of rules, parameters, options
     * and localized messages used here.
     */
    private MainFrame oMainFrame;
    /**
     * Rule currently being edited, taken from MainFrame by list index in ruleSelected or created
     * in oJButton2ActionPerformed. It stays null until then. Editing buttons stay disabled until a
     * rule is selected, and their handlers use this field without a null check.
     */
    private Rule oRule;
    /**
     * These three flags cache the enabled state of the expression, operator and option groups, so
     * the enableX methods touch the widgets only on a real change. They start true so that the
     * first disableAllComponents call actually runs each body and disables the widgets.
     */
    private boolean bExpression = true;
    private boolean bOperators = true;
    private boolean bOptions = true;
    /**
     * Operator categories stored in iOperatorsType: no operator (complex values), equality only,
     * or the full comparison set.
     */
    private static final int NONE=0;
    private static final int EQUALS=1;
    private static final int ALL=2;
    /**
     * -1 matches no category, so the first parameter-combo event always installs an operator
     * widget in oJPanel112.
     */
    private int iOperatorsType = -1;
    /**
     * The selected index of these combos is passed to Expression as the operator. "==" is index 0
     * in both arrays, so equality gets code 0 whichever combo is shown, and "<=", ">=", "<", ">"
     * get 1 to 4 only in the full set.
     */
    private static final String[] oOperatorsAll = {"==","<=",">=","<",">"};
    private final javax.swing.JComboBox oComboAll = new javax.swing.JComboBox(oOperatorsAll);
    private static final String[] oOperatorsEquals = {"=="};
    private final javax.swing.JComboBox oComboEquals = new javax.swing.JComboBox(oOperatorsEquals);
    /**
     * Uses the static MainFrame.oMainFrame because field initializers run before the constructor
     * body assigns oMainFrame. Shown in the operator slot for COMPLEX and COLLECTION parameters.
     */
    private final javax.swing.JLabel oLabelComplex = new javax.swing.JLabel(MainFrame.oMainFrame.getMessage("Label24"));
    /**
     * Number of ComplexPanels currently stacked over the builder. enableRules refuses to re-enable
     * the rule list while it is not 0.
     */
    private int iComplexPanel = 0;
    /**
     * Set by any editing handler and read only by close, which calls MainFrame.valueChanged when
     * it is true.
     */
    private boolean bChanged;
    /**
     * Creates new form Assistant
     * @param parent
     */
    public Assistant(java.awt.Frame parent) {
        // true makes the dialog modal, so the owner frame is blocked until dispose.
        super(parent,true);
        // The parent must be a MainFrame; any other Frame throws ClassCastException here.
        oMainFrame=(MainFrame)parent;
        initComponents();
        // Single selection, because every handler works on one index shared by the list model and
        // MainFrame's rule list.
        oJList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        oJList1.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent oE) {
                ruleSelected(oE);
            }
        });
        // Fires for click counts of 2 or more, so a triple click calls mouse a second time.
        oJList1.addMouseListener(new MouseAdapter(){
            @Override
            public void mouseClicked(MouseEvent oEvent){
                if(oEvent.getClickCount()>1) mouse(oEvent);
            }
        });
        //Put the title of the borders
        oJPanel11.setBorder(new TitledBorder(oMainFrame.getMessage("Border9")));
        oJPanel12.setBorder(new TitledBorder(oMainFrame.getMessage("Border10")));
        oJPanel13.setBorder(new TitledBorder(oMainFrame.getMessage("Border11")));
        oJPanel14.setBorder(new TitledBorder(oMainFrame.getMessage("Border12")));
        //add to the JList, the names of all the rules
        DefaultListModel oModel = new DefaultListModel();
        // Row i of the list holds the name of MainFrame rule i. Rename, move and delete change
        // both at the same index to keep this pairing.
        for(int i = 0; i < oMainFrame.sizeRules(); i++) oModel.addElement(oMainFrame.getRule(i).getName());
        oJList1.setModel(oModel);
        oJList1.setCellRenderer(new RuleListRenderer());
        //add to the JComboBox, the names of the parameters
        oJComboBox1.setModel(new DefaultComboBoxModel(oMainFrame.getParameterManager().getParameterNames()));
        // setSelectedIndex fires oJComboBox1's action listener, which fills oJPanel111 and
        // oJPanel112. enableExpression, reached from disableAllComponents below, reads component 0
        // of both panels, so this call must come first.
        oJComboBox1.setSelectedIndex(0);
        //add to the JComboBox, all the options
        for(int i = 0; i < oMainFrame.sizeOptions(); i++) oJComboBox3.addItem(oMainFrame.getOption(i));
        // Until a rule is selected, only adding a rule and closing are possible.
        disableAllComponents();
        // Starts the dialog unchanged, whatever the setup above did.
        bChanged = false;
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // Button roles by handler: 1 closes, 2 adds a rule, 3 deletes it, 4 validates it, 5 adds
        // an expression, 6 AND, 7 OR, 8 NOT, 9 "(", 10 ")", 11 undoes the last token, 12 moves the
        // rule up and 13 moves it down.
        oJPanel1 = new javax.swing.JPanel();
        oJPanelCont = new javax.swing.JPanel();
        oJPanel11 = new javax.swing.JPanel();
        oJLabel1 = new javax.swing.JLabel();
        oJLabel1.setText(oMainFrame.getMessage("Label17"));
        oJComboBox1 = new javax.swing.JComboBox();
        oJLabel2 = new javax.swing.JLabel();
        oJLabel2.setText(oMainFrame.getMessage("Label18"));
        oJLabel3 = new javax.swing.JLabel();
        oJLabel3.setText(oMainFrame.getMessage("Label19"));
        oJPanel111 = new javax.swing.JPanel();
        oJButton5 = new javax.swing.JButton();
        oJButton5.setText(oMainFrame.getMessage("Button3"));
        oJPanel112 = new javax.swing.JPanel();
        oJPanel12 = new javax.swing.JPanel();
        oJButton6 = new javax.swing.JButton();
        oJButton7 = new javax.swing.JButton();
        oJButton8 = new javax.swing.JButton();
        oJPanel13 = new javax.swing.JPanel();
        oJButton9 = new javax.swing.JButton();
        oJButton10 = new javax.swing.JButton();
        oJButton11 = new javax.swing.JButton();
        oJPanel14 = new javax.swing.JPanel();
        oJScrollPane2 = new javax.swing.JScrollPane();
        oJTextArea1 = new javax.swing.JTextArea();
        oJPanel15 = new javax.swing.JPanel();
        oJLabel4 = new javax.swing.JLabel();
        oJLabel4.setText(oMainFrame.getMessage("Label20"));
        oJComboBox3 = new javax.swing.JComboBox();
        oJButton4 = new javax.swing.JButton();
        oJButton4.setText(oMainFrame.getMessage("Button15"));
        oJPanel2 = new javax.swing.JPanel();
        oJScrollPane1 = new javax.swing.JScrollPane();
        oJList1 = new javax.swing.JList();
        oJButton2 = new javax.swing.JButton();
        oJButton2.setText(oMainFrame.getMessage("Button13"));
        oJButton3 = new javax.swing.JButton();
        oJButton3.setText(oMainFrame.getMessage("Button14"));
        oJButton12 = new javax.swing.JButton();
        oJButton13 = new javax.swing.JButton();
        oJPanel3 = new javax.swing.JPanel();
        oJButton1 = new javax.swing.JButton();
        oJButton1.setText(oMainFrame.getMessage("Button16"));

        // Content pane grid: rule list panel at column 0, builder panel oJPanel1 at column 1, and
        // the close bar spanning both in row 1.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        // Closing the window is routed to close() instead of disposing directly, so the
        // invalid-rule warning can keep the dialog open.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        oJPanel1.setLayout(new java.awt.GridBagLayout());

        oJPanel1.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        oJPanel1.setPreferredSize(new java.awt.Dimension(530, 390));
        oJPanelCont.setLayout(new java.awt.GridBagLayout());

        // oJPanelCont holds the parameter row and the operator and parenthesis button groups.
        // setConfigurationPanel later copies its grid constraints so that a ComplexPanel covers
        // exactly this cell.
        oJPanelCont.setPreferredSize(new java.awt.Dimension(510, 210));
        oJPanel11.setLayout(new java.awt.GridBagLayout());

        oJPanel11.setPreferredSize(new java.awt.Dimension(510, 105));
        oJLabel1.setMinimumSize(new java.awt.Dimension(75, 19));
        oJLabel1.setPreferredSize(new java.awt.Dimension(75, 19));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 0);
        oJPanel11.add(oJLabel1, gridBagConstraints);

        oJComboBox1.setMinimumSize(new java.awt.Dimension(175, 19));
        oJComboBox1.setPreferredSize(new java.awt.Dimension(175, 19));
        oJComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJComboBox1ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = 1.25;
        oJPanel11.add(oJComboBox1, gridBagConstraints);

        oJLabel2.setMinimumSize(new java.awt.Dimension(75, 19));
        oJLabel2.setPreferredSize(new java.awt.Dimension(75, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(0, 35, 0, 0);
        oJPanel11.add(oJLabel2, gridBagConstraints);

        oJLabel3.setMaximumSize(new java.awt.Dimension(75, 19));
        oJLabel3.setPreferredSize(new java.awt.Dimension(75, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 0);
        oJPanel11.add(oJLabel3, gridBagConstraints);

        // Holds exactly one value editor for the chosen parameter. The one-cell GridLayout lets it
        // fill the slot, and getValue and enableExpression read it as component 0.
        oJPanel111.setLayout(new java.awt.GridLayout(1, 0));

        oJPanel111.setMinimumSize(new java.awt.Dimension(175, 19));
        oJPanel111.setPreferredSize(new java.awt.Dimension(175, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = 1.25;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 0);
        oJPanel11.add(oJPanel111, gridBagConstraints);

        oJButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJButton5ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 35, 0, 0);
        oJPanel11.add(oJButton5, gridBagConstraints);

        // Holds exactly one component: the full operator combo, the equality combo or the complex
        // label. oJButton5ActionPerformed reads it as component 0.
        oJPanel112.setLayout(new java.awt.GridLayout(1, 0));

        oJPanel112.setMinimumSize(new java.awt.Dimension(100, 19));
        oJPanel112.setPreferredSize(new java.awt.Dimension(100, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 10);
        oJPanel11.add(oJPanel112, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        oJPanelCont.add(oJPanel11, gridBagConstraints);

        oJPanel12.setLayout(new java.awt.GridBagLayout());

        oJPanel12.setPreferredSize(new java.awt.Dimension(255, 105));
        oJPanel12.setRequestFocusEnabled(false);
        oJButton6.setText("AND");
        oJButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJButton6ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        oJPanel12.add(oJButton6, gridBagConstraints);

        oJButton7.setText("OR");
        oJButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJButton7ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        oJPanel12.add(oJButton7, gridBagConstraints);

        oJButton8.setText("NOT");
        oJButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJButton8ActionPerformed(evt);
            }
        });

        oJPanel12.add(oJButton8, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        oJPanelCont.add(oJPanel12, gridBagConstraints);

        oJPanel13.setLayout(new java.awt.GridBagLayout());

        oJPanel13.setPreferredSize(new java.awt.Dimension(255, 105));
        oJButton9.setText("(");
        oJButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJButton9ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        oJPanel13.add(oJButton9, gridBagConstraints);

        oJButton10.setText(")");
        oJButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJButton10ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        oJPanel13.add(oJButton10, gridBagConstraints);

        oJButton11.setText("<<");
        oJButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJButton11ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        oJPanel13.add(oJButton11, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        oJPanelCont.add(oJPanel13, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.91;
        // oJPanelCont is added first, so it starts as component 0 of oJPanel1. The configuration
        // panel methods depend on this component order.
        oJPanel1.add(oJPanelCont, gridBagConstraints);

        oJPanel14.setLayout(new java.awt.GridBagLayout());

        oJPanel14.setPreferredSize(new java.awt.Dimension(510, 115));
        // Read-only; its text changes only through the handlers, which append the same string they
        // store as the Rule action, or reload Rule.getText().
        oJTextArea1.setEditable(false);
        oJTextArea1.setFont(new java.awt.Font("Courier", 1, 13));
        oJTextArea1.setLineWrap(true);
        oJTextArea1.setWrapStyleWord(true);
        oJScrollPane2.setViewportView(oJTextArea1);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        oJPanel14.add(oJScrollPane2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        oJPanel1.add(oJPanel14, gridBagConstraints);

        oJPanel15.setLayout(new java.awt.GridBagLayout());

        oJPanel15.setPreferredSize(new java.awt.Dimension(510, 45));
        oJLabel4.setMinimumSize(new java.awt.Dimension(75, 19));
        oJLabel4.setPreferredSize(new java.awt.Dimension(75, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 0);
        oJPanel15.add(oJLabel4, gridBagConstraints);

        oJComboBox3.setMinimumSize(new java.awt.Dimension(100, 19));
        oJComboBox3.setPreferredSize(new java.awt.Dimension(100, 19));
        oJComboBox3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJComboBox3ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        oJPanel15.add(oJComboBox3, gridBagConstraints);

        oJButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJButton4ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        oJPanel15.add(oJButton4, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.39;
        oJPanel1.add(oJPanel15, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        getContentPane().add(oJPanel1, gridBagConstraints);

        oJPanel2.setLayout(new java.awt.GridBagLayout());

        oJPanel2.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        oJPanel2.setPreferredSize(new java.awt.Dimension(130, 390));
        oJScrollPane1.setPreferredSize(new java.awt.Dimension(120, 300));
        // The rule list is scrollable, while the add, delete and arrow buttons sit below it in two
        // columns.
        oJScrollPane1.setViewportView(oJList1);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.9;
        oJPanel2.add(oJScrollPane1, gridBagConstraints);

        oJButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJButton2ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_END;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.1;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 2, 2);
        oJPanel2.add(oJButton2, gridBagConstraints);

        oJButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJButton3ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.1;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 0, 2);
        oJPanel2.add(oJButton3, gridBagConstraints);

        oJButton12.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/pelvefen/tMaestro/SCOCreator/tool/adaptation/arriba.png"))); // NOI18N
        oJButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJButton12ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_END;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.1;
        gridBagConstraints.insets = new java.awt.Insets(5, 2, 2, 0);
        oJPanel2.add(oJButton12, gridBagConstraints);

        oJButton13.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/pelvefen/tMaestro/SCOCreator/tool/adaptation/abajo.png"))); // NOI18N
        oJButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJButton13ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.1;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 0, 0);
        oJPanel2.add(oJButton13, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.25;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        getContentPane().add(oJPanel2, gridBagConstraints);

        oJPanel3.setLayout(new java.awt.GridBagLayout());

        oJPanel3.setPreferredSize(new java.awt.Dimension(660, 50));
        oJButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJButton1ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        oJPanel3.add(oJButton1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.128;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        getContentPane().add(oJPanel3, gridBagConstraints);

        // Explicit size; the preferred sizes above only guide the GridBagLayout inside it.
        setSize(new java.awt.Dimension(680, 480));
    }// </editor-fold>                        
    /**
     * Double-click renames a rule. locationToIndex returns the nearest cell even for a click
     * below the last one, so the bounds check limits renaming to clicks on a cell. The prompt uses
     * the selected value, which the first click has set. The duplicate check runs first, so
     * entering the current name counts as a duplicate. Empty input is refused, and cancel (null)
     * does nothing.
     */
    public void mouse(MouseEvent oEvt){
        int iClosestIndex = oJList1.locationToIndex(oEvt.getPoint());
        if (iClosestIndex != -1
                && oJList1.getCellBounds(iClosestIndex, iClosestIndex).contains(oEvt.getPoint())){
            // The rename prompt shows the current name after the message text.
            String sNuevo=MyOptionPane.showInputDialog(this, oMainFrame.getMessage("Question13")+" "+oJList1.getSelectedValue().toString(), oMainFrame.getMessage("Title46"), JOptionPane.QUESTION_MESSAGE);
            if(sNuevo==null) return;
            if(((DefaultListModel)oJList1.getModel()).contains(sNuevo)){
                java.awt.Toolkit.getDefaultToolkit().beep();
                MyOptionPane.showMessageDialog(this, oMainFrame.getMessage("Error32"), oMainFrame.getMessage("Title12"), JOptionPane.ERROR_MESSAGE);
                return;
            }
            if(sNuevo.equals("")){
                java.awt.Toolkit.getDefaultToolkit().beep();
                MyOptionPane.showMessageDialog(this, oMainFrame.getMessage("Error31"), oMainFrame.getMessage("Title12"), JOptionPane.ERROR_MESSAGE);
                return;
            }
            ((DefaultListModel)oJList1.getModel()).set(iClosestIndex, sNuevo);
            oMainFrame.getRule(iClosestIndex).setName(sNuevo);
        }
    }
    private void oJButton13ActionPerformed(java.awt.event.ActionEvent evt) {
        // Moving down is a no-op on the last row. The button is also disabled there by
        // updateFlechas.
        if(oJList1.getSelectedIndex()==oJList1.getModel().getSize()-1) return;
        int iIndex=oJList1.getSelectedIndex();
        // MainFrame gets false here and true in the up handler. The list swap below mirrors the
        // move: moving row 2 of 5 swaps entries 2 and 3, then selects 3.
        oMainFrame.moveRule(false, iIndex);
        DefaultListModel oModel=(DefaultListModel)oJList1.getModel();
        String oTemp=(String)oModel.get(iIndex+1);
        oModel.set(iIndex+1, oModel.get(iIndex));
        oModel.set(iIndex, oTemp);
        // Re-selecting fires ruleSelected, which reloads the same Rule object and recomputes the
        // arrows for its new position.
        oJList1.setSelectedIndex(iIndex+1);
    }

    private void oJButton12ActionPerformed(java.awt.event.ActionEvent evt) {
        // Moving up is a no-op on row 0. Otherwise rows i-1 and i swap, e.g. row 3 becomes row 2
        // and stays selected.
        if(oJList1.getSelectedIndex()==0) return;
        int iIndex=oJList1.getSelectedIndex();
        oMainFrame.moveRule(true, iIndex);
        DefaultListModel oModel=(DefaultListModel)oJList1.getModel();
        String oTemp=(String)oModel.get(iIndex-1);
        oModel.set(iIndex-1, oModel.get(iIndex));
        oModel.set(iIndex, oTemp);
        oJList1.setSelectedIndex(iIndex-1);   
    }

    /**
     * The null check covers events fired while items are added in the constructor. Programmatic
     * selection also fires this, so the setSelectedIndex in ruleSelected rewrites the same option
     * and sets bChanged.
     */
    private void oJComboBox3ActionPerformed(java.awt.event.ActionEvent evt) {
        if(oRule!=null){
            oRule.setOption(oJComboBox3.getSelectedIndex());
            if(!bChanged) bChanged=true;
        }
    }

    /**
     * Swaps in the widgets for the chosen parameter. INTEGER and REAL get the full operator combo,
     * and BOOLEAN, TEXT, ENUMERATION and LANCODE get only "==". COMPLEX and COLLECTION get a label
     * and a disabled add button, since they are built through a ComplexPanel. The operator panel is replaced only when the
     * category changes, so a chosen operator survives a switch between parameters of the same
     * category. Any other type leaves the operator panel as it was.
     */
    private void oJComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {
        // The value editor comes from ParameterManager at the combo index and replaces whatever
        // was shown before.
        oJPanel111.removeAll();
        oJPanel111.add(oMainFrame.getParameterManager().getComponent(oJComboBox1.getSelectedIndex()));
        switch(oMainFrame.getParameterManager().getParameter(oJComboBox1.getSelectedIndex()).getType()){
            case Parameter.INTEGER:
            case Parameter.REAL:
                if(iOperatorsType!=ALL){
                    iOperatorsType = ALL;
                    // Re-enables the add button that the NONE branch disables when switching from
                    // a complex parameter.
                    if(!oJButton5.isEnabled()) oJButton5.setEnabled(true);
                    oJPanel112.removeAll();
                    oJPanel112.add(oComboAll);
                }
                break;
            case Parameter.BOOLEAN:
            case Parameter.TEXT:
            case Parameter.ENUMERATION:
            case Parameter.LANCODE:
                if(iOperatorsType!=EQUALS){
                    iOperatorsType = EQUALS;
                    if(!oJButton5.isEnabled()) oJButton5.setEnabled(true);
                    oJPanel112.removeAll();
                    oJPanel112.add(oComboEquals);
                }
                break;
            case Parameter.COMPLEX:
            case Parameter.COLLECTION:
                //complex parameters are built through a ComplexPanel
                if(iOperatorsType!=NONE){
                    iOperatorsType=NONE;
                    oJButton5.setEnabled(false);
                    oJPanel112.removeAll();
                    oJPanel112.add(oLabelComplex);
                }
        }
        // The children were swapped after the panels were laid out, so validate and repaint are
        // needed for the new widgets to appear.
        oJPanel111.validate();
        oJPanel112.validate();
        oJPanel111.repaint();
        oJPanel112.repaint();          
    }
    /**
     * Window close and the close button share one exit path.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        close();
    }

    private void oJButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        close();
    }
    private void close(){
        // Scans rules in order and stops at the first one whose isValid is false.
        boolean bValidated=true;
        for(int i=0; i<oMainFrame.sizeRules();i++){
            if(!oMainFrame.getRule(i).isValid()){
                bValidated=false;
                break;
            }
        }
        // Only an explicit No keeps the dialog open. Yes, or dismissing the confirm box
        // (CLOSED_OPTION), carries on to dispose.
        if(!bValidated)
            if(MyOptionPane.showConfirmDialog(this, oMainFrame.getMessage("Question6"), oMainFrame.getMessage("Title39"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE)==JOptionPane.NO_OPTION) return;
        // MainFrame is notified once, at dispose, rather than on each edit.
        if(bChanged)oMainFrame.valueChanged();
        this.dispose();
    }
    /**
     * Validate button. It is enabled only after an expression or ")" (see stateChange), so the
     * rule text ends in a complete operand.
     */
    private void oJButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        if(!bChanged) bChanged=true;
        // Stores the option shown in the combo before validating, so validation sees the current
        // choice.
        oRule.setOption(oJComboBox3.getSelectedIndex());
        // Rule.validate is given the text area itself; the list repaint then lets the renderer
        // redraw rows after the check.
        oRule.validate(oJTextArea1);
        oJList1.repaint();
        MyOptionPane.showMessageDialog(this, oMainFrame.getMessage("Label22"), oMainFrame.getMessage("Title38"), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Delete button. bChanged is set before the confirmation, so answering No still counts as a
     * change.
     */
    private void oJButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        if(!bChanged) bChanged=true;
        int iResul = MyOptionPane.showConfirmDialog(this, oMainFrame.getMessage("Question5"),oMainFrame.getMessage("Title36"),JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
        // YES_OPTION and OK_OPTION are both 0, so a Yes answer passes this test.
        if(iResul==JOptionPane.OK_OPTION){
            // The selection moves before removal so a remaining rule stays loaded: deleting row 3
            // of 5 selects row 2, deleting row 0 of 3 selects row 1, which the list shifts to row
            // 0 once row 0 is removed.
            int iIndexRule = oJList1.getSelectedIndex();
            if(((DefaultListModel)oJList1.getModel()).getSize()==1){//Deseleccionamos la lista e inhabilitamos todo, por no quedarse ningunda regla seleccionada
                oJList1.clearSelection();
                oJButton3.setEnabled(false);
                disableAllComponents();
            }else{//Seleccionamos una regla distinta
                if(iIndexRule==0) oJList1.setSelectedIndex(1);
                else oJList1.setSelectedIndex(iIndexRule-1);
            }
            //Eliminamos la regla
            oMainFrame.removeRule(iIndexRule);
            //Quitamos el nombre de la lista
            ((DefaultListModel)oJList1.getModel()).remove(iIndexRule);
            // Arrows are recomputed for the shifted selection; with no selection left
            // updateFlechas returns and the arrows stay as disableAllComponents left them.
            this.updateFlechas();            
        }
    }

    /**
     * Undo. The Rule drops its last action and the text area is rebuilt from Rule.getText() rather
     * than trimmed, so it always matches the stored actions.
     */
    private void oJButton11ActionPerformed(java.awt.event.ActionEvent evt) {
        if(!bChanged) bChanged=true;
        oRule.removeLastAction();
        // Button states follow the new last action, e.g. undoing the only token yields INITIAL,
        // which turns the undo button off again.
        stateChange(oRule.getLastAction());
        oJTextArea1.setText(oRule.getText());
    }
    private void oJButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        if(!bChanged) bChanged=true;
        // The operator index is read from whichever combo oJPanel112 holds. The button is disabled
        // when the complex label sits there, so the cast only meets a combo.
        Expression oExpression=new Expression((String)oJComboBox1.getSelectedItem(),((javax.swing.JComboBox)oJPanel112.getComponent(0)).getSelectedIndex(),getValue());
        oRule.addExpression(oExpression);
        String sExpression=oExpression.getExpression();
        // Spacing: a space goes in front only after AND or OR, so "(" then "x==1" gives "(x==1"
        // while "a==1 AND" then "b==2" gives "a==1 AND b==2". The space is stored in the action
        // too, so getText reproduces the text area.
        int iLastState=oRule.getLastAction();
        //after AND or OR the expression is separated by a space
        if(iLastState!=Rule.AND && iLastState!=Rule.OR){
            oJTextArea1.append(sExpression);
            oRule.addAction(Rule.EXPRESSION,sExpression);
        }else{
            oJTextArea1.append(" "+sExpression);
            oRule.addAction(Rule.EXPRESSION," "+sExpression);
        }
        stateChange(Rule.EXPRESSION);        
    }
    /**
     * Reads the value editor in oJPanel111: the selected item of a combo, the spinner's value
     * object, or otherwise the text of a JTextField. Any other component type throws
     * ClassCastException.
     */
    private Object getValue(){
        Component oComponent=oJPanel111.getComponent(0);
        Object oValue;
        if(oComponent instanceof javax.swing.JComboBox){
            oValue = ((javax.swing.JComboBox)oComponent).getSelectedItem();
        }else if(oComponent instanceof javax.swing.JSpinner){
            oValue = ((javax.swing.JSpinner)oComponent).getValue();
        }else{
            oValue = ((javax.swing.JTextField)oComponent).getText();
        }
        return oValue;
    }
    /**
     * Closing parenthesis. It is enabled only while Rule.getPar() is above 0, and after this token
     * stateChange re-enables it only if parentheses remain open, e.g. "((a==1)" still offers ")".
     */
    private void oJButton10ActionPerformed(java.awt.event.ActionEvent evt) {
        if(!bChanged) bChanged=true;
        oRule.decPar();
        oJTextArea1.append(")");
        oRule.addAction(Rule.PARC,")");
        stateChange(Rule.PARC);
    }
    private void oJButton9ActionPerformed(java.awt.event.ActionEvent evt) {
        if(!bChanged) bChanged=true;
        // No space after the start, "(" or "!", so "!" then "(" gives "!(" and "(" twice gives
        // "((". After an operator it gives " (", as in "a==1 AND (".
        oRule.incPar();
        int iLastAction=oRule.getLastAction();
        if(iLastAction==Rule.PARO || iLastAction==Rule.INITIAL || iLastAction==Rule.NOT){
            oJTextArea1.append("(");
            oRule.addAction(Rule.PARO,"(");
        }else{
            oJTextArea1.append(" (");
            oRule.addAction(Rule.PARO," (");
        }
        stateChange(Rule.PARO);
    }
    private void oJButton8ActionPerformed(java.awt.event.ActionEvent evt) {
        if(!bChanged) bChanged=true;
        // NOT is glued at the start or after "(", giving "!" or "(!". Elsewhere it gets a leading
        // space, e.g. "a==1 OR !".
        int iLastAction=oRule.getLastAction();
        if(iLastAction==Rule.INITIAL || iLastAction==Rule.PARO){
            oJTextArea1.append("!");
            oRule.addAction(Rule.NOT,"!");
        }else{
            oJTextArea1.append(" !");
            oRule.addAction(Rule.NOT," !");            
        }
        stateChange(Rule.NOT);
    }
    /**
     * OR and AND are enabled only after an expression or ")", so there is always text before the
     * leading space.
     */
    private void oJButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        if(!bChanged) bChanged=true;
        oJTextArea1.append(" OR");
        oRule.addAction(Rule.OR," OR");
        stateChange(Rule.OR);
    }
    private void oJButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        if(!bChanged) bChanged=true;
        oJTextArea1.append(" AND");
        oRule.addAction(Rule.AND," AND");
        stateChange(Rule.AND);
    }
    /**
     * New rule. The loop re-asks until a non-empty name unused by any MainFrame rule is entered.
     * An empty name re-asks with no message, and cancel returns without creating anything, though
     * bChanged is already set.
     */
    private void oJButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        if(!bChanged) bChanged=true;
        //Solicitamos el nombre de la regla
        String sName=null;
        boolean bRight;
        while(true){
            bRight=true;
            sName=MyOptionPane.showInputDialog(this,oMainFrame.getMessage("Label21"),oMainFrame.getMessage("Title37"),JOptionPane.QUESTION_MESSAGE);
            //Si no contiene nombre se cancela ya la creacion de la regla
            if(sName==null) return;
            if(!sName.equals("")){
                //Comprobamos que no haya otro nombre al mismo
                for(int i=0;i<oMainFrame.sizeRules();i++)
                    if(oMainFrame.getRule(i).getName().equals(sName)){
                        MyOptionPane.showMessageDialog(this, oMainFrame.getMessage("Label23"),oMainFrame.getMessage("Title2"), JOptionPane.WARNING_MESSAGE);
                        bRight=false;
                        break;
                    }

            }else{//Si el nombre esta vacio se vuelve a pedir
                bRight=false;
            }
            if(bRight) break;
        }

        //Creamos la nueva regla
        oRule = new Rule(sName);
        oMainFrame.addRule(oRule);
        //Ponemos el nombre en la lista
        ((DefaultListModel)oJList1.getModel()).addElement(oRule.getName());
        oJList1.setSelectedIndex(oJList1.getModel().getSize()-1);
        this.updateFlechas();
    }
    /**
     * Leaves only the add-rule and close buttons usable. The arrow and delete buttons are switched
     * off here directly, not through updateFlechas.
     */
    private void disableAllComponents(){
        enableExpression(false);
        enableOperators(false);
        enableOptions(false);
        oJButton3.setEnabled(false);
        oJButton4.setEnabled(false);
        oJButton8.setEnabled(false);
        oJButton9.setEnabled(false);
        oJButton10.setEnabled(false);
        oJButton11.setEnabled(false);
        oJButton12.setEnabled(false);
        oJButton13.setEnabled(false);
        // null empties the text area.
        oJTextArea1.setText(null);
    }
    /**
     * Example with 3 rules: row 0 gives up off and down on, row 1 both on, row 2 up on and down
     * off. A single rule turns both off.
     */
    private void updateFlechas(){
        /*Habilitamos o inhabilitamos las flechas*/
        int iIndex=oJList1.getSelectedIndex();
        // No selection leaves the arrows untouched.
        if(iIndex==-1) return;
        if(oJList1.getModel().getSize()==1){
            if(oJButton12.isEnabled()) oJButton12.setEnabled(false);
            if(oJButton13.isEnabled()) oJButton13.setEnabled(false);
        }else{
            /* Inhabilitamos la flecha de subir si esta seleccionado el primero y sino la habilitamos*/
            if(iIndex!=0){
                if(!oJButton12.isEnabled()) oJButton12.setEnabled(true);
            }else{
                if(oJButton12.isEnabled()) oJButton12.setEnabled(false);
            }
            /* Inhabilitamos la flecha de bajar si esta seleccionado el ultimo y sino la habilitamos*/
            if(iIndex!=oJList1.getModel().getSize()-1){
                if(!oJButton13.isEnabled()) oJButton13.setEnabled(true);
            }else{
                if(oJButton13.isEnabled()) oJButton13.setEnabled(false);
            }
        }        
    }
    private void ruleSelected(javax.swing.event.ListSelectionEvent oE) {
        // Ignores intermediate events while the user drags the selection; only the final index is
        // loaded.
        if (oE.getValueIsAdjusting()) return;
        // get selected index
        int iIndex;
        // -1 arrives after clearSelection in the delete handler; the previous state is then kept.
        if((iIndex=oJList1.getSelectedIndex()) == -1) return;//No hay seleccinada ninguna
        //Cojemos la regla
        oRule=oMainFrame.getRule(iIndex);
        //Cargamos el contenido
        oJTextArea1.setText(oRule.getText());
        // Button states are rebuilt from the loaded rule's last action, so switching rules
        // restores what may follow its text.
        stateChange(oRule.getLastAction());
        //Cargamos las opciones de la regla
        if(oRule.getOption()!=-1 && oRule.getOption()<oMainFrame.sizeOptions()) oJComboBox3.setSelectedIndex(oRule.getOption());
        else oJComboBox3.setSelectedIndex(0);

        //Habilitamos el boton de borrar y las opciones
        if(!oJButton3.isEnabled()) oJButton3.setEnabled(true);
        // The option row is enabled for any selected rule, independent of the token state.
        enableOptions(true);
        updateFlechas();
    }   
    /**
     * Toggles the parameter combo, the value editor, the operator widget and their labels
     * together. The add button follows, except that it stays disabled for COLLECTION and COMPLEX,
     * whose expressions come from a ComplexPanel.
     */
    private void enableExpression(boolean bEnable){
        if(bExpression!=bEnable){
            bExpression=bEnable;
            oJComboBox1.setEnabled(bEnable);
            oJPanel111.getComponent(0).setEnabled(bEnable);
            oJPanel112.getComponent(0).setEnabled(bEnable);
            oJLabel1.setEnabled(bEnable);
            oJLabel2.setEnabled(bEnable);
            oJLabel3.setEnabled(bEnable);
            // Looks up the parameter type through the static MainFrame reference, using the
            // current parameter combo index.
            int iType = MainFrame.oMainFrame.getParameterManager().getParameter(oJComboBox1.getSelectedIndex()).getType();
            if(!bEnable || iType==Parameter.COLLECTION || iType==Parameter.COMPLEX) oJButton5.setEnabled(false);
            else oJButton5.setEnabled(true);
        }
    }
    /**
     * Only AND and OR belong to this group. NOT and the parenthesis buttons are handled one by one
     * in stateChange.
     */
    private void enableOperators(boolean bEnable){
        if(bOperators!=bEnable){
            bOperators=bEnable;
            oJButton6.setEnabled(bEnable);
            oJButton7.setEnabled(bEnable);
        }
    }
    /**
     * The option label and combo are toggled together.
     */
    private void enableOptions(boolean bEnable){
        if(bOptions!=bEnable){
            bOptions=bEnable;
            oJLabel4.setEnabled(bEnable);
            oJComboBox3.setEnabled(bEnable);
        }
    }
    /**
     * Rebuilds the option combo from MainFrame and restores the old index when it is still in
     * range, e.g. index 3 is kept only if at least 4 options remain. Refilling fires the combo's
     * action listener, which copies the index shown at that moment into the selected rule.
     */
    public void updateOptions(){
        int iIndex=oJComboBox3.getSelectedIndex();
        oJComboBox3.removeAllItems();
        for(int i=0; i<oMainFrame.sizeOptions(); i++) oJComboBox3.addItem(oMainFrame.getOption(i));
        if(iIndex<oMainFrame.sizeOptions()) oJComboBox3.setSelectedIndex(iIndex);
    }
    /**
     * Maps the kind of the last token to the buttons allowed next. After OR, AND, INITIAL, NOT or
     * "(" an operand must follow, so expressions, NOT and "(" are on and AND, OR, ")" and validate
     * are off. After an expression or ")" the reverse holds, with ")" only while parentheses are
     * open. Undo is off only in INITIAL; NOT is off after NOT, so "!!" cannot be built. Unknown
     * states change nothing.
     */
    public void stateChange(int iState){
        // The list is repainted only when the rule reports hasTransition.
        if(oRule.hasTransition()) oJList1.repaint();
        switch(iState){
            case Rule.OR:
                enableExpression(true);
                enableOperators(false);
                if (oJButton4.isEnabled()) oJButton4.setEnabled(false);
                if (!oJButton8.isEnabled()) oJButton8.setEnabled(true);
                if (!oJButton9.isEnabled()) oJButton9.setEnabled(true);
                if (oJButton10.isEnabled()) oJButton10.setEnabled(false);
                if (!oJButton11.isEnabled()) oJButton11.setEnabled(true);
                break;
            case Rule.AND:
                enableExpression(true);
                enableOperators(false);
                if (oJButton4.isEnabled()) oJButton4.setEnabled(false);
                if (!oJButton8.isEnabled()) oJButton8.setEnabled(true);
                if (!oJButton9.isEnabled()) oJButton9.setEnabled(true);
                if (oJButton10.isEnabled()) oJButton10.setEnabled(false);
                if (!oJButton11.isEnabled()) oJButton11.setEnabled(true);
                break;
            case Rule.INITIAL://no action yet
                enableExpression(true);
                enableOperators(false);
                if(oJButton4.isEnabled()) oJButton4.setEnabled(false);
                if(!oJButton8.isEnabled()) oJButton8.setEnabled(true);
                if(!oJButton9.isEnabled()) oJButton9.setEnabled(true);
                if(oJButton10.isEnabled()) oJButton10.setEnabled(false);
                if(oJButton11.isEnabled()) oJButton11.setEnabled(false); 
                break;
            case Rule.NOT:
                enableExpression(true);
                enableOperators(false);
                if(oJButton4.isEnabled()) oJButton4.setEnabled(false);
                if(oJButton8.isEnabled()) oJButton8.setEnabled(false);
                if(!oJButton9.isEnabled()) oJButton9.setEnabled(true);
                if(oJButton10.isEnabled()) oJButton10.setEnabled(false);
                if(!oJButton11.isEnabled()) oJButton11.setEnabled(true);                
                break;
            case Rule.PARO://"("
                enableExpression(true);
                enableOperators(false);
                if(oJButton4.isEnabled()) oJButton4.setEnabled(false);
                if(!oJButton8.isEnabled()) oJButton8.setEnabled(true);
                if(!oJButton9.isEnabled()) oJButton9.setEnabled(true);
                if(oJButton10.isEnabled()) oJButton10.setEnabled(false);
                if(!oJButton11.isEnabled()) oJButton11.setEnabled(true);           
                break;
            case Rule.PARC://")"
                enableExpression(false);
                enableOperators(true);
                if(!oJButton4.isEnabled()) oJButton4.setEnabled(true);
                if(oJButton8.isEnabled()) oJButton8.setEnabled(false);
                if(oJButton9.isEnabled()) oJButton9.setEnabled(false);
                // getPar counts open parentheses, e.g. after "((a==1)" it is 1, so ")" stays
                // enabled.
                if(oRule.getPar()>0){
                    if(!oJButton10.isEnabled()) oJButton10.setEnabled(true);
                }else{
                    if(oJButton10.isEnabled()) oJButton10.setEnabled(false);
                }
                if(!oJButton11.isEnabled()) oJButton11.setEnabled(true);            
                break;
            case Rule.EXPRESSION:
                enableExpression(false);
                enableOperators(true);
                if(!oJButton4.isEnabled()) oJButton4.setEnabled(true);
                if(oJButton8.isEnabled()) oJButton8.setEnabled(false);
                if(oJButton9.isEnabled()) oJButton9.setEnabled(false);
                if(oRule.getPar()>0){//Quedan parentesis abiertos sin cerrar
                    if(!oJButton10.isEnabled()) oJButton10.setEnabled(true);
                }else{
                    if(oJButton10.isEnabled()) oJButton10.setEnabled(false);
                }
                if(!oJButton11.isEnabled()) oJButton11.setEnabled(true);            
                break;
        }
    }
    /**
     * Places the new ComplexPanel in the cell of oJPanelCont, using the same grid constraints, at
     * component index 0. The newest panel is therefore always component 0, and the panel it covers
     * (now index 1) is hidden. Components before oJPanelCont are ComplexPanels, newest first.
     */
    private void setConfigurationPanel(ComplexPanel oPanel){
        GridBagConstraints oConstraints =  ((GridBagLayout)oJPanel1.getLayout()).getConstraints(oJPanelCont);
        oPanel.setPreferredSize(new Dimension(510,210));
        oJPanel1.add(oPanel,oConstraints,0);
        oJPanel1.getComponent(1).setVisible(false);//close the last configuration panel
        oPanel.setVisible(true);//open the configuration panel added
    }
    private void removeLastConfigurationPanel(){
        // Only a ComplexPanel at index 0 is removed. The panel below it, an older ComplexPanel or
        // oJPanelCont, becomes component 0 again and is shown.
        Component oComplexPanel = oJPanel1.getComponent(0);
        if(oComplexPanel instanceof ComplexPanel){
            oJPanel1.remove(oComplexPanel);
            oJPanel1.getComponent(0).setVisible(true);//open the last configuration panel
        }        
    }
    /**
     * Removes every stacked ComplexPanel, newest first, and builds the parameter path as a stack.
     * A collection panel pushes its index, then "n", then its parameter name; any other panel
     * pushes only its name. The oldest panel's name therefore ends on top.
     */
    private Stack removeAllConfigurationPanel(){
        Stack oIndexes = new Stack();//index - "n" - ParameterName for map parameters, ParameterName otherwise
        // The loop runs over a copy of the component array, so removing panels inside it does not
        // skip any.
        Component[] oComponents = oJPanel1.getComponents();
        for( Component oComponent : oComponents){
            if(oComponent instanceof ComplexPanel){
                oJPanel1.remove(oComponent);
                ComplexPanel oComplexPanel = (ComplexPanel)oComponent;
                if(oComplexPanel.getParameter().getType()==Parameter.COLLECTION){
                    oIndexes.push(oComplexPanel.getIndex());
                    oIndexes.push("n");
                }
                oIndexes.push(oComplexPanel.getParameter().getName());
            }else{
                oComponent.setVisible(true);
                // The first component that is not a ComplexPanel is oJPanelCont, which is shown
                // again, and the walk ends there.
                break;//show again the base panel, below it there are no configuration panels
            }
        }
        return oIndexes;
        
    }
    /**
     * Switches the list, add and delete buttons together. Disabling always applies; enabling is
     * refused while iComplexPanel is not 0, e.g. with two panels open, closing one leaves the
     * count at 1 and the list locked.
     */
    private void enableRules(boolean bEnabled){
        if(oJList1.isEnabled()!=bEnabled){
            if(bEnabled&&iComplexPanel!=0) return;
            oJList1.setEnabled(bEnabled);
            oJButton2.setEnabled(bEnabled);
            oJButton3.setEnabled(bEnabled);
            if(!bEnabled){
                oJButton12.setEnabled(false);
                oJButton13.setEnabled(false);
            }else{
                // On enabling, the arrows are recomputed from the selection rather than simply
                // switched on.
                updateFlechas();//update oJButton12 and oJButton13
            }
        }        
    }
    /**
     * The counter is raised before enableRules runs, and the rule list stays locked until every
     * panel is closed or the expression is created.
     */
    public void openComplexPanel(ComplexPanel oPanel){
        iComplexPanel++;
        enableRules(false);
        setConfigurationPanel(oPanel);
    }
    /**
     * Precondition: at least one ComplexPanel must be open, since the first pop on an empty stack
     * throws EmptyStackException.
     */
    public void createComplexExpression(ComplexPanel oComplexPanel){
        //Create the parameter name
        Stack oIndexes = removeAllConfigurationPanel();
        // Example: a complex panel "A" is opened, then a collection panel "B" with index 2. The
        // stack pops as A, B, n, 2, and with sub-parameter "x" the name becomes "A.B.n.2.x".
        String sParameterName=new String(oIndexes.pop().toString());
        while(!oIndexes.empty()) sParameterName=sParameterName.concat("."+oIndexes.pop().toString());
        sParameterName=sParameterName.concat("."+oComplexPanel.getSubParameterName());
        //create the expression
        Expression oExpression=new Expression(sParameterName,oComplexPanel.getOperator(),oComplexPanel.getValue());
        oRule.addExpression(oExpression);
        //show the expression
        String sExpression=oExpression.getExpression();
        int iLastState=oRule.getLastAction();
        // Same spacing rule as the add-expression button: a leading space only after AND or OR.
        if(iLastState!=Rule.AND && iLastState!=Rule.OR){
            oJTextArea1.append(sExpression);
            oRule.addAction(Rule.EXPRESSION,sExpression);
        }else{
            oJTextArea1.append(" "+sExpression);
            oRule.addAction(Rule.EXPRESSION," "+sExpression);
        }
        stateChange(Rule.EXPRESSION); 
        // All panels were removed at once above, so the counter resets to 0 rather than counting
        // down, and the rule list can be re-enabled.
        iComplexPanel=0;
        enableRules(true);
    }
    /**
     * Closes only the newest panel. The rule list comes back only when this brings the count to 0.
     */
    public void closeLastComplexPanel(){
        iComplexPanel--;
        removeLastConfigurationPanel();
        enableRules(true);
    }
    /**
     * Index of the option shown in the option combo; -1 when the combo has no selection.
     */
    public int getSelectedOption(){
        return oJComboBox3.getSelectedIndex();
    }
    
    // Variables declaration                     
    private javax.swing.JButton oJButton1;
    private javax.swing.JButton oJButton10;
    private javax.swing.JButton oJButton11;
    private javax.swing.JButton oJButton12;
    private javax.swing.JButton oJButton13;
    private javax.swing.JButton oJButton2;
    private javax.swing.JButton oJButton3;
    private javax.swing.JButton oJButton4;
    private javax.swing.JButton oJButton5;
    private javax.swing.JButton oJButton6;
    private javax.swing.JButton oJButton7;
    private javax.swing.JButton oJButton8;
    private javax.swing.JButton oJButton9;
    /**
     * oJComboBox1 chooses the parameter of the next expression; oJComboBox3 holds the rule's
     * option.
     */
    private javax.swing.JComboBox oJComboBox1;
    private javax.swing.JComboBox oJComboBox3;
    private javax.swing.JLabel oJLabel1;
    private javax.swing.JLabel oJLabel2;
    private javax.swing.JLabel oJLabel3;
    private javax.swing.JLabel oJLabel4;
    /**
     * Its model is a DefaultListModel of rule names, which the handlers cast to and edit directly.
     */
    private javax.swing.JList oJList1;
    private javax.swing.JPanel oJPanel1;
    private javax.swing.JPanel oJPanel11;
    /**
     * oJPanel111 holds the value editor and oJPanel112 the operator widget, each a single child.
     */
    private javax.swing.JPanel oJPanel111;
    private javax.swing.JPanel oJPanel112;
    private javax.swing.JPanel oJPanel12;
    private javax.swing.JPanel oJPanel13;
    private javax.swing.JPanel oJPanel14;
    private javax.swing.JPanel oJPanel15;
    private javax.swing.JPanel oJPanel2;
    private javax.swing.JPanel oJPanel3;
    /**
     * Base builder panel. ComplexPanels are placed in its grid cell and hide it while open.
     */
    private javax.swing.JPanel oJPanelCont;
    private javax.swing.JScrollPane oJScrollPane1;
    private javax.swing.JScrollPane oJScrollPane2;
    /**
     * Mirrors the selected Rule's text; it is reset from Rule.getText() on selection and undo.
     */
    private javax.swing.JTextArea oJTextArea1;
    // End of variables declaration                   
}
