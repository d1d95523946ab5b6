package uk.ac.velritor.editor.style;

import javax.swing.table.TableCellEditor;

/**
 * <p>Este interface proporciona la delegación de edición del objeto a un editor
 * de celdas.</p><p>This interface provides edition delegation of the object in cell editors.</p>
 * @see PreferencesCellEditor
 */
public interface CellEditor extends TableCellEditor
{
    /**
     * <p>Devuelve la clase apropiada al editor.</p><p>Returns the class of the editor type.</p>
     * @return Class <p>La clase del objeto que se va a editar.</p><p>The class of the object to be edited.</p>
     */
    public Class getTypeEditor();

    /**
     * <p>Simple setter.</p>
     * @param oEditor PreferencesCellEditor
     */
    public void setDelegation(PreferencesCellEditor oEditor);
}
