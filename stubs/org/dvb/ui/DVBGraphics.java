// Stand-in for the DVB org.dvb.ui API: the set-top box's graphics context with alpha compositing
// rules. AWT never hands one out, so the looks' DVB branch is not reached here.
package org.dvb.ui;

import java.awt.Graphics;

public abstract class DVBGraphics extends Graphics {

	public abstract void setDVBComposite(DVBAlphaComposite compositeRule);
}
