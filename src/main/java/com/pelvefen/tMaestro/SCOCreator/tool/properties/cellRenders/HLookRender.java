/*
 * Shows an HLook cell by its class: the simple class name as label text and the fully qualified
 * name as tooltip, on top of the DefaultTableCellRenderer output. An org.havi.ui.HTextLook
 * instance, for instance, reads "HTextLook" with tooltip "org.havi.ui.HTextLook".
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties.cellRenders;

import com.pelvefen.tMaestro.SCOCreator.tool.properties.CellRender;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import org.havi.ui.HLook;

/**
 * <p>Title: HLookRender</p>
 * <p>Description: Cell Renderer for the HLook, shows the HLook name and package</p>
 */

public class HLookRender extends DefaultTableCellRenderer implements CellRender
{

    public HLookRender()
    {
        super();
    }

    public Component getTableCellRendererComponent(JTable oTabla, Object oValue, boolean isSelected, boolean hasFocus, int iRow, int iColumn)
    {

        Component oComponent = super.getTableCellRendererComponent(oTabla, oValue, isSelected, hasFocus, iRow, iColumn);
        // On null, the base renderer's output is returned unchanged.
        if (oValue != null)
        {
            ((JLabel) oComponent).setText(oValue.getClass().getSimpleName());
            ((JLabel) oComponent).setToolTipText(oValue.getClass().getName());
        }

        return oComponent;
    }

    public Class getTypeRender()
    {
        return HLook.class;
    }
}
