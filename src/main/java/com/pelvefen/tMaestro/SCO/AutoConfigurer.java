package com.pelvefen.tMaestro.SCO;

import com.pelvefen.tMaestro.SCO.options.ComponentType;
import com.pelvefen.tMaestro.SCO.options.Option;
import com.pelvefen.tMaestro.SCO.options.PropertyType;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.util.HashMap;

import javax.xml.bind.JAXBContext;

/**
 * Applies an option file (OPTIONS/&lt;option&gt;.xml, written by the tool's OptionsGenerator) to
 * the named components of a page: geometry X, Y, Z, Width, Height, Visible, and bean properties.
 */
public class AutoConfigurer
{
    /**
     * @param oPage the page; it and its components are looked up by name
     * @param sOptionFile the option file relative to the folder the SCO runs in, as
     *        Adaptation.adapt gives it; null changes nothing
     */
    public void configure(Container oPage, String sOptionFile)
    {
        if (sOptionFile == null)
            return;

        try
        {
            Option oOption = (Option) JAXBContext.newInstance("com.pelvefen.tMaestro.SCO.options")
                .createUnmarshaller().unmarshal(new File(System.getProperty("user.dir"), sOptionFile));

            for (Object oItem : oOption.getComponents().getComponent())
            {
                ComponentType oComponentType = (ComponentType) oItem;
                // The tool's Template panel is not part of the page, so it is not found.
                Component oComponent = find(oPage, oComponentType.getName());

                if (oComponent == null)
                    continue;

                for (Object oProperty : oComponentType.getProperties().getProperty())
                {
                    // A property that cannot be set is reported and the others are still set.
                    try
                    {
                        set(oComponent, (PropertyType) oProperty);
                    }
                    catch (Exception oE)
                    {
                        oE.printStackTrace();
                    }
                }
            }
        }
        catch (Exception oE)
        {
            oE.printStackTrace();
        }
    }

    private static Component find(Component oComponent, String sName)
    {
        if (sName.equals(oComponent.getName()))
            return oComponent;

        if (oComponent instanceof Container)
            for (Component oChild : ((Container) oComponent).getComponents())
            {
                Component oFound = find(oChild, sName);
                if (oFound != null)
                    return oFound;
            }
        return null;
    }

    private static void set(Component oComponent, PropertyType oProperty) throws Exception
    {
        String sName = oProperty.getName();
        Object oValue = decode(oProperty);

        if (sName.equals("X"))
            oComponent.setLocation((Integer) oValue, oComponent.getY());
        else if (sName.equals("Y"))
            oComponent.setLocation(oComponent.getX(), (Integer) oValue);
        else if (sName.equals("Z"))
            oComponent.getParent().setComponentZOrder(oComponent, (Integer) oValue);
        else if (sName.equals("Width"))
            oComponent.setSize((Integer) oValue, oComponent.getHeight());
        else if (sName.equals("Height"))
            oComponent.setSize(oComponent.getWidth(), (Integer) oValue);
        else if (sName.equals("Visible"))
            oComponent.setVisible((Boolean) oValue);
        else
            for (PropertyDescriptor oDescriptor : Introspector.getBeanInfo(oComponent.getClass()).getPropertyDescriptors())
                if (oDescriptor.getName().equals(sName))
                    oDescriptor.getWriteMethod().invoke(oComponent, oValue);
    }

    /**
     * Decodes a value as the tool wrote it: "primitive" is the text of a class with a String
     * constructor (file values are relative, e.g. COMPONENTS/(Op 1)textPanel.xml); "object" is a
     * Color (RED, GREEN, BLUE), a Font (Name, Style, Size) or, with no params, a new instance of
     * the class (ClassWriter).
     */
    private static Object decode(PropertyType oProperty) throws Exception
    {
        Class oClass = Class.forName(oProperty.getPropertyClass());

        if (oProperty.getType().equals("primitive"))
            return oClass.getConstructor(String.class).newInstance(oProperty.getValue());

        HashMap<String, String> oParams = new HashMap<String, String>();
        for (Object oItem : oProperty.getParam())
        {
            PropertyType.ParamType oParam = (PropertyType.ParamType) oItem;
            oParams.put(oParam.getParamName(), oParam.getValue());
        }

        if (oClass == Color.class)
            return new Color(Integer.parseInt(oParams.get("RED")), Integer.parseInt(oParams.get("GREEN")),
                Integer.parseInt(oParams.get("BLUE")));
        if (oClass == Font.class)
            return new Font(oParams.get("Name"), Integer.parseInt(oParams.get("Style")),
                Integer.parseInt(oParams.get("Size")));
        return oClass.newInstance();
    }
}
