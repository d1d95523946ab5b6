/*
 * Chooses and drives the editor for each value cell of a properties table. The constructor
 * discovers CellEditor classes once, from the jar manifest or the cellEditors directory, and maps
 * each one by the type it edits. On each edit, the row's property picks an editor from that map,
 * from name rules for Strings, or else a new DelegateEditor around a PropertyEditor. The chosen
 * editor is remembered, so later value requests and the vEditado and vCancel callbacks from
 * editors reach the table through this object.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties;

import com.pelvefen.mhp.Page;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;
import com.pelvefen.tMaestro.SCOCreator.tool.MyDirectoryFilter;
import com.pelvefen.tMaestro.SCOCreator.tool.MyOptionPane;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors.ContentEditor;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors.URLEditor;

import java.awt.Component;
import java.awt.Toolkit;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.jar.JarInputStream;

import javax.swing.AbstractCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class PropertiesCellEditor extends AbstractCellEditor implements TableCellEditor
{
    /**
     * Discovered editors keyed by exact property class; if two editors report the same type, the
     * later one replaces the earlier.
     */
    private HashMap<Class,TableCellEditor> oEditors;
    /**
     * Editor of the current edit; getCellEditorValue reads from it, so it must be called only
     * after getTableCellEditorComponent.
     */
    private TableCellEditor oDelegado;

    public PropertiesCellEditor()
    {
        oEditors = new HashMap<Class,TableCellEditor>();
        try
        {
                URI oURI = this.getClass().getResource("").toURI();
                ArrayList<String> oClasses = new ArrayList<String>();
                // Inside a jar, class names come from the space-separated CellEditors main
                // attribute of the manifest.
                if(oURI.getScheme().equals("jar"))
                {
                    String packageUrl = this.getClass().getClassLoader().getResource(this.getClass().getPackage().getName().replace(".", "/")).toString();
                    // Keeps the text between the first colon and the exclamation mark:
                    // jar:file:/app/tool.jar!/com/... gives file:/app/tool.jar.
                    String reloadUrl = packageUrl.substring(packageUrl.indexOf(":") + 1, packageUrl.indexOf("!"));
                    JarInputStream oJarInputStream = new JarInputStream(new URL(reloadUrl).openStream(), false);
                    try
                    {
                        String []aRenders=oJarInputStream.getManifest().getMainAttributes().getValue("CellEditors").split(" ");
                        oClasses.addAll(Arrays.asList(aRenders));
                    }
                    finally
                    {
                        oJarInputStream.close();
                    }
                }
                else
                {
                    File oProperties=new File(this.getClass().getResource("").toURI());
                    MyDirectoryFilter oFiltro = new MyDirectoryFilter();
                    oFiltro.vAddName("cellEditors");
                    // Takes the first entry the filter accepts for cellEditors; every file name
                    // inside it becomes a candidate.
                    File oCellEditors=oProperties.listFiles(oFiltro)[0];
                    File []oNombres=oCellEditors.listFiles();
                    int i=0;
                    for(i = 0; i < oNombres.length; i++)
                    {
                        oClasses.add(oNombres[i].getName());
                    }
                }
                int i=0;
                for(i=0;i<oClasses.size();i++)
                {
                    // Only names containing .class are loaded; the text before it is taken as a
                    // simple class name in the cellEditors package.
                    if(oClasses.get(i).contains(".class"))
                    {
                        String  sNombre=oClasses.get(i).split(".class")[0];
                        Class oClase=Class.forName("com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors."+sNombre);
                        // Binary names with $ belong to nested or anonymous classes and are
                        // skipped.
                        if(!oClase.getName().contains("$"))
                        {
                            // Each editor needs a no-argument constructor and receives this
                            // object, so its own actions can stop or cancel editing here.
                            CellEditor oInstancia=(CellEditor)oClase.newInstance();
                            oInstancia.setDelegation(this);
                            oEditors.put(oInstancia.getTypeEditor(),oInstancia);
                        }
                    }
                }
        }
        catch(Exception oE)
        {
            // Any discovery failure is fatal: a beep and a warning dialog follow, then the process
            // exits with status -1.
            oE.printStackTrace();
            Toolkit.getDefaultToolkit().beep();
            MyOptionPane.showMessageDialog(MainFrame.oMainFrame,MainFrame.oMainFrame.getMessage("Error3"),MainFrame.oMainFrame.getMessage("Title2"),JOptionPane.WARNING_MESSAGE);
            System.exit(-1);
        }
    }

    public Component getTableCellEditorComponent(JTable oTable, Object oValue, boolean isSelected, int iRow, int iColumn)
    {
        // The property is also passed to the main frame as the one being edited.
        Propiedad oPropiedad=((PropertiesTableModel)oTable.getModel()).oGetPropiedad(iRow);
        MainFrame.oMainFrame.setEditionProperty(oPropiedad);
        Class oClase=oPropiedad.oGetClase();
        // The lookup is by exact class, so a subclass of a registered type finds no editor here.
        oDelegado=oEditors.get(oClase);
        // For String properties of com.pelvefen.mhp beans or pages, the name picks the editor.
        // "imageurl" picks URLEditor and "file" picks ContentEditor; if both match, ContentEditor
        // wins.
        if((oPropiedad.oGetClase().equals(String.class))&&(oPropiedad.getBean().getClass().getPackage().getName().contains("com.pelvefen.mhp") || oPropiedad.getBean() instanceof Page))
        {
            if (oPropiedad.oGetName().toLowerCase().contains("imageurl")) oDelegado=oEditors.get(URLEditor.class);
            if (oPropiedad.oGetName().toLowerCase().contains("file")) oDelegado=oEditors.get(ContentEditor.class);
        }

        if(oDelegado==null)
        {
            PropertyEditor oPropEditor=oPropiedad.oGetEditor();
            // Fallback order: the property's own PropertyEditor first, then the one registered for
            // its class.
            if(oPropEditor == null) oPropEditor=PropertyEditorManager.findEditor(oClase);
            if(oPropEditor == null) 
            {
                System.out.println(oClase+"  NOT EDITABLE");
                // With no editor at all, the property is marked read only, editing stops at once
                // and no component is returned.
                oPropiedad.setReadOnly(true);
                this.fireEditingStopped();
                return null;
            }
            // A new DelegateEditor is made for every edit, so no value carries over between cells.
            oDelegado= new DelegateEditor(this,oPropEditor);
            
        }
        Component oComponent=oDelegado.getTableCellEditorComponent(oTable,oValue,isSelected,iRow,iColumn);
        return oComponent;
    }
    public Object getCellEditorValue()
    {
        return oDelegado.getCellEditorValue();
    }

    /**
     * Called by editors to commit; the table's editing-stopped handling then reads
     * getCellEditorValue.
     */
    public void vEditado()
    {
        fireEditingStopped();
    }

    /**
     * Called by editors to abandon the edit without the value being taken.
     */
    public void vCancel()
    {
        fireEditingCanceled();
    }
}
