/*
 * Wraps an Image, gives its width and height, and offers width() and height() as short aliases.
 */
package dormerix.graphics;

import javax.microedition.lcdui.Image;

// An image to draw
public class Sprite
{
	// Members
	public Image image;

	// Constructor
	public Sprite(Image image) {
		this.image = image;
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	public int width() { return getWidth(); }

	public int height() { return getHeight(); }
}
