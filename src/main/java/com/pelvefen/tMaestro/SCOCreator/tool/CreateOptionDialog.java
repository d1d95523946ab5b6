/*
 * Modal dialog for adding named options to the MainFrame. The user types a name and may tick the
 * checkbox; accept rejects duplicate or empty names, otherwise it passes the name and checkbox
 * state to addOption. After each success the field is cleared and the dialog stays open for more
 * entries. Cancel or closing the window disposes the dialog, and options already added remain.
 */
package com.pelvefen.tMaestro.SCOCreator.tool;

import java.awt.Frame;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class CreateOptionDialog extends JDialog {
    
    /**
     * Cast from the constructor's parent, so the parent must be a MainFrame.
     */
    private MainFrame oMainFrame;
    
    public CreateOptionDialog(Frame parent) {
        super(parent, true);
        oMainFrame =(MainFrame) parent;
        // Must run after oMainFrame is assigned, because initComponents reads a localized message
        // for the checkbox.
        initComponents();
        
        
        oJLabel1.setText(oMainFrame.getMessage("Text4"));
        oJButton1.setText(oMainFrame.getMessage("Button3"));
        oJButton2.setText(oMainFrame.getMessage("Button2"));
    }
    
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        oJPanel1 = new javax.swing.JPanel();
        oJLabel1 = new javax.swing.JLabel();
        oJTextField1 = new javax.swing.JTextField();
        oJCheckBox1=new javax.swing.JCheckBox();
        oJCheckBox1.setText(oMainFrame.getMessage("CheckboxOption"));
        oJPanel2 = new javax.swing.JPanel();
        oJButton1 = new javax.swing.JButton();
        oJButton2 = new javax.swing.JButton();

        getContentPane().setLayout(new java.awt.GridBagLayout());

        // Closing the window disposes the dialog, the same as the cancel button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        oJPanel1.setLayout(new java.awt.GridBagLayout());

        oJLabel1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(15, 0, 0, 10);
        oJPanel1.add(oJLabel1, gridBagConstraints);


        // Fixed width so the name field does not shrink to a sliver in the grid.
        oJTextField1.setMinimumSize(new java.awt.Dimension(140, 19));
        oJTextField1.setPreferredSize(new java.awt.Dimension(140, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(15, 0, 0, 0);
        oJPanel1.add(oJTextField1, gridBagConstraints);
        
        // Removing the border and margin lets the checkbox line up with the row above.
        oJCheckBox1.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
        oJCheckBox1.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // Spans both columns below the label and the field.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(15, 0, 0, 0);
        oJPanel1.add(oJCheckBox1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 10);
        getContentPane().add(oJPanel1, gridBagConstraints);

        oJPanel2.setLayout(new java.awt.GridBagLayout());

        oJButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJButton1ActionPerformed(evt);
            }
        });

        // The first button uses default constraints; only the second button adds a left inset to
        // space the pair.
        oJPanel2.add(oJButton1, new java.awt.GridBagConstraints());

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
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // A weight of 0.1 against the input panel's 1.0 gives almost all extra height to the input
        // panel.
        gridBagConstraints.weighty = 0.1;
        gridBagConstraints.insets = new java.awt.Insets(15, 10, 10, 10);
        getContentPane().add(oJPanel2, gridBagConstraints);

        setSize(new java.awt.Dimension(330, 159));
    }
    
    /**
     * Releases the modal wait and the window's resources; nothing is undone.
     */
    private void oJButton2ActionPerformed(ActionEvent evt) {
        dispose();
    }
    
    /**
     * The duplicate check runs before the empty check, so an empty name gets Error5 only if
     * containsOption does not report it. On success the checkbox is not reset, so the next option
     * keeps its state.
     */
    private void oJButton1ActionPerformed(ActionEvent evt) {
        String sNuevo = oJTextField1.getText();
        if(oMainFrame.containsOption(sNuevo) ){
            Toolkit.getDefaultToolkit().beep();
            MyOptionPane.showMessageDialog(this, oMainFrame.getMessage("Error6"), oMainFrame.getMessage("Title12"), JOptionPane.ERROR_MESSAGE);
        }else{
            if(sNuevo.equals("") ){
                Toolkit.getDefaultToolkit().beep();
                MyOptionPane.showMessageDialog(this, oMainFrame.getMessage("Error5"), oMainFrame.getMessage("Title12"), JOptionPane.ERROR_MESSAGE);
            }else {
                oMainFrame.addOption(sNuevo,oJCheckBox1.isSelected());
                oJTextField1.setText("");
            }
        }
    }
    
    
    private javax.swing.JButton oJButton1;
    private javax.swing.JButton oJButton2;
    private javax.swing.JCheckBox oJCheckBox1;
    private javax.swing.JLabel oJLabel1;
    private javax.swing.JPanel oJPanel1;
    private javax.swing.JPanel oJPanel2;
    private javax.swing.JTextField oJTextField1;
}
