/*
 * Groups a list of Element fields under a name and a display name. It keeps the caller's list
 * itself, so later changes to that list show through. A null list acts as empty.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.metadata;

import java.util.ArrayList;

public class Level
{
    private String sName;
    private String sScreenName;
    private ArrayList<Element> oElements;

    public Level(String sName, String sScreenName, ArrayList<Element> oElements)
    {
        this.sName = sName;
        this.oElements = oElements;
        this.sScreenName = sScreenName;
    }

    public String getName()
    {
        return this.sName;
    }

    public String getScreenName()
    {
        return this.sScreenName;
    }

    public Element getElement(int iIndex)
    {
        if(oElements == null)
            return null;

        // An out-of-range index throws from ArrayList.get.
        return oElements.get(iIndex);
    }

    public int sizeElements()
    {
        if(oElements == null)
            return 0;
        else
            return oElements.size();
    }
}
