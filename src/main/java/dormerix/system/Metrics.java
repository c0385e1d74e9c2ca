package dormerix.system;

import dormerix.core.Game;

// The dialog box's layout on this screen size
public class Metrics
{
	public static int margin = 8;
	public static int topY = Game.screenHeight / 4;
	public static int height = Game.screenHeight / 2;
}
