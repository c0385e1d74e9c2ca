/*
 * Paints the shared menu backdrop: a flat fill, an optional background image, a row of tiles along
 * the bottom and an optional title overlay. draw adds nothing, so subclasses supply the content.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.ui.ScreenManager;
import dormerix.graphics.SpriteDrawer;
import dormerix.system.Resources;

// Class to show a base tile pattern
public class TilePatternBase extends ScreenManager
{
	// Members
	protected boolean showTitle = true;

	// Paint screen
	public void paint() {
		// Paint basic screen elements
		SpriteDrawer.setColor(0x31313B);
		SpriteDrawer.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
		if (Resources.backgroundImage != null)
			SpriteDrawer.drawSprite(Resources.backgroundImage, Game.screenWidth, Game.screenHeight, 40);
		// Drawing n+1 tiles covers a partial last tile: a 240 px screen with 50 px tiles gives n=4
		// and tiles at 0 to 200, reaching 250.
		for (int i=0,n=Game.screenWidth/Resources.tileImage.getWidth(); i<=n; i++)
			SpriteDrawer.drawSprite(Resources.tileImage, i*Resources.tileImage.getWidth(), Game.screenHeight, 33);
		if (this.showTitle && (Resources.overlayImage != null))
			SpriteDrawer.drawSprite(Resources.overlayImage, Game.screenWidth/2, 0, 17);
	}

	// Draw screen contents
	public void draw() {
	}
}
