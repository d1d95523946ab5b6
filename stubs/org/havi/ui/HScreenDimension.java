// Stand-in for the HAVi org.havi.ui API: a size as fractions of the screen.
package org.havi.ui;

public class HScreenDimension {

	public float width;
	public float height;

	public HScreenDimension(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
