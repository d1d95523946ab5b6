/*
 * Tests how context changes move between an HMenu, an HMultiPanel and a TextPanel. The first test
 * joins all three to one ContextManager, switches context from the menu and from the panel, then
 * detaches one handler. The second test steps the menu on its own. Both set MainFrame.sDir from
 * CourseTest.APP before loading the demo/italia files.
 */
package com.pelvefen.mhp;

import static org.junit.Assert.assertEquals;

import com.pelvefen.mhp.textPanel.TextPanel;
import com.pelvefen.mhp.ui.HMenu;
import com.pelvefen.mhp.ui.HMultiPanel;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.Panel;

import org.junit.Test;

/** A context change of one handler reaches the other handlers of its ContextManager. */
public class ContextManagerTest
{
    @Test
    public void switchesAllHandlers() throws Exception
    {
        MainFrame.sDir = CourseTest.APP.getPath();
        ContextManager oManager = new ContextManager();
        HMenu oMenu = new HMenu();
        HMultiPanel oMulti = new HMultiPanel();
        TextPanel oText = new TextPanel();
        oMenu.setConfigurationFile("demo/italia/menu.xml");
        oMenu.setFireEventOnChange(true);
        for (int i = 0; i < 3; i++) oMulti.add(new Panel(), "" + i);
        oMulti.setConfigurationFile("demo/italia/multi.xml");
        assertEquals("roma", oMulti.getContext());   // the first child's context, though it was already shown
        oText.setConfigurationFile("demo/italia/texto.xml");
        // Handlers join the manager only after each is configured, so the set-up above reaches no
        // other handler.
        oMenu.setContextManager(oManager);
        oMulti.setContextManager(oManager);
        oText.setContextManager(oManager);

        oMenu.setSelectedIndex(2);            // chosen by the user
        assertEquals("turandot", oMulti.getContext());
        assertEquals("Turandot", oMulti.getLabel());
        // The text panel is polled up to 100 times at 50 ms, about 5 s, before its context is
        // asserted.
        for (int i = 0; i < 100 && !"turandot".equals(oText.getContext()); i++) Thread.sleep(50);
        assertEquals("turandot", oText.getContext());

        oMulti.gotoPreviousContext();
        // Going back from index 2, "turandot", reaches index 1, "venecia", on the menu too.
        assertEquals("venecia", oMenu.getContext());
        assertEquals(1, oMenu.getSelectedIndex());
        assertEquals("venecia", oText.getContext());

        oMulti.setContextManager(null);       // no longer follows
        oMenu.setSelectedIndex(0);
        // The detached panel keeps "venecia" while the text panel still follows the menu to
        // "roma".
        assertEquals("venecia", oMulti.getContext());
        assertEquals("roma", oText.getContext());
    }

    @Test
    public void menuMovesFromTheUsersChoice() throws Exception
    {
        MainFrame.sDir = CourseTest.APP.getPath();
        HMenu oMenu = new HMenu();
        oMenu.setConfigurationFile("demo/italia/menu.xml");
        oMenu.gotoFirstContext();                  // nothing selected yet
        assertEquals("roma", oMenu.getContext());
        oMenu.setSelectedIndex(2);                 // chosen by the user
        // Stepping back starts from the user's index 2, giving index 1.
        oMenu.gotoPreviousContext();
        assertEquals("venecia", oMenu.getContext());
        oMenu.setConfigurationFile("demo/italia/menu.xml");   // loaded again with an entry selected
        // Reloading while an entry is selected still leaves exactly three entries.
        assertEquals(3, oMenu.getModel().getSize());
    }
}
