/*
 * Shows an unlocked car centered on screen with its wrapped unlock message drawn over it. Cancel
 * hands control to the screen passed in; confirm does nothing.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.core.TextRenderer;
import dormerix.ui.ScreenManager;
import dormerix.graphics.Sprite;
import dormerix.graphics.SpriteDrawer;
import dormerix.graphics.SpriteLoader;
import dormerix.system.Config;
import dormerix.system.Resources;
import java.util.Vector;

final public class CarUnlockScreen extends MessageScreen {
    private Sprite carImage;

    private Vector lines;
    private ScreenManager nextScreen;

    public CarUnlockScreen(ScreenManager screen, int carIndex) {
	super();

	showSoftKeys = false;
	nextScreen = screen;

	setButtons(Resources.leftImage, Resources.leftSelectedImage, null, null);

	// The text key and the sprite both use the 1-based car number, so carIndex 0 reads
	// TID_CAR_UNLOCK_1. A sprite that does not load falls back to car 1.
	lines = TextRenderer.wrapText(Game.textResources.getText(Config.language, "TID_CAR_UNLOCK_"
		+ (carIndex + 1)), "+", Game.screenWidth, 2);

	carImage = SpriteLoader.loadSprite("/car_" + (carIndex + 1) + ".png");
	if (carImage == null) {
	    carImage = SpriteLoader.loadSprite("/car_1.png");
	}
    }

    public void paint() {
	SpriteDrawer.drawSprite(carImage, Game.screenWidth / 2, Game.screenHeight / 2, 33);

	// The text block is centered on a point a tenth of the car's height below screen center, which
	// is 6 pixels for a car 60 high.
	int startY = Game.screenHeight / 2 + carImage.height() / 10;

	int lineHeight = Game.font.getLineHeight();

	SpriteDrawer.setClip(0, 0, Game.screenWidth, Game.screenHeight);

	for (int i = 0; i < lines.size(); ++i) {
	    int y = (startY + (i * lineHeight) - (lines.size() * lineHeight) / 2);

	    TextRenderer.drawText((String) lines.elementAt(i), Game.screenWidth / 2, y, 17, 2);
	}
    }

    public boolean onConfirm() {
	return false;

    }

    public boolean onCancel() {
	ScreenManager.setScreen(nextScreen);
	return true;

    }
}
