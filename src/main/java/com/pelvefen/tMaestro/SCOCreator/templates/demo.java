/*
 * Shows a full-screen HAVi scene holding a page with a scrollable text panel, a scroll bar and an
 * interactive image, either as an OSGi-installed SCO or standalone. A framework or main first
 * calls install to store the bundle context, then start launches a thread whose run builds the
 * scene, takes over the enclosing window's listeners and calls createAndShowTemplate to rebuild
 * and auto-configure the widgets. The bInit flag makes start and run act once and makes stop act
 * only after initialization. The bBundle flag decides whether stop disposes the window and scene
 * or ends the process.
 */
package com.pelvefen.tMaestro.SCOCreator.templates;

import com.snaptwo.havi.ui.DBFrame;
import com.pelvefen.mhp.ContextManager;
import com.pelvefen.mhp.CourseDelegate;
import com.pelvefen.mhp.Page;
import com.pelvefen.mhp.activeImage.ActiveImage;
import com.pelvefen.mhp.textPanel.TextPanel;
import com.pelvefen.mhp.ui.HImage;
import com.pelvefen.mhp.ui.HScrollBar;
import com.pelvefen.mhp.ui.HScrollPane;
import com.pelvefen.tMaestro.SCO.Adaptation;
import com.pelvefen.tMaestro.SCO.AutoConfigurer;
import com.pelvefen.tMaestro.SCO.SCO;

import java.awt.BorderLayout;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.Beans;
import java.io.File;
import java.io.InputStream;
import java.util.Dictionary;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.HSceneTemplate;
import org.havi.ui.HScreenDimension;
import org.havi.ui.HScreenPoint;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.BundleListener;
import org.osgi.framework.Filter;
import org.osgi.framework.FrameworkListener;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceListener;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;

public class demo
    extends Page
    implements SCO, Runnable
{
    /**
     * Fields definition
     */
    private BundleContext oContext;
    /**
     * Created in run and disposed in doDestroy; null before the first run and after stop.
     */
    private HScene scene;
    private Thread oThread;
    /**
     * Set at the start of run and cleared by stop, so a later start can run the setup again.
     */
    private boolean bInit = false;
    /**
     * True by default; main clears it so that closing the window exits the process instead of
     * tearing down the scene.
     */
    private boolean bBundle = true;
    /**
     * Frame found three containers above the scene in run; stop hides and disposes it.
     */
    private DBFrame oWindow;
    public ActiveImage activeImage1;
    /**
     * Shared by textPanel1 and activeImage1 so both widgets follow the same context.
     */
    private ContextManager contextManager;
    private CourseDelegate courseDelegate;
    private HImage hImage1;
    private HScrollBar hScrollBar1;
    private HScrollPane hScrollPane1;
    private TextPanel textPanel1;

    /**
     * Constructor
     *
     */
    public demo() {

        // Widgets are built here only at design time; at run time createAndShowTemplate builds
        // them once the scene exists.
        if ( Beans.isDesignTime() ) {

                // Init the components
                try {

                    initComponents();
                    // Starts the image in the same "inicial" context that initComponents gives the
                    // text panel.
                    activeImage1.setContextManager(contextManager);
                    activeImage1.setContext("inicial");

		    courseDelegate.setPage(this);
                } catch ( Exception e ) {

                        e.printStackTrace();
                }
        }
    }

    /**
     * This method is called to initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
    // Every call replaces all widget fields with new instances, so callers must clear the page
    // first or the old components remain added.
    courseDelegate = new CourseDelegate();
    contextManager = new ContextManager();
    hScrollPane1 = new HScrollPane();
    textPanel1 = new TextPanel();
    hScrollBar1 = new HScrollBar();
    activeImage1 = new ActiveImage();
    hImage1 = new HImage();

    courseDelegate.setPage(this);

    // Null layout means the setBounds calls below fix each component at absolute pixel positions.
    setLayout(null);

    setBackground(new java.awt.Color(153, 255, 153));
    setBackgroundImageMode(0);
    setBackgroundImageURL("");
    setName("HPage");
    setOpaque(true);
    hScrollPane1.setName("scrollPanel");
    // The bar drives the pane's vertical scrolling, yet it is added to the page on its own at
    // separate bounds.
    hScrollPane1.setVerticalScrollControl(hScrollBar1);

    textPanel1.setConfigurationFile("TEMPLATE/texto.xml");
    textPanel1.setContext("inicial");
    textPanel1.setContextManager(contextManager);
    textPanel1.setName("textPanel");
    textPanel1.setOpaque(false);

    // The text panel becomes the pane's viewport content rather than a direct child of the page.
    hScrollPane1.setViewportView(textPanel1);

    add(hScrollPane1);
    hScrollPane1.setBounds(60, 70, 470, 220);

    hScrollBar1.setName("scroollBar");
    hScrollBar1.setOrientation(2);

    add(hScrollBar1);
    hScrollBar1.setBounds(580, 130, 30, 90);

    activeImage1.setConfigurationFile("TEMPLATE/mundo.xml");
    activeImage1.setMouseEnabled(true);
    activeImage1.setName("activeImage");

    add(activeImage1);
    activeImage1.setBounds(60, 320, 470, 210);

    hImage1.setName("hImage");

    add(hImage1);
    // Same rectangle as activeImage1 (60, 320, 470, 210); being added later, the image occupies
    // exactly the same area.
    hImage1.setBounds(60, 320, 470, 210);

  }//GEN-END:initComponents

    /**
     * Entry point : runs the SCO outside an OSGi framework with an empty bundle context
     */
    public static void main( String[] args) {

        try {

            // Create a new demo
            demo oDemo = new demo();
            // Cleared before start so that stop, triggered by closing the window, calls
            // System.exit.
            oDemo.bBundle = false;
            // Stub context whose methods do nothing and return null or false, so Adaptation sees
            // no bundles, services, files or properties.
            oDemo.install(
                new BundleContext() {

                    public void   addBundleListener(BundleListener bundleListener) { }
                    public void   addFrameworkListener(FrameworkListener frameworkListener) { }
                    public void   addServiceListener(ServiceListener serviceListener) { }
                    public void   addServiceListener(ServiceListener serviceListener, String filter) throws InvalidSyntaxException { }
                    public Filter createFilter(String filter) throws InvalidSyntaxException { return null; }
                    public ServiceReference[] getAllServiceReferences(String clazz, String filter) throws InvalidSyntaxException { return null; }
                    public Bundle getBundle() { return null; }
                    public Bundle getBundle(long id) { return null; }
                    public Bundle[] getBundles() { return null; }
                    public File getDataFile(String path) { return null; }
                    public String getProperty(String key) { return null; }
                    public Object getService(ServiceReference serviceReference) { return null; }
                    public ServiceReference getServiceReference(String clazz) { return null; }
                    public ServiceReference[] getServiceReferences(String clazz, String filter) throws InvalidSyntaxException { return null; }
                    public Bundle installBundle(String location) throws BundleException { return null; }
                    public Bundle installBundle(String location, InputStream inputStream) throws BundleException { return null; }
                    public ServiceRegistration registerService(String clazz, Object service, Dictionary properties) { return null; }
                    public ServiceRegistration registerService(String[] clazzes, Object service, Dictionary properties) { return null; }
                    public void   removeBundleListener(BundleListener bundleListener) { }
                    public void   removeFrameworkListener(FrameworkListener frameworkListener) { }
                    public void   removeServiceListener(ServiceListener serviceListener) { }
                    public boolean ungetService(ServiceReference serviceReference) { return false; }
                }
            );
            // Returns at once; the UI is built on the thread that start creates.
            oDemo.start();

        } catch ( Exception oE ) {

            oE.printStackTrace();
            System.out.println("I CAN\ufffdT LAUNCH THIS SCO");
        }
    }

    /**
     * Runnable implementation : creates the scene, configures the window
     * and shows the template
     */
    public void run() {

        // Guards against a second run; bInit is set immediately so a concurrent start or stop sees
        // the scene as in use.
        if ( !bInit ) {

            bInit = true;

            // Get the HScene factory
            HSceneFactory factory = HSceneFactory.getInstance();

            // Get the best scene
            HSceneTemplate hst = new HSceneTemplate();
            // Requests the whole screen (1.0 by 1.0 in normalized units) anchored at the top-left,
            // both as required preferences.
            hst.setPreference(HSceneTemplate.SCENE_SCREEN_DIMENSION,
                                new HScreenDimension(1.0f, 1.0f),HSceneTemplate.REQUIRED);
            hst.setPreference(HSceneTemplate.SCENE_SCREEN_LOCATION,
                                new HScreenPoint(0.0f, 0.0f),HSceneTemplate.REQUIRED);

            scene = factory.getBestScene(hst);

            scene.setLayout(new BorderLayout());

       	    try {

                // Get the main window
                oWindow = (DBFrame)scene.getParent().getParent().getParent();

                // Configure window
		oWindow.setTitle("tMaestro SCO");

                // Cancel any existing listener
                final WindowListener[] oListeners = oWindow.getWindowListeners();
                for ( int i=0; i<oListeners.length; i++ ) {

                   oWindow.removeWindowListener(oListeners[i]);
                }

                // Set new listener
                oWindow.addWindowListener(
                    new WindowListener() {
                        // Activation, deactivation, iconify, deiconify and open events are
                        // forwarded to every removed listener in order.
                        public void windowActivated(WindowEvent e) {
                            for ( int i=0; i<oListeners.length; i++ ) {
                               oListeners[i].windowActivated(e);
                            }
                        }
                        public void windowClosed(WindowEvent e) {}
                        // Closing is not forwarded: it calls stop instead, so the removed
                        // listeners never see the close request.
                        public void windowClosing(WindowEvent e) {
                            stop();
                        }
                        public void windowDeactivated(WindowEvent e) {
                            for ( int i=0; i<oListeners.length; i++ ) {
                               oListeners[i].windowDeactivated(e);
                            }
                        }
                        public void windowDeiconified(WindowEvent e) {
                            for ( int i=0; i<oListeners.length; i++ ) {
                               oListeners[i].windowDeiconified(e);
                            }
                        }
                        public void windowIconified(WindowEvent e) {
                            for ( int i=0; i<oListeners.length; i++ ) {
                               oListeners[i].windowIconified(e);
                            }
                        }
                        public void windowOpened(WindowEvent e) {
                            for ( int i=0; i<oListeners.length; i++ ) {
                               oListeners[i].windowOpened(e);
                            }
                        }
                    }
                );

                // Show window
                oWindow.setVisible(true);

            } catch ( Exception oE ) {

                oE.printStackTrace();
            }

            // Create the auto-generated widgets
            createAndShowTemplate();
        }
    }

    /**
     * Starts the SCO on its own thread unless it is already initialized
     */
    public void start() {

        // Only the first call before initialization spawns a thread; later calls do nothing until
        // stop clears bInit.
        if ( !bInit ) {

            // Run on a separate thread
            oThread = new Thread(this);

            // Use this class's loader as the thread's context class loader
            oThread.setContextClassLoader(getClass().getClassLoader());
            // Start thread
            oThread.start();
        }
    }

    /**
     * Hides the window and destroys the scene, or exits
     * when not running as a bundle
     */
    public void stop() {

        // Ignored until run has set bInit, so stop before start does nothing.
        if ( bInit ) {

            if ( bBundle ) {

                // Hide main window
                if ( oWindow != null ) {
                    // The window is hidden and disposed before the scene, and the field is nulled
                    // afterwards so a later stop cannot reuse it.
                    oWindow.setVisible(false);
                    oWindow.dispose();
                }

                // Destroy scene
                oWindow = null;
                // Must run before bInit is cleared, since doDestroy uses the scene created in run.
                doDestroy();
                bInit = false;

            } else {

                // Standalone mode ends the whole process instead of releasing the scene.
                System.exit(0);
            }
        }
    }

    /**
     * Install the SCO:
     * <p>
     *  instance install
     */
    public void install(BundleContext oContext) {

            // Save context
            this.oContext = oContext;
    }

    /**
     * Uninstall the SCO :
     * <p>
     * instance uninstall
     */
    public void uninstall() {

            // Uninstall
            stop();
    }

    /**
     * Create and display the widgets automatically generated :
     * <p>
     * Initializes and configures the SCO UI and adds it to the scene.
     */
    private void createAndShowTemplate() {

            // Init the components
                try {

                    // Clears widgets from any earlier run before initComponents adds fresh ones.
                    removeAll();
                    initComponents();
                    activeImage1.setContextManager(contextManager);
                    activeImage1.setContext("inicial");

		    courseDelegate.setPage(this);
                } catch ( Exception e ) {

                        e.printStackTrace();
                }

            // Configure the content
            if ( !Beans.isDesignTime() ) {

                // Adaptation derives settings from the stored bundle context and AutoConfigurer
                // applies them to this page; install must have been called first.
                AutoConfigurer oConfigurer = new AutoConfigurer();
                Adaptation     oAdaptation = new Adaptation(oContext);
                oConfigurer.configure(this,oAdaptation.adapt());
            }

            // Add this to the scene
            scene.add(this);
            // Lays out the newly added page before the scene is made visible.
            scene.validate();
            scene.setVisible(true);
    }

    /**
     * Destroy HAVi scene
     * <p>
     * Destroy the SCO UI, removing the associated scene
     * components and disposing the HScene.
     */
    private void doDestroy() {

            // Remove the scene
            scene.setVisible(false);
            // Components are removed before the factory disposes the scene, and the field is
            // nulled so a later run creates a new scene.
            scene.removeAll();

            // Destroy the scene
            HSceneFactory.getInstance().dispose(scene);

            // Free memory
            scene  = null;
    }

}
