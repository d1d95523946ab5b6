package uk.ac.velritor.editor.style;

import java.awt.Color;
import java.awt.Font;
import java.io.File;

import org.jdom.Element;

/**
 * Builds child elements of the style element from values. Every created element, including nested
 * ones, takes the style element's namespace.
 */
public final class StyleXMLUtils {
    private StyleXMLUtils() { // para evitar que puedan crearse instancias de la clase
    }
    
    /**
     * Stores only the file name, not its folder.
     */
    public static Element getFileElement(Value filevalue,Element styleelement) {
        Element e; // elemento que vamos a crear
        e = new Element(filevalue.getXMLTag()).setText(((File)filevalue.getValue()).getName()); // etiqueta, espacio de nombres y texto al xml final
        e.setNamespace(styleelement.getNamespace());
        return e;
    }
    
    /**
     * The dialog's OK handler reads the children back by position in the order name, fontstyle,
     * size. For example, Tahoma bold 32 gives fontstyle=1 and size=32.
     */
    public static Element getFontElement(Value fontvalue,Element styleelement) {
        Element e = new Element(fontvalue.getXMLTag());
        Font font = (Font)fontvalue.getValue();
        Element ename= new Element("name").setText(font.getFontName());
        ename.setNamespace(styleelement.getNamespace());
        Element efontstyle= new Element("fontstyle").setText(new Integer(font.getStyle()).toString());
        efontstyle.setNamespace(styleelement.getNamespace());
        Element esize= new Element("size").setText(new Integer(font.getSize()).toString());
        esize.setNamespace(styleelement.getNamespace());
        
        e.addContent(ename); // primero añadimos el nombre de la fuente
        e.addContent(efontstyle); // luego el tipo de fuente
        e.addContent(esize); // luego el tamaño
        e.setNamespace(styleelement.getNamespace());
        return e;
    }
    
    /**
     * Alpha is not stored. For example, Color(255,255,0) gives r=255, g=255, b=0, and the children
     * are read back in that order.
     */
    public static Element getColorElement(Value colorvalue,Element styleelement) {
        Element e = new Element(colorvalue.getXMLTag());
        Color color = (Color)colorvalue.getValue();
        Element er= new Element("r").setText(new Integer(color.getRed()).toString());
        er.setNamespace(styleelement.getNamespace());
        Element eg= new Element("g").setText(new Integer(color.getGreen()).toString());
        eg.setNamespace(styleelement.getNamespace());
        Element eb= new Element("b").setText(new Integer(color.getBlue()).toString());
        eb.setNamespace(styleelement.getNamespace());
        e.addContent(er); // primero añadimos el rojo
        e.addContent(eg); // luego el verde
        e.addContent(eb); // y luego el azul
        e.setNamespace(styleelement.getNamespace());
        return e;
    }
}
