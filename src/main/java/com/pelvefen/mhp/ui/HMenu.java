/*
 * A JList that draws each entry as an HButton and also acts as a context handler.
 * setConfigurationFile reads an XML menu file from under MainFrame.oMainFrame.sDir. It fills the
 * list model with HMenuElement entries and two parallel vectors, contexts and subcontexts, that
 * share the model's indices. A user selection goes through valueChanged, which updates current,
 * context and subcontext and notifies listeners. Calls to setContext and the goto methods go
 * through switchTo instead, which detaches the selection listener while it selects. Listeners,
 * including a ContextManager attached by setContextManager, receive contextChanged and
 * subcontextEntered.
 */
package com.pelvefen.mhp.ui;

import com.pelvefen.mhp.ContextEvent;
import com.pelvefen.mhp.ContextHandler;
import com.pelvefen.mhp.ContextListener;
import com.pelvefen.mhp.ContextManager;
import com.pelvefen.mhp.looks.HGraphicLook2;
import com.pelvefen.mhp.xml.menu.Menu;
import com.pelvefen.mhp.xml.menu.MenuElementType;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.havi.ui.HGraphicLook;
import org.havi.ui.HState;

public class HMenu extends JList
    implements Serializable, ListCellRenderer, KeyListener, ListSelectionListener, ContextHandler
{
    /**
     * The same DefaultListModel that the constructor hands to super; index i here matches index i
     * in contexts and subcontexts.
     */
    private DefaultListModel model;
    private HGraphicLook look;
    /**
     * Only the value 1 makes the list opaque; the value is also passed to the button drawn for
     * each unselected cell.
     */
    private int backgroundMode;
    /**
     * When true, a user selection that changes the context name fires contextChanged. When false,
     * only the Enter key and switchTo fire it.
     */
    private boolean fireEventOnChange;
    /**
     * Built once in the constructor. If building fails it stays null, so every later load fails
     * inside setConfigurationFile's catch block and leaves the menu unchanged.
     */
    private JAXBContext jc;
    private String configurationFile;
    /**
     * Index of the entry last moved to, by switchTo or by the user. It starts at 0 and is not reset when a new
     * configuration file is loaded.
     */
    private int current;

    // Codigo relacionado con el funcionamiento como ContextHandler
    private ContextManager contextManager=null;
    /**
     * ContextListener objects with no duplicates, because addContextListener checks before adding.
     */
    private Vector listeners=new Vector();
    private String context="";
    private String subcontext="";
    private boolean cyclic;
    /**
     * Context names in model order; valueChanged, setContext and switchTo look them up by list
     * index.
     */
    private Vector contexts = new Vector();
    /**
     * Filled from each menu element's comment and reported to listeners as the subcontext.
     */
    private Vector subcontexts = new Vector();
    
    
    public HMenu() {
	super(new DefaultListModel());
        current=0;
	try {
	    jc = JAXBContext.newInstance("com.pelvefen.mhp.xml.menu");
	}
	catch (Exception ex) {
	    ex.printStackTrace();
	}
	configurationFile = "";
        this.addKeyListener(this);
        this.addListSelectionListener(this);
	// Reads back the model passed to super, so the field and the JList share one model.
	model = (DefaultListModel)getModel();
	setDoubleBuffered(true);
	setLayoutOrientation(VERTICAL);
	// With one visible row and ensureIndexIsVisible on every move, the list shows only the current
	// entry.
	setVisibleRowCount(1);
	setCellRenderer(this);
	setOpaque(false);
	setLook(new HGraphicLook2());
	backgroundMode = 0;
	fireEventOnChange = false;
    }
    
   

    public String getConfigurationFile() {
	return(configurationFile);
    }


    public void setConfigurationFile(String s) {
	String old = configurationFile;
        try {
            // A null or empty name returns without loading anything or firing a property change.
            if(s==null || s.equals(""))
                return;
	    String sBase = new String(MainFrame.oMainFrame.sDir + "/");
            URL url = new URL("file:"+sBase+s);
	    // Keeps the directory part of s so image paths resolve next to the menu file. For example,
	    // "menus/main.xml" gives sRuta "menus/", and image "a.png" becomes
	    // "file:"+sBase+"menus/a.png"; a name with no slash gives an empty sRuta.
	    String[] split= s.split("/");  
	    String sRuta=new String();
	    int z=0;
	    for(z=0;z<split.length-1;z++)
		sRuta=sRuta.concat(split[z]+"/");  
            URLConnection con = url.openConnection();
            Unmarshaller u = jc.createUnmarshaller();
            // A validation or parse error throws here, before anything is cleared, so the old
            // entries stay in place.
            u.setValidating(true);
            InputStream in = con.getInputStream();
            Menu menu;
            try {
                menu = (Menu) u.unmarshal(in);
            }
            finally {
                // Closing in finally releases the stream even when unmarshalling throws.
                in.close();
            }
            List elements = menu.getMenuElement();
	    //Limpiar contextos propios
	    contexts.clear();
	    subcontexts.clear();  
	    model.clear();
            for (int i = 0; i < elements.size(); i++) {
		MenuElementType met = (MenuElementType)elements.get(i);
                // Each HMenuElement loads its two images before returning, so this loop blocks
                // until every image has finished loading.
                model.addElement(new HMenuElement(met.getLabel(),
                                                  "file:"+sBase+sRuta+met.getNotSelectedImage(),
                                                  "file:"+sBase+sRuta+met.getSelectedImage()));
		contexts.add(met.getContextName());
		subcontexts.add(met.getComment());
            }
	    // The new name is stored and announced only after a successful load.
	    configurationFile = s;
	    firePropertyChange("configurationFile",old,s);
	}
        catch (Exception ex) {
	    ex.printStackTrace();
        }
    }

    
    public int getBackgroundMode() {
        return(backgroundMode);
    }
    
    
    public void setBackgroundMode(int bgm) {
	int old = backgroundMode;
	backgroundMode = bgm;
        if (backgroundMode == 1)
            setOpaque(true);
        else
            setOpaque(false);
	firePropertyChange("backgroundMode",old,bgm);
    }
    

    public boolean getFireEventOnChange() {
	return(fireEventOnChange);
    }
    
    
    public void setFireEventOnChange(boolean b) {
	boolean old = fireEventOnChange;
	if (b != old) {
	    fireEventOnChange = b;
	    firePropertyChange("fireEventOnChange",new Boolean(old),new Boolean(b));
	}
    }
    
    
    public void setLook(HGraphicLook look) {
	HGraphicLook old = this.look;
        this.look = look;
	firePropertyChange("look",old,look);
    }
    
    
    public HGraphicLook getLook() {
        return(look);
    }

    
    public String getSelectedLabel() {
	HMenuElement e = (HMenuElement)getSelectedValue();
	if (e == null)
	    return(null);
	return(e.getLabel());
    }

    
    /**
     * Builds a new HButton on each call. A selected cell gets the selected image, background mode
     * 1 and the selection colours; an unselected cell gets the list's background mode and colours.
     * A value that is not an HMenuElement gives an empty JLabel, and an exception gives null.
     */
    public Component getListCellRendererComponent(JList list,Object value,int index,boolean isSelected,boolean cellHasFocus){
	if (!(value instanceof HMenuElement))
            return(new JLabel(""));
	HMenuElement element = (HMenuElement)value;
	try {
	    HButton b = new HButton();
	    if (isSelected) {
		Image img = element.getSelectedImage();
		b.setGraphicContent(img,HState.ALL_STATES);
                b.setTextContent(element.getLabel(),HState.ALL_STATES);
		b.setBackgroundMode(1);
		b.setBackground(getSelectionBackground());
		b.setForeground(getSelectionForeground());
		}
	    else {
		Image img = element.getNotSelectedImage();
		b.setGraphicContent(img,HState.ALL_STATES);
                b.setTextContent(element.getLabel(),HState.ALL_STATES);
		b.setBackgroundMode(getBackgroundMode());
		b.setBackground(getBackground());
		b.setForeground(getForeground());
	    }
	    // With no look set, the button keeps its own default look.
	    if (look != null)
		b.setLook(look);
	    return(b);
	}
	catch (Exception ex) {
	    ex.printStackTrace();
	}
	return(null);
    }


    public void keyPressed(KeyEvent keyEvent) {
	// Enter fires contextChanged with the current context even when it has not changed.
	if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER)
	    fireEvent();
    }

    public void keyReleased(KeyEvent keyEvent) {
    }

    public void keyTyped(KeyEvent keyEvent) {
    }
    
    // Implements ListSelectionListener
    public void valueChanged(ListSelectionEvent e) {
	String old=context;
	// A cleared selection (-1) is ignored, so a negative index never reaches contexts.get.
	if (getSelectedIndex() < 0)
	    return;
	current=getSelectedIndex();
	context=(String)contexts.get(getSelectedIndex());
	subcontext=(String)subcontexts.get(getSelectedIndex()); 
	ensureIndexIsVisible(getSelectedIndex());
	// subcontextEntered fires on each user selection change, before any contextChanged.
	fireSubcontextEvent(); 
	// Compares against the context that applied before this selection. Moving between two entries
	// with the same context name therefore fires no contextChanged.
	if (fireEventOnChange && !context.equals(old))
	    fireEvent();
    }

    //IMPLEMENTS ContextHandler
    public String getContext(){
        return this.context;
    }
    
    public void setContext(String s){
        // Null, empty or unmatched names leave the selection as it is.
        if (s==null || s.equals("") || model.size()==0)
            return;
        
        for(int i=0;i<model.size();i++)
        {
            // When several entries share a name, the first match is used.
            if (contexts.get(i).equals(s)) 
            {  switchTo(i);
               return;
            }
        }
    }
    
    public void gotoFirstContext(){
        switchTo(0);
    }
    
    public void gotoLastContext(){
        switchTo(model.size()-1);
    }
    
    public void gotoNextContext(){
        // Si no es off-limits y el indice es el ultimo, entonces no hacer nada
        if(!cyclic && getSelectedIndex()==model.size()-1)
            return;
        switchTo((current+1) % model.size());
    }
    
    public void gotoPreviousContext(){
        // Si no es off-limits y el indice es el primero, entonces no hacer nada
        if(!cyclic && getSelectedIndex()==0)
            return;
        // Adding model.size() keeps the operand non-negative: with 3 entries and current 0,
        // (0-1+3)%3 = 2.
        switchTo((current-1+model.size()) % model.size());
    }
    
    public boolean isCyclic(){
        return cyclic;
    }
    
    public void setCyclic(boolean b){
        boolean old=cyclic;
        if(old!=b)
        {
            cyclic=b;
            firePropertyChange("cyclic",new Boolean(old),new Boolean(b));
        }
    }
    
    public ContextManager getContextManager(){
        return contextManager;
    }
    
    /**
     * The manager plays two roles: it listens to this menu, and it has this menu registered as a
     * handler. An old manager is detached from both before the new one is attached.
     */
    public void setContextManager(ContextManager c){
        ContextManager old= this.contextManager;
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
    
    public void addContextListener(ContextListener c){
        if (!listeners.contains(c))
	    listeners.add(c);
    }
    
    public void removeContextListener(ContextListener c){
        if (listeners.contains(c))
	    listeners.remove(c);
    }
    
    // ###################### Metodos PROPIOS ###################### //
    private void switchTo(int i){
        // Si esta en el contexto que corresponde no hacer nada
        String old=context;
        // Moving to the index that is already current and selected does nothing and fires nothing.
        if(current==i && getSelectedIndex()==i)
            return;
        
	context= (String)contexts.get(i);
        current=i;   
	// While the listener is removed, valueChanged does not run. As a result, subcontext is not
	// updated here, subcontextEntered is not fired and fireEventOnChange is not consulted.
	removeListSelectionListener(this);
	setSelectedIndex(i);
	ensureIndexIsVisible(i);
	addListSelectionListener(this);  
        // contextChanged fires only when the context name differs from the one before the move.
        if(!context.equals(old)){
	    fireEvent();
	}
    }
    
    private void fireEvent() {
	for (int i = 0; i < listeners.size(); i++) {
	    ContextListener c = (ContextListener)listeners.get(i);
	    // Each listener receives its own ContextEvent carrying this menu and the current context.
	    c.contextChanged(new ContextEvent(this,context));
	}
    }
   
    private void fireSubcontextEvent() { 
	for (int i = 0; i < listeners.size(); i++) {
	    ContextListener c = (ContextListener)listeners.get(i);
	    c.subcontextEntered(new ContextEvent(this,subcontext));
	}
    }

    public String getSubcontext() {
	// Holds the value from the last user selection, because switchTo does not change it.
	return subcontext; 
    }
}
