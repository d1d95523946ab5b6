/*
 * Presents a Capsula tree, rooted at the template, as a Swing TreeModel by reading children
 * through oGetHijo and iGetNumHijos. Listener registration is ignored, so the tree learns of
 * changes only when a new model is set. Edited names are sent to the properties table instead.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.hierarchy;

import com.pelvefen.tMaestro.SCOCreator.tool.Capsula;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.PropertiesTableModel;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class HierarchyTreeModel implements TreeModel{
    
    private Capsula oPlantilla;
    
    /** Creates a new instance of HierarchyTreeModel */
    public HierarchyTreeModel(Capsula oPlantilla) {
        this.oPlantilla = oPlantilla;
    }
    
    public Object getChild(Object oParent, int iIndex){
        try{
            return ((Capsula)oParent).oGetHijo(iIndex);
        }catch(Exception oE){
            // Any exception from oGetHijo, such as one from an out-of-range index, makes this
            // return null.
            return null;
        }
    }
    
    public int getChildCount(Object oParent){
        return ((Capsula)oParent).iGetNumHijos();
    }
    
    public int getIndexOfChild(Object oParent, Object oChild){
        int i = 0;
        Capsula oCapsula = (Capsula)oParent;
        // This is a linear scan using equals. It returns -1 when oChild is not a child of oParent.
        for(i = 0; i < oCapsula.iGetNumHijos(); i++)
            if(oCapsula.oGetHijo(i).equals(oChild))
                return i;
        return -1;
    }
    
    public Object getRoot(){
        return oPlantilla;
    }
    
    public boolean isLeaf(Object oNode){
        return ((Capsula)oNode).iGetNumHijos() == 0;
    }
    
    public void addTreeModelListener(TreeModelListener oListener){
    }
    public void removeTreeModelListener(TreeModelListener oListener){
    }
    
    public void valueForPathChanged(TreePath oPath, Object oNewValue){
        PropertiesTableModel oModelo = MainFrame.oMainFrame.getPSheet().getTableModel();
        int iRow = oModelo.getPropertyRow("name");
        // The new name is written to column 1 of the "name" property's row in the main frame's
        // properties table.
        oModelo.setValueAt(oNewValue, iRow, 1);
    }
}
