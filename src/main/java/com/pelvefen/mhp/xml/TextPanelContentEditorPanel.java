/*
 * A Swing editor for a list of HTML pages, each carrying named anchors that the user labels with a
 * context name and a text, saved to and loaded from XML through JAXB. Picking a locator in the
 * list runs valueChanged, which stores the table's edits, clears the table and loads the page. The
 * panel's "page" property change then runs textPanel1PropertyChange, which collects the page's
 * anchors the first time it is shown and fills the table from them. The list model, resources and
 * loaded stay aligned by index, and the table's rows stay aligned with currentAnchorList; every
 * button handler keeps both alignments.
 */
package com.pelvefen.mhp.xml;

import com.pelvefen.mhp.textPanel.TextPanel;
import com.pelvefen.mhp.xml.textPanel.AnchorType;
import com.pelvefen.mhp.xml.textPanel.DocumentList;
import com.pelvefen.mhp.xml.textPanel.ObjectFactory;
import com.pelvefen.mhp.xml.textPanel.ResourceType;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Vector;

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
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.Document;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public class TextPanelContentEditorPanel extends javax.swing.JPanel implements ListSelectionListener {

    /**
     * Holds one entry per resource, at the same index as resources and loaded, so every add,
     * remove or swap must touch all three.
     */
    private DefaultListModel listModel;
    private DefaultListSelectionModel selectionModel;
    private DefaultTableModel tableModel;
    /**
     * Set by the move buttons so valueChanged skips the single selection event their
     * setSelectedIndex call causes; the page shown is still the moved one.
     */
    private boolean moving;
    private JAXBContext jc;
    private ObjectFactory objFactory;
    private DocumentList documents;
    private List resources;
    /**
     * Anchors of the resource now shown; row i of the table edits element i. Until the page event
     * arrives it is an empty Vector, or null before the first selection.
     */
    private List currentAnchorList;
    /**
     * One Boolean per resource: false means its anchors have not yet been read from its page.
     * Resources read from a file start true because their anchors come from the XML; resources
     * added with "+" start false.
     */
    private Vector loaded;
    /**
     * The last document whose anchors were put into the table. It guards against a repeated page
     * event for the same document appending the same rows a second time.
     */
    private Document former;
    /** Folder of the file last loaded or saved: the locators in resources are relative to it. */
    private File folder;
    
    /**
     * Builds the widgets, then the empty model. If the JAXB context cannot be created, the message
     * is printed and the model fields stay null.
     */
    public TextPanelContentEditorPanel() {
        initComponents();
        
        try {
            jc = JAXBContext.newInstance("com.pelvefen.mhp.xml.textPanel");
            objFactory = new ObjectFactory();
            documents = objFactory.createDocumentList();
            // The save marshals documents, while the handlers only change resources, so the code
            // relies on this being the list that documents holds.
            resources = documents.getResource();
            loaded = new Vector();
            // Starts with an empty HTMLDocument, so the first document from a page load differs
            // from former.
            textPanel1.setDocument(new HTMLDocument());
            listModel = new DefaultListModel();
            jList1.setModel(listModel);
            tableModel = (DefaultTableModel) jTable1.getModel();
            selectionModel = (DefaultListSelectionModel) jTable1.getSelectionModel();
            // All page loading goes through valueChanged, which runs after this listener is
            // registered.
            jList1.addListSelectionListener(this);
            moving = false;
            former = null;
        } catch (JAXBException ex) {
            System.out.println(ex.getMessage());
        }
    }
    
    private void initComponents() {
        jPanel13 = new JPanel();
        jButton12 = new JButton();
        jButton11 = new JButton();
        jButton10 = new JButton();
        jSplitPane1 = new JSplitPane();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jList1 = new JList();
        jPanel5 = new JPanel();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jPanel3 = new JPanel();
        jButton1 = new JButton();
        jButton4 = new JButton();
        jSplitPane2 = new JSplitPane();
        jPanel10 = new JPanel();
        jPanel11 = new JPanel();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jScrollPane2 = new JScrollPane();
        jTable1 = new JTable();
        jScrollPane3 = new JScrollPane();
        textPanel1 = new TextPanel();

        setLayout(new BorderLayout());

        jPanel13.setLayout(new GridLayout(1, 0));

        jButton12.setText("Nuevo");
        jButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        jPanel13.add(jButton12);

        jButton11.setText("Cargar");
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        jPanel13.add(jButton11);

        jButton10.setText("Guardar como...");
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        jPanel13.add(jButton10);

        add(jPanel13, BorderLayout.SOUTH);

        jSplitPane1.setDividerLocation(150);
        jSplitPane1.setDividerSize(5);
        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jPanel1.setLayout(new BorderLayout());

        jPanel1.setBorder(new TitledBorder("Localizadores "));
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

        jButton4.setText("-");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jPanel3.add(jButton4);

        jPanel1.add(jPanel3, BorderLayout.SOUTH);

        jSplitPane1.setLeftComponent(jPanel1);

        jSplitPane2.setDividerLocation(200);
        jSplitPane2.setDividerSize(5);
        jPanel10.setLayout(new BorderLayout());

        jPanel11.setLayout(new GridLayout(1, 0));

        jButton5.setText("Todas");
        jButton5.setToolTipText("Recupera todas las anclas del documento");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jPanel11.add(jButton5);

        jButton6.setText("Eliminar");
        jButton6.setToolTipText("Elimina las anclas seleccionadas, de modo que no delimitan contextos");
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jPanel11.add(jButton6);

        jPanel10.add(jPanel11, BorderLayout.SOUTH);

        jScrollPane2.setAutoscrolls(true);
        // Three String columns. The anchor name is read-only because it identifies the anchor in
        // the page; context and text are editable and are copied back by keepAnchors.
        jTable1.setModel(new DefaultTableModel(new Object[][]{

                }, new String[]{
                        "Ancla", "Contexto", "Texto"
                }) {
            Class[] types = new Class[]{
                    String.class, String.class, String.class
            };
            boolean[] canEdit = new boolean[]{
                    false, true, true
            };

            @Override
            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jTable1.setCellSelectionEnabled(true);
        jTable1.setEditingColumn(1);
        jTable1.setEditingRow(1);
        jTable1.setOpaque(false);
        // A click on any cell scrolls the page to that row's anchor.
        jTable1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });

        jScrollPane2.setViewportView(jTable1);

        jPanel10.add(jScrollPane2, BorderLayout.CENTER);

        jSplitPane2.setLeftComponent(jPanel10);

        // Every property change from the text panel comes here; the handler filters for "page".
        textPanel1.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                textPanel1PropertyChange(evt);
            }
        });

        jScrollPane3.setViewportView(textPanel1);

        jSplitPane2.setRightComponent(jScrollPane3);

        jSplitPane1.setRightComponent(jSplitPane2);

        add(jSplitPane1, BorderLayout.CENTER);

    }
    private void textPanel1PropertyChange(PropertyChangeEvent evt) {
        System.out.println("HOLA");
        // Only a finished page load is handled; other property changes return at once.
        if (!evt.getPropertyName().equalsIgnoreCase("page")) {
            return;
        }
        Document document = textPanel1.getDocument();
        if (document == former) {
            return;
        }
        former = document;
        // The page belongs to the resource selected in the list, because valueChanged starts the
        // load for that index.
        int selected = jList1.getSelectedIndex();
        ResourceType rt = (ResourceType) resources.get(selected);
        currentAnchorList = rt.getAnchor();
        // The flag is set before scanning, so an exception part way through leaves the anchors
        // found so far and stops a second scan.
        if (loaded.get(selected).equals(Boolean.FALSE)) {
            loaded.set(selected,
                    new Boolean(true));
            if (document instanceof HTMLDocument) {
                HTMLDocument doc = (HTMLDocument) document;
                // Walks the A tags in document order. Only those with a non-empty NAME become
                // anchors, so plain links are skipped.
                HTMLDocument.Iterator iter = doc.getIterator(HTML.Tag.A);
                try {
                    while (iter.isValid()) {
                        AttributeSet attributes = iter.getAttributes();
                        String nm = (String) attributes.getAttribute(HTML.Attribute.NAME);
                        if (nm != null && !nm.equals("")) {
                            AnchorType at = objFactory.createAnchorType();
                            at.setAnchor(nm);
                            currentAnchorList.add(at);
                        }
                        iter.next();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Appends one row per anchor in list order, which sets up the row i to anchor i match that
        // keepAnchors and the click handler rely on. The table was cleared in valueChanged, so
        // nothing is appended to old rows.
        for (int i = 0; i < currentAnchorList.size(); i++) {
            AnchorType at = (AnchorType) currentAnchorList.get(i);
            Object[] temp = new Object[3];
            temp[0] = at.getAnchor();
            temp[1] = at.getContextName();
            temp[2] = at.getComment();
            tableModel.addRow(temp);
        }
    }
    
    /**
     * Removes the selected resource from all three parallel lists. With nothing selected it does
     * nothing.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        int i = jList1.getSelectedIndex();
        if (i == -1) {
            return;
        }
        listModel.remove(i);
        resources.remove(i);
        loaded.remove(i);
        // Once the list is empty, no selection event will reset the view, so the table and page
        // are cleared here.
        if (listModel.size() == 0) {
            int j = tableModel.getRowCount();
            for (int k = 0; k < j; k++) {
                tableModel.removeRow(0);
            }
            textPanel1.setDocument(new HTMLDocument());
            return;
        }
        // Selects the entry that moved into the removed slot, or the new last one. With 3 entries,
        // removing index 2 leaves size 2, so index 1 is selected; removing index 0 selects the new
        // index 0.
        if (i == listModel.size()) {
            jList1.setSelectedIndex(i - 1);
        } else {
            jList1.setSelectedIndex(i);
        }
    }
    
    /**
     * Resets everything to an empty document list. The folder field is kept.
     */
    private void jButton12ActionPerformed(ActionEvent evt) {
        listModel.clear();
        int j = tableModel.getRowCount();
        // Removing row 0 j times empties the table, because each removal shifts the remaining rows
        // up.
        for (int i = 0; i < j; i++) {
            tableModel.removeRow(0);
        }
        textPanel1.setDocument(new HTMLDocument());
        try {
            documents = objFactory.createDocumentList();
            resources = documents.getResource();
            loaded.clear();
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }
    
    private void jButton11ActionPerformed(ActionEvent evt) {
        // Clears the current content first, so a cancelled or failed load leaves an empty editor.
        jButton12ActionPerformed(null);
        JFileChooser chooser = new JFileChooser();
        int option = chooser.showOpenDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            try {
                File file = chooser.getSelectedFile();
                if (file == null) {
                    return;
                }
                Unmarshaller unmarshaller = jc.createUnmarshaller();
                // Turns on schema validation, so a file that does not match the schema throws and
                // the list stays empty.
                unmarshaller.setValidating(true);
                FileInputStream in = new FileInputStream(file);
                try {
                    documents = (DocumentList) unmarshaller.unmarshal(in);
                } finally {
                    in.close();
                }
                // Later relative locators are resolved against the loaded file's folder.
                folder = file.getAbsoluteFile().getParentFile();
                resources = documents.getResource();
                // Only the capacity is given; the loop below adds one true per resource, so loaded
                // ends the same size as resources.
                loaded = new Vector(resources.size());
                for (int i = 0; i < resources.size(); i++) {
                    ResourceType rt = (ResourceType) resources.get(i);
                    listModel.addElement(rt.getLocator());
                    loaded.add(new Boolean(true));
                }
                // Selecting index 0 goes through valueChanged and shows the first page.
                if (listModel.size() > 0) {
                    jList1.setSelectedIndex(0);
                }
            } catch (Exception ex) {
                System.out.println(ex);
            }
        }
    }
    
    /**
     * Keeps the table's edits, then writes the whole document list as formatted XML, each locator
     * relative to the saved file's folder when its page lies there or below.
     */
    private void jButton10ActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        int option = chooser.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            try {
                File file = chooser.getSelectedFile();
                if (file == null) {
                    return;
                }
                // Must run before marshalling, or edits made to the shown resource since its page
                // was loaded are missing from the file.
                keepAnchors();
                // Each locator is rewritten while folder still holds the old base it is relative
                // to. Only after that is folder moved to the new file's folder, so the two stay
                // consistent.
                for (int i = 0; i < resources.size(); i++) {
                    ResourceType rt = (ResourceType) resources.get(i);
                    rt.setLocator(XMLContentEditor.relative(folder, rt.getLocator(), file));
                }
                folder = file.getAbsoluteFile().getParentFile();
                Marshaller marshaller = jc.createMarshaller();
                marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
                FileOutputStream out = new FileOutputStream(file);
                try {
                    marshaller.marshal(documents, out);
                } finally {
                    out.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                System.out.println(ex);
                JOptionPane.showMessageDialog(this, ex.toString(), "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }
    
    /**
     * Copies the edited table cells back into the anchors of the resource now shown, matching row
     * i to anchor i. A cell still being edited is committed first.
     */
    private void keepAnchors() {
        // Without this the value still in the cell editor would not be in the model and would be
        // lost.
        if (jTable1.isEditing()) jTable1.getCellEditor().stopCellEditing();
        // Runs over the table's rows, not the list, so an empty table never touches
        // currentAnchorList, even when it is null.
        for (int i = 0; i < tableModel.getRowCount(); i++) {
            AnchorType at = (AnchorType) currentAnchorList.get(i);
            at.setAnchor((String) tableModel.getValueAt(i, 0));
            at.setContextName((String) tableModel.getValueAt(i, 1));
            at.setComment((String) tableModel.getValueAt(i, 2));
        }
    }

    /**
     * Clicks outside any cell give -1 for row or column and are ignored.
     */
    private void jTable1MouseClicked(MouseEvent evt) {
        Point p = new Point(evt.getX(), evt.getY());
        int col = jTable1.columnAtPoint(p);
        int fil = jTable1.rowAtPoint(p);
        if (col == -1 || fil == -1) {
            return;
        }
        AnchorType at = (AnchorType) currentAnchorList.get(
                fil);
        textPanel1.scrollToReference(at.getAnchor());
    }
    
    /**
     * Rebuilds the anchors of the shown resource from its page. It clears the resource's own
     * anchor list, so any context names and texts entered are dropped.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {
        if (jList1.getSelectedIndex() == -1) {
            return;
        }
        currentAnchorList.clear();
        int j = tableModel.getRowCount();
        for (int i = 0; i < j; i++) {
            tableModel.removeRow(0);
        }
        Document document = textPanel1.getDocument();
        if (document instanceof HTMLDocument) {
            HTMLDocument doc = (HTMLDocument) document;
            HTMLDocument.Iterator iter = doc.getIterator(HTML.Tag.A);
            try {
                while (iter.isValid()) {
                    AttributeSet attributes = iter.getAttributes();
                    String nm = (String) attributes.getAttribute(HTML.Attribute.NAME);
                    if (nm != null && !nm.equals("")) {
                        // Each name adds a table row and an AnchorType together, keeping row i
                        // matched to anchor i.
                        Object[] temp = new Object[3];
                        temp[0] = nm;
                        temp[1] = new String("");
                        temp[2] = new String("");
                        tableModel.addRow(temp);
                        AnchorType at = objFactory.createAnchorType();
                        at.setAnchor(nm);
                        currentAnchorList.add(at);
                    }
                    iter.next();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Removes the selected rows and their anchors together.
     */
    private void jButton6ActionPerformed(ActionEvent evt) {
        int[] i = jTable1.getSelectedRows();
        if (i.length == 0) {
            return;
        }
        // getSelectedRows is ascending, and each removal shifts later rows up by one, hence i[j] -
        // j. For selected rows {1, 3}, row 1 goes first, then row 2, which was row 3.
        for (int j = 0; j < i.length; j++) {
            tableModel.removeRow(i[j] - j);
            currentAnchorList.remove(i[j] - j);
        }
        if (jTable1.getRowCount() == 0) {
            return;
        }
        // After k rows are removed, i[0] is at most the new row count, so it is either a valid row
        // or one past the end. For example, with 5 rows and {3, 4} deleted, 3 rows remain and row
        // 2 is selected.
        if (i[0] == jTable1.getRowCount()) {
            jTable1.setColumnSelectionInterval(0, 0);
            jTable1.setRowSelectionInterval(i[0] - 1, i[0] - 1);
        } else {
            jTable1.setColumnSelectionInterval(0, 0);
            jTable1.setRowSelectionInterval(i[0], i[0]);
        }
    }
    
    /**
     * Swaps the selected resource with the next one in all three lists. It does nothing on the
     * last entry.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        int i = jList1.getSelectedIndex();
        if (i == -1) {
            return;
        }
        if (i == listModel.size() - 1) {
            return;
        }
        moving = true;
        Object aux = listModel.get(i);
        Object aux2 = listModel.get(i + 1);
        listModel.set(i, aux2);
        listModel.set(i + 1, aux);
        aux = resources.get(i);
        aux2 = resources.get(i + 1);
        resources.set(i, aux2);
        resources.set(i + 1, aux);
        aux = loaded.get(i);
        aux2 = loaded.get(i + 1);
        loaded.set(i, aux2);
        loaded.set(i + 1, aux);
        // This selection change is the one event that valueChanged skips because moving is set.
        jList1.setSelectedIndex(i + 1);
    }
    
    /**
     * Mirrors the move-down button, swapping with the previous entry; it does nothing on the first
     * entry.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        int i = jList1.getSelectedIndex();
        if (i == -1) {
            return;
        }
        if (i == 0) {
            return;
        }
        moving = true;
        Object aux = listModel.get(i);
        Object aux2 = listModel.get(i - 1);
        listModel.set(i, aux2);
        listModel.set(i - 1, aux);
        aux = resources.get(i);
        aux2 = resources.get(i - 1);
        resources.set(i, aux2);
        resources.set(i - 1, aux);
        aux = loaded.get(i);
        aux2 = loaded.get(i - 1);
        loaded.set(i, aux2);
        loaded.set(i - 1, aux);
        jList1.setSelectedIndex(i - 1);
    }
    
    /**
     * Adds a chosen file as a new resource with an absolute URL locator. loaded is false, so its
     * anchors are collected from the page when it is first shown.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        int option = chooser.showOpenDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            try {
                File file = chooser.getSelectedFile();
                if (file == null) {
                    return;
                }
                listModel.addElement(file.toURL());
                ResourceType rt = objFactory.createResourceType();
                rt.setLocator(file.toURL().toString());
                resources.add(rt);
                loaded.add(new Boolean(false));
                // Selecting the new last entry loads its page through valueChanged.
                jList1.setSelectedIndex(listModel.size() -
                        1);
            } catch (Exception ex) {
                System.out.println(ex);
            }
        }
    }
    
    /**
     * Ignores adjusting events and an empty selection. It also ignores the one event caused by a
     * move button. Otherwise it keeps the table's edits, clears the table and loads the selected
     * resource's page, its locator taken relative to the folder of the file last loaded or saved.
     */
    public void valueChanged(ListSelectionEvent evt) {
        if (evt.getValueIsAdjusting()) {
            return;
        }
        int selected = jList1.getSelectedIndex();
        if (selected == -1) {
            return;
        }
        // The move buttons set moving just before calling setSelectedIndex, so only that event is
        // skipped and the flag is reset.
        if (moving) {
            moving = false;
            return;
        }
        // Must run before the table is cleared, because it copies the rows into the previously
        // shown resource's anchors.
        keepAnchors();
        int j = tableModel.getRowCount();
        for (int i = 0; i < j; i++) {
            tableModel.removeRow(0);
        }
        ResourceType rt = (ResourceType) resources.get(selected);
        textPanel1.setDocument(new HTMLDocument());
        // A fresh empty list stands in until the page event sets the resource's real anchor list.
        currentAnchorList = new Vector();
        try {
            // The page load fires the "page" property change that fills the table. A failed load
            // only prints the trace and leaves the table empty.
            textPanel1.setPage(XMLContentEditor.resolve(folder, rt.getLocator()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    // Variables declaration - do not modify
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton12;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JList jList1;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel13;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel5;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JSplitPane jSplitPane1;
    private JSplitPane jSplitPane2;
    private JTable jTable1;
    private TextPanel textPanel1;
    // End of variables declaration

    @Override
    public Dimension getPreferredSize() {
        // A fixed size that layouts using preferred sizes will give this panel.
        return new Dimension(600,400);
    }
}
