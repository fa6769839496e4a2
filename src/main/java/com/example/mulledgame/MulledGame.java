/*
 * Runs the game's Android activity on AndEngine: it configures a portrait engine, creates the
 * texture, audio and data managers, and opens on a loading scene. setScene builds a fresh scene
 * object for a scene constant and hands it to the engine, sharing the same three managers with
 * every scene. onKeyDown reads the current scene's user data to decide where the back key leads.
 * onPause and onResume pause and resume whichever music tracks were playing, using two flags that
 * only these two methods touch.
 */
package com.example.mulledgame;

import android.content.Context;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.example.common.Constants;
import com.example.manager.AudioManager;
import com.example.manager.DataManager;
import com.example.manager.TextureManager;
import com.example.scene.GameOverScene;
import com.example.scene.GameScene;
import com.example.scene.InstructionScene;
import com.example.scene.LevelSelectScene;
import com.example.scene.LoadingScene;
import com.example.scene.MenuScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MulledGame extends BaseGameActivity {
	/**
	 * Fixed-size camera from Constants; the resolution policy below scales it to the device
	 * screen.
	 */
	private Camera mCamera;
	private TextureManager textureManager;
	private Scene mScene;
	private AudioManager audioManager;
	private DataManager dataManager;
	/**
	 * Set in onPause and read in onResume, so only music that was playing at pause time is
	 * resumed.
	 */
	private boolean isBgMusicPlaying;
	private boolean isMenuMusicPlaying;

	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);

		// The display size is used only for the aspect ratio handed to RatioResolutionPolicy.
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();

		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
						display.getWidth(), display.getHeight()), mCamera).setNeedsSound(
				true).setNeedsMusic(true);
		// Touch events are handled on the engine update thread, the same thread that updates scene
		// entities.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();

		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		// The loading texture is loaded before the loading scene is built in onLoadScene, which
		// needs it.
		textureManager = new TextureManager(this);
		textureManager.loadLoadingTexture();
		audioManager = new AudioManager(this);
		dataManager = new DataManager(this);

	}

	@Override
	public Scene onLoadScene() {
		// The loading scene gets the activity itself, so it can call setScene once loading ends.
		mScene = new LoadingScene(textureManager, this);

		return mScene;
	}

	@Override
	public void onLoadComplete() {

	}

	/**
	 * The function sets the active scene.
	 * 
	 * @param sceneIndex
	 *            : 1 menu, 2 level select, 3 game, 4 game over, 5 instructions.
	 *            </P>
	 */
	public void setScene(int sceneIndex) {
		// An index that matches no case leaves mScene as it is, and the engine is given the
		// current scene again.
		switch (sceneIndex) {
		case Constants.MENU_SCENE:
			mScene = new MenuScene(textureManager, this, audioManager,
					dataManager);

			break;
		case Constants.LEVEL_SELECT_SCENE:
			mScene = new LevelSelectScene(textureManager, this, dataManager,
					audioManager);

			break;
		case Constants.GAME_SCENE:
			mScene = new GameScene(textureManager, this, dataManager,
					audioManager);

			break;
		case Constants.GAME_OVER_SCENE:
			mScene = new GameOverScene(textureManager, this, dataManager,
					audioManager);
			break;

		case Constants.INSTRUCTION_SCENE:
			mScene = new InstructionScene(textureManager, this, dataManager,
					audioManager);
			break;

		}
		// Each call replaces the engine's scene with a newly built object, so scene state is not
		// kept between visits.
		getEngine().setScene(mScene);

	}

	/**
	 * The function intercepts the back key depending on the current scene.
	 * On the menu scene it closes the application, on the level select and
	 * instruction scenes it goes back to the menu, and on the game and game
	 * over scenes it goes back to level select.
	 * 
	 * @param keyCode
	 *            : key code of the pressed key.
	 *            </P>
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			// Requires the current scene's user data to be non-null and to print as an integer
			// scene constant; otherwise this throws.
			int sceneIndex = Integer.parseInt(mScene.getUserData().toString());
			switch (sceneIndex) {
			case Constants.MENU_SCENE:
				finish();

				break;
			case Constants.LEVEL_SELECT_SCENE:
				setScene(Constants.MENU_SCENE);
				break;

			case Constants.GAME_SCENE:
				setScene(Constants.LEVEL_SELECT_SCENE);
				break;

			case Constants.GAME_OVER_SCENE:
				setScene(Constants.LEVEL_SELECT_SCENE);
				break;

			case Constants.INSTRUCTION_SCENE:
				setScene(Constants.MENU_SCENE);
				break;
			}

			// The back key is always consumed, even when the scene index matches no case.
			return true;
		}

		// Other keys return false without calling super.onKeyDown.
		return false;

	}

	@Override
	protected void onPause() {

		// Both flags are cleared first, so a stale value from an earlier pause cannot restart
		// music.
		isBgMusicPlaying = false;
		isMenuMusicPlaying = false;
		// audioManager is null until onLoadResources runs, so a pause before then skips the music
		// checks.
		if (audioManager != null) {
			if (Constants.isSoundOn) {
				if (audioManager.bgMusic.isPlaying()) {
					audioManager.bgMusic.pause();
					isBgMusicPlaying = true;
				}

				if (audioManager.menuMusic.isPlaying()) {
					audioManager.menuMusic.pause();
					isMenuMusicPlaying = true;
				}
			}

		}
		System.gc();
		super.onPause();
	}

	@Override
	protected void onResume() {

		// Nothing is resumed when sound is off, matching onPause, which records nothing in that
		// case.
		if (audioManager != null) {
			if (Constants.isSoundOn) {

				if (isBgMusicPlaying) {
					audioManager.bgMusic.resume();
				}
				if (isMenuMusicPlaying) {
					audioManager.menuMusic.resume();
				}
			}

		}
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		// After the base class tears down, the whole process is ended.
		super.onDestroy();
		System.exit(0);
	}

}
