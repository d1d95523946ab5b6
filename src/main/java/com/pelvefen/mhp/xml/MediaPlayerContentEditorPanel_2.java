/*
 * Swing panel for editing a media-player content file: a list of media locators, each with its own
 * list of timestamps that carry a context name and a text. The locator list is kept index-aligned
 * with resourceList, the resource list of the MediaList ml. The timestamp table is kept
 * row-aligned with currentTimestampList, the timestamp list of the selected resource, sorted by
 * time. Selecting a locator runs valueChanged, which loads that resource's timestamps into the
 * table and builds a realized JMF player for its media. Edits in the table reach the timestamp
 * objects through tableChanged, and Save marshals the whole ml to XML.
 */
package com.pelvefen.mhp.xml;

import com.pelvefen.mhp.mediaPlayer.MediaScrollBar;
import com.pelvefen.mhp.xml.mediaPlayer.MediaList;
import com.pelvefen.mhp.xml.mediaPlayer.ObjectFactory;
import com.pelvefen.mhp.xml.mediaPlayer.ResourceType;
import com.pelvefen.mhp.xml.mediaPlayer.TimestampType;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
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
 * This is a GUI to generate MediaPlayer contents
 */
public class MediaPlayerContentEditorPanel_2 extends JPanel implements TableModelListener, ListSelectionListener {

    /**
     * Display side of the locators: element i shows the locator of resourceList element i, so
     * every add, remove or move must touch both lists at the same index.
     */
    private DefaultListModel listModel;
    private DefaultListSelectionModel selectionModel;
    /**
     * Rows are (time in seconds as Double, context name, text). Row i mirrors currentTimestampList
     * element i, and rows stay in ascending time order.
     */
    private DefaultTableModel tableModel;

    /**
     * Set just before a move re-selects the moved locator, so that valueChanged consumes the flag
     * and returns without rebuilding the table and player for a resource already shown.
     */
    private boolean moving;

    /**
     * Null until a selected locator has been played successfully, and reset to null whenever it is
     * closed or deallocated. Every transport and timestamp button returns early while it is null.
     */
    private Player player;
    private List resourceList;
    /**
     * Timestamp list of the selected ResourceType, assigned in valueChanged before the player is
     * created. A non-null player therefore implies that this list is set.
     */
    private List currentTimestampList;

    private JAXBContext jc;
    private ObjectFactory objFactory;
    private MediaList ml;
    /** Folder of the file last loaded or saved: the locators in ml are relative to it. */
    private File folder;

    private JButton jButton2;
    private JScrollPane jScrollPane1;
    private JButton jButton7;
    private JPanel jPanel13;
    private JSplitPane jSplitPane2;
    private JPanel jPanel3;
    private JPanel jPanel10;
    private JButton jButton8;
    private JSplitPane jSplitPane1;
    private JButton jButton1;
    private JButton jButton12;
    private JButton jButton11;
    private JPanel jPanel2;
    private JPanel jPanel5;
    private JButton jButton3;
    private JPanel jPanel11;
    private JScrollPane jScrollPane2;
    private JButton jButton9;
    private JPanel jPanel12;
    private JButton jButton10;
    private JButton jButton6;
    private JPanel jPanel8;
    private javax.swing.JList jList1;
    private JButton jButton5;
    private JPanel jPanel7;
    private JButton jButton13;
    private JPanel jPanel1;
    private JButton jButton4;
    private JPanel jPanel6;
    private JTextField jTextField1;
    private JPanel jPanel9;
    private JTable jTable1;

    /**
     * Constructor.
     */
    public MediaPlayerContentEditorPanel_2() {
        // The widgets must exist before the models below are read from them and listeners are
        // attached.
        initComponents();
        try {
            // The context is built from the package that holds the generated MediaList classes.
            // Load and Save create their unmarshallers and marshallers from it.
            jc = JAXBContext.newInstance("com.pelvefen.mhp.xml.mediaPlayer");
            objFactory = new ObjectFactory();
            ml = objFactory.createMediaList();
            resourceList = ml.getResource();

            listModel = new DefaultListModel();
            jList1.setModel(listModel);

            // The casts hold because initComponents installs a DefaultTableModel subclass and
            // JTable's default selection model is a DefaultListSelectionModel.
            tableModel = (DefaultTableModel) jTable1.getModel();
            selectionModel = (DefaultListSelectionModel) jTable1.getSelectionModel();

            // Caps the time column at 100 pixels so that the two text columns get the remaining
            // width.
            TableColumn tc = jTable1.getColumn("Tiempo");
            tc.setMaxWidth(100);

            // The panel listens both to table edits (tableChanged) and to locator selection
            // (valueChanged).
            tableModel.addTableModelListener(this);
            jList1.addListSelectionListener(this);

            moving = false;

        } catch (JAXBException ex) {
            // On failure only the message is printed, and the panel is still returned.
            System.out.println(ex.getMessage());
        }
    }

    /**
     * Lays out three areas. Along the bottom are New, Load and Save-as. The upper half of a
     * vertical split holds the locator list, with move buttons on its left and add/remove buttons
     * below it. The lower half is a horizontal split: the timestamp table with its entry field and
     * +/- buttons on the left, and the player controls with the video area jPanel12 on the right.
     */
    private void initComponents() {
        jPanel13 = new JPanel();
        jButton12 = new JButton();
        jButton11 = new JButton();
        jButton10 = new JButton();
        jSplitPane1 = new JSplitPane();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jList1 = new javax.swing.JList();
        jPanel5 = new JPanel();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jPanel3 = new JPanel();
        jButton1 = new JButton();
        jButton13 = new JButton();
        jSplitPane2 = new JSplitPane();
        jPanel6 = new JPanel();
        jPanel7 = new JPanel();
        jButton4 = new JButton();
        jPanel8 = new JPanel();
        jPanel9 = new JPanel();
        jButton7 = new JButton();
        jButton8 = new JButton();
        jButton9 = new JButton();
        jPanel12 = new JPanel();
        jPanel10 = new JPanel();
        jPanel11 = new JPanel();
        jTextField1 = new JTextField();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jScrollPane2 = new JScrollPane();
        jTable1 = new JTable();

        setLayout(new java.awt.BorderLayout());

        jPanel13.setLayout(new java.awt.GridLayout(1, 0));

        jButton12.setText("Nuevo");
        jButton12.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        jPanel13.add(jButton12);

        jButton11.setText("Cargar");
        jButton11.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        jPanel13.add(jButton11);

        jButton10.setText("Guardar como...");
        jButton10.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        jPanel13.add(jButton10);

        add(jPanel13, java.awt.BorderLayout.SOUTH);

        // The divider positions are in pixels: 150 from the top for the locator area, and 250 from
        // the left for the table.
        jSplitPane1.setDividerLocation(150);
        jSplitPane1.setDividerSize(5);
        jSplitPane1.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        jPanel1.setLayout(new java.awt.BorderLayout());
        jPanel1.setBorder(new TitledBorder("Localizadores "));
        jPanel2.setLayout(new java.awt.BorderLayout());
        jScrollPane1.setViewportView(jList1);
        jPanel2.add(jScrollPane1, java.awt.BorderLayout.CENTER);
        jPanel5.setLayout(new java.awt.GridLayout(0, 1));
        jButton2.setText("<");
        jButton2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton2);
        jButton3.setText(">");
        jButton3.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton3);
        jPanel2.add(jPanel5, java.awt.BorderLayout.WEST);
        jPanel1.add(jPanel2, java.awt.BorderLayout.CENTER);
        jPanel3.setLayout(new java.awt.GridLayout());
        jButton1.setText("+");
        jButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton1);
        jButton13.setText("-");
        jButton13.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton13);
        jPanel1.add(jPanel3, java.awt.BorderLayout.SOUTH);

        jSplitPane1.setLeftComponent(jPanel1);
        jSplitPane2.setDividerLocation(250);
        jSplitPane2.setDividerSize(5);
        jPanel6.setLayout(new java.awt.BorderLayout());
        jPanel7.setLayout(new java.awt.GridLayout(1, 0));
        jButton4.setText("Añadir sello temporal actual");
        jButton4.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel7.add(jButton4);
        jPanel6.add(jPanel7, java.awt.BorderLayout.SOUTH);
        jPanel8.setLayout(new java.awt.BorderLayout());
        jPanel9.setLayout(new java.awt.GridLayout(0, 1));
        jPanel9.setBackground(new java.awt.Color(0, 0, 0));
        jButton7.setText("PLAY");
        jButton7.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel9.add(jButton7);
        jButton8.setText("PAUSE");
        jButton8.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel9.add(jButton8);
        jButton9.setText("STOP");
        jButton9.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel9.add(jButton9);
        jPanel8.add(jPanel9, java.awt.BorderLayout.WEST);
        jPanel12.setLayout(new java.awt.BorderLayout());
        // jPanel12 starts empty. valueChanged fills it with the player's visual component and a
        // MediaScrollBar, and it is emptied whenever the player is dropped.
        jPanel8.add(jPanel12, java.awt.BorderLayout.CENTER);
        jPanel6.add(jPanel8, java.awt.BorderLayout.CENTER);
        jSplitPane2.setRightComponent(jPanel6);
        jPanel10.setLayout(new java.awt.BorderLayout());
        jPanel11.setLayout(new java.awt.GridLayout(1, 0));
        jTextField1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField1FocusGained(evt);
            }
        });
        jPanel11.add(jTextField1);
        jButton5.setText("+");
        jButton5.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel11.add(jButton5);
        jButton6.setText("-");
        jButton6.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel11.add(jButton6);
        jPanel10.add(jPanel11, java.awt.BorderLayout.SOUTH);
        jScrollPane2.setAutoscrolls(true);
        // Declaring Double as the class of column 0 makes JTable edit that column as a number and
        // store a Double. tableChanged and the click handler rely on this when they cast the
        // value.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{},
                new String[]{
                    "Tiempo", "Contexto", "Texto"
                }) {

            Class[] types = new Class[]{
                Double.class, String.class, String.class
            };

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }
        });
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
        jPanel10.add(jScrollPane2, java.awt.BorderLayout.CENTER);
        jSplitPane2.setLeftComponent(jPanel10);
        jSplitPane1.setRightComponent(jSplitPane2);
        add(jSplitPane1, java.awt.BorderLayout.CENTER);
    }

    /**
     * Removes the selected locator and its resource at the same index.
     */
    private void jButton13ActionPerformed(ActionEvent evt) {
        int i = jList1.getSelectedIndex();
        if (i == -1) {
            return;
        }

        listModel.remove(i);
        resourceList.remove(i);
        // Once the last locator is removed, nothing is left to show, so the table rows, the player
        // and the video area are all cleared.
        if (listModel.size() == 0) {
            int j = tableModel.getRowCount();

            // Removing row 0 j times empties the table, because each removal shifts the remaining
            // rows up.
            for (int k = 0; k < j; k++) {
                tableModel.removeRow(0);
            }
            if (player != null) {
                player.close();
                player = null;
            }
            jPanel12.removeAll();
            return;
        }

        // Selects the item that took the removed one's place, or the new last item when the last
        // one was removed. For example, removing index 2 of three items selects index 1, and
        // removing index 0 selects the new index 0.
        if (i == listModel.size()) {
            jList1.setSelectedIndex(i - 1);
        } else {
            jList1.setSelectedIndex(i);
        }
    }

    //limpiar GUI hasta el estado inicial
    private void jButton12ActionPerformed(ActionEvent evt) {
        // Replaces ml with an empty MediaList and re-points resourceList to it, so the old
        // resources are no longer part of what is saved. Any exception is printed.
        try {
            ml = objFactory.createMediaList();
            resourceList = ml.getResource();
            listModel.clear();
            if (player != null) {
                // Stop and deallocate release the player's resources before the reference is
                // dropped.
                player.stop();
                player.deallocate();
                player = null;
            }
            jPanel12.removeAll();
            // Repaint is needed because removing the components alone leaves the old video image
            // on screen.
            jPanel12.repaint();

            int j = tableModel.getRowCount();

            for (int i = 0; i < j; i++) {
                tableModel.removeRow(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //cargar contenido para editar
    private void jButton11ActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        int option = chooser.showOpenDialog(this);
        ResourceType rt;

        if (option == JFileChooser.APPROVE_OPTION) {
            try {
                File file = chooser.getSelectedFile();
                if (file != null) {
                    // Cleared first, as New does, so the list holds only the loaded locators.
                    jButton12ActionPerformed(evt);
                    Unmarshaller u = jc.createUnmarshaller();
                    // Validation is switched on, so a file that does not match the schema ends in
                    // an exception. The exception is printed, and the panel stays as cleared
                    // above.
                    u.setValidating(true);
                    FileInputStream in = new FileInputStream(file);
                    try {
                        ml = (MediaList) u.unmarshal(in);
                    } finally {
                        in.close();
                    }
                    // Recorded because the locators read from the file are relative to it, and
                    // valueChanged resolves them against this folder.
                    folder = file.getAbsoluteFile().getParentFile();

                    resourceList = ml.getResource();
                    // Only the list is filled here. A locator's timestamps and player load when it
                    // is selected.
                    for (int i = 0; i < resourceList.size(); i++) {
                        rt = (ResourceType) resourceList.get(i);
                        listModel.addElement(rt.getLocator());
                    }
                }
            } catch (Exception ex) {
                System.out.println(ex);
            }
        }
    }

    //guardar edición en archivo
    private void jButton10ActionPerformed(ActionEvent evt) {
        // Does nothing unless the dialog is approved with a file chosen. Any exception is printed.
        JFileChooser chooser = new JFileChooser();
        int option = chooser.showSaveDialog(this);

        if (option == JFileChooser.APPROVE_OPTION) {
            try {
                File file = chooser.getSelectedFile();
                if (file != null) {
                    Marshaller m = jc.createMarshaller();
                    // This saves the whole MediaList, with every resource and its timestamps, not
                    // only the one selected. Each locator is first made relative to the saved
                    // file's folder when its media lies there or below.
                    for (int i = 0; i < resourceList.size(); i++) {
                        ResourceType rt = (ResourceType) resourceList.get(i);
                        rt.setLocator(XMLContentEditor.relative(folder, rt.getLocator(), file));
                    }
                    // The relative() loop above must run first, because the current locators are
                    // still relative to the old folder. Later selections then resolve against the
                    // new one.
                    folder = file.getAbsoluteFile().getParentFile();
                    // Formatted output makes the marshaller write indented XML rather than a
                    // single line.
                    m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        m.marshal(ml, out);
                    } finally {
                        out.close();
                    }
                } else {
                    return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                System.out.println(ex);
            }
        }
    }

    //cuando se hace click sobre la tabla, vamos a ese tiempo
    private void jTable1MouseClicked(MouseEvent evt) {

        // Converts the click point to a cell. Both indexes are -1 when the click falls outside the
        // rows or columns.
        Point p = new Point(evt.getX(), evt.getY());
        int col = jTable1.columnAtPoint(p);
        int fil = jTable1.rowAtPoint(p);

        if (col == -1 || fil == -1) {
            return;
        }

        // The time is read from column 0 whichever column was clicked.
        double d = ((Double) tableModel.getValueAt(fil, 0)).doubleValue();
        if (player == null) {
            return;
        }
        // The player is stopped before seeking, so playback stays paused at the clicked time. The
        // double is taken as seconds, so a row of 12.5 moves to 12.5 s.
        player.stop();
        player.setMediaTime(new javax.media.Time(d));
    }

    //insertar marca temporal en el tiempo actual
    private void jButton4ActionPerformed(ActionEvent evt) {
        if (player == null) {
            return;
        }
        try {
            Object[] temp = new Object[3];
            // Captures the player's current position in seconds. newTimestamp inserts it at its
            // sorted place, or skips it if a row with exactly that time already exists.
            temp[0] = new Double(player.getMediaTime().getSeconds());
            temp[1] = new String("");
            temp[2] = new String("");

            // false means the TimestampType is created here as well, so the row and
            // currentTimestampList stay aligned. Any exception is swallowed.
            newTimestamp(temp, false);
        } catch (Exception ex) {
        }
    }

    //parar el player y llevarlo al inicio
    private void jButton9ActionPerformed(ActionEvent evt) {
        if (player == null) {
            return;
        }

        player.stop();
        // The long constructor counts nanoseconds, and 0 rewinds to the start.
        player.setMediaTime(new javax.media.Time(0L));
    }

    //parar el player
    private void jButton8ActionPerformed(ActionEvent evt) {
        if (player == null) {
            return;
        }

        player.stop();
        // Sets the media time to the position already reached, so playback stays paused where it
        // stopped.
        player.setMediaTime(player.getMediaTime());
    }

    //arrancar el player
    private void jButton7ActionPerformed(ActionEvent evt) {
        if (player == null) {
            return;
        }

        // Sets the media time to the current position and then starts playback from there.
        player.setMediaTime(player.getMediaTime());
        player.start();
    }

    //añadir un timestamp con los datos de la caja de texto
    private void jButton5ActionPerformed(ActionEvent evt) {
        // The player check also ensures that a resource is selected, so currentTimestampList is
        // set before newTimestamp adds to it.
        if (player == null) {
            return;
        }

        try {
            Object[] temp = new Object[3];
            // Parses the field as seconds, so "12.5" adds a row at 12.5. Text that does not parse
            // throws NumberFormatException, which is swallowed before the field is cleared, so the
            // bad text stays visible.
            temp[0] = new Double(jTextField1.getText());
            temp[1] = new String("");
            temp[2] = new String("");

            newTimestamp(temp, false);
            jTextField1.setText("");
        } catch (Exception ex) {
        }
    }

    //eliminar los timestamps seleccionados
    private void jButton6ActionPerformed(ActionEvent evt) {
        // Removes every selected row together with its TimestampType.
        int[] i = jTable1.getSelectedRows();

        if (i.length == 0) {
            return;
        }

        // JTable returns the selected rows in ascending order. Each removal shifts later rows up
        // by one, so j is subtracted. For example, with {1,3,4} selected, rows 1, 2 and 2 are
        // removed in turn.
        for (int j = 0; j < i.length; j++) {
            tableModel.removeRow(i[j] - j);
            currentTimestampList.remove(i[j] - j);
        }

        if (jTable1.getRowCount() == 0) {
            return;
        }

        // Moves the selection to the row that now holds the first removed index, or to the new
        // last row when that index is past the end. For example, removing {3,4} from 5 rows leaves
        // 3 and selects row 2.
        if (i[0] == jTable1.getRowCount()) {
            jTable1.setColumnSelectionInterval(0, 0);
            jTable1.setRowSelectionInterval(i[0] - 1, i[0] - 1);
        } else {
            jTable1.setColumnSelectionInterval(0, 0);
            jTable1.setRowSelectionInterval(i[0], i[0]);
        }
    }

    //vaciar la caja de texto cuando se pone el foco
    private void jTextField1FocusGained(FocusEvent evt) {
        // Clears the field on focus so that a new time can be typed without deleting the old text.
        jTextField1.setText("");
    }

    //lanza el jButton5
    private void jTextField1ActionPerformed(ActionEvent evt) {
        // Enter in the field adds the typed time. null is passed because the handler does not read
        // its event.
        jButton5ActionPerformed(null);
    }

    //desplaza un localizador abajo en la lista
    private void jButton3ActionPerformed(ActionEvent evt) {
        // Swaps the selected locator with the one below it, in both lists. The last item cannot
        // move down.
        int i = jList1.getSelectedIndex();
        if (i == -1) {
            return;
        }
        if (i == listModel.size() - 1) {
            return;
        }
        // Raised before the list is changed, so that the re-selection below does not reload the
        // table and player for the same resource.
        moving = true;

        Object aux = listModel.remove(i);
        Object aux2 = resourceList.remove(i);
        listModel.add(i + 1, aux);
        resourceList.add(i + 1, aux2);
        jList1.setSelectedIndex(i + 1);
    }

    //desplaza un localizador arriba en la lista
    private void jButton2ActionPerformed(ActionEvent evt) {
        // Mirror of the move-down handler. i <= 0 rejects both an empty selection and the first
        // item.
        int i = jList1.getSelectedIndex();

        if (i <= 0) {
            return;
        }
        moving = true;
        Object aux = listModel.remove(i);
        Object aux2 = resourceList.remove(i);
        listModel.add(i - 1, aux);
        resourceList.add(i - 1, aux2);
        jList1.setSelectedIndex(i - 1);
    }

    //añadir contenido
    private void jButton1ActionPerformed(ActionEvent evt) {
        // Adds the chosen file as a new resource with no timestamps. The locator is stored as the
        // file's absolute URL string, and the list shows the URL itself.
        JFileChooser chooser = new JFileChooser();
        int option = chooser.showOpenDialog(this);
        ResourceType rt;
        if (option == JFileChooser.APPROVE_OPTION) {
            try {
                File file = chooser.getSelectedFile();
                if (file != null) {
                    listModel.addElement(file.toURL());

                    rt = objFactory.createResourceType();
                    rt.setLocator(file.toURL().toString());
                    resourceList.add(rt);
                }
            } catch (Exception ex) {
                System.out.println(ex);
            }
        }
    }

    /**
     * Reacts to cell edits only. Inserts and deletes made by this class also fire events, and they
     * are ignored because their type is not UPDATE.
     */
    public void tableChanged(TableModelEvent e) {


        if (e.getType() != e.UPDATE) {
            return;
        }

        int j = e.getFirstRow();
        // Edits in the text columns change no ordering, so the two strings are only copied into
        // the matching TimestampType. An event covering all columns also takes this path.
        if (e.getColumn() != 0) {
            String s;
            String s1;
            s = (String) tableModel.getValueAt(j, 1);
            s1 = (String) tableModel.getValueAt(j, 2);

            TimestampType ts = (TimestampType) currentTimestampList.get(j);
            ts.setContextName(s);
            ts.setComment(s1);
            return;
        }

        double d = ((Double) tableModel.getValueAt(j, 0)).doubleValue();
        String s = (String) tableModel.getValueAt(j, 1);
        String s1 = (String) tableModel.getValueAt(j, 2);

        // A single row cannot be out of order, so only its time is updated in place.
        if (jTable1.getRowCount() == 1) {
            ((TimestampType) currentTimestampList.get(j)).setTimestamp(d);
            return;
        }

        Object[] temp = new Object[3];
        temp[0] = new Double(d);
        temp[1] = s;
        temp[2] = s1;

        TimestampType ts;
        // A time edit removes the row and its TimestampType, then puts the value back at its
        // sorted place. For example, with rows 1.0, 2.0 and 3.0, editing 1.0 to 2.5 leaves 2.0,
        // 2.5 and 3.0.
        tableModel.removeRow(j);
        currentTimestampList.remove(j);

        int i = 0;
        for (i = 0; i < jTable1.getRowCount(); i++) {
            double d1 = ((Double) (temp[0])).doubleValue();
            double d2 = ((Double) tableModel.getValueAt(i, 0)).doubleValue();
            // If another row already has the edited time, the edited row is not re-inserted. Its
            // context name and text overwrite that row, and the table loses one row.
            if (d1 == d2) {
                tableModel.setValueAt(s, i, 1);
                tableModel.setValueAt(s1, i, 2);

                ts = (TimestampType) currentTimestampList.get(i);
                ts.setContextName(s);
                ts.setComment(s1);
                return;
            }
            // Inserting fires an INSERT event, which the type check above ignores, so this does
            // not call back into the method.
            if (d1 < d2) {
                tableModel.insertRow(i, temp);

                try {
                    ts = objFactory.createTimestampType();
                    ts.setContextName(s);
                    ts.setTimestamp(d);
                    ts.setComment(s1);
                    currentTimestampList.add(i, ts);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                jTable1.setColumnSelectionInterval(0, 0);
                jTable1.setRowSelectionInterval(i, i);
                return;
            }
        }
        //caso especial
        tableModel.addRow(temp);
        try {
            ts = objFactory.createTimestampType();
            ts.setContextName(s);
            ts.setTimestamp(d);
            ts.setComment(s1);
            currentTimestampList.add(ts);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        jTable1.setColumnSelectionInterval(0, 0);
        jTable1.setRowSelectionInterval(jTable1.getRowCount() - 1, jTable1.getRowCount() - 1);
    }

    /**
     * Called whenever the locator selection changes. It rebuilds the table and the player for the
     * newly selected resource.
     */
    public void valueChanged(ListSelectionEvent evt) {

        // Skips intermediate events of a drag and events that leave nothing selected, such as the
        // one from clearing the list.
        if (evt.getValueIsAdjusting()) {
            return;
        }
        if (jList1.getSelectedIndex() == -1) {
            return;
        }
        if (moving == true) {
            moving = false;
            return;
        }

        // The old player is closed and its component removed before the next resource's player is
        // built.
        jPanel12.removeAll();
        if (player != null) {
            player.close();
            player = null;
        }

        // currentTimestampList must be assigned before reloadTable, which reads it to fill the
        // table.
        ResourceType rt = (ResourceType) resourceList.get(jList1.getSelectedIndex());
        currentTimestampList = rt.getTimestamp();
        reloadTable();

        try {
            // createRealizedPlayer blocks until the player is realized. The locator is taken
            // relative to the folder of the file last loaded or saved. A locator that cannot be
            // played is only printed, and the panel is left empty.
            player = Manager.createRealizedPlayer(new MediaLocator(XMLContentEditor.resolve(folder, rt.getLocator())));
            jPanel12.add(player.getVisualComponent(), java.awt.BorderLayout.CENTER);
            jPanel12.add(new MediaScrollBar(player), java.awt.BorderLayout.SOUTH);
            jPanel12.validate();
            doLayout();
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    //refrescar la tabla. Cuando cambiamos de contenido!
    private void reloadTable() {
        // Empties the table, sorts the selected resource's timestamps by time, and fills the rows
        // in that order.
        int j = tableModel.getRowCount();

        for (int i = 0; i < j; i++) {
            tableModel.removeRow(0);
        }

        // Sorting the backing list itself keeps it in the same order as the rows added below, so
        // row i and element i refer to the same timestamp.
        Collections.sort(currentTimestampList, new Comparator() {

            public int compare(Object a, Object b) {
                return Double.compare(((TimestampType) a).getTimestamp(), ((TimestampType) b).getTimestamp());
            }
        });

        // One array is reused for every row. insertRow and addRow copy its values into a new row
        // vector, so later iterations do not change earlier rows.
        Object[] temp = new Object[3];
        for (int i = 0; i < currentTimestampList.size(); i++) {
            temp[0] = new Double(((TimestampType) currentTimestampList.get(i)).getTimestamp());
            temp[1] = ((TimestampType) currentTimestampList.get(i)).getContextName();
            temp[2] = ((TimestampType) currentTimestampList.get(i)).getComment();

            // true stops newTimestamp from adding to currentTimestampList, which already holds
            // these objects.
            newTimestamp(temp, true);
        }
        // Each insert selects its row, so the selection is cleared at the end to leave no row
        // selected after a load.
        selectionModel.clearSelection();
    }

    /**
     * Inserts a row (time, context, text) into the table at its ascending time position and
     * selects it. When reloading is false, it also inserts a matching new TimestampType at the
     * same index of currentTimestampList. A time equal to an existing row's time is dropped, and
     * nothing is added.
     */
    private void newTimestamp(Object[] temp, boolean reloading) {

        double d1, d2;
        try {
            //Caso especial, tabla vacia
            if (jTable1.getRowCount() == 0) {
                // With no rows there is nothing to compare against, so the row goes at index 0.
                tableModel.insertRow(0, temp);
                jTable1.setColumnSelectionInterval(0, 0);
                jTable1.setRowSelectionInterval(0, 0);
                if (reloading == false) {
                    TimestampType ts = objFactory.createTimestampType();
                    ts.setTimestamp(((Double) temp[0]).doubleValue());
                    ts.setContextName((String) temp[1]);
                    ts.setComment((String) temp[2]);
                    currentTimestampList.add(ts);
                }
                return;
            }

            // Linear scan for the first row with a larger time. For example, inserting 2.5 into
            // 1.0, 2.0, 3.0 stops at i = 2, and inserting 2.0 returns at i = 1 without adding.
            for (int i = 0; i < jTable1.getRowCount(); i++) {
                d1 = ((Double) (temp[0])).doubleValue();
                d2 = ((Double) tableModel.getValueAt(i, 0)).doubleValue();
                if (d1 == d2) {
                    return;
                }
                if (d1 < d2) {
                    tableModel.insertRow(i, temp);
                    jTable1.setColumnSelectionInterval(0, 0);
                    jTable1.setRowSelectionInterval(i, i);
                    if (reloading == false) {
                        TimestampType ts = objFactory.createTimestampType();
                        ts.setTimestamp(d1);
                        ts.setContextName((String) temp[1]);
                        ts.setComment((String) temp[2]);
                        currentTimestampList.add(i, ts);
                    }
                    return;
                }
            }

            //caso especial
            tableModel.addRow(temp);
            // After an append, the last row is selected, so the selection follows the new
            // timestamp.
            jTable1.setColumnSelectionInterval(0, 0);
            jTable1.setRowSelectionInterval(jTable1.getRowCount() - 1, jTable1.getRowCount() - 1);

            // The object is appended to currentTimestampList, matching the row appended at the end
            // of the table.
            if (reloading == false) {
                TimestampType ts = objFactory.createTimestampType();
                ts.setTimestamp(((Double) temp[0]).doubleValue());
                ts.setContextName((String) temp[1]);
                ts.setComment((String) temp[2]);
                currentTimestampList.add(ts);
            }
        } catch (JAXBException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fixed 600 by 400 pixels, regardless of content.
     */
    public Dimension getPreferredSize() {
        return new Dimension(600, 400);
    }
}
