/*
 * Edits an image-file cell as a panel showing the current file name and a small "E" button.
 * Pressing the button opens a file chooser with image filters and a preview, copies the chosen
 * file into the project folder and reports back to the owning PreferencesCellEditor. The cell's
 * value is kept between getTableCellEditorComponent and getCellEditorValue. setDelegation must be
 * called before the button is used, since every outcome ends in a call to the owner's vEditado or
 * vCancel.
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

public class ImageEditor extends AbstractCellEditor implements CellEditor, ActionListener
{
	
	/**
	 * Owner that turns this editor's finish or cancel into table editing events; it is set through
	 * setDelegation.
	 */
	private PreferencesCellEditor oEditor;
	/**
	 * File shown in the cell when editing began, replaced by the copied file after a successful
	 * pick and returned as the edited value.
	 */
	private Object oValue;
	

	

	public Component getTableCellEditorComponent(JTable oTabla, Object oValue, boolean isSelected, int iRow, int iColumn)
	{
		JPanel oPanel=new JPanel();
		JLabel oJLabel=new JLabel();
		this.oValue=oValue;
		if (oValue!=null)
		{
			// Only a non-null value has a file name to show in the label.
			oJLabel.setText(((File)oValue).getName());
		}
		JButton oButton=new JButton("E");
		oButton.addActionListener(this);
		
		oPanel.setLayout(new GridBagLayout());
		
		// The button takes a fixed 20 pixels and the label the rest of the cell, so for a 150 by
		// 18 cell the label is 130 by 18.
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
		return ImageEditor.class;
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
		// The button's action command is its text, so this matches presses of the "E" button.
		if (oEvento.getActionCommand().equals("E"))
		{
			File pf=StylePreferences_EditorDialog.getInstance().getActualProjectFolder();
			JFileChooser oChooser=new JFileChooser();
			
			MyFileFilter oFilter=new MyFileFilter();
			oFilter.vAddExtension("jpeg");
			oFilter.vAddExtension("jpg");
			oFilter.vSetDescripcion(".jpeg");
			oChooser.addChoosableFileFilter(oFilter);
			
			oFilter=new MyFileFilter();
			oFilter.vAddExtension("gif");
			oFilter.vSetDescripcion(".gif");
			oChooser.addChoosableFileFilter(oFilter);

			oFilter=new MyFileFilter();
			oFilter.vAddExtension("png");
			oFilter.vSetDescripcion(".png");
			oChooser.addChoosableFileFilter(oFilter);

			oFilter=new MyFileFilter();
			oFilter.vAddExtension("tif");
			oFilter.vAddExtension("tiff");
			oFilter.vSetDescripcion(".tiff");
			oChooser.addChoosableFileFilter(oFilter);

			oFilter=new MyFileFilter();
			oFilter.vAddExtension("tif");
			oFilter.vAddExtension("tiff");
			oFilter.vAddExtension("jpeg");
			oFilter.vAddExtension("jpg");
			oFilter.vAddExtension("png");
			oFilter.vAddExtension("gif");
			oFilter.vSetDescripcion(".jpeg .tiff .gif .png");

			oChooser.addChoosableFileFilter(oFilter);

			oChooser.setAccessory(new ImageView(oChooser));
			boolean bExit=false;
			// The chooser reopens when the user declines to overwrite, so they can pick another
			// file; every other path sets bExit.
			while (!bExit)
			{
				int option=oChooser.showOpenDialog(EditorFrame.getInstance());
				if (option==JFileChooser.APPROVE_OPTION)
				{
					File oFile=oChooser.getSelectedFile();
					// Only the file name is kept, so a file of the same name already in the
					// project folder would be replaced by the copy.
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
						// Stopping editing makes the table read getCellEditorValue, which now
						// returns the copied file inside the project folder.
						oEditor.vEditado();
					}
					catch(Exception oE)
					{
						oE.printStackTrace();
						JOptionPane.showMessageDialog(EditorFrame.getInstance(),"The image could not be copied to the project folder.","Error",JOptionPane.ERROR_MESSAGE);
						oEditor.vCancel();
					}
				}
				else
				{
					bExit=true;
					oEditor.vCancel();
				}
			}
		}
	}

}
