/*
 * Lets the player step through four babe slots with the arrow buttons or commands 100 and 101.
 * Each slot shows the babe's portrait or a locked image, its name sprite, an "n/4" counter and a
 * level bar. Every change of selectedIndex goes through refreshSelection, which writes
 * SaveData.selectedBabe and reloads the sprites and bar length that paint later reads. Slots map
 * to babe ids through babeOrder, and a babe counts as unlocked when its entry in
 * SaveData.babeLevels is above zero.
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
import dormerix.data.SaveData;
import dormerix.system.Config;
import dormerix.system.Resources;

final public class BabeSelectScreen extends BaseScreen {
    private String indexText;
    private Sprite nameImage;
    private int slotSize = 0;
    private Sprite babeImage;
    private Sprite lockedImage;
    private int barColor = 0xFFB656FE;
    private int shadowColor = 0xFF000000;
    private int barHeight = 0;
    /**
     * Bar width as a percentage of the screen width; refreshSelection sets it to the babe's level
     * times 25, so level 3 fills 75%.
     */
    private int barPercent = 25;
    private int selectedIndex = 0;

    private static int babeCount = 4;

    /**
     * Maps the on-screen slot to the babe id used by SaveData.babeLevels and by sprite names: slot
     * 1 shows babe 2, whose sprite files carry the number 3.
     */
    public static int[] babeOrder = { 0, 2, 1, 3 };

    public void buildLayout() {
    }

    public BabeSelectScreen() {
	super();

	showSoftKeys = false;
	prevEnabled = true;
	nextEnabled = true;
	acceptEnabled = true;
	backEnabled = true;

	setButtons(null, null, Resources.softKeyImage, Resources.softKeySelectedImage);

	lockedImage = SpriteLoader.loadSprite("/babe_locked.png");

	// A slot is a quarter of the selector image, and the level bar takes 70% of it with integer
	// division; a selector 80 high gives a slot of 20 and a bar of 14.
	slotSize = Resources.selectorImage.height() / 4;
	barHeight = (slotSize * 7) / 10;

	refreshSelection();

	// refreshSelection only loads a portrait for an unlocked babe, so a locked first slot leaves
	// babeImage null. The locked sprite stands in so the layout math below can read its height.
	if (babeImage == null) {
	    babeImage = lockedImage;
	}

	int headerHeight = Resources.titleImage.height();
	int startY = ((Game.screenHeight - headerHeight) + babeImage.height() / 2 + Game.screenHeight / 2) / 2;

	itemY = startY;
	imageY = (Resources.bannerImage.height() * 3) / 2 + Resources.selectorImage.height() / 2;

	int y = startY - Resources.knobImage.height() / 2 - Resources.nextArrow.height() / 2 - babeImage.height() / 2;
	int x = Game.screenWidth - Resources.nextArrow.width();

	// Button ids 100 and 101 come back through onCommand as the previous and next commands.
	ArrowButton button = new ArrowButton(x, y, Resources.nextArrow, Resources.nextArrowSelected,
		101);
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
    }

    public void paint() {
	if (SaveData.babeLevels[babeOrder[selectedIndex]] > 0) {
	    if (babeImage != null) {
		SpriteDrawer.drawSprite(babeImage, Game.screenWidth / 2, itemY - Resources.knobImage.height() / 2,
			33);
	    }
	} else {
	    if (lockedImage != null) {
		SpriteDrawer.drawSprite(lockedImage, Game.screenWidth / 2, itemY - Resources.knobImage.height() / 2,
			33);
	    }
	}

	SpriteDrawer.drawSprite(nameImage, Game.screenWidth / 2, imageY - Resources.selectorImage.height() / 2,
		17);

	// The counter sits directly below the name sprite, offset by the sprite's height.
	TextRenderer.drawText(indexText, Game.screenWidth / 2, imageY - Resources.selectorImage.height() / 2
		+ nameImage.height(), 17, 0);

	// Determine whether the babe is locked or unlocked
	if (SaveData.babeLevels[babeOrder[selectedIndex]] > 0) {
	    SpriteDrawer.setClip(0, 0, Game.screenWidth, Game.screenHeight);
	} else {
	    TextRenderer.drawText(Game.textResources.getText(Config.language, "TID_LOCKED"), Game.screenWidth / 2, itemY,
		    3, 0);
	}

	int x = 0;
	// The shadow strips above and below the bar split the slot's leftover height. With a slot of
	// 20 and a bar of 14, each strip is 3 high and the bar starts 3 below y.
	int y = ((imageY + Resources.selectorImage.height() / 2)) - slotSize;

	SpriteDrawer.setColor(shadowColor);
	SpriteDrawer.fillRect(x, y, Game.screenWidth, (slotSize - barHeight) / 2); // Top shadow
	SpriteDrawer.fillRect(x, y + slotSize - (slotSize - barHeight) / 2, Game.screenWidth, (slotSize - barHeight) / 2); // Bottom shadow

	SpriteDrawer.setColor(barColor);
	SpriteDrawer.fillRect(x, y + (slotSize - barHeight) / 2, (barPercent * Game.screenWidth) / 100, barHeight);
    }

    public boolean onConfirm() {
	ScreenManager.setScreen(new CityMenu());
	return true;
    }

    /**
     * Returning false leaves cancel unhandled by this screen; onBack does the same for back.
     */
    public boolean onCancel() {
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
	// The base class handles the command first; arrow commands act only on key-down, after the
	// click sound.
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
	++selectedIndex;

	// Stepping past the last slot wraps to 0, and selectPrevious wraps below 0 to babeCount - 1.
	if (selectedIndex >= babeCount) {
	    selectedIndex = 0;
	}

	refreshSelection();

	return true;
    }

    public boolean selectPrevious() {
	--selectedIndex;
	if (selectedIndex < 0) {
	    selectedIndex = babeCount - 1;
	}

	refreshSelection();

	return true;
    }

    private void refreshSelection() {
	SaveData.selectedBabe = selectedIndex;

	int babeLevel = SaveData.babeLevels[babeOrder[selectedIndex]];

	if (babeLevel > 0) {
	    // The portrait name uses the babe id plus one and the level; if that file does not load,
	    // babe 1's portrait for the same level is used. For a locked babe, babeImage keeps
	    // whatever was loaded before.
	    babeImage = SpriteLoader.loadSprite("/babe_" + (babeOrder[selectedIndex] + 1) + "_" + babeLevel + ".png");
	    if (babeImage == null) {
		babeImage = SpriteLoader.loadSprite("/babe_1_" + babeLevel + ".png");
	    }
	}

	nameImage = SpriteLoader.loadSprite("/babe_" + (babeOrder[selectedIndex] + 1) + "_name.png");

	SpriteLoader.loadSprite("/babe_powerup_" + (babeOrder[selectedIndex] + 1) + ".png");

	setButtons(null, null, Resources.softKeyImage, Resources.softKeySelectedImage);

	// The counter shows the 1-based slot, for example "2/4".
	indexText = Game.stringTable.formatString("" + (selectedIndex + 1) + "/" + babeCount);

	barPercent = SaveData.babeLevels[babeOrder[selectedIndex]] * (100 / 4);
    }

    public boolean onBack() {
	return false;
    }
}
