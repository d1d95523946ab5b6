package com.pelvefen.mhp.ui;

import com.pelvefen.mhp.looks.HTextLook1;

import org.havi.ui.HState;
import org.havi.ui.HStaticText;

/**
* Redefinición HStaticText del estandar, la diferencia es que su aspecto es
* modificado para que se ajuste siempre al rectangulo que ocupa
*/
public class HLabel extends HStaticText {
  
  /**
  * Modos de aparición o desapariación
  *
  * Siempre visible
  */
  public static final int TIME_ALWAYS = 0;
  
  /**
  * Siempre y cuando se cumple el tiempo, sino es translúcido
  */
  public static final int TIME_OK = 1;
  
  /**
  * No se pinta o translúcido si el tiempo se cumple
  */
  public static final int TIME_WRONG = 2;
  
  /**
  * Aparece o desaparece según si el tiempo se cumple o no con retraso de minuto
  */
  public static final int TIME_DELAYED = 4;
  
  /**
  * Aparece o desaparece según si el tiempo se cumple o no limitado a 
  * unos determinados minutos
  */
  public static final int TIME_LIMITED = 6;
  
  /**
  * Label del componente
  */
  private String label="HLabel";
  
  /**
  * Modo tiempo
  */
  private int delayedTimeMode;
  
  /**
  * Tiempo para aparición o desaparición
  */
  private int delayedTime;
  
  /**
  * Constructor
  */
  public HLabel() {
    super();
    
    delayedTimeMode = TIME_ALWAYS;
    delayedTime = 0;
    
    this.setTextContent(label,HState.ALL_STATES);
    try {
      this.setLook(new HTextLook1());
    } catch (Exception e){
    }
  }
  
  public int getDelayedTimeMode() {
    return this.delayedTimeMode;
  }
  
  public void setDelayedTimeMode(int mode) {
    if (mode!=this.delayedTimeMode) {
      int old = this.delayedTimeMode;
      this.delayedTimeMode = mode;
      // Only the mode change repaints; setDelayedTime does not.
      this.repaint();
      
      this.firePropertyChange("delayedTimeMode",new Integer(old),
        new Integer(mode));
    }
  }
  
  public int getDelayedTime() {
    return this.delayedTime;
  }
  
  public void setDelayedTime(int time) {
    if (time!=this.delayedTime) {
      int old = this.delayedTime;
      this.delayedTime = time;
      
      this.firePropertyChange("delayedTime",new Integer(old),
        new Integer(time));
    }
  }
  
  /**
  * Devuelve el label del componente
  *
  * @return String label componente
  */
  public String getLabel() {
    return this.label;
  }
  
  /**
  * Establece el label del componente
  *
  * @param text label componente
  */
  public void setLabel(String text) {
    // There is no equality check. Setting the same text still resets the content, and
    // PropertyChangeSupport drops the event only when old and new are equal and non-null.
    String old = this.label;
    this.label = text;
    
    this.setTextContent(this.label,HState.ALL_STATES);
    
    this.firePropertyChange("label",old,this.label);
  }               
}
