package com.pelvefen.tMaestro.SCOCreator.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.prefs.Preferences;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The tool comes up with its sheets and the language file's texts; Exit saves the preferences
 * (the System.exit that follows when standalone is checked by hand under Xvfb).
 */
public class ToolStartTest
{
    @Test
    public void startsWithTheLanguageTextsAndExitSavesThePreferences() throws Exception
    {
        NodeList oItems = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(MainFrame.class.getResourceAsStream(
            "/com/pelvefen/tMaestro/SCOCreator/tool/language/Espanol.xml")).getElementsByTagName("item");
        final HashMap<String, String> oTexts = new HashMap<String, String>();
        for (int i = 0; i < oItems.getLength(); i++)
        {
            Element oItem = (Element) oItems.item(i);
            oTexts.put(oItem.getElementsByTagName("label").item(0).getTextContent(),
                oItem.getElementsByTagName("value").item(0).getTextContent());
        }
        final MainFrame oFrame = ToolFixture.start();
        try
        {
            ToolFixture.onEdt(() ->
            {
                assertTrue(oFrame.isShowing() && oFrame.getPSheet().isShowing() && oFrame.getHSeet().isShowing());
                assertEquals(oTexts.get("Menu1"), ToolFixture.<JMenu>field(oFrame, "oJMenu1").getText());
                assertEquals(oTexts.get("Menuitem13"), ToolFixture.<JMenuItem>field(oFrame, "oJMenuItem13").getText());
                assertEquals(oTexts.get("Title5"), oFrame.getPSheet().getTitle());
                assertEquals(oTexts.get("Title8"), oFrame.getHSeet().getTitle());
                // Exit saves the environment (then hides the frame and ends the program).
                ToolFixture.<JCheckBoxMenuItem>field(oFrame, "oJCheckBoxMenuItem32").doClick();
                ToolFixture.call(oFrame, "saveEnviroment");
                return null;
            });
            Preferences oPrefs = Preferences.userNodeForPackage(MainFrame.class);
            assertEquals("Espanol", oPrefs.get("Language", null));
            assertFalse(oPrefs.getBoolean("ShowHierarchy", true));
            oPrefs.clear();
        }
        finally
        {
            ToolFixture.stop(oFrame);
        }
    }

    @Test(timeout = 120000)
    public void exitForgetsACancelledCreateSCO() throws Exception
    {
        final MainFrame oFrame = ToolFixture.start();
        try
        {
            ToolFixture.newProject(oFrame, "demo", "P");
            // File > Exit: save (Create SCO) yes, no rules: go on, no metadata: no form, then cancel the default option
            ToolFixture.click(ToolFixture.<JMenuItem>field(oFrame, "oJMenuItem13"));
            ToolFixture.answer(null, 0);
            ToolFixture.answer(null, 0);
            ToolFixture.answer(null, 0);
            ToolFixture.answer(null, 1);
            ToolFixture.answer(null, 1);
            ToolFixture.onEdt(() ->
            {
                assertTrue(oFrame.isShowing());
                // nothing left for the end of a later Create SCO to run
                assertEquals(0, (int) ToolFixture.<Integer>field(oFrame, "origen"));
                return null;
            });
        }
        finally
        {
            ToolFixture.stop(oFrame);
        }
    }
}
