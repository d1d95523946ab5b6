/*
 * Builds a course page with a menu strip along the bottom, a scrollable text panel on the left,
 * and a card panel and scroll bar on the right. The card panel includes play, pause and stop
 * buttons that drive a media player. The menu, text panel and card panel all receive the same
 * ContextManager, which is the only link among them. The media player gets no context manager and
 * is reached only through the three button handlers. The constructor builds everything in
 * initComponents and then registers the page with its CourseDelegate, and main shows the page
 * alone in an HScene.
 */
package demo;

import com.pelvefen.mhp.ContextManager;
import com.pelvefen.mhp.CourseDelegate;
import com.pelvefen.mhp.Page;
import com.pelvefen.mhp.looks.HRangeLook2;
import com.pelvefen.mhp.looks.HTextLook2;
import com.pelvefen.mhp.mediaPlayer.MediaPlayer;
import com.pelvefen.mhp.textPanel.TextPanel;
import com.pelvefen.mhp.ui.HButton;
import com.pelvefen.mhp.ui.HImage;
import com.pelvefen.mhp.ui.HLabel;
import com.pelvefen.mhp.ui.HMenu;
import com.pelvefen.mhp.ui.HMultiPanel;
import com.pelvefen.mhp.ui.HPanel;
import com.pelvefen.mhp.ui.HScrollBar;
import com.pelvefen.mhp.ui.HScrollPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.havi.ui.HInvalidLookException;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.HSceneTemplate;

public class page1_1 extends Page {
  /**
   * If any step of initComponents throws, the stack trace is printed and setPage is skipped, so
   * the page can come up partly built and unregistered. setPage has to run after initComponents
   * because courseDelegate is created there.
   */
  public page1_1() {
    super();
    try {
      initComponents();
      courseDelegate.setPage(this);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Every component is created before any is configured, so each field is already non-null when a
   * setter or add refers to another component.
   */
  private void initComponents() {
    mainContextManager = new ContextManager();
    courseDelegate = new CourseDelegate();
    mediaPlayer1 = new MediaPlayer();
    hTextLook21 = new HTextLook2();
    hRangeLook21 = new HRangeLook2();
    hPanel1 = new HPanel();
    hMenu1 = new HMenu();
    hScrollPane1 = new HScrollPane();
    textPanel1 = new TextPanel();
    hScrollBar1 = new HScrollBar();
    hMultiPanel1 = new HMultiPanel();
    panel1 = new Panel();
    hLabel1 = new HLabel();
    panel2 = new Panel();
    hLabel2 = new HLabel();
    panel3 = new Panel();
    panel4 = new Panel();
    hButton1 = new HButton();
    hButton2 = new HButton();
    hButton3 = new HButton();
    hImage1 = new HImage();
    // The player is configured here but never added to the page, so it has no screen area of its
    // own and is driven only by the button handlers.
    mediaPlayer1.setConfigurationFile("demo/italia/turandot.xml");
    mediaPlayer1.setPlaybackLoop(false);
    mediaPlayer1.setVolume(1.0F);

    hTextLook21.setDelay(250);
    hTextLook21.setSeparator(" * * * ");
    // With a null layout nothing is placed automatically, so each component gets setBounds right
    // after add. The text pane spans x 10 to 430 and y 10 to 420, and the menu strip sits below it
    // at y 430 to 470. The right column, x 440 to 650, holds the card panel from y 10 to 350 and
    // the scroll bar from y 360 to 470.
    setLayout(null);
    setBackground(Color.black);
    setBackgroundImageURL("demo/fondos/fondo2.jpg");
    setOpaque(true);
    hPanel1.setLayout(new GridLayout(1, 1));

    hMenu1.setBackground(new Color(153, 255, 153));
    hMenu1.setBackgroundMode(1);
    hMenu1.setConfigurationFile("demo/italia/menu.xml");
    // The same mainContextManager instance is given to textPanel1 and hMultiPanel1 below, and that
    // shared instance is what ties the three together.
    hMenu1.setContextManager(mainContextManager);
    hMenu1.setCyclic(true);
    hMenu1.setFireEventOnChange(true);
    hMenu1.setLayoutOrientation(2);
    hPanel1.add(hMenu1);
    add(hPanel1);
    hPanel1.setBounds(10, 430, 420, 40);
    // The scroll bar controls the pane's vertical scrolling but is added to the page separately,
    // at its own bounds under the card panel rather than along the pane's edge.
    hScrollPane1.setVerticalScrollControl(hScrollBar1);
    textPanel1.setBackground(new Color(0, 0, 204));
    textPanel1.setConfigurationFile("demo/italia/texto.xml");
    textPanel1.setContextManager(mainContextManager);
    hScrollPane1.setViewportView(textPanel1);
    add(hScrollPane1);
    hScrollPane1.setBounds(10, 10, 420, 410);
    hScrollBar1.setBackground(new Color(204, 255, 204));
    hScrollBar1.setBackgroundMode(1);
    hScrollBar1.setForeground(new Color(102, 0, 102));
    // A rejected look is only printed, so construction carries on with the scroll bar keeping
    // whatever look it already had.
    try {
      hScrollBar1.setLook(hRangeLook21);
    }
    catch (HInvalidLookException e) {
      e.printStackTrace();
    }
    hScrollBar1.setValue(0);
    add(hScrollBar1);
    hScrollBar1.setBounds(440, 360, 210, 110);
    hMultiPanel1.setBackground(new Color(153, 255, 153));
    hMultiPanel1.setConfigurationFile("demo/italia/multi.xml");
    hMultiPanel1.setContextManager(mainContextManager);
    hMultiPanel1.setOpaque(true);

    // Each card uses a one-row grid, so its single child fills the whole card.
    panel1.setLayout(new GridLayout(1, 0));
    hLabel1.setLabel("No se me ocurre\nqué poner aquí");
    panel1.add(hLabel1);
    hMultiPanel1.add(panel1, "card2");

    panel2.setLayout(new GridLayout(1, 0));
    hLabel2.setLabel("Aquí no hay nada que poner");
    try {
      hLabel2.setLook(hTextLook21);
    }
    catch (HInvalidLookException e) {
      e.printStackTrace();
    }
    panel2.add(hLabel2);
    hMultiPanel1.add(panel2, "card3");

    panel3.setLayout(new BorderLayout());

    panel4.setBackground(new Color(0, 204, 204));
    hButton1.setContentFile("demo/botones/play.xml");
    hButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        hButton1ActionPerformed(evt);
      }
    });
    panel4.add(hButton1);
    hButton2.setContentFile("demo/botones/pause.xml");
    hButton2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        hButton2ActionPerformed(evt);
      }
    });
    panel4.add(hButton2);
    hButton3.setContentFile("demo/botones/stop.xml");
    hButton3.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        hButton3ActionPerformed(evt);
      }
    });
    panel4.add(hButton3);
    // panel3 puts the button strip along the bottom of the card and gives the image the remaining
    // space.
    panel3.add(panel4, "South");
    hImage1.setBackground(new Color(0, 204, 204));
    hImage1.setBackgroundMode(1);
    hImage1.setImageURL("demo/italia/turandot.gif");
    panel3.add(hImage1, "Center");
    hMultiPanel1.add(panel3, "card4");
    add(hMultiPanel1);
    hMultiPanel1.setBounds(440, 10, 210, 340);
  }
  /**
   * The three handlers map stop, pause and start straight onto mediaPlayer1 and do not read the
   * event.
   */
  private void hButton3ActionPerformed(ActionEvent evt) {
    mediaPlayer1.stop();
  }
  private void hButton2ActionPerformed(ActionEvent evt) {
    mediaPlayer1.pause();
  }
  private void hButton1ActionPerformed(ActionEvent evt) {
    mediaPlayer1.start();
  }

  /**
   * Standalone entry point: it asks the factory for a scene matching an empty template and lets
   * the page fill it through BorderLayout. Closing the window exits the JVM, and validate lays the
   * scene out once it is visible.
   */
  public static void main(String args[]) {
    HSceneFactory hsFactory = HSceneFactory.getInstance();
    HScene scene = hsFactory.getBestScene(new HSceneTemplate());
    scene.setLayout(new BorderLayout());
    scene.add(new page1_1());
    scene.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    scene.setVisible(true);
    scene.validate();
  }
  /**
   * Components are kept in fields so that the handlers outside initComponents can reach them;
   * mediaPlayer1 is the only one read after construction.
   */
  private ContextManager mainContextManager;
  private CourseDelegate courseDelegate;
  private MediaPlayer mediaPlayer1;
  private HTextLook2 hTextLook21;
  private HRangeLook2 hRangeLook21;
  private Panel panel1;
  private Panel panel2;
  private Panel panel3;
  private Panel panel4;
  private HImage hImage1;
  private HButton hButton1;
  private HButton hButton2;
  private HButton hButton3;
  private TextPanel textPanel1;
  private HMenu hMenu1;
  private HPanel hPanel1;
  private HScrollPane hScrollPane1;
  private HMultiPanel hMultiPanel1;
  private HLabel hLabel1;
  private HScrollBar hScrollBar1;
  private HLabel hLabel2;
}
