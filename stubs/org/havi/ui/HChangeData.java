// Stand-in for the HAVi org.havi.ui API: one change passed to HLook.widgetChanged, a hint with its
// data.
package org.havi.ui;

public class HChangeData {

	public int hint;
	public Object data;

	public HChangeData(int hint, Object data) {
		this.hint = hint;
		this.data = data;
	}
}
