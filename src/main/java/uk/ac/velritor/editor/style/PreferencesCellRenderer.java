/*
 * Picks a renderer for each cell from the class of the row's Value in the PreferencesTableModel.
 * The lookup uses a map filled once in the constructor with file, font and colour renderers keyed
 * by their getTypeRender classes.
 */
package uk.ac.velritor.editor.style;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

class PreferencesCellRenderer extends DefaultTableCellRenderer {

	private HashMap<Class, TableCellRenderer> oRenders = new HashMap<Class, TableCellRenderer>();
	public PreferencesCellRenderer() {
		FileRender filerender = new FileRender();
		oRenders.put(filerender.getTypeRender(), filerender);
		FontRender fontrender = new FontRender();
		oRenders.put(fontrender.getTypeRender(), fontrender);
		ColorRender colorrender = new ColorRender();
		oRenders.put(colorrender.getTypeRender(), colorrender);
	}

	public Component getTableCellRendererComponent(JTable oTable, Object oValueToAssign, boolean isSelected, boolean hasFocus, int iRow, int iColumn)
	{
		Value value=((PreferencesTableModel)oTable.getModel()).getValue(iRow);
		TableCellRenderer oRender=oRenders.get(value.getValueClass());
		// The table must use a PreferencesTableModel, and the row's value class must be one of the
		// registered keys for a renderer to be found.
		Component oComponent=oRender.getTableCellRendererComponent(oTable, oValueToAssign, isSelected, hasFocus, iRow, iColumn);
		return oComponent;
	}
}
