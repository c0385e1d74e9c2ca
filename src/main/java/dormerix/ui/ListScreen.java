/*
 * A text list that scrolls one line per key press, drawing only the lines that fit on screen. Keys
 * it cannot use fall through to ScreenManager.
 */
package dormerix.ui;

import java.util.Vector;

import dormerix.core.Game;
import dormerix.core.KeyEvent;
import dormerix.core.TextRenderer;

// A list of text lines, scrolled with up/down
public class ListScreen extends ScreenManager
{
	// Members
	protected Vector lines = new Vector();
	public int scroll = 0;

	// Constructor
	public ListScreen(int heightInPercent, boolean easeIn) {
	}

	/**
	 * Keeps a 60-pixel margin: at height 320 with 20-pixel lines, this gives 13 lines.
	 */
	private int visibleLines() {
		return (Game.screenHeight - 60) / Game.font.getLineHeight();
	}

	public boolean handleKey(int keyCode, boolean repeated) {
		// With 10 lines and 6 visible, scroll stays in 0 to 4. With fewer lines than fit, DOWN
		// never scrolls and goes to super instead.
		if (keyCode == KeyEvent.UP && scroll > 0)
			scroll--;
		else if (keyCode == KeyEvent.DOWN && scroll < lines.size() - visibleLines())
			scroll++;
		else
			return super.handleKey(keyCode, repeated);
		return true;
	}

	public void draw() {
		for (int i = 0; i < visibleLines() && scroll + i < lines.size(); i++)
			TextRenderer.drawString((String) lines.elementAt(scroll + i), Game.screenWidth / 2, 30 + i * Game.font.getLineHeight(), 17, 0);
		super.draw();
	}
}
