/*
 * Runs Create SCO's steps one at a time and reads their output back with XPath. The first test
 * edits option values through capsules and properties on the event thread and adds a rule and a
 * metadata group. It then generates the option files, the adaptation file with Op 1 as default,
 * the LOM file, the packed folder and the .sco project, and checks each of them. It ends with an
 * option whose file cannot be written. The second test checks that an adaptation file without
 * rules, once packed, is read by Adaptation and yields the default option.
 */
package com.pelvefen.tMaestro.SCOCreator.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelvefen.mhp.looks.HRangeLook2;
import com.pelvefen.tMaestro.SCO.Adaptation;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.Expression;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.Rule;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptationGenerator.AdaptationGenerator;
import com.pelvefen.tMaestro.SCOCreator.tool.optionGenerator.OptionsGenerator;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.Packer;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.Propiedad;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JTextArea;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * Create SCO's steps, as MainFrame's thread runs them, on the demo project with two options that
 * differ (Op 1 moves the scroll bar; Op 2 changes colour, font and look), one valid rule (age&gt;=60 OR
 * age&lt;=10 selects Op 2) and some metadata: option files, adaptation file, LOM file, packed folder and .sco.
 */
public class CreateSCOTest
{
    @Test(timeout = 120000)
    public void createsOptionsAdaptationMetadataPackageAndProject() throws Exception
    {
        final MainFrame oFrame = ToolFixture.start();
        // Output goes to a new temporary folder, which is removed in finally along with the tool.
        File oDir = Files.createTempDirectory("sco-out").toFile();
        try
        {
            ToolFixture.newProject(oFrame, "demo", "P");
            ToolFixture.onEdt(() ->
            {
                ArrayList<Capsula> oCapsulas = new ArrayList<Capsula>();
                Capsula.getCapsulas(oCapsulas, oFrame.oGetPlantilla());
                for (Capsula oCapsula : oCapsulas)
                {
                    String sName = oCapsula.oGetBean().getName();
                    // Option index 0 is Op 1. Its file is expected to list this scroll bar and its
                    // Y of 100 as its first component and property.
                    if (sName.equals("scroollBar")) oCapsula.setY(0, 100);
                    for (Object oItem : oCapsula.oGetPropiedades())
                    {
                        Propiedad oProperty = (Propiedad) oItem;
                        String sProperty = sName + "." + oProperty.oGetName();
                        // Index 1 is Op 2, and the colour, font and look set here are read back
                        // from OPTIONS/Op 2.xml below.
                        if (sProperty.equals("HPage.background")) oProperty.vSetOptionValue(new Color(255, 200, 0), 1);
                        if (sProperty.equals("scroollBar.font")) oProperty.vSetOptionValue(new Font("Serif", Font.BOLD, 20), 1);
                        if (sProperty.equals("scroollBar.look")) oProperty.vSetOptionValue(new HRangeLook2(), 1);
                    }
                }
                // Actions and expressions are added in display order: expression, OR, expression.
                // The assertions expect the first expression written as moreEqualThan 60 and the
                // second as lessEqualThan 10. setOption(1) makes a match select Op 2, and validate
                // gets a throwaway text area.
                Rule oRule = new Rule("mayores");
                oRule.addAction(Rule.EXPRESSION, "age>=60");
                oRule.addExpression(new Expression("age", 2, 60));
                oRule.addAction(Rule.OR, " OR ");
                oRule.addAction(Rule.EXPRESSION, "age<=10");
                oRule.addExpression(new Expression("age", 1, 10));
                oRule.setOption(1);
                oRule.validate(new JTextArea());
                oFrame.addRule(oRule);
                // The keys ending in --- belong to the contribute entity. The LOM file is expected
                // to join the given and family names into FN:Ana Perez.
                HashMap<String, Object> oMetadata = new HashMap<String, Object>();
                oMetadata.put("general.title", "El mundo");
                oMetadata.put("general.language", "es");
                oMetadata.put("lifeCycle.contribute.entity.givenName---", "Ana");
                oMetadata.put("lifeCycle.contribute.entity.familyName---", "Perez");
                oMetadata.put("lifeCycle.contribute.entity.version---", "3.0");
                oFrame.addMetadataGroup(oMetadata);
                return null;
            });

            // The steps of Create SCO (default option Op 1, saving the project).
            ToolFixture.<OptionsGenerator>field(oFrame, "oOptionsGenerator").generateConfigurationFiles(oFrame);
            // The generators are taken from MainFrame's private fields by reflection and called
            // straight from the test thread. Op 1 given here becomes the default rule's target
            // file.
            AdaptationGenerator.generateAdaptationFile(oFrame, "Op 1");
            // The LOM file goes into the output folder as P_SCO_LOMv1.xml, beside the P_SCO folder
            // rather than inside it.
            oFrame.getMetadataManager().createMetadataFiles(oDir, "P_SCO", ToolFixture.field(oFrame, "oMetadata"));
            File oSco = new File(oDir, "P_SCO");
            oSco.mkdir();
            ToolFixture.<Packer>field(oFrame, "oPacker").pack(oSco, null);
            // generaFicheroProyecto is private and is reached by reflection. It writes P.sco into
            // the output folder, and its first two serialized objects are expected to be P and
            // demo, the names given to newProject.
            ToolFixture.call(oFrame, "generaFicheroProyecto", oDir.getPath());

            // text keeps the string value of the first match in document order, so this reads the
            // file's first component and its first property.
            Document oOp1 = xml(new File(oSco, "OPTIONS/Op 1.xml"));
            assertEquals("scroollBar Y 100", text(oOp1, "//component/@name") + " " + text(oOp1, "//property/name") + " "
                + text(oOp1, "//property/value"));
            Document oOp2 = xml(new File(oSco, "OPTIONS/Op 2.xml"));
            // HPage's colour is written as three params, compared here as 255,200,0, the red,
            // green and blue set above.
            assertEquals("255,200,0", text(oOp2, "//component[@name='HPage']//param[1]") + ","
                + text(oOp2, "//component[@name='HPage']//param[2]") + "," + text(oOp2, "//component[@name='HPage']//param[3]"));
            // The font style is written as an int, and Font.BOLD is 1.
            assertEquals("Serif 1 20", text(oOp2, "//property[name='font']/param[1]") + " "
                + text(oOp2, "//property[name='font']/param[2]") + " " + text(oOp2, "//property[name='font']/param[3]"));
            assertEquals("object com.pelvefen.mhp.looks.HRangeLook2",
                text(oOp2, "//property[name='look']/@type") + " " + text(oOp2, "//property[name='look']/@propertyClass"));

            Document oAdaptation = xml(new File(oSco, "ADAPTATION/adaptation.xml"));
            // Rule 1 joins the source, the parameter, the operator and value of its first
            // condition, and its target file, which is Op 2 as setOption(1) asked.
            assertEquals("tmaestro_idtv_det_pelvefen_es age moreEqualThan 60 OPTIONS/Op 2.xml",
                text(oAdaptation, "//rule[1]//source") + " " + text(oAdaptation, "//rule[1]//adaptationParameter/value") + " "
                    + text(oAdaptation, "//rule[1]//comparative/@operator") + " " + text(oAdaptation, "//rule[1]//comparative") + " "
                    + text(oAdaptation, "//rule[1]//file"));
            // The age parameter appears once in adaptationParameters although both conditions use
            // it, so count() gives 1.
            assertEquals("lessEqualThan 10 1", text(oAdaptation, "//rule[1]//ruleCondition[2]/comparative/@operator") + " "
                + text(oAdaptation, "//rule[1]//ruleCondition[2]/comparative") + " "
                + text(oAdaptation, "count(/adaptation/adaptationParameters/adaptationParameter)"));
            // The second rule carries the default flag and points at Op 1, the default passed to
            // the generator.
            assertEquals("true OPTIONS/Op 1.xml", text(oAdaptation, "//rule[2]/ruleConditions/@default") + " "
                + text(oAdaptation, "//rule[2]//file"));

            Document oLom = xml(new File(oDir, "P_SCO_LOMv1.xml"));
            assertEquals("El mundo es", text(oLom, "//*[local-name()='title']") + " " + text(oLom, "//*[local-name()='language']"));
            assertTrue(text(oLom, "//*[local-name()='entity']").contains("FN:Ana Perez"));
            // a name holding "jar" is kept whole
            oFrame.getMetadataManager().createMetadataFiles(oDir, "Pajaros_SCO", ToolFixture.field(oFrame, "oMetadata"));
            assertTrue(new File(oDir, "Pajaros_SCO_LOMv1.xml").isFile());

            for (String sPath : new String[] {"COMPONENTS", "TEMPLATE/texto.xml", "TEMPLATE/mundo.xml"})
                assertTrue(sPath, new File(oSco, sPath).exists());
            ObjectInputStream oIn = new ObjectInputStream(new FileInputStream(new File(oDir, "P.sco")));
            assertEquals("P demo", oIn.readObject() + " " + oIn.readObject());
            oIn.close();

            // An option file that cannot be written: the tool's message, and no option file is left.
            ToolFixture.onEdt(() ->
            {
                // The slash puts the option's file under a subfolder of OPTIONS, which is why this
                // file cannot be written.
                oFrame.addOption("x/y", false);
                return null;
            });
            try
            {
                ToolFixture.<OptionsGenerator>field(oFrame, "oOptionsGenerator").generateConfigurationFiles(oFrame);
                fail();
            }
            catch (Exception oE)
            {
                assertEquals(oFrame.getMessage("Error18"), oE.getMessage());
            }
            // The OPTIONS folder under fTemp must be empty after the failure, so the files of the
            // other options are gone as well.
            assertEquals(0, new File(oFrame.fTemp, "OPTIONS").list().length);
        }
        finally
        {
            // Cleanup runs even when an assertion fails: the output folder is deleted first, then
            // the tool is stopped.
            MainFrame.deleteDir(oDir);
            ToolFixture.stop(oFrame);
        }
    }

    /** Without rules the adaptation file still reads at run time and gives the default option. */
    @Test(timeout = 120000)
    public void withoutRulesTheSCOAppliesTheDefaultOption() throws Exception
    {
        MainFrame oFrame = ToolFixture.start();
        File oSco = Files.createTempDirectory("sco-out").toFile();
        String sUserDir = System.getProperty("user.dir");
        try
        {
            ToolFixture.newProject(oFrame, "demo", "P");
            AdaptationGenerator.generateAdaptationFile(oFrame, "Op 1");
            ToolFixture.<Packer>field(oFrame, "oPacker").pack(oSco, null);
            // Adaptation is pointed at the packed folder through user.dir; the old value is
            // restored in finally so it does not leak into later tests.
            System.setProperty("user.dir", oSco.getPath());
            // With no rules, the generated file gives the path of the default option's file.
            assertEquals("OPTIONS/Op 1.xml", new Adaptation(null).adapt());
        }
        finally
        {
            System.setProperty("user.dir", sUserDir);
            MainFrame.deleteDir(oSco);
            ToolFixture.stop(oFrame);
        }
    }

    private static Document xml(File oFile) throws Exception
    {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(oFile);
    }

    private static String text(Document oDoc, String sPath) throws Exception
    {
        // evaluate returns a string: the text of the first match, or the number from count()
        // written out. Surrounding whitespace is trimmed.
        return XPathFactory.newInstance().newXPath().evaluate(sPath, oDoc).trim();
    }
}
