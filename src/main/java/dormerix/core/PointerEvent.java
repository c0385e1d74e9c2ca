package dormerix.core;

// A pointer press or release on the screen
public class PointerEvent
{
	// Members
	public boolean pressed;
	public int x, y;

	// Constructor
	public PointerEvent(boolean pressed, int x, int y) {
		this.pressed = pressed;
		this.x = x;
		this.y = y;
	}
}
