/*
 * Copies the chosen city and event into Progress, sets the race up, then moves to loading on its
 * first tick.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.data.Progress;
import dormerix.ui.ScreenManager;

// Sets the chosen race up, then loads it
public final class RaceScreen extends ScreenManager
{
	public RaceScreen() {
		Progress.trackIndex = Progress.selectedCity;
		// mode has to be set before prepareLevel, because prepareLevel reads it to get the race
		// length.
		Progress.mode = Progress.selectedEvent;
		Game.prepareLevel();
		Game.resetStats();
	}

	public void tick(int delta) {
		ScreenManager.setScreen(new LoadingScreen());
	}
}
