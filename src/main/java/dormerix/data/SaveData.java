/*
 * Keeps the player's profile and career as statics and stores them as one record in the
 * RecordStore "dormerix". save() writes the fields in a fixed order, and load() reads them back in
 * that same order. Each mutator saves at once. clear() sets the defaults, and reset() clears and
 * then saves.
 */
package dormerix.data;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import javax.microedition.rms.RecordStore;

import dormerix.screens.PlayerNameScreen;
import dormerix.system.Config;

// The player's profile and career, kept in a MIDP RecordStore
public class SaveData
{
	// The career
	public static int careerLevel, selectedCar, selectedBabe, currentEvent;
	/**
	 * This holds 15 levels, and only the first is unlocked after a clear.
	 */
	public static boolean[] unlockedLevels;
	public static int[] babeLevels;
	private static boolean[] cars;
	/**
	 * cash and fame change only through addCash and addFame, and both of those save.
	 */
	private static int cash, fame;
	private static boolean profile;

	public static void addCash(int amount) {
		cash += amount;
		save();
	}

	public static void addFame(int amount) {
		fame += amount;
		save();
	}

	public static int getCash() {
		return cash;
	}

	public static int getFame() {
		return fame;
	}

	public static void unlockBabe(int babe, int level) {
		babeLevels[babe] = level;
		save();
	}

	public static void unlockCar(int car) {
		cars[car] = true;
		save();
	}

	public static boolean isUnlocked(int car) {
		return cars[car];
	}

	public static boolean hasProfile() {
		return profile;
	}

	public static void createProfile() {
		profile = true;
		save();
	}

	// A tournament has been played
	public static boolean hasSavedGame() {
		// A career counts as saved when any of level, cash or fame is non-zero.
		return careerLevel > 0 || cash > 0 || fame > 0;
	}

	// Start a new career; the profile and the language stay
	public static void reset() {
		// clear() leaves the profile flag, the player's name and the language unchanged.
		clear();
		save();
	}

	private static void clear() {
		careerLevel = selectedCar = selectedBabe = currentEvent = cash = fame = 0;
		// save() and load() loop over these lengths, so changing a size changes the layout of the
		// record.
		unlockedLevels = new boolean[15];
		unlockedLevels[0] = true;
		babeLevels = new int[4];
		cars = new boolean[] { true, false, false };
	}

	public static void save() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			// This write order must match the read order in load().
			out.writeBoolean(profile);
			out.writeUTF(PlayerNameScreen.playerName != null ? PlayerNameScreen.playerName : "");
			out.writeInt(Config.language);
			out.writeInt(careerLevel);
			out.writeInt(cash);
			out.writeInt(fame);
			out.writeInt(selectedCar);
			out.writeInt(selectedBabe);
			out.writeInt(currentEvent);
			for (int i = 0; i < unlockedLevels.length; i++)
				out.writeBoolean(unlockedLevels[i]);
			for (int i = 0; i < babeLevels.length; i++)
				out.writeInt(babeLevels[i]);
			for (int i = 0; i < cars.length; i++)
				out.writeBoolean(cars[i]);
			byte[] data = bytes.toByteArray();
			RecordStore store = RecordStore.openRecordStore("dormerix", true);
			// The first save adds the record, which is record ID 1 in a new store. Later saves
			// overwrite ID 1.
			if (store.getNumRecords() == 0)
				store.addRecord(data, 0, data.length);
			else
				store.setRecord(1, data, 0, data.length);
			store.closeRecordStore();
		} catch (Exception e) {
			// When saving fails, the stored record stays as it was and the error is only printed.
			e.printStackTrace();
		}
	}

	// Read the saved profile and career, if any
	public static void load() {
		// Defaults are set first. If the store is empty, or a read fails partway, the fields not
		// yet read keep these defaults.
		profile = false;
		PlayerNameScreen.playerName = null;
		Config.language = 0;
		// clear() also creates the arrays that the loops below fill, so it must run before
		// reading.
		clear();
		try {
			RecordStore store = RecordStore.openRecordStore("dormerix", true);
			if (store.getNumRecords() > 0) {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
				profile = in.readBoolean();
				PlayerNameScreen.playerName = in.readUTF();
				Config.language = in.readInt();
				careerLevel = in.readInt();
				cash = in.readInt();
				fame = in.readInt();
				selectedCar = in.readInt();
				selectedBabe = in.readInt();
				currentEvent = in.readInt();
				for (int i = 0; i < unlockedLevels.length; i++)
					unlockedLevels[i] = in.readBoolean();
				for (int i = 0; i < babeLevels.length; i++)
					babeLevels[i] = in.readInt();
				for (int i = 0; i < cars.length; i++)
					cars[i] = in.readBoolean();
			}
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
