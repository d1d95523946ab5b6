/*
 * Demo group container in a GridBagLayout that places a portrait image and a vertically stacking
 * panel one after the other in a single row over a background image, and hands that panel to
 * setQuestionsContainer.
 */
package demo;

import com.pelvefen.mhp.QuestionGroupContainer;
import com.pelvefen.mhp.ui.HImage;
import com.pelvefen.mhp.ui.HPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BoxLayout;

public class GroupHolder extends QuestionGroupContainer {

    public HPanel hPanel1;

    public HImage hImage1;

    public GroupHolder() {
        super();
        // An exception while building the children is only printed, so the object is still
        // constructed.
        try {
            initComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initComponents() {

        hImage1 = new HImage();
        hPanel1 = new HPanel();

        setLayout(new GridBagLayout());



        setBackgroundImageURL("demo/fondos/fondo2.jpg");



        setQuestionsContainer(hPanel1);

        hImage1.setImageURL("demo/test/portrait.jpg");
        add(hImage1, new GridBagConstraints());

        hPanel1.setLayout(new BoxLayout(hPanel1, BoxLayout.Y_AXIS));
        add(hPanel1, new GridBagConstraints());

    }
}
