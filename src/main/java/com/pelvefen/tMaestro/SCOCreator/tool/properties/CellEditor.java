/*
 * Cell editor that reports the type it edits and accepts its owning PropertiesCellEditor.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties;

import javax.swing.table.TableCellEditor;

public interface CellEditor extends TableCellEditor
{
	public Class getTypeEditor();
	public void setDelegation (PropertiesCellEditor oDelegation);
}
