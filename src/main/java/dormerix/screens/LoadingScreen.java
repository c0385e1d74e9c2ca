/*
 * Shows a loading display that advances one step per tick toward 100. Each draw paints a fill bar
 * in proportion to that counter, a character image, a localized loading label and hint lines
 * chosen by mode. The draw also fires music actions at fixed counter values. Once the counter
 * reaches 100, it releases the music, hands over to state 4 and sets finished.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.core.TextRenderer;
import dormerix.graphics.Sprite;
import dormerix.graphics.SpriteDrawer;
import dormerix.graphics.SpriteLoader;
import dormerix.data.Progress;
import dormerix.system.Config;
import dormerix.system.Resources;

import java.util.Vector;

// Screen class for loading tasks
public final class LoadingScreen extends BaseScreen
{
	private int backgroundColor = 0xFF000000;
	private int barHeight = 30;
	private int barColor = 0xFFB656FE;
	/**
	 * The fill is 22 px tall inside a 30 px strip, which leaves (30-22)/2 = 4 px bands above and
	 * below it.
	 */
	private int fillHeight = 22;

	private Sprite babeImage;
	private Vector hintLines;
	private int progress = 0;
	private int spare = 0;

	/**
	 * This counter is shared across instances, so each new loading screen picks the next of four
	 * images: counts 0,1,2,3,4 give suffixes 1,2,3,4,1.
	 */
	private static int babeIndex = 0;

	// Constructor
	public LoadingScreen() {
		super();

		this.opaque = true;
		this.repaintEachFrame = true;
		this.hasMenu = false;
		this.hasTitle = false;
		this.babeImage = SpriteLoader.load("/babe_" + (babeIndex++ % 4 + 1) + "_1.png");
		// Falls back to the first image when the chosen one fails to load.
		if (this.babeImage == null) this.babeImage = SpriteLoader.load("/babe_1_1.png");

		// Sets the reference height for the hint text and the image, placed above the header strip
		// and the bar, less half the spinner height.
		this.anchorY = Game.screenHeight - Resources.headerImage.getHeight() - this.barHeight - Resources.spinnerImage.getHeight() / 2;

		Game.session.begin();
		this.progress = 0;

		String dialogId = "TID_LOADING_HINT_RACE";
		// Modes 1 and 2 select their own hint key; any other mode keeps the race hint.
		if (Progress.mode == 1) {
			dialogId = "TID_LOADING_HINT_14MILE";
		} else if (Progress.mode == 2) {
			dialogId = "TID_LOADING_HINT_TIMEATTACK";
		}

		this.hintLines = TextRenderer.wrap(Game.texts.get(Config.language, dialogId), "+", Game.screenWidth, 0);
	}


	public final void enter() {
		// no initialization required
	}

	public final void tick(int delta) {
		// Advances one step per tick regardless of delta, so the length of loading is counted in
		// ticks, not in time.
		this.progress++;
	}

	public final void draw() {
		int barTop = Game.screenHeight - Resources.headerImage.getHeight() / 2 - this.barHeight;
		int fillTop = barTop + (this.barHeight - this.fillHeight) / 2;

		// Paint progress bar
		SpriteDrawer.setColor(this.backgroundColor);
		SpriteDrawer.fillRect(0, barTop, Game.screenWidth, (this.barHeight - this.fillHeight) / 2);
		SpriteDrawer.fillRect(0, barTop + this.barHeight - (this.barHeight - this.fillHeight) / 2, Game.screenWidth, (this.barHeight - this.fillHeight) / 2);
		SpriteDrawer.setColor(this.barColor);
		// Fill width scales with the counter: at 50 on a 240 px screen it is 50*240/100 = 120 px,
		// and it reaches full width at 100.
		SpriteDrawer.fillRect(0, fillTop, this.progress * Game.screenWidth / 100, this.fillHeight);
 
		// Paint babe
  		SpriteDrawer.drawSprite(this.babeImage, Game.screenWidth, this.anchorY - Resources.spinnerImage.getHeight() / 2, 40);

		// Paint text
		TextRenderer.draw(
			Game.texts.get(Config.language, "ID_LOADING"),
			Game.screenWidth / 2, fillTop + this.fillHeight / 2,
			3,
			0);
		TextRenderer.drawLines(hintLines, Game.screenWidth / 2, this.anchorY);

		// These checks test exact counter values inside draw, so each action happens only if a
		// draw runs while the counter holds that value.
		if (this.progress == 10) {
			Game.music.stop();
		}
		if (this.progress == 20) {
			// A track index of 2 gives /gameplay/trck3_1.tk; mode 1 always uses one fixed file.
			String stageResource = "/gameplay/trck" + (Progress.trackIndex + 1) + "_" + 1 + ".tk";
			if (Progress.mode == 1) { stageResource = "/gameplay/trck_10.tk"; }

			Game.music.play(stageResource);
		}
		if (this.progress == 30) {
			String stageResource = "/gameplay/trck" + (Progress.trackIndex + 1) + "_" + 1 + ".tk";
			if (Progress.mode == 1) { stageResource = "/gameplay/trck_10.tk"; }

			Game.music.play(stageResource);
		}
		if (this.progress == 40) {
			String stageResource = "/gameplay/trck" + (Progress.trackIndex + 1) + "_" + 1 + ".tk";
			if (Progress.mode == 1) { stageResource = "/gameplay/trck_10.tk"; }

			Game.music.play(stageResource);
		}
		if (this.progress == 50) {
			String stageResource = "/gameplay/trck" + (Progress.trackIndex + 1) + "_" + 1 + ".tk";
			if (Progress.mode == 1) { stageResource = "/gameplay/trck_10.tk"; }

			Game.music.play(stageResource);
		}

		// Check if loading task has finished
		if (this.progress >= 100)
		{
			// The music is released before the next state is set to 4 and this screen is flagged
			// finished.
			Game.music.release();

			Game.nextState = 4;
			this.finished = true;
		}

		
	}
}
