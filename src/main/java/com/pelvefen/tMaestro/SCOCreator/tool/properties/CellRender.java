/*
 * Table cell renderer that reports which value type it renders.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties;

import javax.swing.table.TableCellRenderer;

public interface CellRender extends TableCellRenderer
{
	public Class getTypeRender();
}
