package com.pelvefen.mhp.ui;

import java.awt.Dimension;
import java.awt.Point;
import java.io.Serializable;

import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.havi.ui.event.HAdjustmentEvent;
import org.havi.ui.event.HAdjustmentListener;

/**
 * HScrollPane
 */
public class HScrollPane extends JScrollPane implements Serializable,
		HAdjustmentListener, ChangeListener
{
	/**
	 * The viewport is listened to, so scrolling from anywhere updates the linked scroll bars.
	 */
	private JViewport vp;

	private HScrollBar horizontalScrollControl; // Componente asociado al
												// scrollbar horizontal
	private HScrollBar verticalScrollControl; // Componente asociado al
												// scrollbar vertical

	public HScrollPane()
	{
		// The Swing bars stay hidden. Scrolling is driven by up/down/left/right and the HScrollBar
		// controls.
		setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

		setOpaque(false);
		setBorder(null);

		vp = this.getViewport();
		vp.setOpaque(false);

		// Any change in view position or size calls stateChanged.
		vp.addChangeListener(this);
	}

	/**
	 * Scrolls by 20 pixels, clamped so y never goes below 0. For example, y=12 moves to 0.
	 */
	public void up()
	{
		Point p = vp.getViewPosition();

		// Si el pane ya est? arriba del todo, no hacer nada.
		if (p.y == 0)
			return;

		// Subir lo que corresponda.
		if (p.y >= 20)
			p.translate(0, -20);
		else
			p.translate(0, -p.y);

		vp.setViewPosition(p);

		repaint();
	}

	/**
	 * Moves up to 20 pixels while the top edge is above the last position, which is view height minus
	 * extent height.
	 */
	public void down()
	{
		Point p = vp.getViewPosition();

		// Si el pane ya est? abajo del todo, no hacer nada.
		if (p.y >= vp.getViewSize().height - vp.getExtentSize().height)
			return;

		// Bajar lo que corresponda.
		p.translate(0, Math.min(20, vp.getViewSize().height - vp.getExtentSize().height - p.y));

		vp.setViewPosition(p);

		repaint();
	}

	public void left()
	{
		Point p = vp.getViewPosition();

		// Si el pane ya est? a la izquierda del todo, no hacer nada.
		if (p.x == 0)
			return;

		// Mover a la izquerda lo que corresponda.
		if (p.x >= 20)
			p.translate(-20, 0);
		else
			p.translate(-p.x, 0);

		vp.setViewPosition(p);

		repaint();
	}

	public void right()
	{
		Point p = vp.getViewPosition();

		// Si el pane ya est? a la derecha del todo, no hacer nada.
		if (p.x >= vp.getViewSize().width - vp.getExtentSize().width)
			return;

		// Mover a la derecha lo que corresponda.
		p.translate(Math.min(20, vp.getViewSize().width - vp.getExtentSize().width - p.x), 0);

		vp.setViewPosition(p);

		repaint();
	}

	public HScrollBar getHorizontalScrollControl()
	{
		return horizontalScrollControl;
	}

	public void setHorizontalScrollControl(HScrollBar hrv)
	{
		// The old bar is detached before the new one is attached, so this pane stops listening to
		// a bar it no longer controls. The event fires only on a real change.
		HScrollBar old = horizontalScrollControl;
		if (old != null)
			old.removeAdjustmentListener(this);
		horizontalScrollControl = hrv;
		if (hrv != null)
			hrv.addAdjustmentListener(this);
		if (old != hrv)
			firePropertyChange("horizontalScrollControl", old, hrv);
	}

	public HScrollBar getVerticalScrollControl()
	{
		return verticalScrollControl;
	}

	public void setVerticalScrollControl(HScrollBar hrv)
	{
		HScrollBar old = verticalScrollControl;
		if (old != null)
			old.removeAdjustmentListener(this);
		verticalScrollControl = hrv;
		if (hrv != null)
			hrv.addAdjustmentListener(this);
		if (old != hrv)
			firePropertyChange("verticalScrollControl", old, hrv);
	}

	// Interfaz HAdjustmentListener
	public void valueChanged(HAdjustmentEvent e)
	{
		// Maps the bar's value linearly onto the scrollable range. Example: view 500 wide and
		// extent 300 give dif 200; min 0, max 100 and value 25 give pos 0.25 and x 50.
		if (e.getSource() == null)
			return;
		if (e.getSource() == horizontalScrollControl)
		{
			int preferredWidth = vp.getViewSize().width;
			int extentWidth = vp.getExtentSize().width;
			// Nothing to scroll when the content fits.
			if (extentWidth >= preferredWidth)
				return;

			int dif = preferredWidth - extentWidth;

			int min = horizontalScrollControl.getMinValue();
			int max = horizontalScrollControl.getMaxValue();
			int cur = horizontalScrollControl.getValue();

			float pos = (float) (cur - min) / (max - min);

			Point p = vp.getViewPosition();
			p.x = (int) (pos * dif);

			vp.setViewPosition(p);
			repaint();
		}
		else
		{
			// Any source other than the horizontal control is treated as the vertical one.
			int preferredHeight = vp.getViewSize().height;
			int extentHeight = vp.getExtentSize().height;
			if (extentHeight >= preferredHeight)
				return;

			int dif = preferredHeight - extentHeight;

			int min = verticalScrollControl.getMinValue();
			int max = verticalScrollControl.getMaxValue();
			int cur = verticalScrollControl.getValue();

			float pos = (float) (cur - min) / (max - min);

			Point p = vp.getViewPosition();
			p.y = (int) (pos * dif);

			vp.setViewPosition(p);
			repaint();
		}
	}
	
	public void stateChanged(ChangeEvent changeEvent) 
	{
		// Inverse of valueChanged, turning the view position back into a bar value. With the same
		// numbers, x 50 over xdif 200 gives 0.25, and min 0 with max 100 gives 25.
		Point pt = vp.getViewPosition();
		Dimension preferredSize = vp.getViewSize();
		Dimension extentSize = vp.getExtentSize();
		
		if (horizontalScrollControl!=null)
		{
			// When the content fits, the bar is reset to its minimum.
			if (extentSize.width < preferredSize.width)
    		{
				// Skipped while the bar is setting its own value. That change came through
				// valueChanged, and writing it back would feed the loop.
				if (!horizontalScrollControl.isSettingValue())
    			{
    				int xdif = preferredSize.width-extentSize.width;
        			float xpos = (float)pt.x/xdif;
        			int min = horizontalScrollControl.getMinValue();
        			int max = horizontalScrollControl.getMaxValue();
        			int val = min+Math.round(xpos*(max-min));
        			horizontalScrollControl.setValue(val);
    			}
    		}
    		else
    			horizontalScrollControl.setValue(horizontalScrollControl.getMinValue());
		}
    	
		if (verticalScrollControl!=null)
		{
			if (extentSize.height < preferredSize.height)
    		{
				if (!verticalScrollControl.isSettingValue())
    			{
    				int ydif = preferredSize.height-extentSize.height;
        			float ypos = (float)pt.y/ydif;
        			int min = verticalScrollControl.getMinValue();
        			int max = verticalScrollControl.getMaxValue();
        			int val = min+Math.round(ypos*(max-min));
        			verticalScrollControl.setValue(val);
    			}
    		}
    		else
    			verticalScrollControl.setValue(verticalScrollControl.getMinValue());
		}    	
    }
	
    // Redefinimos el get* para evitar que cuando la anchura o la altura sea 0
	// devuelva una dimension y el stateChanged no funcione.
	// Aqui no se deberia hacer esto pues lo ideal seria, asi se supone tendria 
	// el MHP, retornar valores nulos dejando que otra clase se encargue de 
	// fijarlos.
	public Dimension getMinimumSize()
	{
		// A zero side becomes 10. Nonzero sides pass through unchanged.
		Dimension dim = super.getMinimumSize();
		
		if (dim.width == 0)
			dim.width = 10;
		if (dim.height == 0)
			dim.height = 10;
		
		return dim;
	}
	public Dimension getMaximumSize()
	{
		Dimension dim = super.getMaximumSize();
		
		if (dim.width == 0)
			dim.width = 10;
		if (dim.height == 0)
			dim.height = 10;
		
		return dim;
	}
	public Dimension getPreferredSize()
	{
		Dimension dim = super.getPreferredSize();
		
		if (dim.width == 0)
			dim.width = 10;
		if (dim.height == 0)
			dim.height = 10;
		
		return dim;
	}
}
