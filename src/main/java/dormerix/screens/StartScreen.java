package dormerix.screens;

import dormerix.core.Game;
import dormerix.core.TextRenderer;
import dormerix.ui.ScreenManager;

// Counts 3-2-1 over the course, then lets the race run
public final class StartScreen extends ScreenManager
{
	private int timer = 0;

	public void tick(int delta) {
		timer += delta;
		if (timer >= 3000)
			ScreenManager.setScreen(null);
	}

	public void draw() {
		TextRenderer.drawString("" + (3 - timer / 1000), Game.screenWidth / 2, Game.screenHeight / 2, 3, 0);
	}
}
