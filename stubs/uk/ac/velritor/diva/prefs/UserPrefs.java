// Stand-in for the editor host's user preferences store (uk.ac.velritor.diva.prefs.UserPrefs):
// keeps string values in a properties file and writes it on each change.
package uk.ac.velritor.diva.prefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class UserPrefs {

	private final File file;
	private final Properties values = new Properties();

	public UserPrefs(File file) {
		this.file = file;
		if(file.exists()) {
			try(InputStream in = new FileInputStream(file)) {
				values.load(in);
			} catch(IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	public String getValue(String key) {
		return values.getProperty(key);
	}

	public void putValue(String key, String value) {
		values.setProperty(key, value);
		file.getParentFile().mkdirs();
		try(OutputStream out = new FileOutputStream(file)) {
			values.store(out, null);
		} catch(IOException ex) {
			ex.printStackTrace();
		}
	}
}
