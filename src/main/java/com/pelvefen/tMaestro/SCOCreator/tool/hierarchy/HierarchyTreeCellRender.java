/*
 * Renders hierarchy nodes with the default look and gives each Capsula row its own tool tip.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.hierarchy;

import com.pelvefen.tMaestro.SCOCreator.tool.Capsula;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class HierarchyTreeCellRender extends DefaultTreeCellRenderer {
    
    /** Creates a new instance of HierarchyTreeCellRender */
    public HierarchyTreeCellRender() {
        super();
    }
    
    public Component getTreeCellRendererComponent(JTree oJTree, Object oValue, boolean bSel, boolean bExpanded, boolean bLeaf, int iRow, boolean bHasFocus){
        super.getTreeCellRendererComponent(oJTree, oValue, bSel, bExpanded, bLeaf, iRow, bHasFocus);
        if(oValue instanceof Capsula){
            Capsula oNode = (Capsula)oValue;
            setToolTipText(oNode.getToolTipText());
        }
        // The renderer returns itself because one renderer component is reused to paint every row.
        return this;
    }
}
