package dormerix.graphics;

import java.io.IOException;
import javax.microedition.lcdui.Image;

// Loads sprites from the resources
public class SpriteLoader
{
	// Load a sprite, or null when the resource is missing
	public static Sprite load(String path) {
		try {
			return new Sprite(Image.createImage(path));
		} catch (IOException e) {
			return null;
		}
	}

	public static Sprite loadSprite(String path) { return load(path); }

	// Release a sprite's image
	public static void releaseSprite(Sprite sprite) {
		sprite.image = null;
	}
}
