/*
 * Edits a menu in a table whose rows mirror, index for index, the element list of a JAXB menu
 * object, and shows the two images of the selected row below it. The add, remove and move buttons
 * change the table and the list together. Cell edits stay only in the table until save copies
 * every row into its element and marshals the menu. Load unmarshals a validated file, replaces the
 * menu and rebuilds the rows; load and save both set the folder that preview image names are
 * resolved against. Selection changes, including those the buttons make, refresh the preview
 * through valueChanged.
 */
package com.pelvefen.mhp.xml;

import com.pelvefen.mhp.xml.menu.Menu;
import com.pelvefen.mhp.xml.menu.MenuElementType;
import com.pelvefen.mhp.xml.menu.ObjectFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * Edits a menu: an ordered list of elements, each with label, context name, comment and the
 * selected and not-selected image names. Table row i and elements.get(i) always describe the same
 * element. The preview shows the two images of the selected row; names are relative to the folder
 * of the file last loaded or saved, as the menu reads them.
 */
public class MenuContentEditorPanel extends JPanel implements ListSelectionListener {

    /**
     * The table's own model, used to add, move and remove rows; its cells are the editable copy of
     * the elements.
     */
    private DefaultTableModel tableModel;
    /**
     * Context for the generated menu classes, used for each load and save.
     */
    private JAXBContext jc;
    private ObjectFactory objFactory;
    /**
     * The object that save marshals; New replaces it, and so does a load whose unmarshal succeeds.
     */
    private Menu menu;
    /**
     * Element list taken from menu each time menu is replaced; the buttons change it in step with
     * the table rows.
     */
    private List elements;
    /**
     * Folder that preview image names are resolved against; it starts as the working directory and
     * follows the last loaded or saved file.
     */
    private File folder;

    public MenuContentEditorPanel() {
        // Must run first: it installs the table model that tableModel is read from, and creates
        // the table and scroll pane used below.
        initComponents();
        try{
            jc = JAXBContext.newInstance("com.pelvefen.mhp.xml.menu");
            objFactory = new ObjectFactory();
            menu = objFactory.createMenu();
            elements = menu.getMenuElement();
        }catch(JAXBException ex){System.out.println(ex.getMessage());}
        tableModel = (DefaultTableModel)jTable1.getModel();
        folder = new File(System.getProperty("user.dir"));
        jScrollPane2.getViewport().setBackground(Color.white);
        // Opaque is needed for the white background to be painted in the empty area under the last
        // row.
        jScrollPane2.getViewport().setOpaque(true);
        // Added last, so the preview listener only runs once every field is set.
        jTable1.getSelectionModel().addListSelectionListener(this);
    }

    /**
     * Builds the layout: New, Load and Save-as buttons along the bottom, the element table with
     * add and remove under it and move up and down at its left, and the two image previews below
     * the table.
     */
    private void initComponents() {
        jPanel13 = new JPanel();
        jButton12 = new JButton();
        jButton11 = new JButton();
        jButton10 = new JButton();
        jPanel3 = new JPanel();
        jPanel20 = new JPanel();
        jPanel21 = new JPanel();
        jButton17 = new JButton();
        jButton1 = new JButton();
        jPanel2 = new JPanel();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jScrollPane2 = new JScrollPane();
        jTable1 = new JTable();
        jPanel22 = new JPanel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();

        setLayout(new BorderLayout());

        jPanel13.setLayout(new GridLayout(1, 0));
        jButton12.setText("Nuevo");
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        jPanel13.add(jButton12);
        jButton11.setText("Cargar");
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jPanel13.add(jButton11);
        jButton10.setText("Guardar como...");
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel13.add(jButton10);
        add(jPanel13, BorderLayout.SOUTH);

        jPanel3.setLayout(new BorderLayout());
        jPanel20.setLayout(new BorderLayout());
        jPanel20.setBorder(new TitledBorder("Elementos del menú"));
        jPanel21.setLayout(new GridLayout(1, 0));
        jButton17.setText("+");
        jButton17.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });
        jPanel21.add(jButton17);
        jButton1.setText("-");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel21.add(jButton1);
        jPanel20.add(jPanel21, BorderLayout.SOUTH);

        // The column order is the order in which save copies cells into each element.
        jTable1.setModel(new DefaultTableModel(new Object [][]{}, new String []{"Etiqueta", "Contexto",
                "Comentario", "Imagen seleccionada", "Imagen no seleccionada"}) {
            // Every column reports String, so cells are edited as text and save can cast each cell
            // to String.
            public Class getColumnClass(int columnIndex) {
                return String.class;
            }
        });
        jScrollPane2.setViewportView(jTable1);
        jPanel20.add(jScrollPane2, BorderLayout.CENTER);

        jPanel2.setLayout(new GridLayout(0, 1));
        jButton2.setText("<");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton2);
        jButton3.setText(">");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton3);
        jPanel20.add(jPanel2, BorderLayout.WEST);
        jPanel3.add(jPanel20, BorderLayout.CENTER);

        jPanel22.setLayout(new GridLayout(1, 0));
        jLabel2.setHorizontalAlignment(JLabel.CENTER);
        jLabel2.setBorder(new TitledBorder("Seleccionado"));
        jPanel22.add(jLabel2);
        jLabel3.setHorizontalAlignment(JLabel.CENTER);
        jLabel3.setBorder(new TitledBorder("No seleccionado"));
        jPanel22.add(jLabel3);
        // Fixed preferred height of 120 for the preview strip; the table takes the rest of the
        // centre area.
        jPanel22.setPreferredSize(new Dimension(600, 120));
        jPanel3.add(jPanel22, BorderLayout.SOUTH);

        add(jPanel3, BorderLayout.CENTER);
    }

    /**
     * Moves the selected row up one place. i is -1 with no selection and 0 for the first row, and
     * both return. Example: with i = 2 the table row moves to 1, the element removed at 2 is
     * inserted at 1, and row 1 is selected, which refreshes the preview.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        int i = jTable1.getSelectedRow();
        if(i<=0) return;
        tableModel.moveRow(i,i,i-1);
        elements.add(i-1,elements.remove(i));
        jTable1.setRowSelectionInterval(i-1,i-1);
    }

    /**
     * Moves the selected row down one place; it returns with no selection or on the last row.
     * Example with 3 rows: i = 1 moves to 2, while i = 2 equals rowCount - 1 and returns.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        int i = jTable1.getSelectedRow();
        if( i == -1 || i >= (tableModel.getRowCount()-1) ) return;
        tableModel.moveRow(i,i,i+1);
        elements.add(i+1,elements.remove(i));
        jTable1.setRowSelectionInterval(i+1,i+1);
    }

    /**
     * Removes the selected row and the element at the same index, keeping the row i / element i
     * pairing.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        int i = jTable1.getSelectedRow();
        if(i==-1) return;
        tableModel.removeRow(i);
        elements.remove(i);
        // The row that slid into index i is selected, or the new last row.
        if(jTable1.getRowCount()>0){
            // Example: removing row 2 of 3 leaves 2 rows, and min(2, 1) = 1 selects the new last
            // row; removing row 0 selects the row that was row 1.
            i = Math.min(i,jTable1.getRowCount()-1);
            jTable1.setRowSelectionInterval(i,i);
        }
    }

    /**
     * Appends an empty row and a matching element whose five fields are empty strings, then
     * selects it; the empty image names make icon return null, so both previews are cleared.
     */
    private void jButton17ActionPerformed(ActionEvent evt) {
        try{
            tableModel.addRow(new Object[]{"", "", "", "", ""});
            MenuElementType met = objFactory.createMenuElementType();
            met.setLabel("");
            met.setContextName("");
            met.setComment("");
            met.setSelectedImage("");
            met.setNotSelectedImage("");
            elements.add(met);
            jTable1.setRowSelectionInterval(jTable1.getRowCount()-1,jTable1.getRowCount()-1);
        }catch(Exception ex){ex.printStackTrace();}
    }

    /**
     * Starts a new, empty menu by replacing menu and its element list and clearing the table; the
     * folder is kept.
     */
    private void jButton12ActionPerformed(ActionEvent evt) {
        try{
            menu = objFactory.createMenu();
            elements = menu.getMenuElement();
            tableModel.setRowCount(0);
        }catch(Exception ex){ex.printStackTrace();}
    }

    /**
     * Loads a menu file the user picks, validating it while unmarshalling. menu, elements and
     * folder change only after unmarshal succeeds, so an unmarshal failure leaves the current
     * table and menu as they were and only prints the exception.
     */
    private void jButton11ActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
        try{
            File file = chooser.getSelectedFile();
            if (file == null) return;
            Unmarshaller u = jc.createUnmarshaller();
            u.setValidating(true);
            FileInputStream in = new FileInputStream(file);
            try{
                menu = (Menu)u.unmarshal(in);
            }finally{
                // Closed in finally whether or not unmarshal throws.
                in.close();
            }
            elements = menu.getMenuElement();
            // Set before rows are added and selected, so the preview of row 0 resolves its names
            // against the loaded file's folder.
            folder = file.getAbsoluteFile().getParentFile();
            // Old rows are cleared, then one row per element is added in list order, restoring the
            // row i / element i pairing.
            tableModel.setRowCount(0);
            for (int k=0; k<elements.size(); k++){
                MenuElementType met = (MenuElementType)elements.get(k);
                tableModel.addRow(new Object[]{met.getLabel(), met.getContextName(), met.getComment(),
                        met.getSelectedImage(), met.getNotSelectedImage()});
            }
            // Selecting row 0 fires valueChanged to show its images; an empty menu leaves the
            // previews as they were.
            if (tableModel.getRowCount()>0) jTable1.setRowSelectionInterval(0,0);
        }catch(Exception ex){System.out.println(ex);}
    }

    /**
     * Writes the menu as formatted XML to a file the user picks. Each table row is copied into the
     * element at the same index, so the table and the list must have the same length. Any failure
     * is printed and shown in an error dialog.
     */
    private void jButton10ActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return;
        try{
            File file = chooser.getSelectedFile();
            if (file == null) return;
            // A cell still being edited is committed first, then each row is copied into its
            // element by index.
            if (jTable1.isEditing()) jTable1.getCellEditor().stopCellEditing();
            // Example: a label typed into row 1 reaches elements.get(1) only here, just before
            // marshalling.
            for (int i=0; i<tableModel.getRowCount(); i++){
                MenuElementType met = (MenuElementType)elements.get(i);
                met.setLabel((String)tableModel.getValueAt(i,0));
                met.setContextName((String)tableModel.getValueAt(i,1));
                met.setComment((String)tableModel.getValueAt(i,2));
                met.setSelectedImage((String)tableModel.getValueAt(i,3));
                met.setNotSelectedImage((String)tableModel.getValueAt(i,4));
            }
            Marshaller m = jc.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            FileOutputStream out = new FileOutputStream(file);
            try{
                m.marshal(menu, out);
            }finally{
                // Closed in finally even if marshal throws.
                out.close();
            }
            // Updated only after a successful marshal, so later previews resolve names against the
            // saved file's folder; the current preview is not redrawn.
            folder = file.getAbsoluteFile().getParentFile();
        }catch(Exception ex){
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "No se pudo guardar: " + ex, "Guardar como...",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Preview of the selected row's images.
     */
    public void valueChanged(ListSelectionEvent evt) {
        int i = jTable1.getSelectedRow();
        // Adjusting events during a drag, and a selection that has been cleared, are skipped.
        if (evt.getValueIsAdjusting() || i == -1) return;
        // Names are read from the table cells, not from the elements, so an edited name is
        // previewed once the selection next changes, even before save.
        jLabel2.setIcon(icon((String)tableModel.getValueAt(i,3)));
        jLabel3.setIcon(icon((String)tableModel.getValueAt(i,4)));
    }

    /**
     * Returns null, which clears the label's icon, for a null or empty name or when building the
     * icon throws; other names are resolved against folder through XMLContentEditor.resolve.
     */
    private ImageIcon icon(String name) {
        try{
            if (name == null || name.equals("")) return null;
            return new ImageIcon(XMLContentEditor.resolve(folder, name));
        }catch(Exception ex){ return null; }
    }

    public Dimension getPreferredSize(){
        // Fixed 600 by 400, whatever the table holds.
        return(new Dimension(600,400));
    }

    private JPanel jPanel13;
    private JButton jButton12;
    private JButton jButton11;
    private JButton jButton10;
    private JPanel jPanel3;
    private JPanel jPanel20;
    private JPanel jPanel21;
    private JButton jButton17;
    private JButton jButton1;
    private JPanel jPanel2;
    private JButton jButton2;
    private JButton jButton3;
    private JScrollPane jScrollPane2;
    private JTable jTable1;
    private JPanel jPanel22;
    private JLabel jLabel2;
    private JLabel jLabel3;
}
