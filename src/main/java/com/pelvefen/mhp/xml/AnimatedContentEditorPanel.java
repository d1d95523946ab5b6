/*
 * Edits an animation as an ordered list of image frames, which are loaded from and saved to an XML
 * file through JAXB classes for an animation package. Each frame is kept twice at the same index:
 * as a locator string in a one-column table and as a loaded Image in a Vector. Every handler that
 * edits the frame list changes both together, then calls updateGallery to rebuild the thumbnail
 * strip from the Vector. Images are loaded synchronously through a shared MediaTracker before they
 * are stored. The preview gets a snapshot array of the frames when PLAY is pressed, and is also
 * set directly when a file is loaded or the list is cleared.
 */
package com.pelvefen.mhp.xml;

import com.pelvefen.mhp.ui.HAnimated;
import com.pelvefen.mhp.ui.HImage;
import com.pelvefen.mhp.xml.animation.Animation;
import com.pelvefen.mhp.xml.animation.ObjectFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.List;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * Panel with a toolbar for new, load and save-as at the bottom and a vertical split above it: the
 * frame table on top, and the thumbnail strip beside the animation preview below.
 */
public class AnimatedContentEditorPanel extends JPanel {
    /**
     * This is the same model instance as jTable1's, cached by the constructor; row i holds the
     * locator string of the frame at index i of images.
     */
    private DefaultTableModel tableModel;
    /**
     * Created once for the animation package and used by every load and save. If creation throws,
     * only the message is printed and this field and objFactory stay null, so later loads and
     * saves end in their handlers' catch blocks.
     */
    private JAXBContext jc;
    private ObjectFactory objFactory;
    /**
     * Shared by add and load to block until images are loaded; it is bound to this panel as its
     * observing component.
     */
    private MediaTracker trk;
    /**
     * Loaded frames, index-aligned with the table rows; load and new replace the whole Vector
     * rather than clearing it.
     */
    private Vector images;
    /** Folder of the file last loaded: the table's names are relative to it. */
    private File folder;
    private JButton jButton2;
    private JPanel jPanel13;
    private JPanel jPanel3;
    private JScrollPane jScrollPane4;
    private JButton jButton1;
    private JSplitPane jSplitPane1;
    private JButton jButton12;
    private HAnimated hAnimated1;
    private JPanel jPanel2;
    private JButton jButton11;
    private JButton jButton3;
    private JScrollPane jScrollPane2;
    private JButton jButton10;
    private JPanel jPanel22;
    private JButton jButton16;
    private JPanel jPanel18;
    private JPanel jPanel17;
    private JPanel jPanel21;
    private JPanel jPanel1;
    private JButton jButton15;
    private JButton jButton17;
    private JPanel jPanel14;
    private JPanel jPanel20;
    private JScrollPane jScrollPane3;
    private JTable jTable1;
    public AnimatedContentEditorPanel() {
        // initComponents must run first because the model cast and the preview settings below use
        // components it creates.
        initComponents();
        try {
            jc = JAXBContext.newInstance( "com.pelvefen.mhp.xml.animation" );
            objFactory = new ObjectFactory();
        }catch( JAXBException ex ){
            System.out.println( ex.getMessage() );
        }
        // The cast holds because initComponents installs a DefaultTableModel subclass on jTable1.
        tableModel = (DefaultTableModel)jTable1.getModel();
        trk = new MediaTracker(this);
        images = new Vector();
        // The table is set non-opaque, so this white opaque viewport is what shows behind and
        // below its rows.
        jScrollPane2.getViewport().setBackground(Color.white);
        jScrollPane2.getViewport().setOpaque(true);
        hAnimated1.setRepeatCount( 1 );
        hAnimated1.setPlayMode( 1 );

    }

    /**
     * Builds the whole component tree and wires each button to its handler; it only creates and
     * lays out components and touches no frame data.
     */
    private void initComponents() {
        jPanel13 = new JPanel();
        jButton12 = new JButton();
        jButton11 = new JButton();
        jButton10 = new JButton();
        jSplitPane1 = new JSplitPane();
        jPanel20 = new JPanel();
        jPanel21 = new JPanel();
        jButton17 = new JButton();
        jButton1 = new JButton();
        jPanel1 = new JPanel();
        jScrollPane2 = new JScrollPane();
        jTable1 = new JTable();
        jPanel2 = new JPanel();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jPanel22 = new JPanel();
        jPanel14 = new JPanel();
        jScrollPane3 = new JScrollPane();
        jPanel3 = new JPanel();
        jPanel17 = new JPanel();
        jScrollPane4 = new JScrollPane();
        hAnimated1 = new HAnimated();
        jPanel18 = new JPanel();
        jButton15 = new JButton();
        jButton16 = new JButton();

        setLayout( new BorderLayout() );

        jPanel13.setLayout( new GridLayout( 1, 0) );

        jButton12.setText( "Nuevo" );
        jButton12.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent evt ) {
                jButton12ActionPerformed( evt );
            }
        }
        );
        jPanel13.add( jButton12 );

        jButton11.setText( "Cargar" );
        jButton11.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent evt ) {
                jButton11ActionPerformed( evt );
            }
        }
        );
        jPanel13.add( jButton11 );

        jButton10.setText( "Guardar como..." );
        jButton10.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent evt ) {
                jButton10ActionPerformed( evt );
            }
        }
        );
        jPanel13.add( jButton10 );

        add( jPanel13, BorderLayout.SOUTH );

        // In a vertical split the divider location is the height in pixels given to the top
        // component, here the frame table with its buttons.
        jSplitPane1.setDividerLocation( 150 );
        jSplitPane1.setDividerSize( 5 );
        jSplitPane1.setOrientation( JSplitPane.VERTICAL_SPLIT );
        jPanel20.setLayout( new BorderLayout() );

        jPanel21.setLayout( new GridLayout( 1, 0) );

        jButton17.setText( "+" );
        jButton17.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent evt ) {
                jButton17ActionPerformed( evt );
            }
        }
        );
        jPanel21.add( jButton17 );

        jButton1.setText( "-" );
        jButton1.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent evt ) {
                jButton1ActionPerformed( evt );
            }
        }
        );
        jPanel21.add( jButton1 );

        jPanel20.add( jPanel21, BorderLayout.SOUTH );

        jPanel1.setLayout( new BorderLayout() );

        jScrollPane2.setAutoscrolls( true );
        // One read-only String column; cells cannot be edited in place, so locators change only
        // through add, remove, reorder, load and new.
        jTable1.setModel( new DefaultTableModel(
            new Object [][] { },
            new String [] {
                "Imagen"
            }
        ) {
                Class[] types = new Class [] {
                    String.class
                };
                public Class getColumnClass( int columnIndex ) {
                    return types [columnIndex];
                }
                public boolean isCellEditable( int rowIndex, int columnIndex ) {
                    return false;
                }
            }
        );
        jTable1.setCellSelectionEnabled( true );
        jTable1.setEditingColumn( 1 );
        jTable1.setEditingRow( 1 );
        jTable1.setOpaque( false );
        jTable1.addMouseListener( new MouseAdapter() {
            public void mouseClicked( MouseEvent evt ) {
                jTable1MouseClicked( evt );
            }
        }
        );
        jScrollPane2.setViewportView( jTable1 );

        jPanel1.add( jScrollPane2, BorderLayout.CENTER );

        jPanel2.setLayout( new GridLayout( 0, 1) );

        jButton2.setText( "<" );
        jButton2.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent evt ) {
                jButton2ActionPerformed( evt );
            }
        }
        );
        jPanel2.add( jButton2 );

        jButton3.setText( ">" );
        jButton3.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent evt ) {
                jButton3ActionPerformed( evt );
            }
        }
        );
        jPanel2.add( jButton3 );

        jPanel1.add( jPanel2, BorderLayout.WEST );

        jPanel20.add( jPanel1, BorderLayout.CENTER );

        jSplitPane1.setTopComponent( jPanel20 );

        jPanel22.setLayout( new GridLayout( 1, 0) );

        jPanel14.setLayout( new BorderLayout() );

        jPanel3.setLayout( new BoxLayout( jPanel3, BoxLayout.X_AXIS ) );

        jScrollPane3.setViewportView( jPanel3 );

        jPanel14.add( jScrollPane3, BorderLayout.CENTER );

        jPanel22.add( jPanel14 );

        jPanel17.setLayout( new BorderLayout() );

        jScrollPane4.setViewportView( hAnimated1 );

        jPanel17.add( jScrollPane4, BorderLayout.CENTER );

        jPanel18.setLayout( new GridLayout( 1, 0) );

        jButton15.setText( "PLAY" );
        jButton15.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent evt ) {
                jButton15ActionPerformed( evt );
            }
        }
        );
        jPanel18.add( jButton15 );

        jButton16.setText( "STOP" );
        jButton16.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent evt ) {
                jButton16ActionPerformed( evt );
            }
        }
        );
        jPanel18.add( jButton16 );

        jPanel17.add( jPanel18, BorderLayout.SOUTH );

        jPanel22.add( jPanel17 );

        // In a vertical split the right component is placed at the bottom: the two-cell grid with
        // the thumbnail strip and the preview.
        jSplitPane1.setRightComponent( jPanel22 );

        add( jSplitPane1, BorderLayout.CENTER );

    }

    private void jButton16ActionPerformed( ActionEvent evt ) {
        hAnimated1.stop();
    }

    /**
     * Copies the current frames into a fresh array, so later edits to the Vector do not reach the
     * array handed to the preview until PLAY is pressed again.
     */
    private void jButton15ActionPerformed( ActionEvent evt ) {
        Image[] temp = new Image[ images.size() ];
        images.copyInto( temp );
        hAnimated1.setAnimateContent( temp, 7 );
        hAnimated1.start();
    }

    /**
     * Moves the selected frame up one place, swapping the same two indices in the table and in
     * images so both stay aligned, then keeps the moved frame selected.
     */
    private void jButton2ActionPerformed( ActionEvent evt ) {
        int i = jTable1.getSelectedRow();
        // Covers both no selection, where getSelectedRow gives -1, and the top row, which cannot
        // move up.
        if( i <= 0 ) {
            return;
        }
        // Example: with rows a, b, c and row 2 selected, moveRow gives a, c, b; the Vector swap
        // does the same, and row 1 is selected.
        tableModel.moveRow( i, i, i-1 );
        Object ob1 = images.get( i );
        Object ob2 = images.get( i-1 );
        images.set( i, ob2 );
        images.set( i-1, ob1 );
        jTable1.setColumnSelectionInterval( 0, 0 );
        jTable1.setRowSelectionInterval( i-1, i-1 );
        updateGallery();
    }

    /**
     * Moves the selected frame down one place, mirroring the up handler.
     */
    private void jButton3ActionPerformed( ActionEvent evt ) {
        int i = jTable1.getSelectedRow();
        // Returns when nothing is selected and for the last row; with 3 rows, i = 2 is rejected
        // since 2 >= 3 - 1.
        if( i < 0 || i >= tableModel.getRowCount()-1 ) {
            return;
        }
        tableModel.moveRow( i, i, i+1 );
        Object ob1 = images.get( i );
        Object ob2 = images.get( i+1 );
        images.set( i, ob2 );
        images.set( i+1, ob1 );
        jTable1.setColumnSelectionInterval( 0, 0 );
        jTable1.setRowSelectionInterval( i+1, i+1 );
        updateGallery();
    }

    /**
     * Removes every selected frame from both the table and the Vector, then selects the row that
     * took the first removed row's place, or the new last row.
     */
    private void jButton1ActionPerformed( ActionEvent evt ) {
        int[] i = jTable1.getSelectedRows();
        if( i.length == 0 ) {
            return;
        }
        // getSelectedRows returns indices in ascending order, and each removal shifts later rows
        // up by one, so the j-th index is reduced by j. Example: with rows 1 and 3 selected, row 1
        // is removed first, then the old row 3, now at index 2.
        for( int j=0; j<i.length; j++ ) {
            tableModel.removeRow( i[j] - j );
            images.remove( i[j] - j );
        }
        if( jTable1.getRowCount() == 0 ) {
            updateGallery();
            return;
        }
        // Equality means nothing followed the removed rows; example: removing row 2 of 3 leaves 2
        // rows, and i[0] = 2 equals that count, so row 1 is selected.
        if( i[0] == jTable1.getRowCount() ) {
            jTable1.setColumnSelectionInterval( 0, 0 );
            jTable1.setRowSelectionInterval( i[0]-1, i[0] - 1 );
        }else {
            jTable1.setColumnSelectionInterval( 0, 0 );
            jTable1.setRowSelectionInterval( i[0], i[0] );
        }
        updateGallery();
    }

    /**
     * Appends one image chosen in a file dialog as the new last frame and selects it; cancelling
     * the dialog leaves everything unchanged.
     */
    private void jButton17ActionPerformed( ActionEvent evt ) {
        JFileChooser chooser = new JFileChooser();
        int option = chooser.showOpenDialog( this );
        if( option == JFileChooser.APPROVE_OPTION ) {
            try {
                File file = chooser.getSelectedFile();
                if( file != null ) {
                    URL url = file.toURL();
                    Image img = Toolkit.getDefaultToolkit().getImage( url );
                    // waitForAll blocks the event thread until this image and every one registered
                    // earlier has finished, with or without errors, so the frame is complete
                    // before it enters the Vector and the gallery.
                    trk.addImage( img, 0 );
                    trk.waitForAll();
                    images.add(img);
                    Object[] temp = new Object[1];
                    // The URL string is what the table shows. Save writes it as an image locator,
                    // relative to the saved file's folder when the image lies there or below.
                    temp[0] = url.toString();
                    tableModel.addRow( temp );
                    jTable1.setColumnSelectionInterval( 0, 0 );
                    jTable1.setRowSelectionInterval( jTable1.getRowCount()-1, jTable1.getRowCount()-1 );
                    HImage himg = new HImage();
                    updateGallery();
                }else {
                    return;
                }
            }catch( Exception ex ) {
                ex.printStackTrace();
                return;
            }
        }else {
            return;
        }

    }
    /**
     * Clears all frames by replacing the Vector and removing row 0 once per existing row, and
     * empties the preview; folder keeps its value from the last load.
     */
    private void jButton12ActionPerformed( ActionEvent evt ) {
        images = new Vector();
        int i = tableModel.getRowCount();
        for( int j=0; j<i; j++ ) {
            tableModel.removeRow( 0 );
        }
        hAnimated1.setAnimateContent( new Image[0], 7 );
        updateGallery();
    }

    /**
     * Parses the chosen file with validation, resolves each locator and loads its image, and only
     * then replaces the table, the Vector and the preview.
     */
    private void jButton11ActionPerformed( ActionEvent evt ) {
        JFileChooser chooser = new JFileChooser();
        int option = chooser.showOpenDialog(this);
        if(option == JFileChooser.APPROVE_OPTION ) {
            try {
                File file = chooser.getSelectedFile();
                if( file == null )
                    return;
                Unmarshaller u = jc.createUnmarshaller();
                u.setValidating(true);
                FileInputStream in = new FileInputStream(file);
                Animation conf;
                try {
                    conf = (Animation) u.unmarshal(in);
                } finally {
                    // Closing in finally releases the file even when parsing throws.
                    in.close();
                }
                // Set only after a successful parse, so a failed load keeps the folder that Save
                // uses.
                folder = file.getAbsoluteFile().getParentFile();
                List imgpaths = conf.getImageLocator();
                Image[] itemp = new Image[ imgpaths.size() ];
                for( int k=0; k<imgpaths.size(); k++ ) {
                    // Each locator is taken relative to the loaded file's folder, as the beans read
                    // it; an absolute URL stays as it is.
                    itemp[k] = Toolkit.getDefaultToolkit().getImage( XMLContentEditor.resolve( folder, (String)imgpaths.get( k ) ) );
                    // Each frame gets its own index as tracker ID, but waitForAll below waits on
                    // all IDs at once.
                    trk.addImage( itemp[k], k );
                }
                trk.waitForAll();
                // The table and the old frames in images are only replaced after the file is
                // parsed and every new image has loaded.
                int i = tableModel.getRowCount();
                for(int j=0; j<i; j++)
                    tableModel.removeRow( 0 );
                hAnimated1.setAnimateContent( itemp, 7 );
                images = new Vector();
                for( int k=0; k<imgpaths.size(); k++ ) {
                    images.add( itemp[k] );
                    Object[] temp = new Object[1];
                    // The table shows the locator exactly as it was read from the file, not the
                    // resolved URL, so Save passes it to relative again against the same folder.
                    temp[0] = imgpaths.get( k );
                    tableModel.addRow( temp );
                }
                updateGallery();
                // The first frame is selected only when the file had at least one locator, because
                // setRowSelectionInterval throws on an empty table.
                if( tableModel.getRowCount() != 0 ) {
                    jTable1.setColumnSelectionInterval( 0, 0 );
                    jTable1.setRowSelectionInterval( 0, 0 );
                }
            }catch( Exception ex ) {
                ex.printStackTrace();
                return;
            }
        }
    }

    /**
     * Writes the table as a new Animation with one locator per row, in row order; the images
     * Vector is not read, so the file holds locators only.
     */
    private void jButton10ActionPerformed( ActionEvent evt ) {
        JFileChooser chooser = new JFileChooser();
        int option = chooser.showSaveDialog(this);
        if(option == JFileChooser.APPROVE_OPTION ) {
            try {
                File file = chooser.getSelectedFile();
                if( file != null ) {
                    Animation conf = objFactory.createAnimation();
                    List imxml = conf.getImageLocator();
                    // Each row is passed to XMLContentEditor.relative together with the folder of
                    // the last loaded file and the target file.
                    for( int i=0; i< tableModel.getRowCount(); i++ ) imxml.add( XMLContentEditor.relative( folder, (String)tableModel.getValueAt(i,0), file ) );
                    Marshaller m = jc.createMarshaller();
                    m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        m.marshal(conf, out);
                    } finally {
                        out.close();
                    }
                }else {
                    return;
                }
            }catch( Exception ex ) {
                ex.printStackTrace();
                return;
            }
        }
    }

    private void jTable1MouseClicked( MouseEvent evt ) {
        Point p = new Point( evt.getX(), evt.getY() );
        // rowAtPoint returns -1 when the point lies on no row.
        int fil = jTable1.rowAtPoint( p );
        if( fil == -1 ) {
            return;
        }
    }

    /**
     * Rebuilds the thumbnail strip from images, one HImage per frame in order; the table is not
     * read, so the strip matches the rows only while the Vector does.
     */
    private void updateGallery() {
        // The panel is hidden while its children are replaced and shown again once the strip is
        // complete.
        jPanel3.setVisible( false );
        jPanel3.removeAll();
        for( int i=0; i<images.size(); i++ ) {
            HImage himg = new HImage();
            himg.setImage( (Image)images.get( i ) );
            Image temp = (Image)images.get( i );
            jPanel3.add( himg );
        }
        jPanel3.setVisible( true );
    }

    /**
     * Fixed preferred size regardless of frame count; the scroll panes inside absorb larger
     * content.
     */
    public Dimension getPreferredSize() {
        return new Dimension( 600, 400 );
    }
}
