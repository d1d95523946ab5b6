package com.pelvefen.tMaestro.SCOCreator.tool;

import java.io.File;
import java.util.HashSet;

import javax.swing.filechooser.FileFilter;

/**
 * Class <code>MyFileFilter</code>
 * <p>
 * File extension filter.
 */
public class MyFileFilter
    extends FileFilter
{
  // HastTest with the filter extensions
  private HashSet<String> oFiltros = null;

  // Filter's extension description
  private String sDescripcion = null;

  /**
   * Creates a new <code>MyFileFilter</code>
   */
  public MyFileFilter()
  {
    super();
    oFiltros = new HashSet<String>();
  }

  /**
   * Checks that the file has the correct extension for being (or not) shown
   * depending on this.
   * 
   * @param oFile
   * @return <code>true</code> if <code>oFile</code> is not <code>null</code>
   *         and is a directory or has one of the filter extensions
   */
  @Override
  public boolean accept(File oFile)
  {
    String sExtension = null;

    // Directories always pass so the user can still browse folders. A null file is rejected.
    if (oFile != null)
    {
      // If is a directory allways pass
      if (oFile.isDirectory())
        return true;

      sExtension = sGetExtension(oFile);

      if (sExtension != null)
        if (oFiltros.contains(sGetExtension(oFile)))
          return true;
    }
    return false;
  }

  // Returns file's extension
  private String sGetExtension(File oFile)
  {
    if (oFile != null)
    {
      String sNombre = oFile.getName();
      int i = sNombre.lastIndexOf('.');

      // Needs a dot that is neither first nor last: "photo.JPG" gives "jpg", "a.tar.gz" gives
      // "gz", and ".profile" or "name." give null.
      if (i > 0 && i < sNombre.length() - 1)
        return sNombre.substring(i + 1).toLowerCase();
    }
    return null;
  }

  /**
   * Adds a String as a new extension to the filter
   * 
   * @param sExtension
   */
  public void vAddExtension(String sExtension)
  {
    // Give the extension without the dot, since sGetExtension strips it. It is lower-cased so
    // matching ignores case.
    oFiltros.add(sExtension.toLowerCase());
  }

  /*
   * (non-Javadoc)
   * 
   * @see javax.swing.filechooser.FileFilter#getDescription()
   */
  @Override
  public String getDescription()
  {
    // Stays null until vSetDescripcion is called.
    return sDescripcion;
  }

  /**
   * Put the filter description
   * 
   * @param sDescripcion
   */
  public void vSetDescripcion(String sDescripcion)
  {
    this.sDescripcion = sDescripcion;
  }

}
