/*
 * Boots the game from its descriptor and drives it through the startup screens by key presses,
 * then checks the loaded tile image, the main menu's entries and how its selection moves.
 */
package dormerix.screens;

import static org.junit.Assert.*;

import org.junit.Test;

import dormerix.core.Game;
import dormerix.system.Resources;
import dormerix.ui.ScreenManager;

public class StartTest extends GameTest
{
	// The logos (select skips each), the splash, then the main menu
	@Test
	public void startsThroughLogosAndSplashToMainMenu() {
		startGame("Dormerix.jad");
		assertTrue(ScreenManager.current instanceof LogoScreen);
		press(SELECT);
		press(SELECT);
		// Two presses still leave a logo showing, so a third is needed before the splash.
		assertTrue(ScreenManager.current instanceof LogoScreen);
		press(SELECT);
		waitFor(SplashScreen.class);
		MainMenu menu = (MainMenu) waitFor(MainMenu.class);
		assertNotNull(Resources.tileImage);
		assertEquals(5, menu.entries.size());
		assertEquals("Free race", menu.entries.elementAt(0));
		assertEquals("Quit", menu.entries.elementAt(4));
		press(DOWN);
		press(DOWN);
		// From the first entry, two downs reach index 2 and one up returns to 1.
		assertEquals(2, menu.selectedIndex);
		press(UP);
		assertEquals(1, menu.selectedIndex);
		assertEquals("1.0.0", Game.versionCode);
	}
}
