package com.pelvefen.mhp.ui;

import com.pelvefen.mhp.xml.animation.Animation;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.havi.ui.HState;
import org.havi.ui.HStaticAnimation;

/**
 * Animation bean whose frames come from an XML list of image locators under MainFrame's directory.
 * It also carries the delayed-time settings.
 */
public class HAnimated extends HStaticAnimation implements Serializable {
	// modos de muestras
    public static final int TIME_ALWAYS=0;
    public static final int TIME_OK=1;
    public static final int TIME_WRONG=2;
    public static final int TIME_DELAYED=4;
    public static final int TIME_LIMITED=6;
    
    private String contentFile;
    private JAXBContext jc;
    private MediaTracker trk = new MediaTracker(this);
    private int delayedTimeMode = TIME_ALWAYS;
    private int delayedTime = 0;

	public HAnimated(){
		setDefaultSize(new Dimension(20,20));
		// If the context cannot be built, jc stays null. setContentFile then fails inside its try,
		// and the error is only printed.
		try {
	        // get a JAXBContext capable of handling classes generated into
	        // the com.pelvefen.mhp.xml.animation package
	        jc = JAXBContext.newInstance( "com.pelvefen.mhp.xml.animation" );
	     } catch( Exception ex ) {
	        ex.printStackTrace();
	     }
	}
	
	public int getDelayedTimeMode(){
        return( delayedTimeMode );
    }

    public void setDelayedTimeMode( int value ){
        int old = delayedTimeMode;
        // An unchanged value fires no event and causes no repaint.
        if( value != old ) {
            delayedTimeMode = value;
            // who is listening
            repaint();
            firePropertyChange( "delayedTimeMode",
                                new Integer(old),
                                new Integer(value));
        }
    }

    public int getDelayedTime(){
        return( delayedTime );
    }

    public void setDelayedTime( int value ){
        int old = delayedTime;
        if( value != old ) {
            delayedTime = value;
            // who is listening
            firePropertyChange( "delayedTime",
                                new Integer(old),
                                new Integer(value));
        }
    }
    
    public String getContentFile() {
		return contentFile;
	}

	public void setContentFile(String s) {
		// hay q leer los ficheros para llenar las imagenes
		String old = contentFile;
		
		try{
			// A null or empty name shows one placeholder image in all states, sets contentFile and
			// fires the event.
			if (s==null || s.equals("")){
				Image[] emptyImage = new Image[1];
				emptyImage[0]=Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/com/pelvefen/mhp/ui/empty.jpg"));		         
				setAnimateContent(emptyImage,HState.ALL_STATES);
				contentFile = s;
				firePropertyChange("contentFile", old, s);
			} else {
				// guardo el directorio local y lo añado a la ruta abosluta de los xml
				String sBase = new String (MainFrame.oMainFrame.sDir + "/");
				URL url = new URL ("file:"+sBase+s);
				// fragmento la ruta para encontrar el directorio
				String[] split= s.split("/");
				String sRuta = new String();
				int z = 0;
				// concateno el directorio sin el ultimo fichero que es realmente el fichero buscado
				for( z = 0; z < split.length - 1; z++ )
					sRuta = sRuta.concat(split[z]+ "/");
				URLConnection con = url.openConnection();

				// leo el xml
				Unmarshaller u = jc.createUnmarshaller();
		        u.setValidating( true );
		 		java.io.InputStream in = con.getInputStream();
		 		Animation animation;
		 		try {
		 			animation = (Animation)u.unmarshal(in);
		 		} finally {
		 			in.close();
		 		}
		 		// extraigo las imagenes (solo los nombres, ahora estarán en sRuta)
		 		List locators = animation.getImageLocator();
		 		Image[] itemp = new Image[locators.size()];  
		 		// cargo las imagenes
		 		trk = new MediaTracker(this);
		 		for (int i=0;i<(locators.size());i++){
		 			String locator=(String)locators.get(i);
		 			// Loading stops at the first null or empty locator; the slots after it stay
		 			// null.
		 			if (!(locator==null || locator.equals(""))){
			 			URL temp = new URL ("file:"+sBase+sRuta+locator);
				 		itemp[i]=Toolkit.getDefaultToolkit().getImage(temp);
				 		// The tracker ID is the frame index. trk is new for each load, so waitForAll
				 		// covers only this file's images.
				 		trk.addImage(itemp[i],i);
		 			}else
		 				break;
		 		}
		 		// esperamos que se cargen todas las imágenes antes de definirlas
		 		trk.waitForAll();
				setAnimateContent(itemp,HState.ALL_STATES);
				// contentFile changes only after every image has loaded. Any exception keeps the
				// old value and fires nothing.
				contentFile = s;
				
				firePropertyChange("contentFile", old, s);
				// se arranca desde el principio
				this.start();
				// se repinta el cuadro
				repaint();
			}
		} catch(Exception ex) {
	        ex.printStackTrace();
	     }
	}
}
