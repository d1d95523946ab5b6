package com.pelvefen.tMaestro.SCOCreator.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelvefen.mhp.ui.HPanel;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.PropertiesTableModel;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.JTree;

import org.junit.Test;

/**
 * On the demo template: a click selects a widget (canvas, sheet and hierarchy agree), the
 * dimension panel moves, resizes and reorders it, renaming its node renames the bean, and a value set
 * through the properties sheet's model reaches the bean (HPanel's "opaque" is read from the bean).
 */
public class CanvasTest
{
    private static Capsula capsula(MainFrame oFrame, String sName)
    {
        ArrayList<Capsula> oCapsulas = new ArrayList<Capsula>();
        Capsula.getCapsulas(oCapsulas, oFrame.oGetPlantilla());
        for (Capsula oCapsula : oCapsulas) if (oCapsula.oGetBean().getName().equals(sName)) return oCapsula;
        throw new AssertionError(sName);
    }

    /** A left click on the capsule, as the canvas gets it. */
    private static void click(Capsula oCapsula)
    {
        for (int iId : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
            oCapsula.dispatchEvent(new MouseEvent(oCapsula, iId, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                10, 10, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    public void selectMoveResizeRenameAndSetAProperty() throws Exception
    {
        final MainFrame oFrame = ToolFixture.start();
        try
        {
            ToolFixture.newProject(oFrame, "demo", "Prueba");
            ToolFixture.onEdt(() ->
            {
                Capsula oBar = capsula(oFrame, "scroollBar");
                click(oBar);
                assertSame(oBar, oFrame.oGetCapsulaActiva());
                JTree oTree = ToolFixture.field(oFrame.getHSeet(), "oJTree1");
                assertSame(oBar, oTree.getSelectionPath().getLastPathComponent());

                // Dimension panel: X, Y, width, height and Z, then Apply.
                int[] aValues = {400, 100, 40, 100};
                for (int i = 0; i < 4; i++)
                    ToolFixture.<JFormattedTextField>field(oFrame, "oJFormattedTextField" + (i + 1)).setValue(aValues[i]);
                ToolFixture.<JSpinner>field(oFrame, "oJSpinner1").setValue(0);
                ToolFixture.<JButton>field(oFrame, "oJButton1").doClick();
                assertEquals(new Rectangle(400, 100, 40, 100), oBar.oGetBean().getBounds());
                assertEquals(new Rectangle(400, 100, 40, 100), oBar.getBounds());
                assertEquals(0, oBar.oGetBean().getParent().getComponentZOrder(oBar.oGetBean()));
                assertSame(oBar, oBar.getCapsulaParent().oGetHijo(0));

                // Renaming the node in the hierarchy renames the bean.
                oTree = ToolFixture.field(oFrame.getHSeet(), "oJTree1");
                oTree.getModel().valueForPathChanged(oTree.getSelectionPath(), "barra");
                assertEquals("barra", oBar.oGetBean().getName());

                // The sheet reads the page's opaque from the bean and writes it back.
                Capsula oPage = capsula(oFrame, "HPage");
                click(oPage);
                PropertiesTableModel oModel = oFrame.getPSheet().getTableModel();
                int iRow = oModel.getPropertyRow("opaque");
                assertEquals(Boolean.TRUE, oModel.getValueAt(iRow, 1));
                oModel.setValueAt(Boolean.FALSE, iRow, 1);
                assertFalse(((HPanel) oPage.oGetBean()).isOpaque());
                return null;
            });

            // A right press, the popup trigger here, opens the popup menu on the canvas and in the hierarchy.
            ToolFixture.onEdt(() ->
            {
                oFrame.getHSeet().setVisible(true);
                return null;
            });
            ToolFixture.onEdt(() ->
            {
                JPopupMenu oPopup = ToolFixture.field(oFrame, "oJPopupMenu1");
                Capsula oBar = capsula(oFrame, "barra");
                oBar.dispatchEvent(new MouseEvent(oBar, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 5, 5, 1, true,
                    MouseEvent.BUTTON3));
                assertTrue(oPopup.isVisible());
                oPopup.setVisible(false);
                JTree oTree = ToolFixture.field(oFrame.getHSeet(), "oJTree1");
                Rectangle oRow = oTree.getRowBounds(0);
                oTree.dispatchEvent(new MouseEvent(oTree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, oRow.x + 2,
                    oRow.y + 2, 1, true, MouseEvent.BUTTON3));
                assertTrue(oPopup.isVisible());
                oPopup.setVisible(false);
                return null;
            });
        }
        finally
        {
            ToolFixture.stop(oFrame);
        }
    }
}
