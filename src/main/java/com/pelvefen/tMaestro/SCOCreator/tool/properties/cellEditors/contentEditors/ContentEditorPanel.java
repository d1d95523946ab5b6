/*
 * Declares the one query each content editor panel must answer: its added files.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors.contentEditors;

import java.io.File;
import java.util.ArrayList;

public interface ContentEditorPanel
{
    public ArrayList<File> getFiles();   
}
