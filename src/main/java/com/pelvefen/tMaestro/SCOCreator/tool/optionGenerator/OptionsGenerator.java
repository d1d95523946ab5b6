/*
 * Writes one XML options file per configured option, recording only the component properties whose
 * value for that option differs from the template. The constructor first builds a registry of
 * PropertyWriter instances, keyed by the value class each one handles. It finds them through the
 * jar manifest or the package directory and exits the program if that fails.
 * generateConfigurationFiles then walks every capsule for each option index. It adds size,
 * position and visibility changes first, then changed bean properties, each serialized by its
 * matching writer or as a primitive string. Finally it marshals the result with JAXB.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.optionGenerator;

import com.pelvefen.tMaestro.SCO.options.ComponentType;
import com.pelvefen.tMaestro.SCO.options.ComponentsType;
import com.pelvefen.tMaestro.SCO.options.ObjectFactory;
import com.pelvefen.tMaestro.SCO.options.Option;
import com.pelvefen.tMaestro.SCO.options.PropertiesType;
import com.pelvefen.tMaestro.SCO.options.PropertyType;
import com.pelvefen.tMaestro.SCOCreator.tool.Capsula;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;
import com.pelvefen.tMaestro.SCOCreator.tool.MyDirectoryFilter;
import com.pelvefen.tMaestro.SCOCreator.tool.MyOptionPane;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.Propiedad;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.jar.JarInputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class OptionsGenerator
{
	/**
	 * Filled once in the constructor and only read afterwards; a writer registered for Class.class
	 * serves mutable properties.
	 */
	private HashMap<Class, PropertyWriter> oPropertiesWriters;

	public OptionsGenerator()
	{
		oPropertiesWriters = new HashMap<Class, PropertyWriter>();

		try
		{
			// Points at this class's package folder; the scheme is "jar" when running from a
			// packaged jar and a plain directory otherwise.
			URI oURI = getClass().getResource("").toURI();
			ArrayList<String> oClasses = new ArrayList<String>();

			if (oURI.getScheme().equals("jar"))
			{
				// When packaged, the writer class names are listed in the jar manifest
				String sURL;
				// Example: "jar:file:/x/app.jar!/com/pelvefen/..." becomes "file:/x/app.jar", the jar
				// path that is then opened.
				sURL = getClass().getClassLoader().getResource(getClass().getPackage().getName().replace(".", "/")).toString();
				sURL = sURL.substring(sURL.indexOf(":") + 1, sURL.indexOf("!"));
				JarInputStream oJarInputStream = new JarInputStream(new URL(sURL).openStream(), false);

				// The manifest attribute is a space-separated list of file names; if it is absent
				// getValue returns null and the catch below ends the program.
				String[] aRenders = oJarInputStream.getManifest().getMainAttributes().getValue("PropertiesWriters").split(" ");
				oClasses.addAll(Arrays.asList(aRenders));
				oJarInputStream.close();
			}
			else
			{
				File oProperties = new File(getClass().getResource("").toURI());

				MyDirectoryFilter oFiltro = new MyDirectoryFilter();
				oFiltro.vAddName("propertiesWriters");

				// The first entry the filter accepts is used; if none is found the index throws
				// and the catch below ends the program.
				File oWritersDir = oProperties.listFiles(oFiltro)[0];
				File[] oNombres = oWritersDir.listFiles();

				int i;

				for (i = 0; i < oNombres.length; i++)
					oClasses.add(oNombres[i].getName());
			}

			// Only entries containing ".class" are loaded, so other listed files are skipped.
			for (int i = 0; i < oClasses.size(); i++)
				if (oClasses.get(i).contains(".class"))
				{
					// split takes a regular expression, so "TextWriter.class" gives "TextWriter".
					String sNombre = oClasses.get(i).split(".class")[0];
					Class oClase = Class.forName("com.pelvefen.tMaestro.SCOCreator.tool.optionGenerator.propertiesWriters." + sNombre);
					// Each writer needs an accessible no-argument constructor.
					PropertyWriter oInstancia = (PropertyWriter) oClase.newInstance();
					// Two writers reporting the same class leave only the one loaded later.
					oPropertiesWriters.put(oInstancia.getTypeProperty(), oInstancia);
				}
		}
		catch (Exception oE)
		{
			oE.printStackTrace();
			// Requires MainFrame.oMainFrame to be set before an instance is constructed; any
			// loading failure shows this dialog and then exits with -1.
			MyOptionPane.showMessageDialog(MainFrame.oMainFrame, MainFrame.oMainFrame.getMessage("Error19"), MainFrame.oMainFrame.getMessage("Title2"), 2);
			System.exit(-1);
		}

	}

	public void generateConfigurationFiles(MainFrame oMainFrame) throws Exception
	{
		File oProyectDir = oMainFrame.fTemp;

		ArrayList<Capsula> oCapsulas = new ArrayList<Capsula>();

		oCapsulas.add(MainFrame.oMainFrame.oGetPlantilla());
		// The template capsule itself comes first, followed by whatever getCapsulas appends, and
		// that order becomes the component order in each file.
		Capsula.getCapsulas(oCapsulas,MainFrame.oMainFrame.oGetPlantilla());
		
		int i = 0;

		FileOutputStream oFOS = null;

		for (i = 0; i < oMainFrame.sizeOptions(); i++)
		{
			String sOptionName = oMainFrame.getOption(i);
			File oOptionsDir = new File(oProyectDir, "OPTIONS");
			oOptionsDir.mkdirs();
			File oOption = new File(oOptionsDir, sOptionName + ".xml");
			ObjectFactory oFactory = new ObjectFactory();
			try
			{
				// An existing file with the same option name is overwritten.
				oFOS = new FileOutputStream(new File(oOptionsDir, sOptionName + ".xml"));
				Option oOption1 = oFactory.createOption();
				oOption1.setName(sOptionName);
				ComponentsType oComponents = oFactory.createComponentsType();
				ComponentType oComponent;
				PropertiesType oProperties;

				int y = 0;

				for (y = 0; y < oCapsulas.size(); y++)
				{
					boolean bHasModifiedProperty = false;
					oComponent = oFactory.createComponentType();
					oProperties = oFactory.createPropertiesType();
					oComponent.setProperties(oProperties);
					oComponent.setName(oCapsulas.get(y).oGetBean().getName());
					oComponent.setComponentClass(oCapsulas.get(y).oGetBean().getClass().getName());

					// Size and position entries are added before bean properties, so they appear
					// first in each component's property list.
					bHasModifiedProperty = checkSizeAndPositionProperties(oFactory, oProperties, oCapsulas.get(y), i);

					ArrayList<Propiedad> oPropertiesList = oCapsulas.get(y).oGetPropiedades();

					PropertyType oProperty;

					for (int z = 0; z < oPropertiesList.size(); z++)
						if (oPropertiesList.get(z).isPropertyChanged(i))
						{
							bHasModifiedProperty = true;
							oProperty = oFactory.createPropertyType();
							oProperty.setName(oPropertiesList.get(z).oGetName());
							PropertyWriter oPropertyWriter = null;
							
							// Mutable properties use the writer registered under Class.class;
							// others are looked up by the runtime class of the value for option i.
							if(oPropertiesList.get(z).isMutable())
								oPropertyWriter = oPropertiesWriters.get(Class.class);
							else
								oPropertyWriter = oPropertiesWriters.get(oPropertiesList.get(z).oGetOptionValue(i).getClass());

							if (oPropertyWriter != null)
								oPropertyWriter.writeProperty(oProperty, oPropertiesList.get(z).oGetOptionValue(i), oFactory);
							else
							{
								// Without a writer, the value is stored as a primitive with its
								// class name and String.valueOf text.
								oProperty.setType("primitive");
								oProperty.setPropertyClass(oPropertiesList.get(z).oGetOptionValue(i).getClass().getName());
								String sValue = String.valueOf(oPropertiesList.get(z).oGetOptionValue(i));
								// Example: "TEMP/a.png" becomes "a.png"; the first five characters
								// are cut wherever "TEMP" occurs.
								if (sValue.contains("TEMP"))
									sValue = sValue.substring(5);

								oProperty.setValue(sValue);
							}
							oProperties.getProperty().add(oProperty);
						}
					
					// Components with no changed property are left out of the file entirely.
					if (bHasModifiedProperty)
						oComponents.getComponent().add(oComponent);
				}

				oOption1.setComponents(oComponents);

				JAXBContext oJC = JAXBContext.newInstance("com.pelvefen.tMaestro.SCO.options");
				Marshaller oM = oJC.createMarshaller();
				oM.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
				oM.marshal(oOption1, oFOS);
				oFOS.flush();
				oFOS.close();
				
			}
			catch (Exception oE)
			{
				oE.printStackTrace();
				// On any failure the stream is closed and every .xml in OPTIONS is deleted,
				// including files already written for earlier options. The error is then rethrown,
				// so callers see either a complete set of files or none.
				if(oFOS != null)
					oFOS.close();
				
				File[] oFiles = oOptionsDir.listFiles();
				
				// listFiles returns null when the directory cannot be listed, and in that case
				// nothing is deleted.
				if(oFiles ==null)
					throw new Exception(MainFrame.oMainFrame.getMessage("Error18"));
				
				for(File oFile:oFiles)
					if(oFile.getName().contains(".xml"))
						oFile.delete();
			
				throw new Exception(MainFrame.oMainFrame.getMessage("Error18"));
			}
		}
	}

	/**
	 * Compares the option-i values of X, Y, Z, Width, Height and Visible against the capsule's
	 * originals and adds a primitive property for each one that differs. Example: getX(i)=120 with
	 * an original of 100 adds X, java.lang.Integer, "120". Returns true if at least one property
	 * was added.
	 */
	private boolean checkSizeAndPositionProperties(ObjectFactory oFactory, PropertiesType oProperties, Capsula oCapsula, int i) throws JAXBException
	{
		boolean bHasModifiedProperty = false;
		PropertyType oProperty;

		if (oCapsula.getX(i) != oCapsula.getOriginalX())
		{
			bHasModifiedProperty = true;
			oProperty = oFactory.createPropertyType();
			oProperty.setName("X");
			oProperty.setType("primitive");
			oProperty.setPropertyClass("java.lang.Integer");
			oProperty.setValue(String.valueOf(oCapsula.getX(i)));
			oProperties.getProperty().add(oProperty);
		}

		if (oCapsula.getY(i) != oCapsula.getOriginalY())
		{
			bHasModifiedProperty = true;
			oProperty = oFactory.createPropertyType();
			oProperty.setName("Y");
			oProperty.setType("primitive");
			oProperty.setPropertyClass("java.lang.Integer");
			oProperty.setValue(String.valueOf(oCapsula.getY(i)));
			oProperties.getProperty().add(oProperty);
		}

		if (oCapsula.getZ(i) != oCapsula.getOriginalZ())
		{
			bHasModifiedProperty = true;
			oProperty = oFactory.createPropertyType();
			oProperty.setName("Z");
			oProperty.setType("primitive");
			oProperty.setPropertyClass("java.lang.Integer");
			oProperty.setValue(String.valueOf(oCapsula.getZ(i)));
			oProperties.getProperty().add(oProperty);
		}

		if (oCapsula.getWidth(i) != oCapsula.getOriginalWidth())
		{
			bHasModifiedProperty = true;
			oProperty = oFactory.createPropertyType();
			oProperty.setName("Width");
			oProperty.setType("primitive");
			oProperty.setPropertyClass("java.lang.Integer");
			oProperty.setValue(String.valueOf(oCapsula.getWidth(i)));
			oProperties.getProperty().add(oProperty);
		}

		if (oCapsula.getHeight(i) != oCapsula.getOriginalHeight())
		{
			bHasModifiedProperty = true;
			oProperty = oFactory.createPropertyType();
			oProperty.setName("Height");
			oProperty.setType("primitive");
			oProperty.setPropertyClass("java.lang.Integer");
			oProperty.setValue(String.valueOf(oCapsula.getHeight(i)));
			oProperties.getProperty().add(oProperty);
		}

		if (oCapsula.isVisible(i) != oCapsula.isOriginalVisible())
		{
			bHasModifiedProperty = true;
			oProperty = oFactory.createPropertyType();
			oProperty.setName("Visible");
			oProperty.setType("primitive");
			oProperty.setPropertyClass("java.lang.Boolean");
			oProperty.setValue(String.valueOf(oCapsula.isVisible(i)));
			oProperties.getProperty().add(oProperty);
		}

		return bHasModifiedProperty;
	}
	
	/**
	 * Builds a string from the first longitud bytes in the platform default charset. Each listed
	 * character is replaced by the numeric character reference at the same index, for example "á"
	 * becomes "&#225;". The result is printed and then returned.
	 */
	private String transformaValor(byte[] cadena, int longitud)
	{
		String sValue = new String(cadena, 0, longitud);

		String[]aAcentos={"ñ","á","é","í","ó","ú","Ñ","Á","É","Í","Ó","Ú","¿","¡"};
		String[]aCodigo={"&#241;","&#225;","&#233;","&#237;","&#243;","&#250;","&#209;","&#193;","&#201;","&#205;","&#211;","&#218;","&#191;","&#161;"};
		
		for(int i=0;i<aAcentos.length;i++)
			sValue=sValue.replaceAll(aAcentos[i], aCodigo[i]);

		System.out.println(sValue);

		return sValue;
	}

		
	/**
	 * Returns the numeric reference for one listed character, for example 'ñ' gives "&#241;"; any
	 * other character comes back as itself.
	 */
	private String transformaValor2(char cadena)
	{
		String svalue=String.valueOf(cadena);
		
		char[]aAcentos={'ñ','á','é','í','ó','ú','Ñ','Á','É','Í','Ó','Ú','¿','¡'};
		String[]aCodigo={"&#241;","&#225;","&#233;","&#237;","&#243;","&#250;","&#209;","&#193;","&#201;","&#205;","&#211;","&#218;","&#191;","&#161;"};
		
		for(int i=0;i<aAcentos.length;i++)
			if(aAcentos[i]==cadena)
				svalue=aCodigo[i];
		
		return svalue;
	}
}
