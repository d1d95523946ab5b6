/*
 * A Swing panel edits an active-image configuration: one background image plus an ordered list of
 * zones, each with a locator image name, a context name and a comment. The constructor loads an
 * XML file through JAXB into conf and copies its zones into the table, one row per zone. The add,
 * remove and move buttons change the table and the zones list together, because saving writes row
 * i back into zone i. Images picked by the user are copied into the components folder and recorded
 * in oAddedFiles. Saving marshals the configuration into that folder, registers the files for the
 * selected option, reports the result to the dialog and disposes it.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors.contentEditors;

import com.pelvefen.mhp.xml.activeImage.ActiveImageConfiguration;
import com.pelvefen.mhp.xml.activeImage.ActiveZoneType;
import com.pelvefen.mhp.xml.activeImage.ObjectFactory;
import com.pelvefen.tMaestro.SCOCreator.tool.ImageView;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;
import com.pelvefen.tMaestro.SCOCreator.tool.MyFileFilter;
import com.pelvefen.tMaestro.SCOCreator.tool.MyOptionPane;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * The class is used through the ContentEditorPanel interface. Its public methods report the copied
 * files and a fixed preferred size.
 */
public class ActiveImageContentEditorPanel extends javax.swing.JPanel 
	implements ContentEditorPanel{

    /**
     * Holds the model installed on jTable1 in the constructor. Row i must describe the same zone
     * as element i of zones, or saving writes names onto the wrong zones.
     */
    private DefaultTableModel tableModel;
	private JAXBContext jc;
	private ObjectFactory objFactory ;
	/**
	 * Starts as an empty configuration from the factory. load replaces it with the unmarshalled
	 * one only when unmarshalling succeeds, so after a failed load, saving writes the empty
	 * configuration.
	 */
	private ActiveImageConfiguration conf ;
	/**
	 * Holds the live list returned by conf.getActiveZone(), with ActiveZoneType elements in a raw
	 * List, so adding or removing here changes conf directly.
	 */
	private List zones ;
	/**
	 * One tracker is shared by all image loads, and every image is registered under id 0. Each
	 * waitForAll therefore also covers images added earlier, which are already complete.
	 */
	private MediaTracker trk;
	/**
	 * sBase is the main frame directory plus "/", and the other three are relative to it. sRuta is
	 * the folder of the loaded file with a trailing slash, sFile is its name and sDir is the
	 * components folder. For example, "RESOURCES/ActiveImageCE.xml" gives sRuta "RESOURCES/" and
	 * sFile "ActiveImageCE.xml".
	 */
	private String sBase, sRuta, sFile, sDir;
	/**
	 * Lists every image that either picker copied into the components folder. getFiles returns
	 * this same list.
	 */
	private ArrayList<File> oAddedFiles = new ArrayList<File>();
	/**
	 * Receives the result through setAction; save and cancel then dispose it.
	 */
	private ContentEditorDialog oDialog;
	
	/** Nos conectamos con el fichero cargandolo y listo */
    public ActiveImageContentEditorPanel(String sPathFile, ContentEditorDialog oDialog) {
    	// A null or empty path falls back to the default resource file, so sPathFile is never null
    	// after this point and the later null check always passes.
    	if (sPathFile == null || sPathFile.isEmpty())
    		sPathFile = "RESOURCES/ActiveImageCE.xml";
        // initComponents must run first, because the next lines set borders and texts on the
        // components it creates.
        initComponents();
        this.oDialog = oDialog;
        jPanel20.setBorder(new javax.swing.border.TitledBorder(MainFrame.oMainFrame.getMessage("Border5")));
        jPanel4.setBorder(new javax.swing.border.TitledBorder(MainFrame.oMainFrame.getMessage("Border6")));
        jPanel5.setBorder(new javax.swing.border.TitledBorder(MainFrame.oMainFrame.getMessage("Title21")));
        jButton10.setText(MainFrame.oMainFrame.getMessage("Button7"));
        jButton12.setText(MainFrame.oMainFrame.getMessage("Button6"));
        // The table has three text columns: the zone image name, then two editable columns that
        // save copies into the context name and the comment.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {},
            new String [] {
            	MainFrame.oMainFrame.getMessage("Title21"), 
            	MainFrame.oMainFrame.getMessage("Title19"), 
            	MainFrame.oMainFrame.getMessage("Title20")
            }
        ) {
        	// Indexed by column, so index 0 to 2 matches the three headers above.
        	Class[] types = new Class [] {
                java.lang.String.class, java.lang.String.class, java.lang.String.class
            };
            // Column 0 is read-only, so an image name can only come from the add picker or from
            // the loaded file.
            boolean[] canEdit = new boolean [] {
                false, true, true
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });

    	try
    	{
    		// The context is built from the package name, so it covers every class generated in
    		// that package, including ObjectFactory.
    		this.jc = JAXBContext.newInstance(ActiveImageConfiguration.class.getPackage().getName());
    		this.objFactory = new ObjectFactory();
    		this.conf = objFactory.createActiveImageConfiguration();
    		this.zones = conf.getActiveZone();
    		// This cast holds only because the model was installed just above.
    		tableModel = (DefaultTableModel) jTable1.getModel();
    		this.trk = new MediaTracker(this);
    		// Makes the table viewport paint white where the transparent table has no rows.
    		this.jScrollPane2.getViewport().setBackground(Color.white);
    		this.jScrollPane2.getViewport().setOpaque(true);
    		
    		this.sBase = new String(MainFrame.oMainFrame.sDir + "/");
    		this.sDir = new String("TEMP/COMPONENTS/");
    		if (sPathFile != null)
    		{
    			// The path is split on "/" only. Every segment except the last is joined back with
    			// "/" into sRuta, and the last segment becomes sFile. A path without "/" gives an
    			// empty sRuta.
    			String[] split = sPathFile.split("/");
    			this.sRuta = new String();
    			int z = 0;
    			for (z = 0; z < split.length - 1; z++)
    			{
    				sRuta = sRuta.concat(split[z] + "/");
    			}
    			this.sFile = split[split.length-1];
    			// The file is read relative to the main frame directory, so a relative sPathFile
    			// is expected.
    			load(new File(sBase + sPathFile));
    		}
    	}
    	catch (JAXBException ex)
    	{
    		// A JAXB failure is only printed. If it happens before the tracker is created, later
    		// image loads fail on the null tracker.
    		System.out.println(ex.getMessage());
    	}
    	
    }

    /**
     * Builds the layout. The bottom row holds the save and cancel buttons. The centre holds the
     * zone table, with "+" and "-" below it and "<" and ">" on its left. Below that, the
     * background preview, its read-only name field and the "..." picker sit on the left, and the
     * selected zone preview sits on the right.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        jPanel13 = new javax.swing.JPanel();
        jButton10 = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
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
        jPanel4 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jLabel1 = new javax.swing.JLabel();
        jButton15 = new javax.swing.JButton();
        jTextField3 = new javax.swing.JTextField();
        jPanel5 = new javax.swing.JPanel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jLabel2 = new javax.swing.JLabel();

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

        jPanel3.setLayout(new java.awt.BorderLayout());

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

        jScrollPane2.setBackground(new java.awt.Color(255, 255, 255));
        jScrollPane2.setAutoscrolls(true);
        jTable1.setCellSelectionEnabled(true);
        // These two calls only set the table's editing indices; they do not start an edit.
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

        jPanel3.add(jPanel20, java.awt.BorderLayout.CENTER);

        jPanel22.setLayout(new java.awt.BorderLayout());

        jPanel4.setLayout(new java.awt.BorderLayout());

        jPanel4.setMinimumSize(new java.awt.Dimension(295, 225));
        jPanel4.setPreferredSize(new java.awt.Dimension(295, 225));
        jScrollPane1.setMinimumSize(new java.awt.Dimension(295, 175));
        jScrollPane1.setPreferredSize(new java.awt.Dimension(295, 175));
        jScrollPane1.setViewportView(jLabel1);

        jPanel4.add(jScrollPane1, java.awt.BorderLayout.NORTH);

        jButton15.setText("...");
        jButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });

        jPanel4.add(jButton15, java.awt.BorderLayout.EAST);

        jTextField3.setColumns(20);
        // The field is read-only: only the background picker and load fill it, and save stops
        // early while it is empty.
        jTextField3.setEditable(false);
        jPanel4.add(jTextField3, java.awt.BorderLayout.CENTER);

        jPanel22.add(jPanel4, java.awt.BorderLayout.WEST);

        jPanel5.setLayout(new java.awt.BorderLayout());

        jPanel5.setMinimumSize(new java.awt.Dimension(295, 225));
        jPanel5.setPreferredSize(new java.awt.Dimension(295, 225));
        jScrollPane3.setMinimumSize(new java.awt.Dimension(295, 225));
        jScrollPane3.setPreferredSize(new java.awt.Dimension(295, 225));
        jScrollPane3.setViewportView(jLabel2);

        jPanel5.add(jScrollPane3, java.awt.BorderLayout.CENTER);

        jPanel22.add(jPanel5, java.awt.BorderLayout.EAST);

        jPanel3.add(jPanel22, java.awt.BorderLayout.SOUTH);

        add(jPanel3, java.awt.BorderLayout.CENTER);

    }//GEN-END:initComponents

    /**
     * Picks the background image. Filters are offered per format plus one combined filter, and the
     * chooser opens in the last directory used.
     */
    private void jButton15ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton15ActionPerformed
    	
    	File file;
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
    	
    	// The chooser reopens after the user declines to overwrite a same-named file; approving
    	// without conflict, or cancelling, ends the loop.
    	for(boolean bExit = false; !bExit ;)
    	{
    		int option = chooser.showOpenDialog(this);
    		if (option == JFileChooser.APPROVE_OPTION) {
    			file = chooser.getSelectedFile();
    			// The clash is checked by file name alone against the components folder, whatever
    			// folder the source came from.
    			if (new File(this.sBase + this.sDir, file.getName()).exists())
    			{
    				int iOption = MyOptionPane.showConfirmDialog(MainFrame.oMainFrame,	
    					MainFrame.oMainFrame.getMessage("Question4"),
    					MainFrame.oMainFrame.getMessage("Title2"),
    					JOptionPane.YES_NO_OPTION,
    					JOptionPane.WARNING_MESSAGE);
    				if (iOption != JOptionPane.YES_OPTION)
    				{
    					continue;
    				}
    			}

    			// The exit flag is set before copying, so a failed copy is printed rather than
    			// reopening the chooser.
    			bExit = true;
    			try 
          		{
          			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
          			MainFrame.oMainFrame.setLastDir(file.getParentFile());

          			File oDirComponent = new File(this.sBase + this.sDir);
          			// mkdir creates only the last folder level, so sBase plus "TEMP/" must already
          			// exist for the copy to succeed.
          			oDirComponent.mkdir();
          			
          			File oMainImage = new File(oDirComponent, file.getName());
          			MainFrame.copyFile(file, oMainImage);
          			// The copy is recorded so getFiles can report it, even if the user later
          			// cancels.
          			this.oAddedFiles.add(oMainImage);

          			// The preview is loaded from the original file, not the copy.
          			URL url = file.toURL();
          			Image temp = Toolkit.getDefaultToolkit().getImage(url);
          			this.trk.addImage(temp, 0);
          			// waitForAll blocks until the image has loaded or failed, so the icon is
          			// created from a finished image.
          			this.trk.waitForAll();
          			// Only the name is stored. load later resolves it under sRuta, and save copies
          			// it from sRuta only when the components folder lacks it.
          			this.conf.setBackgroundImage(file.getName());
          			this.jTextField3.setText(file.getName());
          			this.jTextField3.setCaretPosition(0);
          			this.jLabel1.setIcon(new ImageIcon(temp));
          		}
          		catch (Exception ex) 
          		{
          			System.out.println(ex);
          		}
          		// The cursor is reset outside the try block, so it is restored after both success
          		// and failure.
          		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    		} 
    		else 
    		{	   
    			bExit = true;
    		}
    	}
    	
    }//GEN-LAST:event_jButton15ActionPerformed

    /**
     * Moves the selected zone up one place. A value of i of 0 or less covers both no selection
     * (-1) and the first row. The table row and the zones entries are swapped together. For
     * example, rows A,B,C with row 2 selected become A,C,B, and row 1 is then selected.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        int i = jTable1.getSelectedRow();
        if (i <= 0)
        	return;

        this.tableModel.moveRow(i, i, i - 1);
        Object ob1 = this.zones.get(i);
        Object ob2 = this.zones.get(i - 1);
        this.zones.set(i, ob2);
        this.zones.set(i - 1, ob1);
        
        this.jTable1.setColumnSelectionInterval(0, 0);
        jTable1.setRowSelectionInterval(i - 1, i - 1);

	    
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Moves the selected zone down one place. It returns when nothing is selected or the last row
     * is selected; with 3 rows, i = 2 returns. Otherwise the rows move and the zones entries swap,
     * as in the up handler.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
    	int i = this.jTable1.getSelectedRow();
        if (i == -1 || i >= this.tableModel.getRowCount() - 1)
        	return;
        this.tableModel.moveRow(i, i, i + 1);
        Object ob1 = this.zones.get(i);
        Object ob2 = this.zones.get(i + 1);
        this.zones.set(i, ob2);
        this.zones.set(i + 1, ob1);

        this.jTable1.setColumnSelectionInterval(0, 0);
	    this.jTable1.setRowSelectionInterval(i + 1, i + 1);
	    
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Deletes the selected zone from both the table and zones at the same index.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
    	int i = jTable1.getSelectedRow();
		if ( i == -1 ) 
		{
			return;
		}


	    tableModel.removeRow(i);
      	zones.remove(i);
        // The selection stays at the same index, which now holds the next row, unless the last row
        // was removed. For example, with 3 rows, removing index 2 leaves 2 rows, so i equals the
        // count and row 1 is selected.
        if (jTable1.getRowCount() > 0) 
        {
        	jTable1.setColumnSelectionInterval(0, 0);
        	if (i == jTable1.getRowCount()) 
        	{
        		jTable1.setRowSelectionInterval(i-1, i-1);
        	} 
        	else 
        	{
        		jTable1.setRowSelectionInterval(i, i);
        	}
        }
        // Refreshes the zone preview. When the table is now empty, getSelectedRow is -1, select
        // returns at once and the old preview stays shown.
        select(jTable1.getSelectedRow());
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Adds a zone from a picked image. It uses the same filters, overwrite prompt and copy into
     * the components folder as the background picker.
     */
    private void jButton17ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton17ActionPerformed
    	File file;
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
    	
    	for(boolean bExit = false; !bExit ;)
    	{
    		int option = chooser.showOpenDialog(this);
    		if (option == JFileChooser.APPROVE_OPTION) 
    		{
    			file = chooser.getSelectedFile();
    			File oImage = new File (this.sBase + this.sDir, file.getName());
    			if (oImage.exists())
    			{
    				int iOption = MyOptionPane.showConfirmDialog(MainFrame.oMainFrame,	
    					MainFrame.oMainFrame.getMessage("Question4"),
    					MainFrame.oMainFrame.getMessage("Title2"),
    					JOptionPane.YES_NO_OPTION,
    					JOptionPane.WARNING_MESSAGE);
    				if (iOption != JOptionPane.YES_OPTION)
    				{
    					continue;
    				}
    			}

    			bExit = true;
    			try 
          		{
          			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
          			MainFrame.oMainFrame.setLastDir(file.getParentFile());

          			File oDirComponent = new File(this.sBase + this.sDir);
          			oDirComponent.mkdir();
          			oImage = new File(oDirComponent, file.getName());
          			MainFrame.copyFile(file, oImage);
          			this.oAddedFiles.add(oImage);
          			
          			// The new row holds the file name with empty context and comment, which
          			// matches the zone built below.
          			Object[] temp = new Object[3];
          			temp[0] = new String(file.getName());
          			temp[1] = new String("");
          			temp[2] = new String("");
          			tableModel.addRow(temp);
          			ActiveZoneType azt = this.objFactory.createActiveZoneType();
          			azt.setLocator(file.getName());
          			azt.setContextName("");
          			azt.setComment("");
          			// The zone is appended at the end, as the row was, which keeps the row-to-zone
          			// alignment.
          			zones.add(azt);
          			this.jTable1.setColumnSelectionInterval(0, 0);
          			// The new last row is selected and previewed; select finds the copy in the
          			// components folder.
          			this.jTable1.setRowSelectionInterval(this.jTable1.getRowCount() - 1, this.jTable1.getRowCount() - 1);
          			this.select(this.jTable1.getRowCount() - 1);
          		}
          		catch (Exception ex) 
          		{
          			ex.printStackTrace();
          		}
          		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    		} 
    		else 
    		{	   
    			bExit = true;
    		}
    	}
    	
    }//GEN-LAST:event_jButton17ActionPerformed

    /**
     * Cancel reports -1 with no path, then closes the dialog. Files already copied stay listed in
     * oAddedFiles.
     */
    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
   		this.oDialog.setAction(-1, null);
    	this.oDialog.dispose();
    }//GEN-LAST:event_jButton12ActionPerformed

    /**
     * Replaces the editor's contents with the configuration read from file. It clears the table,
     * unmarshals with validation, shows the background image, rebuilds one row per zone and
     * selects the first row.
     */
    private void load(File file)	
    {
    	try 
      	{
      		if (file == null) 
      		{
      			return;
      		}

      		int i = this.tableModel.getRowCount();
      		// Row 0 is removed once for each row counted before the loop, because each removal
      		// shifts the remaining rows up.
      		for (int j = 0; j < i; j++) 
      		{
      			this.tableModel.removeRow(0);
      		}

      		Unmarshaller u = this.jc.createUnmarshaller();
      		u.setValidating(true);
      		FileInputStream oIn = new FileInputStream(file);
      		try
      		{
      			this.conf = (ActiveImageConfiguration) u.unmarshal(oIn);
      		}
      		finally
      		{
      			// The stream is closed in finally, so it is released even when unmarshalling
      			// throws.
      			oIn.close();
      		}
      		
      		// The background image is resolved in the folder of the loaded XML, which is sRuta
      		// under sBase, not in the components folder.
      		URL url = new URL("file:" + this.sBase + this.sRuta + this.conf.getBackgroundImage());
      		Image oImage = Toolkit.getDefaultToolkit().getImage(url);
      		trk.addImage(oImage, 0);
      		trk.waitForAll();
      		this.jTextField3.setText(this.conf.getBackgroundImage());
      		this.jLabel1.setIcon(new ImageIcon(oImage));
      		
      		// zones must point to the new configuration's list. Otherwise edits and saves would
      		// work on the discarded empty configuration.
      		this.zones = conf.getActiveZone();
      		for (int k = 0; k < this.zones.size(); k++)
      		{
      			Object[] temp = new Object[3];
      			temp[0] = ((ActiveZoneType) this.zones.get(k)).getLocator();
      			temp[1] = ((ActiveZoneType) this.zones.get(k)).getContextName();
      			temp[2] = ((ActiveZoneType) this.zones.get(k)).getComment();

      			this.tableModel.addRow(temp);
      		}
      		// With no zones, nothing is selected and the zone preview stays empty.
      		if (this.tableModel.getRowCount() == 0)
      		{
      			return;
      		}
      		this.jTable1.setColumnSelectionInterval(0, 0);
      	    this.jTable1.setRowSelectionInterval(0, 0);
      	    this.select(0);
      	    
      	}
      	catch (Exception ex) 
      	{
      		// Any failure, such as a missing file or a validation error, is only printed, and the
      		// table may be left cleared.
      		System.out.println(ex);
      	}
    }
    
    /**
     * Saves the configuration. It does nothing, and leaves the dialog open, while no background
     * image has been chosen.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
    	if (this.jTextField3.getText().equals(""))
    	{
    		return;
    	}

    	try 
    	{
    		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    		
    		File oDirComponent = new File(this.sBase + this.sDir);
    		oDirComponent.mkdir();

    		// A name without "(" is replaced by a fresh name from ContentEditorDialog.newFileName
    		// for the components folder. A name containing "(" is kept, so that file is
    		// overwritten.
    		if (!this.sFile.contains("("))
            {
    			this.sFile = ContentEditorDialog.newFileName(oDirComponent);
            }
            File oFile = new File(oDirComponent, this.sFile);
          
            // An unfinished cell edit is committed first, so the value just typed reaches the
            // model before it is read.
            if (this.jTable1.isEditing())
            {
            	this.jTable1.getCellEditor().stopCellEditing();
            }
            ArrayList<File> oFiles = new ArrayList<File>();
            int i = 0;
            // Row i is written into zone i, which relies on every add, remove and move keeping
            // both in the same order.
            for(i = 0; i < this.tableModel.getRowCount(); i++)
            {
            	ActiveZoneType azt = ((ActiveZoneType) this.zones.get(i));
            	String sImage = (String) this.tableModel.getValueAt(i, 0);
            	azt.setLocator(sImage);
            	azt.setContextName((String) this.tableModel.getValueAt(i, 1));
            	azt.setComment((String) this.tableModel.getValueAt(i, 2));

            	File oComponentFile = new File(oDirComponent, sImage);
            	oFiles.add(oComponentFile);
            	// A zone image missing from the components folder is copied from the source
            	// folder, sRuta. Images already copied there by the pickers are reused.
            	if (!oComponentFile.exists())
            	{
            		MainFrame.copyFile(new File(this.sBase + this.sRuta + sImage), oComponentFile);
            	}
            }

            this.conf.setBackgroundImage(this.jTextField3.getText());
            File oComponentFile = new File(oDirComponent, this.jTextField3.getText());
        	oFiles.add(oComponentFile);
        	// The background image follows the same rule: it is copied from sRuta only when it is
        	// missing from the components folder.
        	if (!oComponentFile.exists())
        	{
        		MainFrame.copyFile(new File(this.sBase + this.sRuta + this.jTextField3.getText()), oComponentFile);
        	}
        	
    		Marshaller m = this.jc.createMarshaller();
    		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,Boolean.TRUE);
    		
    		// The list passed on holds the XML file first (the one a copied option copies), then
    		// every zone image and the background image.
    		oFiles.add(0, oFile);
    	    // The stream is closed in finally even when marshalling throws.
    	    FileOutputStream oOut = new FileOutputStream(oFile);
    	    try
    	    {
    	    	m.marshal(this.conf, oOut);
    	    }
    	    finally
    	    {
    	    	oOut.close();
    	    }
    	    
  		  	// Registers the XML file and its images with the option currently selected in the main
  		  	// frame's property sheet.
  		  	MainFrame.oMainFrame.getEditionProperty().putOptionFiles(
  		  		oFiles, MainFrame.oMainFrame.getPSheet().getSelectedOption());
  		  	// The path passed back is relative to sBase, for example "TEMP/COMPONENTS/" followed
  		  	// by the file name.
  		  	oDialog.setAction(1, this.sDir + this.sFile);
        	
      	}	
    	catch (Exception ex) 
    	{
			// Any failure in saving is printed and reported to the dialog as -1.
			ex.printStackTrace();
      		System.out.println(ex);
      		oDialog.setAction(-1, null);
      	}    	
      	
  		// These lines run after success and failure alike, so the dialog is closed in both cases.
  		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  		this.oDialog.dispose();
    }//GEN-LAST:event_jButton10ActionPerformed

    /**
     * rowAtPoint returns -1 for clicks below the last row, and those clicks leave the preview
     * unchanged.
     */
    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
    	Point p = new Point(evt.getX(),evt.getY());
    	int fil = jTable1.rowAtPoint( p );
    	if ( fil == -1 )
    	{
    		return;
    	}
    	this.select(fil);
    }//GEN-LAST:event_jTable1MouseClicked

    /**
     * Shows the image of row i in the zone preview and does nothing for -1. It first tries the
     * components folder, then the folder of the loaded XML.
     */
    private void select(int i)
    {
    	if (i == -1)
    	{
    		return;
    	}
    	try 
      	{
      		String sImage = (String) this.tableModel.getValueAt(i, 0);
      		// The URL is built by adding "file:" to the joined path, so it uses the same base and
      		// relative folders as the files are copied to.
      		URL oURL = new URL("file:" + this.sBase + this.sDir + sImage);
      		Image oImage = null;
      		oImage = Toolkit.getDefaultToolkit().createImage(oURL);
      		trk.addImage(oImage, 0);
      		trk.waitForAll();
      		// Not found in the components directory: fall back to the source directory
      		if (oImage.getWidth(null) == -1)
      		{
      			oImage = Toolkit.getDefaultToolkit().createImage(
      				new URL("file:" + this.sBase + this.sRuta + sImage));
      			trk.addImage(oImage, 0);
      			trk.waitForAll();
      		}
      		// If neither location loads, an icon is still built from the failed image.
      		this.jLabel2.setIcon(new ImageIcon(oImage));
      	}
      	catch(Exception oE)
      	{
      		oE.printStackTrace();
      	}

		
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton15;
    private javax.swing.JButton jButton17;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    /**
     * Shows the background image preview.
     */
    private javax.swing.JLabel jLabel1;
    /**
     * Shows the preview of the selected zone image.
     */
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel13;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel20;
    private javax.swing.JPanel jPanel21;
    private javax.swing.JPanel jPanel22;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JTable jTable1;
    /**
     * Holds the background image name; save reads it and stops early while it is empty.
     */
    private javax.swing.JTextField jTextField3;
    // End of variables declaration//GEN-END:variables
    
	public ArrayList<File> getFiles() 
	{
		// Returns the field itself, so the caller sees later additions.
		return this.oAddedFiles;
	}
	
	public Dimension getPreferredSize()
	{
		// The size is fixed, whatever the layout would compute.
		return new Dimension(600, 400);
	}
}
