// Stand-in for the HAVi org.havi.ui API: an animation widget; it paints the current frame of the
// state's images and, once started, advances it on a thread every delay tenths of a second. It
// loops until stopped; the repeat count is only kept.
package org.havi.ui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

public class HStaticAnimation extends HVisible implements Runnable {

	public static final int PLAY_REPEATING = 1;
	public static final int PLAY_ALTERNATING = 2;

	private Image[][] animateContent = new Image[8][];
	private int delay = 1;
	private int playMode = PLAY_REPEATING;
	private int position;
	private int repeatCount = -1;
	private int step = 1;
	private Thread runner;

	/**
	 * The frames may be an empty array and may hold null entries; a null frame paints nothing.
	 */
	public void setAnimateContent(Image[] images, int state) {
		setContent(animateContent, images, state);
		position = 0;
		repaint();
	}

	private Image[] frames() {
		Image[] frames = animateContent[getInteractionState() - NORMAL_STATE];
		return frames != null ? frames : new Image[0];
	}

	private Image frame() {
		Image[] frames = frames();
		int p = position;
		return p >= 0 && p < frames.length ? frames[p] : null;
	}

	public void paint(Graphics g) {
		fillBackground(g);
		Image img = frame();
		if (img == null)
			return;
		int x = 0, y = 0;
		if (getHorizontalAlignment() == HALIGN_CENTER)
			x = (getWidth() - img.getWidth(this)) / 2;
		else if (getHorizontalAlignment() == HALIGN_RIGHT)
			x = getWidth() - img.getWidth(this);
		if (getVerticalAlignment() == VALIGN_CENTER)
			y = (getHeight() - img.getHeight(this)) / 2;
		else if (getVerticalAlignment() == VALIGN_BOTTOM)
			y = getHeight() - img.getHeight(this);
		g.drawImage(img, x, y, this);
	}

	/**
	 * The current frame's size, or the fallback size while there is no loaded frame.
	 */
	public Dimension getPreferredSize() {
		Image img = frame();
		if (isPreferredSizeSet())
			return super.getPreferredSize();
		if (img == null || img.getWidth(null) < 0)
			return fallbackSize();
		return new Dimension(img.getWidth(null), img.getHeight(null));
	}

	public void start() {
		runner = new Thread(this);
		runner.setDaemon(true);
		runner.start();
	}

	public void stop() {
		runner = null;
	}

	public void run() {
		Thread me = Thread.currentThread();
		while (runner == me) {
			try {
				Thread.sleep(Math.max(1, delay) * 100L);
			} catch (InterruptedException e) {
				return;
			}
			int n = frames().length;
			if (n > 1 && playMode == PLAY_ALTERNATING) {
				if (position + step < 0 || position + step >= n)
					step = -step;
				position += step;
			} else if (n > 0)
				position = (position + 1) % n;
			repaint();
		}
	}

	public int getDelay() {
		return delay;
	}

	public void setDelay(int count) {
		delay = count;
	}

	public int getPlayMode() {
		return playMode;
	}

	public void setPlayMode(int mode) {
		playMode = mode;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int pos) {
		position = pos;
		repaint();
	}

	public int getRepeatCount() {
		return repeatCount;
	}

	public void setRepeatCount(int count) {
		repeatCount = count;
	}
}
