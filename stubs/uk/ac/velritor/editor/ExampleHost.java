// Example that plays the editor host's part for the plug-in pieces: it opens a content-package folder
// (argument, default "package") in the EditorFrame stand-in, with one menu item per piece. It starts the
// local course and bundle repository stand-ins on 127.0.0.1 and, the first time, points the preferences at them.
package uk.ac.velritor.editor;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.jdom.Element;
import org.jdom.Namespace;

import uk.ac.velritor.editor.prefs.EditorPrefs;
import uk.ac.velritor.editor.prefs.Upload_PrefsPanel;
import uk.ac.velritor.editor.scormadaptive.SCORM12A_EditorHandler;
import uk.ac.velritor.editor.scormadaptive.rules.AdaptiveRules_EditorDialog;
import uk.ac.velritor.editor.scormadaptive.xml.SCORM12A_Package;
import uk.ac.velritor.editor.scormadaptive.xml.SCORM12A_SchemaController;
import uk.ac.velritor.editor.style.Preview;
import uk.ac.velritor.editor.style.StylePreferences_EditorDialog;
import uk.ac.velritor.editor.style.StyleUtils;
import uk.ac.velritor.editor.style.Style_EditorHandler;
import uk.ac.velritor.editor.style.Style_SchemaController;
import uk.ac.velritor.editor.style.Value;
import uk.ac.velritor.editor.upload.LocalBundleRepository;
import uk.ac.velritor.editor.upload.LocalCourseRepository;
import uk.ac.velritor.editor.upload.UploadProgressPanel;

public class ExampleHost {

	static final Namespace IDTV = Namespace.getNamespace("idtv", "http://idtv.det.pelvefen.es");

	interface Action {
		void run() throws Exception;
	}

	public static void main(String[] args) throws Exception {
		final File folder = new File(args.length > 0 ? args[0] : "package").getAbsoluteFile();
		final SCORM12A_Package cp = new SCORM12A_Package(folder);
		startRepositories(new File(System.getProperty("java.io.tmpdir"), "velritor-repository"));

		final EditorFrame frame = EditorFrame.getInstance();
		final JDesktopPane desktop = new JDesktopPane();
		frame.setContentPane(desktop);
		frame.setTitle("Example host - " + folder);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JMenu menu = new JMenu("Pieces");
		item(menu, "Upload course...", () -> {
			UploadProgressPanel panel = new UploadProgressPanel();
			panel.setCourseFolder(folder);
			JDialog d = new JDialog(frame, "Upload");
			d.add(panel);
			d.setSize(600, 300);
			d.setLocationRelativeTo(frame);
			d.setVisible(true);
		});
		item(menu, "Upload preferences...", () -> {
			Upload_PrefsPanel panel = new Upload_PrefsPanel();
			panel.setFields(EditorPrefs.getInstance());
			if(JOptionPane.showConfirmDialog(frame, panel, "Preferences - Upload", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
				panel.saveToUserPrefs(EditorPrefs.getInstance());
			} else {
				panel.cancel();
			}
		});
		item(menu, "Style editor...", () -> {
			Element style = styleElement(cp);
			new StylePreferences_EditorDialog(frame, cp, style, styleValues(folder, style)).setVisible(true);
		});
		item(menu, "Style preview...", () -> {
			styleElement(cp);
			new Preview(frame, folder).setVisible(true);
		});
		item(menu, "Adaptive rules of an item...", () -> {
			AdaptiveRules_EditorDialog d = new AdaptiveRules_EditorDialog(frame, adaptiveItem(cp.getDocument().getRootElement()), cp);
			if(d.getRightSetup()) {
				d.setVisible(true);
			}
		});
		item(menu, "SCORM 1.2 adaptive editor", () -> {
			SCORM12A_EditorHandler handler = new SCORM12A_EditorHandler();
			EditorInternalFrame f = handler.editFile(new File(folder, "imsmanifest.xml"));
			desktop.add(f);
			f.setVisible(true);
			StringBuilder text = new StringBuilder(handler.getName() + "\n");
			for(String version : handler.getSupportedVersions()) {
				SCORM12A_SchemaController c = (SCORM12A_SchemaController) handler.getSchemaControllerInstance(version);
				text.append(version).append(": ").append(c.getClass().getSimpleName()).append(", ").append(c.getDefaultProfileName()).append('\n');
			}
			JOptionPane.showMessageDialog(frame, text, "Schema controllers", JOptionPane.INFORMATION_MESSAGE, handler.getIcon());
		});
		item(menu, "Style editor handler", () -> {
			Style_EditorHandler handler = new Style_EditorHandler();
			Style_SchemaController c = (Style_SchemaController) handler.getSchemaControllerInstance(handler.getDefaultVersion());
			JOptionPane.showMessageDialog(frame, handler.getName() + "\n" + c.getVersion() + ": root element " + c.getRootElementName()
					+ ", schema " + c.getSchemaFile(), "Schema controller", JOptionPane.INFORMATION_MESSAGE, handler.getIcon());
		});
		JMenuBar bar = new JMenuBar();
		bar.add(menu);
		frame.setJMenuBar(bar);
		frame.setVisible(true);
	}

	static void item(JMenu menu, String name, final Action action) {
		JMenuItem item = new JMenuItem(name);
		item.addActionListener(e -> {
			try {
				action.run();
			} catch(Exception ex) {
				ex.printStackTrace();
				JOptionPane.showMessageDialog(EditorFrame.getInstance(), ex.toString(), name, JOptionPane.ERROR_MESSAGE);
			}
		});
		menu.add(item);
	}

	/**
	 * Starts the repository stand-ins (web service 18085, SFTP 12222, bundles 18086) and fills the
	 * preferences that are still unset.
	 */
	static void startRepositories(File root) throws Exception {
		new LocalCourseRepository(root, 18085, 12222).start();
		LocalBundleRepository bundles = new LocalBundleRepository(new File(root, "bundles"), 18086);
		bundles.start();
		System.setProperty("upload.sftp.port", System.getProperty("upload.sftp.port", "12222"));
		EditorPrefs prefs = EditorPrefs.getInstance();
		if(prefs.getValue("default_repository") == null) {
			prefs.putValue("default_repository", "Osami");
			for(String r : new String[] { "osami", "suma", "cesga" }) {
				prefs.putValue("repository_service_address_" + r, "http://127.0.0.1:18085/services");
				prefs.putValue("service_name_" + r, "RepositoryService");
				prefs.putValue("namespace_" + r, "http://repository.local/" + r);
			}
		}
		if(prefs.getValue("bundle_repository_address") == null) {
			prefs.putValue("bundle_repository_address", bundles.getAddress());
		}
	}

	/**
	 * The first organization's idtv:style; a missing one is made from the default style resources.
	 */
	static Element styleElement(SCORM12A_Package cp) throws Exception {
		Element root = cp.getDocument().getRootElement();
		Element org = root.getChild("organizations", root.getNamespace()).getChild("organization", root.getNamespace());
		Element style = org.getChild("style", IDTV);
		if(style == null) {
			StyleUtils.copyDefaultStyleResourcesTo(cp.getProjectFolder());
			style = new Element("style", IDTV);
			org.addContent(style);
			StyleUtils.setDefaultStyleXMLElement(style, StyleUtils.setDefaultStyleValues(cp.getProjectFolder()));
			cp.saveDocument();
		}
		return style;
	}

	/**
	 * The values of the style element's children, in StyleUtils order.
	 */
	static ArrayList<Value> styleValues(File folder, Element style) throws Exception {
		ArrayList<Value> values = StyleUtils.setDefaultStyleValues(folder);
		List children = style.getChildren();
		for(int i = 0; i < values.size(); i++) {
			Element e = (Element) children.get(i);
			Class c = values.get(i).getValueClass();
			if(c == File.class) {
				values.get(i).setValue(new File(folder, e.getTextTrim()));
			} else if(c == Font.class) {
				values.get(i).setValue(new Font(child(e, 0), Integer.parseInt(child(e, 1)), Integer.parseInt(child(e, 2))));
			} else {
				values.get(i).setValue(new Color(Integer.parseInt(child(e, 0)), Integer.parseInt(child(e, 1)), Integer.parseInt(child(e, 2))));
			}
		}
		return values;
	}

	static String child(Element e, int i) {
		return ((Element) e.getChildren().get(i)).getTextTrim();
	}

	/**
	 * The first element (in document order) that holds an idtv:adaptation.
	 */
	static Element adaptiveItem(Element e) {
		if(e.getChild("adaptation", IDTV) != null) {
			return e;
		}
		for(Iterator it = e.getChildren().iterator(); it.hasNext();) {
			Element found = adaptiveItem((Element) it.next());
			if(found != null) {
				return found;
			}
		}
		return null;
	}
}
