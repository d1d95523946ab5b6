// Stand-in for the HAVi org.havi.ui.event API: tells that a range's value is changing or changed.
package org.havi.ui.event;

import java.awt.AWTEvent;

public class HAdjustmentEvent extends AWTEvent {

	public HAdjustmentEvent(Object source, int id) {
		super(source, id);
	}
}
