/*
 * Builds a Swing panel that runs a course upload and shows its progress. Pressing Upload starts
 * one background thread. It reads the course identifier from imsmanifest.xml in the folder given
 * to setCourseFolder and registers the course with the default repository from the editor
 * preferences, which returns SFTP details. UploadTask then does the transfer and writes to the
 * shared bars and labels. Afterwards the thread ends the upload, fetches the course URL and, for
 * one repository name, writes and sends a jar that holds only a manifest. Cancel and reset both
 * interrupt the shared thread, and the worker posts each outcome back through invokeLater.
 */
package uk.ac.velritor.editor.upload;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;

import uk.ac.velritor.diva.prefs.UserPrefs;
import uk.ac.velritor.dweezil.gui.layout.XYConstraints;
import uk.ac.velritor.dweezil.gui.layout.XYLayout;
import uk.ac.velritor.editor.prefs.EditorPrefs;
import uk.ac.velritor.editor.upload.repository.pelvefen.RepositoryClient;

/**
 * UploadProgressPanel contains the panel for printing the progress of the upload
 */
public class UploadProgressPanel extends JPanel{

    private JProgressBar jpbGlobal;// global progress
    private JProgressBar jpbFile; // current file progress
    private JLabel jl; //jlabel for the global progress
    private JLabel jl2;// jlabel for the file progress
    private JLabel jLabelInfo;
    private JLabel jLabelUploading;
    /**
     * The single upload worker. Cancel interrupts it; reset interrupts it and then drops the
     * reference.
     */
    private Thread oThread;
    private JButton oBtnUpload, oBtnCancel;
    /**
     * Set only through setCourseFolder. The Upload action calls getAbsolutePath on it straight
     * away, so it must be set before Upload is pressed.
     */
    private File courseFolderFile;

    public UploadProgressPanel(){
        super();
        this.setLayout(new XYLayout());
        constructFields();
    }

    /**
     * Places every component at fixed offsets from the origin (10,10). The "NaN/NaN" labels and
     * the 0..100 bar ranges are only placeholders: UploadTask resets each bar's maximum to a byte
     * count and writes KB counts into jl and jl2.
     */
    private void constructFields(){
        
        int x=10;
        int y=10;

        jLabelInfo = new JLabel("Press \"Upload\" to start!");
        this.add(jLabelInfo, new XYConstraints(x+10, y, 0, 0));

        jLabelUploading = new JLabel("");
        this.add(jLabelUploading, new XYConstraints(x+10, y+25, 0, 0));

        
        JLabel jLabelFileProgress = new JLabel("File progress");
        this.add(jLabelFileProgress, new XYConstraints(x+10, y+150, 0, 20));
        JLabel jLabelTotalProgress = new JLabel("Total progress");
        this.add(jLabelTotalProgress, new XYConstraints(x+10, y+180, 0, 20));

        jpbFile = new JProgressBar();
        jpbFile.setMaximum(100);
        jpbFile.setMinimum(0);
        jpbFile.setValue(0);
        jpbFile.setStringPainted(true);
        this.add(jpbFile, new XYConstraints(x+100, y+150, 350, 20));

        jpbGlobal = new JProgressBar();
        jpbGlobal.setMaximum(100);
        jpbGlobal.setMinimum(0);
        jpbGlobal.setValue(0);
        jpbGlobal.setStringPainted(true);
        this.add(jpbGlobal, new XYConstraints(x+100, y+180, 350, 20));
        
        jl = new JLabel("NaN/NaN", SwingConstants.RIGHT);
        jl.setAlignmentX(1);
        this.add(jl, new XYConstraints(x+460, y+180, 90, 20));

        jl2 = new JLabel("NaN/NaN",SwingConstants.RIGHT);
        this.add(jl2, new XYConstraints(x+460, y+150, 90, 20));

        oBtnCancel = new JButton("Cancel");
        // Cancel stays disabled until an upload starts, so it cannot interrupt a thread that does
        // not exist yet.
        oBtnCancel.setEnabled(false);
        oBtnCancel.addActionListener(new CancelUpload());
        this.add(oBtnCancel, new XYConstraints(x+215, y+220, 75, 22));

        oBtnUpload = new JButton("Upload");
        oBtnUpload.addActionListener(new LoadBar());
        this.add(oBtnUpload, new XYConstraints(x+300, y+220, 75, 22));

    }

   

    public void setCourseFolder(File courseFolderFile){
        this.courseFolderFile = courseFolderFile;
    }

    /**
     * The worker thread calls this, so the changes are posted to the Swing event thread. The
     * Upload button stays disabled after a failure; only reset enables it again.
     */
    private void showUploadFailed(final String message) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                oBtnCancel.setEnabled(false);
                jLabelInfo.setText(message);
            }
        });
    }

    /**
     * Returns the panel to its state before any upload: any running worker is interrupted and
     * forgotten, and every bar, label and button gets its initial value.
     */
    public void reset() {
        if( oThread != null) {
            oThread.interrupt();
            oThread = null;
        }
        jpbGlobal.setEnabled(true);
        jLabelInfo.setText("Press \"Upload\" to start!");
        jpbGlobal.setValue(0);
        jpbFile.setValue(0);
        jl.setText("NaN/NaN");
        jl2.setText("NaN/NaN");
        oBtnUpload.setEnabled(true);
        oBtnCancel.setEnabled(false);
    }

    /**
     * Interrupting the worker is all it takes to stop the transfer: UploadTask checks the flag
     * between files and then throws InterruptedException. The Upload button is not re-enabled
     * here. getCourseIdentifier also calls this with a null event, which the method never reads.
     */
    private class CancelUpload extends AbstractAction {
        public void actionPerformed(ActionEvent e) {
            if( oThread != null) {
                oThread.interrupt();
            }
            jpbGlobal.setEnabled(false);
            jl.setText("##%");
            oBtnCancel.setEnabled(false);
            jLabelInfo.setText("The user canceled the upload");
            
        }
    }

    /**
     * The worker takes these steps in order: read the identifier, register the course, transfer
     * the files, end the upload, get the URL, send the optional bundle, show success. Each failing
     * step posts a message and returns, so no later step runs.
     */
    private class LoadBar extends AbstractAction {
        public void actionPerformed(ActionEvent e) {
            oBtnUpload.setEnabled(false);
            oBtnCancel.setEnabled(true);
            jLabelInfo.setText("Uploading course from "+ courseFolderFile.getAbsolutePath() +"... Please Wait!");

                oThread = new Thread(new Runnable() {
                    public void run(){
                        try {
                            
                            //We obtain the ftp server and the user from the selected repository
                            UserPrefs prefs = EditorPrefs.getInstance();

                            // The repository name serves two purposes: it picks the
                            // RepositoryClient instance, and UploadTask uses it to choose the
                            // remote base directory.
                            String defaultRepository = prefs.getValue("default_repository");
                            
                            String ftpAddress = "";
                            String ftpRelativePath = "";
                            String ftpUser ="";
                            String ftpPassword = "";
                            String courseId = "";

                                Vector<String> dataVector = null;
                                //The course identifier is read from the course manifest metadata
                                courseId = getCourseIdentifier(courseFolderFile);
                                // Null means getCourseIdentifier has already told the user why (a
                                // failure message, or a dialog followed by the cancelled state),
                                // so the worker just stops.
                                if (courseId == null) {
                                    return;
                                }

                                try {
                                    System.out.println("voy a llamar con defaultrepository " + defaultRepository);
                                    dataVector =
                                            uk.ac.velritor.editor.upload.repository.pelvefen.RepositoryClient.getInstance(defaultRepository).registerCourse(defaultRepository, courseId);
                                } catch (Exception ex) {
                                    Logger.getLogger(UploadProgressPanel.class.getName()).log(Level.SEVERE, null, ex);
                                    showUploadFailed("Unable to register the course with the repository");
                                    return;
                                }
                                    // The registration result is read by position: 0 host, 1
                                    // remote relative path, 2 user, 3 password, 4 course id. The
                                    // id at position 4 replaces the one read from the manifest for
                                    // the rest of the upload.
                                    ftpAddress = dataVector.get(0);
                                    ftpRelativePath = dataVector.get(1);
                                    ftpUser = dataVector.get(2);                                    
                                    ftpPassword = dataVector.get(3);                                    
                                    courseId = dataVector.get(4);
                                    System.out.println("courseFolderFile "+ courseFolderFile +" ftpAddress "+ftpAddress+" ftpUser "+ftpUser+" ftpRelativePath "+ftpRelativePath);

                                // The constructor walks the whole course folder on this worker
                                // thread before anything connects.
                                UploadTask upTask = new UploadTask( courseFolderFile, ftpAddress, ftpUser,
                                        ftpPassword, ftpRelativePath, jpbGlobal, jpbFile,
                                        jl, jl2, jLabelUploading, defaultRepository);
                            
                            // False means the connection or the change of remote directory failed
                            // before any file was sent. A cancel does not return here; it arrives
                            // as InterruptedException in the outer catch.
                            if (!upTask.execute()) {
                                showUploadFailed("Unable to connect to the repository server");
                                return;
                            }

                            // Stays empty unless both repository calls below succeed, and in that
                            // case it is never shown.
                            String courseUrl="";
                            //we close the upload with the server
                            try{
                                // The upload is closed before the URL is requested. If either call
                                // fails the upload ends as failed, with no course URL and no
                                // bundle.
                                uk.ac.velritor.editor.upload.repository.pelvefen.RepositoryClient.getInstance(defaultRepository).endUpload(courseId, defaultRepository);
                                
                                //We also invoke the method to obtain the course url
                                courseUrl = uk.ac.velritor.editor.upload.repository.pelvefen.RepositoryClient.getInstance(defaultRepository).getCourseURL(courseId, defaultRepository);

                            }
                            catch(Exception ex){
                                ex.printStackTrace();
                                showUploadFailed("Unable to complete the upload with the repository");
                                return;
                            }


                            //If repo is osami, we also upload a metadata bundle to the bundle repository
                            if(defaultRepository.equals("Osami")){
                                // The bundle is named COURSE_<courseId> using the id returned at
                                // registration. Title and description come from the course
                                // manifest. The icon is the course URL plus "/icon.jpg", so a URL
                                // ending in /c1 gives /c1/icon.jpg.
                                System.out.println("URL del curso que acabamos de subir: "+courseUrl);
                                //To do this, firstly, we must parse the manifest of the new course, 
                                //so we can see its title and description...
                                CourseManifestReader cmr = new CourseManifestReader(new File(courseFolderFile, "imsmanifest.xml"));
                                Manifest mf = new Manifest();
                                Attributes att = mf.getMainAttributes();
                                att.putValue("Manifest-Version", "1.0");
                                att.putValue("Bundle-ManifestVersion", "2");
                                att.putValue("Bundle-Name", "COURSE_"+courseId);
                                att.putValue("Bundle-SymbolicName", "COURSE_"+courseId);
                                att.putValue("Bundle-Version", "1.0.0");
                                att.putValue("Bundle-Description", cmr.getDescription());
                                att.putValue("Course-title", cmr.getTitle());
                                att.putValue("Course-url", courseUrl);
                                att.putValue("Course-icon", courseUrl+"/icon.jpg");
                                att.putValue("Course-category", "uncategorized");

                                // The jar is written inside the course folder itself, which is why
                                // it is deleted afterwards.
                                File f = new File(courseFolderFile,"COURSE_"+courseId+".jar");
                                boolean bundleWritten = false;
                                try {
                                    FileOutputStream fos = new FileOutputStream(f);
                                    try {
                                        // JarOutputStream writes the manifest as its first entry
                                        // when it is constructed. Closing it with no entry added
                                        // therefore leaves a jar that holds only
                                        // META-INF/MANIFEST.MF.
                                        JarOutputStream jos = new JarOutputStream(fos, mf);
                                        try {
                                            jos.closeEntry();
                                        } finally {
                                            jos.close();
                                        }
                                    } finally {
                                        fos.close();
                                    }
                                    // Reached only when the write and both closes succeed. An
                                    // IOException leaves it false, so the send is skipped, but the
                                    // delete below still runs.
                                    bundleWritten = true;
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }


                                System.out.println("Resultado de subir el bundle al repositorio ");
                                if (bundleWritten) {
                                    // The result of the send is only printed; it does not change
                                    // the success message shown afterwards.
                                    System.out.println(BundleRepository.uploadMetadataBundle(f));
                                }

                                //When the bundle have been uploaded, we delete the bundle from our machine
                                    if ( f.delete())
                                    {
                                        System.out.println("El fichero ha sido borrado satisfactoriamente");
                                    }
                                    else
                                    {
                                        System.out.println("El fichero no puede ser borrado");
                                    }
                            }


                            // Copied into a final local so the anonymous Runnable can capture it.
                            // The success message is posted to the event thread, and the Upload
                            // button stays disabled.
                            final String finalCourseUrl = courseUrl;
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    oBtnCancel.setEnabled(false);
                                    jLabelInfo.setText("Upload completed sucessfully!");
                                    jLabelUploading.setText("Course URL: "+finalCourseUrl);
                                    jl.setText("Done!");
                                    jl2.setText("Done!");
                                }
                            });
                        } catch (InterruptedException ex) {
                            // Reached when execute finds the thread interrupted, from Cancel or
                            // from reset. The cancelled text is posted to the event thread.
                            ex.printStackTrace();
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    oBtnCancel.setEnabled(false);
                                    jLabelInfo.setText("Upload canceled by the user!");
                                    jLabelUploading.setText("");
                                }
                            });
                        }
                    }
                });
                // Only one worker can be started at a time, because this action disabled the
                // Upload button first.
                oThread.start();
            }
        }

    /**
     * Reads organizations/organization/metadata/lom/general/identifier from imsmanifest.xml.
     * Manifest elements use the root's own namespace and LOM elements the namespace bound to
     * prefix imsmd. Returns the identifier text if it is non-empty. If the manifest cannot be
     * parsed it reports the failure and returns null; otherwise it warns, sets the cancelled
     * state and returns null.
     */
    private String getCourseIdentifier(File file){

        File mfFile =
                   new File(file, "imsmanifest.xml");


         // False makes the parser non-validating, so no DTD check is done.
         SAXBuilder builder = new SAXBuilder(false);
         Document doc = null;
        try {
            // IO and parse errors are only printed. doc then stays null, and the check below turns
            // that into a failure message.
            doc = builder.build(mfFile);
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JDOMException ex) {
            ex.printStackTrace();
        }

         if (doc == null) {
             showUploadFailed("Unable to read the course manifest");
             return null;
         }
         Element raiz = doc.getRootElement();
         Namespace manifestNS = raiz.getNamespace();
         Namespace metadataNS = raiz.getNamespace("imsmd");
         String idText;
 

         // getChild returns only the first matching child at each level, so only the first
         // organization's metadata is examined.
         Element organizations = raiz.getChild("organizations", manifestNS);
         
         if(organizations!=null){
             Element organization = organizations.getChild("organization", manifestNS);

             if(organization!=null){

                 Element metadata = organization.getChild("metadata", manifestNS);

                 if(metadata!=null){

                     Element lom = metadata.getChild("lom", metadataNS);
                     if(lom!=null){

                         Element general = lom.getChild("general", metadataNS);
                         if(general!=null){

                              Element id = general.getChild("identifier", metadataNS);
                              if(id!=null){
                                idText = id.getText();
                                System.out.println("Identifier "+idText);
                                // The text is compared untrimmed, so an identifier that is only
                                // whitespace, such as " ", counts as set and is returned.
                                if(!idText.equals("")){
                                    
                                        return idText;
                                }


                              }
                         }

                     }

                 }

             }

         }


        //Perhaps there is no identifier for the course, so we show a warning saying that there
        //is no identifier and that an identifier must be set
        SwingUtilities.invokeLater(new Runnable() {
            // Every lookup path that misses an element, or finds empty text, ends here.
            // showMessageDialog blocks the event thread until the user closes it, and only then
            // does the cancelled state appear.
            public void run() {
                JOptionPane pane = new JOptionPane();
                pane.showMessageDialog(UploadProgressPanel.this,
                        "This course hasn\u00b4t identifier. Please, set an identifier at the metadata panel.", "Unable to upload", JOptionPane.INFORMATION_MESSAGE);
                
                // The panel then shows the upload as cancelled, as the Cancel button does.
                new CancelUpload().actionPerformed(null);
            }
        });

        // Null tells the caller in LoadBar to stop without showing any further message.
        return null;

    }

    /**
     * Standalone check that parses a manifest at a fixed local path and prints the course title
     * and description. Unlike getCourseIdentifier, it looks for metadata directly under the root
     * rather than under organizations/organization.
     */
    public static void main(String[] args){

        File mfFile =
                   new File("C:\\documents and settings\\user\\escritorio\\curso_prueba\\imsmanifest.xml");

         SAXBuilder builder = new SAXBuilder(false);
         Document doc = null;
        try {
            doc = builder.build(mfFile);
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JDOMException ex) {
            ex.printStackTrace();
        }

         Element raiz = doc.getRootElement();
         Namespace manifestNS = raiz.getNamespace();
         Namespace metadataNS = raiz.getNamespace("imsmd");

         Element metadata = raiz.getChild("metadata", manifestNS);
         if(metadata!=null){

             Element lom = metadata.getChild("lom", metadataNS);
             if(lom!=null){

                 Element general = lom.getChild("general", metadataNS);
                 if(general!=null){

                      Element title = general.getChild("title", metadataNS);
                      Element description = general.getChild("description", metadataNS);

                      if (title!=null){

                         // Assumes title holds a langstring child; getTextTrim removes surrounding
                         // whitespace from its text.
                         String titleText = title.getChild("langstring",metadataNS).getTextTrim();
                         System.out.println("Title: "+titleText);
                      }else{
                          System.out.println("no existe entrada para el t\u00edtulo");
                      }
                      if (description!=null){
                         String descriptionText = description.getChild("langstring",metadataNS).getTextTrim();
                         System.out.println("Description: "+descriptionText);
                      }else{
                          System.out.println("no existe entrada para la descripcion");
                      }

                 }else{
                      System.out.println("no existe entrada general");
                 }

             }else{
                 System.out.println("No existe entrada lom");
             }
         }else{
             System.out.println("No existen metadatos");
         }


    }

}
