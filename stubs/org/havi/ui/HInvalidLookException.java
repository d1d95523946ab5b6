// Stand-in for the HAVi org.havi.ui API: thrown when a look does not suit a visible.
package org.havi.ui;

public class HInvalidLookException extends Exception {
}
