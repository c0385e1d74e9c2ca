/*
 * Lets the player cycle through three events for the chosen city and start a race. The city
 * sprites come from Progress.selectedCity; the cityIndex field is used only to reopen
 * CitySelectScreen on back. loadEvent runs at construction and on every arrow step, loading the
 * event icon and name and writing SaveData.currentEvent. Confirm records the event in
 * Progress.selectedEvent, counts down plays in the limited version, and opens RaceScreen.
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

public final class EventScreen extends BaseScreen {

	/**
	 * Handed back to CitySelectScreen so that it reopens on the same city.
	 */
	private int cityIndex;

	private static int eventCount = 3;

	/**
	 * index of the event currently shown
	 */
	private int eventIndex = 0;

	private Sprite eventIcon;

	private Sprite cityIcon;

	private Sprite cityName;

	private String eventName;

	public void update() {
	}

	public EventScreen(int cityIndex) {

		this.cityIndex = cityIndex;
		backgroundVisible = false;
		this.frameVisible = false;
		itemsVisible = false;
		this.scrollEnabled = false;
		this.customDraw = true;

		// Uses Progress.selectedCity rather than the constructor argument.
		this.cityIcon = SpriteLoader.load("/city_" + (Progress.selectedCity + 1) + "_ico.png");

		this.cityName = SpriteLoader.load("/city_" + (Progress.selectedCity + 1) + "_name.png");

		setSoftKeys(Resources.confirmIcon, Resources.confirmIconPressed, Resources.backIcon, Resources.backIconPressed);

		add(new TextItem(Game.texts.get(Config.language, "ID_SELECT_CAR")));

		// Shifted down one city-icon height to line up with the event icon, which render draws
		// below the city icon.
		int arrowY = Game.screenHeight / 2 - Resources.arrowRightIcon.getHeight() / 2 + cityIcon.getHeight();

		// Must run before bottomTextY, which reads eventIcon's height.
		loadEvent();

		bottomTextY = (Game.screenHeight - Resources.bottomBar.getHeight() + Game.screenHeight / 2 + eventIcon.getHeight() / 2) / 2;
		titleY = (Game.screenHeight / 2 - cityIcon.getHeight() / 2) / 2;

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

	public void scrollBy(int offset) {
		scrollOffset += offset;
	}

	public void render() {

		SpriteDrawer.draw(cityIcon, Game.screenWidth / 2, Game.screenHeight / 2, 3);

		SpriteDrawer.draw(eventIcon, Game.screenWidth / 2, Game.screenHeight / 2 + cityIcon.getHeight(), 3);

		// draw title
		SpriteDrawer.draw(cityName, Game.screenWidth, titleY - Resources.titleBar.getHeight() / 2, 24);
		
		TextRenderer.drawString(eventName, Game.screenWidth, titleY - Resources.titleBar.getHeight() / 2 + cityName.getHeight(),
				24, 0);
	}

	public boolean onBack() {
		ScreenManager.show(new CitySelectScreen(cityIndex));
		return true;
	}

	public boolean onConfirm() {
		
		// The condition short-circuits, so playsLeft is decremented only while counting and before
		// the limit is reached. For example, playsLeft 1 becomes 0 and sets limitReached, and
		// later confirms decrement no more. The race opens either way.
		if(Game.limitedVersion)
		{
			// count down the remaining plays of the limited version
			if(Game.countingPlays && !Game.limitReached && --Game.playsLeft == 0)
			{
				Game.limitReached = true;
			}
		}
		
		// Records the event currently shown as the one to race.
		Progress.selectedEvent = eventIndex;

		ScreenManager.show(new RaceScreen());
		return true;
	}

	public boolean pressLeft() {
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

		if (!keyUp) {

			playClick();

			if (menuItemID == 100) {
				previousEvent();
				return true;
			} else if (menuItemID == 101) {
				nextEvent();
				return true;
			}
		}

		return false;
	}

	public boolean nextEvent() {
	
		// Wraps around: event 2 goes to 3 and then back to 0.
		eventIndex++;
	
		if (eventIndex >= eventCount)
			eventIndex = 0;
	
		loadEvent();
	
		return true;
	}

	public boolean previousEvent() {
	
		eventIndex--;
	
		if (eventIndex < 0) {
			eventIndex = eventCount - 1;
		}
	
		loadEvent();
	
		return true;
	}

	private void loadEvent() {

		// Written on every browse step and at construction, even if the player then backs out.
		SaveData.currentEvent = this.eventIndex;

		// The icon file is 1-based ("/event_1_ico.png" for event 0), while the name text key below
		// uses the 0-based index.
		eventIcon = SpriteLoader.load("/event_" + (eventIndex + 1) + "_ico.png");

		setSoftKeys(Resources.confirmIcon, Resources.confirmIconPressed, Resources.backIcon, Resources.backIconPressed);
		
		// load event name
		eventName = Game.texts.get(Config.language,"TID_EVENT_NAME_"+this.eventIndex);
	}
	
	public boolean onAccept() {
		return onConfirm();
	}


}
