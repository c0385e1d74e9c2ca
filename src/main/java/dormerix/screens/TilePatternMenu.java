package dormerix.screens;

import dormerix.core.Game;
import dormerix.ui.ListMenu;
import dormerix.graphics.SpriteDrawer;
import dormerix.system.Resources;

// Class to show a menu with a base tile pattern
public class TilePatternMenu extends ListMenu
{
	// Members
	private boolean showTitle = true;
	
	// Paint screen
	public final void paint() {
		// Paint basic screen elements
		SpriteDrawer.setColor(0x31313B);
		SpriteDrawer.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
		if (Resources.backgroundImage != null)
			SpriteDrawer.drawSprite(Resources.backgroundImage, Game.screenWidth, Game.screenHeight, 40);
		for (int i=0,n=Game.screenWidth/Resources.tileImage.getWidth(); i<=n; i++)
			SpriteDrawer.drawSprite(Resources.tileImage, i*Resources.tileImage.getWidth(), Game.screenHeight, 33);
		// showTitle is private and never changed here, so the overlay depends only on the image
		// being loaded.
		if (this.showTitle && (Resources.overlayImage != null))
			SpriteDrawer.drawSprite(Resources.overlayImage, Game.screenWidth/2, 0, 17);
	}

	// Handle key press
	public boolean handleKey(int keyCode, boolean repeated) {
		// Key press: change item
		if (repeated)
			return super.handleKey(keyCode, repeated);

		// Check if any item was selected directly
		if (keyCode < 1000) return super.handleKey(keyCode, repeated);
		// Key codes of 1000 and up select an item directly, so 1003 selects item 3. Repeated
		// presses always go to the list handler, even with such codes.
		onItemSelected(keyCode - 1000);
		return true;
	}

	// Handle menu item selection notification
	public void onItemSelected(int itemIndex) {
	}
}
