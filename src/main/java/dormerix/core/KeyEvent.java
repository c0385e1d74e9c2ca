package dormerix.core;

// A key press in the game's own key codes
public class KeyEvent
{
	// Key codes; 1000 + i chooses item i directly
	public static final int FIRE = 1, UP = 2, DOWN = 3, LEFT = 4, RIGHT = 5, SOFT_LEFT = 6, SOFT_RIGHT = 7, BACK = 8;

	// Members
	public int keyCode;
	public boolean repeated;

	// Constructor
	public KeyEvent(int keyCode, boolean repeated) {
		this.keyCode = keyCode;
		this.repeated = repeated;
	}
}
