/*
 * Edits a property whose value is a content file path. The cell shows a short file label with the
 * current option's name, next to an "E" button that opens a ContentEditorDialog. The dialog's type
 * and size depend on the class of the bean that owns the property MainFrame is editing, and for a
 * media player the user is first asked whether to edit MHP or PC content. On accept, the dialog's
 * new file path becomes the cell value and the delegate set through setDelegation is told the edit
 * finished; otherwise the edit is cancelled.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors;

import com.pelvefen.mhp.activeImage.ActiveImage;
import com.pelvefen.mhp.mediaPlayer.MediaPlayer;
import com.pelvefen.mhp.textPanel.TextPanel;
import com.pelvefen.mhp.ui.HAnimated;
import com.pelvefen.mhp.ui.HButton;
import com.pelvefen.mhp.ui.HMenu;
import com.pelvefen.mhp.ui.HMultiPanel;
import com.pelvefen.mhp.ui.HScrollBar;
import com.pelvefen.mhp.ui.HSwitch;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.CellEditor;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.PropertiesCellEditor;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.Propiedad;
import com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors.contentEditors.ContentEditorDialog;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Clase que permite definir la manera de obtener el valor de una propiedad donde influyen los
 * contenidos, en tiempo de edición
 */
public class ContentEditor extends AbstractCellEditor implements CellEditor, ActionListener
{
  private PropertiesCellEditor oEditor;
  private Object oValue;

  public Component getTableCellEditorComponent(JTable oTable, Object oValue, boolean isSelected, int iRow, int iColumn)
  {
    JPanel oPanel = new JPanel();
    JLabel oJLabel = new JLabel();
    this.oValue = oValue;

    if(oValue != null)
    {
      // Keeps the last path segment, drops a single-digit option marker together with its two
      // enclosing characters, then removes ".xml", where the dot is a regex wildcard. So
      // "dir/video(0).xml" becomes "video" and is shown as "video - " plus the option name. A
      // two-digit marker such as "(12)" is not removed.
      String sWords[] = oValue.toString().split("/");
      String sFile = sWords[sWords.length - 1].replaceAll("[^a-zA-Z_0-9][0-9][^a-zA-Z_0-9]", "").replaceAll(".xml", "") + " - " +
                     MainFrame.oMainFrame.getOption(MainFrame.oMainFrame.iGetOpcion());

      oJLabel.setText(sFile);
    }

    JButton oButton = new JButton("E");

    oButton.addActionListener(this);

    oPanel.setLayout(new GridBagLayout());
    // The button gets 20 pixels of the cell width and the label gets the rest.
    Rectangle oRect = oTable.getCellRect(iRow, iColumn, true);
    oButton.setSize(20, oRect.height);
    oButton.setMinimumSize(oButton.getSize());
    oJLabel.setSize(oRect.width - 20, oRect.height);
    oJLabel.setMinimumSize(oJLabel.getSize());
    oPanel.add(oJLabel);
    oPanel.add(oButton);

    return oPanel;
  }

  public Class getTypeEditor()
  {
    return ContentEditor.class;
  }

  public Object getCellEditorValue()
  {
    return this.oValue;
  }

  public void setDelegation(PropertiesCellEditor oEditor)
  {
    this.oEditor = oEditor;
  }

  public void actionPerformed(ActionEvent oEvento)
  {
    if(oEvento.getActionCommand().equals("E"))
    {
      ContentEditorDialog oDialog = null;
      // The dialog is chosen from the bean that owns the property under edition, not from the cell
      // value. The checks run in order and the first matching type wins; a bean of none of these
      // types returns without opening a dialog or notifying the delegate.
      Propiedad oProperty = MainFrame.oMainFrame.getEditionProperty();
      Object oBean = oProperty.getBean();

      if(oBean instanceof HButton || oBean instanceof HSwitch || oBean instanceof HScrollBar)
      {
      	oDialog = new ContentEditorDialog(MainFrame.oMainFrame, (String) oValue, ContentEditorDialog.Type.WIDGET);
      	oDialog.setTitle("WidgetContentEditor");
        oDialog.setSize(500, 300);
      }
      else if(oBean instanceof MediaPlayer)
      {
      	Object[] options = {"MHP", "PC"};
      	
        int iSelection = JOptionPane.showOptionDialog(MainFrame.oMainFrame, MainFrame.oMainFrame.getMessage("Question14"), "MediaPlayerContent",
        								                      JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
        									                    options, options[0]);

        // With two options, showOptionDialog returns YES_OPTION for "MHP", NO_OPTION for "PC" and
        // CLOSED_OPTION when the window is closed. Closing ends the action without notifying the
        // delegate.
        switch(iSelection)
        {
        	case JOptionPane.CLOSED_OPTION:
        		return;
        		
        	case JOptionPane.YES_OPTION:
        		oDialog = new ContentEditorDialog(MainFrame.oMainFrame, (String) oValue, ContentEditorDialog.Type.MHPMEDIAPLAYER);
        		oDialog.setTitle("MHPMediaPlayerContentEditor");
            oDialog.setSize(500, 375);
        		break;
        	 
        	case JOptionPane.NO_OPTION:
        		oDialog = new ContentEditorDialog(MainFrame.oMainFrame, (String) oValue, ContentEditorDialog.Type.MEDIAPLAYER);
        		oDialog.setTitle("MediaPlayerContentEditor");
            oDialog.setSize(500, 375);
        		break;
        }
      }
      else if(oBean instanceof ActiveImage)
      {
        oDialog = new ContentEditorDialog(MainFrame.oMainFrame, (String) oValue, ContentEditorDialog.Type.ACTIVEIMAGE);
        oDialog.setTitle("ActiveImageContentEditor");
        oDialog.setSize(600, 500);
      }
      else if(oBean instanceof HAnimated )
      {
      	oDialog = new ContentEditorDialog(MainFrame.oMainFrame, (String) oValue, ContentEditorDialog.Type.ANIMATED);
        oDialog.setTitle("AnimatedContentEditor");
        oDialog.setSize(500, 400);
      }
      else if(oBean instanceof TextPanel)
      {
        oDialog = new ContentEditorDialog(MainFrame.oMainFrame, (String) oValue, ContentEditorDialog.Type.TEXTPANEL);
        oDialog.setTitle("TextPanelContentEditor");
        oDialog.setSize(650, 500);
      }
      else if(oBean instanceof HMenu )
      {
      	oDialog = new ContentEditorDialog(MainFrame.oMainFrame, (String) oValue, ContentEditorDialog.Type.MENU);
        oDialog.setTitle("MenuContentEditor");
        oDialog.setSize(500, 400);
      }
      else if(oBean instanceof HMultiPanel )
      {
        oDialog = new ContentEditorDialog(MainFrame.oMainFrame, (String) oValue, ContentEditorDialog.Type.MULTIPANEL);
        oDialog.setTitle("MultiPanelContentEditor");
        oDialog.setSize(500, 400);

      }
      else
          return;

      // Centres the dialog over the main frame. For example, a frame at x=100 that is 1000 wide
      // and a 500-wide dialog give x = 100 + (1000 - 500) / 2 = 350.
      oDialog.setLocation(MainFrame.oMainFrame.getX() + (MainFrame.oMainFrame.getWidth() - oDialog.getWidth()) / 2,
                          MainFrame.oMainFrame.getY() + (MainFrame.oMainFrame.getHeight() - oDialog.getHeight()) / 2);
      // The action code is read as soon as setVisible returns, so this relies on the dialog
      // blocking until the user closes it.
      oDialog.setVisible(true);

      // Action 1 means accept. The dialog's path replaces oValue before vEditado is called, so
      // getCellEditorValue already returns the new path when the delegate is notified.
      if(oDialog.getAction() == 1) //Aceptar
      {
          oValue = oDialog.getNewFilePath();
          oEditor.vEditado();
      }
      else //Cancelar
          oEditor.vCancel();
    }
  }
}
