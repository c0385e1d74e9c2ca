package dormerix.data;

// The current choice of race
public class Progress
{
	// 1 = free race, 2 = tournament
	public static int gameMode;

	// City and event chosen; the course (from the city) and its mode (0 race, 1 quarter mile, 2 time attack)
	public static int selectedCity, selectedEvent, trackIndex, mode;
}
