/*
 * Edits the ordered frame list of an animation and writes it back as XML through JAXB. Frames are
 * held in two parallel structures: a one-column table of file names and a Vector of loaded Images,
 * kept at the same index. Loading, adding, moving and removing each update both structures, then
 * rebuild the thumbnail strip in updateGallery. Added images are copied into TEMP/COMPONENTS under
 * the application folder. Accepting writes a new XML there listing the table's names, copies any
 * images still missing, registers the files with the main frame's edition property and hands the
 * relative path to the owning dialog. The preview plays a snapshot of the current Vector.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors.contentEditors;

import com.pelvefen.mhp.ui.HAnimated;
import com.pelvefen.mhp.ui.HImage;
import com.pelvefen.mhp.xml.animation.Animation;
import com.pelvefen.mhp.xml.animation.ObjectFactory;
import com.pelvefen.tMaestro.SCOCreator.tool.ImageView;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;
import com.pelvefen.tMaestro.SCOCreator.tool.MyFileFilter;
import com.pelvefen.tMaestro.SCOCreator.tool.MyOptionPane;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import org.havi.ui.HState;

/**
 * Implements ContentEditorPanel, so the owner can ask which image files the add button copied in.
 */
public class AnimatedContentEditorPanel extends javax.swing.JPanel implements ContentEditorPanel
{
	/**
	 * Same model instance that the constructor installs on jTable1; row k names the Image at index
	 * k of images.
	 */
	private DefaultTableModel tableModel;
	
	/**
	 * Built once for the animation package; load uses it to unmarshal and the accept button uses
	 * it to marshal.
	 */
	private JAXBContext jc;
	private ObjectFactory objFactory;
	
	/**
	 * Blocks until images are decoded; load registers image k under id k, and the add button uses
	 * id 0.
	 */
	private MediaTracker trk;
	
	/**
	 * Raw Vector of Image, index-aligned with the table rows; load replaces it with a new Vector.
	 */
	private java.util.Vector images;
	
	/**
	 * Application folder plus a trailing slash; prefix for every file path and URL built here.
	 */
	private String sBase;		
	/**
	 * Folder part of the loaded XML path, relative to sBase, with a trailing slash; image names
	 * from that XML and from the table are resolved against it.
	 */
	private String sRuta;
	/**
	 * File name part of the loaded XML path; kept as the output name on accept only if it contains
	 * "(".
	 */
	private String sFile;
	/**
	 * Images copied in by the add button; getFiles returns this list itself.
	 */
	private ArrayList<File> oAddedFiles=new ArrayList<File>();
	
	/**
	 * Relative output folder for copied images and the written XML; the path reported to the
	 * dialog on accept starts with it.
	 */
	private String sDir;
	
	private ContentEditorDialog oDialog;
    
    public AnimatedContentEditorPanel(String sPathFile, ContentEditorDialog oDialog) {
		// A null or empty path falls back to the default resource, so load always receives a name.
		if(sPathFile==null || sPathFile.isEmpty())
			sPathFile= "RESOURCES/AnimatedCE.xml";
		
      // Must run first, because every widget used below is created there.
      initComponents();	

		this.oDialog=oDialog;
        
        jButton10.setText(MainFrame.oMainFrame.getMessage("Button7"));
        
        jButton12.setText(MainFrame.oMainFrame.getMessage("Button6"));
        
        // Single String column titled from the message bundle; the anonymous model makes its one
        // cell read-only.
        jTable1.setModel (new javax.swing.table.DefaultTableModel(
				new Object [][] {},
	     		new String [] {
					MainFrame.oMainFrame.getMessage("Title22")
				}) {
            Class[] types = new Class [] {
                String.class
            };
            boolean[] canEdit = new boolean [] {
                false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        }
        );
		// If the JAXB context cannot be created, the exception is only printed and the steps below
		// do not run.
		try 
		{
			jc = JAXBContext.newInstance("com.pelvefen.mhp.xml.animation");
			objFactory=new ObjectFactory();
			 
			// The cast holds because the model set just above is an anonymous DefaultTableModel
			// subclass.
			tableModel = (DefaultTableModel)jTable1.getModel ();
			
			trk=new MediaTracker(this);
			images=new java.util.Vector();
			
			jScrollPane2.getViewport().setBackground(Color.white);
			jScrollPane2.getViewport().setOpaque(true);
			
			hAnimated1.setRepeatCount(1);
			hAnimated1.setPlayMode(1);
			
			sBase=new String(MainFrame.oMainFrame.sDir+"/");
			
			sDir=new String("TEMP/COMPONENTS/");
			
			if(sPathFile!=null)
			{
				// Example: "RESOURCES/AnimatedCE.xml" splits into ["RESOURCES", "AnimatedCE.xml"],
				// giving sRuta "RESOURCES/" and sFile "AnimatedCE.xml".
				String[] split=sPathFile.split("/");
				sRuta=new String();
					
				for(int z=0; z<split.length-1; z++)
					sRuta=sRuta.concat(split[z]+"/");
						
				sFile=  split[split.length-1];
					
				// The XML is read from the application folder, e.g. sBase +
				// "RESOURCES/AnimatedCE.xml".
				load(new File(sBase+sPathFile));
			}
			
		}catch (JAXBException ex) 
		{
			System.out.println(ex.getMessage());
		}
    }
    
    /**
     * Builds the layout: OK and Cancel at the bottom; a split pane with the name table and its +,
     * -, < and > buttons on top; the thumbnail strip and the PLAY/STOP preview underneath.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel13 = new javax.swing.JPanel();
        jButton10 = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
        jSplitPane1 = new javax.swing.JSplitPane();
        jPanel20 = new javax.swing.JPanel();
        jPanel21 = new javax.swing.JPanel();
        jButton17 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jPanel2 = new javax.swing.JPanel();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jPanel22 = new javax.swing.JPanel();
        jPanel14 = new javax.swing.JPanel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jPanel3 = new javax.swing.JPanel();
        jPanel17 = new javax.swing.JPanel();
        jScrollPane4 = new javax.swing.JScrollPane();
        hAnimated1 = new HAnimated();
        jPanel18 = new javax.swing.JPanel();
        jButton15 = new javax.swing.JButton();
        jButton16 = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        jPanel13.setLayout(new java.awt.GridLayout(1, 0));

        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        jPanel13.add(jButton10);

        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        jPanel13.add(jButton12);

        add(jPanel13, java.awt.BorderLayout.SOUTH);

        // The top pane, which holds the name table, starts 150 pixels tall.
        jSplitPane1.setDividerLocation(150);
        jSplitPane1.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        jPanel20.setLayout(new java.awt.BorderLayout());

        jPanel21.setLayout(new java.awt.GridLayout(1, 0));

        jButton17.setText("+");
        jButton17.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });

        jPanel21.add(jButton17);

        jButton1.setText("-");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jPanel21.add(jButton1);

        jPanel20.add(jPanel21, java.awt.BorderLayout.SOUTH);

        jPanel1.setLayout(new java.awt.BorderLayout());

        jScrollPane2.setAutoscrolls(true);
        jTable1.setCellSelectionEnabled(true);
        jTable1.setEditingColumn(1);
        jTable1.setEditingRow(1);
        jTable1.setOpaque(false);
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });

        jScrollPane2.setViewportView(jTable1);

        jPanel1.add(jScrollPane2, java.awt.BorderLayout.CENTER);

        jPanel2.setLayout(new java.awt.GridLayout(0, 1));

        jButton2.setText("<");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jPanel2.add(jButton2);

        jButton3.setText(">");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jPanel2.add(jButton3);

        jPanel1.add(jPanel2, java.awt.BorderLayout.WEST);

        jPanel20.add(jPanel1, java.awt.BorderLayout.CENTER);

        jSplitPane1.setTopComponent(jPanel20);

        jPanel22.setLayout(new java.awt.GridLayout(1, 0));

        jPanel14.setLayout(new java.awt.BorderLayout());

        // Horizontal strip with one thumbnail per image in row order; jTable1MouseClicked looks up
        // thumbnails by row index.
        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.X_AXIS));

        jScrollPane3.setViewportView(jPanel3);

        jPanel14.add(jScrollPane3, java.awt.BorderLayout.CENTER);

        jPanel22.add(jPanel14);

        jPanel17.setLayout(new java.awt.BorderLayout());

        jScrollPane4.setViewportView(hAnimated1);

        jPanel17.add(jScrollPane4, java.awt.BorderLayout.CENTER);

        jPanel18.setLayout(new java.awt.GridLayout(1, 0));

        jButton15.setText("PLAY");
        jButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });

        jPanel18.add(jButton15);

        jButton16.setText("STOP");
        jButton16.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });

        jPanel18.add(jButton16);

        jPanel17.add(jPanel18, java.awt.BorderLayout.SOUTH);

        jPanel22.add(jPanel17);

        jSplitPane1.setRightComponent(jPanel22);

        add(jSplitPane1, java.awt.BorderLayout.CENTER);

    }//GEN-END:initComponents

    private void jButton16ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton16ActionPerformed
        // Stops the preview; the content set by the last PLAY is kept.
        hAnimated1.stop();
    }//GEN-LAST:event_jButton16ActionPerformed

    private void jButton15ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton15ActionPerformed
        // Copies the Vector into an array, so each PLAY shows the current frame order, including
        // changes made since load.
        Image[] temp=new Image[images.size()];
    	images.copyInto(temp);
    	hAnimated1.setAnimateContent(temp, HState.ALL_STATES);
    	hAnimated1.start();
        
    }//GEN-LAST:event_jButton15ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        int i=jTable1.getSelectedRow();
	
		// Covers both no selection (-1) and the first row, which cannot move up.
		if(i<=0)
			return;
	
		// Example: i=2 moves table row 2 to index 1; the Vector swap below keeps images aligned
		// with the rows.
		tableModel.moveRow(i, i, i-1);
		
		Object ob1=images.get(i);
		
		Object ob2=images.get(i-1);
		
		images.set(i, ob2);
		images.set(i-1, ob1);
		
		//re-select the row
		jTable1.setColumnSelectionInterval (0,0);
		// Keeps the moved row selected, so repeated clicks keep moving the same frame.
		jTable1.setRowSelectionInterval (i-1,i-1); 
	
		updateGallery();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        int i=jTable1.getSelectedRow();
	
		// Rejects no selection and the last row; i equal to rowCount-1 has nothing below it.
		if(i<0 || i>=tableModel.getRowCount()-1)
			return;
	
		// Example: i=1 moves row 1 to index 2, mirrored by swapping Vector entries 1 and 2.
		tableModel.moveRow(i, i, i+1);
		
		Object ob1=images.get(i);
		
		Object ob2=images.get(i+1);
		
		images.set(i, ob2);
		images.set(i+1, ob1);
		
		//re-select the row
		jTable1.setColumnSelectionInterval (0,0);
		jTable1.setRowSelectionInterval (i+1,i+1); 
	
		updateGallery();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // JTable returns the selected indices in ascending order, which the index shift below
        // relies on.
        int[] i=jTable1.getSelectedRows();
	
	if(i.length==0)
		return;
		
		for(int j=0 ;j<i.length;j++)
		{
			// Each removal shifts the later rows up by one, so j is subtracted. Example: selection
			// {1,3} removes row 1, then index 3-1=2, which held the original row 3.
			tableModel.removeRow(i[j]-j);
			images.remove(i[j]-j);
		}
		
	if(jTable1.getRowCount()==0)
		return;
	 
	// If the first removed index is now past the end, the selection moves to the new last row.
	// Example: with 4 rows and row 3 selected, 3 rows remain and row 2 is selected.
	if(i[0]==jTable1.getRowCount())
		{
			jTable1.setColumnSelectionInterval (0,0);
			jTable1.setRowSelectionInterval(i[0]-1, i[0]-1);
		}
	else
		{
			jTable1.setColumnSelectionInterval (0,0);
			jTable1.setRowSelectionInterval(i[0], i[0]);
		}
		
		updateGallery();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButton17ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton17ActionPerformed
        // Offers one filter per image type plus a combined filter, with a preview accessory,
        // starting in the last folder the main frame used.
        JFileChooser chooser=new JFileChooser ();
		MyFileFilter oFilter=new MyFileFilter();

		oFilter.vAddExtension("jpeg");
		oFilter.vAddExtension("jpg");
		oFilter.vSetDescripcion(".jpeg");

		chooser.addChoosableFileFilter(oFilter);
		
		oFilter=new MyFileFilter();

		oFilter.vAddExtension("gif");
		oFilter.vSetDescripcion(".gif");

		chooser.addChoosableFileFilter(oFilter);
		
		oFilter=new MyFileFilter();

		oFilter.vAddExtension("png");
		oFilter.vSetDescripcion(".png");

		chooser.addChoosableFileFilter(oFilter);

		oFilter=new MyFileFilter();

		oFilter.vAddExtension("tif");
		oFilter.vAddExtension("tiff");
		oFilter.vSetDescripcion(".tiff");

		chooser.addChoosableFileFilter(oFilter);

		oFilter=new MyFileFilter();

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

		boolean bExit=false;

			// Reopens the chooser until the user cancels, or picks a file that either has no name
			// clash or whose overwrite is confirmed.
			while(!bExit) 
			{
					int option=chooser.showOpenDialog (this);

                    if(option == JFileChooser.APPROVE_OPTION) 
                    {
                        File file=chooser.getSelectedFile ();

                        // The clash is checked in the output folder, where the copy goes, not in
                        // the chosen file's folder.
                        if(new File(sBase+sDir,file.getName()).exists())
                        {
                            int iOption=MyOptionPane.showConfirmDialog(MainFrame.oMainFrame, MainFrame.oMainFrame.getMessage("Question4"), MainFrame.oMainFrame.getMessage("Title2"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                            // Only YES overwrites; NO or closing the question reopens the chooser
                            // without copying.
                            if(iOption!=JOptionPane.YES_OPTION)
                                continue;
                        }
                        			
                        // From here the chooser is not reopened, even if copying or loading fails.
                        bExit=true;

                        try 
                        {
                            setCursor(Cursor.getPredefinedCursor (java.awt.Cursor.WAIT_CURSOR));

                            MainFrame.oMainFrame.setLastDir (file.getParentFile());

                            File oDirComponent=new File(sBase+sDir);
                            oDirComponent.mkdir();
                            File oImage=new File(oDirComponent,file.getName());
                            MainFrame.copyFile (file,oImage);
                            // Recorded before loading, so a copied file is listed by getFiles even
                            // if a later step throws.
                            oAddedFiles.add(oImage);

                            // Loads the copy in the output folder, not the chosen original.
                            URL url=new URL("file:"+sBase+sDir+file.getName());

                            Image img=Toolkit.getDefaultToolkit().getImage(url);

                            trk.addImage (img,0);

                            //Wait for all the images to load...

                            trk.waitForAll();

                            images.add(img);

                            Object[] temp=new Object[1];
                            // The table stores only the bare name; on accept it is resolved
                            // against the output folder first.
                            temp[0]=file.getName();

                            tableModel.addRow(temp);

                            jTable1.setColumnSelectionInterval (0,0);
                            // Selects the newly appended last row.
                            jTable1.setRowSelectionInterval(jTable1.getRowCount()-1,jTable1.getRowCount()-1);

                            HImage aux=new HImage();

                            updateGallery();

                        }catch(Exception ex)
                        {
                                ex.printStackTrace();
                        }

                        // Runs both after success and after a caught exception, so the wait cursor
                        // is always cleared.
                        setCursor(Cursor.getPredefinedCursor (java.awt.Cursor.DEFAULT_CURSOR));
                    }
                    else
                            bExit=true;
                }
}//GEN-LAST:event_jButton17ActionPerformed

    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
        // Reports CANCEL with no path before closing.
        oDialog.setAction(ContentEditorDialog.CANCEL,null);
        oDialog.dispose();
    }//GEN-LAST:event_jButton12ActionPerformed

	private void load(File file) {
		try  
		{
			if(file==null)
				return;

			// Removing row 0 the original row count of times empties the model.
			int i=tableModel.getRowCount();
			for(int j=0; j<i; j++)
				tableModel.removeRow(0);

			Unmarshaller u=jc.createUnmarshaller(); //XML -> JAVA
			// Asks JAXB to validate the document while reading it.
			u.setValidating(true);

			FileInputStream oIn=new FileInputStream(file);
			Animation conf;
			try
			{
				conf=(Animation)u.unmarshal(oIn);
			}finally
			{
				// The finally block closes the stream even when unmarshalling throws.
				oIn.close();
			}

			java.util.List locators=conf.getImageLocator();
			
			int size=locators.size();
			
			Image[] itemp=new Image[size];
			
			for(int k=0; k<size; k++)
			{
				// Example: sBase "/app/", sRuta "RESOURCES/" and locator "a.gif" give the URL
				// "file:/app/RESOURCES/a.gif".
				itemp[k]=Toolkit.getDefaultToolkit().getImage(new URL("file:"+ sBase + sRuta+(String)locators.get(k)) );
				trk.addImage (itemp[k],k);
			}
			
			//Wait for all the images to load...

			trk.waitForAll();
			
			// The preview gets the loaded frames directly, before PLAY is pressed.
			hAnimated1.setAnimateContent(itemp,HState.ALL_STATES);
			
			// Replaced rather than cleared, so the new Vector lines up exactly with the rows added
			// below.
			images=new java.util.Vector();

			for(int k=0; k<locators.size(); k++)
			{
				images.add(itemp[k]);
				 
				Object[] temp=new Object[1];
				// The locator string is shown exactly as written in the XML.
				temp[0]=locators.get(k);
			
				tableModel.addRow(temp);
			}
			
            updateGallery();

			// An animation with no frames leaves the table with no selection.
			if( tableModel.getRowCount()==0 )
				return;

			jTable1.setColumnSelectionInterval (0,0);
			jTable1.setRowSelectionInterval(0,0);

		}catch(Exception ex)
		{
			// Any failure, including an unreadable or invalid XML, is only printed.
			ex.printStackTrace();
		}
	}
    
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        try  
		{	
			setCursor(Cursor.getPredefinedCursor (java.awt.Cursor.WAIT_CURSOR));
                                                
            File oDirComponent=new File(sBase+sDir);
            oDirComponent.mkdir();
            // Example: the default "AnimatedCE.xml" has no "(", so a fresh name is generated in
            // the output folder; a name containing "(" is kept and its file overwritten.
            if(!sFile.contains("("))
            	sFile=ContentEditorDialog.newFileName(oDirComponent);
                
            File oFile=new File(oDirComponent,sFile);
            ArrayList<File> oFiles=new ArrayList<File>();
							
			Animation conf=objFactory.createAnimation();

			java.util.List locators=conf.getImageLocator();
			
            // Each row name becomes one image locator, and its file in the output folder is
            // listed. Images that came from the loaded XML's folder and are not yet in the output
            // folder are copied from sBase+sRuta.
            for(int i=0; i<tableModel.getRowCount(); i++)
            {
                String sImage=(String)tableModel.getValueAt(i,0);
                locators.add(sImage);
                
                File oComponentFile=new File(oDirComponent,sImage);
                oFiles.add(oComponentFile);
                if(!oComponentFile.exists())
                	MainFrame.copyFile(new File(sBase+sRuta+sImage),oComponentFile);
            }				

			Marshaller m=jc.createMarshaller();
			// The "jaxb.formatted.output" property makes the marshaller write indented XML.
			m.setProperty("jaxb.formatted.output", Boolean.TRUE); 
                
            // The XML file itself heads the list passed to putOptionFiles.
            oFiles.add(0, oFile);
            // The XML file is written only after every image has been copied; an exception from a
            // copy skips writing it.
            java.io.FileOutputStream oOut=new java.io.FileOutputStream(oFile);
            try
            {
                m.marshal(conf, oOut);
            }finally
            {
                oOut.close();
            }
                                
            // Registers the XML and image files against the option currently selected in the main
            // frame's property sheet.
            MainFrame.oMainFrame.getEditionProperty().putOptionFiles(oFiles, MainFrame.oMainFrame.getPSheet().getSelectedOption());
            
			// The result is relative to sBase, e.g. "TEMP/COMPONENTS/" + sFile.
			oDialog.setAction(ContentEditorDialog.OK,sDir+sFile);
							
		}catch (Exception ex) 
		{
			ex.printStackTrace();
            // Any failure while writing reports CANCEL instead of a path.
            oDialog.setAction(ContentEditorDialog.CANCEL,null);
                
		}
                
        setCursor(Cursor.getPredefinedCursor (java.awt.Cursor.DEFAULT_CURSOR));
	    // The dialog is disposed on both the success path and the failure path.
	    oDialog.dispose();
    }//GEN-LAST:event_jButton10ActionPerformed
    
    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
        int fil=jTable1.getSelectedRow();
			
		if(fil==-1)
			return;
		
		// The strip's child index equals the row index, because updateGallery adds one thumbnail
		// per Vector entry in order.
		Component oComp=jPanel3.getComponent(fil);	
		// Scrolls the strip so the clicked row's thumbnail sits at the left edge of the view.
		jScrollPane3.getViewport().setViewPosition(oComp.getLocation());
		jScrollPane3.validate();
    }//GEN-LAST:event_jTable1MouseClicked

	/**
	 * Rebuilds the thumbnail strip from the Vector, one HImage per frame in index order.
	 */
	private void updateGallery()
	{
		// The strip is hidden while its children are replaced; making it visible again at the end
		// relays it out and repaints it with the new set.
		jPanel3.setVisible(false);
		jPanel3.removeAll();
		for(int i=0; i<images.size(); i++)
		{
			HImage himg=new HImage();
			himg.setImage((Image)images.get(i));
			
			Image temp=(Image)images.get(i);
			jPanel3.add(himg);
		}
		jPanel3.setVisible(true);
	}
	
	public Dimension getPreferredSize()
	{
		// Fixed at 600x400 whatever the content, so the dialog opens at this size.
		return new Dimension(600,400);
	}
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private HAnimated hAnimated1;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton15;
    private javax.swing.JButton jButton16;
    private javax.swing.JButton jButton17;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel13;
    private javax.swing.JPanel jPanel14;
    private javax.swing.JPanel jPanel17;
    private javax.swing.JPanel jPanel18;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel20;
    private javax.swing.JPanel jPanel21;
    private javax.swing.JPanel jPanel22;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JTable jTable1;
    // End of variables declaration//GEN-END:variables
    
	public ArrayList<File> getFiles()
	{
		// Lists only the files copied by the add button, not the images referenced by the loaded
		// XML or copied on accept.
		return oAddedFiles;
	}
}
