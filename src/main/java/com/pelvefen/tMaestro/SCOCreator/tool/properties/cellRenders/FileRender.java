package com.pelvefen.tMaestro.SCOCreator.tool.properties.cellRenders;

import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.CellRender;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * <p>Title: FileRender</p>
 * <p>Description: Cell Renderer for a Content or Configuration Media with his name and icon</p>
 */

public class FileRender extends DefaultTableCellRenderer implements CellRender
{
    public Component getTableCellRendererComponent(JTable oTabla, Object oValue, boolean isSelected, boolean hasFocus, int iRow, int iColumn)
    {
        //Primero invocamos al padre para obtener el Component Base!
        Component oComponent = super.getTableCellRendererComponent(oTabla, oValue, isSelected, hasFocus, iRow, iColumn);


        //aqui recuperamos el archivo seleccionado devolviendo unicamente el nombre del archivo
        if (oValue != null)
        {
            // Only the text after the last '/' is shown, e.g. "a/b/c.xml" gives "c.xml". A value
            // without '/' is kept whole.
            String[] sWords = oValue.toString().split("/");
            String sFile = sWords[sWords.length-1];
            String sName = null;

            //Un poquito de especialización;
            if (oTabla.getModel().getValueAt(iRow, 0).toString().toLowerCase().contains("file"))
            {
                // Only rows whose column-0 value contains "file", in any case, get this form. One
                // digit between two non-word characters is removed with them, and ".xml" is
                // removed (its dot matches any character). The current option is then appended,
                // e.g. "quiz(1).xml" becomes "quiz - " plus the option.
                sName = sFile.replaceAll("[^a-zA-Z_0-9][0-9][^a-zA-Z_0-9]", "").replaceAll(".xml", "") + " - " + MainFrame.oMainFrame.getOption(MainFrame.oMainFrame.iGetOpcion());
            }
            else
            {
                sName = sFile;
            }

            ((JLabel) oComponent).setText(sName);
            ((JLabel) oComponent).setToolTipText(sName);
        }
        else
            ((JLabel) oComponent).setToolTipText(null);

        return oComponent;
    }

    public Class getTypeRender()
    {
        // Returns the renderer's own class rather than a value type.
        return FileRender.class;
    }
}
