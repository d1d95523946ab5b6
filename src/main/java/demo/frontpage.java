/*
 * Course front page with absolute positioning: a titled menu frame top left, a frame of four
 * navigation buttons top right, and a scroll pane below that is passed to setMainPanel. Menu
 * selection changes and button clicks are forwarded to a CourseDelegate, which receives this page
 * through setPage once the components are built. main shows the page alone inside an HAVi scene
 * and exits the JVM when the window closes.
 */
package demo;

import com.pelvefen.mhp.ContextEvent;
import com.pelvefen.mhp.ContextListener;
import com.pelvefen.mhp.ContextManager;
import com.pelvefen.mhp.CourseDelegate;
import com.pelvefen.mhp.FrontEnd;
import com.pelvefen.mhp.ui.HButton;
import com.pelvefen.mhp.ui.HInternalFrame;
import com.pelvefen.mhp.ui.HMenu;
import com.pelvefen.mhp.ui.HScrollPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.HSceneTemplate;

public class frontpage extends FrontEnd {

    private CourseDelegate courseDelegate;

    private HButton hButton1;

    private HButton hButton2;

    private HButton hButton3;

    private HButton hButton4;

    private HInternalFrame hInternalFrame1;

    private HInternalFrame hInternalFrame2;

    private HInternalFrame hInternalFrame3;

    private HMenu hMenu1;

    private HScrollPane hScrollPane1;

    private ContextManager mainContextManager;

    /**
     * Crea una nueva instancia de frontpage
     */
    public frontpage()
    {
        super();

        try {
            initComponents();
            // Runs only when initComponents returned normally, since an exception jumps straight
            // to the catch; courseDelegate is created inside initComponents, so this call must
            // follow it.
            courseDelegate.setPage(this);

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initComponents()
    {
        mainContextManager = new ContextManager();
        // Created here and bound to this page in the constructor; all navigation below goes
        // through it.
        courseDelegate = new CourseDelegate();
        hInternalFrame2 = new HInternalFrame();
        hInternalFrame1 = new HInternalFrame();
        hMenu1 = new HMenu();
        hInternalFrame3 = new HInternalFrame();
        hButton1 = new HButton();
        hButton2 = new HButton();
        hButton3 = new HButton();
        hButton4 = new HButton();
        hScrollPane1 = new HScrollPane();
        hInternalFrame2.setLayout(new GridLayout(1,1));
        hInternalFrame2.setBackground(Color.magenta);
        hInternalFrame2.setName("panel");
        hInternalFrame2.setOpaque(true);
        // With no layout manager every added child needs explicit bounds, hence the setBounds call
        // after each add below.
        setLayout(null);
        setBackgroundImageURL("demo/fondos/fondo1.gif");
        setMainPanel(hScrollPane1);
        hInternalFrame1.setLayout(new GridLayout(1,1));
        hInternalFrame1.setBackground(Color.black);
        hInternalFrame1.setFont(new Font("Blippo Light SF", 1, 14));
        hInternalFrame1.setForeground(Color.orange);
        hInternalFrame1.setLabel("Menu");
        hMenu1.setBackground(new Color(204, 255, 204));
        hMenu1.setBackgroundMode(1);
        hMenu1.setLayoutOrientation(2);
        hMenu1.setName("menu");
        hMenu1.setConfigurationFile("demo/menu.xml");
        // Only contextChanged is acted on, passing the menu's selected index to gotoPage;
        // subcontextEntered is left empty.
        hMenu1.addContextListener(new ContextListener()
        {
            public void contextChanged(ContextEvent evt)
            {
                hMenu1ContextChanged(evt);
            }


            public void subcontextEntered(ContextEvent evt)
            {
            }

        } );
        hInternalFrame1.add(hMenu1);
        add(hInternalFrame1);
        // The menu frame spans x 10 to 450; the button frame starts at 460, leaving a 10-pixel
        // gap, and both are 60 pixels tall at y 10.
        hInternalFrame1.setBounds(10,10,440,60);
        // Zero rows with four columns puts the first, previous, next and last buttons in a single
        // row.
        hInternalFrame3.setLayout(new GridLayout(0,4));
        hInternalFrame3.setBackground(Color.magenta);
        hInternalFrame3.setOpaque(true);
        hButton1.setContentFile("demo/botones/first.xml");
        hButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                hButton1ActionPerformed(evt);
            }
        });
        hInternalFrame3.add(hButton1);
        hButton2.setContentFile("demo/botones/previous.xml");
        hButton2.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                hButton2ActionPerformed(evt);
            }
        });
        hInternalFrame3.add(hButton2);
        hButton3.setContentFile("demo/botones/next.xml");
        hButton3.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                hButton3ActionPerformed(evt);
            }
        });
        hInternalFrame3.add(hButton3);
        hButton4.setContentFile("demo/botones/last.xml");
        hButton4.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                hButton4ActionPerformed(evt);
            }
        });
        hInternalFrame3.add(hButton4);
        add(hInternalFrame3);
        hInternalFrame3.setBounds(460,10,250,60);
        hScrollPane1.setBackground(Color.magenta);
        hScrollPane1.setDoubleBuffered(true);
        hScrollPane1.setOpaque(true);
        add(hScrollPane1);
        // Starts at y 80, 10 pixels below the 60-pixel-high frames, and covers 660 by 480 pixels,
        // reaching x 690 and y 560.
        hScrollPane1.setBounds(30,80,660,480);
    }


    /**
     * Each of the four navigation handlers calls the matching CourseDelegate method: last, next,
     * previous and first page.
     */
    private void hButton4ActionPerformed(ActionEvent evt)
    {
        courseDelegate.gotoLastPage();
    }


    private void hButton3ActionPerformed(ActionEvent evt)
    {
        courseDelegate.gotoNextPage();
    }


    private void hButton2ActionPerformed(ActionEvent evt)
    {
        courseDelegate.gotoPreviousPage();
    }


    private void hButton1ActionPerformed(ActionEvent evt)
    {
        courseDelegate.gotoFirstPage();
    }


    private void hMenu1ContextChanged(ContextEvent evt)
    {
        courseDelegate.gotoPage(hMenu1.getSelectedIndex());
    }

    /**
     * Standalone launcher: asks HSceneFactory for the best scene matching an empty HSceneTemplate,
     * adds the page to the centre of its BorderLayout, and ends the process on window close.
     */
    public static void main(String args[])
    {
        HSceneFactory hsFactory = HSceneFactory.getInstance();
        HScene scene = hsFactory.getBestScene(new HSceneTemplate());
        scene.setLayout(new BorderLayout());
        scene.add(new frontpage());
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
