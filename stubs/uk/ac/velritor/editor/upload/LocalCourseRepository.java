// Stand-in for a course repository (its web service and its SFTP server), run on 127.0.0.1 for the upload:
// SOAP 1.1 operations registerCourse, endUpload and getCourseURL over the JDK HTTP server, an Apache MINA SSHD
// SFTP server on the same root folder, and the uploaded courses served by HTTP under /Courses/.
package uk.ac.velritor.editor.upload;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class LocalCourseRepository {

	private static final Namespace SOAP_ENV = Namespace.getNamespace("soapenv", "http://schemas.xmlsoap.org/soap/envelope/");

	/** Where the courses of each repository go, below the SFTP login folder. */
	public static final String COURSES = "apache-tomcat-6.0.20/webapps/Courses";

	private final File root;
	private final HttpServer http;
	private final SshServer sftp;
	private final String user = "uploader";
	private final String password = UUID.randomUUID().toString();

	public LocalCourseRepository(File root, int httpPort, int sftpPort) throws IOException {
		this.root = root;
		new File(root, COURSES).mkdirs();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
		http.createContext("/", this::handle);
		sftp = SshServer.setUpDefaultServer();
		sftp.setHost("127.0.0.1");
		sftp.setPort(sftpPort);
		sftp.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
		sftp.setPasswordAuthenticator((u, p, session) -> user.equals(u) && password.equals(p));
		sftp.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
		sftp.setFileSystemFactory(new VirtualFileSystemFactory(root.toPath()));
	}

	public void start() throws IOException {
		http.start();
		sftp.start();
	}

	public void stop() throws IOException {
		http.stop(0);
		sftp.stop();
	}

	public int getHttpPort() {
		return http.getAddress().getPort();
	}

	public int getSftpPort() {
		return sftp.getPort();
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			if(ex.getRequestMethod().equals("POST")) {
				answer(ex, 200, "text/xml; charset=utf-8", soap(ex));
			} else {
				File f = new File(root, "apache-tomcat-6.0.20/webapps" + ex.getRequestURI().getPath());
				if(f.isDirectory()) {
					f = new File(f, "imsmanifest.xml");
				}
				if(ex.getRequestURI().getPath().startsWith("/Courses/") && f.isFile()) {
					answer(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
				} else {
					answer(ex, 404, "text/plain", "Not found".getBytes("UTF-8"));
				}
			}
		} catch(Exception e) {
			Element fault = new Element("Fault", SOAP_ENV).addContent(new Element("faultcode").setText("soapenv:Server"))
					.addContent(new Element("faultstring").setText(e.getMessage()));
			answer(ex, 500, "text/xml; charset=utf-8", envelope(fault));
		}
	}

	private byte[] soap(HttpExchange ex) throws Exception {
		Element op = (Element) new SAXBuilder(false).build(ex.getRequestBody()).getRootElement().getChild("Body", SOAP_ENV).getChildren().get(0);
		String repository = op.getChildText("repository");
		String courseId = op.getChildText("courseId");
		if(!"Osami".equals(repository) && !"Suma".equals(repository) && !"Cesga".equals(repository)) {
			throw new Exception("Unknown repository " + repository);
		}
		File repoFolder = new File(root, COURSES + "/" + repository.toLowerCase());
		List<String> values = new ArrayList<String>();
		if(op.getName().equals("registerCourse")) {
			int n = 1;
			while(new File(repoFolder, String.valueOf(n)).exists()) {
				n++;
			}
			new File(repoFolder, String.valueOf(n)).mkdirs();
			Collections.addAll(values, "127.0.0.1", String.valueOf(n), user, password, String.valueOf(n));
		} else if(op.getName().equals("endUpload")) {
			if(!new File(repoFolder, courseId + "/imsmanifest.xml").isFile()) {
				throw new Exception("Course " + courseId + " has no imsmanifest.xml");
			}
			values.add("true");
		} else if(op.getName().equals("getCourseURL")) {
			values.add("http://127.0.0.1:" + getHttpPort() + "/Courses/" + repository.toLowerCase() + "/" + courseId);
		} else {
			throw new Exception("Unknown operation " + op.getName());
		}
		Element response = new Element(op.getName() + "Response", op.getNamespace());
		for(String v : values) {
			response.addContent(new Element("return").setText(v));
		}
		return envelope(response);
	}

	private static byte[] envelope(Element content) throws IOException {
		Element env = new Element("Envelope", SOAP_ENV).addContent(new Element("Body", SOAP_ENV).addContent(content));
		return new XMLOutputter().outputString(new Document(env)).getBytes("UTF-8");
	}

	static void answer(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}
}
