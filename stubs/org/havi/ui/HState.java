// Stand-in for the HAVi org.havi.ui API: the interaction states 128..135 (normal plus the
// focused, actioned and disabled bits, in this order) and ALL_STATES for content setters.
package org.havi.ui;

public interface HState {

	int FOCUSED_STATE_BIT = 1;
	int ACTIONED_STATE_BIT = 2;

	int NORMAL_STATE = 128;
	int FOCUSED_STATE = 129;
	int ACTIONED_STATE = 130;
	int ACTIONED_FOCUSED_STATE = 131;
	int DISABLED_STATE = 132;
	int DISABLED_FOCUSED_STATE = 133;
	int DISABLED_ACTIONED_STATE = 134;
	int DISABLED_ACTIONED_FOCUSED_STATE = 135;

	int ALL_STATES = 7;
}
