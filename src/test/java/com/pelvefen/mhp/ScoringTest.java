/*
 * Checks the scoring of the demo test by loading app/demo/test/test.xml into a bare HMultiPanel
 * and setting option switches directly, with no course around it. The options helper collects
 * every TestOption by a depth-first walk of the questions container, so list indices follow
 * component order: 0–2 are the first question, 3–5 the second and 6–7 the third, as the listing
 * inside the first test shows. answer only sets switches, while tick also tells the owning
 * question. CourseTest reuses answer to pass the test inside a course.
 */
package com.pelvefen.mhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvefen.mhp.ui.HMultiPanel;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The demo test scores ticked options, with the minimum-correct rules of questions and test. */
public class ScoringTest
{
    /**
     * Depth-first: a TestOption is added and not searched further, and any other Container is
     * descended into, so options nested in question panels come out in component order. The list
     * passed in is filled and returned, so callers start with an empty one.
     */
    static List<TestOption> options(Container oC, List<TestOption> oList)
    {
        for (Component oK : oC.getComponents())
            if (oK instanceof TestOption) oList.add((TestOption)oK);
            else if (oK instanceof Container) options((Container)oK, oList);
        return oList;
    }

    /** Ticks every correct option (bRight) or every wrong one. */
    static void answer(com.pelvefen.mhp.Test oTest, boolean bRight)
    {
        // Only the switches change here; unlike tick below, the owning question's tick is not
        // called.
        for (TestOption oO : options(oTest.getQuestionsContainer(), new ArrayList<TestOption>()))
            oO.getAnswerSwitch().setSwitchableState(oO.isCorrect() == bRight);
    }

    private static void tick(TestOption oO)
    {
        oO.getAnswerSwitch().setSwitchableState(true);
        // Setting the switch alone does not apply the question's rules; the owner's tick does,
        // which is how Verdi replaces Puccini in the single-choice question.
        oO.getOwnerQuestion().tick(oO);
    }

    @Test
    public void scoresRightAndWrongAnswers()
    {
        MainFrame.sDir = CourseTest.APP.getPath();
        com.pelvefen.mhp.Test oTest = new com.pelvefen.mhp.Test();
        final List<String> oEvents = new ArrayList<String>();
        oTest.addTestListener(new TestListener() {
            public void testInitialized(TestEvent e) {}
            public void testPassed(TestEvent e) { oEvents.add("passed"); }
            public void testFailed(TestEvent e) { oEvents.add("failed"); }
            public void testChecked(TestEvent e) {}
        });
        oTest.setQuestionsContainer(new HMultiPanel());
        // The questions container is set before the file is loaded, and the next lines find the 8
        // loaded options in it.
        oTest.setConfigurationFile(new File(CourseTest.APP, "demo/test/test.xml").toURI().toString());
        // Puccini Verdi Rossini | Roma Venecia Berlin | 1989 1961
        List<TestOption> o = options(oTest.getQuestionsContainer(), new ArrayList<TestOption>());
        assertEquals(8, o.size());
        assertEquals(3, oTest.countQuestions());
        assertEquals(2, oTest.getMinimumCorrectAnswers());

        // Only wrong ticks give 0 correct, below the minimum of 2, so this check fires the
        // "failed" event that the final assertion expects first.
        answer(oTest, false);
        oTest.checkAnswers();
        assertEquals(0, oTest.countCorrectAnswers());

        oTest.reset();
        tick(o.get(0));
        tick(o.get(1));                       // one choice only: Verdi replaces Puccini
        assertFalse(o.get(0).getAnswerSwitch().getSwitchableState());
        tick(o.get(0));
        // One right tick out of the two question 2 needs does not count it, so only question 1 is
        // correct: 1 of 2, not passed.
        tick(o.get(3));                       // question 2 wants two right ticks
        assertEquals(1, oTest.countCorrectAnswers());
        assertFalse(oTest.isPassed());
        tick(o.get(4));
        assertEquals(2, oTest.countCorrectAnswers());
        // With 2 correct, the minimum of 2 is reached, so this check fires "passed".
        oTest.checkAnswers();
        tick(o.get(5));                       // a wrong tick fails the question
        assertEquals(1, oTest.countCorrectAnswers());

        // showCorrection brings all 3 questions to correct, yet the event list stays [failed,
        // passed], so it adds no event of its own.
        oTest.showCorrection();
        assertEquals(3, oTest.countCorrectAnswers());
        assertEquals("[failed, passed]", oEvents.toString());
        assertTrue(oTest.isPassed());
    }

    @Test
    public void reloadingReplacesTheQuestionGroups()
    {
        MainFrame.sDir = CourseTest.APP.getPath();
        com.pelvefen.mhp.Test oTest = new com.pelvefen.mhp.Test();
        HMultiPanel oPanel = new HMultiPanel();
        oTest.setQuestionsContainer(oPanel);
        File oFile = new File(CourseTest.APP, "demo/test/test.xml");
        oTest.setConfigurationFile(oFile.toURI().toString());
        int iGroups = oPanel.getComponentCount();
        oTest.setConfigurationFile("file://" + oFile.getPath());   // the same file under another name
        assertEquals(iGroups, oPanel.getComponentCount());
        assertEquals(8, options(oPanel, new ArrayList<TestOption>()).size());
    }
}
