/*
 * Demo question with an 18-point plain Dialog label on a red-orange background across the top and,
 * below, an opaque light gray panel laying options out in two columns, passed to
 * setOptionsContainer.
 */
package demo;

import com.pelvefen.mhp.TestQuestion;
import com.pelvefen.mhp.ui.HLabel;
import com.pelvefen.mhp.ui.HPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

public class Question_Text2 extends TestQuestion {

    public HPanel hPanel1;

    public HLabel hLabel1;

    public Question_Text2() {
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

        setOptionsContainer(hPanel1);


        hLabel1.setBackground(new Color(255, 51, 0));



        hLabel1.setBackgroundMode(1);



        hLabel1.setFont(new Font("Dialog", 0, 18));
        hLabel1.setHorizontalAlignment(0);
        hLabel1.setName("label");
        add(hLabel1, BorderLayout.NORTH);

        // Zero rows means rows are added as needed: five options give three rows of two, the last
        // row with one cell filled.
        hPanel1.setLayout(new GridLayout(0, 2));
        hPanel1.setBackground(Color.lightGray);
        hPanel1.setOpaque(true);
        add(hPanel1, BorderLayout.CENTER);

    }
}
