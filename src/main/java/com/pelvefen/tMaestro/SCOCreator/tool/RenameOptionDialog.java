/*
 * Lets the user pick one of the main frame's options in a combo, type a new name and apply it.
 * Label and button texts come from the main frame's messages. The combo is filled from the main
 * frame's option list and starts on the option the properties sheet has selected. A rename is
 * refused with a beep and an error dialog if the name is already used or empty; otherwise the main
 * frame's option and the combo entry at the same index are both replaced.
 */
package com.pelvefen.tMaestro.SCOCreator.tool;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Class <code>RenameOptionDialog</code>
 * 
 * Modal dialog that renames the option chosen in its combo. It stays open after each rename.
 */
public class RenameOptionDialog
    extends JDialog
{
  private JButton oJButton1;

  private JButton oJButton2;

  private JComboBox oJComboBox1;

  private JLabel oJLabel1;

  private JLabel oJLabel2;

  private JPanel oJPanel1;

  private JPanel oJPanel2;

  private JTextField oJTextField1;

  /**
   * The parent, cast in the constructor; it supplies the messages and the option list, and carries
   * out each rename.
   */
  private MainFrame oMainFrame;

  /**
   * Creates new form <code>RenameOptionDialog</code>
   * 
   * @param oParent the MainFrame
   */
  public RenameOptionDialog(Frame oParent)
  {
    // Modal, so the main frame is blocked until the dialog is disposed.
    super(oParent, true);
    initComponents();
    // The parent must be a MainFrame, or this cast throws ClassCastException.
    oMainFrame = (MainFrame) oParent;

    oJLabel1.setText(oMainFrame.getMessage("Text10"));
    oJLabel2.setText(oMainFrame.getMessage("Text4"));
    oJButton1.setText(oMainFrame.getMessage("Button3"));
    oJButton2.setText(oMainFrame.getMessage("Button2"));

    // Combo position i holds MainFrame option i.
    for (int i = 0; i < oMainFrame.sizeOptions(); i++)
    {
      oJComboBox1.addItem(oMainFrame.getOption(i));
    }
    // Starts on the option the properties sheet has selected; that index must be a valid combo
    // position.
    oJComboBox1.setSelectedIndex(oMainFrame.getPSheet().getSelectedOption());
  }

  /**
   * This method is called from within the constructor to initialize the form.
   */
  private void initComponents()
  {
    oJPanel1 = new JPanel();
    oJLabel1 = new JLabel();
    oJComboBox1 = new JComboBox();
    oJLabel2 = new JLabel();
    oJTextField1 = new JTextField();
    oJPanel2 = new JPanel();
    oJButton1 = new JButton();
    oJButton2 = new JButton();
    GridBagConstraints gridBagConstraints;

    // Two rows in the content pane: the label and field grid, weighted 1.0 vertically, over the
    // button row, weighted 0.1.
    getContentPane().setLayout(new GridBagLayout());

    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setResizable(false);
    oJPanel1.setLayout(new GridBagLayout());

    oJLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.anchor = GridBagConstraints.LINE_END;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(15, 0, 0, 10);
    oJPanel1.add(oJLabel1, gridBagConstraints);

    // The combo and the text field share a 140 by 19 size, so the two fields line up.
    oJComboBox1.setMinimumSize(new Dimension(140, 19));
    oJComboBox1.setPreferredSize(new Dimension(140, 19));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.LINE_START;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(15, 0, 0, 0);
    oJPanel1.add(oJComboBox1, gridBagConstraints);

    oJLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.anchor = GridBagConstraints.LINE_END;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(15, 0, 0, 10);
    oJPanel1.add(oJLabel2, gridBagConstraints);

    oJTextField1.setMinimumSize(new Dimension(140, 19));
    oJTextField1.setPreferredSize(new Dimension(140, 19));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.anchor = GridBagConstraints.LINE_START;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(15, 0, 0, 0);
    oJPanel1.add(oJTextField1, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.insets = new Insets(0, 10, 0, 10);
    getContentPane().add(oJPanel1, gridBagConstraints);

    oJPanel2.setLayout(new GridBagLayout());

    // This button renames and leaves the dialog open.
    oJButton1.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        oJButton1ActionPerformed(evt);
      }
    });

    oJPanel2.add(oJButton1, new GridBagConstraints());

    oJButton2.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        // This button disposes the dialog, as closing the window does.
        dispose();
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.insets = new Insets(0, 10, 0, 0);
    oJPanel2.add(oJButton2, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 0.1;
    gridBagConstraints.insets = new Insets(15, 10, 10, 10);
    getContentPane().add(oJPanel2, gridBagConstraints);

    // Fixed size; the dialog is not resizable.
    setSize(new Dimension(330, 159));
  }

  /**
   * Renames the chosen option, with the checks of the properties sheet's rename: a name already
   * used (Error6) or an empty name (Error5) is refused.
   */
  private void oJButton1ActionPerformed(ActionEvent evt)
  {
    String sNuevo = oJTextField1.getText();
    int iIndex = oJComboBox1.getSelectedIndex();

    // The duplicate check runs first, so renaming an option to its current name is refused here
    // too.
    if (oMainFrame.containsOption(sNuevo))
    {
      Toolkit.getDefaultToolkit().beep();
      MyOptionPane.showMessageDialog(this, oMainFrame.getMessage("Error6"),
          oMainFrame.getMessage("Title12"), JOptionPane.ERROR_MESSAGE);
      return;
    }

    if (sNuevo.equals(""))
    {
      Toolkit.getDefaultToolkit().beep();
      MyOptionPane.showMessageDialog(this, oMainFrame.getMessage("Error5"),
          oMainFrame.getMessage("Title12"), JOptionPane.ERROR_MESSAGE);
      return;
    }

    // Passes the index, the new name and the option name currently at that index to the main
    // frame.
    oMainFrame.setOption(iIndex, sNuevo, oMainFrame.getOption(iIndex));
    // The combo entry is replaced by inserting the new name before the old one and then removing
    // the old one. Example: [A, B, C] with index 1 renamed to X becomes [A, X, B, C], then [A, X,
    // C], and X is selected.
    oJComboBox1.insertItemAt(sNuevo, iIndex);
    oJComboBox1.removeItemAt(iIndex + 1);
    oJComboBox1.setSelectedIndex(iIndex);
    // Cleared, ready for the next rename.
    oJTextField1.setText("");
  }

}
