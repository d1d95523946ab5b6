/*
 * Value key pairing a component name with an attribute type, usable in hash maps and sets.
 */
package com.sylatec.util.swing.relativelayout;

public class Attribute
{
    public static final String VERSION = "$Id: Attribute.java,v 1.1 2004/07/09 10:03:30 phillipus Exp $";

    private final String component;
    private final AttributeType type;
    private final int cachedHashCode;

    public String getComponent()
    {
        return component;
    }

    public AttributeType getType()
    {
        return type;
    }

    public Attribute(String component, AttributeType type)
    {
        // Interning lets equals compare names by identity, since equal strings map to the same
        // instance.
        this.component = component.intern();
        this.type = type;
        // The hash is computed once; equal names with the same type always give equal hashes.
        cachedHashCode = component.hashCode() ^ type.hashCode();
    }

    public boolean equals(Object obj)
    {
        if (obj != null && obj instanceof Attribute)
        {
            Attribute other = (Attribute)obj;

            return(component == other.component) && (type == other.type);
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        return cachedHashCode;
    }

    public String toString()
    {
        return "Attribute: {Component: \"" + component + "\", " + type + '}';
    }
}
