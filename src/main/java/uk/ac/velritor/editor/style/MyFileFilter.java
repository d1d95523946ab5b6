/*
 * Accepts directories and files whose lower-cased extension is in a set built with vAddExtension,
 * with a description shown in the chooser's filter list.
 */
package uk.ac.velritor.editor.style;

import java.io.File;
import java.util.HashSet;

import javax.swing.filechooser.FileFilter;

public class MyFileFilter
	extends FileFilter
{
	private HashSet<String> oFiltros=null;
	private String sDescripcion=null;


	public MyFileFilter()
	{
		super();
		oFiltros=new HashSet<String>();

	}


@Override
	public boolean accept(File oFile)
	{
		if (oFile!=null) {
			if(oFile.isDirectory())
				return true;
			String sExtension=sGetExtension(oFile);
			if (sExtension!=null&&oFiltros.contains(sGetExtension(oFile)))
				return true;
		}
		return false;
	}


	private String sGetExtension(File oFile)
	{
		if (oFile!=null) {
			String sNombre=oFile.getName();
			int i=sNombre.lastIndexOf('.');

			// The dot must be neither first nor last, so ".png" and "photo." give no extension
			// while "photo.JPG" gives "jpg".
			if (i>0&&i<sNombre.length()-1) {
				return sNombre.substring(i+1).toLowerCase();
			}
		}
		return null;
	}


	public void vAddExtension(String sExtension)
	{
		// Stored lower-cased, so matching ignores case.
		oFiltros.add(sExtension.toLowerCase());
	}

@Override
	public String getDescription()
	{
		return sDescripcion;
	}

	public void vSetDescripcion(String sDescripcion)
	{
		this.sDescripcion=sDescripcion;
	}

}
