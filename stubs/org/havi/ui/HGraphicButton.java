// Stand-in for the HAVi org.havi.ui API: an image button with an action command; subclasses fire
// their own events.
package org.havi.ui;

import org.havi.ui.event.HActionEvent;

public class HGraphicButton extends HIcon {

	private String actionCommand;

	public String getActionCommand() {
		return actionCommand;
	}

	public void setActionCommand(String command) {
		actionCommand = command;
	}

	public void processHActionEvent(HActionEvent evt) {
	}
}
