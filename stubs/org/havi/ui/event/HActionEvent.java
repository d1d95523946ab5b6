// Stand-in for the HAVi org.havi.ui.event API: the action event of HAVi buttons.
package org.havi.ui.event;

import java.awt.event.ActionEvent;

public class HActionEvent extends ActionEvent {

	public HActionEvent(Object source, int id, String command) {
		super(source, id, command);
	}
}
