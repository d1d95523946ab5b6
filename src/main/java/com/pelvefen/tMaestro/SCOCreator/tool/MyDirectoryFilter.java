package com.pelvefen.tMaestro.SCOCreator.tool;

import java.io.File;
import java.io.FileFilter;
import java.util.HashSet;

/**
 * Class <code>MyDirectoryFilter</code>
 * <p>
 * File directory's filter
 * 
 */
public class MyDirectoryFilter
    implements FileFilter
{
  /**
   * Accepts only files whose name is in this set, whether or not they are directories.
   */
  private HashSet<String> oFiltros = null;

  public MyDirectoryFilter()
  {
    super();
    oFiltros = new HashSet<String>();
  }

  /**
   * Checks that the file name is or not in the file names filter, in order to
   * show or not that file.
   */
  public boolean accept(File oFile)
  {
    // Matching ignores case because both sides are lower-cased. A null file is rejected.
    if (oFile != null)
      if (oFiltros.contains(oFile.getName().toLowerCase()))
        return true;
    return false;
  }

  /**
   * Adds a String as a new directory name to the filter
   * 
   * @param sNombre
   */
  public void vAddName(String sNombre)
  {
    // sNombre must not be null, or toLowerCase throws NullPointerException.
    oFiltros.add(sNombre.toLowerCase());
  }

}
