/*
 * Shows the four tournament choices and opens the matching screen: race, kart, babe or career.
 * Back goes to the main menu screen.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.data.SaveData;
import dormerix.system.Config;
import dormerix.system.Resources;
import dormerix.ui.ScreenManager;
import dormerix.ui.TextItem;

// The tournament's hub; showing it saves the career
public final class CityMenu extends TilePatternMenu
{
	public CityMenu() {
		// Because this runs in the constructor, each return to this hub writes the save record.
		SaveData.save();
		addItem(Game.texts.get(Config.language, "TID_RACE"));
		addItem(Game.texts.get(Config.language, "TID_KART"));
		addItem(Game.texts.get(Config.language, "TID_BABE"));
		addItem(Game.texts.get(Config.language, "TID_CAREER"));
		setImages(Resources.headerImage, Resources.cursorImage, null, null);
		setTitle(new TextItem(PlayerNameScreen.playerName));
		setSoftKeys(Resources.confirmIcon, Resources.confirmIconPressed, Resources.backIcon, Resources.backIconPressed);
	}

	public void onItemSelected(int index) {
		// The index follows the order of the addItem calls in the constructor.
		if (index == 0)
			ScreenManager.setScreen(new CitySelectScreen());
		else if (index == 1)
			ScreenManager.setScreen(new CarSelectScreen());
		else if (index == 2)
			ScreenManager.setScreen(new BabeSelectScreen());
		else if (index == 3)
			ScreenManager.setScreen(new CareerScreen(0, 0, this));
	}

	public boolean onBack() {
		ScreenManager.setScreen(new MainMenuScreen());
		return true;
	}
}
