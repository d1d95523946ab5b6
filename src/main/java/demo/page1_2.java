/*
 * Builds a video page with a media player in the left panel under a title bar and play, pause and
 * stop buttons on the right. A caption bar runs along the bottom, and a card panel holds images,
 * an animation and a captioned picture. The player and the card panel share one ContextManager.
 * The player's context listener copies its current subcontext into the caption bar each time one
 * is entered. The constructor builds everything and registers the page with its CourseDelegate,
 * and main shows the page alone in an HScene.
 */
package demo;

import com.pelvefen.mhp.ContextEvent;
import com.pelvefen.mhp.ContextListener;
import com.pelvefen.mhp.ContextManager;
import com.pelvefen.mhp.CourseDelegate;
import com.pelvefen.mhp.Page;
import com.pelvefen.mhp.looks.HTextLook2;
import com.pelvefen.mhp.mediaPlayer.MediaPlayer;
import com.pelvefen.mhp.ui.HAnimated;
import com.pelvefen.mhp.ui.HButton;
import com.pelvefen.mhp.ui.HImage;
import com.pelvefen.mhp.ui.HLabel;
import com.pelvefen.mhp.ui.HMultiPanel;
import com.pelvefen.mhp.ui.HPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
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

public class page1_2 extends Page {
  /**
   * Any exception from initComponents is printed and cuts construction short, leaving the page
   * partly built.
   */
  public page1_2() {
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
   * All components are created up front so that later setters and listeners can refer to any of
   * them.
   */
  private void initComponents() {
    mainContextManager = new ContextManager();
    courseDelegate = new CourseDelegate();
    hTextLook21 = new HTextLook2();
    hPanel1 = new HPanel();
    mediaPlayer1 = new MediaPlayer();
    hLabel1 = new HLabel();
    hButton1 = new HButton();
    hButton2 = new HButton();
    hButton3 = new HButton();
    hLabel2 = new HLabel();
    hMultiPanel1 = new HMultiPanel();
    hImage3 = new HImage();
    hImage4 = new HImage();
    hAnimated1 = new HAnimated();
    panel1 = new Panel();
    hImage1 = new HImage();
    hLabel3 = new HLabel();
    hImage2 = new HImage();
    hImage5 = new HImage();
    courseDelegate.setPage(this);
    hTextLook21.setSeparator("   ");
    setLayout(null);
    setBackground(Color.orange);
    setBackgroundImageURL("demo/fondos/fondo3.jpg");
    setOpaque(true);
    hPanel1.setLayout(new GridLayout(1, 1));
    hPanel1.setBackgroundImageMode(0);
    hPanel1.setOpaque(true);
    mediaPlayer1.setConfigurationFile("demo/video/muro.xml");
    // This is the same manager instance given to hMultiPanel1 below, which links the player and
    // the card panel.
    mediaPlayer1.setContextManager(mainContextManager);
    mediaPlayer1.setPlaybackLoop(false);
    mediaPlayer1.setVolume(1.0F);
    // Only subcontext entries are acted on, and contextChanged is left empty. The callback hands
    // off to mediaPlayer1SubcontextEntered, which reads the text from the player rather than from
    // the event.
    mediaPlayer1.addContextListener(new ContextListener() {
      public void contextChanged(ContextEvent event) {
        ;
      }
      public void subcontextEntered(ContextEvent event) {
        mediaPlayer1SubcontextEntered(event);
      }
    });
    // hPanel1's single-cell grid makes the player fill the 430 by 350 area at (8, 68), just below
    // the 50-pixel-high title bar that starts at y 10.
    hPanel1.add(mediaPlayer1);
    add(hPanel1);
    hPanel1.setBounds(8, 68, 430, 350);
    hLabel1.setBackground(Color.black);
    hLabel1.setBackgroundMode(1);
    hLabel1.setFont(new Font("Bremen Bd BT", 0, 36));
    hLabel1.setForeground(Color.orange);
    hLabel1.setLabel("El muro de Berlín");
    add(hLabel1);
    hLabel1.setBounds(10, 10, 640, 50);
    hButton1.setContentFile("demo/botones/play.xml");
    hButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        hButton1ActionPerformed(evt);
      }
    });
    add(hButton1);
    // The buttons are 60 pixels wide at x 450, 520 and 590, which leaves 10-pixel gaps. The last
    // one ends at x 650, the same right edge as the title and caption bars (10 + 640).
    hButton1.setBounds(450, 310, 60, 52);
    hButton2.setContentFile("demo/botones/pause.xml");
    hButton2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        hButton2ActionPerformed(evt);
      }
    });
    add(hButton2);
    hButton2.setBounds(520, 310, 60, 52);
    hButton3.setContentFile("demo/botones/stop.xml");
    hButton3.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        hButton3ActionPerformed(evt);
      }
    });
    add(hButton3);
    hButton3.setBounds(590, 310, 60, 52);
    hLabel2.setBackground(Color.magenta);
    hLabel2.setBackgroundMode(1);
    hLabel2.setFont(new Font("Dialog", 0, 24));
    // The caption starts with the same text as the title until the first subcontext entry replaces
    // it.
    hLabel2.setLabel("El muro de Berlín");
    add(hLabel2);
    hLabel2.setBounds(10, 430, 640, 40);
    hMultiPanel1.setBackground(Color.black);
    hMultiPanel1.setConfigurationFile("demo/video/multi.xml");
    hMultiPanel1.setContextManager(mainContextManager);
    hMultiPanel1.setForeground(Color.orange);
    hMultiPanel1.setOpaque(true);
    hImage3.setImageURL("demo/video/alemania.gif");
    hMultiPanel1.add(hImage3, "3");
    hImage4.setImageURL("demo/video/muro.jpg");
    hMultiPanel1.add(hImage4, "4");
    hAnimated1.setContentFile("demo/video/obras.xml");
    hAnimated1.setDelay(2);
    hMultiPanel1.add(hAnimated1, "card7");

    // The picture takes the centre of panel1, and the caption beneath it uses hTextLook21 with its
    // three-space separator.
    panel1.setLayout(new BorderLayout());
    hImage1.setImageURL("demo/video/kennedy.gif");
    panel1.add(hImage1, "Center");
    hLabel3.setLabel("Uno de los pocos presidentes de los USA acribillados a tiros");
    try {
      // A rejected look is only printed, and the label keeps its existing look.
      hLabel3.setLook(hTextLook21);
    }
    catch (HInvalidLookException e) {
      e.printStackTrace();
    }
    panel1.add(hLabel3, "South");
    hMultiPanel1.add(panel1, "card8");
    hImage2.setImageURL("demo/video/gorbachov.jpg");
    hMultiPanel1.add(hImage2, "2");
    hImage5.setImageURL("demo/video/union.jpg");
    hMultiPanel1.add(hImage5, "5");
    add(hMultiPanel1);
    hMultiPanel1.setBounds(450, 70, 200, 230);
  }
  /**
   * This runs on every subcontext entry, and the caption becomes whatever getSubcontext returns at
   * that moment.
   */
  private void mediaPlayer1SubcontextEntered(ContextEvent event) {
    hLabel2.setLabel(mediaPlayer1.getSubcontext());
  }
  /**
   * The stop, pause and start handlers call the player directly and do not read the event.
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
   * Standalone entry point: the page fills a best-match scene through BorderLayout, and closing
   * the window exits the JVM.
   */
  public static void main(String args[]) {
    HSceneFactory hsFactory = HSceneFactory.getInstance();
    HScene scene = hsFactory.getBestScene(new HSceneTemplate());
    scene.setLayout(new BorderLayout());
    scene.add(new page1_2());
    scene.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    scene.setVisible(true);
    scene.validate();
  }
  /**
   * mediaPlayer1 and hLabel2 are the fields read by the listener and handlers after construction.
   */
  private ContextManager mainContextManager;
  private CourseDelegate courseDelegate;
  private HTextLook2 hTextLook21;
  private MediaPlayer mediaPlayer1;
  private HImage hImage1;
  private HImage hImage2;
  private HImage hImage3;
  private HImage hImage4;
  private HImage hImage5;
  private HButton hButton1;
  private HButton hButton2;
  private HButton hButton3;
  private HPanel hPanel1;
  private HLabel hLabel1;
  private HAnimated hAnimated1;
  private HLabel hLabel2;
  private HMultiPanel hMultiPanel1;
  private Panel panel1;
  private HLabel hLabel3;
}
