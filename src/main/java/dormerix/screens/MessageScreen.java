package dormerix.screens;

// A full-screen message, answered with the buttons set by setButtons
public class MessageScreen extends BaseScreen
{
}
