/*
 * Drives the tabs of XMLContentEditor as a user would, finding widgets by type and button text and
 * pressing them, then reads the XML files the editor writes. A button that opens a file chooser is
 * answered from a helper thread that polls the showing windows, since a modal chooser holds
 * doClick until the chooser closes. tab builds a new editor on every call, so each test and each
 * round of the round-trip loop starts from a fresh window. Inputs come from app/demo under basedir
 * or the working folder, and outputs go to temporary folders.
 */
package com.pelvefen.mhp.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** In each tab the editor's save, then load, then save again writes the same content. */
public class XMLContentEditorTest
{
    /**
     * Depth-first; returns the first component of oType in component order, or null. With sText
     * given, the match must also carry that text, and the cast means sText may only be used with
     * button types.
     */
    private static Component find(Container oC, Class oType, String sText)
    {
        for (Component oK : oC.getComponents())
        {
            if (oType.isInstance(oK) && (sText == null || sText.equals(((AbstractButton)oK).getText()))) return oK;
            Component oF = oK instanceof Container ? find((Container)oK, oType, sText) : null;
            if (oF != null) return oF;
        }
        return null;
    }

    /** Presses the button; the file chooser it opens, if any, is answered with the file. */
    private static void press(Container oPanel, String sButton, final File oFile)
    {
        // The helper starts before the click because the click does not return while a modal
        // chooser is open. With no file, the button is pressed and nothing answers.
        if (oFile != null) new Thread() {
            public void run() {
                // Up to 200 polls 50 ms apart, about 10 seconds; if no chooser shows, the thread
                // simply ends.
                for (int i = 0; i < 200; i++)
                {
                    for (Window oW : Window.getWindows())
                    {
                        // Only showing windows are searched, so a chooser in a window that is no
                        // longer shown is skipped.
                        final JFileChooser oChooser = oW.isShowing() ? (JFileChooser)find(oW, JFileChooser.class, null) : null;
                        if (oChooser != null)
                        {
                            // Selection and approval are queued on the event dispatch thread,
                            // where Swing components are to be changed; approving closes the
                            // dialog and lets doClick return.
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() { oChooser.setSelectedFile(oFile); oChooser.approveSelection(); }
                            });
                            // Stops at the first chooser found, so the file is given only once.
                            return;
                        }
                    }
                    try { Thread.sleep(50); } catch (InterruptedException e) { return; }
                }
            }
        }.start();
        ((AbstractButton)find(oPanel, AbstractButton.class, sButton)).doClick();
    }

    /**
     * Same base as CourseTest.APP: the basedir property when it is set, else the working folder.
     */
    private static final File DEMO = new File(System.getProperty("basedir", System.getProperty("user.dir")), "app/demo");

    private static Container tab(String sTitle)
    {
        // The first JTabbedPane of a new editor holds the tabs; the one wanted is picked by its
        // title.
        JTabbedPane oTabs = (JTabbedPane)find(new XMLContentEditor().getContentPane(), JTabbedPane.class, null);
        return (Container)oTabs.getComponentAt(oTabs.indexOfTab(sTitle));
    }

    /** Waits until the table has the rows (a text panel's page loads in the background). */
    private static void waitForRows(JTable oTable, int iRows) throws InterruptedException
    {
        // Waits up to about 10 seconds, then asserts, so a timeout fails showing the row count
        // reached.
        for (int i = 0; i < 200 && oTable.getRowCount() != iRows; i++) Thread.sleep(50);
        assertEquals(iRows, oTable.getRowCount());
    }

    @Test
    public void saveThenLoadGivesTheSameContent() throws Exception
    {
        File oDir = Files.createTempDirectory("xce").toFile();
        // Each case gives a tab title, a demo file under app/demo, and a text that the first saved
        // file must contain, showing that the loaded content reached the save.
        String[][] oCases = {
            {"ActiveImage", "mundo/mundo.xml", "europa.gif"},
            {"MediaPlayer", "video/muro.xml", "Ich bin ein Berliner"},
            {"Menu", "menu.xml", "El muro"},
            {"MultiPanel", "video/multi.xml", "gorbachov"},
            {"TextPanel", "italia/texto.xml", "venecia"}};
        for (String[] oCase : oCases)
        {
            Container oPanel = tab(oCase[0]);
            File oFirst = new File(oDir, oCase[0] + "1.xml"), oSecond = new File(oDir, oCase[0] + "2.xml");
            press(oPanel, "Cargar", new File(DEMO, oCase[1]));
            press(oPanel, "Guardar como...", oFirst);
            // Nuevo is pressed, with no chooser to answer, before oFirst is loaded again, so the
            // second save is written from what was read back from oFirst; equal files then show a
            // lossless round trip.
            press(oPanel, "Nuevo", null);
            press(oPanel, "Cargar", oFirst);
            press(oPanel, "Guardar como...", oSecond);
            String sFirst = new String(Files.readAllBytes(oFirst.toPath()), "UTF-8");
            assertTrue(oCase[0], sFirst.contains(oCase[2]));
            // The tab title is the assertion message, so a failure names the tab.
            assertEquals(oCase[0], sFirst, new String(Files.readAllBytes(oSecond.toPath()), "UTF-8"));
        }
    }

    @Test
    public void loadReadsNamesRelativeToTheFile() throws Exception
    {
        Container oPanel = tab("Animation");
        press(oPanel, "Cargar", new File(DEMO, "video/obras.xml"));
        // obras.xml lies in video/, and 3 rows appear only if the names it holds are read against
        // that folder.
        assertEquals(3, ((JTable)find(oPanel, JTable.class, null)).getRowCount());
    }

    @Test
    public void saveWritesAFileBesideItByName() throws Exception
    {
        File oDir = Files.createTempDirectory("xce").toFile(), oImage = new File(oDir, "normal.gif"), oSaved = new File(oDir, "play.xml");
        // The image is copied beside the output file, so a name relative to the output folder is
        // just normal.gif, as the assertion expects.
        Files.copy(new File(DEMO, "botones/normal.gif").toPath(), oImage.toPath());
        Container oPanel = tab("Widget");
        press(oPanel, "...", oImage);
        press(oPanel, "Guardar como...", oSaved);
        assertTrue(new String(Files.readAllBytes(oSaved.toPath()), "UTF-8").contains("<graphicContent>normal.gif</graphicContent>"));
    }

    @Test
    public void widgetSaveKeepsTheLoadedImageAndTheShownStatesText() throws Exception
    {
        File oSaved = new File(Files.createTempDirectory("xce").toFile(), "play.xml");
        Container oPanel = tab("Widget");
        press(oPanel, "Cargar", new File(DEMO, "botones/play.xml"));
        // FOCUSED is pressed with no file before the text area is filled, so the text must be
        // saved under focusedStateContent while the loaded normal-state image stays.
        press(oPanel, "FOCUSED", null);
        ((JTextArea)find(oPanel, JTextArea.class, null)).setText("Siguiente");
        press(oPanel, "Guardar como...", oSaved);
        // Whitespace is stripped so the checks do not depend on indentation or line breaks in the
        // written XML.
        String sXml = new String(Files.readAllBytes(oSaved.toPath()), "UTF-8").replaceAll("\\s", "");
        assertTrue(sXml, sXml.contains("botones/normal.gif</graphicContent></normalStateContent>"));
        assertTrue(sXml, sXml.contains("<focusedStateContent><textContent>Siguiente</textContent>"));
    }

    @Test
    public void switchingDocumentsKeepsTheAnchorEdits() throws Exception
    {
        File oDir = Files.createTempDirectory("xce").toFile(), oSaved = new File(oDir, "texto.xml");
        Container oPanel = tab("TextPanel");
        JTable oTable = (JTable)find(oPanel, JTable.class, null);
        // Two copies of italia.html under different names; after each "+" the table must show that
        // page's 3 anchor rows before the next page is added.
        for (String sPage : new String[] {"a.html", "b.html"})
        {
            Files.copy(new File(DEMO, "italia/italia.html").toPath(), new File(oDir, sPage).toPath());
            press(oPanel, "+", new File(oDir, sPage));
            waitForRows(oTable, 3);
        }
        // The cell is left in edit mode, not committed, and the list then moves to the first page;
        // "otra" must still be saved, so the open edit survives the switch.
        oTable.editCellAt(1, 1);
        ((JTextField)oTable.getEditorComponent()).setText("otra");
        ((JList)find(oPanel, JList.class, null)).setSelectedIndex(0);
        // The page switched to loads in the background, so its 3 rows are awaited before saving.
        waitForRows(oTable, 3);
        press(oPanel, "Guardar como...", oSaved);
        assertTrue(new String(Files.readAllBytes(oSaved.toPath()), "UTF-8").contains("<contextName>otra</contextName>"));
    }

    private static String read(File oFile) throws Exception
    {
        return new String(Files.readAllBytes(oFile.toPath()), "UTF-8").replaceAll("\\s", "");
    }

    @Test
    public void activeImageSaveKeepsTheCellBeingEdited() throws Exception
    {
        File oSaved = new File(Files.createTempDirectory("xce").toFile(), "mundo.xml");
        Container oPanel = tab("ActiveImage");
        press(oPanel, "Cargar", new File(DEMO, "mundo/mundo.xml"));
        JTable oTable = (JTable)find(oPanel, JTable.class, null);
        // The edit is left open in the cell editor; the save must pick it up.
        oTable.editCellAt(0, 1);
        ((JTextField)oTable.getEditorComponent()).setText("otra");
        press(oPanel, "Guardar como...", oSaved);
        assertTrue(read(oSaved), read(oSaved).contains("<contextName>otra</contextName>"));
    }

    /** Timestamps stored out of order are shown sorted, and a row's edit goes to that row's timestamp. */
    @Test
    public void mediaPlayerEditsTheRowsTimestampAfterAnUnsortedLoad() throws Exception
    {
        File oDir = Files.createTempDirectory("xce").toFile(), oFile = new File(oDir, "m.xml"), oSaved = new File(oDir, "s.xml");
        // Timestamps are written 5 first, then 1; sorted display puts the 1-second one at row 0.
        Files.write(oFile.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><mediaList><resource><locator>nada.avi</locator>"
            + "<timestamp><contextName>cinco</contextName><timestamp>5</timestamp></timestamp>"
            + "<timestamp><contextName>uno</contextName><timestamp>1</timestamp></timestamp></resource></mediaList>").getBytes("UTF-8"));
        Container oPanel = tab("MediaPlayer");
        press(oPanel, "Cargar", oFile);
        ((JList)find(oPanel, JList.class, null)).setSelectedIndex(0);
        JTable oTable = (JTable)find(oPanel, JTable.class, null);
        // Row 0 is the 1-second timestamp after sorting, so "primero" must be saved beside 1.0 and
        // not beside 5.
        oTable.setValueAt("primero", 0, 1);
        press(oPanel, "Guardar como...", oSaved);
        assertTrue(read(oSaved), read(oSaved).contains("<contextName>primero</contextName><timestamp>1.0</timestamp>"));
    }

    /** A row's click moves the stopped player to the row's time. */
    @Test
    public void mediaPlayerRowClickMovesToTheRowsTime() throws Exception
    {
        Container oPanel = tab("MediaPlayer");
        press(oPanel, "Cargar", new File(DEMO, "video/muro.xml"));
        ((JList)find(oPanel, JList.class, null)).setSelectedIndex(0);
        JTable oTable = (JTable)find(oPanel, JTable.class, null);
        // Row 1 is 1 s into the 6 s video; the click lands 2 pixels inside its first cell.
        java.awt.Rectangle oRow = oTable.getCellRect(1, 0, true);   // 1 s into the 6 s video
        oTable.dispatchEvent(new java.awt.event.MouseEvent(oTable, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0,
            oRow.x + 2, oRow.y + 2, 1, false));
        // Gives the player a second to move before its time is read.
        Thread.sleep(1000);
        // The player is read by reflection from the first MediaPlayerContentEditorPanel_2 found in
        // the tab, then checked against 1.0 s within 0.001.
        java.lang.reflect.Field oPlayer = MediaPlayerContentEditorPanel_2.class.getDeclaredField("player");
        oPlayer.setAccessible(true);
        Object oEditor = find(oPanel, MediaPlayerContentEditorPanel_2.class, null);
        assertEquals(1.0, ((javax.media.Player)oPlayer.get(oEditor)).getMediaTime().getSeconds(), 0.001);
    }

    /** A page that cannot be opened leaves the anchors of the page shown before it alone. */
    @Test
    public void textPanelMissingPageLeavesTheOtherAnchors() throws Exception
    {
        File oDir = Files.createTempDirectory("xce").toFile(), oSaved = new File(oDir, "s.xml");
        for (String sFile : new String[] {"texto.xml", "italia.html"})
            Files.copy(new File(DEMO, "italia/" + sFile).toPath(), new File(oDir, sFile).toPath());
        Container oPanel = tab("TextPanel");
        press(oPanel, "Cargar", new File(oDir, "texto.xml"));
        waitForRows((JTable)find(oPanel, JTable.class, null), 3);
        // falta.html is never copied, so this "+" names a page that cannot be opened; "venecia"
        // from texto.xml must still be saved.
        press(oPanel, "+", new File(oDir, "falta.html"));
        press(oPanel, "Todas", null);
        press(oPanel, "Guardar como...", oSaved);
        assertTrue(read(oSaved), read(oSaved).contains("<contextName>venecia</contextName>"));
    }
}
