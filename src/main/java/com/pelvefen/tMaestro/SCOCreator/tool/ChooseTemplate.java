/*
 * Modal dialog for choosing a template from the MainFrame template directory and entering a
 * project name. The constructor builds the widgets, applies localized texts and fills the list
 * with the directory's file names. Each finished selection previews a thumbnail and a description
 * for the current language, both read as classpath resources named after the entry. The accept and
 * cancel buttons only hide the dialog. After setVisible(true) returns, the caller reads
 * getTemplateName, which is null unless accept succeeded, and getProjectName.
 */
package com.pelvefen.tMaestro.SCOCreator.tool;

import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.prefs.Preferences;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Covers the raw DefaultListModel and JList types used below.
 */
@SuppressWarnings("unchecked")
public class ChooseTemplate extends JDialog {
    /**
     * The constructor casts its parent to this type, so any other Frame causes a
     * ClassCastException.
     */
    private MainFrame oMainFrame;
    /**
     * Stays null until the accept button succeeds; cancel and failed accepts set it back to null.
     */
    private String sTemplate = null;
    
    /**
     * Being modal, setVisible(true) blocks the caller until one of the buttons hides the dialog.
     */
    public ChooseTemplate(Frame parent) throws Exception {
        super(parent, true);
        oMainFrame = (MainFrame) parent;
        initComponents();
        
        // Runs after initComponents because the components are only created there.
        oJPanel11.setBorder(new TitledBorder(oMainFrame.getMessage("Border1")));
        oJButton1.setText(oMainFrame.getMessage("Button5"));
        oJButton2.setText(oMainFrame.getMessage("Button6"));
        oJLabel2.setText(oMainFrame.getMessage("Label3"));
        
        ArrayList<String> oTemplates = new ArrayList<String>();
        // If fTemplates is not a readable directory, listFiles returns null and the loop throws
        // out of the constructor. The listing order is whatever the file system returns.
        File[] oFiles = oMainFrame.fTemplates.listFiles();        
        for (int j = 0; j < oFiles.length; j++) oTemplates.add(oFiles[j].getName());

        int i = 0;
        DefaultListModel oModel = new DefaultListModel();
        // The displayed name is also the key that userSelection uses to build the resource paths.
        for (i = 0; i < oTemplates.size(); i++) oModel.addElement(oTemplates.get(i));
        oJList1.setModel(oModel);
        // The listener is registered after the model is set, so filling the list does not trigger
        // a preview.
        oJList1.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent oE) {
                userSelection(oE);
            }
        });
    }
    
    /**
     * The content pane stacks four rows: the project name (row 0), the list next to the preview
     * panel (row 1), the description (row 2) and the buttons (row 3). Rows 0 and 1 get twice the
     * extra height of rows 2 and 3.
     */
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        oJPanel3 = new javax.swing.JPanel();
        oJLabel2 = new javax.swing.JLabel();
        oJTextField1 = new javax.swing.JTextField();
        oJPanel1 = new javax.swing.JPanel();
        oJScrollPane1 = new javax.swing.JScrollPane();
        oJList1 = new javax.swing.JList();
        oJPanel11 = new javax.swing.JPanel();
        oJLabel1 = new javax.swing.JLabel();
        oJPanel2 = new javax.swing.JPanel();
        oJButton1 = new javax.swing.JButton();
        oJButton2 = new javax.swing.JButton();
        oJScrollPane2 = new javax.swing.JScrollPane();
        oJTextArea1 = new javax.swing.JTextArea();

        getContentPane().setLayout(new java.awt.GridBagLayout());

        oJPanel3.setLayout(new java.awt.GridBagLayout());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 2);
        oJPanel3.add(oJLabel2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 2, 0, 10);
        oJPanel3.add(oJTextField1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 2.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 0);
        getContentPane().add(oJPanel3, gridBagConstraints);

        oJPanel1.setLayout(new java.awt.GridBagLayout());

        oJList1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        oJScrollPane1.setViewportView(oJList1);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 2);
        oJPanel1.add(oJScrollPane1, gridBagConstraints);

        oJPanel11.setLayout(new java.awt.GridBagLayout());

        oJLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        oJLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        // Fixing the label at 200x200 gives the thumbnail scaling a stable target height.
        oJLabel1.setMaximumSize(new java.awt.Dimension(200, 200));
        oJLabel1.setMinimumSize(new java.awt.Dimension(200, 200));
        oJLabel1.setPreferredSize(new java.awt.Dimension(200, 200));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        oJPanel11.add(oJLabel1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        // Weight 2 against the list's 1 gives the preview about two thirds of any extra width.
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 2, 0, 10);
        oJPanel1.add(oJPanel11, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 2.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        getContentPane().add(oJPanel1, gridBagConstraints);

        oJPanel2.setLayout(new java.awt.GridBagLayout());

        oJButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJButton1ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 10);
        oJPanel2.add(oJButton1, gridBagConstraints);

        oJButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJButton2ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 0);
        oJPanel2.add(oJButton2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        getContentPane().add(oJPanel2, gridBagConstraints);

        oJScrollPane2.setMinimumSize(new java.awt.Dimension(440, 55));
        oJScrollPane2.setPreferredSize(new java.awt.Dimension(440, 55));
        // Read-only text with word wrapping, used only to show the description.
        oJTextArea1.setEditable(false);
        oJTextArea1.setLineWrap(true);
        oJTextArea1.setWrapStyleWord(true);
        oJTextArea1.setAutoscrolls(false);
        oJScrollPane2.setViewportView(oJTextArea1);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 10);
        getContentPane().add(oJScrollPane2, gridBagConstraints);

        setSize(new java.awt.Dimension(472, 424));
    }
    
    /**
     * Clearing the template first makes the caller see a cancel; hiding the dialog ends the modal
     * wait.
     */
    private void oJButton2ActionPerformed(ActionEvent evt) {
        sTemplate=null;
        setVisible(false);
    }
    
    /**
     * Closes only when an entry is selected and the project name is non-empty. Otherwise it beeps,
     * shows the error and keeps the dialog open.
     */
    private void oJButton1ActionPerformed(ActionEvent evt) {
        sTemplate = (String) oJList1.getSelectedValue();
        if(sTemplate==null){
            Toolkit.getDefaultToolkit().beep();
            MyOptionPane.showMessageDialog(this, oMainFrame.getMessage("Error14"), oMainFrame.getMessage("Title12"), JOptionPane.ERROR_MESSAGE);
        }else{
            if(oJTextField1.getText().equals("")){
                // Resetting the template here ensures a failed accept leaves no template recorded.
                sTemplate=null;
                Toolkit.getDefaultToolkit().beep();
                MyOptionPane.showMessageDialog(this, oMainFrame.getMessage("Error13"), oMainFrame.getMessage("Title12"), JOptionPane.ERROR_MESSAGE);
            }
            else{
                setVisible(false);
            }
        }
    }
    
    private void userSelection(ListSelectionEvent oE) {
        // Skips the intermediate events fired while the selection is still changing. An index of
        // -1 means the selection was cleared, which leaves the previous preview in place.
        if (!oE.getValueIsAdjusting()) {
            if (oJList1.getSelectedIndex() != -1) {
                try {
                    // Clears the previous preview first, so a failure below does not leave the old
                    // template's content on screen.
                    oJTextArea1.setText("");
                    oJLabel1.setIcon(null);
                    oJLabel1.setText(null);
                    String sTemplate = new String((String) oJList1.getSelectedValue());
                    
                    //LOAD ICON
                    URL oURL = getClass().getResource("/com/pelvefen/tMaestro/SCOCreator/templates/" + sTemplate + ".jpeg");
                    ImageIcon oThumbnail=null;
                    ImageIcon oTmpIcon = new ImageIcon(oURL);
                    // Scales to the label's height; width -1 keeps the aspect ratio. For example,
                    // a 400x300 image in the 200-high label becomes about 267x200.
                    if(oTmpIcon.getIconHeight()!=oJLabel1.getHeight()){
                        oThumbnail= new ImageIcon(oTmpIcon.getImage().getScaledInstance(-1,oJLabel1.getHeight(),Image.SCALE_FAST));
                    }else oThumbnail=oTmpIcon;
                    oJLabel1.setIcon(oThumbnail);
                    
                    //LOAD TXT
                    InputStream oInput=null;
                    // A missing text resource also throws here and ends up in the catch.
                    oInput = getClass().getResource("/com/pelvefen/tMaestro/SCOCreator/templates/" + sTemplate + ".txt").openStream();
                    if (oInput != null){                
                        Preferences oPrefs = Preferences.userNodeForPackage(MainFrame.class);
                        // Uses the stored "Code" preference, falling back to the default locale's
                        // language.
                        String sLanCode = oPrefs.get("Code",Locale.getDefault().getLanguage());
                        BufferedReader oReader = new BufferedReader(new InputStreamReader(oInput));
                        oJTextArea1.setText("");
                        String sDescription = oReader.readLine();
                        // Reads lines of the form code-text and shows the text of the first line
                        // whose part before the first '-' equals the language code. Lines without
                        // '-' are skipped, and with no match the area stays empty. For example,
                        // with code en, the line "en-Basic layout" shows "Basic layout".
                        while (sDescription != null){
                            int iIndex = sDescription.indexOf("-");
                            if(iIndex==-1) sDescription=oReader.readLine();
                            else {
                                if (sDescription.substring(0,iIndex).equals(sLanCode)) {
                                    oJTextArea1.setText(sDescription.substring(iIndex+1));
                                    break;
                                }else
                                    sDescription = oReader.readLine();
                            }
                        }
                        oReader.close();
                        // Moves the caret to the start so the text area shows the beginning of the
                        // description.
                        oJTextArea1.setCaretPosition(0);
                    }
                }catch (Exception oEx) {
                    // Any failure while loading the image or the text puts the localized Error7
                    // message in the preview label.
                    oJLabel1.setText(oMainFrame.getMessage("Error7"));
                }        
            }
        }
    }
    
    /**
     * Returns null if the dialog was cancelled or accept never succeeded.
     */
    public String getTemplateName(){
        return sTemplate;
    }
    
    /**
     * Reads the field at call time, so it returns the typed text even after a cancel; check
     * getTemplateName first.
     */
    public String getProjectName(){
        return oJTextField1.getText();
    }
    
    private javax.swing.JButton oJButton1;
    private javax.swing.JButton oJButton2;
    private javax.swing.JLabel oJLabel1;
    private javax.swing.JLabel oJLabel2;
    private javax.swing.JList oJList1;
    private javax.swing.JPanel oJPanel1;
    private javax.swing.JPanel oJPanel11;
    private javax.swing.JPanel oJPanel2;
    private javax.swing.JPanel oJPanel3;
    private javax.swing.JScrollPane oJScrollPane1;
    private javax.swing.JScrollPane oJScrollPane2;
    private javax.swing.JTextArea oJTextArea1;
    private javax.swing.JTextField oJTextField1;
}
