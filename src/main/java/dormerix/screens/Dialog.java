package dormerix.screens;

import java.util.Vector;

import dormerix.core.Game;
import dormerix.core.TextRenderer;
import dormerix.graphics.SpriteDrawer;
import dormerix.ui.ScreenManager;
import dormerix.ui.TextItem;

// A dialog box with a header and text
public class Dialog extends BaseScreen
{
	// Members
	public boolean cancelable = true;
	private int x, y, width, height, textY;
	private TextItem header = new TextItem("");
	private Vector lines = new Vector();

	// Constructor
	public Dialog(int x, int y, int width, int height, boolean hasParent) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	// Place the text below the header
	public void buildLayout() {
		textY = y + Game.font.getLineHeight() + 6;
	}

	public void addItem(TextItem item) {
		header = item;
	}

	// Set the text; lines break at \u00FF
	public void addText(String text) {
		lines = TextRenderer.wrap(text, "+", width - 8, 0);
	}

	// The screen that opened it, else the main menu
	public ScreenManager createParentScreen() {
		return parent != null ? parent : new MainMenu();
	}

	// The back key cancels only a cancelable dialog
	public boolean onBack() {
		return cancelable && onCancel();
	}

	public void draw() {
		SpriteDrawer.setColor(0x202028);
		SpriteDrawer.fillRect(x, y, width, height);
		TextRenderer.drawString(header.text, x + width / 2, y + 4, 17, 0);
		TextRenderer.drawLines(lines, x + width / 2, textY);
		super.draw();
	}
}
