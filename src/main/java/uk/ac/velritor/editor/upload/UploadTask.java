/*
 * Uploads a local course folder over SFTP with JSch and reports byte progress to the Swing bars
 * and labels it is handed. The constructor takes a snapshot of the folder's non-hidden files and
 * of all its subdirectories. execute connects, changes into a remote directory chosen by
 * repository name, recreates the subdirectories, and then puts the queued files one at a time.
 * Each put reads through FileProgressMonitorInputStream, which calls progressUpdated with every
 * chunk so that both bars advance. Cancellation arrives as the interrupt flag of the calling
 * thread, and remote paths are local paths relative to the base folder with backslashes turned
 * into slashes.
 */
package uk.ac.velritor.editor.upload;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;
import com.jcraft.jsch.UserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

public class UploadTask implements ProgressListener {

    private File basePath;
    /**
     * Queue of files still to send. nextFile removes from it, so one instance can send its files
     * only once.
     */
    private Vector<File> filesVector;
    /**
     * Holds parents before their children, so creating the remote directories in this order always
     * finds each parent already made.
     */
    private Vector<File> dirsVector;
    private String host;
    private String userName;
    /**
     * Static because MyUserInfo, a static nested class, reads it back. It is shared by every
     * instance, and the latest constructor call sets it.
     */
    private static String password;
    private String ftpPath;
    private JProgressBar jpbGlobal;
    private JProgressBar jpbFile;
    private JLabel jLabelPercentage;
    private JLabel jLabelBytesFileProgress;
    private JLabel jLabelUploading;
    /**
     * Whole-KB sizes kept as text so progressUpdated can rebuild the "read/total KB" labels
     * without recomputing them.
     */
    private String currentFileSizeKB;
    private String totalSizeKB;
    private String defaultRepository;

    /**
     * Leaves every field unset.
     */
    public UploadTask(){

    }

    
    /**
     * Both directory walks happen here, at construction time, so files added to the folder later
     * are not sent.
     */
    public UploadTask(File basePath, String ftpAddress, String ftpUser, 
                        String ftpPassword, String ftpPath, JProgressBar jpbGlobal, JProgressBar jpbFile, 
                        JLabel jl, JLabel jl2, JLabel jLabelUploading, String defaultRepository) {
        this.basePath = basePath;
        this.host = ftpAddress;
        this.userName = ftpUser;
        UploadTask.password = ftpPassword;
        this.jpbGlobal = jpbGlobal;
        this.jpbFile = jpbFile;
        this.ftpPath = ftpPath;
        this.jLabelPercentage = jl;
        this.jLabelBytesFileProgress = jl2;
        this.jLabelUploading = jLabelUploading;
        this.defaultRepository = defaultRepository;

        filesVector = readFiles(this.basePath);
        dirsVector = readDirs(this.basePath);
    }

    /**
     * Sums only the files still queued. The total shrinks as nextFile removes entries, which is
     * why execute reads it before the loop starts.
     */
    public long getTotalSize(){
        long size=0;

        for( File file : filesVector) {
            size += file.length();
        }

        return size;
    }

    /**
     * Removes from the head of the queue, so files go out in the order readFiles found them;
     * returns null once the queue is empty.
     */
    public File nextFile(){
        if(!filesVector.isEmpty() ){
            return filesVector.remove(0);
        }
        return null;
    }

    public int countFiles(){
        return countFiles(basePath);
    }

    /**
     * Counts the same set readFiles collects: hidden directories are still entered, and only
     * hidden files are skipped. Each counted path is also printed.
     */
    private int countFiles(File baseDir) {
        int numFiles = 0;
        File[] fileList = baseDir.listFiles();
            for (File file : fileList) {
                if ( file.isDirectory() )
                    numFiles += countFiles(file);
                else if ( ! file.isHidden() ) {
                    System.out.println("> " + file.getPath());
                    numFiles++;
                }
            }

        return numFiles;
    }

    /**
     * Depth-first: the contents of a directory are inserted at that directory's place in the
     * listFiles order.
     */
    private Vector<File> readFiles(File baseDir) {
        Vector<File> vFiles = new Vector<File>();
        File[] fileList = baseDir.listFiles();
            for (File file : fileList) {
                if ( file.isDirectory() )
                    vFiles.addAll(readFiles(file));
                else if ( ! file.isHidden() )
                    vFiles.add(file);
            }

        return vFiles;
    }

    /**
     * Each directory is added just before its descendants, giving an order such as a, a/b, c.
     */
    private Vector<File> readDirs(File baseDir) {
        Vector<File> vDirs = new Vector<File>();
        File[] fileList = baseDir.listFiles();
            for (File file : fileList) {
                if ( file.isDirectory() ) {
                    vDirs.add(file);
                    vDirs.addAll(readDirs(file));
                }
            }

        return vDirs;
    }

    /**
     * Returns false, before anything is uploaded, when the connection or the change of remote
     * directory fails. Otherwise it returns true once the upload loop ends, even if a single file
     * could not be put, or throws InterruptedException when the upload was cancelled.
     */
    public boolean execute() throws InterruptedException {
            // Any JSchException during connect and any SftpException from cd or pwd make this
            // method return false after closing the session.
            JSch jsch=new JSch();
            com.jcraft.jsch.Session session=null;
            ChannelSftp chan=null;

            try {

            // The port is the system property upload.sftp.port, 22 if unset. The password is also
            // served by MyUserInfo, which asks the user about unknown host keys.
            session=jsch.getSession(userName ,host,Integer.getInteger("upload.sftp.port", 22));
            session.setPassword(password);
            UserInfo usrInfo = new MyUserInfo();
            session.setUserInfo(usrInfo);
            session.connect();

            //SETTING THE CHANNEL
            chan=(ChannelSftp) session.openChannel("sftp");
            chan.connect();

            // cd "to ftp path"...
            //Depending on the default repository, we continue connecting to the server in a certain
            //directory or other.
            if(defaultRepository.equals("Osami")){
                //With osami server...
                chan.cd("apache-tomcat-6.0.20/webapps/Courses/osami/"+ftpPath);
            }
            
            // The three name checks are independent. A repository name matching none of them
            // leaves the channel in the login directory.
            if(defaultRepository.equals("Cesga")){
                //With cesga server...
                chan.cd("apache-tomcat-6.0.20/webapps/Courses/cesga/"+ftpPath);
            }

            if(defaultRepository.equals("Suma")){
                //With suma server...
                chan.cd("apache-tomcat-6.0.20/webapps/Courses/suma/"+ftpPath);
            }

            //Let's print the actual path.
            System.out.println( chan.pwd() );


        } catch (JSchException ex) {
            Logger.getLogger(UploadTask.class.getName()).log(Level.SEVERE, null, ex);
            // session is still null here if getSession itself threw.
            if (session != null) {
                session.disconnect();
            }
            return false;
        } catch (SftpException ex) {
            Logger.getLogger(UploadTask.class.getName()).log(Level.SEVERE, null, ex);
            session.disconnect();
            return false;
        }

        // The bar maximum is the total byte count cast to int. For example, files of 1000, 2048
        // and 500 bytes give 3548, and the label starts as "0/3 KB" because 3548/1024 truncates to
        // 3.
        long totalSize=getTotalSize();
        jpbGlobal.setMaximum( (int) totalSize);
        totalSizeKB=String.valueOf(totalSize/1024);
        jpbGlobal.setValue(0);
        jLabelPercentage.setText("0/"+totalSizeKB+" KB");
        // Directories are made before any file, so puts into subfolders find their parents. A
        // failed mkdir is only logged.
        makeFtpDirs(chan);

        // Cancel interrupts this thread: no further file is put, and InterruptedException is
        // thrown once the session is closed.
        File file;
        // The interrupt check comes first, so a cancelled loop takes no further file from the
        // queue.
        while ( !Thread.currentThread().isInterrupted() && (file = nextFile()) != null ) {
            jpbFile.setMaximum( (int) file.length());
            jpbFile.setValue(0);
            currentFileSizeKB=String.valueOf(file.length()/1024);
            jLabelBytesFileProgress.setText("0/"+currentFileSizeKB+" KB");

            FileProgressMonitorInputStream fpmis=null;
            try {
                fpmis = new FileProgressMonitorInputStream(new FileInputStream(file), this);
            } catch (FileNotFoundException ex) {
                Logger.getLogger(UploadTask.class.getName()).log(Level.SEVERE, null, ex);
                continue;
            }
            //The relative path of the file to be uploaded
            String fileRelativePath = file.getPath().replace( basePath.getPath(), "").substring(1);
            jLabelUploading.setText("Uploading: "+fileRelativePath);
            try {

                String separator = "\\";
                String[] directories = fileRelativePath.split("\\"+separator);
                for(String s: directories){
                }

                // The backslashes become slashes (img/a.png), and the put is relative to the
                // remote directory set by cd.
                chan.put(fpmis, fileRelativePath.replaceAll("\\\\", "/"));
                

            } catch (SftpException ex) {
                // A failed put that was not caused by an interrupt is only logged, and the loop
                // moves on to the next file.
                Logger.getLogger(UploadTask.class.getName()).log(Level.SEVERE, null, ex);
                // An interrupt during a put arrives here, with the thread's flag already cleared.
                if (ex.getCause() instanceof InterruptedIOException) {
                    Thread.currentThread().interrupt();
                }
            } finally {
                try {
                    // fpmis cannot be null here, because a failed open already continued the loop.
                    // Closing it also closes the FileInputStream.
                    fpmis.close();
                } catch (IOException ex) {
                    Logger.getLogger(UploadTask.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        // Thread.interrupted both reads and clears the flag. The cancel is then reported by the
        // exception, which is thrown only after both disconnects have run.
        boolean bCanceled = Thread.interrupted();
        chan.disconnect();
        session.disconnect();
        if (bCanceled) {
            throw new InterruptedException();
        }
        return true;

    }

    // implements ProgressListener.progressUpdated
    public void progressUpdated(long readBytes) {
        // Called on the upload thread from the stream's reads. It adds the chunk to both bars and
        // shows whole KB, so 1536 bytes read shows as 1.
        jpbFile.setValue(jpbFile.getValue() + (int) readBytes);
        jpbGlobal.setValue(jpbGlobal.getValue() + (int) readBytes);
        jLabelPercentage.setText(jpbGlobal.getValue()/1024+"/"+totalSizeKB+" KB");
        jLabelBytesFileProgress.setText(jpbFile.getValue()/1024+"/"+currentFileSizeKB+" KB");
    }

    //Creates the remote directories through the SFTP channel
    private void makeFtpDirs(ChannelSftp ftp) {
        for(File dir: dirsVector) {
            String dirRelativeName = dir.getPath().replace( basePath.getPath(), "").substring(1);
            dirRelativeName=dirRelativeName.replaceAll("\\\\", "/");
            try {
                ftp.mkdir(dirRelativeName);
            } catch (SftpException ex) {
                Logger.getLogger(UploadTask.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    
    //Creates the remote directories with the Jakarta ftp client
    private void makeFtpDirs(JakartaFtpWrapper ftp) throws IOException {
        // Same path derivation as the SFTP version, but an IOException from makeDirectory
        // propagates and stops the remaining directories.
        for(File dir: dirsVector) {
            String dirRelativeName = dir.getPath().replace( basePath.getPath(), "").substring(1);
            dirRelativeName=dirRelativeName.replaceAll("\\\\", "/");
            ftp.makeDirectory(dirRelativeName);
        }
    }

    /**
     * Only the two array read methods report progress; the single-byte read passes straight
     * through without reporting.
     */
    public class FileProgressMonitorInputStream extends FilterInputStream {

	ProgressListener pl;

	public FileProgressMonitorInputStream(FileInputStream fis, ProgressListener pl) {
            super( fis);
            this.pl= pl;
	}

	public int read( byte[] b, int off, int len) throws IOException {
            // Only positive counts are reported, so the -1 at end of stream adds nothing.
            int nr= in.read(b, off, len);
            if( nr> 0) pl.progressUpdated( nr);
                return nr;
	}

	public int read( byte[] b) throws IOException {
            // Calls in.read(b) directly instead of going through read(b, off, len), so each chunk
            // is reported exactly once.
            int nr= in.read(b);
            if( nr> 0) pl.progressUpdated( nr);
                return nr;
	}

    }

    /**
     * Prints a Windows path and a Unix path after the same backslash-to-slash replacement used for
     * remote paths; the Unix path comes out unchanged.
     */
    public static void main(String[] args) {
        String ruta="C:\\programas\\miprograma";
        String rutaUnix="/home/user/programa";

        System.out.println(ruta);
        System.out.println(ruta.replaceAll("\\\\", "/"));
        System.out.println(rutaUnix.replaceAll("\\\\", "/"));
    }


    /**
     * JSch asks this object for the password (the static field) and for host-key decisions.
     * Passphrase and password prompts always return true, the passphrase is empty, and messages
     * are discarded.
     */
    public static class MyUserInfo implements UserInfo{
        public String getPassword(){ return password; }

        public String getPassphrase(){ return ""; }
        public boolean promptPassphrase(String message){ 
             return true; 
        }
        public boolean promptPassword(String message){
                return true;
        }
        public boolean promptYesNo(String message){
                // JSch calls this during session.connect, for example for an unknown host key. The
                // dialog has no parent and is modal, and only Yes accepts the key.
                int answer = JOptionPane.showConfirmDialog(null, message,
                        "SSH host key", JOptionPane.YES_NO_OPTION,
                        JOptionPane.WARNING_MESSAGE);
                return answer == JOptionPane.YES_OPTION;
        }
        public void showMessage(String message){

        }
    }


}
