/*
 * Defines a fixed set of eight layout attributes, each with a lower-camel-case name. getInstance
 * maps a name back to its constant by scanning TYPES in order.
 */
package com.sylatec.util.swing.relativelayout;

import java.util.NoSuchElementException;

public class AttributeType
{
    /**
     * The constructor is private, so only the constants exist and types can be compared with ==.
     */
    private AttributeType(String name)
    {
        this.name = name;
    }

    private final String name;

    public static final AttributeType LEFT = new AttributeType("left");
    public static final AttributeType RIGHT = new AttributeType("right");
    public static final AttributeType TOP = new AttributeType("top");
    public static final AttributeType BOTTOM = new AttributeType("bottom");
    public static final AttributeType WIDTH = new AttributeType("width");
    public static final AttributeType HEIGHT = new AttributeType("height");
    public static final AttributeType HORIZONTAL_CENTER =
        new AttributeType("horizontalCenter");
    public static final AttributeType VERTICAL_CENTER =
        new AttributeType("verticalCenter");

    /**
     * TYPES is the only list getInstance searches, so a new constant that is not added here can
     * never be looked up by name.
     */
    private static final AttributeType[] TYPES = {LEFT, RIGHT, TOP, BOTTOM,
        WIDTH, HEIGHT, HORIZONTAL_CENTER, VERTICAL_CENTER};

    /**
     * Matching is case-sensitive. Any other name throws NoSuchElementException.
     */
    public static AttributeType getInstance(String name)
    {
        for (int i = 0; i < TYPES.length; i++)
        {
            if (TYPES[i].name.equals(name))
            {
                return TYPES[i];
            }
        }
        // Reached for a wrong-case name such as "Left", and also for null, since equals(null) is
        // false for every entry.
        throw new NoSuchElementException(name);
    }

    public String toString()
    {
        // For example, HORIZONTAL_CENTER prints as "AttributeType: horizontalCenter".
        return "AttributeType: " + name;
    }
}
