package com.pelvefen.mhp.mediaPlayer;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.MediaTimeSetEvent;
import javax.media.Player;
import javax.media.StartEvent;
import javax.media.StopEvent;
import javax.media.Time;
import javax.swing.JScrollBar;

public class MediaScrollBar extends JScrollBar
                            implements ControllerListener, AdjustmentListener {
    
    /**
     * The JMF Player associated to the MediaScrollBar.
     */
    private Player player;
    
    /**
     * Duration in nanoseconds.
     */
    private long duration;
    
    /**
     * True if the user is dragging with the mouse the slider position.
     */
    private boolean dragging;
    
    /**
     * Last mouse x position where the slider was pressed.
     */
    private int pressX;
    
    /**
     * Last mouse y position where the slider was pressed.
     */
    private int pressY;
    
    /**
     * Last position where the slider was pressed.
     */
    private int pressValue;
    
    /**
     * MediaScrollBarThread associated to the MediaScrollBar.
     */
    private MediaScrollBarThread thread;
    
    /**
     * 
     * MediaScrollBar constructor.
     *
     * @param player The JMF Player associated to the new MediaScrollBar.
     */
    public MediaScrollBar(Player player) {
        // Value 0, extent 1, range 0 to 100: the value is a percentage, and the extent of 1 caps
        // it at 99.
        super(HORIZONTAL, 0, 1, 0, 100);

        this.player = player;
        
        // Read once here; seeks use this value, not the player's duration at the time of the seek.
        duration = player.getDuration().getNanoseconds();
        
        // The thread starts idle and refreshes the bar only between a StartEvent and a StopEvent.
        thread = new MediaScrollBarThread(this, player);
        thread.start();
        
        player.addControllerListener(this);
        addAdjustmentListener(this);
        
    }

    /**
     * Method thath handles the events received from the JMF Player.
     *
     * @param event Event received from JMF Player.
     */
    public void controllerUpdate(ControllerEvent event) {     
        
        if (event instanceof MediaTimeSetEvent) {
            
            // Position as a percentage: 30 s into 120 s gives 25.
            int pos = (int)((double)player.getMediaTime().getNanoseconds()
                        /player.getDuration().getNanoseconds()*100);
                        
            // The bar follows the player without seeking it back to the whole percentage.
            removeAdjustmentListener(this);
            setValue(pos);
            addAdjustmentListener(this);
            
            // Returns so a time-set event is never treated as a start or stop.
            return;
        }

        if (event instanceof StartEvent) {
            thread.on();
        }  

        if (event instanceof StopEvent) {
            thread.off();
        }  

    }
    
    
    /**
     * Method that handles the events received from the MediaScrollBar (user 
     * events).
     *
     * @param e AdjustmentEvent received from the MediaScrollBar.
     */
    public void adjustmentValueChanged(AdjustmentEvent e) {
        
        boolean isPlaying = (player.getState() == player.Started);
        
        int cur = getValue();
        // Percentage back to nanoseconds: 40 with a 10 s duration gives 4,000,000,000 ns.
        long pos = (long)(cur * (double)duration / 100.0);
     
        // Only a stopped player seeks; while playing, value changes come from the refresh thread
        // and are ignored.
        if (isPlaying == false) {
            player.setMediaTime(new Time(pos));
            return;
        }
    
    }
            
}
