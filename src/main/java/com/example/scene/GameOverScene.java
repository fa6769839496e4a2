/*
 * Shows the end-of-level overlay and records its outcome. The constructor darkens whatever lies
 * behind it, starts a star particle burst, and unlocks the next level. It draws up to three stars
 * from Constants.noOfStars and slides in a banner. It also keeps the best star count for the level
 * in DataManager. Which box, banner and right-hand button appear depends on whether
 * Constants.currentLevelId is below 24. Touches scale a button up on press and back on move.
 * Release clears the scene on the update thread and asks MulledGame for the next scene.
 */
package com.example.scene;

import com.example.common.Constants;
import com.example.manager.AudioManager;
import com.example.manager.DataManager;
import com.example.manager.TextureManager;
import com.example.mulledgame.MulledGame;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class GameOverScene extends Scene implements Scene.IOnAreaTouchListener {
	private TextureManager textureManager;
	private MulledGame mulledGame;
	/**
	 * Each button sprite carries one of these strings as user data, and onAreaTouched tells the
	 * buttons apart by comparing it without regard to case.
	 */
	private static final String NEXT = "NEXT";
	private static final String RELOAD = "RELOAD";
	private static final String BACK = "BACK";
	private static final String HOME = "HOME";

	public GameOverScene(TextureManager textureManager, MulledGame mulledGame,
			DataManager dataManager, AudioManager audioManager) {
		this.mulledGame = mulledGame;
		this.textureManager = textureManager;
		this.setUserData(Constants.GAME_OVER_SCENE);
		// With the background off, the 40% black rectangle below is blended with source alpha, so
		// it tints what is behind the scene instead of hiding it.
		this.setBackgroundEnabled(false);
		Rectangle rectangleBg = new Rectangle(0f, 0f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
		rectangleBg.setColor(0f, 0f, 0f);
		rectangleBg.setAlpha(0.4f);
		rectangleBg.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(rectangleBg);
		applyParticleEffect(300f, 300f);

		// Level 24 is treated as the last level: below it the next id is unlocked and a Next
		// button is shown, while at 24 nothing is unlocked and Home replaces Next.
		int nextLevel = Constants.currentLevelId + 1;
		if (Constants.currentLevelId < 24) {
			dataManager.unlockLevel(nextLevel);
		}
		Sprite levelBoxSprite;
		if (Constants.currentLevelId < 24) {
			levelBoxSprite = new Sprite(50f, 172f, 500f, 700f,
					textureManager.levelBoxTextureRegion);
			attachChild(levelBoxSprite);
			Sprite raysSprite = new Sprite(levelBoxSprite.getX() - 10f,
					levelBoxSprite.getY() + 20f, textureManager.raysTextureRegion);
			raysSprite.setScaleX(0.75f);
			raysSprite.setScaleY(0.85f);
			attachChild(raysSprite);
		} else {
			levelBoxSprite = new Sprite(50f, 172f, 500f, 700f,
					textureManager.menuBoxTextureRegion);
			attachChild(levelBoxSprite);
		}

		// The first small star is always filled, so any finish shows at least one star. The big
		// star needs noOfStars of 2 or more and the second small star needs 3. Each filled star
		// sits on its empty background at the same position and pops in over 0.4 s, scaling from
		// 0.1 to 1.
		Sprite smallStarSprite_1BG = new Sprite(125f, 300f, 100f, 100f,
				textureManager.starBgGameOverTextureRegion);
		attachChild(smallStarSprite_1BG);
		Sprite smallStarSprite_1 = new Sprite(125f, 300f, 100f, 100f,
				textureManager.starGameOverTextureRegion);
		smallStarSprite_1.registerEntityModifier(new ScaleModifier(0.4f, 0.1f, 1f));
		attachChild(smallStarSprite_1);

		Sprite bigStarBgSprite = new Sprite(225f, 250f, 150f, 150f,
				textureManager.bigStarBgGameOverTextureRegion);
		attachChild(bigStarBgSprite);
		if (Constants.noOfStars > 1) {
			Sprite bigStarSprite = new Sprite(225f, 250f, 150f, 150f,
					textureManager.bigStarGameOverTextureRegion);
			bigStarSprite.registerEntityModifier(new ScaleModifier(0.4f, 0.1f, 1f));
			attachChild(bigStarSprite);
		}

		Sprite smallStarSprite_2BG = new Sprite(375f, 300f, 100f, 100f,
				textureManager.starBgGameOverTextureRegion);
		attachChild(smallStarSprite_2BG);
		if (Constants.noOfStars > 2) {
			Sprite smallStarSprite_2 = new Sprite(375f, 300f, 100f, 100f,
					textureManager.starGameOverTextureRegion);
			smallStarSprite_2.registerEntityModifier(new ScaleModifier(0.4f, 0.1f, 1f));
			attachChild(smallStarSprite_2);
		}

		Sprite lineSprite = new Sprite(-100f, 520f,
				textureManager.lineTextureRegion);
		// Slides from x = -100 to 145 in 0.35 s, then eases back to 115 in 0.25 s, giving a short
		// overshoot before it settles.
		lineSprite.registerEntityModifier(new SequenceEntityModifier(
				new MoveXModifier(.35f, -100f, 145f), new MoveXModifier(.25f,
						145f, 115f)));
		attachChild(lineSprite);

		Sprite levelClearedSprite;
		if (Constants.currentLevelId < 24) {
			levelClearedSprite = new Sprite(150, 550f, 300f, 75f,textureManager.clearedTextureRegion);
			attachChild(levelClearedSprite);
			// Same overshoot as the line: -100 to 185, then back to 150. Only the texture differs
			// between the two branches.
			levelClearedSprite.registerEntityModifier(new SequenceEntityModifier(
					new MoveXModifier(.35f, -100f, 185f), new MoveXModifier(.25f,
							185f, 150f)));
		} else {
			levelClearedSprite = new Sprite(150, 550f, 300f, 75f,textureManager.gameClearedTextureRegion);
			attachChild(levelClearedSprite);
			levelClearedSprite.registerEntityModifier(new SequenceEntityModifier(
					new MoveXModifier(.35f, -100f, 185f), new MoveXModifier(.25f,
							185f, 150f)));
		}

		Sprite backSprite = new Sprite(120f, 670f,
				textureManager.backTextureRegion);
		backSprite.setUserData(BACK);
		registerTouchArea(backSprite);
		attachChild(backSprite);

		Sprite replaySprite = new Sprite(240f, 670f,
				textureManager.replayTextureRegion);
		replaySprite.setUserData(RELOAD);
		registerTouchArea(replaySprite);
		attachChild(replaySprite);

		if (Constants.currentLevelId < 24) {
			Sprite nextSprite = new Sprite(360f, 670f,
					textureManager.nextTextureRegion);
			nextSprite.setUserData(NEXT);
			registerTouchArea(nextSprite);
			attachChild(nextSprite);
		} else {
			Sprite homeSprite = new Sprite(360f, 670f,
					textureManager.homeTextureRegion);
			homeSprite.setUserData(HOME);
			registerTouchArea(homeSprite);
			attachChild(homeSprite);
		}

		System.out.println("noOfStarAchieved : " + Constants.noOfStars);
		// The stored count is only ever raised. For example, with 2 stored, earning 3 writes 3,
		// while earning 1 leaves 2. The array must have an entry at index currentLevelId.
		int[] starLevelData = dataManager.getStarLevelData();
		System.out.println("noOfstar for currentlevelid ; "
				+ starLevelData[Constants.currentLevelId]);
		if (Constants.noOfStars > starLevelData[Constants.currentLevelId])
			dataManager.setStarLevelData(Constants.currentLevelId,
					Constants.noOfStars);

		// Binding keeps move and up events going to the sprite that received the down event, even
		// after the finger leaves it.
		this.setOnAreaTouchListener(this);
		this.setTouchAreaBindingEnabled(true);
	}

	/**
	 * The clearing is posted to the update thread so the entity tree is not changed while the
	 * engine walks it. It therefore runs after the setScene call that follows each use.
	 */
	private void clearScene() {
		mulledGame.runOnUpdateThread(new Runnable() {
			public void run() {
				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
			}
		});
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent,
			ITouchArea touchAreaSprite, float x, float y) {
		if (touchEvent.isActionDown()) {
			if (touchAreaSprite instanceof Sprite) {
				Sprite sprite = (Sprite) touchAreaSprite;
				// Every registered touch area here is a button sprite with string user data, so
				// toString gives its tag.
				String userData = sprite.getUserData().toString();
				if (userData.equalsIgnoreCase(NEXT)) {
					// Returning true marks the event as handled for the pressed button.
					sprite.setScale(1.1f);
					return true;
				} else if (userData.equalsIgnoreCase(BACK)) {
					sprite.setScale(1.1f);
					return true;
				} else if (userData.equalsIgnoreCase(RELOAD)) {
					sprite.setScale(1.1f);
					return true;
				} else if (userData.equalsIgnoreCase(HOME)) {
					sprite.setScale(1.1f);
					return true;
				}
			}
		} else if (touchEvent.isActionMove()) {
			if (touchAreaSprite instanceof Sprite) {
				Sprite sprite = (Sprite) touchAreaSprite;
				String userData = sprite.getUserData().toString();
				if (userData.equalsIgnoreCase(NEXT)) {
					// Any drag resets the button to normal size, so a press that moves still shows
					// as released.
					sprite.setScale(1.0f);
					return true;
				} else if (userData.equalsIgnoreCase(BACK)) {
					sprite.setScale(1.0f);
					return true;
				} else if (userData.equalsIgnoreCase(RELOAD)) {
					sprite.setScale(1.0f);
					return true;
				} else if (userData.equalsIgnoreCase(HOME)) {
					sprite.setScale(1.0f);
					return true;
				}
			}
		} else if (touchEvent.isActionUp()) {
			if (touchAreaSprite instanceof Sprite) {
				Sprite sprite = (Sprite) touchAreaSprite;
				String userData = sprite.getUserData().toString();
				// On release each button clears this scene and then switches. RELOAD replays
				// Constants.currentLevelId unchanged. BACK goes to level select and HOME to the
				// menu.
				if (userData.equalsIgnoreCase(NEXT)) {
					clearScene();
					// NEXT and RELOAD both open the game scene. They differ only in this level id
					// advance.
					Constants.currentLevelId++;
					mulledGame.setScene(Constants.GAME_SCENE);
					return true;
				} else if (userData.equalsIgnoreCase(BACK)) {
					clearScene();
					mulledGame.setScene(Constants.LEVEL_SELECT_SCENE);
					return true;
				} else if (userData.equalsIgnoreCase(RELOAD)) {
					clearScene();
					mulledGame.setScene(Constants.GAME_SCENE);
					return true;
				} else if (userData.equalsIgnoreCase(HOME)) {
					clearScene();
					mulledGame.setScene(Constants.MENU_SCENE);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Emits from a circle of radius 100 around (x, y) at 100 to 500 particles a second, up to 500
	 * alive at once. Each particle gets a random velocity of ±500 on both axes. Particles grow
	 * from 0.5 scale over a 3 s span but expire at 2 s, so they stop near 0.5 + 0.5 × 2/3 ≈ 0.83.
	 */
	public void applyParticleEffect(float x, float y) {
		CircleParticleEmitter particleEmitter = new CircleParticleEmitter(x, y, 100f);
		ParticleSystem particleSystem = new ParticleSystem(particleEmitter, 100f,
				500f, 500, this.textureManager.smallStarTextureRegion);
		particleSystem.addParticleModifier(new org.anddev.andengine.entity.particle.modifier.ScaleModifier(0.5f, 1, 0, 3));
		particleSystem.addParticleInitializer(new VelocityInitializer(-500f,
				500f, -500f, 500f));
		particleSystem.addParticleModifier(new ExpireModifier(2f));
		this.attachChild(particleSystem);
	}

}
