/*
 * Provides a Swing editor panel for a menu definition stored as XML. It loads a Menu through JAXB,
 * shows each menu element as a table row of label and context name, and lets the user add, delete
 * and reorder rows and pick a selected and a not-selected image for each row. Table rows and the
 * elements list are kept index-aligned, so every edit changes both in the same order, and select
 * refreshes the two image previews from the element at a row. Chosen images are copied into the
 * component directory under the base directory. Saving writes the table text back into the
 * elements, copies any missing images there from the loaded file's folder, marshals the menu into
 * that directory, and reports the file list and resulting path through the owning dialog before
 * disposing it.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors.contentEditors;

import com.pelvefen.mhp.xml.menu.Menu;
import com.pelvefen.mhp.xml.menu.MenuElementType;
import com.pelvefen.mhp.xml.menu.ObjectFactory;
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
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * Implements ContentEditorPanel. The constructor needs MainFrame.oMainFrame to exist already,
 * because messages, the base directory and the last-used directory are all read from it.
 */
public class MenuContentEditorPanel extends javax.swing.JPanel implements ContentEditorPanel
{

    /**
     * Same object as the table's model, fetched after setModel. Row k holds the label in column 0
     * and the context name in column 1 for elements.get(k).
     */
    private DefaultTableModel tableModel;
    /**
     * Built once from the JAXB package and reused to create the unmarshaller in load and the
     * marshaller on save.
     */
    private JAXBContext jc;
    private ObjectFactory objFactory;
    /**
     * Starts as an empty menu from the factory and is replaced by the unmarshalled one in load;
     * this is the object that save marshals.
     */
    private Menu menu;
    /**
     * Live element list of menu. load replaces both, so this must be reread whenever menu changes,
     * or edits would go to a list that is never written.
     */
    private List elements;
    /**
     * Shared tracker for every preview image. All images go in under id 0, and waitForAll blocks
     * until each image ever added here has finished or failed loading.
     */
    private MediaTracker trk ;
    /**
     * Main frame directory plus a slash; every other path in the panel is appended to it.
     */
    private String sBase;
    /**
     * Folder part of the path given to the constructor, relative to sBase and ending in a slash.
     * It is the fallback place to find images and the source for copies on save.
     */
    private String sRuta;
    /**
     * Name part of that path. It is kept as the saved file name only when it contains "(", and is
     * replaced on save otherwise.
     */
    private String sFile;
    
    /**
     * Every image copied in by the two choose buttons is appended here, once per copy and
     * including repeats of a name, and handed out through getFiles.
     */
    private ArrayList<File> oAddedFiles = new ArrayList<>();
    
    /**
     * Component directory relative to sBase, into which both the images and the saved XML go.
     */
    private String sDir;
    /**
     * Owning dialog. It receives the outcome through setAction and is disposed by both the save
     * handler and the cancel handler.
     */
    private ContentEditorDialog oDialog;

    /**
     * Builds the widgets, installs the two-column model and localized texts, then prepares JAXB
     * and the path fields before loading. load reads tableModel, so the model must be installed
     * and cast before it runs.
     */
    public MenuContentEditorPanel(String sPathFile, ContentEditorDialog oDialog)
    {
        // A null or empty path falls back to the bundled default menu, which is then loaded like
        // any other path.
        if (sPathFile == null || sPathFile.isEmpty()) sPathFile = "RESOURCES/MenuCE.xml";
        
        initComponents();
        this.oDialog = oDialog;

        // The anonymous model declares both columns as String, so the table uses text renderers
        // and editors and save can cast cell values to String.
        jTable1.setModel(new DefaultTableModel(
                new Object [][] {},
                new String [] {
                MainFrame.oMainFrame.getMessage("Title24"),MainFrame.oMainFrame.getMessage("Title19")
            }) {

                Class[] types = new Class [] {
                    java.lang.String.class, java.lang.String.class
                };

                public Class getColumnClass(int columnIndex) {
                    return types [columnIndex];
                }
            });
            jLabel2.setBorder(new TitledBorder(MainFrame.oMainFrame.getMessage("Border7")));
            jLabel3.setBorder(new TitledBorder(MainFrame.oMainFrame.getMessage("Border8")));

            jButton10.setText(MainFrame.oMainFrame.getMessage("Button7"));
            jButton12.setText(MainFrame.oMainFrame.getMessage("Button6"));

        // If the JAXB context cannot be created, only the message is printed and the assignments
        // after it in this block are skipped.
        try{
              jc = JAXBContext.newInstance("com.pelvefen.mhp.xml.menu");
              objFactory = new ObjectFactory();
              menu = objFactory.createMenu();
              elements = menu.getMenuElement();
              tableModel = (DefaultTableModel)jTable1.getModel();
              trk = new MediaTracker(this);
              jScrollPane2.getViewport().setBackground(Color.white);
              jScrollPane2.getViewport().setOpaque(true);
              sBase = new String(MainFrame.oMainFrame.sDir + "/");
              sDir = new String("TEMP/COMPONENTS/");
              if (sPathFile != null)
              {
                // Example: "RESOURCES/MenuCE.xml" splits into two parts, giving sRuta "RESOURCES/"
                // and sFile "MenuCE.xml". A path with no slash gives an empty sRuta.
                String[] split = sPathFile.split("/");
                sRuta = new String();
                int z =0;
                for ( z=0; z < split.length-1; z++)
                    sRuta = sRuta.concat(split[z]+"/");
                
                sFile = split[split.length-1];

                // The file is read from sBase plus the given path, so the path is taken as
                // relative to the main frame's directory.
                load(new File(sBase + sPathFile));
              }
        }catch(JAXBException ex)
        {
            System.out.println(ex.getMessage());
        }

    }
    /**
     * Builds the layout. Save and cancel buttons run along the bottom. Above them is a vertical
     * split: the table sits on top, with move buttons on its left and add and remove below.
     * Underneath are two image previews side by side, each with a read-only name field and choose
     * and clear buttons.
     */
    private void initComponents()
    {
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
        jLabel2 = new javax.swing.JLabel();
        jPanel15 = new javax.swing.JPanel();
        jTextField2 = new javax.swing.JTextField();
        jPanel16 = new javax.swing.JPanel();
        jButton13 = new javax.swing.JButton();
        jButton14 = new javax.swing.JButton();
        jPanel17 = new javax.swing.JPanel();
        jScrollPane4 = new javax.swing.JScrollPane();
        jLabel3 = new javax.swing.JLabel();
        jPanel18 = new javax.swing.JPanel();
        jTextField3 = new javax.swing.JTextField();
        jPanel19 = new javax.swing.JPanel();
        jButton15 = new javax.swing.JButton();
        jButton16 = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        jPanel13.setLayout(new java.awt.GridLayout(1, 0));

        jButton10.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton10ActionPerformed(evt);
            }
        });

        jPanel13.add(jButton10);

        jButton12.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton12ActionPerformed(evt);
            }
        });

        jPanel13.add(jButton12);

        add(jPanel13, java.awt.BorderLayout.SOUTH);

        // A divider at 150 pixels from the top gives the table area that initial height.
        jSplitPane1.setDividerLocation(150);
        jSplitPane1.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        jPanel20.setLayout(new java.awt.BorderLayout());

        jPanel21.setLayout(new java.awt.GridLayout(1, 0));

        jButton17.setText("+");
        jButton17.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton17ActionPerformed(evt);
            }
        });

        jPanel21.add(jButton17);

        jButton1.setText("-");
        jButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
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
        // Clicks refresh the image previews; selection changes made with the keyboard do not pass
        // through this listener.
        jTable1.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mouseClicked(java.awt.event.MouseEvent evt)
            {
                jTable1MouseClicked(evt);
            }
        });

        jScrollPane2.setViewportView(jTable1);

        jPanel1.add(jScrollPane2, java.awt.BorderLayout.CENTER);

        jPanel2.setLayout(new java.awt.GridLayout(0, 1));

        jButton2.setText("<");
        jButton2.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton2ActionPerformed(evt);
            }
        });

        jPanel2.add(jButton2);

        jButton3.setText(">");
        jButton3.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton3ActionPerformed(evt);
            }
        });

        jPanel2.add(jButton3);

        jPanel1.add(jPanel2, java.awt.BorderLayout.WEST);

        jPanel20.add(jPanel1, java.awt.BorderLayout.CENTER);

        jSplitPane1.setTopComponent(jPanel20);

        jPanel22.setLayout(new java.awt.GridLayout(1, 0));

        jPanel14.setLayout(new java.awt.BorderLayout());

        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jScrollPane3.setViewportView(jLabel2);

        jPanel14.add(jScrollPane3, java.awt.BorderLayout.CENTER);

        jPanel15.setLayout(new java.awt.BorderLayout());

        jTextField2.setColumns(20);
        // The name fields are read-only and change only through the choose and clear buttons or
        // through select.
        jTextField2.setEditable(false);
        jPanel15.add(jTextField2, java.awt.BorderLayout.CENTER);

        jPanel16.setLayout(new java.awt.GridLayout(1, 0));

        jButton13.setText("...");
        jButton13.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton13ActionPerformed(evt);
            }
        });

        jPanel16.add(jButton13);

        jButton14.setText("X");
        jButton14.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton14ActionPerformed(evt);
            }
        });

        jPanel16.add(jButton14);

        jPanel15.add(jPanel16, java.awt.BorderLayout.EAST);

        jPanel14.add(jPanel15, java.awt.BorderLayout.SOUTH);

        jPanel22.add(jPanel14);

        jPanel17.setLayout(new java.awt.BorderLayout());

        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jScrollPane4.setViewportView(jLabel3);

        jPanel17.add(jScrollPane4, java.awt.BorderLayout.CENTER);

        jPanel18.setLayout(new java.awt.BorderLayout());

        jTextField3.setColumns(20);
        jTextField3.setEditable(false);
        jPanel18.add(jTextField3, java.awt.BorderLayout.CENTER);

        jPanel19.setLayout(new java.awt.GridLayout(1, 0));

        jButton15.setText("...");
        jButton15.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton15ActionPerformed(evt);
            }
        });

        jPanel19.add(jButton15);

        jButton16.setText("X");
        jButton16.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton16ActionPerformed(evt);
            }
        });

        jPanel19.add(jButton16);

        jPanel18.add(jPanel19, java.awt.BorderLayout.EAST);

        jPanel17.add(jPanel18, java.awt.BorderLayout.SOUTH);

        jPanel22.add(jPanel17);

        jSplitPane1.setRightComponent(jPanel22);

        add(jSplitPane1, java.awt.BorderLayout.CENTER);

        }

    /**
     * Clears the not-selected image of the selected row by storing an empty name rather than null,
     * which select treats as no image. Does nothing when no row is selected.
     */
    private void jButton16ActionPerformed(ActionEvent evt)
    {

        int i = jTable1.getSelectedRow();
        if (i == -1) return;
        MenuElementType met = (MenuElementType)elements.get(i);
        met.setNotSelectedImage("");
        jTextField3.setText("");
        jTextField3.setCaretPosition(0);
        jLabel3.setIcon(null);
    }

    /**
     * Same as the clear handler above, but for the selected image, the left name field and the
     * left preview.
     */
    private void jButton14ActionPerformed(ActionEvent evt)
    {

        int i = jTable1.getSelectedRow();
        if (i == -1) return;
        MenuElementType met = (MenuElementType)elements.get(i);
        met.setSelectedImage("");
        jTextField2.setText("");
        jTextField2.setCaretPosition(0);
        jLabel2.setIcon(null);
    }

    /**
     * Lets the user pick the not-selected image for the selected row. The file is copied into the
     * component directory, its bare name is stored on the element, and the preview is loaded and
     * shown. The chooser reopens after a declined overwrite and closes on cancel.
     */
    private void jButton15ActionPerformed(ActionEvent evt)
    {

        int i = jTable1.getSelectedRow();
        if (i == -1) return;
         // Five filters are added: one for each format and a combined one. Extension matching is
         // done by MyFileFilter.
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

                // The starting folder comes from the main frame's last-used directory, and after a
                // pick the chosen file's folder is written back there.
                chooser.setCurrentDirectory(MainFrame.oMainFrame.getLastDir());
                boolean bExit = false;
                while( !bExit )
                {
                    int option = chooser.showOpenDialog(this);
                    if (option == JFileChooser.APPROVE_OPTION)
                    {
                        File file = chooser.getSelectedFile();
                        // This checks for a name clash with a file already copied into the
                        // component directory. Only YES overwrites the existing copy; NO or closing
                        // the question reopens the chooser.
                        if ( new File( sBase + sDir, file.getName()).exists())
                        {
                             int iOption = MyOptionPane.showConfirmDialog( MainFrame.oMainFrame, MainFrame.oMainFrame.getMessage("Question4"), MainFrame.oMainFrame.getMessage("Title2"), JOptionPane.YES_NO_OPTION,  JOptionPane.WARNING_MESSAGE);
                             if (iOption != JOptionPane.YES_OPTION)
                                 continue;
                        }
                        bExit = true;

                        try
                        {
                            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                            MainFrame.oMainFrame.setLastDir( file.getParentFile() );
                            File oDirComponent = new File (sBase + sDir);
                            // mkdir creates only the last folder level and returns false without
                            // throwing when it already exists, so repeated picks still continue to
                            // the copy.
                            oDirComponent.mkdir();
                            File oImage = new File(oDirComponent, file.getName());
                            MainFrame.copyFile( file,  oImage) ;
                            oAddedFiles.add(oImage);
                            // The preview is read back from the copy, not from the source, through
                            // a file URL built from sBase, sDir and the name.
                            URL url = new URL("file:" + sBase + sDir + file.getName());
                            Image temp = Toolkit.getDefaultToolkit().getImage(url);
                            trk.addImage(temp,0);
                            // Blocks the event thread until the image loads, with the wait cursor
                            // set above.
                            trk.waitForAll();
                            MenuElementType met = (MenuElementType)elements.get(i);
                            // Only the bare name is stored; select later resolves it against the
                            // component directory first and then against sRuta.
                            met.setNotSelectedImage(file.getName());
                            jTextField3.setText(file.getName());
                            jTextField3.setCaretPosition(0);
                            jLabel3.setIcon(new ImageIcon(temp));
                        }catch(Exception ex)
                        {
                            // A failure while copying or loading is printed. The element's name is
                            // set only after those steps succeed, so on failure the old name
                            // stays.
                            System.out.println(ex);
                        }
                        // The cursor is restored outside the try, so it resets even when the copy
                        // fails.
                        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    }
                    else
                        bExit = true;
                }
    }

    /**
     * Twin of the not-selected handler above, writing to the selected image, the left name field
     * and the left preview.
     */
    private void jButton13ActionPerformed(ActionEvent evt)
    {

        int i = jTable1.getSelectedRow();
        if (i == -1) return;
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
                boolean bExit = false;
                while( !bExit )
                {
                    int option = chooser.showOpenDialog(this);
                    if (option == JFileChooser.APPROVE_OPTION)
                    {
                        File file = chooser.getSelectedFile();
                        // This checks for a name clash in the component directory. Only YES
                        // overwrites the existing copy; NO or closing the question reopens the
                        // chooser.
                        if ( new File( sBase + sDir, file.getName()).exists())
                        {
                             int iOption = MyOptionPane.showConfirmDialog( MainFrame.oMainFrame, MainFrame.oMainFrame.getMessage("Question4"), MainFrame.oMainFrame.getMessage("Title2"), JOptionPane.YES_NO_OPTION,  JOptionPane.WARNING_MESSAGE);
                             if (iOption != JOptionPane.YES_OPTION)
                                 continue;
                        }
                        bExit = true;

                        try
                        {
                            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                            MainFrame.oMainFrame.setLastDir( file.getParentFile() );
                            File oDirComponent = new File (sBase + sDir);
                            oDirComponent.mkdir();
                            File oImage = new File(oDirComponent, file.getName());
                            MainFrame.copyFile( file,  oImage) ;
                            oAddedFiles.add(oImage);
                            URL url = new URL("file:" + sBase + sDir + file.getName());
                            Image temp = Toolkit.getDefaultToolkit().getImage(url);
                            trk.addImage(temp,0);
                            trk.waitForAll();
                            MenuElementType met = (MenuElementType)elements.get(i);
                            met.setSelectedImage(file.getName());
                            jTextField2.setText(file.getName());
                            jTextField2.setCaretPosition(0);
                            jLabel2.setIcon(new ImageIcon(temp));
                        }catch(Exception ex)
                        {
                            System.out.println(ex);
                        }
                        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    }
                    else
                        bExit = true;
                }
    }

    /**
     * Moves the selected row up one place; i <= 0 covers both no selection and the first row.
     * Example: with row 2 selected, the table moves row 2 to index 1, elements 2 and 1 are
     * swapped, and row 1 is reselected, so table and list stay aligned.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt)
    {

            int i = jTable1.getSelectedRow();
            if (i <= 0) return;
            tableModel.moveRow(i, i, i-1);
            Object ob1 = elements.get(i);
            Object ob2 = elements.get(i-1);
            elements.set(i,ob2);
            elements.set(i-1,ob1);
            // The selection is set to the moved row's new index so that select refreshes the
            // previews for the same element.
            jTable1.setColumnSelectionInterval(0, 0);
            jTable1.setRowSelectionInterval(i-1, i-1);
            select(jTable1.getSelectedRow());
    }

    /**
     * Moves the selected row down one place, ignoring the last row and no selection. Example: with
     * 4 rows and row 1 selected, rows 1 and 2 swap in both the table and elements, and row 2 is
     * reselected.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt)
    {

            int i = jTable1.getSelectedRow();
            if (i == -1 || i >= tableModel.getRowCount()-1 ) return;
            tableModel.moveRow(i, i, i+1);
            Object ob1 = elements.get(i);
            Object ob2 = elements.get(i+1);
            elements.set(i,ob2);
            elements.set(i+1,ob1);
            jTable1.setColumnSelectionInterval(0, 0);
            jTable1.setRowSelectionInterval(i+1, i+1);
            select(jTable1.getSelectedRow());
    }

    /**
     * Deletes every selected row from both the table and elements. It then selects the row that
     * took the first deleted row's place, or the new last row.
     */
    private void jButton1ActionPerformed(ActionEvent evt)
    {

        int[] i = jTable1.getSelectedRows();
        if (i.length == 0) return;
        int j = 0;
        // getSelectedRows returns indices in ascending order, and each removal shifts later rows
        // up by one, so the j-th index is reduced by j. Example: selection [1, 3, 4] removes index
        // 1, then 3-1=2, then 4-2=2.
        for ( j = 0; j<i.length; j++)
        {
            tableModel.removeRow(i[j]-j);
            elements.remove(i[j]-j);
        }

        // With all rows gone there is nothing to select, and the previews keep their last content.
        if (jTable1.getRowCount() == 0) return;
        // When the deleted block reached the end, i[0] now equals the row count and is out of
        // range, so the row before it is picked. Example: from 5 rows, deleting [3, 4] leaves 3
        // rows; i[0]=3, so row 2 is selected.
        if (i[0] == jTable1.getRowCount())
        {
            jTable1.setColumnSelectionInterval(0,0);
            jTable1.setRowSelectionInterval(i[0]-1, i[0]-1);
        }
        else
        {
            jTable1.setColumnSelectionInterval(0,0);
            jTable1.setRowSelectionInterval(i[0],i[0]);
        }
        select(jTable1.getSelectedRow());
    }

    /**
     * Appends a blank row and a matching element with all four strings empty, then selects it.
     * Appending to both at the end keeps the row-to-element indices aligned. Any exception is
     * dropped without output.
     */
    private void jButton17ActionPerformed(java.awt.event.ActionEvent evt)
    {

        try
        {
            Object[] temp = new Object[2];
            temp[0] = new String("");
            temp[1] = new String("");
            tableModel.addRow(temp);

            MenuElementType met = objFactory.createMenuElementType();
            met.setLabel("");
            met.setContextName("");
            met.setNotSelectedImage("");
            met.setSelectedImage("");
            elements.add(met);

            jTable1.setColumnSelectionInterval(0, 0);
            jTable1.setRowSelectionInterval(jTable1.getRowCount()-1, jTable1.getRowCount()-1);
            select(jTable1.getRowCount()-1);
        }
        catch(Exception ex)
        {

        }
    }

    /**
     * Cancel reports action -1 with no path and closes the dialog without writing anything. Images
     * already copied by the choose buttons stay in the component directory and in getFiles.
     */
    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt)
    {

         oDialog.setAction(-1,null);
         oDialog.dispose();
    }

        /**
         * Replaces the table contents and the menu with the XML in the file, validated while
         * unmarshalling. Rows are cleared before reading, and any exception is printed.
         */
        private void load(File file)
    {

            try{
                if (file == null) return;
                int i = tableModel.getRowCount();
                // The count is taken before the loop and row 0 is removed that many times, because
                // removing by a rising index would skip rows as they shift up.
                for (int j =0; j<i; j++)
                    tableModel.removeRow(0);
                Unmarshaller u =  jc.createUnmarshaller();
                u.setValidating(true);
                try (FileInputStream oIn = new FileInputStream(file))
                {
                    menu = (Menu) u.unmarshal(oIn);
                }
                // elements must be reread from the new menu so that save and select work on the
                // loaded elements.
                elements = menu.getMenuElement();

                for(int k = 0; k <elements.size();k++)
                {
                    Object[] temp = new Object[2];
                    temp[0] = ((MenuElementType)elements.get(k)).getLabel();
                    temp[1] = ((MenuElementType)elements.get(k)).getContextName();
                    tableModel.addRow(temp);
                }
                // An empty menu leaves nothing selected and the previews untouched.
                if (tableModel.getRowCount() == 0)
                  return;

                jTable1.setColumnSelectionInterval(0,0);
                jTable1.setRowSelectionInterval(0,0);
                select(0);
            }
            catch(Exception ex)
            {
                System.out.println(ex);
            }
    }

    /**
     * Save commits the table text into the elements and gathers the XML plus every image it names.
     * It copies images still missing from the component directory, writes the XML there, registers
     * the files with the selected option, and reports success with the path relative to sBase. Any
     * exception reports -1 instead, and the dialog is disposed either way.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt)
    {

            try
            {

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));


                File oDirComponent = new File (sBase + sDir);
                oDirComponent.mkdir();
                
              // A current name containing "(" is reused and that file is overwritten. Any other
              // name, such as the default one, is replaced by the name that
              // ContentEditorDialog.newFileName gives for the component directory.
              if (sFile.contains("(")==false)
              {
                sFile = ContentEditorDialog.newFileName(oDirComponent);
              }
                File oFile = new File(oDirComponent, sFile);
                ArrayList<File> oFiles = new ArrayList<>();
                
                // An edit still open in a cell is committed first; otherwise its text would not be
                // in the model when the loop copies labels and context names.
                if (jTable1.isEditing()) jTable1.getCellEditor().stopCellEditing();
                for ( int i = 0; i < tableModel.getRowCount(); i++)
                {
                    MenuElementType met = (MenuElementType)elements.get(i);
                    met.setLabel((String)tableModel.getValueAt(i,0));
                    met.setContextName((String)tableModel.getValueAt(i,1));
                    // Images are looked up by name in the component directory, and one not yet
                    // there is copied from sRuta, the folder of the loaded XML. This way, images
                    // beside an opened file travel with it.
                    File oComponentFile = new File (oDirComponent, met.getSelectedImage());
                    
                    oFiles.add(oComponentFile);
                    if ( !oComponentFile.exists())
                        MainFrame.copyFile(  new File( sBase + sRuta + met.getSelectedImage() ), oComponentFile ) ;
                    
                    oComponentFile = new File (oDirComponent, met.getNotSelectedImage());
                    
                    oFiles.add(oComponentFile); 
                    if ( !oComponentFile.exists())
                        MainFrame.copyFile(  new File( sBase + sRuta + met.getNotSelectedImage() ), oComponentFile ) ;
                }
                Marshaller m =  jc.createMarshaller();
                m.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

                // The XML file is registered first, together with the images it references, under
                // the currently selected option.
                oFiles.add(0, oFile);
                // try-with-resources closes the stream after marshalling, including when marshal
                // throws.
                try (FileOutputStream oOut = new FileOutputStream(oFile))
                {
                    m.marshal  (menu, oOut);
                }

                MainFrame.oMainFrame.getEditionProperty().putOptionFiles(oFiles, MainFrame.oMainFrame.getPSheet().getSelectedOption());

                 // Action 1 with sDir plus sFile gives the caller the saved file's path relative
                 // to sBase.
                 oDialog.setAction(1,sDir + sFile);
            }catch(Exception ex)
            {
                ex.printStackTrace();
                System.out.println(ex);
                oDialog.setAction(-1,null);
            }
            this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            oDialog.dispose();
    }

     /**
      * Maps the click to a row. rowAtPoint gives -1 for a click below the last row, and that click
      * is ignored.
      */
     private void jTable1MouseClicked(MouseEvent evt)
     {
        Point p = new Point( evt.getX(), evt.getY() );
        int fil = jTable1.rowAtPoint(p);
        if (fil == -1) return;
        select(fil);
    }

    /**
     * Refreshes both previews from the element at row fil. Each image name is tried first in the
     * component directory and, if that load fails, in sRuta; if neither yields a size, that
     * preview and its name field are cleared. A null or empty name clears them directly.
     */
    private void select(int fil)
    {
        MenuElementType met = (MenuElementType) elements.get(fil);
        try
        {
            if ( met.getSelectedImage() != null && (met.getSelectedImage().equals("")  == false))
            {
                Image img = Toolkit.getDefaultToolkit().createImage( new URL("file:" + sBase + sDir + met.getSelectedImage() ));
                trk.addImage(img,0);
                trk.waitForAll();
                // getWidth returns -1 while the size is unknown; since the tracker wait has
                // finished, -1 here means the file could not be loaded.
                if ( img.getWidth(null) ==-1)
                {
                    img = Toolkit.getDefaultToolkit().createImage( new URL("file:" + sBase + sRuta + met.getSelectedImage() ));
                }
                
                // The fallback image, or the same image again if the first one loaded, is tracked
                // and waited for before its size is checked.
                trk.addImage(img,0);
                trk.waitForAll();

               if ( img != null && img.getWidth(null) != -1 && img.getHeight(null) != -1)
                    {
                        jLabel2.setIcon(new ImageIcon(img));
                        jTextField2.setText(met.getSelectedImage());
                        jTextField2.setCaretPosition(0);
                    }
               else
                    {
                        jLabel2.setIcon(null);
                        jTextField2.setText("");
                    }
            }
            else
            {
                jLabel2.setIcon(null);
                jTextField2.setText("");
                jTextField2.setCaretPosition(0);
            }
        }catch(Exception ex)
        {
            // Failures for the selected image are printed and do not stop the not-selected image
            // from being processed.
            ex.printStackTrace();
        }

        // Same steps for the not-selected image and the right preview; failures here are ignored
        // without output.
        try
        {
            if ( met.getNotSelectedImage() != null && (met.getNotSelectedImage().equals("")  == false))
            {
                Image img = Toolkit.getDefaultToolkit().createImage( new URL("file:" + sBase + sDir + met.getNotSelectedImage() ));
                trk.addImage(img,0);
                trk.waitForAll();
                if ( img.getWidth(null) ==-1)
                {
                    img = Toolkit.getDefaultToolkit().createImage( new URL("file:" + sBase + sRuta + met.getNotSelectedImage() ));
                }
                
                trk.addImage(img,0);
                trk.waitForAll();

                if (img != null && img.getWidth(null) != -1 && img.getHeight(null) != -1 )
                {
                    jLabel3.setIcon(new ImageIcon(img));
                    jTextField3.setText(met.getNotSelectedImage());
                    jTextField3.setCaretPosition(0);
                }
                else
                {
                    jLabel3.setIcon(null);
                    jTextField3.setText("");
                }
            }
            else
            {
                jLabel3.setIcon(null);
                jTextField3.setText("");
                jTextField3.setCaretPosition(0);
            }
        }catch(Exception ex)
        {

        }
    }

    /**
     * Fixed preferred size of 600 by 400 pixels, which layout managers such as a dialog's pack use
     * to size the panel.
     */
    public Dimension getPreferredSize() {
        return new Dimension(600,400);
    }
    /**
     * Widgets built in initComponents. jLabel2, jTextField2 and buttons 13 and 14 serve the
     * selected image; jLabel3, jTextField3 and buttons 15 and 16 serve the not-selected image.
     */
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton13;
    private javax.swing.JButton jButton14;
    private javax.swing.JButton jButton15;
    private javax.swing.JButton jButton16;
    private javax.swing.JButton jButton17;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel13;
    private javax.swing.JPanel jPanel14;
    private javax.swing.JPanel jPanel15;
    private javax.swing.JPanel jPanel16;
    private javax.swing.JPanel jPanel17;
    private javax.swing.JPanel jPanel18;
    private javax.swing.JPanel jPanel19;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel20;
    private javax.swing.JPanel jPanel21;
    private javax.swing.JPanel jPanel22;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
  
  
    /**
     * Returns the list itself, not a copy, so the caller sees the same list that the choose
     * buttons append to.
     */
    public ArrayList<File> getFiles(){
        return oAddedFiles;
    }
}
