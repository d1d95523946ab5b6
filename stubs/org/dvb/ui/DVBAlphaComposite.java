// Stand-in for the DVB org.dvb.ui API: an alpha compositing rule for DVBGraphics.
package org.dvb.ui;

public class DVBAlphaComposite {

	public static final int SRC_OVER = 3;

	private final int rule;

	private DVBAlphaComposite(int rule) {
		this.rule = rule;
	}

	public static DVBAlphaComposite getInstance(int rule) {
		return new DVBAlphaComposite(rule);
	}
}
