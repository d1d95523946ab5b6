/*
 * Edits a music-file cell as a panel with the file name and an "E" button. The button opens a
 * chooser limited to mp3 and mp2 filters, copies the chosen file into the current project folder,
 * and then stops or cancels editing through the PreferencesCellEditor given by setDelegation. The
 * edited value lives in oValue from the moment editing starts until the table reads it back.
 */
package uk.ac.velritor.editor.style;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

import uk.ac.velritor.diva.util.FileUtils;
import uk.ac.velritor.editor.EditorFrame;

public class MusicEditor extends AbstractCellEditor implements CellEditor, ActionListener
{
	
	private PreferencesCellEditor oEditor;
	/**
	 * Holds a File, or null for an empty cell; it is replaced only after the copy succeeds.
	 */
	private Object oValue;
	

	

	public Component getTableCellEditorComponent(JTable oTabla, Object oValue, boolean isSelected, int iRow, int iColumn)
	{
		JPanel oPanel=new JPanel();
		JLabel oJLabel=new JLabel();
		// The stored value always follows the cell being edited, so an empty cell starts empty.
		this.oValue=oValue;
		if (oValue!=null)
		{
			oJLabel.setText(((File)oValue).getName());
		}
		JButton oButton=new JButton("E");
		oButton.addActionListener(this);
		
		oPanel.setLayout(new GridBagLayout());
		
		// Sizes come from the cell rectangle including spacing: a 20-pixel button, and a label
		// that fills the remaining width.
		Rectangle oRect=oTabla.getCellRect(iRow,iColumn,true);
		oButton.setSize(20,oRect.height);
		oButton.setMinimumSize(oButton.getSize());
		
		oJLabel.setSize(oRect.width-20,oRect.height);
		oJLabel.setMinimumSize(oJLabel.getSize());
	
		oPanel.add(oJLabel);
		oPanel.add(oButton);
		
		return oPanel;
	}



	public Class getTypeEditor()
	{
		return MusicEditor.class;
	}
	public Object getCellEditorValue()
	{
		return oValue;
	}
	public void setDelegation(PreferencesCellEditor oEditor)
	{
		this.oEditor=oEditor;
	}
	public void actionPerformed(ActionEvent oEvento)
	{
		if (oEvento.getActionCommand().equals("E"))
		{
			File pf=StylePreferences_EditorDialog.getInstance().getActualProjectFolder();
			JFileChooser oChooser=new JFileChooser();
			
			MyFileFilter oFilter=new MyFileFilter();
			oFilter.vAddExtension("mp3");
			oFilter.vSetDescripcion(".mp3");
			oChooser.addChoosableFileFilter(oFilter);
			
			oFilter=new MyFileFilter();
			oFilter.vAddExtension("mp2");
			oFilter.vSetDescripcion(".mp2");
			oChooser.addChoosableFileFilter(oFilter);

			oFilter=new MyFileFilter();
			oFilter.vAddExtension("mp3");
			oFilter.vAddExtension("mp2");
			oFilter.vSetDescripcion(".mp3 .mp2");
			oChooser.addChoosableFileFilter(oFilter);

			boolean bExit=false;
			while (!bExit)
			{
				// The dialog is modal, so the loop runs once for each dialog the user closes.
				int option=oChooser.showOpenDialog(EditorFrame.getInstance());
				if (option==JFileChooser.APPROVE_OPTION)
				{
					File oFile=oChooser.getSelectedFile();
					// A name clash in the project folder asks for confirmation, and any answer
					// other than Yes shows the chooser again instead of ending editing.
					if(new File(pf, oFile.getName()).exists())
					{
						int iOption=JOptionPane.showConfirmDialog(EditorFrame.getInstance(),"You already have assigned this file name to the proyect. if you continue you will overwrite it. ¿do you want to continue?","Warning",JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
						if(iOption!=JOptionPane.YES_OPTION)
							continue;
					}
					bExit=true;
					try
					{
						File oTarget=new File(pf, oFile.getName());
						FileUtils.copyFile(oFile, oTarget);
						oValue=oTarget;
						oEditor.vEditado();
					}
					catch(Exception oE)
					{
						// A failed copy leaves oValue as it was and cancels editing, so the table
						// keeps its old entry.
						oE.printStackTrace();
						JOptionPane.showMessageDialog(EditorFrame.getInstance(),"The music file could not be copied to the project folder.","Error",JOptionPane.ERROR_MESSAGE);
						oEditor.vCancel();
					}
				}
				else
				{
					// Closing or cancelling the chooser cancels the edit as well.
					bExit=true;
					oEditor.vCancel();
				}
			}
		}
	}

}
