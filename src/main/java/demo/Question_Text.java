/*
 * Demo question with an 18-point plain Dialog label named "label" on a magenta background across
 * the top, and beneath it a panel that stacks children vertically, passed to setOptionsContainer.
 */
package demo;

import com.pelvefen.mhp.TestQuestion;
import com.pelvefen.mhp.ui.HLabel;
import com.pelvefen.mhp.ui.HPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BoxLayout;

public class Question_Text extends TestQuestion {

    public HPanel hPanel1;

    public HLabel hLabel1;

    public Question_Text() {
        super();
        try {
            initComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initComponents() {

        hLabel1 = new HLabel();
        hPanel1 = new HPanel();

        setLayout(new BorderLayout());



        // The options panel is registered before it gets its layout further down; its BoxLayout is
        // built with the panel itself as target, since a BoxLayout only lays out the container it
        // was created for.
        setOptionsContainer(hPanel1);
        hLabel1.setBackground(Color.magenta);



        hLabel1.setBackgroundMode(1);



        hLabel1.setFont(new Font("Dialog", 0, 18));
        hLabel1.setName("label");
        add(hLabel1, BorderLayout.NORTH);

        hPanel1.setLayout(new BoxLayout(hPanel1, BoxLayout.Y_AXIS));
        add(hPanel1, BorderLayout.CENTER);

    }
}
