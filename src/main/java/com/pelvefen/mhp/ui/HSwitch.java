/*
 * Implements a toggle button whose per-state images and texts come either from two bundled GIFs or
 * from eight state entries read from an XML content file. Mouse presses and focus changes become
 * interaction-state bits: a press flips the actioned bit, and focus sets or clears the focused
 * bit. Every change passes through setInteractionState. On entering the actioned state, that
 * method either sends one ActionEvent to the registered listeners or, when fireEventsWhileActioned
 * is set, starts an HActionedThread, which is stopped once the actioned bit clears. Property
 * setters announce changes with property change events.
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

import org.havi.ui.HState;
import org.havi.ui.HToggleButton;
import org.havi.ui.event.HActionEvent;

/**
 *HSwitch
 */

public class HSwitch extends HToggleButton implements Serializable,FocusListener
{
	/**
	 * TIME_LIMITED has the bits of TIME_WRONG and TIME_DELAYED combined (0x02 | 0x04).
	 */
	public static final int TIME_ALWAYS = 0x00; // <image>
	public static final int TIME_OK = 0x01; // <time>
	public static final int TIME_WRONG = 0x02; // <time>
	public static final int TIME_DELAYED = 0x04; // <image> <time>
	public static final int TIME_LIMITED = 0x06; // <image> <time> <time>
	
	/**
	 * Head of an AWTEventMulticaster chain; it is null while no listener is registered.
	 */
	private ActionListener actionListener=null;
	
	private boolean fireEventsWhileActioned;
	protected int millisBetweenEvents;
	/**
	 * Non-null only while fireEventsWhileActioned mode has a thread running; setInteractionState
	 * creates and clears it.
	 */
	private HActionedThread thread;
	private String contentFile;
	private int delayedTimeMode,delayedTime;
	/**
	 * Built once in the constructor and reused for every content file. If creation failed it stays
	 * null, and setContentFile then fails inside its try for any non-empty name.
	 */
	private JAXBContext jc;
	private MediaTracker trk;
	
	public HSwitch()
	{
		// Needed so that processMouseEvent below receives press and enter events; the switch also
		// listens to its own focus changes.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
		this.addFocusListener(this);
	  fireEventsWhileActioned = false;
	  delayedTimeMode = HSwitch.TIME_ALWAYS;
	  delayedTime = 0;
	  millisBetweenEvents = 100;  
	  thread = null;
	  trk = new MediaTracker(this);
	  
		try
		{
			// Context for the XML binding classes that setContentFile unmarshals.
			jc = JAXBContext.newInstance("com.pelvefen.mhp.xml.ui");
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	  
	  // Para inicializar el gr?ico usamos el contenido por defecto del xml por defecto
	  try
	  {
			Image img1 = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("na.gif"));
			Image img2 = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("ap.gif"));
			
			trk.addImage(img1,0);
			trk.addImage(img2,1);
			// Blocks until both bundled images have loaded or failed, before they are assigned to
			// states.
			trk.waitForAll();
			
			// Estados: 128 normal, 130 actioned, 131 actioned-focused, 129 focused
			setGraphicContent(img1,HState.NORMAL_STATE);
			// The first image serves the normal and focused states and the second serves both
			// actioned states; disabled states get nothing here.
			setGraphicContent(img2,HState.ACTIONED_STATE);
			setGraphicContent(img2,HState.ACTIONED_FOCUSED_STATE);
			setGraphicContent(img1,HState.FOCUSED_STATE);
			setLook(new HGraphicLook1());
	  }
	  catch(Exception e){
	  	 e.printStackTrace();
	  }
	}

  public int getDelayedTimeMode()
	{
	  return delayedTimeMode;
	}
	
	public void setDelayedTimeMode(int i)
	{
		int old = delayedTimeMode;
		if (i != old)
		{
			delayedTimeMode = i;
			this.repaint();	
			firePropertyChange("delayedTimeMode",new Integer(old),new Integer(i));
		}	
	}

  public int getDelayedTime()
	{
		return delayedTime;
	}
	
	public void setDelayedTime(int m)
	{
		int old = delayedTime;
		if (m!=old)
		{
		  delayedTime = m;
		  firePropertyChange("delayedTime",new Integer(old),new Integer(m));
	  }
	}

  public String getContentFile()
	{
	  return contentFile;
	}
	
	public void setContentFile(String s)
	{
		String old = contentFile;
		
		try
		{
			// A fresh tracker is made on each call, so images from earlier content files are no
			// longer waited on.
			trk = new MediaTracker(this);
			// Sin fichero indicado, restaurar el contenido por defecto
			if ((s == null)||(s.equals("")))
			{				
				Image img1 = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("na.gif"));
				Image img2 = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("ap.gif"));
				
				trk.addImage(img1,0);
				trk.addImage(img2,1);
				trk.waitForAll();
				
				setGraphicContent(img1,HState.NORMAL_STATE);
				setGraphicContent(img2,HState.ACTIONED_STATE);
				setGraphicContent(img2,HState.ACTIONED_FOCUSED_STATE);
				setGraphicContent(img1,HState.FOCUSED_STATE);
				contentFile = s;
				firePropertyChange("contentFile",old,s);
				return;
			}
			
		  // Obtenemos el contenido del xml que se indique
			String sBase = new String(MainFrame.oMainFrame.sDir+"/");
			// The file name is relative to MainFrame.oMainFrame.sDir; for example, sDir "/data"
			// and s "menus/sw.xml" give file:/data/menus/sw.xml.
			URL url = new URL("file:"+sBase+s);
			
		  // Obtenemos la direcci? de las im?enes en funci? del xml que se haya
      // indicado en este componente.
      // El xml puede estar en una subcarpeta, si es as? hay que indicarlo, y 
      // ser? en sudcarpeta donde encontremos las im?genes, no en el dir base
			String[] split = s.split("/");
			// sRuta collects every path segment except the last, each with a trailing slash:
			// "menus/sw.xml" gives "menus/", and a bare "sw.xml" gives "". Images therefore
			// resolve from the XML file's own folder.
			String sRuta = new String();
			int z=0;
			for (z=0;z<split.length-1;z++)
				sRuta = sRuta.concat(split[z]+"/");
			
			URLConnection con = url.openConnection();
			Unmarshaller u = jc.createUnmarshaller();
			u.setValidating(true);

			InputStream in = con.getInputStream();
			ContentList clist;
			try
			{
				clist = (ContentList)u.unmarshal(in);
			}
			finally
			{
				// The stream is closed even when unmarshalling throws.
				in.close();
			}

			// Creamos un vector con los contenidos a aplicar para poder
			// manipularlos con un bucle for en lugar de ocho if sucesivos
			ContentType [] ctemp = new ContentType[8];
	   
			// Index order follows the state values 128 to 135, so the loop below can use state
			// minus 128. Each of the eight entries must be non-null; otherwise the graphic check
			// throws and the whole change is abandoned.
			ctemp[0] = clist.getNormalStateContent();
			ctemp[1] = clist.getFocusedStateContent();
			ctemp[2] = clist.getActionedStateContent();				
			ctemp[3] = clist.getActionedFocusedStateContent();		
			ctemp[4] = clist.getDisabledStateContent();			
			ctemp[5] = clist.getDisabledFocusedStateContent();		
			ctemp[6] = clist.getDisabledActionedStateContent();	
			ctemp[7] = clist.getDisabledActionedFocusedStateContent();
			
			// Cargamos las imagenes de cada estado con el MediaTracker
	    Image[] itemp = new Image[8];
	    for (int i=0;i<8;i++)
			{
	    	// A state without a graphic name leaves a null slot, which is still passed to
	    	// setGraphicContent for that state below.
	    	if ((ctemp[i].getGraphicContent()!=null) && (!ctemp[i].getGraphicContent().equals("")))
	    	{		
	    		URL temp = new URL("file:"+sBase+sRuta+ctemp[i].getGraphicContent());
					itemp[i] = Toolkit.getDefaultToolkit().getImage(temp);
					trk.addImage(itemp[i],i);				
	    	}
			}
	  	// Waits for every image added under ids 0 to 7 before any is assigned.
	  	trk.waitForAll();
      // For example, state 130 (actioned) takes its text and image from index 2.
      for (int i=128;i<136;i++)
			{
				setTextContent(ctemp[i-128].getTextContent(),i);
				setGraphicContent(itemp[i-128],i);				
			}
	    // The new name and the change event are reached only after all eight states are set; an
	    // exception anywhere earlier leaves the old name in place.
	    contentFile = s;	    
	  	firePropertyChange("contentFile",old,s);
			this.repaint();
		}
	  catch(Exception ex)
		{
	   	ex.printStackTrace();
		}
	}
	
  public boolean getFireEventsWhileActioned()
	{
	  return fireEventsWhileActioned;
	}
	
	public void setFireEventsWhileActioned(boolean b)
	{
		boolean old = fireEventsWhileActioned;
		if (b != old)
		{
			fireEventsWhileActioned = b;
			firePropertyChange("fireEventsWhileActioned",new Boolean(old),new Boolean(b));	
		}
	}
	
  public int getMillisBetweenEvents()
	{
	  return millisBetweenEvents;
	}
	
	public void setMillisBetweenEvents(int m)
	{
		int old = millisBetweenEvents;
		if (m!=old)
		{
		  millisBetweenEvents = m;
		  firePropertyChange("millisBetweenEvents",new Integer(old),new Integer(m));
	  }
	}
	
	public HSwitchGroup getSwitchGroup()
	{
		// Assumes any toggle group on this button is an HSwitchGroup; any other group type would
		// make the cast throw.
		return (HSwitchGroup) this.getToggleGroup();
	}
	
	public void setSwitchGroup(HSwitchGroup g)
 	{
  	HSwitchGroup old = (HSwitchGroup) this.getToggleGroup();
  	if (g!=old)
  	{
     	this.setToggleGroup(g);
  	  firePropertyChange("switchGroup",old,g);
		}
	}
	
	/**
	 * Empty, so an HActionEvent handed to this switch does nothing here; listeners learn of
	 * actions through fireEvent instead.
	 */
	public void processHActionEvent(HActionEvent evt)
	{
	}
	
	public synchronized void addActionListener(ActionListener l)
	{
    actionListener=AWTEventMulticaster.add(actionListener,l);
  }
  
  public synchronized void removeActionListener(ActionListener l)
  {
    actionListener=AWTEventMulticaster.remove(actionListener,l);
  }
  	
  /**
   * Each listener in the chain gets one ACTION_PERFORMED event carrying this switch's action
   * command.
   */
  protected void fireEvent()
  {
  	if (actionListener!=null)
     	actionListener.actionPerformed(new ActionEvent(this,
   		ActionEvent.ACTION_PERFORMED,getActionCommand()));
  }
  
	protected void processMouseEvent(MouseEvent e)
 	{
    super.processMouseEvent(e);
    // For a disabled switch, the superclass still processes the event, but it is ignored here.
    if ( !isEnabled() )
			return;

    boolean  b1, b2, b3, b4;
    int width=(int)getSize().getWidth();
    int height=(int)getSize().getHeight();
    int x=e.getX();
    int y=e.getY();
    // Usar directamente el evento.
    switch(e.getID())
    {
    	// A press flips the actioned bit (value 2): from 130 or 131 it goes to 129, otherwise to
    	// 131, so after a press the switch is always focused.
    	case MouseEvent.MOUSE_PRESSED:
           // Bounds are inclusive, so a press at x equal to width still counts; a press outside
           // returns without changing state.
           b1= x>= 0;
           b2= x<= width;
           b3= y>= 0;
           b4= y<= height;
  	      if (!(b1&b2&b3&b4)){
  	            return;
  	      }
            // Alternamos entre focused (129) y actioned-focused (131)
       		if((getInteractionState() & 2)>0)
       		 	this.setInteractionState(HState.FOCUSED_STATE);
      	 	else 
       		 	this.setInteractionState(HState.ACTIONED_FOCUSED_STATE);
          break;
		case MouseEvent.MOUSE_ENTERED:
				// Hovering takes focus, which then sets the focused bit through focusGained.
				if (!hasFocus())
						requestFocus();
		  	break;      	
    }
  } 	
  	
	public void focusGained(FocusEvent focusEvent)
	{
		int State = getInteractionState();
		// Sets the focused bit (value 1); for example, 130 becomes 131.
		State|= 1;
		setInteractionState(State);
	}

	public void focusLost(FocusEvent focusEvent)
	{
		int State = getInteractionState();
		// Clears only the focused bit; for example, 131 becomes 130 and the actioned bit is kept.
		State&= ~1;
		setInteractionState(State);
	}

  public void setInteractionState(int state)
  {
  	int old= getInteractionState();
  	// An identical state is ignored, so no event fires and no thread starts twice for the same
  	// state.
  	if(state==old)
  		return;
 	super.setInteractionState(state);//repinta
 	//comprobación de actioned para gestionar eventos
  	if((state & 2)>0)
  	{    
  	 // Only the transition into actioned acts; staying actioned while focus changes (130 to 131)
  	 // fires nothing.
  	 if((old & 2)>0)
  	 	return;
     if(fireEventsWhileActioned)
     {
     	// At most one thread exists at a time; it is built with this switch and the current
     	// millisBetweenEvents.
     	if(thread==null)
     	{
      		thread=new HActionedThread(this,millisBetweenEvents);
      		thread.start();
      	}	
  	 }
  	 else fireEvent();
    }
  	else 
  	  if(thread!=null){
     	// Leaving the actioned state stops and drops the thread, so the next press can start a new
     	// one.
     	thread.off();
     	thread=null;
	}  
  } 	    	
 }
