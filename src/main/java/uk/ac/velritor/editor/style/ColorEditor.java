/*
 * Edits a Color table cell through a panel holding a combo of eleven named colors and an "E"
 * button that opens a JColorChooser dialog. getTableCellEditorComponent builds a new panel on
 * every call and records the cell's current color. Both the combo and the button route to
 * actionPerformed, which stores the new color and reports it through vEditado to the
 * PreferencesCellEditor set by setDelegation, or calls vCancel when the dialog is dismissed.
 * getCellEditorValue returns whatever color was last stored.
 */
package uk.ac.velritor.editor.style;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;

import uk.ac.velritor.editor.EditorFrame;

/**
 * <p>Este editor proporciona similar funcionalidad a un JColorChooser, pero permite la edición
 * desde una celda de una tabla, como el editor ado por defecto de objetos desconocidos.</p>
 * <p>This editor provides similar functionality to a JColorChooser,
 * but allows editing from table cells, like the default editor for unknown types.</p>
 * @see ColorRender
 */
public class ColorEditor extends AbstractCellEditor implements CellEditor, ActionListener
{
	/**
	 * Parallel to oNames: index i here is the color for the name at index i of the combo, so both
	 * arrays must keep the same order and length, eleven entries each.
	 */
	private static final Color[] oColors = {	Color.BLACK, Color.BLUE, Color.CYAN,
																					Color.GRAY, Color.GREEN, Color.MAGENTA,
																					Color.ORANGE, Color.PINK, Color.RED,
																					Color.WHITE, Color.YELLOW };
	private static final String[] oNames = { "black", "blue", "cyan",
																					"gray",	"green", "magenta",
																					"orange", "pink", "red",
																					"white", "yellow" };

	/**
	 * Receives vEditado and vCancel, so it must be set through setDelegation before the user acts,
	 * since both action paths call it.
	 */
	private PreferencesCellEditor oEditor;
	private Object oValue;

	//===========================================================================
	private void vComboSelected(JComboBox oCombo)
	{
		// The combo lists oNames, so its selected index maps straight into oColors, e.g. index 8
		// "red" gives Color.RED.
		oValue = oColors[oCombo.getSelectedIndex()];
		oEditor.vEditado();
	}

	//===========================================================================
	public Component getTableCellEditorComponent(JTable oTable, Object oValue,
																							 boolean isSelected, int iRow, int iColumn)
	{
		JPanel oPanel = new JPanel();
		JComboBox oCombo = new JComboBox(oNames);
		this.oValue = oValue;
		JButton oButton = new JButton("E");
		oCombo.addActionListener(this);
		oButton.addActionListener(this);

		oPanel.setLayout(new GridBagLayout());
		// The button takes a fixed 20 pixels and the combo the rest of the cell width, both at
		// full cell height; e.g. a 120x18 cell gives a 100x18 combo.
		Rectangle oRect = oTable.getCellRect(iRow, iColumn, true);
		oButton.setSize(20, oRect.height);
		oButton.setMinimumSize(oButton.getSize());
		oCombo.setSize(oRect.width - 20, oRect.height);
		oCombo.setMinimumSize(oCombo.getSize());
		oPanel.add(oCombo);
		oPanel.add(oButton);
		//Seleccionamos en el combo el objeto correspondiente al color
		for(int i=0; i<oColors.length; i++)
		{
			// A color outside the eleven listed leaves the combo on its first item, while oValue
			// still keeps the original color.
			if(oColors[i].equals((Color)oValue))
			{
				oCombo.setSelectedIndex(i);
				break;
			}
		}
		return oPanel;
	}

	//===========================================================================
	public Class getTypeEditor()
	{
		return Color.class;
	}

	//===========================================================================
	public Object getCellEditorValue()
	{
		// Holds the cell's original color until a combo or dialog choice replaces it.
		return oValue;
	}

	//===========================================================================
	public void setDelegation(PreferencesCellEditor oEditor)
	{
		this.oEditor = oEditor;
	}

	//===========================================================================
	public void actionPerformed(ActionEvent oEvento)
	{
		// A JButton's action command defaults to its text, so "E" marks the button and any other
		// command comes from the combo.
		if(oEvento.getActionCommand().equals("E"))
		{
			Color oColor = JColorChooser.showDialog(EditorFrame.getInstance(), "Select a new color", (Color)oValue);
			// showDialog returns null when the dialog is cancelled or closed.
			if(oColor == null)
			{
				oEditor.vCancel();
			}
			else
			{
				oValue = oColor;
				oEditor.vEditado();
			}
		}
		else vComboSelected((JComboBox)oEvento.getSource());
	}
}
