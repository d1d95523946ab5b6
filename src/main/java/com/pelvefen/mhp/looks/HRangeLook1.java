/*
 * Draws a range widget as a straight track with a thumb, which is either the widget's graphic
 * content for the current state or a square of thumbSize pixels, and maps pointer input back to
 * values. showLook places the thumb and stores its top-left corner in imgX/imgY, and hitTest later
 * reads those fields, so hit results follow the last paint. getPreferredSize, hitTest and showLook
 * each overwrite imgWidth/imgHeight using the same choice between image and square. widgetChanged
 * turns a pointer position into a value in proportion to its place along the widget, and repaints
 * for other changes. Changes to thumbSize and useGraphicContent are announced to registered
 * listeners.
 */
package com.pelvefen.mhp.looks;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.ImageObserver;
import java.awt.image.PixelGrabber;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.dvb.ui.DVBAlphaComposite;
import org.dvb.ui.DVBGraphics;
import org.havi.ui.HAdjustmentValue;
import org.havi.ui.HChangeData;
import org.havi.ui.HRangeLook;
import org.havi.ui.HStaticRange;
import org.havi.ui.HVisible;

public class HRangeLook1 extends HRangeLook {

    /**
     * Thumb bounds: only showLook sets the corner, while each method that needs the size
     * recomputes it.
     */
    private int imgX,imgY,imgWidth,imgHeight;
	private int pos;
	/**
	 * One-element buffer that hitTest reuses for the single ARGB pixel it grabs.
	 */
	private int [] temp = new int[1];
	private int alpha;
	private boolean useGraphicContent = true;
	private int thumbSize = 20;
    private PropertyChangeSupport changes = new PropertyChangeSupport(this);

	public void addPropertyChangeListener(PropertyChangeListener l) {
		changes.addPropertyChangeListener(l);
	}

	public void removePropertyChangeListener(PropertyChangeListener l) {
		changes.removePropertyChangeListener(l);
	}

	public boolean getUseGraphicContent() {
		return useGraphicContent;
	}
	
	public void setUseGraphicContent(boolean ugc) {
		boolean old = useGraphicContent;
		useGraphicContent = ugc;
        if(changes!=null)
        	changes.firePropertyChange("useGraphicContent", old, ugc);
	}
	
	public int getThumbSize() {
		return thumbSize;
	}
	
	public void setThumbSize(int ts) {
		// Zero or negative sizes are ignored without an event, so thumbSize stays positive.
		if (ts <= 0)
			return;
		int old = thumbSize;
		thumbSize = ts;
        if(changes!=null)
        	changes.firePropertyChange("thumbSize", old, ts);
	}

    public synchronized Dimension getPreferredSize(HVisible visible) {
    	
    	Dimension d = null;
    	// Returns null for anything that is not an HStaticRange.
    	if (!(visible instanceof HStaticRange))
    		return null;
    	HStaticRange hsr = (HStaticRange) visible;
    	int min = hsr.getMinValue();
    	int max = hsr.getMaxValue();
    	int range = max-min;
		Image img = visible.getGraphicContent(visible.getInteractionState());
		if (img != null && useGraphicContent)
		{
			imgWidth  = img.getWidth(null);
			imgHeight = img.getHeight(null);
		}
		else
		{
			imgWidth  = thumbSize;
			imgHeight = thumbSize;
		}

		// Orientations 0 and 1 lay the track out horizontally, and its length is the thumb plus
		// two pixels per value unit: a range of 0..100 with a 20-pixel square thumb gives 220 x
		// 20.
		switch (hsr.getOrientation())
		{
			case 0:
			case 1:
				d = new Dimension(imgWidth + 2*range, imgHeight); break;
			default:
				d = new Dimension(imgWidth, imgHeight + 2 * range); break;
		}
		return d;
    }

    public synchronized Dimension getMinimumSize(HVisible visible) {
    	return getPreferredSize(visible);
    }
    
	public int hitTest(HAdjustmentValue component, Point pt) {
		
		HVisible cmp = (HVisible) component;
		Image img = cmp.getGraphicContent(cmp.getInteractionState());
		if (img != null && useGraphicContent)
		{
			imgWidth  = img.getWidth(null);
			imgHeight = img.getHeight(null);
		}
		else
		{
			imgWidth  = thumbSize;
			imgHeight = thumbSize;
		}
		Dimension dim = cmp.getSize();
		int width = (int) dim.getWidth();
		int x = (int) pt.getX();
		int y = (int) pt.getY();
		// The comparisons are strict, so a point on the thumb's edge counts as outside the box
		// and, not lying beyond it either, ends with 0.
		if ((x > imgX) & (x < (imgX + imgWidth)) & (y > imgY) & (y < (imgY +imgHeight)))
		{
			if (img != null && useGraphicContent)
			{
				// Only a hit on a non-transparent pixel of the image counts as the thumb
				PixelGrabber pg = new PixelGrabber(img,x-imgX,y-imgY,1,1,temp,0,imgWidth);
				try {
					pg.grabPixels();
				} catch (InterruptedException ex) {
					(new Exception("Error al obtener los pixels de una imagen")).printStackTrace();
				}
				if ((pg.getStatus() & ImageObserver.ABORT) != 0)
					(new Exception("Error al obtener los pixels de una imagen")).printStackTrace();
				// In the default ARGB model the top byte is alpha; a fully transparent pixel falls
				// through to the side test, which returns 0 because the point lies within the
				// thumb's span.
				alpha = temp[0] & 0xFF000000;

				if (alpha != 0)
					return 4;
			}
			else
				return 4;
		}

		// Outside the thumb, 2 means the point lies on the lower-value side and 3 on the
		// higher-value side; the mapping is reversed for orientation 1 and the default case
		// because showLook runs their values right to left and bottom to top.
		switch (component.getOrientation())
		{
			case 0:
				if (x < imgX) return 2;
				if (x > (imgX + imgWidth)) return 3;	break;
			case 1:
				if (x < imgX) return 3;
				if (x > (imgX + imgWidth)) return 2;	break;
			case 2:
				if (y < imgY) return 2;
				if (y > (imgY + imgHeight)) return 3; break;
			default:
				if (y < imgY) return 3;
				if (y > (imgY + imgHeight)) return 2; break;
		}
		return 0;
	}


	public void widgetChanged(HVisible visible, HChangeData[] changes) {
	
		if (!(visible instanceof HStaticRange))
			return;
		HStaticRange hsr = (HStaticRange) visible;
		int min = hsr.getMinValue();
		int max = hsr.getMaxValue();
		int val = min;
		Dimension dim = hsr.getSize();
		
		if (changes == null)
			return;
		
		for (int i=0;i<changes.length;i++)
		{	
			HChangeData change = changes[i];
			switch (change.hint)
			{
				case 1: 
					// Hint 1 acts only on Point data and does not repaint by itself; the value is
					// min plus the fraction of the widget crossed times the range, truncated.
					// Width 200, x 50 and range 0..100 give 25 for orientation 0, and 75 for
					// orientation 1, which measures from the right edge.
					if (change.data instanceof Point) //Mouse pointing
					{
						Point pt = (Point) change.data;
						switch (hsr.getOrientation())
						{
							case 0:
								val += (int) (((float)pt.x / dim.width) *(max-min));
								hsr.setValue(val);
								break;
							case 1:
								val += (int) (((float)(dim.width - pt.x) / dim.width) *(max-min));
								hsr.setValue(val);
								break;
							case 2:
								val += (int) (((float)pt.y / dim.height) *(max-min));
								hsr.setValue(val);
								break;
							default:
								val += (int) (((float)(dim.height - pt.y) / dim.height) *(max-min));
								hsr.setValue(val);
								break;
						}
					}
					break;
				default:
					// Every other hint repaints, once per entry.
					visible.repaint();
			}
		}
	}
	

	public void showLook(Graphics g, HVisible visible, int state) {	
		
		Dimension dim = visible.getSize();
		HStaticRange hr = (HStaticRange) visible;

		Image img = hr.getGraphicContent(state);
		if (img != null && useGraphicContent)
		{
			imgWidth  = img.getWidth(null);
			imgHeight = img.getHeight(null);
		}
		else
		{
			imgWidth  = thumbSize;
			imgHeight = thumbSize;
		}
		
		/* Composite Multimedia */
		if (g instanceof DVBGraphics){
			// SRC_OVER blends the thumb image by its alpha over what is already drawn; if the
			// platform refuses it, the error is printed and painting goes on with the current
			// rule.
			DVBGraphics g2 = (DVBGraphics) g;
			DVBAlphaComposite composite =
			    DVBAlphaComposite.getInstance(DVBAlphaComposite.SRC_OVER);
			try{
				g2.setDVBComposite(composite);
			}catch(Exception e){
				(new Exception("No se puede aplicar la regla de composici\ufffdn")).printStackTrace();
			}	
		}

		if (hr.getBackgroundMode() == HVisible.BACKGROUND_FILL)
		{
			g.setColor(visible.getBackground());
			g.fill3DRect(0, 0, dim.width, dim.height, true);
		}
		g.setColor(visible.getForeground().darker());
		
		int min = hr.getMinValue();
		int max = hr.getMaxValue();
		int cur = hr.getValue();
		// Fraction of the range reached: 0 at min and 1 at max.
		float pos = ((float) (cur - min) / (max - min));
		
		switch (hr.getOrientation())
		{
			case 0:
				// The thumb is centred on the value: width 200, value 25 of 0..100 and a 20-pixel
				// thumb give imgX = 50 - 10 = 40, and a value at either end leaves half the thumb
				// outside.
				imgX = (int) (pos * dim.width); 
				imgX -= imgWidth/2;
				imgY = (dim.height/2) - (imgHeight/2);
				g.drawLine(0, dim.height/2, dim.width, dim.height/2);
				break;
			case 1:
				imgX = dim.width - (int) (pos * dim.width);
				imgX -= imgWidth/2;
				imgY = (dim.height/2) - (imgHeight/2);
				g.drawLine(0, dim.height/2, dim.width, dim.height/2);
				break;
			case 2:
				imgY = (int) (pos * dim.height);
				imgY -= imgHeight/2;
				imgX = (dim.width/2) - (imgWidth/2);
				g.drawLine(dim.width/2, 0, dim.width/2, dim.height);
				break;
			default:
				// The default orientation runs bottom to top, so the offset is taken from the
				// bottom edge.
				imgY = dim.height - (int) (pos * dim.height);
				imgY -= imgHeight/2;
				imgX = (dim.width/2) - (imgWidth/2);
				g.drawLine(dim.width/2, 0, dim.width/2, dim.height);
				break;	
		}

		if (img != null && useGraphicContent)
			g.drawImage(img,imgX,imgY,null);
		else
			g.fill3DRect(imgX,imgY,thumbSize,thumbSize,true);

	}
}
