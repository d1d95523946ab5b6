/*
 * Tests the adaptive-rule side of the editor. The criterion manager's vocabulary and criteria are
 * checked against the parameters in the tool's tmaestro.xml, and the rule manager is checked on a
 * sample package's rules. The rules dialog is driven on the event thread by clicking its buttons
 * and answering its option panes ahead of time; after Finish, each dialog test reads the manifest
 * back from the folder and reopens the dialog to see the saved state. The last test checks the
 * handler's editor frame and the schema controllers it gives for each content packaging version.
 */
package uk.ac.velritor.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.junit.Test;

import uk.ac.velritor.editor.contentpackaging.CP_EditorHandler;
import uk.ac.velritor.editor.scormadaptive.SCORM12A_EditorHandler;
import uk.ac.velritor.editor.scormadaptive.rules.AdaptiveRules_EditorDialog;
import uk.ac.velritor.editor.scormadaptive.rules.jdom.criterion.ComplexCriterion;
import uk.ac.velritor.editor.scormadaptive.rules.jdom.criterion.CriterionManager;
import uk.ac.velritor.editor.scormadaptive.rules.jdom.rule.RuleManager;
import uk.ac.velritor.editor.scormadaptive.xml.SCORM12A_CP112_SchemaController;
import uk.ac.velritor.editor.scormadaptive.xml.SCORM12A_CP113_SchemaController;
import uk.ac.velritor.editor.scormadaptive.xml.SCORM12A_Package;
import uk.ac.velritor.editor.scormadaptive.xml.SCORM12A_SchemaController;

/** The criteria and rule managers, adaptive rules dialog and SCORM 1.2 adaptive editor handler. */
public class AdaptiveTest {

    static {
        // Runs once when the class loads, before any test.
        TestKit.init();
    }

    /**
     * Content packaging namespace handed to RuleManager so it can find elements in the manifest.
     */
    static final Namespace CP = Namespace.getNamespace("http://www.imsproject.org/xsd/imscp_rootv1p1p2");

    /** The criteria are parameters of the SCO Creator's tmaestro.xml, with the source the SCO Creator writes. */
    @Test
    public void criteriaAreTheToolsParameters() throws Exception {
        CriterionManager cm = new CriterionManager();
        assertEquals("tmaestro_idtv_det_pelvefen_es", cm.getVocabularyName());
        // The order of the names matters as well as the set.
        assertEquals(Arrays.asList("age", "language", "visualimpairment", "device", "level", "interests"), Arrays.asList(cm.getCriterionNames()));
        List<String> parameters = new ArrayList<String>();
        // Collects the parameterName of every parameter element at any depth of tmaestro.xml.
        for (Iterator it = new SAXBuilder().build(getClass().getResource("/com/pelvefen/tMaestro/SCOCreator/tool/adaptation/tmaestro.xml"))
                .getDescendants(new ElementFilter("parameter")); it.hasNext();) {
            parameters.add(((Element) it.next()).getAttributeValue("parameterName"));
        }
        ComplexCriterion interests = cm.getComplex("interests");
        // Each criterion name, the complex criterion's own name and each of its model fields must
        // appear among those parameters.
        List<Object> names = new ArrayList<Object>(Arrays.asList(cm.getCriterionNames()));
        names.add(interests.getName());
        names.addAll(Arrays.asList(interests.getModelComplex()));
        assertTrue(names + " in " + parameters, parameters.containsAll(names));
        assertEquals(121, cm.getCriterion("age").getValues().length);
        assertEquals("[history, geography, science, art]", Arrays.toString(interests.getValues()));
        assertEquals("[number, priority]", Arrays.toString(interests.getModelComplex()));
    }

    /** The rule manager reads the sample's rules, and each rule writes back the element it was read from. */
    @Test
    public void ruleManagerReadsAndWritesRules() throws Exception {
        // Only reads the shipped app/package, so it does not need a copy of the package folder.
        Element item = ExampleHost.adaptiveItem(TestKit.manifest(new File("app/package")).getRootElement());
        RuleManager rm = new RuleManager(item, CP);
        assertEquals(2, rm.sizeRules());
        assertEquals("beginners", rm.getRule(0).getName());
        assertEquals("Default", rm.getRule(1).getName());
        assertEquals("if (level == beginner)", rm.getRule(0).getRuleText()[0]);
        List rules = item.getChild("adaptation", ExampleHost.IDTV).getChild("adaptationRules").getChildren("rule");
        for (int i = 0; i < 2; i++) {
            XMLOutputter out = new XMLOutputter(Format.getCompactFormat());
            // Compact format is used on both sides, so each rule must write back the same element
            // as the one it was read from.
            assertEquals(out.outputString((Element) rules.get(i)), out.outputString(rm.getRule(i).getElement()));
        }
    }

    /**
     * Loads the package from the folder and opens the rules dialog on its adaptive item; a false
     * getRightSetup fails the test at once.
     */
    static AdaptiveRules_EditorDialog open(File folder) throws Exception {
        SCORM12A_Package cp = new SCORM12A_Package(folder);
        AdaptiveRules_EditorDialog dialog = new AdaptiveRules_EditorDialog(EditorFrame.getInstance(),
                ExampleHost.adaptiveItem(cp.getDocument().getRootElement()), cp);
        assertTrue(dialog.getRightSetup());
        return dialog;
    }

    /** Picks the value in the combo box that offers it. */
    static void choose(AdaptiveRules_EditorDialog dialog, String value) {
        for (JComboBox combo : TestKit.all(dialog, JComboBox.class)) {
            for (int i = 0; i < combo.getItemCount(); i++) {
                if (value.equals(combo.getItemAt(i))) {
                    combo.setSelectedIndex(i);
                    return;
                }
            }
        }
    }

    /**
     * Returns the i-th JList in TestKit.all order; the tests use index 0 for the rules and index 1
     * for the items an action can target.
     */
    static JList list(AdaptiveRules_EditorDialog dialog, int i) {
        return TestKit.all(dialog, JList.class).get(i);
    }

    /** A rule "if (level == advanced) then show(Lesson 2 or Lesson 3)" is built, saved into the item's adaptation and read on the next open. */
    @Test
    public void rulesDialogBuildsSavesAndReadsRules() throws Throwable {
        final File folder = TestKit.samplePackage();
        TestKit.onEdt(() -> {
            AdaptiveRules_EditorDialog dialog = open(folder);
            // The sample package starts with two rules.
            assertEquals(2, list(dialog, 0).getModel().getSize());
            // The answer is registered first, because the NewRule click opens the name prompt it
            // fills in.
            TestKit.answer(JOptionPane.class, pane -> {
                TestKit.all(pane, JTextField.class).get(0).setText("advanced");
                TestKit.button(pane, "ACCEPT").doClick();
            });
            TestKit.button(dialog, "NewRule").doClick();
            choose(dialog, "level");
            choose(dialog, "advanced");
            TestKit.button(dialog, "Create").doClick();
            TestKit.button(dialog, "DONE").doClick();
            // Indices 1 and 2 are the items saved as ITEM2_2 and ITEM2_3, combined with OR in the
            // expected XML.
            list(dialog, 1).setSelectedIndices(new int[] { 1, 2 });
            TestKit.button(dialog, "OR").doClick();
            TestKit.button(dialog, "SHOW").doClick();
            TestKit.answer(JOptionPane.class, pane -> TestKit.button(pane, "Accept").doClick());
            TestKit.button(dialog, "ValidateRule").doClick();
            TestKit.button(dialog, "Finish").doClick();
        });

        Element adaptation = ExampleHost.adaptiveItem(TestKit.manifest(folder).getRootElement()).getChild("adaptation", ExampleHost.IDTV);
        String rules = new XMLOutputter(Format.getCompactFormat()).outputString(adaptation);
        // The two original rules plus the new one make three.
        assertEquals(3, adaptation.getChild("adaptationRules").getChildren("rule").size());
        assertTrue(rules, rules.contains("<rule name=\"advanced\"><ruleConditions conditionCombination=\"all\"><ruleCondition>"
                + "<adaptationParameter><source>tmaestro_idtv_det_pelvefen_es</source><value>level</value></adaptationParameter>"
                + "<comparative comparator=\"equals\">advanced</comparative></ruleCondition></ruleConditions><ruleAction><show>"
                + "<logicalExpression combination=\"or\"><item IDRef=\"ITEM2_2\" /><item IDRef=\"ITEM2_3\" /></logicalExpression>"));
        // Reopening the dialog on the same folder must list the saved rule as well.
        TestKit.onEdt(() -> assertEquals(3, list(open(folder), 0).getModel().getSize()));
    }

    /** A rule renamed by double click is saved under its new name and read so on the next open. */
    @Test
    public void renamedRuleIsSavedUnderItsNewName() throws Throwable {
        final File folder = TestKit.samplePackage();
        TestKit.onEdt(() -> {
            AdaptiveRules_EditorDialog dialog = open(folder);
            JList rules = list(dialog, 0);
            rules.setSelectedIndex(0);
            TestKit.answer(JOptionPane.class, pane -> {
                TestKit.all(pane, JTextField.class).get(0).setText("principiantes");
                TestKit.button(pane, "ACCEPT").doClick();
            });
            java.awt.Point p = rules.indexToLocation(0);
            // A MOUSE_CLICKED event with a click count of 2, one pixel inside the first cell, is
            // what starts the rename; the prompt answered above supplies the new name.
            rules.dispatchEvent(new MouseEvent(rules, MouseEvent.MOUSE_CLICKED, 0, 0, p.x + 1, p.y + 1, 2, false));
            TestKit.button(dialog, "Finish").doClick();
        });

        Element adaptation = ExampleHost.adaptiveItem(TestKit.manifest(folder).getRootElement()).getChild("adaptation", ExampleHost.IDTV);
        assertEquals("principiantes", ((Element) adaptation.getChild("adaptationRules").getChildren("rule").get(0)).getAttributeValue("name"));
        TestKit.onEdt(() -> assertEquals("principiantes", list(open(folder), 0).getModel().getElementAt(0)));
    }

    /** Deleting every rule and pressing Finish leaves the item's adaptation empty, and the item opens without rules. */
    @Test
    public void deletingEveryRuleEmptiesTheAdaptation() throws Throwable {
        final File folder = TestKit.samplePackage();
        TestKit.onEdt(() -> {
            AdaptiveRules_EditorDialog dialog = open(folder);
            // Each pass registers the YES for the delete confirmation and then deletes, once for
            // each of the two rules.
            for (int i = 0; i < 2; i++) {
                TestKit.answer(JOptionPane.class, pane -> TestKit.button(pane, "YES").doClick());
                TestKit.button(dialog, "DeleteRule").doClick();
            }
            TestKit.button(dialog, "Finish").doClick();
        });

        Element adaptation = ExampleHost.adaptiveItem(TestKit.manifest(folder).getRootElement()).getChild("adaptation", ExampleHost.IDTV);
        // After the last rule is deleted, no child is left under adaptation, not even an empty
        // adaptationRules.
        assertEquals(0, adaptation.getChildren().size());
        TestKit.onEdt(() -> assertEquals(0, list(open(folder), 0).getModel().getSize()));
    }

    /** Answers the rule name prompt that the next action opens. */
    static void name(String name) {
        TestKit.answer(JOptionPane.class, pane -> {
            TestKit.all(pane, JTextField.class).get(0).setText(name);
            TestKit.button(pane, "ACCEPT").doClick();
        });
    }

    /** BACK undoes a SELECT, so the next SELECT is the one shown; rules left unvalidated are deleted on Finish. */
    @Test
    public void backUndoesSelectAndFinishDeletesUnvalidatedRules() throws Throwable {
        final File folder = TestKit.samplePackage();
        TestKit.onEdt(() -> {
            AdaptiveRules_EditorDialog dialog = open(folder);
            name("advanced");
            TestKit.button(dialog, "NewRule").doClick();
            choose(dialog, "level");
            choose(dialog, "advanced");
            TestKit.button(dialog, "Create").doClick();
            TestKit.button(dialog, "DONE").doClick();
            JList actions = list(dialog, 1);
            // This first SELECT over indices 0 and 1 is undone by BACK, so only the second one,
            // over 1 and 2, may be saved.
            actions.setSelectedIndices(new int[] { 0, 1 });
            TestKit.button(dialog, "SELECT").doClick();
            TestKit.button(dialog, "BACK").doClick();
            actions.setSelectedIndices(new int[] { 1, 2 });
            TestKit.button(dialog, "SELECT").doClick();
            TestKit.button(dialog, "SHOW").doClick();
            TestKit.answer(JOptionPane.class, pane -> TestKit.button(pane, "Accept").doClick());
            TestKit.button(dialog, "ValidateRule").doClick();
            // Rules one and two are created without ValidateRule; the YES answers the prompt that
            // Finish raises about them, so the saved count is still three.
            name("one");
            TestKit.button(dialog, "NewRule").doClick();
            name("two");
            TestKit.button(dialog, "NewRule").doClick();
            TestKit.answer(JOptionPane.class, pane -> TestKit.button(pane, "YES").doClick());
            TestKit.button(dialog, "Finish").doClick();
        });

        Element adaptation = ExampleHost.adaptiveItem(TestKit.manifest(folder).getRootElement()).getChild("adaptation", ExampleHost.IDTV);
        String rules = new XMLOutputter(Format.getCompactFormat()).outputString(adaptation);
        assertEquals(3, adaptation.getChild("adaptationRules").getChildren("rule").size());
        // number="1" is expected together with ITEM2_2 and ITEM2_3, which confirms that the undone
        // selection left nothing behind.
        assertTrue(rules, rules.contains("<logicalExpression combination=\"select\" number=\"1\"><item IDRef=\"ITEM2_2\" /><item IDRef=\"ITEM2_3\" /></logicalExpression>"));
    }

    /** The handler gives its editor frame and the schema controllers of both content packaging versions. */
    @Test
    public void scormHandlerGivesEditorAndControllers() throws Exception {
        SCORM12A_EditorHandler handler = new SCORM12A_EditorHandler();
        File manifest = new File(TestKit.samplePackage(), "imsmanifest.xml");
        // The handler must accept a sample package's imsmanifest.xml before editFile is called on
        // it.
        assertTrue(handler.canEditFile(manifest));
        EditorInternalFrame frame = handler.editFile(manifest);
        // The frame title ends with the name of the package folder.
        assertEquals("Adaptive SCORM Package - " + manifest.getParentFile().getName(), frame.getTitle());
        assertNotNull(frame.getFrameIcon());
        assertEquals(SCORM12A_EditorHandler.SCORM12A_CP112,
                ((SCORM12A_CP112_SchemaController) handler.getSchemaControllerInstance(SCORM12A_EditorHandler.SCORM12A_CP112)).getVersion());
        SCORM12A_CP113_SchemaController cp113 = (SCORM12A_CP113_SchemaController) handler.getSchemaControllerInstance(SCORM12A_EditorHandler.SCORM12A_CP113);
        assertEquals(SCORM12A_EditorHandler.SCORM12A_CP113, cp113.getVersion());
        assertEquals("imscp_v1p1.xsd", cp113.getSchemaFile().getName());
        // The CP 1.1.3 controller is used through the common controller type for the icon and
        // vocabulary checks.
        SCORM12A_SchemaController controller = cp113;
        assertNotNull(controller.getLeafIcon("adaptation", ExampleHost.IDTV));
        // Leaf icons are given for elements in the adaptation namespace and in the ADL content
        // packaging namespace.
        assertNotNull(controller.getLeafIcon("location", CP_EditorHandler.ADLACP_NAMESPACE_12));
        assertEquals(new File(SCORM12A_EditorHandler.HELPER_FOLDER, "vocab"), controller.getVocabFolder());
        // A version name the handler does not know gives null rather than throwing.
        assertNull(handler.getSchemaControllerInstance("SCORM 2004"));
    }
}
