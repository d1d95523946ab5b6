package com.pelvefen.mhp.mediaPlayer;

import javax.media.ControllerAdapter;
import javax.media.ControllerErrorEvent;
import javax.media.EndOfMediaEvent;
import javax.media.MediaTimeSetEvent;
import javax.media.PrefetchCompleteEvent;
import javax.media.SizeChangeEvent;
import javax.media.StartEvent;
import javax.media.Time;
import javax.media.TransitionEvent;

/**
 * Bridges JMF controller events to the MediaPlayer, keeping its state, looping, error handling and
 * size in step with the player.
 */
class MediaPlayerControllerAdapter extends ControllerAdapter {

    /**
     * Variable that contains the MediaPlayer to be controlated.
     */
    private final MediaPlayer mp;

    /**
     * Normal constructor.
     */
    public MediaPlayerControllerAdapter(final MediaPlayer mp) {
        this.mp = mp;
    }

    /**
     * Method that is actioned when media time is set to a cetain position.
     */
    public void mediaTimeSet(MediaTimeSetEvent e) {
        mp.whenTimeIsSet();
    }

    /**
     * Method that is actioned when a transition is made.
     */
    public void transition(TransitionEvent e) {
        /* actualizamos el estado del MediaPlayer para que tenga uno igual
           al del javax.media.Player */
        mp.setState(e.getCurrentState());
    }

    /**
     * Method that is actioned when a media is prefetched.
     */
    public void prefetchComplete(PrefetchCompleteEvent e) {
    }

    /**
     * Method that is actioned when the player starts.
     */
    public void start(StartEvent e) {
    }

    /**
     * Method that is actioned when the media ends and needs to be repeated or stopped.
     */
    public void endOfMedia(EndOfMediaEvent e) {
        // Only looping playback restarts here; otherwise the end of media is left to the player.
        if (mp.isPlayBackLoop()) {
            synchronized (this) {
                if (mp.player == null) {
                    System.out.println("Unexpected error");
                    return;
                }
                // Rewinding to zero before start makes each loop play from the beginning.
                mp.player.setMediaTime(new Time(0));
                mp.player.start();
            }
        }
    }

    /**
     * Method that is actioned when an error occurs.
     */
    public void controllerError(ControllerErrorEvent e) {
        // Clearing the reference marks the player unusable; endOfMedia tests mp.player for null.
        mp.player = null;
        System.out.println(e.getMessage());
    }
    
    /**
     * Method that is actioned when size of media changes.
     */
    public void sizeChange(SizeChangeEvent e) {
        if (mp.visualComponent != null) {
            mp.visualComponent.setSize(e.getWidth(), e.getHeight());
            // The preferred size follows the new media size so the layout gives the video room.
            mp.setPreferredSize(mp.visualComponent.getPreferredSize());
        }
        // Invalidate then validate forces a new layout even when there is no visual component.
        mp.invalidate();
        mp.validate();
    }
}
