package dormerix.system;

import dormerix.core.Game;
import dormerix.data.SaveData;
import dormerix.screens.MainMenu;
import dormerix.screens.TilePatternMenu;
import dormerix.ui.ScreenManager;
import dormerix.ui.TextItem;

// The language setting, and the Options screen to choose it
public class Config extends TilePatternMenu
{
	// Index into the texts
	public static int language = 0;

	// Constructor: one item per language
	public Config() {
		for (int i = 0; i < Game.texts.getLanguageCount(); i++)
			addItem(Game.texts.get(i, "TID_LANGUAGE"));
		selectedIndex = language;
		setImages(Resources.headerImage, Resources.cursorImage, null, null);
		setTitle(new TextItem(Game.texts.get(language, "TID_OPTIONS")));
		setSoftKeys(Resources.confirmIcon, Resources.confirmIconPressed, Resources.backIcon, Resources.backIconPressed);
	}

	// Choose a language, keep it and show the menu in it
	public void onItemSelected(int index) {
		language = index;
		SaveData.save();
		ScreenManager.setScreen(new MainMenu());
	}

	public boolean onBack() {
		ScreenManager.setScreen(new MainMenu());
		return true;
	}
}
