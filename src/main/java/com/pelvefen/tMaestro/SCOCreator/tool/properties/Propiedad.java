package com.pelvefen.tMaestro.SCOCreator.tool.properties;

import com.pelvefen.mhp.looks.HPanelLook;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.Component;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Clase encargada de establecer el valor de una propiedad determinada en la escena
 */
public class Propiedad
{
  private PropertyDescriptor oDescriptor;
  private Object oBean;
  private ArrayList<ArrayList<File>> oPropertyFiles;
  private String sNombre;
  private Class oClase;
  private ArrayList oValue;
  private Object oOriginal;
  private Object oCurrentValue;
  private Method oMetodoLectura;
  private Method oMetodoEscritura;
  private PropertyEditor oEditor;
  private boolean bReadOnly = false;
  private boolean bFile = false;
  private boolean bMutable = false;

  /**
   * Constructor
   * @param oDescriptor Descriptor de la propiedad
   * @param oBean Objeto al que pertenece la propiedad
   * @param iOpciones Número de opciones de las que depende la propiedad
   * @param oValue Valores de las diferentes opciones de la propiedad
   * @param sNombrePlantilla Nombre de la plantilla donde se encuentra la propiedad (null si es nuevo
   * escenario)
   * @param oPropertyFiles Ficheros asociados a cada uno de los valores de las opciones (null si no
   * depende de contenidos)
   */
  public Propiedad(PropertyDescriptor oDescriptor, Object oBean, int iOpciones, ArrayList oValue,
                    String sNombrePlantilla, ArrayList<ArrayList<File>> oPropertyFiles)
  {
    // Name, read and write methods are taken first because the read-only checks, the "look" test
    // and oReadCurrentValue below all depend on them.
    this.sNombre = oDescriptor.getName();
    this.oMetodoLectura = oDescriptor.getReadMethod();
    this.oMetodoEscritura = oDescriptor.getWriteMethod();

    // A property without a setter can never be written, so it is always read-only.
    if(oMetodoEscritura == null)
      bReadOnly = true;

    if(sNombre.equals("contextManager") || sNombre.equals("verticalScrollControl") || sNombre.equals("horizontalScrollControl"))
      bReadOnly = true; //Propiedades no soportadas

    // For "look", oValue arrives as a list of classes. Each class is replaced in place by a new
    // instance, so the caller's list is modified. If any class fails to instantiate, the whole
    // list is dropped and every option falls back to the current value.
    if(sNombre.equals("look")) //Lista de Looks
    {
      this.bMutable = true;

      if(oValue != null)
      {
        try //Crear copias de las clases de los valores introducidos (instancias nuevas)
        {
          int i = 0;
          for(i = 0; i < oValue.size(); i++)
          {
            oValue.set(i, ((Class)oValue.get(i)).newInstance());
          }
        }
        catch(Exception oE)
        {
          oValue = null;
        }
      }
    }

    this.oEditor = oDescriptor.createPropertyEditor(oBean);

    this.oBean = oBean;
    oReadCurrentValue();

    // A mutable property stores the class of its starting value, not the instance.
    // isPropertyChanged and addOption compare against and instantiate that class.
    if(!bMutable)
      this.oOriginal = oCurrentValue;
    else if(oCurrentValue != null)
      this.oOriginal = oCurrentValue.getClass();

    this.oClase = oDescriptor.getPropertyType();
    if(oClase == null && oCurrentValue != null)
    {
      this.oClase = oCurrentValue.getClass();
    }

    if(oClase != null && oClase.equals(HPanelLook.class))
      bReadOnly = true;

    // One entry is kept per option. All entries share the same current value object.
    if(oValue == null) //Construir ArrayList con el nuevo valor de la propiedad en todas las opciones
    {
      this.oValue = new ArrayList();
      int i = 0;
      for(i = 0; i < iOpciones; i++)
      {
        this.oValue.add(oCurrentValue);
      }
    }
    else
    {
      this.oValue = oValue;
      // The value of the selected option is applied to the bean at once.
      vWriteValue(MainFrame.oMainFrame.iGetOpcion());
    }

    // String properties whose name contains "File" or "URL" carry one file list per option,
    // aligned by index with oValue.
    if((sNombre.contains("File") || sNombre.contains("URL")) && oClase.equals(String.class))
    {
      bFile = true;
      this.oPropertyFiles = oPropertyFiles;

      if(oPropertyFiles == null) //Crear ficheros por defecto
      {
        this.oPropertyFiles = new ArrayList<ArrayList<File>>();

        ArrayList<File> oFiles = defaultFiles(sNombrePlantilla);

        for(int i = 0; i < iOpciones; i++)
        {
          // Every option receives the same list instance of default files.
          this.oPropertyFiles.add(oFiles);
        }
      }
    }
  }

  /**
   * Lee mediante introspección el valor actual de la propiedad.
   *
   * @return El valor actual de la propiedad
   */
  public Object oReadCurrentValue()
  {
    try
    {
      // Failures are ignored, so oCurrentValue keeps its previous value, which is null on the
      // first call.
      this.oCurrentValue = oMetodoLectura.invoke(oBean);
    }
    catch(Exception oE)
    {
    }

    return oCurrentValue;
  }

  /**
   * Establece (mediante introspección) un valor para una propiedad dada de un cuadro HMHP.
   *
   * @param iOpcion - Opción cuyo valor se asigna
   */
  public void vWriteValue(int iOpcion)
  {
      try
      {
        Object oOptionValue = oValue.get(iOpcion);

        // A setter is only called when the value differs. Names containing "file" or "text" are
        // always rewritten, even when equal.
        if(oCurrentValue == null || !oCurrentValue.equals(oOptionValue) || sNombre.toLowerCase().contains("file") || sNombre.toLowerCase().contains("text")) //Modificar el valor actual
        {
          if(oMetodoEscritura != null)
            oMetodoEscritura.invoke(oBean, oOptionValue);

          oCurrentValue = oOptionValue;

          if(oBean instanceof Component)
          {
            ((Component) oBean).repaint();
          }
        }
      }
      catch(Exception oE)
      {
          oE.printStackTrace();
      }
  }

  /**
   * Obtiene el valor de la propiedad para el caso actual.
   *
   * @return El valor de la propiedad.
   */
  public Object oGetValue()
  {
    return oCurrentValue;
  }
  
   /**
   * Obtiene el nombre de la propiedad.
   *
   * @return El nombre de la propiedad.
   */
  public String oGetName()
  {
    return sNombre;
  }

  /**
   * Devuelve el valor de la propiedad para una opción dada de entre todas las posibles.
   *
   * @param iOpcion La opción para la que se necesita el valor de la propiedad.
   *
   * @return El valor que toma la propiedad en la opción deseada.
   */
  public Object oGetOptionValue(int iOpcion)
  {
    return oValue.get(iOpcion);
  }

  /**
   * bCurrent false appends the starting value, or a new instance of the starting class for mutable
   * properties. bCurrent true appends a copy of the value of the current option.
   */
  public void addOption(boolean bCurrent)
  {
    if(bCurrent == false) //Modificar el valor actual del objeto a valor inicial de clase
    {
      if(bMutable == false)
        oValue.add(oOriginal);
      else
      {
        try
        {
          oValue.add(((Class)oOriginal).newInstance());
        }
        catch(Exception oE)
        {
          oE.printStackTrace();
          oValue.add(oCurrentValue);
        }
      }

      if(bFile)
      {
        oPropertyFiles.add(defaultFiles(MainFrame.oMainFrame.getTemplateName()));
      }
    }
    else //Modificar el valor actual del objeto a valor actual de la clase en cuestion (cambio de opción)
    {
      oValue.add(oCurrentValue);

      if(bFile)
      {
        // An unchanged value keeps the template's default files, which are not use-counted.
        if(isPropertyChanged(MainFrame.oMainFrame.iGetOpcion()) == false)
        {
          oPropertyFiles.add(defaultFiles(MainFrame.oMainFrame.getTemplateName()));
        }
        else
        {
          ArrayList<File> oFiles = oPropertyFiles.get(MainFrame.oMainFrame.iGetOpcion());

          String sCurrentValue = (String) oCurrentValue;

          // A value carrying an option index gets its own file. With "dir/video(0).xml" and three
          // options after the add, the new value is "dir/video(2).xml", or the next number whose
          // file is not there yet (after a delete, the later options keep their old numbers). The
          // first file is copied to "(2).xml" in the same folder.
          if(sCurrentValue.contains("(") && sCurrentValue.contains(")")) //Contiene nomenclatura de anterior opción (se debe crear un nuevo fichero para éste nuevo caso)
          {
            int iIndex = sCurrentValue.indexOf(")");
            
            if(iIndex == -1)
              return;

            int iNew = oValue.size() - 1;
            String sNewCurrentValue;
            do
              sNewCurrentValue = sCurrentValue.substring(0, sCurrentValue.lastIndexOf("(") + 1) + String.valueOf(iNew++) + sCurrentValue.substring(iIndex);
            while(new File(oFiles.get(0).getParent(), sNewCurrentValue.substring(sNewCurrentValue.lastIndexOf("("))).exists());

            oValue.set(oValue.size() - 1, sNewCurrentValue); //Modifica la opción introducida con la nueva nomenclatura (índice actual incrementado)
            
            File oFile = oFiles.get(0);
            File oNewFile = new File(oFile.getParent(), sNewCurrentValue.substring(sNewCurrentValue.lastIndexOf("(")));
            ArrayList<File> oNewFiles = new ArrayList<File>();
            oNewFiles.add(oNewFile);

            for(int i = 1; i < oFiles.size(); i++)
              oNewFiles.add(oFiles.get(i));

            // Every file of the new option is counted, including the freshly copied one.
            for(int i = 0; i < oNewFiles.size(); i++)
              MainFrame.oMainFrame.incUses(oNewFiles.get(i).getName());

            oPropertyFiles.add(oNewFiles);

            try
            {
              MainFrame.copyFile(oFile, oNewFile);
            }
            catch(Exception oE)
            {
              oE.printStackTrace();
              System.out.println("Error al crear fichero para la nueva opci\ufffdn");
              MainFrame.oMainFrame.decUses(oNewFile.getName());
              oNewFiles.set(0, oFile);
              MainFrame.oMainFrame.incUses(oFile.getName());
              oValue.set(oValue.size() - 1, sCurrentValue);
            }
          }
          else //No contiene nomenclatura, es una opción introducida a la carta (modificación de valor de la clase)
          {
            oPropertyFiles.add(oFiles);
            for(int i = 0; i < oFiles.size(); i++)
              MainFrame.oMainFrame.incUses(oFiles.get(i).getName());
          }
        }
      }
    }
  }

  /**
   * Elimina una opcion de entre todas las posibles.
   *
   * @param iIndex El indice de la opcion a eliminar
   */
  public void removeOption(int iIndex)
  {
    if(bFile)
    {
      // Only changed options hold counted files. A file is deleted only when no option uses it any
      // more.
      if(isPropertyChanged(iIndex))
      {
        for(int i = 0; i < oPropertyFiles.get(iIndex).size(); i++) //Borrado de ficheros innecesarios
        {
          File oFile = oPropertyFiles.get(iIndex).get(i);
          MainFrame.oMainFrame.decUses(oFile.getName());

          if(MainFrame.oMainFrame.getUses(oFile.getName()) == 0)
          {
            if(oFile.delete() == false)
              System.out.println("NO PUEDE ELIMINARSE EL FICHERO: " + oFile);
          }
        }
      }

      // Both lists shrink together so that their indices stay aligned.
      oPropertyFiles.remove(iIndex);
    }

    oValue.remove(iIndex);
  }

  /**
   * Devuelve el tipo de la propiedad.
   *
   * @return El tipo de la propiedad
   */
  public Class oGetClase()
  {
    return oClase;
  }

  /**
   * Fija el valor de la propiedad para una opción concreta.
   *
   * @param oValue El nuevo valor de la propiedad
   * @param iOpcion La opción de la propiedad a modificar
   */
  public void vSetOptionValue(Object oValue, int iOpcion)
  {
    this.oValue.set(iOpcion, oValue);
  }

  /**
   * Devuelve el editor que depende de la propiedad
   *
   * @return El editor dependiente de la propiedad
   */
  public PropertyEditor oGetEditor()
  {
    return oEditor;
  }

  /**
   * Devuelve el estado de una propiedad (si es modificable)
   *
   *
   * @return Cierto o falso en función del editor y de la modificabilidad de la propiedad
   */
  public boolean isRedOnly()
  {
    return bReadOnly;
  }

  /**
   * Devuelve las opciones de la propiedad
   *
   *
   * @return Lista de valores o clases con los que puede tomar valores la propiedad
   */
  public ArrayList getPropertyOptions()
  {
    // Mutable properties return a new list of the classes. Otherwise the internal list itself is
    // returned, and changes to it affect this property.
    if(bMutable == true)
    {
      ArrayList oClases = new ArrayList();
      int i = 0;

      for(i = 0; i < oValue.size(); i++)
      {
        oClases.add(oValue.get(i).getClass());
      }

      return oClases;
    }
    else
      return oValue;
  }

  /**
   * Devuelve los ficheros asociados a las diferentes opciones de la propiedad
   *
   *
   * @return Ficheros donde se encuentra el contenido asociado con las diferentes opciones de la propiedad
   */
  public ArrayList<ArrayList<File>> getPropertyFiles()
  {
    return oPropertyFiles;
  }

  public Object getBean()
  {
    return oBean;
  }

  /**
   * Devuelve el valor inicial de la propiedad, es decir, a partir de qué clase se ha creado el objeto
   *
   * @return Objeto o clase que define el valor inicial de la propiedad, es decir, previo a su configuración
   */
  public Object getOriginalValue()
  {
    return oOriginal;
  }

  /**
   * Fija si la propiedad es de solo lectura
   *
   * @param bState Cierto si la propiedad no puede modificarse
   */
  public void setReadOnly(boolean bState)
  {
    bReadOnly = bState;
  }
  
  /**
   * Indica si el valor actual difiere del original
   *
   * @return Estado de modificación de la propiedad
   */
  public boolean isPropertyChanged(int iOpcion)
  {
    // A null option value counts as unchanged. A non-null value against a null original counts as
    // changed.
    if(oValue.get(iOpcion) == null)
      return false;

    if(oOriginal == null)
      return true;

    if(bMutable)
    {
      if(!oOriginal.equals(oValue.get(iOpcion).getClass()))
        return true;
      else
        return false;
    }
    else
    {
      if(!oOriginal.equals(oValue.get(iOpcion)))
        return true;
      else
        return false;
    }
  }

  public boolean isMutable()
  {
    return bMutable;
  }

  /**
   * Crea lista de ficheros asociados al valor de la propiedad (valor construido: clase de string
   * que contiene la propiedad y valor de la misma)
   *
   * @return Lista de ficheros que dependen del valor de la propiedad
   */
  private ArrayList<File> defaultFiles(String sNombrePlantilla)
  {
    if(!bFile)
      return null;

    // "a/b/menu.xml" gives "menu.xml" plus every template file whose name before its last '_' is
    // "menu", such as "menu_1.png".
    if(oOriginal != null && !oOriginal.equals("") && sNombrePlantilla != null)
    {
      String sDivision[] = oOriginal.toString().split("/");

      String sLast = sDivision[sDivision.length - 1];
      String sPrefix = sLast.lastIndexOf('.') == -1 ? sLast : sLast.substring(0, sLast.lastIndexOf('.'));


      ArrayList<File> oArray = new ArrayList<File>();
      File oDirTemplate = new File(MainFrame.oMainFrame.fTemplates, sNombrePlantilla);

      oArray.add(new File(oDirTemplate, sLast));


      File oFiles[] = oDirTemplate.listFiles();

      for(File oFile : oFiles)
      {
        String sName = oFile.getName();
        int iIndex = sName.lastIndexOf('_');

        if(iIndex != -1 && sName.substring(0, iIndex).equals(sPrefix))
        {
          oArray.add(oFile);
        }
      }

      return oArray;
    }

    return null;
  }

  /**
   * Asocia un conjunto de ficheros a una opción de la propiedad de los posibles
   *
   * @param oFiles Ficheros a asociar con la opción
   * @param iOpcion Opción del declarada de la propiedad para la asociación a fichero
   */
  public void putOptionFiles(ArrayList<File> oFiles, int iOpcion)
  {
    if(!bFile)
      return;

    // Each old file loses one use and is deleted only if it is not kept and nothing uses it. Kept
    // files regain their use below, so their count is unchanged.
    if(isPropertyChanged(iOpcion))
    {
      for(int i = 0; i < oPropertyFiles.get(iOpcion).size(); i++) //Borrado de ficheros innecesarios
      {
        File oFile = oPropertyFiles.get(iOpcion).get(i);
        MainFrame.oMainFrame.decUses(oFile.getName());

        if(!oFiles.contains(oFile)) //Se borran aquellos ficheros relacionados que no se mantienen en la opción
        {
          if(MainFrame.oMainFrame.getUses(oFile.getName()) == 0)
          {
            if(oFile.delete() == false)
              System.out.println("NO PUEDE ELIMINARSE EL FICHERO: " + oFile);
          }
        }
      }
    }

    oPropertyFiles.set(iOpcion, oFiles);

    for(int i = 0; i < oFiles.size(); i++)
      MainFrame.oMainFrame.incUses(oFiles.get(i).getName());
  }

  public boolean isFileRelated()
  {
      return bFile;
  }
}
