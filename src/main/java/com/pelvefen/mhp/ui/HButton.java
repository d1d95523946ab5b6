/*
 * Graphic button whose state images come from two bundled icons or from an XML content list read
 * through JAXB. Its HAVi interaction state is driven by its own mouse and focus handling. A press,
 * a mouse entry while focused, or a focus gain either fires one action event or, with
 * fireEventsWhileActioned set, starts an HActionedThread that calls fireEvent every
 * millisBetweenEvents milliseconds. Release, exit and focus loss stop that thread. Every start
 * checks the shared thread field for null, so at most one repeater runs at a time.
 */
package com.pelvefen.mhp.ui;

import com.pelvefen.mhp.looks.HGraphicLook1;
import com.pelvefen.mhp.xml.ui.ContentList;
import com.pelvefen.mhp.xml.ui.ContentType;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.havi.ui.HGraphicButton;
import org.havi.ui.HState;
import org.havi.ui.event.HActionEvent;

/**
 * Implements FocusListener so the constructor can register the button on itself. focusGained and
 * focusLost then keep the focus and actioned bits of the interaction state in step.
 */
public class HButton extends HGraphicButton implements Serializable, FocusListener {
	// modos de muestras
    public static final int TIME_ALWAYS=0;
    public static final int TIME_OK=1;
    public static final int TIME_WRONG=2;
    public static final int TIME_DELAYED=4;
    public static final int TIME_LIMITED=6;
    // modos de colour
    public static final int COLOUR_NONE=0;
    public static final int COLOUR_RED=1;
    public static final int COLOUR_GREEN=2;
    public static final int COLOUR_YELLOW=4;
    public static final int COLOUR_BLUE=6;
	
    // el actionListener
    private ActionListener actionListener = null;

    /**
     * When true, an actioning gesture starts a repeating HActionedThread instead of sending a
     * single fireEvent.
     */
    private boolean fireEventsWhileActioned;

    /**
     * When true, gaining focus, or the mouse entering while focused, also sets the actioned bit
     * and fires, as a press would.
     */
    private boolean actionedWhenFocused;

    /**
     * Pause between repeated events in milliseconds, 100 by default. It is handed to each new
     * HActionedThread, so a change affects only threads started afterwards.
     */
    protected int millisBetweenEvents;

    protected int delayedTime;
    
    /**
     * Non-null only while a repeater runs. Every stop path calls off and then nulls the field, so
     * the next actioning gesture can start a fresh thread.
     */
    private HActionedThread thread;
    
    private String contentFile;
    
    private int delayedTimeMode;
    
    private int colour;
    
    private JAXBContext jc;
    
    /**
     * Replaced on each setContentFile call so that waitForAll waits only for that call's images.
     */
    private MediaTracker trk;
      
	public HButton(){
		
		// Enabling the mouse mask makes AWT deliver mouse events to processMouseEvent even when no
		// MouseListener is registered.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
        addFocusListener(this);
             
        actionedWhenFocused = false;
        fireEventsWhileActioned = false;
        
        millisBetweenEvents = 100;
        delayedTime = 0;
        thread = null;
        trk = new MediaTracker(this);
        delayedTimeMode = TIME_ALWAYS;
        colour = COLOUR_NONE;
        try {
	        // get a JAXBContext capable of handling classes generated into
	        // the com.pelvefen.mhp.xml.ui package
	        jc = JAXBContext.newInstance( "com.pelvefen.mhp.xml.ui" );
	     } catch( Exception ex ) {
	        ex.printStackTrace();
	     }
	    // poner un look por defecto y material por defecto(icono) cuando creo el elemento
	     // por ahora creo un look
	    // build icons and set them on this button
	Image img1;
	Image img2;
	try {
		// The icons are looked up relative to this class's package and registered with IDs 0 and
		// 1. waitForAll blocks until both have loaded, so the first paint has real images.
		img1 = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("na.gif"));
		img2 = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("ap.gif"));
		trk.addImage(img1,0);
		trk.addImage(img2,1);
		trk.waitForAll();
		// The first image also serves the focused state, and the second serves both actioned
		// states. Disabled states get no content here.
		setGraphicContent(img1,HState.NORMAL_STATE);
		setGraphicContent(img2,HState.ACTIONED_STATE);
		setGraphicContent(img2,HState.ACTIONED_FOCUSED_STATE);
		setGraphicContent(img1,HState.FOCUSED_STATE);  
		setLook(new HGraphicLook1());
	} catch(Exception e) {
		e.printStackTrace();
	}
	}    
	public int getDelayedTimeMode(){
        return( colour );
    }
    
    public void setDelayedTimeMode( int value ){
        int old = colour;
        if( value != old ) {
        	colour = value;
        	//hay q darle un formato
            repaint();
            firePropertyChange( "delayedTimeMode",
                                new Integer(old),
                                new Integer(value));
        }
    }

    public int getColour(){
        return( delayedTimeMode );
    }
    
    public void setColour( int value ){
        int old = delayedTimeMode;
        if( value != old ) {
            delayedTimeMode = value;
            //hay q darle un formato
            repaint();
            firePropertyChange( "colour",
                                new Integer(old),
                                new Integer(value));
        }
    }

    public String getContentFile() {
		return contentFile;
	}

	public void setContentFile(String s) {
		// hay q leer los ficheros para llenar los iconos del boton
		String old = contentFile;
		try{
		// A new tracker per call keeps images from earlier loads out of this call's waitForAll.
		trk = new MediaTracker(this);
		// An empty name restores the default icons, sets contentFile, fires the event and returns.
		if (s==null || s.equals("")){
			Image img1;
			Image img2;
			img1 = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("na.gif"));
			img2 = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("ap.gif"));
			trk.addImage(img1,0);
			trk.addImage(img2,1);
			trk.waitForAll();
			setGraphicContent(img1,HState.NORMAL_STATE);
			setGraphicContent(img2,HState.ACTIONED_STATE);
			setGraphicContent(img2,HState.ACTIONED_FOCUSED_STATE);
			setGraphicContent(img1,HState.FOCUSED_STATE);  
			contentFile = s;
			firePropertyChange("contentFile", old, s);
			return;
		}
		// guardo el directorio local y lo añado a la ruta abosluta de los xml
		String sBase = new String (MainFrame.oMainFrame.sDir + "/");
		// The XML path is relative to MainFrame.oMainFrame.sDir. For s = "btn/play/list.xml" the
		// URL is file:<sDir>/btn/play/list.xml, and the loop below gives sRuta = "btn/play/", so
		// an image named a.gif resolves to file:<sDir>/btn/play/a.gif. A name without "/" gives an
		// empty sRuta.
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
        // With validation on, a document that fails the schema throws during unmarshal. The catch
        // at the end then prints it, and contentFile, the images and listeners are left untouched.
        u.setValidating( true );
 		ContentList clist;
 		InputStream in = con.getInputStream();
 		// Closing in finally releases the file even when parsing throws.
 		try {
 			clist = (ContentList)u.unmarshal(in);
 		} finally {
 			in.close();
 		}
 		// Slots follow the order normal, focused, actioned, actioned-focused, then the four
 		// disabled variants. If the list returns null for a state, getGraphicContent below throws
 		// and the whole load is abandoned.
 		ContentType[] ctemp = new ContentType[8];
 		
 		ctemp[0]=clist.getNormalStateContent();
 		ctemp[1]=clist.getFocusedStateContent();
 		ctemp[2]=clist.getActionedStateContent();
 		ctemp[3]=clist.getActionedFocusedStateContent();
 		ctemp[4]=clist.getDisabledStateContent();
 		ctemp[5]=clist.getDisabledFocusedStateContent();
 		ctemp[6]=clist.getDisabledActionedStateContent();
 		ctemp[7]=clist.getDisabledActionedFocusedStateContent();
 		// cargar las imagenes de cada elemento de la lista
		Image[] itemp = new Image[8];  
 		
 		// Slots whose graphic name is null or empty keep a null image and are not tracked. Each
 		// tracker ID equals its slot index.
 		for (int i=0;i<8;i++)
 			if (!(ctemp[i].getGraphicContent() == null || ctemp[i].getGraphicContent().equals(""))){
				URL temp = new URL ("file:"+sBase+sRuta+ctemp[i].getGraphicContent());
				itemp[i]=Toolkit.getDefaultToolkit().getImage(temp);
				trk.addImage(itemp[i],i);
 			}
 		// esperamos que se carguen todas las imágenes antes de definirlas
 		trk.waitForAll();
 		
 		// estados 128..135, en el mismo orden que ctemp
 		for (int i=128;i<136;i++){
	 		// The offset i-128 picks the matching slot, so i=131 uses ctemp[3], the
	 		// actioned-focused content. Text is set for every state, and slots left empty get a
	 		// null graphic.
	 		setTextContent(ctemp[i-128].getTextContent(),i);
	 		setGraphicContent(itemp[i-128],i);
 		}
		// The name is stored and announced only after every state has been assigned, so listeners
		// see the new name with its images already in place.
		contentFile = s;
		firePropertyChange("contentFile", old, s);
		repaint();
		} catch(Exception ex) {
	        ex.printStackTrace();
	     }
	}
	
	public boolean getActionedWhenFocused() {
        return( actionedWhenFocused );
    }

    /**
     * Fires only when the value differs, so setting the same value again sends no event.
     */
    public void setActionedWhenFocused( boolean value ) {
        boolean old = actionedWhenFocused;
        if( value != old ) {
            actionedWhenFocused = value;
            // who is listening
            firePropertyChange( "actionedWhenFocused",
                                new Boolean(old),
                                new Boolean(value));
        }
    }
    
    public boolean getFireEventsWhileActioned() {
        return( fireEventsWhileActioned );
    }

    public void setFireEventsWhileActioned( boolean value ) {
        boolean old = fireEventsWhileActioned;
        if( value != old ) {
            fireEventsWhileActioned = value;
            // who is listening
            firePropertyChange( "fireEventsWhileActioned",
                                new Boolean(old),
                                new Boolean(value));
        }
    }
    
    public int getMillisBetweenEvents() {
        return( millisBetweenEvents );
    }

    public void setMillisBetweenEvents( int value ) {
        int old = millisBetweenEvents;
        if( value != old ) {
            millisBetweenEvents = value;
            // who is listening
            firePropertyChange( "millisBetweenEvents",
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
    
    public void processHActionEvent(HActionEvent evt){

	}
	
	 /**
	  * AWTEventMulticaster builds a new chain on each add or remove, and fireEvent sends to
	  * whatever chain is current.
	  */
	 public synchronized void addActionListener(ActionListener l) {
	    	actionListener = AWTEventMulticaster.add(actionListener, l);
	    }
	 public synchronized void removeActionListener(ActionListener l) {
	    	actionListener = AWTEventMulticaster.remove(actionListener, l);
	    }
	    
	    /**
	     * Called on the event thread for single fires and from HActionedThread for repeats. Each
	     * call sends an ActionEvent with id ACTION_FIRST and the current action command, and does
	     * nothing when no listener is registered.
	     */
	    protected void fireEvent() {
	    	if (actionListener != null) {
	    		actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_FIRST, getActionCommand()));
	    	}
	    }
	    
	    // Metodo para los eventos
	    protected void processMouseEvent(MouseEvent e){
	        // The superclass runs first, so registered mouse listeners see the event before the
	        // state changes below.
	        super.processMouseEvent(e);
	        int width = (int)getSize().getWidth();
	        int height = (int)getSize().getHeight();
	        int x = e.getX();
	        int y = e.getY();
	        switch (e.getID()) {
	        // Eventos de presión del ratón
	            case MouseEvent.MOUSE_PRESSED:
	                // The bounds are inclusive, so a press at x = width still counts. A press
	                // outside returns without changing state.
	                if (!( (x >= 0) & (x <= width) &
	                        (y >= 0) & (y <= height) )) return;
	                
	                setInteractionState(HState.ACTIONED_FOCUSED_STATE);
	                repaint();
	                // A press while a repeater already exists reuses it rather than starting a
	                // second thread.
	                if (fireEventsWhileActioned){
	                	if (thread == null) {
	                		thread = new HActionedThread(this, millisBetweenEvents);
	                		thread.start();
	                	}
	                }
	                else
	                	// MHP - Eventos
	                	fireEvent();
	                break;
	                
            // Eventos de liberación del boton
	            case MouseEvent.MOUSE_RELEASED:
	                
	                // A release outside the bounds returns before the stop below, so a running
	                // repeater continues until MOUSE_EXITED or focusLost stops it.
	                if (!((x >= 0) & (x <= width) & (y >= 0) & (y <= height))) return;
	                
	                // Drops back to focused, removing the actioned bit that the press set.
	                setInteractionState(HState.FOCUSED_STATE);
	                if (thread != null) {
		                thread.off();
		                thread = null;
	                }
	                break;
	                
            // Eventos de entrada del ratón
	            case MouseEvent.MOUSE_ENTERED:
	            	
	                
	                // Entering while focused acts like a press only when actionedWhenFocused is
	                // set. Entering unfocused just requests focus, and focusGained then applies
	                // the same actioned logic.
	                if (this.hasFocus()) {
		                if (actionedWhenFocused){
		                	setInteractionState(HState.ACTIONED_FOCUSED_STATE);
		                	repaint();
		                	if (fireEventsWhileActioned){
		                	
		                		if (thread == null) {
		                			thread = new HActionedThread(this, millisBetweenEvents);
		                			thread.start();
		                		}
		                	}
		                	else
		                		fireEvent();
		                }
	                }
	                else
	                	requestFocus();
	                break;
	                
            // Eventos de salida del ratón
	            case MouseEvent.MOUSE_EXITED:
	            	
	                // Leaving stops repetition and shows the normal state, although keyboard focus
	                // is not given up.
	                if (thread != null) {
		                thread.off();
		                thread = null;
	                }
	                setInteractionState(HState.NORMAL_STATE);
	                break;
        }
    }
    
	 public void focusGained(FocusEvent focusEvent) {
		 
	        // Bits are ORed into the current state, so a disabled bit that is already set stays
	        // set.
	        int state = getInteractionState();
	        
	        state = state | HState.FOCUSED_STATE_BIT;
	        if (actionedWhenFocused) {
	        	
	        	state = state | HState.ACTIONED_STATE_BIT;
	        	setInteractionState(state);
	        	
	        	// With repeating on, the new thread sends the first event; otherwise a single
	        	// fireEvent follows the state change.
	        	if (fireEventsWhileActioned) {
	        		if (thread == null) {
	        			thread = new HActionedThread(this, millisBetweenEvents);
	        			thread.start();
	        		}
	        	}
	        	else {
	        		setInteractionState(state);
	        		fireEvent();
	        	}
	        } 
	        else
	        	setInteractionState(state);
	    }
	    
	    /**
	     * Called when the component loses focus.
	     * @param focusEvent the <code>FocusEvent</code> that has occurred.
	     */
	    public void focusLost(FocusEvent focusEvent) {
	        // Only the focused and actioned bits are cleared, and others such as the disabled bit
	        // are kept. Any running repeater is then stopped.
	        int state = getInteractionState();
	        int stateFocusBit = state & HState.FOCUSED_STATE_BIT;
	        int stateActionedBit = state & HState.ACTIONED_STATE_BIT;
	        state &= ~(stateFocusBit | stateActionedBit);
	        setInteractionState(state);
	        if (thread != null) {
	            thread.off();
	            thread = null;
	        }
	    }
}
