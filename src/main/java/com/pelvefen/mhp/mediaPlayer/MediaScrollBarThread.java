package com.pelvefen.mhp.mediaPlayer;

import javax.media.Player;

/**
 * Refreshes the scroll bar from the player every 500 ms while flag is true, and sleeps otherwise.
 */
class MediaScrollBarThread extends Thread {

    /**
     * The associated MediaScrollBar.
     */
    MediaScrollBar sb;

    /**
     * The associated JMF Player.
     */
    Player p;

    /**
     * If the thread is running.
     */
    boolean flag;

    /**
     * Normal constructor.
     */
    MediaScrollBarThread(MediaScrollBar sb, Player p) {
        this.sb = sb;
        this.p = p;
        flag = false;
    }

    /**
     * Method to be called when the thread is started.
     */
    public synchronized void run(){
        while(true) {
            if (!flag) {
                try {
                    // wait() releases the monitor so on() can set flag and notify.
                    wait();
                } catch(Exception e) {
                    System.out.println(e);
                }
            }

            int pos = (int)((double)p.getMediaTime().getNanoseconds()
                        /p.getDuration().getNanoseconds()*100);

            sb.setValue(pos);

            try {
                // on() can also end this wait early; off() takes effect only at the next loop
                // pass.
                wait(500);
            } catch(Exception e) {
                System.out.println(e);
            }
        }
    }

    /**
     * Method that stops the thread.
     */
    public synchronized void off() {
        flag = false;
    }

    /**
     * Method that starts the thread if it was stopped.
     */
    public synchronized void on() {
        flag = true;
        notify();
    }

}
