/*
 * Shows a babe's portrait for a newly reached level above its wrapped unlock text. Cancel, the
 * left button's action, returns to the screen given at construction; confirm does nothing.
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

final public class BabeUnlockScreen extends MessageScreen {

    private Sprite babeImage;

    private Vector lines;
    private ScreenManager nextScreen;

    public BabeUnlockScreen(ScreenManager screen, int babeIndex, int babeLevel) {
	super();

	showSoftKeys = false;
	nextScreen = screen;

	setButtons(Resources.leftImage, Resources.leftSelectedImage, null, null);

	// The text key uses the babeOrder entry and the level minus one, while the portrait below uses
	// babeIndex plus one directly. For babeIndex 1 and level 2 that gives TID_BABE_UNLOCK_2_1 and
	// /babe_2_2.png.
	lines = TextRenderer.wrapText(Game.textResources.getText(Config.language, "TID_BABE_UNLOCK_"
		+ BabeSelectScreen.babeOrder[babeIndex] + "_" + (babeLevel - 1)), "+", Game.screenWidth, 2);

	babeImage = SpriteLoader.loadSprite("/babe_" + (babeIndex + 1) + "_" + babeLevel + ".png");
	if (babeImage == null) {
	    babeImage = SpriteLoader.loadSprite("/babe_1_" + babeLevel + ".png");
	}
    }

    public void paint() {
	SpriteDrawer.drawSprite(babeImage, Game.screenWidth / 2, 0, 17);

	int headerHeight = Resources.titleImage.height();
	int startY = ((Game.screenHeight - headerHeight + babeImage.height()) / 2);

	int lineHeight = Game.font.getLineHeight();

	SpriteDrawer.setClip(0, 0, Game.screenWidth, Game.screenHeight);

	for (int i = 0; i < lines.size(); ++i) {
	    // Lines are centered on startY; with 3 lines of height 10, the offsets are -15, -5 and 5.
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
