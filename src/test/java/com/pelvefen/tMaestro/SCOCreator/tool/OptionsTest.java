/*
 * Works on the demo project, which starts with two options, mostly through the real menus, dialogs
 * and the sheet's tab popup, with JOptionPane questions answered or closed by the fixture. Option
 * indices are zero-based, and iGetOpcion, the sheet's tabs and the Current option radio items are
 * checked to stay in step after each change. The last test follows the activeImage configuration
 * file and the image it names through copies and deletions. Each option gets its own
 * (index)activeImage.xml, and getUses counts the options that name the image.
 */
package com.pelvefen.tMaestro.SCOCreator.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvefen.mhp.ui.HScrollBar;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.PropertiesTableModel;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.Propiedad;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Options are created, renamed (Options menu and the sheet's tab popup), deleted and switched,
 * each with its own geometry and values; and the files of the options are counted, so a file shared
 * by two options survives deleting one and goes with the last.
 */
public class OptionsTest
{
    /** Options &gt; Current option: the radio item of the option. */
    private static void select(MainFrame oFrame, String sOption) throws Exception
    {
        // Clicks each radio item whose text equals the option name, in the same way the user
        // switches options.
        for (Component oItem : ToolFixture.<JMenu>field(oFrame, "oJMenu41").getMenuComponents())
            if (((JMenuItem) oItem).getText().equals(sOption)) ((JMenuItem) oItem).doClick();
    }

    /** Closes the showing question by its window's close box, answering neither Yes nor No. */
    private static void closeQuestion() throws Exception
    {
        // Dispatching WINDOW_CLOSING to the pane's dialog closes it the way the close box does.
        final JOptionPane oPane = ToolFixture.waitFor(JOptionPane.class);
        ToolFixture.onEdt(() ->
        {
            Window oDialog = SwingUtilities.getWindowAncestor(oPane);
            oDialog.dispatchEvent(new WindowEvent(oDialog, WindowEvent.WINDOW_CLOSING));
            return null;
        });
        ToolFixture.onEdt(() -> null);
    }

    private static int x(MainFrame oFrame) throws Exception
    {
        // The scroll bar bean's X in the option currently applied.
        return ContentEditorsTest.capsula(oFrame, "scroollBar").oGetBean().getX();
    }

    @Test(timeout = 120000)
    public void createRenameDeleteAndSwitchOptions() throws Exception
    {
        final MainFrame oFrame = ToolFixture.start();
        try
        {
            ToolFixture.newProject(oFrame, "demo", "P");
            // Options > Create option, twice, copying the current option
            ToolFixture.click(ToolFixture.<JMenuItem>field(oFrame, "oJMenuItem41"));
            final CreateOptionDialog oCreate = ToolFixture.waitForWindow(CreateOptionDialog.class);
            ToolFixture.onEdt(() ->
            {
                // The copy box, set once, applies to both creations. Each press of the first
                // button adds the name typed in the text field.
                ToolFixture.<JCheckBox>field(oCreate, "oJCheckBox1").setSelected(true);
                for (String sName : new String[] {"Op 3", "Op 4"})
                {
                    ToolFixture.<JTextField>field(oCreate, "oJTextField1").setText(sName);
                    ToolFixture.<JButton>field(oCreate, "oJButton1").doClick();
                }
                ToolFixture.<JButton>field(oCreate, "oJButton2").doClick();
                return null;
            });
            final JTabbedPane oTabs = ToolFixture.field(oFrame.getPSheet(), "oJTabbedPane");
            ToolFixture.onEdt(() ->
            {
                // Two demo options plus the two new ones make four, and each has a tab and a radio
                // item.
                assertEquals(4, oFrame.sizeOptions());
                assertEquals(4, oTabs.getTabCount());
                assertEquals(4, ToolFixture.<JMenu>field(oFrame, "oJMenu41").getMenuComponentCount());

                // switch to "Op 3": its own place and value for the scroll bar
                select(oFrame, "Op 3");
                // Op 3 is the third option, so its index is 2.
                assertEquals(2, oFrame.iGetOpcion());
                ContentEditorsTest.capsula(oFrame, "scroollBar").vActivar();
                // The first formatted field is X. Apply stores 500 for Op 3 only, and the sheet's
                // model stores the value 50 in the same way.
                ToolFixture.<JFormattedTextField>field(oFrame, "oJFormattedTextField1").setValue(500);
                ToolFixture.<JButton>field(oFrame, "oJButton1").doClick();
                PropertiesTableModel oModel = oFrame.getPSheet().getTableModel();
                oModel.setValueAt(50, oModel.getPropertyRow("value"), 1);
                HScrollBar oBar = (HScrollBar) ContentEditorsTest.capsula(oFrame, "scroollBar").oGetBean();
                select(oFrame, "Op 1");
                // Op 1 keeps the demo's X of 580 and value of 10, and switching back shows Op 3's
                // 500 and 50 on the same bean.
                assertEquals(580, x(oFrame));
                assertEquals(10, oBar.getValue());
                select(oFrame, "Op 3");
                assertEquals(500, x(oFrame));
                assertEquals(50, oBar.getValue());
                return null;
            });

            // Options > Rename option
            ToolFixture.click(ToolFixture.<JMenuItem>field(oFrame, "oJMenuItem42"));
            final RenameOptionDialog oRename = ToolFixture.waitForWindow(RenameOptionDialog.class);
            ToolFixture.onEdt(() ->
            {
                // Index 3 is Op 4. After the first button renames it, the new name shows both in
                // the option list and in the tab title.
                ToolFixture.<JComboBox>field(oRename, "oJComboBox1").setSelectedIndex(3);
                ToolFixture.<JTextField>field(oRename, "oJTextField1").setText("Cuatro");
                ToolFixture.<JButton>field(oRename, "oJButton1").doClick();
                ToolFixture.<JButton>field(oRename, "oJButton2").doClick();
                assertEquals("Cuatro", oFrame.getOption(3));
                assertEquals("Cuatro", oTabs.getTitleAt(3));
                return null;
            });

            // the tab popup (a press is the popup trigger on some systems): rename, then delete "Op 3"
            final JPopupMenu oPopup = ToolFixture.field(oFrame.getPSheet(), "oJPopupMenu1");
            ToolFixture.onEdt(() ->
            {
                Rectangle oTab = oTabs.getBoundsAt(2);
                // A press 5 pixels inside tab 2 with the popup-trigger flag set. The popup's items
                // then act on that tab, Op 3.
                oTabs.dispatchEvent(new MouseEvent(oTabs, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
                    oTab.x + 5, oTab.y + 5, 1, true, MouseEvent.BUTTON3));
                assertTrue(oPopup.isVisible());
                oPopup.setVisible(false);
                return null;
            });
            ToolFixture.click(ToolFixture.<JMenuItem>field(oFrame.getPSheet(), "oJMenuItem1"));
            // The rename item asks for a name, and the fixture answers Tres.
            ToolFixture.answer("Tres", 0);
            ToolFixture.onEdt(() -> null);
            ToolFixture.onEdt(() ->
            {
                assertEquals("Tres", oFrame.getOption(2));
                assertEquals("Tres", oTabs.getTitleAt(2));
                return null;
            });
            // closing the delete question keeps the option
            ToolFixture.click(ToolFixture.<JMenuItem>field(oFrame.getPSheet(), "oJMenuItem2"));
            // Closing the question without an answer must leave all four options.
            closeQuestion();
            ToolFixture.onEdt(() ->
            {
                assertEquals(4, oFrame.sizeOptions());
                return null;
            });
            ToolFixture.click(ToolFixture.<JMenuItem>field(oFrame.getPSheet(), "oJMenuItem2"));
            ToolFixture.answer(null, 0);
            ToolFixture.onEdt(() -> null);
            ToolFixture.onEdt(() ->
            {
                // The answered question removed Tres, the current option at index 2. Cuatro moves
                // from index 3 to 2, and the current index drops to 1, Op 2.
                assertEquals(3, oFrame.sizeOptions());
                assertEquals("Cuatro", oFrame.getOption(2));
                assertEquals(1, oFrame.iGetOpcion());
                // "Cuatro" was copied from "Op 1"
                select(oFrame, "Cuatro");
                // Cuatro was created as a copy of Op 1, so it shows 580, not the 500 given to Op
                // 3.
                assertEquals(580, x(oFrame));
                return null;
            });

            // Options > Delete option
            ToolFixture.click(ToolFixture.<JMenuItem>field(oFrame, "oJMenuItem43"));
            final DeleteOptionDialog oDelete = ToolFixture.waitForWindow(DeleteOptionDialog.class);
            ToolFixture.onEdt(() ->
            {
                // The delete dialog starts on the current option, Cuatro.
                assertEquals("Cuatro", ToolFixture.<JComboBox>field(oDelete, "oJComboBox1").getSelectedItem());
                return null;
            });
            ToolFixture.click(ToolFixture.<JButton>field(oDelete, "oJButton1"));
            closeQuestion();
            ToolFixture.onEdt(() ->
            {
                assertEquals(3, oFrame.sizeOptions());
                return null;
            });
            // Closing the first question kept three options; this time it is answered, so Cuatro
            // goes and two options and two tabs remain.
            ToolFixture.click(ToolFixture.<JButton>field(oDelete, "oJButton1"));
            ToolFixture.answer(null, 0);
            ToolFixture.onEdt(() ->
            {
                ToolFixture.<JButton>field(oDelete, "oJButton2").doClick();
                assertEquals(2, oFrame.sizeOptions());
                assertEquals(2, oTabs.getTabCount());
                return null;
            });
        }
        finally
        {
            ToolFixture.stop(oFrame);
        }
    }

    @Test(timeout = 120000)
    public void deletingAnEarlierOptionKeepsTheCurrentOne() throws Exception
    {
        final MainFrame oFrame = ToolFixture.start();
        try
        {
            ToolFixture.newProject(oFrame, "demo", "P");
            ToolFixture.onEdt(() ->
            {
                // Adding A, B and C to the two demo options gives indices 0 to 4, and C at 4 is
                // made current. Deleting A at index 2 shifts C to 3, and the current index, the
                // selected tab and the checked radio item all follow it to 3.
                for (String sName : new String[] {"A", "B", "C"}) oFrame.addOption(sName, false);
                select(oFrame, "C");
                oFrame.deleteOption(2);
                JTabbedPane oTabs = ToolFixture.field(oFrame.getPSheet(), "oJTabbedPane");
                assertEquals(3, oFrame.iGetOpcion());
                assertEquals("C", oFrame.getOption(3));
                assertEquals(4, oTabs.getTabCount());
                assertEquals("B", oTabs.getTitleAt(2));
                assertEquals(3, oTabs.getSelectedIndex());
                JMenu oMenu = ToolFixture.field(oFrame, "oJMenu41");
                assertEquals(4, oMenu.getMenuComponentCount());
                assertTrue(((JMenuItem) oMenu.getMenuComponent(3)).isSelected());
                return null;
            });
        }
        finally
        {
            ToolFixture.stop(oFrame);
        }
    }

    /** The active image's editor saved for the current option, taken by the sheet as ContentEditor does. */
    private static String saveActiveImage(MainFrame oFrame) throws Exception
    {
        Object oPanel = ContentEditorsTest.openEditor(oFrame, "activeImage", "configurationFile", Object.class);
        ToolFixture.click(ToolFixture.<AbstractButton>field(oPanel, "jButton10"));
        // Polls up to 200 times, 100 ms apart, until the current option's configurationFile holds
        // a TEMP/ path, then returns that path.
        for (int i = 0; i < 200 && !ToolFixture.onEdt(() -> value(oFrame, oFrame.iGetOpcion()).startsWith("TEMP/")); i++)
            Thread.sleep(100);
        return value(oFrame, oFrame.iGetOpcion());
    }

    private static String value(MainFrame oFrame, int iOption)
    {
        // Reads the activeImage capsule's configurationFile value for one option index, as a
        // String.
        Propiedad oProperty = ContentEditorsTest.capsula(oFrame, "activeImage").getProperty("configurationFile");
        return (String) oProperty.oGetOptionValue(iOption);
    }

    @Test(timeout = 120000)
    public void optionFilesAreCountedAndGoWithTheirLastOption() throws Exception
    {
        final MainFrame oFrame = ToolFixture.start();
        try
        {
            ToolFixture.newProject(oFrame, "demo", "P");
            final File oDir = new File(MainFrame.sDir, "TEMP/COMPONENTS");
            final File oImage = new File(oDir, "mundo_1.png");
            ToolFixture.onEdt(() ->
            {
                oFrame.addOption("Op 3", false);
                select(oFrame, "Op 3");
                return null;
            });
            // Op 3 is index 2, so its file is (2)activeImage.xml. lSize keeps this file's length,
            // so later checks can show that the copies were not written over.
            assertEquals("TEMP/COMPONENTS/(2)activeImage.xml", saveActiveImage(oFrame));
            final long lSize = new File(oDir, "(2)activeImage.xml").length();
            ToolFixture.onEdt(() ->
            {
                // The image counts one use, from Op 3.
                assertEquals(1, oFrame.getUses("mundo_1.png"));
                // a copy of "Op 3" gets its own content file, an image is shared
                oFrame.addOption("Op 4", true);
                // The copy at index 3 gets its own (3) file with the same configuration, and the
                // image now counts two uses.
                assertEquals("TEMP/COMPONENTS/(3)activeImage.xml", value(oFrame, 3));
                assertTrue(new String(Files.readAllBytes(new File(oDir, "(3)activeImage.xml").toPath()), "UTF-8")
                    .contains("<activeImageConfiguration>"));
                assertEquals(2, oFrame.getUses("mundo_1.png"));

                // Deleting Op 3 removes its (2) file, but the image stays because Op 4 still uses
                // it.
                oFrame.deleteOption(2);
                assertFalse(new File(oDir, "(2)activeImage.xml").exists());
                assertTrue(oImage.exists());
                assertEquals(1, oFrame.getUses("mundo_1.png"));

                // "Op 4" is option 2 now and keeps "(3)": a copy of it does not write over it
                select(oFrame, "Op 4");
                // Copying Op 4 to index 3 would give (3), which Op 4 still owns, so the copy gets
                // (4), and (3) keeps its old length.
                oFrame.addOption("Op 5", true);
                assertEquals("TEMP/COMPONENTS/(4)activeImage.xml", value(oFrame, 3));
                assertEquals(lSize, new File(oDir, "(3)activeImage.xml").length());
                oFrame.addOption("Op 6", false);
                select(oFrame, "Op 6");
                return null;
            });
            // nor does the editor, saving for option 4 while "(4)" is taken
            assertEquals("TEMP/COMPONENTS/(5)activeImage.xml", saveActiveImage(oFrame));
            ToolFixture.onEdt(() ->
            {
                // (4) belongs to Op 5 and is left as it was. Op 4, Op 5 and Op 6 now make three
                // uses.
                assertEquals(lSize, new File(oDir, "(4)activeImage.xml").length());
                assertEquals(3, oFrame.getUses("mundo_1.png"));

                // Deleting index 4 and then 3 removes Op 6 and Op 5 while Op 4 still uses the
                // image. Deleting index 2, its last user, removes the image and leaves
                // TEMP/COMPONENTS empty.
                for (int i = 4; i > 2; i--)
                {
                    oFrame.deleteOption(i);
                    assertTrue(oImage.exists());
                }
                oFrame.deleteOption(2);
                assertFalse(oImage.exists());
                assertEquals(0, oFrame.getUses("mundo_1.png"));
                assertEquals(0, oDir.list().length);
                return null;
            });
        }
        finally
        {
            ToolFixture.stop(oFrame);
        }
    }
}
