/*
 * An HPanel with a CardLayout that shows one child at a time and acts as a context handler.
 * setConfigurationFile reads an XML list of elements whose entry i gives the context name and
 * panel title for child card i. The children themselves are added separately. switchTo moves to
 * card i by calling first() and then next() i times, updates the label and context, and fires
 * contextChanged when the name changes. Navigation is bounded by the child count, and setContext
 * by both the child and element counts.
 */
package com.pelvefen.mhp.ui;

import com.pelvefen.mhp.ContextEvent;
import com.pelvefen.mhp.ContextHandler;
import com.pelvefen.mhp.ContextListener;
import com.pelvefen.mhp.ContextManager;
import com.pelvefen.mhp.xml.multiPanel.ElementType;
import com.pelvefen.mhp.xml.multiPanel.MultiPanelConfiguration;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.CardLayout;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class HMultiPanel extends HPanel 
	implements ContextHandler{
    /**
     * Zero gaps, so each card fills the panel.
     */
    private CardLayout layout= new CardLayout(0,0);
    private JAXBContext jc;
    private String configurationFile;
    private MultiPanelConfiguration conf;
    /**
     * Entry i supplies the context name and title of child i. It is null until a configuration
     * loads.
     */
    private List elements;
    private int delayedTimeMode;
    private int delayedTime;
    /**
     * Index of the card shown. It starts at 0, so switchTo(0) does nothing before current changes.
     */
    private int current;

    // Codigo relacionado con el funcionamiento como ContextHandler
    private ContextManager contextManager;
    private Vector listeners;
    private String context;
    private boolean cyclic;
    
    public static final int TIME_ALWAYS=0;
    public static final int TIME_OK=1;
    public static final int TIME_WRONG=2;
    public static final int TIME_DELAYED=4;
    public static final int TIME_LIMITED=6;
    
    public HMultiPanel(){
        super();
        this.setLayout(layout);
        this.cyclic=false;

        configurationFile="";
        current=0;
        
        // Both values are only stored and announced here; changing the mode also triggers a
        // repaint.
        delayedTimeMode=TIME_ALWAYS;
        delayedTime=0;
        
        contextManager= null; 
	listeners= new Vector();
        context= "";
        
        try {
	    jc = JAXBContext.newInstance("com.pelvefen.mhp.xml.multiPanel");
            conf=null;
            elements=null;
	}
	catch (Exception ex) {
	    ex.printStackTrace();
	}
    }
    
    public boolean isCyclic(){
        return cyclic;
    }
    
    public void setCyclic(boolean b){
        boolean old=this.cyclic;
        if(old!=b){
            cyclic=b;
            firePropertyChange("cyclic",new Boolean(old),new Boolean(b));
        }
    }
    
    @Override
    public int getDelayedTimeMode(){
        return this.delayedTimeMode;
    }
    
    @Override
    public void setDelayedTimeMode(int i){
        int old=delayedTimeMode;
        if(i!=old){
            delayedTimeMode=i;
            this.repaint();
            firePropertyChange("delayedTimeMode",new Integer(old),new Integer(i));
        }
    }
    
    @Override
    public int getDelayedTime(){
        return this.delayedTime;
    }
    
    @Override
    public void setDelayedTime(int m){
        int old=delayedTime;
        if(m!=old){
            delayedTime=m;
            firePropertyChange("delayedTime",new Integer(old),new Integer(m));
        }
    }
    
    public String getConfigurationFile() {
	return(configurationFile);
    }

    /**
     * Only a null or empty name returns before loading. Parse errors leave the previous
     * configuration, label and context untouched.
     */
    public void setConfigurationFile(String s) {
	String old = configurationFile;
        try {
            if(s==null || s.equals(""))
                return;
	    String sBase = new String(MainFrame.oMainFrame.sDir + "/");
            URL url = new URL("file:"+sBase+s);
            URLConnection con = url.openConnection();
            Unmarshaller u = jc.createUnmarshaller();
            u.setValidating(true);
            InputStream is = con.getInputStream();
            try {
                conf = (MultiPanelConfiguration)u.unmarshal(is);
            } finally {
                is.close();
            }
            // conf is replaced even when it holds no elements. In that case the label and context
            // stay as they were, but configurationFile is still updated.
            elements = conf.getElement(); 
            if(elements!=null && elements.size()>0){
                ElementType et=(ElementType) elements.get(0);
                // The title is set here because gotoFirstContext does nothing while there are no
                // children yet. With children, current is cleared so that the first one's context
                // is set and announced even when current is already 0.
                setLabel(et.getPanelTitle());
                if(getComponentCount()>0)
                    current=-1;
                gotoFirstContext();
            }
            
	    configurationFile = s;
	    firePropertyChange("configurationFile",old,s);
	}
        catch (Exception ex) {
	    ex.printStackTrace();
        }
    }
    
    // IMPLEMENTS ContextHandler
    public String getContext(){
        return this.context;
    }
    
    public void setContext(String s){
        if (s==null || s.equals("") || elements==null || elements.size()==0)
            return; 
        int i=0;
        // The scan stops at the smaller of the element count and the child count, so an element
        // with no matching card is never chosen.
        while(i<elements.size() && i!=getComponentCount()){
            ElementType et=(ElementType) elements.get(i);
            if(et.getContextName().equals(s)){
                switchTo(i);
                return;
            }
            i++;
        }
            
    }
    
    public void gotoFirstContext(){
        if(getComponentCount()==0)
            return;
        switchTo(0);
    }
    
    public void gotoLastContext(){
        if(getComponentCount()==0)
            return;
        switchTo(getComponentCount()-1);
    }
    
    public void gotoNextContext(){
        // Si no es off-limits y esta el ultimo activo
        if(getComponentCount()==0)
            return;
        // The non-cyclic stop checks whether the last card is visible, which under CardLayout
        // means it is the card shown.
        if(!cyclic && getComponent(getComponentCount()-1).isVisible())
            return;
        // For example, with 3 children and current 2, cyclic gives (2+1)%3 = 0.
        switchTo((current+1) %   getComponentCount());
    }
    
    public void gotoPreviousContext(){
        // Si no es off-limits y esta el primero activo
        if(getComponentCount()==0)
            return;
        if(!cyclic && getComponent(0).isVisible())
            return;
        // With 3 children and current 0, (0-1+3)%3 = 2.
        switchTo((current-1+ getComponentCount()) % getComponentCount());
    }
    
    public void addContextListener(ContextListener c){
        if (!listeners.contains(c))
	    listeners.add(c);
    }
    
    public void removeContextListener(ContextListener c){
        if (listeners.contains(c))
	    listeners.remove(c);
    }
    
    public ContextManager getContextManager(){
        return contextManager;
    }
    
    /**
     * Same two-way registration as in HMenu: the manager is both a listener of this panel and the
     * panel's handler registry.
     */
    public void setContextManager(ContextManager c){
        ContextManager old= contextManager;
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
	this.contextManager=c;
	firePropertyChange("contextManager",old,c);
    }
    
    private void switchTo(int i){
        // Si esta en el contexto que corresponde no hacer nada
        String old=context;
        // Compares only the index, not which card is visible.
        if(current==i)
            return;
        
        // When elements is null or has no entry i, the exception path sets the context and label
        // to empty strings.
        try{
            ElementType et=(ElementType) elements.get(i);
            context=et.getContextName();
            setLabel(et.getPanelTitle());
        }catch(Exception ex){
            context="";
            setLabel("");
        }
        current=i;
        // The panel is hidden while the layout steps card by card, and shown again once card i is
        // reached.
        this.setVisible(false);
        layout.first(this);
        for(int j=0;j<i;j++)
                layout.next(this);
        this.setVisible(true);
        
        if(!context.equals(old)){
	    fireEvent();
	}
    }
    
    private void fireEvent() {
	for (int i = 0; i < listeners.size(); i++) {
	    ContextListener c = (ContextListener)listeners.get(i);
	    c.contextChanged(new ContextEvent(this,context));
	}
    }
    
    public String getSubcontext(){
        // This panel has no subcontexts, so the result is always null.
        return null;
    }
}
