/*
 * A HAVi range widget driven by the mouse. A press in one look zone starts a drag, later drag
 * events pass the pointer to the look's widgetChanged, and a release ends the drag; clicks on two
 * other zones do the same once. Each of these steps notifies the registered HAdjustmentListeners
 * through fireEvent. Value, range, orientation, look and content file are bound properties.
 * setContentFile reads an XML content list with JAXB, loads one image per state with a
 * MediaTracker, and assigns text and graphic to eight interaction states.
 */
package com.pelvefen.mhp.ui;

import com.pelvefen.mhp.looks.HRangeLook1;
import com.pelvefen.mhp.xml.ui.ContentList;
import com.pelvefen.mhp.xml.ui.ContentType;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;

import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class HScrollBar extends org.havi.ui.HRangeValue implements java.io.Serializable{


	// campos internos para el rango
        private int  min, max;
	/**
	 * A listener chain built by HEventMulticaster. It is null until the first listener is added,
	 * which fireEvent checks for.
	 */
	private org.havi.ui.event.HAdjustmentListener adjustmentListener=null;
	/**
	 * Set by a press in zone 4. Cleared by a release, or by any motion event that is not a drag.
	 */
	private boolean dragging;

        /**
         * True only while setValue runs super.setValue and notifies listeners. A listener called
         * from that notification can ask isSettingValue to learn that the change came from
         * setValue.
         */
        protected boolean isSettingValue;

        private String contentFile;
        private javax.xml.bind.JAXBContext jc;
        private java.awt.MediaTracker trk;
  	public HScrollBar() {
		super(0, 0, 100, 10, 10, 10, 100, 20);
		min = 0;
		max = 100;
		dragging = false;
                this.isSettingValue=false;
		// Enabling these masks makes AWT call processMouseEvent and processMouseMotionEvent even
		// when no mouse listener is registered.
		enableEvents(java.awt.AWTEvent.MOUSE_EVENT_MASK | java.awt.AWTEvent.MOUSE_MOTION_EVENT_MASK);
		this.setForeground(java.awt.Color.blue);
		this.setBackground(java.awt.Color.lightGray);
        try{
            contentFile="";
            trk = new java.awt.MediaTracker(this);
            // The JAXB context is built once and reused by every setContentFile call. If this call
            // or setLook throws, the exception is swallowed and jc stays null.
            jc = javax.xml.bind.JAXBContext.newInstance("com.pelvefen.mhp.xml.ui");
            setLook(new HRangeLook1());
        }catch(Exception ex){}
	}

        public String getContentFile(){
            return contentFile;
        }
    public void setContentFile(String file) {
        String old=contentFile;
        try {
            if (file != null && !file.equals("")){
                java.net.URL url;
                String sBase = new String(MainFrame.oMainFrame.sDir + "/");
                url = new java.net.URL("file:" + sBase + file);
                // sRuta is the file's directory part with a trailing slash, so graphics named in
                // the XML resolve next to it. For example, skins/bar/content.xml gives skins/bar/.
                String[] split=file.split("/");
                String sRuta=new String();
                int index=0;
                for(index=0;index<split.length-1;index++)
                    sRuta=sRuta.concat(split[index]+"/");
                
                java.net.URLConnection con;
                con = url.openConnection();
                javax.xml.bind.Unmarshaller u = jc.createUnmarshaller();
                // Asks the unmarshaller to validate the document while reading it.
                u.setValidating(true);
                ContentList clist;
                // parser sin resolución de entidades externas
                SAXParserFactory spf = SAXParserFactory.newInstance();
                spf.setNamespaceAware(true);
                spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                XMLReader reader = spf.newSAXParser().getXMLReader();
                java.io.InputStream in = con.getInputStream();
                try {
                    clist=(ContentList)u.unmarshal(new SAXSource(reader, new InputSource(in)));
                } finally {
                    // Closing in finally releases the stream even when unmarshalling fails.
                    in.close();
                }
                ContentType[] ctemp;
                // The slot order fixes which state receives each content below: slot 0 holds
                // normal and slot 7 holds disabled-actioned-focused.
                ctemp=new ContentType[8];
                ctemp[0]=clist.getNormalStateContent();
                ctemp[1]=clist.getFocusedStateContent();
                ctemp[2]=clist.getActionedStateContent();
                ctemp[3]=clist.getActionedFocusedStateContent();
                ctemp[4]=clist.getDisabledStateContent();
                ctemp[5]=clist.getDisabledFocusedStateContent();
                ctemp[6]=clist.getDisabledActionedStateContent();
                ctemp[7]=clist.getDisabledActionedFocusedStateContent();
                java.awt.Image itemp[]=new java.awt.Image[8];
                // A fresh tracker for each call, with the slot index used as the image id.
                trk = new java.awt.MediaTracker(this);
                for(int i=0;i<8;i++){
                    // Slots whose content has no graphic keep a null image, so their state
                    // receives a null graphic.
                    if(ctemp[i].getGraphicContent()!=null&&!ctemp[i].getGraphicContent().equals("")){
                        java.net.URL temp;
                        temp = new java.net.URL("file:" + sBase + sRuta + ctemp[i].getGraphicContent());
                        itemp[i] = java.awt.Toolkit.getDefaultToolkit().getImage(temp);
                        trk.addImage(itemp[i], i);
                    }
                }
                // Waits until every added image has loaded or failed.
                trk.waitForAll();
                // estados 128 a 135
                for(int i=128;i<136;i++){
                    // State i takes slot i-128. For example, 128 gets the normal content and 135
                    // gets the disabled-actioned-focused content.
                    this.setTextContent(ctemp[i-128].getTextContent(), i);
                    this.setGraphicContent(itemp[i-128], i);
                }
          	// The name is stored and the event fired only after all states are set. An exception
          	// keeps the old name, and any states already assigned keep their new content.
          	contentFile = file;
		firePropertyChange("contentFile", old, file);
		repaint();
            } else {
                // No file: every state goes back to no text and no image, as on a new bar.
                for(int i=128;i<136;i++){
                    this.setTextContent(null, i);
                    this.setGraphicContent(null, i);
                }
                contentFile = file;
                firePropertyChange("contentFile", old, file);
            }
	}
        catch (Exception ex) {
		ex.printStackTrace();
	}
 }

	public void setLook(org.havi.ui.HLook newLook) throws org.havi.ui.HInvalidLookException {
		org.havi.ui.HLook old=getLook();
		// Compares by identity, so passing the current look again fires nothing.
		if (newLook != old) {
            super.setLook(newLook);
			repaint();
			firePropertyChange("look",old,newLook);
		}
	}

	public void setOrientation(int orientation) {
    	int old=getOrientation();
    	if (orientation != old) {
			super.setOrientation(orientation);
			firePropertyChange("orientation",new Integer(old),new Integer(orientation));
		}
	}

        public boolean isSettingValue(){
            return isSettingValue;
        }

        public void setValue(int val) {
            int min=getMinValue(), max=getMaxValue(), old=getValue();
		// Values outside the current range are ignored, not clamped. For example, with range
		// 0..100, setValue(150) changes nothing and fires nothing.
		if ((val>=min) && (val<=max)) {
			if (val != old){
                            isSettingValue=true;
                            super.setValue(val);
                            fireEvent(2005);
                            isSettingValue=false;
                            repaint();
			    firePropertyChange("value",new Integer(old),new Integer(val));
			}
		}
	}

	public void setMinValue(int min) {
    	int old = this.getMinValue();
    	int max = this.getMaxValue();
    	int cur = this.getValue();
    	if (min >= max)
          	return;

    	// Moving the value first keeps it inside the new range. For example, range 0..100 with
    	// value 10 and setMinValue(20) sets the value to 20, then the range to 20..100.
    	if (min > cur)
          	setValue(min);
    	super.setRange(min, max);
    	firePropertyChange("minValue",new Integer(old),new Integer(min));
	}

	public void setMaxValue(int max) {
    	int old = this.getMaxValue();
    	int min = this.getMinValue();
        int cur = this.getValue();
    	if (max <= min)
          	return;
    	// For example, range 0..100 with value 80 and setMaxValue(50) sets the value to 50 before
    	// narrowing the range.
    	if (max < cur)
          	this.setValue(max);
    	super.setRange(min,max);
    	firePropertyChange("maxValue",new Integer(old),new Integer(max));
	}


	public void processHAdjustmentEvent(org.havi.ui.event.HAdjustmentEvent evt) {
	}

	public synchronized void addAdjustmentListener(org.havi.ui.event.HAdjustmentListener l) {
    	// Synchronized so that concurrent adds and removes do not lose updates to the shared
    	// chain.
    	adjustmentListener = org.havi.ui.HEventMulticaster.add(adjustmentListener, l);
	}

	public synchronized void removeAdjustmentListener(org.havi.ui.event.HAdjustmentListener l) {
    	adjustmentListener = org.havi.ui.HEventMulticaster.remove(adjustmentListener, l);
	}


	// trata los eventos del rat?n
	protected void processMouseEvent(java.awt.event.MouseEvent e) {
		super.processMouseEvent(e);
    	org.havi.ui.HChangeData []changes;
		int nzone;
		boolean b1,b2,b3,b4;

		int width = (int)this.getSize().getWidth();
		int height = (int)this.getSize().getHeight();
		int x = e.getX();
		int y = e.getY();
    	org.havi.ui.HRangeLook look;
		look = (org.havi.ui.HRangeLook)this.getLook();
		// hitTest asks the look which zone the point lies in. Only zone 4 starts a drag, and only
		// zones 2 and 3 act on a click.
		nzone = look.hitTest(this, new java.awt.Point(x,y));
    	// checkear q el evento ocurra dentro del HRangeValue y en la zona correspondiente y salir si no pertenece
        switch (e.getID()) {
      		case java.awt.event.MouseEvent.MOUSE_PRESSED:
				// determina las coordenadas en q se presiono el mouse
        		b1 = x >= 0; b2 = x < width; b3 = y >= 0; b4 = y < height;
        		if (!(b1 & b2 & b3 & b4) || nzone != 4)
          			break;
				// empieza a mover el deslizador
				dragging = true;
				fireEvent(2000);
        		break;
      		case java.awt.event.MouseEvent.MOUSE_CLICKED:
        		// determina las coordenadas en q se presiono el mouse
				b1 = x >= 0; b2 = x < width; b3 = y >= 0; b4 = y < height;
        		if (!(b1 & b2 & b3 & b4))
          			break;
              	switch (nzone) {
					// si fue en una flecha debo enviar el cambio de valor
					// y producir el evento
                    case 2:
                	case 3:
        	      		changes = new org.havi.ui.HChangeData[1];
		              	changes[0] = new org.havi.ui.HChangeData(1, new java.awt.Point(x,y));
		          		// The click point goes to the look as change data, and listeners are then
		          		// notified.
		          		look.widgetChanged(this, changes);
						fireEvent(2005);
                       	break;
                	}
        		break;
      		case java.awt.event.MouseEvent.MOUSE_RELEASED:
	        	// Listeners are notified only if a drag was in progress, while the flag is always
	        	// cleared.
	        	if (dragging)
    	      		fireEvent(2005);
    	  		dragging = false;
          		break;
        }
    }

	// trata los eventos de movimiento del rat?n
	protected void processMouseMotionEvent(java.awt.event.MouseEvent  e) {
		super.processMouseMotionEvent(e);
		org.havi.ui.HChangeData []changes;

		int width = (int)this.getSize().getWidth();
                int height = (int)this.getSize().getHeight();
      	int x = e.getX();
        int y = e.getY();

        // A plain move, or any other motion event that is not a drag, cancels dragging.
        switch (e.getID()) {
			case java.awt.event.MouseEvent.MOUSE_DRAGGED:
				break;
			default:
              	dragging = false;
              	return;
        }

		if (!dragging)
      		return;

		// verifica q no se salga el rat?n del dibujo
		boolean b1 = x >= 0; boolean b2 = x < width; boolean b3 = y >= 0; boolean b4 = y < height;
		// Points outside the bar are dropped, but dragging stays true, so updates resume when the
		// pointer comes back inside.
		if (!(b1 & b2 & b3 & b4))
      		return;

    	org.havi.ui.HRangeLook look;
		look = (org.havi.ui.HRangeLook)this.getLook();
    	changes = new org.havi.ui.HChangeData[1];
		changes[0] = new org.havi.ui.HChangeData(1, new java.awt.Point(x,y));
		look.widgetChanged(this, changes);
		fireEvent(2005);
	}

	/**
	 * Each call builds a new HAdjustmentEvent with the given id and passes it to valueChanged on
	 * the chain. With no listeners, nothing happens.
	 */
	private void fireEvent(int id) {
    	if (adjustmentListener != null)
        	adjustmentListener.valueChanged(new org.havi.ui.event.HAdjustmentEvent(this, id));
	}

}
