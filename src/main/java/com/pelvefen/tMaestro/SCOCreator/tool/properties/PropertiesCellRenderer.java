/*
 * Renders the value column of a properties table by delegating to renderer classes found at
 * construction, keyed by the type they render. Discovery mirrors PropertiesCellEditor, reading the
 * CellRenders manifest attribute or the cellRenders directory; any failure shows a warning and
 * exits. Each paint looks up the row's property and applies type and name rules. Failing those, it
 * uses a plain renderer that shows the PropertyEditor's text.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties;

import com.pelvefen.mhp.Page;
import com.pelvefen.mhp.looks.HPanelLook;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;
import com.pelvefen.tMaestro.SCOCreator.tool.MyDirectoryFilter;
import com.pelvefen.tMaestro.SCOCreator.tool.MyOptionPane;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.cellRenders.FileRender;

import java.awt.Component;
import java.awt.Toolkit;
import java.beans.PropertyEditor;
import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.jar.JarInputStream;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import org.havi.ui.HLook;

public class PropertiesCellRenderer extends DefaultTableCellRenderer
{
    /**
     * Renderers keyed by exact type; when two report the same type, the last one loaded is kept.
     */
    private HashMap<Class,TableCellRenderer> oRenders;
    /**
     * Separate default renderer used when no registered renderer applies; this object's own
     * inherited label is not used for painting.
     */
    private DefaultTableCellRenderer oDefecto;

    public PropertiesCellRenderer()
    {
        oRenders = new HashMap<Class,TableCellRenderer>();
        this.oDefecto=new DefaultTableCellRenderer();
        try
        {
            URI oURI = this.getClass().getResource("").toURI();
            ArrayList<String> oClasses = new ArrayList<String>();
            if(oURI.getScheme().equals("jar"))
            {
                String packageUrl = this.getClass().getClassLoader().getResource(this.getClass().getPackage().getName().replace(".", "/")).toString();
                String reloadUrl = packageUrl.substring(packageUrl.indexOf(":") + 1, packageUrl.indexOf("!"));
                JarInputStream oJarInputStream = new JarInputStream(new URL(reloadUrl).openStream(), false);                
                // A missing CellRenders attribute makes split throw, which ends in the failure
                // path below.
                String []aRenders=oJarInputStream.getManifest().getMainAttributes().getValue("CellRenders").split(" ");
                oJarInputStream.close();
                oClasses.addAll(Arrays.asList(aRenders));
            }
            else
            {
                File oProperties=new File(this.getClass().getResource("").toURI());
                MyDirectoryFilter oFiltro = new MyDirectoryFilter();
                oFiltro.vAddName("cellRenders");
                // Takes the first entry the filter accepts for cellRenders; its file names are the
                // candidates.
                File oCellRenders=oProperties.listFiles(oFiltro)[0];
                File []oNombres=oCellRenders.listFiles();
                int i=0;
                for(i = 0; i < oNombres.length; i++)
                {
                    oClasses.add(oNombres[i].getName());
                }
            }
            int i=0;
            for(i=0;i<oClasses.size();i++)
            {
                if(oClasses.get(i).contains(".class"))
                {
                    // Every .class entry, nested ones included, must be a CellRender with a
                    // no-argument constructor, or discovery fails.
                    String  sNombre=oClasses.get(i).split(".class")[0];
                    Class oClase=Class.forName("com.pelvefen.tMaestro.SCOCreator.tool.properties.cellRenders."+sNombre);
                    CellRender oInstancia=(CellRender)oClase.newInstance();
                    oRenders.put(oInstancia.getTypeRender(),oInstancia);
                }
            }
        }
        catch(Exception oE)
        {
            oE.printStackTrace();
            Toolkit.getDefaultToolkit().beep();
            // The warning dialog is parented to this renderer, and the process then exits with
            // status -1.
            MyOptionPane.showMessageDialog(this,MainFrame.oMainFrame.getMessage("Error4"),MainFrame.oMainFrame.getMessage("Title2"),JOptionPane.WARNING_MESSAGE);
            System.exit(-1);
        }
    }

    public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column)
    {
        Propiedad oPropiedad=((PropertiesTableModel)table.getModel()).oGetPropiedad(row);
        // Exact-class lookup; the rules below may replace the result.
        TableCellRenderer oRender=oRenders.get(oPropiedad.oGetClase());
        Component oComponent;
        if(oPropiedad.oGetClase() != null)
        {
            if(oPropiedad.oGetClase().equals(String.class))
            {
                // String properties of com.pelvefen.mhp beans or pages whose name contains
                // imageurl or file use the renderer registered for FileRender.
                if((oPropiedad.getBean().getClass().getPackage().getName().contains("com.pelvefen.mhp")||oPropiedad.getBean() instanceof Page) && (oPropiedad.oGetName().toLowerCase().contains("imageurl") || oPropiedad.oGetName().toLowerCase().contains("file")))oRender=oRenders.get(FileRender.class);
            }
            else if(oPropiedad.oGetClase().equals(HPanelLook.class))
            {
                // HPanelLook properties use the renderer registered for HLook.
                oRender=oRenders.get(HLook.class);
            }
        }
        
        if(oRender!=null)
        {
            oComponent=oRender.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
        }
        else
        {
            oRender=this.oDefecto;
            // With no renderer, the property's PropertyEditor turns the value into its text; if
            // the editor is missing or returns null text, the raw value is shown.
            PropertyEditor oEditor=oPropiedad.oGetEditor();
            if(oEditor!=null)
            {
                oEditor.setValue(value);
                if(oEditor.getAsText()!=null)value=oEditor.getAsText();
            }
            oComponent=oRender.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
            // The tooltip repeats the shown text; a null value sets no tooltip.
            if(value!=null)((JLabel)oComponent).setToolTipText(value.toString());
        }
        return oComponent;
    }

}
