// Stand-in for the HAVi org.havi.ui API: chains adjustment listeners so one field can hold any
// number of them.
package org.havi.ui;

import org.havi.ui.event.HAdjustmentEvent;
import org.havi.ui.event.HAdjustmentListener;

/**
 * Chains only adjustment listeners, unlike HAVi's HEventMulticaster, which extends
 * AWTEventMulticaster and chains many listener kinds.
 */
public class HEventMulticaster implements HAdjustmentListener {

	private final HAdjustmentListener a;
	private final HAdjustmentListener b;

	private HEventMulticaster(HAdjustmentListener a, HAdjustmentListener b) {
		this.a = a;
		this.b = b;
	}

	public static HAdjustmentListener add(HAdjustmentListener a, HAdjustmentListener b) {
		if (a == null)
			return b;
		if (b == null)
			return a;
		return new HEventMulticaster(a, b);
	}

	public static HAdjustmentListener remove(HAdjustmentListener l, HAdjustmentListener old) {
		if (l == old)
			return null;
		if (!(l instanceof HEventMulticaster))
			return l;
		HEventMulticaster m = (HEventMulticaster) l;
		return add(remove(m.a, old), remove(m.b, old));
	}

	public void valueChanged(HAdjustmentEvent e) {
		a.valueChanged(e);
		b.valueChanged(e);
	}
}
