/*
 * Loads the game's two music tracks and two sound effects from the sound/ asset folder when
 * constructed, and exposes them as public fields.
 */
package com.example.manager;

import com.example.mulledgame.MulledGame;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;

public class AudioManager {

	public Music menuMusic;
	public Music bgMusic;
	public Sound matchWithTarget;
	public Sound levelComplete;

	public AudioManager(final MulledGame game) {

		// The base paths are static, so they also apply to any later factory call elsewhere.
		MusicFactory
				.setAssetBasePath("sound/");
		SoundFactory
				.setAssetBasePath("sound/");
		try {
			// Loads run in order, so if one throws, the fields after it stay null and the object
			// is still built. Callers need null checks.
			try {

				bgMusic = MusicFactory.createMusicFromAsset(game.getEngine().getMusicManager(),
						game, "BG.mp3");
				menuMusic = MusicFactory.createMusicFromAsset(
						game.getEngine().getMusicManager(), game,
						"Game Start.mp3");

				levelComplete = SoundFactory.createSoundFromAsset(
						game.getEngine().getSoundManager(), game,
						"Level Complete.mp3");

				matchWithTarget = SoundFactory.createSoundFromAsset(
						game.getEngine().getSoundManager(), game,
						"Match WithTarget.mp3");

			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
}
