/*
 * Edits the text and image of a widget in eight states. They are held in parallel arrays indexed 0
 * to 7 and saved to or loaded from an XML ContentList through JAXB. The toggle buttons call
 * show(), which first writes the text area and URL field back into the slot being left and then
 * fills them from the new slot, so the on-screen widgets always stand for current. Load fills all
 * three arrays from the file and records its folder, fetching images through the shared
 * MediaTracker and blocking until they finish. Save copies the on-screen edits into current, then
 * writes every slot, each locator made relative to the saved file's folder by
 * XMLContentEditor.relative.
 */
package com.pelvefen.mhp.xml;

import com.pelvefen.mhp.xml.ui.ContentList;
import com.pelvefen.mhp.xml.ui.ContentType;
import com.pelvefen.mhp.xml.ui.ObjectFactory;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public class WidgetContentEditorPanel extends JPanel {

    /**
     * Slots 0 to 7 follow the toggle buttons' order, NORMAL through DISABLED_ACTIONED_FOCUSED,
     * which is also the order in which load reads and save writes the ContentList states.
     */
    private String[]        strings;    /* array para guardar los strings */
    private Image[]         images;     /* array para guardar las imágenes */
    private String[]        urls;       /* array para guardar las urls */
    /** Folder of the file last loaded: the names in urls are relative to it. */
    private File            folder;
    /**
     * Always between 0 and 7, set only by show(); the text area and URL field hold this slot's
     * values, which are copied back into the arrays before switching or saving.
     */
    private int             current;    /* posición del array que determina el estado actual */
    /**
     * Load registers images under ids 0 to 7, the other handlers under id 0; waitForAll waits for
     * every image the tracker holds.
     */
    private MediaTracker    trk;        /* utilizada al tratar con imágenes 
                                           (cargando archivos u obteniendolas 
                                           desde una url) */

    private JAXBContext jc;


    /** Constructor */
    public WidgetContentEditorPanel() {

        // Components are built before the try, so the panel is laid out even when the JAXB context
        // fails.
        initComponents();

        try {

            // Built once for the package holding ContentList and ObjectFactory and shared by load
            // and save. If this throws, the exception is printed and the assignments below are
            // skipped, leaving strings, images, urls and trk null.
            jc = JAXBContext.newInstance("com.pelvefen.mhp.xml.ui");

            current = 0;
            trk     = new MediaTracker(this);

            // All slots start null; show() treats a null image as one to reload from the slot's
            // URL.
            strings = new String[8];
            images  = new Image[8];
            urls    = new String[8];


        } catch (Exception ex) { System.out.println(ex); }
    }

  
    private void initComponents() {//GEN-BEGIN:initComponents
        buttonGroup1 = new ButtonGroup();
        jPanel1 = new JPanel();
        jButton12 = new JButton();
        jButton11 = new JButton();
        jButton10 = new JButton();
        jPanel5 = new JPanel();
        jSplitPane2 = new JSplitPane();
        jPanel4 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jLabel1 = new JLabel();
        jPanel3 = new JPanel();
        jTextField1 = new JTextField();
        jPanel6 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jScrollPane2 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jPanel2 = new JPanel();
        jToggleButton1 = new JToggleButton();
        jToggleButton2 = new JToggleButton();
        jToggleButton3 = new JToggleButton();
        jToggleButton4 = new JToggleButton();
        jToggleButton5 = new JToggleButton();
        jToggleButton6 = new JToggleButton();
        jToggleButton7 = new JToggleButton();
        jToggleButton8 = new JToggleButton();

        // South holds the file buttons, centre the text and image editor, and west the state
        // selector.
        setLayout(new BorderLayout());

        jPanel1.setLayout(new GridLayout(1, 0));

        jButton12.setText("Nuevo");
        jButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        jPanel1.add(jButton12);

        jButton11.setText("Cargar");
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        jPanel1.add(jButton11);

        jButton10.setText("Guardar como...");
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        jPanel1.add(jButton10);

        add(jPanel1, BorderLayout.SOUTH);

        jPanel5.setLayout(new BorderLayout());

        // In the vertical split the left component is the top one, so the text area gets the first
        // 125 pixels and the image with its URL field the rest.
        jSplitPane2.setDividerLocation(125);
        jSplitPane2.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jPanel4.setLayout(new BorderLayout());

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jScrollPane1.setViewportView(jLabel1);

        jPanel4.add(jScrollPane1, BorderLayout.CENTER);

        jPanel3.setLayout(new BorderLayout());

        // Enter in the URL field loads the typed address as the current state's image.
        jTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });

        jPanel3.add(jTextField1, BorderLayout.CENTER);

        jPanel6.setLayout(new GridLayout(1, 0));

        jButton1.setText("...");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jPanel6.add(jButton1);

        jButton2.setText("X");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jPanel6.add(jButton2);

        jPanel3.add(jPanel6, BorderLayout.EAST);

        jPanel4.add(jPanel3, BorderLayout.SOUTH);

        jSplitPane2.setRightComponent(jPanel4);

        jScrollPane2.setBorder(new TitledBorder(null, "Texto "));
        jTextArea1.setMargin(new Insets(2, 2, 2, 2));
        jScrollPane2.setViewportView(jTextArea1);

        jSplitPane2.setLeftComponent(jScrollPane2);

        jPanel5.add(jSplitPane2, BorderLayout.CENTER);

        add(jPanel5, BorderLayout.CENTER);

        jPanel2.setLayout(new GridLayout(0, 1));

        jPanel2.setBorder(new TitledBorder(" Estado "));
        // The ButtonGroup keeps exactly one state selected; NORMAL starts selected to match
        // current's initial 0.
        buttonGroup1.add(jToggleButton1);
        jToggleButton1.setSelected(true);
        jToggleButton1.setText("NORMAL");
        jToggleButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton1ActionPerformed(evt);
            }
        });

        jPanel2.add(jToggleButton1);

        buttonGroup1.add(jToggleButton2);
        jToggleButton2.setText("ACTIONED");
        jToggleButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton2ActionPerformed(evt);
            }
        });

        jPanel2.add(jToggleButton2);

        buttonGroup1.add(jToggleButton3);
        jToggleButton3.setText("FOCUSED");
        jToggleButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton3ActionPerformed(evt);
            }
        });

        jPanel2.add(jToggleButton3);

        buttonGroup1.add(jToggleButton4);
        jToggleButton4.setText("ACTIONED_FOCUSED");
        jToggleButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton4ActionPerformed(evt);
            }
        });

        jPanel2.add(jToggleButton4);

        buttonGroup1.add(jToggleButton5);
        jToggleButton5.setText("DISABLED");
        jToggleButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton5ActionPerformed(evt);
            }
        });

        jPanel2.add(jToggleButton5);

        buttonGroup1.add(jToggleButton6);
        jToggleButton6.setText("DISABLED_ACTIONED");
        jToggleButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton6ActionPerformed(evt);
            }
        });

        jPanel2.add(jToggleButton6);

        buttonGroup1.add(jToggleButton7);
        jToggleButton7.setText("DISABLED_FOCUSED");
        jToggleButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton7ActionPerformed(evt);
            }
        });

        jPanel2.add(jToggleButton7);

        buttonGroup1.add(jToggleButton8);
        jToggleButton8.setText("DISABLED_ACTIONED_FOCUSED");
        jToggleButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton8ActionPerformed(evt);
            }
        });

        jPanel2.add(jToggleButton8);

        add(jPanel2, BorderLayout.WEST);

    }//GEN-END:initComponents

 
    /**
     * Save. Writes one ContentType per state, in the array order, from strings and urls, each URL
     * relative to the saved file's folder when its image lies there or below. A state that was
     * never edited keeps null text and a null URL.
     */
    private void jButton10ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed

        JFileChooser chooser = new JFileChooser();

        int option = chooser.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
        
            try {

                File    file = chooser.getSelectedFile();

                if (file != null) {

                    // The shown state's edits are kept first, as show() keeps them when it is left.
                    strings[current] = jTextArea1.getText();
                    urls[current] = jTextField1.getText();
                    // A fresh ContentList is built on each save, so nothing from an earlier load
                    // is carried over except what sits in the arrays.
                    ObjectFactory   objFactory = new ObjectFactory();
                    ContentList     clist = objFactory.createContentList();
                    ContentType     c;

                    c = objFactory.createContentType();
                    c.setTextContent(strings[0]);
                    // Worked case: loaded from /a/load, urls[0] is "img/x.png", saving to
                    // /a/b/out.xml. It resolves to file:/a/load/img/x.png, which does not start
                    // with file:/a/b/, so the absolute URL is written. Saved into /a/load instead,
                    // it would be written as "img/x.png".
                    c.setGraphicContent(XMLContentEditor.relative(folder, urls[0], file));
                    clist.setNormalStateContent(c);

                    c = objFactory.createContentType();
                    c.setTextContent(strings[1]);
                    c.setGraphicContent(XMLContentEditor.relative(folder, urls[1], file));
                    clist.setActionedStateContent(c);

                    c = objFactory.createContentType();
                    c.setTextContent(strings[2]);
                    c.setGraphicContent(XMLContentEditor.relative(folder, urls[2], file));
                    clist.setFocusedStateContent(c);

                    c = objFactory.createContentType();
                    c.setTextContent(strings[3]);
                    c.setGraphicContent(XMLContentEditor.relative(folder, urls[3], file));
                    clist.setActionedFocusedStateContent(c);

                    c = objFactory.createContentType();
                    c.setTextContent(strings[4]);
                    c.setGraphicContent(XMLContentEditor.relative(folder, urls[4], file));
                    clist.setDisabledStateContent(c);

                    c = objFactory.createContentType();
                    c.setTextContent(strings[5]);
                    c.setGraphicContent(XMLContentEditor.relative(folder, urls[5], file));
                    clist.setDisabledActionedStateContent(c);

                    c = objFactory.createContentType();
                    c.setTextContent(strings[6]);
                    c.setGraphicContent(XMLContentEditor.relative(folder, urls[6], file));
                    clist.setDisabledFocusedStateContent(c);

                    c = objFactory.createContentType();
                    c.setTextContent(strings[7]);
                    c.setGraphicContent(XMLContentEditor.relative(folder, urls[7], file));
                    clist.setDisabledActionedFocusedStateContent(c);

                    Marshaller  m = jc.createMarshaller();
                    // Formatted output only adds line breaks and indentation; the content is
                    // unchanged.
                    m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
                    // Opening the stream empties an existing file, so a marshal failure leaves it
                    // partly written.
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        m.marshal(clist, out);
                    } finally {
                        // The stream is closed even when marshal throws; the exception then
                        // reaches the outer catch.
                        out.close();
                    }
                }

            } catch (Exception ex) {
            
                // Any failure, including a bad locator in relative(), is only printed; the arrays
                // and current are not changed by this handler.
                System.out.println(ex);
            }
        }
    }//GEN-LAST:event_jButton10ActionPerformed

    /**
     * Load: unmarshals a ContentList, maps its eight states onto slots 0 to 7 and shows the slot
     * already selected.
     */
    private void jButton11ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed

        JFileChooser chooser = new JFileChooser();

        int option = chooser.showOpenDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
          
            try {

                File                file = chooser.getSelectedFile();

                if (file != null) {

                    Unmarshaller    u = jc.createUnmarshaller();

                    u.setValidating(true);

                    FileInputStream in = new FileInputStream(file);
                    ContentList clist;
                    try {
                        // The stream is closed whether or not unmarshal succeeds.
                        clist = (ContentList)u.unmarshal(in);
                    } finally {
                        in.close();
                    }
                    // Set only after unmarshal succeeds and before the images are resolved,
                    // because resolve() reads locators relative to this folder.
                    folder = file.getAbsoluteFile().getParentFile();

                    // Crear array de ContentType
                    ContentType[]   ctemp = new ContentType[8];
                    ctemp[0] = clist.getNormalStateContent();
                    ctemp[1] = clist.getActionedStateContent();
                    ctemp[2] = clist.getFocusedStateContent();
                    ctemp[3] = clist.getActionedFocusedStateContent();
                    ctemp[4] = clist.getDisabledStateContent();
                    ctemp[5] = clist.getDisabledActionedStateContent();
                    ctemp[6] = clist.getDisabledFocusedStateContent();
                    ctemp[7] = clist.getDisabledActionedFocusedStateContent();

                    // Images are gathered in a temporary array so the three fields are replaced
                    // together at the end.
                    Image[] itemp = new Image[8];
                    for (int i = 0; i < 8; i++) {

                        // A null or empty locator leaves that image slot null, and nothing is
                        // added to the tracker for it.
                        if (ctemp[i].getGraphicContent() != null && !ctemp[i].getGraphicContent().equals("")) {

                            URL temp = XMLContentEditor.resolve(folder, ctemp[i].getGraphicContent());
                            itemp[i] = Toolkit.getDefaultToolkit().getImage(temp);
                            // The slot index serves as the tracker id.
                            trk.addImage(itemp[i], i);
                        }
                    }
                    // Blocks the event thread until every tracked image has loaded or failed; a
                    // failed image keeps a width and height of -1.
                    trk.waitForAll();

                    
                    // Reached only when all images finished without an exception; an earlier
                    // exception leaves the previous arrays in place, though folder has already
                    // changed.
                    for (int i = 0; i < 8; i++) {

                        strings[i] = ctemp[i].getTextContent();
                        images[i] = itemp[i];
                        // The locator is kept as written in the file, possibly relative, and is
                        // resolved against folder by show() and by save.
                        urls[i] = ctemp[i].getGraphicContent();
                    }
                    // The state that was selected before loading is shown, not necessarily NORMAL.
                    jTextArea1.setText(strings[current]);
                    jTextField1.setText(urls[current]);
                    
                    // An icon is set only when the image's size is known, so a failed or missing
                    // image clears the label.
                    if ((images[current] != null) && (images[current].getWidth(null) != -1) && (images[current].getHeight(null) != -1))
                        jLabel1.setIcon(new ImageIcon(images[current]));
                    else
                        jLabel1.setIcon(null);
                }

            } catch (Exception ex) { ex.printStackTrace(); }
        }
    }//GEN-LAST:event_jButton11ActionPerformed

    /**
     * New: empties the three arrays and the editors; current, folder and the selected toggle
     * button are kept.
     */
    private void jButton12ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed

        jTextArea1.setText("");
        jTextField1.setText("");
        jLabel1.setIcon(null);
        strings = new String[8];
        images  = new Image[8];
        urls    = new String[8];
    }//GEN-LAST:event_jButton12ActionPerformed

    /**
     * Enter in the URL field loads the typed address into the current state, a name taken relative
     * to the folder of the file last loaded. An unparsable address throws before any slot is touched.
     */
    private void jTextField1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed

        try {

            // Example: folder /home/u/w and typed "img/a.png" resolve to file:/home/u/w/img/a.png;
            // an absolute URL is used unchanged.
            URL url = XMLContentEditor.resolve(folder, jTextField1.getText());
            Image   temp = Toolkit.getDefaultToolkit().getImage(url);
            // waitForAll also waits for any image tracked earlier that is still loading.
            trk.addImage(temp, 0);
            trk.waitForAll();

            images[current] = temp;
            // The slot keeps the absolute form, so it no longer depends on folder; save may turn
            // it back into a relative name.
            urls[current] = url.toString();
            jTextField1.setText(url.toString());
            // Caret at 0 keeps the start of a long URL visible in the field.
            jTextField1.setCaretPosition(0);

        } catch (Exception ex) { System.out.println(ex); }

    }//GEN-LAST:event_jTextField1ActionPerformed

    
    /**
     * "X" button: drops only the cached image of the current state; its URL in urls and the field
     * are not changed.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed

            images[current] = null;
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * "..." button: picks a local image file for the current state.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed

        JFileChooser chooser = new JFileChooser();

        int option = chooser.showOpenDialog(this);

        if (option == JFileChooser.APPROVE_OPTION) {

            try {

                File    file = chooser.getSelectedFile();

                if (file != null) {

                    // The chosen file is stored by its file: URL. Save writes it relative to the
                    // saved file's folder when the file lies there or below.
                    URL url = file.toURL();
                    Image temp = Toolkit.getDefaultToolkit().getImage(url);
                    trk.waitForAll();
                
                    images[current] = temp;
                    urls[current] = url.toString();
                    jTextField1.setText(url.toString());
                    jTextField1.setCaretPosition(0);
                }
            } 
            
            catch (Exception ex) { System.out.println(ex); }
        }

    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Slot 7 is written by save through setDisabledActionedFocusedStateContent.
     */
    private void jToggleButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton8ActionPerformed

        show(7);
    }//GEN-LAST:event_jToggleButton8ActionPerformed

    private void jToggleButton7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton7ActionPerformed

        show(6);
    }//GEN-LAST:event_jToggleButton7ActionPerformed

    private void jToggleButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton6ActionPerformed

        show(5);
    }//GEN-LAST:event_jToggleButton6ActionPerformed

    private void jToggleButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton5ActionPerformed

        show(4);
    }//GEN-LAST:event_jToggleButton5ActionPerformed

    private void jToggleButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton4ActionPerformed

        show(3);
    }//GEN-LAST:event_jToggleButton4ActionPerformed

    private void jToggleButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton3ActionPerformed

        show(2);
    }//GEN-LAST:event_jToggleButton3ActionPerformed

    private void jToggleButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton2ActionPerformed

        show(1);
    }//GEN-LAST:event_jToggleButton2ActionPerformed
    
    private void jToggleButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton1ActionPerformed

        // Slot 0 is the NORMAL state, written through setNormalStateContent.
        show(0);
    }//GEN-LAST:event_jToggleButton1ActionPerformed

    /* Metodo para mostrar el estado indicado por el parámetro, tanto grafico 
     * como del texto */
    private void show(int i) {

        // Written back before current changes. For example, typing "Hola" on NORMAL and pressing
        // FOCUSED stores "Hola" in strings[0], then sets current to 2.
        strings[current] = jTextArea1.getText();
        urls[current] = jTextField1.getText();

        current = i;
        // The image is reloaded from the stored URL when the cached one is missing or has no known
        // size, taken relative to the folder of the file last loaded. A null or empty URL loads no
        // image, and the state is left without one.
        if ((images[current] == null) || (images[current].getWidth(null) == -1) || (images[current].getHeight(null) == -1)) {

            try {

                // Tracker id 0 is shared with the other single-image loads; waitForAll returns
                // once this image has loaded or failed.
                URL url = XMLContentEditor.resolve(folder, urls[current]);
                images[current] = Toolkit.getDefaultToolkit().getImage(url);
                trk.addImage(images[current], 0);
                trk.waitForAll();
            } catch (Exception ex) {}
        }

        // After waitForAll, a failed load still reports -1, so it shows no icon rather than an
        // empty one.
        if ((images[current] != null) && (images[current].getWidth(null) != -1) && (images[current].getHeight(null) != -1))
            jLabel1.setIcon(new ImageIcon(images[current]));
        else
            jLabel1.setIcon(null);
            
        // The text is set after the image so both editors show the new slot together.
        jTextArea1.setText(strings[current]);
        jTextField1.setText(urls[current]);
        // Caret at 0 shows the start of the URL.
        jTextField1.setCaretPosition(0);
    }

    
    /* Variables declaration - do not modify//GEN-BEGIN:variables */
    private ButtonGroup buttonGroup1;
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton12;
    private JButton jButton2;
    /**
     * Image preview of the current state, centred in a scroll pane.
     */
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSplitPane jSplitPane2;
    /**
     * Text of the current state; its contents reach strings only through show() or save.
     */
    private JTextArea jTextArea1;
    /**
     * URL of the current state; Enter loads it, and show() or save copy it into urls.
     */
    private JTextField jTextField1;
    /**
     * NORMAL, slot 0, selected at start.
     */
    private JToggleButton jToggleButton1;
    private JToggleButton jToggleButton2;
    private JToggleButton jToggleButton3;
    private JToggleButton jToggleButton4;
    private JToggleButton jToggleButton5;
    private JToggleButton jToggleButton6;
    private JToggleButton jToggleButton7;
    /**
     * DISABLED_ACTIONED_FOCUSED, slot 7.
     */
    private JToggleButton jToggleButton8;
    // End of variables declaration//GEN-END:variables

}
