/*
 * Draws rule list rows with the default renderer, coloring the text blue when the rule for that
 * row is valid and red otherwise.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.adaptation;

import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class RuleListRenderer extends DefaultListCellRenderer
    {

    @Override
    public Component getListCellRendererComponent(JList oList, Object oValue, int iIndex, boolean isSelected, boolean cellHasFocus)
        {
        Component oComponent = super.getListCellRendererComponent(oList, oValue, iIndex, isSelected, cellHasFocus);

        // The row index is used directly as the rule index in MainFrame, so the list must keep
        // rules in the same order.
        if (MainFrame.oMainFrame.getRule(iIndex).isValid())
            oComponent.setForeground(Color.BLUE);
        else
            oComponent.setForeground(Color.RED);
        return oComponent;
        }
    }
