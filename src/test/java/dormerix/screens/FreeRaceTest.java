package dormerix.screens;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import dormerix.core.Game;
import dormerix.data.Progress;
import dormerix.data.SaveData;
import dormerix.ui.ScreenManager;

public class FreeRaceTest extends GameTest
{
	@Before
	public void start() {
		toMainMenu();
	}

	// Cities go round; a locked one refuses confirm, by key and by the arrow buttons; back leads to the menu
	@Test
	public void citySelection() {
		choose("TID_FREE_RACE");
		ScreenManager cities = waitFor(CitySelectScreen.class);
		press(RIGHT);
		press(SOFT_LEFT);
		press(SELECT);
		assertSame(cities, ScreenManager.current);
		// A release near the right edge, halfway down, hits the arrow button. The city it reaches
		// is still locked.
		Game.instance.pointerReleased(Game.screenWidth - 2, Game.screenHeight / 2);
		press(SELECT);
		assertSame(cities, ScreenManager.current);
		// These presses bring the choice round to the first city.
		for (int i = 0; i < 3; i++)
			press(RIGHT);
		press(SELECT);
		waitFor(EventScreen.class);
		assertEquals(0, Progress.selectedCity);
		press(BACK);
		waitFor(CitySelectScreen.class);
		press(SOFT_RIGHT);
		waitFor(MainMenu.class);
	}

	// Events cycle; back returns to the same city
	@Test
	public void eventSelection() {
		// This opens the city one step to the right, which is locked otherwise.
		SaveData.unlockedLevels[3] = true;
		choose("TID_FREE_RACE");
		waitFor(CitySelectScreen.class);
		press(RIGHT);
		press(SELECT);
		waitFor(EventScreen.class);
		// Events wrap: left from the first gives 2, and two rights from there give 1.
		press(LEFT);
		assertEquals(2, SaveData.currentEvent);
		press(RIGHT);
		press(RIGHT);
		assertEquals(1, SaveData.currentEvent);
		press(SOFT_RIGHT);
		waitFor(CitySelectScreen.class);
		// Back kept the city, so select enters the same one again.
		press(SELECT);
		waitFor(EventScreen.class);
		assertEquals(1, Progress.selectedCity);
	}

	// Confirming an event sets the race up, loads it, and counts down over the course
	@Test
	public void loadingLeadsToTheCountdown() {
		// Statics outlive each test, so the count is read first and only the increase is checked.
		int races = Game.session.races;
		toQuarterMile("TID_FREE_RACE");
		assertEquals(0, Progress.trackIndex);
		assertEquals(1, Progress.mode);
		assertEquals(races + 1, Game.session.races);
		assertEquals(4, Game.state);
	}

	// Holding accelerate wins, then back to the city; never pressing it comes last
	@Test
	public void theRaceGivesThePlaceOfTheRun() {
		toQuarterMile("TID_FREE_RACE");
		waitFor(null);
		// The key is pressed and never released, so accelerate stays held.
		Game.instance.keyPressed(SELECT);
		waitFor(CitySelectScreen.class);
		assertEquals(1, Game.place);
		press(SELECT);
		waitFor(EventScreen.class);
		press(RIGHT);
		press(SELECT);
		// No key is held this time, so the run finishes last.
		waitFor(null);
		waitFor(CitySelectScreen.class);
		assertEquals(4, Game.place);
	}

	// Course length by mode, top speed by kart and babe, rivals by level
	@Test
	public void courseRules() {
		Progress.mode = 0;
		Game.prepareLevel();
		int race = Game.raceLength, speed = Game.topSpeed, rival = Game.rivalSpeed[0];
		Progress.mode = 1;
		SaveData.selectedCar = 1;
		Game.prepareLevel();
		assertTrue(Game.raceLength < race);
		assertTrue(Game.topSpeed > speed);
		// The speed is taken again so the next check measures the babe alone, not the kart.
		speed = Game.topSpeed;
		SaveData.selectedBabe = 1;
		SaveData.babeLevels[BabeSelectScreen.babeOrder[1]] = 2;
		Progress.selectedCity = 2;
		Game.prepareLevel();
		assertTrue(Game.topSpeed > speed);
		assertTrue(Game.rivalSpeed[0] > rival);
	}

	// Back pauses; resume goes on where the race was; abort drops it
	@Test
	public void abortDialog() {
		toQuarterMile("TID_FREE_RACE");
		waitFor(null);
		Game.instance.keyPressed(SELECT);
		sleep(500);
		press(BACK);
		waitFor(AbortGameDialog.class);
		int position = Game.playerPos;
		// While the dialog shows, the race is paused and the position must not move.
		sleep(300);
		assertEquals(position, Game.playerPos);
		press(SOFT_RIGHT);
		waitFor(StartScreen.class);
		assertEquals(position, Game.playerPos);
		waitFor(null);
		Game.instance.keyPressed(SELECT);
		sleep(300);
		assertTrue(Game.playerPos > position);
		press(BACK);
		waitFor(AbortGameDialog.class);
		press(SOFT_LEFT);
		waitFor(MainMenu.class);
		assertEquals(3, Game.state);
		// Nothing from the dropped race may replace the menu afterwards.
		sleep(300);
		assertSame(MainMenu.class, ScreenManager.current.getClass());
	}
}
