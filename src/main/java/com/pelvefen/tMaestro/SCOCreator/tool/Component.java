/*
 * Serializable holder for a component's property parameters, keyed by name, along with lists of x,
 * y, z, width, height and visibility values. The constructor stores the given references directly
 * without copying them.
 */
package com.pelvefen.tMaestro.SCOCreator.tool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Component implements Serializable{
    public HashMap<String,ArrayList> oPropertyParameters;
    public ArrayList<Integer> oXs, oYs, oZs, oWidths, oHeights;
    public ArrayList<Boolean> oVisible;
    
    /**
     * The raw list parameters are assigned to typed fields, so element types are not checked at
     * construction.
     */
    public Component(HashMap<String,ArrayList> oPropertyParameters, ArrayList oXs, ArrayList oYs, ArrayList oZs,
            ArrayList oWidths, ArrayList oHeights,ArrayList oVisible){
        this.oPropertyParameters=oPropertyParameters;
        this.oXs=oXs;this.oYs=oYs;this.oZs=oZs;this.oWidths=oWidths;this.oHeights=oHeights;
        this.oVisible=oVisible;
    }
}
