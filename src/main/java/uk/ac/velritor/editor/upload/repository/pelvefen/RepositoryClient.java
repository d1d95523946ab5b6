/*
 * Calls a course repository's web service. getInstance finds the address, service name and
 * namespace, and the constructor fixes the endpoint and service namespace for the client's
 * lifetime. Each public operation goes through call, which builds a SOAP envelope, posts it and
 * parses the answer. call turns a fault into an exception and returns the texts of the "return"
 * elements, which the operations then check for count.
 */
package uk.ac.velritor.editor.upload.repository.pelvefen;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

import uk.ac.velritor.diva.prefs.UserPrefs;
import uk.ac.velritor.editor.prefs.EditorPrefs;
import uk.ac.velritor.editor.upload.repository.cesga.RepositoryConstantsCesga;
import uk.ac.velritor.editor.upload.repository.osami.RepositoryConstantsOsami;
import uk.ac.velritor.editor.upload.repository.suma.RepositoryConstantsSuma;

/**
 * Client of a course repository's web service (SOAP 1.1). Each operation is posted to
 * &lt;address&gt;/&lt;service name&gt; as an element of the service namespace holding one child per
 * parameter; the answer holds one "return" child per value, in order.
 */
public class RepositoryClient {

    /**
     * The same namespace builds the request envelope and finds Body and Fault in the answer.
     */
    private static final Namespace SOAP_ENV = Namespace.getNamespace("soapenv", "http://schemas.xmlsoap.org/soap/envelope/");

    private String endpoint;
    private Namespace serviceNS;

    private RepositoryClient(String address, String serviceName, String namespace) {
        this.endpoint = address.replaceAll("/$", "") + "/" + serviceName;
        // The prefix "ns" only affects how the request is written. The URI is also used in the
        // SOAPAction header.
        this.serviceNS = Namespace.getNamespace("ns", namespace);
    }

    /**
     * Uses the values set from the preferences page in this run, or else the stored preferences
     * repository_service_address_&lt;r&gt;, service_name_&lt;r&gt; and namespace_&lt;r&gt;.
     */
    public static RepositoryClient getInstance(String repository) {
        String address = null, serviceName = null, namespace = null;
        // Repository names match case-sensitively. Any other name, null included, leaves all three
        // values null and falls through to the stored preferences.
        if ("Osami".equals(repository)) {
            address = RepositoryConstantsOsami.getAddress();
            serviceName = RepositoryConstantsOsami.getServiceName();
            namespace = RepositoryConstantsOsami.getNamespace();
        } else if ("Suma".equals(repository)) {
            address = RepositoryConstantsSuma.getAddress();
            serviceName = RepositoryConstantsSuma.getServiceName();
            namespace = RepositoryConstantsSuma.getNamespace();
        } else if ("Cesga".equals(repository)) {
            address = RepositoryConstantsCesga.getAddress();
            serviceName = RepositoryConstantsCesga.getServiceName();
            namespace = RepositoryConstantsCesga.getNamespace();
        }
        // Only the address decides the fallback. If an in-run address is set but its service name
        // is null, the preferences are not read and the check below throws.
        if (address == null) {
            UserPrefs prefs = EditorPrefs.getInstance();
            // "Osami" gives keys such as "service_name_osami". A null repository becomes "null",
            // giving "service_name_null".
            String r = String.valueOf(repository).toLowerCase();
            address = prefs.getValue("repository_service_address_" + r);
            serviceName = prefs.getValue("service_name_" + r);
            namespace = prefs.getValue("namespace_" + r);
        }
        // Throws here rather than building an endpoint from a null part.
        if (address == null || serviceName == null || namespace == null) {
            throw new IllegalStateException("No web service set for repository " + repository);
        }
        return new RepositoryClient(address, serviceName, namespace);
    }

    /**
     * Returns 0 SFTP host, 1 course path below the repository's folder, 2 user, 3 password and
     * 4 the course id the repository gives.
     */
    public Vector<String> registerCourse(String repository, String courseId) throws Exception {
        // Parameters are sent as child elements in the order given, repository first.
        Vector<String> answer = call("registerCourse", "repository", repository, "courseId", courseId);
        // Any other count, zero included, throws with the received values in the message, because
        // callers index positions 0 to 4.
        if (answer.size() != 5) {
            throw new Exception("registerCourse: 5 values expected, got " + answer);
        }
        return answer;
    }

    public void endUpload(String courseId, String repository) throws Exception {
        // The answer's values are ignored. Only a fault, an HTTP error without a body, or an
        // unparsable answer makes this throw.
        call("endUpload", "courseId", courseId, "repository", repository);
    }

    public String getCourseURL(String courseId, String repository) throws Exception {
        Vector<String> answer = call("getCourseURL", "courseId", courseId, "repository", repository);
        // Values after the first are ignored.
        if (answer.isEmpty()) {
            throw new Exception("getCourseURL: no value");
        }
        return answer.get(0);
    }

    /**
     * Posts the operation with the given name/value parameter pairs and returns the texts of the
     * answer's "return" children. A SOAP fault becomes an Exception with its faultstring.
     */
    private Vector<String> call(String operation, String... params) throws Exception {
        Element op = new Element(operation, serviceNS);
        // params must hold name/value pairs. An odd count throws ArrayIndexOutOfBoundsException at
        // params[i + 1]. The parameter elements have no namespace.
        for (int i = 0; i < params.length; i += 2) {
            op.addContent(new Element(params[i]).setText(params[i + 1]));
        }
        Element envelope = new Element("Envelope", SOAP_ENV);
        envelope.addContent(new Element("Body", SOAP_ENV).addContent(op));

        HttpURLConnection con = (HttpURLConnection) new URL(endpoint).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        // With namespace "urn:x" and operation "endUpload", the header is "urn:x/endUpload",
        // including the quotes.
        con.setRequestProperty("SOAPAction", "\"" + serviceNS.getURI() + "/" + operation + "\"");
        // Closing the stream finishes the request body before getResponseCode sends the request
        // and waits.
        try (OutputStream out = con.getOutputStream()) {
            new XMLOutputter().output(new Document(envelope), out);
        }

        // A status of 400 or more is read from the error stream, so a fault sent with HTTP 500 is
        // still parsed for its faultstring. getErrorStream can be null, which the next check
        // handles.
        InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
        if (in == null) {
            throw new IOException(operation + ": HTTP " + con.getResponseCode());
        }
        Document doc;
        try {
            // The stream is closed in finally even when parsing throws.
            doc = new SAXBuilder(false).build(in);
        } finally {
            in.close();
        }
        Element body = doc.getRootElement().getChild("Body", SOAP_ENV);
        Element fault = body == null ? null : body.getChild("Fault", SOAP_ENV);
        if (fault != null) {
            // faultstring is looked up without a namespace, as a direct child of Fault.
            throw new Exception(operation + ": " + fault.getChildTextTrim("faultstring"));
        }
        // Checked after the fault test, so an answer with a Body holding no fault and no child is
        // reported as an IOException.
        if (body == null || body.getChildren().isEmpty()) {
            throw new IOException(operation + ": no SOAP body in the answer");
        }
        Vector<String> values = new Vector<String>();
        // Only the first child of Body, the operation's response element, is read. Its "return"
        // children are taken by local name in document order, their text untrimmed, and any other
        // children are skipped.
        for (Iterator it = ((Element) body.getChildren().get(0)).getChildren().iterator(); it.hasNext();) {
            Element e = (Element) it.next();
            if (e.getName().equals("return")) {
                values.add(e.getText());
            }
        }
        return values;
    }
}
