/*
 * Shows an image map read from an XML configuration: a background image plus one overlay image per
 * zone, where each zone carries a context name and a comment. setConfigurationFile loads the
 * configuration through JAXB and waits for its images; until it succeeds zones is null and every
 * selection method does nothing. A zone becomes current through the mouse hit test in pointed,
 * through setContext or through the goto methods, and all of them go through switchTo, which
 * updates context and subcontext, repaints and notifies ContextListeners. paint draws the
 * background with the current overlay on top, placed by the same alignment offsets that pointed
 * subtracts from mouse coordinates.
 */
package com.pelvefen.mhp.activeImage;

import com.pelvefen.mhp.ContextEvent;
import com.pelvefen.mhp.ContextHandler;
import com.pelvefen.mhp.ContextListener;
import com.pelvefen.mhp.ContextManager;
import com.pelvefen.mhp.xml.activeImage.ActiveImageConfiguration;
import com.pelvefen.mhp.xml.activeImage.ActiveZoneType;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.awt.image.PixelGrabber;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.havi.ui.HContainer;

public class ActiveImage extends HContainer implements Serializable, ContextHandler {
    public static final int TIME_ALWAYS = 0;
    public static final int TIME_OK = 1;
    public static final int TIME_WRONG = 2;
    public static final int TIME_DELAYED = 4;
    public static final int TIME_LIMITED = 6;
    public static final int H_LEFT = 0;
    public static final int H_RIGHT = 1;
    public static final int H_CENTER = 2;
    public static final int V_TOP = 0;
    public static final int V_BOTTOM = 1;
    public static final int V_CENTER = 2;
    public static final String LEFT_STR="LEFT";
    public static final String RIGHT_STR="RIGHT";
    public static final String CENTER_STR="CENTER";
    public static final String TOP_STR="TOP";
    public static final String BOTTOM_STR="BOTTOM";
    public static final int CLICK_TO_SELECT=0;
    public static final int SELECTION_FOLLOWS_MOUSE=1;
    public static final String CLICK_TO_SELECT_STR="Click-to-select";
    public static final String SELECTION_FOLLOWS_MOUSE_STR="Selection-follows-mouse";
    private boolean mouseEnabled;
    private int mouseBehaviour;
    private int hAlignment;
    private int vAlignment;
    private transient Image backgroundImage;
    /**
     * Overlay images in configuration order; index i here matches index i in zones and media
     * tracker id i+1, while the background uses id 0.
     */
    private transient Vector images;
    private transient int width;
    private transient int height;
    private transient int x;
    private transient int y;
    private transient int hpos;
    private transient int vpos;
    private transient int alpha;
    private transient int[] temp;
    private JAXBContext jc;
    private String configurationFile;
    private ActiveImageConfiguration conf;
    private List zones;
    private MediaTracker trk;
    private int delayedTimeMode;
    private int delayedTime;
    /**
     * Index of the selected zone, or -1 when none is selected.
     */
    private int current;
    private ContextManager contextManager;
    private Vector listeners;
    private String context;
    private String subcontext;
    private boolean cyclic;
    private BufferedImage offscreen;
    private Graphics off;
    
    public ActiveImage() {
        super();
        // If JAXBContext.newInstance throws, jc keeps its default of null; the other fields are
        // assigned before it.
        try {
            this.configurationFile = "";
            this.delayedTimeMode = 0;
            this.delayedTime = 0;
            this.conf = null;
            this.trk = new MediaTracker(this);
            this.current = -1;
            this.contextManager = null;
            this.listeners = new Vector();
            this.context = "";
            this.subcontext = "";
            this.cyclic = false;
            this.temp = new int[1];
            this.images = new Vector();
            // Assigned before setMouseEnabled, which reapplies this behaviour to choose the
            // enabled mouse event masks.
            this.mouseBehaviour = SELECTION_FOLLOWS_MOUSE;
            setMouseEnabled(true);
            this.vAlignment = V_CENTER;
            this.hAlignment = H_CENTER;
            this.jc = JAXBContext.newInstance("com.pelvefen.mhp.xml.activeImage");
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public int getDelayedTime() {
        return delayedTime;
    }

    public void setDelayedTime(int delayedTime) {
        int old=this.delayedTime;
        if(delayedTime!=old) {
            this.delayedTime = delayedTime;
            firePropertyChange("delayedTime",new Integer(old),new Integer(delayedTime));
        }
    }

    public int getDelayedTimeMode() {
        return delayedTimeMode;
    }

    public void setDelayedTimeMode(int delayedTimeMode) {
        int old=this.delayedTimeMode;
        if(delayedTimeMode!=old) {
            this.delayedTimeMode = delayedTimeMode;
            repaint();
            firePropertyChange("delayedTimeMode",new Integer(old),new Integer(delayedTimeMode));
        }
    }

    public String getConfigurationFile() {
        return configurationFile;
    }

    public void setConfigurationFile(String configurationFile) {
        String old=this.configurationFile;
        try {
            // A null or empty name is ignored and the current configuration is kept. The file is
            // resolved against MainFrame.oMainFrame.sDir, and the image locators inside it against
            // the configuration file's own directory.
            if(configurationFile==null || configurationFile.equals("")) return;
            String sBase = new String(MainFrame.oMainFrame.sDir+"/");
            URL url = new URL("file:" + sBase + configurationFile);
            // Example: "scenes/map.xml" splits into two parts, so sRuta becomes "scenes/"; a name
            // without a slash leaves it empty.
            String split[] = configurationFile.split("/");
            String sRuta = new String();
            int z = 0;
            // Directory part of the configuration path, used to resolve the images it references
            for (z=0;z<split.length-1;z++) sRuta = sRuta.concat(split[z] + "/");
            URLConnection con = url.openConnection();
            Unmarshaller unmarshaller=jc.createUnmarshaller();
            // Validating unmarshal: a document that fails validation throws and is handled by the
            // catch below.
            unmarshaller.setValidating(true);
            InputStream in=con.getInputStream();
            try {
                conf=(ActiveImageConfiguration)unmarshaller.unmarshal(in);
            }
            finally {
                in.close();
            }
            zones=conf.getActiveZone();
            backgroundImage = Toolkit.getDefaultToolkit().getImage(new URL("file:"+sBase+sRuta+conf.getBackgroundImage()));
            trk = new MediaTracker(this);
            trk.addImage(backgroundImage,0);
            images.clear();
            // The old index could point past the new zone list, so the selection is cleared; no
            // context event is fired for this.
            current=-1;
            for(int i=0;i<zones.size();i++) {
                ActiveZoneType azt=(ActiveZoneType)zones.get(i);
                Image temp = Toolkit.getDefaultToolkit().getImage(new URL("file:"+sBase+sRuta+azt.getLocator()));
                images.add(temp);
                trk.addImage(temp,i+1);
            }
            // Blocks until every image is loaded, so the background's width and height are known;
            // getWidth on an image that is not yet loaded returns -1.
            trk.waitForAll();
            // The background's size fixes the image coordinate frame; overlays are drawn and
            // hit-tested at the same origin.
            width=backgroundImage.getWidth(null);
            height=backgroundImage.getHeight(null);
            forceResize();
            repaint();
            this.configurationFile = configurationFile;
            firePropertyChange("configurationFile",old,configurationFile);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean getMouseEnabled() {
        return mouseEnabled;
    }

    /**
     * Disabling makes setMouseBehaviour return before the event masks change, so the process
     * methods check mouseEnabled themselves.
     */
    public void setMouseEnabled(boolean mouseEnabled) {
        this.mouseEnabled = mouseEnabled;
        setMouseBehaviour(mouseBehaviour);
    }
    
    public int getMouseBehaviour() {
        return mouseBehaviour;
    }

    /**
     * Only the event kind the behaviour uses is enabled; any value other than CLICK_TO_SELECT acts
     * as selection-follows-mouse.
     */
    public void setMouseBehaviour(int mouseBehaviour) {
        this.mouseBehaviour = mouseBehaviour;
        if(!mouseEnabled) return;
        if(mouseBehaviour==CLICK_TO_SELECT) {
            super.enableEvents(MouseEvent.MOUSE_EVENT_MASK);
            super.disableEvents(MouseEvent.MOUSE_MOTION_EVENT_MASK);
        }
        else {
            super.enableEvents(MouseEvent.MOUSE_MOTION_EVENT_MASK);
            super.disableEvents(MouseEvent.MOUSE_EVENT_MASK);
        }
    }
    
    public int getHorizontalAlignment() {
        return hAlignment;
    }

    public void setHorizontalAlignment(int hAlignment) {
        int old=this.hAlignment;
        if(old!=hAlignment) {
            this.hAlignment = hAlignment;
            repaint();
            firePropertyChange("horizontalAlignment",old,hAlignment);
        }
    }

    public int getVerticalAlignment() {
        return vAlignment;
    }

    public void setVerticalAlignment(int vAlignment) {
        int old=this.vAlignment;
        if(old!=vAlignment) {
            this.vAlignment = vAlignment;
            repaint();
            firePropertyChange("verticalAlignment",old,vAlignment);
        }
    }

    
    
    /**
     * Offsets apply only when the component is larger than the background; otherwise the image is
     * drawn at 0,0 and clipped. Example: component width 300 and background 200 give hpos 50 for
     * H_CENTER and 100 for H_RIGHT. A new ARGB buffer the size of the component is built on every
     * paint and copied in one drawImage.
     */
    public void paint(Graphics g) {
        if(backgroundImage==null) return;
        hpos=0;
        vpos=0;
        if(getSize().width>width) {
            switch(hAlignment) {
                case H_LEFT:    {
                    break;
                }
                case H_RIGHT:   {
                    hpos=getSize().width-width;
                    break;
                }
                case H_CENTER:  {
                    hpos=(getSize().width-width)/2;
                    break;
                }
            }
        }
        if(getSize().height>height) {
            switch(vAlignment) {
                case V_TOP: {
                    break;
                }
                case V_BOTTOM: {
                    vpos=getSize().height-height;
                    break;
                }
                case V_CENTER: {
                    vpos=(getSize().height-height)/2;
                    break;
                }
            }
        }
        offscreen=new BufferedImage(getSize().width,getSize().height,BufferedImage.TYPE_INT_ARGB);
        off=offscreen.getGraphics();
        off.drawImage(backgroundImage,hpos,vpos,this);
        if(current>=0) off.drawImage((Image)images.elementAt(current),hpos,vpos,this);
        g.drawImage(offscreen,0,0,this);
        off.dispose();
    }
    
    public void update(Graphics g) {
        paint(g);
    }
    
    /**
     * Two pixels larger than the background; before a configuration loads, width and height are 0,
     * giving 2 by 2.
     */
    public Dimension getPreferredSize() {
        return new Dimension(width+2,height+2);
    }

    public Dimension getMinimumSize() {
        return getPreferredSize();
    }
    
    /**
     * Makes the parent lay out again so the new preferred size takes effect once a configuration
     * has loaded.
     */
    private void forceResize() {
        Component parent=getParent();
        if(parent!=null) {
            parent.invalidate();
            parent.doLayout();
        }
    }
    
    protected void processMouseEvent(MouseEvent e) {
        if(!mouseEnabled) return;
        if(this.mouseBehaviour!=CLICK_TO_SELECT) return;
        // Events with ids 504 and 505 are ignored; any other mouse event re-runs the hit test. The
        // selection changes only when the zone under the pointer differs, so clicking outside
        // every zone deselects.
        if(e.getID()==504 || e.getID()==505)return;
        int i=pointed(e);
        if(i!=current) switchTo(i);
    }

    protected void processMouseMotionEvent(MouseEvent e) {
        if(!mouseEnabled) return;
        if(this.mouseBehaviour!=SELECTION_FOLLOWS_MOUSE) return;
        // Each move re-tests; leaving all zones selects -1, which sends empty context and
        // subcontext strings.
        int i=pointed(e);
        if(i!=current) switchTo(i);
    }
    
    // Index of the first zone image with a non-transparent pixel under the mouse, or -1
    private int pointed(MouseEvent e) {
        this.x=e.getX();
        this.y=e.getY();
        // The same offsets as paint, subtracted to turn component coordinates into image
        // coordinates. Example: component width 300, background 200, centred, mouse x 120 gives
        // image x 70.
        if(getSize().width>width) {
            if (hAlignment == H_LEFT) {
            } else if (hAlignment == H_RIGHT) {
                x -= getSize().width - width;
            } else if (hAlignment == H_CENTER) {
                x -= (getSize().width - width) / 2;
            }
        }
        if(getSize().height>height) {
            if(vAlignment==V_TOP) {
            }
            else if(vAlignment==V_BOTTOM) {
                y-=getSize().height-height;
            }
            else if(vAlignment==V_CENTER) {
                y-=(getSize().height-height)/2;
            }
        }
        if(x<0 || x>=width) return -1;
        if(y<0 || y>=height) return -1;
        // Zones are tested in configuration order, so where overlays overlap the earliest one
        // wins.
        for(byte i=0;i<images.size();i++) {
            // Reset before each grab, so a grab that leaves the buffer untouched reads as a
            // transparent pixel.
            temp[0]=0;
            PixelGrabber pg=new PixelGrabber((Image)images.elementAt(i),x,y,1,1,temp,0,width);
            try {
                pg.grabPixels();
            }
            catch(Exception ex) {
                ex.printStackTrace();
            }
            if((pg.getStatus() & ImageObserver.ABORT)!=0) new Exception().printStackTrace();
            // Only the top byte, the alpha of the default RGB model, decides a hit; any non-zero
            // alpha counts.
            alpha=temp[0] & 0xff000000;
            if(alpha!=0) return i;
        }
        return -1;
    }
    
    public String getContext() {
        return context;
    }

    /**
     * Selects the first zone whose name matches; an unknown name, or no loaded configuration,
     * changes nothing.
     */
    public void setContext(String contextName) {
        if(contextName==null || contextName.equals("") || zones==null) return;
        for(int i=0;i<zones.size();i++) {
            ActiveZoneType azt=(ActiveZoneType)zones.get(i);
            if(contextName.equals(azt.getContextName())) {
                switchTo(i);
                return;
            }
        }
    }
    
    public void gotoFirstContext() {
        if(zones!=null && zones.size()>0) switchTo(0);
    }

    public void gotoLastContext() {
        if(zones!=null && zones.size()>0) switchTo(zones.size()-1);
    }

    /**
     * From no selection (-1) the next zone is index 0. Without cyclic the last zone stays
     * selected; with it, index 2 of 3 wraps to (2+1)%3 = 0.
     */
    public void gotoNextContext() {
        if(zones==null || zones.size()==0) return;
        if(!cyclic && current==zones.size()-1) return;
        switchTo((current+1)%zones.size());
    }

    public void gotoPreviousContext() {
        if(zones==null || zones.size()==0) return;
        if(!cyclic && current==0) return;
        // Adding the zone count keeps the remainder non-negative: with 3 zones and current 0,
        // (0-1+3)%3 = 2.
        switchTo((current-1+zones.size())%zones.size());
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        boolean old=this.cyclic;
        if(old!=cyclic) {
            this.cyclic = cyclic;
            firePropertyChange("cyclic",new Boolean(old),new Boolean(cyclic));
        }
    }

    public ContextManager getContextManager() {
        return contextManager;
    }

    /**
     * The manager is registered as a ContextListener and also receives this image through add; the
     * old manager is detached first, and passing the same manager again does nothing.
     */
    public void setContextManager(ContextManager contextManager) {
        ContextManager old=this.contextManager;
        if(contextManager==old) return;
        if(old!=null) {
            old.remove(this);
            removeContextListener(old);
        }
        if(contextManager!=null) {
            addContextListener(contextManager);
            contextManager.add(this);
        }
        this.contextManager = contextManager;
        firePropertyChange("contextManager",old,contextManager);
    }

    public void addContextListener(ContextListener listener) {
        if(!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeContextListener(ContextListener listener) {
        if(listeners.contains(listener)) listeners.remove(listener);
    }

    /**
     * Fires even when index equals current, since setContext and the goto methods call it without
     * that check. A negative index clears context and subcontext; a non-negative one must be below
     * zones.size(), or zones.get throws.
     */
    private void switchTo(int index) {
        if(zones==null) return;
        current=index;
        if(index>=0) {
            ActiveZoneType azt=(ActiveZoneType)zones.get(index);
            context=azt.getContextName();
            subcontext=azt.getComment();
        }
        else {
            context="";
            subcontext="";
        }
        repaint();
        fireEvent();
    }
    
    /**
     * Each listener receives contextChanged and then subcontextEntered before the next listener is
     * called, each time with a new ContextEvent.
     */
    private void fireEvent() {
        for(int i=0;i<listeners.size();i++) {
            ContextListener listener=(ContextListener)listeners.get(i);
            listener.contextChanged(new ContextEvent(this,context));
            listener.subcontextEntered(new ContextEvent(this,subcontext));
        }
    }

    public String getSubcontext() {
        return subcontext;
    }
}
