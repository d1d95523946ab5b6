/*
 * Builds the demo pages and walks their component trees to check that each widget type loaded its
 * content from the data under app, counting the buttons that carry a focused image. A second test
 * checks that a label and a button with HGraphicLook2 can size and paint text that contains
 * backslashes.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvefen.mhp.activeImage.ActiveImage;
import com.pelvefen.mhp.looks.HGraphicLook2;
import com.pelvefen.mhp.mediaPlayer.MediaPlayer;
import com.pelvefen.mhp.textPanel.TextPanel;
import com.pelvefen.mhp.ui.HButton;
import com.pelvefen.mhp.ui.HImage;
import com.pelvefen.mhp.ui.HLabel;
import com.pelvefen.mhp.ui.HMenu;
import com.pelvefen.mhp.ui.HMultiPanel;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.havi.ui.HState;
import org.havi.ui.HVisible;
import org.junit.Test;

/** The demo pages' widgets load their files from the shipped data under app/demo. */
public class PagesTest
{
    /**
     * Adds every descendant of oC in depth-first, pre-order order, not oC itself, and returns the
     * same list so calls can be chained.
     */
    static List<Component> all(Container oC, List<Component> oList)
    {
        for (Component oK : oC.getComponents())
        {
            oList.add(oK);
            if (oK instanceof Container) all((Container)oK, oList);
        }
        return oList;
    }

    @Test
    public void widgetsLoadTheirFiles() throws Exception
    {
        // Widgets resolve their files against MainFrame.sDir, so it is set before any page is
        // built; when the basedir property is unset, the working directory is used.
        MainFrame.sDir = new File(System.getProperty("basedir", System.getProperty("user.dir")), "app").getAbsolutePath();
        int iButtons = 0;
        for (Component oC : all(new page1_1(), new ArrayList<Component>()))
        {
            if (oC instanceof HMenu) assertEquals(3, ((HMenu)oC).getModel().getSize());
            if (oC instanceof HMultiPanel) assertEquals("Roma", ((HMultiPanel)oC).getLabel());
            if (oC instanceof TextPanel) assertTrue(((TextPanel)oC).getPage().toString().endsWith("/app/demo/italia/italia.html"));
            if (oC instanceof MediaPlayer) assertEquals("demo/italia/turandot.xml", ((MediaPlayer)oC).getConfigurationFile());
            if (oC instanceof HImage) assertEquals(200, ((HImage)oC).getGraphicContent(HState.NORMAL_STATE).getWidth(null));
            // Only buttons whose focused-state image is 56 pixels wide count, and page1_1 must
            // hold exactly three.
            if (oC instanceof HButton && ((HButton)oC).getGraphicContent(HState.FOCUSED_STATE).getWidth(null) == 56) iButtons++;
        }
        assertEquals(3, iButtons);
        // In the pre-order walk of page1, the component at index 1 is the ActiveImage.
        ActiveImage oImage = (ActiveImage)all(new page1(), new ArrayList<Component>()).get(1);
        assertEquals("demo/mundo/mundo.xml", oImage.getConfigurationFile());
    }

    @Test
    public void textWithBackslashesSizesAndPaints() throws Exception
    {
        HButton oButton = new HButton();
        oButton.setLook(new HGraphicLook2());
        // Each visible gets text with a backslash in the middle, at the end and at the start.
        for (HVisible oVisible : new HVisible[] {new HLabel(), oButton})
            for (String s : new String[] {"C:\\datos", "100\\", "\\101"})
            {
                oVisible.setFont(new Font("Dialog", Font.PLAIN, 12));
                oVisible.setTextContent(s, HState.ALL_STATES);
                oVisible.setSize(200, 40);
                // The string is the assertion message, so a failure names the text that measured
                // zero width; paint then must not throw.
                assertTrue(s, oVisible.getPreferredSize().width > 0);
                oVisible.paint(new BufferedImage(200, 40, BufferedImage.TYPE_INT_RGB).getGraphics());
            }
    }
}
