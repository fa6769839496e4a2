/*
 * Shows a full-screen loading image and loads the game, level-select, menu and game-over textures.
 * It then switches to the menu. The work runs from a zero-delay timer on the scene's first update,
 * so it happens on the update thread. All four loads finish before setScene is called, and the
 * handler removes itself so the loading runs only once.
 */
package com.example.scene;

import com.example.common.Constants;
import com.example.manager.TextureManager;
import com.example.mulledgame.MulledGame;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.util.GLHelper;

public class LoadingScene extends Scene  {

	public LoadingScene(final TextureManager textureManager, final MulledGame mulledGame) 
	{
		this.setUserData(Constants.LOADING_SCENE);
		this.setBackground(new SpriteBackground(new Sprite(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, textureManager.loadingBgRegion.deepCopy()) 
		{
			// Dithering is switched on before drawing to reduce banding in the background image.
			@Override
			protected void onInitDraw(GL10 pGL) 
			{
				GLHelper.enableDither(pGL);
				super.onInitDraw(pGL);
			}
		}));
		
		this.registerUpdateHandler(new TimerHandler(0, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler timerHandler) 
			{
				textureManager.loadGameTexture();
				textureManager.loadLevelSelectTexture();
				textureManager.loadMenuTexture();
				textureManager.loadGameOverTexture();
				// The menu is opened only after every texture load above has returned.
				mulledGame.setScene(Constants.MENU_SCENE);
				LoadingScene.this.unregisterUpdateHandler(timerHandler);
			}
		}));
	}
}
