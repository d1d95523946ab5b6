/*
 * Question panel graded from the TestOption components found directly inside its options
 * container, which is the panel itself unless reassigned. Each public operation that reads options
 * first calls lookForOptions, which appends newly found options to a cached list, and then works
 * on their answer switches: tick keeps a single selection, isPassed grades, reset clears and
 * showCorrection reveals. checkAnswers grades once and reports the outcome to the registered
 * TestListeners. setTestManager keeps the manager's own element list in step with this question.
 */
package com.pelvefen.mhp;

import com.pelvefen.mhp.ui.HPanel;

import java.awt.Component;
import java.awt.Container;
import java.util.Vector;

public class TestQuestion extends HPanel implements TestElement{

    private Container optionsContainer;
    /**
     * Options in discovery order; lookForOptions only appends to this list, so an option taken out
     * of the container stays in it.
     */
    private Vector options;
    private Vector listeners;
    private TestManager testManager;
    private boolean allowMultipleSelection;
    /**
     * How many ticked options isPassed needs, provided none of the ticked ones is incorrect;
     * defaults to 1.
     */
    private int minimumCorrectOptionsToTick;
    
    public TestQuestion() {
        super();
        allowMultipleSelection=false;
        minimumCorrectOptionsToTick=1;
        listeners=new Vector();
        options=new Vector();
        optionsContainer=this;
    }

    public Container getOptionsContainer() {
        return optionsContainer;
    }

    public void setOptionsContainer(Container optionsContainer) {
        Container old=this.optionsContainer;
        this.optionsContainer = optionsContainer;
        firePropertyChange("optionsContainer",old,optionsContainer);
    }
    
    public boolean getAllowMultipleSelection() {
        return allowMultipleSelection;
    }

    public void setAllowMultipleSelection(boolean allowMultipleSelection) {
        boolean old=this.allowMultipleSelection;
        this.allowMultipleSelection = allowMultipleSelection;
        firePropertyChange("allowMultipleSelection",new Boolean(old),new Boolean(allowMultipleSelection));
    }

    public int getMinimumCorrectOptionsToTick() {
        return minimumCorrectOptionsToTick;
    }

    public void setMinimumCorrectOptionsToTick(int minimumCorrectOptionsToTick) {
        int old=this.minimumCorrectOptionsToTick;
        this.minimumCorrectOptionsToTick = minimumCorrectOptionsToTick;
        firePropertyChange("minimumCorrectOptionsToTick",new Integer(old),new Integer(minimumCorrectOptionsToTick));
    }

    /**
     * In single-selection mode every option other than opt is switched off, while opt's own switch
     * is left as it is, so the caller's tick stands. With multiple selection allowed nothing is
     * changed.
     */
    public void tick(TestOption opt) {
        lookForOptions();
        howManyOptionsAreCorrectAnswers();
        if(allowMultipleSelection) return;
        for(int i=0;i<options.size();i++) {
            TestOption tmp=(TestOption)options.get(i);
            if(tmp!=opt) {
                tmp.getAnswerSwitch().setSwitchableState(false);
            }
        }
    }
    
    private void lookForOptions() {
        // Only direct children are scanned, so options nested in a sub-panel of the container are
        // not found.
        for(int i=0;i<optionsContainer.getComponentCount();i++) {
            Component comp=optionsContainer.getComponent(i);
            if(comp instanceof TestOption) {
                if(!options.contains(comp)) options.add(comp);
            }
        }
    }
    
    private int howManyOptionsAreCorrectAnswers() {
        int correct=0;
        for(int i=0;i<options.size();i++) {
            TestOption opt=(TestOption)options.get(i);
            if(opt.isCorrect()) correct++;
        }
        return correct;
    }
    
    /**
     * A question counts as one item in a total: 1 correct when passed, otherwise 1 incorrect.
     */
    public int countCorrectAnswers() {
        return (isPassed()) ? 1 : 0;
    }

    public int countIncorrectAnswers() {
        return (isPassed()) ? 0 : 1;
    }

    public int countQuestions() {
        return 1;
    }

    public int getMinimumCorrectAnswers() {
        return 1;
    }

    /**
     * Any ticked incorrect option fails at once; otherwise the ticked count is compared with the
     * minimum. Example: with minimum 1, A correct and ticked, B correct and unticked, C incorrect
     * and unticked gives 1 >= 1, so it passes; ticking C as well makes it fail.
     */
    public boolean isPassed() {
        lookForOptions();
        int correctAndTicked=0;
        for(int i=0;i<options.size();i++) {
            TestOption opt=(TestOption)options.get(i);
            boolean state=opt.getAnswerSwitch().getSwitchableState();
            if(state && !opt.isCorrect()) return false;
            if(state) correctAndTicked++;
        }
        return correctAndTicked>=minimumCorrectOptionsToTick;
    }

    public boolean isFailed() {
        return !isPassed();
    }

    public void addTestListener(TestListener listener) {
        if(!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeTestListener(TestListener listener) {
        if(listeners.contains(listener)) listeners.remove(listener);
    }

    public void reset() {
        lookForOptions();
        for(int i=0;i<options.size();i++) {
            TestOption opt=(TestOption)options.get(i);
            opt.getAnswerSwitch().setSwitchableState(false);
        }
    }

    public TestManager getTestManager() {
        return testManager;
    }

    /**
     * Returns early when the manager is unchanged, so the question is not added twice; otherwise
     * it leaves the old manager before joining the new one, and a null argument only detaches it.
     */
    public void setTestManager(TestManager testManager) {
        TestManager old=this.testManager;
        if(testManager==old) return;
        if(old!=null) old.removeTestElement(this);
        if(testManager!=null) testManager.addTestElement(this);
        this.testManager = testManager;
        firePropertyChange("testManager",old,testManager);
    }

    /**
     * Sets each switch to its option's correctness, which also clears ticks on incorrect options.
     */
    public void showCorrection() {
        lookForOptions();
        for(int i=0;i<options.size();i++) {
            TestOption opt=(TestOption)options.get(i);
            opt.getAnswerSwitch().setSwitchableState(opt.isCorrect());
        }
    }

    /**
     * isPassed is evaluated once, so each listener gets exactly one of testPassed or testFailed.
     * testChecked follows in a second pass after every listener has had the outcome, and each call
     * receives a new TestEvent.
     */
    public void checkAnswers() {
        if(isPassed()) {
            for(int i=0;i<listeners.size();i++) {
                TestListener listener=(TestListener)listeners.get(i);
                listener.testPassed(new TestEvent(this));
            }
        }
        else {
            for(int i=0;i<listeners.size();i++) {
                TestListener listener=(TestListener)listeners.get(i);
                listener.testFailed(new TestEvent(this));
            }
        }
        for(int i=0;i<listeners.size();i++) {
            TestListener listener=(TestListener)listeners.get(i);
            listener.testChecked(new TestEvent(this));
        }
    }
}
