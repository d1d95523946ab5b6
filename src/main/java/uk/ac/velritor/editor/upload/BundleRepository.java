package uk.ac.velritor.editor.upload;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import uk.ac.velritor.editor.prefs.EditorPrefs;

/**
 * Sends a bundle jar to the OSGi bundle repository with an HTTP PUT to
 * &lt;bundle_repository_address&gt;/&lt;jar name&gt;, the address being the editor preference
 * bundle_repository_address.
 */
public class BundleRepository {

    /**
     * Returns the repository's answer, e.g. "201 Created", or the error met; it never throws.
     */
    public static String uploadMetadataBundle(File jar) {
        String address = EditorPrefs.getInstance().getValue("bundle_repository_address");
        if (address == null || address.equals("")) {
            return "No bundle repository address (preference bundle_repository_address)";
        }
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(address.replaceAll("/$", "") + "/" + jar.getName()).openConnection();
            con.setRequestMethod("PUT");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/java-archive");
            try {
                try (OutputStream out = con.getOutputStream()) {
                    Files.copy(jar.toPath(), out);
                }
                String answer = con.getResponseCode() + " " + con.getResponseMessage();
                return answer;
            } finally {
                con.disconnect();
            }
        } catch (IOException ex) {
            return ex.toString();
        }
    }
}
