package dormerix.screens;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

import dormerix.core.Game;
import dormerix.data.SaveData;
import dormerix.system.Application;
import dormerix.system.Config;
import dormerix.system.PlatformInfo;
import dormerix.ui.ListMenu;
import dormerix.ui.ScreenManager;

public class MenuTest extends GameTest
{
	// The second language changes the menu at once and is kept; back returns to the menu
	@Test
	public void options() {
		toMainMenu();
		choose("TID_OPTIONS");
		waitFor(Config.class);
		// The second entry is the second language, and the menu turns German at once.
		press(DOWN);
		press(SELECT);
		ListMenu menu = (ListMenu) waitFor(MainMenu.class);
		assertEquals("Freies Rennen", menu.entries.elementAt(0));
		// This reads back from the record store, so the language must have been saved.
		SaveData.load();
		assertEquals(1, Config.language);
		choose("TID_OPTIONS");
		waitFor(Config.class);
		press(SOFT_RIGHT);
		waitFor(MainMenu.class);
	}

	// Help scrolls within its lines; back returns to the menu
	@Test
	public void help() {
		toMainMenu();
		choose("TID_HELP");
		HelpScreen help = (HelpScreen) waitFor(HelpScreen.class);
		for (int i = 0; i < 40; i++)
			press(DOWN);
		// Forty presses go past the end of the text, yet scroll stops below 40.
		assertTrue(help.scroll > 0 && help.scroll < 40);
		press(UP);
		press(BACK);
		waitFor(MainMenu.class);
	}

	// Quit asks: no returns to the menu, yes ends the MIDlet
	@Test
	public void quit() {
		toMainMenu();
		choose("TID_QUIT");
		waitFor(QuitScreen.class);
		press(SOFT_RIGHT);
		waitFor(MainMenu.class);
		choose("TID_QUIT");
		waitFor(QuitScreen.class);
		press(SOFT_LEFT);
		assertNull(Game.instance);
	}

	// The trial: limits from the MIDlet's properties (a bad one is ignored), the demo items, no game started
	@Test
	public void trial() throws Exception {
		File jad = File.createTempFile("trial", ".jad");
		FileWriter writer = new FileWriter(jad);
		// "many" is not a number and is ignored, which leaves the game limit at -1. The 30 seconds
		// become 30000 ms.
		writer.write("DemoTimeLimit: 30\nDemoGameLimit: many\n");
		writer.close();
		startGame(jad.getPath());
		// This is set after startGame, which clears it, but before the splash ends.
		Game.isDemo = true;
		for (int i = 0; i < 3; i++)
			press(SELECT);
		ListMenu menu = (ListMenu) waitFor(MainMenu.class);
		assertEquals(30000, Game.demoTimeLimit);
		assertTrue(Game.timeLimitReached);
		assertEquals(-1, Game.demoGameLimit);
		assertFalse(Game.gameLimitReached);
		// The default comes back, so no DemoScore was stored.
		assertEquals(7, Application.getSettings().getInt("DemoScore", 7));
		assertEquals("About the trial", menu.entries.elementAt(1));
		choose("ID_TRIAL_INFO_HEADER");
		choose("TID_TOURNAMENT");
		assertSame(menu, ScreenManager.current);
		// This takes effect when the menu is rebuilt after options.
		Game.showUpsell = true;
		choose("TID_OPTIONS");
		waitFor(Config.class);
		press(SOFT_RIGHT);
		menu = (ListMenu) waitFor(MainMenu.class);
		assertEquals("Get the full game", menu.entries.elementAt(2));
		choose("TID_OPTIONS");
		waitFor(Config.class);
		jad.delete();
	}

	// The limited version counts the plays down at each event
	@Test
	public void limitedVersion() {
		toMainMenu();
		// These are set after reaching the menu, since startGame cleared them. With one play left,
		// the event takes it, leaving 0 and the limit reached.
		Game.limitedVersion = Game.countingPlays = true;
		Game.playsLeft = 1;
		choose("TID_FREE_RACE");
		waitFor(CitySelectScreen.class);
		press(SELECT);
		waitFor(EventScreen.class);
		press(SELECT);
		waitFor(LoadingScreen.class);
		assertEquals(0, Game.playsLeft);
		assertTrue(Game.limitReached);
	}

	// Never licensed: the end of the splash starts a new play session
	@Test
	public void unlicensedSessionIsRefreshed() {
		startGame("Dormerix.jad");
		// This is set before the splash ends, and the splash must reset it to 0.
		Game.session.races = 5;
		for (int i = 0; i < 3; i++)
			press(SELECT);
		waitFor(MainMenu.class);
		assertFalse(((PlatformInfo) Application.platform).licensed);
		assertEquals(0, Game.session.races);
	}
}
