package uk.ac.velritor.editor.style;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.Border;

/**
 * <p>Este renderer pinta la celda asociada con el color especificado. Además, genera
 * un tooltip para que aparezcan información del color en RGB.</p><p>This renderer
 * paints the cell on the given color. Also, it generates a tooltip to show color
 * information in RGB.</p>
 * @see ColorEditor
 */
public class ColorRender extends JPanel implements CellRender
{
    /**
     * Each border is built on first use and reused after that, so it keeps the table color of that
     * moment.
     */
    Border oUnselectedBorder = null;
    Border oSelectedBorder = null;

    //===========================================================================
    public ColorRender()
    {
        super();
        // The panel is opaque so the background color fills the whole cell.
        setOpaque(true);
    }

    //===========================================================================
    public Component getTableCellRendererComponent(JTable oTabla,
                                               Object oValueToAssign,
                                               boolean isSelected,
                                               boolean hasFocus,
                                               int iRow,
                                               int iColumn)
    {
        // The value must be a non-null Color, because the tooltip below reads its channels. For
        // example, red shows "R:255 G:0 B:0".
        Color oColor = (Color)oValueToAssign;
        //Pintando la celda
        setBackground(oColor);
        if(isSelected)
        {
            if(oSelectedBorder == null)
            {
                // The matte border is 2 pixels at top and bottom and 5 at the sides, which leaves
                // the color swatch inset.
                oSelectedBorder = BorderFactory.createMatteBorder(2,5,2,5, oTabla.getSelectionBackground());
            }
            setBorder(oSelectedBorder);
        }
        else
        {
            if(oUnselectedBorder == null)
            {
                oUnselectedBorder = BorderFactory.createMatteBorder(2,5,2,5,oTabla.getBackground());
            }
            setBorder(oUnselectedBorder);
        }
        // Colocando el tooltip
        setToolTipText("R:"+oColor.getRed()+" G:"+oColor.getGreen()+" B:"+oColor.getBlue());
        return this;
    }

    //===========================================================================
    public Class getTypeRender()
    {
        return Color.class;
    }
}
