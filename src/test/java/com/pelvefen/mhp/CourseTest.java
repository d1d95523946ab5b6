package com.pelvefen.mhp;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelvefen.mhp.ui.HScrollPane;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.Component;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;

import org.junit.Test;

/** The demo course moves between its pages inside the front end, and the test page locks and unlocks the page after it. */
public class CourseTest
{
    static final File APP = new File(System.getProperty("basedir", System.getProperty("user.dir")), "app").getAbsoluteFile();

    @Test
    public void navigatesWithLockAndUnlock() throws Exception
    {
        MainFrame.sDir = APP.getPath();
        Course oCourse = new Course();
        oCourse.setConfigurationFile(new File(APP, "demo/course.xml").toURI().toString());
        Field oField = Course.class.getDeclaredField("frontend");
        oField.setAccessible(true);
        HScrollPane oMain = (HScrollPane)((FrontEnd)oField.get(null)).getMainPanel();

        oCourse.gotoNextPage();
        assertTrue(oMain.getViewport().getView() instanceof demo.page1);
        // The last page is locked by the test page, which starts locked.
        oCourse.gotoLastPage();
        assertTrue(oMain.getViewport().getView() instanceof demo.page1);
        oCourse.gotoPage(2);
        demo.page1_3 oPage = (demo.page1_3)oMain.getViewport().getView();
        com.pelvefen.mhp.Test oTest = null;
        for (Component oC : oPage.getComponents())
            if (oC instanceof com.pelvefen.mhp.Test) oTest = (com.pelvefen.mhp.Test)oC;
        // The page names its test file relative to the working folder app/, which tests do not run in.
        oTest.setConfigurationFile(new File(APP, "demo/test/test.xml").toURI().toString());

        oTest.checkAnswers();   // nothing ticked: failed, the page stays locked
        oCourse.gotoNextPage();
        assertTrue(oMain.getViewport().getView() == oPage);
        ScoringTest.answer(oTest, true);
        oTest.checkAnswers();   // passed: unlocked
        oCourse.gotoNextPage();
        assertTrue(oMain.getViewport().getView() instanceof demo.page1_2);

        oCourse.lock("test");
        oCourse.gotoPreviousPage();
        oCourse.gotoNextPage();
        assertTrue(oMain.getViewport().getView() instanceof demo.page1_3);
        oCourse.gotoFrontEnd();
        assertNull(oMain.getViewport().getView());
    }

    @Test
    public void aPageThatFailsToOpenLeavesTheCurrentPage() throws Exception
    {
        MainFrame.sDir = APP.getPath();
        File oXml = File.createTempFile("course", ".xml");
        try (FileWriter oW = new FileWriter(oXml))
        {
            oW.write("<courseConfiguration><frontEnd><className>demo.frontpage</className></frontEnd>"
                + "<page><className>demo.page1</className></page>"
                + "<page><className>demo.page1_1</className><parameters><componentName>noSuchWidget</componentName>"
                + "<property>label</property><value>x</value></parameters></page></courseConfiguration>");
        }
        Course oCourse = new Course();
        oCourse.setConfigurationFile(oXml.toURI().toString());
        Field oField = Course.class.getDeclaredField("frontend");
        oField.setAccessible(true);
        HScrollPane oMain = (HScrollPane)((FrontEnd)oField.get(null)).getMainPanel();
        oCourse.gotoFirstPage();
        Object oShown = oMain.getViewport().getView();
        oCourse.gotoNextPage();     // its parameters name no component: the page does not open
        oCourse.gotoPage(0);        // still on the first page: nothing to do
        assertSame(oShown, oMain.getViewport().getView());
    }
}
