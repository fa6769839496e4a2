package com.example.mulledgame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric plays the Android host that calls MulledGame. It creates, starts, resumes
 * and shows the game, then lets a few seconds of game time pass on the main looper, so the loading
 * scene loads the textures and hands over to the menu. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		MulledGame game = Robolectric.buildActivity(MulledGame.class).create().start().resume().visible().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println("Scene shown: " + game.getEngine().getScene().getClass().getSimpleName());
	}
}
