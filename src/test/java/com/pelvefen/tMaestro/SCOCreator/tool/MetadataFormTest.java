/*
 * Opens the metadata form from its menu item on the demo project. It fills a text field, two combo
 * boxes and a spinner, each found through the vocabulary's element objects, and presses the form's
 * first button. The checks read group 0 of the project's metadata. They expect the form to be
 * gone, exactly the four entered keys to be stored, and no entry for an element left empty.
 */
package com.pelvefen.tMaestro.SCOCreator.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelvefen.tMaestro.SCOCreator.tool.metadata.Element;
import com.pelvefen.tMaestro.SCOCreator.tool.metadata.Level;
import com.pelvefen.tMaestro.SCOCreator.tool.metadata.MetadataForm;
import com.pelvefen.tMaestro.SCOCreator.tool.metadata.MetadataManager;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * SCO &gt; metadata on the demo project shows the LOMv1 vocabulary's levels and elements as
 * widgets; the values entered are stored in the project under their level.complex.name keys.
 */
public class MetadataFormTest
{
    @Test(timeout = 120000)
    public void enteredValuesAreStoredInTheProject() throws Exception
    {
        final MainFrame oFrame = ToolFixture.start();
        try
        {
            ToolFixture.newProject(oFrame, "demo", "P");
            ToolFixture.click(ToolFixture.<JMenuItem>field(oFrame, "oJMenuItem53"));
            final MetadataForm oForm = ToolFixture.waitForWindow(MetadataForm.class);
            ToolFixture.onEdt(() ->
            {
                MetadataManager oManager = oFrame.getMetadataManager();
                // Level (0, 0) holds the general elements and level (0, 1) the lifeCycle ones, as
                // the stored keys general.* and lifeCycle.* show.
                assertEquals("LOMv1", ToolFixture.<JTabbedPane>field(oForm, "oJTabbedPane1").getTitleAt(0));
                ((JTextField) widget(oForm, oManager.getLevel(0, 0), "title")).setText("Curso de prueba");
                ((JComboBox) widget(oForm, oManager.getLevel(0, 0), "language")).setSelectedItem("es");
                ((JComboBox) widget(oForm, oManager.getLevel(0, 0), "structure", "value")).setSelectedItem("linear");
                ((JSpinner) widget(oForm, oManager.getLevel(0, 1), "contribute", "date", "year---")).setValue(2024);
                ToolFixture.<AbstractButton>field(oForm, "oJButton1").doClick();
                return null;
            });
            ToolFixture.onEdt(() ->
            {
                assertFalse(oForm.isShowing());
                assertEquals("Curso de prueba", oFrame.getMetadata("general.title", 0));
                assertEquals("es", oFrame.getMetadata("general.language", 0));
                assertEquals("linear", oFrame.getMetadata("general.structure.value", 0));
                assertEquals(2024, oFrame.getMetadata("lifeCycle.contribute.date.year---", 0));
                assertNull(oFrame.getMetadata("general.description", 0));
                // Only the four filled widgets produce entries, so the untouched description has
                // none.
                assertEquals(4, oFrame.sizeMetadata(0));
                return null;
            });
        }
        finally
        {
            ToolFixture.stop(oFrame);
        }
    }

    /** The widget the form shows for the element at the path (names of complex elements, then the leaf). */
    private static Component widget(MetadataForm oForm, Level oLevel, String... aPath) throws Exception
    {
        // Picks the first element of the level named aPath[0], then for each later name moves to
        // the first child with that name. The element's private oRef field is the widget the form
        // built for it.
        Element oElement = null;
        for (int i = 0; i < oLevel.sizeElements() && oElement == null; i++)
            if (oLevel.getElement(i).getName().equals(aPath[0])) oElement = oLevel.getElement(i);
        for (int y = 1; y < aPath.length; y++)
            for (int i = 0; i < oElement.sizeElements(); i++)
                if (oElement.getElement(i).getName().equals(aPath[y]))
                {
                    oElement = oElement.getElement(i);
                    break;
                }
        Component oWidget = ToolFixture.field(oElement, "oRef");
        // The widget must sit inside this form's window; if it does not, the failure message is
        // the leaf's name.
        assertTrue(aPath[aPath.length - 1], SwingUtilities.isDescendingFrom(oWidget, oForm));
        return oWidget;
    }
}
