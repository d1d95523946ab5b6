package com.pelvefen.mhp.looks;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Hashtable;

import org.havi.ui.HState;
import org.havi.ui.HTextLook;
import org.havi.ui.HVisible;

/**
 * Look that scrolls the normal-state text of a visible horizontally. The text
 * is repeated, joined by a configurable separator, until it is wider than the
 * visible; a thread started for each visible shifts it.<br>
 * The shift in pixels (displacement) and the pause between shifts (delay)
 * can be changed on each instance.
 * @see org.havi.ui.HTextLook
 */
public class HTextLook2 extends HTextLook{
	/** the number of pixels that the text is shifted to the left on each step*/
	protected int displacement = 10;
	/** the speed of the shifting */
	protected int delay = 75;
	/**
	 * Placed between repetitions of the text; the setter turns null into "".
	 */
	protected String separator;
  	/**
  	 * One scrolling thread per visible. removeManagedObject drops the entry, so the next paint of
  	 * that visible starts a new thread.
  	 */
  	private Hashtable managedObjects;
	
	public HTextLook2(){
		this.managedObjects = new Hashtable();
		separator="";
	}
   
	/** displays the text that's shown by one Visible, shifted
	 * to the left by the offset stored as look data*/
	public synchronized void showLook(Graphics g, HVisible visible, int state) {
		int hpos=0; //the horizontal position of the text in the next paint 
		int vpos=0; //the vertical position of the text in the next paint     
		int width=visible.getWidth();
		int height=visible.getHeight();
   	    	
		// showLook is synchronized, so this check and the put cannot interleave for the same look.
		if(!this.managedObjects.containsKey(visible)){
			HTextLook2Thread th =  new HTextLook2Thread(this,visible);
			th.start();
	 	  	managedObjects.put(visible,th);
		}

      	if(visible.getBackgroundMode()==HVisible.BACKGROUND_FILL){
    		//clears the area with background color;
    		g.setColor(visible.getBackground());
	   		g.fillRect(0,0,width,height);
	   	}

		// The offset is stored as Integer look data; when there is none, it is 0.
		if(visible.getLookData(this)!=null){	
	  		hpos=((Integer)visible.getLookData(this)).intValue();    		 		  	
		}

		// Always the normal-state text, whatever the state.
		String s=visible.getTextContent(HState.NORMAL_STATE);
    	   	    	  
		if(s != null && !s.equals("")) {
			g.setFont(visible.getFont());  
    	    	   	
			FontMetrics fm = g.getFontMetrics();
    	    	
			String original = new String(s);
			int stringWidth = 0;     
			// Appends copies until the text is strictly wider than the visible, so there are
			// always at least two. For example, "ab" at 20 pixels in a 50-pixel visible with an
			// empty separator becomes "ababab".
			while (stringWidth <= width){
				s+= separator + original;
				stringWidth = fm.stringWidth(s);			
			}
			g.setColor(visible.getForeground());
			
			switch (visible.getVerticalAlignment()){
				case HVisible.VALIGN_TOP:
					break;
				case HVisible.VALIGN_CENTER:      		      			
					vpos += (height-fm.getDescent()-fm.getAscent())/2;	        	
					break;      		      		
				case HVisible.VALIGN_BOTTOM:
					vpos = (height-fm.getDescent()-fm.getAscent());
					break;
			} 
			//This is since drawString() paints to BASELINE and not TOP
			vpos += fm.getAscent();
    	        
    	    //paints the text to the screen   	        			
			g.drawString(s+separator+s,hpos,vpos);
		}
    }
   
	public int getDelay(){
		return delay;
	}
   
	public void setDelay(int delay){
		this.delay=delay;
	}

	public String getSeparator(){
		return separator;
	}
      
   	public void setSeparator(String s){
   		if (s==null)
   			separator="";
   		else separator=s;
   	} 
   	
	public int getDisplacement(){
		return displacement;
	}
   
	public void setDisplacement(int displacement){
		this.displacement=displacement;
   	} 
   
   	protected void removeManagedObject(HVisible visible){
	  	managedObjects.remove(visible);
    }           
   
}
