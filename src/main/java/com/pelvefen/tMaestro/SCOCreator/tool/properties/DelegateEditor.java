/*
 * Edits one table cell through a java.beans PropertyEditor, using one of three forms: a dialog
 * holding the editor's custom component, a combo box of its tags, or a plain text field. A custom
 * editor is preferred over tags, and tags over free text. Each user action converts the input
 * through the PropertyEditor into the stored value. It then calls back the owning
 * PropertiesCellEditor, whose vEditado or vCancel ends or cancels the table's editing.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties;

import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyEditor;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class DelegateEditor extends AbstractCellEditor implements TableCellEditor
{
	private PropertyEditor oPropEditor;
	/**
	 * Value returned by getCellEditorValue; it starts as the cell's value and is replaced only
	 * when a callback gets a new value from the PropertyEditor.
	 */
	private Object oValue;
	private PropertiesCellEditor oEditor;
	private Component oComponente;

	public DelegateEditor(PropertiesCellEditor oDelegado, PropertyEditor oPropEditor)
	{
		this.oEditor=oDelegado;
		this.oPropEditor=oPropEditor;
	}


	public Component getTableCellEditorComponent (JTable oTable, Object oValue, boolean isSelected, final int iRow, int iColumn)
	{
		this.oValue=oValue;
		if(oPropEditor.supportsCustomEditor())
		{
			oPropEditor.setValue(oValue);
			Component oComponente = oPropEditor.getCustomEditor();
			final JDialog oDialogo = new JDialog();
			oDialogo.setTitle(MainFrame.oMainFrame.getMessage("Title4"));
			oDialogo.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent oEvento)
				{
					vCerrar();
				}
				public void windowDeactivated(WindowEvent oEvento)
				{
					vPerderFoco(oDialogo);
				}
			});
			Dimension oSize=oComponente.getPreferredSize();
			Dimension oScreenSize=Toolkit.getDefaultToolkit().getScreenSize();
			// Centres the dialog on screen and adds 25 pixels of height; for example, a 400x300
			// editor on a 1920x1080 screen is placed at (760,390) and sized 400x325.
			oDialogo.setBounds( (oScreenSize.width - oSize.width)/2,(oScreenSize.height - oSize.height)/2,oSize.width, oSize.height+25);
			oDialogo.getContentPane().setLayout(new GridLayout());
			oDialogo.getContentPane().add(oComponente);
			oDialogo.setVisible(true);
			// While the dialog is open, the cell itself shows only a label built from a message
			// key.
			return new JLabel(MainFrame.oMainFrame.getMessage("Label2"));
		}

		String []oOpciones=oPropEditor.getTags();
		if(oOpciones!=null && !(oOpciones.length==0))
		{
			final JComboBox oCombo = new JComboBox(oOpciones);
			oCombo.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent oEvento)
				{
					vComboSelected(oCombo);
				}
			});
			// Loading the value first makes getAsText return the current value's tag, so the combo
			// opens on it.
			oPropEditor.setValue(oValue);
			oCombo.setSelectedItem(oPropEditor.getAsText());
			return oCombo;
		}
		else
		{
			final JTextField oText = new JTextField();
			oText.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent oEvento)
				{
					vTextChanged(oText);
				}
			});
			// A null value leaves the field empty.
			if(oValue!=null) oText.setText(oValue.toString());
			return oText;
		}
	}

	public Object getCellEditorValue()
	{
		return oValue;
	}


	private void vCerrar()
	{
		// If the PropertyEditor holds null, the previous value is kept before editing is stopped.
		if(oPropEditor.getValue()!=null)oValue=oPropEditor.getValue();
		oEditor.vEditado();

	}
	private void vPerderFoco(JDialog oVentana)
	{
		// Losing focus disposes the dialog and cancels editing instead of stopping it.
		oVentana.dispose();
		this.oEditor.vCancel();
	}
	private void vComboSelected(JComboBox oCombo)
	{
		oPropEditor.setAsText((String)oCombo.getSelectedItem());
		this.oValue=oPropEditor.getValue();
		oEditor.vEditado();
	}
	private void vTextChanged(JTextField oText)
	{
		try
		{
			oPropEditor.setAsText(oText.getText());
			this.oValue=oPropEditor.getValue();
		}
		catch (IllegalArgumentException oE)
		{
			this.oEditor.vCancel();
		}
		oEditor.vEditado();
	}
}
