// Stand-in for the editor host's absolute-position constraints (uk.ac.velritor.dweezil.gui.layout.XYConstraints):
// a width or height of 0 means the component's preferred size.
package uk.ac.velritor.dweezil.gui.layout;

public class XYConstraints {

	int x, y, width, height;

	public XYConstraints(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
