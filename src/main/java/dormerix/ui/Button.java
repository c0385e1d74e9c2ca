/*
 * A sprite at a fixed top-left position that screens hit-test and draw. On a tap, ScreenManager
 * checks contains, then calls setPressed(true), which reports the id to the listener; the next
 * draw shows the pressed image once and then resets it.
 */
package dormerix.ui;

import dormerix.graphics.Sprite;
import dormerix.graphics.SpriteDrawer;

// A button; pressing it calls the listener's onItemAction(id, false)
public class Button
{
	// Members
	public int id, x, y;
	private Sprite image, pressedImage;
	private boolean pressed = false;
	private ScreenManager listener;

	// Constructor
	public Button(int x, int y, Sprite image, Sprite pressedImage, int id) {
		this.x = x;
		this.y = y;
		this.image = image;
		this.pressedImage = pressedImage;
		this.id = id;
	}

	public void setListener(ScreenManager listener) {
		this.listener = listener;
	}

	public void setPressed(boolean pressed) {
		this.pressed = pressed;
		if (pressed && listener != null)
			listener.onItemAction(id, false);
	}

	/**
	 * The bounds are half-open and use the unpressed image's size: at x 10 with width 20, px 10 to
	 * 29 hit and 30 misses.
	 */
	boolean contains(int px, int py) {
		return px >= x && py >= y && px < x + image.getWidth() && py < y + image.getHeight();
	}

	// Draw; a press shows for one frame
	void draw() {
		SpriteDrawer.drawSprite(pressed ? pressedImage : image, x, y, 20);
		// Clearing here means a press shows for exactly one frame.
		pressed = false;
	}
}
