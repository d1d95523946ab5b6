package com.pelvefen.tMaestro.SCOCreator.tool;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Shared set-up for the tool's tests: a MainFrame on a temporary copy of app/, built as main() builds
 * it, and File &gt; New project run through its menu item with ChooseTemplate filled in.
 *
 * <pre>
 * MainFrame oFrame = ToolFixture.start();          // user.dir = copy of app/, user.home beside it
 * try {
 *     ToolFixture.newProject(oFrame, "demo", "P");  // canvas shows the demo template
 *     ...
 * } finally {
 *     ToolFixture.stop(oFrame);                     // disposes its windows, deletes the copy
 * }
 * </pre>
 */
public final class ToolFixture
{
    /** The shipped working folder, found before any test moves user.dir. */
    public static final File APP = new File(System.getProperty("basedir", System.getProperty("user.dir")), "app").getAbsoluteFile();

    static
    {
        // Java preferences go to a fresh folder beside the test classes, never to the real home (set
        // before their first use).
        try
        {
            File oPrefs = new File(new File(ToolFixture.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParentFile(), "tool-prefs");
            MainFrame.deleteDir(oPrefs);
            oPrefs.mkdirs();
            if (System.getProperty("java.util.prefs.userRoot") == null)
                System.setProperty("java.util.prefs.userRoot", oPrefs.getPath());
        }
        catch (Exception oE)
        {
            throw new ExceptionInInitializerError(oE);
        }
        unshadow();
    }

    private static final String USER_DIR = System.getProperty("user.dir");
    private static final String USER_HOME = System.getProperty("user.home");

    private ToolFixture()
    {
    }

    /**
     * Copies app/ into a new temporary folder (its "app" sub-folder) and points user.dir there and
     * user.home at its "home" sub-folder. Returns the copy of app/.
     */
    public static File copyApp() throws IOException
    {
        File oRoot = Files.createTempDirectory("tool").toFile();
        File oApp = new File(oRoot, "app");
        copy(APP, oApp);
        File oHome = new File(oRoot, "home");
        oHome.mkdirs();
        System.setProperty("user.dir", oApp.getPath());
        System.setProperty("user.home", oHome.getPath());
        return oApp;
    }

    /**
     * Design time on (as main), a copy of app/, then new MainFrame(null) on the event thread and its
     * windows shown (showEnviroment, as main does after the splash).
     */
    public static MainFrame start() throws Exception
    {
        java.beans.Beans.setDesignTime(true);
        copyApp();
        return onEdt(new Callable<MainFrame>()
        {
            public MainFrame call()
            {
                MainFrame oFrame = new MainFrame(null);
                oFrame.showEnviroment();
                return oFrame;
            }
        });
    }

    /** File &gt; New project with the given template and project name, without a preview check. */
    public static void newProject(MainFrame oFrame, String sTemplate, String sProject) throws Exception
    {
        newProject(oFrame, sTemplate, sProject, null);
    }

    /**
     * Clicks File &gt; New project, selects sTemplate in ChooseTemplate, types sProject, lets oCheck
     * look at the dialog (on the event thread, may be null), clicks Accept and waits until the menu
     * action has returned. An exception the action throws on the event thread fails the call.
     */
    public static void newProject(MainFrame oFrame, final String sTemplate, final String sProject,
            final Check<ChooseTemplate> oCheck) throws Exception
    {
        final JMenuItem oItem = field(oFrame, "oJMenuItem11");
        final AtomicReference<Throwable> oThrown = new AtomicReference<Throwable>();
        Thread.UncaughtExceptionHandler oHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
        {
            public void uncaughtException(Thread oThread, Throwable oE)
            {
                oE.printStackTrace();
                oThrown.compareAndSet(null, oE);
            }
        });
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                oItem.doClick();
            }
        });
        final ChooseTemplate oDialog = waitForWindow(ChooseTemplate.class);
        onEdt(new Callable<Void>()
        {
            public Void call() throws Exception
            {
                JList oList = field(oDialog, "oJList1");
                oList.setSelectedValue(sTemplate, true);
                ToolFixture.<JTextField>field(oDialog, "oJTextField1").setText(sProject);
                if (oCheck != null) oCheck.check(oDialog);
                ToolFixture.<JButton>field(oDialog, "oJButton1").doClick();
                return null;
            }
        });
        // The click ran inside the dialog's own loop; this one runs once the menu action is done.
        onEdt(new Callable<Void>()
        {
            public Void call()
            {
                return null;
            }
        });
        oDialog.dispose();
        Thread.setDefaultUncaughtExceptionHandler(oHandler);
        if (oThrown.get() != null) throw new AssertionError("New project failed", oThrown.get());
    }

    /** Disposes the frame and every window it owns, restores user.dir/user.home, deletes the copy. */
    public static void stop(final MainFrame oFrame) throws Exception
    {
        final File oRoot = new File(MainFrame.sDir).getParentFile();
        onEdt(new Callable<Void>()
        {
            public Void call()
            {
                dispose(oFrame);
                return null;
            }
        });
        System.setProperty("user.dir", USER_DIR);
        System.setProperty("user.home", USER_HOME);
        if (oRoot != null && oRoot.getName().startsWith("tool")) MainFrame.deleteDir(oRoot);
    }

    /** Runs oTask on the event thread and returns its result (its exception is thrown here). */
    public static <T> T onEdt(final Callable<T> oTask) throws Exception
    {
        final AtomicReference<T> oResult = new AtomicReference<T>();
        final AtomicReference<Exception> oError = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                try
                {
                    oResult.set(oTask.call());
                }
                catch (Exception oE)
                {
                    oError.set(oE);
                }
            }
        });
        if (oError.get() != null) throw oError.get();
        return oResult.get();
    }

    /** Waits up to 20 s for a showing window of the given class. */
    public static <W extends Window> W waitForWindow(Class<W> oClass) throws Exception
    {
        for (int i = 0; i < 200; i++)
        {
            for (Window oWindow : Window.getWindows())
                if (oClass.isInstance(oWindow) && oWindow.isShowing()) return oClass.cast(oWindow);
            Thread.sleep(100);
        }
        throw new AssertionError("no " + oClass.getSimpleName() + " showed");
    }

    /** Reads a (private) field of the tool's objects, e.g. a menu item of the MainFrame. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object oObject, String sName) throws Exception
    {
        for (Class<?> oClass = oObject.getClass(); oClass != null; oClass = oClass.getSuperclass())
        {
            try
            {
                Field oField = oClass.getDeclaredField(sName);
                oField.setAccessible(true);
                return (T) oField.get(oObject);
            }
            catch (NoSuchFieldException oE)
            {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(sName);
    }

    /** Calls a (private) method of the tool's objects by name, e.g. MainFrame's "updateDimension". */
    @SuppressWarnings("unchecked")
    public static <T> T call(Object oObject, String sName, Object... aArgs) throws Exception
    {
        for (Method oMethod : oObject.getClass().getDeclaredMethods())
        {
            if (oMethod.getName().equals(sName) && oMethod.getParameterTypes().length == aArgs.length)
            {
                oMethod.setAccessible(true);
                return (T) oMethod.invoke(oObject, aArgs);
            }
        }
        throw new NoSuchMethodException(sName);
    }

    /** A look at a window of the tool while it is open. */
    public interface Check<T>
    {
        void check(T oWindow) throws Exception;
    }

    /**
     * The tool lists the folder of its own package (getResource("")) to find its languages, cell
     * renderers and editors, property writers and vocabularies. Test classes in the same packages come
     * first on the class path and hide that folder, so the folders and resources the main classes have
     * there are linked in beside the test classes.
     */
    private static void unshadow()
    {
        try
        {
            File oClasses = new File(MainFrame.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            File oTests = new File(ToolFixture.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            String sTool = "com/pelvefen/tMaestro/SCOCreator/tool";
            if (oClasses.isDirectory() && !oClasses.equals(oTests)) link(new File(oClasses, sTool), new File(oTests, sTool));
        }
        catch (Exception oE)
        {
            throw new ExceptionInInitializerError(oE);
        }
    }

    private static void link(File oFrom, File oTo) throws IOException
    {
        for (File oFile : oFrom.listFiles())
        {
            File oLink = new File(oTo, oFile.getName());
            if (oFile.getName().endsWith(".class")) continue;
            if (!oLink.exists()) Files.createSymbolicLink(oLink.toPath(), oFile.toPath());
            else if (oFile.isDirectory() && oLink.isDirectory()) link(oFile, oLink);
        }
    }

    private static void dispose(Window oWindow)
    {
        for (Window oOwned : oWindow.getOwnedWindows()) dispose(oOwned);
        oWindow.dispose();
    }

    private static void copy(File oFrom, File oTo) throws IOException
    {
        if (oFrom.isDirectory())
        {
            oTo.mkdirs();
            for (File oFile : oFrom.listFiles()) copy(oFile, new File(oTo, oFile.getName()));
        }
        else Files.copy(oFrom.toPath(), oTo.toPath());
    }

    /** Clicks a button later, so that a modal dialog it opens does not block the test. */
    public static void click(final AbstractButton oButton)
    {
        SwingUtilities.invokeLater(() -> oButton.doClick());
    }

    /**
     * Waits for a showing option pane (MyOptionPane's dialogs), gives it oInput as typed or chosen
     * value (when not null) and presses its button iButton. Returns the pane's message.
     */
    public static Object answer(final Object oInput, final int iButton) throws Exception
    {
        final JOptionPane oPane = waitFor(JOptionPane.class);
        return onEdt(() ->
        {
            if (oInput != null) oPane.setInputValue(oInput);
            oPane.setValue(oPane.getOptions()[iButton]);
            return oPane.getMessage();
        });
    }

    /** Waits up to 20 s for a component of the class inside a showing window. */
    public static <T> T waitFor(Class<T> oClass) throws Exception
    {
        for (int i = 0; i < 200; i++)
        {
            T oFound = onEdt(() ->
            {
                for (Window oWindow : Window.getWindows())
                    if (oWindow.isShowing())
                    {
                        T oComponent = find(oWindow, oClass);
                        if (oComponent != null) return oComponent;
                    }
                return null;
            });
            if (oFound != null) return oFound;
            Thread.sleep(100);
        }
        throw new AssertionError("no " + oClass.getSimpleName() + " showed");
    }

    private static <T> T find(Component oComponent, Class<T> oClass)
    {
        if (oClass.isInstance(oComponent) && oComponent.isShowing()) return oClass.cast(oComponent);
        if (oComponent instanceof Container)
            for (Component oChild : ((Container) oComponent).getComponents())
            {
                T oFound = find(oChild, oClass);
                if (oFound != null) return oFound;
            }
        return null;
    }
}
