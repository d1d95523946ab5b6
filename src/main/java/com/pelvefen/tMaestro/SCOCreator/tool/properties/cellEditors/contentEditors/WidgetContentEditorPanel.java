/*
 * A Swing panel, shown inside a ContentEditorDialog, edits one text and one image for each of
 * eight widget states, and reads and writes them as a JAXB ContentList XML file. The constructor
 * splits the given path into sRuta and sFile, then load unmarshals the file into the parallel
 * arrays strings, images and urls, indexed 0 to 7 in the order NORMAL, ACTIONED, FOCUSED,
 * ACTIONED_FOCUSED, DISABLED, DISABLED_ACTIONED, DISABLED_FOCUSED, DISABLED_ACTIONED_FOCUSED. The
 * state toggles call show, which stores the visible fields into slot current before switching, so
 * current is the shared cursor for every handler. Accept writes the XML and its images under
 * TEMP/COMPONENTS, registers them with the edition property and reports back through setAction.
 * Cancel only reports -1.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors.contentEditors;

import com.pelvefen.mhp.xml.ui.ContentList;
import com.pelvefen.mhp.xml.ui.ContentType;
import com.pelvefen.mhp.xml.ui.ObjectFactory;
import com.pelvefen.tMaestro.SCOCreator.tool.ImageView;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;
import com.pelvefen.tMaestro.SCOCreator.tool.MyFileFilter;
import com.pelvefen.tMaestro.SCOCreator.tool.MyOptionPane;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public class WidgetContentEditorPanel extends JPanel implements ContentEditorPanel {
	
	/**
	 * Text of each state, indexed like the toggle buttons, 0 for NORMAL through 7 for
	 * DISABLED_ACTIONED_FOCUSED.
	 */
	private String[] strings;
	/**
	 * Loaded preview image per state; null when a state has no graphic or it was cleared.
	 */
	private Image[] images;
	/**
	 * Graphic file name per state: relative to sRuta when read by load, or a bare name inside sDir
	 * when picked with the chooser; null or "" means none.
	 */
	private String[] urls;
	/**
	 * Slot whose data is on screen; the text area, file field and picker only ever read or write
	 * this slot.
	 */
	private int current;
	/**
	 * Lets load and show block until images finish loading, so the getWidth/getHeight checks below
	 * see real sizes rather than -1.
	 */
	private MediaTracker trk;
	/**
	 * JAXB context for the com.pelvefen.mhp.xml.ui package, shared by load (unmarshal) and the
	 * accept handler (marshal).
	 */
	private JAXBContext jc;
	/**
	 * sBase is the project directory plus "/", sRuta the directory part of the loaded path with a
	 * trailing slash, sFile its last segment, sDir the relative output folder.
	 */
	private String sBase, sRuta, sFile, sDir;
	/**
	 * Images copied into the components folder by the picker; handed out by getFiles and never
	 * pruned, even by X or cancel.
	 */
	private ArrayList<File> oAddedFiles = new ArrayList<File>();
	/**
	 * Receives the result code through setAction and is disposed by both accept and cancel.
	 */
	private ContentEditorDialog oDialog;
	
	/**
	 * sPathFile is relative to sBase; null or empty falls back to the default resource file.
	 */
	public WidgetContentEditorPanel(final String sPathFile, ContentEditorDialog oDialog) {
		
		String sGuardadoPathFile = sPathFile;	
		if (sGuardadoPathFile == null || sGuardadoPathFile.isEmpty())
			sGuardadoPathFile = "RESOURCES/WidgetCE.xml";	
		
		// Must run before the calls below, since it creates the components they relabel.
		initComponents();
		this.oDialog = oDialog;

		// Border and button captions come from the main frame's message lookup, so they follow its
		// language.
		jPanel2.setBorder(new TitledBorder(MainFrame.oMainFrame.getMessage("Border2")));
		jScrollPane2.setBorder(new TitledBorder(MainFrame.oMainFrame.getMessage("Border3")));
		jButton11.setText(MainFrame.oMainFrame.getMessage("Button7"));
		jButton10.setText(MainFrame.oMainFrame.getMessage("Button6"));		
		
		// Any exception is only printed; the panel stays in whatever state it reached.
		try {
			jc = JAXBContext.newInstance("com.pelvefen.mhp.xml.ui");
			current = 0;
			trk = new MediaTracker(this);
			// One slot per state toggle; all three arrays must keep this length because every loop
			// runs over 0 to 7.
			strings = new String[8];
			images = new Image[8];
			urls = new String[8];
			sBase = new String(MainFrame.oMainFrame.sDir + "/");
			sDir = new String("TEMP/COMPONENTS/");

			if (sGuardadoPathFile != null) {
				String[] split = sGuardadoPathFile.split("/");
				sRuta = new String();
				int z = 0;
				// Joins every segment but the last back with "/", e.g. "RESOURCES/WidgetCE.xml"
				// gives sRuta "RESOURCES/" and sFile "WidgetCE.xml".
				for (z = 0; z < split.length - 1; z++) {
					sRuta = sRuta.concat(split[z] + "/");
				}
				sFile = split[split.length - 1];
				// Resolved against the project directory, the same base later used to find the
				// images named inside it.
				load(new File(sBase + sGuardadoPathFile));
			}
		
		} catch (Exception ex) {
			System.out.println(ex);
		}		
	}

	/** This method is called from within the constructor to
	  * initialize the form.
	  */
	private void initComponents() {
                buttonGroup1 = new javax.swing.ButtonGroup();
                jPanel1 = new javax.swing.JPanel();
                jButton11 = new javax.swing.JButton();
                jButton10 = new javax.swing.JButton();
                jPanel5 = new javax.swing.JPanel();
                jSplitPane2 = new javax.swing.JSplitPane();
                jPanel4 = new javax.swing.JPanel();
                jScrollPane1 = new javax.swing.JScrollPane();
                jLabel1 = new javax.swing.JLabel();
                jPanel3 = new javax.swing.JPanel();
                jTextField1 = new javax.swing.JTextField();
                jPanel6 = new javax.swing.JPanel();
                jButton1 = new javax.swing.JButton();
                jButton2 = new javax.swing.JButton();
                jScrollPane2 = new javax.swing.JScrollPane();
                jTextArea1 = new javax.swing.JTextArea();
                jPanel2 = new javax.swing.JPanel();
                jToggleButton1 = new javax.swing.JToggleButton();
                jToggleButton2 = new javax.swing.JToggleButton();
                jToggleButton3 = new javax.swing.JToggleButton();
                jToggleButton4 = new javax.swing.JToggleButton();
                jToggleButton5 = new javax.swing.JToggleButton();
                jToggleButton6 = new javax.swing.JToggleButton();
                jToggleButton7 = new javax.swing.JToggleButton();
                jToggleButton8 = new javax.swing.JToggleButton();

                setLayout(new java.awt.BorderLayout());

                jPanel1.setLayout(new java.awt.GridLayout(1, 0));

                jButton11.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jButton11ActionPerformed(evt);
                    }
                });
                jPanel1.add(jButton11);

                jButton10.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jButton10ActionPerformed(evt);
                    }
                });
                jPanel1.add(jButton10);

                add(jPanel1, java.awt.BorderLayout.SOUTH);

                jPanel5.setLayout(new java.awt.BorderLayout());

                // Puts the divider 125 pixels down, giving the text area the upper part.
                jSplitPane2.setDividerLocation(125);
                jSplitPane2.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

                jPanel4.setLayout(new java.awt.BorderLayout());

                jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                jScrollPane1.setViewportView(jLabel1);

                jPanel4.add(jScrollPane1, java.awt.BorderLayout.CENTER);

                jPanel3.setLayout(new java.awt.BorderLayout());

                // Read-only, so only the picker, X and show change the file name.
                jTextField1.setEditable(false);
                jPanel3.add(jTextField1, java.awt.BorderLayout.CENTER);

                jPanel6.setLayout(new java.awt.GridLayout(1, 0));

                jButton1.setText("...");
                jButton1.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jButton1ActionPerformed(evt);
                    }
                });
                jPanel6.add(jButton1);

                jButton2.setText("X");
                jButton2.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jButton2ActionPerformed(evt);
                    }
                });
                jPanel6.add(jButton2);

                jPanel3.add(jPanel6, java.awt.BorderLayout.EAST);

                jPanel4.add(jPanel3, java.awt.BorderLayout.SOUTH);

                jSplitPane2.setRightComponent(jPanel4);

                jTextArea1.setMargin(new java.awt.Insets(2, 2, 2, 2));
                jScrollPane2.setViewportView(jTextArea1);

                jSplitPane2.setLeftComponent(jScrollPane2);

                jPanel5.add(jSplitPane2, java.awt.BorderLayout.CENTER);

                add(jPanel5, java.awt.BorderLayout.CENTER);

                jPanel2.setLayout(new java.awt.GridLayout(0, 1));

                buttonGroup1.add(jToggleButton1);
                // Starts on NORMAL to match current = 0 set in the constructor.
                jToggleButton1.setSelected(true);
                jToggleButton1.setText("NORMAL");
                jToggleButton1.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jToggleButton1ActionPerformed(evt);
                    }
                });
                jPanel2.add(jToggleButton1);

                buttonGroup1.add(jToggleButton2);
                jToggleButton2.setText("ACTIONED");
                jToggleButton2.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jToggleButton2ActionPerformed(evt);
                    }
                });
                jPanel2.add(jToggleButton2);

                buttonGroup1.add(jToggleButton3);
                jToggleButton3.setText("FOCUSED");
                jToggleButton3.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jToggleButton3ActionPerformed(evt);
                    }
                });
                jPanel2.add(jToggleButton3);

                buttonGroup1.add(jToggleButton4);
                jToggleButton4.setText("ACTIONED_FOCUSED");
                jToggleButton4.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jToggleButton4ActionPerformed(evt);
                    }
                });
                jPanel2.add(jToggleButton4);

                buttonGroup1.add(jToggleButton5);
                jToggleButton5.setText("DISABLED");
                jToggleButton5.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jToggleButton5ActionPerformed(evt);
                    }
                });
                jPanel2.add(jToggleButton5);

                buttonGroup1.add(jToggleButton6);
                jToggleButton6.setText("DISABLED_ACTIONED");
                jToggleButton6.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jToggleButton6ActionPerformed(evt);
                    }
                });
                jPanel2.add(jToggleButton6);

                buttonGroup1.add(jToggleButton7);
                jToggleButton7.setText("DISABLED_FOCUSED");
                jToggleButton7.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jToggleButton7ActionPerformed(evt);
                    }
                });
                jPanel2.add(jToggleButton7);

                buttonGroup1.add(jToggleButton8);
                jToggleButton8.setText("DISABLED_ACTIONED_FOCUSED");
                jToggleButton8.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jToggleButton8ActionPerformed(evt);
                    }
                });
                jPanel2.add(jToggleButton8);

                add(jPanel2, java.awt.BorderLayout.WEST);
        }//GEN-END:initComponents

	/**
	 * Accept: writes the ContentList XML for all eight states into the components folder, copies
	 * the images it references, registers these files and reports success.
	 */
	private void jButton11ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton11ActionPerformed
	{//GEN-HEADEREND:event_jButton11ActionPerformed
		try {
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// Re-showing the same slot stores the visible text and file name into the arrays, so
			// unsaved edits of the current state are included.
			show(current);
			File oDirComponent = new File(sBase + sDir);
			oDirComponent.mkdir();
			// A name without "(" is replaced by one from ContentEditorDialog.newFileName for the
			// components folder; a name with "(" is kept and that file overwritten.
			if (!sFile.contains("(")) {
				sFile = ContentEditorDialog.newFileName(oDirComponent);
			}
			File oFile = new File(oDirComponent, sFile);
			ArrayList<File> oFiles = new ArrayList<File>();

			ObjectFactory objFactory = new ObjectFactory();
			ContentList clist = objFactory.createContentList();

			// Each state's setter uses the same index that load uses for its getter, so a save
			// followed by a load round-trips every slot.
			ContentType c = objFactory.createContentType();
			c.setTextContent(strings[0]);
			c.setGraphicContent(urls[0]);
			clist.setNormalStateContent(c);

			c = objFactory.createContentType();
			c.setTextContent(strings[1]);
			c.setGraphicContent(urls[1]);
			clist.setActionedStateContent(c);

			c = objFactory.createContentType();
			c.setTextContent(strings[2]);
			c.setGraphicContent(urls[2]);
			clist.setFocusedStateContent(c);
					
			c = objFactory.createContentType();
			c.setTextContent(strings[3]);
			c.setGraphicContent(urls[3]);
			clist.setActionedFocusedStateContent(c);

			c = objFactory.createContentType();
			c.setTextContent(strings[4]);
			c.setGraphicContent(urls[4]);
			clist.setDisabledStateContent(c);

			c = objFactory.createContentType();
			c.setTextContent(strings[5]);
			c.setGraphicContent(urls[5]);
			clist.setDisabledActionedStateContent(c);

			c = objFactory.createContentType();
			c.setTextContent(strings[6]);
			c.setGraphicContent(urls[6]);
			clist.setDisabledFocusedStateContent(c);
					
			c = objFactory.createContentType();
			c.setTextContent(strings[7]);
			c.setGraphicContent(urls[7]);
			clist.setDisabledActionedFocusedStateContent(c);

			Marshaller m = jc.createMarshaller();
			// Indented output; the finally block closes the stream even when marshalling fails.
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			// The XML goes first in the file list, followed by its images.
			oFiles.add(oFile);
			FileOutputStream oOut = new FileOutputStream(oFile);
			try {
				m.marshal(clist, oOut);
			} finally {
				oOut.close();
			}

			int i = 0;
			for (i = 0; i < 8; i++) {
				// Empty names are skipped; show turns a blank field into "", which is treated the
				// same as null.
				if (urls[i] != null && !urls[i].equals("")) {
					File oComponentFile = new File(oDirComponent, urls[i]);
					oFiles.add(oComponentFile);
					// Images picked with the chooser already sit in the components folder, so only
					// ones referenced by the loaded file are copied, from sBase + sRuta.
					if (!oComponentFile.exists()) {
						MainFrame.copyFile(new File(sBase + sRuta + urls[i]), oComponentFile);
					}
				}
			}

			// Files are recorded against the option currently selected in the property sheet.
			MainFrame.oMainFrame.getEditionProperty().putOptionFiles(oFiles, 
				MainFrame.oMainFrame.getPSheet().getSelectedOption());

			// Code 1 with the path relative to sBase, e.g. "TEMP/COMPONENTS/" followed by sFile.
			oDialog.setAction(1, sDir + sFile);
		}
		catch (Exception ex) {
			System.out.println(ex);
			// Any failure in the steps above reports -1 with no path.
			oDialog.setAction(-1, null);
		}
		// Reached on both success and failure, so the dialog always closes.
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		oDialog.dispose();
	}//GEN-LAST:event_jButton11ActionPerformed

	/**
	 * Cancel: reports -1 and closes; images already copied by the picker stay on disk and in
	 * oAddedFiles.
	 */
	private void jButton10ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton10ActionPerformed
	{//GEN-HEADEREND:event_jButton10ActionPerformed
		oDialog.setAction(-1, null);
		oDialog.dispose();

	}//GEN-LAST:event_jButton10ActionPerformed


	/**
	 * Unmarshals with validation, builds the eight state slots and shows slot current; errors are
	 * printed and the arrays keep their earlier contents.
	 */
	private void load(File file)
	{
		try
		{
			if (file == null)
				return;

			Unmarshaller u = jc.createUnmarshaller();
			u.setValidating(true);
			FileInputStream oIn = new FileInputStream(file);
			ContentList clist;
			try {
				// The finally block closes the input even when parsing fails.
				clist = (ContentList)u.unmarshal(oIn);
			} finally {
				oIn.close();
			}

			// Same order as the toggle buttons and the setters in the accept handler.
			ContentType[] ctemp = new ContentType[8];
			ctemp[0] = clist.getNormalStateContent();
			ctemp[1] = clist.getActionedStateContent();
			ctemp[2] = clist.getFocusedStateContent();
			ctemp[3] = clist.getActionedFocusedStateContent();
			ctemp[4] = clist.getDisabledStateContent();
			ctemp[5] = clist.getDisabledActionedStateContent();
			ctemp[6] = clist.getDisabledFocusedStateContent();
			ctemp[7] = clist.getDisabledActionedFocusedStateContent();

			Image[] itemp = new Image[8];
			for (int i=0;i<8;i++)
			{
				if (ctemp[i].getGraphicContent() != null && !ctemp[i].getGraphicContent().equals(""))
				{
					// Graphic names are resolved against the loaded file's own directory, sBase +
					// sRuta.
					URL temp = new URL("file:" + sBase + sRuta + ctemp[i].getGraphicContent());
					itemp[i] = Toolkit.getDefaultToolkit().getImage(temp);
					// The tracker id is the slot number; waitForAll below blocks until every added
					// image has loaded or failed.
					trk.addImage(itemp[i], i);
				}
			}
			trk.waitForAll();

			// The arrays are filled only after parsing and image loading have succeeded, so an
			// exception earlier leaves the previous contents.
			for (int i=0;i<8;i++)
			{
				strings[i] = ctemp[i].getTextContent();
				images[i] = itemp[i];
				urls[i] = ctemp[i].getGraphicContent();
			}
			jTextArea1.setText(strings[current]);
			jTextField1.setText(urls[current]);
			// A width or height of -1 means the image never produced a size, so no icon is set for
			// it.
			if (images[current] == null || images[current].getWidth(null) == -1 || images[current].getHeight(null) == -1)
			{}
			else
			{
				jLabel1.setIcon(new ImageIcon(images[current]));
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * X: empties the current slot's text, graphic and preview; the copied image file stays in
	 * oAddedFiles.
	 */
	private void jButton2ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton2ActionPerformed
	{//GEN-HEADEREND:event_jButton2ActionPerformed
		images[current] = null;
		urls[current] = null;
		strings[current] = null;

		jTextArea1.setText("");
		jTextField1.setText("");
		jLabel1.setIcon(null);
	}//GEN-LAST:event_jButton2ActionPerformed

	/**
	 * "...": picks an image, copies it into the components folder and makes it the current slot's
	 * graphic.
	 */
	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton1ActionPerformed
	{//GEN-HEADEREND:event_jButton1ActionPerformed
		JFileChooser chooser = new JFileChooser();
		MyFileFilter oFilter = new MyFileFilter();
		oFilter.vAddExtension("jpeg");
		oFilter.vAddExtension("jpg");
		oFilter.vSetDescripcion(".jpeg");
		chooser.addChoosableFileFilter(oFilter);
		
		oFilter = new MyFileFilter();
		oFilter.vAddExtension("gif");
		oFilter.vSetDescripcion(".gif");
		chooser.addChoosableFileFilter(oFilter);
					
		oFilter = new MyFileFilter();
		oFilter.vAddExtension("png");
		oFilter.vSetDescripcion(".png");
		chooser.addChoosableFileFilter(oFilter);
					
		oFilter = new MyFileFilter();
		oFilter.vAddExtension("tif");
		oFilter.vAddExtension("tiff");
		oFilter.vSetDescripcion(".tiff");
		chooser.addChoosableFileFilter(oFilter);		

		// Added last, this filter lists every supported extension together.
		oFilter = new MyFileFilter();
		oFilter.vAddExtension("tif");
		oFilter.vAddExtension("tiff");
		oFilter.vAddExtension("jpeg");
		oFilter.vAddExtension("jpg");
		oFilter.vAddExtension("png");
		oFilter.vAddExtension("gif");
		oFilter.vSetDescripcion(".jpeg .tiff .gif .png");
		chooser.addChoosableFileFilter(oFilter);
						
		chooser.setAccessory(new ImageView(chooser));

		chooser.setCurrentDirectory(MainFrame.oMainFrame.getLastDir());
		boolean bExit = false;
		// Loops so that refusing to overwrite an existing file reopens the chooser; closing the
		// chooser ends the loop.
		while (!bExit)
		{
			int option = chooser.showOpenDialog(this);
			if(option == JFileChooser.APPROVE_OPTION)
			{
				File file = chooser.getSelectedFile();
				// Checks by bare file name, because the copy below keeps that name inside the
				// components folder.
				if (new File(sBase + sDir, file.getName()).exists())
				{	
					int iOption = MyOptionPane.showConfirmDialog(MainFrame.oMainFrame, 
						MainFrame.oMainFrame.getMessage("Question4"), 
						MainFrame.oMainFrame.getMessage("Title2"), JOptionPane.YES_NO_OPTION, 
						JOptionPane.WARNING_MESSAGE);
					if (iOption != JOptionPane.YES_OPTION)
						continue;
				}
				bExit = true;
				try
				{
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					MainFrame.oMainFrame.setLastDir(file.getParentFile());
					// The folder may not exist yet, hence mkdir before the copy.
					File oDirComponent = new File(sBase + sDir);
					oDirComponent.mkdir();
					File oImage = new File(oDirComponent, file.getName());
					MainFrame.copyFile(file, oImage);
					oAddedFiles.add(oImage);

					URL urltemp = new URL("file:" + sBase + sDir + file.getName());
					Image temp = Toolkit.getDefaultToolkit().getImage(urltemp);
					trk.waitForAll();
							
            		images[current] = temp;
            		// Only the bare name is stored, and the text of the slot is left unchanged;
            		// accept then looks for the file inside sDir.
            		urls[current] = file.getName();
					jTextField1.setText(urls[current]);
					jTextField1.setCaretPosition(0);
					jLabel1.setIcon(new ImageIcon(images[current]));
				}
				catch (Exception ex)
				{
					System.out.println(ex);
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
			else
			{
				bExit = true;
			}
		}

	}//GEN-LAST:event_jButton1ActionPerformed

	/**
	 * Toggle n selects slot n - 1; the order matches the eight ContentList states.
	 */
	private void jToggleButton8ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jToggleButton8ActionPerformed
	{//GEN-HEADEREND:event_jToggleButton8ActionPerformed
		show(7);
	}//GEN-LAST:event_jToggleButton8ActionPerformed

	private void jToggleButton7ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jToggleButton7ActionPerformed
	{//GEN-HEADEREND:event_jToggleButton7ActionPerformed
		show(6);
	}//GEN-LAST:event_jToggleButton7ActionPerformed

	private void jToggleButton6ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jToggleButton6ActionPerformed
	{//GEN-HEADEREND:event_jToggleButton6ActionPerformed
		show(5);
	}//GEN-LAST:event_jToggleButton6ActionPerformed

	private void jToggleButton5ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jToggleButton5ActionPerformed
	{//GEN-HEADEREND:event_jToggleButton5ActionPerformed
		show(4);
	}//GEN-LAST:event_jToggleButton5ActionPerformed

	private void jToggleButton4ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jToggleButton4ActionPerformed
	{//GEN-HEADEREND:event_jToggleButton4ActionPerformed
		show(3);
	}//GEN-LAST:event_jToggleButton4ActionPerformed

	private void jToggleButton3ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jToggleButton3ActionPerformed
	{//GEN-HEADEREND:event_jToggleButton3ActionPerformed
		show(2);
	}//GEN-LAST:event_jToggleButton3ActionPerformed

	private void jToggleButton2ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jToggleButton2ActionPerformed
	{//GEN-HEADEREND:event_jToggleButton2ActionPerformed
		show(1);
	}//GEN-LAST:event_jToggleButton2ActionPerformed

	private void jToggleButton1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jToggleButton1ActionPerformed
	{//GEN-HEADEREND:event_jToggleButton1ActionPerformed
		show(0);
	}//GEN-LAST:event_jToggleButton1ActionPerformed

	/**
	 * Switches the displayed slot. It first stores the text area and file field into the outgoing
	 * slot, then shows slot i. For example, going from 0 to 2 saves strings[0] and urls[0] before
	 * current becomes 2.
	 */
	private void show(int i) {
		strings[current] = jTextArea1.getText();
		urls[current] = jTextField1.getText();
							
		current = i;
		// With no usable image, urls[current] is tried as a full URL; a bare file name, "" or null
		// throws and is ignored, leaving the icon cleared below.
		if (images[current] == null || images[current].getWidth(null) == -1 || images[current].getHeight(null) == -1) {
			try
            {	
            	URL url = new URL(urls[current]);
	    		images[current] = Toolkit.getDefaultToolkit().getImage(url);
           		trk.addImage(images[current],0);
         		trk.waitForAll();
			}
			catch (Exception ex)
            {
            }
		}
		// Checked again because the attempt above may have failed or produced an image without a
		// size.
		if (images[current] == null || images[current].getWidth(null) == -1 || images[current].getHeight(null) == -1) {
			jLabel1.setIcon(null);
		}
		else {
			jLabel1.setIcon(new ImageIcon(images[current]));
		}
		jTextArea1.setText(strings[current]);
		jTextField1.setText(urls[current]);
		// Scrolls the field to the start of a long name.
		jTextField1.setCaretPosition(0);
	}
	
	/**
	 * Returns the live list, so later picks still show up in it.
	 */
	public ArrayList<File> getFiles() {
		return(oAddedFiles);
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
        private javax.swing.ButtonGroup buttonGroup1;
        private javax.swing.JButton jButton1;
        private javax.swing.JButton jButton10;
        private javax.swing.JButton jButton11;
        private javax.swing.JButton jButton2;
        private javax.swing.JLabel jLabel1;
        private javax.swing.JPanel jPanel1;
        private javax.swing.JPanel jPanel2;
        private javax.swing.JPanel jPanel3;
        private javax.swing.JPanel jPanel4;
        private javax.swing.JPanel jPanel5;
        private javax.swing.JPanel jPanel6;
        private javax.swing.JScrollPane jScrollPane1;
        private javax.swing.JScrollPane jScrollPane2;
        private javax.swing.JSplitPane jSplitPane2;
        private javax.swing.JTextArea jTextArea1;
        private javax.swing.JTextField jTextField1;
        private javax.swing.JToggleButton jToggleButton1;
        private javax.swing.JToggleButton jToggleButton2;
        private javax.swing.JToggleButton jToggleButton3;
        private javax.swing.JToggleButton jToggleButton4;
        private javax.swing.JToggleButton jToggleButton5;
        private javax.swing.JToggleButton jToggleButton6;
        private javax.swing.JToggleButton jToggleButton7;
        private javax.swing.JToggleButton jToggleButton8;
        // End of variables declaration//GEN-END:variables

}
