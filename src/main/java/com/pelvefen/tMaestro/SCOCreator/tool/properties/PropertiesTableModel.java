/*
 * Table model over a list of Propiedad: column 0 shows names and column 1 shows the value for one
 * option, iOpcion. Each option gets its own model. As its own TableModelListener, an edit flows
 * from setValueAt to fireTableCellUpdated to tableChanged, which notifies MainFrame. tableChanged
 * writes the value to the bean when this option is current, and turning one HSwitch's
 * switchableState on sets every other HSwitch's to false. As its table's selection listener, it
 * sends the selected property to the help panel.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties;

import com.pelvefen.mhp.ui.HSwitch;
import com.pelvefen.tMaestro.SCOCreator.tool.Capsula;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

public class PropertiesTableModel extends AbstractTableModel implements TableModelListener,ListSelectionListener {
    
    /**
     * Held by reference, not copied, so the model sees changes to the capsule's list.
     */
    private ArrayList<Propiedad> oPropiedades;

    private int iOpcion;
    
    public PropertiesTableModel(ArrayList<Propiedad> oPropiedades, int iOpcion) {    
        this.oPropiedades = oPropiedades;
        this.iOpcion = iOpcion;
    }

    @Override
    public Object getValueAt(int iRow, int iColumn) {
        if (iColumn == 0) {
            return oPropiedades.get(iRow).oGetName();
        }
        
        // Every column other than 0 returns the value for this model's option.
        return oPropiedades.get(iRow).oGetOptionValue(iOpcion);
    }

    @Override
    public void setValueAt(Object oValue, int iRow, int iColumn) {
        // Only the value column is written; the update event it fires is what drives tableChanged.
        if (iColumn == 1) {
            oPropiedades.get(iRow).vSetOptionValue(oValue, iOpcion);
            fireTableCellUpdated(iRow, iColumn);
        }
    }

    @Override
    public int getRowCount() {
        return oPropiedades.size();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public String getColumnName(int iColumn) {
        if (iColumn == 0) {
            return MainFrame.oMainFrame.getMessage("Title6");
        }
            return MainFrame.oMainFrame.getMessage("Title7");
    }

    @Override
    public boolean isCellEditable(int iRow, int iColumn) {
        // Names are never editable, and values are editable unless the property is marked
        // read-only.
        if (iColumn == 0) {
            return false;     
        }
        else if (oPropiedades.get(iRow).isRedOnly()) {
            return false;
            
        }
        else {
            return true;
        }
    }
    
    @Override
    public void tableChanged(TableModelEvent oEvento) {
        // Only UPDATE events count; inserts and deletes are ignored.
        if (oEvento.getType() == TableModelEvent.UPDATE) {
            MainFrame.oMainFrame.valueChanged();
            int iProp = oEvento.getFirstRow();
            
            // The bean is written only when this model's option is the one MainFrame applies;
            // other options just keep the stored value.
            if (MainFrame.oMainFrame.iGetOpcion() == iOpcion) {
                oPropiedades.get(iProp).vWriteValue(iOpcion);
                // A change to "name" updates the sheet's capsule label and reactivates the
                // capsule.
                if (oPropiedades.get(iProp).oGetName().equals("name")) {
                    MainFrame.oMainFrame.getPSheet().setLabelCapsula((String)oPropiedades.get(iProp).oGetValue());
                    MainFrame.oMainFrame.getHSeet().vActiva();
                    MainFrame.oMainFrame.oGetCapsulaActiva().vActivar();
                } 
            }
            
            if (MainFrame.oMainFrame.oGetCapsulaActiva().oGetBean() instanceof HSwitch && oPropiedades.get(iProp).oGetName().equals("switchableState")) {
                HSwitch oSwitch = (HSwitch)MainFrame.oMainFrame.oGetCapsulaActiva().oGetBean();
                // Unboxing needs a non-null Boolean value here.
                boolean bState =  (Boolean)oPropiedades.get(iProp).oGetOptionValue(iOpcion);

                if (bState) {
                    ArrayList<Capsula> oCapsulas = new ArrayList<>();
                    Capsula.getCapsulas(oCapsulas, MainFrame.oMainFrame.oGetPlantilla());

                    for (Capsula oCapsula : oCapsulas) {
                        if (oCapsula.oGetBean() instanceof HSwitch && oCapsula.oGetBean()!= oSwitch) {
                            Propiedad oProperty;
                            oProperty = oCapsula.getProperty("switchableState");
                            // Other switches are cleared for the option selected in the sheet, and
                            // re-read only when this model's option is current.
                            oProperty.vSetOptionValue(false, MainFrame.oMainFrame.getPSheet().getSelectedOption());
                            if (MainFrame.oMainFrame.iGetOpcion() == iOpcion) {
                                oProperty.oReadCurrentValue();
                            }
                        }
                    }
                }
            }
        }
    }

    public Propiedad oGetPropiedad(int iIndice) {
        return oPropiedades.get(iIndice);
    }

    /**
     * Returns the first row whose name matches, or 0 when none does; with names a, b, c, "c" gives
     * 2 and "z" gives 0, the same as "a".
     */
    public int getPropertyRow(String sName) {
        int iRow = 0; 
        int i = 0;
            
        for (Propiedad oPropiedad: oPropiedades) {
            if (oPropiedad.oGetName().equals(sName)) {
                iRow = i;
                break;
            }
            i++;
        }
        
        return iRow;
    }
    
    @Override
    public void valueChanged(ListSelectionEvent oE) {
        // Interim events while the selection is still changing are skipped.
        if (oE.getValueIsAdjusting())  {
            return;
        }
      
        ListSelectionModel oLSM = (ListSelectionModel)oE.getSource();
        
        if (oLSM.isSelectionEmpty()) {
            MainFrame.oMainFrame.getPSheet().setContextHelp(null, null);
        } else {
            // The tables use single selection, so the minimum index is the selected row.
            int iSelectedRow = oLSM.getMinSelectionIndex();
            MainFrame.oMainFrame.getPSheet().setContextHelp(
                                        (Component)oPropiedades.get(iSelectedRow).getBean(), 
                                        oPropiedades.get(iSelectedRow).oGetName());
        }
    }
}
