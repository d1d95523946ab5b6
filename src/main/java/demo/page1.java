/*
 * Single course page on an opaque orange background with a background image, laid out absolutely
 * with one panel holding an ActiveImage loaded from its configuration file. Like the front page,
 * it builds a CourseDelegate in initComponents and passes itself to setPage afterwards, and main
 * shows it alone in an HAVi scene that exits the JVM on close.
 */
package demo;

import com.pelvefen.mhp.ContextManager;
import com.pelvefen.mhp.CourseDelegate;
import com.pelvefen.mhp.Page;
import com.pelvefen.mhp.activeImage.ActiveImage;
import com.pelvefen.mhp.ui.HPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.HSceneTemplate;

public class page1 extends Page {

    private ActiveImage activeImage1;

    private CourseDelegate courseDelegate;

    private HPanel hPanel1;

    private ContextManager mainContextManager;

    /**
     * Crea una nueva instancia de page1
     */
    public page1()
    {
        super();

        try {
            initComponents();
            // Skipped if initComponents throws, because control goes straight to the catch.
            courseDelegate.setPage(this);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initComponents()
    {
        mainContextManager = new ContextManager();
        courseDelegate = new CourseDelegate();
        hPanel1 = new HPanel();
        activeImage1 = new ActiveImage();
        setLayout(null);
        setBackground(Color.orange);
        setBackgroundImageURL("demo/fondos/fondo1.gif");
        setOpaque(true);
        // A 1 by 1 grid makes the active image fill the whole panel.
        hPanel1.setLayout(new GridLayout(1,1));
        hPanel1.setBackgroundImageMode(0);
        hPanel1.setOpaque(true);
        activeImage1.setConfigurationFile("demo/mundo/mundo.xml");
        hPanel1.add(activeImage1);
        add(hPanel1);
        // Bounds are required because the page has no layout manager; the panel covers x 8 to 438
        // and y 8 to 278.
        hPanel1.setBounds(8,8,430,270);
    }

    public static void main(String args[])
    {
        HSceneFactory hsFactory = HSceneFactory.getInstance();
        HScene scene = hsFactory.getBestScene(new HSceneTemplate());
        scene.setLayout(new BorderLayout());
        scene.add(new page1());
        scene.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                System.exit(0);
            }
        });
        scene.setVisible(true);
        scene.validate();
    }
}
