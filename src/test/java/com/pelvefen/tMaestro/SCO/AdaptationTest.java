/*
 * Tests Adaptation.adapt by writing ADAPTATION/adaptation.xml into a fresh temporary folder made
 * the working folder, then checking which option file adapt returns. setUp points user.dir at that
 * folder and tearDown restores it, so each test sees only the file it writes. context fakes a
 * BundleContext with a dynamic proxy whose getProperty reads a Properties profile, and condition
 * and rule build the XML; SCOTest reuses all three. Each adapt call appends a default rule for
 * OPTIONS/default.xml, so that result means no written rule held.
 */
package com.pelvefen.tMaestro.SCO;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.BundleContext;

/** Rule evaluation of Adaptation.adapt over small adaptation.xml files in a temporary SCO folder. */
public class AdaptationTest
{
    private String sUserDir;
    private File oDir;

    @Before
    public void setUp() throws Exception
    {
        sUserDir = System.getProperty("user.dir");
        oDir = Files.createTempDirectory("sco").toFile();
        new File(oDir, "ADAPTATION").mkdir();
        // The working folder is changed for the whole JVM, which is why tearDown puts back the
        // saved value.
        System.setProperty("user.dir", oDir.getPath());
    }

    @After
    public void tearDown()
    {
        System.setProperty("user.dir", sUserDir);
    }

    /** A bundle context whose properties are the given "name=value" pairs. */
    static BundleContext context(final String... aPairs)
    {
        final Properties oProfile = new Properties();
        for (String sPair : aPairs)
            oProfile.setProperty(sPair.split("=")[0], sPair.split("=")[1]);
        return (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
            new Class[] {BundleContext.class}, new InvocationHandler() {
                public Object invoke(Object oProxy, Method oMethod, Object[] aArgs)
                {
                    // Every other method of the proxy returns null; an unknown name also gives
                    // null from Properties, which the last case of combinationNotAndOrder uses as
                    // a missing profile value.
                    return oMethod.getName().equals("getProperty") ? oProfile.getProperty((String) aArgs[0]) : null;
                }
            });
    }

    static String condition(String sNot, String sParameter, String sOperator, String sValue)
    {
        // A null sNot leaves out the operator attribute; the tests pass "noOp" or "not". The
        // source element is the same for every condition.
        return "<ruleCondition" + (sNot == null ? "" : " operator=\"" + sNot + "\"") + "><adaptationParameter>"
            + "<source>tmaestro_idtv_det_pelvefen_es</source><value>" + sParameter + "</value></adaptationParameter>"
            + "<comparative operator=\"" + sOperator + "\">" + sValue + "</comparative></ruleCondition>";
    }

    static String rule(String sCombination, String sFile, String... aConditions)
    {
        // A null combination leaves out conditionCombination; the tests show that all conditions
        // must then hold, while "any" needs only one.
        String sRule = "<rule><ruleConditions" + (sCombination == null ? "" : " conditionCombination=\"" + sCombination + "\"") + ">";
        for (String sCondition : aConditions)
            sRule += sCondition;
        return sRule + "</ruleConditions><ruleAction><file>" + sFile + "</file></ruleAction></rule>";
    }

    /** Writes the rules, then the default rule (OPTIONS/default.xml), and adapts for the context. */
    private String adapt(BundleContext oContext, String... aRules) throws Exception
    {
        String sXml = "<adaptation><adaptationRules>";
        for (String sRule : aRules)
            sXml += sRule;
        // The default rule is written last, so it applies only when no earlier rule holds.
        sXml += "<rule><ruleConditions default=\"true\"/><ruleAction><file>OPTIONS/default.xml</file></ruleAction></rule>";
        FileOutputStream oOut = new FileOutputStream(new File(oDir, "ADAPTATION/adaptation.xml"));
        oOut.write((sXml + "</adaptationRules></adaptation>").getBytes("UTF-8"));
        oOut.close();
        return new Adaptation(oContext).adapt();
    }

    private void check(String sExpected, String sOperator, String sRuleValue, String sProfileValue) throws Exception
    {
        // The message joins operator and both values so a failing row can be told apart.
        assertEquals(sOperator + " " + sRuleValue + " " + sProfileValue, sExpected,
            adapt(context("A.n.2.b=" + sProfileValue), rule(null, "OPTIONS/r.xml", condition(null, "A.n.2.b", sOperator, sRuleValue))));
    }

    @Test
    public void comparators() throws Exception
    {
        // "18" equals "18.0" holds, so numbers compare by value; the "es" case shows text compares
        // as well.
        check("OPTIONS/r.xml", "equals", "18", "18.0");
        check("OPTIONS/default.xml", "equals", "18", "19");
        check("OPTIONS/r.xml", "equals", "es", "es");
        check("OPTIONS/r.xml", "lessEqualThan", "18", "18");
        check("OPTIONS/default.xml", "lessEqualThan", "18", "19");
        check("OPTIONS/r.xml", "moreEqualThan", "18", "18");
        check("OPTIONS/default.xml", "moreEqualThan", "18", "9");
        // The profile value is the left operand: 9 lessThan 18 holds and 18 lessThan 18 does not;
        // likewise 2 moreThan 1.5 holds.
        check("OPTIONS/r.xml", "lessThan", "18", "9");
        check("OPTIONS/default.xml", "lessThan", "18", "18");
        check("OPTIONS/r.xml", "moreThan", "1.5", "2");
        check("OPTIONS/default.xml", "moreThan", "18", "18");
    }

    @Test
    public void combinationNotAndOrder() throws Exception
    {
        // sTrue: age 30 moreThan 18 holds under "noOp". sFalse: lang "es" equals "en" fails.
        String sTrue = condition("noOp", "age", "moreThan", "18");
        String sFalse = condition(null, "lang", "equals", "en");
        BundleContext oContext = context("age=30", "lang=es");

        // any over false and true gives any.xml; with no combination the same pair fails and gives
        // default; "not" turns the failing lang test true, so with sTrue not.xml wins; "not" turns
        // the holding age test false, so even any over it fails.
        assertEquals("OPTIONS/any.xml", adapt(oContext, rule("any", "OPTIONS/any.xml", sFalse, sTrue)));
        assertEquals("OPTIONS/default.xml", adapt(oContext, rule(null, "OPTIONS/all.xml", sFalse, sTrue)));
        assertEquals("OPTIONS/not.xml", adapt(oContext, rule(null, "OPTIONS/not.xml", condition("not", "lang", "equals", "en"), sTrue)));
        assertEquals("OPTIONS/default.xml", adapt(oContext, rule("any", "OPTIONS/x.xml", condition("not", "age", "moreThan", "18"))));
        // The first rule that holds wins.
        assertEquals("OPTIONS/b.xml", adapt(oContext, rule(null, "OPTIONS/a.xml", sFalse), rule(null, "OPTIONS/b.xml", sTrue),
            rule(null, "OPTIONS/c.xml", sTrue)));
        // No profile value: the condition fails, also under "not"; the default rule applies.
        assertEquals("OPTIONS/default.xml", adapt(context(), rule(null, "OPTIONS/x.xml", condition("not", "age", "equals", "1"))));
    }
}
