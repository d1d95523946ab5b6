/*
 * Drives the style preferences dialog, the style preview and the style editor handler on fresh
 * copies of the sample package. The dialog test runs inside TestKit.onEdt, so every Swing call
 * happens on the event thread. It then checks what OK and Cancel wrote by re-parsing
 * imsmanifest.xml through style and child.
 */
package uk.ac.velritor.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.jdom.Element;
import org.junit.Test;

import uk.ac.velritor.editor.scormadaptive.xml.SCORM12A_Package;
import uk.ac.velritor.editor.style.Preview;
import uk.ac.velritor.editor.style.StylePreferences_EditorDialog;
import uk.ac.velritor.editor.style.Style_EditorHandler;
import uk.ac.velritor.editor.style.Style_SchemaController;

/** Style editor dialog, preview and style editor handler, opened as the example host opens them. */
public class StyleTest {

    static {
        // Loading TestKit runs its static block first, which points editor.prefs.folder at a
        // temporary folder when the property is unset.
        TestKit.init();
    }

    /** Opens the dialog on the package's style and picks a new exit icon file through the chooser. */
    static StylePreferences_EditorDialog editExitIcon(SCORM12A_Package cp, final File picked) throws Exception {
        Element style = ExampleHost.styleElement(cp);
        StylePreferences_EditorDialog dialog = new StylePreferences_EditorDialog(EditorFrame.getInstance(), cp, style,
                ExampleHost.styleValues(cp.getProjectFolder(), style));
        JTable table = TestKit.all(dialog, JTable.class).get(0);
        // Row 2, column 1 is the exit icon cell; the assertion at the end checks the file it
        // holds.
        table.editCellAt(2, 1);
        // The answer must be set up before the click. TestKit polls every 50 ms, up to 200 times,
        // for a showing window holding a JFileChooser, then answers it through invokeLater on the
        // event thread.
        TestKit.answer(JFileChooser.class, chooser -> {
            chooser.setSelectedFile(picked);
            chooser.approveSelection();
        });
        TestKit.button((Container) table.getEditorComponent(), "E").doClick();
        // The picked file is expected back as a file of the same name inside the project folder,
        // here my_exit.png under the package copy.
        assertEquals(new File(cp.getProjectFolder(), picked.getName()), table.getValueAt(2, 1));
        return dialog;
    }

    @Test
    public void okWritesTheStyleAndCancelRemovesNewFiles() throws Throwable {
        final File folder = TestKit.samplePackage();
        final File picked = new File(TestKit.tempDir("picked"), "my_exit.png");
        // The pick lives outside the package, as a renamed copy of the package's goback_icon.GIF.
        Files.copy(new File(folder, "goback_icon.GIF").toPath(), picked.toPath());
        TestKit.onEdt(() -> {
            StylePreferences_EditorDialog dialog = editExitIcon(new SCORM12A_Package(folder), picked);
            JTable table = TestKit.all(dialog, JTable.class).get(0);
            // Row 6 takes a colour through a combo box in its editor; row 5 gets a Font set
            // straight into the table.
            table.editCellAt(6, 1);
            ((JComboBox) TestKit.all((Container) table.getEditorComponent(), JComboBox.class).get(0)).setSelectedItem("orange");
            table.setValueAt(new Font("Dialog", Font.BOLD, 30), 5, 1);
            TestKit.button(dialog, "OK").doClick();
        });

        // After OK, the colour name orange became Color.ORANGE's 255 200 0. The bold 30 point font
        // is stored as children 1 and 2 of normalfont, Font.BOLD being 1.
        Element style = style(folder);
        assertEquals("my_exit.png", style.getChildText("exiticon", style.getNamespace()));
        assertEquals("[1, 30]", "[" + child(style, "normalfont", 1) + ", " + child(style, "normalfont", 2) + "]");
        assertEquals("255 200 0", child(style, "normalcolor", 0) + " " + child(style, "normalcolor", 1) + " " + child(style, "normalcolor", 2));
        assertTrue(new File(folder, "my_exit.png").exists());
        assertFalse(new File(folder, "exit_icon.JPG").exists());

        // A second pick, other_exit.png, is cancelled: the file copied for it must be gone and
        // exiticon must still name my_exit.png.
        final File other = new File(picked.getParentFile(), "other_exit.png");
        Files.copy(picked.toPath(), other.toPath());
        TestKit.onEdt(() -> TestKit.button(editExitIcon(new SCORM12A_Package(folder), other), "Cancel").doClick());
        assertFalse(new File(folder, "other_exit.png").exists());
        assertEquals("my_exit.png", style(folder).getChildText("exiticon", style.getNamespace()));
    }

    /**
     * Re-parses the manifest without validation and walks organizations to the first organization
     * in the root's namespace; the style element is looked up in ExampleHost.IDTV.
     */
    static Element style(File folder) throws Exception {
        Element root = TestKit.manifest(folder).getRootElement();
        Element org = root.getChild("organizations", root.getNamespace()).getChild("organization", root.getNamespace());
        return org.getChild("style", ExampleHost.IDTV);
    }

    /**
     * Text of the i-th child element under the named child of style, such as 255 for normalcolor
     * at index 0.
     */
    static String child(Element style, String name, int i) {
        return ((Element) style.getChild(name, style.getNamespace()).getChildren().get(i)).getText();
    }

    /** The menu shows the first organization's items in the package's style. */
    @Test
    public void previewShowsItemsInTheStyle() throws Exception {
        File folder = TestKit.samplePackage();
        Preview preview = new Preview(EditorFrame.getInstance(), folder);
        assertTrue(TestKit.labels(preview).toString(), TestKit.labels(preview).containsAll(Arrays.asList("Introduction", "Lessons", "Summary")));
        for (JLabel label : TestKit.all(preview, JLabel.class)) {
            if (label.getText().equals("Lessons")) {
                assertEquals(Color.WHITE, label.getForeground());
            } else if (label.getText().equals("Introduction")) {
                assertEquals(Color.YELLOW, label.getForeground());
            }
        }
        preview.dispose();

        // a manifest that cannot be read ends the preview with the reason
        Files.write(new File(folder, "imsmanifest.xml").toPath(), "<manifest".getBytes("UTF-8"));
        // The manifest is cut to the unclosed text <manifest, so parsing fails and the constructor
        // must wrap the JDOMException in an IllegalArgumentException.
        try {
            new Preview(EditorFrame.getInstance(), folder);
            fail("a preview without a manifest");
        } catch (IllegalArgumentException e) {
            assertTrue(e.toString(), e.getCause() instanceof org.jdom.JDOMException);
        }
    }

    /** The handler gives its schema controller. */
    @Test
    public void handlerGivesItsSchemaController() throws Exception {
        Style_EditorHandler handler = new Style_EditorHandler();
        // The default version's controller names the root element style and the schema
        // idtva_100/style.xsd under SCHEMAMODELFOLDER; a version the handler does not know gives
        // null.
        Style_SchemaController controller = (Style_SchemaController) handler.getSchemaControllerInstance(handler.getDefaultVersion());
        assertEquals("style", controller.getRootElementName());
        assertEquals(new File(new File(EditorHandler.SCHEMAMODELFOLDER, "idtva_100"), "style.xsd"), controller.getSchemaFile());
        assertNull(handler.getSchemaControllerInstance("Style Preferences 2.0"));
        assertNotNull(handler.getIcon());
    }
}
