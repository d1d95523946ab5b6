/*
 * Wraps a named AWT component, the bean, in a transparent null-layout JPanel at the bean's bounds,
 * so the editor can select, move and resize it with the mouse. The wrapper tree mirrors the bean
 * tree: the constructor recurses into HPanel children, HMultiPanel cards and an HScrollPane's
 * view. Each wrapper keeps parallel per-option lists of x, y, z order, width, height and
 * visibility, plus one Propiedad per introspected bean property. addOption, removeOption,
 * updateBean and copyOptions walk the tree recursively to keep these lists in step. Activation
 * registers the wrapper with MainFrame, and dragging then sends new bounds through MainFrame.
 * oRecuperarEstructuraPlantilla unwraps the tree again.
 */
package com.pelvefen.tMaestro.SCOCreator.tool;

import com.pelvefen.mhp.Page;
import com.pelvefen.mhp.mediaPlayer.MediaPlayer;
import com.pelvefen.mhp.ui.HMultiPanel;
import com.pelvefen.mhp.ui.HPanel;
import com.pelvefen.mhp.ui.HScrollPane;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.Propiedad;

import java.awt.AWTException;
import java.awt.CardLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;
import javax.swing.tree.TreePath;

public class Capsula extends JPanel implements MouseListener, MouseMotionListener {

  /**
   * One Propiedad per property descriptor of the bean's class, built by vIntrospection and walked
   * by updateBean, copyOptions, addOption and removeOption.
   */
  private ArrayList<Propiedad> oPropiedades;

  /**
   * The wrapped component. A MediaPlayer is taken out of its parent and replaced on screen by
   * oLabel, so later code works on the label whenever oLabel is not null.
   */
  private java.awt.Component oBean;

  private JLabel oLabel;

  /**
   * Set by vActivar and cleared by vDesactivar; mouseMoved and mouseDragged do nothing to the
   * bounds unless it is true.
   */
  private boolean bActivo = false;

  /**
   * Stays null for beans with no children, which is why every recursive method checks it before
   * looping.
   */
  private ArrayList<Capsula> oCapsulasHijas;

  /**
   * Set only when the constructor's parent panel is itself a Capsula. It is null at the root,
   * which ends the upward walk in vActivar.
   */
  private Capsula oCapsulaPadre;

  /**
   * Table models added through addTable and read back by option index; removeOption discards all
   * of them.
   */
  private ArrayList<TableModel> oTablas;

  /**
   * Bounds and z order the bean had when wrapped. Z is -1 for a bean without a parent;
   * addOption(false) seeds new options from these values.
   */
  private int iX, iY, iZ, iWidth, iHeight;

  private boolean bVisible;

  /**
   * Parallel lists with one entry per option, kept at equal length by addOption and removeOption.
   */
  private ArrayList<Integer> oXs, oYs, oZs, oWidths, oHeights;

  private ArrayList<Boolean> oVisible;

  /**
   * Bean name, required to be non-null. It is the key copyOptions writes under and the key used to
   * look up a saved record.
   */
  private String sComponentName;

  /**
   * iSizeMove is the mode given to the constructor; only SIZEMOVE lets the mouse move or resize.
   * iSizeType is the drag mode chosen by mouseMoved: 0 moves, -1 is the west edge, -2 north, -3
   * north-west, 1 east, 2 south and 3 south-east.
   */
  private int iSizeMove, iSizeType = 0;

  /**
   * Press position in wrapper coordinates; every drag offset is measured from it.
   */
  private Point punto;

  /**
   * Width in pixels of the border band in which hovering selects a resize instead of a move.
   */
  public static final int GROSOR = 5;

  public static final int SIZEMOVE = 1;

  public static final int NOTSIZEMOVE = 0;

  /**
   * Mode given to HMultiPanel cards; they keep a z order but cannot be dragged.
   */
  public static final int ONLYZ = 2;

  public Capsula(JPanel oPadre, java.awt.Component oBean, int iOpciones, int iSizeMove, String sNombre)
      throws AWTException, IntrospectionException {

    System.out.println("Capsula- oBean: " + oBean.getName());
    this.iSizeMove = iSizeMove;

    // The parent link is only recorded for nested wrappers; a plain JPanel parent leaves the
    // wrapper as a root.
    if (oPadre instanceof Capsula) {
      this.oCapsulaPadre = (Capsula) oPadre;
    }

    this.oTablas = new ArrayList<>();

    this.oBean = oBean;
    this.iX = oBean.getX();
    this.iY = oBean.getY();
    // Z is the bean's index in its parent's z order, and updateBean later restores it per option.
    if (oBean.getParent() != null) {
      this.iZ = oBean.getParent().getComponentZOrder(oBean);
    } else {
      this.iZ = -1;
    }

    this.iWidth = oBean.getWidth();
    this.iHeight = oBean.getHeight();
    this.bVisible = oBean.isVisible();
    this.sComponentName = oBean.getName();

    // The name is required because it keys the saved record and the map copyOptions fills.
    if (this.sComponentName == null) {
      throw new AWTException("All components must be named");
    }

    System.out.println("name: " + oBean.getName() + " iSizeMove: " + iSizeMove + " bVisible: "
        + oBean.isVisible() + " x: " + oBean.getX() + " y: " + oBean.getY() + " w: " + oBean.getWidth()
        + " h: " + oBean.getHeight() + " z: " + this.iZ + " parent: " + oBean.getParent());

    if (oBean instanceof HPanel) {
      System.out.println("componente que es contenedor");
      Container oContenedor = (Container) oBean;

      // Only null-layout panels are accepted. HMultiPanel is let through, and updateBean treats
      // its layout as a CardLayout.
      if ((oContenedor.getLayout() != null) && !(oBean instanceof HMultiPanel)) {
        throw new AWTException("This method doesn't support containers with layouts");
      }

      java.awt.Component[] oComponentes = oContenedor.getComponents();

      // A panel with zero width is stretched to its parent minus the active border on each side.
      // For example, a 400x300 parent with border 5 gives the panel 390x290 at the parent's origin
      // plus 5.
      if (oContenedor.getWidth() == 0) {
        int iBordes = MainFrame.oMainFrame.oGetPanel().oGetBordeActivo().iGetGrosor();
        oContenedor.setLocation(oPadre.getX() + iBordes, oPadre.getY() + iBordes);
        oContenedor.setSize(oPadre.getWidth() - (2 * iBordes), oPadre.getHeight() - (2 * iBordes));
      } else {
        this.setBounds(oContenedor.getBounds());
      }

      // Child wrappers are created with this wrapper as their parent, so each adds itself into
      // this wrapper before this wrapper joins its own parent.
      if (oComponentes.length != 0) {
        this.oCapsulasHijas = new ArrayList<>();
        // Every card fills the multipanel's inner area, for example 180x80 at (10,10) for a
        // 200x100 panel with insets of 10. Only the first card starts visible, and cards are
        // wrapped with ONLYZ.
        if (oBean instanceof HMultiPanel) {
          Insets oInsets = ((Container) oBean).getInsets();

          int i = 0;
          // Nested multipanels are rejected for the first card and for every later one alike.
          if (oComponentes[i] instanceof HMultiPanel) {
            throw new AWTException("HMultiPanel can not contain others multipanels");
          }
          oComponentes[i].setSize(oBean.getSize().width - oInsets.left - oInsets.right, oBean.getSize().height
              - oInsets.top - oInsets.bottom);
          oComponentes[i].setLocation(oInsets.left, oInsets.top);
          oComponentes[i].setVisible(true);
          Capsula oCapsulaHija = new Capsula(this, oComponentes[i], iOpciones, ONLYZ, sNombre);
          this.oCapsulasHijas.add(oCapsulaHija);

          for (i = 1; i < oComponentes.length; i++) {
            if (oComponentes[i] instanceof HMultiPanel) {
              throw new AWTException("HMultiPanel can not contain others multipanels");
            }
            oComponentes[i].setSize(oBean.getSize().width - oInsets.left - oInsets.right, oBean.getSize().height
                - oInsets.top - oInsets.bottom);
            oComponentes[i].setLocation(oInsets.left, oInsets.top);
            oComponentes[i].setVisible(false);
            oCapsulaHija = new Capsula(this, oComponentes[i], iOpciones, ONLYZ, sNombre);
            this.oCapsulasHijas.add(oCapsulaHija);
          }

        } else {
          // Children of an ordinary panel get SIZEMOVE so each can be dragged inside it.
          for (java.awt.Component oComponente : oComponentes) {
            Capsula oCapsulaHija = new Capsula(this, oComponente, iOpciones, SIZEMOVE, sNombre);
            this.oCapsulasHijas.add(oCapsulaHija);
          }
        }

      }

      // The wrapper is forced to the container's final bounds, which covers the case where the
      // zero-width branch resized the container.
      this.setLayout(null);
      this.setLocation(oContenedor.getLocation());
      this.setSize(oContenedor.getWidth(), oContenedor.getHeight());
      // The panel also reports its mouse events to this wrapper.
      oContenedor.addMouseListener(this);

    }

    else if (oBean instanceof HScrollPane) {
      this.setLayout(null);

      this.setLocation(oBean.getLocation());
      this.setSize(oBean.getWidth(), oBean.getHeight());
      this.setOpaque(false);

      // Only the viewport's view is wrapped. It is sized to the whole scroll pane and gets
      // NOTSIZEMOVE, so it cannot be dragged.
      java.awt.Component oComponent = ((HScrollPane) oBean).getViewport().getView();

      oComponent.setSize(oBean.getWidth(), oBean.getHeight());

      this.oCapsulasHijas = new ArrayList<>();
      this.oCapsulasHijas.add(new Capsula(this, oComponent, iOpciones, NOTSIZEMOVE, sNombre));
    }

    else {
      this.setLayout(null);

      this.setLocation(oBean.getX(), oBean.getY());
      this.setSize(oBean.getWidth(), oBean.getHeight());

      if (oBean instanceof MediaPlayer) {
        Dimension oDim = oBean.getSize();
        Point oLocation = oBean.getLocation();
        this.oLabel = new JLabel("MediaPlayer");
        this.oLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.oLabel.setVerticalAlignment(SwingConstants.CENTER);
        this.oLabel.setSize(oDim);
        this.oLabel.setLocation(oLocation);
        // The label is inserted at the bean's z index before the bean is removed, so it ends up at
        // the index the bean held.
        oBean.getParent().add(this.oLabel, this.iZ);
        oBean.getParent().remove(oBean);
      }

    }

    this.addMouseListener(this);
    this.punto = new Point();
    this.addMouseMotionListener(this);
    this.setOpaque(false);

    // Adding the wrapper to its parent comes after the listeners are set; the children are already
    // inside it.
    oPadre.add(this);

    // A saved record with the bean's name replaces the default lists. The number of options then
    // comes from that record, not from iOpciones.
    Component oComponent = MainFrame.oMainFrame.getSavedComponent(oBean.getName());

    if (oComponent != null) {
      this.oXs = oComponent.oXs;
      this.oYs = oComponent.oYs;
      this.oZs = oComponent.oZs;
      this.oWidths = oComponent.oWidths;
      this.oHeights = oComponent.oHeights;
      this.oVisible = oComponent.oVisible;
    } else {
      this.oXs = new ArrayList<>();
      this.oYs = new ArrayList<>();
      this.oZs = new ArrayList<>();
      this.oWidths = new ArrayList<>();
      this.oHeights = new ArrayList<>();
      this.oVisible = new ArrayList<>();

      int i = 0;

      // Without a record, each option starts as a copy of the bean's original bounds, z order and
      // visibility.
      for (i = 0; i < iOpciones; i++) {
        this.oXs.add(this.iX);
        this.oYs.add(this.iY);
        this.oZs.add(this.iZ);
        this.oWidths.add(this.iWidth);
        this.oHeights.add(this.iHeight);
        this.oVisible.add(oBean.isVisible());
      }
    }

    // Properties are built last, with the same record, so their option counts match the bounds
    // lists.
    this.vIntrospection(iOpciones, oComponent, sNombre);

  }

  /**
   * Builds oPropiedades from the JavaBeans property descriptors of the bean's runtime class.
   */
  private void vIntrospection(int iOpciones, Component oComponent, String sNombre) throws IntrospectionException {

    System.out.println("vIntrospection - name: " + oBean.getName());

    BeanInfo oBeanInfo = Introspector.getBeanInfo(oBean.getClass());
    PropertyDescriptor oDescriptoresPropiedades[] = oBeanInfo.getPropertyDescriptors();

    System.out.println("vIntrospectio - num descriptores de propiedades del bean: " + oDescriptoresPropiedades.length);

    oPropiedades = new ArrayList<>();

    for (PropertyDescriptor oDescriptor : oDescriptoresPropiedades) {
      ArrayList oValue;
      ArrayList<ArrayList<File>> oPropertyFiles;
      // In a record, each property name maps to a two-element list: per-option values at index 0
      // and per-option file lists at index 1, the layout copyOptions writes. A missing record or
      // entry passes nulls to Propiedad.
      if (oComponent == null) {
        oValue = null;
        oPropertyFiles = null;
      } else {
        ArrayList oProperty = oComponent.oPropertyParameters.get(oDescriptor.getName());
        if (oProperty == null) {
          oValue = null;
          oPropertyFiles = null;
        } else {
          oValue = (ArrayList) oComponent.oPropertyParameters.get(oDescriptor.getName()).get(0);
          oPropertyFiles = (ArrayList<ArrayList<File>>) oComponent.oPropertyParameters.get(oDescriptor.getName())
              .get(1);
        }
      }
      oPropiedades.add(new Propiedad(oDescriptor, oBean, iOpciones, oValue, sNombre, oPropertyFiles));
    }
  }

  /**
   * The path is resolved under the SCOCreator resource folder. Any failure, including a resource
   * that getResource cannot find, is printed and leaves the tooltip unchanged.
   */
  private void loadToolTip(String sFile) {
    try (InputStream oHtmlHelpFile = getClass().getResource("/com/pelvefen/tMaestro/SCOCreator/" + sFile).openStream()) {

      // Lines are concatenated without separators, so the text arrives as one line of HTML or
      // plain text.
      BufferedReader oReader = new BufferedReader(new InputStreamReader(oHtmlHelpFile));
      StringBuffer sBuffer = new StringBuffer();
      String sLine = oReader.readLine();
      while (sLine != null) {

        sBuffer.append(sLine);

        sLine = oReader.readLine();
      }

      this.setToolTipText(sBuffer.toString());
    } catch (Exception oE) {
      oE.printStackTrace();
    }
  }

  /**
   * Takes the wrapper out of its parent and puts the bean back in its place. A panel gets only the
   * wrapper's location; any other bean gets its full bounds. Each child of the wrapper is cast to
   * Capsula and its bean is put back into the panel.
   */
  private static void vEliminaCapsula(Capsula oCapsula) {
    Container oPadre = oCapsula.getParent();
    oPadre.remove(oCapsula);
    if (oCapsula.oBean instanceof HPanel) {
      Container oContenedor = (Container) oCapsula.oBean;

      java.awt.Component[] oComponentes = oCapsula.getComponents();
      for (java.awt.Component oComponente : oComponentes) {
        // The recursive call first puts the child's bean into this wrapper. Adding it to the panel
        // then moves it there, because an AWT add takes a component out of its old parent.
        vEliminaCapsula((Capsula) oComponente);
        oContenedor.add(((Capsula) oComponente).oBean);
      }

      oPadre.add(oCapsula.oBean);
      oCapsula.oBean.setLocation(oCapsula.getLocation());

    } else {
      oPadre.add(oCapsula.oBean);
      oCapsula.oBean.setBounds(oCapsula.getBounds());
    }
  }

  public java.awt.Component oGetBean() {
    return this.oBean;
  }

  public void vDesactivar() {
    this.bActivo = false;
  }

  /**
   * Marks this wrapper active, registers it with MainFrame and repaints before fixing card
   * visibility and the tree selection.
   */
  public void vActivar() {
    this.bActivo = true;
    MainFrame.oMainFrame.vSetCapsulaActiva(this);
    MainFrame.oMainFrame.oGetPanel().repaint();

    boolean bMultipanel = false;

    // Wrappers are collected from this node up to the root, then reversed into the root-first
    // order a TreePath needs.
    ArrayList<Capsula> oPath = new ArrayList<>();
    Capsula oNodo = this;
    do {
      oPath.add(oNodo);

      // At each level whose parent bean is an HMultiPanel, all sibling cards and their beans or
      // labels are hidden and the one on the path is shown. Selecting a deep node therefore brings
      // every enclosing card to view.
      if ((oNodo.oCapsulaPadre != null) && (oNodo.oCapsulaPadre.oGetBean() instanceof HMultiPanel)) {
        java.awt.Component oComps[] = oNodo.oCapsulaPadre.getComponents();
        int i = 0;
        for (i = 0; i < oComps.length; i++) {
          if (!(oComps[i] instanceof HMultiPanel)) {
            oComps[i].setVisible(false);
            Capsula oCapsula = (Capsula) oComps[i];
            if (oCapsula.getLabel() != null) {
              oCapsula.getLabel().setVisible(false);
            } else {
              oCapsula.oGetBean().setVisible(false);
            }
          }
        }
        oNodo.setVisible(true);
        if (oNodo.oLabel != null) {
          oNodo.oLabel.setVisible(true);
        } else {
          oNodo.oBean.setVisible(true);
        }
      }

      oNodo = oNodo.oCapsulaPadre;

    } while (oNodo != null);

    Collections.reverse(oPath);
    MainFrame.oMainFrame.getHSeet().setNode(new TreePath(oPath.toArray()));

  }

  @Override
  public void mouseClicked(MouseEvent evt) {
  }

  /**
   * The press position is stored first, because mouseDragged measures all offsets from it.
   */
  @Override
  public void mousePressed(MouseEvent evt) {
    punto.x = evt.getX();
    punto.y = evt.getY();

    // Some platforms signal the popup trigger on press, others on release.
    if (evt.isPopupTrigger()) {
      MainFrame.oMainFrame.popUpRequired(this, this, evt.getX(), evt.getY());
    }

    Capsula oActivo;
    // A left click on another wrapper deactivates the current one, resets its cursor to the
    // default, and activates this one.
    if (evt.getButton() == MouseEvent.BUTTON1) {

      if (!(oActivo = MainFrame.oMainFrame.oGetCapsulaActiva()).equals(this)) {
        oActivo.vDesactivar();
        oActivo.setCursor(Cursor.getPredefinedCursor(0));
        this.vActivar();
      }
    }
  }

  @Override
  public void mouseReleased(MouseEvent evt) {

    // The popup is checked on press and release; otherwise a release ends any move or resize.
    if (evt.isPopupTrigger()) {
      MainFrame.oMainFrame.popUpRequired(this, this, evt.getX(), evt.getY());
    } else {
      MainFrame.oMainFrame.oGetPanel().setMoving(false);
      MainFrame.oMainFrame.oGetPanel().repaint();
    }

  }

  @Override
  public void mouseEntered(MouseEvent evt) {
  }

  @Override
  public void mouseExited(MouseEvent evt) {
  }

  /**
   * Moves or resizes the active wrapper according to iSizeType. New bounds go to MainFrame rather
   * than straight to this panel.
   */
  @Override
  public void mouseDragged(MouseEvent e) {
    Point p, oMousePoint;
    int x, y, iWidth, iHeight;

    if (this.bActivo && (this.iSizeMove == SIZEMOVE)) {
      p = this.getLocation();
      x = this.getX();
      y = this.getY();

      // Move: each axis adds the mouse offset to the location and accepts it only strictly inside
      // 0 and the parent size minus own size. For example, location x 50, pressed at 10 and
      // dragged to 25 gives x 65.
      if (iSizeType == 0) {
        boolean bNotMove = false;
        if ((p.x + (e.getX() - punto.x) > 0)
            && (p.x + (e.getX() - punto.x) < ((this.getParent().getWidth()) - this.getWidth()))) {
          x = p.x + (e.getX() - punto.x);
        } else {
          bNotMove = true;
        }
        if ((p.y + (e.getY() - punto.y) > 0)
            && (p.y + (e.getY() - punto.y) < ((this.getParent().getHeight()) - this.getHeight()))) {
          y = p.y + (e.getY() - punto.y);
        } else {
          bNotMove = true;
        }

        // When either axis hit a limit, the pointer is warped back to the press spot so it stays
        // on the same point of the wrapper; the axis still within range moves anyway.
        if (bNotMove) {
          // Location plus press point gives the press spot in parent coordinates, which is then
          // converted to screen coordinates for Robot.
          oMousePoint = new Point(punto.x + p.x, punto.y + p.y);
          SwingUtilities.convertPointToScreen(oMousePoint, this.getParent());
          try {
            new Robot().mouseMove(oMousePoint.x, oMousePoint.y);
          } catch (Exception oE) {
          }
        }

        MainFrame.oMainFrame.updateComponentLocation(this, x, y);
      } else if (iSizeType < 0) {
        boolean bNotMove = false;
        // The edge may not pass the parent's origin, and the size must stay above GROSOR.
        if ((p.x + (e.getX() - punto.x) > 0) && (punto.x - e.getX() + this.getWidth() - GROSOR > 0)) {
          x = p.x + (e.getX() - punto.x);
        } else {
          bNotMove = true;
        }
        if ((p.y + (e.getY() - punto.y) > 0) && (punto.y - e.getY() + this.getHeight() - GROSOR > 0)) {
          y = p.y + (e.getY() - punto.y);
        } else {
          bNotMove = true;
        }
        if (bNotMove) {
          oMousePoint = new Point(punto.x + p.x, punto.y + p.y);
          SwingUtilities.convertPointToScreen(oMousePoint, this.getParent());
          try {
            new Robot().mouseMove(oMousePoint.x, oMousePoint.y);
          } catch (Exception oE) {
          }
        } else {
          // Only the axes the mode covers are applied: -1 changes width and x, -2 changes height
          // and y, -3 changes both.
          if (iSizeType == -1) {
            MainFrame.oMainFrame.updateComponentDimension(this, punto.x - e.getX() + this.getWidth(), this.getHeight());
            MainFrame.oMainFrame.updateComponentLocation(this, x, this.getY());
          } else if (iSizeType == -2) {
            MainFrame.oMainFrame.updateComponentDimension(this, this.getWidth(), punto.y - e.getY() + this.getHeight());
            MainFrame.oMainFrame.updateComponentLocation(this, this.getX(), y);
          } else if (iSizeType == -3) {
            MainFrame.oMainFrame.updateComponentDimension(this, punto.x - e.getX() + this.getWidth(), punto.y
                - e.getY() + this.getHeight());
            MainFrame.oMainFrame.updateComponentLocation(this, x, y);
          }
        }
      } else {
        // Positive modes follow the pointer in parent coordinates. The new size is pointer minus
        // left edge plus GROSOR, so left 40 and pointer 139 give width 104.
        oMousePoint = e.getPoint();
        SwingUtilities.convertPointToScreen(oMousePoint, this);
        SwingUtilities.convertPointFromScreen(oMousePoint, this.getParent());
        iWidth = this.getWidth();
        iHeight = this.getHeight();
        boolean bNotResize = false;

        // The far edge must stay more than GROSOR inside the parent.
        if ((oMousePoint.x - p.x + GROSOR > 0) && (oMousePoint.x + GROSOR < this.getParent().getWidth())) {
          iWidth = oMousePoint.x - p.x + GROSOR;
        } else {
          bNotResize = true;
        }
        if ((oMousePoint.y - p.y + GROSOR > 0) && (oMousePoint.y + GROSOR < this.getParent().getHeight())) {
          iHeight = oMousePoint.y - p.y + GROSOR;
        } else {
          bNotResize = true;
        }

        // On a limit, the pointer is put back into the bottom-right band. East mode keeps the
        // pointer's row and south mode keeps its column, so only the resized axis snaps.
        if (bNotResize) {
          int iPointX = p.x + this.getWidth() - GROSOR;
          int iPointY = p.y + this.getHeight() - GROSOR;

          if (iSizeType == 1) {
            iPointY = e.getY() + p.y;
          } else if (iSizeType == 2) {
            iPointX = e.getX() + p.x;
          }
          Point oPoint = new Point(iPointX, iPointY);
          SwingUtilities.convertPointToScreen(oPoint, this.getParent());
          try {
            new Robot().mouseMove(oPoint.x, oPoint.y);
          } catch (Exception oE) {

          }
        }

        // The computed size is applied only on the axes of the mode; the other dimension keeps its
        // current value.
        if (iSizeType == 3) {
          MainFrame.oMainFrame.updateComponentDimension(this, iWidth, iHeight);
        } else if (iSizeType == 1) {
          MainFrame.oMainFrame.updateComponentDimension(this, iWidth, this.getHeight());
        } else if (iSizeType == 2) {
          MainFrame.oMainFrame.updateComponentDimension(this, this.getWidth(), iHeight);
        }

      }

      // Every accepted drag marks the editor panel as moving; mouseReleased clears that flag.
      MainFrame.oMainFrame.activateDimensionPanel(SIZEMOVE);
      MainFrame.oMainFrame.oGetPanel().setMoving(true);
      MainFrame.oMainFrame.oGetPanel().repaint();
    }
  }

  /**
   * Chooses iSizeType and the cursor from where the pointer sits relative to the GROSOR band. For
   * example, on a 100x50 wrapper the point (97,48) lies past both 95 and 45, giving south-east
   * mode 3.
   */
  @Override
  public void mouseMoved(MouseEvent e) {
    if (this.bActivo && (this.iSizeMove == SIZEMOVE)) {
      if (e.getX() < GROSOR) {
        if (e.getY() < GROSOR) {
          iSizeType = -3;
          this.setCursor(Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR));
        } else if (e.getY() > (this.getHeight() - GROSOR)) {
          this.setCursor(Cursor.getPredefinedCursor(Cursor.SW_RESIZE_CURSOR));
        } else {
          iSizeType = -1;
          this.setCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));
        }
      } else if (e.getX() > (this.getWidth() - GROSOR)) {
        if (e.getY() > (this.getHeight() - GROSOR)) {
          iSizeType = 3;
          this.setCursor(Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR));
        } else if (e.getY() < GROSOR) {
          this.setCursor(Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR));
        } else {
          iSizeType = 1;
          this.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
        }
      } else if (e.getY() < GROSOR) {
        iSizeType = -2;
        this.setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
      } else if (e.getY() > (this.getHeight() - GROSOR)) {
        iSizeType = 2;
        this.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
      } else {
        iSizeType = 0;
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }
    } else if (iSizeType != 0) {
      iSizeType = 0;
      this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

  }

  /**
   * Deshace la estructura de wrappers de componentes para recuperar la
   * plantilla original construida.
   * 
   * @return Retorna la plantilla recuperada.
   */

  public java.awt.Component oRecuperarEstructuraPlantilla() {
    // After this call the wrapper is detached, and the bean sits in the wrapper's former parent.
    vEliminaCapsula(this);

    return this.oBean;
  }

  /**
   * Indexed by option; after removeOption, which clears all tables, any index throws.
   */
  public TableModel oGetTabla(int iOpcion) {
    return this.oTablas.get(iOpcion);
  }

  public void addTable(TableModel oTabla) {
    this.oTablas.add(oTabla);
  }

  public int sizeTables() {
    return this.oTablas.size();
  }

  public ArrayList oGetPropiedades() {
    return this.oPropiedades;
  }

  /**
   * Linear search returning the first property with an equal name, or null when none matches.
   */
  public Propiedad getProperty(String sName) {
    for (Propiedad oProperty : this.oPropiedades) {
      if (oProperty.oGetName().equals(sName)) {
        return oProperty;
      }
    }

    return null;
  }

  /**
   * Applies option iOpcion to the live components: z order, then bounds and visibility, then every
   * property value, then each child in turn.
   */
  public void updateBean(int iOpcion) {
    if (!(this.oBean instanceof Page)) {

      // A Page bean keeps its bounds and z order, and only its properties and children are
      // updated. Z order is touched only when the bean has a parent or stands behind a label.
      if ((oBean.getParent() != null) || (this.oLabel != null)) {
        this.getParent().setComponentZOrder(this, this.oZs.get(iOpcion));
        if (this.oLabel != null) {
          this.oLabel.getParent().setComponentZOrder(this.oLabel, this.oZs.get(iOpcion));
          // Z 0 inside an HMultiPanel also makes the CardLayout show its first card.
          if ((this.oZs.get(iOpcion) == 0) && (this.oLabel.getParent() instanceof HMultiPanel)) {
            ((CardLayout) this.oLabel.getParent().getLayout()).first(this.oLabel.getParent());
          }
        } else {
          oBean.getParent().setComponentZOrder(oBean, this.oZs.get(iOpcion));
          if ((this.oZs.get(iOpcion) == 0) && (oBean.getParent() instanceof HMultiPanel)) {
            ((CardLayout) oBean.getParent().getLayout()).first(oBean.getParent());
          }
        }
      }
      // The wrapper and its bean or label receive the same bounds, so the editing overlay stays
      // aligned with what it covers.
      this.setLocation(oXs.get(iOpcion), oYs.get(iOpcion));
      this.setSize(oWidths.get(iOpcion), oHeights.get(iOpcion));
      this.setVisible(oVisible.get(iOpcion));
      if (this.oLabel != null) {
        this.oLabel.setVisible(oVisible.get(iOpcion));
        this.oLabel.setSize(oWidths.get(iOpcion), oHeights.get(iOpcion));
        this.oLabel.setLocation(oXs.get(iOpcion), oYs.get(iOpcion));
      } else {
        oBean.setVisible(oVisible.get(iOpcion));
        oBean.setSize(oWidths.get(iOpcion), oHeights.get(iOpcion));
        oBean.setLocation(oXs.get(iOpcion), oYs.get(iOpcion));
      }

    }

    for (Propiedad oProperty : this.oPropiedades) {
      oProperty.vWriteValue(iOpcion);
    }

    if (this.oCapsulasHijas == null) {
      return;
    }

    for (Capsula oWrapper : this.oCapsulasHijas) {
      oWrapper.updateBean(iOpcion);
    }

  }

  /**
   * Stores a record for this wrapper and every descendant in the map, keyed by component name. An
   * equal name later in the walk overwrites the earlier entry.
   */
  public void copyOptions(HashMap<String, Component> oHashMap) {
    Component oComponent = new Component(new HashMap<>(), this.oXs, this.oYs, this.oZs, this.oWidths,
        this.oHeights, this.oVisible);

    // Only writable properties whose current value is Serializable are kept, each as [per-option
    // values, per-option files], the layout vIntrospection reads back.
    for (Propiedad oProperty : this.oPropiedades) {
      if (!oProperty.isRedOnly()) {
        if (oProperty.oGetValue() instanceof Serializable) {

          ArrayList oProp = new ArrayList();
          oProp.add(oProperty.getPropertyOptions());
          oProp.add(oProperty.getPropertyFiles());
          oComponent.oPropertyParameters.put(oProperty.oGetName(), oProp);
        }
      }
    }

    oHashMap.put(sComponentName, oComponent);

    if (this.oCapsulasHijas == null) {
      return;
    }

    for (Capsula oWrapper : this.oCapsulasHijas) {
      oWrapper.copyOptions(oHashMap);
    }
  }

  /**
   * Appends one option at the end: the original values when bCurrent is false, or a copy of
   * MainFrame's current option when true. Properties and children follow the same choice, so all
   * lists keep equal length.
   */
  public void addOption(boolean bCurrent) {
    if (!bCurrent) {
      this.oXs.add(this.iX);
      this.oYs.add(this.iY);
      this.oZs.add(this.iZ);
      this.oWidths.add(this.iWidth);
      this.oHeights.add(this.iHeight);
      this.oVisible.add(this.bVisible);
    } else {
      int iOpcion = MainFrame.oMainFrame.iGetOpcion();
      this.oXs.add(this.oXs.get(iOpcion));
      this.oYs.add(this.oYs.get(iOpcion));
      this.oZs.add(this.oZs.get(iOpcion));
      this.oWidths.add(this.oWidths.get(iOpcion));
      this.oHeights.add(this.oHeights.get(iOpcion));
      this.oVisible.add(this.oVisible.get(iOpcion));
    }

    for (Propiedad oProperty : this.oPropiedades) {
      oProperty.addOption(bCurrent);
    }

    if (this.oCapsulasHijas == null) {
      return;
    }

    for (Capsula oWrapper : this.oCapsulasHijas) {
      oWrapper.addOption(bCurrent);
    }
  }

  /**
   * Removes the option at iIndex from every list, property and descendant, which shifts later
   * options down by one.
   */
  public void removeOption(int iIndex) {
    this.oXs.remove(iIndex);
    this.oYs.remove(iIndex);
    this.oZs.remove(iIndex);
    this.oWidths.remove(iIndex);
    this.oHeights.remove(iIndex);
    this.oVisible.remove(iIndex);
    // All tables are dropped, not only the one for iIndex.
    this.oTablas.clear();

    for (Propiedad oProperty : this.oPropiedades) {
      oProperty.removeOption(iIndex);
    }

    if (this.oCapsulasHijas == null) {
      return;
    }

    for (Capsula oWrapper : this.oCapsulasHijas) {
      oWrapper.removeOption(iIndex);
    }
  }

  /**
   * Text such as "panel1  [HPanel]", showing the bean name and its class.
   */
  @Override
  public String toString() {
    return (this.oBean.getName() + "  [" + this.oBean.getClass().getSimpleName() + "]");
  }

  /**
   * Returns zero when the child list was never created.
   */
  public int iGetNumHijos() {
    if (this.oCapsulasHijas == null) {
      return 0;
    }

    return this.oCapsulasHijas.size();
  }

  public Capsula oGetHijo(int iIndex) throws IndexOutOfBoundsException {
    return this.oCapsulasHijas.get(iIndex);
  }

  /**
   * Per-option values. The inherited getX() without arguments still returns the wrapper's current
   * on-screen position.
   */
  public int getX(int iOpcion) {
    return this.oXs.get(iOpcion);
  }

  public int getY(int iOpcion) {
    return this.oYs.get(iOpcion);
  }

  public int getZ(int iOpcion) {
    return this.oZs.get(iOpcion);
  }

  public int getWidth(int iOpcion) {
    return this.oWidths.get(iOpcion);
  }

  public int getHeight(int iOpcion) {
    return this.oHeights.get(iOpcion);
  }

  public boolean isVisible(int iOpcion) {
    return this.oVisible.get(iOpcion);
  }

  /**
   * Values captured from the bean when it was wrapped; addOption(false) starts from them.
   */
  public int getOriginalX() {
    return this.iX;
  }

  public int getOriginalY() {
    return this.iY;
  }

  public int getOriginalZ() {
    return this.iZ;
  }

  public int getOriginalWidth() {
    return this.iWidth;
  }

  public int getOriginalHeight() {
    return this.iHeight;
  }

  public boolean isOriginalVisible() {
    return this.bVisible;
  }

  /**
   * The setters only store values; nothing moves on screen until updateBean is called for that
   * option.
   */
  public void setX(int iOpcion, int iX) {
    this.oXs.set(iOpcion, iX);
  }

  public void setY(int iOpcion, int iY) {
    this.oYs.set(iOpcion, iY);
  }

  public void setZ(int iOpcion, int iZ) {
    this.oZs.set(iOpcion, iZ);
  }

  public void setWidth(int iOpcion, int iWidth) {
    this.oWidths.set(iOpcion, iWidth);
  }

  public void setHeight(int iOpcion, int iHeight) {
    this.oHeights.set(iOpcion, iHeight);
  }

  /**
   * Unlike the inherited setVisible(boolean), this stores the flag for one option and changes
   * nothing on screen.
   */
  public void setVisible(int iOpcion, boolean bVisible) {
    this.oVisible.set(iOpcion, bVisible);
  }

  public int getSizeMove() {
    return iSizeMove;
  }

  /**
   * Help is first looked up by bean name under templates/, then by class name under
   * tool/contextHelp/. With no file, or when disabled, the tooltip is cleared, and the same
   * setting is applied to every descendant.
   */
  public void setCapsulaHelp(boolean bEnable) {

    if (bEnable) {
      String sRoute = "templates/";
      String sFile = MainFrame.oMainFrame.getTemplateContextHelp(oBean.getName(), "contextFile");
      if (sFile == null) {
        sRoute = "tool/contextHelp/";
        sFile = MainFrame.oMainFrame.getContextHelp(oBean.getClass().getName(), "contextFile");
      }

      if (sFile != null) {
        this.loadToolTip(sRoute + sFile);
      } else {
        this.setToolTipText(null);
      }

    } else {
      this.setToolTipText(null);
    }

    if (this.oCapsulasHijas == null) {
      return;
    }

    for (Capsula oCapsula : this.oCapsulasHijas) {
      oCapsula.setCapsulaHelp(bEnable);
    }

  }

  /**
   * Appends every descendant depth first, parent before its children, but not oCapsula itself. A
   * root with A (holding A1) and B yields A, A1, B.
   */
  public static void getCapsulas(ArrayList<Capsula> oCapsulas, Capsula oCapsula) {
    for (int i = 0; i < oCapsula.iGetNumHijos(); i++) {
      oCapsulas.add(oCapsula.oGetHijo(i));
      if (oCapsula.oGetHijo(i).iGetNumHijos() != 0) {
        getCapsulas(oCapsulas, oCapsula.oGetHijo(i));
      }
    }
  }

  public Capsula getCapsulaParent() {
    return this.oCapsulaPadre;
  }

  /**
   * Changes only the child list, not the Swing hierarchy, and needs a wrapper that already has
   * children.
   */
  public void addCapsula(int iIndex, Capsula oCapsula) {
    this.oCapsulasHijas.add(iIndex, oCapsula);
  }

  public void removeCapsula(Capsula oCapsula) {
    this.oCapsulasHijas.remove(oCapsula);
  }

  public JLabel getLabel() {
    return this.oLabel;
  }

  /**
   * Returns -1 when oCapsula is not a direct child.
   */
  public int getIndexCapsula(Capsula oCapsula) {
    return this.oCapsulasHijas.indexOf(oCapsula);
  }
}
