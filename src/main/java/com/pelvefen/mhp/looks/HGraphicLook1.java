/*
 * Draws one image of an HVisible for a given state. It first asks DVB graphics to use SRC_OVER
 * compositing, then fills the background if the visible uses fill mode, then fetches that state's
 * image. The image is placed by the visible's horizontal and vertical alignment on each axis where
 * it is smaller than the visible, and at the origin otherwise.
 */
package com.pelvefen.mhp.looks;

import java.awt.Graphics;
import java.awt.Image;

import org.dvb.ui.DVBAlphaComposite;
import org.dvb.ui.DVBGraphics;
import org.havi.ui.HGraphicLook;
import org.havi.ui.HVisible;

/**
 *  HGraphicLook that applies SRC_OVER composition via DVBGraphics when available.
 */
public class HGraphicLook1 extends HGraphicLook {
	public void showLook(Graphics g, HVisible visible, int state) {
		if(g instanceof DVBGraphics){
			DVBGraphics g2 = (DVBGraphics)g;
			DVBAlphaComposite a = DVBAlphaComposite.getInstance(DVBAlphaComposite.SRC_OVER);
			try {
				// If the platform refuses the rule, the exception is only printed and painting
				// goes on with the current composite.
				g2.setDVBComposite(a);
			} catch (Exception e) {
				System.out.println("No se puede aplicar la regla de composicion");
			}
		}

		// Fill the visible with a solid background color.
		if (visible.getBackgroundMode() == HVisible.BACKGROUND_FILL) {
			g.setColor(visible.getBackground());
			g.fillRect(0, 0, visible.getSize().width, visible.getSize().height);
		}

		// Load image.
		Image img = visible.getGraphicContent(state);
		// With no image for this state, only the background fill is drawn.
		if (img == null) {
			return;
		}

		// Calculate image location.
		int width = img.getWidth(null);
		int height = img.getHeight(null);
		
		int hpos = 0, vpos = 0;
		
		// Example: visible 200 wide, image 120: center gives (200-120)/2=40 and right gives 80. An
		// image as wide or wider is pinned at 0 and overflows on the right.
		if (visible.getSize().width > width) {
			switch (visible.getHorizontalAlignment()) {
        	case HVisible.HALIGN_LEFT : 
        	    hpos = 0;
        	    break;
        	case HVisible.HALIGN_CENTER : 
        	    hpos = (visible.getSize().width - width) / 2 ;
        	    break; 
        	case HVisible.HALIGN_RIGHT : 
        	    hpos = visible.getSize().width - width;
        	    break;
        	default: 
        	    hpos = 0;
        	}
        } else {
        	hpos = 0;
        }

        // Same rule vertically: visible 100 high, image 60, center gives 20 and bottom gives 40.
        if (visible.getSize().height > height) {
        	switch (visible.getVerticalAlignment()) {
        	case HVisible.VALIGN_TOP : 
        	    vpos = 0;
        	    break;
        	case HVisible.VALIGN_CENTER : 
        	    vpos = (visible.getSize().height - height) / 2 ;
        	    break; 
        	case HVisible.VALIGN_BOTTOM : 
        	    vpos = visible.getSize().height - height;
        	    break;
        	default: 
        	    vpos = 0;
        	}
        } else {
        	vpos = 0;
        }

		// Draw the image.
		g.drawImage(img, hpos, vpos, width, height, null);
	}
}
