/*
 * Builds a modal dialog with one tab per vocabulary held by the MetadataManager of
 * MainFrame.oMainFrame, showing each vocabulary's levels as collapsible bordered panels that hold
 * a label and an input component per element, with complex elements nested as titled sub-panels.
 * The constructor runs initComponents before makeForm because makeForm adds tabs to the tabbed
 * pane that initComponents creates. A level starts collapsed as a "+" label; clicking the label
 * expands it and clicking the panel's top strip collapses it again. The button walks the same
 * vocabulary, level and element tree, gathers each non-null element value into one map per
 * vocabulary, hands those maps to the main frame and hides the dialog.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.metadata;

import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.TitledBorder;

public class MetadataForm extends JDialog {

    /**
     * Border, title and label colour for the level panels and their "+" labels.
     */
    private final static Color oColor = new Color(90, 90, 243);
    /**
     * Border and title colour for the sub-panels of complex elements, so nesting is told apart
     * from levels.
     */
    private final static Color oColorPanel = new Color(113, 157, 201);
    private JButton oJButton1;
    private JTabbedPane oJTabbedPane1;

    /** Creates new form MetadataForm */
    public MetadataForm(Frame parent) {
        // The second argument makes the dialog modal, so showing it blocks the caller until it is
        // hidden or disposed.
        super(parent, true);
        initComponents();
        makeForm();
    }

    private void makeForm() {
        MetadataManager oMetadataManager = MainFrame.oMainFrame.getMetadataManager();
        // One tab per vocabulary index z; z is also passed down to insertElement, which hands it
        // to Element.getComponent.
        for (int z = 0; z < oMetadataManager.getVocabularyCount(); z++) {
            JScrollPane oJScrollPane1 = new JScrollPane();
            JPanel oJPanel1 = new JPanel();
            oJPanel1.setLayout(new GridBagLayout());
            oJScrollPane1.setViewportView(oJPanel1);

            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.weighty = 0.9;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            getContentPane().add(oJScrollPane1, gridBagConstraints);

            oJTabbedPane1.add(oMetadataManager.getVocabularyName(z), oJScrollPane1);

            Insets oInsets = new Insets(5, 5, 5, 5);
            for (int i = 0; i < oMetadataManager.getLevelCount(z); i++) {

                // Declared final, together with the panel and label, so the anonymous mouse
                // listeners below can capture them.
                final Level oLevel = MainFrame.oMainFrame.getMetadataManager().getLevel(z, i);

                final JPanel oPanel = new JPanel();
                final JLabel oLabel = new JLabel("+" + oLevel.getScreenName());

                oLabel.setForeground(oColor);
                oLabel.setVisible(true);

                oPanel.setLayout(new GridBagLayout());
                // Each level starts collapsed: the panel is hidden and only its "+" label shows
                // until the label is clicked.
                oPanel.setVisible(false);
                TitledBorder oBorder = BorderFactory.createTitledBorder(BorderFactory.createLineBorder(oColor, 2), oLevel.getScreenName(), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION);
                oBorder.setTitleColor(oColor);
                oPanel.setBorder(oBorder);

                oPanel.addMouseListener(new MouseAdapter() {

                    @Override
                    public void mouseClicked(MouseEvent oE) {
                        clickedPanel(oE, oPanel, oLabel);
                    }
                });

                oLabel.addMouseListener(new MouseAdapter() {

                    @Override
                    public void mouseClicked(MouseEvent oE) {
                        clickedLabel(oE, oPanel, oLabel);
                    }

                });

                for (int y = 0; y < oLevel.sizeElements(); y++) {
                    Element oElement = oLevel.getElement(y);
                    insertElement(z, oPanel, oElement);
                }
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                // gridx -1 is GridBagConstraints.RELATIVE and gridwidth REMAINDER ends the row, so
                // every level panel and label gets a full-width row of its own; because
                // GridBagLayout skips invisible components, only whichever of the two is visible
                // takes space.
                gridBagConstraints.gridx = -1;
                gridBagConstraints.gridwidth = gridBagConstraints.REMAINDER;
                gridBagConstraints.insets = oInsets;
                oJPanel1.add(oPanel, gridBagConstraints);
                oJPanel1.add(oLabel, gridBagConstraints);
            }
        }
    }

    /**
     * Adds one element to a panel, recursing through complex elements so that each level of
     * nesting becomes a titled sub-panel inside its parent.
     */
    private void insertElement(int z, JPanel oPanel, Element oElement) {
        Insets oInsets = new Insets(5, 5, 5, 5);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        // type 5 is a complex element holding child elements
        if (oElement.getType() == Element.COMPLEX) {
            JPanel oPanelHijo = new JPanel();
            oPanelHijo.setLayout(new GridBagLayout());
            TitledBorder oBorder = BorderFactory.createTitledBorder(BorderFactory.createLineBorder(oColorPanel, 2), oElement.getScreenName(), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION);
            oBorder.setTitleColor(oColorPanel);
            oPanelHijo.setBorder(oBorder);

            for (int i = 0; i < oElement.sizeElements(); i++) {
                Element oHijo = oElement.getElement(i);
                insertElement(z, oPanelHijo, oHijo);
            }
            // The sub-panel fills a whole row of the parent, like the level panels do.
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.weighty = 1.0;
            gridBagConstraints.gridx = -1;
            gridBagConstraints.gridwidth = gridBagConstraints.REMAINDER;
            gridBagConstraints.insets = oInsets;
            oPanel.add(oPanelHijo, gridBagConstraints);
        } else {

            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            // The label gets 0.01 of the spare width and the input component 0.99, so widening the
            // dialog stretches almost only the input.
            gridBagConstraints.weightx = 0.01;
            gridBagConstraints.weighty = 1.0;
            gridBagConstraints.gridx = -1;
            gridBagConstraints.insets = oInsets;

            JLabel oLabelElement = new JLabel(oElement.getScreenName());
            oPanel.add(oLabelElement, gridBagConstraints);

            Component oComponent = oElement.getComponent(z);
            gridBagConstraints.weightx = 0.99;
            gridBagConstraints.gridx = -1;
            // An element whose name contains "---" leaves its row open, so the next element's
            // label and component continue on the same row instead of starting a new one.
            if (!oElement.getName().contains("---")) {
                gridBagConstraints.gridwidth = gridBagConstraints.REMAINDER;
            }

            oPanel.add(oComponent, gridBagConstraints);
        }
    }

    /**
     * Creates the save button and the tabbed pane and places them in the content pane's
     * GridBagLayout; makeForm needs oJTabbedPane1 to exist before it runs.
     */
    private void initComponents() {
        oJButton1 = new JButton();
        // The button caption comes from the main frame's message table under the key "Button2".
        oJButton1.setText(MainFrame.oMainFrame.getMessage("Button2"));
        oJTabbedPane1 = new JTabbedPane();

        getContentPane().setLayout(new GridBagLayout());

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        oJButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                oJButton1ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.weightx = 1.0;
        // The button row gets 0.1 of the spare height and the tabbed pane 0.9, so resizing mostly
        // grows the tabs.
        gridBagConstraints.weighty = 0.1;
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        getContentPane().add(oJButton1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.9;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        getContentPane().add(oJTabbedPane1, gridBagConstraints);

        setSize(new Dimension(680, 480));
    }

    /**
     * Collapses the level only when the click is within 15 pixels of the panel's top, roughly the
     * titled border; a click at y = 8 collapses it, one at y = 40 is ignored.
     */
    private void clickedPanel(MouseEvent oE, JPanel oPanel, JLabel oLabel) {
        if (oE.getPoint().getY() < 15) {
            oPanel.setVisible(false);
            oLabel.setVisible(true);
        }
    }

    /**
     * Expands the level by swapping which of the label and panel is visible; the GridBagLayout
     * then gives the row to the panel.
     */
    private void clickedLabel(MouseEvent oE, JPanel oPanel, JLabel oLabel) {
        oLabel.setVisible(false);
        oPanel.setVisible(true);
    }

    /**
     * Rebuilds the stored metadata from the current form values, one map per vocabulary index y.
     */
    private void oJButton1ActionPerformed(ActionEvent evt) {
        for (int y = 0; y < MainFrame.oMainFrame.getMetadataManager().getVocabularyCount(); y++) {

            // The group for vocabulary y is removed before the new map is built.
            MainFrame.oMainFrame.removeMetadataGroup(y);
            HashMap<String, Object> oMetadataGroup = new HashMap<String, Object>();

            for (int i = 0; i < MainFrame.oMainFrame.getMetadataManager().getLevelCount(y); i++) {

                Level oLevel = MainFrame.oMainFrame.getMetadataManager().getLevel(y, i);

                for (int z = 0; z < oLevel.sizeElements(); z++) {
                    Element oElement = oLevel.getElement(z);
                    saveElement(oMetadataGroup, oElement);
                }
            }

            // A vocabulary whose elements all hold null values produces an empty map, which is not
            // added.
            if (oMetadataGroup.size() != 0) {
                MainFrame.oMainFrame.addMetadataGroup(oMetadataGroup);
            }
        }
        // Hiding the modal dialog returns control to the code that showed it.
        this.setVisible(false);
    }

    /**
     * Flattens an element tree into the map: complex elements contribute only their leaf
     * descendants, and each leaf with a non-null value is stored under its prefix name, a dot and
     * its name, so prefix "general" and name "title" give the key "general.title"; a later element
     * with the same key overwrites the earlier entry.
     */
    private void saveElement(HashMap<String, Object> oMetadataGroup, Element oElement) {

        if (oElement.getType() == Element.COMPLEX) {
            for (int i = 0; i < oElement.sizeElements(); i++) {
                Element oElementChild = oElement.getElement(i);
                saveElement(oMetadataGroup, oElementChild);
            }
        } else {
            Object oValue = oElement.getValue();
            if (oValue != null) {
                oMetadataGroup.put(oElement.getPrefixName() + "." + oElement.getName(), oElement.getValue());
            }

        }
    }
}
