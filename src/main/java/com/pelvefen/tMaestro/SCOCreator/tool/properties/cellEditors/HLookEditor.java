/*
 * Edits a look property through a combo box with two implementations for each kind of look: text,
 * graphic or range. Building the editor detects the kind from the current value, remembers it in
 * type, and preselects the matching entry. Choosing an entry creates a new instance of the class
 * at that index, stores it and calls vEditado on the delegate. setDelegation must run first.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors;

import com.pelvefen.mhp.looks.HGraphicLook1;
import com.pelvefen.mhp.looks.HGraphicLook2;
import com.pelvefen.mhp.looks.HRangeLook1;
import com.pelvefen.mhp.looks.HRangeLook2;
import com.pelvefen.mhp.looks.HTextLook1;
import com.pelvefen.mhp.looks.HTextLook2;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.CellEditor;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.PropertiesCellEditor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

import org.havi.ui.HGraphicLook;
import org.havi.ui.HLook;
import org.havi.ui.HRangeLook;
import org.havi.ui.HTextLook;

/**
 * Editor de la propiedad look
 */
public class HLookEditor extends AbstractCellEditor implements CellEditor,
		ActionListener {

	// PROPIEDADES
	private static final Class[] oTextClasses = { HTextLook1.class,
			HTextLook2.class };
	/**
	 * The name arrays are parallel to the class arrays: combo index i creates class i, so both
	 * must keep the same order and length.
	 */
	private static final String[] oTextNames = { "HTextLook1", "HTextLook2" };
	private static final Class[] oGraphicClasses = { HGraphicLook1.class,
			HGraphicLook2.class };
	private static final String[] oGraphicNames = { "HGraphicLook1",
			"HGarphiclLook2" };
	private static final Class[] oRangeClasses = { HRangeLook1.class,
			HRangeLook2.class };
	private static final String[] oRangeNames = { "HRangeLook1", "HRangeLook2" };
	/**
	 * The kind set by the latest getTableCellEditorComponent call. vComboSelected reads it to pick
	 * which class array to index.
	 */
	private int type;
	private static final int TEXT = 0;
	private static final int GRAPHIC = 1;
	private static final int RANGE = 2;
	private PropertiesCellEditor oEditor;
	private Object oValue;

	// FIN PROPIEDADES

	// METODOS
	private void vComboSelected(JComboBox oCombo) {
		// Builds the look with its no-argument constructor. If anything throws, oValue is kept and
		// vEditado is skipped.
		try {
			switch (type) {
			case TEXT:
				oValue = oTextClasses[oCombo.getSelectedIndex()].newInstance();
				break;
			case GRAPHIC:
				oValue = oGraphicClasses[oCombo.getSelectedIndex()]
						.newInstance();
				break;
			case RANGE:
				oValue = oRangeClasses[oCombo.getSelectedIndex()].newInstance();
				break;
			}
			oEditor.vEditado();
		} catch (Exception oE) {
		}
	}

	public Component getTableCellEditorComponent(JTable oTable, Object oValue,
			boolean isSelected, int iRow, int iColumn) {
		JComboBox oCombo = null;
		// Tests the HAVi look interfaces in order, and the first match decides the list.
		if (oValue instanceof HTextLook) {
			type = TEXT;
			oCombo = new JComboBox(oTextNames);
			// Index 1 is chosen for any look of this kind that is not the first class, not only
			// for the second class.
			if (oValue instanceof HTextLook1)
				oCombo.setSelectedIndex(0);
			else
				oCombo.setSelectedIndex(1);
		} else if (oValue instanceof HGraphicLook) {
			type = GRAPHIC;
			oCombo = new JComboBox(oGraphicNames);
			if (oValue instanceof HGraphicLook1)
				oCombo.setSelectedIndex(0);
			else
				oCombo.setSelectedIndex(1);
		} else if (oValue instanceof HRangeLook) {
			type = RANGE;
			oCombo = new JComboBox(oRangeNames);
			if (oValue instanceof HRangeLook1)
				oCombo.setSelectedIndex(0);
			else
				oCombo.setSelectedIndex(1);
		}
		// A null value or a value of none of the three kinds gets an empty combo and is stored
		// unchanged.
		if (oCombo == null) {
			oCombo = new JComboBox();
			this.oValue = oValue;
		}
		// The listener is added after preselecting, so the initial setSelectedIndex does not
		// trigger vComboSelected.
		oCombo.addActionListener(this);
		return oCombo;
	}

	public Class getTypeEditor() {
		return HLook.class;
	}

	public Object getCellEditorValue() {
		return oValue;
	}

	public void setDelegation(PropertiesCellEditor oEditor) {
		this.oEditor = oEditor;
	}

	public void actionPerformed(ActionEvent oEvento) {
		vComboSelected((JComboBox) oEvento.getSource());
	}
	// FIN METODOS
}
