package dormerix.ui;

import dormerix.graphics.Sprite;

// A button that steps through choices in one direction
public class ArrowButton extends Button
{
	public int direction;

	public ArrowButton(int x, int y, Sprite image, Sprite pressedImage, int id) {
		super(x, y, image, pressedImage, id);
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}
}
