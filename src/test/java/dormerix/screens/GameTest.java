package dormerix.screens;

import static org.junit.Assert.assertTrue;

import org.microemu.app.Headless;

import dormerix.core.Game;
import dormerix.ui.ScreenManager;

// Starts the real MIDlet in MicroEmulator without a window, and drives it with the phone's keys
public abstract class GameTest
{
	// MIDP key codes of the emulated phone
	static final int SELECT = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SOFT_LEFT = -6, SOFT_RIGHT = -7, BACK = -8;

	// Start the game with these MIDlet properties and bring it to the main menu
	static void startGame(String jad) {
		// These statics survive between tests in one JVM. They are cleared so a trial or limited
		// run does not leak into the next; -1 means no limit.
		Game.isDemo = Game.showUpsell = Game.limitedVersion = Game.countingPlays = Game.limitReached = false;
		Game.timeLimitReached = Game.gameLimitReached = false;
		Game.demoTimeLimit = Game.demoGameLimit = -1;
		// The system class loader makes the MIDlet's Game the same class the test reads.
		Headless.main(new String[] { "--usesystemclassloader", "--propertiesjad", jad, "dormerix.system.Application" });
	}

	static void toMainMenu() {
		startGame("Dormerix.jad");
		// Each select skips one of the logos.
		for (int i = 0; i < 3; i++)
			press(SELECT);
		waitFor(MainMenu.class);
	}

	static void press(int keyCode) {
		Game game = Game.instance;
		game.keyPressed(keyCode);
		// Both press and release are sent, so handlers on either fire once and never as a repeat.
		game.keyReleased(keyCode);
	}

	// Choose the menu item with this text
	static void choose(String key) {
		dormerix.ui.ListMenu menu = (dormerix.ui.ListMenu) ScreenManager.current;
		// Menus hold translated texts, so the key is looked up in the current language.
		int index = menu.entries.indexOf(Game.texts.get(dormerix.system.Config.language, key));
		assertTrue(key, index >= 0);
		while (menu.selectedIndex != index)
			press(DOWN);
		press(SELECT);
	}

	// From a menu item (free race, or the hub's race) to the count before the quarter mile in city 1
	static void toQuarterMile(String item) {
		choose(item);
		waitFor(CitySelectScreen.class);
		press(SELECT);
		waitFor(EventScreen.class);
		press(RIGHT);
		press(SELECT);
		waitFor(StartScreen.class);
	}

	// Wait for a screen of this class to be current (null: for the race to run with no screen)
	static ScreenManager waitFor(Class type) {
		// This fails after 20 seconds and polls every 20 ms.
		long end = System.currentTimeMillis() + 20000;
		while (type == null ? ScreenManager.current != null : !type.isInstance(ScreenManager.current)) {
			assertTrue("waiting for " + type + ", showing " + ScreenManager.current, System.currentTimeMillis() < end);
			sleep(20);
		}
		return ScreenManager.current;
	}

	static void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}
}
