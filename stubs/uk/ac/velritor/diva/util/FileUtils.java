// Stand-in for the editor host's file helpers (uk.ac.velritor.diva.util.FileUtils): copies files and
// folder contents.
package uk.ac.velritor.diva.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {

	/**
	 * Copies the contents of src into dst, sub-folders included.
	 */
	public static void copyFolder(File src, File dst) throws IOException {
		File[] files = src.listFiles();
		if(files == null) {
			throw new IOException("Not a folder: " + src);
		}
		dst.mkdirs();
		for(File f : files) {
			if(f.isDirectory()) {
				copyFolder(f, new File(dst, f.getName()));
			} else {
				copyFile(f, new File(dst, f.getName()));
			}
		}
	}

	public static void copyFile(File src, File dst) throws IOException {
		Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
