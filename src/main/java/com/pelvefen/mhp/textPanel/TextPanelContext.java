package com.pelvefen.mhp.textPanel;

/**
 * A vertical band of the page, in scroll y coordinates, in which contextName applies.
 */
public class TextPanelContext {

    // anchor name
    protected String anchor;
    // context name
    protected String contextName;
    // beginning Y position
    protected int begin;
    // ending Y position. It will be Integer.MAX_VALUE if it is the last context
    protected int end;
    /* Checks if the end value is already set. Will be false, for example,
       until the next context is found in the page */
    protected boolean finished;

    /* Initializes the TextPanelContext object with the values that represent
       the beginning of the context */
    public TextPanelContext() {
        end = Integer.MAX_VALUE;
        finished = false;
    }

    public String toString() {
        // E.g. "intro->main (120,2147483647)" for a context still open at the page end.
        return new String(anchor + "->" + contextName + " (" + begin +
                          "," + end + ")");
    }

}
