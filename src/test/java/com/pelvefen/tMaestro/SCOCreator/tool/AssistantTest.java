/*
 * Exercises adaptation rules in two ways: directly on a Rule, and through the tool's Assistant
 * window on a new demo project. Widget state is changed and rules are read inside
 * ToolFixture.onEdt blocks, while buttons that bring up a dialog are clicked outside them so that
 * ToolFixture.answer can reply. Widgets of the frame and assistant are reached by field name. The
 * private helpers at the end select a parameter, fetch its value widget, press buttons by field
 * name, read a list row's colour and list a product's expressions sorted.
 */
package com.pelvefen.tMaestro.SCOCreator.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.Assistant;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.ComplexPanel;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.Expression;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.Rule;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * SCO &gt; adaptation assistant on the demo project: rules are added, built from the parameters of
 * tmaestro.xml (spinner, combo, text and complex), given an option, validated (blue) or not (red),
 * moved, renamed (the Rule gets the name) and deleted.
 */
public class AssistantTest
{
    /** Validating simplifies a AND b OR a OR c OR a AND d AND e to a OR c: products that hold a are absorbed. */
    @Test
    public void validateAbsorbsTheProductsOfATerm()
    {
        // Terms: age·number, age, height, age·priority·width. Every expression after a term's
        // first is joined by AND, the first of every term but the first by OR, and each is also
        // added as an Expression.
        Rule oRule = new Rule("r");
        String[][] aTerms = {{"age", "number"}, {"age"}, {"height"}, {"age", "priority", "width"}};
        for (int i = 0; i < aTerms.length; i++)
            for (int j = 0; j < aTerms[i].length; j++)
            {
                if (j > 0) oRule.addAction(Rule.AND, " AND ");
                else if (i > 0) oRule.addAction(Rule.OR, " OR ");
                oRule.addAction(Rule.EXPRESSION, aTerms[i][j] + "==1");
                oRule.addExpression(new Expression(aTerms[i][j], 0, 1));
            }
        oRule.validate(new JTextArea());
        // age absorbs age·number and age·priority·width, leaving age and height: 2 products.
        assertEquals(2, oRule.sizeSOP());
    }

    /**
     * The GUI run is capped at two minutes.
     */
    @Test(timeout = 120000)
    public void rulesAreBuiltValidatedAndRenamed() throws Exception
    {
        final MainFrame oFrame = ToolFixture.start();
        try
        {
            ToolFixture.newProject(oFrame, "demo", "P");
            ToolFixture.click(ToolFixture.<JMenuItem>field(oFrame, "oJMenuItem51"));
            final Assistant oAssistant = ToolFixture.waitForWindow(Assistant.class);
            // Each oJButton2 click brings up a dialog, answered with the rule's name, R1 then R2.
            for (String sName : new String[] {"R1", "R2"})
            {
                ToolFixture.click(ToolFixture.<AbstractButton>field(oAssistant, "oJButton2"));
                ToolFixture.answer(sName, 0);
            }
            final JList oList = ToolFixture.field(oAssistant, "oJList1");
            // R1: age>=18 AND (device==pc OR username==ana; validate closes the open "(".
            ToolFixture.onEdt(() ->
            {
                oList.setSelectedIndex(0);
                parameter(oAssistant, "age");
                JPanel oOperator = ToolFixture.field(oAssistant, "oJPanel112");
                ((JComboBox) oOperator.getComponent(0)).setSelectedItem(">=");
                ((JSpinner) value(oAssistant)).setValue(18);
                press(oAssistant, "oJButton5", "oJButton6", "oJButton9");
                parameter(oAssistant, "device");
                ((JComboBox) value(oAssistant)).setSelectedItem("pc");
                press(oAssistant, "oJButton5", "oJButton7");
                parameter(oAssistant, "username");
                ((JTextField) value(oAssistant)).setText("ana");
                press(oAssistant, "oJButton5");
                // Index 1 chosen here is what getOption returns for R1 below.
                ToolFixture.<JComboBox>field(oAssistant, "oJComboBox3").setSelectedIndex(1);
                return null;
            });
            // oJButton4 is clicked outside onEdt, and its dialog is answered with no text.
            ToolFixture.click(ToolFixture.<AbstractButton>field(oAssistant, "oJButton4"));
            ToolFixture.answer(null, 0);
            ToolFixture.onEdt(() ->
            {
                Rule oRule = oFrame.getRule(0);
                assertEquals("age>=18 AND (device==pc OR username==ana)", oRule.getText());
                assertTrue(oRule.isValid());
                assertEquals(1, oRule.getOption());
                // a·(b + c) = a·b + a·c
                assertEquals(2, oRule.sizeSOP());
                // products sorts each product's expressions, so their order inside a product does
                // not affect the comparison.
                assertEquals("[age>=18, device==pc]", products(oRule, 0));
                assertEquals("[age>=18, username==ana]", products(oRule, 1));
                // R2: screen.hd==true through the complex parameter's panel
                oList.setSelectedIndex(1);
                parameter(oAssistant, "screen");
                ((AbstractButton) value(oAssistant)).doClick();
                // After the value button is clicked, the complex parameter's panel is the first
                // child of oJPanel1.
                ComplexPanel oPanel = (ComplexPanel) ToolFixture.<JPanel>field(oAssistant, "oJPanel1").getComponent(0);
                ToolFixture.<JComboBox>field(oPanel, "oJComboBox2").setSelectedItem("hd");
                ((JComboBox) ToolFixture.<JPanel>field(oPanel, "oJPanel1").getComponent(0)).setSelectedItem("true");
                ToolFixture.<AbstractButton>field(oPanel, "oJButton1").doClick();
                assertEquals("screen.hd==true", oFrame.getRule(1).getText());
                assertFalse(oFrame.getRule(1).isValid());
                return null;
            });
            // validated R2 turns blue; an edit (undo "<<") makes it invalid, red, again
            ToolFixture.click(ToolFixture.<AbstractButton>field(oAssistant, "oJButton4"));
            ToolFixture.answer(null, 0);
            ToolFixture.onEdt(() ->
            {
                // Colour is read from the list's renderer: blue for the validated rule, red once
                // it is invalid.
                assertEquals(Color.BLUE, colour(oList, 1));
                press(oAssistant, "oJButton11");
                // Undoing R2's only expression leaves empty text and clears its validity, while R1
                // stays blue.
                assertEquals("", oFrame.getRule(1).getText());
                assertFalse(oFrame.getRule(1).isValid());
                assertEquals(Color.BLUE, colour(oList, 0));
                assertEquals(Color.RED, colour(oList, 1));
                // move R1 down
                oList.setSelectedIndex(0);
                // oJButton13 on row 0 swaps both the frame's rules and the list rows; R1's blue
                // follows it to row 1.
                press(oAssistant, "oJButton13");
                assertEquals("R2", oFrame.getRule(0).getName());
                assertEquals("R1", oFrame.getRule(1).getName());
                assertEquals(Color.BLUE, colour(oList, 1));
                return null;
            });
            // double-click renames R1
            final Rectangle oCell = ToolFixture.onEdt(() -> oList.getCellBounds(1, 1));
            // The double-click, clickCount 2, is dispatched later on the event dispatch thread,
            // leaving this thread free to answer the rename dialog it brings up.
            SwingUtilities.invokeLater(() -> oList.dispatchEvent(new MouseEvent(oList, MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), 0, oCell.x + 2, oCell.y + 2, 2, false)));
            ToolFixture.answer("Adultos", 0);
            ToolFixture.onEdt(() ->
            {
                assertEquals("Adultos", oFrame.getRule(1).getName());
                // The new name reaches both the Rule and the list model.
                assertEquals("Adultos", oList.getModel().getElementAt(1));
                // Row 0, now R2, is selected so that oJButton3 deletes it.
                oList.setSelectedIndex(0);
                return null;
            });
            // delete R2, then close: every rule left is valid, so no question
            ToolFixture.click(ToolFixture.<AbstractButton>field(oAssistant, "oJButton3"));
            ToolFixture.answer(null, 0);
            ToolFixture.onEdt(() ->
            {
                assertEquals(1, oFrame.sizeRules());
                assertEquals("Adultos", oFrame.getRule(0).getName());
                return null;
            });
            // Only valid rules remain, so closing with oJButton1 needs no answer and the window
            // stops showing.
            ToolFixture.click(ToolFixture.<AbstractButton>field(oAssistant, "oJButton1"));
            assertFalse(ToolFixture.onEdt(() -> oAssistant.isShowing()));
        }
        finally
        {
            ToolFixture.stop(oFrame);
        }
    }

    /** Selects a parameter of tmaestro.xml in the assistant's parameter combo. */
    private static void parameter(Assistant oAssistant, String sName) throws Exception
    {
        ToolFixture.<JComboBox>field(oAssistant, "oJComboBox1").setSelectedItem(sName);
    }

    /** The value widget the assistant shows for the selected parameter. */
    private static Component value(Assistant oAssistant) throws Exception
    {
        // The first child of oJPanel111; its type follows the parameter: a JSpinner for age, a
        // JComboBox for device, a JTextField for username, a button for screen.
        return ToolFixture.<JPanel>field(oAssistant, "oJPanel111").getComponent(0);
    }

    private static void press(Object oWindow, String... aButtons) throws Exception
    {
        for (String sButton : aButtons)
            ToolFixture.<AbstractButton>field(oWindow, sButton).doClick();
    }

    private static Color colour(JList oList, int iIndex)
    {
        // The row is rendered unselected and without focus, so the foreground is the rule's own
        // colour and not a selection colour.
        return oList.getCellRenderer().getListCellRendererComponent(oList, oList.getModel().getElementAt(iIndex),
                iIndex, false, false).getForeground();
    }

    private static String products(Rule oRule, int iIndex)
    {
        ArrayList<String> oNames = new ArrayList<String>();
        // Each expression's text is collected and then sorted, giving a fixed string to compare
        // against.
        for (int i = 0; i < oRule.getProduct(iIndex).sizeExpressions(); i++)
            oNames.add(oRule.getProduct(iIndex).getExpression(i).getExpression());
        Collections.sort(oNames);
        return oNames.toString();
    }
}
