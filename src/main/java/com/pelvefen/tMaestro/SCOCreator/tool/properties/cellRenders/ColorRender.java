/*
 * Paints a table cell as a solid swatch of the cell's Color value, framed by a matte border in the
 * table's selection or background colour, with the RGB components as tooltip. One panel is
 * returned for every cell, so each call resets background, border and tooltip; both borders are
 * built lazily on first need and reused afterwards.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties.cellRenders;

import com.pelvefen.tMaestro.SCOCreator.tool.properties.CellRender;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.Border;

/**
 * <p>Title: ColorRender</p>
 * <p>Description: Cell Render for a Color Object. Shows the color!</p>
 */

public class ColorRender extends JPanel implements CellRender
{
    //Borde no seleccionado
    Border oUnselectedBorder = null;
    //Borde Seleccionado
    Border oSelectedBorder = null;

    public ColorRender()
    {
        super();
        // Opaque so the background set per cell is filled in as the swatch.
        setOpaque(true);
    }

    public Component getTableCellRendererComponent(JTable oTabla, Object oValue, boolean isSelected, boolean hasFocus, int iRow, int iColumn)
    {
        //Obtenemos el valor
        Color oColor = (Color) oValue;

        setBackground(oColor);

        //Añadir un borde chulin!!
        if (isSelected)
        {
            // Each border is built once from the table's colour at first use: 2 pixels top and
            // bottom, 5 left and right.
            if (oSelectedBorder == null)
                oSelectedBorder = BorderFactory.createMatteBorder(2, 5, 2, 5, oTabla.getSelectionBackground());
            setBorder(oSelectedBorder);
        }
        else
        {
            if (oUnselectedBorder == null)
                oUnselectedBorder = BorderFactory.createMatteBorder(2, 5, 2, 5, oTabla.getBackground());
            setBorder(oUnselectedBorder);
        }

        // For example Color(255, 128, 0) gives "R:255 G:128 B:0".
        setToolTipText("R:" + oColor.getRed() + " G:" + oColor.getGreen() + " B:" + oColor.getBlue());

        return this;
    }

    public Class getTypeRender()
    {
        return Color.class;
    }
}
