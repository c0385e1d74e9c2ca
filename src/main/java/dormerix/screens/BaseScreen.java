package dormerix.screens;

import javax.microedition.media.Manager;

import dormerix.ui.ScreenManager;

// The screens' common base: the flags and positions they set, and their own rendering
public class BaseScreen extends ScreenManager
{
	// Flags
	public boolean backgroundVisible = true, frameVisible = true, itemsVisible = true, scrollEnabled = true;
	public boolean customDraw = false, showSoftKeys = true, prevEnabled = true, nextEnabled = true;
	public boolean acceptEnabled = true, backEnabled = true, infoEnabled = false, opaque = false;
	public boolean repaintEachFrame = false, hasMenu = true, hasTitle = true;

	// Positions
	public int titleY, bottomTextY, itemY, imageY, statY, anchorY, scrollOffset;

	// Lay the screen out
	public void buildLayout() {
	}

	// Draw the items and soft keys, then the screen's own contents
	public void draw() {
		super.draw();
		render();
	}

	public void render() {
	}

	// Play a short tone
	public void playClick() {
		try {
			Manager.playTone(84, 40, 50);
		} catch (Exception e) {
		}
	}

	public void playSound() { playClick(); }
}
