/*
 * Demo option row with a switch at the west and a label filling the rest, on an opaque pale green
 * background; the switch is handed to setAnswerSwitch, and the children carry the names "switch"
 * and "label".
 */
package demo;

import com.pelvefen.mhp.TestOption;
import com.pelvefen.mhp.ui.HLabel;
import com.pelvefen.mhp.ui.HSwitch;

import java.awt.BorderLayout;
import java.awt.Color;

public class Option_Text extends TestOption {

    public HSwitch hSwitch1;

    public HLabel hLabel1;

    public Option_Text() {
        super();
        try {
            initComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initComponents() {

        hSwitch1 = new HSwitch();
        hLabel1 = new HLabel();

        setLayout(new BorderLayout());



        setAnswerSwitch(hSwitch1);
        setBackground(new Color(204, 255, 204));



        setBackgroundImageURL("null");

        setOpaque(true);
        hSwitch1.setName("switch");
        add(hSwitch1, BorderLayout.WEST);

        hLabel1.setName("label");
        add(hLabel1, BorderLayout.CENTER);

    }
}
