/*
 * Draws a filled box inset by screenX on both sides, with wrapped text centred inside, then the
 * base items and soft keys over it. addText must be called to set the text, and the box height
 * comes from heightInChars rows, not from the number of wrapped lines.
 */
package dormerix.ui;

import java.util.Vector;

import dormerix.core.Game;
import dormerix.core.TextRenderer;
import dormerix.graphics.SpriteDrawer;
import dormerix.system.Resources;

// A box of text lines, answered yes (left soft key: onConfirm) or no (right soft key: onBack)
public class PopupDialog extends ScreenManager
{
	// Members
	private Vector lines = new Vector();
	/**
	 * lineSpacing is added to the font height for every row, in both the text layout and the box
	 * height.
	 */
	private int screenX, screenY, heightInChars, lineSpacing;

	// Constructor
	public PopupDialog(int screenX, int screenY, int heightInChars, int lineSpacing, boolean easeIn, int animationDelta, boolean hasCursor, ScreenManager parentScreen) {
		this.screenX = screenX;
		this.screenY = screenY;
		this.heightInChars = heightInChars;
		this.lineSpacing = lineSpacing;
		this.parent = parentScreen;
		// The dialog reads Resources here, so Resources.load must have run first.
		setSoftKeys(Resources.confirmIcon, Resources.confirmIconPressed, Resources.backIcon, Resources.backIconPressed);
	}

	public PopupDialog(int screenX, int screenY, int heightInChars, int lineSpacing, boolean easeIn) {
		this(screenX, screenY, heightInChars, lineSpacing, easeIn, 0, false, null);
	}

	public PopupDialog(int screenX, int screenY, int heightInChars, int lineSpacing, boolean easeIn, ScreenManager parentScreen) {
		this(screenX, screenY, heightInChars, lineSpacing, easeIn, 0, false, parentScreen);
	}

	// Set the text, broken at '+'
	public void addText(String text) {
		// Each call replaces the earlier text. The wrap width is the box width less 8, which
		// leaves room for the 4-pixel inset.
		lines = TextRenderer.wrap(text, "+", Game.screenWidth - 2 * screenX - 8, 0);
	}

	public void draw() {
		int lineHeight = Game.font.getHeight() + lineSpacing;
		SpriteDrawer.setColor(0x202028);
		// Box height example: 3 rows with a 12-pixel font and spacing 2 gives 3 * 14 + 8 = 50.
		SpriteDrawer.fillRect(screenX, screenY, Game.screenWidth - 2 * screenX, heightInChars * lineHeight + 8);
		for (int i = 0; i < lines.size(); i++)
			TextRenderer.drawString((String) lines.elementAt(i), Game.screenWidth / 2, screenY + 4 + i * lineHeight, 17, 0);
		super.draw();
	}
}
