/*
 * Plays each job of the game through Player: loading and first-run seeding, the sound toggle,
 * instructions, level select, level layout, moves and pushes, undo, replay, winning, the game-over
 * buttons, the back key and pausing. Its static helpers open and unlock levels, find balls and
 * count sprites by texture region, and GameRulesTest reuses them. Board cells are numbered row * 5
 * + column and drawn on an 80 pixel grid that starts at 100, 250.
 */
package com.example.mulledgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.example.common.Constants;
import com.example.manager.TextureManager;
import com.example.objects.BlueBall;
import com.example.objects.PinkBall;

import java.util.List;
import java.util.stream.Collectors;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One test for each job in JOBS.md, played through the start. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/**
	 * Scene coordinates of the buttons the tests tap: play, help and sound on the menu, then undo,
	 * replay and back on the game bar, then back, replay and next on the game-over overlay.
	 */
	static final float PLAY_X = 300, PLAY_Y = 774, HELP_Y = 884, SOUND_X = 520, SOUND_Y = 974;
	static final float UNDO_X = 492, BUTTON_Y = 72, REPLAY_X = 175, BACK_X = 55;
	static final float OVER_Y = 720, OVER_BACK_X = 170, OVER_REPLAY_X = 290, OVER_NEXT_X = 410;

	static void tapLevel(Player player, int level) {
		// Level icons form a grid of four columns, 150 apart from x 80, and rows 120 apart from y
		// 230. Level 6 is column 1, row 1, so the tap lands at 230, 350, which is 60 pixels right
		// of and below the icon's corner.
		player.tap(80 + 150 * ((level - 1) % 4), 230 + 120 * ((level - 1) / 4));
	}

	/** Opens a level from the menu through the level select; the level must be open. */
	static void openLevel(Player player, int level) {
		player.tap(PLAY_X, PLAY_Y);
		tapLevel(player, level);
		// Every test waits 0.6 seconds of game time after opening a level, before its first move.
		player.play(0.6);
	}

	static void unlock(Player player, int level) {
		// Writes the saved lock flag directly, so a test can open a level without winning the ones
		// before it.
		player.preferences().edit().putBoolean("level_" + level + "_locked", false).commit();
	}

	static BlueBall blueBall(Player player, int index) {
		// Gives null when no blue ball has that cell index.
		return player.find(BlueBall.class).stream().filter(ball -> ball.getIndex() == index).findFirst().orElse(null);
	}

	static long count(Player player, Object region) {
		// Compares texture regions by reference and counts across both the scene and its overlay.
		return player.find(Sprite.class).stream().filter(sprite -> sprite.getTextureRegion() == region).count();
	}

	static long countOnFirstIcon(Player player, Object region) {
		// Only sprites left of x 140 and above y 290 are counted, which is the area of the first
		// icon, whose corner is at 20, 170.
		return player.find(Sprite.class).stream()
				.filter(sprite -> sprite.getTextureRegion() == region && sprite.getX() < 140 && sprite.getY() < 290).count();
	}

	static void winLevelOne(Player player) {
		// Pushes the ball that starts on 15 right four times, ending on 19, then waits 0.6 seconds
		// for the win to be shown.
		for (int cell = 15; cell < 19; cell++) {
			player.move(cell, 'R');
		}
		player.play(0.6);
	}

	@Test
	public void startShowsTheMenuAfterLoadingSeedsTheFirstRunAndPlaysMenuMusic() {
		Player player = new Player();
		// Player's constructor has already let one second of game time pass, so the loading scene
		// has handed over to the menu.
		assertEquals(Constants.MENU_SCENE, player.sceneId());
		// The stub engine logs each setScene, which shows the loading scene was set.
		assertTrue(Player.logged("Engine", "setScene LoadingScene"));
		SharedPreferences preferences = player.preferences();
		assertFalse(preferences.getBoolean("level_1_locked", true));
		// A zero star count must be saved for each of the 24 levels; the default of -1 would show
		// that a key is missing.
		for (int level = 1; level <= 24; level++) {
			assertEquals(0, preferences.getInt("starForLevel" + level, -1));
		}
		assertTrue(preferences.getBoolean("soundOn", false));
		assertTrue(player.audio().menuMusic.isPlaying());
		assertTrue(player.audio().menuMusic.isLooping());
	}

	@Test
	public void soundToggleFlipsTileFlagMusicAndSavedValueForTheNextStart() {
		Player player = new Player();
		// The first animated sprite on the menu is the sound toggle; tile 0 means sound on and
		// tile 1 means off.
		AnimatedSprite toggle = player.find(AnimatedSprite.class).get(0);
		player.tap(SOUND_X, SOUND_Y);
		assertEquals(1, toggle.getCurrentTileIndex());
		assertFalse(Constants.isSoundOn);
		assertFalse(player.audio().menuMusic.isPlaying());
		assertFalse(player.preferences().getBoolean("soundOn", true));

		player.tap(SOUND_X, SOUND_Y);
		assertEquals(0, toggle.getCurrentTileIndex());
		assertTrue(Constants.isSoundOn);
		assertTrue(player.audio().menuMusic.isPlaying());
		assertTrue(player.preferences().getBoolean("soundOn", false));

		// Sound is turned off again before pausing, so a new Player must start with tile 1 and the
		// menu music stopped.
		player.tap(SOUND_X, SOUND_Y);
		player.controller.pause();
		Player next = new Player();
		assertEquals(1, next.find(AnimatedSprite.class).get(0).getCurrentTileIndex());
		assertFalse(Constants.isSoundOn);
		assertFalse(next.audio().menuMusic.isPlaying());
	}

	@Test
	public void instructionsShowFifteenPagesOneASecondThenTheMenu() {
		Player player = new Player();
		player.tap(PLAY_X, HELP_Y);
		assertEquals(Constants.INSTRUCTION_SCENE, player.sceneId());
		// Each second of game time adds one page sprite, so 15 seconds show 15 pages and one more
		// second returns to the menu.
		player.play(1);
		assertEquals(1, player.find(Sprite.class).size());
		player.play(14);
		assertEquals(15, player.find(Sprite.class).size());
		player.play(1);
		assertEquals(Constants.MENU_SCENE, player.sceneId());
	}

	@Test
	public void levelSelectShowsOpenLevelsWithSavedStarsAndOpensThem() {
		Player player = new Player();
		// Two stars are saved for level 1 before the level select opens, so its icon must show
		// them.
		player.preferences().edit().putInt("starForLevel1", 2).commit();
		player.tap(PLAY_X, PLAY_Y);
		assertEquals(Constants.LEVEL_SELECT_SCENE, player.sceneId());
		// Level icons are the sprites whose user data is their level number as an Integer.
		List<Sprite> icons = player.find(Sprite.class).stream().filter(sprite -> sprite.getUserData() instanceof Integer)
				.collect(Collectors.toList());
		assertEquals(24, icons.size());
		for (Sprite icon : icons) {
			int level = (Integer) icon.getUserData();
			assertEquals(20 + 150 * ((level - 1) % 4), icon.getX(), 0);
			assertEquals(170 + 120 * ((level - 1) / 4), icon.getY(), 0);
		}
		List<Text> numbers = player.find(Text.class);
		// On first run only level 1 is open, and only open levels get a number text, which reads "
		// 1" with a leading space.
		assertEquals(1, numbers.size());
		assertEquals(" 1", numbers.get(0).getText());
		TextureManager textures = player.textures();
		// Three star backgrounds and two filled stars on the first icon match the saved count of
		// 2.
		assertEquals(3, countOnFirstIcon(player, textures.smallStarBgTextureRegion));
		assertEquals(2, countOnFirstIcon(player, textures.smallStarTextureRegion));

		// Level 2 is still locked, so tapping it keeps the level select.
		tapLevel(player, 2);
		assertEquals(Constants.LEVEL_SELECT_SCENE, player.sceneId());
		// A tap at 300, 978, near the bottom centre, returns to the menu.
		player.tap(300, 978);
		assertEquals(Constants.MENU_SCENE, player.sceneId());
		player.tap(PLAY_X, PLAY_Y);
		tapLevel(player, 1);
		assertEquals(Constants.GAME_SCENE, player.sceneId());
		assertEquals(1, Constants.currentLevelId);
	}

	@Test
	public void levelLaysOutItsBoardTitleStarsAndDimmedUndo() {
		Player player = new Player();
		unlock(player, 3);
		openLevel(player, 3);
		assertEquals(Constants.GAME_SCENE, player.sceneId());
		TextureManager textures = player.textures();
		// Level 3 is expected to have 12 stands, 1 target and 3 pinks, each pink on its cell's
		// spot in the 80 pixel grid.
		assertEquals(12, count(player, textures.ballStandTextureRegion));
		assertEquals(1, count(player, textures.targetTextureRegion));
		List<PinkBall> pinks = player.find(PinkBall.class);
		assertEquals(3, pinks.size());
		for (PinkBall pink : pinks) {
			assertEquals(100 + 80 * (pink.getIndex() % 5), pink.getX(), 0);
			assertEquals(250 + 80 * (pink.getIndex() / 5), pink.getY(), 0);
		}
		// Cell 25 is column 0, row 5, so x 100 and y 250 + 400 = 650.
		BlueBall blue = blueBall(player, 25);
		assertEquals(100, blue.getX(), 0);
		assertEquals(650, blue.getY(), 0);
		assertEquals("Level :3", player.find(Text.class).get(0).getText());
		// A level starts with three stars and undo dimmed to alpha 0.5, since there is nothing to
		// undo yet.
		assertEquals(3, count(player, textures.starTextureRegion));
		assertEquals(0.5f, undo(player).getAlpha(), 0);
	}

	static Sprite undo(Player player) {
		// Finds undo by the user data "Undo"; get() throws when no such sprite is shown.
		return player.find(Sprite.class).stream().filter(sprite -> "Undo".equals(sprite.getUserData())).findFirst().get();
	}

	@Test
	public void draggingMovesIntoFreeStandsPushesLinesAndPlaysTheMatchSound() {
		Player player = new Player();
		unlock(player, 2);
		openLevel(player, 2);
		// From cell 2 the ball drops into the free stand on 7, at y 330.
		player.move(2, 'D');
		BlueBall blue = blueBall(player, 7);
		assertEquals(330, blue.getY(), 0);
		// The next move down pushes the pink from 12 to 17 while the ball takes 12.
		player.move(7, 'D');
		assertEquals(12, blue.getIndex());
		assertEquals(410, blue.getY(), 0);
		PinkBall pink = player.find(PinkBall.class).get(0);
		assertEquals(17, pink.getIndex());
		assertEquals(490, pink.getY(), 0);
		// The sound named Match WithTarget must not be logged yet, only after the ball reaches 27.
		assertFalse(Player.logged("Sound", "Match WithTarget"));
		player.move(12, 'D');
		player.move(17, 'D');
		player.move(22, 'D');
		assertEquals(27, blue.getIndex());
		assertTrue(Player.logged("Sound", "Match WithTarget"));
	}

	@Test
	public void undoTakesEveryBallBackOneMoveAndAStarButNeverTheLast() {
		Player player = new Player();
		openLevel(player, 1);
		player.move(15, 'R');
		player.move(16, 'R');
		player.move(17, 'R');
		// Once moves exist, undo is shown at full alpha.
		assertEquals(1f, undo(player).getAlpha(), 0);
		TextureManager textures = player.textures();
		BlueBall blue = blueBall(player, 18);
		// From the three stars a level starts with, each undo costs one star down to a floor of
		// one: 2, then 1, then still 1.
		int[] stars = {2, 1, 1};
		for (int undo = 0; undo < 3; undo++) {
			player.tap(UNDO_X, BUTTON_Y);
			// Undo number k takes the ball from 18 back to 17 - k, at x 260 - 80k, so 260, 180 and
			// 100.
			assertEquals(17 - undo, blue.getIndex());
			assertEquals(260 - 80 * undo, blue.getX(), 0);
			assertEquals(stars[undo], count(player, textures.starTextureRegion));
			assertEquals(stars[undo], Constants.noOfStars);
		}
		// A fourth undo finds no earlier move, so the ball stays on 15 and the star count stays 1.
		player.tap(UNDO_X, BUTTON_Y);
		assertEquals(15, blue.getIndex());
		assertEquals(100, blue.getX(), 0);
		assertEquals(1, Constants.noOfStars);
	}

	@Test
	public void replayRestartsTheLevelAndBackOpensTheLevelSelect() {
		Player player = new Player();
		openLevel(player, 1);
		player.move(15, 'R');
		// Replay restarts the level; after 0.6 seconds the ball on 15 is back at x 100.
		player.tap(REPLAY_X, BUTTON_Y);
		assertEquals(Constants.GAME_SCENE, player.sceneId());
		player.play(0.6);
		assertEquals(100, blueBall(player, 15).getX(), 0);
		player.tap(BACK_X, BUTTON_Y);
		assertEquals(Constants.LEVEL_SELECT_SCENE, player.sceneId());
	}

	@Test
	public void coveringEveryTargetShowsTheGameOverOverlaySavesStarsAndUnlocksTheNextLevel() {
		Player player = new Player();
		openLevel(player, 1);
		for (int cell = 15; cell < 19; cell++) {
			player.move(cell, 'R');
		}
		// The win is not shown at once. The overlay and the Level Complete sound come only after
		// 0.2 seconds more of game time.
		assertNull(player.overlay());
		assertFalse(Player.logged("Sound", "Level Complete"));
		player.play(0.2);
		assertEquals(Constants.GAME_OVER_SCENE, player.overlay().getUserData());
		assertTrue(Player.logged("Sound", "Level Complete"));
		TextureManager textures = player.textures();
		// A perfect run shows two small stars and one big one, saves 3 stars and unlocks level 2.
		assertEquals(2, count(player, textures.starGameOverTextureRegion));
		assertEquals(1, count(player, textures.bigStarGameOverTextureRegion));
		assertEquals(3, player.preferences().getInt("starForLevel1", 0));
		assertFalse(player.preferences().getBoolean("level_2_locked", true));
		player.play(2);
		// Two seconds after the win the scene must hold exactly one update handler, read by
		// reflection from the engine's list.
		assertEquals(1, Player.updateHandlers(player.scene()).size());
	}

	@Test
	public void gameOverButtonsOpenNextSameOrLevelSelectAndTheLastLevelGoesHome() {
		Player player = new Player();
		openLevel(player, 1);
		winLevelOne(player);
		// Replay on the overlay restarts level 1 and removes the overlay.
		player.tap(OVER_REPLAY_X, OVER_Y);
		assertEquals(Constants.GAME_SCENE, player.sceneId());
		assertNull(player.overlay());
		assertEquals(1, Constants.currentLevelId);
		player.play(0.6);
		winLevelOne(player);
		player.tap(OVER_NEXT_X, OVER_Y);
		assertEquals(2, Constants.currentLevelId);
		assertEquals("Level :2", player.find(Text.class).get(0).getText());
		player.play(0.6);
		// Level 2 is solved by moving down the column from cells 2, 7, 12, 17 and 22.
		for (int cell = 2; cell < 27; cell += 5) {
			player.move(cell, 'D');
		}
		player.play(0.6);
		// Level 24 is unlocked by hand, so it can be opened from the level select without winning
		// levels 3 to 23.
		unlock(player, 24);
		player.tap(OVER_BACK_X, OVER_Y);
		assertEquals(Constants.LEVEL_SELECT_SCENE, player.sceneId());
		tapLevel(player, 24);
		player.play(0.6);
		// Each pair is a cell and a direction stored as a char code.
		for (int[] move : LAST_LEVEL_SOLUTION) {
			player.move(move[0], (char) move[1]);
		}
		player.play(0.6);
		assertEquals(Constants.GAME_OVER_SCENE, player.overlay().getUserData());
		// Winning level 24 shows the game cleared sprite, and next then leads to the menu.
		assertEquals(1, count(player, player.textures().gameClearedTextureRegion));
		player.tap(OVER_NEXT_X, OVER_Y);
		assertEquals(Constants.MENU_SCENE, player.sceneId());
	}

	/** A solution of level 24: each move is a cell and a direction. */
	static final int[][] LAST_LEVEL_SOLUTION = {{0, 'R'}, {1, 'D'}, {4, 'L'}, {3, 'R'}, {29, 'L'}, {28, 'U'}, {25, 'R'}, {26, 'R'}, {6, 'D'}, {11, 'R'}, {27, 'L'}, {26, 'U'}, {21, 'U'}, {12, 'L'}, {23, 'U'}, {4, 'L'}, {18, 'L'}, {3, 'D'}, {8, 'D'}, {15, 'R'}};

	@Test
	public void backKeyClosesFromTheMenuAndStepsBackFromEveryOtherScene() {
		Player player = new Player();
		player.tap(PLAY_X, HELP_Y);
		// Back from the instructions or the level select goes to the menu; back from a level, or
		// from its game-over overlay, goes to the level select.
		player.back();
		assertEquals(Constants.MENU_SCENE, player.sceneId());
		player.tap(PLAY_X, PLAY_Y);
		player.back();
		assertEquals(Constants.MENU_SCENE, player.sceneId());
		openLevel(player, 1);
		player.back();
		assertEquals(Constants.LEVEL_SELECT_SCENE, player.sceneId());
		tapLevel(player, 1);
		player.play(0.6);
		winLevelOne(player);
		player.back();
		assertEquals(Constants.LEVEL_SELECT_SCENE, player.sceneId());
		player.back();
		assertEquals(Constants.MENU_SCENE, player.sceneId());
		// Only back on the menu finishes the activity.
		assertFalse(player.game.isFinishing());
		player.back();
		assertTrue(player.game.isFinishing());
	}

	@Test
	public void pausingPausesPlayingMusicAndResumingResumesIt() {
		Player player = new Player();
		// Pause and resume act on whichever music is playing: menu music on the menu and level
		// music in a level, and resuming in a level must not bring the menu music back.
		player.controller.pause();
		assertFalse(player.audio().menuMusic.isPlaying());
		player.controller.resume();
		assertTrue(player.audio().menuMusic.isPlaying());
		openLevel(player, 1);
		assertTrue(player.audio().bgMusic.isPlaying());
		player.controller.pause();
		assertFalse(player.audio().bgMusic.isPlaying());
		player.controller.resume();
		assertTrue(player.audio().bgMusic.isPlaying());
		assertFalse(player.audio().menuMusic.isPlaying());
	}

	@Test
	public void firstRunLocksLevelsTwoToTwentyFourUntilTheOneBeforeIsCleared() {
		Player player = new Player();
		for (int level = 2; level <= 24; level++) {
			// The default of false makes this pass only for a lock flag saved as true.
			assertTrue(player.preferences().getBoolean("level_" + level + "_locked", false));
		}
		openLevel(player, 1);
		winLevelOne(player);
		player.controller.pause();
		Player next = new Player();
		next.tap(PLAY_X, PLAY_Y);
		// A new Player reads the same preferences and shows two number texts, for levels 1 and 2,
		// and level 2 now opens.
		assertEquals(2, next.find(Text.class).size());
		tapLevel(next, 2);
		assertEquals(Constants.GAME_SCENE, next.sceneId());
	}
}
