/*
 * Builds a throwaway SCO folder with one rule, age moreThan 18 → OPTIONS/Op 2.xml, a default rule
 * for OPTIONS/Op 1.xml and both option files, then starts the demo template there with a profile
 * of age 30. Each option sets hImage's X and the page's background, so reading both back tells
 * which one was applied: 123 and red 200 mean Op 2, while 10 and red 100 would mean Op 1. user.dir
 * points at the folder only while the demo installs and starts.
 */
package com.pelvefen.tMaestro.SCO;

import static org.junit.Assert.assertEquals;

import com.pelvefen.tMaestro.SCOCreator.templates.demo;

import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;

/** The demo SCO, started with a profile that makes its rule hold, shows the rule's option. */
public class SCOTest
{
    private static void write(File oFile, String sXml) throws Exception
    {
        // Creates ADAPTATION/ or OPTIONS/ under the temporary folder before the file is written.
        oFile.getParentFile().mkdirs();
        FileOutputStream oOut = new FileOutputStream(oFile);
        oOut.write(sXml.getBytes("UTF-8"));
        oOut.close();
    }

    /** An option that moves hImage to x and sets the page's background to (r, 0, 0). */
    private static String option(String sName, int iX, int iRed)
    {
        // The background is a Color built from three Integer params, RED, GREEN and BLUE, with
        // green and blue fixed at 0; X is a primitive Integer property.
        return "<option name=\"" + sName + "\"><components>"
            + "<component componentClass=\"com.pelvefen.mhp.ui.HImage\" name=\"hImage\"><properties>"
            + "<property propertyClass=\"java.lang.Integer\" type=\"primitive\"><name>X</name><value>" + iX + "</value></property>"
            + "</properties></component>"
            + "<component componentClass=\"com.pelvefen.tMaestro.SCOCreator.templates.demo\" name=\"HPage\"><properties>"
            + "<property propertyClass=\"java.awt.Color\" type=\"object\"><name>background</name>"
            + "<param paramClass=\"java.lang.Integer\" paramName=\"RED\">" + iRed + "</param>"
            + "<param paramClass=\"java.lang.Integer\" paramName=\"GREEN\">0</param>"
            + "<param paramClass=\"java.lang.Integer\" paramName=\"BLUE\">0</param></property>"
            + "</properties></component></components></option>";
    }

    @Test
    public void ruleOptionIsApplied() throws Exception
    {
        File oDir = Files.createTempDirectory("sco").toFile();
        write(new File(oDir, "ADAPTATION/adaptation.xml"), "<adaptation><adaptationRules>"
            + AdaptationTest.rule("any", "OPTIONS/Op 2.xml", AdaptationTest.condition("noOp", "age", "moreThan", "18"))
            + "<rule><ruleConditions default=\"true\"/><ruleAction><file>OPTIONS/Op 1.xml</file></ruleAction></rule>"
            + "</adaptationRules></adaptation>");
        write(new File(oDir, "OPTIONS/Op 1.xml"), option("Op 1", 10, 100));
        write(new File(oDir, "OPTIONS/Op 2.xml"), option("Op 2", 123, 200));

        String sUserDir = System.getProperty("user.dir");
        System.setProperty("user.dir", oDir.getPath());
        java.beans.Beans.setDesignTime(false); // run time, even after a tool test in this JVM
        demo oDemo = new demo();
        try
        {
            // With age 30 the rule holds, since 30 > 18, so Op 2 should be chosen.
            oDemo.install(AdaptationTest.context("age=30"));
            oDemo.start();
            // The page enters its scene after it is configured.
            for (int i = 0; i < 200 && oDemo.getParent() == null; i++)
                Thread.sleep(50);
        }
        finally
        {
            // Restored in finally so a failing install or start does not leave user.dir on the
            // temporary folder.
            System.setProperty("user.dir", sUserDir);
        }

        Component oImage = null;
        // hImage is found by name among the page's direct children.
        for (Component oComponent : oDemo.getComponents())
            if ("hImage".equals(oComponent.getName()))
                oImage = oComponent;
        assertEquals(123, oImage.getX());
        assertEquals(new Color(200, 0, 0), oDemo.getBackground());
        oDemo.stop();
    }
}
