/*
 * Loads a course from an XML configuration and shows its pages one at a time. setConfigurationFile
 * unmarshals the configuration, instantiates the front end by class name, applies its parameters
 * and keeps the page list, and it must run before any navigation. Each navigation call builds the
 * chosen page by class name and puts it alone into the front end's main panel or, when there is
 * none, the static HAVi scene that main creates. Locking marks pages by id so that gotoPage can
 * refuse a page whose lockedBy list names a locked page.
 */
package com.pelvefen.mhp;

import com.pelvefen.mhp.ui.HScrollPane;
import com.pelvefen.mhp.xml.course.CourseConfiguration;
import com.pelvefen.mhp.xml.course.FrontEndType;
import com.pelvefen.mhp.xml.course.PageType;
import com.pelvefen.mhp.xml.course.ParameterType;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.HSceneTemplate;


public class Course implements CourseManager
{
    private JAXBContext jaxbContext;
    private String configurationFile;
    private ClassLoader loader;
    /**
     * Static, so every Course shares it; only main assigns it, and it is the display container
     * whenever the front end has no main panel.
     */
    private static HScene scene;
    private Container panel;
    /**
     * Index into pages of the page being shown, or -1 while the front end is shown.
     */
    private int current;
    private List pages;
    private static FrontEnd frontend;
    private Page currentPage;
    private FrontEndType frontEndType;

    public Course()
    {
        try {
            jaxbContext = JAXBContext.newInstance("com.pelvefen.mhp.xml.course");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        current = -1;
        configurationFile = "";
        // Front-end and page classes are loaded by name through the system class loader, so they
        // must be on the application class path.
        loader = ClassLoader.getSystemClassLoader();
        panel = null;
    }

    public String getConfigurationFile()
    {
        return configurationFile;
    }

    public void setConfigurationFile(String location) throws Exception
    {
        // A null or empty location is ignored and leaves the previous configuration in place.
        if (location == null || location.equals("")) return;
        URL url = new URL(location);
        URLConnection connection = url.openConnection();
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        unmarshaller.setValidating(true);
        InputStream in = connection.getInputStream();
        CourseConfiguration configuration;
        try {
            configuration = (CourseConfiguration)unmarshaller.unmarshal(in);
        } finally {
            in.close();
        }
        configurationFile = location;
        frontEndType = configuration.getFrontEnd();
        String className = frontEndType.getClassName();
        Class frontendClass = loader.loadClass(className);
        frontend = (FrontEnd) frontendClass.newInstance();
        if (!(frontend instanceof FrontEnd))
            throw new Exception("The front-end must be a subclass of com.pelvefen.mhp.FrontEnd");
        frontend.setCourse(this);
        applyParameters(frontend, frontEndType.getParameters());
        panel = frontend.getMainPanel();
        // When the main panel is a scroll pane, pages go into its viewport so that they scroll
        // inside it.
        if (panel instanceof HScrollPane)
            panel = ((HScrollPane)panel).getViewport();
        // lock and unlock change the state of these PageType objects, and gotoPage then checks
        // that state.
        pages = configuration.getPage();
    }

    public void gotoFrontEnd()
    {
        current = -1;
        currentPage = null;
        Container scene = panel == null ? (Container)Course.scene : panel;
        scene.setVisible(false);
        scene.removeAll();
        // With a main panel the front end stays in the scene and only the page is taken out.
        if (panel == null) scene.add(frontend);
        scene.setVisible(true);
        scene.validate();
    }

    public void gotoFirstPage()
    {
        if (pages.size() == 0) return;
        gotoPage(0);
    }

    public void gotoLastPage()
    {
        if (pages.size() == 0) return;
        gotoPage(pages.size() - 1);
    }

    public void gotoNextPage()
    {
        if (pages.size() == 0) return;
        if (current == pages.size() - 1) return;
        // From the front end current is -1, so the next page is index 0.
        gotoPage(current + 1);
    }

    public void gotoPreviousPage()
    {
        if (pages.size() == 0) return;
        if (current == 0) return;
        gotoPage(current - 1);
    }

    public void gotoPage(int index)
    {
        // Selecting the page already shown does nothing, which keeps its instance and state.
        if (current == index) return;
        try
        {
            PageType pageType = (PageType)pages.get(index);
            List locks = pageType.getLockedBy();
            // A page cannot be entered while any page it is locked by is still locked
            for (int i = 0; i < pages.size(); i++)
            if (i != index)
            {
                // Example: if page 2 lists page 0's id in lockedBy and page 0 is locked,
                // gotoPage(2) throws and is only reported; after unlocking that id it succeeds.
                // Pages without an id are never checked.
                PageType other = (PageType)pages.get(i);
                String id = other.getId();
                if (id != null && !id.equals(""))
                    if (locks.contains(id))
                        if (other.getState().equals("locked"))
                            throw new Exception("Acceso no permitido a la p\ufffdgina " +
                                pageType.getId());
            }
            String className = pageType.getClassName();
            Class pageClass = loader.loadClass(className);
            // A new page instance is built on every visit, so page fields do not carry over
            // between visits.
            Page page = (Page) pageClass.newInstance();
            page.setCourse(this);
            Container scene = panel == null ? (Container)Course.scene : panel;
            // Parameters are applied before current and the scene change, so a failure leaves the
            // old page shown and current unchanged.
            applyParameters(page, pageType.getParameters());
            current = index;
            currentPage = page;
            // The scene is hidden while its children are swapped, then validated so the layout is
            // recomputed for the new page.
            scene.setVisible(false);
            scene.removeAll();
            scene.add(currentPage);
            scene.setVisible(true);
            scene.validate();

        } catch (Exception ex) {
            // Any failure, whether a refused lock, a missing class or a missing setter, is only
            // printed, and callers get no signal.
            System.out.println("gotoPage: " + ex.getMessage());
        }
    }

    public void lock()
    {
        PageType pageType = (PageType)pages.get(current);
        lock(pageType.getId());
    }

    public void lock(String id)
    {
        PageType pageType;
        for (int i = 0; i < pages.size(); i++)
        {
            pageType = (PageType)pages.get(i);
            // Only the first page with this id is changed; an unknown id changes nothing.
            if (id.equals(pageType.getId()))
            {
                pageType.setState("locked");
                break;
            }
        }
    }

    public void unlock()
    {
        PageType pageType = (PageType)pages.get(current);
        unlock(pageType.getId());
    }

    public void unlock(String id)
    {
        PageType pageType;
        for (int i = 0; i < pages.size(); i++)
        {
            pageType = (PageType)pages.get(i);
            if (id.equals(pageType.getId()))
            {
                pageType.setState("unlocked");
                break;
            }
        }
    }

    /**
     * Depth-first search: each child's own name is tested before its descendants, and the first
     * match wins; returns null when nothing matches.
     */
    private Component getByName(Container container, String name)
    {
        for (int i = 0; i < container.getComponentCount(); i++)
        {
            Component cmp = container.getComponent(i);
            if (name.equals(cmp.getName())) return cmp;
            if (cmp instanceof Container)
            {
                cmp = getByName((Container) cmp, name);
                if (cmp != null) return cmp;
            }
        }
        return null;
    }

    private void applyParameters(Container container, List params) throws Exception
    {
        ParameterType parameter;
        for (int i = 0; i < params.size(); i++)
        {
            parameter = (ParameterType)params.get(i);
            String name = parameter.getComponentName();
            String property = parameter.getProperty();
            String value = parameter.getValue();
            // The setter name comes from upper-casing the first letter, so property text gives
            // setText.
            String methodName = "set" + property.substring(0, 1).toUpperCase() + property.substring(1);
            System.out.print("Buscando " + methodName + "->");
            Component cmp = getByName(container, name);
            System.out.println(cmp);
            // The setter must take a single String, and the value is passed unchanged; an
            // unmatched name or a missing setter throws, which stops the remaining parameters.
            Method method = cmp.getClass().getMethod(methodName, String.class);
            Object[] arguments = new Object[]{ value };
            method.invoke(cmp, arguments);
        }
    }

    /**
     * Loads the configuration at the URL given as the first argument and shows the front end in a
     * HAVi scene. Closing the window exits the JVM.
     */
    public static void main(String[] args)
    {
		try
        {
            Course course = new Course();
            System.out.println(args.length);
            // The configuration URL is the first command-line argument.
            course.setConfigurationFile(args[0]);
            HSceneFactory hsFactory = HSceneFactory.getInstance ();
            // The scene is created after the configuration loads, so frontend is ready to be
            // added.
            scene = hsFactory.getBestScene(new HSceneTemplate());
            scene.setLayout(new GridLayout(1,1));
            scene.add(frontend);
            scene.addWindowListener(new WindowAdapter(){public void windowClosing(WindowEvent e){System.exit(0);}});
            scene.setVisible(true);
            scene.validate();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
		}
	}
}
