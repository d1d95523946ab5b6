/*
 * Base panel for course pages and the front end. It holds the owning Course, which Course sets
 * before showing the page, and a preferred size that falls back to 720 by 576 unless both
 * dimensions are positive.
 */
package com.pelvefen.mhp;

import com.pelvefen.mhp.ui.HPanel;

import java.awt.Dimension;

public class Page extends HPanel
{
	private Course course;

	protected int preferredWidth;

	protected int preferredHeight;

	public Page()
	{
		super();
		preferredWidth = -1;
		preferredHeight = -1;
	}

	public Course getCourse()
	{
		return course;
	}

	public void setCourse(Course newCourse)
	{
		course = newCourse;
	}

	public Dimension getPreferredSize()
	{
		// Example: width 800 with height -1 still gives 720 by 576, because both values must be
		// above zero.
		if ( ( preferredWidth > 0 ) && ( preferredHeight > 0 ) )
		{
			return new Dimension ( preferredWidth, preferredHeight );
		}
		else
		{
			return new Dimension ( 720, 576 );
		}
	}

	public int getPreferredWidth()
	{
		return preferredWidth;
	}

	public void setPreferredWidth(int width)
	{
		int oldValue = preferredWidth;
		if ( width != oldValue )
		{
			preferredWidth = width;
			firePropertyChange ("preferredWidth", new Integer(oldValue),
				                    new Integer(width));
		}
	}

	public int getPreferredHeight()
	{
		return preferredHeight;
	}

	public void setPreferredHeight(int height)
	{
		int oldValue = preferredHeight;
		if ( height != oldValue )
		{
			preferredHeight = height;
			firePropertyChange ("preferredHeight", new Integer(oldValue),
				                    new Integer(height));
		}
	}
}
