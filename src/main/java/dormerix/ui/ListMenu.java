/*
 * Keeps a list of text entries centred on the screen and draws the selected one with the cursor
 * sprite, or with a filled bar when there is no cursor. Up and down move the selection round the
 * list. Fire, the left soft key (through onConfirm), a key code of 1000 plus an index, and a
 * pointer release on a row all end in onItemSelected, which subclasses override. Each addItem
 * recomputes the top row, so the list stays centred as it grows.
 */
package dormerix.ui;

import java.util.Vector;

import dormerix.core.Game;
import dormerix.core.KeyEvent;
import dormerix.core.PointerEvent;
import dormerix.core.TextRenderer;
import dormerix.graphics.Sprite;
import dormerix.graphics.SpriteDrawer;

// A vertical menu: up/down move, fire selects, back calls onBackKey()
public class ListMenu extends ScreenManager
{
	// Members
	public Vector entries = new Vector();
	public int selectedIndex = 0;
	/**
	 * Drawn in style 2; -1 means none, and a later highlighted add replaces an earlier one.
	 */
	private int highlightedIndex = -1;
	private int top;
	private Sprite header, cursor;

	public void addItem(String text) {
		addItem(text, false);
	}

	public void addItem(String text, boolean highlighted) {
		if (highlighted)
			highlightedIndex = entries.size();
		entries.addElement(text);
		layoutItems();
	}

	public void addOption(String text) { addItem(text); }

	// Centre the items on the screen
	public void layoutItems() {
		// For example, a 320-high screen with three rows of 20 gives a top of (320 - 60) / 2 =
		// 130.
		top = (Game.screenHeight - entries.size() * rowHeight()) / 2;
	}

	private int rowHeight() {
		return Game.font.getLineHeight() + 4;
	}

	/**
	 * Only the header and cursor are kept; the last two arguments are ignored.
	 */
	public void setImages(Sprite header, Sprite cursor, Sprite unused1, Sprite unused2) {
		this.header = header;
		this.cursor = cursor;
	}

	public void setTitle(TextItem title) {
		add(title);
	}

	// Handle menu item selection notification
	public void onItemSelected(int index) {
	}

	public boolean onBackKey() { return onBack(); }

	public boolean onConfirm() {
		onItemSelected(selectedIndex);
		return true;
	}

	public boolean handleKey(int keyCode, boolean repeated) {
		int count = entries.size();
		// Adding count - 1 before the modulo keeps the index non-negative: from 0 of 3, (0 + 2) %
		// 3 = 2 wraps to the last entry.
		if (keyCode == KeyEvent.UP)
			selectedIndex = (selectedIndex + count - 1) % count;
		else if (keyCode == KeyEvent.DOWN)
			selectedIndex = (selectedIndex + 1) % count;
		else if (keyCode == KeyEvent.FIRE && !repeated)
			onItemSelected(selectedIndex);
		else if (keyCode == KeyEvent.BACK && !repeated)
			return onBackKey();
		else if (keyCode >= 1000 && !repeated)
			onItemSelected(keyCode - 1000);
		else
			return super.handleKey(keyCode, repeated);
		return true;
	}

	// A tap on an item chooses it
	public boolean onPointerEvent(PointerEvent event) {
		// The y >= top check is needed because integer division rounds toward zero, so a tap just
		// above the list would give 0. With top 130 and rows of 20, y = 175 gives 2, which is
		// chosen through code 1002 without moving selectedIndex.
		int index = (event.y - top) / rowHeight();
		if (!event.pressed && event.y >= top && index < entries.size())
			return handleKey(1000 + index, false);
		return super.onPointerEvent(event);
	}

	public void draw() {
		if (header != null)
			SpriteDrawer.drawSprite(header, Game.screenWidth / 2, 0, 17);
		for (int i = 0; i < entries.size(); i++) {
			int y = top + i * rowHeight() + rowHeight() / 2;
			if (i == selectedIndex && cursor != null) {
				SpriteDrawer.drawSprite(cursor, Game.screenWidth / 2, y, 3);
			} else if (i == selectedIndex) {
				SpriteDrawer.setColor(0x6A3FA0);
				SpriteDrawer.fillRect(0, y - rowHeight() / 2, Game.screenWidth, rowHeight());
			}
			TextRenderer.drawString((String) entries.elementAt(i), Game.screenWidth / 2, y, 3, i == highlightedIndex ? 2 : 0);
		}
		// The title items and soft keys are drawn last, over the rows.
		super.draw();
	}
}
