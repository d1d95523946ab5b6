package com.pelvefen.mhp.ui;

import com.pelvefen.mhp.looks.HGraphicLook1;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;

import org.havi.ui.HIcon;
import org.havi.ui.HState;

/**
* Clase imagen (similar al HIcon), admite imagenes estaticas, no 
* hay posibilidad de animacion
*/
public class HImage extends HIcon{
  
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
  * URL imagen
  */
  private String imageURL;
  
  /**
  * Ancho, alto imagen
  */
  private int imgWidth;
  /**
   * Both sizes start at 20, with the width set in the constructor. This is the size reported until
   * an image is loaded.
   */
  private int imgHeight=20;
  
  /**
  * MediaTracker para la imagen
  */
  private MediaTracker trk;
  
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
  public HImage() {
    super();
    imgWidth=20;
    // The tracker is bound to this component, and every image is registered under id 0.
    trk = new MediaTracker(this);
    
    delayedTimeMode = TIME_ALWAYS;
    delayedTime = 0;
    
    setDefaultSize(new Dimension(imgWidth,imgHeight));
    try {
      // If the look cannot be set, the trace is printed and the inherited look stays.
      setLook(new HGraphicLook1());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
  * Obtiene modo tiempo imagen
  *
  * @return int modo tiempo imagen
  */
  public int getDelayedTimeMode() {
    return this.delayedTimeMode;
  }
  
  /**
  * Establece modo tiempo imagen
  *
  * @param mode Modo tiempo imagen
  */
  public void setDelayedTimeMode(int mode) {
    if (mode!=this.delayedTimeMode) {
      int old = this.delayedTimeMode;
      this.delayedTimeMode = mode;
      // Changing the mode repaints, but setDelayedTime does not.
      repaint();
      
      this.firePropertyChange("delayedTimeMode",new Integer(old),
        new Integer(mode));
    }                         
  }
  
  /**
  * Obtiene tiempo para mostrar imagen
  *
  * @return int tiempo mostrar imagen
  */
  public int getDelayedTime() {
    return this.delayedTime;
  }
  
  /**
  * Establece tiempo para mostrar imagen
  *
  * @param time Tiempo para mostrar imagen
  */
  public void setDelayedTime(int time) {
    if (time!=this.delayedTime) {
      int old = this.delayedTime;
      this.delayedTime = time;
      
      this.firePropertyChange("delayedTime",new Integer(old),
        new Integer(time));
    }
  }
  
  /**
  * Devuelve la URL de la imagen (puede no ser accesible)
  *
  * @return String URL de la imagen
  */
  public String getImageURL() {
    return this.imageURL;
  }
  
  /**
  * Establece la URL de la imagen, la carga en memoria
  *
  * @param url URL de imagen
  */
  public void setImageURL(String url) {
    String oldurl = this.imageURL;
    
    // A null current URL always passes this check, so setting null again still clears the content
    // and fires an event.
    if ((oldurl==null)||(!oldurl.equals(url))) {
      // Null or empty clears the picture in all states but keeps the last width and height, so the
      // reported size does not shrink.
      if ((url==null)||(url.equals(""))) {
        this.imageURL = url;
        Image temp = null;
        
        setGraphicContent(temp,HState.ALL_STATES);
        repaint();
        
        this.firePropertyChange("imageURL",oldurl,url);
        
      } else {
        try {
          // El directorio de trabajo se busca en tiempo de ejecucion por si
          // se abre otro proyecto
          String oBase = new String(MainFrame.oMainFrame.sDir+"/");
          
          // Montamos la URL
          URL file_url = new URL("file:"+oBase+url);
          
          // La imagen se carga y se espera a que este disponible
          Image temp = Toolkit.getDefaultToolkit().getImage(file_url);
          // The path is relative to the project directory. With sDir "/p" and url "img/a.png", the
          // URL is file:/p/img/a.png.
          trk.addImage(temp,0);	
          // Blocks the calling thread until every image held by the tracker has finished or
          // failed. A missing file does not throw here.
          trk.waitForAll();
          trk.removeImage(temp,0);
          
          // If loading failed, the sizes are -1 and the image is not installed.
          if ((temp.getWidth(null)<0)||(temp.getHeight(null)<0)) {
            throw new java.io.IOException("Image not loaded: "+file_url);
          }
          
          // Las dimensiones se almacenan por si hay que pintar
          this.imgWidth = temp.getWidth(null);
          this.imgHeight = temp.getHeight(null);
          
          // Actualizo la propiedad
          this.imageURL = url;
          
          // Se actualiza el icono
          setGraphicContent(temp,HState.ALL_STATES);                        
          repaint();
          
          // Establezco ahora la informacion del bean todo bien
          this.firePropertyChange("imageURL",oldurl,url);
          
        } catch (Exception e) {
          // On any exception, the URL, picture and size keep their old values and no event is
          // fired.
          e.printStackTrace();
        }
      }
            
    }
  }        
  
  /**
  * Establece una imagen directamente
  *
  * @param img Imagen
  */
  public void setImage(Image img) {
    // Las dimensiones se almacenan por si hay que pintar
    this.imgWidth = img.getWidth(null);
    // img must be non-null. There is no wait, so an image still loading gives -1 sizes. imageURL
    // is not changed and no event fires.
    this.imgHeight = img.getHeight(null);
    
    // Se actualiza el icono
    setGraphicContent(img,HState.ALL_STATES);                        
    repaint();
  }   
  
  /**
  * Devuelve la minima dimension del componente
  *
  * @return Dimension dimension minima componente
  */
  public Dimension getMinimumSize() {
    // Minimum, maximum and preferred sizes all equal the image size, so layouts are asked neither
    // to stretch nor to shrink it.
    return new Dimension(this.imgWidth,this.imgHeight);
  }
  
  /**
  * Devuelve la maxima dimension del componente
  *
  * @return Dimension dimension maxima componente
  */
  public Dimension getMaximumSize() {
    return new Dimension(this.imgWidth,this.imgHeight);
  }
  
  /**
  * Devuelve la dimension preferido del componente
  *
  * @return Dimension dimension preferida componente
  */
  public Dimension getPreferredSize() {
    return new Dimension(this.imgWidth,this.imgHeight);
  }        
}
