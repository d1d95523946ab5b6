/*
 * Drives the properties sheet's content editors on the demo project and checks what a save leaves
 * on disk and in the bean. openEditor activates a capsule, opens the value cell of one property in
 * the current option's table and presses the button inside that cell, then returns the panel of
 * the ContentEditorDialog that appears. press clicks a save button on that panel and polls until
 * the active capsule's property holds the expected path for the current option. Files the content
 * names, such as the chosen image, are expected beside the saved XML in TEMP/COMPONENTS.
 */
package com.pelvefen.tMaestro.SCOCreator.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelvefen.mhp.textPanel.TextPanel;
import com.pelvefen.mhp.ui.HScrollBar;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.PropertiesTableModel;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors.contentEditors.ContentEditorDialog;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.havi.ui.HState;
import org.junit.Test;

/**
 * A content file edited from the properties sheet ("file" property, its button opens the
 * ContentEditorDialog for the bean's kind) is saved as TEMP/COMPONENTS/(option)bean.xml with the files
 * it names, and the bean loads it. Widget (the demo's scroll bar) and TextPanel.
 */
public class ContentEditorsTest
{
    /**
     * Gathers every capsule of the template into a list and returns the first whose bean has this
     * name; if none matches, it throws an AssertionError carrying the name.
     */
    static Capsula capsula(MainFrame oFrame, String sName)
    {
        ArrayList<Capsula> oCapsulas = new ArrayList<Capsula>();
        Capsula.getCapsulas(oCapsulas, oFrame.oGetPlantilla());
        for (Capsula oCapsula : oCapsulas) if (oCapsula.oGetBean().getName().equals(sName)) return oCapsula;
        throw new AssertionError(sName);
    }

    /**
     * Selects the bean and presses the button of its property's cell in the sheet's table of the
     * current option; returns the editor panel of the dialog that opens.
     */
    static <T> T openEditor(final MainFrame oFrame, final String sBean, final String sProperty, Class<T> oPanel)
        throws Exception
    {
        // Activation runs as its own event-thread task, before the task that edits the table, so
        // that the sheet already holds the chosen bean when its cell is opened.
        ToolFixture.onEdt(() ->
        {
            capsula(oFrame, sBean).vActivar();
            return null;
        });
        ToolFixture.onEdt(() ->
        {
            // The sheet keeps one table per option in a private list, and the current option's
            // index picks the table; column 1 is the value column.
            ArrayList<JTable> oTables = ToolFixture.field(oFrame.getPSheet(), "oTablas");
            JTable oTable = oTables.get(oFrame.iGetOpcion());
            oTable.editCellAt(((PropertiesTableModel) oTable.getModel()).getPropertyRow(sProperty), 1);
            // The cell editor is a container, and its JButton child is the one that opens the
            // editor dialog.
            ToolFixture.click(find((Container) oTable.getEditorComponent(), JButton.class));
            return null;
        });
        // The editor panel is the first component of the dialog's content pane; passing
        // Object.class, as both tests do, makes the cast check nothing.
        return oPanel.cast(ToolFixture.waitFor(ContentEditorDialog.class).getContentPane().getComponent(0));
    }

    /**
     * Looks only at direct children and returns the first instance of the class, or null when
     * there is none.
     */
    static <T> T find(Container oContainer, Class<T> oClass)
    {
        for (Component oChild : oContainer.getComponents()) if (oClass.isInstance(oChild)) return oClass.cast(oChild);
        return null;
    }

    /** Presses the panel's button and waits until the property of the active bean holds sValue. */
    static void press(final MainFrame oFrame, Object oPanel, String sButton, final String sProperty, final String sValue)
        throws Exception
    {
        ToolFixture.click(ToolFixture.<AbstractButton>field(oPanel, sButton));
        // Each check runs on the event thread and reads the property's value for the current
        // option. The loop stops after 200 tries of 100 ms, about 20 seconds, without failing, so
        // a value that never arrives shows up in the assertions that follow.
        for (int i = 0; i < 200 && !ToolFixture.onEdt(() -> sValue.equals(oFrame.oGetCapsulaActiva().getProperty(sProperty)
            .oGetOptionValue(oFrame.iGetOpcion()))); i++)
            Thread.sleep(100);
    }

    @Test(timeout = 120000)
    public void widgetEditorWritesTheScrollBarsContentFile() throws Exception
    {
        final MainFrame oFrame = ToolFixture.start();
        try
        {
            ToolFixture.newProject(oFrame, "demo", "P");
            final Object oPanel = openEditor(oFrame, "scroollBar", "contentFile", Object.class);
            // NORMAL state: an image through the panel's chooser, and text typed without leaving the state
            ToolFixture.click(ToolFixture.<AbstractButton>field(oPanel, "jButton1"));
            // The panel's first button opens a file chooser; approving a file inside the tool's
            // folder stands in for the user's pick.
            final JFileChooser oChooser = ToolFixture.waitFor(JFileChooser.class);
            ToolFixture.onEdt(() ->
            {
                oChooser.setSelectedFile(new File(MainFrame.sDir, "demo/botones/normal.gif"));
                oChooser.approveSelection();
                return null;
            });
            ToolFixture.onEdt(() ->
            {
                // After the pick, the panel's field holds only the file name, not the full path.
                assertEquals("normal.gif", ToolFixture.<JTextField>field(oPanel, "jTextField1").getText());
                ToolFixture.<JTextArea>field(oPanel, "jTextArea1").setText("Hola");
                return null;
            });
            // Option 0 is current, so the saved file is expected as (0)scroollBar.xml.
            press(oFrame, oPanel, "jButton11", "contentFile", "TEMP/COMPONENTS/(0)scroollBar.xml");

            File oXml = new File(MainFrame.sDir, "TEMP/COMPONENTS/(0)scroollBar.xml");
            String sXml = new String(Files.readAllBytes(oXml.toPath()), "UTF-8");
            assertTrue(sXml, sXml.contains("<textContent>Hola</textContent>"));
            assertTrue(sXml, sXml.contains("<graphicContent>normal.gif</graphicContent>"));
            assertTrue(new File(MainFrame.sDir, "TEMP/COMPONENTS/normal.gif").isFile());
            ToolFixture.onEdt(() ->
            {
                HScrollBar oBar = (HScrollBar) capsula(oFrame, "scroollBar").oGetBean();
                assertEquals("TEMP/COMPONENTS/(0)scroollBar.xml", oBar.getContentFile());
                assertEquals("Hola", oBar.getTextContent(HState.NORMAL_STATE));
                assertNotNull(oBar.getGraphicContent(HState.NORMAL_STATE));
                // The image is counted once, for the single option that uses it.
                assertEquals(1, oFrame.getUses("normal.gif"));
                return null;
            });
        }
        finally
        {
            ToolFixture.stop(oFrame);
        }
    }

    @Test(timeout = 120000)
    public void textPanelEditorWritesTheTextPanelsContentFile() throws Exception
    {
        final MainFrame oFrame = ToolFixture.start();
        try
        {
            ToolFixture.newProject(oFrame, "demo", "P");
            final Object oPanel = openEditor(oFrame, "textPanel", "configurationFile", Object.class);
            final JTable oAnchors = ToolFixture.field(oPanel, "jTable1");
            // the first document shows and its anchors fill the table
            for (int i = 0; i < 200 && ToolFixture.onEdt(() -> oAnchors.getRowCount()) < 3; i++) Thread.sleep(100);
            ToolFixture.onEdt(() ->
            {
                // The demo's first document is expected to give three anchors, with their names in
                // column 1 under the Title19 heading.
                assertEquals(3, oAnchors.getRowCount());
                assertEquals(oFrame.getMessage("Title19"), oAnchors.getColumnName(1));
                assertEquals("inicial", oAnchors.getValueAt(0, 1));
                ((DefaultTableModel) oAnchors.getModel()).setValueAt("inicio", 0, 1);
                // typed into a cell and saved without leaving it
                oAnchors.editCellAt(1, 1);
                ((JTextField) oAnchors.getEditorComponent()).setText("segundo");
                return null;
            });
            // Row 0 is changed through the model and row 1 through an editor still open, so both
            // paths must reach the saved file.
            press(oFrame, oPanel, "jButton10", "configurationFile", "TEMP/COMPONENTS/(0)textPanel.xml");

            File oXml = new File(MainFrame.sDir, "TEMP/COMPONENTS/(0)textPanel.xml");
            String sXml = new String(Files.readAllBytes(oXml.toPath()), "UTF-8");
            assertTrue(sXml, sXml.contains("<contextName>inicio</contextName>"));
            assertTrue(sXml, sXml.contains("<contextName>segundo</contextName>"));
            assertTrue(new File(MainFrame.sDir, "TEMP/COMPONENTS/texto_1.html").isFile());
            final TextPanel oText = (TextPanel) ToolFixture.onEdt(() -> capsula(oFrame, "textPanel").oGetBean());
            // the page loads in the background, into a new document once the file is set
            for (int i = 0; i < 200 && ToolFixture.onEdt(() -> !String.valueOf(oText.getPage()).endsWith("TEMP/COMPONENTS/texto_1.html")
                || oText.getDocument().getLength() == 0); i++) Thread.sleep(100);
            // These checks run only after the wait above has seen the page from TEMP/COMPONENTS
            // load with content, or after about 20 seconds.
            ToolFixture.onEdt(() ->
            {
                assertEquals("TEMP/COMPONENTS/(0)textPanel.xml", oText.getConfigurationFile());
                assertTrue(oText.getPage().toString().endsWith("TEMP/COMPONENTS/texto_1.html"));
                assertTrue(oText.getDocument().getLength() > 0);
                return null;
            });
        }
        finally
        {
            ToolFixture.stop(oFrame);
        }
    }
}
