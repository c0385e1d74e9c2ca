/*
 * Shows the wrapped help text under a title. Back returns to the main menu.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.core.TextRenderer;
import dormerix.system.Config;
import dormerix.system.Resources;
import dormerix.ui.ScreenManager;
import dormerix.ui.TextItem;

// The help text
public final class HelpScreen extends TilePatternScreen
{
	public HelpScreen() {
		super(100, false);
		lines = TextRenderer.wrap(Game.texts.get(Config.language, "TID_HELP_TEXT"), "+", Game.screenWidth - 8, 0);
		add(new TextItem(Game.texts.get(Config.language, "TID_HELP")));
		setSoftKeys(null, null, Resources.backIcon, Resources.backIconPressed);
	}

	public boolean onBack() {
		ScreenManager.setScreen(new MainMenu());
		return true;
	}
}
