/*
 * Shows a modal Swing dialog for building the adaptation rules of one content-package element (an
 * organizations, organization or item element) and writes them back into that element's adaptation
 * child when it closes. The constructor turns the element's children into a shared list of
 * activities, loads existing rules through RuleManager and reads any stored adaptation parameters.
 * Each rule is built in two phases by the button handlers: first conditions, taken from
 * CriterionManager's criteria and joined by AND or OR, then, after DONE, actions that combine
 * activities with SELECT, AND, OR, XOR and NOT and end with SHOW. Condition steps, DONE, SELECT
 * and SHOW push a userAction record on the selected rule; BACK pops it to restore the rule text
 * and controls, and actComponents maps each record type to the buttons that follow it. close()
 * rebuilds the adaptationParameters and adaptationRules children from all rules and reports the
 * change to the ContentPackage.
 */
package uk.ac.velritor.editor.scormadaptive.rules;

import java.awt.EventQueue;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

import uk.ac.velritor.editor.EditorFrame;
import uk.ac.velritor.editor.contentpackaging.xml.ContentPackage;
import uk.ac.velritor.editor.scormadaptive.rules.jdom.criterion.ComplexCriterion;
import uk.ac.velritor.editor.scormadaptive.rules.jdom.criterion.Criterion;
import uk.ac.velritor.editor.scormadaptive.rules.jdom.criterion.CriterionManager;
import uk.ac.velritor.editor.scormadaptive.rules.jdom.rule.RuleCondition;
import uk.ac.velritor.editor.scormadaptive.rules.jdom.rule.RuleManager;
import uk.ac.velritor.editor.scormadaptive.rules.jdom.rule.adaptationCriterion;
import uk.ac.velritor.editor.scormadaptive.rules.syntax.Activity;
import uk.ac.velritor.editor.scormadaptive.rules.syntax.LogicalExpression;
import uk.ac.velritor.editor.scormadaptive.rules.syntax.Rule;
import uk.ac.velritor.editor.scormadaptive.rules.tools.SpecialDialog;
import uk.ac.velritor.editor.scormadaptive.rules.user.userAction;

/**
 * All editing state lives in fields shared by the handlers; they read the current rule through
 * oRM.getRule(oRM.iRuleSelected) and rely on ruleSelected, NewRule or DefaultRule having set that
 * index first.
 */
public class AdaptiveRules_EditorDialog extends JDialog {
    
    /**
     * Rules of the father element, built from it in the constructor. Its order matches
     * _ruleListBox row for row, which handlers rely on when they pass a list index to getRule or
     * removeRule.
     */
    private RuleManager oRM;
    /**
     * Package the father element belongs to; supplies the target namespace for title, item and
     * organization lookups and is told through changedElement when close() rewrites the element.
     */
    private ContentPackage cp;
    private Namespace namespace;
    
    /**
     * Source of the criteria offered in jCBParameter: their names, types, value lists, complex
     * sub-criteria and the vocabulary name written as the source of each condition.
     */
    private CriterionManager oCM;
    /**
     * Criterion last chosen in jCBParameter, refreshed by jCBParameterActionPerformed.
     */
    private Criterion oCriterion;
    /**
     * Parameters read from the stored adaptationParameters element; stays null when the adaptation
     * element was empty, had no such child or the child listed none.
     */
    private ArrayList<adaptationCriterion> adaptationCriteria;
    
    private static final int NONE    = 0; 
    private static final int EQUALS   = 1;
    private static final int ALL	  = 2;
    
    /**
     * Kinds of father element, kept in iFatherType and also used as the kind code given to each
     * Activity built from a child.
     */
    private static final int ORGANIZATIONS   = 0; 
    private static final int ORGANIZATION	 = 1;
    private static final int ITEM	         = 2;
    
    /**
     * Indent placed before the word show in the action part of the rule text.
     */
    public static final String sTAB = "       ";              //7 spaces
    
    private int iOperatorsType = -1;
    /**
     * Operators for criteria of type 0. jButtonCreate always looks the chosen operator up here by
     * index, which also suits the one-entry list below because both lists start with ==.
     */
    private static final String[] oOperatorsAll    = { "==","<=",">=","<",">"};
    private static final String[] oOperatorsEquals = { "==" };
    
    /**
     * Frame passed to the most recent constructor; being static it is shared by all instances, and
     * it is the parent of the New Rule name prompt and of the file prompt in paraProbar().
     */
    public static JFrame oFManager;  
    
    /**
     * True when the father's adaptation child had no child elements at opening; then no rules are
     * loaded, and close() leaves the element untouched if no rules remain.
     */
    protected boolean bEmpty; 
    /**
     * True while a rule named Default exists; it keeps the DefaultRule button disabled in every
     * handler that sets that button.
     */
    protected boolean bDefault = false;
    protected Element oFatherElement;
    /**
     * One of ORGANIZATIONS, ORGANIZATION or ITEM, chosen from the father element's name.
     */
    protected Integer iFatherType;
    /**
     * Shown after the arrow in the dialog title.
     */
    protected String sFatherTitle = "";
    
    /**
     * Set only at the end of a constructor run that found at least one child activity; callers
     * read it through getRightSetup to learn whether the dialog has anything to edit.
     */
    boolean rightSetup = false; 
    
    /**
     * Rule text lines assembled by the SHOW branch of jButtonSelectActionPerformed; the other
     * handlers use local arrays of the same name.
     */
    protected String[] ruleText;
    
    /**
     * Display strings of the activities offered as actions: the child activities first, then each
     * combined activity that SELECT, AND, OR, XOR or NOT appends. The same model is handed to
     * every new Rule.
     */
    protected DefaultListModel oModelAct;
    /**
     * Activity objects behind oModelAct; handlers turn action-list indices into activities through
     * this list, so the two must keep the same order.
     */
    protected ArrayList<Activity> oActivities;
    
    /**
     * False while conditions are being built; true once DONE is pressed or a Default rule is
     * edited, and then AND, OR and NOT combine activities instead of conditions.
     */
    protected boolean inAction = false;
    
    /**
     * ID and IDRef attributes of the stored adaptation element, read only when that element was
     * not empty.
     */
    protected String sAdaptationID = null;
    protected String sAdaptationIDRef = null;
    
    Rule r;
    
    /**
     * Action-list listener attached last; setActionSelectionListener swaps it so that only one
     * stays attached.
     */
    private ListSelectionListener oActionSelectionListener;
    
	//--------------------- Form Variables ----------------------
	private JScrollPane _actionRuleList;

	/**
	 * Action list showing oModelAct; in action mode several activities can be selected at once for
	 * SELECT, AND, OR and XOR.
	 */
	private JList _ruleActionList;
	/**
	 * Rule names in RuleManager order; a selection change runs ruleSelected and a double click
	 * runs the rename in mouse().
	 */
	private JList _ruleListBox;
	private JButton jButtonAND;
	private JButton jButtonBack;
	private JButton jButtonCreate;
	private JButton jButtonDefault;
	private JButton jButtonDeleteRule;
	private JButton jButtonDone;
	private JButton jButtonFinish;
	private JButton jButtonNOT;
	private JButton jButtonNewRule;
	private JButton jButtonOR;
	private JButton jButtonSelect;
	private JButton jButtonValidateRule;
	private JButton jButtonXOR;
	private JComboBox jCBComplex;
	private JComboBox jCBComplexValue;
	private JComboBox jCBOperator;
	private JComboBox jCBParameter;
	private JComboBox jCBValue;
	private JLabel jLabel1;
	private JLabel jLabelOperator;
	private JLabel jLabelPoint;
	private JLabel jLabelValue;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JPanel jPanel4;
	private JPanel jPanel5;
	private JScrollPane jScrollPane1;
	private JScrollPane jScrollPane2;
	/**
	 * How many activities a SELECT expression picks; its range is reset to 1..n-1 whenever n
	 * activities are selected or listed.
	 */
	private JSpinner jSpinnerSelect;
	/**
	 * Read-only view of the selected rule's text, one line per array entry, written by actTextBox;
	 * its current text is saved in userAction records so BACK can put it back.
	 */
	private JTextArea jTALogicalExpr;
	//-----------------------------------------------------------------

    //Constructor; creates the Rule Editor window
    public AdaptiveRules_EditorDialog( JFrame frame, Element father, ContentPackage contentPackage ) throws Exception{
           // Modal on the given frame, so a caller that shows the dialog is blocked until it is
           // disposed.
           super( frame, true );

           cp = contentPackage;
           namespace = cp.getTargetNamespace();

           // The father must carry an adaptation child in this fixed namespace; whether that child
           // has any child elements decides bEmpty.
           Element oAdaptElement = father.getChild("adaptation",Namespace.getNamespace("http://idtv.det.pelvefen.es"));
           List previusElements = oAdaptElement.getChildren();

           if(previusElements != null && previusElements.size()>0)
               bEmpty=false;
           else
               bEmpty = true;

	   	   oFManager = frame;
	   	   oFatherElement = father;
	   	   // RuleManager reads the rules from the father element using the package namespace; its
	   	   // rule count later fills _ruleListBox.
	   	   oCM = new CriterionManager ();
	   	   oRM = new RuleManager( oFatherElement, namespace );

	   	   // The components must exist before the lines below set sizes, models, titles and
	   	   // listeners on them.
	   	   initComponents();

           oModelAct = new DefaultListModel();
           // Replaces the size pack() chose in initComponents with three quarters of the editor
           // window, e.g. a 1200 by 800 editor gives a 900 by 600 dialog, then centres it on the
           // editor.
           setSize(EditorFrame.getInstance().getWidth()*3/4,EditorFrame.getInstance().getHeight()*3/4);   
           this.setLocationRelativeTo(EditorFrame.getInstance());        	   

		   List oListLE = null;

		   // The element's name picks the father kind, the title prefix and which children become
		   // activities: organization children for organizations, item children for an
		   // organization or an item.
		   if (oFatherElement.getName().equals("organizations")){
			   iFatherType = ORGANIZATIONS;
			   sFatherTitle = "Organizations";
			   oListLE = oFatherElement.getChildren("organization", namespace);
		   }else if (oFatherElement.getName().equals("organization")){
			   iFatherType = ORGANIZATION;
			   sFatherTitle = "Organization: " + oFatherElement.getChild("title", namespace).getText();
			   oListLE = oFatherElement.getChildren("item", namespace);
		   }else if (oFatherElement.getName().equals("item")){
			   iFatherType = ITEM;
			   sFatherTitle = "Activity: " + oFatherElement.getChild("title", namespace).getText();
			   oListLE = oFatherElement.getChildren("item", namespace);
		   }else{
			   System.out.println( "Elemento padre no válido: " + oFatherElement.toString() );
			   oListLE = null;
		   }

		   // Each child becomes one Activity and one row of oModelAct in document order, so
		   // action-list row i is child i until combined activities are appended after them.
		   Iterator oIt = oListLE.iterator();
		   int [] oIndices = new int[oListLE.size()];
		   int i = 0;
		   while(oIt.hasNext()){
				String sIdentifier;
		   		Element oEl = (Element)oIt.next();
		   		int iType;
		   		// Children of an organizations element are all typed ORGANIZATIONS; otherwise a
		   		// child holding items of its own is typed ORGANIZATION and a leaf is typed ITEM.
		   		if(iFatherType == ORGANIZATIONS){
		   			iType = ORGANIZATIONS;
		   		}
		   		else{
		   			if(oEl.getChildren("item", namespace).size() > 0){
		   				 iType = ORGANIZATION;
		   			}
		   			else{
		   				iType = ITEM;
		   			}
		   		}

		   		// A missing title leaves an empty title, but a missing identifier aborts the whole
		   		// constructor with an exception.
		   		String sTitle = "";
				if(oEl.getChild("title", namespace) != null){
					sTitle = oEl.getChild("title", namespace).getText();
				}
				if(oEl.getAttribute("identifier") == null)
	   			throw new Exception("Item: Attribute identifier is mandatory");

                sIdentifier = oEl.getAttribute("identifier").getValue();
	   		    Activity oAct = new Activity(sTitle,sIdentifier,iType);

	    	    if(oActivities == null)
	    		    oActivities = new ArrayList<Activity>();

	    	    oActivities.add(oAct);
	   	 		oModelAct.addElement(oAct.getToShow());
	   	 		oIndices[i]=i;
	   	 		i++;
	     	}

		   // With no child activities the dialog only warns: no listeners, rules or criteria are
		   // set up and rightSetup stays false.
		   if(oModelAct == null || oModelAct.size() == 0){
	     		JOptionPane.showMessageDialog(this,"There are not activities nor organizations in order to edit this element","",JOptionPane.WARNING_MESSAGE);
		   }
		   else{
	     		_ruleActionList.setModel(oModelAct);
	     		_ruleActionList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		   
	     		setResizable(false);
		   
	     		setTitle("Editing Adaptation Rules => " + sFatherTitle);
	     		_ruleListBox.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	     		// Selecting a rule restores its text and the controls for its last recorded step.
	     		_ruleListBox.addListSelectionListener( new ListSelectionListener(){
	     					@Override
					public void valueChanged( ListSelectionEvent oE ){
					   ruleSelected(oE);
					}
	     				}	   
	             );
	     		// Only double clicks are passed on, to mouse(), which renames the rule under the
	     		// pointer.
	     		_ruleListBox.addMouseListener( new MouseAdapter() {
	                      @Override
					public void mouseClicked( MouseEvent oEvent )
	                      {              
	                           if ( oEvent.getClickCount() > 1 )
	                                mouse( oEvent );
	                      }
	               }
	           );
		   
	     		//Load Rules
	     		DefaultListModel oModel = new DefaultListModel();
	     		// Starts in the idle state: the rule list and rule buttons are usable and every
	     		// editing control is off.
	     		disableAllComponents();
		   
	     		if(bEmpty)
	     			adaptationCriteria = null;
	     		else{
	     			Element oElAdap = oFatherElement.getChild("adaptation", 
	                        Namespace.getNamespace("http://idtv.det.pelvefen.es"));
			   
	     			if (oElAdap != null){
	     				// ID and IDRef are optional; an absent attribute leaves its field null.
	     				if(oElAdap.getAttribute("ID") != null){
	     					sAdaptationID = oElAdap.getAttribute("ID").getValue();
	     				}
	     				if(oElAdap.getAttribute("IDRef") != null){
	     					sAdaptationIDRef = oElAdap.getAttribute("IDRef").getValue();
	     				}

	     				// adaptationParameter children and their source and value children are
	     				// looked up with no namespace, unlike the adaptation element itself.
	     				Element oElAC = oElAdap.getChild("adaptationParameters");
	     				if (oElAC == null){
	     					adaptationCriteria = null;
	     				}else{
	     					List oListAC = oElAC.getChildren("adaptationParameter");
	     					oIt = oListAC.iterator();
   			   
							if (oListAC == null){
									throw new Exception("adaptationParameters: Child Elements <adaptationParameter> are mandatory");									   
							}
							while(oIt.hasNext()){
								Element oElAux = (Element)oIt.next();
								Element oElSource = oElAux.getChild("source");
								Element oElValue = oElAux.getChild("value");
	   			   
								// Each parameter needs both children; one missing aborts the
								// constructor.
								if(oElSource == null || oElValue == null) throw new Exception("adaptationParameter: Child Elements <source> and <value> are mandatory");
	   			   
								// The value text goes first and the source text second in the
								// adaptationCriterion constructor.
								adaptationCriterion oAC = new adaptationCriterion(oElValue.getText(),oElSource.getText());
	   			   
								if(adaptationCriteria == null)
									adaptationCriteria = new ArrayList<adaptationCriterion>();
	   			   
								adaptationCriteria.add(oAC);
							}
						}
					}
	        		// bDefault must be known before the first selection below, because
	        		// ruleSelected reads it to set the DefaultRule button.
	        		bDefault = false;
	               // Rows follow rule order, so row i names oRM.getRule(i).
	               for(i=0;i<oRM.sizeRules();i++){ 
	            	   oModel.addElement(oRM.getRule(i).getName());
	            	   if(oRM.getRule(i).getName().equals("Default"))   bDefault = true;
	            	   
	               }
	               if(bDefault)
	            	   jButtonDefault.setEnabled(false);

	               _ruleListBox.setModel(oModel);
	               // Selecting row 0 fires ruleSelected, which sets oRM.iRuleSelected to 0; this
	               // branch expects the stored element to yield at least one rule, since rule 0 is
	               // read next.
	               _ruleListBox.setSelectedIndex(0);
	               actTextBox(oRM.getRule(0).getRuleText());
	               jButtonDeleteRule.setEnabled(true);
	    		}

	     		// Criterion names fill jCBParameter; index -1 leaves it blank, so no criterion
	     		// controls appear until the user picks one.
	     		jCBParameter.setModel(new DefaultComboBoxModel(oCM.getCriterionNames()));
	     		jCBParameter.setSelectedIndex(-1);
	     		rightSetup = true;
	     	}	   
    }

    /**
     * True only when the constructor found activities and finished its setup.
     */
    public boolean getRightSetup()
    {
    	return rightSetup;
    }
    
    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jScrollPane1 = new javax.swing.JScrollPane();
        _ruleListBox = new javax.swing.JList();
        jButtonNewRule = new javax.swing.JButton();
        jButtonDeleteRule = new javax.swing.JButton();
        jButtonValidateRule = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabelValue = new javax.swing.JLabel();
        jCBParameter = new javax.swing.JComboBox();
        jCBValue = new javax.swing.JComboBox();
        jLabelOperator = new javax.swing.JLabel();
        jCBOperator = new javax.swing.JComboBox();
        jButtonCreate = new javax.swing.JButton();
        jLabelPoint = new javax.swing.JLabel();
        jCBComplex = new javax.swing.JComboBox();
        jCBComplexValue = new javax.swing.JComboBox();
        jPanel2 = new javax.swing.JPanel();
        jButtonAND = new javax.swing.JButton();
        jButtonOR = new javax.swing.JButton();
        jButtonNOT = new javax.swing.JButton();
        jButtonXOR = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTALogicalExpr = new javax.swing.JTextArea();
        jPanel4 = new javax.swing.JPanel();
        _actionRuleList = new javax.swing.JScrollPane();
        _ruleActionList = new javax.swing.JList();
        jButtonFinish = new javax.swing.JButton();
        jPanel5 = new javax.swing.JPanel();
        jButtonBack = new javax.swing.JButton();
        jButtonSelect = new javax.swing.JButton();
        jSpinnerSelect = new javax.swing.JSpinner();
        jButtonDone = new javax.swing.JButton();
        jButtonDefault = new javax.swing.JButton();

        // Closing the window runs close(), which handles invalid rules and writes the rules into
        // the XML before disposing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        _ruleListBox.setFont(new java.awt.Font("Tahoma", 1, 11));
        _ruleListBox.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        _ruleListBox.setToolTipText("List of existing rules");
        // This listener does nothing; rule selection is handled by the listener the constructor
        // adds.
        _ruleListBox.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                _ruleListBoxValueChanged(evt);
            }
        });

        jScrollPane1.setViewportView(_ruleListBox);

        jButtonNewRule.setText("NewRule");
        jButtonNewRule.setToolTipText("Create a new adaptation rule.");
        jButtonNewRule.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNewRuleActionPerformed(evt);
            }
        });

        jButtonDeleteRule.setText("DeleteRule");
        jButtonDeleteRule.setToolTipText("Delete selected rule");
        // Delete and Validate start disabled; they are enabled once a rule is selected or, for
        // Validate, once its SHOW step is done.
        jButtonDeleteRule.setEnabled(false);
        jButtonDeleteRule.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDeleteRuleActionPerformed(evt);
            }
        });

        jButtonValidateRule.setText("ValidateRule");
        jButtonValidateRule.setToolTipText("Validate the selected rule");
        jButtonValidateRule.setEnabled(false);
        jButtonValidateRule.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonValidateRuleActionPerformed(evt);
            }
        });

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Expression", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11)));
        jPanel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setText("Criterion");

        jLabelValue.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabelValue.setText("Value");

        jCBParameter.setToolTipText("Select the adaptation criterion");
        jCBParameter.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCBParameterActionPerformed(evt);
            }
        });

        jCBValue.setToolTipText("Selectd the adaptation criterion value");

        jLabelOperator.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabelOperator.setText("Operator");

        jCBOperator.setToolTipText("Select the operator to apply to selected adaptation criterion");
        jCBOperator.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCBOperatorActionPerformed(evt);
            }
        });

        jButtonCreate.setText("Create");
        jButtonCreate.setToolTipText("Adds the selected criterion to the rule conditions");
        jButtonCreate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCreateActionPerformed(evt);
            }
        });

        jLabelPoint.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabelPoint.setText(".");

        jCBComplex.setToolTipText("Select the adaptation criterion");
        jCBComplex.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCBComplexActionPerformed(evt);
            }
        });

        jCBComplexValue.setToolTipText("Select the complex adaptation criterion value");
        jCBComplexValue.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCBComplexValueActionPerformed(evt);
            }
        });

        // Expression panel: Criterion and Value labels with their combos, the dot label and the
        // two complex combos, then the Operator label, its combo and the Create button.
        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jLabel1)
                    .add(jLabelValue))
                .add(18, 18, 18)
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                    .add(jCBValue, 0, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jCBParameter, 0, 154, Short.MAX_VALUE))
                .add(4, 4, 4)
                .add(jLabelPoint)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(jCBComplex, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 154, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 52, Short.MAX_VALUE)
                        .add(jLabelOperator)
                        .add(15, 15, 15))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(jCBComplexValue, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 154, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)))
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                    .add(jButtonCreate, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jCBOperator, 0, 91, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                        .add(jLabel1)
                        .add(jCBParameter, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(jLabelPoint)
                        .add(jCBComplex, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                        .add(jCBOperator, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(jLabelOperator)))
                .add(14, 14, 14)
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabelValue)
                    .add(jCBValue, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jButtonCreate)
                    .add(jCBComplexValue, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(30, 30, 30))
        );

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Logical operators", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11)));
        jButtonAND.setText("AND");
        jButtonAND.setEnabled(false);
        jButtonAND.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonANDActionPerformed(evt);
            }
        });

        jButtonOR.setText("OR");
        jButtonOR.setEnabled(false);
        jButtonOR.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonORActionPerformed(evt);
            }
        });

        jButtonNOT.setText("NOT");
        jButtonNOT.setEnabled(false);
        jButtonNOT.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNOTActionPerformed(evt);
            }
        });

        jButtonXOR.setText("XOR");
        jButtonXOR.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonXORActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jPanel2Layout = new org.jdesktop.layout.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jButtonAND)
                .add(17, 17, 17)
                .add(jButtonOR)
                .add(15, 15, 15)
                .add(jButtonNOT)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 18, Short.MAX_VALUE)
                .add(jButtonXOR)
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jButtonXOR)
                    .add(jButtonNOT)
                    .add(jButtonOR)
                    .add(jButtonAND))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Logical expresion", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11)));
        jTALogicalExpr.setColumns(20);
        jTALogicalExpr.setEditable(false);
        jTALogicalExpr.setFont(new java.awt.Font("Tahoma", 1, 11));
        jTALogicalExpr.setRows(5);
        jScrollPane2.setViewportView(jTALogicalExpr);

        org.jdesktop.layout.GroupLayout jPanel3Layout = new org.jdesktop.layout.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 595, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .add(jScrollPane2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 101, Short.MAX_VALUE)
                .addContainerGap())
        );

        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Action", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11)));
        _actionRuleList.setViewportView(_ruleActionList);

        org.jdesktop.layout.GroupLayout jPanel4Layout = new org.jdesktop.layout.GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .add(_actionRuleList, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 595, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel4Layout.createSequentialGroup()
                .add(_actionRuleList, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addContainerGap())
        );

        jButtonFinish.setText("Finish");
        jButtonFinish.setToolTipText("Save changes and return");
        jButtonFinish.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonFinishActionPerformed(evt);
            }
        });

        jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Others", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11)));
        jButtonBack.setText("BACK");
        jButtonBack.setEnabled(false);
        jButtonBack.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBackActionPerformed(evt);
            }
        });

        jButtonSelect.setText("SELECT");
        jButtonSelect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSelectActionPerformed(evt);
            }
        });

        jButtonDone.setText("DONE");
        jButtonDone.setToolTipText("End the ruleConditions and form the ruleActions");
        jButtonDone.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDoneActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jPanel5Layout = new org.jdesktop.layout.GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .add(jButtonDone, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 69, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(17, 17, 17)
                .add(jButtonSelect)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jSpinnerSelect, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 33, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 18, Short.MAX_VALUE)
                .add(jButtonBack, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 74, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel5Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jButtonDone)
                    .add(jButtonSelect, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 23, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jSpinnerSelect, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)
                    .add(jButtonBack))
                .addContainerGap())
        );

        jButtonDefault.setText("DefaultRule");
        jButtonDefault.setToolTipText("Create the default adaptation rule");
        jButtonDefault.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDefaultActionPerformed(evt);
            }
        });

        // Content pane: the rule list and the rule buttons down the left; on the right the
        // Expression panel, then Logical operators beside Others, then the Action list, with the
        // Logical expression panel at the bottom beside Finish.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jButtonValidateRule, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jButtonDeleteRule, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE)
                    .add(jButtonNewRule, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE)
                    .add(jButtonDefault, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE)
                    .add(jButtonFinish, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE)
                    .add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE))
                .add(16, 16, 16)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(jPanel4, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, jPanel3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(jPanel2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 17, Short.MAX_VALUE)
                        .add(jPanel5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 275, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(19, 19, 19)
                        .add(jButtonDefault)
                        .add(15, 15, 15)
                        .add(jButtonNewRule)
                        .add(15, 15, 15)
                        .add(jButtonDeleteRule)
                        .add(16, 16, 16)
                        .add(jButtonValidateRule))
                    .add(layout.createSequentialGroup()
                        .add(jPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 113, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jPanel5, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(jPanel2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jPanel4, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(6, 6, 6)))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(2, jButtonFinish)
                    .add(layout.createSequentialGroup()
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jPanel3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // pack() sizes the dialog to these layouts; the constructor replaces that size afterwards.
        pack();
    }
        
	/**
	 * Runs when a sub-criterion of a complex criterion is chosen: type 0 offers every operator,
	 * types 4 and 6 only ==, and both fill jCBComplexValue with the sub-criterion's values and
	 * enable Create; other types change nothing.
	 */
	private void jCBComplexActionPerformed(ActionEvent evt) {
		try{
			// Index -1 comes from the reset in jCBParameterActionPerformed and needs no controls.
			int iIndex = jCBComplex.getSelectedIndex();
			if (iIndex == -1) return;
			
			// The complex criterion is found by the name of the criterion selected in
			// jCBParameter, and the sub-criterion by this combo's index.
			ComplexCriterion oComplex = oCM.getComplex(oCM.getCriterion(jCBParameter.getSelectedIndex()).getName());
			Criterion oCriterion = oComplex.getCriterion(iIndex);
			
			if(oComplex==null) return;
			
			switch ( oCriterion.getType() ){
		    	case 0:
		    		jCBOperator.setModel(new DefaultComboBoxModel( oOperatorsAll ));
		            jCBOperator.setVisible(true);
		            jLabelOperator.setVisible(true);
		            jCBComplexValue.setModel( new DefaultComboBoxModel( oCriterion.getValues() ) );
		            jCBComplexValue.setVisible(true);
		            jButtonCreate.setEnabled(true);
		        	break;
	            case 4:
	            case 6:
	            	jCBOperator.setModel(new DefaultComboBoxModel( oOperatorsEquals ));
		            jCBOperator.setVisible(true);
		            jLabelOperator.setVisible(true);
		            jCBComplexValue.setModel( new DefaultComboBoxModel( oCriterion.getValues() ) );
		            jCBComplexValue.setVisible(true);
		            jButtonCreate.setEnabled(true);
	            	break;		            	
			}					
		}
		catch(Exception ex){
			ex.printStackTrace();
			Toolkit.getDefaultToolkit().beep();
			// Any exception prints its trace, beeps and ends the whole program with status -1.
			System.exit(-1);
		}	
		
	}

	/**
	 * Adds the chosen criterion to the selected rule: records a userAction with the current text
	 * and combo indices so BACK can undo it, adds adaptation criteria and rule conditions, closes
	 * the open text line and updates the controls through actComponents.
	 */
	private void jButtonCreateActionPerformed(ActionEvent evt) {
		try{
		   	
			String sOperator = null;
		   	
			// Works for both operator lists, since index 0 of each is ==; e.g. index 2 in the full
			// list gives >=.
			sOperator = oOperatorsAll[jCBOperator.getSelectedIndex()];	   	
			// Vocabulary name written as the source of every criterion this method adds.
			String sSource = oCM.getVocabularyName();   					   			

			Rule oRuleSelected = oRM.getRule(oRM.iRuleSelected);
			// The count is raised before the text is built, so iCriteriaUsed-1 below indexes the
			// line opened by if ( or by the last AND or OR.
			oRuleSelected.iCriteriaUsed++; //incremento el número de criterios usados en la regla seleccionada

			// jCBComplex is visible only after a type 5 criterion was chosen, so its visibility
			// marks a complex condition.
			if(jCBComplex.isVisible()){
				String sCriterion, sValue, sComplex, sComplexValue;

		            // Value of the complex criterion itself, taken from the list
		            // jCBParameterActionPerformed loaded into jCBValue.
		            sValue = oCM.getComplex
		                                         (oCM.getCriterion(
		                                                                       jCBParameter.getSelectedIndex()).getName()).getValues()[jCBValue.getSelectedIndex()];
		            
		            // Type 11 records all five combo indices so BACK can reselect them.
		            userAction ouA = new userAction(oRuleSelected, jTALogicalExpr.getText(), 11);
		            ouA.actualizeIndices(jCBParameter.getSelectedIndex(), jCBOperator.getSelectedIndex(),
		            		jCBValue.getSelectedIndex(), jCBComplex.getSelectedIndex(), jCBComplexValue.getSelectedIndex() );
		            oRuleSelected.pushUserAction(ouA);

                    sCriterion = oCM.getCriterion( jCBParameter.getSelectedIndex() ).getName();

                    ComplexCriterion oComplex = oCM.getComplex( sCriterion );			
                    sComplex = oComplex.getCriterion(jCBComplex.getSelectedIndex()).getName();

                    sCriterion = oComplex.getName();

                    // A complex condition adds two criteria and two conditions but raises
                    // iCriteriaUsed once: first prefix.name == the chosen value, then
                    // prefix.sub-criterion with the chosen operator and value. BACK's case 11
                    // removes both pairs.
                    adaptationCriterion oaC = new adaptationCriterion(oComplex.getPrefixComplex() + "."+ sCriterion, sSource);
		            oRuleSelected.addAdaptationCriterion(oaC);

                    RuleCondition orC = new RuleCondition(oaC,"==", sValue, "noOp");
                    oRuleSelected.addRuleCondition(orC);
                    		            
                    Criterion oCriterion = oComplex.getCriterion(jCBComplex.getSelectedIndex());
		            sComplexValue = oCriterion.getValues()[jCBComplexValue.getSelectedIndex()];
		            
		            oaC = new adaptationCriterion(oComplex.getPrefixComplex() + "."+ sComplex, sSource);
		            oRuleSelected.addAdaptationCriterion(oaC);
		            
			        orC = new RuleCondition(oaC,sOperator, sComplexValue, "noOp");
			        oRuleSelected.addRuleCondition(orC);

                    // Closes the open line; e.g. value A, sub-criterion score, operator >= and
                    // value 3 turn if ( into if (A.score >= 3).
                    int iIndex = oRuleSelected.iCriteriaUsed-1;
                    String[] ruleText = oRuleSelected.getRuleText();
                    ruleText[iIndex] = ruleText[iIndex] + sValue + "." + sComplex + " " + sOperator + " " + sComplexValue + ")";

		            actTextBox(ruleText);
		            oRuleSelected.changeRuleText(ruleText);
			        actComponents(ouA.getType());
			        
				}else{

					// Simple criterion: one adaptation criterion and one condition with the chosen
					// operator.
					String sCriterion = oCM.getCriterion( jCBParameter.getSelectedIndex() ).getName();
		            String sValue;
		            sValue = oCM.getCriterion(jCBParameter.getSelectedIndex()).getValues()[jCBValue.getSelectedIndex()];				
		            
                    userAction ouA = new userAction(oRuleSelected, jTALogicalExpr.getText(), 0);
                    ouA.actualizeIndices(jCBParameter.getSelectedIndex(), jCBOperator.getSelectedIndex(), jCBValue.getSelectedIndex());
                    oRuleSelected.pushUserAction(ouA);

                    adaptationCriterion oaC = new adaptationCriterion(sCriterion, sSource);
		            oRuleSelected.addAdaptationCriterion(oaC);

			        RuleCondition orC = new RuleCondition(oaC,sOperator, sValue, "noOp");
			        oRuleSelected.addRuleCondition(orC);

                    // E.g. criterion age, operator == and value 3 turn the first line if ( into if
                    // (age == 3); after AND the indented line and ( becomes and (age == 3) in the
                    // same way.
                    int iIndex = oRuleSelected.iCriteriaUsed-1;
                    String[] ruleText = oRuleSelected.getRuleText();
                    ruleText[iIndex] = ruleText[iIndex] + sCriterion + " " + sOperator + " " + sValue + ")";

		            actTextBox(ruleText);
		            oRuleSelected.changeRuleText(ruleText);
			        actComponents(ouA.getType());
				}					
			
		}
		catch(Exception ex){
			ex.printStackTrace();
			Toolkit.getDefaultToolkit().beep();
			System.exit(-1);
		}
	   	
	}

	private void jCBComplexValueActionPerformed(ActionEvent evt) {
	}

	/**
	 * Closing from the title bar runs the same save as Finish.
	 */
	private void formWindowClosing(WindowEvent evt) {
		close();
	}
	
	private void formWindowClosed(WindowEvent evt) {
	}
	
	/**
	 * Only reads the operator text for the new index; jButtonCreateActionPerformed reads the
	 * operator again when the condition is made.
	 */
	private void jCBOperatorActionPerformed(ActionEvent evt) {
		String sOp = oOperatorsAll[jCBOperator.getSelectedIndex()];
									
	}

	/**
	 * Sets the Expression controls for the criterion chosen in jCBParameter: type 0 shows all
	 * operators and its values, types 4 and 6 only ==, and type 5 shows the complex sub-criteria
	 * and its own values but hides the operator and keeps Create off until a sub-criterion is
	 * picked. Other types leave the controls as they were.
	 */
	private void jCBParameterActionPerformed(ActionEvent evt) {

	   	// -1 is set by resets in disableAllComponents and actComponents, which fire this listener
	   	// too.
	   	if (jCBParameter.getSelectedIndex() == -1)
	   		return;	   	

	   	oCriterion = oCM.getCriterion( jCBParameter.getSelectedIndex() );
	   	
        switch ( oCriterion.getType() ){
           case 0:
                jCBOperator.setModel( new DefaultComboBoxModel( oOperatorsAll ) );
	            jCBOperator.setVisible(true);
	            jLabelOperator.setVisible(true);
	            jCBValue.setModel( new DefaultComboBoxModel( oCriterion.getValues() ) );
	            jCBValue.setVisible(true);
	            jLabelValue.setVisible(true);
	            jButtonCreate.setEnabled(true);
	            jLabelPoint.setVisible(false);
	            jCBComplex.setVisible(false);
	            break;
           case 4:
           case 6:
                jCBOperator.setModel(new DefaultComboBoxModel( oOperatorsEquals ));
	            jCBOperator.setVisible(true);
	            jLabelOperator.setVisible(true);
	            jCBValue.setModel( new DefaultComboBoxModel( oCriterion.getValues() ) );
	            jCBValue.setVisible(true);
	            jLabelValue.setVisible(true);
	            jButtonCreate.setEnabled(true);
	            jLabelPoint.setVisible(false);
	            jCBComplex.setVisible(false);
	            jCBComplexValue.setVisible(false);
	        	break;
           case 5: // complex criterion
               	ComplexCriterion oCC = oCM.getComplex(oCriterion.getName());
               	jCBComplex.setModel(new DefaultComboBoxModel(oCC.getModelComplex()));
               	jCBComplex.setVisible(true);
               	// No sub-criterion starts selected; choosing one runs jCBComplexActionPerformed,
               	// which enables Create.
               	jCBComplex.setSelectedIndex(-1);
               	jLabelPoint.setVisible(true);
               	jCBValue.setModel( new DefaultComboBoxModel( oCC.getValues() ) );
	            jCBValue.setVisible(true);
               	jLabelValue.setVisible(true);
               	jCBOperator.setVisible(false);
               	jLabelOperator.setVisible(false);
               	jCBComplexValue.setVisible(false);
               	jButtonCreate.setEnabled(false);
	        	break;	               
		}
	}

	/**
	 * Finish and closing the window both go through close().
	 */
	private void jButtonFinishActionPerformed(ActionEvent evt) {	
	   	close();
	}

	/**
	 * Undoes the selected rule's latest recorded step: pops its userAction, restores the saved
	 * text and sets the controls back to how they stood before that step. Condition types also
	 * remove what Create added, and action types remove the appended combined activity.
	 */
	private void jButtonBackActionPerformed(ActionEvent evt) {
		   
		int [] oIndices;   

		Rule oRuleSelected = oRM.getRule(oRM.iRuleSelected);
		userAction oLastUserAction = oRuleSelected.popUserAction();
		
		//el texto debe cambiar
		if(oLastUserAction.getText() != null){
			// The saved text is the text area content from before the step, so it replaces the
			// rule text.
			oRuleSelected.changeRuleText(oLastUserAction.getText());			
			jTALogicalExpr.setText(oLastUserAction.getText());
		}
		
		switch (oLastUserAction.getType()){			
			case 0: // new rule condition
				// jCBParameter is reselected first because its listener reloads the operator and
				// value models that the next two indices refer to.
				oIndices = oLastUserAction.getIndices();
				jCBParameter.setSelectedIndex(oIndices[0]);				
				jCBOperator.setSelectedIndex(oIndices[1]);
				jCBValue.setSelectedIndex(oIndices[2]);
				
				jCBParameter.setEnabled(true);			
				jCBOperator.setVisible(true);				
				jCBValue.setVisible(true);	
				jLabelOperator.setVisible(true);
				jLabelValue.setVisible(true);				
				jButtonCreate.setEnabled(true);				
				jButtonNOT.setEnabled(false);
				
				// BACK stays usable while older records remain on the rule.
				if(oRuleSelected.getUserActionsSize() == 0)
					jButtonBack.setEnabled(false);
				else
					jButtonBack.setEnabled(true);
				
				jButtonDone.setEnabled(false);
				jButtonAND.setEnabled(false);
				jButtonOR.setEnabled(false);
				
				// Reverses one simple Create: one condition, one criterion and one count.
				oRuleSelected.removeLastRuleCondition();
				oRuleSelected.removeLastCriterionUsed();				
				oRuleSelected.iCriteriaUsed--;

				break;
			case 1: // and
			case 2: // or
				// Undoing AND or OR returns to the state right after a condition: criterion choice
				// and Create are off, while NOT, BACK, DONE and the allowed combination are on.
				jCBParameter.setEnabled(false);			
				jCBOperator.setVisible(false);				
				jCBValue.setVisible(false);	
				jCBComplex.setVisible(false);
				jCBComplexValue.setVisible(false);
				jLabelOperator.setVisible(false);
				jLabelValue.setVisible(false);
				jLabelPoint.setVisible(false);
				jButtonCreate.setEnabled(false);				
				jButtonNOT.setEnabled(true);
				jButtonBack.setEnabled(true);				
				jButtonDone.setEnabled(true);				
				
				// With one criterion used, the undone AND or OR was the first, so the combination
				// is reset to all; when getCombination then matches neither and nor or, both
				// buttons come back.
				if(oRuleSelected.getCriteriaUsed().size() == 1){
					oRuleSelected.setCombination("");
					oRuleSelected.setCombination("all");
					}
			
				if(oRuleSelected.getCombination().equals("and")){
					jButtonAND.setEnabled(true);
					jButtonOR.setEnabled(false);
				}
				else if((oRuleSelected.getCombination().equals("or"))){
					jButtonOR.setEnabled(true);
					jButtonAND.setEnabled(false);
					}
					else{
						jButtonAND.setEnabled(true);
						jButtonOR.setEnabled(true);
					}
				
				break;
			case 3: // not
				jButtonNOT.setEnabled(true);
				break;
			case 4: // done
				// Undoing DONE leaves action mode and offers the condition buttons again; NOT
				// stays off if the last condition is already negated.
				inAction = false;
				jButtonSelect.setEnabled(false);
				jSpinnerSelect.setEnabled(false);
				if(oRuleSelected.getRuleConditions().getOperatorLast().equals("not"))
					jButtonNOT.setEnabled(false);				
				else
					jButtonNOT.setEnabled(true);


		        jButtonDone.setEnabled(true);				

		        if(oRuleSelected.getCombination().equals("and")){
					jButtonAND.setEnabled(true);
					jButtonOR.setEnabled(false);
				}
				else if((oRuleSelected.getCombination().equals("or"))){
					jButtonOR.setEnabled(true);
					jButtonAND.setEnabled(false);
					}
					else{
						jButtonAND.setEnabled(true);
						jButtonOR.setEnabled(true);
					}
				_ruleActionList.setEnabled(false);
				jButtonXOR.setEnabled(false);
				break;
			case 5: // new rule action
				jButtonAND.setEnabled(true);				
				jButtonBack.setEnabled(false);
				jButtonNOT.setEnabled(false);				
				jButtonOR.setEnabled(false);
				jButtonSelect.setText("SELECT");
				jButtonSelect.setEnabled(true);
				jButtonXOR.setEnabled(true);
				jSpinnerSelect.setEnabled(true);
				
				// Removes the combined activity SELECT appended, from both the list model and
				// oActivities.
				oModelAct.removeElementAt(oModelAct.size()-1);
				oActivities.remove(oActivities.size()-1);
				
				break;
			case 6: // finish selection
				// Undoing SHOW returns to choosing the shown activity: SHOW is offered again, the
				// action list is usable and Validate goes off.
				jButtonAND.setEnabled(false);
				if(oRuleSelected.getUserActionsSize() == 0)
					jButtonBack.setEnabled(false);
				else
					jButtonBack.setEnabled(true);
				
				jButtonNOT.setEnabled(true);				
				jButtonOR.setEnabled(false);
				
				jButtonSelect.setText(" SHOW ");
				jButtonSelect.setEnabled(true);
				jButtonXOR.setEnabled(false);
				jSpinnerSelect.setEnabled(false);
				
				jButtonValidateRule.setEnabled(false);
				_ruleActionList.setEnabled(true);
				break;
			case 7: // and action
			case 8: // or action
			case 9: // xor
				jButtonAND.setEnabled(true);				
				jButtonBack.setEnabled(false);
				jButtonNOT.setEnabled(false);				
				jButtonOR.setEnabled(true);
				jButtonSelect.setText("SELECT");
				jButtonSelect.setEnabled(true);
				jButtonXOR.setEnabled(true);
				jSpinnerSelect.setEnabled(true);
				
				// Removes the appended combined activity from the list model.
				oModelAct.removeElementAt(oModelAct.size()-1);	
				break;
			case 10: // not action
				jButtonAND.setEnabled(false);				
				jButtonBack.setEnabled(false);
				jButtonNOT.setEnabled(true);				
				jButtonOR.setEnabled(false);
				jButtonSelect.setText(" SHOW ");
				jButtonSelect.setEnabled(true);
				jButtonXOR.setEnabled(false);
				jSpinnerSelect.setEnabled(false);
				
				oModelAct.removeElementAt(oModelAct.size()-1);	
				break;
			case 11: // new complex rule condition
				// Same as case 0, with the two complex combos reselected as well.
				oIndices = oLastUserAction.getIndices();
				jCBParameter.setSelectedIndex(oIndices[0]);				
				jCBOperator.setSelectedIndex(oIndices[1]);
				jCBValue.setSelectedIndex(oIndices[2]);
				jCBComplex.setSelectedIndex(oIndices[3]);
				jCBComplexValue.setSelectedIndex(oIndices[4]);
				
				jCBParameter.setEnabled(true);			
				jCBOperator.setVisible(true);				
				jCBValue.setVisible(true);
				jCBComplex.setVisible(true);
				jCBComplexValue.setVisible(true);
				jLabelOperator.setVisible(true);
				jLabelValue.setVisible(true);
				jLabelPoint.setVisible(true);
				jButtonCreate.setEnabled(true);				
				jButtonNOT.setEnabled(false);
				
				if(oRuleSelected.getUserActionsSize() == 0)
					jButtonBack.setEnabled(false);
				else
					jButtonBack.setEnabled(true);
				
				jButtonDone.setEnabled(false);
				jButtonAND.setEnabled(false);
				jButtonOR.setEnabled(false);
				
				// A complex Create added two conditions and two criteria but one count, so two of
				// each are removed and the count drops by one.
				oRuleSelected.removeLastRuleCondition();
				oRuleSelected.removeLastRuleCondition();
				oRuleSelected.removeLastCriterionUsed();				
				oRuleSelected.removeLastCriterionUsed();				
				oRuleSelected.iCriteriaUsed--;

				break;
	   }
	}
		
	/**
	 * SELECT combines the selected activities into one select expression appended as a new
	 * activity; SHOW makes the one selected activity the rule's action and adds a show line to the
	 * rule text. The button text, set by actionSelected, actComponents and BACK, decides which
	 * branch runs.
	 */
	private void jButtonSelectActionPerformed(ActionEvent evt) {
		int[] oIndices;
		
		Rule oRuleSelected = oRM.getRule(oRM.iRuleSelected);
		
		if(jButtonSelect.getText() == "SELECT"){
			ArrayList oActSelected = null;
			// Indices in _ruleActionList map to oActivities because both are filled in the same
			// order.
			oIndices = _ruleActionList.getSelectedIndices();
			
			if (oActSelected == null)
				oActSelected = new ArrayList<Activity>();
			
			// Se guardan los objetos Activity seleccionados en oActSelected
			for(int i=0; i< oIndices.length; i++){
				Activity oAct = oActivities.get(oIndices[i]);
				oActSelected.add(oAct);
			}
			// Carries the spinner count and the number selected; e.g. four activities selected
			// with the spinner at 2 make a select of 2 out of 4.
			LogicalExpression oLE = new LogicalExpression("select", ((Integer)jSpinnerSelect.getValue()).intValue(), oIndices.length,"noOp", oActSelected);
			
			// The new activity goes to the rule, the shared list model and oActivities, so it can
			// be combined again or shown.
			Activity oActNew = new Activity(oLE.getNameToShow());
			oActNew.addLE(oLE);
			oModelAct.addElement(oActNew.getToShow());
			oRuleSelected.addActivity(oActNew);
			if(oActivities == null)
				   oActivities = new ArrayList<Activity>();			
			
			oActivities.add(oActNew);

			// Selecting the new last row fires actionSelected with one index, which turns the
			// button into SHOW.
			_ruleActionList.setModel(oModelAct);
			_ruleActionList.setSelectedIndex(oModelAct.size()-1);
			userAction ouA = new userAction(oRuleSelected, jTALogicalExpr.getText(), 5);
			oRuleSelected.pushUserAction(ouA);
			actComponents(5);
	   	}
		else{//SHOW activity
			// SHOW uses the single selected activity; its index is stored on the rule through
			// setSelectedAct.
			int iIndex = _ruleActionList.getSelectedIndex();
			
			//Guardamos en la RULE
			oRuleSelected.setSelectedAct(iIndex);
			
			// Type 6 stores the chosen index together with the text from before the show line.
			userAction ouA = new userAction(oRuleSelected, jTALogicalExpr.getText(), 6);
			ouA.actualizeIndices(iIndex);
			oRuleSelected.pushUserAction(ouA);
			
			Activity oActAux = oActivities.get(iIndex);
			int i,iAnt,iSum,iLines = 0;

            // An activity of type 3 reserves getActImplicadas new lines, any other one line, for
            // the split below.
            if(oActAux.getType() == 3)
               iLines = oActivities.get(iIndex).getActImplicadas();
            else
               iLines = 1;
            
            // The old lines are copied into a longer array; the new slots start as null.
            ruleText = new String[oRuleSelected.getRuleText().length+iLines];
            
            for(int a=0; a<oRuleSelected.getRuleText().length; a++)
            	ruleText[a] = oRuleSelected.getRuleTextLine(a);
            
            // iLines now points at the first new slot, which starts as the indented word show and
            // takes the first piece of text.
            iLines = oRuleSelected.getRuleText().length;
    		ruleText[iLines] = sTAB + "show";
    		
    		
			// The shown text is wrapped in ( and ); and cut after each ) followed by a space; each
			// piece goes on its own line, later ones indented 14 spaces. E.g. A gives (A); on the
			// show line, while p) q gives (p) on the show line and q); on the next.
			char[] cList = ("(" + oActAux.getToShow() + ");").toCharArray();
			i=0; iAnt=0; iSum = 0;
			    			    
    		while(i<cList.length-1){
    			    			
    			if(cList[i]==')'&&cList[i+1]==' '){ //si hay parentesis
    				if(ruleText[iLines + iSum]==null){
    					ruleText[iLines + iSum] = "              ";	//Coloco los TABS
    				}
    				for(int ii = iAnt; ii<=i+1; ii++)
				    	ruleText[iLines + iSum] = ruleText[iLines + iSum]+cList[ii];
    				
    				iAnt=i+2;
    				iSum++;
    			}
    			else{
    				if(cList[i+1]==';'&&i+1==cList.length-1){ //Ultima parte de ActAux
    					if(ruleText[iLines + iSum]==null){
	    					ruleText[iLines + iSum] = "              ";	//Coloco los TABS
	    				}
	    				for(int ii = iAnt; ii<=i+1; ii++)
					    	ruleText[iLines + iSum] = ruleText[iLines + iSum]+cList[ii];
	    				
	    			}
    			}
			    			
    			i++;
			}
    		// The rule keeps the new lines and the text area shows them; actComponents(6) then
    		// disables SHOW and enables Validate.
    		oRuleSelected.changeRuleText(ruleText);
    		actTextBox(ruleText);
    		actComponents(ouA.getType());
		}
	}

	/**
	 * Ends the condition phase: records type 4, closes the text with then, switches to action mode
	 * and selects every activity so SELECT, AND, OR or XOR can start from all of them.
	 */
	private void jButtonDoneActionPerformed(ActionEvent evt) {
		inAction = true;
		
		Rule oRuleSelected = oRM.getRule(oRM.iRuleSelected);		
		userAction ouA = new userAction(oRuleSelected, jTALogicalExpr.getText(), 4);
		oRuleSelected.pushUserAction(ouA);
		
		// One extra line for then.
		String[] ruleText = new String[oRuleSelected.getRuleText().length+1]; 
		
		for(int i=0; i<oRuleSelected.getRuleText().length;i++)
			ruleText[i] = oRuleSelected.getRuleTextLine(i);
		
		// With more than one line, the last condition line gets one more ) to close the extra (
		// that the first AND or OR put after if; e.g. if ((age == 3) followed by and (x < 5) ends
		// as and (x < 5)). A lone if (age == 3) is left as it is.
		int iIndex = oRuleSelected.getRuleText().length-1;
		if(iIndex>0)	ruleText[iIndex] = ruleText[iIndex] + ")";
	
		ruleText[iIndex+1]= new String("then");
		oRuleSelected.changeRuleText(ruleText);
		actTextBox(ruleText);
	   	 		
	   	// All rows are selected before the listener below is attached, so actionSelected does not
	   	// react to this selection; actComponents(4) sets the controls instead.
	   	int[] oIndices = new int[oModelAct.size()];
	   	
	   	for(int i=0;i<oModelAct.size();i++)
	   		oIndices[i]=i;

	   	_ruleActionList.setEnabled(true);
	 	_ruleActionList.setSelectedIndices(oIndices);
	 	
	 	// Replaces any earlier action listener so actionSelected runs once per change.
	 	setActionSelectionListener( new ListSelectionListener(){
	 					@Override
				public void valueChanged( ListSelectionEvent oE ){
					actionSelected(oE);
				}
	 				}
	 			);
	 	
		try{
			// Range 1..n-1 for n listed activities, e.g. 4 gives 1 to 3. With fewer than two
			// activities the maximum falls below the value 1, the model constructor throws and the
			// old spinner model stays.
			this.jSpinnerSelect.setModel( new SpinnerNumberModel(1, 1, oIndices.length-1, 1));				
		}catch(Exception ex){}
	
		actComponents(ouA.getType());
	
	}

	/**
	 * XOR of the selected activities, appended as a new activity like SELECT but with no count
	 * (-1).
	 */
	private void jButtonXORActionPerformed(ActionEvent evt) {
		ArrayList oActSelected = null;
		Rule oRuleSelected = oRM.getRule(oRM.iRuleSelected);
   	 	int i;
		int[] oIndices = _ruleActionList.getSelectedIndices();

		// Only the record's type is used here, to set the controls through actComponents.
		userAction ouA = new userAction(oRuleSelected, jTALogicalExpr.getText(), 9);
		
		if (oActSelected == null)
			oActSelected = new ArrayList<Activity>();

		// Se guardan los objetos Activity seleccionados en oActSelected
		for(i=0; i< oIndices.length; i++){
			Activity oAct = oActivities.get(oIndices[i]);
			oActSelected.add(oAct);
		}

		LogicalExpression oLE = new LogicalExpression("xor", -1,oIndices.length,"noOp",oActSelected);

		Activity oActNew = new Activity(oLE.getNameToShow());
		oActNew.addLE(oLE);
		oModelAct.addElement(oActNew.getToShow());
		oRuleSelected.addActivity(oActNew);
		oActivities.add(oActNew);		
		
		_ruleActionList.setModel(oModelAct);
		_ruleActionList.setSelectedIndex(oModelAct.size()-1);
		
		actComponents(ouA.getType());
	}
	
	/**
	 * NOT negates the selected activity in action mode; otherwise it negates the last condition in
	 * the rule text.
	 */
	private void jButtonNOTActionPerformed(ActionEvent evt) {
		
		Rule oRuleSelected = oRM.getRule(oRM.iRuleSelected);		
	   	
	   	if(inAction){
	   		int iIndex = _ruleActionList.getSelectedIndex();
	   		
	   		// Built without text; only its type 10 is passed on to actComponents.
	   		userAction ouA = new userAction(oRuleSelected, 10);
	   		
	   		Activity oActSelected = oActivities.get(iIndex);
	   		// Wraps the one selected activity in a not expression appended as a new activity.
	   		LogicalExpression oLE = new LogicalExpression(null,-1,1,"not",oActSelected);

	   		Activity oActNew = new Activity(oLE.getNameToShow());
            oActNew.addLE(oLE);
            oModelAct.addElement(oActNew.getToShow());
            oRuleSelected.addActivity(oActNew);            
            oActivities.add(oActNew);
            
            //Se actualiza el modelo que utiliza el JList de las acciones
            _ruleActionList.setModel(oModelAct);
            _ruleActionList.setSelectedIndex(oModelAct.size()-1);   
            actComponents(ouA.getType());
	   	} 
	   	else{
	   		userAction ouA = new userAction(oRuleSelected, jTALogicalExpr.getText(), 3);
	   		oRuleSelected.pushUserAction(ouA);
	   		// Marks the last condition's operator as not; BACK's case 4 reads this mark to keep
	   		// NOT off.
	   		oRuleSelected.getRuleConditions().setOperatorLast("not");
	   		
	   		String[] ruleText = oRuleSelected.getRuleText();
	   		int iIndex = oRuleSelected.iCriteriaUsed-1;
	   		
	   		// Rewrites the last condition line; the first line if (age == 3) loses its if ( and
	   		// becomes if (not(age == 3)).
	   		if(iIndex==0){
				String sAux = ruleText[iIndex].substring(4);
				ruleText[iIndex] = "if (not(" + sAux+")";
			}
			else{
				if(oRuleSelected.getCombination() == "and"){
					// Cuts the 7-space indent plus the word and, 10 characters, keeping the part
					// from the space before (x < 5), which is rewrapped as and (not (x < 5)) after
					// the indent.
					String sAux = ruleText[iIndex].substring(10);
					ruleText[iIndex] = "       and (not" + sAux+")";
				}
				else{
					// Same for an or line, whose indent and word take 9 characters.
					String sAux = ruleText[iIndex].substring(9);
					ruleText[iIndex] = "       or (not" + sAux+")";
				}
			}
	    		
	   		actTextBox(ruleText);
	   		oRuleSelected.changeRuleText(ruleText);
	   		actComponents(ouA.getType());
	    }		
	}
	    
	/**
	 * OR combines the selected activities in action mode; otherwise it opens a new condition line
	 * joined by or.
	 */
	private void jButtonORActionPerformed(ActionEvent evt) {
		
		Rule oRuleSelected = oRM.getRule(oRM.iRuleSelected);
		
		if(inAction){
			ArrayList<Activity> oActSelected = null;
	   	 	int i;
			int[] oIndices = _ruleActionList.getSelectedIndices();
			userAction ouA = new userAction(oRuleSelected, 8);
			
			if (oActSelected == null)
				oActSelected = new ArrayList<Activity>();
			
			// Se guardan los objetos Activity seleccionados en oActSelected
			for(i=0; i< oIndices.length; i++){
				Activity oAct = oActivities.get(oIndices[i]);
				oActSelected.add(oAct);
			}
			
			// Appended as a new activity, as in SELECT, with no count.
			LogicalExpression oLE = new LogicalExpression("or", -1,oIndices.length,"noOp",oActSelected);
			
			Activity oActNew = new Activity(oLE.getNameToShow());
			oActNew.addLE(oLE);
			oModelAct.addElement(oActNew.getToShow());
			oRuleSelected.addActivity(oActNew);
			oActivities.add(oActNew);
			
			_ruleActionList.setModel(oModelAct);
			_ruleActionList.setSelectedIndex(oModelAct.size()-1);
			
			actComponents(ouA.getType());
		}else{
			userAction ouA = new userAction(oRuleSelected, jTALogicalExpr.getText(), 2);
			oRuleSelected.pushUserAction(ouA);
			
			// iCriteriaUsed is the index of the new line, one past the last condition line.
			int iIndex = oRuleSelected.iCriteriaUsed;			
			String[] ruleText = new String[oRuleSelected.getRuleText().length+1]; 
		
			for(int i=0; i<ruleText.length-1;i++){
				ruleText[i] = oRuleSelected.getRuleTextLine(i);
			}
		
			// On the first combination the first line gets an extra ( after if, e.g. if (age == 3)
			// becomes if ((age == 3), and the rule is fixed to or with the any condition
			// combination; DONE later adds the closing ).
			if(iIndex==1){
				String sAux = ruleText[0].substring(3);
				ruleText[0] = "if (" + sAux;
				oRuleSelected.setCombination("or");
				oRuleSelected.getRuleConditions().setConditionCombination("any");
			}
			
			// The new line waits for Create to append the next condition and its ).
			ruleText[iIndex] = new String("       or (");						
			actTextBox(ruleText);
	    		oRuleSelected.changeRuleText(ruleText);
	    		actComponents(ouA.getType());
		}
	}
	
	/**
	 * AND mirrors OR: it combines activities in action mode and otherwise opens a condition line
	 * joined by and.
	 */
	private void jButtonANDActionPerformed(ActionEvent evt) {
	   	Rule oRuleSelected = oRM.getRule(oRM.iRuleSelected);
	   	ArrayList oActSelected;
	   if(inAction){
		   	oActSelected = null;
	   	 	int i;
				int[] oIndices = _ruleActionList.getSelectedIndices();
			userAction ouA = new userAction(oRuleSelected, 7);

			if (oActSelected == null)
				oActSelected = new ArrayList<Activity>();

			for(i=0; i< oIndices.length; i++){
				Activity oAct = oActivities.get(oIndices[i]);
				oActSelected.add(oAct);
			}

			LogicalExpression oLE = new LogicalExpression("and", -1,oIndices.length,"noOp",oActSelected);

			Activity oActNew = new Activity(oLE.getNameToShow());
			oActNew.addLE(oLE);
			oModelAct.addElement(oActNew.getToShow());
			oRuleSelected.addActivity(oActNew);
			oActivities.add(oActNew);

			_ruleActionList.setModel(oModelAct);
			_ruleActionList.setSelectedIndex(oModelAct.size()-1);

			actComponents(ouA.getType());
	   	}else{
	   		userAction ouA = new userAction(oRuleSelected, jTALogicalExpr.getText(), 1);
	   		oRuleSelected.pushUserAction(ouA);

	   		int iIndex = oRuleSelected.iCriteriaUsed;
	   		String[] ruleText = new String[oRuleSelected.getRuleText().length+1];

	   		for(int i=0; i<ruleText.length-1;i++)
	   		ruleText[i] = oRuleSelected.getRuleTextLine(i);

	   		// First combination: extra ( after if, and the rule is fixed to and with the all
	   		// condition combination.
	   		if(iIndex==1){
				String sAux = ruleText[0].substring(3);
				ruleText[0] = "if (" + sAux;
				oRuleSelected.setCombination("and");
				oRuleSelected.getRuleConditions().setConditionCombination("all");
			}

			ruleText[iIndex] = new String("       and (");
			actTextBox(ruleText);
	   		oRuleSelected.changeRuleText(ruleText);
	   		actComponents(ouA.getType());
	   	} 
	}

	/**
	 * Calls validate on the selected rule, confirms, resets the controls and reselects the rule's
	 * row; ruleSelected only displays a rule that is valid.
	 */
	private void jButtonValidateRuleActionPerformed(ActionEvent evt) {
		oRM.getRule(oRM.iRuleSelected).validate();
		SpecialDialog.showMessageDialog(this,"The rule was validated correctly","Validated rule",0,1);
		disableAllComponents();
		_ruleListBox.setSelectedIndex(oRM.iRuleSelected);
		jButtonDeleteRule.setEnabled(true);
	}

	/**
	 * Asks for confirmation, moves the list selection to a neighbour and then removes the rule
	 * from RuleManager and from the list model at the same index.
	 */
	private void jButtonDeleteRuleActionPerformed(ActionEvent evt) {
		int iResul = SpecialDialog.showConfirmDialog(this,
									                 "Are you sure that you want to delete this rule?",
									                 "Delete Rule",
									                 JOptionPane.YES_NO_OPTION,
									                 JOptionPane.QUESTION_MESSAGE
									                 );

		// 0 is the Yes option.
		if (iResul == 0){
			int iIndexRule = _ruleListBox.getSelectedIndex();

			// Deleting the only rule clears the selection and resets the controls.
			if (((DefaultListModel)_ruleListBox.getModel()).getSize() == 1){
				_ruleListBox.clearSelection();
				if(oRM.getRule(iIndexRule).getName().equals("Default")) bDefault = false;
				disableAllComponents();
			}
			else
				if ( iIndexRule == 0 ){
					// Moving the selection before the removal keeps a rule selected: the next row
					// when the first is deleted, the previous row otherwise.
					_ruleListBox.setSelectedIndex( 1 );
				}
			else
				_ruleListBox.setSelectedIndex( iIndexRule - 1 );

			// Deleting the Default rule lets a new one be created.
			if(oRM.getRule(iIndexRule).getName().equals("Default")){
				jButtonDefault.setEnabled(true);
				bDefault = false;
			}
			oRM.removeRule(iIndexRule);				
			( (DefaultListModel) _ruleListBox.getModel() ).remove( iIndexRule );
		}

	}

	/**
	 * Asks for a name and adds an empty rule whose text is if (, keeping a Default row, if
	 * present, last; the new rule is then selected and condition editing starts.
	 */
	private void jButtonNewRuleActionPerformed(ActionEvent evt) {
	   	String sName;
	   	disableAllComponents();
	   	sName = SpecialDialog.showInputDialog( oFManager, "Write the new name for the rule ","New Rule Name", JOptionPane.QUESTION_MESSAGE );

	   	// A null answer cancels.
	   	if( sName == null ) return;
	   
	   	// Names must be unique within the list.
	   	if(_ruleListBox.getModel().getSize() > 0 && ((DefaultListModel)_ruleListBox.getModel()).contains( sName )){
	   		Toolkit.getDefaultToolkit().beep();
	   		SpecialDialog.showMessageDialog( this, "ERROR: This name is already in use.", "ERROR", 0, 0 );
	   		return; 
	   	}
	   
	   	// An empty name and the reserved name Default are refused.
	   	if ( sName.equals("") || sName.equals("Default")){
	   		Toolkit.getDefaultToolkit().beep();
	   		SpecialDialog.showMessageDialog( this, "ERROR: Invalid name.", "ERROR", 0, 0 );
		}
	   	else{
	   		int iIndex;
	   		DefaultListModel oModel= new DefaultListModel();
	   		String[] ruleText = new String[1];
	   		ruleText[0] = "if (";
	   		Rule oRuleSelected = new Rule( sName, Boolean.valueOf( false ),null, ruleText, null,null,oModelAct,oActivities);
	 	   	actTextBox(ruleText);
	   
	   		if(_ruleListBox.getModel().getSize() > 0){
	   			oModel = (DefaultListModel)_ruleListBox.getModel();
	   			
	   			if(oModel.contains("Default")){
	   				// Inserted before the last row, where DefaultRule places Default; e.g. rows
	   				// r1, Default become r1, new, Default.
	   				iIndex = oModel.size() - 1;
	   				oRM.addRule(oRuleSelected,iIndex);
	   				oRM.iRuleSelected = iIndex;
	   				oModel.add(iIndex, sName);
	   			}
	   			else{
	   				oRM.addRule(oRuleSelected);
	   				oModel.addElement(sName);
	   				iIndex = oModel.size() - 1;
	   				oRM.iRuleSelected = iIndex;
	   			}
	   		}
	   		else{
	   			oRM.addRule(oRuleSelected);
	   			oModel.addElement(sName);                           
	   			iIndex = oModel.size() - 1;
	   			oRM.iRuleSelected = iIndex;
	   		}
	   	
	   		// Selecting the new row fires ruleSelected, which sets iRuleSelected again and, since
	   		// the rule has no history, enables criterion choice.
	   		_ruleListBox.setModel(oModel);
	   		_ruleListBox.setSelectedIndex(iIndex);
	   		inAction = false;
	   		jButtonNewRule.setEnabled(true);
	   		if(bDefault)
	   			jButtonDefault.setEnabled(false);
	   		else
	   			jButtonDefault.setEnabled(true);
	   		jButtonDeleteRule.setEnabled(true);
	   		jCBParameter.setEnabled(true);
	   	}
	}

	/**
	 * Appends a Default row to the rule list, creating a model when the list is empty, and builds
	 * the rule through createDefaultRule at that last row.
	 */
	private void jButtonDefaultActionPerformed(ActionEvent evt) {
		DefaultListModel oModel= new DefaultListModel();
		if(_ruleListBox.getModel().getSize() != 0) oModel = (DefaultListModel)_ruleListBox.getModel();
		
		oModel.addElement("Default");
		_ruleListBox.setModel(oModel);
		createDefaultRule(oModel.size()-1);
	}

	private void _ruleListBoxValueChanged(ListSelectionEvent evt) {
	   
	}
                   
	 /**
	  * Schedules on the event thread the loading of an XML file named by the user and a check for
	  * an adaptation child; the result is only kept in a local variable and no dialog is opened.
	  */
	 public static void main( String args[] ) {
	        EventQueue.invokeLater( new Runnable() {
	            @Override
				public void run() {
	                         	
	            	Element oElFather;
	            	boolean bVacio;
	                         
	                try {
	                	oElFather = paraProbar();
	                                
	                	if(oElFather.getChild("adaptation") == null) bVacio = true;
	                	else bVacio = false;
	                    }
	                catch ( HeadlessException ex ) {
	                    ex.printStackTrace();
	                }
	                catch (Exception ex){
	                	ex.printStackTrace();
				}
	                }
	            }
	        );
	    }
    
    /**
     * Returns to the idle state: rule list, New and Finish on, DefaultRule and Delete on where
     * allowed, every condition and action control off or hidden, combos reset and the text area
     * cleared. ruleSelected calls it first on every selection change.
     */
    private void disableAllComponents(){
    	jButtonFinish.setEnabled(true);
    	jButtonNewRule.setEnabled(true);
    	if(bDefault)   	jButtonDefault.setEnabled(false);
    	else   jButtonDefault.setEnabled(true);
    	_ruleListBox.setEnabled(true);
    	// Delete needs a selected row.
    	if( _ruleListBox.getSelectedIndex() == -1)  jButtonDeleteRule.setEnabled(false);
    	else   jButtonDeleteRule.setEnabled(true);
    	jButtonValidateRule.setEnabled(false);
    	
    	jButtonDone.setEnabled(false);
    	jButtonBack.setEnabled(false);
    	jButtonSelect.setEnabled(false);
    	jButtonSelect.setText("SELECT");
    	jSpinnerSelect.setEnabled(false);
    	
    	jButtonCreate.setEnabled(false);
    	jCBParameter.setEnabled(false);
    	// Fires jCBParameterActionPerformed, which returns at once for -1.
    	jCBParameter.setSelectedIndex(-1);
    	jCBOperator.setVisible(false);
    	
    	// setSelectedIndex(0) on an empty combo model would throw, hence the size checks here and
    	// below.
    	if(jCBOperator.getModel().getSize() > 0)
       		jCBOperator.setSelectedIndex(0);
       	
    	jCBValue.setVisible(false);

    	
    	if(jCBValue.getModel().getSize() > 0)
       		jCBValue.setSelectedIndex(0);
       	    	
    	jLabelOperator.setVisible(false);
    	jLabelValue.setVisible(false);
    	_ruleActionList.setEnabled(false);
    	_ruleActionList.setSelectedIndex(-1);
    	
    	jButtonAND.setEnabled(false);
    	jButtonOR.setEnabled(false);
    	jButtonXOR.setEnabled(false);
    	jButtonNOT.setEnabled(false);    	    	    	
    	jTALogicalExpr.setText(null);
    	
    	jCBComplex.setVisible(false);
    	jCBComplexValue.setVisible(false);
    	jLabelPoint.setVisible(false);
    }
    
    /**
     * Builds the Default rule, whose text is else and which has no conditions, so it opens in
     * action mode with every activity selected and SELECT, AND, OR and XOR on. iIndex is the list
     * row of the new Default, while the rule is appended at the end of RuleManager; the two agree
     * when the list and RuleManager hold the same number of rules.
     */
    public void createDefaultRule(int iIndex){
		bDefault = true;
		String[] ruleText = new String[1];
		ruleText[0] = "else //Default option";
		Rule oRuleSelected = new Rule( "Default", Boolean.valueOf( false ),null, ruleText, null,null,oModelAct,oActivities);
		oRM.addRule(oRuleSelected);		
		oRM.iRuleSelected = iIndex;
		inAction = true;
		_ruleListBox.setSelectedIndex(iIndex);
		
		jButtonDeleteRule.setEnabled(true);
		jButtonDefault.setEnabled(false);
		jButtonNewRule.setEnabled(true);
		
		_ruleActionList.setEnabled(true);
	   	int[] oIndices = new int[oModelAct.size()];
	   	for(int i=0;i<oModelAct.size();i++)
	   		oIndices[i]=i;
		_ruleActionList.setSelectedIndices(oIndices);
		setActionSelectionListener( new ListSelectionListener(){
	 					@Override
				public void valueChanged( ListSelectionEvent oE ){
	 						actionSelected(oE);
	 					}
	 				}
	 	);
		jButtonSelect.setEnabled(true);
		jSpinnerSelect.setEnabled(true);
		// Math.max keeps the maximum at least 1, so a single activity gives the range 1..1 instead
		// of a model that throws.
		jSpinnerSelect.setModel( new SpinnerNumberModel(1, 1, Math.max(1, oIndices.length-1), 1));
		jButtonAND.setEnabled(true);
		jButtonOR.setEnabled(true);
		jButtonXOR.setEnabled(true);
		actTextBox(ruleText);
	}
	
    /**
     * Detaches the listener attached before, so DONE, DefaultRule and ruleSelected can each attach
     * one without actionSelected running several times per change.
     */
    private void setActionSelectionListener(ListSelectionListener oL){
    	if(oActionSelectionListener != null)
    		_ruleActionList.removeListSelectionListener(oActionSelectionListener);
    	oActionSelectionListener = oL;
    	_ruleActionList.addListSelectionListener(oL);
    }
    
    /**
     * Writes each line followed by a newline; a null array leaves the text area as it was.
     */
    public void actTextBox(String[] oLineas){
    	if(oLineas != null){
			this.jTALogicalExpr.setText("");
			for(int i=0; i<oLineas.length; i++){
				jTALogicalExpr.append(oLineas[i] + "\n");
			}
		}
    }
    
    /**
     * Double-click rename of the rule under the pointer; Default rules, names already in the list
     * and empty names are refused, and the new name is written to both the list row and the rule.
     */
    public void mouse(MouseEvent oEvt){

        int iClosestIndex = _ruleListBox.locationToIndex(oEvt.getPoint());
       
        // locationToIndex returns the nearest row even for a click below the last one, so the cell
        // bounds check keeps such clicks out.
        if ( iClosestIndex != -1 && 
        	 _ruleListBox.getCellBounds(iClosestIndex, iClosestIndex).contains(oEvt.getPoint()) &&
        	!oRM.getRule(iClosestIndex).getName().equals("Default")){
        	
        	// The prompt names the selected row, which the first click of the double click has
        	// selected.
        	String sNuevo = SpecialDialog.showInputDialog( this, "Write the new name for the rule "+ _ruleListBox.getSelectedValue().toString() ,"New Rule Name", JOptionPane.QUESTION_MESSAGE );
            if( sNuevo == null ) return;
        	
        	if(((DefaultListModel)_ruleListBox.getModel()).contains( sNuevo )){
        		Toolkit.getDefaultToolkit().beep();
        		SpecialDialog.showMessageDialog( this, "ERROR: This name is already in use.", "ERROR", 0, 0 );
        		return;
        	}
        	
        	if (sNuevo.equals("")){
        		Toolkit.getDefaultToolkit().beep();
        		SpecialDialog.showMessageDialog( this, "ERROR: Invalid name.", "ERROR", 0, 0 );
        		return;
        	}
        	
        	((DefaultListModel)_ruleListBox.getModel()).set(iClosestIndex, sNuevo);
        	oRM.getRule(iClosestIndex).setName(sNuevo);
        }
      }
    
    /**
     * Runs on each rule selection change: resets the controls, sets iRuleSelected and shows the
     * rule text. A valid rule is only shown. An invalid rule with no history starts editing, a
     * Default rule in action mode and any other with criterion choice; an invalid rule with
     * history resumes after its last recorded step.
     */
    private void ruleSelected(ListSelectionEvent oE){

    	// The reset runs before the adjusting check, so intermediate events leave the controls
    	// idle until the final event arrives.
    	disableAllComponents();    	
    	if ( oE.getValueIsAdjusting() ) return;

    	int iIndex;
    	if ( ( iIndex = _ruleListBox.getSelectedIndex() ) == -1 ) return;

    	Rule oRuleSelected = oRM.getRule( iIndex );
    	oRM.iRuleSelected = iIndex;
    	String[] ruleText = oRuleSelected.getRuleText();
    	if(ruleText != null) actTextBox(ruleText);
    	jButtonDeleteRule.setEnabled( true );
    	if(!bDefault) jButtonDefault.setEnabled( true );

    	if ( !(oRuleSelected.getValid())  ){
    		if(oRuleSelected.getUserActionsSize() == 0){
    			// A Default rule has no conditions, so it opens straight into action editing with
    			// every activity selected, as createDefaultRule does.
    			if(oRuleSelected.getName().equals("Default")){
    				jButtonDeleteRule.setEnabled( true );
    				jButtonDefault.setEnabled( false );
    				jButtonNewRule.setEnabled(true);    				
    				_ruleActionList.setEnabled(true);
    				
    				int[] oIndices = new int[oModelAct.size()];
	    			for(int i=0;i<oModelAct.size();i++)
	    				oIndices[i]=i;
    				
    				_ruleActionList.setSelectedIndices(oIndices);
    				
    				setActionSelectionListener( new ListSelectionListener(){
			 					@Override
						public void valueChanged( ListSelectionEvent oE ){
			 						actionSelected(oE);
			 					}
			 				}
			 			);
    				jButtonSelect.setEnabled(true);
    				jSpinnerSelect.setEnabled(true);
    				jSpinnerSelect.setModel( new SpinnerNumberModel(1, 1, Math.max(1, oIndices.length-1), 1));
    				jButtonAND.setEnabled(true);
    				jButtonOR.setEnabled(true);
    				jButtonXOR.setEnabled(true);
    			}
    			else{
    				// An ordinary rule with no history starts with criterion choice.
    				inAction = false;
    				jButtonNewRule.setEnabled(true);
    				if(bDefault)	jButtonDefault.setEnabled( false );
    				else jButtonDefault.setEnabled( true );
    				jButtonDeleteRule.setEnabled( true );
    				jCBParameter.setEnabled(true);
    			}
    		}
    		else{
    			// The latest record is popped and pushed back, so it stays on the rule while its
    			// type picks the mode: 4, 5 and 6 are action steps.
    			userAction ouA = oRuleSelected.popUserAction();
    			// done, finish selection or new rule action: editing the rule actions
    			if(ouA.getType() == 4 || ouA.getType() == 6 || ouA.getType() == 5)
    				inAction = true;
    			else
    				inAction = false;
    			oRuleSelected.pushUserAction(ouA);
    			jButtonDeleteRule.setEnabled(true);
   				jButtonNewRule.setEnabled(true);
   				if(bDefault) jButtonDefault.setEnabled( false );
   				else 	jButtonDefault.setEnabled( true );
    			// actComponents sets the buttons as they stood right after that step.
    			actComponents(ouA.getType());
    			}
    	}
    }
    
    /**
     * Sets the action buttons from how many activities are selected: none disables them, one
     * offers SHOW and NOT, two or more offer SELECT with the spinner, AND, OR and XOR.
     */
    private void actionSelected( ListSelectionEvent oE ){
        if ( oE.getValueIsAdjusting() ) return;

        int[] oIndices = _ruleActionList.getSelectedIndices();
        if ( oIndices.length == 0 ){
        	jButtonSelect.setEnabled(false);
        	jSpinnerSelect.setEnabled(false);
        	
        	jButtonAND.setEnabled(false);
        	jButtonOR.setEnabled(false);
        	jButtonNOT.setEnabled(false);
        	jButtonXOR.setEnabled(false);
        }
        else if (oIndices.length == 1){
        	jButtonSelect.setText(" SHOW ");
        	jButtonSelect.setEnabled(true);
        	jSpinnerSelect.setEnabled(false);
        	jButtonNOT.setEnabled(true);
        	
        	jButtonAND.setEnabled(false);
        	jButtonOR.setEnabled(false);
        	jButtonXOR.setEnabled(false);
        }
        else{
        	// E.g. three selected activities allow selecting 1 or 2 of them.
        	jSpinnerSelect.setModel( new SpinnerNumberModel(1, 1, oIndices.length-1, 1));
        	jSpinnerSelect.setEnabled(true);
        	jButtonSelect.setEnabled(true);
        	jButtonSelect.setText("SELECT");
        	
        	jButtonAND.setEnabled(true);
        	jButtonOR.setEnabled(true);
        	jButtonXOR.setEnabled(true);        	
        	jButtonNOT.setEnabled(false);
        }
    }
    
    /**
     * Sets the controls that follow a step of the given userAction type, either after that step's
     * handler or when ruleSelected resumes a rule; BACK sets the controls for the state before a
     * step itself.
     */
    public void actComponents(int iCase){
    	switch(iCase){
	    	case 0: // new rule condition
	    		jCBParameter.setEnabled(false);
	    		jCBParameter.setSelectedIndex(-1);
	    		jCBOperator.setVisible(false);
	    		jCBValue.setVisible(false);
	    		jLabelOperator.setVisible(false);
				jLabelValue.setVisible(false);
	    		jButtonCreate.setEnabled(false);	    
	    		jButtonNOT.setEnabled(true);
				jButtonBack.setEnabled(true);
	    		jButtonDone.setEnabled(true);
	    		// After a condition come NOT, BACK, DONE and whichever of AND or OR the rule's
	    		// combination allows.
	    		enableCombination();
	    		break;
	    	case 1: // and
	    	case 2: // or
	    		// After AND or OR a criterion must be chosen next; Create stays off until one is.
	    		jCBParameter.setEnabled(true);
	    		jCBParameter.setSelectedIndex(-1);
	    		jButtonCreate.setEnabled(false);
	    		jButtonNOT.setEnabled(false);
				jButtonBack.setEnabled(true);
	    		jButtonDone.setEnabled(false);
	    		jButtonAND.setEnabled(false);
				jButtonOR.setEnabled(false);
	    		break;
	    	case 3: // not
	    		jButtonNOT.setEnabled(false);
				break;
	    	case 4: // done
	    		jButtonSelect.setEnabled(true);
	    		jSpinnerSelect.setEnabled(true);
	    		jButtonAND.setEnabled(true);
	    		jButtonOR.setEnabled(true);
				jButtonXOR.setEnabled(true);
				jButtonBack.setEnabled(true);
				// NOT is offered only when the list holds a single activity.
				if(oModelAct.size()>1)
					jButtonNOT.setEnabled(false);
				else
					jButtonNOT.setEnabled(true);
	    		jCBParameter.setEnabled(false);
	    		jCBParameter.setSelectedIndex(-1);
	    		jCBOperator.setVisible(false);
	    		jCBValue.setVisible(false);
	    		jLabelOperator.setVisible(false);
				jLabelValue.setVisible(false);
	    		jButtonCreate.setEnabled(false);
	    		jButtonDone.setEnabled(false);
	    		_ruleActionList.setEnabled(true);
	    		// If exactly one activity is selected the button becomes SHOW.
	    		if(_ruleActionList.getSelectedIndices().length == 1){
	    			jButtonSelect.setText(" SHOW ");
	            	jButtonSelect.setEnabled(true);
	            	jSpinnerSelect.setEnabled(false);
	            	jButtonAND.setEnabled(false);
	            	jButtonOR.setEnabled(false);
	            	jButtonXOR.setEnabled(false);
	            	jButtonNOT.setEnabled(true);
	    		}    		
	    		break;
	    	case 5: // new rule action
	    		jButtonAND.setEnabled(false);				
				jButtonBack.setEnabled(true);
				jButtonNOT.setEnabled(true);				
				jButtonOR.setEnabled(false);
				jButtonSelect.setText(" SHOW ");
				jButtonSelect.setEnabled(true);
				jButtonXOR.setEnabled(false);
				jSpinnerSelect.setEnabled(false);				
				break;
	    	case 6: // finish selection
	    		jButtonAND.setEnabled(false);				
				jButtonBack.setEnabled(true);
				jButtonNOT.setEnabled(false);				
				jButtonOR.setEnabled(false);
				
				jButtonSelect.setText(" SHOW ");
				jButtonSelect.setEnabled(false);
				jButtonXOR.setEnabled(false);
				jSpinnerSelect.setEnabled(false);
				
				// After SHOW the rule is complete: Validate is on and the action list is locked.
				jButtonValidateRule.setEnabled(true);
				_ruleActionList.setEnabled(false);
				break;
	    	case 7: // and action
	    	case 8: // or action
	    	case 9: // xor
	    		jButtonAND.setEnabled(false);				
				jButtonBack.setEnabled(false);
				jButtonNOT.setEnabled(true);				
				jButtonOR.setEnabled(false);
				
				jButtonSelect.setText(" SHOW ");
				jButtonSelect.setEnabled(true);
				jButtonXOR.setEnabled(false);
				jSpinnerSelect.setEnabled(false);
				break;
	    	case 10: // not action
	    		jButtonAND.setEnabled(false);				
				jButtonBack.setEnabled(false);
				// NOT stays on only for a single selection.
				if(_ruleActionList.getSelectedIndices().length>1)				
					jButtonNOT.setEnabled(false);
				else
					jButtonNOT.setEnabled(true);
				
				jButtonOR.setEnabled(false);
				jButtonSelect.setText(" SHOW ");
				jButtonSelect.setEnabled(true);
				jButtonXOR.setEnabled(false);
				jSpinnerSelect.setEnabled(false);
				break;
	    	case 11: // new complex rule condition
	    		jCBParameter.setEnabled(false);
	    		jCBParameter.setSelectedIndex(-1);
	    		jCBOperator.setVisible(false);
	    		jCBValue.setVisible(false);
	    		jCBComplex.setVisible(false);
	    		jCBComplexValue.setVisible(false);
	    		jLabelPoint.setVisible(false);
	    		jLabelOperator.setVisible(false);
				jLabelValue.setVisible(false);
	    		jButtonCreate.setEnabled(false);
	    		jButtonNOT.setEnabled(true);
				jButtonBack.setEnabled(true);
	    		jButtonDone.setEnabled(true);
	    		enableCombination();
	    		break;
	    }
    }
                       
    /**
     * After a condition, only the combination the rule already has is offered. With none chosen,
     * both are.
     */
    private void enableCombination(){
		if(oRM.getRule(oRM.iRuleSelected).getCombination().equals("and")){
			jButtonAND.setEnabled(true);
			jButtonOR.setEnabled(false);
		}
		else if(oRM.getRule(oRM.iRuleSelected).getCombination().equals("or")){
			jButtonOR.setEnabled(true);
			jButtonAND.setEnabled(false);
		}
		else{
			jButtonAND.setEnabled(true);
			jButtonOR.setEnabled(true);
		}
    }

    /**
     * Runs on Finish and on window closing: offers to delete invalid rules, then rebuilds the
     * adaptation element from the remaining rules and disposes the dialog.
     */
    private void close(){
    	boolean bValidated = true;
            
        //Checking validate
        //------------------------------------------------------------------
            
    	int oIndices[] = new int[oRM.sizeRules()];
    	// a counts the invalid rules, whose indices are collected in ascending order.
    	int a=0;
        for( int i=0; i < oRM.sizeRules(); i++ ){
             Rule oRule = oRM.getRule( i );
             if ( !oRule.getValid() ){
            	  bValidated = false;
                  oIndices[a]=i; a++;
             }
        }
        int[] oIndicesNew = new int [a];
        for(int i=0; i<a; i++) oIndicesNew[i]=oIndices[i];
        
        if ( !bValidated ){
             // 1 is the No option: nothing is written and dispose is not reached here. Yes deletes
             // the invalid rules and continues.
             if ( SpecialDialog.showConfirmDialog( this, "There are invalidated rules. Do you want to delete these rules?","Close with invalidate rules",JOptionPane.YES_NO_OPTION,	JOptionPane.WARNING_MESSAGE ) == 1 )
                  return;
             else
                  deleteInvalidRules( oIndicesNew );
        }
        
		//------------------------------------------------------------------
	    // ACTUALIZANDO XML
		int i;
		Rule oRuleSelected;
	        // With no rules left, rules that were read are removed, which leaves the adaptation
	        // element empty, as an item without rules has it.
	        if( oRM.sizeRules() > 0){
			// The first adaptation child is found by name alone; its old parameters and rules
			// elements are removed so the new ones below replace them.
			List tmpList = oFatherElement.getContent( new ElementFilter( "adaptation" ) );
			Element oElAdap = (Element)tmpList.get(0);
			List aBorrar = oElAdap.getContent( new ElementFilter());
			if(aBorrar.size() > 0){
				oElAdap.removeChild("adaptationParameters");
				oElAdap.removeChild("adaptationRules");	
			}
            
            //1.//Parámetros de la adaptación
			Element oElAC = new Element("adaptationParameters");
			ArrayList<adaptationCriterion> oACInc = new ArrayList<adaptationCriterion>();
			boolean bExists;
			Element oEl;
            // Parameters are the distinct source and value pairs used by non-Default rules, in
            // first-use order; e.g. two rules that both test age from the same source add it once.
            for(int h=0; h<oRM.sizeRules();h++){
            	oRuleSelected = oRM.getRule (h);
            	if(!(oRuleSelected.getName().equals("Default"))){
            		for(i=0; i<oRuleSelected.getCriteriaUsed().size(); i++){
            			bExists = false;
            			for(int j=0; j<oACInc.size();j++){
                    		if(oACInc.get(j).getSource().equals(oRuleSelected.getCriteriaUsed().get(i).getSource())
                    				&& oACInc.get(j).getValue().equals(oRuleSelected.getCriteriaUsed().get(i).getValue())){
                    					bExists = true;
                    				}
                    	}
                    	if(!bExists){
                    		oACInc.add(oRuleSelected.getCriteriaUsed().get(i));
                    		oEl = oRuleSelected.getCriteriaUsed().get(i).getElement();
            	            oElAC.addContent(oEl);
                    	}
            		}
            	}
            }
            oElAdap.addContent(oElAC);
            
            //2. //Reglas de la adaptación
            Element oElRC = new Element("adaptationRules");
            // Each remaining rule, Default included, adds its own element in RuleManager order.
            for(int k=0; k<oRM.sizeRules(); k++){
                  oRuleSelected = oRM.getRule(k);
                  oElRC.addContent(oRuleSelected.getElement());
            	}
            oElAdap.addContent(oElRC);
            // Tells the package that the father element changed.
            cp.changedElement( this, oFatherElement ); 
        }
        else if( !bEmpty ){
            Element oElAdap = oFatherElement.getChild("adaptation", Namespace.getNamespace("http://idtv.det.pelvefen.es"));
            oElAdap.removeChild("adaptationParameters");
            oElAdap.removeChild("adaptationRules");
            cp.changedElement( this, oFatherElement );
        }
        // Also reached when no rules remain and the element was empty at opening; then the XML is
        // not touched.
        dispose();
    }
         
    /**
     * Removes rules from the highest index down, so earlier removals do not shift later indices;
     * e.g. invalid rules 1 and 3 go as 3 then 1. Removing a Default rule clears bDefault.
     */
    public void deleteInvalidRules(int[] oIndices){
        for(int i=oIndices.length-1; i>=0; i--){
            if (oRM.getRule(oIndices[i]).getName().equals("Default")) bDefault = false;
            oRM.removeRule(oIndices[i]);
        }
    }
	
    /**
     * Parses decimal digits from the right, adding each digit times 1, 10, 100 and so on; e.g. 307
     * gives 7 + 0 + 300 = 307. Any other character, a sign or space included, returns -1, an empty
     * string returns 0, and values past the int range wrap.
     */
    public Integer StringToInteger (String sValue){
		int iValue = 0;
		int iCard = 1;
		int aux;
		char[] oValue = sValue.toCharArray();
		
		for(int i= sValue.length()-1; i>=0; i--){
			switch(oValue[i]){
				case '0': aux = 0;
						break;
				case '1': aux = 1;
							break;
				case '2': aux = 2;
							break;
				case '3': aux = 3;
					break;
				case '4': aux = 4;
					break;
				case '5': aux = 5;
					break;	
				case '6': aux = 6;
					break;
				case '7': aux = 7;
					break;
				case '8': aux = 8;
					break;
				case '9': aux = 9;
					break;
				default: return	-1;
			}
			iValue = iValue + (aux*iCard);
			iCard = iCard *10;
		}
		return iValue;
	}
    
    
    /**
     * Reads prueba1.xml for 1 or prueba2.xml for 2 from the working directory and returns its
     * root. The builder does not validate and does not load external general or parameter
     * entities. Any other type leaves no document, and any failure prints, beeps and exits with
     * status -1.
     */
    public static Element paraProbar(int iType) throws Exception{
    	try{ 
            SAXBuilder builder = new SAXBuilder( false );	          
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document oDoc = null; //document (XML)
            Element oRaiz;
            
            if (iType==1)
               oDoc = builder.build ("prueba1.xml");
            else if(iType == 2)
            	oDoc = builder.build ("prueba2.xml");
            
            oRaiz = oDoc.getRootElement();
            return oRaiz;
        }
        catch(Exception oE){
			oE.printStackTrace();
			Toolkit.getDefaultToolkit().beep();
			System.exit(-1);
			return null;
		} 
    }
    
    
	/**
	 * Writes a copy of the given element, as the root of a new document, to prueba_result.xml in
	 * the working directory; errors are only printed.
	 */
	public static void paraProbarPrintAdaptation(Element raiz){
       	 
        	// The clone has no parent, which JDOM requires of a document's root element, so the
        	// original stays in its own tree.
        	Element oRaiz = (Element) raiz.clone();
            Document doc = new Document(oRaiz);

            try {

            	//Se guarda el XML en el fichero prueba_result.xml
            	XMLOutputter out = new XMLOutputter();

            	FileOutputStream file = new FileOutputStream("prueba_result.xml");
            			out.output(doc, file);
						file.flush();
						file.close();
            } 
            catch (Exception e) { e.printStackTrace(); }
       }
    
	 /**
	  * Asks for an XML file name, parses that file with the same builder settings as
	  * paraProbar(int) and returns its root; any failure prints, beeps and exits with status -1.
	  */
	 public static Element paraProbar() throws Exception{
	    	try{ 
	            SAXBuilder builder = new SAXBuilder( false );	          
	            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
	            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	            Document oDoc = null; //document (XML)
	            File oFile;
	            Element oRaiz;
	            
	            String sName = SpecialDialog.showInputDialog(oFManager, "Set the name of the file .xml to try.", "File input dialog", 0);
	            
	            oFile = new File(sName);
	            oDoc = builder.build( oFile); 
	            
	            oRaiz = oDoc.getRootElement();
	            return oRaiz;
	        }
	        catch(Exception oE){
				oE.printStackTrace();
				Toolkit.getDefaultToolkit().beep();
				System.exit(-1);
				return null;
			} 
	    }
}
