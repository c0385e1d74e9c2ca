package dormerix.ui;

import java.util.Vector;

import dormerix.core.Game;
import dormerix.core.KeyEvent;
import dormerix.core.PointerEvent;
import dormerix.core.TextRenderer;
import dormerix.graphics.Sprite;
import dormerix.graphics.SpriteDrawer;

// Base of every screen, and holder of the current one
public class ScreenManager
{
	// The current screen; none lets Game take its next state
	public static ScreenManager current;

	// Members
	public boolean finished = false;
	public ScreenManager parent;
	protected Vector items = new Vector();
	private Sprite[] softKeys = new Sprite[4];
	private boolean buttonKeys = false;

	// Show a screen
	public static void setScreen(ScreenManager screen) {
		current = screen;
		if (screen != null) {
			screen.enter();
			screen.onEnter();
		}
	}

	public static void show(ScreenManager screen) { setScreen(screen); }

	// Called when shown
	public void enter() {
	}

	public void onEnter() {
	}

	// Advance by the elapsed time
	public void tick(int delta) {
		update(delta);
	}

	public void update(int delta) {
	}

	// Paint the background, then draw the contents
	public void paint() {
	}

	public void draw() {
		drawItems();
	}

	// Title items, buttons and soft keys
	public void add(TextItem item) {
		items.addElement(item);
	}

	public void add(Button button) {
		items.addElement(button);
	}

	public void addButton(Button button) { add(button); }

	public Button findButton(int id) {
		for (int i = 0; i < items.size(); i++)
			if (items.elementAt(i) instanceof Button && ((Button) items.elementAt(i)).id == id)
				return (Button) items.elementAt(i);
		return null;
	}

	// Soft keys: the left one calls onConfirm(), the right one onBack(); a null image hides and disables a key
	public void setSoftKeys(Sprite confirm, Sprite confirmPressed, Sprite back, Sprite backPressed) {
		softKeys = new Sprite[] { confirm, confirmPressed, back, backPressed };
		buttonKeys = false;
	}

	// Soft keys: the left one calls onCancel(), the right one onConfirm()
	public void setButtons(Sprite left, Sprite leftPressed, Sprite right, Sprite rightPressed) {
		setSoftKeys(left, leftPressed, right, rightPressed);
		buttonKeys = true;
	}

	private boolean pressSoftKey(int index) {
		if (softKeys[index] == null)
			return false;
		if (index == 0)
			return buttonKeys ? onCancel() : onConfirm();
		return buttonKeys ? onConfirm() : onBack();
	}

	protected void drawItems() {
		for (int i = 0; i < items.size(); i++) {
			if (items.elementAt(i) instanceof TextItem)
				TextRenderer.drawString(((TextItem) items.elementAt(i)).text, Game.screenWidth / 2, 2, 17, 0);
			else
				((Button) items.elementAt(i)).draw();
		}
		if (softKeys[0] != null)
			SpriteDrawer.drawSprite(softKeys[0], 0, Game.screenHeight, 36);
		if (softKeys[2] != null)
			SpriteDrawer.drawSprite(softKeys[2], Game.screenWidth, Game.screenHeight, 40);
	}

	// Input
	public boolean onKeyEvent(KeyEvent event) {
		return handleKey(event.keyCode, event.repeated);
	}

	public boolean handleKey(int keyCode, boolean repeated) {
		if (repeated)
			return false;
		switch (keyCode) {
		case KeyEvent.FIRE: return onAccept();
		case KeyEvent.LEFT: return pressLeft();
		case KeyEvent.RIGHT: return pressRight();
		case KeyEvent.SOFT_LEFT: return pressSoftKey(0);
		case KeyEvent.SOFT_RIGHT: return pressSoftKey(2);
		case KeyEvent.BACK: return onBack();
		}
		return false;
	}

	// A tap on a soft key or a button
	public boolean onPointerEvent(PointerEvent event) {
		if (event.pressed)
			return false;
		for (int i = 0; i < 3; i += 2) {
			Sprite key = softKeys[i];
			if (key != null && event.y >= Game.screenHeight - key.getHeight()
					&& (i == 0 ? event.x < key.getWidth() : event.x >= Game.screenWidth - key.getWidth()))
				return pressSoftKey(i);
		}
		for (int i = 0; i < items.size(); i++) {
			if (items.elementAt(i) instanceof Button && ((Button) items.elementAt(i)).contains(event.x, event.y)) {
				((Button) items.elementAt(i)).setPressed(true);
				return true;
			}
		}
		return false;
	}

	// Hooks that screens override; each default calls the other name
	public boolean onAccept() { return onConfirm(); }

	public boolean onConfirm() {
		return false;
	}

	public boolean onBack() { return onCancel(); }

	public boolean onCancel() {
		return false;
	}

	public boolean pressLeft() { return pressPrevButton(); }

	public boolean pressRight() { return pressNextButton(); }

	public boolean pressPrevButton() {
		return false;
	}

	public boolean pressNextButton() {
		return false;
	}

	public boolean onItemAction(int id, boolean keyUp) { return onCommand(id, keyUp); }

	public boolean onCommand(int id, boolean keyUp) {
		return false;
	}
}
