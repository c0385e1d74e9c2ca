package dormerix.screens;

import dormerix.ui.ScreenManager;

// Shows a screen with the given parent as the screen to go back to
public final class ParentScreen extends ScreenManager
{
	private ScreenManager child;

	public ParentScreen(ScreenManager parent, ScreenManager child) {
		child.parent = parent;
		this.child = child;
	}

	public void tick(int delta) {
		ScreenManager.setScreen(child);
	}
}
