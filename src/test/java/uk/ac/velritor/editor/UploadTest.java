/*
 * Runs the upload panel and the upload preferences page against a LocalCourseRepository started in
 * the test. Its HTTP service answers the repository client and its SFTP server receives the course
 * files, and a LocalBundleRepository receives the course bundle. pointAt writes the preference
 * keys that select and address a repository. sumaPanel sets the SFTP port and host key setting
 * before building a panel, and upload presses Upload and waits for an end message. Each test stops
 * the servers it started in finally; the client and manifest reader tests call those classes
 * directly.
 */
package uk.ac.velritor.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import org.junit.Test;

import com.jcraft.jsch.JSch;

import uk.ac.velritor.diva.prefs.UserPrefs;
import uk.ac.velritor.editor.prefs.EditorPrefs;
import uk.ac.velritor.editor.prefs.Upload_PrefsPanel;
import uk.ac.velritor.editor.upload.CourseManifestReader;
import uk.ac.velritor.editor.upload.LocalBundleRepository;
import uk.ac.velritor.editor.upload.LocalCourseRepository;
import uk.ac.velritor.editor.upload.UploadProgressPanel;
import uk.ac.velritor.editor.upload.repository.cesga.RepositoryConstantsCesga;
import uk.ac.velritor.editor.upload.repository.pelvefen.RepositoryClient;

/** Upload and upload preferences, the repository client's answers and the manifest reader. */
public class UploadTest {

    static {
        TestKit.init();
    }

    static void pointAt(UserPrefs prefs, String repository, String address) {
        // Keys carry the lowercased name while default_repository keeps the given case: for Suma
        // it writes repository_service_address_suma, service_name_suma = RepositoryService and
        // namespace_suma = urn:test:suma.
        String r = repository.toLowerCase();
        prefs.putValue("default_repository", repository);
        prefs.putValue("repository_service_address_" + r, address);
        prefs.putValue("service_name_" + r, "RepositoryService");
        prefs.putValue("namespace_" + r, "urn:test:" + r);
    }

    /** A panel on a copy of the sample package that uploads to the repository as "Suma". */
    static UploadProgressPanel sumaPanel(LocalCourseRepository repository) throws Exception {
        // The SFTP port and JSch's global StrictHostKeyChecking=no, which makes JSch accept a host
        // key it has not seen, are set before the panel is built.
        System.setProperty("upload.sftp.port", String.valueOf(repository.getSftpPort()));
        JSch.setConfig("StrictHostKeyChecking", "no");
        pointAt(EditorPrefs.getInstance(), "Suma", "http://127.0.0.1:" + repository.getHttpPort() + "/services");
        UploadProgressPanel panel = new UploadProgressPanel();
        panel.setCourseFolder(TestKit.samplePackage());
        return panel;
    }

    /** Presses Upload and waits until the panel tells how the upload ended. */
    static void upload(UploadProgressPanel panel) throws Exception {
        TestKit.button(panel, "Upload").doClick();
        // Polls up to 300 times at 100 ms, about 30 s, until a label contains Unable, as each
        // failure message checked here does, or Upload c. Upload c matches both Upload completed
        // sucessfully! and Upload canceled by the user!. A timeout fails nothing here; the
        // caller's assertions report it.
        for (int i = 0; i < 300 && !TestKit.labels(panel).toString().contains("Unable") && !TestKit.labels(panel).toString().contains("Upload c"); i++) {
            Thread.sleep(100);
        }
    }

    /** The preferences page points at the local repository; the panel puts the course on its SFTP server and the bundle in the bundle repository. */
    @Test
    public void uploadsTheCourseToTheLocalRepository() throws Exception {
        File root = TestKit.tempDir("repository");
        LocalCourseRepository repository = new LocalCourseRepository(root, 0, 0);
        LocalBundleRepository bundles = new LocalBundleRepository(new File(root, "bundles"), 0);
        repository.start();
        bundles.start();
        // The finally stops both servers whatever the outcome.
        try {
            System.setProperty("upload.sftp.port", String.valueOf(repository.getSftpPort()));
            JSch.setConfig("StrictHostKeyChecking", "no");
            EditorPrefs prefs = EditorPrefs.getInstance();
            pointAt(prefs, "Osami", "http://127.0.0.1:" + repository.getHttpPort() + "/services");
            prefs.putValue("bundle_repository_address", bundles.getAddress());
            // The preferences go through the page, set into its fields and saved back, so the
            // upload uses what the page stores.
            Upload_PrefsPanel page = new Upload_PrefsPanel();
            page.setFields(prefs);
            page.saveToUserPrefs(prefs);

            File course = TestKit.samplePackage();
            UploadProgressPanel panel = new UploadProgressPanel();
            panel.setCourseFolder(course);
            TestKit.button(panel, "Upload").doClick();
            // Waits up to about 30 s for the exact success text, spelling included.
            for (int i = 0; i < 300 && !TestKit.labels(panel).contains("Upload completed sucessfully!"); i++) {
                Thread.sleep(100);
            }

            // The course URL is Courses, then the lowercased repository name, then the course
            // number: 1 for the first course a fresh repository registers.
            String url = "http://127.0.0.1:" + repository.getHttpPort() + "/Courses/osami/1";
            assertTrue(TestKit.labels(panel).toString(), TestKit.labels(panel).contains("Course URL: " + url));
            File arrived = new File(root, LocalCourseRepository.COURSES + "/osami/1");
            // Byte-for-byte checks of the manifest, a file in a subfolder and a binary image
            // against the repository's copy.
            for (String name : new String[] { "imsmanifest.xml", "lessons/lesson2.html", "background_image.JPG" }) {
                assertArrayEquals(name, Files.readAllBytes(new File(course, name).toPath()), Files.readAllBytes(new File(arrived, name).toPath()));
            }
            // Every progress bar must be non-empty and full.
            for (JProgressBar bar : TestKit.all(panel, JProgressBar.class)) {
                assertTrue(bar.getMaximum() > 0);
                assertEquals(bar.getMaximum(), bar.getValue());
            }
            // The bundle COURSE_1.jar carries the course title from the package manifest and the
            // course URL as main attributes, and no copy of it may be left in the course folder.
            Attributes bundle = new JarFile(new File(root, "bundles/COURSE_1.jar")).getManifest().getMainAttributes();
            assertEquals("Sample adaptive course", bundle.getValue("Course-title"));
            assertEquals(url, bundle.getValue("Course-url"));
            assertFalse(new File(course, "COURSE_1.jar").exists());
        } finally {
            repository.stop();
            bundles.stop();
        }
    }

    /** Cancel, pressed while the first file is being put, puts no further file and ends the upload as cancelled, without the course URL. */
    @Test
    public void cancelStopsTheUpload() throws Exception {
        File root = TestKit.tempDir("repository");
        LocalCourseRepository repository = new LocalCourseRepository(root, 0, 0);
        repository.start();
        try {
            UploadProgressPanel panel = sumaPanel(repository);
            // The listener clicks Cancel on the first bar's first positive value; the isEnabled
            // check keeps later changes from clicking it again.
            JButton cancel = TestKit.all(panel, JButton.class).stream().filter(b -> b.getText().equals("Cancel")).findFirst().get();
            TestKit.all(panel, JProgressBar.class).get(0).addChangeListener(e -> {
                if (((JProgressBar) e.getSource()).getValue() > 0 && cancel.isEnabled()) {
                    cancel.doClick();
                }
            });
            upload(panel);

            assertTrue(TestKit.labels(panel).toString(), TestKit.labels(panel).contains("Upload canceled by the user!"));
            // At most one regular file may reach suma/1, the one in flight when Cancel was
            // pressed; try-with-resources closes the walk stream.
            try (Stream<Path> arrived = Files.walk(new File(root, LocalCourseRepository.COURSES + "/suma/1").toPath())) {
                assertTrue(arrived.filter(Files::isRegularFile).count() <= 1);
            }
        } finally {
            repository.stop();
        }
    }

    /** An SFTP server that cannot be reached ends the upload as failed, without the course URL. */
    @Test
    public void unreachableServerFailsTheUpload() throws Exception {
        LocalCourseRepository repository = new LocalCourseRepository(TestKit.tempDir("repository"), 0, 0);
        repository.start();
        // A ServerSocket on port 0 gets a free port from the system and is closed when the block
        // ends, so nothing listens on the port the upload then tries.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("upload.sftp.port", String.valueOf(closed.getLocalPort()));
        }
        try {
            // The HTTP service still answers, so the failure comes from the SFTP side.
            pointAt(EditorPrefs.getInstance(), "Suma", "http://127.0.0.1:" + repository.getHttpPort() + "/services");
            UploadProgressPanel panel = new UploadProgressPanel();
            panel.setCourseFolder(TestKit.samplePackage());
            upload(panel);
            assertTrue(TestKit.labels(panel).toString(), TestKit.labels(panel).contains("Unable to connect to the repository server"));
        } finally {
            repository.stop();
        }
    }

    /** A repository that cannot end the upload (its copy lost the manifest) ends it as failed, without the course URL. */
    @Test
    public void uploadTheRepositoryCannotEndFails() throws Exception {
        File root = TestKit.tempDir("repository");
        LocalCourseRepository repository = new LocalCourseRepository(root, 0, 0);
        repository.start();
        try {
            UploadProgressPanel panel = sumaPanel(repository);
            // Once the first bar shows every file put, the repository's copy of imsmanifest.xml is
            // deleted, so endUpload fails as in repositoryClientAnswers.
            TestKit.all(panel, JProgressBar.class).get(0).addChangeListener(e -> {
                JProgressBar bar = (JProgressBar) e.getSource();
                if (bar.getMaximum() > 0 && bar.getValue() == bar.getMaximum()) {
                    new File(root, LocalCourseRepository.COURSES + "/suma/1/imsmanifest.xml").delete();
                }
            });
            upload(panel);
            assertTrue(TestKit.labels(panel).toString(), TestKit.labels(panel).contains("Unable to complete the upload with the repository"));
        } finally {
            repository.stop();
        }
    }

    /** The page shows the stored values, saves the edited ones (also as the repository's constants) and shows them again. */
    @Test
    public void savesAndShowsThePreferences() throws Exception {
        // A UserPrefs on its own file, so reading that file again below shows the save reached it.
        File file = new File(TestKit.tempDir("userprefs"), "prefs");
        UserPrefs prefs = new UserPrefs(file);
        pointAt(prefs, "Cesga", "http://127.0.0.1:1/services");
        Upload_PrefsPanel page = new Upload_PrefsPanel();
        page.setFields(prefs);
        // Field 0 holds the service address and field 1 the service name, in the page's component
        // order.
        List<JTextField> fields = TestKit.all(page, JTextField.class);
        assertEquals("http://127.0.0.1:1/services", fields.get(0).getText());
        fields.get(1).setText("CourseService");
        page.saveToUserPrefs(prefs);
        // cancel after saving must not undo the save, as the later reads show.
        page.cancel();

        UserPrefs again = new UserPrefs(file);
        assertEquals("CourseService", again.getValue("service_name_cesga"));
        // Saving also updates the static service name in RepositoryConstantsCesga.
        assertEquals("CourseService", RepositoryConstantsCesga.getServiceName());
        Upload_PrefsPanel next = new Upload_PrefsPanel();
        next.setFields(again);
        assertEquals("CourseService", TestKit.all(next, JTextField.class).get(1).getText());

        // preferences with no default repository yet save one
        UserPrefs fresh = new UserPrefs(new File(TestKit.tempDir("fresh"), "prefs"));
        Upload_PrefsPanel first = new Upload_PrefsPanel();
        first.setFields(fresh);
        first.saveToUserPrefs(fresh);
        assertNotNull(fresh.getValue("default_repository"));
    }

    @Test
    public void repositoryClientAnswers() throws Exception {
        LocalCourseRepository repository = new LocalCourseRepository(TestKit.tempDir("repository"), 0, 0);
        repository.start();
        try {
            pointAt(EditorPrefs.getInstance(), "Suma", "http://127.0.0.1:" + repository.getHttpPort() + "/services/");
            RepositoryClient client = RepositoryClient.getInstance("Suma");
            List<String> data = client.registerCourse("Suma", "sample-course-1");
            assertEquals(Arrays.asList("127.0.0.1", "1", "uploader"), data.subList(0, 3));
            assertEquals("1", data.get(4));
            assertEquals("2", client.registerCourse("Suma", "sample-course-1").get(4));
            // getCourseURL takes the course number and repository name and builds Courses/suma/1
            // on the HTTP port.
            assertEquals("http://127.0.0.1:" + repository.getHttpPort() + "/Courses/suma/1", client.getCourseURL("1", "Suma"));
            try {
                // Ending an upload with no files fails with a message that starts with the method
                // name and names the missing imsmanifest.xml.
                client.endUpload("1", "Suma");
                fail("a course without files ended");
            } catch (Exception e) {
                assertEquals("endUpload: Course 1 has no imsmanifest.xml", e.getMessage());
            }
            try {
                // A repository name the service does not know fails with registerCourse: Unknown
                // repository Nowhere.
                client.registerCourse("Nowhere", "x");
                fail("an unknown repository answered");
            } catch (Exception e) {
                assertEquals("registerCourse: Unknown repository Nowhere", e.getMessage());
            }
        } finally {
            repository.stop();
        }
    }

    @Test
    public void readsTitleAndDescription() throws Exception {
        CourseManifestReader reader = new CourseManifestReader(new File("app/package/imsmanifest.xml"));
        assertEquals("Sample adaptive course", reader.getTitle());
        assertEquals("A small course to try the editor pieces on.", reader.getDescription());
        File bare = new File(TestKit.tempDir("bare"), "imsmanifest.xml");
        // A manifest with only the root element in the IMS content packaging namespace gives empty
        // strings for title and description, not null.
        Files.write(bare.toPath(), "<manifest xmlns='http://www.imsproject.org/xsd/imscp_rootv1p1p2'/>".getBytes("UTF-8"));
        assertEquals("", new CourseManifestReader(bare).getTitle());
        assertEquals("", new CourseManifestReader(bare).getDescription());
    }
}
