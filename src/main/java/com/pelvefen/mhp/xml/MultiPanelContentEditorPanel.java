/*
 * Edits the ordered panels of a multi-panel configuration in a two-column table of context name
 * and title. The add, remove and move buttons change a table row and the element at the same index
 * of the configuration's element list together, while cell edits stay only in the table. Save as
 * commits any open cell edit, copies every row into its element and marshals the configuration.
 * Load unmarshals a validated file and rebuilds the rows from its elements. No folder is tracked
 * and no preview is shown.
 */
package com.pelvefen.mhp.xml;

import com.pelvefen.mhp.xml.multiPanel.ElementType;
import com.pelvefen.mhp.xml.multiPanel.MultiPanelConfiguration;
import com.pelvefen.mhp.xml.multiPanel.ObjectFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * Edits a multi-panel configuration: an ordered list of panels, each with a context name and a
 * title. Table row i and elements.get(i) always describe the same panel, so every add, remove and
 * move changes both.
 */
public class MultiPanelContentEditorPanel extends JPanel {

    /**
     * The table's own model, used to add, move and remove rows; its cells are the editable copy of
     * the elements.
     */
    private DefaultTableModel tableModel;
    /**
     * Context for the generated multi-panel classes, used for each load and save.
     */
    private JAXBContext jc;
    private ObjectFactory objFactory;
    /**
     * The object that save marshals; New replaces it, and so does a load whose unmarshal succeeds.
     */
    private MultiPanelConfiguration conf;
    /**
     * Element list taken from conf each time conf is replaced; the buttons change it in step with
     * the table rows.
     */
    private List elements;

    public MultiPanelContentEditorPanel() {
        // Must run first: it installs the table model that tableModel is read from.
        initComponents();
        try{
            jc = JAXBContext.newInstance("com.pelvefen.mhp.xml.multiPanel");
            objFactory = new ObjectFactory();
            conf = objFactory.createMultiPanelConfiguration();
            elements = conf.getElement();
        }catch(JAXBException ex){System.out.println(ex.getMessage());}
        tableModel = (DefaultTableModel)jTable1.getModel();
        jScrollPane2.getViewport().setBackground(Color.white);
        // Opaque is needed for the white background to be painted under the last row.
        jScrollPane2.getViewport().setOpaque(true);
    }

    /**
     * Builds the layout: New, Load and Save-as buttons along the bottom, the panel table with add
     * and remove under it and move up and down at its left.
     */
    private void initComponents() {
        jPanel13 = new JPanel();
        jButton12 = new JButton();
        jButton11 = new JButton();
        jButton10 = new JButton();
        jPanel20 = new JPanel();
        jPanel21 = new JPanel();
        jButton17 = new JButton();
        jButton1 = new JButton();
        jPanel2 = new JPanel();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jScrollPane2 = new JScrollPane();
        jTable1 = new JTable();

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

        jPanel20.setLayout(new BorderLayout());
        jPanel20.setBorder(new TitledBorder("Paneles"));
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

        // Column 0 is the context name and column 1 the title, the order save copies them in.
        jTable1.setModel(new DefaultTableModel(new Object [][]{}, new String []{"Contexto", "Título"}) {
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

        add(jPanel20, BorderLayout.CENTER);
    }

    /**
     * Moves the selected row up one place; i of -1 (no selection) and 0 (first row) return.
     * Example: with i = 3, row 3 moves to 2, the element removed at 3 is inserted at 2, and row 2
     * is selected.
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
     * Example with 4 rows: i = 3 equals rowCount - 1 and returns, while i = 0 moves to 1.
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
            // Example: removing row 1 of 2 leaves 1 row, and min(1, 0) = 0 selects it; removing
            // the only row leaves nothing selected.
            i = Math.min(i,jTable1.getRowCount()-1);
            jTable1.setRowSelectionInterval(i,i);
        }
    }

    /**
     * Appends an empty row and a matching element with empty context name and title, then selects
     * the new last row.
     */
    private void jButton17ActionPerformed(ActionEvent evt) {
        try{
            tableModel.addRow(new Object[]{"", ""});
            ElementType et = objFactory.createElementType();
            et.setContextName("");
            et.setPanelTitle("");
            elements.add(et);
            jTable1.setRowSelectionInterval(jTable1.getRowCount()-1,jTable1.getRowCount()-1);
        }catch(Exception ex){ex.printStackTrace();}
    }

    /**
     * Starts a new, empty configuration by replacing conf and its element list and clearing the
     * table.
     */
    private void jButton12ActionPerformed(ActionEvent evt) {
        try{
            conf = objFactory.createMultiPanelConfiguration();
            elements = conf.getElement();
            tableModel.setRowCount(0);
        }catch(Exception ex){ex.printStackTrace();}
    }

    /**
     * Loads a configuration file the user picks, validating it while unmarshalling. conf and
     * elements change only after unmarshal succeeds, so an unmarshal failure leaves the current
     * table and configuration as they were and only prints the exception.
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
                conf = (MultiPanelConfiguration)u.unmarshal(in);
            }finally{
                // Closed in finally whether or not unmarshal throws.
                in.close();
            }
            elements = conf.getElement();
            // Old rows are cleared, then one row per element is added in list order; no row is
            // selected afterwards.
            tableModel.setRowCount(0);
            for (int k=0; k<elements.size(); k++){
                ElementType et = (ElementType)elements.get(k);
                tableModel.addRow(new Object[]{et.getContextName(), et.getPanelTitle()});
            }
        }catch(Exception ex){System.out.println(ex);}
    }

    /**
     * Writes the configuration as formatted XML to a file the user picks. Each table row is copied
     * into the element at the same index, so the table and the list must have the same length. Any
     * failure is printed and shown in an error dialog.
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
            // Example: a title typed into row 0 reaches elements.get(0) only here, just before
            // marshalling.
            for (int i=0; i<tableModel.getRowCount(); i++){
                ElementType et = (ElementType)elements.get(i);
                et.setContextName((String)tableModel.getValueAt(i,0));
                et.setPanelTitle((String)tableModel.getValueAt(i,1));
            }
            Marshaller m = jc.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            FileOutputStream out = new FileOutputStream(file);
            try{
                m.marshal(conf, out);
            }finally{
                // Closed in finally even if marshal throws.
                out.close();
            }
        }catch(Exception ex){
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, ex.toString(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    public Dimension getPreferredSize(){
        // Fixed 600 by 400, whatever the table holds.
        return(new Dimension(600,400));
    }

    private JPanel jPanel13;
    private JButton jButton12;
    private JButton jButton11;
    private JButton jButton10;
    private JPanel jPanel20;
    private JPanel jPanel21;
    private JButton jButton17;
    private JButton jButton1;
    private JPanel jPanel2;
    private JButton jButton2;
    private JButton jButton3;
    private JScrollPane jScrollPane2;
    private JTable jTable1;
}
