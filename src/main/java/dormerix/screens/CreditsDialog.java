/*
 * Builds a credits dialog that cannot be cancelled, listing the title, version and credits text,
 * and closes back to its parent screen on confirm.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.ui.ScreenManager;
import dormerix.ui.TextItem;
import dormerix.system.Config;
import dormerix.system.Metrics;
import dormerix.system.Resources;

public final class CreditsDialog extends Dialog {
    public CreditsDialog() {
	super(Metrics.margin, Metrics.topY, Game.screenWidth - 2 * Metrics.margin, Metrics.height, true);

	// Cancel is turned off both here and by onCancel returning false.
	cancelable = false;
	buildLayout();

	addItem(new TextItem(Game.textResources.getText(Config.language, "ID_CREDITS")));

	addText(Game.textResources.getText(Config.language, "TID_GAME_TITLE") + '\u00FF'
		+ Game.textResources.getText(Config.language, "GAME_VERSION")
		+ Game.stringTable.formatString(Game.versionCode) + '\u00FF'
		+ Game.textResources.getText(Config.language, "TID_CREDITS_TEXT"));

	setButtons(null, null, Resources.softKeyImage, Resources.softKeySelectedImage);
    }

    public boolean onConfirm() {
	// Exit the dialog to its parent screen
	ScreenManager.setScreen(createParentScreen());
	return true;
    }

    public boolean onCancel() {
	// Disabled
	return false;
    }
}
