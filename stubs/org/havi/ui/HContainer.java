// Stand-in for the HAVi org.havi.ui API: a lightweight AWT container for widgets.
package org.havi.ui;

import java.awt.Container;

public class HContainer extends Container {
}
