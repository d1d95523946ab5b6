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
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** R4: in each tab the editor's save, then load, then save again writes the same content. */
public class XMLContentEditorTest
{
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
        if (oFile != null) new Thread() {
            public void run() {
                for (int i = 0; i < 200; i++)
                {
                    for (Window oW : Window.getWindows())
                    {
                        final JFileChooser oChooser = oW.isShowing() ? (JFileChooser)find(oW, JFileChooser.class, null) : null;
                        if (oChooser != null)
                        {
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() { oChooser.setSelectedFile(oFile); oChooser.approveSelection(); }
                            });
                            return;
                        }
                    }
                    try { Thread.sleep(50); } catch (InterruptedException e) { return; }
                }
            }
        }.start();
        ((AbstractButton)find(oPanel, AbstractButton.class, sButton)).doClick();
    }

    @Test
    public void saveThenLoadGivesTheSameContent() throws Exception
    {
        File oDemo = new File(System.getProperty("basedir", System.getProperty("user.dir")), "app/demo");
        File oDir = Files.createTempDirectory("xce").toFile();
        JTabbedPane oTabs = (JTabbedPane)find(new XMLContentEditor().getContentPane(), JTabbedPane.class, null);
        String[][] oCases = {
            {"ActiveImage", "mundo/mundo.xml", "europa.gif"},
            {"MediaPlayer", "video/muro.xml", "Ich bin ein Berliner"},
            {"Menu", "menu.xml", "El muro"},
            {"MultiPanel", "video/multi.xml", "gorbachov"},
            {"TextPanel", "italia/texto.xml", "venecia"}};
        for (String[] oCase : oCases)
        {
            Container oPanel = (Container)oTabs.getComponentAt(oTabs.indexOfTab(oCase[0]));
            File oFirst = new File(oDir, oCase[0] + "1.xml"), oSecond = new File(oDir, oCase[0] + "2.xml");
            press(oPanel, "Cargar", new File(oDemo, oCase[1]));
            press(oPanel, "Guardar como...", oFirst);
            press(oPanel, "Nuevo", null);
            press(oPanel, "Cargar", oFirst);
            press(oPanel, "Guardar como...", oSecond);
            String sFirst = new String(Files.readAllBytes(oFirst.toPath()), "UTF-8");
            assertTrue(oCase[0], sFirst.contains(oCase[2]));
            assertEquals(oCase[0], sFirst, new String(Files.readAllBytes(oSecond.toPath()), "UTF-8"));
        }
    }
}
