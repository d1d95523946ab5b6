/*
 * Repeats a button's action event until stopped. run fires the button's event, then waits millis
 * while releasing its monitor. This lets off take the lock, clear flag and interrupt the wait; the
 * catch swallows the interruption and the loop ends.
 */
package com.pelvefen.mhp.ui;

import org.havi.ui.HGraphicButton;

class HActionedThread extends Thread {
	
	private HGraphicButton button;
	private int millis;
	private boolean flag;
	
	HActionedThread(HGraphicButton button, int millis) {
		this.button = button;
		this.millis = millis;
		this.flag = true;
	}
	
	public synchronized void run() {
		while(flag) {
			try {
				if (button instanceof HButton)
					((HButton) button).fireEvent();
				if (button instanceof HSwitch)
					((HSwitch) button).fireEvent();
				wait(millis);
			}
			catch (Exception e){}
		}
	}
	
	public synchronized void off() {
		flag = false;
		interrupt();
	}
	
} // HActionedThread
