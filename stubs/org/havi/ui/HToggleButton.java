// Stand-in for the HAVi org.havi.ui API: a button whose switchable state is the actioned bit of
// its interaction state.
package org.havi.ui;

public class HToggleButton extends HGraphicButton {

	private HToggleGroup toggleGroup;

	public boolean getSwitchableState() {
		return (getInteractionState() & ACTIONED_STATE_BIT) != 0;
	}

	/**
	 * Changes the bit directly, not through setInteractionState, so an overriding
	 * setInteractionState (which may fire actions) is not run.
	 */
	public void setSwitchableState(boolean on) {
		state = on ? state | ACTIONED_STATE_BIT : state & ~ACTIONED_STATE_BIT;
		repaint();
	}

	public HToggleGroup getToggleGroup() {
		return toggleGroup;
	}

	public void setToggleGroup(HToggleGroup group) {
		toggleGroup = group;
		if (group != null)
			group.add(this);
	}
}
