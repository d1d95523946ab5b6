// Stand-in for the set-top box emulator's window (com.snaptwo.havi.ui.DBFrame): the AWT frame
// that HSceneFactory puts each scene in.
package com.snaptwo.havi.ui;

import java.awt.Frame;

public class DBFrame extends Frame {
}
