/*
 * Renders a table cell holding a Font as its family, style name and point size, and puts the same
 * text in the tooltip. getTypeRender reports Font.class so that a dispatching renderer can key
 * this renderer by that class.
 */
package uk.ac.velritor.editor.style;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class FontRender extends DefaultTableCellRenderer implements CellRender
{



    @Override
	public Component getTableCellRendererComponent(JTable oTabla, Object oValueToAssign, boolean isSelected, boolean hasFocus, int iRow, int iColumn)
	{
		Component oComponent;
		oComponent=super.getTableCellRendererComponent(oTabla,oValueToAssign,isSelected,hasFocus,iRow,iColumn);
		if (oValueToAssign!=null) {
			Font oFont=(Font)oValueToAssign;
			String sStyle=null;
			// Style is a bitmask, so BOLD+ITALIC is the value 3 and matches its own case; a bold
			// 12-point Serif font shows as "Serif bold 12".
			switch (oFont.getStyle()){
				case Font.BOLD:
					sStyle="bold";
					break;
				case Font.ITALIC:
					sStyle="italic";
					break;
				case Font.BOLD+Font.ITALIC:
					sStyle="bold + italic";
					break;
				case Font.PLAIN:
					sStyle="plain";
					break;
			}
			String sText=oFont.getFamily()+" "+sStyle+" "+oFont.getSize();
			((JLabel)oComponent).setText(sText);
			((JLabel)oComponent).setToolTipText(sText);
		} else
			((JLabel)oComponent).setToolTipText(null);
		return oComponent;
	}



    @Override
	public Class getTypeRender()
	{
		return Font.class;
	}



}
