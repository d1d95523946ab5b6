/*
 * Shows a Font cell as the text "family style size" on the label from DefaultTableCellRenderer,
 * whose selection and focus handling is reused before text and tooltip are replaced. For example a
 * bold 12-point Dialog font reads "Dialog bold 12".
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties.cellRenders;

import com.pelvefen.tMaestro.SCOCreator.tool.properties.CellRender;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * <p>Title: FontRender</p>
 * <p>Description: Cell Renderer for a Font. Shows the font name and size on a label</p>
 */

public class FontRender extends DefaultTableCellRenderer implements CellRender
{

    public FontRender()
    {
        super();
    }

    public Component getTableCellRendererComponent(JTable oTabla, Object oObject, boolean isSelected, boolean hasFocus, int iRow, int iColumn)
    {

        Component oComponent = super.getTableCellRendererComponent(oTabla, oObject, isSelected, hasFocus, iRow, iColumn);
        // A null value keeps the base renderer's output and clears the tooltip, so text left over
        // from another cell does not stay on the shared label.
        if (oObject != null)
        {
            //La fuente
            Font oFont = (Font) oObject;
            String sStyle = null;
            // Style codes follow java.awt.Font: PLAIN 0, BOLD 1, ITALIC 2, and 3 for BOLD combined
            // with ITALIC.
            switch (oFont.getStyle())
            {
                case 0:
                    sStyle = new String("plain");
                    break;
                case 1:
                    sStyle = new String("bold");
                    break;
                case 2:
                    sStyle = new String("italic");
                    break;
                case 3:
                    sStyle = new String("bold + italic");
                    break;
            }

            //Seteo del texto;
            String sText = oFont.getFamily() + " " + sStyle + " " + oFont.getSize();
            ((JLabel) oComponent).setText(sText);
            ((JLabel) oComponent).setToolTipText(sText);

        }
        else
            ((JLabel) oComponent).setToolTipText(null);
        return oComponent;
    }

    /**
     * Returns Font.class, the type the value is cast to above.
     */
    public Class getTypeRender()
    {
        return Font.class;
    }

}
