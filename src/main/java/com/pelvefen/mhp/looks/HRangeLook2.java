/*
 * Draws a range widget as a dial: an elliptical face with a wedge of thumbDegrees whose start
 * angle grows with the value, measured counterclockwise from three o'clock as Graphics.fillArc
 * does. hitTest and widgetChanged turn a point into such an angle in the same way, scaling x by
 * height/width so the ellipse behaves as a circle. Values occupy 0 to 360 - thumbDegrees degrees,
 * so the wedge never wraps past the start. preferredWidth, preferredHeight and thumbDegrees are
 * bound properties and fix both the preferred and the minimum size, whatever the widget.
 */
package com.pelvefen.mhp.looks;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.havi.ui.HAdjustmentValue;
import org.havi.ui.HChangeData;
import org.havi.ui.HRangeLook;
import org.havi.ui.HStaticRange;
import org.havi.ui.HVisible;

public class HRangeLook2 extends HRangeLook {
	
    private int preferredWidth = 20;
    private int preferredHeight = 20;
    private int thumbDegrees = 10;
	private int pos;
    private PropertyChangeSupport changes = new PropertyChangeSupport(this);

	public void addPropertyChangeListener(PropertyChangeListener l) {
		changes.addPropertyChangeListener(l);
	}

	public void removePropertyChangeListener(PropertyChangeListener l) {
		changes.removePropertyChangeListener(l);
	}

    public synchronized Dimension getPreferredSize(HVisible visible) {
    	return new Dimension(preferredWidth,preferredHeight);
    }

    public synchronized Dimension getMinimumSize(HVisible visible) {
    	return new Dimension(preferredWidth,preferredHeight);
    }
    
    public int getPreferredWidth()
    {
        return preferredWidth;
    }
    
    public void setPreferredWidth(int pw)
    {
        // Like the other two setters, this rejects non-positive values silently and fires no
        // event.
        if (pw <= 0)
            return;
        int old = preferredWidth;
        preferredWidth = pw;
        if(changes!=null)
            changes.firePropertyChange("preferredWidth", old, pw);
    }
    
    public int getPreferredHeight()
    {
        return preferredHeight;
    }
    
    public void setPreferredHeight(int ph)
    {
        if (ph <= 0)
            return;
        int old = preferredHeight;
        preferredHeight = ph;
        if(changes!=null)
            changes.firePropertyChange("preferredHeight", old, ph);
    }
    
    public int getThumbDegrees()
    {
        return thumbDegrees;
    }
    
    public void setThumbDegrees(int td)
    {
        if (td <= 0)
            return;
        int old = thumbDegrees;
        thumbDegrees = td;
        if(changes!=null)
            changes.firePropertyChange("thumbDegrees", old, td);
    }

	public int hitTest(HAdjustmentValue component, Point pt) {	

		int x,y;
		if (!(component instanceof HStaticRange))
			return 0;
		HStaticRange hsr = (HStaticRange) component;
		Dimension dim = hsr.getSize();
		// The origin moves to the centre with y pointing up: on a 200 x 100 widget the point (150,
		// 0) becomes (50, 50), and scaling x by 100/200 then gives (25, 50).
		x = pt.x - (dim.width)/2;
		y = (dim.height)/2 - pt.y;
		
		// Elipsis
		x = (int)( (x)*((float)dim.height/dim.width) );
		// atan2 yields -180..180 degrees, and negative results are shifted by 360, so straight
		// down (-90) becomes 270 and, after truncation, every angle lies in 0..359.
		int theta_click = (int) Math.toDegrees(Math.atan2(y, x)); 
		if (theta_click < 0)
			theta_click = 180 + ( 180 + theta_click );

		int min = hsr.getMinValue();
		int max = hsr.getMaxValue();
		int cur = hsr.getValue();
		// Wedge start: value 50 of 0..100 with thumbDegrees 10 gives 50/100 * 350 = 175, so the
		// wedge spans 175 to 185.
		int theta_val = (int)( (double)(cur-min) / (max-min) * ( 360 - thumbDegrees ) );
		
		// A click before the wedge gives 2, one inside it (both edges included) gives 4, and one
		// past it gives 3: with the numbers above, 170 gives 2, 180 gives 4 and 190 gives 3.
		if (theta_click < theta_val)
			return 2;
		if (theta_click <= (theta_val + thumbDegrees))
			return 4;
		return 3;
	}

	public void widgetChanged(HVisible visible, HChangeData[] changes) {
	
		if (!(visible instanceof HStaticRange))
			return;
		HStaticRange hsr = (HStaticRange) visible;
		Dimension dim = hsr.getSize();
		int min = hsr.getMinValue();
		int max = hsr.getMaxValue();
		int val = min;
		
		if (changes == null)
			return;
		
		for (int i=0;i<changes.length;i++)
		{	
			HChangeData change = changes[i];
			switch (change.hint)
			{
				case 1: //Mouse pointing
					Point pt = (Point) change.data;

		    		int x = pt.x - (dim.width)/2;
		    		int y = (dim.height)/2 - pt.y;
		    		
					x = (int)( (x)*((float)dim.height/dim.width) );
					int theta_click = (int) Math.toDegrees(Math.atan2(y, x)); 
					if (theta_click < 0)
						theta_click = 180 + ( 180 + theta_click );	
					
					// Angles in the last thumbDegrees of the circle map to no value; such a click
					// returns from the whole method, so later entries and their repaints are
					// skipped.
					if (theta_click > (360 - thumbDegrees) )
						return;
					// This inverts the wedge placement: 175 degrees with thumbDegrees 10 on 0..100
					// gives floor(175/350 * 100) = 50.
					val += Math.floor( ( (double) theta_click / (360-thumbDegrees) ) * (max-min) );
					hsr.setValue(val);
					break;
				default:
					break;
			}
			// Repaints after every entry, unhandled hints included.
			visible.repaint();
		}
	}

	public void showLook(Graphics g, HVisible visible, int state) {	
		
		if (!(visible instanceof HStaticRange))
			return;
		Dimension dim = visible.getSize();
		HStaticRange hr = (HStaticRange) visible;

		if (hr.getBackgroundMode() == HVisible.BACKGROUND_FILL)
		{
			g.setColor(visible.getBackground());
			g.fill3DRect(0, 0, dim.width, dim.height, true);
		}
		g.setColor(visible.getForeground().darker());
		
		int min = hr.getMinValue();
		int max = hr.getMaxValue();
		int cur = hr.getValue();
		// Uses the same formula as hitTest, so the drawn wedge and the hit area line up.
		int theta_val = (int) ((double)(cur-min) / (max-min) * ( 360 - thumbDegrees ));
		
		g.setColor(hr.getBackground());
		g.fillOval( 0, 0, dim.width, dim.height);
		
		g.setColor(hr.getBackground().brighter());
		// The inner face is inset by a sixteenth on each side: a 160-pixel width gives x 10 and
		// width 140, and the wedge is drawn on the same bounds.
		g.fillOval( dim.width / 16, dim.height / 16, dim.width - (dim.width / 8), dim.height - (dim.height / 8) );
		
		g.setColor(hr.getForeground());
		g.fillArc( dim.width / 16, dim.height / 16, dim.width - (dim.width / 8), dim.height - (dim.height / 8), theta_val, thumbDegrees );
	}
}
