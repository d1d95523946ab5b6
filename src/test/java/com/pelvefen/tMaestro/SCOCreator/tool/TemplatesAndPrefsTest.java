/*
 * Two scenarios, each on a fresh MainFrame from ToolFixture. The first adds a folder as a template
 * through a file chooser and checks that ChooseTemplate lists it beside demo. The second clears
 * the package preferences and changes the look and feel, a check item, the border thickness and
 * colour, and three view items. It then calls saveEnviroment, disposes the frame and runs main
 * again, checks that the new frame restored each setting, and checks that the settings carry into
 * a new project.
 */
package com.pelvefen.tMaestro.SCOCreator.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Locale;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * File &gt; Add template copies a folder into TEMPLATES/ and New project offers it.
 * The preferences set from the Edit and View menus survive a restart (Exit's saveEnviroment, then
 * main), and the look and feel asks for a restart only when the choice changed.
 */
public class TemplatesAndPrefsTest
{
    @Rule
    public TemporaryFolder oTemp = new TemporaryFolder();

    @Test(timeout = 120000)
    public void addedTemplateIsOffered() throws Exception
    {
        final File oFolder = oTemp.newFolder("mytpl");
        Files.write(new File(oFolder, "a.xml").toPath(), "<x/>".getBytes("UTF-8"));
        final MainFrame oFrame = ToolFixture.start();
        try
        {
            // The item opens a JFileChooser; the chosen folder is copied under fTemplates by its
            // name, so mytpl/a.xml must appear.
            ToolFixture.click(ToolFixture.<JMenuItem>field(oFrame, "oJMenuItem12"));
            final JFileChooser oChooser = ToolFixture.waitFor(JFileChooser.class);
            ToolFixture.onEdt(() ->
            {
                oChooser.setSelectedFile(oFolder);
                oChooser.approveSelection();
                return null;
            });
            // Run as an event so that it comes after the menu action, which resumes once the
            // chooser's modal loop ends.
            assertTrue(ToolFixture.onEdt(() -> new File(oFrame.fTemplates, "mytpl/a.xml").isFile()));
            ToolFixture.click(ToolFixture.<JMenuItem>field(oFrame, "oJMenuItem11"));
            final ChooseTemplate oDialog = ToolFixture.waitForWindow(ChooseTemplate.class);
            ToolFixture.onEdt(() ->
            {
                DefaultListModel oModel = (DefaultListModel) ToolFixture.<JList>field(oDialog, "oJList1").getModel();
                assertTrue(oModel.contains("mytpl"));
                assertTrue(oModel.contains("demo"));
                // Leaves the dialog through oJButton2 rather than oJButton1, the button newProject
                // uses to accept.
                ToolFixture.<AbstractButton>field(oDialog, "oJButton2").doClick();
                return null;
            });
        }
        finally
        {
            ToolFixture.stop(oFrame);
        }
    }

    @Test(timeout = 120000)
    public void preferencesSurviveARestart() throws Exception
    {
        final Preferences oPrefs = Preferences.userNodeForPackage(MainFrame.class);
        // The look and feel, locale and swing.aatext are JVM-wide and may be changed by main and
        // the loaded preferences, so they are kept here and put back in finally for later tests.
        final String sLookAndFeel = UIManager.getLookAndFeel().getClass().getName();
        final Locale oLocale = Locale.getDefault();
        final String sAntialiasing = System.getProperty("swing.aatext");
        String sOther = null;
        // Picks the first installed look and feel other than the current one; the test needs at
        // least two installed.
        for (UIManager.LookAndFeelInfo oInfo : UIManager.getInstalledLookAndFeels())
            if (sOther == null && !oInfo.getClassName().equals(sLookAndFeel)) sOther = oInfo.getClassName();
        final String sChosen = sOther;
        // Clearing the node first means each setting starts from the tool's defaults, so each
        // toggle below flips a known state.
        oPrefs.clear();
        final MainFrame oFrame = ToolFixture.start();
        try
        {
            final JMenu oLooks = ToolFixture.field(oFrame, "oJMenu22");
            // the look and feel in use, then another one twice: only the change asks for a restart
            ToolFixture.click(item(oLooks, sLookAndFeel));
            // pane runs after the queued click, so a notice that the click opened would already be
            // showing then.
            assertNull(pane());
            ToolFixture.click(item(oLooks, sChosen));
            // answer closes the notice and returns its message, which is compared with the tool's
            // Information3 text.
            assertEquals(oFrame.getMessage("Information3"), ToolFixture.answer(null, 0));
            ToolFixture.click(item(oLooks, sChosen));
            assertNull(pane());
            ToolFixture.click(ToolFixture.<JCheckBoxMenuItem>field(oFrame, "oJCheckBoxMenuItem21"));
            assertEquals(oFrame.getMessage("Information2"), ToolFixture.answer(null, 0));
            ToolFixture.click(ToolFixture.<JMenuItem>field(oFrame, "oJMenuItem21"));
            // 7 is typed into the input pane; after the restart both the active and the moving
            // border must have thickness 7.
            ToolFixture.answer(7, 0);
            ToolFixture.click(ToolFixture.<JMenuItem>field(oFrame, "oJMenuItem22"));
            final JColorChooser oColours = ToolFixture.waitFor(JColorChooser.class);
            ToolFixture.onEdt(() ->
            {
                oColours.setColor(Color.GREEN);
                // The chooser's default button applies the colour; green is compared as RGB after
                // the restart.
                SwingUtilities.getRootPane(oColours).getDefaultButton().doClick();
                return null;
            });
            ToolFixture.onEdt(() ->
            {
                // Together these flips lead to the view asserted after the restart: PSheet
                // showing, HSeet and oJPanel3 hidden, tooltips off.
                for (String sItem : new String[] {"oJCheckBoxMenuItem32", "oJCheckBoxMenuItem33", "oJCheckBoxMenuItem35"})
                    ToolFixture.<JCheckBoxMenuItem>field(oFrame, sItem).doClick();
                // what File > Exit does before it ends the program
                ToolFixture.call(oFrame, "saveEnviroment");
                // Closed by hand instead of with stop, so user.dir and user.home still point at
                // the same app copy when main runs.
                for (Window oWindow : oFrame.getOwnedWindows()) oWindow.dispose();
                oFrame.dispose();
                return null;
            });

            // main runs on the test thread and leaves its frame in the static oMainFrame;
            // assertNotSame confirms it is a new one.
            MainFrame.main(new String[0]);
            final MainFrame oNew = MainFrame.oMainFrame;
            ToolFixture.onEdt(() ->
            {
                assertNotSame(oFrame, oNew);
                assertEquals(sChosen, UIManager.getLookAndFeel().getClass().getName());
                assertTrue(item(ToolFixture.field(oNew, "oJMenu22"), sChosen).isSelected());
                assertTrue(ToolFixture.<JCheckBoxMenuItem>field(oNew, "oJCheckBoxMenuItem21").isSelected());
                assertEquals(Color.GREEN.getRGB(), oNew.oGetPanel().oGetBordeActivo().oGetColor().getRGB());
                assertEquals(7, oNew.oGetPanel().oGetBordeActivo().iGetGrosor());
                assertEquals(7, oNew.oGetPanel().oGetBordeMovimiento().iGetGrosor());
                assertTrue(oNew.getPSheet().isShowing());
                assertFalse(oNew.getHSeet().isShowing());
                assertFalse(ToolFixture.<JPanel>field(oNew, "oJPanel3").isVisible());
                assertFalse(oNew.isShowToolTips());
                return null;
            });
            // the tooltips stay off on the canvas of a new project
            ToolFixture.newProject(oNew, "demo", "P");
            ToolFixture.onEdt(() ->
            {
                ArrayList<Capsula> oCapsulas = new ArrayList<Capsula>();
                Capsula.getCapsulas(oCapsulas, oNew.oGetPlantilla());
                // No capsule of the new canvas has a tooltip, since the tooltip setting restored
                // from preferences is off.
                for (Capsula oCapsula : oCapsulas) assertNull(oCapsula.getToolTipText());
                ContentEditorsTest.capsula(oNew, "scroollBar").vActivar();
                // With the scroollBar capsule active, 500 in the field and oJButton1 move its bean
                // to x 500, which is checked after the thickness change.
                ToolFixture.<JFormattedTextField>field(oNew, "oJFormattedTextField1").setValue(500);
                ToolFixture.<JButton>field(oNew, "oJButton1").doClick();
                return null;
            });
            // a new thickness keeps the project's unsaved work
            ToolFixture.click(ToolFixture.<JMenuItem>field(oNew, "oJMenuItem21"));
            ToolFixture.answer(3, 0);
            ToolFixture.onEdt(() ->
            {
                assertEquals(3, oNew.oGetPanel().oGetBordeActivo().iGetGrosor());
                // Still 500: changing the thickness did not rebuild or reset the open project.
                assertEquals(500, ContentEditorsTest.capsula(oNew, "scroollBar").oGetBean().getX());
                return null;
            });
        }
        finally
        {
            // After main, oMainFrame is the restarted frame, and its stop also deletes the app
            // copy that both sessions used.
            ToolFixture.stop(MainFrame.oMainFrame);
            oPrefs.clear();
            UIManager.setLookAndFeel(sLookAndFeel);
            Locale.setDefault(oLocale);
            // A null original means the property was unset, so it is cleared rather than set.
            if (sAntialiasing == null) System.clearProperty("swing.aatext");
            else System.setProperty("swing.aatext", sAntialiasing);
        }
    }

    /** The radio item of the look-and-feel menu for a look-and-feel class. */
    private static JMenuItem item(JMenu oMenu, String sClass)
    {
        // Matches on the action command, which holds the look-and-feel class name; a missing item
        // fails the test with that name.
        for (int i = 0; i < oMenu.getItemCount(); i++)
            if (sClass.equals(oMenu.getItem(i).getActionCommand())) return oMenu.getItem(i);
        throw new AssertionError(sClass);
    }

    /** The option pane showing once the events queued so far have run, or null. */
    private static JOptionPane pane() throws Exception
    {
        return ToolFixture.onEdt(() ->
        {
            // If the click opened a modal dialog, this event runs inside that dialog's own loop,
            // so the dialog is already showing here.
            for (Window oWindow : Window.getWindows())
                if (oWindow.isShowing() && oWindow instanceof JDialog)
                    for (java.awt.Component oComponent : ((JDialog) oWindow).getContentPane().getComponents())
                        if (oComponent instanceof JOptionPane) return (JOptionPane) oComponent;
            return null;
        });
    }
}
