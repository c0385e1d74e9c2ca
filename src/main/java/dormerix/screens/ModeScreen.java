/*
 * Confirms a new tournament for a mode. Yes resets the career and goes to name entry, and back
 * returns to the menu.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.data.SaveData;
import dormerix.system.Config;
import dormerix.ui.ScreenManager;
import dormerix.ui.TextItem;

// Asks first: mode 1, a new tournament over the saved one
public final class ModeScreen extends TilePatternDialog
{
	public ModeScreen(int mode) {
		super(8, Game.screenHeight / 3, 3, 2, false);
		add(new TextItem(Game.texts.get(Config.language, "TID_NEW_TOURNAMENT")));
		// The text key is built from the mode; for example, mode 1 gives "TID_MODE_1".
		addText(Game.texts.get(Config.language, "TID_MODE_" + mode));
	}

	// Yes: start afresh with the name
	public boolean onConfirm() {
		// The default name is set before reset() so that the save it makes stores that name.
		PlayerNameScreen.playerName = Game.texts.get(Config.language, "EDIT_PLAYERS_DEFAULT_PLAYER");
		SaveData.reset();
		// PlayerNameScreen appears on the next tick, and its back key returns to MainMenuScreen.
		ScreenManager.show(new ParentScreen(new MainMenuScreen(), new PlayerNameScreen()));
		return true;
	}

	public boolean onBack() {
		ScreenManager.show(new MainMenuScreen());
		return true;
	}
}
