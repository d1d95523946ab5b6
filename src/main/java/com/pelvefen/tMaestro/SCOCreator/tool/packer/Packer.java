/*
 * Copies prepared content into the output directory given to pack: the temp COMPONENTS, OPTIONS
 * and ADAPTATION trees, then the current template under TEMPLATE. pack sets the order and, when a
 * progress bar is given, advances it four times; addEntry walks each source recursively. On any
 * failure the partial output is deleted and a localized error is thrown.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.packer;

import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;
import com.pelvefen.tMaestro.SCOCreator.tool.ProgressBar;

import java.io.File;
import java.io.IOException;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.jar.JarOutputStream;

public class Packer {

	private JarOutputStream oOutputJar;

	private File oOutputDir;

	private WritableByteChannel oJarChannel;

	private HashMap<String, ArrayList<String>> oDependences;

	public void pack(File oFile, ProgressBar oBar) throws Exception {
		if (oBar != null) {
			System.out.println("Creando SCO");
			oBar.setLabelText(MainFrame.oMainFrame.getMessage("Label11"));
			oBar.addValue();
		}
		this.oOutputDir = null;
		this.oOutputJar = null;
		this.oJarChannel = null;
		try {
			this.oOutputDir = oFile;

			if (oBar != null) {
				System.out.println("Añadiendo recursos");
				oBar.setLabelText(MainFrame.oMainFrame.getMessage("Label14"));
				oBar.addValue();
			}
			File oDirComponents = new File(MainFrame.oMainFrame.fTemp, "/COMPONENTS");
			addEntry(oDirComponents, "COMPONENTS");
			
			if (oBar != null) {
				System.out.println("A\ufffdadiendo ficheros de opciones, adaptaci\ufffdn y plantilla");
				oBar.setLabelText(MainFrame.oMainFrame.getMessage("Label15"));
				oBar.addValue();
			}
			File oDirOptions = new File(MainFrame.oMainFrame.fTemp, "/OPTIONS");
			addEntry(oDirOptions, "OPTIONS");
			File oDirAdaptation = new File(MainFrame.oMainFrame.fTemp, "/ADAPTATION");
			addEntry(oDirAdaptation, "ADAPTATION");
			File fCurrentTemplate = new File(MainFrame.oMainFrame.fTemplates,
				"/" + MainFrame.oMainFrame.getTemplateName());
			// The template may be a single file or a directory; addEntry handles both and places
			// it under TEMPLATE.
			addEntry(fCurrentTemplate, "TEMPLATE");

			if (oBar != null) {
				System.out.println("Cerrando el fichero y finalizando el proceso");
				oBar.setLabelText(MainFrame.oMainFrame.getMessage("Label16"));
				oBar.addValue();
			}
			System.out.println("fin de pack");
		} catch (Exception oE) {
			oE.printStackTrace();
			// Cleanup removes whatever was already copied so no half-built package remains; the
			// original exception is only printed.
			if (oFile.isFile()) {
				oFile.delete();
			} else {
				MainFrame.deleteDir(oFile);
			}
			throw new Exception(MainFrame.oMainFrame.getMessage("Error22"));
		}
	}

	/**
	 * Mirrors oFileEntry below oOutputDir/sEntryName. A directory gets its folder made even when
	 * empty, and subdirectories recurse with the name extended, so fTemp/OPTIONS/a/b.xml lands at
	 * <out>/OPTIONS/a/b.xml; a plain file is copied as <out>/sEntryName/<its name>.
	 */
	private void addEntry(File oFileEntry, String sEntryName) throws IOException {
		File[] oFiles;
		if (oFileEntry.isDirectory()) {
			File oDir = new File(this.oOutputDir, sEntryName);
			if (!oDir.exists()) {
				oDir.mkdir();
			}
			oFiles = oFileEntry.listFiles();
		} else {
			oFiles = new File[1];
			oFiles[0] = oFileEntry;
		}
		for (int i = 0; i < oFiles.length; i++) {
			if (oFiles[i].isDirectory()) {
				addEntry(oFiles[i], sEntryName + "/" + oFiles[i].getName());
			} else {
				File oDirFile = new File(this.oOutputDir, sEntryName);
				if (!oDirFile.exists()) {
					// mkdirs is needed because a single-file entry such as TEMPLATE has no folder
					// made by the directory branch.
					oDirFile.mkdirs();
				}
				File oOutputFile = new File(oDirFile, oFiles[i].getName());
				MainFrame.copyFile(oFiles[i], oOutputFile);
			}
		}
	}

}
