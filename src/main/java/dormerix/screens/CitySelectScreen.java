/*
 * Lets the player step through five cities with wrapping arrows and pick an unlocked one to race
 * in. City n counts as unlocked when SaveData.unlockedLevels[n*3] is true. That flag chooses the
 * drawn icon, whether the confirm key is offered, and whether confirm proceeds. loadCity refreshes
 * the sprites, soft keys and "n/5" text after every change of currentCity. Confirm stores the
 * choice in Progress.selectedCity and opens EventScreen; back depends on Progress.gameMode.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.core.TextRenderer;
import dormerix.ui.ArrowButton;
import dormerix.ui.Button;
import dormerix.ui.ScreenManager;
import dormerix.ui.TextItem;
import dormerix.graphics.Sprite;
import dormerix.graphics.SpriteDrawer;
import dormerix.graphics.SpriteLoader;
import dormerix.data.Progress;
import dormerix.data.SaveData;
import dormerix.system.Config;
import dormerix.system.Resources;

public final class CitySelectScreen extends BaseScreen {

	/**
	 * city ID clicked by user
	 */
	private int cityIndex;

	/**
	 * With five cities and three levels per city, unlock checks read unlockedLevels indexes 0, 3,
	 * 6, 9 and 12.
	 */
	private static int cityCount = 5;

	private int currentCity = 0;

	private Sprite cityIcon;

	private Sprite cityName;

	private Sprite lockedIcon;

	private String cityDescription;

	public void update() {
	}

	public CitySelectScreen() {

		// Starts on the first city.
		setup(0);

	}

	public CitySelectScreen(int cityIndex) {

		setup(cityIndex);

	}

	/**
	 * cityIndex must be 0 to 4: it builds sprite paths and indexes unlockedLevels with no range
	 * check.
	 */
	private void setup(int cityIndex) {

		backgroundVisible = false;
		this.frameVisible = false;
		itemsVisible = false;
		this.scrollEnabled = false;
		this.customDraw = true;

		this.cityIndex = cityIndex;

		this.currentCity = cityIndex;

		setSoftKeys(Resources.confirmIcon, Resources.confirmIconPressed, Resources.backIcon, Resources.backIconPressed);

		add(new TextItem(Game.texts.get(Config.language, "ID_SELECT_CAR")));

		// Loaded once, since every locked city shares it.
		lockedIcon = SpriteLoader.load("/city_locked.png");

		int arrowY = Game.screenHeight / 2 - Resources.arrowRightIcon.getHeight() / 2;

		// Must run before the layout lines below, because they read cityIcon's height and cityIcon
		// is null until loaded.
		loadCity();

		// Puts the bottom text midway between the icon's bottom edge and the bottom bar. For
		// example, with height 320, a 40-pixel bar and a 100-pixel icon: (320-40+160+50)/2 = 245,
		// and titleY = (160-50)/2 = 55.
		bottomTextY = (Game.screenHeight - Resources.bottomBar.getHeight() + Game.screenHeight / 2 + cityIcon.getHeight() / 2) / 2;
		titleY = (Game.screenHeight / 2 - cityIcon.getHeight() / 2) / 2;

		// IDs 101 and 100 are the ones pressRight, pressLeft and onItemAction look up.
		ArrowButton arrowRight = new ArrowButton(Game.screenWidth - Resources.arrowRightIcon.getWidth(), arrowY,
				Resources.arrowRightIcon, Resources.arrowRightIconPressed, 101);
		arrowRight.setListener(this);
		arrowRight.setDirection(+1);
		add(arrowRight);

		ArrowButton arrowLeft = new ArrowButton(0, arrowY, Resources.arrowLeftIcon, Resources.arrowLeftIconPressed, 100);
		arrowLeft.setListener(this);
		arrowLeft.setDirection(-1);
		add(arrowLeft);

	}

	/**
	 * Scrolls the screen content
	 * 
	 * @param y
	 */
	public void scrollBy(int y) {
		this.scrollOffset += y;
	}

	public void render() {

		// every third level starts a city
		if (SaveData.unlockedLevels[this.currentCity * 3])
			SpriteDrawer.draw(cityIcon, Game.screenWidth / 2, Game.screenHeight / 2, 3);
		else
			SpriteDrawer.draw(lockedIcon, Game.screenWidth / 2, Game.screenHeight / 2, 3);

		// draw title
		SpriteDrawer.draw(cityName, Game.screenWidth, titleY - Resources.titleBar.getHeight() / 2, 24);

		// Draws the "n/5" position text directly under the city name.
		TextRenderer.drawString(this.cityDescription, Game.screenWidth,
				titleY - Resources.titleBar.getHeight() / 2 + cityName.getHeight(), 24, 0);

	}

	public boolean onBack() {
		
		// gameMode 1 returns to MainMenu and 2 to PlayerNameScreen; any other mode shows nothing,
		// yet true is still returned.
		if(Progress.gameMode == 1)
		{
			ScreenManager.show(new MainMenu());
		}
		else if(Progress.gameMode == 2)
			ScreenManager.show(new PlayerNameScreen());
		
		
		return true;
	}

	public boolean onConfirm() {

		// On a locked city, confirm does nothing but still reports the key as handled.
		if (SaveData.unlockedLevels[this.currentCity * 3]) {
			cityIndex = currentCity;
			Progress.selectedCity = currentCity;

			ScreenManager.show(new EventScreen(cityIndex));
		}
		return true;
	}

	public boolean pressLeft() {
		// Only sets the arrow's pressed state; the city changes in onItemAction for ID 100.
		Button button = findButton(100);
		if (button != null) {
			button.setPressed(true);
			return true;
		}
		return false;
	}

	public boolean pressRight() {
		Button button = findButton(101);
		if (button != null) {
			button.setPressed(true);
			return true;
		}
		return false;
	}

	public boolean onItemAction(int menuItemID, boolean keyUp) {

		if (super.onItemAction(menuItemID, keyUp)) {
			return true;
		}

		// Acts on key-down only, so one press moves one city.
		if (!keyUp) {

			playClick();

			if (menuItemID == 100) {
				previousCity();
				return true;
			} else if (menuItemID == 101) {
				nextCity();
				return true;
			}
		}

		return false;
	}

	public boolean nextCity() {

		// Wraps around, for example 4 goes to 5 and then to 0; previousCity takes 0 to -1 and then
		// to 4.
		currentCity++;

		if (currentCity >= CitySelectScreen.cityCount)
			currentCity = 0;

		loadCity();

		return true;
	}

	public boolean previousCity() {

		currentCity--;

		if (currentCity < 0)
			currentCity = CitySelectScreen.cityCount - 1;

		loadCity();

		return true;
	}

	private void loadCity() {

		// File names are 1-based, so city 0 loads "/city_1_ico.png".
		cityIcon = SpriteLoader.load("/city_" + (currentCity + 1) + "_ico.png");

		cityName = SpriteLoader.load("/city_" + (currentCity + 1) + "_name.png");

		// Soft keys are reset for every city so that confirm appears only on unlocked ones.
		if (SaveData.unlockedLevels[this.currentCity * 3]) {
			setSoftKeys(Resources.confirmIcon, Resources.confirmIconPressed, Resources.backIcon, Resources.backIconPressed);
		} else {
			setSoftKeys(null, null, Resources.backIcon, Resources.backIconPressed);
		}

		cityDescription = Game.numberFont.format((currentCity + 1) + "/" + CitySelectScreen.cityCount);
	}

	public boolean onAccept() {
		return onConfirm();
	}
}
