// Stand-in for the editor host's preferences page base class (uk.ac.velritor.dweezil.prefs.PrefsPanel):
// the host's preferences dialog fills a page with setFields and saves or cancels it.
package uk.ac.velritor.dweezil.prefs;

import javax.swing.JPanel;

import uk.ac.velritor.diva.prefs.UserPrefs;

public abstract class PrefsPanel extends JPanel {

	public abstract void saveToUserPrefs(UserPrefs prefs);

	public abstract void setFields(UserPrefs prefs);

	public abstract void cancel();
}
