/*
 * Edits a Color property cell in a table. The cell shows a combo of eleven named colours beside an
 * "E" button that opens a colour chooser. Both components report to this object's actionPerformed,
 * which stores the picked colour in oValue and then tells the delegate PropertiesCellEditor that
 * the edit ended or was cancelled. Because of that, setDelegation must be called before the user
 * acts on the cell.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors;

import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.CellEditor;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.PropertiesCellEditor;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Clase que permite definir la manera de obtener el valor de una propiedad en tipo Color, en
 * tiempo de edición
 */
public class ColorEditor extends AbstractCellEditor implements CellEditor, ActionListener
{
    /**
     * oColors and oNames are parallel: combo row i is named oNames[i] and stands for oColors[i],
     * so both arrays must keep the same order and length.
     */
    private static final Color oColors[] = {Color.BLACK, Color.BLUE, Color.CYAN, Color.GRAY, Color.GREEN,
                                            Color.MAGENTA, Color.ORANGE, Color.PINK, Color.RED, Color.WHITE,
                                            Color.YELLOW};
    private static final String oNames[] = {"black", "blue", "cyan", "gray", "green", "magenta",
                                            "orange", "pink", "red", "white", "yellow"};
    private PropertiesCellEditor oEditor;
    private Object oValue;

    /**
     * Notifica al editor que se ha seleccionado un elemento de la lista de colores
     */
    private void vComboSelected(JComboBox oCombo)
    {
        // Maps the selected combo row back to a colour by index; for example, row 8 ("red") gives
        // Color.RED.
        oValue = oColors[oCombo.getSelectedIndex()];
        oEditor.vEditado();
    }

    public Component getTableCellEditorComponent(JTable oTable, Object oValue, boolean isSelected,
                                                 int iRow, int iColumn)
    {
        JPanel oPanel = new JPanel();
        JComboBox oCombo = new JComboBox(oNames);
        
        this.oValue = oValue;
        
        JButton oButton = new JButton("E");
        
        oCombo.addActionListener(this);
        oButton.addActionListener(this);

        oPanel.setLayout(new GridBagLayout());
        // The button takes 20 pixels of the cell and the combo the rest, so a 120-pixel-wide cell
        // leaves 100 pixels for the combo.
        Rectangle oRect = oTable.getCellRect(iRow, iColumn, true);
        oButton.setSize(20, oRect.height);
        oButton.setMinimumSize(oButton.getSize());
        oCombo.setSize(oRect.width - 20, oRect.height);
        oCombo.setMinimumSize(oCombo.getSize());
        oPanel.add(oCombo);
        oPanel.add(oButton);
        
        // Selects the row whose colour equals the current value; a colour outside the eleven, or
        // null, matches no row and leaves the combo's selection as it was.
        for(int i = 0; i < oColors.length; i++)
        {
            if(oColors[i].equals((Color)oValue))
            {
                oCombo.setSelectedIndex(i);
                break;
            }
        }

        return oPanel;
    }

    public Class getTypeEditor()
    {
        return Color.class;
    }

    public Object getCellEditorValue()
    {
        return this.oValue;
    }

    public void setDelegation(PropertiesCellEditor oEditor)
    {
        this.oEditor = oEditor;
    }

    public void actionPerformed(ActionEvent oEvento)
    {
        // The button's action command is its label "E"; any other command is taken as coming from
        // the combo, whose source is cast to JComboBox.
        if(oEvento.getActionCommand().equals("E"))
        {
            // The chooser opens at the current value; a null result means the dialog was
            // dismissed, which cancels the edit instead of storing a colour.
            Color oColor = JColorChooser.showDialog(MainFrame.oMainFrame,MainFrame.oMainFrame.getMessage("Title9"),(Color)oValue);
            
            if(oColor == null)
                oEditor.vCancel();
            else
            {
                oValue = oColor;
                oEditor.vEditado();
            }
        }
        else
            vComboSelected((JComboBox)oEvento.getSource());
    }
}
