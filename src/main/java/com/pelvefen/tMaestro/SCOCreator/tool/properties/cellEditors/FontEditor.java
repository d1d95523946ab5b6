/*
 * Edits a Font property in a properties table. The cell shows a label with the font's family,
 * style and size, next to a small "E" button. Pressing the button opens a FontChooser centred over
 * the main frame. A returned font replaces the value and is reported to the delegate
 * PropertiesCellEditor through vEditado; a null result is reported through vCancel. When the
 * active Capsula's bean is an HMultiPanel, each child is then refitted to the panel's inner area.
 * setDelegation must run before the button is pressed, because actionPerformed calls oEditor.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors;

import com.pelvefen.mhp.ui.HMultiPanel;
import com.pelvefen.tMaestro.SCOCreator.tool.Capsula;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.CellEditor;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.PropertiesCellEditor;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors.complements.FontChooser;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

public class FontEditor extends AbstractCellEditor implements CellEditor,
		ActionListener {

	// PROPIEDADES
	private PropertiesCellEditor oEditor;
	/**
	 * Font being edited. It is overwritten from the table value on each editor build and replaced
	 * only when the chooser returns a font.
	 */
	private Object oValue;

	public Component getTableCellEditorComponent(JTable oTable, Object oValue,
			boolean isSelected, int iRow, int iColumn) {
		JPanel oPanel = new JPanel();
		JLabel oJLabel = new JLabel();
		this.oValue = oValue;
		if (oValue != null) {
			Font oFont = (Font) oValue;
			String sStyle = null;
			// BOLD is 1 and ITALIC is 2, so the combined case is 3. For example, Arial bold at
			// size 12 shows "Arial bold 12".
			switch (oFont.getStyle()) {
			case Font.PLAIN:
				sStyle = "plain";
				break;
			case Font.BOLD:
				sStyle = "bold";
				break;
			case Font.ITALIC:
				sStyle = "italic";
				break;
			case (Font.BOLD + Font.ITALIC):
				sStyle = "bold + italic";
				break;
			}
			oJLabel.setText(oFont.getFamily() + " " + sStyle + " "
					+ oFont.getSize());
		}
		JButton oButton = new JButton("E");
		oButton.addActionListener(this);
		oPanel.setLayout(new GridBagLayout());
		// For a 150x18 cell, the button gets 20x18 and the label 130x18. Setting the minimum sizes
		// keeps GridBagLayout from shrinking them.
		Rectangle oRect = oTable.getCellRect(iRow, iColumn, true);
		oButton.setSize(20, oRect.height);
		oButton.setMinimumSize(oButton.getSize());
		oJLabel.setSize(oRect.width - 20, oRect.height);
		oJLabel.setMinimumSize(oJLabel.getSize());
		oPanel.add(oJLabel);
		oPanel.add(oButton);
		return oPanel;
	}

	public Class getTypeEditor() {
		return Font.class;
	}

	public Object getCellEditorValue() {
		return oValue;
	}

	public void setDelegation(PropertiesCellEditor oEditor) {
		this.oEditor = oEditor;
	}

	public void actionPerformed(ActionEvent oEvento) {
		// No command is set on the button, so the command is its text "E".
		if (oEvento.getActionCommand().equals("E")) {
			FontChooser oFontChooser = new FontChooser(
					MainFrame.oMainFrame,
					(Font) oValue);
			oFontChooser.setTitle(MainFrame.oMainFrame.getMessage("Title31"));
			oFontChooser.setSize(550, 400);
			// Centres the chooser. For a frame at x=100 with width 1000 and the 550-wide chooser,
			// x = 100 + (1000-550)/2 = 325.
			oFontChooser.setLocation(MainFrame.oMainFrame.getX()
					+ (MainFrame.oMainFrame.getWidth() - oFontChooser
							.getWidth()) / 2, MainFrame.oMainFrame.getY()
					+ (MainFrame.oMainFrame.getHeight() - oFontChooser
							.getHeight()) / 2);
			oFontChooser.setVisible(true);
			// The font is read as soon as setVisible returns.
			Font oFont = oFontChooser.getFont();
			// A null font ends the edit through vCancel and leaves oValue unchanged.
			if (oFont == null)
				oEditor.vCancel();
			else {
				oValue = oFont;
				oEditor.vEditado();
				// Each child bean is stretched to the panel's size minus its insets. A 400x300
				// panel with 5-pixel insets gives 390x290 children at (5,5).
				if (MainFrame.oMainFrame.oGetCapsulaActiva().oGetBean() instanceof HMultiPanel) {
					Container oPanel = (Container) MainFrame.oMainFrame
							.oGetCapsulaActiva().oGetBean();
					Insets oInsets = oPanel.getInsets();
					for (int i = 0; i < MainFrame.oMainFrame.oGetCapsulaActiva()
							.iGetNumHijos(); i++) {
						Capsula oCapsula = MainFrame.oMainFrame
								.oGetCapsulaActiva().oGetHijo(i);
						oCapsula.oGetBean().setSize(
								oPanel.getSize().width - oInsets.left
										- oInsets.right,
								oPanel.getSize().height - oInsets.top
										- oInsets.bottom);
						oCapsula.oGetBean().setLocation(oInsets.left,
								oInsets.top);
						// The capsula takes the bean's new bounds, so the wrapper and the bean
						// stay aligned.
						oCapsula.setSize(oCapsula.oGetBean().getSize());
						oCapsula.setLocation(oCapsula.oGetBean().getLocation());
						// Each coordinate is passed along with the property sheet's currently
						// selected option.
						oCapsula.setX(MainFrame.oMainFrame.getPSheet()
								.getSelectedOption(), oCapsula.oGetBean()
								.getX());
						oCapsula.setY(MainFrame.oMainFrame.getPSheet()
								.getSelectedOption(), oCapsula.oGetBean()
								.getY());
						oCapsula.setWidth(MainFrame.oMainFrame.getPSheet()
								.getSelectedOption(), oCapsula.oGetBean()
								.getWidth());
						oCapsula.setHeight(MainFrame.oMainFrame.getPSheet()
								.getSelectedOption(), oCapsula.oGetBean()
								.getHeight());
					}
				}
			}
		}
	}
}
