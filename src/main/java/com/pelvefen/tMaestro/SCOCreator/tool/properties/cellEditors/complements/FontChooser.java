/*
 * Shows a modal dialog where the user picks a font family, style and size from three lists and
 * sees a preview label rendered in the resulting font. The constructor builds the layout through
 * initComponents, fills the lists and preselects either the given font or defaults, and only then
 * attaches the listeners. Every list or size-field change runs readFont, which rebuilds the shared
 * oUserFont from the current selections, then redraws the preview. The accept button keeps
 * oUserFont, while cancel or closing the window sets it to null, and getFont returns it once the
 * modal dialog has returned.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors.complements;

import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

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
 * The caller reads the outcome through getFont: it is the chosen font after the accept button, and
 * null after cancel or closing the window.
 */
public class FontChooser extends JDialog {
	/**
	 * Font built by readFont from the current selections. It is null after close, which marks a
	 * cancelled dialog.
	 */
	private Font oUserFont;
	/**
	 * Family names from the local graphics environment; list 1 shows the same array, so its
	 * selected index indexes straight into it.
	 */
	private String[] oFontNames;
	private JButton oJButton1;
	private JButton oJButton2;
	private JFormattedTextField oJFormattedTextField1;
	private JLabel oJLabel1;
	private JLabel oJLabel2;
	private JLabel oJLabel3;
	private JLabel oJLabel4;
	private JList oJList1;
	private JList oJList2;
	private JList oJList3;
	private JPanel oJPanel1;
	private JScrollPane oJScrollPane1;
	private JScrollPane oJScrollPane2;
	private JScrollPane oJScrollPane3;
	private JTextField oJTextField1;
	private JTextField oJTextField2;

	public FontChooser(Frame parent, Font oFont) {
		// The second argument makes the dialog modal, so a caller showing it is blocked until it
		// is disposed.
		super(parent, true);

		initComponents();

		// Paired with DO_NOTHING_ON_CLOSE in initComponents, so the title-bar close takes the same
		// cancel path as button 2 and clears oUserFont.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent oE) {
				close();
			}
		});

		// Menssages
		oJLabel2.setText(MainFrame.oMainFrame.getMessage("Label7")); //$NON-NLS-1$
		oJLabel3.setText(MainFrame.oMainFrame.getMessage("Label8")); //$NON-NLS-1$
		oJLabel4.setText(MainFrame.oMainFrame.getMessage("Label9")); //$NON-NLS-1$
		oJButton1.setText(MainFrame.oMainFrame.getMessage("Button7")); //$NON-NLS-1$
		oJButton2.setText(MainFrame.oMainFrame.getMessage("Button6")); //$NON-NLS-1$

		oJLabel1.setBorder(new TitledBorder(MainFrame.oMainFrame
				.getMessage("Border1"))); //$NON-NLS-1$

		// Fonts
		GraphicsEnvironment oGEnv = GraphicsEnvironment
				.getLocalGraphicsEnvironment();
		oFontNames = oGEnv.getAvailableFontFamilyNames();

		// Cree los objetos de lista.
		oJList1.setListData(oFontNames);
		// The order of these four entries matches the Font style constants PLAIN 0, BOLD 1, ITALIC
		// 2 and BOLD|ITALIC 3. The list index therefore doubles as the style value in both
		// directions (setSelectedIndex(oFont.getStyle()) and readFont).
		oJList2.setModel(new AbstractListModel() {
			String[] strings = { "Plain", "Bold", "Italic", "Bold+Italic" };

			public int getSize() {
				return strings.length;
			}

			public Object getElementAt(int i) {
				return strings[i];
			}
		});
		// Suggested sizes only; any integer typed in the size field is also accepted, and that
		// size may have no matching entry here.
		oJList3.setModel(new AbstractListModel() {
			String[] strings = { "3", "5", "8", "10", "12", "14", "18", "24",
					"36", "48" };

			public int getSize() {
				return strings.length;
			}

			public Object getElementAt(int i) {
				return strings[i];
			}

		});

		// Fije el modelo de seleccion de lista.
		oJList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		oJList2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		oJList3.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Parse fonts
		if (oFont != null) {
			// Clears any size selection first, so if the font's size is not one of the listed
			// entries no stale row stays highlighted.
			oJList3.clearSelection();

			oJList1.setSelectedValue(oFont.getFamily(), true);
			// Shows getName, which can differ from the family selected in list 1.
			oJTextField1.setText(oFont.getName());

			// A font with style 2 (ITALIC) selects row 2, "Italic", and its text then fills the
			// style field.
			oJList2.setSelectedIndex(oFont.getStyle());
			oJTextField2.setText((String) oJList2.getSelectedValue());

			oJList3.setSelectedValue(String.valueOf(oFont.getSize()), true);
			// Setting an int autoboxes to Integer; readFont handles this case alongside the Long
			// values produced when the user types a size.
			oJFormattedTextField1.setValue(oFont.getSize());

			// The given font is kept as is rather than rebuilt through readFont, so accepting
			// without changes returns the same object.
			oUserFont = oFont;

			oJLabel1.setFont(oUserFont);
			oJLabel1.setText(oUserFont.getFamily() + " "
					+ oJList2.getSelectedValue() + " " + oUserFont.getSize());
		} else {
			oJList1.setSelectedIndex(0);
			oJList2.setSelectedIndex(0);
			// Index 4 is "12", so with no initial font the default is the first family, Plain,
			// size 12.
			oJList3.setSelectedIndex(4);

			oJTextField1.setText((String) oJList1.getSelectedValue());
			oJTextField2.setText((String) oJList2.getSelectedValue());
			oJFormattedTextField1.setValue(Integer.parseInt((String) oJList3
					.getSelectedValue()));

			// readFont needs the family and style selections and the size value set just above;
			// calling it earlier would index oFontNames with -1.
			readFont();

			oJLabel1.setFont(oUserFont);
			oJLabel1.setText(oUserFont.getFamily() + " "
					+ oJList2.getSelectedValue() + " " + oUserFont.getSize());
		}

		// Listeners are added only after the initial selections, so setting up the dialog does not
		// trigger the change handlers.
		oJList1.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent oE) {
						list1Changed(oE);
					}
				});

		oJList2.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent oE) {
						list2Changed(oE);
					}
				});

		oJList3.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent oE) {
						list3Changed(oE);
					}
				});

		// Fires when Enter is pressed in the size field, which lets a typed size that is not in
		// list 3 take effect.
		oJFormattedTextField1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent oE) {
				textChanged(oE);
			}
		});
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	// //GEN-BEGIN:initComponents
	private void initComponents() {
		oJTextField1 = new JTextField();
		oJTextField2 = new JTextField();
		oJFormattedTextField1 = new JFormattedTextField(NumberFormat
				.getIntegerInstance());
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

		// Grid rows: 0 captions, 1 read-only fields echoing the choice, 2 the three lists, 3 the
		// preview label spanning all columns, 4 the button panel.
		getContentPane().setLayout(new GridBagLayout());

		// The window listener in the constructor handles closing, so the default hide action is
		// turned off.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		// The family and style fields only mirror the list selections; the size field is the only
		// editable one.
		oJTextField1.setEditable(false);
		oJTextField1.setPreferredSize(new java.awt.Dimension(100, 19));
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.PAGE_START;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 10);
		getContentPane().add(oJTextField1, gridBagConstraints1);

		oJTextField2.setEditable(false);
		oJTextField2.setPreferredSize(new java.awt.Dimension(100, 19));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.PAGE_START;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 10);
		getContentPane().add(oJTextField2, gridBagConstraints1);

		oJFormattedTextField1.setMinimumSize(new java.awt.Dimension(11, 19));
		oJFormattedTextField1.setPreferredSize(new java.awt.Dimension(100, 19));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.PAGE_START;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 10);
		getContentPane().add(oJFormattedTextField1, gridBagConstraints1);

		oJScrollPane1.setMinimumSize(new java.awt.Dimension(150, 152));
		oJScrollPane1.setPreferredSize(new java.awt.Dimension(150, 152));
		oJScrollPane1.setViewportView(oJList1);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.PAGE_START;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(10, 0, 0, 10);
		getContentPane().add(oJScrollPane1, gridBagConstraints1);

		oJScrollPane2.setMinimumSize(new java.awt.Dimension(150, 152));
		oJScrollPane2.setPreferredSize(new java.awt.Dimension(150, 152));
		oJScrollPane2.setViewportView(oJList2);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.PAGE_START;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(10, 0, 0, 10);
		getContentPane().add(oJScrollPane2, gridBagConstraints1);

		oJScrollPane3.setMinimumSize(new java.awt.Dimension(150, 152));
		oJScrollPane3.setPreferredSize(new java.awt.Dimension(150, 152));
		oJScrollPane3.setViewportView(oJList3);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.PAGE_START;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(10, 0, 0, 10);
		getContentPane().add(oJScrollPane3, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.gridwidth = 3;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		getContentPane().add(oJLabel1, gridBagConstraints1);

		oJButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				oJButton1ActionPerformed(evt);
			}
		});

		oJPanel1.add(oJButton1);

		oJButton2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				oJButton2ActionPerformed(evt);
			}
		});

		oJPanel1.add(oJButton2);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.gridwidth = 3;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		getContentPane().add(oJPanel1, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.PAGE_END;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(15, 0, 0, 0);
		getContentPane().add(oJLabel2, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.PAGE_END;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(15, 0, 0, 0);
		getContentPane().add(oJLabel3, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.PAGE_END;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(15, 0, 0, 0);
		getContentPane().add(oJLabel4, gridBagConstraints1);

		pack();
	}// GEN-END:initComponents

	private void oJButton2ActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButton2ActionPerformed
		close();
	}// GEN-LAST:event_jButton2ActionPerformed

	private void close() {

		oUserFont = null;

		dispose();

	}

	/**
	 * Accept: the font is rebuilt from the current selections before the dialog is disposed, so
	 * getFont reflects what is shown even if the last typed size was not committed through Enter.
	 */
	private void oJButton1ActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButton1ActionPerformed

		readFont();

		dispose();
	}// GEN-LAST:event_jButton1ActionPerformed

	/**
	 * Derives oUserFont from the family at the selected row of list 1, the style at the selected
	 * row of list 2 and the numeric value of the size field. It expects a family to be selected,
	 * because that index is used directly into oFontNames.
	 */
	private void readFont() {
		Font oFont = Font.decode(oFontNames[oJList1.getSelectedIndex()]);

		int iStyle = oJList2.getSelectedIndex();

		// The value is an Integer when code called setValue with an int, and a Long after the
		// integer NumberFormat parses typed text. For example, setValue(12) gives Integer 12,
		// while typing 20 and committing gives Long 20.
		if (oJFormattedTextField1.getValue() instanceof Integer) {
			int iSize = ((Integer) oJFormattedTextField1.getValue()).intValue();

			oUserFont = oFont.deriveFont(iStyle, iSize);
		} else {
			long lSize = ((Long) oJFormattedTextField1.getValue()).longValue();
			// The long size is narrowed to int before deriving the font.
			oUserFont = oFont.deriveFont(iStyle, new Long(lSize).intValue());
		}
	}

	private void list1Changed(ListSelectionEvent oE) {
		// Ignores intermediate events while a selection is being dragged, so the font is rebuilt
		// once for the final selection.
		if (oE.getValueIsAdjusting()) {
			return;
		}

		ListSelectionModel oLSM = (ListSelectionModel) oE.getSource();

		int iMini = oLSM.getMinSelectionIndex();

		oJTextField1.setText((String) oJList1.getSelectedValue());
		// Scrolls the field back to its start so a long family name shows from its first
		// character.
		oJTextField1.setCaretPosition(0);

		readFont();

		oJLabel1.setFont(oUserFont);
		// Preview text joins family, style name and size, for example "Serif Bold 14", and is
		// drawn in that same font.
		oJLabel1.setText(oUserFont.getFamily() + " "
				+ oJList2.getSelectedValue() + " " + oUserFont.getSize());
	}

	private void list2Changed(ListSelectionEvent oE) {
		if (oE.getValueIsAdjusting()) {
			return;
		}

		ListSelectionModel oLSM = (ListSelectionModel) oE.getSource();

		int iMini = oLSM.getMinSelectionIndex();

		oJTextField2.setText((String) oJList2.getSelectedValue());

		readFont();

		oJLabel1.setFont(oUserFont);
		oJLabel1.setText(oUserFont.getFamily() + " "
				+ oJList2.getSelectedValue() + " " + oUserFont.getSize());
	}

	private void list3Changed(ListSelectionEvent oE) {
		if (oE.getValueIsAdjusting()) {
			return;
		}

		// Required because textChanged calls clearSelection, which fires this handler with no
		// value. Without the guard, Integer.parseInt would receive null and throw.
		if (oJList3.isSelectionEmpty()) {
			return;
		}

		ListSelectionModel oLSM = (ListSelectionModel) oE.getSource();

		int iMini = oLSM.getMinSelectionIndex();

		// Copies the chosen entry into the size field as an Integer, for example "24" becomes 24,
		// so readFont picks it up.
		oJFormattedTextField1.setValue(Integer.parseInt((String) oJList3
				.getSelectedValue()));

		readFont();

		oJLabel1.setFont(oUserFont);
		oJLabel1.setText(oUserFont.getFamily() + " "
				+ oJList2.getSelectedValue() + " " + oUserFont.getSize());
	}

	/**
	 * readFont runs first and uses the value the field holds when Enter fires.
	 */
	private void textChanged(ActionEvent oE) {
		readFont();

		oJList3.clearSelection();

		// Highlights the matching size row when the typed text equals an entry such as "18";
		// otherwise list 3 stays cleared. Selecting a row fires list3Changed, which sets the same
		// size again.
		oJList3.setSelectedValue(oJFormattedTextField1.getText(), true);

		oJLabel1.setFont(oUserFont);
		oJLabel1.setText(oUserFont.getFamily() + " "
				+ oJList2.getSelectedValue() + " " + oUserFont.getSize());
	}

	@Override
	public java.awt.Font getFont() {
		return oUserFont;
	}
}
