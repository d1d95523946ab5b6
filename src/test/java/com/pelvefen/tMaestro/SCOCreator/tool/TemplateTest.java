package com.pelvefen.tMaestro.SCOCreator.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelvefen.mhp.textPanel.TextPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.junit.Test;

/**
 * T2: File &gt; New project on the demo template previews it in ChooseTemplate, then shows the page on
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
                oCapsulas.add(oFrame.oGetPlantilla());
                Capsula.getCapsulas(oCapsulas, oFrame.oGetPlantilla());
                HashMap<String, java.awt.Component> oBeans = new HashMap<String, java.awt.Component>();
                for (Capsula oCapsula : oCapsulas) oBeans.put(oCapsula.oGetBean().getName(), oCapsula.oGetBean());
                for (String sName : new String[] {"demo", "HPage", "scrollPanel", "textPanel", "scroollBar", "activeImage", "hImage"})
                    assertTrue(sName, oBeans.containsKey(sName));
                assertTrue(oBeans.get("demo") instanceof Template);
                assertTrue(((TextPanel) oBeans.get("textPanel")).getDocument().getLength() > 0);
                assertFalse(ToolFixture.<Vector<?>>field(oBeans.get("activeImage"), "images").isEmpty());
                assertTrue(oFrame.getTemplateContextHelp("textPanel", "configurationFile").contains("texto.xml"));
                return null;
            });
        }
        finally
        {
            ToolFixture.stop(oFrame);
        }
    }
}
