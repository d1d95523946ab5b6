package com.pelvefen.mhp.xml;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Main window with one tab per content editor panel. Each panel sits in its own GridLayout panel
 * so it fills the tab.
 */
public class XMLContentEditor extends JFrame {

    /** Constructor de XMLContentEditor. */
    public XMLContentEditor() {

        initComponents();

        // These replace the placeholder titles "tab1" to "tab7". Indices follow the addTab order
        // in initComponents, so a reordering there must be repeated here.
        jTabbedPane1.setTitleAt(0, "ActiveImage");
        jTabbedPane1.setTitleAt(1, "Animation");
        jTabbedPane1.setTitleAt(2, "MediaPlayer");
        jTabbedPane1.setTitleAt(3, "Menu");
        jTabbedPane1.setTitleAt(4, "MultiPanel");
        jTabbedPane1.setTitleAt(5, "TextPanel");
        jTabbedPane1.setTitleAt(6, "Widget");
    }


    private void initComponents() {//GEN-BEGIN:initComponents
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        activeImageContentEditorPanel1 = new ActiveImageContentEditorPanel();
        jPanel2 = new JPanel();
        animatedContentEditorPanel1 = new AnimatedContentEditorPanel();
        jPanel3 = new JPanel();
        mediaPlayerContentEditorPanel1 = new MediaPlayerContentEditorPanel_2();
        jPanel4 = new JPanel();
        menuContentEditorPanel1 = new MenuContentEditorPanel();
        jPanel5 = new JPanel();
        multiPanelContentEditorPanel1 = new MultiPanelContentEditorPanel();
        jPanel6 = new JPanel();
        textPanelContentEditorPanel1 = new TextPanelContentEditorPanel();
        jPanel7 = new JPanel();
        widgetContentEditorPanel1 = new WidgetContentEditorPanel();

        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        // A no-argument GridLayout is one row and one column, so the single child fills the tab.
        jPanel1.setLayout(new GridLayout());

        jPanel1.add(activeImageContentEditorPanel1);

        jTabbedPane1.addTab("tab1", jPanel1);

        jPanel2.setLayout(new GridLayout());

        jPanel2.add(animatedContentEditorPanel1);

        jTabbedPane1.addTab("tab2", jPanel2);

        jPanel3.setLayout(new GridLayout());

        jPanel3.add(mediaPlayerContentEditorPanel1);

        jTabbedPane1.addTab("tab3", jPanel3);

        jPanel4.setLayout(new GridLayout());

        jPanel4.add(menuContentEditorPanel1);

        jTabbedPane1.addTab("tab4", jPanel4);

        jPanel5.setLayout(new GridLayout());

        jPanel5.add(multiPanelContentEditorPanel1);

        jTabbedPane1.addTab("tab5", jPanel5);

        jPanel6.setLayout(new GridLayout());

        jPanel6.add(textPanelContentEditorPanel1);

        jTabbedPane1.addTab("tab6", jPanel6);

        jPanel7.setLayout(new GridLayout());

        jPanel7.add(widgetContentEditorPanel1);

        jTabbedPane1.addTab("tab7", jPanel7);

        getContentPane().add(jTabbedPane1, BorderLayout.CENTER);

        pack();
    }//GEN-END:initComponents

    /** Exit the Application */
    private void exitForm(WindowEvent evt) {
        // Closing this window ends the whole JVM, not just this frame.
        System.exit(0);
    }

    /** Main del programa */
    public static void main(String[] args) {
        // The frame's size comes from the pack() call at the end of initComponents.
        new XMLContentEditor().show();
    }

    /**
     * The URL of a locator read from a content file in folder, as the beans read it: a name is
     * taken relative to the folder, an absolute URL stays as it is. With no folder (nothing loaded
     * yet) only an absolute URL can be read.
     */
    static URL resolve(File folder, String name) throws MalformedURLException {
        return new URL(folder == null ? null : folder.toURI().toURL(), name);
    }

    /**
     * A locator read from a content file in folder (with no folder, typed for file), as file must
     * hold it: relative to file's folder when it names a file there or below, as the course's
     * files have them, else its absolute URL. A missing or empty locator stays as it is.
     */
    static String relative(File folder, String name, File file) throws MalformedURLException {
        if (name == null || name.equals("")) return name;
        File dir = file.getAbsoluteFile().getParentFile();
        String url = resolve(folder == null ? dir : folder, name).toString();
        String base = dir.toURI().toURL().toString();
        return url.startsWith(base) ? url.substring(base.length()) : url;
    }


    /* Variables declaration - do not modify//GEN-BEGIN:variables */
    private ActiveImageContentEditorPanel activeImageContentEditorPanel1;
    private MenuContentEditorPanel menuContentEditorPanel1;
    private JPanel jPanel4;
    private TextPanelContentEditorPanel textPanelContentEditorPanel1;
    private AnimatedContentEditorPanel animatedContentEditorPanel1;
    private JPanel jPanel3;
    private JPanel jPanel2;
    private JPanel jPanel5;
    private MultiPanelContentEditorPanel multiPanelContentEditorPanel1;
    private JPanel jPanel7;
    private JPanel jPanel1;
    private MediaPlayerContentEditorPanel_2 mediaPlayerContentEditorPanel1;
    private JPanel jPanel6;
    private WidgetContentEditorPanel widgetContentEditorPanel1;
    private JTabbedPane jTabbedPane1;
    // End of variables declaration//GEN-END:variables
}
