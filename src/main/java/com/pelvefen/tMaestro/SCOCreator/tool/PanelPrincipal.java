package com.pelvefen.tMaestro.SCOCreator.tool;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Class <code>PanelPrincipal</code>
 * <p>
 * Working principal panel
 * 
 */
public class PanelPrincipal
    extends JPanel
{

  /**
   * Both borders are static, so they are shared by every PanelPrincipal.
   */
  private static BordeElemento oActiveComponentBorder = new BordeElemento(Color.RED,4,BordeElemento.Tipo.LINEA);
  
  private static BordeElemento oMovingComponentBorder = new BordeElemento(Color.BLUE,4,BordeElemento.Tipo.LINEA);

  private boolean bIsMovig = false;

  /*
   * (non-Javadoc)
   * 
   * @see javax.swing.JComponent#paint(java.awt.Graphics)
   */
  @Override
  public void paint(Graphics oG)
  {
    // Children are painted first so the border is drawn over them.
    super.paint(oG);
    Capsula oActivo = MainFrame.oMainFrame.oGetCapsulaActiva();

    // Fill in the active's border
    if (oActivo != null)
    {
      int x = oActivo.getX();
      int y = oActivo.getY();
      Container oPadre = oActivo.getParent();
      // Adds each parent's offset to convert the capsule position into this panel's coordinates. A
      // capsule at (5,5) inside a container at (20,30) gives (25,35). The capsule must be inside
      // this panel, or the walk reaches a null parent and throws NullPointerException.
      while (!oPadre.equals(this))
      {
        x = x + oPadre.getX();
        y = y + oPadre.getY();
        oPadre = oPadre.getParent();
      }

      if (!bIsMovig)
        oActiveComponentBorder.paintBorder(oG, x, y, oActivo.getWidth(), oActivo.getHeight());
      else
        oMovingComponentBorder.paintBorder(oG, x, y, oActivo.getWidth(), oActivo.getHeight());
    }

    // The moving look lasts for one paint only, so setMoving(true) must come before each repaint
    // that should show it.
    if (bIsMovig)
      bIsMovig = false;

  }

  /**
   * Returns the border for active components
   * 
   * @return a <code>Border</code>
   */
  public BordeElemento oGetBordeActivo()
  {
    return oActiveComponentBorder;
  }

  /**
   * Returns the border for moving components
   * 
   * @return a <code>Border</code>
   */
  public BordeElemento oGetBordeMovimiento()
  {
    return oMovingComponentBorder;
  }

  /**
   * Fijas el borde que se pondrá a los componentes activos
   * 
   * @param oBorde
   *          el nuevo borde para los componentes activos
   */
  public void vSetBorder(BordeElemento oBorde)
  {
    // Assigns the static field, so the change applies to every panel.
    this.oActiveComponentBorder = oBorde;
  }

  public void setMoving(boolean bIsMovig)
  {
    this.bIsMovig = bIsMovig;
  }

}
