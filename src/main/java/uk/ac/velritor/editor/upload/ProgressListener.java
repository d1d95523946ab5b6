package uk.ac.velritor.editor.upload;

/**
 * Told how many more bytes of the current file have been read for the upload.
 */
public interface ProgressListener {

    void progressUpdated(long readBytes);
}
