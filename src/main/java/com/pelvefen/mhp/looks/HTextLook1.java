/*
 * Renders a visible's text as left, centred or right aligned lines, after turning backslash
 * escapes into characters and splitting the result on newlines. Each use runs initialize, then
 * calculatePreferredDimensions, then displayLabel, passing results through the row fields: the
 * measuring needs the rows, and the drawing needs the measured widths and heights.
 * getPreferredSize measures the normal-state text, while showLook measures and draws the text for
 * the state it is given. The methods that write this shared state are synchronized on the look.
 */
package com.pelvefen.mhp.looks;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;

import org.dvb.ui.DVBAlphaComposite;
import org.dvb.ui.DVBGraphics;
import org.havi.ui.HState;
import org.havi.ui.HTextLook;
import org.havi.ui.HVisible;

public class HTextLook1 extends HTextLook {

	private int labelAreaHeight = 0;
	private int labelAreaWidth = 0;
    private static final String LINE_SEPARATOR="\n";
	/**
	 * When the visible has no font, rowHeight and rowAscent keep the values from the previous
	 * measurement.
	 */
	private int rowHeight;
    private int rowAscent;
    private int rowWidth[];
    private int rowCount = 0;
    private String [] row;

	public HTextLook1() {
		return;
	}

    public synchronized Dimension getPreferredSize(HVisible visible)  {
    	initialize(visible.getTextContent(HState.NORMAL_STATE));
        calculatePreferredDimensions(visible);
        return new Dimension(labelAreaWidth, labelAreaHeight);
    }

    public synchronized Dimension getMinimumSize(HVisible visible) {
    	return getPreferredSize(visible);
    }    

    protected synchronized void calculatePreferredDimensions(HVisible visible) {
    	
    	Font f = visible.getFont();
    	FontMetrics fm = f != null ? visible.getFontMetrics(f) : null;
    	
        if (fm != null) {
            rowHeight = fm.getHeight();
            rowAscent = fm.getAscent();
        }

        labelAreaHeight = 0;
        labelAreaWidth = 0;

        // Without font metrics or rows the label area stays 0 x 0; otherwise its width is the
        // widest row and its height is rows times line height, so rows of 80 and 120 pixels at
        // height 20 give 120 x 40.
        if ((fm != null) && (rowCount > 0)) {
            for (int i = 0; i < rowCount; i++) {
                rowWidth[i] = fm.stringWidth(row[i]);
                if (rowWidth[i] > labelAreaWidth) {
                    labelAreaWidth = rowWidth[i];
                }
            }
            labelAreaHeight = rowHeight * rowCount;
        }
    }

    public synchronized void showLook(Graphics g, HVisible visible, int state) {

		/* Composite Multimedia */
		if (g instanceof DVBGraphics){
			DVBGraphics g2 = (DVBGraphics) g;
			DVBAlphaComposite a = DVBAlphaComposite.getInstance(DVBAlphaComposite.SRC_OVER);
				try{
					g2.setDVBComposite(a);
				}catch(Exception e){
					// If the composite rule is refused, a message is printed and drawing
					// continues.
					System.out.println("No se puede aplicar la regla de composici\ufffdn");
				}

		}

		
    	initialize(visible.getTextContent(state));
        calculatePreferredDimensions(visible);
        if(visible.getBackgroundMode()==HVisible.BACKGROUND_FILL) {
                g.setColor(visible.getBackground());
                g.fillRect(0, 0, visible.getSize().width, visible.getSize().height);
        }
        g.setColor(visible.getForeground());

        displayLabel(g, visible);
    }

    
    
    protected synchronized void initialize(String label) {
        if(label==null) label="";
        String lbl = processEscapeSequences(label);
        // An unknown escape makes processing return null, and the text is then split as it was
        // typed.
        if(lbl==null) lbl=label;
        // StringTokenizer skips empty tokens, so blank lines and leading or trailing newlines
        // produce no rows: "a", two newlines, "b" gives two rows.
        StringTokenizer t = new StringTokenizer(lbl, LINE_SEPARATOR);
        rowCount = t.countTokens();
        row = new String[rowCount];
        rowWidth = new int[rowCount];
        for(int i=0; i<rowCount; i++) {
            row[i] = t.nextToken();
        }
    }

    protected void displayLabel(Graphics g, HVisible visible)  {
        if (rowCount < 1)  {
            return;
        }
        int horizontalAlignment = visible.getHorizontalAlignment();
        int verticalAlignment = visible.getVerticalAlignment();
        int x, y;

        switch(horizontalAlignment) {
            case (HVisible.HALIGN_CENTER):
                x = (visible.getSize().width - labelAreaWidth ) / 2;
                break;

            case (HVisible.HALIGN_RIGHT):
                x = visible.getSize().width - labelAreaWidth;
                break;

            default:
                // Left alignment, and any other value, uses a 2-pixel margin.
                x = 2;
        }

        switch(verticalAlignment) {
            case HVisible.VALIGN_CENTER:
                y = (visible.getSize().height - labelAreaHeight ) / 2;
                break;

            case HVisible.VALIGN_BOTTOM:
                y = visible.getSize().height - labelAreaHeight;
                break;

            default:
                y = 0;
        }
    
        // drawString places the baseline, so adding the ascent puts the top of the first line at
        // the top of the block.
        y += rowAscent;

        for (int i = 0; i < rowCount; i++, y += rowHeight) {
            int adjX = x;
            switch(horizontalAlignment) {
                case HVisible.HALIGN_CENTER:
                    // Each row is centred or right-aligned within the block: visible width 200, a
                    // block of 120 and a centred row of 80 give x = 40 + 20 = 60.
                    adjX += (labelAreaWidth - rowWidth[i]) / 2;
                    break;

                case HVisible.HALIGN_RIGHT:
                    adjX += labelAreaWidth - rowWidth[i];
                    break;

                default:
            }

            g.drawString(row[i], adjX, y);
        }
    }

    /**
     * j counts the characters written so far, so each insert at j appends. Every escape consumes
     * the backslash and the next character. An escape that is neither listed nor an octal digit
     * returns null.
     */
    protected String processEscapeSequences(String in) {
      StringBuffer out = new StringBuffer(in.length());
      int j=0;
      for(int i=0; i<in.length(); i++) {
        switch( in.charAt(i) ) {
          case '\\':
            // A backslash at the very end is read as an escaped backslash and yields one literal
            // backslash.
            switch( i+1 < in.length() ? in.charAt(i+1) : '\\' ) {
                case'"':
                  out.insert(j, '"');
                  break;
                case'\'':
                  out.insert(j, '\'');
                  break;
                case'\\':
                  out.insert(j, '\\');
                  break;
                case'b':
                  out.insert(j, '\b');
                  break;
                case'f':
                  out.insert(j, '\f');
                  break;
                case'n':
                  out.insert(j, '\n');
                  break;
                case'r':
                  out.insert(j, '\r');
                  break;
                case't':
                  out.insert(j, '\t');
                  break;
                default:
                  if(in.charAt(i+1) >= '0' && in.charAt(i+1) <= '7')
                  {
                    // Up to three octal digits are read, at positions i+1 to i+3: "\101x" parses
                    // "101" as 65 and writes that character.
                    int end = i+2;
                    while(end < in.length() && end < i+4 && in.charAt(end) >= '0' && in.charAt(end) <= '7') end++;
                    String octStr = in.substring(i+1, end);
                    int octValue = Integer.parseInt(octStr, 8);
                    out.insert(j, (char) octValue);
                    // Setting i to end - 2 makes the i++ below and the loop increment land exactly
                    // on end, the first character after the digits.
                    i = end - 2;
                  }
                  else return null;
            }
            i++;
            break;

          default:
            out.insert(j, in.charAt(i));
        }
        j++;
      }
      out.setLength(j);
      return out.toString();
    }
}
