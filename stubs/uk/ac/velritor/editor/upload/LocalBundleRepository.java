// Stand-in for the OSGi bundle repository that receives the course metadata bundles, run on 127.0.0.1:
// an HTTP PUT to /bundles/<name>.jar stores the jar in a folder.
package uk.ac.velritor.editor.upload;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class LocalBundleRepository {

	private final File folder;
	private final HttpServer http;

	public LocalBundleRepository(File folder, int port) throws IOException {
		this.folder = folder;
		folder.mkdirs();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/bundles/", this::handle);
	}

	public void start() {
		http.start();
	}

	public void stop() {
		http.stop(0);
	}

	/** The address to set as preference bundle_repository_address. */
	public String getAddress() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/bundles";
	}

	private void handle(HttpExchange ex) throws IOException {
		String name = new File(ex.getRequestURI().getPath()).getName();
		if(!ex.getRequestMethod().equals("PUT") || !name.endsWith(".jar")) {
			LocalCourseRepository.answer(ex, 405, "text/plain", "PUT a .jar".getBytes("UTF-8"));
			return;
		}
		Files.copy(ex.getRequestBody(), new File(folder, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
		LocalCourseRepository.answer(ex, 201, "text/plain", ("Stored " + name).getBytes("UTF-8"));
	}
}
