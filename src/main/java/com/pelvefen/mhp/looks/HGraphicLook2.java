package com.pelvefen.mhp.looks;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.StringTokenizer;

import org.dvb.ui.DVBAlphaComposite;
import org.dvb.ui.DVBGraphics;
import org.havi.ui.HGraphicLook;
import org.havi.ui.HState;
import org.havi.ui.HVisible;

/**
 * Draws a multi-line text label plus one image, placed by imagePosition and aligned by alignment.
 * Every size or paint call rebuilds the shared layout fields from the visible.
 */
public class HGraphicLook2 extends HGraphicLook {

    /* Can be passed to setAlignment() */
    public static final int ALIGN_LEFT = -1;
    public static final int ALIGN_RIGHT = -2;
    public static final int ALIGN_CENTER = -3;

    /* Can be passed to setImagePosition() */
    public static final int IMAGE_LEFT = -4;
    public static final int IMAGE_RIGHT = -5;
    public static final int IMAGE_TOP = -6;
    public static final int IMAGE_BOTTOM = -7;

    /**
     * Specifies the amount of space between any rendered image and the label.
     */
    public static final int H_SPACE = 2;

    /**
     * Specifies the amount of vertical space between any rendered image and the
     * label.
     */
    public static final int V_SPACE = 2;

    /* The vertical and horizontal space around the label/image */
    private int hSpace = H_SPACE;
    private int vSpace = V_SPACE;

    /* Character line separator used inside label */
    private static final String LINE_SEPARATOR = "\n";

    /* The alignment */
    private int alignment;

    /* Where the image should appear with respect to the label. */
    private int imagePosition;

    /* The preferred width and height of the look */
    private int pHeight;
    private int pWidth;

    /* The height and width of the label area */
    private int labelAreaHeight;
    private int labelAreaWidth;

    /* Font characteristics */
    private int rowHeight;
    private int rowAscent;
    private int rowWidth[];

    /* Number of rows in the label */
    private int rowCount;

    /* An array of the label rows */
    private String[] row;

    /* The image */
    private Image image;

    /*
     * Create a new HGraphicLook2
     */
    public HGraphicLook2() {
        // By default the label is left-aligned with the image to its left.
        alignment = ALIGN_LEFT;
        imagePosition = IMAGE_LEFT;
        image = null;
        rowCount = 0;
        labelAreaHeight = 0;
        labelAreaWidth = 0;
        pHeight = 0;
        pWidth = 0;
    }

    /*
     * Returns the preferred size of this look given data from the visible and
     * the settings of the look.
     * 
     * @see org.havi.ui.HLook#getPreferredSize(org.havi.ui.HVisible)
     */
    public synchronized Dimension getPreferredSize(HVisible visible) {

        /* Initialize */
        image = visible.getGraphicContent(HState.NORMAL_STATE);
        initialize(visible.getTextContent(HState.NORMAL_STATE));

        /* Calculate preferred dimensions */
        calculatePreferredDimensions(visible);

        return new Dimension(pWidth, pHeight);
    }

    /*
     * Returns the minimum size of the look in pixels given information from the
     * visible.
     * 
     * @see org.havi.ui.HLook#getMinimumSize(org.havi.ui.HVisible)
     */
    public synchronized Dimension getMinimumSize(HVisible visible) {

        /* Initialize */
        image = visible.getGraphicContent(HState.NORMAL_STATE);
        initialize(visible.getTextContent(HState.NORMAL_STATE));

        /* Calculate preferred dimensions */
        calculatePreferredDimensions(visible);

        return new Dimension(pWidth, pHeight);
    }

    /*
     * Sets the alignment to the specified alignment. Valid alignment values
     * include; ALIGN_RIGHT, ALIGN_CENTER, and ALIGN_LEFT. This look will
     * align any rendered label accordingly.
     * 
     * @param alignment The alignment
     */
    public synchronized void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /*
     * Returns the current alignment.
     * 
     * @return The current alignment
     */
    public synchronized int getAlignment() {
        return this.alignment;
    }

    /*
     * Sets the image position in relation to the label.
     * 
     * @param imagePosition The image position
     */
    public synchronized void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }

    /*
     * Returns the current image position.
     */
    public int getImagePosition() {
        return this.imagePosition;
    }

    /**
     * Set the horizontal space distance between the label and any rendered
     * image.
     * 
     * @param space The horizontal space, in pixels. Must be non-negative value.
     *            If a negative value is specified, the method call is ignored.
     */
    public synchronized void setHorizontalSpace(int space) {
        if (space >= 0) {
            hSpace = space;
        }
    }

    /**
     * Get the horizontal space distance between the label and any rendered
     * image.
     * 
     * @return The horizontal space, in pixels.
     */
    public int getHorizontalSpace() {
        return hSpace;
    }

    /**
     * Set the vertical space distance between the label and any rendered image.
     * 
     * @param space The vertical space, in pixels. Must be non-negative value.
     *            If a negative value is specified, the method call is ignored.
     */
    public synchronized void setVerticalSpace(int space) {
        if (space >= 0) {
            vSpace = space;
        }
    }

    /**
     * Get the vertical space distance between the label and any rendered image.
     * 
     * @return The vertical space, in pixels.
     */
    public int getVerticalSpace() {
        return this.vSpace;
    }

    /*
     * Calculate the dimensions. Needs to be called on initialization, and
     * every time the content changes For internal use.
     */
    protected synchronized void calculatePreferredDimensions(HVisible visible) {

        /* How big will the label be */
        Font f = visible.getFont();
        // Without a font there are no metrics: rowHeight and rowAscent keep their previous values
        // and the text adds no size.
        FontMetrics fm = f != null ? visible.getFontMetrics(f) : null;
        if (fm != null) {
            rowHeight = fm.getHeight();
            rowAscent = fm.getAscent();
        }

        /* Height of this Look will be that of the label's row count */
        pHeight = 0;
        pWidth = 0;
        labelAreaHeight = 0;
        labelAreaWidth = 0;

        // Text block is the widest row by rowCount rows. Example: rows 40 and 65 px at height 12
        // give 65x24, then 69x28 with both spaces at 2.
        if (fm != null && rowCount > 0) {

            /* Find the length of the longest line of text */
            for (int i = 0; i < rowCount; i++) {
                rowWidth[i] = fm.stringWidth(row[i]);
                if (rowWidth[i] > pWidth)
                    pWidth = rowWidth[i];
            }

            /* Store the dimensions of the text's row */
            labelAreaHeight = pHeight = rowHeight * rowCount;
            labelAreaWidth = pWidth;
        }

        /* Adjust for the horizontal and vertical gap */
        pWidth += 2 * hSpace;
        pHeight += 2 * vSpace;

        /*
         * Now consider how we will need to extend the preferred dimensions to
         * take in the image, which may not be ready for display yet. Access the
         * image directly via the visible
         */
        Image img = visible.getGraphicContent(HState.NORMAL_STATE);
        if (img != null) {
            // These are -1 while the image loads; the gap is added only for a known dimension.
            int h = img.getHeight(visible);
            int w = img.getWidth(visible);

            switch (imagePosition) {

            case IMAGE_BOTTOM:
            case IMAGE_TOP:
                /* If the width is larger than the text area increase */
                if (w > pWidth - 2 * hSpace) {
                    pWidth = w + 2 * hSpace;
                }
                /* Allow for the image height & title gap */
                if (h > -1) {
                    pHeight += h + vSpace;
                }
                break;

            case IMAGE_LEFT:
            case IMAGE_RIGHT:
                /* If the height is larger than the text area increase */
                if (h > pHeight - 2 * vSpace) {
                    pHeight = h + 2 * vSpace;
                }
                /* Allow for the image width & label gap */
                if (w > -1) {
                    pWidth += w + hSpace;
                }
                break;
            // Any unrecognised position is sized as if the image sat beside the label.
            default:
                /* If the height is larger than the text area increase */
                if (h > pHeight - 2 * vSpace) {
                    pHeight = h + 2 * vSpace;
                }
                /* Allow for the image width & label gap */
                if (w > -1) {
                    pWidth += w + hSpace;
                }
                break;
            }
        }
    }

    /*
     * Shows the look. For internal use.
     * 
     * @see org.havi.ui.HLook#showLook(java.awt.Graphics,
     * org.havi.ui.HVisible, int)
     */
    public synchronized void showLook(Graphics g, HVisible visible, int state) {
    	// Same composite setup as HGraphicLook1.
    	if(g instanceof DVBGraphics){
			DVBGraphics g2 = (DVBGraphics)g;
			DVBAlphaComposite a = DVBAlphaComposite.getInstance(DVBAlphaComposite.SRC_OVER);
			try {
				g2.setDVBComposite(a);
			} catch (Exception e) {
				System.out.println("No se puede aplicar la regla de composici\ufffdn");
			}
		}
        /* Re-initialize */
        image = visible.getGraphicContent(state);
        initialize(visible.getTextContent(state));

        /* Re-calculate preferred dimensions */
        calculatePreferredDimensions(visible);

        /* Fill in the background */
        if (visible.getBackgroundMode() == HVisible.BACKGROUND_FILL) {
            g.setColor(visible.getBackground());
            g.fillRect(0, 0, visible.getSize().width, visible.getSize().height);
        }

        /* Make sure the foreground color is set */
        g.setColor(visible.getForeground());

        /* Display the label and image. */
        displayImage(g, visible);
        displayLabel(g, visible);
    }

    /*
     * Initialize the text for display. Needs to be called on initialization,
     * and every time the content changes
     */
    protected synchronized void initialize(String label) {

        /* Set label first, if no text there is an empty row */
        if (label == null) {
            // An empty label gives zero tokens, so rowCount is 0 and displayLabel draws nothing.
            label = "";
        }

        // Escapes are expanded before splitting, so a literal backslash-n in the text becomes a
        // line break.
        label = processEscapeSequences(label);

        /* Tokenize */
        StringTokenizer t = new StringTokenizer(label, LINE_SEPARATOR);

        /* Store row count */
        rowCount = t.countTokens();

        /* Create array */
        row = new String[rowCount];

        /* Array to store font pixel widths */
        rowWidth = new int[rowCount];

        /* Add the rows */
        for (int i = 0; i < rowCount; i++) {
            row[i] = t.nextToken();
        }

    }

    /*
     * Position and draw the label rows.
     */
    protected void displayLabel(Graphics g, HVisible visible) {
        int x;
        int y;

        if (rowCount < 1) {
            return;
        }

        /* Initialize coordinates */
        x = hSpace;
        y = vSpace;

        /* How will the label be positioned? */
        if (image != null) {

            int h = image.getHeight(visible);
            int w = image.getWidth(visible);

            if (h > -1 && w > -1) {
                switch (imagePosition) {

                /*
                 * The label will appear below the image.
                 */
                case IMAGE_TOP:
                    // With left alignment x stays at hSpace.
                    if (alignment == ALIGN_CENTER) {
                        x = (visible.getSize().width - labelAreaWidth) / 2;
                    } else if (alignment == ALIGN_RIGHT) {
                        x = visible.getSize().width - labelAreaWidth - hSpace;
                    }
                    y += h + vSpace;
                    break;

                /*
                 * The label will appear to the left of the image and is
                 * vertically centred.
                 */
                case IMAGE_RIGHT:
                    if (alignment == ALIGN_CENTER) {
                        x += (visible.getSize().width - pWidth) / 2;
                    } else if (alignment == ALIGN_RIGHT) {
                        x += visible.getSize().width - pWidth;
                    }
                    // The whole block is centred first. Then, if the image is taller, the text is
                    // centred against it. Example: height 100, image 40, text 24, pHeight 44: y =
                    // 2 + 28 + 8 = 38.
                    y += (visible.getSize().height - pHeight) / 2;
                    if (h > labelAreaHeight) {
                        y += (h - labelAreaHeight) / 2;
                    }
                    break;

                /*
                 * The label will appear to the right of the image and is
                 * vertically centred.
                 */
                case IMAGE_LEFT:
                    if (alignment == ALIGN_CENTER) {
                        x += w + hSpace + (visible.getSize().width - pWidth) / 2;
                    } else if (alignment == ALIGN_RIGHT) {
                        x = visible.getSize().width - labelAreaWidth - hSpace;
                    } else {
                        x += w + hSpace;
                    }
                    y += (visible.getSize().height - pHeight) / 2;
                    if (h > labelAreaHeight) {
                        y += (h - labelAreaHeight) / 2;
                    }
                    break;

                /*
                 * The label will appear above the image.
                 */
                case IMAGE_BOTTOM:
                default:
                    if (alignment == ALIGN_CENTER) {
                        x = (visible.getSize().width - labelAreaWidth) / 2;
                    } else if (alignment == ALIGN_RIGHT) {
                        x = visible.getSize().width - labelAreaWidth - hSpace;
                    }
                    // A label above the image starts at the bottom of the visible minus the block
                    // height, keeping the block bottom-aligned.
                    y = visible.getSize().height - pHeight + vSpace;
                    break;
                }
            }
        } else {
            if (alignment == ALIGN_CENTER) {
                x += (visible.getSize().width - pWidth) / 2;
            } else if (alignment == ALIGN_RIGHT) {
                x = visible.getSize().width - labelAreaWidth - hSpace;
            }
            y += (visible.getSize().height - pHeight) / 2;
        }

        /* Adjust for the baseline */
        y += rowAscent;

        /* Display the string */
        for (int i = 0, tmpX; i < rowCount; i++, y += rowHeight) {

            /* Modify according to horizontal alignment */
            tmpX = x;
            // Each row is aligned inside the label area; any value other than left or right is
            // centred. Example: area 65, row 40 gives offset 25 right, 12 centre.
            switch (alignment) {
            case ALIGN_LEFT:
                break;
            case ALIGN_RIGHT:
                tmpX += labelAreaWidth - rowWidth[i];
                break;
            case ALIGN_CENTER:
            default:
                tmpX += (labelAreaWidth - rowWidth[i]) / 2;
                break;
            }

            /* Draw each row */
            g.drawString(row[i], tmpX, y);
        }
    }

    /*
     * Display the image, positioned according to the image position and
     * alignment.
     * 
     * @param g The Graphics object to display upon
     * 
     * @param visible The visible
     */
    protected void displayImage(Graphics g, HVisible visible) {

        // The image field must already be set by showLook.
        if (image == null) {
            return;
        }

        /* See what the dimensions of the image are */
        int h = image.getHeight(visible);
        int w = image.getWidth(visible);
        int x, y;

        /* Initialize coordinates */
        x = hSpace;
        y = vSpace;

        /* How will the image be positioned */
        switch (imagePosition) {

        /*
         * The image will appear below the label.
         */

        case IMAGE_BOTTOM:
        default:
            if (alignment == ALIGN_CENTER) {
                x = (visible.getSize().width - w) / 2;
            } else if (alignment == ALIGN_RIGHT) {
                x = visible.getSize().width - hSpace - w;
            }
            // Places the image under the label and shifts it by the free height, matching the
            // bottom-aligned label.
            y = labelAreaHeight + 2 * vSpace;
            y += visible.getSize().height - pHeight;
            break;

        /*
         * The image will appear to the right of the label and is vertically
         * centred.
         */

        case IMAGE_RIGHT:
            if (alignment == ALIGN_CENTER) {
                if (rowCount > 0) {
                    x += labelAreaWidth + hSpace
                            + (visible.getSize().width - pWidth) / 2;
                } else {
                    x = (visible.getSize().width - w) / 2;
                }
            } else if (alignment == ALIGN_RIGHT) {
                x = visible.getSize().width - w - hSpace;
            } else {
                x += labelAreaWidth + hSpace;
                // With no label there is no gap to leave.
                if (rowCount == 0) {
                    x -= hSpace;
                }
            }
            y += (visible.getSize().height - h) / 2;
            break;

        /*
         * The image will appear to the left of the label and is vertically
         * centred.
         */

        case IMAGE_LEFT:
            if (alignment == ALIGN_CENTER) {
                if (rowCount > 0) {
                    x += (visible.getSize().width - pWidth) / 2;
                } else {
                    x = (visible.getSize().width - w) / 2;
                }
            } else if (alignment == ALIGN_RIGHT) {
                x += visible.getSize().width - pWidth;
                if (rowCount == 0) {
                    x += hSpace;
                }
            }
            y += (visible.getSize().height - h) / 2;
            break;

        /*
         * The image will appear above the label.
         */

        case IMAGE_TOP:
            if (alignment == ALIGN_CENTER) {
                x = (visible.getSize().width - w) / 2;
            } else if (alignment == ALIGN_RIGHT) {
                x = visible.getSize().width - hSpace - w;
            }
            break;
        }

        /* Display Image */
        g.drawImage(image, x, y, visible);
    }

    /*
     * Process escape sequences.
     */
    protected String processEscapeSequences(String in) {

        /* Check for escape sequences */
        StringBuffer out = new StringBuffer(in.length());

        int j = 0;
        for (int i = 0; i < in.length(); i++, j++) {
            switch (in.charAt(i)) {
            case '\\':
                if (i + 1 >= in.length()) {
                    out.insert(j, '\\');
                    break;
                }
                switch (in.charAt(i + 1)) {
                case 'b':
                    out.insert(j, '\b');
                    break;
                case 'f':
                    out.insert(j, '\f');
                    break;
                case 'n':
                    out.insert(j, '\n');
                    break;
                case 'r':
                    out.insert(j, '\r');
                    break;
                case 't':
                    out.insert(j, '\t');
                    break;
                case '\'':
                    out.insert(j, '\'');
                    break;
                case '"':
                    out.insert(j, '"');
                    break;
                case '\\':
                    out.insert(j, '\\');
                    break;
                default:
                    if (in.charAt(i + 1) >= '0' && in.charAt(i + 1) <= '7') {
                        int end = i + 2;
                        while (end < in.length() && end < i + 4
                                && in.charAt(end) >= '0' && in.charAt(end) <= '7') {
                            end++;
                        }
                        String octStr = in.substring(i + 1, end);
                        int octValue = Integer.parseInt(octStr, 8);
                        out.insert(j, (char) octValue);
                        i = end - 2;
                    } else {
                        out.insert(j, in.charAt(i + 1));
                    }
                }
                // Skips the escaped character.
                i++;
                break;
            default:
                out.insert(j, in.charAt(i));
            }
        }
        // Keeps only the j characters produced.
        out.setLength(j);
        return out.toString();
    }

}
