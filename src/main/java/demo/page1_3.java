/*
 * Builds a quiz page around a Test component whose questions container is a card panel inside a
 * scroll pane. Previous and next buttons step through the cards, and a grid of three labelled
 * buttons checks, reveals or resets the answers. A large label shows the score. Test outcomes feed
 * back into the CourseDelegate, locking it on failure and unlocking it on success. The constructor
 * builds everything and registers the page, and main shows the page alone in an HScene.
 */
package demo;

import com.pelvefen.mhp.ContextManager;
import com.pelvefen.mhp.CourseDelegate;
import com.pelvefen.mhp.Page;
import com.pelvefen.mhp.Test;
import com.pelvefen.mhp.TestEvent;
import com.pelvefen.mhp.TestListener;
import com.pelvefen.mhp.ui.HButton;
import com.pelvefen.mhp.ui.HLabel;
import com.pelvefen.mhp.ui.HMultiPanel;
import com.pelvefen.mhp.ui.HPanel;
import com.pelvefen.mhp.ui.HScrollBar;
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

public class page1_3 extends Page {
  /**
   * Exceptions from initComponents are printed and setPage is then skipped, so the page is left
   * unregistered.
   */
  public page1_3() {
    super();
    try {
      initComponents();
      courseDelegate.setPage(this);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  private void initComponents() {
    mainContextManager = new ContextManager();
    courseDelegate = new CourseDelegate();
    hScrollPane1 = new HScrollPane();
    hMultiPanel1 = new HMultiPanel();
    hScrollBar1 = new HScrollBar();
    hButton1 = new HButton();
    hButton2 = new HButton();
    hLabel1 = new HLabel();
    hPanel1 = new HPanel();
    hLabel2 = new HLabel();
    hButton3 = new HButton();
    hLabel3 = new HLabel();
    hButton4 = new HButton();
    hLabel4 = new HLabel();
    hButton5 = new HButton();
    test1 = new Test();
    courseDelegate.setPage(this);
    setLayout(null);
    setBackground(Color.orange);
    setBackgroundImageURL("demo/fondos/fondo3.jpg");
    setOpaque(true);
    // The question card panel is the pane's view, and the scroll bar placed separately at the top
    // right scrolls it vertically.
    hScrollPane1.setVerticalScrollControl(hScrollBar1);
    hMultiPanel1.setBackground(new Color(204, 255, 204));
    hMultiPanel1.setOpaque(true);
    hScrollPane1.setViewportView(hMultiPanel1);
    add(hScrollPane1);
    hScrollPane1.setBounds(10, 10, 470, 310);
    hScrollBar1.setBackground(new Color(255, 204, 204));
    hScrollBar1.setBackgroundMode(1);
    hScrollBar1.setContentFile("demo/italia/cosa.xml");
    hScrollBar1.setForeground(new Color(0, 153, 153));
    hScrollBar1.setName("scroll");
    hScrollBar1.setOrientation(2);
    hScrollBar1.setValue(0);
    add(hScrollBar1);
    hScrollBar1.setBounds(490, 10, 160, 190);
    hButton1.setContentFile("demo/botones/previous.xml");
    hButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        hButton1ActionPerformed(evt);
      }
    });
    add(hButton1);
    hButton1.setBounds(10, 330, 60, 52);
    hButton2.setContentFile("demo/botones/next.xml");
    hButton2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        hButton2ActionPerformed(evt);
      }
    });
    add(hButton2);
    hButton2.setBounds(80, 330, 60, 52);
    hLabel1.setBackground(Color.white);
    hLabel1.setBackgroundMode(1);
    hLabel1.setFont(new Font("Monotype Corsiva", 0, 48));
    // "???" means no score has been computed yet, and hButton5ActionPerformed puts it back on
    // reset.
    hLabel1.setLabel("???");
    add(hLabel1);
    hLabel1.setBounds(530, 210, 120, 110);
    // The grid has three rows of two, and each label is followed by its button. Because of the
    // order of add, the rows read check, show solution and restart from top to bottom. None of
    // these buttons is given a content file.
    hPanel1.setLayout(new GridLayout(3, 2));
    hPanel1.setBackground(Color.magenta);
    hPanel1.setOpaque(true);
    hLabel2.setLabel("Comprobar respuestas");
    hPanel1.add(hLabel2);
    hButton3.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        hButton3ActionPerformed(evt);
      }
    });
    hPanel1.add(hButton3);
    hLabel3.setLabel("Mostrar solución");
    hPanel1.add(hLabel3);
    hButton4.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        hButton4ActionPerformed(evt);
      }
    });
    hPanel1.add(hButton4);
    hLabel4.setLabel("Comenzar de nuevo");
    hPanel1.add(hLabel4);
    hButton5.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        hButton5ActionPerformed(evt);
      }
    });
    hPanel1.add(hButton5);
    add(hPanel1);
    hPanel1.setBounds(250, 330, 410, 150);
    test1.setName("test1");
    // The card panel is handed to the test as its questions container before the configuration
    // file is set. Unlike the other paths in these pages, this path carries a file: prefix.
    test1.setQuestionsContainer(hMultiPanel1);
    test1.setConfigurationFile("file:demo/test/test.xml");
    // Only pass and fail are handled, and initialization and check events are ignored.
    test1.addTestListener(new TestListener() {
      public void testInitialized(TestEvent event) {
        ;
      }
      public void testPassed(TestEvent event) {
        test1TestPassed(event);
      }
      public void testFailed(TestEvent event) {
        test1TestFailed(event);
      }
      public void testChecked(TestEvent event) {
       ;
      }
    });
    add(test1);
    // With zero width and height the test takes no visible room on the page, so its questions are
    // seen only through hMultiPanel1.
    test1.setBounds(180, 360, 0, 0);
  }
  /**
   * A failed test prints a message and locks the course delegate, and a passed test prints a
   * message and unlocks it.
   */
  private void test1TestFailed(TestEvent event) {
    System.out.println("Test suspenso");
    courseDelegate.lock();
  }
  private void test1TestPassed(TestEvent event) {
    System.out.println("Test superado");
    courseDelegate.unlock();
  }
  /**
   * Resetting the test also restores the score label to its unscored mark.
   */
  private void hButton5ActionPerformed(ActionEvent evt) {
    test1.reset();
    hLabel1.setLabel("???");
  }
  private void hButton4ActionPerformed(ActionEvent evt) {
    test1.showCorrection();
  }
  /**
   * The counts are read right after checkAnswers. For example, 3 correct out of 5 questions gives
   * the label 3/5.
   */
  private void hButton3ActionPerformed(ActionEvent evt) {
    test1.checkAnswers();
    hLabel1.setLabel(test1.countCorrectAnswers() + "/" + test1.countQuestions());
  }
  /**
   * Next and previous move the question card panel by one context in each direction.
   */
  private void hButton2ActionPerformed(ActionEvent evt) {
    hMultiPanel1.gotoNextContext();
  }
  private void hButton1ActionPerformed(ActionEvent evt) {
    hMultiPanel1.gotoPreviousContext();
  }

  /**
   * Standalone entry point: the page fills a best-match scene through BorderLayout, and closing
   * the window exits the JVM.
   */
  public static void main(String args[]) {
    HSceneFactory hsFactory = HSceneFactory.getInstance();
    HScene scene = hsFactory.getBestScene(new HSceneTemplate());
    scene.setLayout(new BorderLayout());
    scene.add(new page1_3());
    scene.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    scene.setVisible(true);
    scene.validate();
  }
  /**
   * The event handlers reach test1, hMultiPanel1, hLabel1 and courseDelegate after construction.
   */
  private ContextManager mainContextManager;
  private CourseDelegate courseDelegate;
  private Test test1;
  private HLabel hLabel2;
  private HButton hButton3;
  private HLabel hLabel3;
  private HButton hButton4;
  private HLabel hLabel4;
  private HButton hButton5;
  private HButton hButton1;
  private HButton hButton2;
  private HLabel hLabel1;
  private HPanel hPanel1;
  private HScrollPane hScrollPane1;
  private HMultiPanel hMultiPanel1;
  private HScrollBar hScrollBar1;
}
