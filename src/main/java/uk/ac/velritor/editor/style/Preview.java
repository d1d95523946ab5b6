/*
 * Shows a modal preview of a course's style. The dialog reads imsmanifest.xml from the project
 * folder twice: once to build a tree of units from its organizations and items, and once to pull
 * the background image, music, icons, fonts and colours from the style element of the first
 * organization. The constructor must run readManifest before getStyleValues, because the second
 * parse reuses the manifest namespace that the first one stores. initComponents then loads the
 * media relative to the project URL and lays out up to eight item rows. The sub-units of the first
 * organization scroll through these eight labels: the arrow keys move the focused index,
 * setFocused restyles the old and new rows and updates the info banner, and setUnitsCells shifts
 * offset so the focused row stays visible.
 */
package uk.ac.velritor.editor.style;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.media.CannotRealizeException;
import javax.media.Manager;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.media.Time;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;

public class Preview extends JDialog
{
  /**
   * File URL of the project folder. Every manifest and media location is built by appending a
   * relative name to it, so it must end with a separator, which File.toURI adds when the folder
   * exists as a directory.
   */
  private  String path;
  /**
   * The eight item rows, placed in grid rows 2 to 9 of column 1; getLabel maps a sub-unit index to
   * one of them through the current offset.
   */
  private javax.swing.JLabel jLabel0;
  private javax.swing.JLabel jLabel1;
  private javax.swing.JLabel jLabel2;
  private javax.swing.JLabel jLabel3;
  private javax.swing.JLabel jLabel4;
  private javax.swing.JLabel jLabel5;
  private javax.swing.JLabel jLabel6;
  private javax.swing.JLabel jLabel7;
  private javax.swing.JLabel jLabelBACK;
  private javax.swing.JLabel jLabelBACKGROUNDIMAGE;
  private javax.swing.JLabel jLabelDOWN;
  private javax.swing.JLabel jLabelEXIT;
  private javax.swing.JLabel jLabelINFO;
  private javax.swing.JLabel jLabelUP;

  /**
   * Holds the style settings map read from the manifest; initComponents reads every entry, and the
   * last one read wins.
   */
  private Vector style=new Vector();
  /**
   * First organization of the manifest; its sub-units are the rows that the preview lists.
   */
  private Unit unidadPrincipal;
  /**
   * Music player, or null when none could be created; the close, stop and pause methods all check
   * it before use.
   */
  private Player player;
  /**
   * Index of the focused sub-unit. It starts at 8 while offset is also 8, so after the first
   * setFocused(0) moves offset to 0, getLabel(8) resolves to jLabel0, the same label that then
   * takes the focused style.
   */
  int focused=8;
  /**
   * Index of the sub-unit shown in the top row. Because 0 is below the initial 8, the first call,
   * setUnitsCells(0), always fills the rows.
   */
  int offset=8;
  /**
   * Arrow image URLs. They are set in initComponents before setUnitsCells first runs and are
   * reused whenever the window scrolls.
   */
  private URL dirURLup=null, dirURLdown=null;
  /**
   * Normal row font: name, integer style for java.awt.Font, and point size, all kept as text and
   * parsed on each use.
   */
  String name=null,fontstyle=null,size=null;
  /**
   * Focused row font, in the same three text forms as the normal one.
   */
  String namef,fontstylef,sizef;
  private String r=null,g=null,b=null;
  private String rf=null,gf=null,bf=null;
  /**
   * Normal and focused text colours, parsed once in initComponents from the r, g, b strings.
   */
  Color colorn,colorf;
  Namespace manifestNS;
  Namespace metadataNS;
  Namespace manifestStyle;

  public Preview(Frame parent, File projectFolder)
  {
    super(parent, true); // el segundo parametro significa modalidad

    // On closing, the music is stopped and released first; then the default close operation
    // disposes the dialog.
    addWindowListener(new WindowAdapter(){
        @Override
        public void windowClosing(WindowEvent oEvento){JDialogClosing();}});
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

    this.setTitle("Preview Style Preferences");
    this.setBounds(new java.awt.Rectangle(300, 200, 500, 500));
    this.setIconImage(new ImageIcon(getClass().getResource("/uk/ac/velritor/editor/resources/images/sconlupa.gif")).getImage());

    path= projectFolder.toURI().toString();

    // readManifest must run first because it sets manifestNS, which getStyleValues uses to find
    // the organization.
    Unit[] unidades = readManifest();
    // Only the first organization is previewed. If the manifest has no organization element, the
    // array is empty and this index throws, so the dialog is never built.
    this.unidadPrincipal=unidades[0];
    style = getStyleValues(path);

    Unit[] subunidades = unidadPrincipal.getSubUnits();
    // The sub-unit count decides how many of the eight item labels are added to the layout.
    this.initComponents(subunidades.length);
  }

  /**
   * Stops playback and releases the player's resources with close, then hides the dialog; the
   * player field keeps its reference.
   */
  public void JDialogClosing()
  {
    if(player!=null)
    {
      player.stop();
      player.close();
    }
    setVisible(false);
  }

  /**
   * Parses imsmanifest.xml from the project folder and builds the unit tree from its
   * organizations. A manifest that is missing or cannot be parsed ends the dialog's construction
   * with an IllegalArgumentException that carries the cause.
   */
  private Unit[] readManifest()
  {
    SAXBuilder builder = new SAXBuilder(false);
    // do not resolve external entities from the manifest
    builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
    builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    Document doc=null;
    try
    {
      // path ends with the folder separator, so the manifest name is appended directly.
      String namem= path+"imsmanifest.xml";
      doc = builder.build(new URL(namem));
    }
    catch (FileNotFoundException e)
    {
      // FileNotFoundException is an IOException and has to be caught before it; both end up
      // wrapped the same way.
      throw new IllegalArgumentException(e);
    }
    catch (JDOMException e)
    {
      throw new IllegalArgumentException(e);
    }
    catch (IOException e)
    {
      throw new IllegalArgumentException(e);
    }
    Element raiz = doc.getRootElement();
    manifestNS = raiz.getNamespace();
    // The metadata namespace is whatever the imsmd prefix is bound to on the root; getMetadata
    // uses it.
    metadataNS = raiz.getNamespace("imsmd");
    Element organizations = raiz.getChild("organizations", manifestNS);
    List organizationList = organizations.getChildren("organization", manifestNS);
    // Each organization becomes a top-level unit, with its items nested below it by recursion.
    Unit[] units =addElementsToTree( organizationList, raiz.getChild("resources", manifestNS));
    return units;
  }

  /**
   * Turns each element of nodeList into a Unit, in document order, and recurses into its item
   * children, so the result mirrors the manifest's nesting. Non-element nodes are skipped. The
   * trimmed title text becomes the name, the metadata description becomes the description, and the
   * files of the referenced resource become the resource list, which is null when the element has
   * no identifierref.
   */
  private Unit[] addElementsToTree(List nodeList, Element resourcesNode)
  {
    // create the child elements of the node
    List<Unit> units=new LinkedList<Unit>();
    for (Object obj : nodeList)
    {
      if (obj instanceof Element)
      {
        Element element = (Element) obj;
        String[] resources = null;
        String resourceID = element.getAttributeValue("identifierref");
        if (resourceID != null)
        {
          resources = getResourcesUrls(resourceID, resourcesNode);
        }
        Unit u = new Unit(element.getChild("title",manifestNS).getTextTrim(),
            getMetadata(element),null,
            resources);
        // Recursion ends at items with no item children, which yield an empty array rather than
        // null.
        Unit[] subUnits = addElementsToTree(
            element.getChildren("item", manifestNS), resourcesNode);
        u.setSubUnits(subUnits);
        units.add(u);
      }
    }
    return units.toArray(new Unit[0]);
  }

  /**
   * Scans the resource elements in order and uses the first one whose trimmed identifier equals
   * resourceID. It collects the trimmed href of each of its file children and skips files without
   * an href. Returns null, not an empty array, when no resource matches or the match lists no
   * usable files.
   */
  private String[] getResourcesUrls(String resourceID, Element resourcesNode)
  {
    List l = resourcesNode.getChildren("resource", manifestNS);
    List<String> resourcesFileNames = new ArrayList<String>();
    for (Object o : l)
    {
      if (!(o instanceof Element))
      {
        continue;
      }
      Element resource = (Element) o;
      // Only the identifier attribute is trimmed; resourceID is compared exactly as read from
      // identifierref.
      if (resourceID.equals(resource.getAttributeValue("identifier").trim()))
      {
        for (Object res : resource.getChildren("file", manifestNS))
        {
          String value=((Element)res).getAttributeValue("href");
          if(value!=null)
            resourcesFileNames.add(value.trim());
        }
        break;
      }
    }
    if (resourcesFileNames.size() == 0)
    {
      return null;
    } else
    {
      return resourcesFileNames.toArray(new String[0]);
    }
  }

  /**
   * Follows metadata, then lom and general in the imsmd namespace, and returns the trimmed text of
   * description/langstring. A missing step returns null, so an item without metadata gets a null
   * description.
   */
  private String getMetadata(Element element)
  {
    Element metadata, lom, general;
    if ((metadata = element.getChild("metadata", manifestNS)) != null)
      if ((lom = metadata.getChild("lom", metadataNS)) != null)
        if ((general = lom.getChild("general", metadataNS)) != null)
        {
          String description = null;
          if(general.getChild("description", metadataNS)!=null)
            description = general.getChild("description", metadataNS).getChild("langstring", metadataNS).getTextTrim();
          return description;
        }
    return null;
  }

  /**
   * Parses the manifest again and reads the idtv style element of the first organization into one
   * HashMap. The map holds seven file names as raw text under their element names, plus four
   * nested maps for the normal and focused font (name, fontstyle, size) and colour (r, g, b). Text
   * is stored untrimmed, so it reaches URL building and Integer.parseInt exactly as written. The
   * map is returned as the single element of a new Vector.
   */
  private Vector getStyleValues(String namemanifest)
  {
    Vector style=new Vector();
    HashMap valueStyle = new HashMap();
    SAXBuilder builder = new SAXBuilder(false);
    // do not resolve external entities from the manifest
    builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
    builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    Document doc=null;
    try
    {
      String namem= namemanifest+"imsmanifest.xml";
      doc = builder.build(new URL(namem));
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
    }
    catch (JDOMException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    Element raiz = doc.getRootElement();
    // The style elements live in the namespace bound to the idtv prefix on the root.
    manifestStyle = raiz.getNamespace("idtv");

    Element oo = raiz.getChild("organizations", manifestNS);
    // getChild returns the first organization only, matching the unit chosen in the constructor.
    Element o = oo.getChild("organization", manifestNS);
    Element p = o.getChild("style", manifestStyle);

    Element element = p.getChild("backgroundimage", manifestStyle);
    valueStyle.put("backgroundimage", element.getText());
    element = p.getChild("backgroundmusic", manifestStyle);
    valueStyle.put("backgroundmusic", element.getText());
    element = p.getChild("exiticon", manifestStyle);
    valueStyle.put("exiticon", element.getText());
    element = p.getChild("gobackicon", manifestStyle);
    valueStyle.put("gobackicon", element.getText());
    element = p.getChild("bulletpoints", manifestStyle);
    valueStyle.put("bulletpoints", element.getText());
    element = p.getChild("scrolluparrow", manifestStyle);
    valueStyle.put("scrolluparrow", element.getText());
    element = p.getChild("scrolldownarrow", manifestStyle);
    valueStyle.put("scrolldownarrow", element.getText());

    element = p.getChild("normalfont", manifestStyle);
    // getChildren() with no namespace returns every child element, so name, fontstyle and size are
    // matched by local name alone; a repeated child overwrites the earlier value.
    List lista2 = element.getChildren();
    HashMap valuesfont = new HashMap();
    for(Object obj : lista2)
    {
      if(obj instanceof Element)
      {
        Element element2=(Element) obj;
        if(element2.getName().equals("name")) valuesfont.put("name",element2.getText());
        if(element2.getName().equals("fontstyle")) valuesfont.put("fontstyle",element2.getText());
        if(element2.getName().equals("size")) valuesfont.put("size",element2.getText());
      }
    }
    // These nested maps are keyed by field name, and initComponents reads them back by the same
    // keys.
    valueStyle.put("normalfont",valuesfont);

    element = p.getChild("normalcolor", manifestStyle);
    lista2 = element.getChildren();
    valuesfont = new HashMap();
    for(Object obj : lista2)
    {
      if(obj instanceof Element)
      {
        Element element2=(Element) obj;
        if(element2.getName().equals("r")) valuesfont.put("r",element2.getText());
        if(element2.getName().equals("g")) valuesfont.put("g",element2.getText());
        if(element2.getName().equals("b")) valuesfont.put("b",element2.getText());
      }
    }
    valueStyle.put("normalcolor",valuesfont);

    element = p.getChild("focusedfont", manifestStyle);
    lista2 = element.getChildren();
    valuesfont = new HashMap();
    for(Object obj : lista2)
    {
      if(obj instanceof Element)
      {
        Element element2=(Element) obj;
        if(element2.getName().equals("name")) valuesfont.put("name",element2.getText());
        if(element2.getName().equals("fontstyle")) valuesfont.put("fontstyle",element2.getText());
        if(element2.getName().equals("size")) valuesfont.put("size",element2.getText());
      }
    }
    valueStyle.put("focusedfont",valuesfont);

    element = p.getChild("focusedcolor", manifestStyle);
    lista2 = element.getChildren();
    valuesfont = new HashMap();
    for(Object obj : lista2)
    {
      if(obj instanceof Element)
      {
        Element element2=(Element) obj;
        if(element2.getName().equals("r")) valuesfont.put("r",element2.getText());
        if(element2.getName().equals("g")) valuesfont.put("g",element2.getText());
        if(element2.getName().equals("b")) valuesfont.put("b",element2.getText());
      }
    }
    valueStyle.put("focusedcolor",valuesfont);
    style.add(valueStyle);
    return style;
  }

  /**
   * Called from initComponents after colours, fonts and arrow URLs are ready but before the rows
   * are laid out. setFocused(0) fills the rows, styles row 0 as focused and sets focused to 0,
   * which the layout code then relies on.
   */
  private void myPersonalInitComponents(ImageIcon imagen, Player player)
  {
    jLabelBACKGROUNDIMAGE.setIcon(imagen);

    startPlayerUnidades(player);

    setFocused(0);

    // Lets the dialog itself take keyboard focus, so its key listener receives the arrow keys.
    setFocusable(true);
  }

  /**
   * Builds every label, loads the style media and lays out the grid for numItems rows. Order
   * matters here: colours and arrow URLs are set before myPersonalInitComponents, because its call
   * to setFocused uses colorn, colorf and the font fields, and through setUnitsCells it uses
   * dirURLup and dirURLdown.
   */
  private void initComponents(int numItems)
  {
    jLabel0 = new javax.swing.JLabel();
    jLabel1 = new javax.swing.JLabel();
    jLabel2 = new javax.swing.JLabel();
    jLabel3 = new javax.swing.JLabel();
    jLabel4 = new javax.swing.JLabel();
    jLabel5 = new javax.swing.JLabel();
    jLabel6 = new javax.swing.JLabel();
    jLabel7 = new javax.swing.JLabel();
    jLabelINFO = new javax.swing.JLabel();
    jLabelEXIT = new javax.swing.JLabel();
    jLabelUP = new javax.swing.JLabel();
    jLabelDOWN = new javax.swing.JLabel();
    jLabelBACK = new javax.swing.JLabel();
    jLabelBACKGROUNDIMAGE = new javax.swing.JLabel();

    String backgroundimage = null;
    String backgroundmusic = null;
    String exiticon = null;
    String gobackicon = null;
    String bulletpoints = null;
    String scrolluparrow = null;
    String scrolldownarrow = null;
    // getStyleValues stores a single map, so this loop runs once; if there were more maps, the
    // last one's values would be kept.
    for (int i=0; i<style.size(); i++)
    {
      HashMap map= (HashMap) style.get(i);
      backgroundimage = (String) map.get("backgroundimage");
      backgroundmusic = (String) map.get("backgroundmusic");
      exiticon = (String) map.get("exiticon");
      gobackicon = (String) map.get("gobackicon");
      bulletpoints = (String) map.get("bulletpoints");
      scrolluparrow = (String) map.get("scrolluparrow");
      scrolldownarrow = (String) map.get("scrolldownarrow");
      HashMap normalfont= (HashMap) map.get("normalfont");
      HashMap normalcolor= (HashMap) map.get("normalcolor");
      HashMap focusedfont= (HashMap) map.get("focusedfont");
      HashMap focusedcolor= (HashMap) map.get("focusedcolor");

      name = (String) normalfont.get("name"); // The font name.
      fontstyle = (String) normalfont.get("fontstyle"); // The font style.
      size = (String) normalfont.get("size"); // The font size.
      r = (String) normalcolor.get("r");
      g = (String) normalcolor.get("g");
      b = (String) normalcolor.get("b");

      namef = (String) focusedfont.get("name"); // The font name.
      fontstylef = (String) focusedfont.get("fontstyle"); // The font style.
      sizef = (String) focusedfont.get("size"); // The font size.
      rf = (String) focusedcolor.get("r");
      gf = (String) focusedcolor.get("g");
      bf = (String) focusedcolor.get("b");
    }
    // Each RGB component must be an integer from 0 to 255, or the Color constructor throws.
    colorn = new Color(Integer.parseInt(r), Integer.parseInt(g), Integer.parseInt(b));
    colorf = new Color(Integer.parseInt(rf), Integer.parseInt(gf), Integer.parseInt(bf));

    URL dirURL = null;
    try
    {
      // Style file names are resolved by plain concatenation onto the project folder URL, so they
      // are relative to the folder that holds imsmanifest.xml.
      dirURL = new URL(path+backgroundimage);
    }
    catch (MalformedURLException e1)
    {
      e1.printStackTrace();
    }
    ImageIcon icono= new ImageIcon(dirURL);

    URL dirPlayer = null;
    try
    {
      dirPlayer = new URL(path+backgroundmusic);
    }
    catch (MalformedURLException e)
    {
      e.printStackTrace();
    }
    Player mediaPlayer = null;
    try
    {
      // createRealizedPlayer blocks until the player is realized. If no player can be built or
      // realized, the exception is dropped and player stays null, so the preview runs silently.
      mediaPlayer = Manager.createRealizedPlayer(dirPlayer);
    }
    catch (NoPlayerException e) {}
    catch (CannotRealizeException e) {}
    catch (IOException e) {}
    player = mediaPlayer;

    try
    {
      dirURLup = new URL(path+scrolluparrow);
      dirURLdown = new URL(path+scrolldownarrow);
    } catch (MalformedURLException e1)
    {
      e1.printStackTrace();
    }
    URL dirURLbulletpoints = null;
    try
    {
      dirURLbulletpoints = new URL(path+bulletpoints);
    } catch (MalformedURLException e1)
    {
      e1.printStackTrace();
    }
    // One bullet icon instance is shared by all eight item labels.
    ImageIcon iconbulletpoints = new ImageIcon(dirURLbulletpoints);

    // Starts the music and sets the initial focus before the grid is built.
    myPersonalInitComponents(icono, mediaPlayer);
    java.awt.GridBagConstraints gridBagConstraints;

    getContentPane().setLayout(new java.awt.GridBagLayout());

    // Arrow keys reach formKeyPressed only while the dialog has focus, which setFocusable(true)
    // allows.
    addKeyListener(new java.awt.event.KeyAdapter()
    {
      @Override
      public void keyPressed(java.awt.event.KeyEvent evt)
      {
        formKeyPressed(evt);
      }
    });

    setBackground(new java.awt.Color(191, 191, 255));
    setMaximumSize(new java.awt.Dimension(720, 576));
    setMinimumSize(new java.awt.Dimension(720, 576));
    setPreferredSize(new java.awt.Dimension(720, 576));
    Color colorNormal = colorn;
    Color colorFocused = colorf;
    // Each row label is added only if that many sub-units exist. For example, with numItems 3 only
    // jLabel0 to jLabel2 enter the layout, in grid rows 2 to 4.
    if (numItems > 0)
    {
      // By this point setFocused(0) has made focused 0, so jLabel0 keeps the focused font it was
      // given and every other row takes the normal font.
      if(focused!=0)
      {
        jLabel0.setFont(new java.awt.Font(name,Integer.parseInt(fontstyle),Integer.parseInt(size)));
      }

      jLabel0.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      jLabel0.setIcon(iconbulletpoints);
      jLabel0.setMaximumSize(new Dimension(300, 50));
      jLabel0.setMinimumSize(new Dimension(300, 50));
      jLabel0.setPreferredSize(new Dimension(300, 50));
      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 2;
      gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
      getContentPane().add(jLabel0, gridBagConstraints);
    }
    if (numItems > 1)
    {
      if(focused!=1)
      {
        jLabel1.setFont(new java.awt.Font(name,Integer.parseInt(fontstyle),Integer.parseInt(size)));
      }

      jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      jLabel1.setIcon(iconbulletpoints);
      jLabel1.setMaximumSize(new Dimension(300, 50));
      jLabel1.setMinimumSize(new Dimension(300, 50));
      jLabel1.setPreferredSize(new Dimension(300, 50));
      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 3;
      gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
      getContentPane().add(jLabel1, gridBagConstraints);
    }
    if (numItems > 2)
    {
      if(focused!=2)
      {
        jLabel2.setFont(new java.awt.Font(name,Integer.parseInt(fontstyle),Integer.parseInt(size)));
      }

      jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      jLabel2.setIcon(iconbulletpoints);
      jLabel2.setMaximumSize(new Dimension(300, 50));
      jLabel2.setMinimumSize(new Dimension(300, 50));
      jLabel2.setPreferredSize(new Dimension(300, 50));
      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 4;
      gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
      getContentPane().add(jLabel2, gridBagConstraints);
    }
    if (numItems > 3)
    {
      if(focused!=3)
      {
        jLabel3.setFont(new java.awt.Font(name,Integer.parseInt(fontstyle),Integer.parseInt(size)));
      }
      jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      jLabel3.setIcon(iconbulletpoints);
      jLabel3.setMaximumSize(new Dimension(300, 50));
      jLabel3.setMinimumSize(new Dimension(300, 50));
      jLabel3.setPreferredSize(new Dimension(300, 50));
      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 5;
      gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
      getContentPane().add(jLabel3, gridBagConstraints);
    }
    if (numItems > 4)
    {
      if(focused!=4)
      {
        jLabel4.setFont(new java.awt.Font(name,Integer.parseInt(fontstyle),Integer.parseInt(size)));
      }
      jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      jLabel4.setIcon(iconbulletpoints);
      jLabel4.setMaximumSize(new Dimension(300, 50));
      jLabel4.setMinimumSize(new Dimension(300, 50));
      jLabel4.setPreferredSize(new Dimension(300, 50));
      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 6;
      gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
      getContentPane().add(jLabel4, gridBagConstraints);
    }
    if (numItems > 5)
    {
      if(focused!=5)
      {
        jLabel5.setFont(new java.awt.Font(name,Integer.parseInt(fontstyle),Integer.parseInt(size)));
      }
      jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      jLabel5.setIcon(iconbulletpoints);
      jLabel5.setMaximumSize(new Dimension(300, 50));
      jLabel5.setMinimumSize(new Dimension(300, 50));
      jLabel5.setPreferredSize(new Dimension(300, 50));
      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 7;
      gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
      getContentPane().add(jLabel5, gridBagConstraints);
    }
    if (numItems > 6)
    {
      if(focused!=6)
      {
        jLabel6.setFont(new java.awt.Font(name,Integer.parseInt(fontstyle),Integer.parseInt(size)));
      }
      jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      jLabel6.setIcon(iconbulletpoints);
      jLabel6.setMaximumSize(new Dimension(300, 50));
      jLabel6.setMinimumSize(new Dimension(300, 50));
      jLabel6.setPreferredSize(new Dimension(300, 50));
      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 8;
      gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
      getContentPane().add(jLabel6, gridBagConstraints);
    }
    if (numItems > 7)
    {
      if(focused!=7)
      {
        jLabel7.setFont(new java.awt.Font(name,Integer.parseInt(fontstyle),Integer.parseInt(size)));
      }
      jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      jLabel7.setIcon(iconbulletpoints);
      jLabel7.setMaximumSize(new Dimension(300, 50));
      jLabel7.setMinimumSize(new Dimension(300, 50));
      jLabel7.setPreferredSize(new Dimension(300, 50));
      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 9;
      gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
      getContentPane().add(jLabel7, gridBagConstraints);
    }

    // The info banner sits at column 1, row 0, above the rows; setFocused writes the unit path and
    // description into it.
    jLabelINFO.setBackground(new java.awt.Color(255, 255, 255));
    jLabelINFO.setBorder(javax.swing.BorderFactory.createMatteBorder(2,2,2,2, new java.awt.Color(0, 0, 0)));
    jLabelINFO.setMaximumSize(new java.awt.Dimension(500,60));
    jLabelINFO.setMinimumSize(new java.awt.Dimension(500,60));
    jLabelINFO.setOpaque(true);
    jLabelINFO.setPreferredSize(new java.awt.Dimension(500,60));
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.insets = new java.awt.Insets(4, 40, 0, 40);
    getContentPane().add(jLabelINFO, gridBagConstraints);

    URL dirURLicon = null;
    try
    {
      dirURLicon = new URL(path+exiticon);
    } catch (MalformedURLException e1)
    {
      e1.printStackTrace();
    }
    jLabelEXIT.setIcon(new ImageIcon(dirURLicon));
    jLabelEXIT.setBorder(javax.swing.BorderFactory.createMatteBorder(4, 4, 4, 4, new java.awt.Color(255, 0, 0)));
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.insets = new java.awt.Insets(2, 0, 0, 20);
    getContentPane().add(jLabelEXIT, gridBagConstraints);

    // The up and down arrow slots, at rows 1 and 10, keep a fixed 26x26 size even when empty;
    // setUnitsCells sets or clears their icons.
    jLabelUP.setMaximumSize(new java.awt.Dimension(26,26));
    jLabelUP.setMinimumSize(new java.awt.Dimension(26,26));
    jLabelUP.setPreferredSize(new java.awt.Dimension(26,26));
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(20, 100, 0, 0);
    getContentPane().add(jLabelUP, gridBagConstraints);

    jLabelDOWN.setMaximumSize(new java.awt.Dimension(26,26));
    jLabelDOWN.setMinimumSize(new java.awt.Dimension(26,26));
    jLabelDOWN.setPreferredSize(new java.awt.Dimension(26,26));
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 10;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(0, 100, 0, 0);
    getContentPane().add(jLabelDOWN, gridBagConstraints);

    try
    {
      // dirURLicon is reused for the go-back icon; if this URL is malformed, it keeps the exit
      // icon's URL.
      dirURLicon = new URL(path+gobackicon);
    } catch (MalformedURLException e1)
    {
      e1.printStackTrace();
    }
    jLabelBACK.setIcon(new ImageIcon(dirURLicon));
    jLabelBACK.setBorder(javax.swing.BorderFactory.createMatteBorder(4,4,4,4, new java.awt.Color(0, 204, 0)));
    jLabelBACK.setMaximumSize(new java.awt.Dimension(45,62));
    jLabelBACK.setMinimumSize(new java.awt.Dimension(45,62));
    jLabelBACK.setPreferredSize(new java.awt.Dimension(45,62));
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.insets = new java.awt.Insets(2, 20, 0, 0);
    getContentPane().add(jLabelBACK, gridBagConstraints);


    jLabelBACKGROUNDIMAGE.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    jLabelBACKGROUNDIMAGE.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    jLabelBACKGROUNDIMAGE.setMaximumSize(new java.awt.Dimension(720,554));
    jLabelBACKGROUNDIMAGE.setMinimumSize(new java.awt.Dimension(720,554));
    jLabelBACKGROUNDIMAGE.setPreferredSize(new java.awt.Dimension(720,554));
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.gridheight = 11;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTH;
    // The background label spans all 3 columns and 11 rows and is added last. Swing paints
    // later-added children beneath earlier ones, so the rows, icons and banner draw over the
    // image.
    getContentPane().add(jLabelBACKGROUNDIMAGE, gridBagConstraints);

    // pack sizes the dialog to the 720x576 preferred size set above. This replaces the 500x500
    // size from the constructor but keeps its position.
    pack();
  }

  /**
   * Only the up and down keys act; all other keys are ignored.
   */
  private void formKeyPressed(java.awt.event.KeyEvent evt)
  {
    switch (evt.getKeyCode())
    {
      case KeyEvent.VK_UP:
        goUP();
        break;
      case KeyEvent.VK_DOWN:
        goDOWN();
        break;
    }
  }

  /**
   * Moves focus up one row; at the first sub-unit, setFocused rejects the index and nothing
   * changes.
   */
  private void goUP()
  {
    setFocused(focused-1);
  }

  /**
   * Moves focus down one row; past the last sub-unit, setFocused rejects the index and nothing
   * changes.
   */
  private void goDOWN()
  {
    setFocused(focused+1);
  }

  /**
   * Ignores an index outside the sub-units. Otherwise it first scrolls the window so f is visible,
   * then restyles the old focused row as normal and f as focused, writes the banner and records f.
   * The old row is found through the new offset. For example, with offset 0, focused 7 and f 8,
   * offset becomes 1 and getLabel(7) is jLabel6, the label that now shows sub-unit 7.
   */
  private void setFocused(int f)
  {
    Unit[] subunidades = unidadPrincipal.getSubUnits();
    if(f>=0 && f<subunidades.length)
    {
      setUnitsCells(f);

      getLabel(focused).setForeground(colorn);
      getLabel(focused).setFont(new java.awt.Font(name,Integer.parseInt(fontstyle),Integer.parseInt(size)));
      getLabel(f).setForeground(colorf);
      getLabel(f).setFont(new java.awt.Font(namef,Integer.parseInt(fontstylef),Integer.parseInt(sizef)));

      // The banner reads MAIN → SUB: description, with both names upper-cased, as HTML centred in
      // the label.
      jLabelINFO.setText("<html><center>&nbsp;&nbsp;&nbsp;"+unidadPrincipal.getName().toUpperCase()+" <font size=+2><b>\u2192</b></font> "
          +subunidades[f].getName().toUpperCase()+":   "+subunidades[f].getDescription()+"</center></html>");

      // focused is updated last because the restyling above still needs the previous index.
      focused=f;
    }
  }

  /**
   * Stops the music and rewinds it to the start, keeping the player open so it can be started
   * again; it does nothing when no player exists.
   */
  public void stopPlayerUnidades(){
    if(player!=null)
    {
      player.stop();
      player.setMediaTime(new Time(0L));
    }
  }

  /**
   * Takes the player as a parameter; initComponents passes the same object that it stored in
   * player.
   */
  private void startPlayerUnidades(Player p)
  {
    if(p!=null)
      p.start();
  }

  /**
   * Stops without rewinding, so a later start resumes where playback left off.
   */
  private void pausePlayerUnidades()
  {
    if(player!=null)
    {
      player.stop();
    }
  }

  /**
   * Maps a sub-unit index to a row label by its position relative to offset. Callers pass indices
   * from offset up to offset+8. The remainder wraps offset+8 to jLabel0, which is how the initial
   * focused value 8 reaches jLabel0 once offset is 0.
   */
  private JLabel getLabel(int i)
  {
    switch ((i-offset)%8)
    {
      case 0:
        return jLabel0;
      case 1:
        return jLabel1;
      case 2:
        return jLabel2;
      case 3:
        return jLabel3;
      case 4:
        return jLabel4;
      case 5:
        return jLabel5;
      case 6:
        return jLabel6;
      case 7:
        return jLabel7;

    }
    return null;
  }

  /**
   * Does nothing while elemento is inside the window offset to offset+7. Otherwise it moves the
   * window by the least amount: up so that elemento becomes the top row, or down so that it
   * becomes the bottom row. For example, with 12 sub-units, offset 0 and elemento 8, offset
   * becomes 1 and the rows show sub-units 1 to 8.
   */
  private void setUnitsCells(int elemento){
    if(elemento<offset || elemento>= offset +8){

      Unit[] subunidades = unidadPrincipal.getSubUnits();
      if(elemento< offset) offset =elemento;
      else if(elemento>= offset +8) offset =elemento -7;

      // fin stops at the last sub-unit when fewer than eight remain from offset.
      int ini= offset, finNOR = offset +8,
          finR = subunidades.length,
          fin= Math.min(finR, finNOR);

      for(int i=ini;i<fin;i++){
        getLabel(i).setText(subunidades[i].getName());
        // Every visible row is reset to the normal colour; setFocused then recolours the focused
        // row.
        getLabel(i).setForeground(colorn);
      }
      // Rows past the last sub-unit lose both text and bullet. This loop only runs when the list
      // ends inside the window; for example, with 5 sub-units it clears the rows for indices 5 to
      // 7.
      for(int i=finR;i<finNOR;i++){
        getLabel(i).setText(null);
        getLabel(i).setIcon(null);
      }
      // The up arrow shows whenever rows are hidden above the window.
      if(offset>0) jLabelUP.setIcon(new javax.swing.ImageIcon(dirURLup));
      else jLabelUP.setIcon(null);
      // The down arrow shows when a sub-unit lies past the bottom row, offset+7. With 10
      // sub-units, offset 0 gives 7<9 and shows it, while offset 2 gives 9<9 and hides it.
      if(offset+7<subunidades.length-1) jLabelDOWN.setIcon(new javax.swing.ImageIcon(dirURLdown));
      else jLabelDOWN.setIcon(null);

    }
  }

}
