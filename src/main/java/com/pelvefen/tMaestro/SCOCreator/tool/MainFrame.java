/*
 * Main editor window of an SCO creator. It loads localized strings from a language XML, shows a
 * chosen template as a tree of Capsula objects in a central panel, and keeps a properties sheet
 * and a hierarchy sheet placed beside it. Capsula getters and setters take iBoton, so each element
 * keeps separate geometry for every option, and iBoton picks the option being edited. Projects are
 * saved by Java serialization into a .sco file and reloaded from it and a sibling "<name>_SCO"
 * folder. Export runs on a worker thread, and origen records which action asked for a save so
 * finHiloCreaSCO can replay it.
 */
package com.pelvefen.tMaestro.SCOCreator.tool;

import com.pelvefen.mhp.Page;
import com.pelvefen.mhp.ui.HMultiPanel;
import com.pelvefen.mhp.ui.HScrollPane;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.Assistant;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.ParameterManager;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.Rule;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptationGenerator.AdaptationGenerator;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.ContextHelp;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.ElementType;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.HelpType;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.PropertyType;
import com.pelvefen.tMaestro.SCOCreator.tool.hierarchy.HierarchySheet;
import com.pelvefen.tMaestro.SCOCreator.tool.language.ItemType;
import com.pelvefen.tMaestro.SCOCreator.tool.language.Language;
import com.pelvefen.tMaestro.SCOCreator.tool.metadata.MetadataForm;
import com.pelvefen.tMaestro.SCOCreator.tool.metadata.MetadataManager;
import com.pelvefen.tMaestro.SCOCreator.tool.optionGenerator.OptionsGenerator;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.Packer;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.PropertiesSheet;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.Propiedad;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URI;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.jar.JarInputStream;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.SoftBevelBorder;
import javax.xml.bind.JAXBContext;

import uk.ac.velritor.editor.EditorFrame;
import uk.ac.velritor.editor.prefs.EditorPrefs;

/**
 * Only one instance is expected: the constructor stores itself in the static oMainFrame, which the
 * export task and its error dialogs read instead of an outer-instance reference.
 */
public class MainFrame extends javax.swing.JFrame {
    /**
     * Splash window built first in main and disposed only after the frame has been shown.
     */
    private static com.pelvefen.tMaestro.SCOCreator.tool.InitWindow oInitWindow;
    public static MainFrame oMainFrame=null;
    /**
     * oActivo is the element the dimension panel and properties sheet currently edit; oTop is the
     * root Capsula wrapping the Template. close() sets both to null, and several handlers need a
     * template open before they run.
     */
    private Capsula oActivo, oTop=null;
    /**
     * Name of the template folder under TEMPLATES used by the open project. It also selects the
     * template's context-help XML and is written to the .sco file; showTemplate treats null as "no
     * template loaded yet".
     */
    private String sNombre=null;
    private PanelPrincipal oJPanel;
    private PropertiesSheet oPSheet;
    private HierarchySheet oHSheet;
    /**
     * Option names. The list index is both the option number stored in iBoton and the action
     * command of the option's radio item. A new project starts with "Op 1" and "Op 2", and
     * deleteOption never removes index 0 or 1.
     */
    private ArrayList<String> oOpciones;
    /**
     * Ordered adaptation rules; null until addRule first runs, and reset to null for every new or
     * closed project.
     */
    private ArrayList<Rule> oRules;
    /**
     * Metadata groups, each a name-to-value map addressed by list index; null until
     * addMetadataGroup first runs.
     */
    private ArrayList<HashMap<String,Object>> oMetadata;
    /**
     * Use counts per key kept by incUses and decUses; a key is removed when its count drops to
     * zero, so the map never holds a zero entry.
     */
    private HashMap<String,Integer> oUses;
    /**
     * Localized text by label, filled by vCargarIdioma; almost every menu text, tooltip and dialog
     * string goes through this map.
     */
    private HashMap<String,String> oIdioma;
    private ButtonGroup oGrupoOpciones, oGrupoIdioma, oGrupoLookAndFeel;
    /**
     * Index into oOpciones of the option being edited and shown; passed to every Capsula getter
     * and setter so edits land on that option only.
     */
    private int iBoton;
    /**
     * sLanguage is a language file name without ".xml", sCode that file's locale code, and
     * sLookAndFeel a look-and-feel class name. saveEnviroment stores all three, and main applies
     * Code and LookAndFeel only on the next start.
     */
    private String sLanguage, sLookAndFeel, sCode;
    private javax.swing.JMenu oJMenu21;
    private javax.swing.JCheckBoxMenuItem oJCheckBoxMenuItem35;
    private String sProjectName;
    /**
     * Set false by any edit and true only after a successful export or when a project is closed;
     * new, open and quit ask to save while it is false.
     */
    private boolean bSaved=true;
    private File oProjectFile;
    private long lCreationTime;
    private File oLastDir;
    /**
     * Saved component map read from the .sco file and served by getSavedComponent; null for a new
     * project.
     */
    private HashMap<String,Component> oComponents;
    private Propiedad oEditionProperty;
    /**
     * Per-user "SCOCreator" folder under user.home, or a relative one when user.home is missing;
     * created at start-up if absent.
     */
    private File oToolDir;
    /**
     * Global help: element name to a map of property name to help text, plus a "contextFile" entry
     * when the element names a file.
     */
    private HashMap<String,HashMap<String,String>> oContextHelp;
    /**
     * Same layout as oContextHelp but filled from the open template's own help XML; dropped when
     * the project is closed.
     */
    private HashMap<String,HashMap<String,String>> oContextTemplateHelp;
    private OptionsGenerator oOptionsGenerator;
    private Packer oPacker;
    private ParameterManager oParameterManager;
    private MetadataManager oMetadataManager;
    private Assistant oAssistant;
    private MetadataForm oMetadataForm;
    /**
     * Installed templates folder, resources folder and working folder. The COMPONENTS, OPTIONS and
     * ADAPTATION folders under fTemp are emptied when a new project starts and when the tool
     * quits.
     */
    public final File fTemplates;
    public final File fResources;
    public File fTemp;
    /**
     * Base folder for all working folders. It is static and each constructor call overwrites it.
     */
    public static String sDir = System.getProperty("user.dir");
    
    /**
     * Pending action to replay after a save-triggered export: 0 none, 1 new project, 2 open
     * project, 3 quit from the menu, 4 window closing.
     */
    private int origen=0;
    /**
     * Worker thread that builds the progress window for an export; finHiloCreaSCO reads it, so an
     * export must have started first.
     */
    public Thread th;
    
    /**
     * Output folder "<chosen>/<project>_SCO" of the most recent export; the export task uses its
     * parent and its name for the metadata files.
     */
    public File oFile;
    /**
     * Set true by the export task only after every step, packing included, has finished without an
     * exception.
     */
    public boolean acabo=false;
    

    /**
     * Host editor window, or null when started standalone from main; exit re-enables a host
     * instead of ending the JVM.
     */
    private static EditorFrame parent;
    
    public MainFrame(EditorFrame oEditorFrame){
        parent=oEditorFrame;
        // With EditorFrame.jws set, all working folders live under the editor's preferences folder
        // instead of the current directory.
        if(EditorFrame.jws){
            sDir=EditorPrefs.getInstance().getPrefsFolder().getAbsolutePath();
        }else{
           sDir=System.getProperties().getProperty("user.dir");
        }
        fTemplates = new File(sDir,"TEMPLATES");
        fResources = new File(sDir,"RESOURCES");
        fTemp = new File(sDir,"TEMP");
        // mkdirs also creates TEMP itself; folders that already exist are left as they are.
        for(String sTempDir : new String[]{"COMPONENTS","OPTIONS","ADAPTATION"}) new File(fTemp,sTempDir).mkdirs();
        
        // Published before the sheets are built, because the code below passes oMainFrame to
        // PropertiesSheet, HierarchySheet and the warning dialog.
        oMainFrame=this;
        String sHomeDir=System.getProperties().getProperty("user.home");
        if(sHomeDir!=null) oToolDir=new File(sHomeDir,"SCOCreator");
        else oToolDir=new File("SCOCreator");
        if(!oToolDir.exists()) oToolDir.mkdir();
        // Created ahead of vFindLanguages, which adds one radio item per language to this submenu.
        oJMenu21=new javax.swing.JMenu();

        // Must run before the preference lookup below: it fills oGrupoIdioma, whose button texts
        // decide whether the stored language is accepted.
        vFindLanguages();
        Preferences oPrefs=Preferences.userNodeForPackage(this.getClass());
        // The default is the JVM locale's display language, for example "English". It is kept only
        // if a language file of exactly that name was found; otherwise "Espanol" is used.
        sLanguage=oPrefs.get("Language",Locale.getDefault().getDisplayLanguage());
        boolean bFound=false;
        java.util.Enumeration<AbstractButton> oGrupo=oGrupoIdioma.getElements();
        while(oGrupo.hasMoreElements()){
            javax.swing.JRadioButtonMenuItem oBoton=(javax.swing.JRadioButtonMenuItem)
                    oGrupo.nextElement();
            if(oBoton.getText().equals(sLanguage)){
                bFound=true;
                break;
            }
        }
        if(!bFound) sLanguage=new String("Espanol");
        // Must precede initComponents, because every label and tooltip built there reads oIdioma;
        // a failure inside ends the program.
        vCargarIdioma(sLanguage);
        initComponents();
        // Replaces the DO_NOTHING_ON_CLOSE set inside initComponents. The window listener added
        // there still runs formWindowClosing before the frame is hidden.
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        addWindowStateListener(new WindowStateListener() {
            public void windowStateChanged(WindowEvent oE){
                MainFrameStateChanged(oE);
            }
        });
        // The language submenu and the look-and-feel list are attached to oJMenu2 after
        // initComponents, because oJMenu2 and oJMenu22 are created there.
        oJMenu21.setText(oIdioma.get("Menu21"));
        oJMenu2.add(oJMenu21);
        oJMenu2.add(new javax.swing.JSeparator());
        findLookAndFeels();
        // Tooltip checkbox starts selected; loadEnviroment later applies the stored ShowToolTips
        // value.
        oJCheckBoxMenuItem35 = new javax.swing.JCheckBoxMenuItem();
        oJCheckBoxMenuItem35.setSelected(true);
        oJCheckBoxMenuItem35.setText(oIdioma.get("Checkbox35"));
        oJCheckBoxMenuItem35.setToolTipText(oIdioma.get("ToolText35"));
        oJCheckBoxMenuItem35.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                oJCheckBoxMenuItem35ItemStateChanged(evt);
            }
        });
        oJMenu2.add(oJCheckBoxMenuItem35);
        oJPanel=new PanelPrincipal();
        // Null layout: template components are placed by their own stored coordinates, not by a
        // layout manager.
        oJPanel.setLayout(null);
        oJPanel1.add(oJPanel);     
        
        Dimension oScreenSize=java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Screens below 1024x768 in either dimension end the program after a warning; for example
        // 800x600 exits with status -1.
        if(oScreenSize.width<1024||oScreenSize.height<768){
            java.awt.Toolkit.getDefaultToolkit().beep();
            MyOptionPane.showMessageDialog(oMainFrame,oIdioma.get("Error9"),
                    oIdioma.get("Title12"),javax.swing.JOptionPane.
                    WARNING_MESSAGE);
            System.exit(-1);
        }
        // 740x596 matches the fixed size given to oJPanel1 in initComponents.
        oJPanel.setBounds(0,0,740,596);
        oPSheet=new PropertiesSheet(oMainFrame,oOpciones);
        oPSheet.setTitle(oIdioma.get("Title5"));
        // Both sheets stay inactive until showTemplate activates them for a loaded template.
        oPSheet.vDesactiva();
        oHSheet=new HierarchySheet(oMainFrame);
        oHSheet.setTitle(oIdioma.get("Title8"));
        oHSheet.vDesactiva();
        oOptionsGenerator=new OptionsGenerator();
        oPacker=new Packer();
        oParameterManager=new ParameterManager();
        oMetadataManager=new MetadataManager();
        // The option, rename-project and SCO menus stay disabled until a project is open;
        // showTemplate enables them and close disables them again.
        oJMenu4.setEnabled(false);
        oJMenuItem23.setEnabled(false);
        oJMenu5.setEnabled(false);
        // Enter in any coordinate field moves focus on; with the default focus-lost behaviour of
        // JFormattedTextField this commits the typed number or reverts it.
        KeyListener oListener=new KeyListener(){ 
            public void keyPressed(KeyEvent oEvento) {
                textFieldPressed(oEvento);
            }
            public void keyTyped(KeyEvent evt) {}
            public void keyReleased(KeyEvent evt) {}
        };
        oJFormattedTextField1.addKeyListener(oListener);
        oJFormattedTextField2.addKeyListener(oListener);
        oJFormattedTextField3.addKeyListener(oListener);
        oJFormattedTextField4.addKeyListener(oListener);
        // The apply button writes every dimension-panel value back to oActivo through
        // updateDimension.
        oJButton1.addActionListener(new ActionListener(){
           public void actionPerformed(ActionEvent oEvento){
              MainFrame.this.updateDimension();
           }
        });
        // Mode 0: no element is active yet, so the panel is cleared and disabled.
        activateDimensionPanel(0);
        
        
        // Needs oPSheet and oHSheet to exist and must come before loadEnviroment, which may
        // maximize the frame and place the sheets again.
        positionAndSizeWindows(oScreenSize);
        // Reads oGrupoIdioma and oGrupoLookAndFeel, so it must follow vFindLanguages and
        // findLookAndFeels.
        loadEnviroment();
        setIconImage((new ImageIcon(this.getClass().getResource(
                "/com/pelvefen/tMaestro/SCOCreator/tool/Icon.jpg"))).getImage());
        ToolTipManager oManager=ToolTipManager.sharedInstance();
        // Tooltips appear after 1.5 seconds and stay for 10 seconds.
        oManager.setInitialDelay(1500);
        oManager.setDismissDelay(10000);
    }
    
    /**
     * Builds the widgets and menus, taking all localized text from oIdioma. The content pane is a
     * GridBagLayout: the dimension panel oJPanel3 in row 0, the drawing area oJPanel1 in row 1 and
     * the status bar oJPanel2 in row 2. Each menu item's listener forwards to its handler method
     * below.
     */
    private void initComponents() {
        oJPopupMenu1 = new javax.swing.JPopupMenu();
        oJPMenuItem1 = new javax.swing.JMenuItem();
        oJPMenuItem1.setText(oIdioma.get("PMenuItem1"));
        oJPMenuItem2 = new javax.swing.JMenuItem();
        oJPMenuItem2.setText(oIdioma.get("PMenuItem2"));
        oJPanel1 = new javax.swing.JPanel();
        oJPanel2 = new javax.swing.JPanel();
        oJLabel1 = new javax.swing.JLabel();
        oJLabel6 = new javax.swing.JLabel();
        oJPanel3 = new javax.swing.JPanel();
        oJCheckBox1 = new javax.swing.JCheckBox();
        oJLabel2 = new javax.swing.JLabel();
        oJLabel2.setToolTipText(oIdioma.get("TooltextLabel2"));
        oJFormattedTextField1 = new javax.swing.JFormattedTextField(NumberFormat.getIntegerInstance());
        oJLabel3 = new javax.swing.JLabel();
        oJLabel3.setToolTipText(oIdioma.get("TooltextLabel3"));
        oJFormattedTextField2 = new javax.swing.JFormattedTextField(NumberFormat.getIntegerInstance());
        oJLabel4 = new javax.swing.JLabel();
        oJLabel4.setText(oIdioma.get("Label4"));
        oJLabel4.setToolTipText(oIdioma.get("TooltextLabel4"));
        oJFormattedTextField3 = new javax.swing.JFormattedTextField(NumberFormat.getIntegerInstance());
        oJLabel5 = new javax.swing.JLabel();
        oJLabel5.setText(oIdioma.get("Label5"));
        oJLabel5.setToolTipText(oIdioma.get("TooltextLabel5"));
        oJFormattedTextField4 = new javax.swing.JFormattedTextField(NumberFormat.getIntegerInstance());
        oJLabelSpinner = new javax.swing.JLabel();
        oJLabelSpinner.setToolTipText(oIdioma.get("TooltextLabelSpinner"));
        oJSpinner1 = new javax.swing.JSpinner();
        oJButton1 = new javax.swing.JButton();
        oJButton1.setText(oIdioma.get("Button4"));
        oJButton1.setToolTipText(oIdioma.get("TooltextButton1"));
        oJMenuBar = new javax.swing.JMenuBar();
        oJMenu1 = new javax.swing.JMenu();
        oJMenu1.setText(oIdioma.get("Menu1"));
        oJMenuItem11 = new javax.swing.JMenuItem();
        oJMenuItem11.setText(oIdioma.get("Menuitem11"));
        oJMenuItem11.setToolTipText(oIdioma.get("Tooltext11"));
        oJMenuItem12 = new javax.swing.JMenuItem();
        oJMenuItem12.setText(oIdioma.get("Menuitem12"));
        oJMenuItem12.setToolTipText(oIdioma.get("Tooltext12"));
        jSeparator1 = new javax.swing.JSeparator();
        oJMenuItem14 = new javax.swing.JMenuItem();
        oJMenuItem14.setText(oIdioma.get("Menuitem14"));
        oJMenuItem14.setToolTipText(oIdioma.get("Tooltext14"));
        oJSeparator4 = new javax.swing.JSeparator();
        oJMenuItem13 = new javax.swing.JMenuItem();
        oJMenuItem13.setText(oIdioma.get("Menuitem13"));
        oJMenuItem13.setToolTipText(oIdioma.get("Tooltext13"));
        oJMenu2 = new javax.swing.JMenu();
        oJMenu2.setText(oIdioma.get("Menu2"));
        oJMenuItem23 = new javax.swing.JMenuItem();
        oJMenuItem23.setText(oIdioma.get("Menuitem23"));
        oJMenuItem23.setToolTipText(oIdioma.get("Tooltext23"));
        oJSeparator6 = new javax.swing.JSeparator();
        oJMenuItem21 = new javax.swing.JMenuItem();
        oJMenuItem21.setText(oIdioma.get("Menuitem21"));
        oJMenuItem21.setToolTipText(oIdioma.get("Tooltext21"));
        oJMenuItem22 = new javax.swing.JMenuItem();
        oJMenuItem22.setText(oIdioma.get("Menuitem22"));
        oJMenuItem22.setToolTipText(oIdioma.get("Tooltext22"));
        oJMenuItem24 = new javax.swing.JMenuItem();
        oJMenuItem24.setText(oIdioma.get("Menuitem24"));
        oJMenuItem24.setToolTipText(oIdioma.get("Tooltext24"));
        oJMenu22 = new javax.swing.JMenu();
        oJCheckBoxMenuItem21 = new javax.swing.JCheckBoxMenuItem();
        // Reflects the swing.aatext property that main set from the stored preference before any
        // window existed.
        oJCheckBoxMenuItem21.setSelected(Boolean.getBoolean("swing.aatext"));
        oJSeparator1 = new javax.swing.JSeparator();
        oJMenu3 = new javax.swing.JMenu();
        oJMenu3.setText(oIdioma.get("Menu3"));
        oJCheckBoxMenuItem31 = new javax.swing.JCheckBoxMenuItem();
        oJCheckBoxMenuItem31.setText(oIdioma.get("Checkbox31"));
        oJCheckBoxMenuItem32 = new javax.swing.JCheckBoxMenuItem();
        oJCheckBoxMenuItem32.setText(oIdioma.get("Checkbox32"));
        oJCheckBoxMenuItem33 = new javax.swing.JCheckBoxMenuItem();
        oJCheckBoxMenuItem33.setText(oIdioma.get("Checkbox33"));
        oJSeparator3 = new javax.swing.JSeparator();
        oJCheckBoxMenuItem34 = new javax.swing.JCheckBoxMenuItem();
        oJCheckBoxMenuItem34.setText(oIdioma.get("Checkbox34"));
        oJMenu4 = new javax.swing.JMenu();
        oJMenu4.setText(oIdioma.get("Menu4"));
        oJMenuItem41 = new javax.swing.JMenuItem();
        oJMenuItem41.setText(oIdioma.get("Menuitem41"));
        oJMenuItem42 = new javax.swing.JMenuItem();
        oJMenuItem42.setText(oIdioma.get("Menuitem42"));
        oJMenuItem43 = new javax.swing.JMenuItem();
        oJMenuItem43.setText(oIdioma.get("Menuitem43"));
        oJSeparator2 = new javax.swing.JSeparator();
        oJMenu41 = new javax.swing.JMenu();
        oJMenu41.setText(oIdioma.get("Menu41"));
        oJMenu5 = new javax.swing.JMenu();
        oJMenu4.setText(oIdioma.get("Menu4"));
        oJMenuItem51 = new javax.swing.JMenuItem();
        oJMenuItem51.setText(oIdioma.get("Menuitem51"));
        oJMenuItem51.setToolTipText(oIdioma.get("Tooltext51"));
        oJMenuItem53 = new javax.swing.JMenuItem();
        oJMenuItem53.setText(oIdioma.get("Menuitem53"));
        oJMenuItem53.setToolTipText(oIdioma.get("Tooltext53"));
        oJSeparator8 = new javax.swing.JSeparator();
        oJMenuItem52 = new javax.swing.JMenuItem();
        oJMenuItem52.setText(oIdioma.get("Menuitem52"));
        oJMenuItem52.setToolTipText(oIdioma.get("Tooltext52"));


        
        oJPopupMenu1.add(oJPMenuItem1);
        oJPopupMenu1.add(oJPMenuItem2);
        // Closing goes through formWindowClosing so that unsaved work can be offered for export
        // first.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("SCO Creator Tool");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        getContentPane().setLayout(new java.awt.GridBagLayout());
        oJPanel1.setMaximumSize(new Dimension(740, 596));
        oJPanel1.setMinimumSize(new Dimension(740, 596));
        oJPanel1.setPreferredSize(new Dimension(740, 596));
        oJPanel1.setLayout(new java.awt.GridLayout(1,1));
        GridBagConstraints gridBagConstraints=new GridBagConstraints();
        gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor=GridBagConstraints.LINE_START;
        gridBagConstraints.weightx=1.0; gridBagConstraints.weighty=1.0;
        getContentPane().add(oJPanel1,gridBagConstraints);
        oJPanel2.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        oJPanel2.setMaximumSize(new Dimension(180, 30));
        oJPanel2.setMinimumSize(new Dimension(180, 30));
        oJPanel2.setPreferredSize(new Dimension(180, 30));
        oJPanel2.setLayout(new GridBagLayout());
        // Status bar: the left label shows the active element's class (vSetCapsulaActiva) and the
        // right label the current option name.
        oJLabel1.setFont(new Font("Tahoma", 1, 10));
        gridBagConstraints=new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor=GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = 2.0;
        oJPanel2.add(oJLabel1, gridBagConstraints);
        oJLabel6.setHorizontalAlignment(SwingConstants.TRAILING);
        gridBagConstraints=new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill=GridBagConstraints.BOTH;
        gridBagConstraints.anchor=GridBagConstraints.LINE_END;
        gridBagConstraints.weightx = 1.0;
        oJPanel2.add(oJLabel6,gridBagConstraints);
        gridBagConstraints=new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2; 
        gridBagConstraints.fill=GridBagConstraints.BOTH;
        gridBagConstraints.anchor=GridBagConstraints.LINE_START;
        getContentPane().add(oJPanel2, gridBagConstraints);
        oJPanel3.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        oJPanel3.setMaximumSize(new Dimension(180, 40));
        oJPanel3.setMinimumSize(new Dimension(180, 40));
        oJPanel3.setPreferredSize(new Dimension(180, 40));
        oJPanel3.setLayout(new GridBagLayout());
        // Dimension panel, columns 0 to 11: visible flag, X, Y, width, height, Z spinner and apply
        // button.
        oJCheckBox1.setText("visible");
        gridBagConstraints=new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 20);
        oJPanel3.add(oJCheckBox1, gridBagConstraints);
        oJLabel2.setText("X:");
        gridBagConstraints=new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        oJPanel3.add(oJLabel2, gridBagConstraints);
        oJFormattedTextField1.setMaximumSize(new Dimension(69, 19));
        oJFormattedTextField1.setMinimumSize(new Dimension(69, 19));
        oJFormattedTextField1.setPreferredSize(new Dimension(69, 19));
        gridBagConstraints=new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 20);
        oJPanel3.add(oJFormattedTextField1, gridBagConstraints);
        oJLabel3.setText("Y:");
        gridBagConstraints=new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        oJPanel3.add(oJLabel3, gridBagConstraints);
        oJFormattedTextField2.setMaximumSize(new Dimension(69, 19));
        oJFormattedTextField2.setMinimumSize(new Dimension(69, 19));
        oJFormattedTextField2.setPreferredSize(new Dimension(69, 19));
        gridBagConstraints=new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 20);
        oJPanel3.add(oJFormattedTextField2, gridBagConstraints);
        gridBagConstraints=new GridBagConstraints();
        gridBagConstraints.gridx = 5; gridBagConstraints.gridy = 0;
        oJPanel3.add(oJLabel4, gridBagConstraints);
        oJFormattedTextField3.setMaximumSize(new Dimension(69, 19));
        oJFormattedTextField3.setMinimumSize(new Dimension(69, 19));
        oJFormattedTextField3.setPreferredSize(new Dimension(69, 19));
        gridBagConstraints=new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 20);
        oJPanel3.add(oJFormattedTextField3, gridBagConstraints);
        gridBagConstraints=new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 0;
        oJPanel3.add(oJLabel5, gridBagConstraints);
        oJFormattedTextField4.setMaximumSize(new Dimension(69, 19));
        oJFormattedTextField4.setMinimumSize(new Dimension(69, 19));
        oJFormattedTextField4.setPreferredSize(new Dimension(69, 19));
        gridBagConstraints=new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 20);
        oJPanel3.add(oJFormattedTextField4, gridBagConstraints);
        oJLabelSpinner.setText("Z:");
        gridBagConstraints=new GridBagConstraints();
        gridBagConstraints.gridx = 9; gridBagConstraints.gridy = 0;
        oJPanel3.add(oJLabelSpinner, gridBagConstraints);
        oJSpinner1.setMinimumSize(new Dimension(40, 19));
        oJSpinner1.setPreferredSize(new Dimension(40, 19));
        gridBagConstraints=new GridBagConstraints();
        gridBagConstraints.gridx = 10; gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 20);
        oJPanel3.add(oJSpinner1, gridBagConstraints);
        gridBagConstraints=new GridBagConstraints();
        gridBagConstraints.gridx = 11; gridBagConstraints.gridy = 0;
        oJPanel3.add(oJButton1, gridBagConstraints);
        gridBagConstraints=new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor=GridBagConstraints.LINE_START;
        getContentPane().add(oJPanel3, gridBagConstraints);
        oJMenuItem11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJMenuItem11ActionPerformed(evt);
            }
        });
        oJMenu1.add(oJMenuItem11);
        oJMenuItem12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJMenuItem12ActionPerformed(evt);
            }
        });
        oJMenu1.add(oJMenuItem12);
        oJMenu1.add(jSeparator1);
        oJMenuItem14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJMenuItem14ActionPerformed(evt);
            }
        });
        oJMenu1.add(oJMenuItem14);
        oJMenu1.add(oJSeparator4);
        oJMenuItem13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJMenuItem13ActionPerformed(evt);
            }
        });
        oJMenu1.add(oJMenuItem13);
        oJMenuBar.add(oJMenu1);
        oJMenuItem23.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJMenuItem23ActionPerformed(evt);
            }
        });
        oJMenu2.add(oJMenuItem23);
        oJMenu2.add(oJSeparator6);
        oJMenuItem21.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJMenuItem21ActionPerformed(evt);
            }
        });
        oJMenu2.add(oJMenuItem21);
        oJMenuItem22.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJMenuItem22ActionPerformed(evt);
            }
        });
        oJMenu2.add(oJMenuItem22);
        oJMenuItem24.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJMenuItem24ActionPerformed(evt);
            }
        });
        oJMenu2.add(oJMenuItem24);
        oJMenu22.setText("Look And Feel");
        oJMenu2.add(oJMenu22);
        oJCheckBoxMenuItem21.setText("Antialiasing");
        oJCheckBoxMenuItem21.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                oJCheckBoxMenuItem21ItemStateChanged(evt);
            }
        });
        oJMenu2.add(oJCheckBoxMenuItem21);
        oJMenu2.add(oJSeparator1);
        oJMenuBar.add(oJMenu2);
        // View menu: properties sheet, hierarchy sheet and dimension panel toggles, plus
        // oJCheckBoxMenuItem34. While 34 is selected, picking an option only changes the
        // properties page and leaves the canvas as it is.
        oJCheckBoxMenuItem31.setSelected(true);
        oJCheckBoxMenuItem31.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                oJCheckBoxMenuItem31ItemStateChanged(evt);
            }
        });
        oJMenu3.add(oJCheckBoxMenuItem31);
        oJCheckBoxMenuItem32.setSelected(true);
        oJCheckBoxMenuItem32.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                oJCheckBoxMenuItem32ItemStateChanged(evt);
            }
        });
        oJMenu3.add(oJCheckBoxMenuItem32);
        oJCheckBoxMenuItem33.setSelected(true);
        oJCheckBoxMenuItem33.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                oJCheckBoxMenuItem33ItemStateChanged(evt);
            }
        });
        oJMenu3.add(oJCheckBoxMenuItem33);
        oJMenu3.add(oJSeparator3);
        oJCheckBoxMenuItem34.setSelected(true);
        oJMenu3.add(oJCheckBoxMenuItem34);
        oJMenuBar.add(oJMenu3);
        oJMenuItem41.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJMenuItem41ActionPerformed(evt);
            }
        });
        oJMenu4.add(oJMenuItem41);
        oJMenuItem42.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJMenuItem42ActionPerformed(evt);
            }
        });
        oJMenu4.add(oJMenuItem42);
        oJMenuItem43.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJMenuItem43ActionPerformed(evt);
            }
        });
        oJMenu4.add(oJMenuItem43);
        oJMenu4.add(oJSeparator2);
        oJMenu4.add(oJMenu41);
        oJMenuBar.add(oJMenu4);
        // SCO menu: rules assistant, metadata form and package generation.
        oJMenu5.setText("SCO");
        oJMenuItem51.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJMenuItem51ActionPerformed(evt);
            }
        });
        oJMenu5.add(oJMenuItem51);
        oJMenuItem53.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJMenuItem53ActionPerformed(evt);
            }
        });
        oJMenu5.add(oJMenuItem53);
        oJMenu5.add(oJSeparator8);
        oJMenuItem52.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oJMenuItem52ActionPerformed(evt);
            }
        });
        oJMenu5.add(oJMenuItem52);
        oJMenuBar.add(oJMenu5);
        setJMenuBar(oJMenuBar);
    }
 
    /**
     * Colour of the moving border; blue is preselected and a cancelled chooser keeps the current
     * colour. saveEnviroment does not store this colour.
     */
    private void oJMenuItem24ActionPerformed(ActionEvent evt) {
        Color oColor=JColorChooser.showDialog(this,oIdioma.get("Title9"),
                Color.BLUE);
        if(oColor==null) return;
        oJPanel.oGetBordeMovimiento().vSetColor(oColor);
        oJPanel.repaint();
    }
    
    /**
     * Only shows a notice: main applies the stored Antialiasing value through swing.aatext at the
     * next start, and saveEnviroment stores the checkbox state.
     */
    private void oJCheckBoxMenuItem21ItemStateChanged(ItemEvent evt) {
        MyOptionPane.showMessageDialog(this,oIdioma.get("Information2"),
               oIdioma.get("Title2"),javax.swing.JOptionPane.INFORMATION_MESSAGE);
    }
    
    /**
     * Centred on the frame: frame origin plus half the size difference. For example, a frame at
     * (100,50) sized 750x721 and a 300x200 dialog give (325,310).
     */
    private void oJMenuItem43ActionPerformed(ActionEvent evt) {
        DeleteOptionDialog oDialogo=new DeleteOptionDialog(this);
        oDialogo.setTitle(oIdioma.get("Title45"));
        oDialogo.setLocation(getX()+(getWidth()-oDialogo.getWidth())/2,getY()+
                (getHeight()-oDialogo.getHeight())/2);
        oDialogo.setVisible(true);
    }
    
    /**
     * The metadata form is built once per project and reused; close, new and open reset it to null
     * so the next call builds a fresh one.
     */
    private void oJMenuItem53ActionPerformed(ActionEvent evt) {
        if(oMetadataForm!=null) oMetadataForm.setVisible(true);
        else{
            final MetadataForm oDialog=new MetadataForm(this);
            oMetadataForm=oDialog;
            oDialog.setTitle(oIdioma.get("Title43"));
            oDialog.setLocation(getX()+(getWidth()-oDialog.getWidth())/2,getY()+
                    (getHeight()-oDialog.getHeight())/2);
            oDialog.setVisible(true);
        }
    }
    
    /**
     * Exports the project. origen is saved and cleared at once, so cancelling any dialog below
     * leaves no pending action. It is restored only just before the worker thread starts, letting
     * finHiloCreaSCO replay the action that asked for the save.
     */
    private void oJMenuItem52ActionPerformed(ActionEvent evt) {
        int iOrigen=origen;
        origen=0;
        // With no rules, the second button opens the assistant; the method then carries on with
        // generation whichever button was chosen.
        if((oRules==null)||(oRules.size()==0)){
            Object[] options={oIdioma.get("Label27"),oIdioma.get("Label28")};
            int iSeleccion=JOptionPane.showOptionDialog(this,oIdioma.get("Question16")
                    ,oIdioma.get("Title2"),JOptionPane.YES_NO_OPTION,JOptionPane.
                    WARNING_MESSAGE,null,options,options[0]);
            if(iSeleccion==1){
                oJMenuItem51ActionPerformed(new ActionEvent(oJMenuItem51,ActionEvent.
                        ACTION_PERFORMED,""));
            }
        }
        // Missing metadata only warns; Yes opens the metadata form, and generation continues
        // either way.
        if((oMetadata==null)||(oMetadata.size()==0)){
            MyOptionPane.showMessageDialog(this,oIdioma.get("Error28"),
                    oIdioma.get("Title2"),javax.swing.JOptionPane.WARNING_MESSAGE);
            int iValue=MyOptionPane.showConfirmDialog(this,oIdioma.get("Question10"),
                    oIdioma.get("Title44"),javax.swing.JOptionPane.YES_NO_OPTION,
                    javax.swing.JOptionPane.QUESTION_MESSAGE);
            if(iValue==javax.swing.JOptionPane.YES_OPTION){
                oJMenuItem53ActionPerformed(new ActionEvent(oJMenuItem53,ActionEvent.
                        ACTION_PERFORMED,""));
            }
        } 
        // The chosen default option goes to AdaptationGenerator, with the first option
        // preselected; cancelling aborts the export.
        final String sDefaultOption=(String) MyOptionPane.showInputDialog(this,oIdioma.
                get("Text9"),oIdioma.get("Title42"),javax.swing.JOptionPane.
                QUESTION_MESSAGE,null,oOpciones.toArray(),oOpciones.get(0));
        if(sDefaultOption==null) return;

        Object[] options={oIdioma.get("Button11"),oIdioma.get("Button12")};
        // Choice 0 (the first button) also writes the .sco project file; any other answer,
        // including closing the dialog (-1), skips it.
        int ifProyecto=JOptionPane.showOptionDialog(this,oIdioma.get("Question15")
                ,oIdioma.get("Title50"),JOptionPane.YES_NO_OPTION,JOptionPane.
                QUESTION_MESSAGE,null,options,options[0]);

        JFileChooser oChooser=new JFileChooser();
        oChooser.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
        oChooser.setDialogTitle(oIdioma.get("Title32"));
        int iVal=oChooser.showSaveDialog(this);
        if(iVal==javax.swing.JFileChooser.APPROVE_OPTION){
            String sFile = oChooser.getSelectedFile().getName();
            String sParent = oChooser.getSelectedFile().getParent();
            // Uses the folder name as chosen, before the next line changes sFile, so the .sco file
            // lands inside the chosen folder next to the _SCO folder.
            if(ifProyecto==0)
                generaFicheroProyecto(sParent+"/"+sFile);

            // Choosing /home/u/out for project "Demo" gives sFile "out/Demo_SCO", so oFile is
            // /home/u/out/Demo_SCO.
            sFile=sFile.concat("/"+sProjectName+"_SCO");
            oFile=new File(sParent,sFile);
            // An existing output folder is reused only if the user agrees to overwrite. mkdir
            // creates a single level, which is enough because the chosen folder already exists.
            if(oFile.exists()){
                int iOpcion=MyOptionPane.showConfirmDialog(this,oIdioma.get(
                        "Question1"),oIdioma.get("Title2"),javax.swing.JOptionPane.
                        YES_NO_OPTION);
                if(iOpcion!=javax.swing.JOptionPane.YES_OPTION) return;
            }
            else oFile.mkdir(); 
            // The export steps run in a fixed order: option files, the adaptation file for
            // sDefaultOption, metadata files, then packing into oFile. bSaved and acabo are set
            // only after packing returns, so any exception leaves the project marked unsaved.
            final Code oCodigo=new Code(){
                public void run(ProgressBar oBar){
                    try{
                        oBar.addValue();
                        System.out.println("Creando ficheros de opciones");
                        oBar.setLabelText(oMainFrame.getMessage("Label10"));
                        oOptionsGenerator.generateConfigurationFiles(oMainFrame);
                        System.out.println("Creando fichero de adaptaci\ufffdn");
                        oBar.setLabelText(oMainFrame.getMessage("Label25"));
                        AdaptationGenerator.generateAdaptationFile(oMainFrame,
                                sDefaultOption);
                        System.out.println("Creando los ficheros de metadatos");
                        oBar.setLabelText(oMainFrame.getMessage("Label26"));
                        oMainFrame.getMetadataManager().createMetadataFiles(oFile.
                                getParentFile(),oFile.getName(),oMetadata);
                        System.out.println("pack");
                        oPacker.pack(oFile,oBar);
                        System.out.println("volvi\ufffd de pack");
                        MainFrame.this.bSaved=true;
                        oBar.termina();
                        acabo=true;
                    } catch(Exception oE){
                        oE.printStackTrace();
                        // Swing calls belong on the event thread, so the progress window is
                        // disposed and the error is shown through invokeLater.
                        SwingUtilities.invokeLater(new Runnable(){
				public void run(){
                                    oBar.dispose();
                                    java.awt.Toolkit.getDefaultToolkit().beep();
                                    MyOptionPane.showMessageDialog(oMainFrame,oE.
                                            getMessage(),oMainFrame.getMessage(
                                            "Title12"),javax.swing.JOptionPane.
                                            ERROR_MESSAGE);
                                }
			});	
                    }
                }
            };
            origen=iOrigen;
            // The progress window is built on a separate thread and handed the export task oCodigo
            // with the window's title.
            th=new Thread(new Runnable(){                
                public void run(){
                    new ProgressBar(oMainFrame,0,0,oMainFrame.getMessage("Title33"),
                   true,oCodigo,300);
                }
            });
            th.start();
            
        }
        
    }
    
    
    /**
     * Replays the action recorded in origen: 1 new project, 2 open, 3 quit, 4 window closing.
     * origen is cleared before each replay; if bSaved is still false, the replayed handler asks
     * again and sets origen anew.
     */
    public void finHiloCreaSCO(){
        // Needs th to be set by an earlier export; before any export it is null.
        System.out.println(th.isAlive());
        switch(origen){
            case 0:
                return;
            case 1:
                origen=0;
                oJMenuItem11ActionPerformed(new ActionEvent(oJMenuItem52,ActionEvent.
                     ACTION_PERFORMED,""));
                break;
            case 2:
                origen=0;
                oJMenuItem14ActionPerformed(new ActionEvent(oJMenuItem52,ActionEvent.
                     ACTION_PERFORMED,""));
                break;
            case 3:
                origen=0;
                oJMenuItem13ActionPerformed(new ActionEvent(oJMenuItem52,ActionEvent.
                     ACTION_PERFORMED,""));
                break;
            case 4:
                origen=0;
                // 201 is the value of WindowEvent.WINDOW_CLOSING, so the close handler runs as if
                // the window had been closed again.
                formWindowClosing(new java.awt.event.WindowEvent(this,201));
        }         
        
    }
    
    /**
     * Writes <sF>/<project>.sco. The write order here must match the read order in loadSCO
     * exactly, with iBoton written as a raw int between objects. oTop must be set, since the
     * component map comes from oTop.copyOptions. On failure the stream is closed, an error is
     * shown and oProjectFile keeps its old value.
     */
    private void generaFicheroProyecto(String sF){
        FileOutputStream oFOS=null;
        try{    
            System.out.println("------------------------ "+sF);
            File fProyecto=new File(sF,sProjectName+".sco");
            oFOS=new FileOutputStream(fProyecto);
            ObjectOutputStream oOOS=new ObjectOutputStream(oFOS);
            oOOS.writeObject(sProjectName);
            oOOS.writeObject(sNombre);
            oOOS.writeObject(oOpciones);
            oOOS.writeInt(iBoton);
            oOOS.writeObject(oRules);
            oOOS.writeObject(oMetadata);
            oOOS.writeObject(fProyecto);
            oOOS.writeObject(oLastDir);
            HashMap<String,Component> oHashMap=new HashMap<String,Component>();
            oTop.copyOptions(oHashMap);
            oOOS.writeObject(oHashMap);
            oOOS.writeObject(oUses);
            oOOS.flush();
            oOOS.close();
            oProjectFile=fProyecto;
        } catch(Exception oE){
            if(oFOS!=null) try{ oFOS.close(); }catch(IOException oE2){}
            oE.printStackTrace();
            Toolkit.getDefaultToolkit().beep();
            MyOptionPane.showMessageDialog(this,oIdioma.get("Error10"),
                    oIdioma.get("Title12"),javax.swing.JOptionPane.ERROR_MESSAGE);  
        }
    }
    
    /**
     * A reused assistant is refreshed with updateOptions first, because options may have been
     * added, renamed or deleted since it was last shown.
     */
    private void oJMenuItem51ActionPerformed(ActionEvent evt) {
        if(oAssistant!=null){
            oAssistant.updateOptions();
            oAssistant.setVisible(true);
        }else{
            final Assistant oDialog=new Assistant(this);
            oAssistant=oDialog;
            oDialog.setTitle(oIdioma.get("Title35"));
            oDialog.setLocation(getX()+(getWidth()-oDialog.getWidth())/2,getY()+
                    (getHeight()-oDialog.getHeight())/2);
            oDialog.setVisible(true);
        }
    }
    
    /**
     * Asks again while the answer is empty; cancelling keeps the old name. Only the name and the
     * title change; nothing on disk is renamed.
     */
    private void oJMenuItem23ActionPerformed(ActionEvent evt) {
        String sNewName;
        do{
            sNewName=MyOptionPane.showInputDialog(this,oIdioma.get("Text8"),
                    oIdioma.get("Title17"),javax.swing.JOptionPane.QUESTION_MESSAGE);
            if(sNewName==null) return;
        }while(sNewName.equals(""));
        sProjectName=sNewName;        
        setTitle("SCO Creator Tool - "+sProjectName);
        bSaved=false;
    }
    
    /**
     * Resets project state and the UI to the no-project state. oOpciones and iBoton are kept, but
     * sNombre becomes null, which tells showTemplate that there is no previous template to fall
     * back to. The global oContextHelp survives; only template help is dropped.
     */
    private void close(){
        sNombre=null;
        sProjectName=null;
        oProjectFile=null;
        oLastDir=null;
        oRules=null;
        oMetadata=null;
        oTop=null;
        oActivo=null;
        oContextTemplateHelp=null;
        oUses=null;
        oComponents=null;
        oAssistant=null;
        oMetadataForm=null;
        lCreationTime=0;
        oJPanel.setVisible(false);
        oJPanel.removeAll();
        oJMenuItem23.setEnabled(false);
        oJMenu4.setEnabled(false);
        oJMenu5.setEnabled(false);
        oJLabel1.setText("");
        oJLabel6.setText("");
        oPSheet.vDesactiva();
        oHSheet.vDesactiva();
        setTitle("SCO Creator Tool");
        activateDimensionPanel(0);
        bSaved=true;
    }
    
     /**
      * Depth-first delete: contents first, then the folder. Failures are only printed and deletion
      * goes on. A null listing (not a folder, or an I/O error) returns without deleting oDir.
      */
     public static void deleteDir(File oDir){
        File[] oFiles=oDir.listFiles();
        if(oFiles==null) return;
        for(File oFile:oFiles){
            if(oFile.isDirectory()) deleteDir(oFile);
            else if(!oFile.delete()) System.out.println(
                    "NO PUEDE ELIMINARSE EL FICHERO: "+oFile);
        }
        if(!oDir.delete()) System.out.println("NO PUEDE ELIMINARSE EL DIR: "+oDir);
    }
     
    /**
     * Like deleteDir but keeps oDir itself; subfolders are removed whole with deleteDir.
     */
    public static void deleteContentDir(File oDir){
        File[] oFiles=oDir.listFiles();
        if(oFiles==null) return;
        for(File oFile:oFiles){
            if(oFile.isDirectory()) deleteDir(oFile);
            else if(!oFile.delete()) System.out.println(
                    "NO PUEDE ELIMINARSE EL FICHERO: "+oFile);
        }
    }
    
    /**
     * Quit from the menu. If the user chooses to save, questionSave starts the export and returns
     * 1, and origen 3 lets finHiloCreaSCO call this method again. Otherwise the temp folders are
     * emptied and the tool exits.
     */
    private void oJMenuItem13ActionPerformed(ActionEvent evt) {
        if(!bSaved) {
            origen=3;
            int s = questionSave();
            if(s==1) return;
        }
        
        
        File fComponents=new File(fTemp,"COMPONENTS");
        deleteContentDir(fComponents);
        File fAdaptation=new File(fTemp,"ADAPTATION");
        deleteContentDir(fAdaptation);
        File fOptions=new File(fTemp,"OPTIONS");
        deleteContentDir(fOptions);
        exit();
    }
    
    /**
     * Window close. On save, the frame is hidden and the host re-enabled right away while the
     * export continues; origen 4 lets finHiloCreaSCO close again later. Otherwise the temp folders
     * are emptied and the tool exits.
     */
    private void formWindowClosing(WindowEvent evt) {
        if(!bSaved) {
            origen=4;
            int s = questionSave();
            if(s==1) {
                setVisible(false);
                if(parent!=null) parent.setEnabled(true);
                return;
            }
            
        }       
        
        File fComponents=new File(fTemp,"COMPONENTS");
        deleteContentDir(fComponents);
        File fAdaptation=new File(fTemp,"ADAPTATION");
        deleteContentDir(fAdaptation);
        File fOptions=new File(fTemp,"OPTIONS");
        deleteContentDir(fOptions);
        exit();
    }
    
    /**
     * Preferences are stored first. Standalone (no parent), the JVM ends here; embedded, the frame
     * is only hidden and the host editor re-enabled.
     */
    private void exit(){
        saveEnviroment();
        setVisible(false);
        if(parent==null) System.exit(0);
        parent.setEnabled(true);
    }
    
    /**
     * When maximized, the sheets are placed again because their vertical offset depends on whether
     * this panel is visible (115 or 75).
     */
    private void oJCheckBoxMenuItem33ItemStateChanged(ItemEvent evt) {
        oJPanel3.setVisible(oJCheckBoxMenuItem33.isSelected());
        if((getExtendedState()&Frame.MAXIMIZED_BOTH)==Frame.MAXIMIZED_BOTH)
            maximizeDialogs();
    }
    
    /**
     * Imports a template folder: each entry directly inside the chosen folder is copied into
     * TEMPLATES/<folder name>. The first failure shows Error12 and stops, and files copied so far
     * stay in place.
     */
    private void oJMenuItem12ActionPerformed(ActionEvent evt) {
        JFileChooser oChooser=new JFileChooser();
        MyFileFilter oFilter=new MyFileFilter();
        oFilter.vSetDescripcion(oIdioma.get("Description1"));
        oChooser.setFileFilter(oFilter);
        oChooser.setDialogTitle(oIdioma.get("Title1"));
        oChooser.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
        int iVal=oChooser.showOpenDialog(this);
        if(iVal==javax.swing.JFileChooser.APPROVE_OPTION){
            File fTout,fTin;
            String sT;
            try{
                fTout=oChooser.getSelectedFile();
                sT=fTout.getName();
                fTin=new File(fTemplates,sT);
                fTin.mkdir();
                File[] fToutfiles = fTout.listFiles();
                for (int i=0;i<fToutfiles.length;i++){
                    File fTinfile = new File(fTin,fToutfiles[i].getName());
                    copyFile(fToutfiles[i], fTinfile);
                }
            }catch(Exception oE){
                    oE.printStackTrace();
                    Toolkit.getDefaultToolkit().beep();
                    MyOptionPane.showMessageDialog(this,oIdioma.get("Error12"),
                            oIdioma.get("Title12"),javax.swing.JOptionPane.
                            ERROR_MESSAGE);
                    return;
                }
        }
    }

    private void oJMenuItem41ActionPerformed(ActionEvent evt) {
        CreateOptionDialog oDialogo=new CreateOptionDialog(this);
        oDialogo.setTitle(oIdioma.get("Title13"));
        oDialogo.setLocation(getX()+(getWidth()-oDialogo.getWidth())/2,getY()+
                (getHeight()-oDialogo.getHeight())/2);
        oDialogo.setVisible(true);
    }
    
    private void oJMenuItem42ActionPerformed(ActionEvent evt) {
        RenameOptionDialog oDialogo=new RenameOptionDialog(this);
        oDialogo.setTitle(oIdioma.get("Title11"));
        oDialogo.setLocation(getX()+(getWidth()-oDialogo.getWidth())/2,getY()+
                (getHeight()-oDialogo.getHeight())/2);
        oDialogo.setVisible(true);
    }
    
    /**
     * When maximized, the hierarchy sheet goes to the right edge of the usable screen, just below
     * the properties sheet; otherwise it sits to the right of the frame under the properties
     * sheet.
     */
    private void oJCheckBoxMenuItem32ItemStateChanged(ItemEvent evt) {
        if(oJCheckBoxMenuItem32.isSelected()){
            if((getExtendedState()&Frame.MAXIMIZED_BOTH)==Frame.MAXIMIZED_BOTH){
                int iResta;
                if(oJPanel3.isVisible()) iResta=115;
                else iResta=75;
                Insets oInsets=Toolkit.getDefaultToolkit().getScreenInsets(
                        GraphicsEnvironment.getLocalGraphicsEnvironment().
                        getDefaultScreenDevice().getDefaultConfiguration());
                int iWidth=Toolkit.getDefaultToolkit().getScreenSize().width-
                        oInsets.left-oInsets.right;
                // For example, with the dimension panel shown and a top inset of 0, y is 115-30 =
                // 85 plus the properties sheet height.
                oHSheet.setLocation(oInsets.left+iWidth-oHSheet.getWidth(),oInsets.
                        top+iResta-30+oPSheet.getHeight());
            }else oHSheet.setLocation(getX()+getWidth(),getY()+oPSheet.getHeight());
            oHSheet.setVisible(true);
        }else oHSheet.setVisible(false);
    }
    
    /**
     * When maximized, the properties sheet goes to the right edge of the usable screen at y 85
     * (dimension panel shown) or 40; otherwise it sits to the right of the frame at the frame's
     * top.
     */
    private void oJCheckBoxMenuItem31ItemStateChanged(ItemEvent evt) {
        if(oJCheckBoxMenuItem31.isSelected()){
            if((getExtendedState()&Frame.MAXIMIZED_BOTH)==Frame.MAXIMIZED_BOTH){
                int iResta;
                if(oJPanel3.isVisible()) iResta=115;
                else iResta=70;
                Insets oInsets=Toolkit.getDefaultToolkit().getScreenInsets(
                        GraphicsEnvironment.getLocalGraphicsEnvironment().
                        getDefaultScreenDevice().getDefaultConfiguration());
                int iWidth=Toolkit.getDefaultToolkit().getScreenSize().width-
                        oInsets.left-oInsets.right;
                oPSheet.setLocation(oInsets.left+iWidth-oPSheet.getWidth(),iResta-30);
            }else oPSheet.setLocation(getX()+getWidth(),getY());
            oPSheet.setVisible(true);
        }else oPSheet.setVisible(false);
    }
    
    /**
     * Does nothing with no template open; otherwise it switches element help on the whole Capsula
     * tree from oTop.
     */
    private void oJCheckBoxMenuItem35ItemStateChanged(ItemEvent evt) {
        if(oTop==null) return;
        if(oJCheckBoxMenuItem35.isSelected()) oTop.setCapsulaHelp(true);
        else oTop.setCapsulaHelp(false);
    }
    
    /**
     * Colour of the active-element border; red is preselected, and saveEnviroment stores this
     * colour.
     */
    private void oJMenuItem22ActionPerformed(ActionEvent evt) {
        Color oColor=JColorChooser.showDialog(this,oIdioma.get("Title9"),
                Color.RED);
        if(oColor==null) return;
        oJPanel.oGetBordeActivo().vSetColor(oColor);
        oJPanel.repaint();
    }
    
    /**
     * Thickness 1 to 10, with 4 preselected, applied to both borders; saveEnviroment stores the
     * active border's value.
     */
    private void oJMenuItem21ActionPerformed(ActionEvent evt) {
        Integer[] oOpciones={1,2,3,4,5,6,7,8,9,10};
        Object oSeleccion=MyOptionPane.showInputDialog(this,oIdioma.get("Text1"),
                oIdioma.get("Title10"),javax.swing.JOptionPane.QUESTION_MESSAGE,
                null,oOpciones,new Integer(4));
        if(oSeleccion==null) return;
        oJPanel.oGetBordeActivo().vSetGrosor((Integer)oSeleccion);
        oJPanel.oGetBordeMovimiento().vSetGrosor((Integer)oSeleccion);
        oJPanel.repaint();
    }
    
    /**
     * New project. After any save prompt, the open project is closed and the temp folders emptied
     * before the template dialog appears, so cancelling that dialog still leaves no project open.
     * The project fields are reset only when showTemplate returns 0.
     */
    private void oJMenuItem11ActionPerformed(ActionEvent evt) {
        if(!bSaved) {
            origen=1;
            int s=questionSave();
            if(s==1) return;
        }
        
        if(sProjectName!=null){
            close();
        }
        File fComponents=new File(fTemp,"COMPONENTS");
        deleteContentDir(fComponents);
        File fAdaptation=new File(fTemp,"ADAPTATION");
        deleteContentDir(fAdaptation);
        File fOptions=new File(fTemp,"OPTIONS");
        deleteContentDir(fOptions);
        String sTemplate,sName;
        try{
            ChooseTemplate oDialog=new ChooseTemplate(this);
            oDialog.setTitle(oIdioma.get("Title14"));
            oDialog.setLocation(getX()+(getWidth()-oDialog.getWidth())/2,getY()+
                    (getHeight()-oDialog.getHeight())/2);
            oDialog.setVisible(true);
            sTemplate=oDialog.getTemplateName();
            if(sTemplate==null) return;
            sName=oDialog.getProjectName();
        }catch(Exception oE){
            Toolkit.getDefaultToolkit().beep();
            MyOptionPane.showMessageDialog(this,oIdioma.get("Error1"),
                    oIdioma.get("Title2"),javax.swing.JOptionPane.WARNING_MESSAGE);
            return;
        }
        // bIsNew true makes processTemplate start with two default options and fresh use counts.
        if(showTemplate(sName,sTemplate,true)!=0) return;
        sProjectName=new String(sName);
        bSaved=false;
        oProjectFile=null;
        oLastDir=null;
        oRules=null;
        oMetadata=null;
        oAssistant=null;
        oMetadataForm=null;
    }
    
    /**
     * Open project. loadSCO replaces the project fields and fills the temp folders; showTemplate
     * then rebuilds the canvas with the loaded options, because bIsNew is false.
     */
    private void oJMenuItem14ActionPerformed(ActionEvent evt) {
        if(!bSaved) {
            origen=2;
            int s=questionSave();
            if(s==1) return;
        }
        JFileChooser oChooser=new JFileChooser();
        MyFileFilter oFilter=new MyFileFilter();
        oFilter.vAddExtension("sco");
        oFilter.vSetDescripcion(oIdioma.get("Description2"));
        oChooser.setFileFilter(oFilter);
        oChooser.setDialogTitle(oIdioma.get("Title15"));
        int iVal=oChooser.showOpenDialog(this);
        if(iVal==javax.swing.JFileChooser.APPROVE_OPTION){         
            File oProject=oChooser.getSelectedFile();
            if(loadSCO(oProject)!=0) return;
            if(showTemplate(sProjectName,sNombre,false)!=0) return;
            oAssistant=null;
            oMetadataForm=null;
        }
    }
    
    /**
     * Mode 0 clears and disables every control. Mode 1 fills X, Y, width, height, visibility and Z
     * from oActivo for option iBoton. Mode 2 enables only Z and the apply button.
     * vSetCapsulaActiva takes the mode from Capsula.getSizeMove.
     */
    protected void activateDimensionPanel(int iSizeDimension){
        switch(iSizeDimension){
            case 0:
                oJButton1.setEnabled(false);
                oJCheckBox1.setEnabled(false);
                oJLabel2.setEnabled(false);
                oJLabel3.setEnabled(false);
                oJFormattedTextField1.setEnabled(false);
                oJFormattedTextField2.setEnabled(false);
                oJLabel4.setEnabled(false);
                oJLabel5.setEnabled(false);
                oJLabelSpinner.setEnabled(false);
                oJFormattedTextField3.setEnabled(false);
                oJFormattedTextField4.setEnabled(false);
                oJSpinner1.setEnabled(false);
                oJFormattedTextField1.setValue(null);
                oJFormattedTextField2.setValue(null);
                oJFormattedTextField3.setValue(null);
                oJFormattedTextField4.setValue(null);
                oJSpinner1.setValue(0);
                oJCheckBox1.setSelected(false);
                break;
            case 1:
                oJButton1.setEnabled(true);
                oJCheckBox1.setEnabled(true);
                oJLabel2.setEnabled(true);
                oJLabel3.setEnabled(true);
                oJLabel4.setEnabled(true);
                oJLabel5.setEnabled(true);
                oJLabelSpinner.setEnabled(true);
                oJFormattedTextField1.setEnabled(true);
                oJFormattedTextField2.setEnabled(true);
                oJFormattedTextField3.setEnabled(true);
                oJFormattedTextField4.setEnabled(true);
                // The spinner range is 0 to siblings-1 in the container holding the label, or the
                // bean if there is no label; a parent with 5 components gives 0..4.
                // SpinnerNumberModel rejects a Z outside that range with IllegalArgumentException.
                if(oActivo.getLabel()!=null)
                    oJSpinner1.setModel(new SpinnerNumberModel(
                            oActivo.getZ(iBoton),0,oActivo.getLabel().getParent()
                            .getComponentCount()-1,1));
                else  oJSpinner1.setModel(new SpinnerNumberModel(
                            oActivo.getZ(iBoton),0,oActivo.oGetBean().getParent()
                            .getComponentCount()-1,1));
                oJSpinner1.setEnabled(true);
                oJFormattedTextField1.setValue(oActivo.getX(iBoton));
                oJFormattedTextField2.setValue(oActivo.getY(iBoton));
                oJFormattedTextField3.setValue(oActivo.getWidth(iBoton));
                oJFormattedTextField4.setValue(oActivo.getHeight(iBoton));
                oJCheckBox1.setSelected(oActivo.isVisible(iBoton));
                break;
            case 2:
                oJButton1.setEnabled(true);
                oJCheckBox1.setEnabled(false);
                oJLabel2.setEnabled(false);
                oJLabel3.setEnabled(false);
                oJFormattedTextField1.setEnabled(false);
                oJFormattedTextField2.setEnabled(false);
                oJLabel4.setEnabled(false);
                oJLabel5.setEnabled(false);
                oJLabelSpinner.setEnabled(true);
                oJFormattedTextField3.setEnabled(false);
                oJFormattedTextField4.setEnabled(false);
                oJSpinner1.setEnabled(true);
                oJFormattedTextField1.setValue(null);
                oJFormattedTextField2.setValue(null);
                oJFormattedTextField3.setValue(null);
                oJFormattedTextField4.setValue(null);
                if(oActivo.getLabel()!=null)
                    oJSpinner1.setModel(new SpinnerNumberModel(oActivo.getZ(iBoton),
                            0,oActivo.getLabel().getParent().getComponentCount()-1,
                            1));
                else oJSpinner1.setModel(new SpinnerNumberModel(oActivo.getZ(iBoton),
                            0,oActivo.oGetBean().getParent().getComponentCount()-1,
                            1));
                oJCheckBox1.setSelected(false);
        }
    }
    
    /**
     * The action command is the option index as text, so "2" selects option 2. While the
     * change-option box is ticked, only the properties page follows; otherwise the beans are
     * updated for that option and the hierarchy refreshed.
     */
    private void vProcesarRadioButton(ActionEvent oEvento){
        iBoton=Integer.parseInt(oEvento.getActionCommand());
        oPSheet.vSeleccionaPagina(iBoton);
        if(!isChangeOptionSelected()){
            oTop.updateBean(iBoton);
            oJLabel6.setText(oIdioma.get("Label6")+oOpciones.get(iBoton));
            oHSheet.vActiva();
            oActivo.vActivar();
        } 
    }
    
    /**
     * Takes effect at the next start. sCode follows the new language so main can set the matching
     * Locale; if the file's code cannot be read, the old code is kept.
     */
    private void vProcesarRadioButtonIdioma(ActionEvent oEvento){
        if(!sLanguage.equals(oEvento.getActionCommand())){
            sLanguage=oEvento.getActionCommand();
            String sNewCode=getCode(sLanguage);
            if(sNewCode!=null) sCode=sNewCode;
            MyOptionPane.showMessageDialog(this,oIdioma.get("Information1"),
                oIdioma.get("Title34"),javax.swing.JOptionPane.
                    INFORMATION_MESSAGE);
        }
    }
    
    /**
     * The class name is stored only when it matches an installed look and feel; main applies it at
     * the next start. The notice appears whenever the choice differs from the current one.
     */
    private void vProcesarRadioButtonLookAndFeel(ActionEvent oEvento){
        if(!sLookAndFeel.equals(oEvento.getActionCommand())){         
            javax.swing.UIManager.LookAndFeelInfo[] oLooks=
                    javax.swing.UIManager.getInstalledLookAndFeels();
            for(int i=0;i<oLooks.length;i++){
                if(oLooks[i].getClassName().equals(oEvento.getActionCommand())){
                    sLookAndFeel=oLooks[i].getClassName();
                    break;
                }
            }
            MyOptionPane.showMessageDialog(this,oIdioma.get("Information3"),
                    oIdioma.get("Title48"),javax.swing.JOptionPane.
                    INFORMATION_MESSAGE);
            return;
        }
    }
    
    /**
     * Loads template sNombre into the panel and returns 0, or -1 after an error dialog. The option
     * menu and property pages are rebuilt from oOpciones, and the template's files are copied into
     * the working TEMPLATE folder, emptied first. The root Capsula is built for oOpciones.size()
     * options. this.sNombre changes only on success.
     */
    private int processTemplate(String sNombre,boolean bIsNew){
        try{
            oJPanel.removeAll();
            if(bIsNew==true){
                oOpciones=new ArrayList<String>();
                oOpciones.add("Op 1");
                oOpciones.add("Op 2");
                iBoton=0;
                oComponents=null;
                oUses=new HashMap<String,Integer>();
            }
            vEstableceOpciones();
            oPSheet.setOptions(oOpciones);
            File fTemplate=new File(sDir,"TEMPLATE");
            fTemplate.mkdir();
            deleteContentDir(fTemplate);
            for(File oFile:new File(fTemplates,sNombre).listFiles())
                copyFile(oFile,new File(fTemplate,oFile.getName()));
            Template template=new Template(sNombre);
            oJPanel.add(template);
            oTop=new Capsula(oJPanel,template,oOpciones.size(),0,sNombre);
            // The highest z-order index is painted first, so the template sits behind every other
            // component in the panel.
            oJPanel.setComponentZOrder(template,oJPanel.getComponentCount()-1);
            this.sNombre=sNombre;
            return 0;
        } catch (Exception oE){
            oE.printStackTrace();
            Toolkit.getDefaultToolkit().beep();
            MyOptionPane.showMessageDialog(this,
                    oIdioma.get("Error2")+":\n"+oE.getMessage(), 
                    oIdioma.get("Title3"),javax.swing.JOptionPane.ERROR_MESSAGE);
            return -1;
        }
    }
    
    /**
     * Shows a template with the panel hidden and a wait cursor. If a template was already loaded,
     * its state is saved first. When loading fails, the tool closes if there was none, or restores
     * and reloads the previous template. In that case the result is still -1, so callers skip
     * their follow-up resets.
     */
    private int showTemplate(String sProjectName,String sNombre,boolean bIsNew){
        int iResul=0;
        oJPanel.setVisible(false);
        setEnviromentCursor(Cursor.WAIT_CURSOR);
        
        String sAntNombre=null,sAntProjectName=null;
        ArrayList<String> oAntOpciones=null;
        int iAntBoton=0;
        HashMap<String,Integer> oAntUses=null;
        HashMap<String,Component> oAntComponents=null;
        if(this.sNombre!=null){
            sAntNombre=this.sNombre;
            sAntProjectName=this.sProjectName;
            oAntOpciones=oOpciones;
            iAntBoton=iBoton;
            oAntUses=oUses;
            oAntComponents=oComponents;
        }
        
        if(processTemplate(sNombre,bIsNew)!=0){
            iResul=-1;
            if(sAntNombre==null){
                close();
                setEnviromentCursor(Cursor.DEFAULT_CURSOR);
                return -1;
            }
            this.sNombre=sAntNombre;
            this.sProjectName=sAntProjectName;
            oOpciones=oAntOpciones;
            oUses=oAntUses;
            oComponents=oAntComponents;
            iBoton=iAntBoton;
            sNombre=sAntNombre;
            bIsNew=false;
            if(processTemplate(sNombre,bIsNew)!=0){
                setEnviromentCursor(Cursor.DEFAULT_CURSOR);
                return -1;
            }         
        }

        oJLabel6.setText(oIdioma.get("Label6")+oOpciones.get(iBoton));
        oHSheet.vActiva();
        oTop.vActivar();   
        setTitle("SCO Creator Tool - "+sProjectName);
        oJMenu4.setEnabled(true);
        oPSheet.vActiva();
        // With the change-option box ticked, only option 0 is drawn on the canvas; otherwise the
        // selected option iBoton is drawn.
        if(isChangeOptionSelected()){
            oPSheet.vSeleccionaPagina(iBoton);
            if(iBoton==0) showOption(iBoton);
        } else {
            oPSheet.vSeleccionaPagina(iBoton);
            showOption(iBoton);
        } 
        oJMenuItem23.setEnabled(true);
        oJMenu5.setEnabled(true);
        // Template help is loaded after processTemplate has set sNombre, because the help file
        // name comes from it.
        loadTemplateContextHelp();
        oActivo.setCapsulaHelp(isShowToolTips());
        oPSheet.setContextHelp(null,null);
        oJPanel.setVisible(true);
        setEnviromentCursor(Cursor.DEFAULT_CURSOR);
        return iResul;
    }
    
    /**
     * Makes the Capsula tree match the Swing z-order, recursively. If a node's index among its
     * parent's children differs from its component's z-order index (label if present, else bean),
     * it is moved; for example, a node at index 0 whose label has z-order 2 is reinserted at 2.
     * Page beans are skipped.
     */
    private void setCapsulaZOrder(Capsula oCapsula){
        if(oCapsula.getLabel()!=null){
            if(oCapsula.getLabel().getParent()!=null){
                int iOrder=oCapsula.getLabel().getParent().
                        getComponentZOrder(oCapsula.getLabel());
                if(iOrder!=oCapsula.getCapsulaParent().
                        getIndexCapsula(oCapsula)){
                    oCapsula.getCapsulaParent().
                            removeCapsula(oCapsula);
                    oCapsula.getCapsulaParent().addCapsula(
                            iOrder,oCapsula);
                }
            } 
        }else if(oCapsula.oGetBean().getParent()!=null &&
                ! (oCapsula.oGetBean() instanceof Page)){
            int iOrder=oCapsula.oGetBean().getParent().
                        getComponentZOrder(oCapsula.oGetBean());
                if(iOrder!=oCapsula.getCapsulaParent().
                        getIndexCapsula(oCapsula)){
                    oCapsula.getCapsulaParent().
                            removeCapsula(oCapsula);
                    oCapsula.getCapsulaParent().addCapsula(
                            iOrder,oCapsula);
                }
        }
        if(oCapsula.iGetNumHijos()!= 0){
            // Children are copied first because the recursive calls reorder this node's own child
            // list.
            ArrayList<Capsula> oCopyCapsulas=new ArrayList<Capsula>();
            for(int i=0;i<oCapsula.iGetNumHijos();i++)
                oCopyCapsulas.add(oCapsula.oGetHijo(i));
            for(int i=0;i<oCopyCapsulas.size();i++)
                setCapsulaZOrder(oCopyCapsulas.get(i));
        }
    }
    
    /**
     * Rebuilds the option radio items, with each item's command set to its position; no item is
     * selected here, so showOption or deleteOption selects one afterwards.
     */
    private void vEstableceOpciones(){
        oJMenu41.removeAll();
        oGrupoOpciones=new ButtonGroup();
        int i=0;
        for(String sOpcion:oOpciones){
            javax.swing.JRadioButtonMenuItem oBoton=
                new javax.swing.JRadioButtonMenuItem(sOpcion);
            oBoton.setActionCommand(Integer.toString(i));
            oGrupoOpciones.add(oBoton);
            oBoton.addActionListener(new java.awt.event.ActionListener(){
                public void actionPerformed(java.awt.event.ActionEvent oEvento) {
                    vProcesarRadioButton(oEvento);
                }
            });
            oJMenu41.add(oBoton);
            i++;
        }
    }
    
    /**
     * Loads <sIdioma>.xml from the language package on the classpath. Its language name must equal
     * sIdioma and its code must be present; that code becomes the default Locale. The items fill
     * oIdioma, and a duplicate label keeps its last value. Then ContextHelp.xml supplies this
     * language's help. Any failure ends the program.
     */
    private void vCargarIdioma(String sIdioma){
        try{
            InputStream oLanguageFile = this.getClass().getResource("/com/pelvefen/tMaestro/SCOCreator/tool/language/"+sIdioma+".xml").openStream();
            InputStream oContextHelpFile = this.getClass().getResource("/com/pelvefen/tMaestro/SCOCreator/tool/contextHelp/ContextHelp.xml").openStream();
			
            JAXBContext oJC=JAXBContext.newInstance(
                    "com.pelvefen.tMaestro.SCOCreator.tool.language");
            javax.xml.bind.Unmarshaller oUn=oJC.createUnmarshaller();
            oIdioma=new HashMap<String,String>();
            Language oLanguage=(Language) oUn.unmarshal(oLanguageFile);
            if(!oLanguage.getLan().equals(sIdioma)) throw new Exception();
            sCode=oLanguage.getCode();
            if(sCode==null) throw new Exception();
            Locale.setDefault(new Locale(sCode));
            java.util.List oItems=oLanguage.getItem();
            for(Object oObject:oItems){
                ItemType oItem=(ItemType)oObject;
                oIdioma.put(oItem.getLabel(),oItem.getValue());
            }
            
            oJC=JAXBContext.newInstance(
                    "com.pelvefen.tMaestro.SCOCreator.tool.contextHelp");
            oUn=oJC.createUnmarshaller();
            oContextHelp=new HashMap<String,HashMap<String,String>>();
            ContextHelp oXMLContextHelp=(ContextHelp) 
                    oUn.unmarshal(oContextHelpFile);
            if(!oXMLContextHelp.getTemplate().equals("ContextHelp"))
                throw new Exception();
            java.util.List  oHelps=oXMLContextHelp.getHelp();
            boolean bLanguageFound=false;
            for(Object oObject:oHelps){
                HelpType oHelp=(HelpType)oObject;
                if(oHelp.getLanguage().equals(sIdioma)){
                    bLanguageFound=true;
                    java.util.List oElements=oHelp.getElement();
                    for(Object oObject2:oElements){
                        ElementType oElement=(ElementType)oObject2;
                        HashMap<String,String> oTable=
                                new HashMap<String,String>();
                        if(oElement.getFile()!=null) 
                            oTable.put("contextFile",oElement.getFile());
                        java.util.List oProperties=oElement.getProperty();
                        for(Object oObject3:oProperties){
                            PropertyType oProperty=(PropertyType)oObject3;
                            oTable.put(oProperty.getName(),oProperty.
                                    getTexthelp());
                        }
                        oContextHelp.put(oElement.getName(),oTable);
                    }
                }
            }
            // The global help file must contain a section for the chosen language, or start-up
            // aborts.
            if(!bLanguageFound) throw new Exception();
        } catch(Exception oE){
            oE.printStackTrace();
            java.awt.Toolkit.getDefaultToolkit().beep();
            MyOptionPane.showMessageDialog(null,"Error while processing language"+
           " support. Program aborted","Error",javax.swing.JOptionPane.ERROR_MESSAGE);  
            System.exit(-1);
        }
    }
    
    /**
     * Loads help for the current template and language from <sNombre>.xml under the templates
     * package. Any failure is ignored and leaves the table empty or partly filled, so
     * getTemplateContextHelp returns null for missing entries.
     */
    private void loadTemplateContextHelp(){
        try{
            InputStream oContextHelpFile = this.getClass().getResource("/com/pelvefen/tMaestro/SCOCreator/templates/"+
                    sNombre+".xml").openStream();
            JAXBContext oJC=JAXBContext.newInstance(
                    "com.pelvefen.tMaestro.SCOCreator.tool.contextHelp");
            javax.xml.bind.Unmarshaller oUn=oJC.createUnmarshaller();
            oContextTemplateHelp=new HashMap<String,HashMap<String,String>>();
            ContextHelp oXMLContextHelp=(ContextHelp) 
                    oUn.unmarshal(oContextHelpFile);
            if(!oXMLContextHelp.getTemplate().equals(sNombre))
                throw new Exception();
            java.util.List  oHelps=oXMLContextHelp.getHelp();
            for(Object oObject:oHelps){
                HelpType oHelp=(HelpType)oObject;
                if(oHelp.getLanguage().equals(sLanguage)){
                    java.util.List oElements=oHelp.getElement();
                    for(Object oObject2:oElements){
                        ElementType oElement=(ElementType)oObject2;
                        HashMap<String,String> oTable=
                                new HashMap<String,String>();
                        if(oElement.getFile()!=null) 
                            oTable.put("contextFile",oElement.getFile());
                        java.util.List oProperties=oElement.getProperty();
                        for(Object oObject3:oProperties){
                            PropertyType oProperty=(PropertyType)oObject3;
                            oTable.put(oProperty.getName(),oProperty.
                                    getTexthelp());
                        }
                        oContextTemplateHelp.put(oElement.getName(),oTable);
                    }
                }
            }
        } catch(Exception oE){}
    }
    
 /**
  * Reads only the code from <sLanguage>.xml; any failure, such as a missing resource, returns
  * null.
  */
 public String getCode(String sLanguage){
     try{
         InputStream oLanguageFile = this.getClass().getResource("/com/pelvefen/tMaestro/SCOCreator/tool/language/"+sLanguage+".xml").openStream();
         if(oLanguageFile==null) throw new Exception();
         JAXBContext oJC=JAXBContext.newInstance(
                    "com.pelvefen.tMaestro.SCOCreator.tool.language");
         javax.xml.bind.Unmarshaller oUn=oJC.createUnmarshaller();
         Language oLanguage=(Language) oUn.unmarshal(oLanguageFile);
         return oLanguage.getCode();
     }catch(Exception oE){
         return null;
     }    
}
    
    /**
     * Lists the available languages. When running from a jar, the names come from the manifest's
     * space-separated "Languages" attribute; otherwise from the .xml files in the "language"
     * folder next to this class. For example, "English.xml" becomes "English". Any failure ends
     * the program.
     */
    private void vFindLanguages(){
        try{
            URI oURI=this.getClass().getResource("").toURI();
            ArrayList<String> oLanguages = new ArrayList<String>();
            if (oURI.getScheme().equals("jar")) {
                
                ClassLoader cl = this.getClass().getClassLoader();
                String packageUrl=cl.getResource((this.getClass().getPackage().getName()).replace(".", "/")).toString();
                // For "jar:file:/opt/tool.jar!/com/..." this takes the text between the first ':'
                // and the '!', giving "file:/opt/tool.jar".
                String reloadUrl=packageUrl.substring(packageUrl.indexOf(":")+1,packageUrl.indexOf("!"));
                System.out.println(reloadUrl);
                JarInputStream oJarInputStream= new JarInputStream(new URL(reloadUrl).openStream(),false);
                String[] aLanguages = oJarInputStream.getManifest().getMainAttributes().getValue("Languages").split(" ");
                oJarInputStream.close();
                for (int i=0;i<aLanguages.length;i++) {
                    oLanguages.add(aLanguages[i].split(".xml")[0]);
                }
            } else {
                File oTool = new File(oURI);
                MyDirectoryFilter oFiltro=new MyDirectoryFilter();
                oFiltro.vAddName("language");
                // Uses the first entry accepted by the filter configured with the name "language".
                File[] oNames=oTool.listFiles(oFiltro)[0].listFiles();
                for (int i=0;i<oNames.length;i++) {
                    if(oNames[i].getName().contains(".xml")) oLanguages.add(oNames[i].getName().split(".xml")[0]);                
                }
            }
            oGrupoIdioma=new ButtonGroup();
            for(String sIdioma:oLanguages){
                javax.swing.JRadioButtonMenuItem oBoton=
                    new javax.swing.JRadioButtonMenuItem(sIdioma);
                oGrupoIdioma.add(oBoton);
                oBoton.addActionListener(new java.awt.event.ActionListener(){
                    public void actionPerformed(java.awt.event.ActionEvent oEvento) {
                        vProcesarRadioButtonIdioma(oEvento);
                    }
                });
                oJMenu21.add(oBoton);
            } 
        } catch(Exception oE){
            oE.printStackTrace();
            java.awt.Toolkit.getDefaultToolkit().beep();
            MyOptionPane.showMessageDialog(this,"Error while processing language"+
           " support. Program aborted","Error",javax.swing.JOptionPane.ERROR_MESSAGE);  
            System.exit(-1);
        }  
    }
    
    /**
     * One radio item per installed look and feel: the text is its display name and the action
     * command its class name, which vProcesarRadioButtonLookAndFeel compares.
     */
    private void findLookAndFeels(){
        oGrupoLookAndFeel=new ButtonGroup();
        javax.swing.UIManager.LookAndFeelInfo[] oLooks=
                javax.swing.UIManager.getInstalledLookAndFeels();
       for(int i=0;i<oLooks.length;i++){
            javax.swing.JRadioButtonMenuItem oBoton=
                    new javax.swing.JRadioButtonMenuItem(oLooks[i].getName());
            oBoton.setActionCommand(oLooks[i].getClassName());
            oGrupoLookAndFeel.add(oBoton);
            oBoton.addActionListener(new java.awt.event.ActionListener(){
                public void actionPerformed(java.awt.event.ActionEvent oEvento){
                    vProcesarRadioButtonLookAndFeel(oEvento);
                }
            });
            oJMenu22.add(oBoton);
        }
    }
    
    /**
     * Applies the dimension panel to oActivo and marks the project unsaved. Location is applied
     * only when X has a value. An HScrollPane resizes its first child too. For an HMultiPanel,
     * every child grows by the same amount: a 200x100 panel set to 250x120 turns a 180x80 child
     * into 230x100. Visibility always follows, and Z only when the spinner is enabled.
     */
    private void updateDimension(){
        bSaved=false;
        
        Object oValue=oJFormattedTextField1.getValue();
        if(oValue!=null){
            Integer oX;
            if(oValue instanceof Integer) oX=(Integer)oValue;
            else oX=(int)(long)(Long)oValue;
            oValue=oJFormattedTextField2.getValue();
            Integer oY;
            if(oValue instanceof Integer) oY=(Integer)oValue;
            else oY=(int)(long)(Long)oValue;
            updateComponentLocation(oActivo,oX,oY);
        }
        
        oValue=oJFormattedTextField3.getValue();
        if(oValue!=null){
            Integer oWidth;
            if(oValue instanceof Integer) oWidth=(Integer)oValue;
            else oWidth=(int)(long)(Long)oValue;
            oValue=oJFormattedTextField4.getValue();
            Integer oHeight;
            if(oValue instanceof Integer) oHeight=(Integer)oValue;
            else oHeight=(int)(long)(Long)oValue;
            
            if(oActivo.oGetBean() instanceof HScrollPane){
                updateComponentDimension(oActivo.oGetHijo(0),oWidth,oHeight);
            }
            else if(oActivo.oGetBean() instanceof HMultiPanel){
                int i=0,iIncWidth,iIncHeight;
                iIncWidth=oWidth.intValue()-oActivo.oGetBean().getWidth();
                iIncHeight=oHeight.intValue()-oActivo.oGetBean().getHeight();
                for(i=0;i<oActivo.iGetNumHijos();i++){
                    System.out.println(iIncHeight+"v"+iIncWidth);
                    updateComponentDimension(oActivo.oGetHijo(i),
                        oActivo.oGetHijo(i).oGetBean().getWidth()+iIncWidth,
                        oActivo.oGetHijo(i).oGetBean().getHeight()+iIncHeight);
                }
            }
            updateComponentDimension(oActivo,oWidth,oHeight);
        }
        boolean bVisible=oJCheckBox1.isSelected();
        updateComponentVisibility(oActivo,bVisible);
        if(oJSpinner1.isEnabled()){
            updateComponentZOrder(oActivo,(Integer)oJSpinner1.getValue());
        }
        oJPanel.repaint();
    }
    
    /**
     * Stores the size for option iBoton, then resizes both the Capsula and the component it wraps
     * (label if present, else bean) so the canvas matches at once.
     */
    protected void updateComponentDimension(Capsula oComponent,int iWidth,int iHeight){
        oComponent.setWidth(iBoton,iWidth);
        oComponent.setHeight(iBoton,iHeight);
        oComponent.setSize(iWidth,iHeight);
        if(oComponent.getLabel()!=null)
            oComponent.getLabel().setSize(iWidth,iHeight);
        else oComponent.oGetBean().setSize(iWidth,iHeight);
    }
    
    /**
     * Stores the position for option iBoton and moves both the wrapped component and the Capsula.
     */
    protected void updateComponentLocation(Capsula oComponent,int iX,int iY){
        oComponent.setX(iBoton,iX);
        oComponent.setY(iBoton,iY);
        if(oComponent.getLabel()!=null)
            oComponent.getLabel().setLocation(iX,iY);
        else oComponent.oGetBean().setLocation(iX,iY);
        oComponent.setLocation(iX,iY);
    }
    
    /**
     * Compared with the Capsula's current Swing visibility, so the stored flag for option iBoton
     * changes only when visibility actually changes.
     */
    private void updateComponentVisibility(Capsula oComponent,boolean bVisible){
        if(oComponent.isVisible()!=bVisible){
            oComponent.setVisible(iBoton,bVisible);
            oComponent.setVisible(bVisible);
            if(oComponent.getLabel()!=null)
                oComponent.getLabel().setVisible(bVisible);
            else oComponent.oGetBean().setVisible(bVisible);
        }
    }
    
    /**
     * Moves the component to index iValue in its container and moves the Capsula to the same place
     * in its parent. Every sibling's Z is then reread for option iBoton, because moving one shifts
     * the others. For example, moving C in A,B,C to 0 gives C,A,B, with A at 1 and B at 2.
     */
    private void updateComponentZOrder(Capsula oComponent,int iValue){
        if(oComponent.oGetBean() !=null){
            if(oComponent.getLabel()!=null)
                oComponent.getLabel().getParent().setComponentZOrder(
                    oComponent.getLabel(),iValue);
            else oComponent.oGetBean().getParent().setComponentZOrder(
                    oComponent.oGetBean(),iValue);
            oComponent.getParent().setComponentZOrder(oComponent,iValue);
            oComponent.setZ(iBoton,iValue);
            oComponent.getCapsulaParent().removeCapsula(oComponent);
            oComponent.getCapsulaParent().addCapsula(iValue,oComponent);
            for(int i=0;i<oComponent.getCapsulaParent().iGetNumHijos();i++){
                Capsula oCapsula=oComponent.getCapsulaParent().oGetHijo(i);
                if(oCapsula.getLabel()!=null)
                    oCapsula.setZ(iBoton,oCapsula.getLabel().getParent().
                        getComponentZOrder(oCapsula.getLabel()));
                else oCapsula.setZ(iBoton,oCapsula.oGetBean().getParent().
                        getComponentZOrder(oCapsula.oGetBean()));
            }
            oHSheet.vActiva();
            oActivo.vActivar();
        } 
    }
    
    /**
     * Going from normal to maximized docks the sheets at the screen edge; going back restores the
     * default layout.
     */
    private void MainFrameStateChanged(WindowEvent oE){
        if((oE.getOldState()&Frame.NORMAL)==Frame.NORMAL &&
                (oE.getNewState()&Frame.MAXIMIZED_BOTH)==Frame.MAXIMIZED_BOTH)
            maximizeDialogs();
        else
            if((oE.getOldState()&Frame.MAXIMIZED_BOTH)==Frame.MAXIMIZED_BOTH &&
                    (oE.getNewState()&Frame.NORMAL)==Frame.NORMAL)
                positionAndSizeWindows(Toolkit.getDefaultToolkit().getScreenSize());
    }
    
    /**
     * Splits the usable height 2:1 between the sheets. For example, a 1280x1024 screen without
     * insets and with the dimension panel shown gives 1024-115 = 909: the properties sheet is 606
     * high at y 85 and the hierarchy sheet 303 high at y 691.
     */
    private void maximizeDialogs(){
        int iResta;
        if(oJPanel3.isVisible()) iResta=115;
        else iResta=75;
        Dimension oScreenSize=Toolkit.getDefaultToolkit().getScreenSize();
        Insets oInsets=Toolkit.getDefaultToolkit().getScreenInsets(
            GraphicsEnvironment.getLocalGraphicsEnvironment().
            getDefaultScreenDevice().getDefaultConfiguration());
        int iWidth=oScreenSize.width-oInsets.left-oInsets.right;
        int iTama=oScreenSize.height-oInsets.top-oInsets.bottom-iResta;
        oPSheet.setSize(oPSheet.getWidth(),2*iTama/3);
        oHSheet.setSize(oHSheet.getWidth(),iTama/3);
        oPSheet.setLocation(oInsets.left+iWidth-oPSheet.getWidth(),oInsets.top+iResta-30);
        oHSheet.setLocation(oInsets.left+iWidth-oHSheet.getWidth(),oInsets.top+iResta-30+
                oPSheet.getHeight());
        oPSheet.validate();
        oHSheet.validate();
    }
    
    /**
     * The frame is fixed at 750x721, and the sheets get the remaining width, at most 290. On a
     * 1280x1024 screen without insets, the frame sits at (120,151), the sheets are 480 and 240
     * high, and the divider sits at 288.
     */
    private void positionAndSizeWindows(Dimension oScreenSize){
        Insets oInsets=Toolkit.getDefaultToolkit().getScreenInsets(
            GraphicsEnvironment.getLocalGraphicsEnvironment().
            getDefaultScreenDevice().getDefaultConfiguration());
        setSize(750,721);
        int iTama=oScreenSize.width-getWidth()-oInsets.left-oInsets.right;
        if(iTama>290) iTama=290;
        setLocation(oInsets.left+(oScreenSize.width-getWidth()-oInsets.left-
                oInsets.right-iTama)/2,oInsets.top+(oScreenSize.height-
                getHeight()-oInsets.top-oInsets.bottom)/2);
        oPSheet.setSize(iTama,2*getHeight()/3);
        oPSheet.setDividerLocation((int)(.6*oPSheet.getHeight()));
        oHSheet.setSize(iTama,getHeight()/3);
        
        oPSheet.setLocation(getX()+getWidth(),getY());
        oHSheet.setLocation(getX()+getWidth(),getY()+oPSheet.getHeight());
        oPSheet.validate();
        oHSheet.validate();
        validate();
    }
    
    /**
     * Stores the user settings in the package's preference node. Only the active border's colour
     * and thickness are saved; flush failures are ignored.
     */
    private void saveEnviroment(){
        Preferences oPrefs=Preferences.userNodeForPackage(this.getClass());
        oPrefs.putInt("BorderColor",oJPanel.oGetBordeActivo().oGetColor().
            getRGB());
        oPrefs.putInt("BorderThickness",oJPanel.oGetBordeActivo().iGetGrosor());
        oPrefs.put("Language",sLanguage);
        oPrefs.put("Code",sCode);
        oPrefs.put("LookAndFeel",sLookAndFeel);
        oPrefs.putBoolean("ShowProperties",oJCheckBoxMenuItem31.isSelected());
        oPrefs.putBoolean("ShowHierarchy",oJCheckBoxMenuItem32.isSelected());
        oPrefs.putBoolean("ShowDimensionPanel",oJCheckBoxMenuItem33.isSelected());
        oPrefs.putBoolean("Antialiasing",oJCheckBoxMenuItem21.isSelected());
        oPrefs.putBoolean("ShowToolTips",oJCheckBoxMenuItem35.isSelected());
        if((getExtendedState()&Frame.MAXIMIZED_BOTH)==Frame.MAXIMIZED_BOTH)
            oPrefs.putBoolean("Maximized",true);
        else oPrefs.putBoolean("Maximized",false);
        try{
            oPrefs.flush();
        } catch(BackingStoreException oE){}
    }
    
    /**
     * Applies stored settings. The look-and-feel item is found by matching the current class to an
     * installed name; if none matches, no item is selected. setSelected fires the item listeners
     * only on a change, so a stored false for ShowProperties hides the properties sheet through
     * its listener.
     */
    private void loadEnviroment(){
        Preferences oPrefs=Preferences.userNodeForPackage(this.getClass());
        oJPanel.oGetBordeActivo().vSetColor(new Color(oPrefs.getInt("BorderColor",
            Color.RED.getRGB())));
        int iGrosor=oPrefs.getInt("BorderThickness",4);
        oJPanel.oGetBordeActivo().vSetGrosor(iGrosor);
        oJPanel.oGetBordeMovimiento().vSetGrosor(iGrosor);
        java.util.Enumeration<AbstractButton> oGrupo=oGrupoIdioma.getElements();
        while(oGrupo.hasMoreElements()){
            javax.swing.JRadioButtonMenuItem oBoton=(javax.swing.JRadioButtonMenuItem)
                    oGrupo.nextElement();
            if(oBoton.getText().equals(sLanguage)){
                oBoton.setSelected(true);
                break;
            }
        }
        
        sLookAndFeel=UIManager.getLookAndFeel().getClass().getCanonicalName();
        javax.swing.UIManager.LookAndFeelInfo[] oLooks=
                javax.swing.UIManager.getInstalledLookAndFeels();
        String sLK="none";
        for(int i=0;i<oLooks.length;i++){
            if(oLooks[i].getClassName().equals(sLookAndFeel)) sLK=oLooks[i].getName();
        }
        oGrupo=oGrupoLookAndFeel.getElements();
        while(oGrupo.hasMoreElements()){
            javax.swing.JRadioButtonMenuItem oBoton=(javax.swing.JRadioButtonMenuItem)
                    oGrupo.nextElement();
            if(oBoton.getText().equals(sLK)){
                oBoton.setSelected(true);
                break;
            }
        }
        oJCheckBoxMenuItem31.setSelected(
            oPrefs.getBoolean("ShowProperties",true));
        oJCheckBoxMenuItem32.setSelected(
                oPrefs.getBoolean("ShowHierarchy",true));
        oJCheckBoxMenuItem33.setSelected(
                oPrefs.getBoolean("ShowDimensionPanel",true));
        oJCheckBoxMenuItem35.setSelected(oPrefs.getBoolean("ShowToolTips",true));
        if(oPrefs.getBoolean("Maximized",false)){
            int iState=getExtendedState();
            iState|=JFrame.MAXIMIZED_BOTH;
            setExtendedState(iState);
            maximizeDialogs();
        }
    }
    
    /**
     * Yes starts the export and returns 1 so the caller stops; origen stays as the caller set it,
     * for finHiloCreaSCO. No or closing the dialog clears origen and returns 0, so the caller goes
     * on and discards the changes.
     */
    private int questionSave(){
        int iOpcion=MyOptionPane.showConfirmDialog(this,oIdioma.get("Question2"),
            oIdioma.get("Title2"),javax.swing.JOptionPane.YES_NO_OPTION,
            javax.swing.JOptionPane.WARNING_MESSAGE);
        if(iOpcion==javax.swing.JOptionPane.YES_OPTION){
            oJMenuItem52ActionPerformed(new ActionEvent(oJMenuItem52,ActionEvent.
                ACTION_PERFORMED,""));
            return 1;
        }else origen=0;
        return 0;
    }
    
/**
 * Reads the project fields in the exact order generaFicheroProyecto writes them; any error shows
 * Error11 and returns -1. It then copies <project>_SCO from beside the .sco file into the temp
 * folders: COMPONENTS two levels deep, ADAPTATION and OPTIONS one level. The folder name comes
 * from the project name stored inside the file, not from the file's own name.
 */
private int loadSCO(File oFile){
    FileInputStream oFIS=null;
    try{
        oFIS=new FileInputStream(oFile);
        ObjectInputStream oOIS=new ObjectInputStream(oFIS);
        // Only the kinds of objects that generaFicheroProyecto writes are read.
        oOIS.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
                "java.lang.*;java.util.*;java.io.File;java.awt.**;javax.swing.**;sun.swing.PrintColorUIResource;"
                + "com.sun.java.swing.plaf.**;com.pelvefen.**;org.havi.**;org.dvb.**;!*"));
        sProjectName=(String)oOIS.readObject();
        sNombre=(String)oOIS.readObject();
        oOpciones=(ArrayList<String>)oOIS.readObject();
        iBoton=oOIS.readInt();
        oRules=(ArrayList<Rule>)oOIS.readObject();
        oMetadata=(ArrayList<HashMap<String,Object>>)oOIS.readObject();
        oProjectFile=(File)oOIS.readObject();
        oLastDir=(File)oOIS.readObject();
        oComponents=(HashMap<String,Component>)oOIS.readObject();
        oUses=(HashMap<String,Integer>)oOIS.readObject();
        oOIS.close();
    } catch(Exception oE){
        if(oFIS!=null) try{ oFIS.close(); }catch(IOException oE2){}
        Toolkit.getDefaultToolkit().beep();
        MyOptionPane.showMessageDialog(this,oIdioma.get("Error11"),
                oIdioma.get("Title12"),javax.swing.JOptionPane.ERROR_MESSAGE);  
        return -1;
    }
    try{
        File fComponents=new File(fTemp,"COMPONENTS");
        File fC = new File(oFile.getParent(),sProjectName+"_SCO/COMPONENTS");
        File[] fCfiles = fC.listFiles();
        // A missing COMPONENTS folder counts as a failed load; the catch below closes the project
        // and returns -1.
        if(fCfiles==null) throw new IOException(fC.getPath());
        for (int i=0;i<fCfiles.length;i++){
            if(fCfiles[i].isDirectory()){
                File fComponentsD = new File(fComponents,fCfiles[i].getName());
                fComponentsD.mkdir();
                File[] fCDfiles = fCfiles[i].listFiles();
                for (int j=0;j<fCDfiles.length;j++){
                    File fComponentsDfile = new File(fComponentsD, fCDfiles[j].getName());
                    copyFile(fCDfiles[j], fComponentsDfile);
                }
            }else{
                File fComponentsfile = new File(fComponents, fCfiles[i].getName());
                copyFile(fCfiles[i], fComponentsfile);
            }
        }
        File fAdaptation=new File(fTemp,"ADAPTATION");
        File fA=new File(oFile.getParent(),sProjectName+"_SCO/ADAPTATION");
        File[] fAfiles = fA.listFiles();
        for (int i=0;i<fAfiles.length;i++){
            File fAdaptationfile = new File(fAdaptation, fAfiles[i].getName());
            copyFile(fAfiles[i], fAdaptationfile);
        }
        File fOptions=new File(fTemp,"OPTIONS");
        File fO=new File(oFile.getParent(),sProjectName+"_SCO/OPTIONS");
        File[] fOfiles = fO.listFiles();
        for (int i=0;i<fOfiles.length;i++){
            File fOptionsfile = new File(fOptions, fOfiles[i].getName());
            copyFile(fOfiles[i], fOptionsfile);
        }
    }catch(IOException ex){
        System.out.println(ex);
        close();
        Toolkit.getDefaultToolkit().beep();
        MyOptionPane.showMessageDialog(this,oIdioma.get("Error11"),
                oIdioma.get("Title12"),javax.swing.JOptionPane.ERROR_MESSAGE);
        return -1;
    } 
    return 0;
}

    public Capsula oGetCapsulaActiva(){
        return oActivo;
    }
    
    public Capsula oGetPlantilla(){
        return oTop;
    }
    
    /**
     * Makes oActivo the edited element: the status bar shows its bean class, the properties table
     * is filled and the dimension panel mode comes from getSizeMove.
     */
    public void vSetCapsulaActiva(Capsula oActivo){
        this.oActivo=oActivo;
        oJLabel1.setText(oIdioma.get("Label1")+oActivo.oGetBean().getClass().getName());
        oPSheet.vCubreTabla(oActivo);
        activateDimensionPanel(oActivo.getSizeMove());
    }
    
    public PanelPrincipal oGetPanel(){
        return oJPanel;
    }
    
    public JCheckBoxMenuItem oGetCheckPropertiesSheet(){
        return oJCheckBoxMenuItem31;
    }
    
    public JCheckBoxMenuItem oGetCheckHierarchySheet(){
        return oJCheckBoxMenuItem32;
    }
    
    public int iGetOpcion(){
        return iBoton;
    }
    
    /**
     * Null before the language has loaded or for an unknown label.
     */
    public String getMessage(String sName){
        if(oIdioma==null) return null;
        return oIdioma.get(sName);
    }
    
    public int sizeOptions(){
        return oOpciones.size();
    }
    
    public String getOption(int iIndex){
        return oOpciones.get(iIndex);
    }
    
    /**
     * Renames option iIndex in the list, the properties pages and the menu. The menu item is found
     * by its old text, so only the first item with that text changes.
     */
    public void setOption(int iIndex,String sOption,String sAnterior){
        oOpciones.set(iIndex,sOption);
        oPSheet.renameOption(iIndex,sOption);
        java.util.Enumeration<AbstractButton> oBotones=oGrupoOpciones.getElements();
        while(oBotones.hasMoreElements()){
            javax.swing.JRadioButtonMenuItem oBoton=(javax.swing.JRadioButtonMenuItem)
                oBotones.nextElement();
            if(oBoton.getText().equals(sAnterior)){
                oBoton.setText(sOption);
                break;
            }
        }
        if(iIndex==iBoton) oJLabel6.setText(oIdioma.get("Label6")+oOpciones.get(iBoton));
    }
    
    /**
     * The new radio item's command is the new last index; with three options it is "3". oTop then
     * adds a slot for the option, passing bCurrent through.
     */
    public void addOption(String sOption,boolean bCurrent){
        bSaved=false;
        oOpciones.add(sOption);
        oPSheet.addOption(sOption);
        javax.swing.JRadioButtonMenuItem oBoton=
            new javax.swing.JRadioButtonMenuItem(sOption);
        oBoton.setActionCommand(Integer.toString(oOpciones.size()-1));
        oGrupoOpciones.add(oBoton);
        oBoton.addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent oEvento) {
                vProcesarRadioButton(oEvento);
            }
        });
        oJMenu41.add(oBoton);
        oTop.addOption(bCurrent);
    }
    
    /**
     * Options 0 and 1 are never deleted. If the deleted option is current, the previous one is
     * shown. iBoton is shifted so it keeps pointing at the same option: deleting 2 while on 3
     * leaves iBoton 2. The menu is rebuilt and the item at position iBoton selected by stepping
     * through the group iBoton+1 times.
     */
    public void deleteOption(int iIndex){
        if(iIndex<2) return;
        bSaved=false;
        if(iIndex==iGetOpcion()){
            if(isChangeOptionSelected())
                oPSheet.vSeleccionaPagina(iIndex-1);
            else {
                oPSheet.vSeleccionaPagina(iIndex-1);
                showOption(iIndex-1);
            }         
        }else oPSheet.vSeleccionaPagina(iGetOpcion());
        oOpciones.remove(iIndex);
        if(iIndex<=iBoton) iBoton--;
        vEstableceOpciones();
        int i=0;
        AbstractButton oBoton;
        java.util.Enumeration<AbstractButton> oBotones=oGrupoOpciones.getElements();
        do{
            oBoton=oBotones.nextElement();
            i++;
        }while(i<=iBoton);
        oBoton.setSelected(true);
        oTop.removeOption(iIndex);
        oPSheet.removeOption(iIndex);
    }
    
    public boolean containsOption(String sOption){
        return oOpciones.contains(sOption);
    }
    
    public boolean isChangeOptionSelected(){
        return oJCheckBoxMenuItem34.isSelected();
    }
    
    /**
     * iOpcion must be smaller than the number of option items, or the enumeration runs out. The
     * item at that position is selected by stepping through the group, the beans are updated for
     * the option, and the Capsula tree is re-sorted to the new z-order.
     */
    public void showOption(int iOpcion){
        iBoton=iOpcion;
        int i=0;
        AbstractButton oBoton;
        java.util.Enumeration<AbstractButton> oBotones=oGrupoOpciones.getElements();
        do{
            oBoton=oBotones.nextElement();
            i++;
        }while(i<=iOpcion);
        oBoton.setSelected(true);           
            
        oTop.updateBean(iBoton);       
        setCapsulaZOrder(oTop);    
        oJLabel6.setText(oIdioma.get("Label6")+oOpciones.get(iBoton));
        oHSheet.vActiva();
        oActivo.vActivar();
    }

    public Component getSavedComponent(String sName){ 
        if(oComponents==null) return null;
        return oComponents.get(sName);
    }

    public void valueChanged(){
        bSaved=false;
    }

    public HierarchySheet getHSeet(){
        return oHSheet;
    }
    
    public PropertiesSheet getPSheet(){
        return oPSheet;
    }
    
    public String getProjectName(){
        return sProjectName;
    }
    
    public long getProjectCreationTime(){
    return lCreationTime;
    }
    
    public void setEditionProperty(Propiedad oProperty){
        oEditionProperty=oProperty;
    }    
    public Propiedad getEditionProperty(){
        return oEditionProperty;
    }
    
    public File getLastDir(){
        return oLastDir;
    }    
    public void setLastDir(File oLastDir){
        this.oLastDir=oLastDir;
    }
    
    /**
     * Returns null when no help is loaded, the element is unknown or the property has no text.
     */
    public String getContextHelp(String sElement,String sProperty){
        if(oContextHelp==null) return null;
        HashMap<String,String> oElement=oContextHelp.get(sElement);
        if(oElement==null) return null;
        return oElement.get(sProperty);
    }
    
    public String getTemplateContextHelp(String sElement,String sProperty){
        if(oContextTemplateHelp==null) return null;
        HashMap<String,String> oElement=oContextTemplateHelp.get(sElement);
        if(oElement==null) return null;
        return oElement.get(sProperty);
    }
    
    /**
     * The cursor is set on the frame and both sheets, so the wait cursor shows everywhere while a
     * template loads.
     */
    public void setEnviromentCursor(int iCursor){
        setCursor(Cursor.getPredefinedCursor(iCursor));
        oPSheet.setCursor(Cursor.getPredefinedCursor(iCursor));
        oHSheet.setCursor(Cursor.getPredefinedCursor(iCursor));
    }
    
    /**
     * The sheets and the dimension panel follow the View menu checkboxes, which loadEnviroment set
     * from preferences.
     */
    public void showEnviroment(){
        setVisible(true);
        oPSheet.setVisible(oJCheckBoxMenuItem31.isSelected());
        oHSheet.setVisible(oJCheckBoxMenuItem32.isSelected());
        oJPanel3.setVisible(oJCheckBoxMenuItem33.isSelected());
        toFront();
    }
    
    public File getToolDir(){
        return oToolDir;
    }
    
    public String getTemplateName(){
        return sNombre;
    }
    
    /**
     * Copies the file in one channel transfer. If the output cannot be opened, the input is closed
     * before the exception is rethrown; after a copy failure both streams are closed.
     */
    public static void copyFile(File oInput, File oOutput) throws IOException {  
        FileInputStream oInputStream= new FileInputStream(oInput);  
        FileOutputStream oOutputStream;
        try{
            oOutputStream=new FileOutputStream(oOutput);
        }catch(IOException oE){
            oInputStream.close();
            throw oE;
        }
        
        java.nio.channels.FileChannel oInputChannel= oInputStream.getChannel();  
        java.nio.channels.FileChannel oOutputChannel=oOutputStream.getChannel();  
                
        try{
            oInputChannel.transferTo(0,oInputChannel.size(),oOutputChannel);
        }catch(IOException oE){
            oInputStream.close();
            oOutputStream.close();
            throw oE;
        }
        oInputStream.close();  
        oOutputStream.close();
    }
    
    /**
     * An unknown key counts as 0 uses.
     */
    public int getUses(String sKey){
        Integer iUses=oUses.get(sKey);
        if(iUses==null) return 0;
        return iUses;
    }
    
    /**
     * A missing key starts from 0, so the first call stores 1.
     */
    public void incUses(String sKey){
        Integer iUses=oUses.get(sKey);
        if(iUses==null) iUses=new Integer(0);
        oUses.put(sKey,new Integer(iUses+1));
    }
    
    public boolean isShowToolTips(){
        return oJCheckBoxMenuItem35.isSelected();
    }
    
    /**
     * Unknown keys are ignored; reaching 0 removes the key, so getUses then reports 0.
     */
    public void decUses(String sKey){
        Integer iUses=oUses.get(sKey);
        if(iUses==null) return;
        iUses=iUses-1;
        if(iUses==0) oUses.remove(sKey);
        else oUses.put(sKey,iUses);
    }
    
    public Rule getRule(int iIndex){
        if(oRules==null) return null;
        return oRules.get(iIndex);
    }
    
    /**
     * Swaps the rule with its neighbour, up when bArriba is true; moving index 2 up swaps rules 1
     * and 2. The first rule cannot move up nor the last down.
     */
    public void moveRule(boolean bArriba,int iIndex){
        if(bArriba){
            if(iIndex==0) return;
            Rule oTemp=oRules.get(iIndex-1);
            oRules.set(iIndex-1,oRules.get(iIndex));
            oRules.set(iIndex,oTemp);
        } else {
            if (iIndex==oRules.size()-1) return;
            Rule oTemp=oRules.get(iIndex+1);
            oRules.set(iIndex+1,oRules.get(iIndex));
            oRules.set(iIndex,oTemp);
        }
    }
    
    /**
     * Creates the list on first use, so sizeRules and getRule can tell "no rules" by null.
     */
    public void addRule(Rule oRule){
        if(oRules==null){
            oRules=new ArrayList<Rule>();
            oRules.add(oRule);
        }else oRules.add(oRule);
    }
    
    public int sizeRules(){
        if(oRules==null) return 0;
        return oRules.size();
    }
    
    /**
     * Indices out of range are ignored; at least one rule must have been added first, since the
     * list is otherwise null.
     */
    public void removeRule(int iIndex){
        if(iIndex<0||iIndex>=oRules.size()) return;
        oRules.remove(iIndex);
    }
    
    /**
     * Null when there are no groups, the index is out of range or the group lacks sName.
     */
    public Object getMetadata(String sName,int iIndex){
        if(oMetadata==null || oMetadata.size()==0) return null;
        if(iIndex<0||iIndex>=oMetadata.size()) return null;
        return oMetadata.get(iIndex).get(sName);
    }
    
    public void addMetadataGroup(HashMap<String,Object> oMetadataGroup){
        if(oMetadata==null) oMetadata=new ArrayList<HashMap<String,Object>>();
        oMetadata.add(oMetadataGroup);
    }
    
    public int sizeMetadata(int iIndex){
        if(oMetadata==null) return 0;
        return oMetadata.get(iIndex).size();
    }
    
    public void removeMetadataGroup(int iIndex){
        if(oMetadata==null) return;
        if(iIndex<0||iIndex>=oMetadata.size()) return;
        oMetadata.remove(iIndex);
    }
    
    public ParameterManager getParameterManager(){
        return oParameterManager;
    }
    
    public MetadataManager getMetadataManager(){
        return oMetadataManager;
    }
    
    public Assistant getAssistant(){
        return oAssistant;
    }

    /**
     * Shows the two-item popup at (iX,iY) relative to oComponent.
     */
    public void popUpRequired(java.awt.Component oComponent,Capsula oCapsula,
            int iX,int iY){
        oJPopupMenu1.show(oComponent,iX,iY);
    }

    
    /**
     * Applies the stored antialiasing, locale and look-and-feel settings before any Swing
     * component exists, because they only take effect then. It then shows the splash window and
     * builds the frame on the event thread. invokeAndWait makes the splash disposal wait until the
     * frame is shown.
     */
    @SuppressWarnings("static-access")
    public static void main(String args[]){
        System.out.println("entro en main ");
        // Puts java.beans into design-time mode for the whole VM; beans can check this with
        // Beans.isDesignTime.
        java.beans.Beans.setDesignTime(true);
        Preferences oPrefs=Preferences.userNodeForPackage(MainFrame.class);
        String sLanCode=oPrefs.get("Code",Locale.getDefault().getLanguage());
        boolean bAnti=oPrefs.getBoolean("Antialiasing",false);
        if(bAnti) System.setProperty("swing.aatext","true");
        else System.setProperty("swing.aatext","false");
        Locale.setDefault(new Locale(sLanCode));
        String sLookFeel=oPrefs.get("LookAndFeel",UIManager.getLookAndFeel().getClass().getCanonicalName());
        if(!sLookFeel.equals(UIManager.getLookAndFeel().getClass().getCanonicalName())){
            try{
                javax.swing.UIManager.LookAndFeelInfo[] oLooks=
                        javax.swing.UIManager.getInstalledLookAndFeels();
                for(int i=0;i<oLooks.length;i++){
                    if(oLooks[i].getClassName().equals(sLookFeel)){
                        UIManager.setLookAndFeel(oLooks[i].getClassName());
                        break;
                    }
                }
            } catch(Exception oE){
                oE.printStackTrace();
            }
        }      
        try {
            final long lTime=new Date().getTime();
            SwingUtilities.invokeAndWait(new Runnable(){
                public void run(){
                    oInitWindow=new com.pelvefen.tMaestro.SCOCreator.tool.
                            InitWindow(new InitPanel());
                }
            });
            SwingUtilities.invokeAndWait(new Runnable(){
                public void run(){
                    MainFrame oMainFrame=new MainFrame(null);                    
                    long lActualTime=new Date().getTime();
                    System.out.println("aqui en el main");
                    // keep the splash window up for at least 1.5 seconds
                    if(lActualTime-lTime<1500){
                        try{
                            // The sleep runs on the event thread. For example, if the frame took
                            // 600 ms to build, it waits another 900 ms before showing the frame.
                            Thread.currentThread().sleep(1500-(lActualTime-lTime));
                        } catch(Exception oE){
                            System.out.println("salgo por error");
                        }
                    }
                    System.out.println("aqui en el main2");
                    oMainFrame.showEnviroment();
                }
            });
            oInitWindow.dispose();
         } catch (Exception oE) {
            oE.printStackTrace();
         }
    }
    
    /**
     * Enter moves focus to the next component, which commits the formatted value.
     */
    public void textFieldPressed(java.awt.event.KeyEvent evt){
        if(evt.getKeyCode()==KeyEvent.VK_ENTER) evt.getComponent().transferFocus();
    }
    
    /**
     * Widgets created in initComponents; their texts come from oIdioma.
     */
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JButton oJButton1;
    private javax.swing.JCheckBox oJCheckBox1;
    private javax.swing.JCheckBoxMenuItem oJCheckBoxMenuItem21;
    private javax.swing.JCheckBoxMenuItem oJCheckBoxMenuItem31;
    private javax.swing.JCheckBoxMenuItem oJCheckBoxMenuItem32;
    private javax.swing.JCheckBoxMenuItem oJCheckBoxMenuItem33;
    private javax.swing.JCheckBoxMenuItem oJCheckBoxMenuItem34;
    private javax.swing.JFormattedTextField oJFormattedTextField1;
    private javax.swing.JFormattedTextField oJFormattedTextField2;
    private javax.swing.JFormattedTextField oJFormattedTextField3;
    private javax.swing.JFormattedTextField oJFormattedTextField4;
    private javax.swing.JLabel oJLabel1;
    private javax.swing.JLabel oJLabel2;
    private javax.swing.JLabel oJLabel3;
    private javax.swing.JLabel oJLabel4;
    private javax.swing.JLabel oJLabel5;
    private javax.swing.JLabel oJLabel6;
    private javax.swing.JLabel oJLabelSpinner;
    private javax.swing.JMenu oJMenu1;
    private javax.swing.JMenu oJMenu2;
    private javax.swing.JMenu oJMenu22;
    private javax.swing.JMenu oJMenu3;
    private javax.swing.JMenu oJMenu4;
    private javax.swing.JMenu oJMenu41;
    private javax.swing.JMenu oJMenu5;
    private javax.swing.JMenuBar oJMenuBar;
    private javax.swing.JMenuItem oJMenuItem11;
    private javax.swing.JMenuItem oJMenuItem12;
    private javax.swing.JMenuItem oJMenuItem13;
    private javax.swing.JMenuItem oJMenuItem14;
    private javax.swing.JMenuItem oJMenuItem21;
    private javax.swing.JMenuItem oJMenuItem22;
    private javax.swing.JMenuItem oJMenuItem23;
    private javax.swing.JMenuItem oJMenuItem24;
    private javax.swing.JMenuItem oJMenuItem41;
    private javax.swing.JMenuItem oJMenuItem42;
    private javax.swing.JMenuItem oJMenuItem43;
    private javax.swing.JMenuItem oJMenuItem51;
    private javax.swing.JMenuItem oJMenuItem52;
    private javax.swing.JMenuItem oJMenuItem53;
    private javax.swing.JMenuItem oJPMenuItem1;
    private javax.swing.JMenuItem oJPMenuItem2;
    private javax.swing.JPanel oJPanel1;
    private javax.swing.JPanel oJPanel2;
    private javax.swing.JPanel oJPanel3;
    private javax.swing.JPopupMenu oJPopupMenu1;
    private javax.swing.JSeparator oJSeparator1;
    private javax.swing.JSeparator oJSeparator2;
    private javax.swing.JSeparator oJSeparator3;
    private javax.swing.JSeparator oJSeparator4;
    private javax.swing.JSeparator oJSeparator6;
    private javax.swing.JSeparator oJSeparator8;
    private javax.swing.JSpinner oJSpinner1;
    
  
}
