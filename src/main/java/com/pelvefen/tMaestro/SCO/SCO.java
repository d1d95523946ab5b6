package com.pelvefen.tMaestro.SCO;

import org.osgi.framework.BundleContext;

/**
 * Life cycle of an SCO, run as an OSGi bundle or standalone from its main.
 */
public interface SCO
{
    /**
     * Keeps the bundle context that the SCO's adaptation reads.
     */
    public void install(BundleContext oContext);

    /**
     * Shows the SCO.
     */
    public void start();

    /**
     * Hides the SCO.
     */
    public void stop();

    /**
     * Stops the SCO and frees it.
     */
    public void uninstall();
}
