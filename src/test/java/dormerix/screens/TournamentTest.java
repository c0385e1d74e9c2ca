package dormerix.screens;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import dormerix.core.Game;
import dormerix.data.SaveData;
import dormerix.graphics.SpriteDrawer;
import dormerix.system.Config;
import dormerix.system.Application;
import dormerix.system.Resources;
import dormerix.ui.ListMenu;
import dormerix.ui.ScreenManager;

public class TournamentTest extends GameTest
{
	@Before
	public void start() {
		toMainMenu();
	}

	// A new player: the name screen (back returns), then a typed name, the profile and the kart choice
	@Test
	public void newProfile() {
		choose("TID_TOURNAMENT");
		PlayerNameScreen names = (PlayerNameScreen) waitFor(PlayerNameScreen.class);
		// This is the default name before any profile exists.
		assertEquals("Player", PlayerNameScreen.playerName);
		press(SOFT_RIGHT);
		waitFor(MainMenu.class);
		choose("TID_TOURNAMENT");
		waitFor(MainMenuScreen.class);
		press(SELECT);
		names = (PlayerNameScreen) waitFor(PlayerNameScreen.class);
		press(SELECT);
		// The display shows the text box later, so this waits up to 2 seconds (100 × 20 ms).
		for (int i = 0; i < 100 && Display.getDisplay(Application.instance).getCurrent() != names.textBox; i++)
			sleep(20);
		assertSame(names.textBox, Display.getDisplay(Application.instance).getCurrent());
		names.textBox.setString("Ana");
		// This acts as OK on the text box.
		names.commandAction(names.okCommand, names.textBox);
		waitFor(CarSelectScreen.class);
		assertTrue(SaveData.hasProfile());
		SaveData.load();
		assertEquals("Ana", PlayerNameScreen.playerName);
	}

	// Continue shows only with a saved tournament; a new one over it asks first
	@Test
	public void championshipsMenu() {
		SaveData.createProfile();
		SaveData.addCash(150);
		choose("TID_TOURNAMENT");
		ListMenu menu = (ListMenu) waitFor(MainMenuScreen.class);
		// The two entries are Continue and New tournament.
		assertEquals(2, menu.entries.size());
		press(SELECT);
		waitFor(CityMenu.class);
		press(SOFT_RIGHT);
		waitFor(MainMenuScreen.class);
		choose("TID_NEW_TOURNAMENT");
		waitFor(ModeScreen.class);
		// Soft right declines the warning. Soft left below accepts, which wipes the cash and the
		// saved tournament.
		press(SOFT_RIGHT);
		waitFor(MainMenuScreen.class);
		choose("TID_NEW_TOURNAMENT");
		waitFor(ModeScreen.class);
		press(SOFT_LEFT);
		waitFor(PlayerNameScreen.class);
		assertEquals(0, SaveData.getCash());
		assertFalse(SaveData.hasSavedGame());
	}

	// Through the championships menu's Continue to the hub
	static void toHub() {
		SaveData.createProfile();
		SaveData.addCash(10);
		choose("TID_TOURNAMENT");
		waitFor(MainMenuScreen.class);
		press(SELECT);
		waitFor(CityMenu.class);
	}

	// A locked kart is refused; an unlocked one is chosen and the hub follows
	@Test
	public void kartChoice() {
		toHub();
		choose("TID_KART");
		ScreenManager karts = waitFor(CarSelectScreen.class);
		press(RIGHT);
		press(SOFT_LEFT);
		assertSame(karts, ScreenManager.current);
		SaveData.unlockCar(1);
		// This moves off and back to kart 1 now that it is unlocked.
		press(LEFT);
		press(RIGHT);
		press(SOFT_LEFT);
		waitFor(CityMenu.class);
		assertEquals(1, SaveData.selectedCar);
	}

	// The babe chosen is stored; the soft key returns to the hub
	@Test
	public void babeChoice() {
		toHub();
		choose("TID_BABE");
		waitFor(BabeSelectScreen.class);
		press(RIGHT);
		press(RIGHT);
		assertEquals(2, SaveData.selectedBabe);
		press(SOFT_RIGHT);
		waitFor(CityMenu.class);
	}

	// The hub leads to the race and the career, and back to the championships menu
	@Test
	public void hub() {
		toHub();
		choose("TID_CAREER");
		CareerScreen career = (CareerScreen) waitFor(CareerScreen.class);
		// The fame stands right beside its icon
		Image image = Image.createImage(Game.screenWidth, Game.screenHeight);
		int icon = Resources.fameIcon.getHeight();
		int[] beside = new int[12 * icon];
		// Drawing under Game.lock keeps the game thread from drawing meanwhile.
		synchronized (Game.lock) {
			SpriteDrawer.graphics = image.getGraphics();
			career.render();
		}
		// This reads a strip 12 pixels wide and one icon high, taken from the centre and one icon
		// lower.
		image.getRGB(beside, 0, 12, Game.screenWidth / 2, Game.screenHeight / 2 + icon, 12, icon);
		boolean drawn = false;
		// A new mutable image starts white (-1), so any other pixel means something was drawn
		// there.
		for (int i = 0; i < beside.length; i++)
			drawn |= beside[i] != -1;
		assertTrue(drawn);
		press(SOFT_RIGHT);
		waitFor(CityMenu.class);
		assertEquals(10, SaveData.getCash());
		choose("TID_RACE");
		waitFor(CitySelectScreen.class);
		// Back from the race's city choice leads to the name screen, not the hub.
		press(BACK);
		waitFor(PlayerNameScreen.class);
		press(SOFT_RIGHT);
		waitFor(MainMenu.class);
	}

	// A tournament race ends in the career screen with the reward of the place; too little cash leads to the hub
	@Test
	public void raceReward() {
		toHub();
		toQuarterMile("TID_RACE");
		waitFor(null);
		Game.instance.keyPressed(SELECT);
		waitFor(CareerScreen.class);
		// This is the 10 from toHub plus 150 for first place.
		assertEquals(160, SaveData.getCash());
		assertEquals(100, SaveData.getFame());
		press(SOFT_LEFT);
		waitFor(CityMenu.class);
		// 160 stays below the 300 that level 0 needs.
		assertEquals(0, SaveData.careerLevel);
	}

	static void career(int level, int cash, int fame) {
		synchronized (Game.lock) {
			SaveData.careerLevel = level;
			// Both calls take differences, so adding the difference sets the total: from 10,
			// adding 289 gives 299.
			SaveData.addCash(cash - SaveData.getCash());
			SaveData.addFame(fame - SaveData.getFame());
			ScreenManager.setScreen(new CareerScreen(0, 0, null));
		}
		// Leaving the career screen applies the career rules.
		press(SOFT_LEFT);
	}

	// Unlock costs, the fame needed at level 4, the next city, and the end of the career
	@Test
	public void careerRules() {
		// 299 is one short of 300, so this returns to the hub with the level unchanged.
		career(0, 299, 0);
		waitFor(CityMenu.class);
		career(0, 300, 0);
		waitFor(BabeUnlockScreen.class);
		assertEquals(1, SaveData.careerLevel);
		assertEquals(1, SaveData.babeLevels[0]);
		press(SOFT_LEFT);
		waitFor(CityMenu.class);
		career(3, 500, 0);
		assertTrue(SaveData.unlockedLevels[3]);
		// Level 4 wants more than 500 fame: 500 fails and 501 passes.
		career(4, 500, 500);
		waitFor(CityMenu.class);
		career(4, 500, 501);
		waitFor(BabeUnlockScreen.class);
		press(SOFT_LEFT);
		waitFor(CarUnlockScreen.class);
		assertTrue(SaveData.isUnlocked(1));
		// Level 14 with 400 ends the career and resets the level to 0.
		career(14, 400, 0);
		waitFor(CreditsDialog.class);
		assertEquals(0, SaveData.careerLevel);
		press(SOFT_RIGHT);
		waitFor(MainMenu.class);
	}

	// The career comes back from the record store
	@Test
	public void progressIsKept() {
		toHub();
		PlayerNameScreen.playerName = "Bo";
		Config.language = 1;
		SaveData.careerLevel = 5;
		SaveData.selectedCar = 2;
		SaveData.selectedBabe = 3;
		SaveData.unlockedLevels[3] = true;
		SaveData.unlockCar(2);
		SaveData.unlockBabe(1, 2);
		// load replaces memory with the stored values, so each check holds only if its value was
		// stored. The cash stays at the 10 from toHub.
		SaveData.load();
		assertEquals("Bo", PlayerNameScreen.playerName);
		assertEquals(1, Config.language);
		assertEquals(5, SaveData.careerLevel);
		assertEquals(10, SaveData.getCash());
		assertEquals(2, SaveData.selectedCar);
		assertEquals(3, SaveData.selectedBabe);
		assertTrue(SaveData.unlockedLevels[3]);
		assertTrue(SaveData.isUnlocked(2));
		assertEquals(2, SaveData.babeLevels[1]);
		assertTrue(SaveData.hasProfile());
	}
}
