/*
 * Shows a Swing editor for an XML list of HTML resources and the named anchors inside each one,
 * with JAXB reading and writing that XML. The constructor builds the form and splits the source
 * path. It then calls load, which resets everything, unmarshals the DocumentList and selects the
 * first entry. Each selection runs valueChanged, which writes the table edits back to the previous
 * anchor list and loads the page into textPanel1. The "page" property event that follows fills the
 * anchor table, scanning the document's <A name> tags the first time. listModel, resources and
 * loaded are parallel lists that must stay index-aligned. The save button writes the XML and the
 * HTML files it needs into the component folder and reports the result to the owning dialog.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors.contentEditors;

import com.pelvefen.mhp.textPanel.TextPanel;
import com.pelvefen.mhp.xml.textPanel.AnchorType;
import com.pelvefen.mhp.xml.textPanel.DocumentList;
import com.pelvefen.mhp.xml.textPanel.ObjectFactory;
import com.pelvefen.mhp.xml.textPanel.ResourceType;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;
import com.pelvefen.tMaestro.SCOCreator.tool.MyFileFilter;
import com.pelvefen.tMaestro.SCOCreator.tool.MyOptionPane;

import java.awt.BorderLayout;
import java.awt.Cursor;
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
import java.net.URL;
import java.util.ArrayList;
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

public class TextPanelContentEditorPanel extends javax.swing.JPanel implements javax.swing.event.ListSelectionListener, ContentEditorPanel
{
    
    /**
     * The list rows, the JAXB resources and the loaded flags are kept in step by the add, remove
     * and move handlers, so index i names the same resource in all three.
     */
    private DefaultListModel listModel;
    private DefaultListSelectionModel selectionModel;
    private DefaultTableModel tableModel;
    
    /**
     * Set by the two move handlers just before they change the selection, so the next valueChanged
     * call skips one reload and clears the flag.
     */
    private boolean moving;
    
    private JAXBContext jc;
    
    private ObjectFactory objFactory;
    
    /**
     * Root object that load replaces and save marshals; resources is re-read from it with
     * getResource() after each new or unmarshalled DocumentList, and every change to the resource
     * list goes through that reference.
     */
    private DocumentList documents;
    private List resources;
    
    /**
     * Anchor list of the resource on display; table row i shows element i. It is a temporary
     * Vector between a selection change and the page event, which then swaps in the resource's own
     * list.
     */
    private List currentAnchorList;
    
    /**
     * One Boolean per resource; false means its anchor list has not yet been filled by scanning
     * its page. Entries read from the XML start as true and entries added with "+" start as false.
     */
    private Vector loaded;
    
    /**
     * Last document handled by the page listener, so a repeated "page" event for the same document
     * does not append its anchors to the table again.
     */
    private javax.swing.text.Document former;
    
    /**
     * sBase is the application directory plus "/". sRuta is the folder part of the source XML path
     * relative to sBase, and sFile is that path's file name.
     */
    private String sBase;
    private String sRuta;
    private String sFile;
    
    /**
     * Every file copied into the component folder by the add button; getFiles hands this list out.
     */
    private ArrayList<File> oAddedFiles=new ArrayList<File>();
    /**
     * Component folder, relative to sBase, that receives both the saved XML and the copied HTML
     * files.
     */
    private String sDir;
    
    private ContentEditorDialog oDialog;
    
    public TextPanelContentEditorPanel(String sPathFile,ContentEditorDialog oDialog)
    {
        // With no path given, the editor opens the bundled template XML, so the block at 144
        // always runs.
        if(sPathFile==null||sPathFile.isEmpty()) sPathFile="RESOURCES/TextPanelCE.xml";
        this.oDialog=oDialog;
        initComponents();
        // Anchor table refreshes are driven from this listener, because the page loads through
        // setPage in valueChanged.
        textPanel1.addPropertyChangeListener
        (
            new java.beans.PropertyChangeListener()
            {
                public void propertyChange(java.beans.PropertyChangeEvent evt)
                {
                    textPanel1PropertyChange(evt);
                }
            }
        );
        // The table has three text columns: anchor name, context name and comment. Only column 0
        // is read-only, so users can rename contexts and comment on them but cannot rename the
        // anchors.
        jTable1.setModel(new DefaultTableModel(new Object[][]{},new String[]{MainFrame.oMainFrame.getMessage("Title23"),MainFrame.oMainFrame.getMessage("Title19"),MainFrame.oMainFrame.getMessage("Title20")})
        {
            Class[] types=new Class[]{String.class,String.class,String.class};
            boolean[] canEdit=new boolean[]{false,true,true};
            
            @Override
            public Class getColumnClass(int columnIndex)
            {
                return types[columnIndex];
            }
            
            @Override
            public boolean isCellEditable(int rowIndex,int columnIndex)
            {
                return canEdit[columnIndex];
            }
        });
        jPanel1.setBorder(new TitledBorder(MainFrame.oMainFrame.getMessage("Border4")));
        jButton10.setText(MainFrame.oMainFrame.getMessage("Button7"));
        jButton12.setText(MainFrame.oMainFrame.getMessage("Button6"));
        jButton5.setText(MainFrame.oMainFrame.getMessage("Button9"));
        jButton6.setText(MainFrame.oMainFrame.getMessage("Button10"));
        
        
        
        try
        {
            // The JAXB context covers the generated textPanel package; if it fails, only the
            // message is printed and none of the models below are set up.
            jc=JAXBContext.newInstance("com.pelvefen.mhp.xml.textPanel");
            
            objFactory=new ObjectFactory();
            documents=objFactory.createDocumentList();
            resources=documents.getResource();
            loaded=new Vector();
            textPanel1.setDocument(new HTMLDocument());
            listModel=new DefaultListModel();
            jList1.setModel(listModel);
            tableModel=(DefaultTableModel)jTable1.getModel();
            selectionModel=(DefaultListSelectionModel)jTable1.getSelectionModel();
            jList1.addListSelectionListener(this);
            moving=false;
            former=null;
            // For example, if sDir is "/app" then sBase is "/app/", and saved files go under
            // "/app/TEMP/COMPONENTS/".
            sBase=new String(MainFrame.oMainFrame.sDir+"/");
            sDir=new String("TEMP/COMPONENTS/");
            if(sPathFile!=null)
            {
                // Every path segment except the last is joined back with "/". For example,
                // "RESOURCES/TextPanelCE.xml" gives sRuta "RESOURCES/" and sFile
                // "TextPanelCE.xml".
                String[] split=sPathFile.split("/");
                sRuta=new String();
                int z=0;
                for(z=0;z<(split.length-1);z++)
                {
                    sRuta=sRuta.concat(split[z]+"/");
                }
                sFile=split[split.length-1];
                // The XML is read from under sBase, which is also where its HTML resources are
                // later looked up through sRuta.
                load(new File(sBase+sPathFile));
            }
        }
        catch(JAXBException ex)
        {
            System.out.println(ex.getMessage());
        }
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {
        jPanel13 = new javax.swing.JPanel();
        jButton10 = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
        jSplitPane1 = new javax.swing.JSplitPane();
        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jList1 = new javax.swing.JList();
        jPanel5 = new javax.swing.JPanel();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jSplitPane2 = new javax.swing.JSplitPane();
        jPanel10 = new javax.swing.JPanel();
        jPanel11 = new javax.swing.JPanel();
        jButton5 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jScrollPane3 = new javax.swing.JScrollPane();
        textPanel1 = new com.pelvefen.mhp.textPanel.TextPanel();
        
        // Buttons for saving and cancelling sit at the bottom. Above them, a vertical split puts
        // the resource list and its buttons on top. Below the list, a second split shows the
        // anchor table beside the HTML view.
        setLayout(new java.awt.BorderLayout());
        
        jPanel13.setLayout(new java.awt.GridLayout(1, 0));
        
        // Save handler: writes the XML and its files, then closes the dialog.
        jButton10.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton10ActionPerformed(evt);
            }
        });
        
        jPanel13.add(jButton10);
        
        // Cancel handler: reports -1 to the dialog and closes it.
        jButton12.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton12ActionPerformed(evt);
            }
        });
        
        jPanel13.add(jButton12);
        
        add(jPanel13, java.awt.BorderLayout.SOUTH);
        
        jSplitPane1.setDividerLocation(150);
        jSplitPane1.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        jPanel1.setLayout(new java.awt.BorderLayout());
        
        jPanel2.setLayout(new java.awt.BorderLayout());
        
        jScrollPane1.setViewportView(jList1);
        
        jPanel2.add(jScrollPane1, java.awt.BorderLayout.CENTER);
        
        jPanel5.setLayout(new java.awt.GridLayout(0, 1));
        
        // Moves the selected resource one place up.
        jButton2.setText("<");
        jButton2.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton2ActionPerformed(evt);
            }
        });
        
        jPanel5.add(jButton2);
        
        // Moves the selected resource one place down.
        jButton3.setText(">");
        jButton3.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton3ActionPerformed(evt);
            }
        });
        
        jPanel5.add(jButton3);
        
        jPanel2.add(jPanel5, java.awt.BorderLayout.WEST);
        
        jPanel1.add(jPanel2, java.awt.BorderLayout.CENTER);
        
        jPanel3.setLayout(new java.awt.GridLayout(1, 0));
        
        // Adds an HTML file as a new resource.
        jButton1.setText("+");
        jButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });
        
        jPanel3.add(jButton1);
        
        // Removes the selected resource.
        jButton4.setText("-");
        jButton4.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton4ActionPerformed(evt);
            }
        });
        
        jPanel3.add(jButton4);
        
        jPanel1.add(jPanel3, java.awt.BorderLayout.SOUTH);
        
        jSplitPane1.setLeftComponent(jPanel1);
        
        jSplitPane2.setDividerLocation(200);
        jPanel10.setLayout(new java.awt.BorderLayout());
        
        jPanel11.setLayout(new java.awt.GridLayout(1, 0));
        
        // Rebuilds the anchor table from every named anchor in the shown page.
        jButton5.setText("Todas");
        jButton5.setToolTipText("Recupera todas las anclas del documento");
        jButton5.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton5ActionPerformed(evt);
            }
        });
        
        jPanel11.add(jButton5);
        
        // Removes the selected rows from the anchor table and from the anchor list.
        jButton6.setText("Eliminar");
        jButton6.setToolTipText("Elimina las anclas seleccionadas, de modo que no delimitan contextos");
        jButton6.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton6ActionPerformed(evt);
            }
        });
        
        jPanel11.add(jButton6);
        
        jPanel10.add(jPanel11, java.awt.BorderLayout.SOUTH);
        
        jScrollPane2.setAutoscrolls(true);
        // jTable1 is set to allow cell selection, so getSelectedRows in the delete handler returns
        // every row that has a selected cell.
        jTable1.setCellSelectionEnabled(true);
        jTable1.setEditingColumn(1);
        jTable1.setEditingRow(1);
        jTable1.setOpaque(false);
        // A click on a row scrolls the HTML view to that row's anchor.
        jTable1.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mouseClicked(java.awt.event.MouseEvent evt)
            {
                jTable1MouseClicked(evt);
            }
        });
        
        jScrollPane2.setViewportView(jTable1);
        
        jPanel10.add(jScrollPane2, java.awt.BorderLayout.CENTER);
        
        jSplitPane2.setLeftComponent(jPanel10);
        
        jScrollPane3.setViewportView(textPanel1);
        
        jSplitPane2.setRightComponent(jScrollPane3);
        
        jSplitPane1.setRightComponent(jSplitPane2);
        
        add(jSplitPane1, java.awt.BorderLayout.CENTER);
        
    }
    // </editor-fold>//GEN-END:initComponents
    
    private void textPanel1PropertyChange(java.beans.PropertyChangeEvent evt)
    {
        // Only the "page" event is handled; it fires after setPage in valueChanged has swapped the
        // document.
        if(!evt.getPropertyName().equalsIgnoreCase("page"))
            return;
        
        javax.swing.text.Document d=textPanel1.getDocument();
        if(d==former) return;
        
        former=d;
        
        // The selected list index is taken to be the resource whose page has just loaded, which
        // holds because valueChanged starts the load for that index.
        int selected=jList1.getSelectedIndex();
        
        ResourceType rt=(ResourceType)resources.get(selected);
        
        // From here on, the table mirrors the resource's own JAXB anchor list, so edits written
        // back land in what save marshals.
        currentAnchorList=rt.getAnchor();
        
        
        // loaded holds Boolean objects; equals(false) autoboxes, so this branch runs only for
        // resources not yet scanned, mainly ones added with "+".
        if(loaded.get(selected).equals(false))
        {
            //es la primera vez que se carga esta fuente; usamos el iterador y recuperamos todos los nodos de tipo <A>
            
            loaded.set(selected,new Boolean(true));
            
            if(d instanceof HTMLDocument)
            {
                HTMLDocument doc=(HTMLDocument)d;
                // Walks every <A> tag and keeps those with a non-empty name attribute. Link-only
                // tags with just an href are skipped.
                HTMLDocument.Iterator iter=doc.getIterator(HTML.Tag.A);
                
                try
                {
                    while(iter.isValid())
                    {
                        AttributeSet a=iter.getAttributes();
                        String nm=(String)a.getAttribute(HTML.Attribute.NAME);
                        if((nm!=null)&&(!nm.equals("")))
                        {
                            AnchorType at=objFactory.createAnchorType();
                            at.setAnchor(nm);
                            currentAnchorList.add(at);
                        }
                        iter.next();
                    }
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        // Valid only because valueChanged emptied the table before loading; otherwise these rows
        // would pile up after the old ones.
        for(int i=0;i<currentAnchorList.size();i++)
        {
            AnchorType at=(AnchorType)currentAnchorList.get(i);
            Object[] temp=new Object[3];
            temp[0]=at.getAnchor();
            temp[1]=at.getContextName();
            temp[2]=at.getComment();
            tableModel.addRow(temp);
        }
    }
    
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Removing index i from all three parallel lists keeps them aligned.
        int i=jList1.getSelectedIndex();
        if(i==-1)
            return;
        
        listModel.remove(i);
        resources.remove(i);
        loaded.remove(i);
        
        // With nothing left to select, no selection event will clear the view, so the table and
        // the document are reset here.
        if(listModel.size()==0)
        {
            int j=tableModel.getRowCount();
            for(int k=0;k<j;k++) tableModel.removeRow(0);
            
            textPanel1.setDocument(new HTMLDocument());
            
            return;
        }
        // Keeps the selection at the same position, or one earlier if the last item was removed.
        // For example, with three items and index 2 removed, size becomes 2 and index 1 is
        // selected.
        if(i==listModel.size())
            jList1.setSelectedIndex(i-1);
        else
            jList1.setSelectedIndex(i);
    }
    
    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt)
    {
        // -1 with a null path tells the dialog that nothing was produced.
        oDialog.setAction(-1,null);
        oDialog.dispose();
    }
    
    private void rebootEnviroment()
    {
        // Clears the list, the table and the view, and starts a new empty DocumentList. The loaded
        // Vector is cleared in place, not replaced.
        listModel.clear();
        int j=tableModel.getRowCount();
        for(int i=0;i<j;i++) tableModel.removeRow(0);
        
        textPanel1.setDocument(new HTMLDocument());
        try
        {
            documents=objFactory.createDocumentList();
            resources=documents.getResource();
            loaded.clear();
        }
        catch(Exception ex)
        {
            System.out.println(ex.getMessage());
        }
        
        
    }
    
    private void load(File file)
    {
        // Resetting first means a missing or invalid file leaves an empty editor rather than the
        // previous content.
        rebootEnviroment();
        try
        {
            if(file==null) return;
            
            //Create an unmarshaller object and use it to create a content object from
            //a local file.
            
            Unmarshaller u=jc.createUnmarshaller();
            // Validation is switched on, so a file that fails the schema throws and is only
            // printed by the outer catch.
            u.setValidating(true);
            FileInputStream oIn=new FileInputStream(file);
            try
            {
                documents=(DocumentList)u.unmarshal(oIn);
            }
            finally
            {
                // The stream is closed even when unmarshalling throws.
                oIn.close();
            }
            
            resources=documents.getResource();
            // Every resource read from the XML is marked as loaded, so its stored anchors, context
            // names and comments are shown as they are rather than rescanned.
            loaded=new Vector(resources.size());
            
            for(int i=0;i<resources.size();i++)
            {
                ResourceType rt=(ResourceType)resources.get(i);
                listModel.addElement(rt.getLocator());
                loaded.add(new Boolean(true));
            }
            if(listModel.size()>0)
            {
                // Selecting the first entry sets off valueChanged, which displays it.
                jList1.setSelectedIndex(0);
            }
        }
        catch(Exception ex)
        {
            System.out.println(ex);
        }
    }
    
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt)
    {
        try
        {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            File oDirComponent=new File(sBase+sDir);
            oDirComponent.mkdir();
            // A name without "(" is replaced by one that ContentEditorDialog.newFileName makes for
            // the component folder. A name containing "(" is kept, so saving writes over that same
            // file.
            if(!sFile.contains("("))
                sFile=ContentEditorDialog.newFileName(oDirComponent);
            File oFile=new File(oDirComponent,sFile);
            ArrayList<File> oFiles=new ArrayList<File>();
            
            // Any cell still being edited is committed first; otherwise its typed value would not
            // yet be in the table model and would be lost.
            if(jTable1.isEditing()) jTable1.getCellEditor().stopCellEditing();
            // Copies all three columns of each row back into the shown resource's anchors by
            // index. The table must hold one row per anchor, in the same order.
            if(currentAnchorList!=null)
            {
                if(tableModel.getRowCount()!=0)
                {
                    for(int i=0;i<currentAnchorList.size();i++)
                    {
                        AnchorType at=(AnchorType)currentAnchorList.get(i);
                        at.setAnchor((String)tableModel.getValueAt(i,0));
                        at.setContextName((String)tableModel.getValueAt(i,1));
                        at.setComment((String)tableModel.getValueAt(i,2));
                    }
                }
            }
            Marshaller m=jc.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,Boolean.TRUE);
            
            // The XML file is first in the list handed to the edition property, followed by the
            // resource files.
            oFiles.add(oFile);
            FileOutputStream oOut=new FileOutputStream(oFile);
            try
            {
                m.marshal(documents,oOut);
            }
            finally
            {
                oOut.close();
            }
            
            // Each resource's HTML is copied from the source folder sBase+sRuta into the component
            // folder unless a file of that name is already there.
            for(int i=0;i<resources.size();i++)
            {
                ResourceType rt=(ResourceType)resources.get(i);
                File oComponentFile=new File(oDirComponent,rt.getLocator());
                oFiles.add(oComponentFile);
                if(!oComponentFile.exists())
                    MainFrame.copyFile(new File(sBase+sRuta+rt.getLocator()),oComponentFile);
                // The stem is the locator text before ".html"; for example, "page.html" gives
                // "page". Every file in the source folder whose name contains that stem is copied
                // along, such as images named after the page.
                String sSufix=rt.getLocator().split(".html")[0];
                File[] oAssociatedFiles=new File(sBase+sRuta).listFiles();
                int y=0;
                for(y=0;y<oAssociatedFiles.length;y++)
                {
                    if(oAssociatedFiles[y].getName().contains(sSufix))
                    {
                        oComponentFile=new File(oDirComponent,oAssociatedFiles[y].getName());
                        oFiles.add(oComponentFile);
                        if(!oComponentFile.exists())
                        MainFrame.copyFile(oAssociatedFiles[y],oComponentFile);
                    }
                }
                
            }
            // The full file list is recorded against the option currently selected in the property
            // sheet.
            MainFrame.oMainFrame.getEditionProperty().putOptionFiles(oFiles,MainFrame.oMainFrame.getPSheet().getSelectedOption());
            // Success returns action 1 and the path relative to sBase, such as "TEMP/COMPONENTS/"
            // plus the file name.
            oDialog.setAction(1,sDir+sFile);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            System.out.println(ex);
            // Any failure while saving reports -1. The cursor is restored and the dialog is closed
            // in both outcomes.
            oDialog.setAction(-1,null);
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        oDialog.dispose();
    }
    
    private void jTable1MouseClicked(java.awt.event.MouseEvent evt)
    {
        // Table coordinates are used to find the row; a click outside any cell is ignored.
        Point p=new Point(evt.getX(),evt.getY());
        int col=jTable1.columnAtPoint(p);
        int fil=jTable1.rowAtPoint(p);
        
        if(col==-1||fil==-1)
            return;

        // Row index equals anchor-list index, so the row's anchor name drives the scroll.
        AnchorType at=(AnchorType)currentAnchorList.get(fil);
        textPanel1.scrollToReference(at.getAnchor());
    }
    
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt)
    {
        if(jList1.getSelectedIndex()==-1)
            return;
        
        // Clears the resource's anchor list itself, so any context names and comments entered
        // earlier are dropped. The new rows get empty context and comment cells.
        currentAnchorList.clear();
        int j=tableModel.getRowCount();
        for(int k=0;k<j;k++) tableModel.removeRow(0);
        
        javax.swing.text.Document d=textPanel1.getDocument();
        if(d instanceof HTMLDocument)
        {
            HTMLDocument doc=(HTMLDocument)d;
            HTMLDocument.Iterator iter=doc.getIterator(HTML.Tag.A);
            
            try
            {
                while(iter.isValid())
                {
                    AttributeSet a=iter.getAttributes();
                    String nm=(String)a.getAttribute(HTML.Attribute.NAME);
                    if((nm!=null)&&(!nm.equals("")))
                    {
                        Object[] temp=new Object[3];
                        temp[0]=nm;
                        temp[1]=new String("");
                        temp[2]=new String("");
                        tableModel.addRow(temp);
                        AnchorType at=objFactory.createAnchorType();
                        at.setAnchor(nm);
                        currentAnchorList.add(at);
                    }
                    iter.next();
                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }
    
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Selected rows come back in ascending order. Each earlier removal shifts the later rows
        // up by one, hence i[j]-j. For example, selection {1,3} removes row 1, then row 2, which
        // was row 3.
        int[] i=jTable1.getSelectedRows();
        if(i.length==0)
            return;
        
        for(int j=0;j<i.length;j++)
        {
            tableModel.removeRow(i[j]-j);
            currentAnchorList.remove(i[j]-j);
        }
        
        if(jTable1.getRowCount()==0)
            return;
        
        // After a deletion, the row that took the first deleted position is selected, or the row
        // before it if the table now ends there. For example, 4 rows with row 3 deleted leaves 3
        // rows, so row 2 is selected.
        if(i[0]==jTable1.getRowCount())
        {
            jTable1.setColumnSelectionInterval(0,0);
            jTable1.setRowSelectionInterval(i[0]-1,i[0]-1);
        }
        else
        {
            jTable1.setColumnSelectionInterval(0,0);
            jTable1.setRowSelectionInterval(i[0],i[0]);
        }
    }
    
    
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt)
    {
        // With no selection, or with the last item selected, nothing happens.
        int i=jList1.getSelectedIndex();
        if(i==-1)
            return;
        
        if(i==listModel.size()-1)
            return;
        
        // The view and currentAnchorList still belong to the moved resource, now at i+1. The flag
        // makes valueChanged skip the write-back and reload that setSelectedIndex would otherwise
        // start.
        moving=true;
        
        // Swaps entries i and i+1 in each of the three parallel lists so they stay aligned.
        Object aux=listModel.get(i);
        Object aux2=listModel.get(i+1);
        listModel.set(i,aux2);
        listModel.set(i+1,aux);
        
        aux=resources.get(i);
        aux2=resources.get(i+1);
        resources.set(i,aux2);
        resources.set(i+1,aux);
        
        aux=loaded.get(i);
        aux2=loaded.get(i+1);
        loaded.set(i,aux2);
        loaded.set(i+1,aux);
        
        jList1.setSelectedIndex(i+1);
    }
    
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt)
    {
        int i=jList1.getSelectedIndex();
        if(i==-1)
            return;
        
        // The first item cannot move up.
        if(i==0)
            return;
        
        // Same as in the move-down handler: the moved resource stays on display, now at i-1,
        // without a reload.
        moving=true;
        
        Object aux=listModel.get(i);
        Object aux2=listModel.get(i-1);
        listModel.set(i,aux2);
        listModel.set(i-1,aux);
        
        aux=resources.get(i);
        aux2=resources.get(i-1);
        resources.set(i,aux2);
        resources.set(i-1,aux);
        
        aux=loaded.get(i);
        aux2=loaded.get(i-1);
        loaded.set(i,aux2);
        loaded.set(i-1,aux);
        
        jList1.setSelectedIndex(i-1);
    }
    
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)
    {
        JFileChooser chooser=new JFileChooser();
        MyFileFilter oFilter=new MyFileFilter();
        // The chooser shows .html and .htm files and opens in the last folder used.
        oFilter.vAddExtension("html");
        oFilter.vAddExtension("htm");
        oFilter.vSetDescripcion(".html");
        chooser.setFileFilter(oFilter);
        chooser.setCurrentDirectory(MainFrame.oMainFrame.getLastDir());
        
        
        boolean bExit=false;
        // The chooser reopens when a file of the same name already exists in the component folder
        // and the user declines to overwrite it. Cancelling the chooser ends the loop.
        while(!bExit)
        {
            int option=chooser.showOpenDialog(this);
            if(option==JFileChooser.APPROVE_OPTION)
            {
                File file=chooser.getSelectedFile();
                if(new File(sBase+sDir,file.getName()).exists())
                {
                    int iOption=MyOptionPane.showConfirmDialog(MainFrame.oMainFrame,MainFrame.oMainFrame.getMessage("Question4"),MainFrame.oMainFrame.getMessage("Title2"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
                    if(iOption!=JOptionPane.YES_OPTION)
                        continue;
                }
                bExit=true;
                try
                {
                    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    MainFrame.oMainFrame.setLastDir(file.getParentFile());
                    
                    // Copies the page, plus every file beside it whose name contains its stem (the
                    // name before ".html"), into the component folder and records each copy in
                    // oAddedFiles.
                    File oDirComponent=new File(sBase+sDir);
                    oDirComponent.mkdir();
                    File oHtml=new File(oDirComponent,file.getName());
                    MainFrame.copyFile(file,oHtml);
                    oAddedFiles.add(oHtml);
                    String sSufix=file.getName().split(".html")[0];
                    File[] oAssociatedFiles=file.getParentFile().listFiles();
                    int y=0;
                    for(y=0;y<oAssociatedFiles.length;y++)
                    {
                        if(oAssociatedFiles[y].getName().contains(sSufix))
                        {
                            File oFile=new File(oDirComponent,oAssociatedFiles[y].getName());
                            MainFrame.copyFile(oAssociatedFiles[y],oFile);
                            oAddedFiles.add(oFile);
                        }
                    }
                    
                    // The new resource starts with no anchors and loaded false, so showing it,
                    // which happens through the selection below, scans its page for named anchors.
                    ResourceType rt=objFactory.createResourceType();
                    rt.setLocator(file.getName());
                    resources.add(rt);
                    loaded.add(new Boolean(false));
                    listModel.addElement(file.getName());
                    jList1.setSelectedIndex(listModel.size()-1);
                }
                catch(Exception ex)
                {
                    System.out.println(ex);
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
            else
                bExit=true;
        }
    }
    
    public void valueChanged(ListSelectionEvent evt)
    {
        // Ignores intermediate events, an empty selection, and the single event caused by a move.
        if(evt.getValueIsAdjusting())
            return;
        
        int selected=jList1.getSelectedIndex();
        
        if(selected==-1)
            return;
        
        if(moving)
        {
            moving=false;
            return;
        }
        
        // Edits shown in the table are first copied back into the anchor list of the previously
        // shown resource.
        if(jTable1.isEditing()) jTable1.getCellEditor().stopCellEditing();
        // Only columns 1 and 2 are copied back, since column 0 is read-only. Rows map to anchors
        // by index, and this runs before the table is cleared for the new resource.
        if(currentAnchorList!=null)
        {
            for(int i=0;i<tableModel.getRowCount();i++)
            {
                AnchorType at=(AnchorType)currentAnchorList.get(i);
                at.setContextName((String)tableModel.getValueAt(i,1));
                at.setComment((String)tableModel.getValueAt(i,2));
            }
        }
        int j=tableModel.getRowCount();
        for(int i=0;i<j;i++) tableModel.removeRow(0);
        
        
        ResourceType rt=(ResourceType)resources.get(selected);
        // The view is blanked and a placeholder anchor list is used until the page event binds the
        // new resource's own list.
        textPanel1.setDocument(new HTMLDocument());
        currentAnchorList=new Vector();
        try
        {
            // The copy in the component folder is tried first. If setPage throws, the page is
            // loaded from the source folder sBase+sRuta instead.
            URL oURL=new URL("file:"+sBase+sDir+rt.getLocator());
            try
            {
                textPanel1.setPage(oURL);
            }
            catch(Exception oE)
            {
                textPanel1.setPage(new URL("file:"+sBase+sRuta+rt.getLocator()));
            }
            
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    @Override
    public Dimension getPreferredSize()
    {
        // The preferred size is fixed at 600x400, whatever the content.
        return new Dimension(600,400);
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JList jList1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel13;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JSplitPane jSplitPane2;
    private javax.swing.JTable jTable1;
    private com.pelvefen.mhp.textPanel.TextPanel textPanel1;
    // End of variables declaration//GEN-END:variables

    
    public ArrayList<File> getFiles()
    {
        // Returns the live list of files copied by "+", not the list built when saving.
        return oAddedFiles;
    }
    
}
