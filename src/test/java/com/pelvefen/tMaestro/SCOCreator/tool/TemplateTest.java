/*
 * Runs File > New project on the demo template through ToolFixture and checks the ChooseTemplate
 * preview on the way. It then asserts on the event thread that the canvas holds the expected named
 * widgets with loaded content and help. Finally it checks that TEMPLATE/ was refilled as an exact
 * copy of TEMPLATES/demo.
 */
package com.pelvefen.tMaestro.SCOCreator.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelvefen.mhp.textPanel.TextPanel;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.junit.Test;

/**
 * File &gt; New project on the demo template previews it in ChooseTemplate, then shows the page on
 * the canvas with all its widgets as capsules, with content and the template's context help.
 */
public class TemplateTest
{
    @Test
    public void newProjectShowsTheTemplatePage() throws Exception
    {
        final MainFrame oFrame = ToolFixture.start();
        try
        {
            // the page reads TEMPLATE/, filled anew from TEMPLATES/demo/
            File oTemplate = new File(MainFrame.sDir, "TEMPLATE");
            oTemplate.mkdir();
            // stale.xml must be gone afterwards: the name-set check below fails if New project
            // only adds files to TEMPLATE/.
            Files.write(new File(oTemplate, "stale.xml").toPath(), "<x/>".getBytes("UTF-8"));
            Path oText = new File(oFrame.fTemplates, "demo/texto.xml").toPath();
            // Appending a comment makes the template file differ from any earlier copy, so the
            // byte comparison proves texto.xml was copied anew.
            Files.write(oText, (new String(Files.readAllBytes(oText), "UTF-8") + "<!-- new -->").getBytes("UTF-8"));
            ToolFixture.newProject(oFrame, "demo", "Prueba", new ToolFixture.Check<ChooseTemplate>()
            {
                public void check(ChooseTemplate oDialog) throws Exception
                {
                    assertNotNull(ToolFixture.<JLabel>field(oDialog, "oJLabel1").getIcon());
                    assertTrue(ToolFixture.<JTextArea>field(oDialog, "oJTextArea1").getText().startsWith("Plantilla de ejemplo"));
                }
            });
            ToolFixture.onEdt(() ->
            {
                assertEquals("SCO Creator Tool - Prueba", oFrame.getTitle());
                ArrayList<Capsula> oCapsulas = new ArrayList<Capsula>();
                // The template capsule is added by hand so that its bean, named demo, is checked
                // along with the ones getCapsulas collects.
                oCapsulas.add(oFrame.oGetPlantilla());
                Capsula.getCapsulas(oCapsulas, oFrame.oGetPlantilla());
                HashMap<String, java.awt.Component> oBeans = new HashMap<String, java.awt.Component>();
                // Keyed by bean name, so a later bean with the same name would replace an earlier
                // one.
                for (Capsula oCapsula : oCapsulas) oBeans.put(oCapsula.oGetBean().getName(), oCapsula.oGetBean());
                for (String sName : new String[] {"demo", "HPage", "scrollPanel", "textPanel", "scroollBar", "activeImage", "hImage"})
                    assertTrue(sName, oBeans.containsKey(sName));
                assertTrue(oBeans.get("demo") instanceof Template);
                assertTrue(((TextPanel) oBeans.get("textPanel")).getDocument().getLength() > 0);
                // images is a private field read by reflection; a non-empty vector shows the
                // active image got its images.
                assertFalse(ToolFixture.<Vector<?>>field(oBeans.get("activeImage"), "images").isEmpty());
                assertTrue(oFrame.getTemplateContextHelp("textPanel", "configurationFile").contains("texto.xml"));
                return null;
            });
            // Compares top-level names only, in any order.
            assertEquals(new HashSet<String>(Arrays.asList(new File(oFrame.fTemplates, "demo").list())),
                new HashSet<String>(Arrays.asList(oTemplate.list())));
            assertArrayEquals(Files.readAllBytes(oText), Files.readAllBytes(new File(oTemplate, "texto.xml").toPath()));
        }
        finally
        {
            ToolFixture.stop(oFrame);
        }
    }
}
