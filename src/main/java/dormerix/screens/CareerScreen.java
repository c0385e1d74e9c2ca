/*
 * Grants a career reward and lets the player buy the next career level. The constructor at once
 * adds bonus to cash and reward to fame in SaveData. render then shows those amounts and the new
 * totals, or only the totals when a returnScreen is given. Without a returnScreen, onConfirm reads
 * SaveData.careerLevel and pays that level's cost. It then unlocks its content, marks it in
 * SaveData.unlockedLevels, advances careerLevel and shows the unlock screens, which end in a
 * CityMenu. Only whether returnScreen is null is checked here, and that choice sets the soft keys,
 * the layout and which of onConfirm or onBack acts.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.core.TextRenderer;
import dormerix.ui.ScreenManager;
import dormerix.graphics.SpriteDrawer;
import dormerix.data.SaveData;
import dormerix.system.Config;
import dormerix.system.Resources;

public final class CareerScreen extends BaseScreen {

	
	/**
	 * Default is always overwritten by the constructor; the value is shown beside the fame icon
	 * and credited as fame.
	 */
	private int reward = 10;


	/**
	 * Default is always overwritten; the value is shown beside the cash icon and credited as cash.
	 */
	private int bonus = 15;

	private ScreenManager returnScreen;

	/**
	 * Cash needed to unlock career level 0; the constants below give each level its own cost.
	 */
	private final static int unlockCostLevel0 = 300;

	private final static int unlockCostLevel1 = 400;

	private final static int unlockCostLevel2 = 450;

	private final static int unlockCostLevel3 = 500;

	/**
	 * Level 4 costs both this cash and the fame in the next constant, and both are deducted.
	 */
	private final static int unlockCashLevel4 = 500;

	private final static int unlockFameLevel4 = 500;

	private final static int unlockCostLevel5 = 500;

	private final static int unlockCostLevel6 = 600;

	private final static int unlockCostLevel7 = 600;

	private final static int unlockCostLevel8 = 400;

	/**
	 * Level 9 is the other level that also costs fame.
	 */
	private final static int unlockCashLevel9 = 500;

	private final static int unlockFameLevel9 = 500;

	private final static int unlockCostLevel10 = 600;

	private final static int unlockCostLevel11 = 400;

	private final static int unlockCostLevel12 = 400;

	private final static int unlockCostLevel13 = 400;

	private final static int unlockCostLevel14 = 400;

	public CareerScreen(int reward, int bonus, ScreenManager returnScreen) {

		backgroundVisible = false;
		this.frameVisible = false;
		this.returnScreen = returnScreen;
		this.reward = reward;
		this.bonus = bonus;

		// The credit happens on construction, so each new CareerScreen adds the amounts again,
		// even if it is never shown.
		SaveData.addCash(bonus);
		SaveData.addFame(reward);

		// With a returnScreen only back is offered; without one only confirm is, which matches the
		// two handlers below.
		if (this.returnScreen != null) {
			setSoftKeys(null, null, Resources.backIcon, Resources.backIconPressed);
			
		}
		else
		{
			setSoftKeys(Resources.confirmIcon, Resources.confirmIconPressed, null, null);
		}

	}

	public void render() {

		if (this.returnScreen == null) {

			// Starts two icon heights above centre so the awarded rows sit above the middle and
			// the totals below it. For example, with height 320 and 20-pixel icons, the award rows
			// are at 120 and 140 and the totals at 200 and 220.
			int startY = Game.screenHeight / 2;

			int xbase = Game.screenWidth / 2;

			startY -= Resources.fameIcon.getHeight();
			startY -= Resources.cashIcon.getHeight();

			// The label goes at x 0 on the same row as the fame icon and value, which are drawn
			// from the screen centre.
			TextRenderer.drawString(Game.texts.get(Config.language,"TID_AWARDER_FPCASH"), 0, startY, 36, 0);

			SpriteDrawer.draw(Resources.fameIcon, xbase, startY, 24);

			TextRenderer.drawString(Game.numberFont.format(" " + reward),
					xbase, startY, 20, 0);

			startY += Resources.fameIcon.getHeight();

			SpriteDrawer.draw(Resources.cashIcon, xbase, startY, 24);

			TextRenderer.drawString(Game.numberFont.format(" " + bonus),
					xbase, startY, 20, 0);

			// Resets to the centre and skips both icon heights to place the totals block below the
			// award block.
			startY = Game.screenHeight / 2;

			startY += Resources.fameIcon.getHeight();
			startY += Resources.cashIcon.getHeight();

			TextRenderer.drawString(Game.texts.get(Config.language,"TID_CAREER_STATE"), 0, startY, 36, 0);

			SpriteDrawer.draw(Resources.fameIcon, xbase, startY, 24);

			TextRenderer.drawString(Game.numberFont.format(" " + SaveData.getFame()),
					xbase, startY, 20, 0);

			startY += Resources.fameIcon.getHeight();

			SpriteDrawer.draw(Resources.cashIcon, xbase, startY, 24);

			TextRenderer.drawString(Game.numberFont.format(" " + SaveData.getCash()),
					xbase, startY, 20, 0);

		} else {

			// Totals-only layout: the label sits on the centre row, with fame one icon height
			// below it and cash one further down.
			int startY = Game.screenHeight / 2;

			int xbase = Game.screenWidth / 2;

			TextRenderer.drawString(Game.texts.get(Config.language,"TID_CAREER_STATE"), 0, startY, 36, 0);

			startY += Resources.fameIcon.getHeight();

			SpriteDrawer.draw(Resources.fameIcon, xbase, startY, 24);

			TextRenderer.drawString(Game.numberFont.format(" " + SaveData.getFame()),
					xbase, startY, 20, 0);

			startY += Resources.fameIcon.getHeight();

			SpriteDrawer.draw(Resources.cashIcon, xbase, startY, 24);

			TextRenderer.drawString(Game.numberFont.format(" " + SaveData.getCash()),
					xbase, startY, 20, 0);

		}

	}

	public boolean onConfirm() {

		// Acts only in reward mode; returns false when a returnScreen is set.
		if (this.returnScreen == null) {

			// Stays true unless the level's cost check fails or careerLevel is outside 0 to 14.
			boolean unlocked = true;

			switch (SaveData.careerLevel) {

			case 0:

				if (SaveData.getCash() >= CareerScreen.unlockCostLevel0) {

					SaveData.addCash(-CareerScreen.unlockCostLevel0);
					SaveData.unlockBabe(0, 1);
					// This is marked before careerLevel is incremented, so the index is the level
					// just bought; swapping the two lines would mark the next level instead.
					SaveData.unlockedLevels[SaveData.careerLevel] = true;

					System.out.println("UNLOCK level " + SaveData.careerLevel);

					SaveData.careerLevel++;

					ScreenManager.show(new BabeUnlockScreen(new CityMenu(), 0, 1));

				} else
					unlocked = false;

				break;

			case 1:

				if (SaveData.getCash() >= CareerScreen.unlockCostLevel1) {

					SaveData.addCash(-CareerScreen.unlockCostLevel1);
					SaveData.unlockBabe(0, 2);
					SaveData.unlockedLevels[SaveData.careerLevel] = true;

					System.out.println("UNLOCK level " + SaveData.careerLevel);

					SaveData.careerLevel++;

					ScreenManager.show(new BabeUnlockScreen(new CityMenu(), 0, 2));

				} else
					unlocked = false;

				break;

			case 2:

				if (SaveData.getCash() >= CareerScreen.unlockCostLevel2) {

					SaveData.addCash(-CareerScreen.unlockCostLevel2);
					SaveData.unlockBabe(0, 3);
					SaveData.unlockedLevels[SaveData.careerLevel] = true;

					System.out.println("UNLOCK level " + SaveData.careerLevel);

					SaveData.careerLevel++;

					ScreenManager.show(new BabeUnlockScreen(new CityMenu(), 0, 3));

				} else
					unlocked = false;

				break;

			case 3:

				if (SaveData.getCash() >= CareerScreen.unlockCostLevel3) {

					SaveData.addCash(-CareerScreen.unlockCostLevel3);
					SaveData.unlockBabe(2, 1);
					SaveData.unlockedLevels[SaveData.careerLevel] = true;

					System.out.println("UNLOCK level " + SaveData.careerLevel);

					SaveData.careerLevel++;

					ScreenManager.show(new BabeUnlockScreen(new CityMenu(), 2, 1));

				} else
					unlocked = false;

				break;

			case 4:

				// The fame test is strict. With 500 fame the level stays locked; with 501 it
				// unlocks and leaves 1 fame after the deduction.
				if (SaveData.getCash() >= CareerScreen.unlockCashLevel4 && SaveData.getFame() > unlockFameLevel4) {

					SaveData.addCash(-CareerScreen.unlockCashLevel4);

					SaveData.addFame(-CareerScreen.unlockFameLevel4);

					SaveData.unlockBabe(2, 2);

					SaveData.unlockCar(1);

					SaveData.unlockedLevels[SaveData.careerLevel] = true;

					System.out.println("UNLOCK level " + SaveData.careerLevel);

					SaveData.careerLevel++;

					// The car unlock screen, which itself wraps a new CityMenu, is passed in as
					// the first argument of the unlock screen for this level.
					ScreenManager.show(new BabeUnlockScreen(new CarUnlockScreen(new CityMenu(), 1), 2, 2));

				} else
					unlocked = false;

				break;

			case 5:

				if (SaveData.getCash() >= CareerScreen.unlockCostLevel5) {

					SaveData.addCash(-CareerScreen.unlockCostLevel5);
					SaveData.unlockBabe(2, 3);
					SaveData.unlockedLevels[SaveData.careerLevel] = true;

					System.out.println("UNLOCK level " + SaveData.careerLevel);

					SaveData.careerLevel++;

					ScreenManager.show(new BabeUnlockScreen(new CityMenu(), 2, 3));

				} else
					unlocked = false;

				break;

			case 6:

				if (SaveData.getCash() >= CareerScreen.unlockCostLevel6) {

					SaveData.addCash(-CareerScreen.unlockCostLevel6);
					SaveData.unlockBabe(0, 4);
					SaveData.unlockedLevels[SaveData.careerLevel] = true;

					System.out.println("UNLOCK level " + SaveData.careerLevel);

					SaveData.careerLevel++;

					ScreenManager.show(new BabeUnlockScreen(new CityMenu(), 0, 4));

				} else
					unlocked = false;

				break;

			case 7:

				if (SaveData.getCash() >= CareerScreen.unlockCostLevel7) {

					SaveData.addCash(-CareerScreen.unlockCostLevel7);

					SaveData.unlockBabe(1, 1);
					SaveData.unlockBabe(2, 4);

					SaveData.unlockedLevels[SaveData.careerLevel] = true;

					SaveData.careerLevel++;

					// This level unlocks two entries, so two unlock screens are nested around the
					// CityMenu.
					ScreenManager.show(new BabeUnlockScreen(new BabeUnlockScreen(new CityMenu(), 1, 1), 2, 4));

				} else
					unlocked = false;

				break;

			case 8:

				if (SaveData.getCash() >= CareerScreen.unlockCostLevel8) {

					SaveData.addCash(-CareerScreen.unlockCostLevel8);
					SaveData.unlockBabe(1, 2);
					SaveData.unlockedLevels[SaveData.careerLevel] = true;

					SaveData.careerLevel++;

					ScreenManager.show(new BabeUnlockScreen(new CityMenu(), 1, 2));

				} else
					unlocked = false;

				break;

			case 9:

				if (SaveData.getCash() >= CareerScreen.unlockCashLevel9 && SaveData.getFame() > unlockFameLevel9) {

					SaveData.addCash(-CareerScreen.unlockCashLevel9);
					SaveData.addFame(-CareerScreen.unlockFameLevel9);
					SaveData.unlockBabe(3, 1);
					SaveData.unlockCar(2);
					SaveData.unlockedLevels[SaveData.careerLevel] = true;

					SaveData.careerLevel++;

					ScreenManager.show(new BabeUnlockScreen(new CarUnlockScreen(new CityMenu(), 2), 3, 1));

				} else
					unlocked = false;

				break;
			case 10:

				if (SaveData.getCash() >= CareerScreen.unlockCostLevel10) {

					SaveData.addCash(-CareerScreen.unlockCostLevel10);
					SaveData.unlockBabe(3, 2);
					SaveData.unlockedLevels[SaveData.careerLevel] = true;

					SaveData.careerLevel++;

					ScreenManager.show(new BabeUnlockScreen(new CityMenu(), 3, 2));

				} else
					unlocked = false;

				break;
			case 11:

				if (SaveData.getCash() >= CareerScreen.unlockCostLevel11) {

					SaveData.addCash(-CareerScreen.unlockCostLevel11);
					SaveData.unlockBabe(1, 3);
					SaveData.unlockedLevels[SaveData.careerLevel] = true;

					SaveData.careerLevel++;

					ScreenManager.show(new BabeUnlockScreen(new CityMenu(), 1, 3));

				} else
					unlocked = false;

				break;
			case 12:

				if (SaveData.getCash() >= CareerScreen.unlockCostLevel12) {

					SaveData.addCash(-CareerScreen.unlockCostLevel12);
					SaveData.unlockBabe(3, 3);
					SaveData.unlockedLevels[SaveData.careerLevel] = true;

					SaveData.careerLevel++;

					ScreenManager.show(new BabeUnlockScreen(new CityMenu(), 3, 3));

				} else
					unlocked = false;

				break;

			case 13:

				if (SaveData.getCash() >= CareerScreen.unlockCostLevel13) {

					SaveData.addCash(-CareerScreen.unlockCostLevel13);
					SaveData.unlockBabe(1, 4);
					SaveData.unlockedLevels[SaveData.careerLevel] = true;

					SaveData.careerLevel++;

					ScreenManager.show(new BabeUnlockScreen(new CityMenu(), 1, 4));

				} else
					unlocked = false;

				break;
			case 14:

				if (SaveData.getCash() >= CareerScreen.unlockCostLevel14) {

					SaveData.addCash(-CareerScreen.unlockCostLevel14);
					SaveData.unlockBabe(3, 4);
					SaveData.unlockedLevels[SaveData.careerLevel] = true;

					// Level 14 is the last: after the increment careerLevel is 15, so the save is
					// reset and the game completion is triggered. This branch shows no screen
					// itself.
					SaveData.careerLevel++;

					// all levels done
					if (SaveData.careerLevel == 15) {
						SaveData.reset();

						Game.gameCompleted();

					}
				} else
					unlocked = false;

				break;

			default:
				unlocked = false;
				break;

			}

			// Any failure leaves cash and fame untouched and returns to a fresh CityMenu.
			if (!unlocked) {
				ScreenManager.show(new CityMenu());
			}

			// True is returned in reward mode whether or not anything was unlocked.
			return true;

		}
		return false;
	}

	/**
	 * When a returnScreen is set, back leads to a new CityMenu; otherwise it returns false.
	 */
	public boolean onBack() {

		if (returnScreen != null) {
			ScreenManager.show(new CityMenu());
			return true;
		}

		return false;
	}

}
