package com.pelvefen.mhp.mediaPlayer;

/**
 * One-shot timer: the constructor already starts it, so it must not be started again.
 */
class MediaPlayerThread extends Thread {  
    
    /**
     * MediaPlayer to communicate with.
     */
    MediaPlayer mp;    

    /**
     * Number of milliseconds to wait before calling mp.ring().
     */
    int millis;    

    /**
     * Normal constructor.
     */
    MediaPlayerThread(MediaPlayer mp, int millis) {
        this.mp = mp;
        this.millis = millis;
        start();
    }

    /**
     * Method called when the thread is started that calls mp.ring() after
     * millis milliseconds.
     */
    public synchronized void run(){
        try {
            if (millis > 0) {
                // Zero or negative millis rings at once; abort() during the wait skips the ring.
                wait(millis);
            }
            mp.ring();
        } catch (InterruptedException e) {
        }
    }

    /**
     * Method to abort thread (interrupt it).
     */    
    public void abort() {
        this.interrupt();
    } 
    
}
