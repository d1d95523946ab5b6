/*
 * Renders the name column like a default cell, adding a tooltip when the property's class is
 * known. For a String property whose cell shows title, the tooltip reads (java.lang.String) title.
 * The row's Propiedad comes from the table's model, so that model must be a PropertiesTableModel.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class NamePropertiesCellRenderer extends DefaultTableCellRenderer
{
    public Component getTableCellRendererComponent(JTable oTable, Object oValue, boolean isSelected, boolean hasFocus, int iRow, int iColumn)
    {
        Component oComponent=super.getTableCellRendererComponent(oTable,oValue,isSelected,hasFocus,iRow,iColumn);
        Propiedad oPropiedad=((PropertiesTableModel)oTable.getModel()).oGetPropiedad(iRow);
        if(oPropiedad.oGetClase() != null)((JLabel)oComponent).setToolTipText("("+oPropiedad.oGetClase().getName()+")"+" "+oValue.toString());
        return oComponent;
    }
}
