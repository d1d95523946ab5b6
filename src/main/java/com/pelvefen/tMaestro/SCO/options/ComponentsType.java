/*
 * Exposes a group of components through an untyped List returned by getComponent().
 */
package com.pelvefen.tMaestro.SCO.options;

public interface ComponentsType
{
    java.util.List getComponent();
}
