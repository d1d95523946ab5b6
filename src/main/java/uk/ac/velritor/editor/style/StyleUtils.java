package uk.ac.velritor.editor.style;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.jdom.Element;

import uk.ac.velritor.diva.util.FileUtils;

public final class StyleUtils { // clase con métodos estáticos
    
    private StyleUtils() { // para evitar que puedan crearse instancias de la clase
    }

    /**
     * Copies DefaultStyleResources from the working directory into fcp. An IOException is printed
     * and otherwise ignored, which may leave fcp incomplete.
     */
    public static void copyDefaultStyleResourcesTo(File fcp) {
        try {
            // The source folder depends on the JVM working directory, not on where the classes are
            // loaded from.
            String sDir = System.getProperties().getProperty("user.dir"); // directorio actual de trabajo
            File fDefaultStyleResources = new File(sDir,"DefaultStyleResources");

            FileUtils.copyFolder(fDefaultStyleResources, fcp); // copiamos los recursos (imágenes/sonido) por defecto
        } catch (IOException ex) {
            System.out.println(ex);
        } 
        
    }
    
    /**
     * Builds the eleven default values in the fixed order the editor dialog relies on by index.
     * The File values only point into fcp; nothing here checks that the files exist.
     */
    public static ArrayList<Value> setDefaultStyleValues(File fcp) { 

        ArrayList<Value> stylevalues = new ArrayList<Value>(); // lista de valores de estilo
        
        File fBackgroundImage = new File(fcp,"background_image.JPG");
        stylevalues.add(new Value(" Background image",fBackgroundImage,"backgroundimage"));
        
        File fBackgroundMusic = new File(fcp,"background_music.mp3");
        stylevalues.add(new Value(" Background music",fBackgroundMusic,"backgroundmusic"));
        
        File fExitIcon = new File(fcp,"exit_icon.JPG");
        stylevalues.add(new Value(" Exit icon",fExitIcon,"exiticon"));
        
        File fGoBackIcon = new File(fcp,"goback_icon.GIF");
        stylevalues.add(new Value(" Go-back icon",fGoBackIcon,"gobackicon"));

        File fBulletPoints = new File(fcp,"bullet_points.gif");
        stylevalues.add(new Value(" Bullet points",fBulletPoints,"bulletpoints"));
        
        // Fonts and colors take indices 5-8, the range the dialog skips when looking for replaced
        // files.
        stylevalues.add(new Value(" Font (normal)", new Font("Tahoma", Font.PLAIN, 24),"normalfont"));
        stylevalues.add(new Value(" Font color (normal)", new Color(255,255,255),"normalcolor"));
        stylevalues.add(new Value(" Font (focused)", new Font("Tahoma", Font.BOLD, 32),"focusedfont"));
        stylevalues.add(new Value(" Font color (focused)", new Color(255,255,0),"focusedcolor"));
        
        File fScrollUpArrow = new File(fcp,"scrollup_arrow.GIF");
        stylevalues.add(new Value(" Scroll-up arrow",fScrollUpArrow,"scrolluparrow"));
        
        File fScrollDownArrow = new File(fcp,"scrolldown_arrow.GIF");
        stylevalues.add(new Value(" Scroll-down arrow",fScrollDownArrow,"scrolldownarrow"));
        
        return stylevalues; // retornamos la lista de valores
    }
    
  /**
   * Appends one child per value in list order, so child i matches value i. Existing children are
   * not removed. A value of any other class is skipped with a message, which shifts that index
   * alignment.
   */
  public static void setDefaultStyleXMLElement(Element styleelement,ArrayList<Value> stylevalues) { // Actualizamos el elemento style partiendo de la lista de valores
  
        for (int i =0;i<stylevalues.size();i++) { // iteramos sobre todos los valores del estilo
            Value value = stylevalues.get(i); // obtenemos un valor dado
            if (value.getValueClass().equals(File.class)) { // si se trata de un valor cuya clase es fichero, añadimos como hijo del elemento un nuevo elemento proveniente de un valor de recurso
                styleelement.addContent(StyleXMLUtils.getFileElement(value,styleelement)); // tratamos un valor de fichero
            }
            else if (value.getValueClass().equals(Font.class)){
                styleelement.addContent(StyleXMLUtils.getFontElement(value,styleelement)); // tratamos un valor de fuente
            }
            else if (value.getValueClass().equals(Color.class)){
                styleelement.addContent(StyleXMLUtils.getColorElement(value,styleelement)); // tratamos un valor de color
             }
             else {
                System.err.println("stylexmlelement: clase no compatible");
            }
        }
    }
}
