/*
 * Demo group container that stacks its children vertically and passes itself, rather than a child
 * panel, to setQuestionsContainer.
 */
package demo;

import com.pelvefen.mhp.QuestionGroupContainer;

import javax.swing.BoxLayout;

public class GroupHolder2 extends QuestionGroupContainer {

    public GroupHolder2() {
        super();
        try {
            initComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initComponents() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        setQuestionsContainer(this);
    }
}
