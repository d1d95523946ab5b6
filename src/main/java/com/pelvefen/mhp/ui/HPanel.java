/*
 * A HAVi container that paints a look, an optional solid fill and an optional background image,
 * and exposes its settings as bound bean properties. Each setter acts only when the value changes:
 * it stores the value, usually repaints, and fires a PropertyChangeEvent under the property's
 * name. Setting the background image URL loads the file synchronously through a MediaTracker,
 * relative to MainFrame.oMainFrame.sDir, and caches its width and height. getMinimumSize and
 * paintBackground both rely on those cached sizes.
 */
package com.pelvefen.mhp.ui;

import com.pelvefen.mhp.looks.HPanelLook;
import com.pelvefen.mhp.looks.HPanelLook1;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import java.awt.GridLayout;

public class HPanel extends org.havi.ui.HContainer{
	/**
	 * Constante para el alineamiento horizontal a la izquierda
	 */
		public static final int HALIGN_LEFT = 0;
	/**
	 * Constante para el alineamiento horizontal centrado
	 */
		public static final int HALIGN_CENTER = 1;
	/**
	 * Constante para el alineamiento horizontal a la derecha
	 */
		public static final int HALIGN_RIGHT = 2;

	/**
	 * Constante para el alineamiento vertical alto
	 */
		public static final int VALIGN_TOP = 0;
	/**
	 * Constante para el alineamiento vertical centrado
	 */
		public static final int VALIGN_CENTER = 4;
	/**
	 * Constante para el alineamiento vertical bajo
	 */
		public static final int VALIGN_BOTTOM = 8;
	/**
	 * Constante para el modo tiempo siempre
	 */
		public static final int TIME_ALWAYS = 0;
	/**
	 * Constante para el modo tiempo correcto
	 */
		public static final int TIME_OK = 1;
	/**
	 * Constante para el modo tiempo incorrecto
	 */
		public static final int TIME_WRONG = 2;
	/**
	 * Constante para el modo tiempo retrasado
	 */
		public static final int TIME_DELAYED = 4;
	/**
	 * Constante para el modo tiempo limitado
	 */
		public static final int TIME_LIMITED = 6;
	/**
	 * Constante para el color del panel, ninguno
	 */
		public static final int COLOUR_NONE = 0;
	/**
	 * Constante para el color del panel, rojo
	 */
		public static final int COLOUR_RED = 1;
	/**
	 * Constante para el color del panel, verde
	 */
		public static final int COLOUR_GREEN = 2;
	/**
	 * Constante para el color del panel, amarillo
	 */
		public static final int COLOUR_YELLOW = 4;
	/**
	 * Constante para el color del panel, azul
	 */
		public static final int COLOUR_BLUE = 6;
	/**
	 * Constante para el modo de la imagen de fondo, don't show
	 */
		public static final int IMAGE_DONT_SHOW = 0;
	/**
	 * Constante para el modo de la imagen de fondo, simple
	 */
		public static final int IMAGE_SINGLE = 1;
	/**
	 * Constante para el modo de la imagen de fondo, mosaico
	 */
		public static final int IMAGE_TILE = 2;
	/**
	 * Constante para el modo de la imagen de fondo, estirado
	 */
		public static final int IMAGE_STRETCH  = 4;

	// campos internos para mediatracker y imagen de fondo
		private int imgWidth , imgHeight;

	// campos internos llamados por los set-get
		private String label;
		/**
		 * Starts at 0, HALIGN_LEFT; any value other than HALIGN_CENTER or HALIGN_RIGHT leaves a
		 * single image at the left edge.
		 */
		private int horizontalAlignment;
		/**
		 * Starts at 0, VALIGN_TOP; any value other than VALIGN_CENTER or VALIGN_BOTTOM leaves a
		 * single image at the top edge.
		 */
		private int verticalAlignment;
		private HPanelLook look;
		/**
		 * Assigned only after the tracker wait completes, and set back to null when the URL is
		 * cleared.
		 */
		private java.awt.Image backgroundImage;
		private String backgroundImageURL;
		private int delayedTimeMode;
		private int delayedTime;
		private int colour;
		private int backgroundImageMode;
        /**
         * One tracker shared by every image load. Each load adds its image under id 0 and removes
         * it again afterwards, so waitForAll waits only for that image.
         */
        private java.awt.MediaTracker trk;
        /**
         * Backs the isOpaque override. It starts false, so paintBackground fills nothing until
         * setOpaque(true) is called.
         */
        private boolean opaque;

	public HPanel() {
		super();
                // A 1x1 grid makes a single child fill the area inside the insets returned by
                // getInsets.
                this.setLayout( new GridLayout( 1, 1 ) );
		// Tiling is the default, so an image smaller than the panel repeats until another mode is
		// chosen.
		backgroundImageMode = HPanel.IMAGE_TILE;
		backgroundImageURL = null;
		this.delayedTimeMode = HPanel.TIME_ALWAYS;
		this.colour = HPanel.COLOUR_NONE;
		this.delayedTime = 0;
		imgHeight = imgWidth = 0;
            	trk = new java.awt.MediaTracker( this );
		try {
			// setLook declares HInvalidLookException, hence the try. The first call also fires a
			// look change from null.
			this.setLook(new HPanelLook1());
			this.repaint();
		}
		catch (Exception e) {
                	e.printStackTrace();
		}
	}


        /**
         * The look decides the border width. With no look, the content area is the whole panel.
         */
        public java.awt.Insets getInsets(){
        if(look==null)
        	return new java.awt.Insets(0,0,0,0);
        return look.getInsets(this);
    }
    /**
     * Adds the insets to whatever the container reports. For example, 100x40 from super with
     * 5-pixel insets on every side gives 110x50.
     */
    public java.awt.Dimension getPreferredSize() {
        java.awt.Insets insets = this.getInsets();
        java.awt.Dimension dim=super.getPreferredSize();
        int pw=dim.width + insets.left + insets.right;
        int ph=dim.height+ insets.top + insets.bottom ;
        return new java.awt.Dimension(pw,ph);
    }

    /**
     * With a loaded image, the minimum is the image plus insets: a 64x32 image with 4-pixel insets
     * gives 72x40. Cached sizes of 0 or less fall back to the preferred size.
     */
    public java.awt.Dimension getMinimumSize() {
        if (imgWidth > 0 && imgHeight > 0){
            java.awt.Insets insets = this.getInsets();
            return new java.awt.Dimension(imgWidth+insets.left+insets.right,imgHeight+insets.top+insets.bottom );
        }
        return getPreferredSize();
    }


	public HPanelLook getLook() {
    	return look;
	}

	/**
	 * Compares by identity, so passing the current look again does nothing. A null look is
	 * accepted; getInsets then returns zero insets and paint skips the look.
	 */
	public void setLook(HPanelLook newLook) throws org.havi.ui.HInvalidLookException {
		HPanelLook old=look;
		if (newLook != old) {
			look = newLook;
			repaint();
			firePropertyChange("look",old,newLook);
		}
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Compares references rather than contents, so an equal but distinct String still repaints and
	 * fires.
	 */
	public void setLabel(String text) {
		String old = label;
		if (old != text) {
			label = text;
			repaint();
			firePropertyChange("label",old,text);
		}
	}

	public String getBackgroundImageURL() {
		return backgroundImageURL;
	}

	public void setBackgroundImageURL(String imageUrl) {
		String old = backgroundImageURL;
		// With an old value of null the test always passes, so setting null or empty again reruns
		// the clearing branch and fires once more.
		if (old == null || !old.equals(imageUrl)) {
            if(imageUrl != null && !imageUrl.equals("")) {
			try {
                java.net.URL url;
                // For example, sDir /work and imageUrl img/bg.png give the URL
                // file:/work/img/bg.png.
                String oBase = new String(MainFrame.oMainFrame.sDir + "/");
                url = new java.net.URL("file:" + oBase + imageUrl);
                java.awt.Image newImage = java.awt.Toolkit.getDefaultToolkit().getImage(url);
                trk.addImage(newImage, 0);
                try {
                    // Blocks the calling thread until the image finishes loading or fails.
                    trk.waitForAll();
                } finally {
                    // Removing the image in finally keeps the shared tracker empty for the next
                    // load, even when the wait is interrupted.
                    trk.removeImage(newImage);
                }
  				imgWidth = newImage.getWidth(null);
				imgHeight = newImage.getHeight(null);
                backgroundImage = newImage;
                repaint();
                // The URL is stored and the event fired only after loading. If the URL or the wait
                // throws, the old URL, image and sizes remain and no event is sent.
                backgroundImageURL = imageUrl;
                firePropertyChange("backgroundImageURL",old,imageUrl);
			} catch (Exception e) {
                e.printStackTrace();
										}
            }
            else {
                // A null or empty URL clears the image and its cached sizes, so getMinimumSize
                // goes back to the preferred size.
                backgroundImageURL = imageUrl;
               	backgroundImage=null;
                imgWidth = imgHeight = 0;
                repaint();
				firePropertyChange("backgroundImageURL",old,imageUrl);
            }
		}
	}

	public int getBackgroundImageMode() {
		return backgroundImageMode;
	}

	/**
	 * No range check is made; paintBackground draws any mode it does not recognise stretched.
	 */
	public void setBackgroundImageMode(int mode) {
		int old = backgroundImageMode;
		if (mode != old) {
			backgroundImageMode = mode;
			repaint();
			firePropertyChange("backgroundImageMode",new Integer(old),new Integer(mode));
		}
	}

	public int getDelayedTimeMode() {
		return delayedTimeMode;
	}

	public void setDelayedTimeMode(int mode) {
		int old = delayedTimeMode;
		if (mode != old) {
			delayedTimeMode = mode;
			repaint();
			firePropertyChange("delayedTimeMode",new Integer(old),new Integer(mode));
		}
	}

	public int getDelayedTime() {
		return delayedTime;
	}

	/**
	 * Unlike the other setters here, this one fires the event but does not repaint.
	 */
	public void setDelayedTime(int time) {
		int old = delayedTime;
		if (time != old) {
			delayedTime = time;
			firePropertyChange("delayedTime",new Integer(old),new Integer(time));
		}
	}

	public int getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(int alignment) {
		int old = horizontalAlignment;
		if (alignment != old) {
			horizontalAlignment = alignment;
			repaint();
			firePropertyChange("horizontalAlignment",new Integer(old),new Integer(alignment));
		}
	}

	public int getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(int alignment) {
		int old = verticalAlignment;
		if (alignment != old) {
			verticalAlignment = alignment;
			repaint();
			firePropertyChange("verticalAlignment",new Integer(old),new Integer(alignment));
		}
	}
	public boolean isOpaque(){
		return opaque;
	}
	public void setOpaque(boolean value){
		boolean old = opaque;
		if (value != old) {
			opaque = value;
			repaint();
			firePropertyChange("opaque",new Boolean(old),new Boolean(value));
		}
	}



	    /**
	     * The order is look, then background, then children. The fill and the image therefore sit
	     * over the look's drawing inside the insets, but under child components.
	     */
	    public void paint(java.awt.Graphics g) {
        	if (look != null)
			look.showLook(g,this);
                paintBackground(g);
		super.paintComponents(g);
    	}

    	/**
    	 * Repaint requests go straight to paint.
    	 */
    	public void update(java.awt.Graphics g) {
		paint(g);
    	}


        /**
         * width and height describe the content area inside the look's insets; every image mode
         * draws within it.
         */
        private void paintBackground(java.awt.Graphics g) {
            java.awt.Dimension dim = this.getSize();
		java.awt.Insets insets = this.getInsets();
		int width = dim.width - insets.left - insets.right;
		int height = dim.height - insets.top - insets.bottom;
		// On a DVB graphics context the SRC_OVER rule is set, so translucent image pixels blend
		// over what the look drew. If setting the rule fails, a message is printed and painting
		// continues.
		if( g instanceof org.dvb.ui.DVBGraphics ) {
                    org.dvb.ui.DVBGraphics g2 = (org.dvb.ui.DVBGraphics)g;
                    
                    org.dvb.ui.DVBAlphaComposite composite = org.dvb.ui.DVBAlphaComposite.getInstance( org.dvb.ui.DVBAlphaComposite.SRC_OVER );
                    
                    try {
                        g2.setDVBComposite( composite );
                    }
                    catch( Exception e ) {
                        System.out.println( "No se puede aplicar la regla de composici\ufffdn" );
                        
                    }
                }
            if( opaque ) {
                    g.setColor(this.getBackground());
                    g.fillRect(insets.left,insets.top,width,height);
                }
            // The image is drawn only once it has loaded with a positive size (a failed load gives -1).
            if (backgroundImage != null && imgWidth > 0 && imgHeight > 0) {
			// dibujar imagen de fondo
                java.awt.Graphics g2;
				switch (backgroundImageMode) {
					case HPanel.IMAGE_DONT_SHOW :
						// no pinto la imagen
						return;
					case HPanel.IMAGE_SINGLE :
						// imagen centrada y alineada a la izquierda, arriba o abajo
						int hpos = insets.left;
						int vpos = insets.top;
						if (width > imgWidth) {
							switch (this.getHorizontalAlignment()) {

								case HPanel.HALIGN_CENTER:
									hpos += (width - imgWidth) / 2;
									break;
								case HPanel.HALIGN_RIGHT:
									hpos += width - imgWidth;
									break;
                                                                default:
                                                                        break;
                                                        }
						}
						// For example, height 100 with a 40-high image and VALIGN_BOTTOM gives
						// vpos = insets.top + 60.
						if (height > imgHeight) {
							switch (this.getVerticalAlignment()) {
								case HPanel.VALIGN_CENTER:
									vpos += (height - imgHeight) / 2;
									break;
								case HPanel.VALIGN_BOTTOM:
									vpos += height - imgHeight;
									break;
                                                                default:
                                                                        break;
                                                        }
						}
						g.drawImage(backgroundImage,hpos,vpos,null);
						break;
					// Placed together with default, so any unknown mode stretches the image to
					// fill the content area exactly.
					case HPanel.IMAGE_STRETCH :
					default :
						g.drawImage(backgroundImage,insets.left,insets.top,width,height,null);
						break;
					// Tiles are drawn into an off-screen ARGB buffer the size of the content area;
					// the buffer's edge clips the last partial row and column. The buffer is then
					// drawn once at the insets. For example, a 30x20 image on a 100x50 area draws
					// at x 0, 30, 60, 90 and y 0, 20, 40, twelve draws in all.
					case HPanel.IMAGE_TILE :
                        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(
                                                                   width, height,
                                                                   java.awt.image.BufferedImage.TYPE_INT_ARGB
                                                                 );
                       g2 = img.getGraphics();
						for (int y = 0; y < height; y += imgHeight) {
							for (int x = 0; x < width; x += imgWidth) {
								g2.drawImage(backgroundImage,x,y,null);
							}
						}
						g2.dispose();
						g.drawImage(img,insets.left,insets.top,null);
                        // Releases the buffer's resources now that it has been drawn.
                        img.flush();                                                
						break;
				}
			}
	}


}
