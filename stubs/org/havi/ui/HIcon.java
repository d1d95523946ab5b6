// Stand-in for the HAVi org.havi.ui API: an image widget that can take part in navigation.
package org.havi.ui;

public class HIcon extends HStaticIcon {
}
