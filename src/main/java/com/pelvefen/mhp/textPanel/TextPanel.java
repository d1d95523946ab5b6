/*
 * Shows HTML pages listed in an XML configuration file, read with JAXB, and tracks which named
 * context the visible part of the page lies in. Each resource entry gives a page locator plus
 * anchors, and an anchor may carry a context name. After each page load, propertyChange calls
 * calculateReferences, which records every named anchor's vertical position and turns context
 * anchors into y ranges; componentMoved then finds the range holding the visible top and tells the
 * registered ContextListeners. setContext, gotoFirstContext and gotoLastContext pick an anchor and
 * call switchTo, which scrolls or loads the page.
 */
package com.pelvefen.mhp.textPanel;

import com.pelvefen.mhp.ContextEvent;
import com.pelvefen.mhp.ContextHandler;
import com.pelvefen.mhp.ContextListener;
import com.pelvefen.mhp.ContextManager;
import com.pelvefen.mhp.xml.textPanel.AnchorType;
import com.pelvefen.mhp.xml.textPanel.DocumentList;
import com.pelvefen.mhp.xml.textPanel.ResourceType;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.Document;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class TextPanel extends JEditorPane implements Serializable,
                                                      HyperlinkListener,
                                                      ComponentListener,
                                                      PropertyChangeListener,
                                                      ContextHandler
{

    /**
     * Values for the delayedTimeMode property; the constructor starts at TIME_ALWAYS, and
     * setDelayedTimeMode stores any int without checking it against these.
     */
    public static final int TIME_ALWAYS = 0;
    public static final int TIME_OK = 1;
    public static final int TIME_WRONG = 2;
    public static final int TIME_DELAYED = 4;
    public static final int TIME_LIMITED = 6;

    /**
     * Parallel lists filled by calculateReferences: references holds each named anchor in document
     * order, and positions, at the same index, its y offset minus half the visible height.
     */
    private Vector references;
    private Vector positions;
    /**
     * Document last scanned by calculateReferences; while getDocument still returns it the scan is
     * skipped, so componentResized clears it to force a rescan.
     */
    private Document former;
    /**
     * Visible top y recorded by componentMoved, compared with the panel's absolute bounds y to
     * ignore moves that leave the scroll position unchanged.
     */
    private int pos;

    private JAXBContext jc;
    private DocumentList dl;
    private List resourceList;
    private List currentAnchorList;
    // configuration file properties
    private String configurationFile;
    private int delayedTimeMode;
    private int delayedTime;

    private URL currentURL;

    /**
     * Index into contextsInCurrentPage of the range holding the visible top, or -1 when no range
     * holds it.
     */
    private int current;
    private ContextManager contextManager;
    private java.util.Vector listeners;
    // Contexto del componente
    private String context;
    // Subcontexto del componente
    private String subcontext;
    // Vector de contextos existentes en la página abierta actualmente
    private Vector contextsInCurrentPage;
    // contexto al que se desea pasar
    private String contextToBeSet;
    // if context switches should be cyclic
    private boolean cyclic;

    /**
     * The panel listens to its own hyperlinks, moves, resizes and page loads;
     * contextsInCurrentPage stays null until the first scan, which setContext reads as the signal
     * to defer.
     */
    public TextPanel() {
        try {
            jc = JAXBContext.newInstance("com.pelvefen.mhp.xml.textPanel");
        } catch(Exception ex) {ex.printStackTrace();}
        configurationFile = "";
        delayedTimeMode = TIME_ALWAYS;
        delayedTime = 0;
        currentURL = null;
        contextToBeSet = null;
        setEditable(false);
        setMargin(new Insets(0,0,0,0));
        addHyperlinkListener(this);
        addComponentListener(this);
        addPropertyChangeListener(this);
        setDoubleBuffered(true);
        references = new Vector();
        positions = new Vector();
        pos = 0;
        current = -1;
        contextManager = null;
        listeners = new java.util.Vector();
        this.context = "";
        this.subcontext = "";
        contextsInCurrentPage = null;
    }

    public int getDelayedTimeMode() { return delayedTimeMode; }

    /**
     * Returns without repainting or firing when the mode is unchanged, so listeners see only real
     * changes; delayedTime and cyclic follow the same pattern without the repaint.
     */
    public void setDelayedTimeMode(int mode) {
        int old = delayedTimeMode;
        if(mode == old) return;
        else {
            delayedTimeMode = mode;
            repaint();
            firePropertyChange("delayedTimeMode", new Integer(old),
                               new Integer(mode));
        }
    }

    public int getDelayedTime() { return delayedTime; }

    public void setDelayedTime(int time) {
        int old = delayedTime;
        if(time == old) return;
        else {
            delayedTime = time;
            firePropertyChange("delayedTime", new Integer(old),
                               new Integer(time));
        }
    }

    public String getConfigurationFile() { return configurationFile; }

    /**
     * The file is taken relative to MainFrame.oMainFrame.sDir, and the first resource's locator
     * relative to the file's directory: file "docs/list.xml" with locator "p1.html" gives "file:"
     * + sDir + "/docs/p1.html". A null or empty file shows the bundled empty page and keeps
     * configurationFile unchanged; the property changes only after validated unmarshalling
     * succeeds, and any exception is printed and swallowed.
     */
    public void setConfigurationFile(String file) {
        String old = configurationFile;
        try {
            if(file == null || file.equals("")) {
                setPage(getClass().getResource(
                                 "/com/pelvefen/mhp/ui/empty.html"));
                return;
            }

            // obtening route to initial app directory
            String sBase = new String(MainFrame.oMainFrame.sDir + "/");
            URL url = new URL("file:" + sBase + file);
            String[] split = file.split("/");
            String sRuta = new String();
            int z = 0;
            // delete the archive name
            for (z = 0; z < split.length - 1; z++) {
                sRuta = sRuta.concat(split[z] + "/");
            }

            URLConnection con = url.openConnection();
            Unmarshaller u = jc.createUnmarshaller();
            u.setValidating(true);
            InputStream in = con.getInputStream();
            try {
                dl = (DocumentList) u.unmarshal(in);
            } finally {
                in.close();
            }
            configurationFile = file;
            firePropertyChange("configurationFile", old, file);
            resourceList = dl.getResource();
            // With no resources the new file is still recorded and announced, but the page shown
            // stays as it was.
            if(resourceList.size() == 0) return;
            // Only the first resource is loaded here; its anchors become currentAnchorList for the
            // scan that follows the page load.
            ResourceType rt = (ResourceType)dl.getResource().get(0);
            currentAnchorList = rt.getAnchor();
            url = new URL("file:" + sBase + sRuta + rt.getLocator());
            currentURL = url;
            setPage(url);
        } catch(Exception ex) {ex.printStackTrace();}
    }

    public void setPage(URL page) throws java.io.IOException {
        // Loading is skipped while the netbeans.design.time system property is set; the String
        // overload below does the same.
        if (System.getProperties().getProperty("netbeans.design.time") == null) {
            super.setPage(page);
        }
    }

    public void setPage(String url) throws java.io.IOException {
        if (System.getProperties().getProperty("netbeans.design.time") == null) {
            super.setPage(url);
        }
    }

    /**
     * Only ACTIVATED events act: frame links go to the HTML document, and others load the target,
     * recording currentURL only after setPage returns without an IOException.
     */
    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            if (e instanceof HTMLFrameHyperlinkEvent) {
                ((HTMLDocument)getDocument()).processHTMLFrameHyperlinkEvent(
                                              (HTMLFrameHyperlinkEvent)e);
            } else {
                try {
                    setPage(e.getURL());
                    currentURL = e.getURL();
                } catch(java.io.IOException ex) {ex.printStackTrace();}
            }
        }
    }

    /**
     * Names match case-insensitively and every match scrolls, so the last one wins. An anchor at y
     * 900 in a 400-high view was stored as 700, so the view's top moves to 715.
     */
    public void scrollToReference(String reference) {
        for(int i = 0; i < references.size(); i++) {
            String s = (String)references.get(i);
            if(s.equalsIgnoreCase(reference)) {
                Rectangle r = getVisibleRect();
                r.y = ((Integer)(positions.get(i))).intValue() + 15;
                scrollRectToVisible(r);
            }
        }
    }

    // calculates the references in the page
    private void calculateReferences() {
        Document d = getDocument();
        if(d == former) return;
        references.clear();
        positions.clear();
        if(contextsInCurrentPage == null)
            contextsInCurrentPage = new Vector();
        else
            contextsInCurrentPage.clear();
        former = d;
        if(d instanceof HTMLDocument) {
            HTMLDocument doc = (HTMLDocument)d;
            HTMLDocument.Iterator iter = doc.getIterator(HTML.Tag.A);
            int height = getBounds().height;
            Rectangle vis = getVisibleRect();
            int visibleHeight = vis.height;
            try {
               while(iter.isValid()) {
                   AttributeSet a = iter.getAttributes();
                   String nm = (String)a.getAttribute(HTML.Attribute.NAME);
                   if (nm != null && !nm.equals("")) {
                       Rectangle r = modelToView(iter.getStartOffset());
                       // Subtracting half the visible height makes a scroll to this position bring
                       // the anchor toward the middle of the view.
                       Integer newPosition = new Integer(r.y-visibleHeight/2);
                       references.addElement(nm);
                       positions.addElement(newPosition);
                       // Each entry with this name and a context name closes the latest open range
                       // at one pixel before this position and opens a new one here: "X" at 100
                       // then "/X" at 500 gives X (100,499). An empty context name ends the
                       // search, and the last range opened keeps end Integer.MAX_VALUE.
                       if(currentAnchorList != null) {
                         for(int i = 0; i < currentAnchorList.size(); i++) {
                           AnchorType at = (AnchorType)currentAnchorList.get(i);
                           if(at.getAnchor().equals(nm)) {
                             String contextName = at.getContextName();
                             if(contextName == null || contextName.equals(""))
                                 break;
                             if(contextsInCurrentPage.size() > 0) {
                               TextPanelContext tpc = (TextPanelContext)
                                 (contextsInCurrentPage.get(contextsInCurrentPage
                                                  .size() - 1));
                               if(!tpc.finished) {
                                 tpc.end = newPosition.intValue() - 1;
                                 tpc.finished = true;
                               }
                               /* if the anchor starts with "/" means that it
                                  only ends the expected context */
                               if(contextName.startsWith("/"))
                                   break;
                             }
                             TextPanelContext tpc = new TextPanelContext();
                             tpc.anchor = nm;
                             tpc.contextName = contextName;
                             tpc.begin = newPosition.intValue();
                             contextsInCurrentPage.add(tpc);
                           }
                         }
                       }
                   }
                   iter.next();
               }
            } catch(Exception ex) {}
        }
    }

    /**
     * Reacts only to the "page" property, which the editor pane fires after a page is set; it
     * rescans and then applies any context that setContext deferred.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        if(!evt.getPropertyName().equalsIgnoreCase("page")) return;
        calculateReferences();
        if(contextToBeSet != null) {
            setContext(contextToBeSet);
            contextToBeSet = null;
        }
    }

    public void componentHidden(ComponentEvent e) {}

    public void componentMoved(ComponentEvent e) {
        // Inside a scrolling viewport the panel's bounds y goes negative as it scrolls, so a move
        // whose absolute y equals the last recorded top is ignored.
        if(Math.abs(getBounds().y) == pos) return;
        pos = getVisibleRect().y;
        // The first range holding the top wins and listeners hear only a change of index: with X
        // (100,499) and Y (500,MAX), a top of 620 selects Y and a top of 50 clears the context
        // once.
        for(int i = 0; i < contextsInCurrentPage.size(); i++) {
            TextPanelContext tpc = (TextPanelContext)
                                    (contextsInCurrentPage.get(i));
            if(pos >= tpc.begin && pos <= tpc.end) {
                if(current != i) {
                    current = i;
                    context = tpc.contextName;
                    fireEvent();
                }
                return;
            }
        }
        if(current != -1) {
            current = -1;
            context = "";
            fireEvent();
        }
    }

    /**
     * A resize reflows the text and moves every anchor, so the cached document is dropped to make
     * calculateReferences measure again.
     */
    public void componentResized(ComponentEvent e) {
        former = null;
        calculateReferences();
    }

    public void componentShown(ComponentEvent e) {}

    // implementation of the ContextHandler interface

    public String getContext() { return context; }

    /**
     * Requests before any scan are replayed later by propertyChange. Empty names, no resources and
     * the current context are ignored; the first anchor across all resources with a matching
     * context name wins, its resource's anchors become currentAnchorList so the index fits
     * switchTo, and no match changes nothing.
     */
    public void setContext(String name) {
        if(contextsInCurrentPage == null) {
            contextToBeSet = name;
            return;
        }
        if(name == null || name.equals("")) return;
        if(resourceList == null || resourceList.size() == 0) return;
        // checking if this TextPanel is in this context
        if(name.equals(context)) return;
        // this TextPanel is not in the "name" context
        String old = context;
        for(int i = 0; i < dl.getResource().size(); i++) {
            ResourceType rt = (ResourceType)(dl.getResource().get(i));
            List anchors = rt.getAnchor();
            for(int j = 0; j < anchors.size(); j++) {
                AnchorType at = (AnchorType)(anchors.get(j));
                if(name.equals(at.getContextName())) {
                    currentAnchorList = anchors;
                    switchTo(i, j);
                    return;
                }
            }
        }
    }

    /**
     * Uses anchor 0 of resource 0 whatever its context name; if that resource has no anchors the
     * lookup in switchTo throws and is printed there.
     */
    public void gotoFirstContext() {
        // Resource 0 with its own anchor 0.
        if(resourceList == null || resourceList.size() == 0) return;
        currentAnchorList = ((ResourceType)resourceList.get(0)).getAnchor();
        switchTo(0, 0);
    }

    public void gotoLastContext() {
        ResourceType rt = (ResourceType)resourceList.get(resourceList.size() - 1);
        currentAnchorList = rt.getAnchor();
        switchTo(resourceList.size() - 1, currentAnchorList.size() - 1);
    }

    public void gotoNextContext() {}

    public void gotoPreviousContext() {}

    public boolean isCyclic() { return cyclic; }

    public void setCyclic(boolean value) {
        boolean old = cyclic;
        if(old == value) return;
        else {
            cyclic = value;
            firePropertyChange("cyclic", new Boolean(old), new Boolean(value));
        }
    }

    public ContextManager getContextManager() {
        return contextManager;
    }

    /**
     * Unhooks the old manager both ways before hooking the new one, which becomes a context
     * listener of this panel while this panel is added to it; null only detaches.
     */
    public void setContextManager(ContextManager manager) {
        ContextManager old = contextManager;
        if(manager == old) return;
        if(old != null) {
            old.remove(this);
            removeContextListener(old);
        }
        if(manager != null) {
            addContextListener(manager);
            manager.add(this);
        }
        contextManager = manager;
        firePropertyChange("contextManager", old, manager);
    }

    public void addContextListener(ContextListener listener) {
        if(!(listeners.contains(listener))) listeners.add(listener);
    }

    public void removeContextListener(ContextListener listener) {
        if(listeners.contains(listener)) listeners.remove(listener);
    }

    /**
     * anchor indexes currentAnchorList, not rt's own anchors. A current URL starting with the
     * locator, resolved as setConfigurationFile resolves it, only scrolls; otherwise locator#anchor
     * is loaded. Either way the context changes and
     * listeners are told at once.
     */
    private void switchTo(int resource, int anchor) {
        try {
            ResourceType rt = (ResourceType)(dl.getResource().get(resource));
            AnchorType at = (AnchorType)(currentAnchorList.get(anchor));
            // The locator is resolved as in setConfigurationFile.
            String page = "file:" + MainFrame.oMainFrame.sDir + "/" + configurationFile.substring(0,
                          configurationFile.lastIndexOf("/") + 1) + rt.getLocator();
            // if the resource change is not necessary
            if(currentURL != null &&
               currentURL.toString().startsWith(page)) {
                // A prefix match means the same file whatever fragment currentURL carries, so
                // ".../p1.html#intro" only scrolls, using positions from the last scan.
                scrollToReference(at.getAnchor());
            } else {
                URL url = new URL(page + "#" + at.getAnchor());
                currentURL = url;
                setPage(url);
            }
            context = at.getContextName();
            fireEvent();
        } catch(Exception ex) {ex.printStackTrace();}
    }

    /**
     * Notifies listeners in registration order, each with its own ContextEvent carrying the
     * current context name.
     */
    private void fireEvent() {
        for(int i = 0; i < listeners.size(); i++) {
            ContextListener listener = (ContextListener)(listeners.get(i));
            listener.contextChanged(new ContextEvent(this, context));
        }
    }

    public String getSubcontext() { return subcontext; }

}
