// Stand-in for the HAVi org.havi.ui API: a component laid out along one of four directions.
package org.havi.ui;

public interface HOrientable {

	int ORIENT_LEFT_TO_RIGHT = 0;
	int ORIENT_RIGHT_TO_LEFT = 1;
	int ORIENT_TOP_TO_BOTTOM = 2;
	int ORIENT_BOTTOM_TO_TOP = 3;

	int getOrientation();

	void setOrientation(int orient);
}
