package uk.ac.velritor.editor.upload;

import org.apache.commons.net.ftp.FTPClient;

/**
 * FTP client for uploads to servers without SFTP.
 */
public class JakartaFtpWrapper extends FTPClient {
}
