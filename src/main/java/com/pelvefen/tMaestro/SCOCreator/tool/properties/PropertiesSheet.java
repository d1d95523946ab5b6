/*
 * Shows the active capsule's properties in a non-modal dialog, with one tab per option and each
 * tab a JTable backed by a PropertiesTableModel stored in the Capsula. setOptions or addOption
 * build the tabs and the matching oTablas list. vCubreTabla then binds the capsule's models,
 * creating any that are missing, so tab index, oTablas index and the capsule's table index must
 * stay aligned. The tab popup's rename and delete items go through MainFrame. Row selection
 * reaches setContextHelp through the model's listener, which fills the help panel. Tab changes ask
 * MainFrame to show the chosen option, except while setOptions rebuilds the tabs.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties;

import com.pelvefen.mhp.Page;
import com.pelvefen.tMaestro.SCOCreator.tool.Capsula;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;
import com.pelvefen.tMaestro.SCOCreator.tool.MyOptionPane;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

public class PropertiesSheet extends javax.swing.JDialog {
    
    private MainFrame oMainFrame;
    /**
     * One table per tab, in tab order; vCubreTabla and getTableModel index into it with option
     * indexes.
     */
    private ArrayList<JTable> oTablas;
    private PropertiesCellRenderer oPropertiesCellRenderer;
    private NamePropertiesCellRenderer oNamePropertiesCellRenderer;
    private PropertiesCellEditor oPropertiesCellEditor;
    
    /**
     * True only while setOptions rebuilds the tabs, so the change listener skips the selection
     * events fired by removeAll and addTab.
     */
    private boolean bRemove = false;
    
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel oJLabel1;
    private javax.swing.JLabel oJLabel2;
    private javax.swing.JMenuItem oJMenuItem1;
    private javax.swing.JMenuItem oJMenuItem2;
    private javax.swing.JPopupMenu oJPopupMenu1;
    private javax.swing.JScrollPane oJScrollPane1;
    private javax.swing.JSplitPane oJSplitPane1;
    private javax.swing.JTabbedPane oJTabbedPane;
    private javax.swing.JTextArea oJTextArea1;
    
    public PropertiesSheet(Frame parent, ArrayList<String> oOpciones) {
        // Non-modal, so the main frame stays usable while the sheet is open.
        super(parent, false);
        // The parent must be a MainFrame or this cast throws; it is set before initComponents
        // because that method reads menu texts from it.
        oMainFrame = (MainFrame)parent;
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent oEvento) {
                // The default close operation is DO_NOTHING_ON_CLOSE, so this listener alone
                // decides what closing does.
                JDialogClosing();
            }
        });
       
        initComponents();

        oJTabbedPane.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent oEvent) {
                // Platforms differ on whether press or release is the popup trigger, so both
                // events are routed here.
                if(oEvent.isPopupTrigger()) {
                    mouse(oEvent);
                }
            }
            @Override
            public void mousePressed(MouseEvent oEvent) {
                mouseReleased(oEvent);
            }
        });
        
        oTablas = new ArrayList<>();
        
        oPropertiesCellRenderer = new PropertiesCellRenderer();
        oPropertiesCellEditor = new PropertiesCellEditor();
        oNamePropertiesCellRenderer = new NamePropertiesCellRenderer();
    }

    /**
     * Builds the popup menu, puts the capsule label on grid row 0 and a vertical split on row 1,
     * with tabs above and the help panel below.
     */
    private void initComponents() {
        oJPopupMenu1 = new javax.swing.JPopupMenu();
        oJMenuItem1 = new javax.swing.JMenuItem();
        oJMenuItem1.setText(oMainFrame.getMessage("OptionPMenuItem1")); 
        oJMenuItem2 = new javax.swing.JMenuItem();
        oJMenuItem2.setText(oMainFrame.getMessage("OptionPMenuItem2")); 
        
        oJLabel1 = new javax.swing.JLabel();
        oJSplitPane1 = new javax.swing.JSplitPane();
        oJTabbedPane = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        oJLabel2 = new javax.swing.JLabel();
        oJScrollPane1 = new javax.swing.JScrollPane();
        oJTextArea1 = new javax.swing.JTextArea();

        oJMenuItem1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJMenuItem1ActionPerformed(evt);
            }
        });
        oJPopupMenu1.add(oJMenuItem1);
        
        oJMenuItem2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJMenuItem2ActionPerformed(evt);
            }
        });
        oJPopupMenu1.add(oJMenuItem2);
        
        getContentPane().setLayout(new java.awt.GridBagLayout());
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        java.awt.GridBagConstraints c = new java.awt.GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.fill = java.awt.GridBagConstraints.HORIZONTAL;
        c.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // weightx without weighty lets the label stretch across but keeps its preferred height;
        // the split pane on row 1 takes all extra height.
        c.weightx = 1.0;
        
        getContentPane().add(oJLabel1, c);
        oJSplitPane1.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        oJTabbedPane.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                oJTabbedPaneStateChanged(evt);
            }
        });

        oJSplitPane1.setLeftComponent(oJTabbedPane);

        jPanel1.setLayout(new java.awt.BorderLayout());

        oJLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jPanel1.add(oJLabel2, java.awt.BorderLayout.NORTH);

        oJTextArea1.setEditable(false);
        oJTextArea1.setLineWrap(true);
        oJTextArea1.setWrapStyleWord(true);
        oJScrollPane1.setViewportView(oJTextArea1);

        jPanel1.add(oJScrollPane1, java.awt.BorderLayout.CENTER);

        oJSplitPane1.setRightComponent(jPanel1);

        c = new java.awt.GridBagConstraints();
        c.gridx = 0;
        c.gridy = 1;
        c.fill = java.awt.GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
                
        getContentPane().add(oJSplitPane1, c);
    }
    
    /**
     * Deletes the selected option after confirmation; the tab itself is not removed here but left
     * to MainFrame.
     */
    private void oJMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {
        // Options at index 0 and 1 cannot be deleted; selecting tab 1, for example, only beeps and
        // shows an error.
        if (oJTabbedPane.getSelectedIndex() < 2) {
            Toolkit.getDefaultToolkit().beep();
            MyOptionPane.showMessageDialog(this, oMainFrame.getMessage("Error30"), 
                                oMainFrame.getMessage("Title12"), 
                                JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        int iValue = MyOptionPane.showConfirmDialog(this, oMainFrame.getMessage("Question12"), 
                            oMainFrame.getMessage("OptionPMenuItem2"), 
                            JOptionPane.YES_NO_OPTION, 
                            JOptionPane.QUESTION_MESSAGE);
        // Only an explicit YES goes on to delete. Any other return value aborts.
        if (iValue != JOptionPane.YES_OPTION) {
            return;
        }
        
        oMainFrame.deleteOption(oJTabbedPane.getSelectedIndex());
           
    }
    
    /**
     * Renames the selected option to a name the user enters, after checking it.
     */
    private void oJMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {
        String sNuevo = MyOptionPane.showInputDialog(oJTabbedPane, oMainFrame.getMessage("Question11") + " " + oJTabbedPane.getTitleAt(oJTabbedPane.getSelectedIndex()), 
                            oMainFrame.getMessage("OptionPMenuItem1"), JOptionPane.QUESTION_MESSAGE);
        // A null result means the input dialog was cancelled.
        if (sNuevo == null) {
            return;
        }
        
        // The duplicate check runs before the empty check, so an empty name is first looked up
        // among the options.
        if (oMainFrame.containsOption(sNuevo)) {
            Toolkit.getDefaultToolkit().beep();
            MyOptionPane.showMessageDialog(this, oMainFrame.getMessage("Error6"), 
                                oMainFrame.getMessage("Title12"), 
                                JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        if (sNuevo.equals("")) {
            Toolkit.getDefaultToolkit().beep();
            MyOptionPane.showMessageDialog(this, oMainFrame.getMessage("Error5"), 
                                oMainFrame.getMessage("Title12"), 
                                JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        // MainFrame gets the index, the new name and the old title, which is read again here.
        oMainFrame.setOption(oJTabbedPane.getSelectedIndex(), 
                             sNuevo, 
                             oJTabbedPane.getTitleAt(oJTabbedPane.getSelectedIndex()));
    }

    private void oJTabbedPaneStateChanged(javax.swing.event.ChangeEvent evt) {
        if (bRemove) {
            return;
        }
        // Only acts when a template is loaded and option changes are switched on in the main
        // frame.
        if (oMainFrame.oGetPlantilla()!= null && oMainFrame.isChangeOptionSelected()) {
            oMainFrame.showOption(oJTabbedPane.getSelectedIndex());
        }
    }
    
    public void mouse(MouseEvent oEvt) {
        // indexAtLocation returns -1 off the tab titles, so the popup only opens over a tab.
        int iOpcion = ((JTabbedPane)oEvt.getSource()).indexAtLocation(oEvt.getX(), oEvt.getY());
        if ((iOpcion < 0)) return; 
           oJPopupMenu1.show((Component)oEvt.getSource(), oEvt.getX(), oEvt.getY());            
    }
    
    /**
     * Unticks the main frame's toggle for the sheet and hides the dialog without disposing it, so
     * it can be shown again.
     */
    public void JDialogClosing() {
        oMainFrame.oGetCheckPropertiesSheet().setSelected(false);
        this.setVisible(false);
    }
    
    /**
     * Removes all tabs and clears the label and help, leaving the tab pane disabled until vActiva.
     */
    public void vDesactiva() {
        oJLabel1.setText("");
        oJTabbedPane.removeAll();
        oJTabbedPane.setEnabled(false); 
        this.setContextHelp(null, null); 
    }
    
    public void vActiva() {
        // Only acts after vDesactiva; oTablas must hold at least one table or get(0) throws.
        if (!oJTabbedPane.isEnabled()) {
            oTablas.get(0).setVisible(true);
            oJTabbedPane.setEnabled(true); 
        }
    }
    
    public void vSeleccionaPagina(int iPagina) {
        // setSelectedIndex throws for an index other than -1 or a valid tab.
        if (iPagina!=oJTabbedPane.getSelectedIndex()) {
            oJTabbedPane.setSelectedIndex(iPagina);
        }
    } 

    /**
     * Binds the capsule's models to the tables for every option index; oTablas must hold at least
     * sizeOptions entries.
     */
    public void vCubreTabla(Capsula oCapsula) {
        PropertiesTableModel oTableModel;
        oJLabel1.setText(oCapsula.oGetBean().getName());

        int iOpcion=0;

        for(iOpcion=0; iOpcion<oMainFrame.sizeOptions(); iOpcion++){
            // Missing models are appended; a capsule with 2 tables and 3 options gets a new model
            // for index 2, so addTable must append to keep indexes aligned.
            if (oCapsula.sizeTables()<=iOpcion) {
                oTableModel = new PropertiesTableModel(oCapsula.oGetPropiedades(), iOpcion);
                // The model listens to itself, so each edit made through setValueAt reaches its
                // tableChanged.
                oTableModel.addTableModelListener(oTableModel);
                oCapsula.addTable(oTableModel);
            }
            
            ListSelectionListener oL[] = (
                    (DefaultListSelectionModel)oTablas.get(iOpcion).getSelectionModel()).getListSelectionListeners();

            // Drops the previous capsule's model from selection events, so only the newly bound
            // model feeds the help panel.
            for (ListSelectionListener oL1 : oL) {
                if (oL1 instanceof PropertiesTableModel ) {
                    oTablas.get(iOpcion).getSelectionModel().removeListSelectionListener(oL1);
                }
            }

            oTablas.get(iOpcion).getSelectionModel().addListSelectionListener((PropertiesTableModel)
                    oCapsula.oGetTabla(iOpcion));
            // setModel rebuilds the columns, so the renderers and editor must be set after it. The
            // instances are shared by every table.
            oTablas.get(iOpcion).setModel(oCapsula.oGetTabla(iOpcion));
            oTablas.get(iOpcion).getColumnModel().getColumn(1).setCellRenderer(oPropertiesCellRenderer);
            oTablas.get(iOpcion).getColumnModel().getColumn(0).setCellRenderer(oNamePropertiesCellRenderer);
            oTablas.get(iOpcion).getColumnModel().getColumn(1).setCellEditor(oPropertiesCellEditor);
        }
    }
    
    /**
     * Only the title changes; oTablas and the capsule models keep their indexes.
     */
    public void renameOption(int iIndex, String sOption) {
        oJTabbedPane.setTitleAt(iIndex, sOption);
    }
    
    /**
     * Appends a tab and table at the end, then rebinds all tables; an active capsule must exist
     * because vCubreTabla reads its bean.
     */
    public void addOption(String sOption) {
        JScrollPane oJScrollPanel = new JScrollPane();
        JTable oJTable = new JTable();
        
        oJScrollPanel.setViewportView(oJTable);
        
        oJTabbedPane.addTab(sOption, oJScrollPanel);
        oTablas.add(oJTable);
        oJTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        vCubreTabla(oMainFrame.oGetCapsulaActiva());
    }

    public void removeOption(int iIndex) {
        // The table and the tab are removed at the same index to keep the two lists aligned before
        // the rebind.
        oTablas.remove(iIndex);
        oJTabbedPane.remove(iIndex);
        vCubreTabla(oMainFrame.oGetCapsulaActiva());
    }
    
    public int getSelectedOption() {
        return oJTabbedPane.getSelectedIndex();
    }
    
    /**
     * Rebuilds every tab with fresh tables that still hold JTable's default model; vCubreTabla
     * must run before getTableModel.
     */
    public void setOptions(ArrayList<String> oOpciones){
        JScrollPane oJScrollPane;
        JTable oJTable;
        
        bRemove = true;
        
        oJTabbedPane.removeAll();
        oTablas = new ArrayList<>();
        
        for (String sOpcion : oOpciones) {
            oJScrollPane = new JScrollPane();
            oJTable = new JTable();
            oJScrollPane.setViewportView(oJTable);
            oJTabbedPane.addTab(sOpcion, oJScrollPane);
            oTablas.add(oJTable);
            oJTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
        
        bRemove = false;
    }
   
    public void setLabelCapsula(String sName) {
        oJLabel1.setText(sName);
    }
    
    public PropertiesTableModel getTableModel() {
        // Indexes by MainFrame's current option, not the selected tab; the cast fails on a table
        // vCubreTabla has not yet bound.
        return (PropertiesTableModel)oTablas.get(MainFrame.oMainFrame.iGetOpcion()).getModel();
    }
    
    public void setDividerLocation(int iPos) {
        oJSplitPane1.setDividerLocation(iPos);
    }
    
    public void setContextHelp(Component oBean, String sProperty) {
        String sHelp;
        
        // A null bean or property clears the help panel.
        if (oBean == null || sProperty == null) {
            oJLabel2.setText("");
            oJTextArea1.setText("");
            return;
        }

        // Help for the bean's name in the template wins; otherwise it is looked up by class name.
        sHelp = oMainFrame.getTemplateContextHelp(oBean.getName(), sProperty);
        
        if (sHelp == null) {
            // Every Page subclass shares the help stored under the Page class name.
            if (oBean instanceof Page) {
                sHelp = oMainFrame.getContextHelp("com.pelvefen.mhp.Page", sProperty);
            } else {
                sHelp = oMainFrame.getContextHelp(oBean.getClass().getName(), sProperty);
            }
        }
        
        if (sHelp != null) {
            oJLabel2.setText(sProperty);
            oJTextArea1.setText(sHelp);
            // Moves the caret to the start so the scroll pane shows the top of the text.
            oJTextArea1.setCaretPosition(0);
        }
        else {
            oJLabel2.setText("");
            oJTextArea1.setText("");
        }
    }
}
