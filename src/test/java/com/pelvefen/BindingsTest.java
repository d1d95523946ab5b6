/*
 * Checks that each JAXB binding package reads a sample document, writes it back and reads the
 * written form. roundTrip does the work for one package, and each test method calls it with a
 * document and a lambda that picks one value out of the result. The last test checks that a
 * validating package refuses an element its binding does not know.
 */
package com.pelvefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.function.Function;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;

import org.junit.Test;

/** Each JAXB binding package that a program uses reads a small document, writes it and reads it again. */
public class BindingsTest
{
    /** Reads sDoc as the package's callers do (the widget files validating), writes it, reads it again and checks one value. */
    static void roundTrip(String sPackage, String sDoc, Object oExpected, Function<Object, Object> oValue) throws Exception
    {
        // newInstance takes a context path, so sPackage must name a package JAXB can build a
        // context from, such as one holding an ObjectFactory.
        JAXBContext oJC = JAXBContext.newInstance(sPackage);
        Unmarshaller oU = oJC.createUnmarshaller();
        // Only packages under com.pelvefen.mhp.xml. validate. For example,
        // "com.pelvefen.mhp.xml.menu" validates and "com.pelvefen.tMaestro.SCO.options" does not.
        oU.setValidating(sPackage.startsWith("com.pelvefen.mhp.xml."));
        // The samples carry no XML declaration, so they are encoded as UTF-8, the parser's default
        // when none is given.
        Object oRead = oU.unmarshal(new ByteArrayInputStream(sDoc.getBytes("UTF-8")));
        Marshaller oM = oJC.createMarshaller();
        // Formatted output makes the second read also go through indentation whitespace, not only
        // the compact sample.
        oM.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        ByteArrayOutputStream oOut = new ByteArrayOutputStream();
        // The object exactly as first read is written, so a value lost by the binding shows up as
        // a mismatch after the second read.
        oM.marshal(oRead, oOut);
        // The second read uses the same unmarshaller, so for validating packages the written
        // document must also validate. The package name is the failure message. assertEquals uses
        // equals, so the expected value's type matters: 1.5 is a Double, and BigDecimal("99")
        // differs from a read value of 99.0.
        assertEquals(sPackage, oExpected, oValue.apply(oU.unmarshal(new ByteArrayInputStream(oOut.toByteArray()))));
    }

    @Test
    public void widgetFiles() throws Exception
    {
        // Each lambda casts the root to the package's root class and walks to one leaf. A
        // different root class fails with ClassCastException rather than an assertion error.
        roundTrip("com.pelvefen.mhp.xml.activeImage", "<activeImageConfiguration><backgroundImage>mundo.png</backgroundImage>"
            + "<activeZone><contextName>c</contextName><locator>italia.png</locator></activeZone></activeImageConfiguration>",
            "italia.png", o -> ((com.pelvefen.mhp.xml.activeImage.ActiveZoneType)
                ((com.pelvefen.mhp.xml.activeImage.ActiveImageConfiguration) o).getActiveZone().get(0)).getLocator());
        roundTrip("com.pelvefen.mhp.xml.animation", "<animation><imageLocator>f1.png</imageLocator><imageLocator>f2.png</imageLocator></animation>",
            "f2.png", o -> ((com.pelvefen.mhp.xml.animation.Animation) o).getImageLocator().get(1));
        // The timestamp element nests inside a timestamp element of the same name. Only the inner
        // value is checked, as a Double.
        roundTrip("com.pelvefen.mhp.xml.mediaPlayer", "<mediaList><resource><locator>muro.mpg</locator>"
            + "<timestamp><timestamp>1.5</timestamp><comment>c</comment></timestamp></resource></mediaList>",
            1.5, o -> ((com.pelvefen.mhp.xml.mediaPlayer.TimestampType) ((com.pelvefen.mhp.xml.mediaPlayer.ResourceType)
                ((com.pelvefen.mhp.xml.mediaPlayer.MediaList) o).getResource().get(0)).getTimestamp().get(0)).getTimestamp());
        roundTrip("com.pelvefen.mhp.xml.menu", "<menu><menuElement><label>Roma</label><contextName>roma</contextName></menuElement></menu>",
            "Roma", o -> ((com.pelvefen.mhp.xml.menu.MenuElementType) ((com.pelvefen.mhp.xml.menu.Menu) o).getMenuElement().get(0)).getLabel());
        roundTrip("com.pelvefen.mhp.xml.multiPanel", "<multiPanelConfiguration><element><panelTitle>Uno</panelTitle></element></multiPanelConfiguration>",
            "Uno", o -> ((com.pelvefen.mhp.xml.multiPanel.ElementType)
                ((com.pelvefen.mhp.xml.multiPanel.MultiPanelConfiguration) o).getElement().get(0)).getPanelTitle());
        // Like the timestamp sample, anchor nests inside anchor, and the inner text "a1" is
        // checked.
        roundTrip("com.pelvefen.mhp.xml.textPanel", "<documentList><resource><locator>texto.html</locator>"
            + "<anchor><anchor>a1</anchor></anchor></resource></documentList>",
            "a1", o -> ((com.pelvefen.mhp.xml.textPanel.AnchorType) ((com.pelvefen.mhp.xml.textPanel.ResourceType)
                ((com.pelvefen.mhp.xml.textPanel.DocumentList) o).getResource().get(0)).getAnchor().get(0)).getAnchor());
        // The empty focusedStateContent is present but unchecked. Only the normal state's text is
        // compared.
        roundTrip("com.pelvefen.mhp.xml.ui", "<contentList><normalStateContent><textContent>Play</textContent></normalStateContent>"
            + "<focusedStateContent/></contentList>",
            "Play", o -> ((com.pelvefen.mhp.xml.ui.ContentList) o).getNormalStateContent().getTextContent());
    }

    @Test
    public void courseAndTest() throws Exception
    {
        // The page has both an attribute and elements. The id of the first page, "p1", is checked,
        // not the front end's class name.
        roundTrip("com.pelvefen.mhp.xml.course", "<courseConfiguration><frontEnd><className>demo.frontpage</className></frontEnd>"
            + "<page state=\"locked\"><className>demo.page1</className><id>p1</id><lockedBy>p0</lockedBy></page></courseConfiguration>",
            "p1", o -> ((com.pelvefen.mhp.xml.course.PageType) ((com.pelvefen.mhp.xml.course.CourseConfiguration) o).getPage().get(0)).getId());
        // The deepest walk: first group, then first question, first option, first parameters, and
        // finally its value "Si".
        roundTrip("com.pelvefen.mhp.xml.test", "<testConfiguration><minimumCorrectAnswers>1</minimumCorrectAnswers><questionGroup>"
            + "<question minimumCorrectOptionsToTick=\"1\"><option correct=\"true\"><parameters><componentName>b</componentName>"
            + "<property>label</property><value>Si</value></parameters></option></question></questionGroup></testConfiguration>",
            "Si", o -> ((com.pelvefen.mhp.xml.test.ParameterType) ((com.pelvefen.mhp.xml.test.OptionType)
                ((com.pelvefen.mhp.xml.test.QuestionType) ((com.pelvefen.mhp.xml.test.QuestionGroupType)
                    ((com.pelvefen.mhp.xml.test.TestConfiguration) o).getQuestionGroup().get(0)).getQuestion().get(0))
                    .getOption().get(0)).getParameters().get(0)).getValue());
    }

    /**
     * Both packages lie outside com.pelvefen.mhp.xml., so these documents are read without
     * validation.
     */
    @Test
    public void scoFiles() throws Exception
    {
        roundTrip("com.pelvefen.tMaestro.SCO.options", "<option name=\"o1\"><components><component componentClass=\"com.pelvefen.mhp.ui.HButton\" name=\"b\">"
            + "<properties><property propertyClass=\"java.lang.String\" type=\"simple\"><name>label</name><value>Hola</value></property>"
            + "</properties></component></components></option>",
            "Hola", o -> ((com.pelvefen.tMaestro.SCO.options.PropertyType) ((com.pelvefen.tMaestro.SCO.options.ComponentType)
                ((com.pelvefen.tMaestro.SCO.options.Option) o).getComponents().getComponent().get(0)).getProperties().getProperty().get(0)).getValue());
        // The path goes through nested types of AdaptationType. The value checked is the
        // condition's parameter, "age", not the comparative's "18".
        roundTrip("com.pelvefen.tMaestro.SCO.adaptation", "<adaptation><adaptationRules><rule><ruleConditions><ruleCondition>"
            + "<adaptationParameter><source>s</source><value>age</value></adaptationParameter><comparative operator=\"gt\">18</comparative>"
            + "</ruleCondition></ruleConditions><ruleAction><file>OPTIONS/o1.xml</file></ruleAction></rule></adaptationRules></adaptation>",
            "age", o -> ((com.pelvefen.tMaestro.SCO.adaptation.AdaptationType.AdaptationRulesType.RuleType.RuleConditionsType.RuleConditionType)
                ((com.pelvefen.tMaestro.SCO.adaptation.AdaptationType.AdaptationRulesType.RuleType)
                    ((com.pelvefen.tMaestro.SCO.adaptation.Adaptation) o).getAdaptationRules().getRule().get(0))
                    .getRuleConditions().getRuleCondition().get(0)).getAdaptationParameter().getValue());
    }

    @Test
    public void toolFiles() throws Exception
    {
        // Checks the lan attribute, not the item text.
        roundTrip("com.pelvefen.tMaestro.SCOCreator.tool.language", "<language lan=\"Espanol\" code=\"es\">"
            + "<item><label>Menu21</label><value>Archivo</value></item></language>",
            "Espanol", o -> ((com.pelvefen.tMaestro.SCOCreator.tool.language.Language) o).getLan());
        roundTrip("com.pelvefen.tMaestro.SCOCreator.tool.contextHelp", "<contextHelp template=\"ContextHelp\"><help language=\"Espanol\">"
            + "<element><name>com.pelvefen.mhp.ui.HButton</name><property><name>label</name><texthelp>Texto</texthelp></property>"
            + "</element></help></contextHelp>",
            "Espanol", o -> ((com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.HelpType)
                ((com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.ContextHelp) o).getHelp().get(0)).getLanguage());
        // The scale of BigDecimal("99") is 0, so this matches only if max is read as 99 with no
        // fraction digits.
        roundTrip("com.pelvefen.tMaestro.SCOCreator.tool.adaptation", "<parameters vocabulary=\"tmaestro\">"
            + "<parameter parameterName=\"age\" parameterType=\"integer\" min=\"0\" max=\"99\"/></parameters>",
            new BigDecimal("99"), o -> ((com.pelvefen.tMaestro.SCOCreator.tool.adaptation.ParameterType)
                ((com.pelvefen.tMaestro.SCOCreator.tool.adaptation.Parameters) o).getParameter().get(0)).getMax());
        roundTrip("com.pelvefen.tMaestro.SCOCreator.tool.metadata", "<levels vocabulary=\"LOMv1\"><level levelName=\"general\" screenName=\"General\">"
            + "<element elementName=\"language\" elementType=\"enumeration\" screenName=\"Language\"><values><value>es</value></values>"
            + "</element></level></levels>",
            "general", o -> ((com.pelvefen.tMaestro.SCOCreator.tool.metadata.LevelType)
                ((com.pelvefen.tMaestro.SCOCreator.tool.metadata.Levels) o).getLevel().get(0)).getLevelName());
    }

    @Test
    public void unknownElementIsRefused() throws Exception
    {
        try {
            // Menu lies under com.pelvefen.mhp.xml., so the first read validates and must throw on
            // colour. The expected value and lambda are never reached.
            roundTrip("com.pelvefen.mhp.xml.menu", "<menu><menuElement><label>Roma</label><colour>red</colour></menuElement></menu>", null, o -> null);
            // fail throws an AssertionError, which the UnmarshalException catch does not swallow,
            // so acceptance fails the test.
            fail("unknown element accepted");
        } catch (UnmarshalException oE) {
        }
    }
}
