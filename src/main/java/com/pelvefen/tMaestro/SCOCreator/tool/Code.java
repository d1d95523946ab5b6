/*
 * Unit of work whose run method reports progress through the ProgressBar it receives.
 */
package com.pelvefen.tMaestro.SCOCreator.tool;

public interface Code {
    public abstract void run(ProgressBar oProgress);
}
