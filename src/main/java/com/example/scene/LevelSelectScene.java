/*
 * Builds the level picker as a 6 × 4 grid of icons for levels 1 to 24. Unlocked levels become
 * touchable and show their number and earned stars. Locked ones show only the icon. Menu music
 * loops while the scene is up if sound is on. A release on a level sets Constants.currentLevelId
 * from the icon's user data and opens the game scene. A release on the home button returns to the
 * menu, and both paths pause the music.
 */
package com.example.scene;

import com.example.common.Constants;
import com.example.manager.AudioManager;
import com.example.manager.DataManager;
import com.example.manager.TextureManager;
import com.example.mulledgame.MulledGame;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.util.GLHelper;

public class LevelSelectScene extends Scene implements Scene.IOnAreaTouchListener {
	private MulledGame mulledGame;
	private AudioManager audioManager;
	private static final String BACK = "back";

	public LevelSelectScene(TextureManager textureManager,
			MulledGame mulledGame, DataManager dataManager,
			AudioManager audioManager) {
		this.mulledGame = mulledGame;
		this.setUserData(Constants.LEVEL_SELECT_SCENE);
		this.setBackground(new SpriteBackground(new Sprite(0, 0,
				textureManager.gameBgRegion.deepCopy()) {
			protected void onInitDraw(GL10 pGL) {
				GLHelper.enableDither(pGL);
				super.onInitDraw(pGL);
			}
		}));
		this.audioManager = audioManager;
		dataManager.getLevelLockData();
		if (Constants.isSoundOn) {
			audioManager.menuMusic.play();
			audioManager.menuMusic.setLooping(true);
		}

		int[] starLevelData = dataManager.getStarLevelData();
		Sprite selectLevelSprite = new Sprite(80f, 45f, 450f, 80f,
				textureManager.selectLevelTextureRegion.deepCopy());
		attachChild(selectLevelSprite);
		
		// Indexed directly by level id from 1 to 24, so both this array and the star array need at
		// least 25 entries. A true entry means locked.
		boolean[] levelLockData = dataManager.getLevelLockData();
		float x = 20f;
		float y = 170f;
		int levelId = 1;
		// Icons are 150 px apart across and 120 px down, starting at (20, 170). For example, level
		// 6 is row 1, column 1 at (170, 290).
		for (int rowIndex = 0; rowIndex < 6; rowIndex++) {
			for (int columnIndex = 0; columnIndex < 4; columnIndex++) {
				 Sprite levelSprite = new Sprite(x, y,
						 120f, 120f,
						textureManager.levelIconTextureRegion.deepCopy());
				 levelSprite.setUserData(levelId);
				 attachChild(levelSprite);
				
				 if(! levelLockData[levelId])
				 {
				 registerTouchArea(levelSprite);

				 String value = levelId + "";
					 // A leading space pads single-digit numbers so they sit roughly where
					 // two-digit numbers centre.
					 if (levelId < 10)
						 value = " " + levelId;
					 else
						 value = levelId + "";
					 Text levelNumberText = new Text(40 + x, 28 + y,
							 textureManager.levelSelectFonts, value);
					 // Z index 3 combined with sortChildren at the end lifts the number above
					 // sprites attached after it, which keep the default z.
					 levelNumberText.setZIndex(3);
					 attachChild(levelNumberText);
				
					 float smallX = 12 + x;
					 
					 // Three empty star slots are laid 32 px apart, and the earned stars are then
					 // drawn over the first of them from the same start.
					 for(int j = 0; j < 3; j++) 
					 {
						 Sprite smallStarSprite_BG = new Sprite(smallX, 70 + y, 30f, 30f, textureManager.smallStarBgTextureRegion);
						 attachChild(smallStarSprite_BG);
						 smallX = smallX + 32f;
					 }
					 
					 smallX = 12 + x;
					 
					 for(int i = 0; i < starLevelData[levelId]; i++) 
					 {
						 Sprite smallStarSprite = new Sprite(smallX, 70 + y, 30f, 30f, textureManager.smallStarTextureRegion);
						 attachChild(smallStarSprite);
						 smallX = smallX + 32f;
					 }
				 }
				x += 150f;
				levelId++;
			}
			y += 120f;
			x = 20f;
		}
		

		// Horizontally centred on x = 300 from the region's width.
		Sprite homeTextureSprite = new Sprite(300-(textureManager.homeTextureRegion.getWidth()/2), 928f,textureManager.homeTextureRegion.deepCopy());
		homeTextureSprite.setUserData(BACK);
		registerTouchArea(homeTextureSprite);
		attachChild(homeTextureSprite);

		this.sortChildren();
		this.setOnAreaTouchListener(this);
		this.setTouchAreaBindingEnabled(true);
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent,
			ITouchArea touchAreaSprite, float x, float y) {
		if (touchEvent.isActionDown()) {
			if (touchAreaSprite instanceof Sprite) {
				Sprite sprite = (Sprite) touchAreaSprite;
				String userData = sprite.getUserData().toString();
				if (userData.equalsIgnoreCase(BACK)) 
				{
						sprite.setScale(1.1f);
				} 
				else
					sprite.setScale(1.1f);
					// Because this return sits outside the else, every down event on a sprite
					// returns false after scaling it.
					return false;

			}
		} else if (touchEvent.isActionMove()) {
			if (touchAreaSprite instanceof Sprite) {
				Sprite sprite = (Sprite) touchAreaSprite;
				String userData = sprite.getUserData().toString();
				if (userData.equalsIgnoreCase(BACK)) 
				{
						sprite.setScale(1.0f);
				} 
				else
					sprite.setScale(1.0f);
					return false;

			}
		} else if (touchEvent.isActionUp()) {
			if (touchAreaSprite instanceof Sprite) {
				Sprite sprite = (Sprite) touchAreaSprite;
				String userData = sprite.getUserData().toString();
				if (userData.equalsIgnoreCase(BACK)) {
					sprite.setScale(1.0f);
					clearScene();
					mulledGame.setScene(Constants.MENU_SCENE);
				} else {
					sprite.setScale(1.0f);
					// Level icons carry their integer id as user data, so parsing the string gives
					// the id back. Any other tag would throw here.
					Constants.currentLevelId = Integer.parseInt(userData);
					clearScene();
					mulledGame.setScene(Constants.GAME_SCENE);
				}
			}
		}
		return false;
	}

	private void clearScene() {
		// Music is paused only if it was started, which needs sound on.
		if (audioManager != null && Constants.isSoundOn) {
			audioManager.menuMusic.pause();
		}
		mulledGame.runOnUpdateThread(new Runnable() {
			public void run() {
				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
			}
		});
	}

}
