/*
 * Edits an image property that holds a file path. The cell shows the last path segment and an "E"
 * button. The button opens a file chooser with image filters, a preview accessory and the last
 * used directory. A chosen file is copied into TEMP/COMPONENTS/, the value becomes that relative
 * path, and the copy is registered with the edition property for the selected option before
 * vEditado runs. Cancelling the chooser, or any exception during the copy, ends in vCancel.
 * Declining to replace an existing file reopens the chooser.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors;

import com.pelvefen.tMaestro.SCOCreator.tool.ImageView;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;
import com.pelvefen.tMaestro.SCOCreator.tool.MyFileFilter;
import com.pelvefen.tMaestro.SCOCreator.tool.MyOptionPane;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.CellEditor;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.PropertiesCellEditor;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Editor de la propiedad imagen (ruta del fichero)
 */
public class URLEditor extends AbstractCellEditor implements CellEditor,
		ActionListener {

	// PROPIEDADES
	private PropertiesCellEditor oEditor;
	/**
	 * Path string being edited. It is replaced only after a successful copy.
	 */
	private Object oValue;

	public Component getTableCellEditorComponent(JTable oTable, Object oValue,
			boolean isSelected, int iRow, int iColumn) {
		JPanel oPanel = new JPanel();
		JLabel oJLabel = new JLabel();
		this.oValue = oValue;
		if (oValue != null) {
			// Keeps the text after the last "/": "TEMP/COMPONENTS/logo.png" shows "logo.png". A
			// value with no "/" shows whole.
			String[] sWords = oValue.toString().split("/");
			oJLabel.setText(sWords[sWords.length - 1]);
		}
		JButton oButton = new JButton("E");
		oButton.addActionListener(this);
		oPanel.setLayout(new GridBagLayout());
		Rectangle oRect = oTable.getCellRect(iRow, iColumn, true);
		oButton.setSize(20, oRect.height);
		oButton.setMinimumSize(oButton.getSize());
		oJLabel.setSize(oRect.width - 20, oRect.height);
		oJLabel.setMinimumSize(oJLabel.getSize());
		oPanel.add(oJLabel);
		oPanel.add(oButton);
		return oPanel;
	}

	public Class getTypeEditor() {
		return URLEditor.class;
	}

	public Object getCellEditorValue() {
		return oValue;
	}

	public void setDelegation(PropertiesCellEditor oEditor) {
		this.oEditor = oEditor;
	}

	public void actionPerformed(ActionEvent oEvento) {
		if (oEvento.getActionCommand().equals("E")) {
			// A relative path, resolved against the working directory.
			String sDir = new String("TEMP/COMPONENTS/");
			JFileChooser oChooser = new JFileChooser();
			MyFileFilter oFilter = new MyFileFilter();
			oFilter.vAddExtension("jpeg");
			oFilter.vAddExtension("jpg");
			oFilter.vSetDescripcion(".jpeg");
			oChooser.addChoosableFileFilter(oFilter);
			oFilter = new MyFileFilter();
			oFilter.vAddExtension("gif");
			oFilter.vSetDescripcion(".gif");
			oChooser.addChoosableFileFilter(oFilter);
			oFilter = new MyFileFilter();
			oFilter.vAddExtension("png");
			oFilter.vSetDescripcion(".png");
			oChooser.addChoosableFileFilter(oFilter);
			oFilter = new MyFileFilter();
			oFilter.vAddExtension("tif");
			oFilter.vAddExtension("tiff");
			oFilter.vSetDescripcion(".tiff");
			// Both "tif" and "tiff" match the TIFF filter.
			oChooser.addChoosableFileFilter(oFilter);
			oFilter = new MyFileFilter();
			oFilter.vAddExtension("tif");
			oFilter.vAddExtension("tiff");
			oFilter.vAddExtension("jpeg");
			oFilter.vAddExtension("jpg");
			oFilter.vAddExtension("png");
			oFilter.vAddExtension("gif");
			oFilter.vSetDescripcion(".jpeg .tiff .gif .png");
			// addChoosableFileFilter also makes the added filter current, so this combined filter,
			// added last, is active when the chooser opens.
			oChooser.addChoosableFileFilter(oFilter);
			oChooser.setAccessory(new ImageView(oChooser));
			oChooser.setCurrentDirectory(MainFrame.oMainFrame.getLastDir());
			boolean bExit = false;
			while (!bExit) {
				int option = oChooser.showOpenDialog(MainFrame.oMainFrame);
				if (option == JFileChooser.APPROVE_OPTION) {
					File oFile = oChooser.getSelectedFile();
					// The check is by file name only, so picking a file whose name is already in
					// the target directory asks before overwriting.
					if (new File(sDir, oFile.getName()).exists()) {
						int iOption = MyOptionPane
								.showConfirmDialog(MainFrame.oMainFrame,
										MainFrame.oMainFrame
												.getMessage("Question4"),
										MainFrame.oMainFrame
												.getMessage("Title2"),
										JOptionPane.YES_NO_OPTION,
										JOptionPane.WARNING_MESSAGE);
						if (iOption != JOptionPane.YES_OPTION) {
							// Any answer other than Yes shows the chooser again, keeping its
							// current directory.
							continue;
						}
					}

					// Set before the copy, so both success and the early return end the loop.
					bExit = true;
					try {
						ArrayList<File> oFiles = new ArrayList<File>();
						MainFrame.oMainFrame.getEditionProperty();
						MainFrame.oMainFrame.setLastDir(oFile
								.getParentFile());
						File oDir_Component = new File(sDir);
						// Creates the target directory before copying. Its boolean result is not
						// checked, and an existing directory is fine.
						oDir_Component.mkdir();
						File oCopyFile = new File(oDir_Component, oFile
								.getName());
						MainFrame.copyFile(oFile, oCopyFile);
						oFiles.add(oCopyFile);
						oValue = new String("TEMP/COMPONENTS/"
								+ oFile.getName());
						// Passes the copied file with the sheet's selected option.
						MainFrame.oMainFrame.getEditionProperty()
								.putOptionFiles(oFiles,
										MainFrame.oMainFrame.getPSheet()
												.getSelectedOption());
						this.oEditor.vEditado();
					} catch (Exception oE) {
						oE.printStackTrace();
						// Any failure cancels the edit and returns with oValue unchanged.
						oEditor.vCancel();
						return;
					}
				} else {
					// Closing or cancelling the chooser ends the loop and cancels the edit.
					bExit = true;
					oEditor.vCancel();
				}
			}
		}
	}
}
