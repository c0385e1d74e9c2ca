package dormerix.graphics;

import javax.microedition.lcdui.Graphics;

// Draws on the frame that Game hands over each frame
public class SpriteDrawer
{
	// The frame's graphics
	public static Graphics graphics;

	public static void setColor(int color) {
		graphics.setColor(color);
	}

	public static void fillRect(int x, int y, int width, int height) {
		graphics.fillRect(x, y, width, height);
	}

	public static void setClip(int x, int y, int width, int height) {
		graphics.setClip(x, y, width, height);
	}

	// Draw a sprite at a MIDP anchor
	public static void drawSprite(Sprite sprite, int x, int y, int anchor) {
		graphics.drawImage(sprite.image, x, y, anchor);
	}

	public static void draw(Sprite sprite, int x, int y, int anchor) { drawSprite(sprite, x, y, anchor); }
}
