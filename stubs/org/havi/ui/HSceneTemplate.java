// Stand-in for the HAVi org.havi.ui API: the wishes passed to HSceneFactory.getBestScene; the
// stand-in factory has one scene size, so they are not kept.
package org.havi.ui;

public class HSceneTemplate {

	public static final int REQUIRED = 1;

	public static final int SCENE_SCREEN_DIMENSION = 1;
	public static final int SCENE_SCREEN_LOCATION = 2;

	public void setPreference(int preference, Object object, int priority) {
	}
}
