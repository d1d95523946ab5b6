/*
 * Listens for resize events and, only when the resized component is the MediaPlayer it was built
 * with, calls setZoom with that player's current zoom value.
 */
package com.pelvefen.mhp.mediaPlayer;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VisualComponentAdapter extends ComponentAdapter {

    /**
     * Variable that contains the MediaPlayer to be controlated.
     */
    private final MediaPlayer mp;

    /**
     * Normal constructor.
     */
    public VisualComponentAdapter(final MediaPlayer mp) {
        this.mp = mp;
    }

    public void componentResized(ComponentEvent ce) {
        if (ce.getSource() == mp) {
            mp.setZoom(mp.getZoom());
        }
    }



}
