package dormerix.screens;

import dormerix.core.Game;
import dormerix.ui.ScreenManager;
import dormerix.ui.TextItem;
import dormerix.system.Config;
import dormerix.system.Metrics;
import dormerix.system.Resources;

public final class AbortGameDialog extends Dialog {
    public AbortGameDialog() {
	// The last constructor argument is false here, while CreditsDialog passes true.
	super(Metrics.margin, Metrics.topY, Game.screenWidth - 2 * Metrics.margin, Metrics.height, false);

	buildLayout();

	addItem(new TextItem(Game.textResources.getText(Config.language, "ABORT_GAME_HEADER")));
	addText(Game.textResources.getText(Config.language, "ABORT_GAME_TEXT"));

	// Add the action buttons
	setButtons(Resources.leftImage, Resources.leftSelectedImage, Resources.rightImage,
		Resources.rightSelectedImage);
    }

    public boolean onConfirm() {
	// Exit the dialog and go back to the start screen
	ScreenManager.setScreen(new StartScreen());
	return true;
    }

    public boolean onCancel() {
	// Exit the dialog and go back to the main menu
	ScreenManager.setScreen(null);
	Game.nextState = 3;
	// The screen is cleared and Game.nextState set before the reset, and the menu is loaded only
	// after the reset has run.
	Game.resetGame();
	Game.loadMenu();
	return true;
    }
}
