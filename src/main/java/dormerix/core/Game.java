/*
 * Runs the game on a full-screen canvas with its own thread, and holds the race and the shared
 * statics. Each pass of run() takes the lock and calls frame(). frame() first moves to a pending
 * state if no screen is current. It then ticks the current screen, or runs the race when there is
 * none. Finally it draws everything into an offscreen image, which paint() copies to the display.
 * Key and pointer handlers take the same lock, so input never lands in the middle of a frame. A
 * race is set up by prepareLevel and resetStats, moved on by updateRace, and closed by endRace.
 */
package dormerix.core;

import java.io.InputStream;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

import dormerix.data.Progress;
import dormerix.data.SaveData;
import dormerix.graphics.SpriteDrawer;
import dormerix.screens.AbortGameDialog;
import dormerix.screens.BabeSelectScreen;
import dormerix.screens.CareerScreen;
import dormerix.screens.CitySelectScreen;
import dormerix.screens.CreditsDialog;
import dormerix.screens.MainMenu;
import dormerix.screens.SplashScreen;
import dormerix.screens.StartScreen;
import dormerix.system.Config;
import dormerix.system.Resources;
import dormerix.ui.ScreenManager;

// The canvas, the frame loop, the race, and the statics the screens share
public class Game extends Canvas implements Runnable
{
	// The running game, and the lock that keeps key input out of a frame
	public static Game instance;
	/**
	 * run() holds this for each whole frame; key(), pointer() and PlayerNameScreen's text box
	 * callback hold it while they change screens or race state.
	 */
	public static final Object lock = new Object();

	// Screen, texts, music and play session
	public static int screenWidth, screenHeight;
	public static TextRenderer texts, textResources, font, numberFont, stringTable;
	public static Music music = new Music();
	public static Session session = new Session();
	public static String versionCode;

	// Trial and limited version; this build is the full version
	public static boolean isDemo, showUpsell, limitedVersion, countingPlays, limitReached, timeLimitReached, gameLimitReached;
	public static int playsLeft, demoTimeLimit = -1, demoGameLimit = -1;

	// States (1 splash, 3 menu, 4 race); nextState is taken when no screen is current
	public static int state, nextState;

	// The race: positions in 1/1000 pixel, speeds in pixels per second, times in ms
	public static int raceLength, topSpeed, playerPos, playerSpeed, raceTime, place, finishTime;
	/**
	 * Index i is rival i, and it is drawn in lane i + 1, under the player's lane 0.
	 */
	public static int[] rivalPos = new int[3], rivalSpeed = new int[3];
	public static boolean accelerating;
	/**
	 * Both are indexed by place - 1, where place runs from 1 to 4.
	 */
	private static final int[] fameForPlace = { 100, 60, 30, 10 }, cashForPlace = { 150, 100, 50, 20 };

	// The frame drawn by the loop
	private Image frame;

	// Constructor
	public Game() {
		// Full-screen mode is set before getWidth and getHeight are read, so the frame image
		// matches the whole display.
		setFullScreenMode(true);
		screenWidth = getWidth();
		screenHeight = getHeight();
		frame = Image.createImage(screenWidth, screenHeight);
		// All five names point to one TextRenderer, so the language files are read only once.
		texts = textResources = font = numberFont = stringTable = new TextRenderer();
		state = nextState = 0;
		ScreenManager.current = null;
		// Setting this ends the loop of any earlier Game, because run() keeps going only while
		// instance == this.
		instance = this;
	}

	// The frame loop, until another game starts or the MIDlet is destroyed
	public void run() {
		long last = System.currentTimeMillis();
		// The loop stops when destroyApp sets instance to null or when a newer Game replaces it.
		while (instance == this) {
			long now = System.currentTimeMillis();
			synchronized (lock) {
				// delta is the time in ms since the previous frame, including the 40 ms sleep; the
				// first frame gets about 0.
				frame((int) (now - last));
			}
			last = now;
			repaint();
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
			}
		}
	}

	private void frame(int delta) {
		ScreenManager screen = ScreenManager.current;
		if (screen != null && screen.finished)
			ScreenManager.setScreen(screen = null);
		// nextState waits while any screen is current, so a switch asked for during a dialog
		// happens only after the dialog clears.
		if (screen == null && nextState != 0) {
			state = nextState;
			nextState = 0;
			if (state == 1)
				ScreenManager.setScreen(new SplashScreen());
			else if (state == 3)
				loadMenu();
			else if (state == 4)
				ScreenManager.setScreen(new StartScreen());
		}
		// The race moves only when no screen is current, so the StartScreen countdown and the
		// AbortGameDialog both pause it.
		if (ScreenManager.current != null)
			ScreenManager.current.tick(delta);
		else if (state == 4)
			updateRace(delta);

		// drawRace, TextRenderer and the screens all draw through SpriteDrawer.graphics, so it is
		// pointed at the frame image before any drawing.
		SpriteDrawer.graphics = frame.getGraphics();
		SpriteDrawer.setColor(0);
		SpriteDrawer.fillRect(0, 0, screenWidth, screenHeight);
		// The course is drawn first, so a screen such as the countdown appears on top of it.
		if (state == 4)
			drawRace();
		screen = ScreenManager.current;
		if (screen != null) {
			screen.paint();
			screen.draw();
		}
	}

	protected void paint(Graphics g) {
		g.drawImage(frame, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	// Input, mapped to the game's key codes
	public void keyPressed(int keyCode) {
		key(keyCode, false);
	}

	public void keyRepeated(int keyCode) {
		key(keyCode, true);
	}

	public void keyReleased(int keyCode) {
		// Releasing any key stops acceleration, even if it is not the key that started it.
		accelerating = false;
	}

	public void pointerPressed(int x, int y) {
		pointer(true, x, y);
	}

	public void pointerReleased(int x, int y) {
		pointer(false, x, y);
	}

	private void key(int keyCode, boolean repeated) {
		int action = getGameAction(keyCode);
		// Key codes -6 and -7 become the soft keys, and -8 or 8 become BACK. Other keys use the
		// MIDP game action, and anything unmapped becomes 0.
		int code = keyCode == -6 ? KeyEvent.SOFT_LEFT : keyCode == -7 ? KeyEvent.SOFT_RIGHT : keyCode == -8 || keyCode == 8 ? KeyEvent.BACK
				: action == FIRE ? KeyEvent.FIRE : action == UP ? KeyEvent.UP : action == DOWN ? KeyEvent.DOWN
				: action == LEFT ? KeyEvent.LEFT : action == RIGHT ? KeyEvent.RIGHT : 0;
		synchronized (lock) {
			// A current screen takes every key. With no screen during a race, FIRE or UP
			// accelerates and BACK opens the abort dialog.
			if (ScreenManager.current != null)
				ScreenManager.current.onKeyEvent(new KeyEvent(code, repeated));
			else if (state == 4 && (code == KeyEvent.FIRE || code == KeyEvent.UP))
				accelerating = true;
			else if (state == 4 && code == KeyEvent.BACK)
				ScreenManager.setScreen(new AbortGameDialog());
		}
	}

	private void pointer(boolean pressed, int x, int y) {
		synchronized (lock) {
			if (ScreenManager.current != null)
				ScreenManager.current.onPointerEvent(new PointerEvent(pressed, x, y));
		}
	}

	// States
	public static void startGame() {
		nextState = 1;
	}

	public static void startMenu() {
		// Resources are loaded at once, but the menu itself appears on a later frame, when frame()
		// takes nextState 3.
		Resources.load();
		nextState = 3;
	}

	public static void loadMenu() {
		state = 3;
		// Clearing nextState drops any switch still pending, because the menu is shown now.
		nextState = 0;
		ScreenManager.setScreen(new MainMenu());
	}

	// Show the frame now
	public static void updateFrame() {
		instance.repaint();
	}

	// The career's last level is done
	public static void gameCompleted() {
		ScreenManager.setScreen(new CreditsDialog());
	}

	// Set the course up for the chosen city, event, kart and babe
	public static void prepareLevel() {
		// Mode 1 gives 600 px, mode 2 gives 1000 px, and any other mode gives 1500 px; the result
		// is scaled to 1/1000 px.
		raceLength = (Progress.mode == 1 ? 600 : Progress.mode == 2 ? 1000 : 1500) * 1000;
		// Example: car 1 with a babe at level 2 gives 300 + 40 + 20 = 360 px/s.
		topSpeed = 300 + SaveData.selectedCar * 40 + SaveData.babeLevels[BabeSelectScreen.babeOrder[SaveData.selectedBabe]] * 10;
		playerPos = playerSpeed = 0;
		for (int i = 0; i < 3; i++) {
			rivalPos[i] = 0;
			// Example: city 1, event 2, rival 2 gives 180 + (3 + 2) * 10 + 40 = 270 px/s, so later
			// cities and events have faster rivals.
			rivalSpeed[i] = 180 + (Progress.selectedCity * 3 + Progress.selectedEvent) * 10 + i * 20;
		}
	}

	public static void resetStats() {
		raceTime = place = finishTime = 0;
	}

	// Drop the race
	public static void resetGame() {
		state = 0;
		accelerating = false;
	}

	// Run the race; at the finish show the place, then leave
	private static void updateRace(int delta) {
		// Once a place is set, the place is shown for 2000 ms before endRace. endRace sets state
		// 3, which stops further calls here.
		if (place > 0) {
			finishTime += delta;
			if (finishTime > 2000)
				endRace();
			return;
		}
		raceTime += delta;
		// Speed changes by 600 px/s per second and stays between 0 and topSpeed. With delta 40 the
		// step is 600 * 40 / 1000 = 24, and integer division truncates it.
		playerSpeed = Math.max(0, Math.min(topSpeed, playerSpeed + (accelerating ? 600 : -600) * delta / 1000));
		// px/s times ms gives 1/1000 px. Example: 300 px/s over 40 ms adds 12000, which is 12 px.
		playerPos += playerSpeed * delta;
		// Rivals that cross the line in the same frame as the player count as ahead of it. If all
		// three finish first, the place is 4 even when the player has not finished.
		int ahead = 0;
		for (int i = 0; i < 3; i++) {
			rivalPos[i] += rivalSpeed[i] * delta;
			if (rivalPos[i] >= raceLength)
				ahead++;
		}
		if (playerPos >= raceLength || ahead == 3)
			place = ahead + 1;
	}

	private static void endRace() {
		state = 3;
		// In game mode 2 the reward depends on place; for example, place 2 gives 60 fame and 100
		// cash. Other modes go back to the city select.
		if (Progress.gameMode == 2)
			ScreenManager.setScreen(new CareerScreen(fameForPlace[place - 1], cashForPlace[place - 1], null));
		else
			ScreenManager.setScreen(new CitySelectScreen(Progress.selectedCity));
	}

	// The course seen from the player's kart
	private static void drawRace() {
		// The camera keeps the player a quarter of the way across the screen. top centres the four
		// 20 px lanes vertically.
		int laneHeight = 20, top = screenHeight / 2 - 2 * laneHeight, camera = playerPos / 1000 - screenWidth / 4;
		SpriteDrawer.setColor(0x2E6B2E);
		SpriteDrawer.fillRect(0, 0, screenWidth, screenHeight);
		SpriteDrawer.setColor(0x555555);
		SpriteDrawer.fillRect(0, top, screenWidth, 4 * laneHeight);
		SpriteDrawer.setColor(0xDDDDDD);
		// The double modulo keeps the dash offset from 0 to 39 even when camera is negative.
		// Example: camera -10 gives -10 % 40 = -10, then +40 = 30, so drawing starts at x = -30.
		for (int x = -((camera % 40 + 40) % 40); x < screenWidth; x += 40)
			SpriteDrawer.fillRect(x, top + 2 * laneHeight - 1, 20, 2);
		// The finish line is drawn at the race length converted to pixels.
		SpriteDrawer.fillRect(raceLength / 1000 - camera, top, 4, 4 * laneHeight);
		for (int i = 0; i < 4; i++) {
			SpriteDrawer.setColor(i == 0 ? 0xFFCC00 : 0xCC2222);
			// A kart's right edge sits at its position, so a kart reaches the line when its front
			// touches it.
			SpriteDrawer.fillRect((i == 0 ? playerPos : rivalPos[i - 1]) / 1000 - camera - 20, top + i * laneHeight + 4, 20, laneHeight - 8);
		}
		// The time is shown as seconds and tenths; for example, 12345 ms shows as "12.3".
		TextRenderer.drawString(raceTime / 1000 + "." + raceTime / 100 % 10, 2, 2, 20, 0);
		if (place > 0)
			TextRenderer.drawString(texts.get(Config.language, "TID_PLACE") + " " + place + "/4", screenWidth / 2, screenHeight / 4, 3, 0);
	}

	// Music over a MIDP Player; a missing resource plays nothing
	public static class Music
	{
		private Player player;

		public void play(String path) {
			try {
				InputStream in = getClass().getResourceAsStream(path);
				if (in != null) {
					// If the resource is missing or playback fails, there is no sound, and the
					// exception is ignored.
					player = Manager.createPlayer(in, "audio/midi");
					player.start();
				}
			} catch (Exception e) {
			}
		}

		public void stop() {
			try {
				if (player != null)
					player.stop();
			} catch (Exception e) {
			}
		}

		public void release() {
			if (player != null)
				player.close();
			// Once player is null, a later stop() or release() does nothing.
			player = null;
		}
	}

	// A play session: the races begun since it started
	public static class Session
	{
		public int races;

		public void begin() {
			races++;
		}

		public void refresh() {
			// This resets the race count that begin() increments.
			races = 0;
		}
	}
}
