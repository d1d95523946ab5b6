// Stand-in for the HAVi org.havi.ui API: a value between a minimum and a maximum, drawn by an
// HRangeLook until another look is set.
package org.havi.ui;

public class HStaticRange extends HVisible implements HOrientable {

	private int orientation;
	private int minValue;
	private int maxValue;
	private int value;

	public HStaticRange(int orientation, int minimum, int maximum, int value, int x, int y,
			int width, int height) {
		this.orientation = orientation;
		this.minValue = minimum;
		this.maxValue = maximum;
		this.value = value;
		setBounds(x, y, width, height);
		look = new HRangeLook();
	}

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orient) {
		orientation = orient;
		repaint();
	}

	public int getMinValue() {
		return minValue;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setRange(int minimum, int maximum) {
		minValue = minimum;
		maxValue = maximum;
		repaint();
	}

	public int getValue() {
		return value;
	}

	public void setValue(int newValue) {
		value = newValue;
		repaint();
	}
}
