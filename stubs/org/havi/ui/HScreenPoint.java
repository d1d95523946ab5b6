// Stand-in for the HAVi org.havi.ui API: a position as fractions of the screen.
package org.havi.ui;

public class HScreenPoint {

	public float x;
	public float y;

	public HScreenPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
