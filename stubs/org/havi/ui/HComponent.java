// Stand-in for the HAVi org.havi.ui API: the lightweight AWT component all widgets derive from.
package org.havi.ui;

import java.awt.Component;

public abstract class HComponent extends Component {
}
