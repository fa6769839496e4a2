/*
 * Plays the instruction slideshow, then returns to the menu. A repeating one-second timer attaches
 * the next instruction frame as a new sprite on top of the previous ones. After the last frame it
 * clears the scene and switches to the menu scene.
 */
package com.example.scene;

import com.example.common.Constants;
import com.example.manager.AudioManager;
import com.example.manager.DataManager;
import com.example.manager.TextureManager;
import com.example.mulledgame.MulledGame;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class InstructionScene extends Scene {
	private MulledGame mulledGame;
	private Sprite sprite;
	/**
	 * Must hold at least 15 regions, since frames 0 to 14 are read by index.
	 */
	TextureRegion[] textureRegions;
	private int frameIndex = 0;

	public InstructionScene(TextureManager textureManager,
			MulledGame mulledGame, DataManager dataManager,AudioManager audioManager) {
		this.setUserData(Constants.INSTRUCTION_SCENE);
		this.mulledGame = mulledGame;
		playAnimation(textureManager,mulledGame);
	}

	@SuppressWarnings("deprecation")
	private void playAnimation(final TextureManager textureManager,final MulledGame mulledGame) 
	{
		textureRegions=textureManager.instructionTextureRegions;

		// Shows one instruction frame per second, then returns to the menu scene
		final TimerHandler timerHandler = new TimerHandler(1.0f, true, new ITimerCallback() {

			public void onTimePassed(TimerHandler pTimerHandler) {
							
				// Ticks 1 to 15 show frames 0 to 14, one per second. The 16th tick, at about 16 s,
				// leaves for the menu. Each frame is a fresh scaled sprite over the earlier ones,
				// so the scene's children grow until it clears.
				if(frameIndex==15)
				{							
					InstructionScene.this.clearUpdateHandlers();
					InstructionScene.this.clearScene();
					mulledGame.setScene(Constants.MENU_SCENE);
				}
				else
				{	
					// A deep copy gives each sprite its own region object rather than sharing the
					// manager's.
					InstructionScene.this.sprite = new Sprite(60f, 112f, textureRegions[frameIndex].deepCopy());
					InstructionScene.this.sprite.setScale(1.25f);
					InstructionScene.this.attachChild(InstructionScene.this.sprite);
					System.out.println("i :"+frameIndex);
					frameIndex++;			
				}
			}

		});
		registerUpdateHandler(timerHandler);
	}
	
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

}
