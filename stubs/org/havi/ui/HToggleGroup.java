// Stand-in for the HAVi org.havi.ui API: a group of toggle buttons with its enabled and
// forced-selection settings.
package org.havi.ui;

import java.util.Vector;

public class HToggleGroup {

	private Vector buttons = new Vector();
	private boolean enabled = true;
	private boolean forcedSelection;

	public void add(HToggleButton button) {
		if (!buttons.contains(button))
			buttons.add(button);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enable) {
		enabled = enable;
	}

	public boolean getForcedSelection() {
		return forcedSelection;
	}

	public void setForcedSelection(boolean forceSelection) {
		forcedSelection = forceSelection;
	}
}
