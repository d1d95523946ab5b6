package com.pelvefen.tMaestro.SCOCreator.tool;

import com.pelvefen.mhp.Page;

/**
 * Named panel, with null layout, that holds the page of a template
 * (class com.pelvefen.tMaestro.SCOCreator.templates.&lt;name&gt;) as its only child,
 * so that Capsula wraps the page and its widgets. It is a Page, so that, as the root of the
 * canvas, it is never moved or reordered.
 */
public class Template extends Page
{
    /**
     * Creates the template page and adds it at (0,0) with its preferred size.
     *
     * @param sTemplateName name of the template, also the name of its page class
     * @throws Exception if the page class cannot be loaded or instantiated
     */
    public Template(String sTemplateName) throws Exception
    {
        setLayout(null);
        setName(sTemplateName);
        java.awt.Component oPage = (java.awt.Component) Class.forName(
                "com.pelvefen.tMaestro.SCOCreator.templates." + sTemplateName).newInstance();
        oPage.setSize(oPage.getPreferredSize());
        add(oPage);
    }
}
