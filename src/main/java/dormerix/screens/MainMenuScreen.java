/*
 * Builds a menu whose option indices depend on whether a saved game exists, then routes the
 * selected index. Continue, offered only with a save, opens CityMenu. New tournament goes to
 * ModeScreen when a save exists; otherwise it resets the save and sets a default player name
 * before opening player name entry.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.ui.ScreenManager;
import dormerix.ui.TextItem;
import dormerix.data.SaveData;
import dormerix.system.Config;
import dormerix.system.Resources;

public final class MainMenuScreen extends TilePatternMenu {

	
	private int continueIndex;

	private int championshipIndex;

	private int newTournamentIndex;

	public MainMenuScreen() {

		// Without a save the indices are -1, 0 and 1, so continue never matches a selection; with
		// a save they shift to 0, 1 and 2 to match the extra first option.
		continueIndex = -1;
		newTournamentIndex = 0;
		championshipIndex = 1;

		if (SaveData.hasSavedGame()) {
			addOption(Game.texts.get(Config.language,"TID_CONTINUE"));
			continueIndex++;
			newTournamentIndex++;
			championshipIndex++;
		}

		addOption(Game.texts.get(Config.language,"TID_NEW_TOURNAMENT"));
		
		setSoftKeys(Resources.confirmIcon,Resources.confirmIconPressed,Resources.backIcon,Resources.backIconPressed);
	
		// add title
		add(new TextItem(Game.texts.get(Config.language,"GAME_TYPE_CHAMPIONSHIPS")));
	}

	public void onItemSelected(int index) {

		if (index == this.continueIndex) {
			ScreenManager.show(new CityMenu());
			return;
		}

		if (index == this.newTournamentIndex) {
			
			// With a save, nothing is reset here; reset happens only on the no-save path below.
			if(SaveData.hasSavedGame())
			{
				ScreenManager.show(new ModeScreen(1));
				return;
			}
			
			// The default name is set before SaveData.reset and the name screen.
			PlayerNameScreen.playerName = Game.texts.get(Config.language,"EDIT_PLAYERS_DEFAULT_PLAYER");
			
			SaveData.reset();
			
			ScreenManager.show(new ParentScreen(this, new PlayerNameScreen()));
		}
	}

	public boolean onBack() {
		ScreenManager.show(new MainMenu());
		return true;
	}

	public boolean onConfirm() {
		onItemSelected(selectedIndex);
		return true;
	}

}
