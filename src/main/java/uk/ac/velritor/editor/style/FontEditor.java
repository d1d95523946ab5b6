/*
 * Edits a Font table cell with a panel that shows the font as text and an "E" button that opens
 * the modal FontChooser. getTableCellEditorComponent stores the cell's font and builds the panel.
 * Pressing the button shows the chooser seeded with that font. When it returns, a null result is
 * reported as vCancel to the PreferencesCellEditor set through setDelegation, while a font is
 * stored and reported with vEditado. getCellEditorValue returns the stored font.
 */
package uk.ac.velritor.editor.style;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import uk.ac.velritor.editor.EditorFrame;

/**
 * <p>This editor show a preview of the font to be edited, and shows the dialog
 * {@link FontChooser} if the user wants to change any of its parameters.</p>
 * <p>Este editor muestra la fuente que se va a editar y lanza el diálogo
 * {@link FontChooser} si el usuario quiere modificar sus parámetros.</p>
 * @see FontRender
 */
public class FontEditor extends AbstractCellEditor implements CellEditor, ActionListener
{
    /**
     * Must be set through setDelegation before the button is used, because actionPerformed calls
     * it.
     */
    private PreferencesCellEditor oEditor;
    private Object editedValue; // Tiene una instancia de java.awt.Font

    //===========================================================================
    public Component getTableCellEditorComponent(JTable oTable,
                                                 Object oValue,
                                                 boolean isSelected, int iRow, int iColumn)
    {
        JPanel oPanel = new JPanel();
        JLabel oJLabel = new JLabel();
        // Kept even when null; a null value opens the chooser on its default font.
        this.editedValue = oValue;
        // A null cell value leaves the label empty.
        if(oValue != null)
        {
            Font oFont = (Font)oValue;
            String sStyle = null;
            // The four cases cover each combination of BOLD and ITALIC, giving label text such as
            // Serif bold 12.
            switch(oFont.getStyle())
            {
            case Font.PLAIN:
                sStyle = "plain";
                break;
            case Font.BOLD:
                sStyle = "bold";
                break;
            case Font.ITALIC:
                sStyle = "italic";
                break;
            case (Font.BOLD+Font.ITALIC):
                sStyle = "bold + italic";
                break;
            }
            oJLabel.setText(oFont.getFamily()+" "+sStyle+" "+oFont.getSize());
        }
        JButton oButton = new JButton("E");
        oButton.addActionListener(this);

        oPanel.setLayout(new GridBagLayout());
        // The button is 20 pixels wide and the label takes the rest of the cell, both at full cell
        // height.
        Rectangle oRect = oTable.getCellRect(iRow, iColumn, true);
        oButton.setSize(20, oRect.height);
        oButton.setMinimumSize(oButton.getSize());
        oJLabel.setSize(oRect.width - 20, oRect.height);
        oJLabel.setMinimumSize(oJLabel.getSize());
        oPanel.add(oJLabel);
        oPanel.add(oButton);
        return oPanel;
    }

    //===========================================================================
    public Class getTypeEditor()
    {
        return Font.class;
    }

    //===========================================================================
    public Object getCellEditorValue()
    {
        return editedValue;
    }

    //===========================================================================
    public void setDelegation(PreferencesCellEditor oEditor)
    {
        this.oEditor = oEditor;
    }

    //===========================================================================
    public void actionPerformed(ActionEvent oEvento)
    {
        // The only listener source is the "E" button, whose action command defaults to its text.
        if(oEvento.getActionCommand().equals("E"))
        {
            // The frame is both the chooser's parent and the reference for centering it.
            EditorFrame ef = EditorFrame.getInstance();
            // Modal dialog
            FontChooser oFontChooser = new FontChooser(ef, (Font)editedValue);
            oFontChooser.setTitle("Select a font");
            oFontChooser.setSize(550, 400);
            // Centers the chooser on the frame: a frame at x 100 that is 1000 wide gives 100 +
            // (1000 - 550) / 2 = 325.
            oFontChooser.setLocation(ef.getX()+(ef.getWidth()-oFontChooser.getWidth())/2,
                                     ef.getY()+(ef.getHeight()-oFontChooser.getHeight())/2);
            // Blocks here until the chooser disposes itself, since it is modal.
            oFontChooser.setVisible(true);
            Font oFont = oFontChooser.getFont();
            // A null font means Cancel or a window close in the chooser.
            if(oFont == null)
            {
                oEditor.vCancel();
            }
            else
            {
                editedValue = oFont;
                oEditor.vEditado();
            }
        }
    }
}
