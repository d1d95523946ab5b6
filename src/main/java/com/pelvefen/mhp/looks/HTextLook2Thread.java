/*
 * Scrolls the text of an HVisible for an HTextLook2. Each pass sleeps look.delay ms, shifts the
 * offset kept as the visible's look data by look.displacement, wraps it by the width of the text
 * plus separator, stores it and repaints. The loop ends when the visible stops using this look,
 * when it or an ancestor is hidden, or on any exception. Each of these exits calls
 * removeManagedObject.
 */
package com.pelvefen.mhp.looks;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;

import org.havi.ui.HState;
import org.havi.ui.HVisible;

public class HTextLook2Thread extends Thread {
  private HTextLook2 look;
  private HVisible visible;
  private int c = 0;

  public HTextLook2Thread(HTextLook2 look, HVisible visible) {
    this.look=look;
    this.visible=visible;
  }

  public void run() {
      try{
    while (true) {
       try {
          sleep(look.delay);
          if (visible.getLook() != look) break;
          
          int hpos = 0;
          // On the first pass there is no look data, so the offset starts at 0 with no shift.
          if(visible.getLookData(look) != null){
          hpos = ((Integer)visible.getLookData(look)).intValue();
          hpos -= look.displacement;
          }
          Font f = visible.getFont();
          java.awt.Graphics g = visible.getGraphics();
          FontMetrics fm =  g.getFontMetrics(f);
          g.dispose();
          // 128 is the normal state of the visible
          int stringWidth = fm.stringWidth(visible.getTextContent(HState.NORMAL_STATE)+look.separator);
          // With displacement 3 and width 100, the offset runs 0, -3, … -102, which wraps to -2.
          // With displacement -3, it runs 0, 3, which wraps to -97.
          if(look.displacement>0){
              if(hpos <= -stringWidth){
                  hpos += stringWidth;
              }
          }else{
              if(hpos >0){
                  hpos -= stringWidth;
              }
          }
          visible.setLookData(look,new Integer(hpos));
          if(! isVisible()){
              look.removeManagedObject(visible);
              return;
          }
          visible.repaint();
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
      }
      
      
      look.removeManagedObject(visible);
      }catch(Exception ex){
          // Any other exception, such as one from a null Graphics, ends the thread.
          look.removeManagedObject(visible);
      }
  }
  
  // The visible is shown only if it and all its ancestors are visible
  private boolean isVisible(){
      Component c = visible;
      while( c != null ){
          if( ! c.isVisible() )
              return false;
          c = c.getParent();
      }
       return true;
  }
  
  
}
