package uk.ac.velritor.editor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.jdom.Document;
import org.jdom.input.SAXBuilder;

import uk.ac.velritor.diva.util.FileUtils;

/** What the tests share: a preferences folder of their own, a copy of the sample package, component look-ups and answers to modal dialogs. */
public class TestKit {

    static {
        try {
            if (System.getProperty("editor.prefs.folder") == null) {
                System.setProperty("editor.prefs.folder", tempDir("prefs").getPath());
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Loading this class is what matters. */
    static void init() {
    }

    static File tempDir(String name) throws Exception {
        return Files.createTempDirectory("velritor-" + name).toFile();
    }

    /** A copy of app/package, the sample content package. */
    static File samplePackage() throws Exception {
        File folder = tempDir("package");
        FileUtils.copyFolder(new File("app/package"), folder);
        return folder;
    }

    static Document manifest(File folder) throws Exception {
        return new SAXBuilder(false).build(new File(folder, "imsmanifest.xml"));
    }

    /** All components of the given class below c, in depth-first order. */
    static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    static AbstractButton button(Container c, String text) {
        for (AbstractButton b : all(c, AbstractButton.class)) {
            if (text.equals(b.getText().trim()) && b.isEnabled()) {
                return b;
            }
        }
        throw new AssertionError("No enabled button " + text);
    }

    static List<String> labels(Container c) {
        List<String> texts = new ArrayList<String>();
        for (JLabel l : all(c, JLabel.class)) {
            texts.add(l.getText());
        }
        return texts;
    }

    interface Step {
        void run() throws Exception;
    }

    /** Runs the step in the event thread, as a user's clicks run; modal dialogs it opens are answered through answer. */
    static void onEdt(final Step step) throws Throwable {
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    step.run();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** Once a window showing a component of the given class appears, runs answer on it in the event thread. */
    static <T> void answer(final Class<T> type, final Consumer<T> answer) {
        Thread t = new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                for (Window w : Window.getWindows()) {
                    if (w.isShowing() && !all(w, type).isEmpty()) {
                        final T target = all(w, type).get(0);
                        SwingUtilities.invokeLater(() -> answer.accept(target));
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }
}
