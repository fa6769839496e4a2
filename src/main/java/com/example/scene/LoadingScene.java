package com.example.scene;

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
		this.setUserData(0);
		this.setBackground(new SpriteBackground(new Sprite(0, 0, 600f, 1024f, textureManager.loadingBgRegion.deepCopy()) 
		{
			@Override
			protected void onInitDraw(GL10 pGL) 
			{
				GLHelper.enableDither(pGL);
				super.onInitDraw(pGL);
			}
		}));
		
		// A zero-second timer fires on the first engine update, so the loading background gets
		// shown before texture loading begins.
		this.registerUpdateHandler(new TimerHandler(0, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler timerHandler) 
			{
				textureManager.loadGameTexture();
				textureManager.loadLevelSelectTexture();
				textureManager.loadMenuTexture();
				textureManager.loadGameOverTexture();
				mulledGame.setScene(1);
				// Unregistered after the first run so the textures load only once.
				LoadingScene.this.unregisterUpdateHandler(timerHandler);
			}
		}));
	}
}
