/*
 * Checks the game rules by playing levels through Player and the helpers in JobsTest. The rules
 * covered are blocked and short drags, pushing a line of pink balls, undoing a push, winning only
 * when every target is covered, keeping the best star count, and keeping quiet with sound off.
 * Each test starts a new Player, opens levels from the menu and then checks ball cells, positions,
 * textures, saved preferences and the sound log.
 */
package com.example.mulledgame;

import static com.example.mulledgame.JobsTest.blueBall;
import static com.example.mulledgame.JobsTest.count;
import static com.example.mulledgame.JobsTest.openLevel;
import static com.example.mulledgame.JobsTest.undo;
import static com.example.mulledgame.JobsTest.unlock;
import static com.example.mulledgame.JobsTest.winLevelOne;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.example.objects.BlueBall;
import com.example.objects.PinkBall;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the jobs rest on: blocked moves, pushes and their undo, winning, stars and sound. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	/**
	 * Checks a blue ball's cell and that its sprite sits on that cell. Columns start at x 100 and
	 * rows at y 250, 80 apart, so cell 17 (column 2, row 3) is drawn at 260, 490.
	 */
	static void assertAt(BlueBall ball, int index) {
		assertEquals(index, ball.getIndex());
		assertEquals(100 + 80 * (index % 5), ball.getX(), 0);
		assertEquals(250 + 80 * (index / 5), ball.getY(), 0);
	}

	@Test
	public void blockedOrShortDragsPutTheBallBack() {
		Player player = new Player();
		openLevel(player, 1);
		BlueBall ball = blueBall(player, 15);
		// Level 1's ball on cell 15 is expected to refuse both a left and an up move.
		player.move(15, 'L');
		assertAt(ball, 15);
		player.move(15, 'U');
		assertAt(ball, 15);
		// A 30 pixel drag is sent as three 10 pixel steps. It must be too short to count as a
		// move, so undo stays dimmed at alpha 0.5.
		player.drag(15, 30, 0);
		assertAt(ball, 15);
		assertEquals(0.5f, undo(player).getAlpha(), 0);
	}

	@Test
	public void aLineOfBallsIsPushedUntilItMeetsTheEdge() {
		Player player = new Player();
		unlock(player, 6);
		openLevel(player, 6);
		BlueBall ball = blueBall(player, 15);
		// After the second push the ball on 17 has pushed the two pinks to 18 and 19. The pink on
		// 19 sits at x 420, the last column.
		player.move(15, 'R');
		player.move(16, 'R');
		assertAt(ball, 17);
		List<PinkBall> pinks = player.find(PinkBall.class);
		assertEquals(18, pinks.get(0).getIndex());
		assertEquals(19, pinks.get(1).getIndex());
		assertEquals(420, pinks.get(1).getX(), 0);
		// With the pinks against the right edge the line cannot move, so the ball stays on 17 as
		// well.
		player.move(17, 'R');
		assertAt(ball, 17);
		assertEquals(19, pinks.get(1).getIndex());
	}

	@Test
	public void undoAfterAPushTakesThePushedBallBackToo() {
		Player player = new Player();
		unlock(player, 2);
		openLevel(player, 2);
		player.move(2, 'D');
		player.move(7, 'D');
		// One undo must take the blue ball back to 7 and the pink it pushed back to 12, at y 410.
		player.tap(JobsTest.UNDO_X, JobsTest.BUTTON_Y);
		assertAt(blueBall(player, 7), 7);
		PinkBall pink = player.find(PinkBall.class).get(0);
		assertEquals(12, pink.getIndex());
		assertEquals(410, pink.getY(), 0);
	}

	@Test
	public void aLevelIsWonOnlyWhenEveryTargetIsCovered() {
		Player player = new Player();
		unlock(player, 4);
		openLevel(player, 4);
		// No move is made, so the targets stay uncovered and no game-over overlay may appear.
		player.play(2);
		assertNull(player.overlay());
	}

	@Test
	public void aReplayWithFewerStarsKeepsTheBestCount() {
		Player player = new Player();
		openLevel(player, 1);
		winLevelOne(player);
		player.tap(JobsTest.OVER_REPLAY_X, JobsTest.OVER_Y);
		// Two moves that are each undone cost stars, so this second win shows one small star and
		// no big one, while the saved best stays 3.
		player.play(0.6);
		player.move(15, 'R');
		player.tap(JobsTest.UNDO_X, JobsTest.BUTTON_Y);
		player.move(15, 'R');
		player.tap(JobsTest.UNDO_X, JobsTest.BUTTON_Y);
		winLevelOne(player);
		assertEquals(1, count(player, player.textures().starGameOverTextureRegion));
		assertEquals(0, count(player, player.textures().bigStarGameOverTextureRegion));
		assertEquals(3, player.preferences().getInt("starForLevel1", 0));
	}

	@Test
	public void withSoundOffALevelPlaysNoMusicOrSounds() {
		Player player = new Player();
		// Sound is switched off on the menu before any level opens.
		player.tap(JobsTest.SOUND_X, JobsTest.SOUND_Y);
		openLevel(player, 1);
		assertFalse(player.audio().bgMusic.isPlaying());
		winLevelOne(player);
		// The sound stub logs each play under the tag Sound, so no matching log line means no
		// sound was played.
		assertFalse(Player.logged("Sound", "play"));
		// Pause and resume must not start music that sound off kept stopped.
		player.controller.pause();
		player.controller.resume();
		assertFalse(player.audio().bgMusic.isPlaying());
		assertFalse(player.audio().menuMusic.isPlaying());
	}
}
