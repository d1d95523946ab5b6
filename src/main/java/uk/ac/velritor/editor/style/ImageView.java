/*
 * Shows a preview of the file currently selected in a JFileChooser, as that chooser's accessory
 * panel. The constructor registers the view as a property listener on the chooser, and each
 * selection or directory change clears the cached thumbnail and reloads it through loadImage.
 */
package uk.ac.velritor.editor.style;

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

public class ImageView extends JPanel implements PropertyChangeListener
{
	
	ImageIcon oThumbnail = null;
	File oFile = null;
	JLabel oLabel = null;

	
	public ImageView(JFileChooser oFC)
	{
		setPreferredSize(new Dimension(150, 150));
		setLayout(new BorderLayout());
		setBorder(new TitledBorder("Preview"));
		oLabel = new JLabel();
		oLabel.setSize(140,140);
		oLabel.setHorizontalAlignment(JLabel.CENTER);
		add(oLabel, BorderLayout.CENTER);
		oFC.addPropertyChangeListener(this);
	}
	
	
	
	public void loadImage()
	{
		if(oFile == null)
		{
			oThumbnail = null;
			return;
		}

		ImageIcon oTmpIcon = new ImageIcon(oFile.getPath());
		if(oTmpIcon != null)
		{
			// Images wider than 130 pixels are scaled to a width of 130, and the -1 height keeps
			// the aspect ratio, so 260 by 100 becomes 130 by 50.
			if(oTmpIcon.getIconWidth() > 130)
				oThumbnail = new ImageIcon(oTmpIcon.getImage().getScaledInstance(130, -1,  Image.SCALE_FAST));
			else
				oThumbnail = oTmpIcon;
		}
	}
	
	public void propertyChange(PropertyChangeEvent oE)
	{
		boolean bUpdate = false;
		String sProperty = oE.getPropertyName();

		if(JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(sProperty))
		{
			oFile = null;
			bUpdate = true;
		}
		else if(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(sProperty))
		{
			oFile = (File)oE.getNewValue();
			bUpdate = true;
		}

		if(bUpdate)
		{
			oThumbnail = null;
			// Loading is skipped while the panel is not on screen, and the label's icon is then
			// left as it was.
			if(isShowing())
			{
				loadImage();
				oLabel.setIcon(oThumbnail);
			}
		}

	}
	
	
	
	
	
	

}
