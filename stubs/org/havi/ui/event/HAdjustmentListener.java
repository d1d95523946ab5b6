// Stand-in for the HAVi org.havi.ui.event API: receives the adjustment events of a range.
package org.havi.ui.event;

import java.util.EventListener;

public interface HAdjustmentListener extends EventListener {

	void valueChanged(HAdjustmentEvent e);
}
