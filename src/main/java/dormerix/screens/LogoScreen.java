/*
 * Shows three logo images in turn, each on its own background color. A logo advances on a pointer
 * release, on key code 1, or once the timer passes 3000 units of dt. Every advance resets the
 * timer. Advancing past the last logo marks the screen finished, releases the loaded logos, clears
 * the current screen and starts the game.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.core.KeyEvent;
import dormerix.core.PointerEvent;
import dormerix.core.TextRenderer;
import dormerix.ui.ScreenManager;
import dormerix.graphics.Sprite;
import dormerix.graphics.SpriteDrawer;
import dormerix.graphics.SpriteLoader;

final public class LogoScreen extends ScreenManager {
    private Sprite[] logos = new Sprite[3];
    /**
     * Fill colors indexed like logos, one for each image.
     */
    private int[] backgrounds = { -1, 0, -1 };
    private int imageIndex;
    private int timer = 0;

    public LogoScreen() {
	logos[0] = SpriteLoader.loadSprite("/logo1.png");
	logos[1] = SpriteLoader.loadSprite("/logo2.png");
	logos[2] = SpriteLoader.loadSprite("/logo3.png");
	timer = 0;
	imageIndex = 0;
    }

    public void onEnter() {
    }

    public void paint() {
	SpriteDrawer.setColor(backgrounds[imageIndex]);
	SpriteDrawer.fillRect(0, 0, Game.screenWidth, Game.screenHeight);

	// A logo that did not load leaves just the background fill.
	if (logos[imageIndex] != null) {
	    // Centered horizontally and vertically
	    SpriteDrawer.drawSprite(logos[imageIndex], Game.screenWidth / 2,
		    Game.screenHeight / 2, 3);
	}
    }

    public boolean onPointerEvent(PointerEvent event) {
	// Presses are consumed without advancing, so each tap moves on once, when it is released.
	if (event.pressed)
	    return true;

	timer = 0;

	++imageIndex;

	if (imageIndex >= logos.length) {
	    finished = true;

	    // The null checks skip logos that did not load.
	    if (logos[0] != null) {
		SpriteLoader.releaseSprite(logos[0]);
	    }
	    if (logos[1] != null) {
		SpriteLoader.releaseSprite(logos[1]);
	    }
	    if (logos[2] != null) {
		SpriteLoader.releaseSprite(logos[2]);
	    }

	    ScreenManager.setScreen(null);
	    Game.startGame();
	}

	return true;
    }

    public boolean onKeyEvent(KeyEvent event) {
	// Key code 1 continues to the next logo
	if (event.keyCode == 1) {
	    timer = 0;

	    ++imageIndex;

	    if (imageIndex >= logos.length) {
		finished = true;

		if (logos[0] != null) {
		    SpriteLoader.releaseSprite(logos[0]);
		}
		if (logos[1] != null) {
		    SpriteLoader.releaseSprite(logos[1]);
		}
		if (logos[2] != null) {
		    SpriteLoader.releaseSprite(logos[2]);
		}

		ScreenManager.setScreen(null);
		Game.startGame();
	    }
	    return true;
	}

	return false;
    }

    public void update(int dt) {
	timer += dt;

	// Each logo stays until the accumulated dt exceeds 3000, then the same advance as a tap or key
	// runs.
	if (timer > 3000) {
	    timer = 0;
	    ++imageIndex;

	    if (imageIndex >= logos.length) {
		finished = true;

		if (logos[0] != null) {
		    SpriteLoader.releaseSprite(logos[0]);
		}
		if (logos[1] != null) {
		    SpriteLoader.releaseSprite(logos[1]);
		}
		if (logos[2] != null) {
		    SpriteLoader.releaseSprite(logos[2]);
		}

		ScreenManager.setScreen(null);
		Game.startGame();
	    }
	}

    }
}
