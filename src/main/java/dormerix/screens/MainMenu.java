/*
 * Builds the main menu list and routes each selection to the next screen. Item positions are kept
 * in five index fields that start at 0 to 4. Each field moves up by one for every extra entry
 * added, so onItemSelected compares against the shifted values. In demo builds the first entry
 * shows trial text, and neither of the first two entries opens a screen.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.ui.ScreenManager;
import dormerix.ui.TextItem;
import dormerix.data.Progress;
import dormerix.data.SaveData;
import dormerix.system.Config;
import dormerix.system.Resources;

// Class for the main menu
public final class MainMenu extends TilePatternMenu
{
	// Menu item indices (shifted when extra items are inserted in front)
	private int firstItemIndex = 0;
	private int secondItemIndex = 1;
	private int thirdItemIndex = 2;
		private int fourthItemIndex = 3;
		private int fifthItemIndex = 4;

	// Constructor
	public MainMenu() {
		super();

		// Add demo notice item, if appropriate
		if (Game.isDemo) {
			// The demo notice takes slot 0, which pushes every stored index up by one.
			this.addItem(Game.texts.get(Config.language, "ID_DEMO_VERSION"));
			this.firstItemIndex++;
			this.secondItemIndex++;
			this.thirdItemIndex++;
			this.fourthItemIndex++;
			this.fifthItemIndex++;
		}

		// Add menu items
		this.addItem(Game.texts.get(Config.language, Game.isDemo ? "ID_TRIAL_INFO_HEADER" : "TID_FREE_RACE"));
		// The upsell entry is added after the first entry, and all five stored indices move up by
		// one again.
		if (Game.showUpsell) {
			this.addItem(Game.texts.get(Config.language, "ID_UPSELL_GAME"), true);
			this.firstItemIndex++;
			this.secondItemIndex++;
			this.thirdItemIndex++;
			this.fourthItemIndex++;
			this.fifthItemIndex++;
		}
		this.addItem(Game.texts.get(Config.language, "TID_TOURNAMENT"));

		this.addItem(Game.texts.get(Config.language, "TID_OPTIONS"));

		this.addItem(Game.texts.get(Config.language, "TID_HELP"));

		this.addItem(Game.texts.get(Config.language, "TID_QUIT"));
		this.layoutItems();

		// Set screen header
		this.setImages(Resources.headerImage, Resources.cursorImage, null, null);
		this.setTitle(new TextItem(Game.texts.get(Config.language, "ID_MAIN_MENU")));
	}

	// Handle menu item selection notification
	public final void onItemSelected(int index) {
		if (index == firstItemIndex) {
			// Game mode 1 is recorded even in demo builds; only the track reset and the city
			// screen are skipped there.
			Progress.gameMode = 1;
			if (!Game.isDemo) {
				Progress.trackIndex = 0;
				ScreenManager.setScreen(new CitySelectScreen());
			}
		} else if (index == secondItemIndex) {
			if (!Game.isDemo) {
				Progress.gameMode = 2;

				// With an existing profile the menu goes straight on. Otherwise it creates a
				// profile with the localized default name and shows the name screen wrapped with
				// this menu as its parent.
				if (SaveData.hasProfile()) {
					ScreenManager.setScreen(new MainMenuScreen());
				} else {
					PlayerNameScreen.playerName = Game.texts.get(Config.language, "EDIT_PLAYERS_DEFAULT_PLAYER");
					SaveData.createProfile();
					ScreenManager.setScreen(new ParentScreen(this, new PlayerNameScreen()));
				}
 			}
		} else if (index == thirdItemIndex) {
			ScreenManager.setScreen(new Config());
		} else if (index == fourthItemIndex) {
				ScreenManager.setScreen(new HelpScreen());
		} else if (index == fifthItemIndex) {
			ScreenManager.setScreen(new QuitScreen());
		}
 
	}

	// Handle back key press
	public final boolean onBackKey() {
		// Select item at current index
		this.onItemSelected(this.selectedIndex);
		// Back is treated as selecting the currently highlighted item, and returning true reports
		// the key as handled.
		return true;
	}
}
