/*
 * Renders a File cell as its bare file name, used both as the label text and as its tooltip, on
 * top of the default label renderer's colors and borders.
 */
package uk.ac.velritor.editor.style;

import java.awt.Component;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * <p>Este sencillo renderer muestra sólo el nombre del archivo.</p><p>
 * This straight-forward renderer shows the name of the file.</p>
 */
public class FileRender extends DefaultTableCellRenderer implements CellRender
{

	//===========================================================================
	public Component getTableCellRendererComponent(JTable oTabla,
																							 Object oValueToAssign,
																							 boolean isSelected, boolean hasFocus,
																							 int iRow, int iColumn)
	{
		Component oComponent = super.getTableCellRendererComponent(oTabla, oValueToAssign,
																															 isSelected, hasFocus, iRow, iColumn);
		// One renderer component is reused for every cell, so the null case must clear the
		// tooltip, or the previous cell's name would stay on it.
		if(oValueToAssign != null)
		{
			// The default renderer has already set the text from the value; this replaces it with
			// the name alone, e.g. a file at docs/notes.txt shows notes.txt.
			String sFile = ((File)oValueToAssign).getName();
			((JLabel)oComponent).setText(sFile);
			((JLabel)oComponent).setToolTipText(sFile);
		}
		else
			((JLabel)oComponent).setToolTipText(null);
		return oComponent;
	}

	//===========================================================================
	public Class getTypeRender()
	{
		return File.class;
	}
}
