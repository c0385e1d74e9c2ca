package dormerix.screens;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import dormerix.core.Game;
import dormerix.core.TextRenderer;
import dormerix.data.SaveData;
import dormerix.system.Application;
import dormerix.system.Config;
import dormerix.system.Resources;
import dormerix.ui.ScreenManager;

// The player's name: select types it, confirm keeps it and goes on to the kart
public final class PlayerNameScreen extends TilePatternBase implements CommandListener
{
	// The name
	public static String playerName;

	// The text box that edits it
	TextBox textBox;
	Command okCommand = new Command(Game.texts.get(Config.language, "TID_OK"), Command.OK, 1);
	Command backCommand = new Command(Game.texts.get(Config.language, "TID_BACK"), Command.BACK, 1);

	// Constructor
	public PlayerNameScreen() {
		setSoftKeys(Resources.confirmIcon, Resources.confirmIconPressed, Resources.backIcon, Resources.backIconPressed);
	}

	public void draw() {
		TextRenderer.drawString(Game.texts.get(Config.language, "TID_PLAYER_NAME"), Game.screenWidth / 2, Game.screenHeight / 3, 17, 0);
		TextRenderer.drawString(playerName, Game.screenWidth / 2, Game.screenHeight / 2, 3, 2);
		drawItems();
	}

	// Type the name in a text box
	public boolean onAccept() {
		textBox = new TextBox(Game.texts.get(Config.language, "TID_PLAYER_NAME"), playerName, 16, TextField.ANY);
		textBox.addCommand(okCommand);
		textBox.addCommand(backCommand);
		textBox.setCommandListener(this);
		Display.getDisplay(Application.instance).setCurrent(textBox);
		return true;
	}

	// OK keeps the typed name and goes on; back keeps the old one
	public void commandAction(Command command, Displayable displayable) {
		synchronized (Game.lock) {
			Display.getDisplay(Application.instance).setCurrent(Game.instance);
			if (command == okCommand) {
				playerName = textBox.getString();
				onConfirm();
			}
		}
	}

	public boolean onConfirm() {
		SaveData.save();
		ScreenManager.setScreen(new CarSelectScreen());
		return true;
	}

	public boolean onBack() {
		ScreenManager.setScreen(parent != null ? parent : new MainMenu());
		return true;
	}
}
