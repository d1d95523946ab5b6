package uk.ac.velritor.editor.style;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableCellRenderer;

import org.jdom.Element;

import uk.ac.velritor.editor.contentpackaging.editor.manifestview.ManifestTree;
import uk.ac.velritor.editor.contentpackaging.editor.resourceview.CP_ResourcesPanel;
import uk.ac.velritor.editor.contentpackaging.xml.ContentPackage;

/**
 * Modal dialog that edits the eleven style values of a content package. OK writes the values into
 * the style element and saves the package. Cancel deletes the resource files that were added while
 * editing.
 */
public class StylePreferences_EditorDialog extends JDialog{
    PreferencesTableModel oTableModel; 
    PreferencesCellRenderer oPreferencesCellRenderer;
    PreferencesCellEditor oPreferencesCellEditor;
    ContentPackage contentpackage;
    /**
     * Holds the most recently constructed dialog, which getInstance returns.
     */
    private static StylePreferences_EditorDialog instance;
    private ArrayList<Value> valuesBefore;
    Element styleelement;
    
    public StylePreferences_EditorDialog(Frame parent,ContentPackage contentpackage, Element styleelement, ArrayList<Value> values) {
        super(parent,true);
        // Closing the window behaves like Cancel, so newly added resource files are deleted in the
        // same way.
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent oEvento) { cancel(); JDialogClosing(); }
        });
        instance = this;
        this.contentpackage=contentpackage;
        this.styleelement=styleelement;
        oTableModel = new PreferencesTableModel(values);
        // The model listens to its own changes, and below also to row selection.
        oTableModel.addTableModelListener(oTableModel);
        // Snapshot taken before the table can edit anything. OK and Cancel compare the edited
        // values against it to find which resource files were replaced.
        valuesBefore = oTableModel.getCloneValues();
        initComponents();
        oPreferencesCellRenderer = new PreferencesCellRenderer();
        oPreferencesCellEditor = new PreferencesCellEditor();
        table.getSelectionModel().addListSelectionListener(oTableModel);
        
        // Asignar el modelo a la tabla
        table.setModel(oTableModel);
        
        // Propiedades de visualización de celdas
        table.getColumnModel().getColumn(0).setMinWidth(150);
        table.getColumnModel().getColumn(0).setMaxWidth(150);
        table.getColumnModel().getColumn(1).setMinWidth(150);
        // Both columns are fixed at 150 px, and auto-resize is off, so the table is 300 px wide
        // inside the 307 px scroll pane.
        table.getColumnModel().getColumn(1).setMaxWidth(150);
        DefaultTableCellRenderer dhr = (DefaultTableCellRenderer)table.getTableHeader().getDefaultRenderer();
        dhr.setHorizontalAlignment(SwingConstants.CENTER);
        // This changes the shared default renderer for column 0's class, so the blue text applies
        // to every column without its own renderer.
        DefaultTableCellRenderer dc0r = (DefaultTableCellRenderer)table.getDefaultRenderer(table.getColumnClass(0));
        dc0r.setForeground(Color.BLUE);
        // Column 1 holds the values (files, fonts and colors), so it needs the custom renderer and
        // editor.
        table.getColumnModel().getColumn(1).setCellRenderer(oPreferencesCellRenderer);
        table.getColumnModel().getColumn(1).setCellEditor(oPreferencesCellEditor);
        table.setVisible(true);
    }   
    
    private void initComponents()  {
        okButton = new JButton();
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        cancelButton = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Edit Style Preferences");
        setBounds(new Rectangle(400, 300, 300, 300));
        setIconImage(new ImageIcon(getClass().getResource("/uk/ac/velritor/editor/resources/images/editstyle.gif")).getImage());
        okButton.setText("   OK   ");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        jScrollPane1.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        table.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        // oTableModel already exists here because the constructor builds it before calling
        // initComponents.
        table.setModel(oTableModel);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setAutoscrolls(false);
        table.setRowHeight(20);
        table.setVerifyInputWhenFocusTarget(false);
        jScrollPane1.setViewportView(table);

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(44, 44, 44)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 307, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(49, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(129, Short.MAX_VALUE)
                .addComponent(cancelButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(okButton)
                .addGap(135, 135, 135))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(33, 33, 33)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 257, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton)
                    .addComponent(cancelButton))
                .addContainerGap(40, Short.MAX_VALUE))
        );

        // pack() resizes the dialog to the layout's preferred size, replacing the 300x300 size
        // from setBounds but keeping its location.
        pack();
    }                            

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        try {
            // Indices follow StyleUtils.setDefaultStyleValues: 0-4 are files, 5-8 are fonts and
            // colors, 9-10 are files. The loop needs at least 11 values, with a File at every file
            // index.
            ArrayList<Value> valuesAfter = oTableModel.getValues();
            if (!(valuesAfter.equals(valuesBefore))) {
                for (int i=0;i<11;i++) {
                    if (i>4 && i<9) continue; // omitimos las fuentes y los colores
                    File fBefore = (File)valuesBefore.get(i).getValue(); // fichero anterior referenciado por el i-ésimo elemento de manifiesto
                    File fAfter = (File)valuesAfter.get(i).getValue();
                    if (!(fAfter.equals(fBefore))) {  // si el fichero asociado al recurso ha sido reemplazado
                        // The old resource was replaced by a new file, so the old one is removed
                        // from disk. Cancel removes the new one instead.
                        fBefore.delete();
                    }
                }
                CP_ResourcesPanel.getInstance().refreshResourceTree();
            }   
            ManifestTree.getInstance().setStyleValues(valuesAfter);
            // Ahora actualizamos el xml del manifiesto con los nuevos ficheros de estilo
            List previousElements;    
            // Children are matched to values by position, so they must be in the same order as the
            // value list, as setDefaultStyleXMLElement writes them.
            previousElements = styleelement.getChildren(); // Estos son los todos elementos de estilo a actualizar
            int i=0;
            Iterator it=previousElements.iterator();
            while (it.hasNext()){
                Element e = (Element)it.next();
                // Tags are matched by substring: "normalfont" takes the font branch and
                // "normalcolor" the color branch. Font children are read in the order name,
                // fontstyle, size.
                if (e.getName().contains("font")) { // para los elementos font concretamos el contenido de los elementos hijo
                    List fontchild = e.getChildren();
                    ((Element)fontchild.get(0)).setText(((Font)valuesAfter.get(i).getValue()).getFontName()); //el primero de los hijos se espera que contenga el "name"
                    ((Element)fontchild.get(1)).setText(new Integer(((Font)valuesAfter.get(i).getValue()).getStyle()).toString()); //el segundo de los hijos se espera que contenga el "fontstyle"
                    ((Element)fontchild.get(2)).setText(new Integer(((Font)valuesAfter.get(i).getValue()).getSize()).toString()); //el tercero de los hijos se espera que contenga el "size"
                }
                else if (e.getName().contains("color")) { // para los elementos color concretamos el contenido de los elementos hijo
                    List colorchild = e.getChildren();
                    ((Element)colorchild.get(0)).setText(new Integer(((Color)valuesAfter.get(i).getValue()).getRed()).toString()); //el primero de los hijos se espera que contenga el "r"
                    ((Element)colorchild.get(1)).setText(new Integer(((Color)valuesAfter.get(i).getValue()).getGreen()).toString()); //el segundo de los hijos se espera que contenga el "g"
                    ((Element)colorchild.get(2)).setText(new Integer(((Color)valuesAfter.get(i).getValue()).getBlue()).toString()); //el tercero de los hijos se espera que contenga el "b"
                }
                else {
                    // Only the file name is written, without its folder.
                    e.setText(((File)valuesAfter.get(i).getValue()).getName());
                }
                i++;
            }
            contentpackage.saveDocument();  // con ésto forzamos la actualización del XML con los nuevos "paths" o valores de estilo dados
            
            // The dialog is hidden only on success. If saving throws, the exception is printed and
            // the dialog stays open with the changes already applied to the tree and the element.
            JDialogClosing();
        }
        catch (IOException ex) {
            System.out.println(ex);
            // The replaced files are already gone, so the current values become the baseline.
            valuesBefore = oTableModel.getCloneValues();
        }
    }                                       
    
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt)  {                                           
        cancel();
        JDialogClosing();
    }                                                   
    
    private void cancel() {
        ArrayList<Value> valuesAfter = oTableModel.getValues();   
        // Ahora decidimos si mantener o no el fichero de recurso de estilo original reemplazado
        if (!(valuesAfter.equals(valuesBefore))) {
            // Same index layout as in OK: files are at 0-4 and 9-10.
            for (int i=0;i<11;i++) { // ésto es utilizado cuando el usuario se arrepiente de los cambios
                if (i>4 && i<9) continue; // omitimos las fuentes y los colores
                File fBefore = (File)valuesBefore.get(i).getValue(); // fichero anterior referenciado por el i-ésimo elemento de manifiesto
                File fAfter = (File)valuesAfter.get(i).getValue();
                if (!(fAfter.equals(fBefore))) {  // si el fichero asociado al recurso ha sido reemplazado
                    fAfter.delete(); // borramos el nuevo fichero de recurso, ya que cancelamos
                }
            }
            CP_ResourcesPanel.getInstance().refreshResourceTree(); // Refrescamos el árbol para ver el cambio de nombre de los recursos
        }
    }
    
    /**
     * Only hides the dialog; it is not disposed here.
     */
    public void JDialogClosing() {
        setVisible(false);
    }
    
    public static StylePreferences_EditorDialog getInstance() {return instance;}
    
    public File getActualProjectFolder() { // Retorna el directorio de trabajo actual
        return contentpackage.getProjectFolder();
    }
    
    private JButton cancelButton;
    private JScrollPane jScrollPane1;
    private JButton okButton;
    private JTable table;
}
