// Stand-in for the HAVi org.havi.ui API: the interactive animation widget; here it only carries
// the PLAY_* constants it inherits.
package org.havi.ui;

public class HAnimation extends HStaticAnimation {
}
