/*
 * Browses three cars with the arrow buttons or commands 100 and 101, showing the car or a locked
 * image, its name sprite, an "n/3" counter and three stat lines. refreshSelection runs on every
 * change of index: it stores the index in SaveData.selectedCar and reloads the sprites, the texts
 * and the soft buttons. The soft buttons depend on whether SaveData reports the car unlocked.
 * Cancel, also reached through back, leaves for the city screens only when the shown car is
 * unlocked, and confirm leaves according to the game mode.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.core.TextRenderer;
import dormerix.ui.ArrowButton;
import dormerix.ui.Button;
import dormerix.ui.ScreenManager;
import dormerix.graphics.Sprite;
import dormerix.graphics.SpriteDrawer;
import dormerix.graphics.SpriteLoader;
import dormerix.data.Progress;
import dormerix.data.SaveData;
import dormerix.system.Config;
import dormerix.system.Resources;

final public class CarSelectScreen extends BaseScreen {
    private Sprite carNameImage;
    private Sprite carImage;
    private Sprite lockedImage;

    private int scratch = 0;
    private int index = 0;
    private int carY;

    private String indexText;
    private String statLabel1;
    private String statLabel2;
    private String statLabel3;

    /**
     * Only the array's length is read; it fixes the car count at three for wrapping and for the
     * counter.
     */
    private String[] nameKeys = { "ID_KART1_NAME", "ID_KART2_NAME", "ID_KART3_NAME" };

    private static int scrollStep = 40;
    private int scrollX = 0;

    public void buildLayout() {
    }

    public CarSelectScreen() {
	super();

	prevEnabled = false;
	nextEnabled = false;
	acceptEnabled = true;
	infoEnabled = true;

	showSoftKeys = false;
	SaveData.selectedCar = index;

	// scrollX starts at the right edge. update moves it left by scrollStep per unit of delta and
	// jumps it back to screenWidth once it drops below 0, so with delta 1 it falls in steps of 40.
	scrollX = Game.screenWidth;

	refreshSelection();

	setButtons(Resources.leftImage, Resources.leftSelectedImage, Resources.softKeyImage, Resources.softKeySelectedImage);

	lockedImage = SpriteLoader.loadSprite("/car_locked.png");

	imageY = Resources.selectorImage.height();
	statY = Game.screenHeight - Resources.titleImage.height() * 2 - Resources.spacerImage.height() / 2;
	// The car is centered between the selector's lower edge and the top of the stat block, and the
	// arrows are vertically centered on the car.
	carY = (imageY + Resources.selectorImage.height() / 2 + statY - Resources.spacerImage.height() / 2) / 2;

	int y = carY - Resources.nextArrow.height() / 2;
	int x = Game.screenWidth - Resources.nextArrow.width();

	ArrowButton button = new ArrowButton(x, y, Resources.nextArrow, Resources.nextArrowSelected, 101);

	button.setListener(this);
	button.setDirection(1);

	addButton(button);

	button = new ArrowButton(0, y, Resources.prevArrow, Resources.prevArrowSelected, 100);

	button.setListener(this);
	button.setDirection(-1);

	addButton(button);
    }

    public void update(int delta) {
	scrollOffset += delta;
	scrollX -= (scrollStep * delta);
	if (scrollX < 0)
	    scrollX = Game.screenWidth;
    }

    public void paint() {
	if (SaveData.isUnlocked(index)) {
	    SpriteDrawer.drawSprite(carImage, Game.screenWidth / 2, carY, 3);
	} else {
	    SpriteDrawer.drawSprite(lockedImage, Game.screenWidth / 2, carY, 3);
	}

	SpriteDrawer.drawSprite(carNameImage, Game.screenWidth, imageY - Resources.selectorImage.height() / 2, 24);

	TextRenderer.drawText(indexText, Game.screenWidth, imageY + Resources.selectorImage.height() / 2, 40, 0);

	TextRenderer.drawText(statLabel2, 0, statY, 6, 0);

	TextRenderer.drawText(statLabel1, 0, statY - Game.stringTable.getSpacing(), 6, 0);

	TextRenderer.drawText(statLabel3, 0, statY + Game.stringTable.getSpacing(), 6, 0);
    }

    public boolean onConfirm() {
	// Mode 1 goes to the main menu and mode 2 to name entry; any other mode stays on this screen
	// but still reports the command as handled.
	if (Progress.gameMode == 1)
	    ScreenManager.setScreen(new MainMenu());
	else if (Progress.gameMode == 2)
	    ScreenManager.setScreen(new PlayerNameScreen());

	return true;
    }

    public boolean onCancel() {
	// A locked car returns false, so the screen stays and the command is left unhandled.
	if (SaveData.isUnlocked(index)) {
	    if (SaveData.isUnlocked(index))
		SaveData.selectedCar = index;

	    // Mode 2 continues to the city menu; every other mode goes to city selection.
	    if (Progress.gameMode == 2) {
		ScreenManager.setScreen(new CityMenu());
	    } else {
		ScreenManager.setScreen(new CitySelectScreen());
	    }

	    return true;
	}

	return false;
    }

    public boolean pressPrevButton() {
	Button btn = findButton(100);

	if (btn != null) {
	    btn.setPressed(true);
	    return true;
	}

	return false;
    }

    public boolean pressNextButton() {
	Button btn = findButton(101);

	if (btn != null) {
	    btn.setPressed(true);
	    return true;
	}

	return false;
    }

    public boolean onCommand(int command, boolean keyUp) {
	if (super.onCommand(command, keyUp))
	    return true;

	if (!keyUp) {
	    playSound();

	    if (command == 100) {
		selectPrevious();
		return true;
	    } else if (command == 101) {
		selectNext();
		return true;
	    }
	}

	return false;
    }

    public boolean selectNext() {
	++index;

	if (index >= nameKeys.length) {
	    index = 0;
	}

	refreshSelection();

	return true;
    }

    public boolean selectPrevious() {
	--index;
	if (index < 0) {
	    index = nameKeys.length - 1;
	}

	refreshSelection();

	return true;
    }

    private void refreshSelection() {
	SaveData.selectedCar = index;

	// Falls back to car 1's sprite when the indexed file does not load.
	carImage = SpriteLoader.loadSprite("/car_" + (index + 1) + ".png");

	if (carImage == null)
	    carImage = SpriteLoader.loadSprite("/car_1.png");

	carNameImage = SpriteLoader.loadSprite("/car_" + (index + 1) + "_name.png");

	// A locked car gets no left button, so only the right soft key shows.
	if (SaveData.isUnlocked(index)) {
	    setButtons(Resources.leftImage, Resources.leftSelectedImage, Resources.softKeyImage,
		    Resources.softKeySelectedImage);
	} else {
	    setButtons(null, null, Resources.softKeyImage, Resources.softKeySelectedImage);
	}

	// The counter is 1-based, so index 2 shows "3/3".
	indexText = Game.stringTable.formatString("" + (index + 1) + "/" + nameKeys.length);

	// Stat keys use the 1-based car number, so index 1 reads TID_CAR2_STAT_1.
	statLabel1 = Game.textResources.getText(Config.language, "TID_CAR" + (index + 1) + "_STAT_1");
	statLabel2 = Game.textResources.getText(Config.language, "TID_CAR" + (index + 1) + "_STAT_2");
	statLabel3 = Game.textResources.getText(Config.language, "TID_CAR" + (index + 1) + "_STAT_3");
    }

    public boolean onBack() {
	return onCancel();
    }
}
