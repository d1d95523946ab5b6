/*
 * Provides a preferences panel for choosing one of three upload repositories and editing its
 * service address, service name and namespace. A combo box selects the repository, and its item
 * listener refills the three text fields from stored preferences using that repository's key
 * suffix. setFields must run before a real repository is selected, because the listener reads the
 * UserPrefs cached there. saveToUserPrefs writes the fields back under the selected repository's
 * keys and passes the same values to that repository's constants class.
 */
package uk.ac.velritor.editor.prefs;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import uk.ac.velritor.diva.prefs.UserPrefs;
import uk.ac.velritor.dweezil.gui.layout.XYConstraints;
import uk.ac.velritor.dweezil.gui.layout.XYLayout;
import uk.ac.velritor.dweezil.prefs.PrefsPanel;
import uk.ac.velritor.dweezil.util.DweezilUIManager;
import uk.ac.velritor.editor.upload.repository.cesga.RepositoryConstantsCesga;
import uk.ac.velritor.editor.upload.repository.osami.RepositoryConstantsOsami;
import uk.ac.velritor.editor.upload.repository.suma.RepositoryConstantsSuma;

public class Upload_PrefsPanel extends PrefsPanel implements ItemListener {
	
	//debe ser uno de estos 3 valores: Osami, Suma, Cesga
	//si es "null" quiere decir que no existe ninguna preferencia de configuración ninguno
	private JComboBox<String> jComboBoxCurrentRepository;
	
	/**
	 * These three fields are shared by all repositories, so they only ever show the values of the
	 * repository currently selected in the combo box.
	 */
	private JTextField jTextFieldAddress;
	private JTextField jTextFieldName;
	private JTextField jTextFieldNamespace;
	
	/**
	 * Cached by setFields so that itemStateChanged can look up stored values when the selection
	 * changes.
	 */
	private UserPrefs prefs;
	
	public Upload_PrefsPanel() {
		setLayout(new XYLayout());
		
		constructFields();
	}
	
	private void constructFields() {
		// Labels sit at x and inputs at x + 160. The rows start at y, then y + 50, then step 25
		// pixels, so the namespace row lands at y = 110.
		int x = 10, y = 10;
		
		JLabel jLabelCurrentRepository = new JLabel("Select repository:");		
		add(jLabelCurrentRepository, new XYConstraints(x, y, 0,
				22));
		
		jComboBoxCurrentRepository = new JComboBox<String>();
		jComboBoxCurrentRepository.addItem("Osami");
		jComboBoxCurrentRepository.addItem("Suma");
		jComboBoxCurrentRepository.addItem("Cesga");
		jComboBoxCurrentRepository.addItem("null");
		// The listener is added only after the items exist and "null" is selected. Adding the
		// first item to an empty combo selects it, and no event should fire before prefs is set.
		jComboBoxCurrentRepository.setSelectedItem("null");
		jComboBoxCurrentRepository.addItemListener(this);
		
		add(jComboBoxCurrentRepository, new XYConstraints(x + 160, y,
				0, 22));
		
		JLabel jLabelAddress = new JLabel("RepositoryServices Address:");		
		add(jLabelAddress, new XYConstraints(x, y+50, 0,
				22));
		
		jTextFieldAddress = new JTextField();
		jTextFieldAddress.setFont(DweezilUIManager.plainFont11);
		add(jTextFieldAddress, new XYConstraints(x + 160, y+50,
				380, 22));
		
		JLabel jLabelName = new JLabel("Service Name:");		
		add(jLabelName, new XYConstraints(x, y+75, 0,
				22));
		
		jTextFieldName = new JTextField();
		jTextFieldName.setFont(DweezilUIManager.plainFont11);
		add(jTextFieldName, new XYConstraints(x+160, y+75,
				380, 22));
		
		JLabel jLabelNamespace = new JLabel("Namespace:");		
		add(jLabelNamespace, new XYConstraints(x, y+100, 0,
				22));
		
		jTextFieldNamespace = new JTextField();
		jTextFieldNamespace.setFont(DweezilUIManager.plainFont11);
		add(jTextFieldNamespace, new XYConstraints(x+160, y+100,
				380, 22));
		
	}

	@Override
	public void saveToUserPrefs(UserPrefs prefs) {
		System.out.println("saveToUserPrefs " + jTextFieldAddress.getText());
		// The selected name is stored even when it is "null". Only the three named branches below
		// write field values, each under keys with its own lowercase suffix.
		prefs.putValue("default_repository", (String) jComboBoxCurrentRepository.getSelectedItem());
		
		// Besides persisting the values, each branch pushes them into that repository's constants
		// class, so code that reads those classes sees the new settings at once.
		if(jComboBoxCurrentRepository.getSelectedItem().equals("Osami")){
			prefs.putValue("repository_service_address_osami", jTextFieldAddress.getText());
			prefs.putValue("service_name_osami", jTextFieldName.getText());
			prefs.putValue("namespace_osami", jTextFieldNamespace.getText());
			//Establecer los valores del servicio web
			RepositoryConstantsOsami.setValues(jTextFieldAddress.getText(), jTextFieldName.getText(), jTextFieldNamespace.getText());
			
		}else if (jComboBoxCurrentRepository.getSelectedItem().equals("Suma")){
			prefs.putValue("repository_service_address_suma", jTextFieldAddress.getText());
			prefs.putValue("service_name_suma", jTextFieldName.getText());
			prefs.putValue("namespace_suma", jTextFieldNamespace.getText());
			RepositoryConstantsSuma.setValues(jTextFieldAddress.getText(), jTextFieldName.getText(), jTextFieldNamespace.getText());
		} else if(jComboBoxCurrentRepository.getSelectedItem().equals("Cesga")){
			prefs.putValue("repository_service_address_cesga", jTextFieldAddress.getText());
			prefs.putValue("service_name_cesga", jTextFieldName.getText());
			prefs.putValue("namespace_cesga", jTextFieldNamespace.getText());
			RepositoryConstantsCesga.setValues(jTextFieldAddress.getText(), jTextFieldName.getText(), jTextFieldNamespace.getText());
		}
		
	}

	@Override
	public void setFields(UserPrefs prefs) {
		System.out.println(prefs.getValue("repository_service_address_osami"));
		
		// This assignment must come before setSelectedItem, because changing the selection fires
		// itemStateChanged, which reads this.prefs.
		this.prefs = prefs;
		
		String defaultRepository = prefs.getValue("default_repository");
		
		// With no stored default, the combo keeps whatever was selected before.
		if(defaultRepository != null){
			jComboBoxCurrentRepository.setSelectedItem(defaultRepository);
		}
		// A count of 4 means the "null" placeholder is still present. It is removed once, so later
		// calls skip this step.
		if(jComboBoxCurrentRepository.getItemCount() == 4){
			jComboBoxCurrentRepository.removeItem("null");
		}
		System.out.println("Default repository: " + defaultRepository);
	}

	/**
	 * Nothing needs undoing here, since edits reach the preferences only through saveToUserPrefs.
	 */
	@Override
	public void cancel() {
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		
		//If the state change is ItemEvent.SELECTED, the item was selected.
		
		if(e.getStateChange() == ItemEvent.SELECTED){
			System.out.println(e.getItem()+ " seleccionado");
			
			// Each branch loads the three values stored under that repository's suffix. Selecting
			// "null" matches no branch and leaves the fields as they were.
			if(e.getItem().equals("Osami")){	
				jTextFieldAddress.setText(prefs.getValue("repository_service_address_osami"));
				jTextFieldName.setText(prefs.getValue("service_name_osami"));
				jTextFieldNamespace.setText(prefs.getValue("namespace_osami"));
				
			} else if(e.getItem().equals("Suma")){
				jTextFieldAddress.setText(prefs.getValue("repository_service_address_suma"));
				jTextFieldName.setText(prefs.getValue("service_name_suma"));
				jTextFieldNamespace.setText(prefs.getValue("namespace_suma"));
				
			} else if(e.getItem().equals("Cesga")){
				jTextFieldAddress.setText(prefs.getValue("repository_service_address_cesga"));
				jTextFieldName.setText(prefs.getValue("service_name_cesga"));
				jTextFieldNamespace.setText(prefs.getValue("namespace_cesga"));
				
			}
		
		} else if ( e.getStateChange() == ItemEvent.DESELECTED){
			// A deselection is only logged, because the SELECTED event for the new item overwrites
			// the fields.
			System.out.println(e.getItem()+ " deseleccionado");
		}
		
	}

    
}
