package com.pelvefen.tMaestro.SCOCreator.tool;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Images visual representation
 * 
 */
public class ImageView
    extends JPanel
    implements PropertyChangeListener
{

  ImageIcon oThumbnail = null;

  File oFile = null;

  JLabel oLabel = null;

  /**
   * Registers itself on the chooser, so every directory or selection change updates the preview.
   * MainFrame.oMainFrame must already be set, since the border title is read from it.
   */
  public ImageView(JFileChooser oFC)
  {
    setPreferredSize(new Dimension(150, 150));
    setLayout(new BorderLayout());
    setBorder(new TitledBorder(MainFrame.oMainFrame.getMessage("Border1")));
    oLabel = new JLabel();
    oLabel.setSize(140, 140);
    oLabel.setHorizontalAlignment(JLabel.CENTER);
    add(oLabel, BorderLayout.CENTER);
    oFC.addPropertyChangeListener(this);
  }

  /**
   * Loads the selected file as a thumbnail, scaled down to 130 pixels wide
   * when larger.
   */
  public void loadImage()
  {
    if (oFile == null)
    {
      oThumbnail = null;
      return;
    }

    ImageIcon oTmpIcon = new ImageIcon(oFile.getPath());
    if (oTmpIcon != null)
    {
      // Images wider than 130 px are scaled to 130 px wide, and -1 keeps the aspect ratio: 260x200
      // becomes 130x100.
      if (oTmpIcon.getIconWidth() > 130)
        oThumbnail = new ImageIcon(oTmpIcon.getImage().getScaledInstance(130,
            -1, Image.SCALE_FAST));
      else
        oThumbnail = oTmpIcon;
    }
  }

  /*
	 * (non-Javadoc)
	 * 
	 * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
	 */
  public void propertyChange(PropertyChangeEvent oE)
  {
    boolean bUpdate = false;
    String sProperty = oE.getPropertyName();

    // If the directory changed, don't show an image.
    if (JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(sProperty))
    {
      // A directory change clears the file, so no image is previewed.
      oFile = null;
      bUpdate = true;
      // If a file became selected, find out which one.
    }
    else if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(sProperty))
    {
      oFile = (File) oE.getNewValue();
      bUpdate = true;
    }

    // Update the image if needed.
    if (bUpdate)
    {
      oThumbnail = null;
      // The image is loaded only while the panel is on screen.
      if (isShowing())
      {
        loadImage();
        oLabel.setIcon(oThumbnail);
      }
    }
  }
}
