package com.pelvefen.mhp.mediaPlayer;

import com.pelvefen.mhp.ContextEvent;
import com.pelvefen.mhp.ContextHandler;
import com.pelvefen.mhp.ContextListener;
import com.pelvefen.mhp.ContextManager;
import com.pelvefen.mhp.xml.mediaPlayer.MediaList;
import com.pelvefen.mhp.xml.mediaPlayer.ResourceType;
import com.pelvefen.mhp.xml.mediaPlayer.TimestampType;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.Component;
import java.awt.Dimension;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

import javax.media.Controller;
import javax.media.ControllerListener;
import javax.media.Duration;
import javax.media.GainControl;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.media.Time;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.havi.ui.HContainer;

/**
 * <tt>MediaPlayer</tt> es un componente que permite reproducir un objeto multimedia en el
 * transcurso de diferentes contextos que se indican mediante un archivo de configuraci&oacute;n.
 */
public class MediaPlayer extends HContainer implements Serializable,ContextHandler {
    public static final int TIME_ALWAYS = 0;
    public static final int TIME_OK = 1;
    public static final int TIME_WRONG = 2;
    public static final int TIME_DELAYED = 4;
    public static final int TIME_LIMITED = 6;
     
     
     
     
     
    private boolean fixedAspectRatio;
    private boolean looping;
    private boolean started;
    private boolean startOnContextChange;
    
    private MediaPlayerThread thread;
    
    /**
     * Localizador para el archivo multimedia
     */
    private MediaLocator mrl;
    /**
     * Player JMF que reproduce la informaci&oacute;n multimedia
     */
    public Player player;
    private ControllerListener selfListener;
    private transient VisualComponentAdapter visualAdapter;
    /**
     * Componente que muestra las caracter&iacute;sticas visuales
     */
    protected Component visualComponent;
    

    /**
     * Anchura preferente de la ventana mostrada
     */
    private int preferredWidth;
    /**
     * Altura preferente de la ventana mostrada
     */
    private int preferredHeight;
    private int state;
    
    /**
     * Control de ganancia del player
     */
    protected transient GainControl gainControl;
    /**
     * Nivel actual de volumen para el sonido
     */
    protected transient float curVolumeValue;
    /**
     * Nivel actual de zoom para la ventana que muestra la imagen
     */
    
    protected transient float curZoomValue;
    protected transient Time mediaTime;
    
    
    private int timestampIndex;
    private int current;
    private String context;
    private ContextManager contextManager;
    private Vector listeners;
    private Vector contextsInCurrentPage;
    private String subcontext;
    private String contextToBeSet;
    private boolean cyclic;
    private JAXBContext jc;
    private MediaList ml;
    private java.util.List resourceList;
    private java.util.List currentTimestampList;
    private String configurationFile;
    
    
    private int delayedTimeMode;
    private int delayedTime;
    
    /**
     * Constructor por defecto de la clase. Crea una ventana en blanco sin
     * ninguna informaci&oacute;n multimedia asociada.
     */    
    public MediaPlayer() {
    	 try{
    	     // Bound to the generated classes in com.pelvefen.mhp.xml.mediaPlayer; if this fails jc
    	     // stays null and every setConfigurationFile call ends in its own catch.
    	     jc = JAXBContext.newInstance("com.pelvefen.mhp.xml.mediaPlayer");
    	  }catch(Exception ex){
    	      ex.printStackTrace();
    	  }
    	  delayedTimeMode = TIME_ALWAYS;
    	  delayedTime = 0;
    	  configurationFile = "";
    	  fixedAspectRatio = true;
    	  looping = true;
    	  player = null;
    	  started = false;
          curVolumeValue = (float)0.6;
          curZoomValue = (float)1.0;
          preferredWidth = 50;
          preferredHeight = 50;
          // No layout manager: center() places the visual component by hand.
          setLayout(null);
          thread = null;
          timestampIndex = 0;
          current = -1;
          context = "";
		  subcontext = "";
		  contextManager = null;
		  listeners = new Vector();
		  cyclic = false;
		  startOnContextChange=false;
    }

    /**
     * Applies the volume, then shows the visual component. Audio-only media has none, so the
     * container stays empty. Component and container are hidden while it is added and sized, so it
     * appears only at its final size and place.
     */
    private synchronized void showPlayer() {
        
        //A ver con el volumen
        gainControl = player.getGainControl();
        if (gainControl != null) {
            gainControl.setLevel(curVolumeValue);
            
        }

        removeAll();
        // Display of visual component from media player
        visualComponent = player.getVisualComponent();
        if (visualComponent != null) {
        	visualComponent.setVisible(false);
        	setVisible(false);
            add(visualComponent);
            if (visualAdapter == null) {
                visualAdapter = new VisualComponentAdapter(this);
                addComponentListener(visualAdapter);
            }
            // The player's preferred size becomes this container's, which sets getAspectRatio and
            // feeds the fixed-ratio branch of zoomTo.
            setPreferredSize(visualComponent.getPreferredSize());
            zoomTo(curZoomValue); 
            
            visualComponent.setVisible(true);
            setVisible(true);
            
        }
        
    }

    /**
     * Sizes the visual component to zoom z of the container; with a fixed ratio the relatively
     * larger axis is filled and the other follows the ratio. E.g. preferred 320x240 in 640x240: a
     * = 0.5, b = 1.0, so height = 240 * z and, at z = 1, width = 320.
     */
    private void zoomTo(float z) {
        int width, height;
       
        // Resize according to required zoom factor and aspect ratio settings
        int pwidth = getSize().width;
        int pheight = getSize().height;
        
        if (!fixedAspectRatio) {
            width = (int)(z * pwidth);
            height = (int)(z * pheight);
        } else {
            float a = (float)preferredWidth / pwidth;
            float b = (float)preferredHeight / pheight;
            if (a > b) {
                width = (int)(z * pwidth);
                height = (int)(width / getAspectRatio());
            } else {
                height = (int)(z * pheight);
                width = (int)(height * getAspectRatio());
            }
        }
         
        if (visualComponent != null) {
            visualComponent.setSize(width, height);
            center();
        }
    }

    private void center() {    
        // Center it
        int pwidth = getSize().width;
        int pheight = getSize().height;
        int width = visualComponent.getSize().width;
        int height = visualComponent.getSize().height;
        
        
        // Integer halves: a 640x240 container and a 320x240 component give (160, 0); odd sizes can
        // sit one pixel off true center.
        visualComponent.setLocation(pwidth / 2 - width / 2, pheight / 2 - height / 2);
        visualComponent.setSize(width,height);
        validate();
    }

    /**
     * M&eacute;todo de consulta para obtener el ratio entre la anchura y la altura
     * de la ventana
     * @return Devuelve el ratio de la ventana.
     */
    public float getAspectRatio() {
        // Aspect ratio = media player preferred width/height
        return (float)preferredWidth / (float)preferredHeight;
    }

    
    
    /**
     * Especifica las coordenadas de la vista, de forma que queda dentro del
     * cuadro delimitado por dichas coordenadas.
     */
    public void setBounds( int x, int y, int w, int h ) {
        // Every bounds change re-applies the current zoom so the visual component follows the
        // container.
        super.setBounds(x,y,w,h);
        zoomTo(curZoomValue);
        
    }

    
    
    /**
     * Obtiene la altura y anchura preferentes para la ventana que se est&aacute; mostrando
     * en el componente.
     */
    public Dimension getPreferredSize() {
        return new Dimension(preferredWidth, preferredHeight);
    }

    /**
     * Especifica las dimensiones preferidas para la ventana
     */
    public void setPreferredSize(Dimension d) {
        preferredWidth = d.width;
        preferredHeight = d.height;
    }

    /**
     * Obtiene las dimensiones m&iacute;nimas a las que puede quedar la ventana
     */
    public Dimension getMinimumSize() {
        return new Dimension(preferredWidth, preferredHeight);
    }
    
    public int getDelayedTimeMode(){
    	return delayedTimeMode;
    }
    
    public void setDelayedTimeMode(int i){
    	int old = delayedTimeMode;
    	if(i!=old){
    		delayedTimeMode = i; 
    		repaint();
    		firePropertyChange("delayedTimeMode",new Integer(old), new Integer(i));
    	}
    }
    
    public int getDelayedTime(){
    	return delayedTime;
    }
    
    public void setDelayedTime(int m){
    	int old = delayedTime;
    	if(m!=old){
    		delayedTime = m;
    		firePropertyChange("delayedTime",new Integer(old), new Integer(m));
    	}
    }
    
    public String getConfigurationFile(){
    	return configurationFile;
    }
    
    public void setConfigurationFile(String s){
    	String old = configurationFile;
        
        try{
            // Null or empty input leaves the current configuration and its parsed list untouched
            // and fires no event.
            if(s==null || s.length()==0){
            	 
                return;
            }
            
            
    		
            // Paths are relative to MainFrame.oMainFrame.sDir: the URL is "file:" + dir + "/" + s.
            String oBase = new String( MainFrame.oMainFrame.sDir + "/" );

            // URL of the configuration file
            URL url = new URL ("file:"+oBase+s);
            System.out.println("***********url "+url.getPath());
            URLConnection con = url.openConnection();
            Unmarshaller u = jc.createUnmarshaller();
            // A document that fails validation throws, is caught below, and leaves
            // configurationFile and the previous list as they were.
            u.setValidating(true);
			InputStream in = con.getInputStream();
			try{
				ml = (MediaList)u.unmarshal(in);
			}finally{
				in.close();
			}
	
			configurationFile = s;
	
			
			// Fired once the file has parsed, before the resource checks, so a file with no
			// resources still counts as set.
			firePropertyChange("configurationFile",old,s);
			//Obtain the first source of the list
			resourceList = ml.getResource();
			if(resourceList.size()==0){
				return;
			}
			// Only the first resource gives the starting list. Its first timestamp's context goes
			// to setContext, which builds the player at once and starts it only if
			// startOnContextChange is set.
			ResourceType rt = (ResourceType)ml.getResource().get(0);
			currentTimestampList = rt.getTimestamp();
			
		
			if(currentTimestampList.size()>0){
		
				TimestampType ts = (TimestampType)currentTimestampList.get(0);
				setContext(ts.getContextName());
			}
			
			
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    
    /**
     * M&eacute;todo de consulta para determinar si el sonido se reproduce
     * de modo c&iacute;clico.
     */
    public boolean getPlaybackLoop() 
    { return looping; }
    
    /**
     * M&eacute;todo para especificar el modo c&iacute;clico de
     * reproducci&oacute;n del sonido.
     */
    public void setPlaybackLoop(boolean val) 
    { 
    	boolean old = looping;
    	looping = val;
    	firePropertyChange("playbackLoop",new Boolean(old),new Boolean(looping));
    }

    /**
     * M&eacute;todo de consulta para determinar si el sonido se reproduce
     * de modo c&iacute;clico.
     */
    public boolean isPlayBackLoop() 
    { return looping; }


    /**
     * M&eacute;todo de consulta para obtener el nivel actual de zoom aplicado
     * a la ventana
     */
    public float getZoom() {
        return curZoomValue; 
    }

    /**
     * M&eacute;todo para especificar el nivel de zoom aplicado
     * a la ventana
     */
    public void setZoom(float f) {
        // Values outside 0..1 are ignored without an event.
        if (f < 0.00 || f > 1.00)
            return;
        
        float old = curZoomValue;
        curZoomValue = f;
        zoomTo(curZoomValue);
        
        firePropertyChange("zoom",new Float(old),new Float(curZoomValue));
    }

    
    /**
     * M&eacute;totod de consulta para obtener el nivel de volumne aplicado a 
     * la reproducci&oacute;n del sonido
     */
    public float getVolume() {
        return curVolumeValue;
    }
    
    /**
     * M&eacute;totod para especificar el nivel de volumene aplicado a 
     * la reproducci&oacute;n del sonido
     */
    public void setVolume(float f) {
        // Same 0..1 range as zoom; without a gainControl the level is applied later by showPlayer.
        if (f < 0.00 || f > 1.00)
            return;
        
        float old = curVolumeValue;
        curVolumeValue = f;
        if (gainControl != null) {
            gainControl.setLevel(curVolumeValue);
        }
        
        firePropertyChange("volume",new Float(old),new Float(curVolumeValue));
    }
    
    
    /**
     * M&eacute;todo de consulta para determinar si el aspecto de la ventana
     * est&aacute; fijo.
     */
    public boolean isFixedAspectRatio() {
        return this.fixedAspectRatio;
    }
    
    /**
     * M&eacute;todo para especificar si queremos fijar el aspecto 
     * de la ventana.
     */
    public void setFixedAspectRatio(boolean isFixed) {
        boolean old = fixedAspectRatio;
    	fixedAspectRatio = isFixed;
        firePropertyChange("fixedAspectRatio",new Boolean(old),new Boolean(fixedAspectRatio));
    }

    public boolean getStartOnContextChange(){
    	return startOnContextChange;
    }
    
    public void setStartOnContextChange(boolean b){
    	boolean old = startOnContextChange;
    	startOnContextChange = b;
    	firePropertyChange("startOnContextChange",new Boolean(old),new Boolean(b));
    	
    }
    
    /**
     * M&eacute;todo de consulta para obtener el nivel actual de velocidad
     * de reproducci&oacute;n del sonido relativa a la original.
     */
    public float getRate() {
        if (player!=null)
            return player.getRate();
        else
            return 0;
    }
    
    /**
     * M&eacute;todo de para especificar el nivel de velocidad de reproducci&oacute;n
     * del sonido relativa a la original.
     */
    public float setRate(float factor) {
        if (player!=null)
            return player.setRate(factor);
        else
            return 0;
    }
    
    /**
     * M&eacute;todo de consulta para obtener el objeto Player que
     * se encarga de reproducir la informaci&oacute;n multimedia
     */
    public Player getPlayer() {
        return player; 
    }
    
    /**
     * M&eacute;todo de consulta para obtener la duraci&oacute;n de
     * la informaci&oacute;n multimedia que se reproduce.
     */
    public Time getDuration() {
        if (player != null)
            return player.getDuration();
        else
            return Duration.DURATION_UNKNOWN;
    }
    
    /**
     * Obtiene el localizador del archivo multimedia. 
     */
    public String getMediaLocation() {
        if (mrl != null)
            return mrl.toString(); 
        
        return null;
    }
    
    /**
     * M&eacute;todo de consulta para obtener la posici&oacute;n de la
     * informaci&oacute;n multimedia que se reproduce.
     */
    public Time getMediaTime() {
        if (player != null)
            return player.getMediaTime();
        else
            return  Controller.LATENCY_UNKNOWN;
    }

    /**
     * M&eacute;todo para especificar la posici&oacute;n a la que queremos
     * situar el objeto multimedia.
     */
    public void setMediaTime(Time now) {
        if (player != null)
            player.setMediaTime(now);
    }


    /**
     * Realiza todas las acciones necesarias para comenzar
     * con la reproducci&oacute;n del objeto multimedia. 
     */
    public synchronized void start() {
    	if(started){
    		return;
    	}
        
        if (player != null) {
            //Here the player has been already initialized
        	
        	player.setMediaTime(player.getMediaTime());
        	// Arms the timer for the pending timestamp, measured from the current media time; the
        	// delay is negative if that point is already behind.
        	if(currentTimestampList != null && currentTimestampList.size()>timestampIndex){
        		int millis = getMillisTo(((TimestampType)currentTimestampList.get(timestampIndex)).getTimestamp());
        		thread = new MediaPlayerThread(this,millis);
        	}
            player.start();
        
            started=true;
         
            return;
        }
       
        //si aun no se ha creado el player 
        if(resourceList == null || resourceList.size()==0){
        	System.out.println("There are no configured locators");
        	return;
        }
        ResourceType rt = (ResourceType)resourceList.get(0);
        currentTimestampList = rt.getTimestamp();
        
      	String sBase = new String( MainFrame.oMainFrame.sDir + "/" );
      	// The locator is appended to the directory part of configurationFile, "/" included.
      	String sRuta = configurationFile.substring(0,configurationFile.lastIndexOf("/")+1);
      	URL oURL = null;
      	
      	try{
      		oURL = new URL("file:"+sBase+sRuta+rt.getLocator());
	      	                
        }catch(Exception oE){System.out.println(oE);} 
      	mrl = new MediaLocator(oURL);
        
        
        
        try {
            // createRealizedPlayer blocks until the media is realized; any failure clears player
            // and mrl and is only printed.
            player = Manager.createRealizedPlayer(mrl);
            showPlayer();
            timestampIndex = 0;
            
            player.addControllerListener(selfListener = new MediaPlayerControllerAdapter(this));
            
            // With timestampIndex reset, this second call finds the player and takes the branch
            // above, which starts playback and arms the timer.
            start();
            
        }
        catch (Exception e) {
            player = null;
            mrl = null;
            System.out.println("Unable to create player");
        }
    }

    /**
     * M&eacute;todo para detener la reproducci&oacute;n del sonido.
     */
    public synchronized void stop() {
        if (player != null) {
            player.stop();
            started = false;
            // The timer is dropped so no timestamp fires while halted. stop rewinds to zero, pause
            // keeps the position.
            dropTimer();
            player.setMediaTime(new Time(0));
            
            
            
        }
    }
    
    
    public synchronized void pause() {
        if (player != null) {
            player.stop();
            started = false;
            dropTimer();
            player.setMediaTime(player.getMediaTime());
            
        }
    }

    /**
     * M&eacute;todo para finalizar definitivamente la reproducci&oacute;n del sonido.
     */
    public synchronized void close() {
        // mrl is kept, so getMediaLocation still reports it; a later start() builds a new player
        // from the first resource.
        if (player != null) {
            removeAll();
            player.close();
            player = null;
            started = false;
            dropTimer();
        }
    }


	/**
	 * Rechecks state at least once a second, with no overall time limit.
	 */
	protected synchronized void waitForState(int s){
	    while(state != s) {
	        try { this.wait(1000); } catch (Exception e) {}
	    }
	}
	protected void setState(int s){
	    state = s;
	}


	/**
	 * Fires the timestamp at timestampIndex, which must be in range, unless playback has halted. A null or empty context name
	 * keeps the context, a leading '/' clears it to "", any other name becomes it. The comment is
	 * always sent as subcontext, then the next timestamp, if any, is armed.
	 */
	protected synchronized void ring(){
		if(!started){
			return;
		}
		
		TimestampType ts = (TimestampType)currentTimestampList.get(timestampIndex);
		String contextName = ts.getContextName();
		if(contextName==null|| contextName.equals("")){
			
		}else if(contextName.startsWith("/")){
			context = "";
			fireEvent();
		}else{
			context = contextName;
			fireEvent();
		}
		subcontext = ts.getComment();
		fireSubcontextEvent();
		
		timestampIndex++;
		
		
		if(currentTimestampList.size()>timestampIndex){
			
			int millis = getMillisTo(((TimestampType)currentTimestampList.get(timestampIndex)).getTimestamp());
			
			thread = new MediaPlayerThread(this,millis);
		}
		
		
		
	}
	
	/**
	 * Aborts the armed timestamp timer, if any, so it does not ring.
	 */
	private void dropTimer(){
		if(thread!=null){
			thread.abort();
			thread = null;
		}
	}

	/**
	 * After a seek: drops the timer and picks the first timestamp in list order not yet behind the
	 * media time. If none, timestampIndex ends at size+1. A new timer is armed only while started.
	 */
	protected synchronized void whenTimeIsSet(){
		
		if(visualComponent!=null)
			visualComponent.repaint();
		
		dropTimer();
		
		timestampIndex = currentTimestampList.size()+1;
		
		for(int i=0;i<currentTimestampList.size();i++){
			TimestampType ts = (TimestampType)currentTimestampList.get(i);
			double d = ts.getTimestamp();
			if(getMillisTo(d)<0){
				continue;
			}
			timestampIndex = i;
			if(started){
				thread = new MediaPlayerThread(this,getMillisTo(d));		
			}
			break;	
		}
	}
	
    /**
     * d is in seconds. E.g. timestamp 12.5 s at media time 10 s gives 2500; a passed timestamp
     * gives a negative value. Truncates toward zero.
     */
    private int getMillisTo(double d){
    	Time now = player.getMediaTime();
    	long n = new Time(d).getNanoseconds() - now.getNanoseconds();
    	return (int)(n/1000000);
    	
    }
    
	public String getContext() {
		return context;
	}
	
	
	/**
	 * Null, empty or the current context do nothing. Otherwise the first matching timestamp,
	 * searching resources in order, decides both media and start position; no match does nothing.
	 */
	public void setContext(String str) {
		if(str==null || str.equals("")){
			
	  	}
		else if(str.equals(context)){
	  			
	  	}else{
	  			
	  		
	  		if(resourceList == null || resourceList.size()==0){
	  			return;
	  		}
	  			
	  		for(int i=0;i<ml.getResource().size();i++){
	  			ResourceType rt = (ResourceType)ml.getResource().get(i);
	  			java.util.List stamps = rt.getTimestamp();
	  			for(int j=0;j<stamps.size();j++){
	  				TimestampType ts = (TimestampType)stamps.get(j);
	  				if(str.equals(ts.getContextName())){
	  					
	  					// Set before the player is built, so the context stays changed even if
	  					// creation fails below.
	  					context = str;
	  					
	  					String sBase = new String( MainFrame.oMainFrame.sDir + "/" );
	  					String sRuta = configurationFile.substring(0,configurationFile.lastIndexOf("/")+1);

	  					URL oURL = null;
	  					try{
	  						oURL = new URL("file:"+sBase+sRuta+rt.getLocator());
	  		                
	  		            }catch(Exception oE){
	  		            	System.out.println(oE);
	  		            	
	  		            } 
	  					MediaLocator temp = new MediaLocator(oURL);
	  					// Same media: only seek, keeping the current player.
	  					if(mrl!=null && player!=null && temp.toString().equals(mrl.toString())){
	  						//We want to make the jump only
	  						player.setMediaTime(new Time(ts.getTimestamp()));
	  						if(startOnContextChange){
	  							start();
	  						}
	  						return;
	  					}
	  					
	  					// Different media: the old player is stopped and closed before its
	  					// replacement is created.
	  					if(mrl!=null){
						  	  removeAll();
	  						  if(player != null){
	  							
	  							  player.stop();
						  	   		
	  							  player.close();
	  						  }
	  						  started = false;
	  						  dropTimer();
	  					}
	  					
	  					
	  					try{
	  						oURL = new URL("file:"+sBase+sRuta+rt.getLocator());
	  		                mrl = new MediaLocator(oURL);
	  		                player = Manager.createRealizedPlayer(mrl);
	  		                showPlayer();
	  		                currentTimestampList = stamps;
	  		                timestampIndex = j;
	  		                
	  		                player.addControllerListener(selfListener = new MediaPlayerControllerAdapter(this));
	  		                player.setMediaTime(new Time(ts.getTimestamp()));
	  		                if(startOnContextChange)
	  		                	start();
	  					}catch(Exception e){
	  						player = null;
	  						mrl = null;
	  						System.out.println(e+" - Unable to create player");
	  					}
	  					
	  					return;
	  				}
	  				
	  			}
	  		}
	  		
	  		
	  	}
		
	}
	
	
	public void gotoFirstContext() {

	}
	
	
	public void gotoLastContext() {

	}
	
	
	public void gotoNextContext() {

	}
	
	
	public void gotoPreviousContext() {

	}
	
	
	public boolean isCyclic() {
		return cyclic;
	}
	
	
	public void setCyclic(boolean b) {
		boolean old = cyclic;
		if(old!=b){
			cyclic = b;
			firePropertyChange("cyclic",new Boolean(old),new Boolean(b));
		}

	}
	
	
	public ContextManager getContextManager() {
		return contextManager;
	}
	
	
	/**
	 * Registration is two-way: the manager listens to this player and also holds it as a handler.
	 * Passing the current manager does nothing.
	 */
	public void setContextManager(ContextManager c) {
		ContextManager old = contextManager;
		if(c==old)
			return;
		if(old!=null){
			old.remove(this);
			removeContextListener(old);
			
		}
		
		if(c!=null){
			addContextListener(c);
			c.add(this);
		}
		contextManager = c;
		firePropertyChange("contextManager",old,c);
		

	}
	
	
	public void addContextListener(ContextListener c) {
		if(!listeners.contains(c)){
  			listeners.add(c);
  		}
	}
	
	
	public void removeContextListener(ContextListener c) {
		if(listeners.contains(c)){
  			listeners.remove(c);
  		}
	}
	
	private void fireEvent(){
  		for(int i=0;i<listeners.size();i++){
  			ContextListener c = (ContextListener)listeners.get(i);
  			c.contextChanged(new ContextEvent(this,context));
  		}
  	}
	
	private void fireSubcontextEvent(){
  		for(int i=0;i<listeners.size();i++){
  			ContextListener c = (ContextListener)listeners.get(i);
  			c.subcontextEntered(new ContextEvent(this,subcontext));
  		}
  	}
	
	
	public String getSubcontext() {
		return subcontext;
	}
    
}
