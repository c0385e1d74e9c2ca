/*
 * Loads each shared sprite from the classpath into public static fields that screens and buttons
 * read directly. load must run before any screen is built, or the fields are still null; a
 * PopupDialog made earlier would then get null soft-key images, which ScreenManager treats as
 * hidden, disabled keys.
 */
package dormerix.system;

import dormerix.graphics.Sprite;
import dormerix.graphics.SpriteLoader;

// The shared sprites, loaded once; several share one image
public class Resources
{
	/**
	 * Every field is null until load runs, and load never clears them.
	 */
	public static Sprite backgroundImage, tileImage, overlayImage, cursorImage;
	public static Sprite headerImage, titleImage, titleBar, bottomBar, bannerImage, selectorImage, spacerImage;
	public static Sprite arrowLeftIcon, arrowLeftIconPressed, prevArrow, prevArrowSelected;
	public static Sprite arrowRightIcon, arrowRightIconPressed, nextArrow, nextArrowSelected;
	public static Sprite confirmIcon, confirmIconPressed, backIcon, backIconPressed;
	public static Sprite leftImage, leftSelectedImage, rightImage, rightSelectedImage, softKeyImage, softKeySelectedImage;
	public static Sprite fameIcon, cashIcon, knobImage, spinnerImage;

	public static void load() {
		backgroundImage = SpriteLoader.load("/background.png");
		tileImage = SpriteLoader.load("/tile.png");
		overlayImage = SpriteLoader.load("/overlay.png");
		cursorImage = SpriteLoader.load("/cursor.png");
		// One chained assignment, so all seven fields hold the same Sprite object; reassigning one
		// field later leaves the others pointing at the shared image.
		headerImage = titleImage = titleBar = bottomBar = bannerImage = selectorImage = spacerImage = SpriteLoader.load("/bar.png");
		// The icon names and the prev/next names are aliases for one object, and so are the
		// pressed pairs below.
		arrowLeftIcon = prevArrow = SpriteLoader.load("/arrow_left.png");
		arrowLeftIconPressed = prevArrowSelected = SpriteLoader.load("/arrow_left_pressed.png");
		arrowRightIcon = nextArrow = SpriteLoader.load("/arrow_right.png");
		arrowRightIconPressed = nextArrowSelected = SpriteLoader.load("/arrow_right_pressed.png");
		confirmIcon = SpriteLoader.load("/confirm.png");
		confirmIconPressed = SpriteLoader.load("/confirm_pressed.png");
		backIcon = SpriteLoader.load("/back.png");
		backIconPressed = SpriteLoader.load("/back_pressed.png");
		leftImage = SpriteLoader.load("/left.png");
		leftSelectedImage = SpriteLoader.load("/left_pressed.png");
		rightImage = SpriteLoader.load("/right.png");
		rightSelectedImage = SpriteLoader.load("/right_pressed.png");
		softKeyImage = SpriteLoader.load("/softkey.png");
		softKeySelectedImage = SpriteLoader.load("/softkey_pressed.png");
		fameIcon = SpriteLoader.load("/fame.png");
		cashIcon = SpriteLoader.load("/cash.png");
		// Knob and spinner share one sprite, like the other chained assignments.
		knobImage = spinnerImage = SpriteLoader.load("/knob.png");
	}
}
