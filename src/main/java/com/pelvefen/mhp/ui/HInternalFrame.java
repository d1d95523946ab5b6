package com.pelvefen.mhp.ui;

import com.pelvefen.mhp.looks.HPanelLook;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;

/**
* Panel con capacidades adicionales frame, es movible y se puede 
* recuperar el foco
*/
public class HInternalFrame extends HPanel implements FocusListener{
  
  /**
  * Movable
  */
  private boolean movable;
  
  /**
  * Flag de si se esta arrastrando el InternalFrame
  */
  private boolean dragging;
  
  /**
  * Posicion, si se esta arrastrando el InternalFrame
  */
  private int lastX;
  private int lastY;
  
  /**
  * Constructor
  */
  public HInternalFrame() {
    super();
    requestFocus();
    // The frame listens to its own focus and, through addImpl, to that of its direct children.
    // Focusing any of them raises the frame.
    this.addFocusListener(this);
    
    dragging = false;
    lastX = lastY = 0;
    
    // Activo los eventos necesarios para poder realizar los
    // cambios de foco y mover el HInternalFrame
    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
  }
  
  /**
  * Obtiene si el InternalFrame es movible
  *
  * @return boolean Booleano si es movible
  */
  public boolean isMovable() {
    return this.movable;
  }
  
  /**
  * Establece si el InternalFrame es movible
  *
  * @param value Booleano si es movible
  */
  public void setMovable(boolean value) {
    boolean old = this.movable;
    if (old!=value) {
      this.movable = value;
      
      this.firePropertyChange("movable",new Boolean(old),new Boolean(value));    
    }
  }   
  
  /**
  * Procesamiento del evento raton
  *
  * @param e Evento raton
  */
  protected void processMouseEvent(MouseEvent e) {
    super.processMouseEvent(e);
    // The look must be an HPanelLook, or the cast below throws.
    if (this.getLook()==null) return;
    
    int width = (int)getSize().getWidth();
    int height = (int)getSize().getHeight();
    int x = e.getX();
    int y = e.getY();
    
    HPanelLook hpl = getLook();
    int zone = hpl.hitTest(this,new Point(x,y));        
    
    switch (e.getID()) {
      case MouseEvent.MOUSE_PRESSED:
        // The press is checked against the frame's own bounds. The grab point is stored even when
        // the frame is not movable.
        if ((x>=0) & (x<width) & (y>=0) & (y<height)) {
          requestFocus();
          // Si es el area de movimiento (zona 1)
          if (zone==1) {
            if (this.movable) dragging = true;
            lastX = x;
            lastY = y;
          }
        }            
        break;
      case MouseEvent.MOUSE_RELEASED:
        if (this.dragging) {
          this.dragging = false;
        }
        break;
    }       
  }
  
  /**
  * Procesamiento del evento movimiento raton
  *
  * @param e Evento movimiento raton
  */
  protected void processMouseMotionEvent(MouseEvent e) {
    super.processMouseMotionEvent(e);
    if (this.getLook()==null) return;
    if (!dragging) return;
    
    int width = (int)getSize().getWidth();
    int height = (int)getSize().getHeight();
    int x = e.getX();
    int y = e.getY();
    
    HPanelLook hpl = getLook();
    hpl.hitTest(this,new Point(x,y));   
    
    switch (e.getID()) {
      case MouseEvent.MOUSE_DRAGGED:
        // Mouse coordinates are relative to the frame, which moves. Example: frame at 100 grabbed
        // at x=10; a drag to x=15 moves it to 105, and lastX becomes 15+(100-105)=10, so the grab
        // point stays fixed.
        int tempX = getX() ;
        int tempY = getY() ;
        
        setLocation(getX()+x-lastX,
          getY()+y-lastY);
        lastX = x + (tempX - getX()) ;
        lastY = y + (tempY - getY()) ;
        break;
      default:
        // Any other motion event, such as a move with no button held, ends the drag.
        dragging = false;
        break;
    }       
  }
  
  /**
  * Establece un componente, se enmascara el metodo heredado para obtener
  * su pulsación lo que permite darle el foco
  *
  * @param comp Componente
  * @param constraints Contraints layout
  * @param index Indice componente añadido
  */
  protected void addImpl(Component comp, Object constraints, int index) {
    // Every Container.add overload goes through addImpl, so each child added gets this listener.
    comp.addFocusListener(this);
    super.addImpl(comp,constraints,index);
  }
  
  /**
  * Elimina un componente, se enmascara el metodo heredado pues se quita el
  * listener de foco del componente a eliminar
  *
  * @param index Indice componente eliminado
  */
  public void remove(int index) {
    // An invalid index makes getComponent throw before anything is removed.
    Component comp = this.getComponent(index);
    comp.removeFocusListener(this);
    super.remove(index);
  }
  
  /**
  * Elimina un componente, se enmascara el metodo heredado pues se quita el
  * listener de foco del componente a eliminar
  *
  * @param comp Componente a eliminar
  */
  public void remove(Component comp) {
    comp.removeFocusListener(this);
    super.remove(comp);
  }
  
  /**
  * Elimina todos componentes, se enmascara el metodo heredado pues se quita el
  * listener de foco de cada componente a eliminar
  */
  public void removeAll() {
    Component[] comps = this.getComponents();
    for (int i=0;i<comps.length;i++) {
      comps[i].removeFocusListener(this);
    }
    super.removeAll();
  }               
  
  /**
  * Trae al frente el InternalFrame
  */
  private synchronized void bringToFront() {
    // El InternalFrame aparecerá por encima del objeto que lo contenga
    // si no lo tienes es normal no tocar nada
    Container c = this.getParent();
    if (c==null) return;
    
    // Obtenemos los componentes contenidos por el padre y buscamos nuestro
    // indice
    Component[] comps = c.getComponents();
    int j = 0;
    for (int i=0;i<comps.length;i++) {
      if (comps[i]==this) {
        j = i;
        break;
      }
    }
    
    // Los componentes que nos preceden se recolocan en nuestro indice, de
    // modo que quedamos los primeros del contenedor y por encima del resto
    int i;
    // Each add of an existing child removes it and reinserts it at j. Example: [A,B,F] with j=2
    // becomes [B,F,A], then [F,A,B], so the frame ends at index 0, drawn above its siblings.
    for (i=0;i<comps.length;i++) {
      if (comps[i]!=this) {
        c.add(comps[i],j);
      } else break;
    }
    
    // Y repintamos
    this.repaint();
  }
  
  /**
  * Implementación eventos de foco
  *
  * Reimplementación del evento de foco para asi poder traer al frente el 
  * InternalFrame y que se vea por encima del frame que es su padre.
  *
  * Hemos de tener en cuanta que estrictamente el InternalFrame tiene sentido
  * en java dentro de contenedores sin layout que son donde luego se añaden
  * componentes con coordenadas absolutas, con layout no no tiene sentido,
  * aunque se puede utilizar. Por tanto no se puede tener varios InternalFrames
  * abiertos simultaneamente salvo que el layout sea nulo y no se superpongan.
  * 
  * Bueno pués aquí en este evento simulamos ese comportamiento cuando
  * el contenedor no tiene layout y busco que este comprobación no la realice 
  * para todo el contenedor pues se recalcula el indice constantemente lo que
  * significa que otros componentes podrian traerse al frente.
  *
  * @param e FocusEvent
  */
  public synchronized void focusGained(FocusEvent e) {
    Container c = this.getParent();
    if (c==null) return;
    
    // El InternalFrame aparecerá por encima del objeto que lo contenga
    // si no lo tienes es normal no tocar nada, también puede ser que el
    // contenedor no tenga layout asi con un unico contenedor con layout
    // se puede tener distintos InternalFrames
    if (c.getLayout()!=null) return;
    
    // Si esta delante no recuperamos otra vez el foco y tocar nada
    // tengo dudas ahora si es quitar esto si hay varios InternalFrame
    // que inicialmente estan al frente en el contenedor sin layout
    if (c.getComponents()[0]==this) return;
    
    // Finalmente traigo al frente el InternalFrame
    bringToFront();
    
  }
  
  /**
   * Required by FocusListener.
   */
  public void focusLost(FocusEvent e) {
    // Nada que hacer al perder el foco
  }
}
