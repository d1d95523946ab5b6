/*
 * Holds one menu entry: a label plus a selected and an unselected image, each read from a URL
 * string. It extends Component so that a MediaTracker can be created on it. The constructor waits
 * for each image to load before returning, and toString returns the label.
 */
package com.pelvefen.mhp.ui;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.Serializable;
import java.net.URL;

public class HMenuElement extends Component implements Serializable {
    private Image selectedImage;
    private Image notSelectedImage;
    private String label;
    /**
     * MediaTracker needs a Component to track images against, and this element itself serves.
     */
    private MediaTracker trk;

    
    public HMenuElement(String s) {
	// With empty URLs no image is loaded, and both images stay null.
	this(s,"","");
    }

    
    public HMenuElement(String s,String image) {
	// Uses one URL for both states.
	this(s,image,image);
    }


    public HMenuElement(String s,String notSelectedURL,String selectedURL) {
        trk = new MediaTracker(this);        
        // Read the selected image
        if (selectedURL != null && !selectedURL.equals("")) {
            try {         
                URL url = new URL(selectedURL);
                selectedImage = Toolkit.getDefaultToolkit().getImage(url);
                trk.addImage(selectedImage,0);
                // waitForAll blocks until loading ends or fails. A failed load does not throw, so
                // the image field is still set.
                trk.waitForAll();
	    }
            catch (Exception ex) {
               ex.printStackTrace();
            }
        }
	// Read the not selected image
        if (notSelectedURL != null && !notSelectedURL.equals("")) {
            try {
                URL url = new URL(notSelectedURL);
                notSelectedImage = Toolkit.getDefaultToolkit().getImage(url);
                trk.addImage(notSelectedImage,0);
                // Uses the same tracker ID, so this wait also covers the already loaded selected
                // image.
                trk.waitForAll();
	    }
            catch (Exception ex) {
               ex.printStackTrace();
            }
        }
        label = s;
    }

    
    public String getLabel() {
	return(label);
    }


    public Image getSelectedImage() {
	return(selectedImage);
    }


    public Image getNotSelectedImage() {
	return(notSelectedImage);
    }


    public void setLabel(String s) {
	label = s;
    }


    public void setSelectedImage(Image image) {
	selectedImage = image;
    }


    public void setNotSelectedImage(Image image) {
	notSelectedImage = image;
    }


    public String toString() { 
        return(getLabel());
    }
}
