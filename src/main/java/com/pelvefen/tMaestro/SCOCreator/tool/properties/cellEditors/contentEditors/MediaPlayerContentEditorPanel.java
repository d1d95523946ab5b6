/*
 * Edits a media-list XML document: a list of media resources, each with a set of timestamps in
 * time order, and each timestamp carries a context name and a comment. A JMF player previews the
 * selected resource and supplies times. The constructor unmarshals the document through JAXB into
 * ml. The list model mirrors the resource list index for index, and the table mirrors the selected
 * resource's timestamp list row for row, so the handlers change both in step. Selecting a list
 * entry reloads the table and rebuilds the player, and table edits flow back into the model
 * through tableChanged. Accepting commits any open cell edit, then, in a progress-bar task,
 * marshals the model into the working folder, copies the referenced media there and reports the
 * saved path to the dialog.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors.contentEditors;

import com.pelvefen.mhp.mediaPlayer.MediaScrollBar;
import com.pelvefen.mhp.xml.mediaPlayer.MediaList;
import com.pelvefen.mhp.xml.mediaPlayer.ObjectFactory;
import com.pelvefen.mhp.xml.mediaPlayer.ResourceType;
import com.pelvefen.mhp.xml.mediaPlayer.TimestampType;
import com.pelvefen.tMaestro.SCOCreator.tool.Code;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;
import com.pelvefen.tMaestro.SCOCreator.tool.MyFileFilter;
import com.pelvefen.tMaestro.SCOCreator.tool.MyOptionPane;
import com.pelvefen.tMaestro.SCOCreator.tool.ProgressBar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.media.Time;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * Listens to its own table model for timestamp edits and to its own list for resource selection;
 * the constructor makes both registrations.
 */
public class MediaPlayerContentEditorPanel extends JPanel implements TableModelListener, ListSelectionListener, ContentEditorPanel{
	
	/**
	 * Locator strings shown in the list, kept at the same indices as the ResourceType entries in
	 * resourceList.
	 */
	private DefaultListModel listModel;
	private DefaultListSelectionModel selectionModel;
	/**
	 * Rows of time in seconds, context name and comment for the selected resource, in ascending
	 * time order and parallel to currentTimestampList.
	 */
	private DefaultTableModel tableModel;
	
	/**
	 * Set by the move-up and move-down handlers so that valueChanged skips one selection event and
	 * does not rebuild the table and player for the resource already shown.
	 */
	private boolean moving;
	private Player player;
	private List resourceList;
	/**
	 * The live timestamp list of the selected ResourceType, taken from getTimestamp, so changes
	 * made here land in ml and are written out on save.
	 */
	private List currentTimestampList;
	private JAXBContext jc;
	private ObjectFactory objFactory;
	/**
	 * Root that load replaces and the save task marshals; resourceList is its own resource list,
	 * so a change to one is a change to the other.
	 */
	private MediaList ml;
	/**
	 * Base directory with a trailing slash; sRuta is the folder part of the loaded XML path
	 * relative to it, where original media are read from, and sFile is the XML file name.
	 */
	private String sBase;
	private String sRuta;
	private String sFile;
	/**
	 * Working folder relative to sBase, into which media files are copied and the XML is saved.
	 */
	private String sDir;
    /**
     * Main media files copied by the add button, returned by getFiles.
     */
    private ArrayList <File> oAddedFiles = new ArrayList();
    private ContentEditorDialog oDialog;
    /**
     * Value 1 switches the panel to a mode with other file filters, a search for a preview copy
     * and an XML generated per added file.
     */
    private int oType;
    /**
     * Candidate extensions for a preview copy; the loops that search for one read only the first
     * four, so .mp2 is never taken as a preview.
     */
    private String[] extensiones = new String[5];
    /**
     * Parent component for the warning dialog shown from inside the add task.
     */
    private JPanel panel;    
    
	/**
	 * With no path given, a default XML under RESOURCES is loaded. Components exist before the
	 * table model is set so the localized headers can be applied, and both listeners are
	 * registered before load, so load's selection of the first entry already builds the table and
	 * player.
	 */
	public MediaPlayerContentEditorPanel(String sPathFile, ContentEditorDialog oDialog, int oType) {
		super();		
        if ((sPathFile == null) || (sPathFile.isEmpty()))
            sPathFile = "RESOURCES/MediaPlayerCE.xml";
   	
        this.oDialog = oDialog;
        this.oType = oType;
        this.panel = this;
        this.extensiones[0] = ".avi";
        this.extensiones[1] = ".wav";
        this.extensiones[2] = ".mpeg";
        this.extensiones[3] = ".mpg";
        this.extensiones[4] = ".mp2";
        initComponents();
        // The column classes make the table edit column 0 as a number and store it as Double,
        // which every cast of column 0 to Double relies on.
        this.jTable1.setModel(new DefaultTableModel(
                new Object[][] {        
                    }, new String [] {MainFrame.oMainFrame.getMessage("Title18"),
                                      MainFrame.oMainFrame.getMessage("Title19"),
                                      MainFrame.oMainFrame.getMessage("Title20")})
                {           
                    Class[] types = new Class [] {           
                        Double.class, String.class, String.class
                    };

                    @Override
                    public Class getColumnClass(int columnIndex) {
                        return types[columnIndex];
                    }                   
                }
        );
        
        // Replaces the fixed Locators border set in initComponents with the localized title.
        this.jPanel1.setBorder(new TitledBorder (MainFrame.oMainFrame.getMessage("Border4")));
        this.jButton10.setText(MainFrame.oMainFrame.getMessage("Button7"));
        this.jButton11.setText(MainFrame.oMainFrame.getMessage("Button6"));
        this.jButton4.setText(MainFrame.oMainFrame.getMessage("Button8"));
        try {           
            this.jc = JAXBContext.newInstance("com.pelvefen.mhp.xml.mediaPlayer");           
            this.objFactory = new ObjectFactory();
            
            this.ml = this.objFactory.createMediaList();
            this.resourceList = this.ml.getResource();           
            this.listModel =  new DefaultListModel();
            this.jList1.setModel(this.listModel);                                       
            this.tableModel = (DefaultTableModel)this.jTable1.getModel();
            this.selectionModel = (DefaultListSelectionModel)this.jTable1.getSelectionModel();
            // Looks the column up by its header text, so this must be the same message used as the
            // first header above.
            TableColumn tc = this.jTable1.getColumn(MainFrame.oMainFrame.getMessage("Title18"));
            tc.setMaxWidth(100);
            this.tableModel.addTableModelListener(this);
            this.jList1.addListSelectionListener(this);
            this.moving = false;         
            this.sBase = new String(MainFrame.oMainFrame.sDir + "/");
            this.sDir = new String("TEMP/COMPONENTS/");
            // sPathFile was defaulted above, so this branch always runs. All path segments but the
            // last form the folder: RESOURCES/MediaPlayerCE.xml gives sRuta RESOURCES/ and sFile
            // MediaPlayerCE.xml.
            if (sPathFile != null){
                String[] split = sPathFile.split("/");
                this.sRuta = new String();
                int z =0;
                for (z=0; z < split.length-1 ; z++)
                   this.sRuta = this.sRuta.concat(split[z] + "/");
                this.sFile = split[split.length - 1];
                this.load(new File(this.sBase + sPathFile));                                                    
            }           
        } catch (JAXBException ex) {
            // A JAXB setup failure is only printed, leaving the models unset.
            System.out.println(ex.getMessage());
        }        
	}	
    
	/**
	 * Builds the layout: accept and cancel along the bottom, and a vertical split whose top holds
	 * the locator list with move and add/remove buttons, and whose bottom splits into the
	 * timestamp table with its time field and the player area with play, pause, stop and the
	 * capture button.
	 */
	private void initComponents() {
		this.jPanel13 = new JPanel();
		this.jButton10 = new JButton();
		this.jButton11 = new JButton();
		this.jSplitPane1 = new JSplitPane();
		this.jPanel1 = new JPanel();
		this.jPanel2 = new JPanel();
		this.jScrollPane1 = new JScrollPane();
		this.jList1 = new JList();
		this.jPanel5 = new JPanel();
		this.jButton2 = new JButton();
		this.jButton3 = new JButton();
		this.jPanel3 = new JPanel();
		this.jButton1 = new JButton();
		this.jButton13 = new JButton();
		this.jSplitPane2 = new JSplitPane();
		this.jPanel6 = new JPanel();
		this.jPanel7 = new JPanel();
		this.jButton4 = new JButton();
		this.jPanel8 = new JPanel();
		this.jPanel9 = new JPanel();
		this.jButton7 = new JButton();
		this.jButton8 = new JButton();
		this.jButton9 = new JButton();
		this.jPanel12 = new JPanel();
		this.jPanel10 = new JPanel();
		this.jPanel11 = new JPanel();		
		this.jTextField1 = new JTextField();
		this.jButton5 = new JButton();
		this.jButton6 = new JButton();
		this.jScrollPane2 = new JScrollPane();
		this.jTable1 = new JTable();
		setLayout(new BorderLayout());
		jPanel13.setLayout(new GridLayout(1, 0));
		add(jPanel13, BorderLayout.SOUTH);
		// jButton10 accepts and saves, jButton11 cancels; the constructor sets their texts.
		jButton10.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton10ActionPerformed(evt);
			}
		});
		jPanel13.add(jButton10);
		jButton11.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton11ActionPerformed(evt);
			}
		});
		jPanel13.add(jButton11);		
		// Gives the locator list 150 pixels of height; the lower split gives the table 250 pixels
		// of width.
		this.jSplitPane1.setDividerLocation(150);
		this.jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);		
		jPanel1.setBorder(BorderFactory.createTitledBorder("Locators"));
		jPanel1.setLayout(new BorderLayout());
		jPanel2.setLayout(new BorderLayout());
		jScrollPane1.setViewportView(jList1);
		jPanel2.add(jScrollPane1, BorderLayout.CENTER);
		jPanel5.setLayout(new GridLayout(0, 1));
		jButton2.setText("<");
		jButton2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});		
		jPanel5.add(jButton2);
		jButton3.setText(">");
		jButton3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});		
		jPanel5.add(jButton3);
		jPanel2.add(jPanel5, BorderLayout.WEST);
		jPanel1.add(jPanel2, BorderLayout.CENTER);
		jPanel3.setLayout(new GridLayout(1, 0));
		jButton1.setText("+");
		jButton1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});		
		jPanel3.add(jButton1);
		jButton13.setText("-");
		jButton13.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton13ActionPerformed(evt);
			}
		});		
		jPanel3.add(jButton13);
		jPanel1.add(jPanel3, BorderLayout.SOUTH);
		this.jSplitPane1.setLeftComponent(jPanel1);
		jSplitPane2.setDividerLocation(250);
		jPanel6.setLayout(new BorderLayout());
		jPanel7.setLayout(new GridLayout(1, 0));
		jButton4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton4ActionPerformed(evt);
			}
		});		
		jPanel7.add(jButton4);
		jPanel6.add(jPanel7, BorderLayout.SOUTH);
		jPanel8.setLayout(new BorderLayout());
		// Player controls on a black column; valueChanged adds the video and its scroll bar to
		// jPanel12.
		jPanel9.setBackground(new Color(0,0,0));
		jPanel9.setLayout(new GridLayout(0, 1));
		jButton7.setText("PLAY");
		jButton7.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton7ActionPerformed(evt);
			}
		});		
		jPanel9.add(jButton7);
		jButton8.setText("PAUSE");
		jButton8.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton8ActionPerformed(evt);
			}
		});		
		jPanel9.add(jButton8);
		jButton9.setText("STOP");
		jButton9.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton9ActionPerformed(evt);
			}
		});		
		jPanel9.add(jButton9);
		jPanel8.add(jPanel9, BorderLayout.WEST);
		jPanel12.setLayout(new BorderLayout());
		jPanel8.add(jPanel12, BorderLayout.CENTER);
		jPanel6.add(jPanel8, BorderLayout.CENTER);
		jSplitPane2.setRightComponent(jPanel6);
		jPanel10.setLayout(new BorderLayout());
		jPanel11.setLayout(new GridLayout(1, 0));
		// Enter in the time field adds a timestamp like the plus button, and focusing the field
		// clears it.
		jTextField1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jTextField1ActionPerformed(evt);
			}
		});
		jTextField1.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextField1FocusGained(evt);
			}
		});
		jPanel11.add(jTextField1);
		jButton5.setText("+");
		jButton5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton5ActionPerformed(evt);
			}
		});		
		jPanel11.add(jButton5);
		jButton6.setText("-");
		jButton6.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton6ActionPerformed(evt);
			}
		});		
		jPanel11.add(jButton6);
		jPanel10.add(jPanel11, BorderLayout.SOUTH);
		jScrollPane2.setAutoscrolls(true);
		jTable1.setCellSelectionEnabled(true);
		jTable1.setEditingColumn(1);
		jTable1.setEditingRow(1);
		jTable1.setOpaque(false);
		jTable1.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				jTable1MouseClicked(evt);
			}
		});		
		jScrollPane2.setViewportView(jTable1);
		jPanel10.add(jScrollPane2, BorderLayout.CENTER);
		jSplitPane2.setLeftComponent(jPanel10);
		this.jSplitPane1.setRightComponent(jSplitPane2);
		add(this.jSplitPane1, BorderLayout.CENTER);
	}
	
	/**
	 * Removes the selected resource from the list and from resourceList at the same index. When
	 * the list becomes empty the table, preview area and player are cleared here; otherwise the
	 * entry now at that index, or the new last one if the last was removed, is selected: removing
	 * index 2 of 3 leaves size 2 and selects index 1.
	 */
	private void jButton13ActionPerformed(ActionEvent evt){ 
        int i = this.jList1.getSelectedIndex();
		if (i == -1)
			return;
		this.listModel.remove(i);
		this.resourceList.remove(i);		
		if (this.listModel.size() == 0){
			int j = this.tableModel.getRowCount();
			// Always removes row 0, since each removal shifts the remaining rows up.
			for (int k = 0; k < j;k++){
				this.tableModel.removeRow(0);
			}
			this.jPanel12.removeAll();
			if (this.player != null){
				this.player.close();
				this.player = null;
			}
			return;
		}
		if (i == this.listModel.size())
			this.jList1.setSelectedIndex(i-1);
		else			
			this.jList1.setSelectedIndex(i);
    }    	
	
	/**
	 * Cancels: reports action -1 with no path, and closes the player before the dialog is
	 * disposed.
	 */
	private void jButton11ActionPerformed(ActionEvent evt){ 
        this.oDialog.setAction (-1, null);
        if (this.player != null)
            this.player.close();
        this.oDialog.dispose();        
	}		
    
    /**
     * Reads the document with validation into ml, replacing the empty one made by the constructor,
     * then adds each resource's locator to the list in order. Selecting index 0 fires
     * valueChanged, which builds the table and player. Any failure, such as a missing file, is
     * only printed.
     */
    private void load(File oFile) {
        try{
            if (oFile == null)
                return;
            Unmarshaller u = this.jc.createUnmarshaller();                    
            u.setValidating(true);
            // The stream is closed in finally, so a parse error does not leave the file open.
            FileInputStream input = new FileInputStream(oFile);
            try {
                this.ml = (MediaList)u.unmarshal(input);
            } finally {
                input.close();
            }
            this.resourceList = this.ml.getResource();
            for(int i = 0; i < this.resourceList.size(); i++){          
                ResourceType rt = (ResourceType)this.resourceList.get(i);
                this.listModel.addElement(rt.getLocator());
            }       
            if (this.listModel.size() == 0)
                return;
            this.jList1.setSelectedIndex(0);
        }catch (Exception ex) {
            System.out.println(ex);
        }               
    }    
    
    /**
     * Stopping an open cell edit first pushes the pending value through tableChanged into the
     * timestamp list, so the saved XML includes it. The work runs as a Code task under a progress
     * bar whose maximum is resourceList.size() + 1: one step for the XML and one per resource. The
     * player is closed before the task starts.
     */
    private void jButton10ActionPerformed(ActionEvent evt){               
        if (this.jTable1.isEditing())
            this.jTable1.getCellEditor().stopCellEditing();
        Code oCodigo = new Code() {
            public void run(ProgressBar oBar) {
                try{                
                    File oDirComponent = new File(sBase + sDir);
                    oDirComponent.mkdir();                  
                    // A name without a parenthesis is replaced by the one
                    // ContentEditorDialog.newFileName returns for the working folder; a name
                    // containing one is written over in place.
                    if (!sFile.contains("("))                    
                        sFile = ContentEditorDialog.newFileName(oDirComponent);
                    File oFile = new File(oDirComponent, sFile);
                    System.out.println("oFile: "+oFile);
                    // Collects the XML and every resource file in the working folder, later handed
                    // to the edition property for the selected option.
                    ArrayList <File> oFiles = new ArrayList();
                    Marshaller m = jc.createMarshaller();
                    m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE); 
                    oFiles.add (oFile);
                    FileOutputStream output = new FileOutputStream(oFile);                        
                    try {
                        m.marshal(ml, output);
                    } finally {
                        output.close();
                    }
                    oBar.addValue();
                        
                    for (int i = 0; i < resourceList.size(); i++){       
                        ResourceType rt = (ResourceType)resourceList.get(i); 
                        File oComponentFile = new File(oDirComponent, rt.getLocator());
                        oFiles.add (oComponentFile);
                        System.out.println("oComponentFile: "+oComponentFile);
                        // Media already in the working folder, such as files copied by the add
                        // button, are not copied again; others come from the loaded XML's folder.
                        if (!oComponentFile.exists()) {                        
                              MainFrame.copyFile(new File(sBase + sRuta +  rt.getLocator()), oComponentFile);
                        }                                                                                                
                        oBar.addValue();
                    }                        
                    MainFrame.oMainFrame.getEditionProperty().putOptionFiles(oFiles, MainFrame.oMainFrame.getPSheet().getSelectedOption());
                    // Reports success with the path relative to sBase: TEMP/COMPONENTS/ followed
                    // by the file name.
                    oDialog.setAction(1, sDir + sFile);
                }catch (Exception ex) {
                    ex.printStackTrace();
                    System.out.println(ex);                        
                    // On any failure the dialog gets action -1; it is disposed in both cases.
                    oDialog.setAction (-1, null);
                }  
                oDialog.dispose();
            }        
        };     
        if (this.player != null)
            this.player.close();
        new Thread (new Runnable(){
            public void run(){                      
                 new ProgressBar (MainFrame.oMainFrame, 0, resourceList.size() +1, MainFrame.oMainFrame.getMessage("Title30"), false, oCodigo, 700);                                                        
            }
        }).start();   
	}		  		
	
	/**
	 * Seeks to the time in column 0 of the clicked row, in seconds: a row holding 12.5 moves the
	 * player to 12.5 s and leaves it stopped. Clicks outside any cell, or with no player, do
	 * nothing.
	 */
	private void jTable1MouseClicked(MouseEvent evt){ 
        Point p = new Point (evt.getX(),evt.getY());
        int col = this.jTable1.columnAtPoint (p);
        int fil = this.jTable1.rowAtPoint(p);
        if ( col == -1 || fil == -1 )
            return ;
        if (this.player == null)
            return;
        double d = ((Double)this.tableModel.getValueAt(fil,0)).doubleValue();
        this.player.stop();
        this.player.setMediaTime(new Time(d));        
    }  
    
    /**
     * Captures the player's current time as a new timestamp with empty texts; newTimestamp places
     * it in time order and ignores a time already present. Exceptions are swallowed.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        if (this.player == null)
            return;
        try{
            Object[] temp = new Object[3];
            temp[0] = new Double (this.player.getMediaTime().getSeconds());
            temp[1] = new String("");
            temp[2] = new String("");
            this.newTimestamp (temp, false);
        }catch (Exception ex){};       
    }       
    
    /**
     * Stop rewinds the media to zero.
     */
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {
        if (this.player == null)
            return;
        this.player.stop();
        this.player.setMediaTime(new Time (0));
    }       
    
    /**
     * Pause stops, then sets the media time to the time read after stopping, so a later play
     * resumes from there.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {
        if (this.player == null)
            return;
        this.player.stop();
        this.player.setMediaTime(this.player.getMediaTime());        
    }
    
    /**
     * Play resumes from the current media time.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        if (this.player == null)
            return;
        this.player.setMediaTime(this.player.getMediaTime());
        this.player.start();
    }    
    
    /**
     * Adds a timestamp at the number typed in the field, in seconds. Text that does not parse as a
     * double throws NumberFormatException, which is swallowed, so nothing is added and the text
     * stays; on success the field is cleared. evt is not read, so a null event works.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        if (this.player == null)
            return;
        try{
            Object[] temp = new Object[3];
            temp[0] = new Double (this.jTextField1.getText());
            temp[1] = new String("");
            temp[2] = new String("");
            this.newTimestamp (temp, false);
            this.jTextField1.setText(""); 
        }catch (Exception ex){};       
    }       
        
    /**
     * getSelectedRows returns ascending indices, and each removal shifts later rows up by one, so
     * the j-th index is reduced by j: selecting 1, 3 and 4 removes rows 1, 2 and 2, with the
     * matching TimestampType removed at the same index. Afterwards the row at the first removed
     * index is selected, or the last row if that index is now past the end: with 5 rows and 3 and
     * 4 removed, row 2 is selected.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        int [] i  = this.jTable1.getSelectedRows();
        if (i.length == 0)
            return;
        for(int j = 0; j < i.length; j++){
            this.tableModel.removeRow(i[j] - j);
            this.currentTimestampList.remove(i[j] - j);
        }
        if (this.jTable1.getRowCount() == 0)
            return;
        if (i[0] == this.jTable1.getRowCount()){
            this.jTable1.setColumnSelectionInterval(0,0);
            this.jTable1.setRowSelectionInterval(i[0]-1,i[0]-1);
        }else{
            this.jTable1.setColumnSelectionInterval(0,0);
            this.jTable1.setRowSelectionInterval(i[0],i[0]);
        }
	}	    
    
    /**
     * Clears the field whenever it gains focus.
     */
    private void jTextField1FocusGained(java.awt.event.FocusEvent evt) {        
        this.jTextField1.setText("");
    }	 
     
    /**
     * Enter takes the same path as the plus button.
     */
    private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt) {           
       this.jButton5ActionPerformed(null);
	}   
    
    /**
     * Moves the selected resource one place down in both the list and resourceList; the last entry
     * stays put. moving is set before setSelectedIndex, so valueChanged does not rebuild the table
     * and player for the resource already shown.
     */
    private void jButton3ActionPerformed(ActionEvent evt){                              
        int i = this.jList1.getSelectedIndex();
		if (i == -1)
			return;
        if (i == this.listModel.size()-1)
			return;
        this.moving = true;        
        Object aux = this.listModel.remove(i);
        Object aux2 = this.resourceList.remove(i);
		this.listModel.add(i+1,aux);
        this.resourceList.add(i+1,aux2);
		this.jList1.setSelectedIndex(i+1);		     
	}		

    /**
     * Mirror of the move-down handler; with the first entry or no selection it does nothing.
     */
    private void jButton2ActionPerformed(ActionEvent evt){                              
        int i = this.jList1.getSelectedIndex();
		if (i <= 0)
			return;
        this.moving = true;
        Object aux = this.listModel.remove(i);
        Object aux2 = this.resourceList.remove(i);
		this.listModel.add(i-1,aux);
        this.resourceList.add(i-1,aux2);
		this.jList1.setSelectedIndex(i-1);		     
	}	
    
    /**
     * Adds a media resource. The filters depend on oType: in mode 1 .m2v, .mp2 and .mpg, otherwise
     * .mpeg/.mpg, .avi, .wav and .mp2, each alone plus one combined filter.
     */
    private void jButton1ActionPerformed(ActionEvent evt){               
        JFileChooser chooser = new JFileChooser ();        
        if (this.oType == 1){
            MyFileFilter oFilter = new MyFileFilter();
            oFilter = new MyFileFilter();
            oFilter.vAddExtension("m2v");oFilter.vSetDescripcion(".m2v");
            chooser.addChoosableFileFilter(oFilter);
            oFilter = new MyFileFilter();
            oFilter.vAddExtension("mp2");oFilter.vSetDescripcion(".mp2");
            chooser.addChoosableFileFilter(oFilter);
            oFilter = new MyFileFilter();
            oFilter.vAddExtension("mpg");oFilter.vSetDescripcion(".mpg");
            chooser.addChoosableFileFilter(oFilter);
            oFilter = new MyFileFilter();
            oFilter.vAddExtension("m2v");oFilter.vAddExtension("mpg");oFilter.vAddExtension("mp2");
            oFilter.vSetDescripcion(".m2v .mpg .mp2");
            chooser.addChoosableFileFilter(oFilter);            
        }else{
            MyFileFilter oFilter = new MyFileFilter ();
            oFilter.vAddExtension("mpeg");oFilter.vAddExtension("mpg");oFilter.vSetDescripcion(".mpeg");
            chooser.addChoosableFileFilter(oFilter);
            oFilter = new MyFileFilter ();
            oFilter.vAddExtension("avi");oFilter.vSetDescripcion(".avi");
            chooser.addChoosableFileFilter(oFilter);   
            oFilter = new MyFileFilter ();
            oFilter.vAddExtension("wav");oFilter.vSetDescripcion(".wav");
            chooser.addChoosableFileFilter(oFilter);   
            oFilter = new MyFileFilter ();
            oFilter.vAddExtension("mp2");oFilter.vSetDescripcion(".mp2");
            chooser.addChoosableFileFilter(oFilter); 
            oFilter = new MyFileFilter ();
            oFilter.vAddExtension("avi");oFilter.vAddExtension("mpeg");oFilter.vAddExtension("mpg");oFilter.vAddExtension("wav");oFilter.vAddExtension("mp2");
            oFilter.vSetDescripcion(".mpeg .avi .wav .mp2");
            chooser.addChoosableFileFilter(oFilter);                       
        }        
        chooser.setCurrentDirectory (MainFrame.oMainFrame.getLastDir());
        boolean bExit = false;         
        // Loops until a file is accepted or the chooser is cancelled; when a file of that name is
        // already in the working folder and the overwrite question is not answered yes, the
        // chooser opens again.
        while (!bExit) {
            int option = chooser.showOpenDialog(this);              
            if (option == JFileChooser.APPROVE_OPTION) {   
                final File file = chooser.getSelectedFile();
                if(new File (this.sBase + this.sDir, file.getName()).exists()){
                    int iOption = MyOptionPane.showConfirmDialog (MainFrame.oMainFrame, MainFrame.oMainFrame.getMessage("Question4"), MainFrame.oMainFrame.getMessage("Title2"),JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                    if (iOption != JOptionPane.YES_OPTION)
                        continue;                    
                }          
                bExit = true;                
                // The copy runs as a Code task under a progress bar given the range 0 to 0,
                // started on a new thread.
                final Code oCode = new Code() {   
                    boolean encuentro = false;
                    public void run(ProgressBar oBar) { 
                        try{
                            MainFrame.oMainFrame.setLastDir(file.getParentFile());
                            File oDirComponent = new File(sBase + sDir);
                            oDirComponent.mkdir();
                            File oVideo2 = null;
                            File oVideo = new File(oDirComponent, file.getName());
                            MainFrame.copyFile (file, oVideo);
                            // Looks for an .mp2 file with the same base name beside the chosen
                            // one: choosing clip.m2v also copies clip.mp2 if present. A name
                            // without a dot makes substring throw, and the catch only prints it,
                            // so the list entry is not added.
                            String auxi = file.getAbsolutePath();
                            int indexi = auxi.lastIndexOf(".");
                            auxi=auxi.substring(0,indexi);
                            File filesound = new File (auxi+".mp2");
                            if (filesound.exists()){
                                File oSound = new File (oDirComponent,filesound.getName());
                                MainFrame.copyFile (filesound, oSound);
                            }
                            oAddedFiles.add (oVideo);
                            final ResourceType rt = objFactory.createResourceType();
                            rt.setLocator(file.getName());
                            // The list entry and the ResourceType are added together on the event
                            // dispatch thread, keeping both lists aligned; the entry is not
                            // selected, so no player is built for it yet.
                            SwingUtilities.invokeLater(new Runnable(){
                                public void run(){
                                    listModel.addElement(file.getName());
                                    resourceList.add(rt);
                                }
                            });
                            // In mode 1 the first of .avi, .wav, .mpeg and .mpg found beside the
                            // chosen file is copied as a preview copy, which valueChanged later
                            // plays in place of the .m2v; creaXML then receives the copied video's
                            // path.
                            if (oType == 1){
                                String aux = file.getAbsolutePath();
                                int index = aux.lastIndexOf(".");
                                aux = aux.substring(0,index);
                                encuentro = false;
                                for(int i = 0; i < 4; i++){
                                    File f = new File(aux+extensiones[i]);
                                    if (f.exists()){
                                        encuentro = true;
                                        oVideo2 = new File(oDirComponent, f.getName());
                                        MainFrame.copyFile (f, oVideo2);
                                        break;
                                  
                                    }                           
                                }   
                                new creaXML(oVideo.getAbsolutePath());
                            }                                                 
                        }catch (Exception ex) {                            
                            System.out.println("aqyu?");
                            System.out.println(ex);
                        }
                        // The bar is closed first; then, in mode 1 with no preview copy found, a
                        // warning says the video must also exist in one of the playable formats.
                        oBar.dispose();
                        if ((oType == 1) && (encuentro == false)){                         
                         String message = "Para poder previsualizar el video y añadir sellos temporales, el video se debe encontrar \n"+
                         "también en uno de los siguientes formatos válidos: \n                        .mpg .mpeg .avi";
                         MyOptionPane.showMessageDialog(panel,message,"Aviso",JOptionPane.WARNING_MESSAGE); 
                        }
                    }
                };                
                new Thread (new Runnable(){
                    public void run(){                      
                         new ProgressBar (MainFrame.oMainFrame, 0, 0, MainFrame.oMainFrame.getMessage("Title29"), true, oCode, 300);                                                        
                    }
                }).start();                                
            } else {
                bExit = true;                
            }
        }         
    }    
    
    /**
     * Only UPDATE events are handled; the inserts and deletes this class makes fire events that
     * fall through. A changed time moves the row so the table stays sorted: the row and its
     * TimestampType are removed and reinserted before the first larger time, or appended. With
     * times 1.0, 2.0, 3.0 and 1.0 edited to 2.5, removal leaves 2.0, 3.0, and 2.5 goes in at index
     * 1.
     */
    public void tableChanged(TableModelEvent e) {
        Object[] temp;
		int j, i;
		TimestampType ts;
        if (e.getType() == TableModelEvent.UPDATE){
            j = e.getFirstRow();                      
			if (e.getColumn() == 0){
				double d = ((Double)this.tableModel.getValueAt(j,0)).doubleValue();
				String s1 = (String)this.tableModel.getValueAt(j,1);
				String s2 = (String)this.tableModel.getValueAt(j,2);				
				// With a single row there is nothing to reorder, so only the time is updated.
				if (this.jTable1.getRowCount() == 1){
					((TimestampType)this.currentTimestampList.get(j)).setTimestamp(d);
					return;
				}
				temp = new Object[3];
				temp[0] = new Double(d);
				temp[1] = s1;
				temp[2] = s2;
				this.tableModel.removeRow(j);				
				this.currentTimestampList.remove(j);
				for(i = 0; i < this.jTable1.getRowCount(); i++){
                    double d1 = ((Double)temp[0]).doubleValue();
                    double d2 = ((Double)this.tableModel.getValueAt(i,0)).doubleValue();
					// An equal time merges the edited row into the existing one: its texts are
					// copied over and the edited row stays deleted. These setValueAt calls fire
					// further UPDATE events for columns 1 and 2, handled by the else branch.
					if (d1 == d2){
						this.tableModel.setValueAt(s1,i,1);
						this.tableModel.setValueAt(s2,i,2);
						ts = (TimestampType)this.currentTimestampList.get(i);
						ts.setContextName(s1);
						ts.setComment(s2);
						return;
					}
					// The new TimestampType takes the same index as the inserted row, keeping the
					// list parallel to the table.
					if (d1 < d2){
						this.tableModel.insertRow(i, temp);
						try{
							ts = this.objFactory.createTimestampType();
							ts.setContextName(s1);
							ts.setTimestamp(d);
							ts.setComment(s2);
							this.currentTimestampList.add(i,ts);
						}catch (Exception ex) {
                            ex.printStackTrace();                            
                        }
						this.jTable1.setColumnSelectionInterval(0,0);
						this.jTable1.setRowSelectionInterval(i,i);
						return;
					}
				}
				this.tableModel.addRow(temp);				
				try{
					ts = this.objFactory.createTimestampType();
					ts.setContextName(s1);
					ts.setTimestamp(d);
					ts.setComment(s2);
					this.currentTimestampList.add(ts);
				}catch (Exception ex) {
                    ex.printStackTrace();                            
                }
				this.jTable1.setColumnSelectionInterval(0,0);
                this.jTable1.setRowSelectionInterval(this.jTable1.getRowCount()-1,this.jTable1.getRowCount()-1);				
                
			}else{				
				// An edit in column 1 or 2 copies both texts of the row into the TimestampType at
				// the same index.
				String s1 = (String)this.tableModel.getValueAt(j,1);
				String s2 = (String)this.tableModel.getValueAt(j,2);
				ts = (TimestampType)this.currentTimestampList.get(j);
				ts.setContextName(s1);
				ts.setComment(s2);	
			}	
        }                
    }
    
    /**
     * Acts only on a settled, non-empty selection that is not the echo of a move. It binds
     * currentTimestampList to the selected resource's live timestamps and reloads the table, then
     * replaces the player with one for that resource and puts its visual component and a
     * MediaScrollBar in the preview area.
     */
    public void valueChanged(ListSelectionEvent evt) {       
		ResourceType rt;
		if (evt.getValueIsAdjusting())
			return;	
		if (this.jList1.getSelectedIndex() == -1)
			return;
		if (this.moving){
			this.moving = false;
			return;
		}
		this.jPanel12.removeAll();
		rt = (ResourceType)this.resourceList.get(this.jList1.getSelectedIndex());
		this.currentTimestampList = rt.getTimestamp();		
		this.reloadTable();
        try{         
            if (this.player != null)
                this.player.close();
            this.player = null;
            URL oURL = null;
            String extension = ""; 
            extension = rt.getLocator();
            // The text after the last dot is taken as the extension; for a locator without a dot,
            // index is -1 and the whole locator is compared.
            int index = extension.lastIndexOf(".");
            String nueva = extension.substring(index+1,extension.length());
            // m2v files are previewed through a companion file with the same name in another format
            if(nueva.compareTo("m2v") == 0){
                String aux = extension.substring(0,index);
                // All four candidates are checked without stopping, so the last match wins: with
                // clip.avi and clip.mpg both present, clip.mpg is used. If none exists, oURL stays
                // null.
                for(int i = 0; i < 4; i++){
                     File f = new File(this.sBase + this.sDir+aux+extensiones[i]);
                     if (f.exists())
                         oURL = new URL ("file:" + this.sBase + this.sDir+aux+extensiones[i]);                       
                }
            } else{
                oURL = new URL ("file:" + this.sBase + this.sDir + extension);
            }
            // createRealizedPlayer blocks until the player is realized. If that fails for the
            // working-folder copy, the original in the loaded XML's folder is tried; a failure
            // there reaches the outer catch and is only printed, leaving player null.
            try{                              
                this.player = Manager.createRealizedPlayer(new MediaLocator (oURL));              
            }catch (Exception oE)      {                
                this.player = Manager.createRealizedPlayer(new MediaLocator ("file:" + this.sBase + this.sRuta + rt.getLocator()));             
            }
            this.jPanel12.add(this.player.getVisualComponent(),BorderLayout.CENTER);
            this.jPanel12.add(new MediaScrollBar(this.player),BorderLayout.SOUTH);
            this.jPanel12.validate();
            this.doLayout();                     
        }catch (Exception ex) {            
            System.out.println(ex);            
        }
	}
	
	/**
	 * Clears all rows, sorts the timestamp list by time, then rebuilds the rows through
	 * newTimestamp with reloading set, so no TimestampType is added a second time. temp can be
	 * reused across rows because DefaultTableModel copies the array into a new row vector. The
	 * selection made during the rebuild is cleared at the end.
	 */
	private void reloadTable(){
		int j = this.tableModel.getRowCount();
		for (int i = 0; i < j; i++)
            this.tableModel.removeRow(0);		
		// Sorting in place also reorders the TimestampType entries inside ml, so row i and list
		// entry i refer to the same timestamp.
		Collections.sort(this.currentTimestampList, new Comparator(){
			public int compare(Object a, Object b){
				return Double.compare(((TimestampType)a).getTimestamp(), ((TimestampType)b).getTimestamp());
			}
		});
        Object[] temp = new Object[3];
		for (int i = 0; i < this.currentTimestampList.size(); i++){
			temp[0] = new Double (((TimestampType)this.currentTimestampList.get(i)).getTimestamp());
			temp[1] = ((TimestampType)this.currentTimestampList.get(i)).getContextName();
			temp[2] = ((TimestampType)this.currentTimestampList.get(i)).getComment();
			this.newTimestamp (temp, true);
		}
		this.selectionModel.clearSelection();
	}
	
	/**
	 * Inserts a row in ascending time order and selects it in column 0; unless reloading, it also
	 * creates a TimestampType with the same values at the same index in currentTimestampList. A
	 * time equal to an existing row is ignored. With rows 1.0 and 4.0, 2.5 goes in at index 1, 7.0
	 * is appended and 4.0 changes nothing.
	 */
	private void newTimestamp(Object[] temp, boolean reloading){
		TimestampType ts;
		try{
			if (this.jTable1.getRowCount() == 0){
				this.tableModel.insertRow(0, temp);
				this.jTable1.setColumnSelectionInterval(0,0);
				this.jTable1.setRowSelectionInterval(0,0);
				if (!reloading){
					ts = this.objFactory.createTimestampType();
					ts.setTimestamp(((Double)temp[0]).doubleValue());
					ts.setContextName((String)temp[1]);
					ts.setComment((String)temp[2]);
					this.currentTimestampList.add(ts);							
				}	
				return;
			}
			for(int i = 0; i < this.jTable1.getRowCount(); i++){
                double d1 = ((Double)temp[0]).doubleValue();
                double d2 = ((Double)this.tableModel.getValueAt(i,0)).doubleValue();
				if (d1 == d2)
					return;
				if (d1 < d2){
					this.tableModel.insertRow(i, temp);                    
					this.jTable1.setColumnSelectionInterval(0,0);
					this.jTable1.setRowSelectionInterval(i,i);
					if (!reloading){
						ts = this.objFactory.createTimestampType();
						ts.setTimestamp(d1);
						ts.setContextName((String)temp[1]);
						ts.setComment((String)temp[2]);
						this.currentTimestampList.add(i,ts);
					}	
					return;
				}
			}
			this.tableModel.addRow(temp);			
			this.jTable1.setColumnSelectionInterval(0,0);
			this.jTable1.setRowSelectionInterval(this.jTable1.getRowCount()-1,this.jTable1.getRowCount()-1);			
			if (!reloading){
				ts = this.objFactory.createTimestampType();
				ts.setTimestamp(((Double)temp[0]).doubleValue());
				ts.setContextName((String)temp[1]);
				ts.setComment((String)temp[2]);
				this.currentTimestampList.add(ts);
			}	
		}catch (JAXBException ex) {
            ex.printStackTrace();                            
        }		
	}
    
    /**
     * Fixed preferred size of 600 by 400 pixels.
     */
    public Dimension getPreferredSize() {
        return new Dimension(600, 400);
    }   
    
    /**
     * Returns the field itself, holding only the main files copied by the add button.
     */
    public ArrayList <File> getFiles(){
        return this.oAddedFiles;
    }
    
    /**
     * Decodes the bytes with the platform default charset, then replaces Spanish accented letters
     * and the inverted marks with numeric character references. For example, "ñ" becomes "&#241;".
     */
    private String transformaValor(byte [] cadena, int longitud){
        // Each accented letter is used as a regular-expression pattern; none is a metacharacter,
        // so each matches itself literally.
        String sValue = new String(cadena,0,longitud),
               acentos []    = {"ñ", "á", "é", "í", "ó", "ú", "Ñ", "Á", "É", "Í", "Ó", "Ú", "¿","¡"},
               entidades []  = {"&#241;","&#225;","&#233;","&#237;","&#243;","&#250;","&#209;","&#193;","&#201;","&#205;","&#211;","&#218;","&#191;","&#161;"};        
        for( int i = 0; i < acentos.length; i++)
            sValue = sValue.replaceAll(acentos[i], entidades[i]);
        System.out.println(sValue);
        return sValue;
    }
    
    /**
     * Returns the numeric reference for a listed character, otherwise the character itself as a
     * string: 'á' gives &#225; and 'a' gives a.
     */
    private String transformaValor2(char cadena){
        String svalue = String.valueOf(cadena);        
        char [] acentos    = {'ñ', 'á', 'é', 'í', 'ó', 'ú', 'Ñ', 'Á', 'É', 'Í', 'Ó', 'Ú', '¿','¡'};
        String [] entidades  = {"&#241;","&#225;","&#233;","&#237;","&#243;","&#250;","&#209;","&#193;","&#201;","&#205;","&#211;","&#218;","&#191;","&#161;"};
        for( int i = 0; i < acentos.length; i++){
            if (acentos[i] == cadena)
                svalue = entidades[i];
        }
        return svalue;
    }
	/**
	 * Components built by initComponents; jButton4 captures the player time, jButton5 and jButton6
	 * add and remove timestamps, jButton1 and jButton13 add and remove resources.
	 */
	private JButton jButton1;
	private JButton jButton11;
	private JButton jButton2;
	private JButton jButton3;
	private JButton jButton4;
	private JButton jButton6;
	private JButton jButton7;
	private JButton jButton8;
	private JButton jButton9;
	private JButton jButton13;
	private JList jList1;
	private JPanel jPanel1;
	private JPanel jPanel13;
	private JPanel jPanel2;
	private JPanel jPanel5;
	private JPanel jPanel3;
	private JPanel jPanel6;
	private JPanel jPanel7;
	private JPanel jPanel8;
	private JPanel jPanel10;
	private JPanel jPanel11;
	private JPanel jPanel9;
	private JPanel jPanel12;
	private JScrollPane jScrollPane1;
	private JScrollPane jScrollPane2;
	private JSplitPane jSplitPane1;
	private JSplitPane jSplitPane2;
	private JTable jTable1;
	private JTextField jTextField1;
    private JButton jButton5;
    private JButton jButton10;    
    
}
