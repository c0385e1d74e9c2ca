/*
 * Asks before quitting. Yes ends the MIDlet, and back returns to the main menu.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.system.Application;
import dormerix.system.Config;
import dormerix.ui.ScreenManager;
import dormerix.ui.TextItem;

// Asks before quitting
public final class QuitScreen extends TilePatternDialog
{
	public QuitScreen() {
		super(8, Game.screenHeight / 3, 3, 2, false);
		add(new TextItem(Game.texts.get(Config.language, "TID_QUIT")));
		addText(Game.texts.get(Config.language, "TID_QUIT_QUESTION"));
	}

	public boolean onConfirm() {
		// quit() clears Game.instance, which ends the frame loop, then tells the platform the
		// MIDlet is done.
		Application.instance.quit();
		return true;
	}

	public boolean onBack() {
		ScreenManager.setScreen(new MainMenu());
		return true;
	}
}
