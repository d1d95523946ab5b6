/*
 * Modal dialog for picking a font family, style and size from three lists, with a read-only text
 * field above the family and style lists, a typed size field, and a live preview label below. The
 * constructor builds the layout, fills the lists, and preselects either the given font or a
 * default. Only after that does it attach the selection and text listeners, so the preselection
 * does not run the change handlers. Every handler calls readFont to rebuild oUserFont from the
 * current choices and then refreshes the preview. OK leaves the last font in oUserFont, while
 * Cancel or closing the window sets it to null; callers read the result with getFont once
 * setVisible returns.
 */
package uk.ac.velritor.editor.style;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.NumberFormat;

import javax.swing.AbstractListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * <p>This dialog allows the user to select a font familly, style and size.</p><p>Este diálogo
 * permite la selección de una fuente, estilo y tamaño por parte del usuario.</p>
 * @see FontEditor
 */
public class FontChooser extends JDialog
{
    /**
     * Result of the dialog: the font built from the current choices, or null after Cancel or a
     * window close.
     */
    private Font oUserFont;
    /**
     * Family names in the same order as oJList1, so a list index picks the matching name in
     * readFont.
     */
    private String[] oFontNames;

    //===========================================================================
    public FontChooser(Frame parent, Font oFont)
    {
        // Modal, so setVisible(true) blocks the caller until OK, Cancel or a window close disposes
        // the dialog.
        super(parent, true);
        initComponents();
        // Needed because initComponents sets DO_NOTHING_ON_CLOSE; closing the window is handled as
        // a cancel.
        addWindowListener(new WindowAdapter()
                          {
                              public void windowClosing(WindowEvent oE)
                              {
                                  close();
                              }
                          });
        this.oJLabel2.setText("Family");
        this.oJLabel3.setText("Style");
        this.oJLabel4.setText("Size");
        this.oJButton1.setText("OK");
        this.oJButton2.setText("Cancel");
        this.oJLabel1.setBorder(new TitledBorder("Preview"));

        //Cargando las fuentes en la lista
        GraphicsEnvironment oEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // The family list depends on the fonts installed on the running system, so its order and
        // length vary.
        oFontNames = oEnv.getAvailableFontFamilyNames();
        this.oJList1.setListData(oFontNames);
        this.oJList2.setModel(new AbstractListModel()
                              {
                                  // The order matches Font style values (PLAIN 0, BOLD 1, ITALIC
                                  // 2, BOLD|ITALIC 3), so a list index is also the style passed to
                                  // deriveFont.
                                  String[] strings = {"Plain", "Bold", "Italic", "Bold+Italic"};
                                  public int getSize() { return strings.length; }
                                  public Object getElementAt(int i) { return strings[i]; }
                              });
        this.oJList3.setModel(new AbstractListModel()
                              {
                                  // Sizes are strings: handlers convert them with Integer.parseInt
                                  // and look them up with String.valueOf, so the entries must stay
                                  // plain integers.
                                  String[] strings = {"3", "5", "8", "10", "12", "14", "18", "24", "36", "48"};
                                  public int getSize() { return strings.length; }
                                  public Object getElementAt(int i) { return strings[i]; }
                              });
        this.oJList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.oJList2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.oJList3.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // With a given font, every control is set from it; without one, the first family, Plain
        // and 12 are chosen.
        if(oFont != null)
        {
            // Obtenido la configuración actual
            this.oJList3.clearSelection();

            // Seleccionando la familia en la lista
            this.oJList1.setSelectedValue(oFont.getFamily(), true);
            // The text field shows the font name, while the list is matched on the family name.
            this.oJTextField1.setText(oFont.getName());

            // Seleccionando el estilo en la lista
            this.oJList2.setSelectedIndex(oFont.getStyle());
            // The style index equals Font.getStyle because of the list order; the field copies the
            // list label, e.g. style 3 shows Bold+Italic.
            this.oJTextField2.setText((String)this.oJList2.getSelectedValue());

            // Seleccionando el tamaño
            this.oJList3.setSelectedValue(String.valueOf(oFont.getSize()), true);
            // A size missing from the list, such as 11, leaves no size selected but still shows 11
            // in the formatted field, which is where readFont takes the size from.
            this.oJFormattedTextField1.setValue(oFont.getSize());

            // The given font is kept as it is rather than rebuilt through readFont, so the first
            // preview shows exactly the caller's font.
            this.oUserFont = oFont;

            // Mostrando los cambios
            this.oJLabel1.setFont(this.oUserFont);
            this.oJLabel1.setText(this.oUserFont.getFamily()+" "+this.oJList2.getSelectedValue()
                + " "+this.oUserFont.getSize());

        }
        else
        {
            // Seleccionando la configuración por defecto
            this.oJList1.setSelectedIndex(0);
            this.oJList2.setSelectedIndex(0);
            // Index 4 of the size list is "12".
            this.oJList3.setSelectedIndex(4);
            this.oJTextField1.setText((String)this.oJList1.getSelectedValue());
            this.oJTextField2.setText((String)this.oJList2.getSelectedValue());
            // The field must hold a value before readFont runs, because readFont reads the size
            // from it.
            this.oJFormattedTextField1.setValue(Integer.parseInt((String)this.oJList3.getSelectedValue()));

            // Leyendo los valores de nuestra fuente
            readFont();
            this.oJLabel1.setFont(this.oUserFont);
            this.oJLabel1.setText(this.oUserFont.getFamily()+" "+this.oJList2.getSelectedValue()
                + " "+this.oUserFont.getSize());
        }

        // Listeners are added after the initial selection so that the setSelected calls above do
        // not trigger the handlers.
        this.oJList1.getSelectionModel().addListSelectionListener(new ListSelectionListener()
                                                                  {
                                                                      public void valueChanged(ListSelectionEvent oE)
                                                                      {
                                                                          list1Changed(oE);
                                                                      }
                                                                  });
        this.oJList2.getSelectionModel().addListSelectionListener(new ListSelectionListener()
                                                                  {
                                                                      public void valueChanged(ListSelectionEvent oE)
                                                                      {
                                                                          list2Changed(oE);
                                                                      }
                                                                  });
        this.oJList3.getSelectionModel().addListSelectionListener(new ListSelectionListener()
                                                                  {
                                                                      public void valueChanged(ListSelectionEvent oE)
                                                                      {
                                                                          list3Changed(oE);
                                                                      }
                                                                  });
        // Fires when Enter is pressed in the size field.
        this.oJFormattedTextField1.addActionListener(new ActionListener()
                                                     {
                                                         public void actionPerformed(ActionEvent oE)
                                                         {
                                                             textChanged(oE);
                                                         }
                                                     });
    }

    //===========================================================================
    private void initComponents()
    {
        oJTextField1 = new JTextField();
        oJTextField2 = new JTextField();
        // Integer format: typed input is parsed into a Long, while values set by this code are
        // Integer; readFont accepts both.
        oJFormattedTextField1 = new JFormattedTextField(NumberFormat.getIntegerInstance());
        oJScrollPane1 = new JScrollPane();
        oJList1 = new JList();
        oJScrollPane2 = new JScrollPane();
        oJList2 = new JList();
        oJScrollPane3 = new JScrollPane();
        oJList3 = new JList();
        oJLabel1 = new JLabel();
        oJPanel1 = new JPanel();
        oJButton1 = new JButton();
        oJButton2 = new JButton();
        oJLabel2 = new JLabel();
        oJLabel3 = new JLabel();
        oJLabel4 = new JLabel();

        // Grid: row 0 holds the Family, Style and Size labels, row 1 the three text fields, row 2
        // the three lists, row 3 the preview across all columns and row 4 the button panel; column
        // 0 is family, 1 style and 2 size.
        getContentPane().setLayout(new GridBagLayout());

        // The window listener added in the constructor handles closing instead, so that closing
        // the window takes the cancel path.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // The family and style fields only mirror the list selections; the size field is the only
        // one the user types into.
        oJTextField1.setEditable(false);
        oJTextField1.setPreferredSize(new Dimension(100, 19));
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 10);
        getContentPane().add(oJTextField1, gridBagConstraints1);

        oJTextField2.setEditable(false);
        oJTextField2.setPreferredSize(new Dimension(100, 19));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 10);
        getContentPane().add(oJTextField2, gridBagConstraints1);

        oJFormattedTextField1.setMinimumSize(new Dimension(11, 19));
        oJFormattedTextField1.setPreferredSize(new Dimension(100, 19));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 10);
        getContentPane().add(oJFormattedTextField1, gridBagConstraints1);

        oJScrollPane1.setMinimumSize(new Dimension(150, 152));
        oJScrollPane1.setPreferredSize(new Dimension(150, 152));
        oJScrollPane1.setViewportView(oJList1);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(10, 0, 0, 10);
        getContentPane().add(oJScrollPane1, gridBagConstraints1);

        oJScrollPane2.setMinimumSize(new Dimension(150, 152));
        oJScrollPane2.setPreferredSize(new Dimension(150, 152));
        oJScrollPane2.setViewportView(oJList2);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets(10, 0, 0, 10);
        getContentPane().add(oJScrollPane2, gridBagConstraints1);

        oJScrollPane3.setMinimumSize(new Dimension(150, 152));
        oJScrollPane3.setPreferredSize(new Dimension(150, 152));
        oJScrollPane3.setViewportView(oJList3);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets(10, 0, 0, 10);
        getContentPane().add(oJScrollPane3, gridBagConstraints1);

        // The preview label spans the three columns and fills its cell.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        getContentPane().add(oJLabel1, gridBagConstraints1);

        oJButton1.addActionListener(new ActionListener()
                                    {
                                        public void actionPerformed(ActionEvent evt)
                                        {
                                            oJButton1ActionPerformed(evt);
                                        }
                                    });

        oJPanel1.add(oJButton1);

        oJButton2.addActionListener(new ActionListener()
                                    {
                                        public void actionPerformed(ActionEvent evt)
                                        {
                                            oJButton2ActionPerformed(evt);
                                        }
                                    });

        oJPanel1.add(oJButton2);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        getContentPane().add(oJPanel1, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.PAGE_END;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(15, 0, 0, 0);
        getContentPane().add(oJLabel2, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.PAGE_END;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(15, 0, 0, 0);
        getContentPane().add(oJLabel3, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.PAGE_END;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(15, 0, 0, 0);
        getContentPane().add(oJLabel4, gridBagConstraints1);

        // Sizes the dialog to its preferred layout; FontEditor later overrides this with setSize.
        pack();
    }

    /**
     * Cancel button.
     */
    private void oJButton2ActionPerformed(ActionEvent evt)
    {
        close();
    }

    /**
     * A null oUserFont tells getFont callers that no font was chosen; dispose ends the modal wait.
     */
    private void close()
    {
        this.oUserFont = null;
        this.dispose();
    }

    /**
     * OK button: rebuilds oUserFont from the choices as they stand when OK is pressed, then ends
     * the modal wait.
     */
    private void oJButton1ActionPerformed(ActionEvent evt)
    {
        readFont();
        this.dispose();
    }

    //===========================================================================
    private void readFont()
    {
        // Requires a selected family. The family name is decoded into a base font, then deriveFont
        // applies the style index and size, e.g. Serif with index 1 and size 14 gives Serif bold
        // 14.
        Font oFont = Font.decode(oFontNames[oJList1.getSelectedIndex()]);
        int iStyle = oJList2.getSelectedIndex();
        // The size value is an Integer when set by this code and a Long when parsed from typed
        // text.
        if(oJFormattedTextField1.getValue() instanceof Integer)
        {
            int iSize = ((Integer)oJFormattedTextField1.getValue()).intValue();
            oUserFont = oFont.deriveFont(iStyle, iSize);
        }
        else
        {
            long lSize = ((Long)oJFormattedTextField1.getValue()).longValue();
            // The long size is narrowed to int before it is passed to deriveFont.
            oUserFont = oFont.deriveFont(iStyle, new Long(lSize).intValue());
        }
    }


    //===========================================================================
    private void list1Changed(ListSelectionEvent oE)
    {
        // Skips intermediate events while the selection is still changing, e.g. during a mouse
        // drag.
        if(oE.getValueIsAdjusting()) return;
        ListSelectionModel oLSM = (ListSelectionModel)oE.getSource();
        oLSM.getMinSelectionIndex();

        oJTextField1.setText((String)oJList1.getSelectedValue());
        // Scrolls the field back to its start so that long family names show their beginning.
        oJTextField1.setCaretPosition(0);

        // Leyendo los valores de nuestra fuente
        readFont();
        // The preview takes the new font, and its text reads, e.g., Dialog Plain 12.
        oJLabel1.setFont(oUserFont);
        oJLabel1.setText(oUserFont.getFamily()+" "+oJList2.getSelectedValue()
            + " "+oUserFont.getSize());
    }

    //===========================================================================
    private void list2Changed(ListSelectionEvent oE)
    {
        if(oE.getValueIsAdjusting()) return;
        ListSelectionModel oLSM = (ListSelectionModel)oE.getSource();
        oLSM.getMinSelectionIndex();

        oJTextField2.setText((String)oJList2.getSelectedValue());

        // Leyendo los valores de nuestra fuente
        readFont();
        oJLabel1.setFont(oUserFont);
        oJLabel1.setText(oUserFont.getFamily()+" "+oJList2.getSelectedValue()
            + " "+oUserFont.getSize());
    }

    //===========================================================================
    private void list3Changed(ListSelectionEvent oE)
    {
        if(oE.getValueIsAdjusting()) return;
        // textChanged clears this list before reselecting it, which fires an event with no
        // selection; returning here avoids parsing a null value.
        if(oJList3.isSelectionEmpty()) return;
        ListSelectionModel oLSM = (ListSelectionModel)oE.getSource();
        oLSM.getMinSelectionIndex();

        // Copies the chosen size into the field, which is where readFont reads it next.
        oJFormattedTextField1.setValue(Integer.parseInt((String)oJList3.getSelectedValue()));

        // Leyendo los valores de nuestra fuente
        readFont();
        oJLabel1.setFont(oUserFont);
        oJLabel1.setText(oUserFont.getFamily()+" "+oJList2.getSelectedValue()
            + " "+oUserFont.getSize());

    }

    //===========================================================================
    private void textChanged(ActionEvent oE)
    {
        // The typed size is read first. The list is then cleared and set to the typed text, so a
        // listed size such as 14 is highlighted, which runs list3Changed again, while an unlisted
        // one leaves nothing selected.
        readFont();
        oJList3.clearSelection();
        oJList3.setSelectedValue(oJFormattedTextField1.getText(), true);
        oJLabel1.setFont(oUserFont);
        oJLabel1.setText(oUserFont.getFamily()+" "+oJList2.getSelectedValue()
            + " "+oUserFont.getSize());
    }

    //===========================================================================
    public Font getFont()
    {
        // Overrides Component.getFont, so it returns the chosen font, or null after a cancel,
        // rather than the dialog's own font.
        return this.oUserFont;
    }

    /**
     * OK button; oJButton2 is Cancel.
     */
    private JButton oJButton1;
    private JButton oJButton2;
    /**
     * Editable size entry; its value, not the size list, sets the size in readFont.
     */
    private JFormattedTextField oJFormattedTextField1;
    /**
     * Preview label whose font and text follow the current choices.
     */
    private JLabel oJLabel1;
    private JLabel oJLabel2;
    private JLabel oJLabel3;
    private JLabel oJLabel4;
    /**
     * oJList1 holds families, oJList2 styles and oJList3 sizes.
     */
    private JList oJList1;
    private JList oJList2;
    private JList oJList3;
    private JPanel oJPanel1;
    private JScrollPane oJScrollPane1;
    private JScrollPane oJScrollPane2;
    private JScrollPane oJScrollPane3;
    /**
     * Read-only mirrors of the family and style selections.
     */
    private JTextField oJTextField1;
    private JTextField oJTextField2;
}
