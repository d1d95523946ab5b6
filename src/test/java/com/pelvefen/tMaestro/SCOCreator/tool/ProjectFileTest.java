/*
 * Builds a project in one MainFrame session, renames it, and gives it an option, a validated rule,
 * a metadata group, a component use count and a moved component. It then writes the project file
 * into a JUnit folder by calling generaFicheroProyecto reflectively and puts files in the
 * Curso1_SCO folder beside it. A second, freshly started session opens Curso1.sco through the file
 * chooser and asserts that every saved value came back and that the folder's files were copied
 * into its fTemp.
 */
package com.pelvefen.tMaestro.SCOCreator.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.Expression;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.Rule;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;

import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Save project and rename project: the project file written by "save project"
 * (generaFicheroProyecto) is opened again by File &gt; Open project in a new session, with its name,
 * options, rules, metadata, geometry, file uses and the component files of its packed SCO folder.
 */
public class ProjectFileTest
{
    /**
     * Written out in full because the adaptation Rule class is imported under the same simple
     * name.
     */
    @org.junit.Rule
    public TemporaryFolder oTemp = new TemporaryFolder();

    @Test(timeout = 120000)
    public void savedProjectOpensAgain() throws Exception
    {
        // A JUnit folder rather than the app copy that stop deletes, so the saved project outlives
        // the first session.
        final File oDir = oTemp.getRoot();
        final MainFrame oFrame = ToolFixture.start();
        try
        {
            ToolFixture.newProject(oFrame, "demo", "P");
            // The item asks for a name; pressing button 0 with Curso1 renames the project from P,
            // which the title check confirms and which also names the file Curso1.sco opened
            // below.
            ToolFixture.click(ToolFixture.<JMenuItem>field(oFrame, "oJMenuItem23"));
            ToolFixture.answer("Curso1", 0);
            ToolFixture.onEdt(() ->
            {
                assertEquals("SCO Creator Tool - Curso1", oFrame.getTitle());
                oFrame.setOption(1, "Noche", "Op 2");
                Rule oRule = new Rule("Adultos");
                oRule.addExpression(new Expression("age", 2, 18));
                oRule.addAction(Rule.EXPRESSION, "age>=18");
                oRule.setOption(1);
                // The validation state is saved too: isValid must still be true after reopening.
                oRule.validate(new JTextArea());
                oFrame.addRule(oRule);
                HashMap<String, Object> oMetadata = new HashMap<String, Object>();
                oMetadata.put("general.title", "Curso");
                oFrame.addMetadataGroup(oMetadata);
                oFrame.incUses("(1)textPanel.xml");
                // Only x = 100 is checked after reopening, both on the capsule and on its bean.
                oFrame.updateComponentLocation(capsula(oFrame, "activeImage"), 100, 50);
                ToolFixture.call(oFrame, "generaFicheroProyecto", oDir.getPath());
                return null;
            });
        }
        finally
        {
            ToolFixture.stop(oFrame);
        }
        // what Create SCO packs beside the project file
        for (String sFile : new String[] {"COMPONENTS/(1)textPanel.xml", "OPTIONS/Noche.xml", "ADAPTATION/adaptation.xml"})
        {
            // Only existence is checked later, so the content is minimal XML; mkdirs creates
            // COMPONENTS, OPTIONS and ADAPTATION first.
            File oFile = new File(oDir, "Curso1_SCO/" + sFile);
            oFile.getParentFile().mkdirs();
            Files.write(oFile.toPath(), "<x/>".getBytes("UTF-8"));
        }

        // A new start makes a fresh copy of app/, so everything asserted below must come from
        // Curso1.sco and its folder.
        final MainFrame oOpened = ToolFixture.start();
        try
        {
            ToolFixture.click(ToolFixture.<JMenuItem>field(oOpened, "oJMenuItem14"));
            final JFileChooser oChooser = ToolFixture.waitFor(JFileChooser.class);
            ToolFixture.onEdt(() ->
            {
                oChooser.setSelectedFile(new File(oDir, "Curso1.sco"));
                oChooser.approveSelection();
                return null;
            });
            ToolFixture.onEdt(() ->
            {
                assertEquals("SCO Creator Tool - Curso1", oOpened.getTitle());
                assertEquals(2, oOpened.sizeOptions());
                assertEquals("Noche", oOpened.getOption(1));
                assertEquals(1, oOpened.sizeRules());
                assertEquals("Adultos", oOpened.getRule(0).getName());
                assertEquals("age>=18", oOpened.getRule(0).getText());
                assertTrue(oOpened.getRule(0).isValid());
                assertEquals(1, oOpened.getRule(0).getOption());
                assertEquals("Curso", oOpened.getMetadata("general.title", 0));
                assertEquals(1, oOpened.getUses("(1)textPanel.xml"));
                assertEquals(100, capsula(oOpened, "activeImage").getX(0));
                assertEquals(100, capsula(oOpened, "activeImage").oGetBean().getX());
                for (String sFile : new String[] {"COMPONENTS/(1)textPanel.xml", "OPTIONS/Noche.xml", "ADAPTATION/adaptation.xml"})
                    assertTrue(sFile, new File(oOpened.fTemp, sFile).isFile());
                return null;
            });
        }
        finally
        {
            ToolFixture.stop(oOpened);
        }
    }

    /**
     * Returns the first capsule under the template whose bean has the given name, and fails the
     * test with that name when none matches.
     */
    private static Capsula capsula(MainFrame oFrame, String sBean)
    {
        ArrayList<Capsula> oCapsulas = new ArrayList<Capsula>();
        Capsula.getCapsulas(oCapsulas, oFrame.oGetPlantilla());
        for (Capsula oCapsula : oCapsulas)
            if (sBean.equals(oCapsula.oGetBean().getName())) return oCapsula;
        throw new AssertionError(sBean);
    }
}
