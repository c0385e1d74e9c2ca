/*
 * Shows a black splash with a logo and a loading label while elapsed time accumulates. On its
 * second draw it starts the menu. After more than 3000 elapsed it clears the current screen,
 * prepares the level and resets stats. For demo builds it also loads play limits from settings.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.core.TextRenderer;
import dormerix.ui.ScreenManager;
import dormerix.graphics.Sprite;
import dormerix.graphics.SpriteDrawer;
import dormerix.graphics.SpriteLoader;
import dormerix.system.Application;
import dormerix.system.Config;
import dormerix.system.PlatformInfo;

// Splash screen
public final class SplashScreen extends ScreenManager
{
	// Members
	private Sprite splashImage = null;
	private int elapsedTime = 0;
	private int frameCount = 0;

	// Constructor
	public SplashScreen() {
		this.splashImage = SpriteLoader.load("/splash.png");
		this.elapsedTime = 0; 
	}

	// Paint background
	public final void paint() {
		// Nothing to do
	}

	// Paint screen
	public final void draw() {
		int y, height;

		// Paint logo
		SpriteDrawer.setColor(0);
		SpriteDrawer.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
		// The logo is skipped when it failed to load, leaving only the black fill.
		if (this.splashImage != null)
			SpriteDrawer.drawSprite(this.splashImage, Game.screenWidth / 2, Game.screenHeight / 2, 3);

		// Paint text
		height = Game.font.getHeight();
		y = Game.screenHeight - height;
		TextRenderer.draw(Game.texts.get(Config.language, "ID_GAME_LOADING"), Game.screenWidth / 2, y, 17, 0);
		Game.updateFrame();

		if (Game.isDemo) {
			SpriteDrawer.setColor(0xFFFFFFFF);
			y = Game.screenHeight / 2;
			// Demo builds add a white band one font line high across the centre, with the trial
			// label on it.
			SpriteDrawer.fillRect(0, y, Game.screenWidth, height);
			TextRenderer.draw(Game.texts.get(Config.language, "ID_FREE_TRIAL"), Game.screenWidth / 2, y, 17, 0);
		}

		this.frameCount++;
		// The equality test means startMenu runs only once, on the second draw.
		if (this.frameCount == 2)
		{
			Game.startMenu();
		}

	}

	// Advance by the elapsed time
	public final void tick(int delta) {
		this.elapsedTime += delta;
		if (this.elapsedTime > 3000L)
		{
			// Next state
			ScreenManager.setScreen(null);
			Game.prepareLevel();
			Game.resetStats();
			// The session is refreshed only when the platform reports no licence.
			if (!((PlatformInfo)Application.platform).licensed)
			{
				Game.session.refresh();
			}
			
			// Set demo mode limitations, if appropriate
			if (Game.isDemo) {
				// A limit of -1 means it has not been read yet, and the setting defaults to -1. A
				// value that is found sets the flag and is scaled by 1000, so 60 becomes 60000. A
				// limit already read just sets the flag.
				if (Game.demoTimeLimit == -1) {
					Game.demoTimeLimit = Application.getSettings().getInt("DemoTimeLimit", -1);
					if (Game.demoTimeLimit != -1) {
						Game.timeLimitReached = true;
						Game.demoTimeLimit *= 1000;
					}
				} else {
					Game.timeLimitReached = true;
				}

				if (Game.demoGameLimit == -1)
				{
					Game.demoGameLimit = Application.getSettings().getInt("DemoGameLimit", -1);
					if (Game.demoGameLimit != -1)
					{
						Game.gameLimitReached = true;
					}
				}
				else
				{
					Game.gameLimitReached = true;
				}

			}
		}
	}
}
