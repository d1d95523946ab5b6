/*
 * Exposes a list of Value entries as a two-column table, with the name in column 0 and the value
 * in column 1, and only the value column editable. Edits go straight to the Value objects in the
 * list passed to the constructor, which getValues returns.
 */
package uk.ac.velritor.editor.style;

import java.util.ArrayList;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

public class PreferencesTableModel extends AbstractTableModel
implements TableModelListener, ListSelectionListener
{


	private ArrayList<Value> values;



	public PreferencesTableModel(ArrayList<Value> values)
	{
		this.values=values;


	}


	public int getRowCount()
	{
		return values.size();
	}

	public int getColumnCount()
	{
		return 2;
	}

	public Object getValueAt(int iRow, int iColumn)
	{
		if(iColumn==0)
			return values.get(iRow).getName();
		else
			return values.get(iRow).getValue();
	}

	public void setValueAt(Object oValue, int iRow, int iColumn)
	{	
		if(iColumn==1)
		{
			try
			{
				// An exception thrown by setValue is printed and swallowed, so setValueAt never
				// fails for its caller.
				values.get(iRow).setValue(oValue);
			}
			catch(Exception ex)
			{
				System.err.println(ex);
			}
		}
	}

	public void tableChanged(TableModelEvent e){}

	public void valueChanged(ListSelectionEvent e){}

	public Value getValue(int iIndice)
	{
		return values.get(iIndice);
	}
	
	public ArrayList<Value> getValues()
	{
		return values;
	}
	
	/**
	 * Builds new Value objects from the name, value and XML tag of the first eleven entries, so
	 * later setValue calls on the model's entries don't change the copies.
	 */
	public ArrayList<Value> getCloneValues()
	{
		ArrayList<Value> clonevalues=new ArrayList<Value>();
		for (int i=0; i<11; i++) {
			Value clonevalue=new Value(values.get(i).getName(), values.get(i).getValue(), values.get(i).getXMLTag());
			clonevalues.add(clonevalue);
		}
		return clonevalues;
	}
    
    public boolean isCellEditable(int iRow, int iColumn)
    {
    	if (iColumn==0)
    		return false;
    	else
        	return true;
    }
    
    public String getColumnName(int iColumn)
    {
    	if (iColumn==0)
    		return "Name";
    	else
    		return "Value";
    }
}
