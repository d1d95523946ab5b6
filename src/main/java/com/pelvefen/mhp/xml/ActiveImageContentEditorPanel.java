/*
 * Swing panel that edits a JAXB-bound active-image configuration: one main image location plus an
 * ordered list of active zones, each with a locator, a context name and a comment. The table shows
 * one row per zone, and the zones list holds the matching ActiveZoneType at the same index. Every
 * add, remove and move button therefore changes the table and the list together. New replaces the
 * configuration, and Load unmarshals an XML file into the table. Save as copies the table cells
 * into the zones and then marshals the configuration to a chosen file.
 */
package com.pelvefen.mhp.xml;

import com.pelvefen.mhp.xml.activeImage.ActiveImageConfiguration;
import com.pelvefen.mhp.xml.activeImage.ActiveZoneType;
import com.pelvefen.mhp.xml.activeImage.ObjectFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class ActiveImageContentEditorPanel extends JPanel {

    /**
     * This is the same model jTable1 displays. Cell edits reach the zone objects only when Save as
     * copies them, so until then the zones keep the values they had on load or creation.
     */
    private DefaultTableModel tableModel;
    /**
     * Built once from the generated package; it creates the unmarshaller on Load and the
     * marshaller on Save as.
     */
    private JAXBContext jc;
	private ObjectFactory objFactory; 
	/**
	 * This object is what Save as writes; New and Load replace it.
	 */
	private ActiveImageConfiguration conf; 
	/**
	 * Taken from conf.getActiveZone(). Element k belongs to table row k, and it must be fetched
	 * again whenever conf is replaced.
	 */
	private List zones;
	/**
	 * Used only to block until a chosen main image has finished loading.
	 */
	private MediaTracker trk;
	
    /**
     * initComponents must run first, because tableModel is read from the table it builds. If the
     * JAXB context cannot be created, only the message is printed and objFactory, conf and zones
     * stay null.
     */
    public ActiveImageContentEditorPanel() {
        initComponents();
		try{
			jc = JAXBContext.newInstance("com.pelvefen.mhp.xml.activeImage");
			objFactory = new ObjectFactory();
			conf = objFactory.createActiveImageConfiguration();
			zones = conf.getActiveZone();
		}catch(JAXBException ex){System.out.println(ex.getMessage());}	
		// The cast holds because initComponents installs an anonymous DefaultTableModel subclass.
		tableModel = (DefaultTableModel)jTable1.getModel();
		trk = new MediaTracker(this);
		
		// fondo blanco en la tabla
		jScrollPane2.getViewport().setBackground(Color.white);
	    // The viewport paints its white background only when it is opaque. Because the table
	    // itself is non-opaque, that white shows through, including below the last row.
	    jScrollPane2.getViewport().setOpaque(true);
    }

    /**
     * Builds the layout. New, Load and Save as buttons sit along the bottom. The centre holds the
     * titled zone box, with the table, up and down buttons on its left and add and remove buttons
     * below. Under that is the titled main image field with its browse button.
     */
    private void initComponents() {
        jPanel13 = new JPanel();
        jButton12 = new JButton();
        jButton11 = new JButton();
        jButton10 = new JButton();
        jPanel3 = new JPanel();
        jPanel20 = new JPanel();
        jPanel21 = new JPanel();
        jButton17 = new JButton();
        jButton1 = new JButton();
        jPanel1 = new JPanel();
        jScrollPane2 = new JScrollPane();
        jTable1 = new JTable();
        jPanel2 = new JPanel();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jPanel22 = new JPanel();
        jTextField3 = new JTextField();
        jButton15 = new JButton();

        setLayout(new BorderLayout());

        jPanel13.setLayout(new GridLayout(1, 0));

        jButton12.setText("Nuevo");
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        jPanel13.add(jButton12);

        jButton11.setText("Cargar");
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        jPanel13.add(jButton11);

        jButton10.setText("Guardar como...");
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        jPanel13.add(jButton10);

        add(jPanel13, BorderLayout.SOUTH);

        jPanel3.setLayout(new BorderLayout());

        jPanel20.setLayout(new BorderLayout());

        jPanel20.setBorder(new TitledBorder("Zonas activas "));
        jPanel21.setLayout(new GridLayout(1, 0));

        jButton17.setText("+");
        jButton17.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });

        jPanel21.add(jButton17);

        jButton1.setText("-");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jPanel21.add(jButton1);

        jPanel20.add(jPanel21, BorderLayout.SOUTH);

        jPanel1.setLayout(new BorderLayout());

        jScrollPane2.setBackground(new Color(255, 255, 255));
        jScrollPane2.setAutoscrolls(true);
        // Declares three String columns that are editable through DefaultTableModel's defaults.
        // getColumnClass makes the table use text renderers and editors, and a column index above
        // 2 throws ArrayIndexOutOfBoundsException.
        jTable1.setModel(new DefaultTableModel(new Object [][]{}, new String []{"Localizador", "Contexto","Texto"}) {
            Class[] types = new Class[] {
                String.class, String.class, String.class
            };

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }
        });

        // Cell selection lets a single cell be picked, and getSelectedRow still reports that
        // cell's row to the button handlers.
        jTable1.setCellSelectionEnabled(true);
        jTable1.setEditingColumn(1);
        jTable1.setEditingRow(1);
        jTable1.setOpaque(false);
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });

        jScrollPane2.setViewportView(jTable1);

        jPanel1.add(jScrollPane2, BorderLayout.CENTER);

        jPanel2.setLayout(new GridLayout(0, 1));

        jButton2.setText("<");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jPanel2.add(jButton2);

        jButton3.setText(">");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jPanel2.add(jButton3);

        jPanel1.add(jPanel2, BorderLayout.WEST);

        jPanel20.add(jPanel1, BorderLayout.CENTER);

        jPanel3.add(jPanel20, BorderLayout.CENTER);

        jPanel22.setLayout(new BorderLayout());

        jPanel22.setBorder(new TitledBorder("Imagen principal"));
        jTextField3.setBackground(new Color(255, 255, 255));
        jTextField3.setColumns(20);
        jPanel22.add(jTextField3, BorderLayout.CENTER);

        jButton15.setText("...");
        jButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });

        jPanel22.add(jButton15, BorderLayout.EAST);

        jPanel3.add(jPanel22, BorderLayout.SOUTH);

        add(jPanel3, BorderLayout.CENTER);

    }

    /**
     * Chooses the main image. The file is turned into a URL, loaded through the Toolkit and waited
     * on, and only then is the URL stored in conf and shown. Any exception is printed, and the
     * field keeps its old text.
     */
    private void jButton15ActionPerformed(ActionEvent evt) {
    	JFileChooser chooser = new JFileChooser();
    	int option = chooser.showOpenDialog(this);
    	if (option == JFileChooser.APPROVE_OPTION) {
		   try{
				File file = chooser.getSelectedFile();
				if (file != null) {
					URL url = file.toURL();
					// carga la imagen y espera a que termine
					Image temp = Toolkit.getDefaultToolkit().getImage(url);
					// waitForAll blocks the event thread until the image has finished loading.
					trk.addImage(temp, 0);	trk.waitForAll();
					conf.setBackgroundImage(url.toString());
					// Moving the caret to 0 keeps the start of a long URL visible.
					jTextField3.setText(url.toString());jTextField3.setCaretPosition(0);	
				} 	
		    }catch(Exception ex){System.out.println(ex);}
		}		  
    }

    /**
     * Moves the selected zone up one place. For example, row 3 becomes row 2 and zones 3 and 2
     * swap; row 2 is then selected, so repeated clicks keep moving the same zone.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
    	int i = jTable1.getSelectedRow();
		// i is -1 when nothing is selected, and row 0 cannot move up, so both cases return.
		if(i<=0) return;
		
		tableModel.moveRow(i,i,i-1);
		Object ob1 = zones.get(i);
		Object ob2 = zones.get(i-1);
		zones.set(i,ob2);
		zones.set( (i-1),ob1);
		
		jTable1.setColumnSelectionInterval(0,0);
		jTable1.setRowSelectionInterval(i-1,i-1);		
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
    	int i = jTable1.getSelectedRow();
		// This guard stops both the no-selection case and the last row. With 5 rows, i = 4
		// returns, while i = 1 moves the zone to row 2 and selects it.
		if( i == -1 || i >= (tableModel.getRowCount()-1) ) return;		
		tableModel.moveRow(i,i,i+1);
		Object ob1 = zones.get(i);
		Object ob2 = zones.get(i+1);
		zones.set(i,ob2);
		zones.set( (i+1),ob1);	
		jTable1.setColumnSelectionInterval(0,0);
		jTable1.setRowSelectionInterval(i+1,i+1);		
    }

    /**
     * Removes the selected row and the zone at the same index. The selection is then kept on the
     * row that slid into index i.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
		int i = jTable1.getSelectedRow();
		if(i==-1) return;
		tableModel.removeRow(i);
		zones.remove(i);
		
		// actualiza la seleccion
		if(jTable1.getRowCount()>0){
			jTable1.setColumnSelectionInterval(0,0);
			// If the removed row was the last one, the new last row is chosen instead. With 3
			// rows, removing row 2 leaves 2 rows and selects row 1, while removing row 0 selects
			// the new row 0.
			if(i==jTable1.getRowCount())
				jTable1.setRowSelectionInterval( (i-1),(i-1));
			else
				jTable1.setRowSelectionInterval( (i),i);
		}		
    }

    /**
     * Appends a blank row and a blank zone together so their indexes stay aligned, then selects
     * the new last row. Any exception is discarded silently.
     */
    private void jButton17ActionPerformed(ActionEvent evt) {
		try{
			Object[] temp = new Object[3];			
			temp[0] = new String("");
			temp[1] = new String("");
			temp[2] = new String("");
			tableModel.addRow(temp);
			ActiveZoneType azt = objFactory.createActiveZoneType();
			azt.setLocator("");
			azt.setContextName("");
			azt.setComment("");
			zones.add(azt);
									
			// actualiza la seleccion
			jTable1.setColumnSelectionInterval(0,0);
			jTable1.setRowSelectionInterval( (jTable1.getRowCount()-1),(jTable1.getRowCount()-1));
		}catch(Exception ex){}		
    }

    /**
     * Starts a new configuration with an empty zone list and empties the table. The main image
     * field keeps its text.
     */
    private void jButton12ActionPerformed(ActionEvent evt) {
		try{					
			conf = objFactory.createActiveImageConfiguration();
			zones = conf.getActiveZone();
			
			// The count is taken before the loop because each removal lowers getRowCount. Removing
			// index 0 each time avoids shifted indexes.
			int i = tableModel.getRowCount();
			for(int j=0; j<i;j++){
				tableModel.removeRow(0);
			}			
		}catch(Exception ex){ ex.printStackTrace();}
    }

    /**
     * Loads a configuration chosen by the user, then rebuilds the table rows from its zones. Any
     * exception is printed.
     */
    private void jButton11ActionPerformed(ActionEvent evt) {
    	JFileChooser chooser = new JFileChooser();
    	int option = chooser.showOpenDialog(this);
    	if (option == JFileChooser.APPROVE_OPTION) {
		   try{
				File file = chooser.getSelectedFile();
				if (file == null) return;			
				int i = tableModel.getRowCount();
				// The table is cleared only after parsing succeeds. If loading fails, the table,
				// conf and zones keep their previous contents.
				Unmarshaller u = jc.createUnmarshaller();
				u.setValidating(true);
				// lector sin entidades externas
				SAXParserFactory spf = SAXParserFactory.newInstance();
				// Namespace awareness makes the reader report element namespaces, which the JAXB
				// binding matches on.
				spf.setNamespaceAware(true);
				// With both kinds of external entities turned off, parsing reads only the chosen
				// file.
				spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				XMLReader xr = spf.newSAXParser().getXMLReader();
				FileInputStream in = new FileInputStream (file);
				// The input stream is closed whether or not unmarshalling succeeds.
				try {
			      	conf = (ActiveImageConfiguration)u.unmarshal(new SAXSource(xr, new InputSource(in)));
				} finally {
					in.close();
				}
				for (int j = 0; j < i; j++) tableModel.removeRow(0);
				jTextField3.setText(conf.getBackgroundImage());
				// Fetching zones from the new conf keeps its indexes matched to the rows added
				// below.
				zones = conf.getActiveZone();
				for (int k=0; k<zones.size(); k++){
					Object[] temp = new Object[3];					
					temp[0] = ((ActiveZoneType)zones.get(k)).getLocator();
					temp[1] = ((ActiveZoneType)zones.get(k)).getContextName();
					temp[2] = ((ActiveZoneType)zones.get(k)).getComment();
					tableModel.addRow(temp);
				}
				
				// actualiza la seleccion
				 if(tableModel.getRowCount()!=0){ 
					jTable1.setColumnSelectionInterval(0,0);
					jTable1.setRowSelectionInterval(0,0);
					select(0);					
				 }
		      }catch(Exception ex){System.out.println(ex);}
		 }
    }

    /**
     * Saves nothing while the main image field is empty.
     */
    private void jButton10ActionPerformed(ActionEvent evt) {
		if(jTextField3.getText().equals("")) return;
    	JFileChooser chooser = new JFileChooser();
    	int option = chooser.showSaveDialog(this);
    	if (option == JFileChooser.APPROVE_OPTION) {
		  try{		   
		    File file = chooser.getSelectedFile();
			if (file != null){
				// copia los valores de la tabla a las zonas
				if (jTable1.isEditing()) jTable1.getCellEditor().stopCellEditing();
				ActiveZoneType azt;
				// Copies row i into zone i, which relies on the table and the zones list having
				// the same length and order.
				for (int i=0; i<tableModel.getRowCount(); i++ ){
					azt = (ActiveZoneType)zones.get(i);
					azt.setLocator( (String)tableModel.getValueAt(i,0) );
					azt.setContextName( (String)tableModel.getValueAt(i,1) );
					azt.setComment( (String)tableModel.getValueAt(i,2) );
				}
				// The text field wins over any URL stored earlier by the image chooser, so hand
				// edits to it are saved. A chosen image in the saved file's folder or below it is
				// written relative to that folder; a typed name as it is.
				conf.setBackgroundImage(XMLContentEditor.relative(null, jTextField3.getText(), file));
				Marshaller m = jc.createMarshaller();
		    	// Formatted output writes indented XML. The stream is closed in the finally block,
		    	// and any failure is printed.
		    	m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			  	FileOutputStream out = new FileOutputStream(file);
			  	try {
			  		m.marshal(conf, out);
			  	} finally {
			  		out.close();
			  	}
			}	  
		  }catch(Exception ex){ ex.printStackTrace(); System.out.println(ex);}
		}		  
    }

    private void jTable1MouseClicked(MouseEvent evt) {
		Point p = new Point(evt.getX(),evt.getY());
		// rowAtPoint returns -1 for a click below the last row.
		int fil  = jTable1.rowAtPoint(p);
		if( fil == -1 ) return;	// no hizo clic sobre ninguna fila			
		select(fil);	
    }

    private void select(int fil){
    }
    
    /**
     * Always asks for 600 by 400, whatever the contents.
     */
    public Dimension getPreferredSize(){
    	return(new Dimension(600,400));
    }

    private JButton jButton2;
    private JTextField jTextField3;
    private JPanel jPanel13;
    private JPanel jPanel3;
    private JButton jButton1;
    private JButton jButton12;
    private JPanel jPanel2;
    private JButton jButton11;
    private JButton jButton3;
    private JScrollPane jScrollPane2;
    private JButton jButton10;
    private JPanel jPanel22;
    private JPanel jPanel21;
    private JPanel jPanel1;
    private JButton jButton15;
    private JButton jButton17;
    private JPanel jPanel20;
    private JTable jTable1;
}
