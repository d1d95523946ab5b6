/*
 * Edits a list of multi-panel elements as a two-column table of context name and panel title,
 * backed by a JAXB configuration object. The constructor builds the table, creates the JAXB
 * context and an empty configuration, and then calls load, which replaces both the table rows and
 * the element list from an XML file. The add, remove and move buttons change table rows and the
 * elements list at the same indexes, so row i always describes element i. The accept button copies
 * the cells into the elements, writes the configuration under TEMP/COMPONENTS and reports the
 * relative path to the owning dialog. Cancel reports -1 instead, and both buttons dispose the
 * dialog.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors.contentEditors;

import com.pelvefen.mhp.xml.multiPanel.MultiPanelConfiguration;
import com.pelvefen.mhp.xml.multiPanel.ObjectFactory;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public class MultiPanelContentEditorPanel extends javax.swing.JPanel implements ContentEditorPanel
{

  /**
   * The same model object that jTable1 shows. It is assigned only after the JAXB context is
   * created, so it stays null if that step throws.
   */
  private DefaultTableModel tableModel;
  private JAXBContext jc;
  private ObjectFactory objFactory;
  private MultiPanelConfiguration configuration;
  /**
   * The live list returned by configuration.getElement(), swapped out in load. It must keep the
   * same size and order as the table rows, because the save step reads element i for row i.
   */
  private List elements;
  /**
   * sBase is the application directory with a trailing slash, sDir is the output folder relative
   * to sBase, and sFile is the bare file name used when saving.
   */
  private String sBase, sFile, sDir;
  private ContentEditorDialog oDialog;
  
  public MultiPanelContentEditorPanel(String sPathFile, ContentEditorDialog oDialog){
    super();
    // A null or empty path falls back to the bundled default resource, so the null check further
    // down always passes.
    if (sPathFile == null || sPathFile.isEmpty())
            sPathFile = "RESOURCES/MultiPanelCE.xml";
    initComponents();
    this.oDialog = oDialog;
    // Both column headers come from the message lookup. The anonymous model reports String for
    // each column, so the table uses text editors for both cells.
    jTable1.setModel(new DefaultTableModel(new Object[][]{},new String[]{MainFrame.oMainFrame.getMessage("Title25"), MainFrame.oMainFrame.getMessage("Title26")})
    {
      Class[] types = new Class [] {java.lang.String.class, java.lang.String.class};

      public Class getColumnClass(int columnIndex) {
        return types [columnIndex];
      }
    });
    jButton10.setText(MainFrame.oMainFrame.getMessage("Button7"));
    jButton12.setText(MainFrame.oMainFrame.getMessage("Button6"));
    try
    {
      jc =JAXBContext.newInstance("com.pelvefen.mhp.xml.multiPanel");
      objFactory = new ObjectFactory();
      configuration = objFactory.createMultiPanelConfiguration();
      elements = configuration.getElement();
      tableModel = (DefaultTableModel)jTable1.getModel();
      // The table is set non-opaque, so the viewport colour is what shows behind the rows.
      jScrollPane2.getViewport().setBackground(Color.white);           //blanco
      jScrollPane2.getViewport().setOpaque(true);
      sBase = new String(MainFrame.oMainFrame.sDir + "/");
      sDir = new String("TEMP/COMPONENTS/");
      if(sPathFile!=null){
        // Keeps only the last path segment, for example "RESOURCES/MultiPanelCE.xml" gives
        // "MultiPanelCE.xml", while load reads the full path under sBase.
        String []split = sPathFile.split("/");
        sFile = split[split.length - 1];
        load(new File(sBase+sPathFile));
      }
    }
    catch (JAXBException ex)
    {
      System.out.println(ex.getMessage());
    }
  }
  @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel13 = new javax.swing.JPanel();
        jButton10 = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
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

        add(jPanel20, java.awt.BorderLayout.CENTER);

    }

    /**
     * Moves the selected row up one place and swaps the matching elements. When nothing is
     * selected (-1) or the first row is selected (0), it does nothing. For example, with i=2 row 2
     * becomes row 1, elements 1 and 2 trade places, and the selection follows to row 1.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
      int i=jTable1.getSelectedRow();
      if(i<=0)
        return;
      tableModel.moveRow(i, i, i-1);
      Object ob1 = elements.get(i);
      Object ob2 = elements.get(i - 1);
      elements.set(i, ob2);
      elements.set(i - 1, ob1);
      jTable1.setColumnSelectionInterval(0,0);
      jTable1.setRowSelectionInterval(i-1,i-1);
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
      int i=jTable1.getSelectedRow();
      // Stops on no selection or on the last row. With 3 rows and i=1, the row moves to index 2
      // and the selection follows it.
      if(i<0 || i>=tableModel.getRowCount()-1)
        return;
      tableModel.moveRow(i, i, i+1);
      Object ob1 = elements.get(i);
      Object ob2 = elements.get(i + 1);
      elements.set(i, ob2);
      elements.set(i + 1, ob1);
      jTable1.setColumnSelectionInterval(0,0);
      jTable1.setRowSelectionInterval(i+1,i+1);
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
      int [] i=jTable1.getSelectedRows();
      if (i.length == 0)
        return;
      // The selected indexes come in ascending order, and each removal shifts later rows up by
      // one, so j is subtracted. For a selection of {1,3}, row 1 is removed first and then row
      // 3-1=2.
      for (int j = 0; j < i.length; j++)
      {
        tableModel.removeRow(i[j]-j);
        elements.remove(i[j] - j);
      }
      if(jTable1.getRowCount()==0)
        return;
      // Selects the row that now sits at the first removed index, or the one before it when that
      // index is past the end. For example, removing row 2 of 3 leaves 2 rows, so row 1 is
      // selected.
      if (i[0] == jTable1.getRowCount())
      {
        jTable1.setColumnSelectionInterval(0, 0);
        jTable1.setRowSelectionInterval(i[0] - 1, i[0] - 1);
      }
      else
      {
        jTable1.setColumnSelectionInterval(0, 0);
        jTable1.setRowSelectionInterval(i[0], i[0]);
      }
    }

    /**
     * Appends an empty row and a matching element with empty strings, then selects the new last
     * row. Any exception here is swallowed.
     */
    private void jButton17ActionPerformed(java.awt.event.ActionEvent evt) {
      try
      {
        Object[] temp = new Object [2];
        temp[0] = new String("");
        temp[1] = new String("");
        tableModel.addRow(temp);
        com.pelvefen.mhp.xml.multiPanel.ElementType et = objFactory.createElementType();
        et.setContextName("");
        et.setPanelTitle("");
        elements.add(et);
        jTable1.setColumnSelectionInterval(0,0);
        jTable1.setRowSelectionInterval(jTable1.getRowCount()-1,jTable1.getRowCount()-1);
      }
      catch(Exception ex){}
    }

    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {
      // An action of -1 with a null path tells the dialog that nothing was produced.
      oDialog.setAction(-1, null);
      oDialog.dispose();
    }
    
    /**
     * Returns at once for a null file. Otherwise it empties the table by removing row 0 once per
     * existing row, then unmarshals with validation on. If reading fails, the exception is
     * printed, the table stays empty, and configuration and elements keep their earlier content.
     */
    private void load(File file){
      
      try
      {
        if (file == null)
        {
          return;
        }
        int i = tableModel.getRowCount();
        for (int j = 0; j < i; j++)
        {
          tableModel.removeRow(0);
        }
        Unmarshaller u = jc.createUnmarshaller();
        u.setValidating(true);
        FileInputStream oIn = new FileInputStream(file);
        try
        {
          configuration = (MultiPanelConfiguration)u.unmarshal(oIn);
        }
        finally
        {
          // Closing in finally releases the file even when unmarshalling throws.
          oIn.close();
        }
        elements = configuration.getElement();
        for (int k = 0; k < elements.size(); k++) {
          com.pelvefen.mhp.xml.multiPanel.ElementType et=(com.pelvefen.mhp.xml.multiPanel.ElementType)elements.get(k);
          Object[] temp = new Object [2];
          temp[0] = et.getContextName();
          temp[1] = et.getPanelTitle();
          tableModel.addRow(temp);
        }
        if (tableModel.getRowCount()==0)
          return;
        // Selects the first cell only when at least one row was loaded, because setting a
        // selection interval on an empty table would throw.
        jTable1.setColumnSelectionInterval(0,0);
        jTable1.setRowSelectionInterval(0,0);
      }
      catch (Exception ex)
      {
        System.out.println(ex);
      }
    }
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {
      try
      {
        // mkdir creates only the last folder level, so sBase plus "TEMP" must already exist for
        // the write to succeed.
        File oDirComponent = new File(this.sBase+this.sDir);
        oDirComponent.mkdir();
        // A name without "(" is replaced by a fresh name from ContentEditorDialog.newFileName. A
        // name that contains one is reused, so the earlier file under that name is written over.
        if (!sFile.contains("("))
          sFile = ContentEditorDialog.newFileName(oDirComponent);
        File oFile = new File(oDirComponent,sFile);
        ArrayList<File> oFiles = new ArrayList();
        
        // Commits a value still held in an open cell editor, so the copy loop below sees it.
        if (jTable1.isEditing())
          jTable1.getCellEditor().stopCellEditing();
        // Copies each row back into the element at the same index, relying on the table and the
        // elements list staying in step.
        for (int i = 0; i < tableModel.getRowCount(); i++)
        {
          com.pelvefen.mhp.xml.multiPanel.ElementType et=(com.pelvefen.mhp.xml.multiPanel.ElementType)elements.get(i);
          et.setContextName((String)tableModel.getValueAt(i,0));
          et.setPanelTitle((String)tableModel.getValueAt(i,1));
        }
        Marshaller m = jc.createMarshaller();
        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        oFiles.add(oFile);
        FileOutputStream oOut = new FileOutputStream(oFile);
        try
        {
          m.marshal(configuration, oOut);
        }
        finally
        {
          oOut.close();
        }
        // Registers the written file with the property editor for the option currently selected in
        // the property sheet.
        MainFrame.oMainFrame.getEditionProperty().putOptionFiles(oFiles,MainFrame.oMainFrame.getPSheet().getSelectedOption());
        // Reports success with the path relative to sBase, that is "TEMP/COMPONENTS/" followed by
        // the file name.
        oDialog.setAction(1, sDir + sFile);
      }
      catch (Exception ex)
      {
        // Any failure, including a write error, is printed and reported as -1. The dialog is
        // disposed in both the success and the failure case.
        ex.printStackTrace();
        System.out.println(ex);
        oDialog.setAction(-1, null);
      }
      oDialog.dispose();
    }
// Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton17;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel13;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel20;
    private javax.swing.JPanel jPanel21;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable jTable1;
    // End of variables declaration//GEN-END:variables

    @Override
    public Dimension getPreferredSize(){
        // Fixes the preferred size at 600 by 400 whatever the table contains.
        return new Dimension(600,400);
    }
    
    public ArrayList<File> getFiles() {    
        return null;
    }
}
