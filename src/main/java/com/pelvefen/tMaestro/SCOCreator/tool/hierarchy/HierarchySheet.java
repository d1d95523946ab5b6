/*
 * Shows the template's Capsula hierarchy in a non-modal dialog and ties it to MainFrame. Selecting
 * a tree row activates that Capsula and deactivates the current one. A right-click selects the row
 * under the pointer and asks MainFrame for a popup. vActiva rebuilds the tree model from the
 * template and vDesactiva hides the tree. Closing the window only hides it and unchecks
 * MainFrame's hierarchy check box.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.hierarchy;

import com.pelvefen.tMaestro.SCOCreator.tool.Capsula;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class HierarchySheet extends JDialog implements TreeSelectionListener{
    
    private MainFrame oMainFrame;
    
    private JScrollPane oJScrollPane1;
    private JTree oJTree1;
    
    public HierarchySheet(Frame parent) {
        // The parent must be a MainFrame, or the cast on the next line throws ClassCastException.
        super(parent, false);
        oMainFrame = (MainFrame) parent;
        
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent oEvento) {
                JDialogClosing();
            }
        });
        
        // initComponents creates oJTree1, so it must run before the listeners, renderer and editor
        // below are attached to the tree.
        initComponents();
        
        oJTree1.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent oEvt){
                if(oEvt.isPopupTrigger())
                    mouse(oEvt);
            }
            public void mouseReleased(MouseEvent oEvt){
                // The popup is checked on both press and release, since platforms differ on which
                // one signals the popup trigger.
                if(oEvt.isPopupTrigger())
                    mouse(oEvt);
            }
        });
        
        oJTree1.setCellRenderer(new HierarchyTreeCellRender());
        
        oJTree1.setEditable(true);
        // The cast works only because the renderer set just above extends DefaultTreeCellRenderer,
        // so these two steps must stay in this order.
        oJTree1.setCellEditor(new HierarchyTreeCellEditor(oJTree1, (DefaultTreeCellRenderer)oJTree1.getCellRenderer()));
        
        // With single selection, valueChanged always deals with one path and one Capsula.
        oJTree1.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        
        oJTree1.addTreeSelectionListener(this);
        
        // The tree must be registered with the ToolTipManager, or the tool tips set by
        // HierarchyTreeCellRender never appear.
        ToolTipManager.sharedInstance().registerComponent(oJTree1);
        
    }
    
    private void initComponents() {
        oJScrollPane1 = new JScrollPane();
        oJTree1 = new JTree();

        getContentPane().setLayout(new GridBagLayout());

        // Closing is handled by the windowClosing listener, which hides the dialog rather than
        // disposing of it.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        
        oJScrollPane1.setViewportView(oJTree1);

        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(oJScrollPane1, gridBagConstraints);



        pack();
    }
    
    /**
     * Clicks outside any row are ignored. Otherwise the row under the pointer is selected first,
     * so the popup acts on that node, and the selection fires valueChanged.
     */
    private void mouse(MouseEvent oEvt){
        Point oPoint = oEvt.getPoint();
        Object oObject = oJTree1.getComponentAt(oPoint);
        if(oObject != null){
            if(oJTree1.getPathForLocation(oPoint.x, oPoint.y) == null){
                return;
            }
            if(oJTree1.getSelectionPath() != oJTree1.getPathForLocation(oPoint.x, oPoint.y))
                oJTree1.setSelectionPath(oJTree1.getPathForLocation(oPoint.x, oPoint.y));
            
            // After the selection step above, the last component of the selection path is the
            // clicked Capsula.
            MainFrame.oMainFrame.popUpRequired((Component)oObject, (Capsula)oJTree1.getSelectionPath().getLastPathComponent(), oPoint.x, oPoint.y);
        }
    }
    
    public void vDesactiva(){
        oJScrollPane1.setEnabled(false);
        oJTree1.setVisible(false);
    }
    
    public void vActiva(){
        oJScrollPane1.setEnabled(true);
        // The model registers no listeners, so building a new model here is how the tree shows
        // changes to the template.
        oJTree1.setModel(new HierarchyTreeModel(oMainFrame.oGetPlantilla()));
        oJTree1.setVisible(true);
    }
    
    public void JDialogClosing() {
        // Unchecking the check box keeps MainFrame's toggle in step with the hidden dialog.
        oMainFrame.oGetCheckHierarchySheet().setSelected(false);
        setVisible(false);
    }
    
    public void valueChanged(TreeSelectionEvent oEvent){
        // The isActive guard means selections made through setNode while another window has focus
        // do not change the active Capsula.
        if(isActive()){
            TreePath oPath = oJTree1.getSelectionModel().getSelectionPath();
            if(oPath == null)
                return;
            Capsula oNuevoActivo = (Capsula)oPath.getLastPathComponent();
            Capsula oActivo;
            // Nothing changes when the selected node is already active; otherwise the old Capsula
            // is deactivated before the new one is activated.
            if(!(oActivo = oMainFrame.oGetCapsulaActiva()).equals(oNuevoActivo)){
                oActivo.vDesactivar();
                oNuevoActivo.vActivar();
            }
        }
    }
    
    public void setNode(TreePath oPath){
        oJTree1.setSelectionPath(oPath);
        oJTree1.scrollPathToVisible(oPath);
    }
}
