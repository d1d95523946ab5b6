// Stand-in for the HAVi org.havi.ui API: a range the user can adjust, in steps of the unit
// increment.
package org.havi.ui;

public class HRangeValue extends HStaticRange implements HAdjustmentValue {

	private int unitIncrement = 1;

	public HRangeValue(int orientation, int minimum, int maximum, int value, int x, int y,
			int width, int height) {
		super(orientation, minimum, maximum, value, x, y, width, height);
	}

	public int getUnitIncrement() {
		return unitIncrement;
	}

	public void setUnitIncrement(int increment) {
		unitIncrement = increment;
	}
}
