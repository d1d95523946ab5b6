/*
 * Loads the parameter vocabulary once, at construction, from the tmaestro.xml classpath resource
 * using JAXB, and builds a list of Parameter objects with a parallel list of their names. The
 * constructor walks the top-level parameter elements, and createParameter recurses into nested
 * collection and complex elements, rejecting duplicate names among siblings. Position i is shared
 * by getParameterNames, getParameter and getComponent, so an index into the names array fetches
 * the matching Parameter or widget. getComponent reuses one spinner, one combo box, one text field
 * and one button across calls, reconfiguring the widget each time.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.adaptation;

import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;
import com.pelvefen.tMaestro.SCOCreator.tool.MyOptionPane;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class ParameterManager
{

    /**
     * Parameters in document order; position i matches position i of oParametersName.
     */
    private ArrayList<Parameter> oParameters;
    /**
     * Top-level names, used both to reject duplicates while loading and as the array handed to
     * callers.
     */
    private ArrayList<String> oParametersName;
    /**
     * These widgets are created lazily and shared. One combo box serves boolean, enumeration and
     * language-code parameters, and one spinner serves integer and real ones, so a widget returned
     * earlier changes when another parameter of the same kind is requested.
     */
    private JComboBox oCombo;
    private JSpinner oSpinner;
    private JTextField oTextField;
    private JButton oButtonComplex;
    /**
     * The Parameter currently attached to oButtonComplex, kept so it can be detached before the
     * next one is attached.
     */
    private ActionListener oListenerComplex;

    @SuppressWarnings("unchecked")
    public ParameterManager()
        {

        try
        {

            // The context is built from the package name, so it resolves to the JAXB content
            // classes of this package, such as Parameters and ParameterType.
            JAXBContext oJC = JAXBContext.newInstance(
                    "com.pelvefen.tMaestro.SCOCreator.tool.adaptation");

            Unmarshaller oUn = oJC.createUnmarshaller();
            InputStream oVocabularyFile;

            // If the resource is absent, getResource returns null and openStream throws, which
            // lands in the catch block below.
            oVocabularyFile =
            this.getClass().getResource("/com/pelvefen/tMaestro/SCOCreator/tool/adaptation/tmaestro.xml").openStream();

            oParameters = new ArrayList<Parameter>();
            oParametersName = new ArrayList<String>();

            Parameters oParametersElement =
            (Parameters) oUn.unmarshal(oVocabularyFile);
            oVocabularyFile.close();

            List oParameterElements = oParametersElement.getParameter();
            ParameterType oParameterElement;

            for (Object oObject : oParameterElements)
                {
                oParameterElement = (ParameterType) oObject;

                // Only top-level names are compared here; children are compared among their own
                // siblings in createParameter, so the same name may appear at different levels.
                if (oParametersName.contains(oParameterElement.getParameterName()))
                    throw new Exception("Parameter name duplicated");
                
                oParametersName.add(oParameterElement.getParameterName());
                oParameters.add(createParameter(oParameterElement));
                }

        }
        catch (Exception oE)
        {
            // Any failure, whether a missing resource, a malformed file, a duplicate name or a
            // rejected collection, produces a beep and an error dialog and then ends the process
            // with status -1, so no caller receives a partly loaded manager.
            oE.printStackTrace();
            Toolkit.getDefaultToolkit().beep();
            MyOptionPane.showMessageDialog(MainFrame.oMainFrame,
                    MainFrame.oMainFrame.getMessage("Error23"), "Error",
                    JOptionPane.ERROR_MESSAGE);
            System.exit(-1);
        }

    }

    /**
     * Maps the element's type string to a Parameter with a numeric type code. Enumeration carries
     * its value list, integer and real carry the optional min and max, collection and complex
     * recurse into their children, boolean and langCode carry only the name, and any other string
     * falls back to code 3. Matching is case-sensitive, so "Integer" takes the fallback branch.
     */
    @SuppressWarnings("unchecked")
    private Parameter createParameter(ParameterType oParameterElement)
            throws Exception
        {
        List oListParameterElements;
        ParameterType oSonParameterElement;
        ArrayList<Parameter> oSons;
        ArrayList<String> oNames;

        if (oParameterElement.getParameterType().equals("enumeration"))
            return new Parameter(oParameterElement.getParameterName(),
                    4,
                    oParameterElement.getValues().getValue());
        else if (oParameterElement.getParameterType().equals("integer"))
            return new Parameter(oParameterElement.getParameterName(),
                    0, oParameterElement.getMin(),
                    oParameterElement.getMax());
        else if (oParameterElement.getParameterType().equals("real"))
            return new Parameter(oParameterElement.getParameterName(),
                    1, oParameterElement.getMin(),
                    oParameterElement.getMax());
        else if (oParameterElement.getParameterType().equals("collection"))
        {
            oListParameterElements = oParameterElement.getParameter();
            oSons = new ArrayList<Parameter>();
            oNames = new ArrayList<String>();
            // Only the first child is checked, and it must not be a collection. An empty child
            // list makes get(0) throw, which also aborts loading.
            ParameterType oFirstParameter =
            (ParameterType)oListParameterElements.get(0);
            if(oFirstParameter.getParameterType().equals("collection"))
                throw new Exception("Not valid collection Parameter");
            // Children are built recursively in document order, with duplicate names rejected
            // among siblings only.
            for (int i = 0; i < oListParameterElements.size(); i++)
                {
                oSonParameterElement = (ParameterType) oListParameterElements.get(i);
                if (oNames.contains(oSonParameterElement.getParameterName()))
                    throw new Exception("Parameter name duplicated");
                oNames.add(oSonParameterElement.getParameterName());
                oSons.add(createParameter(oSonParameterElement));
                }
            return new Parameter(oParameterElement.getParameterName(),
                    7, oSons);
        }
        else if (oParameterElement.getParameterType().equals("complex"))
        {
            // Unlike collection, complex places no limit on child types. An empty child list gives
            // a complex parameter with no sons.
            oListParameterElements = oParameterElement.getParameter();
            oSons = new ArrayList<Parameter>();
            oNames = new ArrayList<String>();

            for (int i = 0; i < oListParameterElements.size(); i++)
                {
                oSonParameterElement = (ParameterType) oListParameterElements.get(i);
                 if (oNames.contains(oSonParameterElement.getParameterName()))
                    throw new Exception("Parameter name duplicated");
                oNames.add(oSonParameterElement.getParameterName());
                oSons.add(createParameter(oSonParameterElement));
                }
            return new Parameter(oParameterElement.getParameterName(),
                    5, oSons);
        }
        else if (oParameterElement.getParameterType().equals("boolean"))
            return new Parameter(oParameterElement.getParameterName(),
                    2);
        else if (oParameterElement.getParameterType().equals("langCode"))
            return new Parameter(oParameterElement.getParameterName(),
                    6);
        else
            return new Parameter(oParameterElement.getParameterName(),
                    3);
        }

    /**
     * Names come back in load order; position i is the index to pass to getParameter and
     * getComponent.
     */
    public Object[] getParameterNames()
        {
        return oParametersName.toArray();
        }

    public Parameter getParameter(int iIndex)
        {
        return oParameters.get(iIndex);
        }

    /**
     * Loads the model for this parameter into the shared widget suited to its type and returns
     * that widget, or null for an unknown type. Because widgets are shared, this call replaces the
     * model seen by anyone still holding the same widget.
     */
    public Component getComponent(int iIndex)
        {
        int iMin;
        int iMax;
        double dMin;
        double dMax;
        String[] oBoolean;

        switch (oParameters.get(iIndex).getType())
        {
        // integer
        case Parameter.INTEGER:
            if (oSpinner == null)
                oSpinner = new JSpinner();
            // Missing bounds fall back to the full int range. The initial value is 0, moved into
            // the bounds when they exclude it.
            iMin = Integer.MIN_VALUE;
            iMax = Integer.MAX_VALUE;
            if (oParameters.get(iIndex).getMin() != null)
                iMin = oParameters.get(iIndex).getMin().intValue();
            if (oParameters.get(iIndex).getMax() != null)
                iMax = oParameters.get(iIndex).getMax().intValue();
            oSpinner.setModel(new SpinnerNumberModel(Math.max(iMin, Math.min(iMax, 0)), iMin, iMax, 1));
            return oSpinner;
        // real
        case Parameter.REAL:
            if (oSpinner == null)
                oSpinner = new JSpinner();
            // The lower bound of the open real range is -Double.MAX_VALUE, because
            // Double.MIN_VALUE is the smallest positive double, not the most negative.
            dMin = -Double.MAX_VALUE;
            dMax = Double.MAX_VALUE;
            if (oParameters.get(iIndex).getMin() != null)
                dMin = oParameters.get(iIndex).getMin().doubleValue();
            if (oParameters.get(iIndex).getMax() != null)
                dMax = oParameters.get(iIndex).getMax().doubleValue();
            // The start value is 0 clamped into [min, max]. With min 2.5 and max 10, min(10, 0.0)
            // gives 0.0 and max(2.5, 0.0) gives 2.5. The step is 0.1.
            oSpinner.setModel(new SpinnerNumberModel(Math.max(dMin, Math.min(dMax, 0.0)), dMin, dMax, 0.1));
            return oSpinner;
        // boolean
        case Parameter.BOOLEAN:
            if (oCombo == null)
                oCombo = new JComboBox();
            // Booleans are offered as the strings "true" and "false", so the selected item is a
            // String.
            oBoolean = new String[]
                    {
                    "true", "false"
                    };
            oCombo.setModel(new DefaultComboBoxModel(oBoolean));
            return oCombo;
        // string
        case Parameter.TEXT:
            // The field is not cleared on reuse, so it still shows the text last typed for any
            // parameter.
            if (oTextField == null)
                oTextField = new JTextField();
            return oTextField;
        // enumeration
        case Parameter.ENUMERATION:
            if (oCombo == null)
                oCombo = new JComboBox();
            oCombo.setModel(new DefaultComboBoxModel(oParameters.get(iIndex).getValues()));
            return oCombo;
        // collection and complex
        case Parameter.COLLECTION:
        case Parameter.COMPLEX:
            if (oButtonComplex == null)
                oButtonComplex = new JButton(MainFrame.oMainFrame.getMessage("Menu2"));
            // Detaching the previous Parameter first leaves a single listener on the button, so a
            // click acts on the parameter most recently requested. The assignment below requires
            // Parameter to be an ActionListener.
            oButtonComplex.removeActionListener(oListenerComplex);
            oListenerComplex = oParameters.get(iIndex);
            oButtonComplex.addActionListener(oListenerComplex);
            return oButtonComplex;
        // language code
        case Parameter.LANCODE:
            if (oCombo == null)
                oCombo = new JComboBox();
            // Offers the two-letter ISO 639 codes from Locale.getISOLanguages.
            oCombo.setModel(new DefaultComboBoxModel(Locale.getISOLanguages()));
            return oCombo;
        default:
            return null;
        }
        }
    }
