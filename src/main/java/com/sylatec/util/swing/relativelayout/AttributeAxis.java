/*
 * Type-safe enumeration of the two layout axes. The private constructor limits instances to
 * HORIZONTAL and VERTICAL, so they can be compared with ==.
 */
package com.sylatec.util.swing.relativelayout;

import java.util.NoSuchElementException;

public class AttributeAxis
{
    public static final String VERSION =
        "$Id: AttributeAxis.java,v 1.1 2004/07/09 10:03:30 phillipus Exp $";

    private AttributeAxis(String name)
    {
        this.name = name;
    }

    private final String name;

    public static final AttributeAxis HORIZONTAL =
        new AttributeAxis("horizontal");
    public static final AttributeAxis VERTICAL = new AttributeAxis("vertical");

    /**
     * Maps the exact, case-sensitive names to the constants; any other name throws
     * NoSuchElementException.
     */
    public static AttributeAxis getInstance(String name)
    {
        if (name.equals("horizontal"))
        {
            return HORIZONTAL;
        }
        else if (name.equals("vertical"))
        {
            return VERTICAL;
        }
        else
        {
            throw new NoSuchElementException(name);
        }
    }

    public String toString()
    {
        return "AttributeAxis: " + name;
    }
}
