/*
 * Edits hierarchy tree nodes in place, starting the text field with the node's bean name rather
 * than the default text.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.hierarchy;

import com.pelvefen.tMaestro.SCOCreator.tool.Capsula;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;

public class HierarchyTreeCellEditor extends DefaultTreeCellEditor {
    
    /** Creates a new instance of HierarchyTreeCellEditor */
    public HierarchyTreeCellEditor(JTree oJTree, DefaultTreeCellRenderer oRenderer) {
        super(oJTree, oRenderer);
    }
    
    public Component getTreeCellEditorComponent(JTree oJTree, Object oValue, boolean bIsSelected, boolean bExpanded, boolean bLeaf, int iRow){
        Component oComponente = super.getTreeCellEditorComponent(oJTree, oValue, bIsSelected, bExpanded, bLeaf, iRow);
        // This assumes the editor container's first child is its text field. oValue must be a
        // Capsula, or the cast on the next line throws.
        JTextField oTextField = (JTextField)((Container)oComponente).getComponent(0);
        oTextField.setText(((Capsula)oValue).oGetBean().getName());
        return oComponente;
    }
}
