/*
 * Demo question pairing a media player with its own play, pause and stop buttons on the west, a
 * one-column options panel in the centre, and an 18-point magenta label named "label" across the
 * top. Each button's listener forwards to a private handler that calls start, pause or stop on the
 * single MediaPlayer field; initComponents creates the player before wiring the buttons, so the
 * handlers always find it set.
 */
package demo;

import com.pelvefen.mhp.TestQuestion;
import com.pelvefen.mhp.mediaPlayer.MediaPlayer;
import com.pelvefen.mhp.ui.HButton;
import com.pelvefen.mhp.ui.HLabel;
import com.pelvefen.mhp.ui.HPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Question_Video extends TestQuestion {

    private HButton hButton1;

    private HButton hButton2;

    private HButton hButton3;

    private HLabel hLabel1;

    private HPanel hPanel1;

    private HPanel hPanel2;

    private HPanel hPanel3;

    private HPanel hPanel4;

    private MediaPlayer mediaPlayer1;

    /**
     * Crea una nueva instancia de Question_Video
     */
    public Question_Video()
    {
        super();

        try {
            initComponents();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initComponents()
    {
        hLabel1 = new HLabel();
        hPanel1 = new HPanel();
        hPanel3 = new HPanel();
        hPanel4 = new HPanel();
        hButton1 = new HButton();
        hButton2 = new HButton();
        hButton3 = new HButton();
        mediaPlayer1 = new MediaPlayer();
        hPanel2 = new HPanel();
        setLayout(new BorderLayout());
        // hPanel2 is registered as the options container here but only gets its one-column grid
        // and its place in the layout further down.
        setOptionsContainer(hPanel2);
        hLabel1.setBackground(Color.magenta);
        hLabel1.setBackgroundMode(1);
        hLabel1.setFont(new Font("Dialog", 0, 18));
        hLabel1.setName("label");
        add(hLabel1,BorderLayout.NORTH);
        hPanel1.setLayout(new BorderLayout());
        hPanel3.setLayout(new BorderLayout());
        // With one row set, GridLayout ignores the column count and derives columns from the
        // number of components, so the three buttons end up side by side in one row.
        hPanel4.setLayout(new GridLayout(1,1));
        hButton1.setContentFile("demo/botones/play.xml");
        hButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                hButton1ActionPerformed(evt);
            }
        });
        hPanel4.add(hButton1);
        hButton2.setContentFile("demo/botones/pause.xml");
        hButton2.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                hButton2ActionPerformed(evt);
            }
        });
        hPanel4.add(hButton2);
        hButton3.setContentFile("demo/botones/stop.xml");
        hButton3.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                hButton3ActionPerformed(evt);
            }
        });
        hPanel4.add(hButton3);
        // Nesting: the buttons sit south of the player in hPanel3, which goes west in hPanel1,
        // leaving the centre of hPanel1 to the options.
        hPanel3.add(hPanel4,BorderLayout.SOUTH);
        mediaPlayer1.setName("player");
        mediaPlayer1.setPlaybackLoop(false);
        mediaPlayer1.setVolume(1.0F);
        hPanel3.add(mediaPlayer1,BorderLayout.CENTER);
        hPanel1.add(hPanel3,BorderLayout.WEST);
        // Zero rows with one column: each option takes its own row, as many rows as options.
        hPanel2.setLayout(new GridLayout(0,1));
        hPanel1.add(hPanel2,BorderLayout.CENTER);
        add(hPanel1,BorderLayout.CENTER);
    }


    private void hButton3ActionPerformed(ActionEvent evt)
    {
        mediaPlayer1.stop();
    }


    private void hButton2ActionPerformed(ActionEvent evt)
    {
        mediaPlayer1.pause();
    }


    private void hButton1ActionPerformed(ActionEvent evt)
    {
        mediaPlayer1.start();
    }

}
