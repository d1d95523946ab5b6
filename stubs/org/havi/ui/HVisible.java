// Stand-in for the HAVi org.havi.ui API: a component with text and graphic content for each of
// the eight interaction states; it paints and sizes itself through its look.
package org.havi.ui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class HVisible extends HComponent implements HState {

	public static final int NO_BACKGROUND_FILL = 0;
	public static final int BACKGROUND_FILL = 1;

	public static final int HALIGN_LEFT = 0;
	public static final int HALIGN_CENTER = 1;
	public static final int HALIGN_RIGHT = 2;

	public static final int VALIGN_TOP = 0;
	public static final int VALIGN_CENTER = 4;
	public static final int VALIGN_BOTTOM = 8;

	HLook look;
	int state = NORMAL_STATE;
	private int backgroundMode = NO_BACKGROUND_FILL;
	private int horizontalAlignment = HALIGN_CENTER;
	private int verticalAlignment = VALIGN_CENTER;
	private String[] textContent = new String[8];
	private Image[] graphicContent = new Image[8];
	private Map lookData = Collections.synchronizedMap(new HashMap());
	private Dimension defaultSize;

	/**
	 * Stores value in slot i of content for state 128+i, or in every slot for ALL_STATES.
	 */
	static void setContent(Object[] content, Object value, int state) {
		for (int i = 0; i < content.length; i++)
			if (state == ALL_STATES || state == NORMAL_STATE + i)
				content[i] = value;
	}

	public void paint(Graphics g) {
		if (getLook() != null)
			getLook().showLook(g, this, getInteractionState());
	}

	public void update(Graphics g) {
		paint(g);
	}

	public Dimension getPreferredSize() {
		Dimension d = (look == null || isPreferredSizeSet()) ? null : look.getPreferredSize(this);
		return d != null ? d : super.getPreferredSize();
	}

	public Dimension getMinimumSize() {
		Dimension d = (look == null || isMinimumSizeSet()) ? null : look.getMinimumSize(this);
		return d != null ? d : super.getMinimumSize();
	}

	/**
	 * Size used by the plain looks when the content gives none: the default size, else the
	 * current size.
	 */
	Dimension fallbackSize() {
		return defaultSize != null ? new Dimension(defaultSize) : getSize();
	}

	/**
	 * Fills the whole component with the background colour when the background mode asks for it.
	 */
	void fillBackground(Graphics g) {
		if (backgroundMode == BACKGROUND_FILL) {
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
	}

	public void setDefaultSize(Dimension d) {
		defaultSize = d;
	}

	public HLook getLook() {
		return look;
	}

	public void setLook(HLook hlook) throws HInvalidLookException {
		look = hlook;
		repaint();
	}

	public Object getLookData(Object key) {
		return lookData.get(key);
	}

	public void setLookData(Object key, Object data) {
		lookData.put(key, data);
	}

	public int getInteractionState() {
		return state;
	}

	public void setInteractionState(int state) {
		this.state = state;
		repaint();
	}

	public String getTextContent(int state) {
		return textContent[state - NORMAL_STATE];
	}

	public void setTextContent(String text, int state) {
		setContent(textContent, text, state);
		repaint();
	}

	public Image getGraphicContent(int state) {
		return graphicContent[state - NORMAL_STATE];
	}

	public void setGraphicContent(Image image, int state) {
		setContent(graphicContent, image, state);
		repaint();
	}

	public int getBackgroundMode() {
		return backgroundMode;
	}

	public void setBackgroundMode(int mode) {
		backgroundMode = mode;
		repaint();
	}

	public int getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(int halign) {
		horizontalAlignment = halign;
		repaint();
	}

	public int getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(int valign) {
		verticalAlignment = valign;
		repaint();
	}
}
