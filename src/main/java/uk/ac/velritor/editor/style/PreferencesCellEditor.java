/*
 * Dispatches editing of a preferences value cell to one of several typed editors chosen per row,
 * and fires the table's stop and cancel events on their behalf through vEditado and vCancel.
 */
package uk.ac.velritor.editor.style;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class PreferencesCellEditor extends AbstractCellEditor implements TableCellEditor {
	private HashMap<Class, TableCellEditor> oEditors = new HashMap<Class, TableCellEditor>();
	/**
	 * Editor picked by the last getTableCellEditorComponent call; getCellEditorValue reads from
	 * it, so it is only valid once editing has started.
	 */
	private TableCellEditor oDelegado;

	public PreferencesCellEditor() {
		ImageEditor imageeditor = new ImageEditor();
		imageeditor.setDelegation(this);
		oEditors.put(imageeditor.getTypeEditor(), imageeditor);
		MusicEditor musiceditor = new MusicEditor();
		musiceditor.setDelegation(this);
		oEditors.put(musiceditor.getTypeEditor(), musiceditor);
		FontEditor fonteditor = new FontEditor();
		fonteditor.setDelegation(this);
		oEditors.put(fonteditor.getTypeEditor(), fonteditor);
		ColorEditor coloreditor = new ColorEditor();
		coloreditor.setDelegation(this);
		oEditors.put(coloreditor.getTypeEditor(), coloreditor);
	}

	public Object getCellEditorValue() {
		return oDelegado.getCellEditorValue();
	}

	public Component getTableCellEditorComponent(JTable table, Object valueToAssign, boolean isSelected, int iRow, int iColumn) {
		Value value=((PreferencesTableModel)table.getModel()).getValue(iRow);
		// The choice goes by the row's name, case-sensitively: names containing "Font" look up the
		// value's class, names containing "music" use the music editor, and every other row uses
		// the image editor.
		if (value.getName().contains("Font"))
			oDelegado=oEditors.get(value.getValueClass());
		else if (value.getName().contains("music")) 
			oDelegado=oEditors.get(MusicEditor.class);
		else
			oDelegado=oEditors.get(ImageEditor.class);

		Component oComponent = oDelegado.getTableCellEditorComponent(table, valueToAssign, isSelected, iRow, iColumn);
		return oComponent;
	}

	public void vEditado() {
		fireEditingStopped();
	}

	public void vCancel() {
		fireEditingCanceled();
	}

}
