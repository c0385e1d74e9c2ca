package dormerix.system;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import dormerix.core.Game;
import dormerix.data.SaveData;
import dormerix.screens.LogoScreen;
import dormerix.ui.ScreenManager;

// The MIDlet: starts the game
public class Application extends MIDlet
{
	// The running MIDlet, and the handset's licence state (a PlatformInfo)
	public static Application instance;
	public static Object platform;

	// Create the Game canvas, show it and begin with the logos
	protected void startApp() {
		if (instance == this)
			return;
		instance = this;
		platform = new PlatformInfo();
		Game game = new Game();
		SaveData.load();
		Game.versionCode = getAppProperty("MIDlet-Version");
		Display.getDisplay(this).setCurrent(game);
		ScreenManager.setScreen(new LogoScreen());
		new Thread(game).start();
	}

	protected void pauseApp() {
	}

	// Stop the frame loop
	protected void destroyApp(boolean unconditional) {
		Game.instance = null;
	}

	// Quit: stop the game, then tell the phone
	public void quit() {
		destroyApp(true);
		notifyDestroyed();
	}

	// The settings: this MIDlet's properties
	public static Application getSettings() {
		return instance;
	}

	// A whole-number property, or the default when it is absent or not a number
	public int getInt(String name, int defaultValue) {
		try {
			return Integer.parseInt(getAppProperty(name).trim());
		} catch (RuntimeException e) {
			return defaultValue;
		}
	}
}
