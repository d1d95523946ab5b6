package uk.ac.velritor.editor.style;

import javax.swing.table.TableCellRenderer;

/**
 * <p>Este interfaz proporciona la delegación de pintado  del objeto como el renderer de
 * una celda.</p><p>This interface provides painting delegation of the object in a cell renderer.</p>
 * @see FileRender
 */
public interface CellRender extends TableCellRenderer
{
	/**
	 * Returns the class of cell values this renderer paints, such as Color or File.
	 */
	public Class getTypeRender();
}
