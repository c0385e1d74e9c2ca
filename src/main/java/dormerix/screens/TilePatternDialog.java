/*
 * A popup dialog that paints the same tiled backdrop as the other tile pattern screens behind
 * itself. Its constructors hand off to the matching PopupDialog constructors.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.ui.PopupDialog;
import dormerix.ui.ScreenManager;
import dormerix.graphics.SpriteDrawer;
import dormerix.system.Resources;

// Class to show a base tile pattern
public class TilePatternDialog extends PopupDialog
{
	// Members
	protected boolean showTitle = true;

	// Constructor
	public TilePatternDialog(int screenX, int screenY, int heightInChars, int lineSpacing, boolean easeIn, int animationDelta, boolean hasCursor, ScreenManager parentScreen) {
		super(screenX, screenY, heightInChars, lineSpacing, easeIn, animationDelta, hasCursor, parentScreen);
	}

	// Constructor
	public TilePatternDialog(int screenX, int screenY, int heightInChars, int lineSpacing, boolean easeIn) {
		super(screenX, screenY, heightInChars, lineSpacing, easeIn);
	}

	// Constructor
	public TilePatternDialog(int screenX, int screenY, int heightInChars, int lineSpacing, boolean easeIn, ScreenManager parentScreen) {
		super(screenX, screenY, heightInChars, lineSpacing, true, parentScreen);
	}

	// Paint screen
	public final void paint() {
		// Paint basic screen elements
		SpriteDrawer.setColor(0x31313B);
		SpriteDrawer.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
		if (Resources.backgroundImage != null)
			SpriteDrawer.drawSprite(Resources.backgroundImage, Game.screenWidth, Game.screenHeight, 40);
		// One tile past the count of whole tiles is drawn, so the row reaches the right edge even
		// when the screen width is not a multiple of the tile width.
		for (int i=0,n=Game.screenWidth/Resources.tileImage.getWidth(); i<=n; i++)
			SpriteDrawer.drawSprite(Resources.tileImage, i*Resources.tileImage.getWidth(), Game.screenHeight, 33);
		// The overlay depends on showTitle, which subclasses can clear because the field is
		// protected.
		if (this.showTitle && (Resources.overlayImage != null))
			SpriteDrawer.drawSprite(Resources.overlayImage, Game.screenWidth/2, 0, 17);
	}

}
