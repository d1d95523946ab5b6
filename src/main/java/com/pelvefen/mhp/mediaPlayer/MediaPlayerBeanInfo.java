package com.pelvefen.mhp.mediaPlayer;

import com.pelvefen.mhp.ContextListener;
import com.pelvefen.mhp.ui.DelayedTimeModeEditor;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Clase con la informaci&oacute;n pertinente del componente
 * MediaPlayer para el dise&ntilde;ador de escenas.
 */
public class MediaPlayerBeanInfo extends SimpleBeanInfo{
    /**
     * M&eacute;todo que devuelve la descripci&oacute;n del componente.
     * 
     */
    public BeanDescriptor getBeanDescriptor(){
        BeanDescriptor bd = new BeanDescriptor(MediaPlayer.class);
		bd.setDisplayName("MediaPlayer");
        return bd;
    }
    
    /**
     * M&eacute;todo que devuelve las descripciones de las propiedades del componente.
     * 
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
        
			// "name" is inherited from Component. Each name needs a matching getter and setter on
			// MediaPlayer, or the constructor throws IntrospectionException, turned into an Error
			// below.
			PropertyDescriptor pd1 = new PropertyDescriptor("contextManager", MediaPlayer.class);
			
			PropertyDescriptor pd2 = new PropertyDescriptor("context", MediaPlayer.class);
			
			PropertyDescriptor pd3 = new PropertyDescriptor("fixedAspectRatio",MediaPlayer.class);
			PropertyDescriptor pd4 = new PropertyDescriptor("playbackLoop",MediaPlayer.class);
			PropertyDescriptor pd5 = new PropertyDescriptor("volume",MediaPlayer.class);
			PropertyDescriptor pd6 = new PropertyDescriptor("zoom",MediaPlayer.class);
			PropertyDescriptor pd7 = new PropertyDescriptor("configurationFile",MediaPlayer.class);
			PropertyDescriptor pd8 = new PropertyDescriptor("startOnContextChange",MediaPlayer.class);
			PropertyDescriptor pd9 = new PropertyDescriptor("name",MediaPlayer.class);
			PropertyDescriptor pd10 = new PropertyDescriptor("delayedTimeMode",MediaPlayer.class);
			PropertyDescriptor pd11 = new PropertyDescriptor("delayedTime",MediaPlayer.class);
			
			pd1.setBound(true);
            pd2.setBound(true);
            pd3.setBound(true);
            pd4.setBound(true);
            pd5.setBound(true);
            pd6.setBound(true);
            pd7.setBound(true);
            pd8.setBound(true);
            pd9.setBound(true);
            pd10.setBound(true);
            // delayedTimeMode is edited in the designer through DelayedTimeModeEditor rather than
            // as a plain int.
            pd10.setPropertyEditorClass(DelayedTimeModeEditor.class);
            pd11.setBound(true);
            
			PropertyDescriptor rv[] = {pd1,pd2,pd3,pd4,pd5,pd6,pd7,pd8,pd9,pd10,pd11};
			return rv;
		}catch(IntrospectionException e){
		    // Unlike the event sets, a failure here is fatal rather than printed.
		    throw new Error(e.toString());}
    }
    
    
    /**
     * Declara qu&eacute; eventos son capaces de generar las instancias de este componente y a 
     * trav&eacute;s de qu&eacute; m&eacute;todos el componente espera recibir notificaci&oacute;n de
     * los eventos.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
    	try{
    	    // One event set, "context", covering both ContextListener methods; the add and remove
    	    // names must match MediaPlayer's methods. On failure the trace is printed and null
    	    // returned.
    	    EventSetDescriptor ed1 = new EventSetDescriptor(MediaPlayer.class, "context", ContextListener.class, new String[] {"contextChanged","subcontextEntered"}, "addContextListener", "removeContextListener");
    	    
            return new EventSetDescriptor[] { ed1};
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return null;
    }
    
    /**
     * M&eacute;todo que retorna las im&aacute;genes que hacen referencia a dicho 
     * componente en el dise&ntilde;ador de escena.
     * 
     * @param ic Code of the icon to be returned.
     */
    public Image getIcon(int ic) {
		// Icons are loaded as resources next to this class; an unknown kind gives null.
		switch (ic) {
		case BeanInfo.ICON_COLOR_16x16:
			return loadImage("IconColor16.gif"); 
		case BeanInfo.ICON_COLOR_32x32:
			return loadImage("IconColor32.gif");
		case BeanInfo.ICON_MONO_16x16:
			return loadImage("IconMono16.gif");
		case BeanInfo.ICON_MONO_32x32:
			return loadImage("IconMono32.gif");
		}
		return null;
	}
}
