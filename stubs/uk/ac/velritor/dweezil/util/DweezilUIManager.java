// Stand-in for the editor host's UI resources (uk.ac.velritor.dweezil.util.DweezilUIManager): a small
// plain font and icons loaded from the classpath.
package uk.ac.velritor.dweezil.util;

import java.awt.Font;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DweezilUIManager {

	public static Font plainFont11 = new Font("Dialog", Font.PLAIN, 11);

	/**
	 * path is a classpath path without a leading slash; null if there is no such resource.
	 */
	public static Icon getIcon(String path) {
		URL url = DweezilUIManager.class.getClassLoader().getResource(path);
		return url == null ? null : new ImageIcon(url);
	}
}
