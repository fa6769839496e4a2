/*
 * Builds the game's main menu: a dithered background, a box with title and decorative stones, a
 * play button, an instruction button and a two-frame sound toggle. The constructor reads the
 * stored sound preference to pick the toggle's frame and, when sound is on, start the menu music
 * looping. onAreaTouched enlarges a pressed control on down, restores its resting scale on move,
 * and acts on up. Play and instruction call clearScene and then ask MulledGame for the next scene,
 * while the toggle keeps Constants.isSoundOn, the music and the stored preference in step.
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
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.util.GLHelper;

/**
 * The scene is its own touch listener, and it only handles the three areas it registers.
 */
public class MenuScene extends Scene implements Scene.IOnAreaTouchListener{
	
	private AnimatedSprite soundSprite;
	private Sprite playButton;
	/**
	 * Each tag is set as user data on one touch area, and onAreaTouched compares it with
	 * equalsIgnoreCase to tell the areas apart.
	 */
	private static final String PLAY="play";
	private static final String INST="INST";
	private static final String SOUND="sound";
	private MulledGame mulledGame;
	private AudioManager audioManager;
	private DataManager dataManager;

	public MenuScene(TextureManager textureManager,MulledGame mulledGame, AudioManager audioManager, DataManager dataManager){
		
		this.mulledGame=mulledGame;
		setUserData(Constants.MENU_SCENE);
		// The background sprite turns on dithering before its first draw, and the texture region
		// is deep-copied rather than shared.
		this.setBackground(new SpriteBackground(new Sprite(0 ,0,textureManager.menuBgRegion.deepCopy()){
			@Override
			protected void onInitDraw(final GL10 pGL) {
				GLHelper.enableDither(pGL);
				super.onInitDraw(pGL);
			}
		}));
		
		this.audioManager=audioManager;
		this.dataManager=dataManager;
		
		Sprite levelBox=new Sprite(25, 72,550,700, textureManager.menuBoxTextureRegion);
		attachChild(levelBox);
		
		// The x value centres the unscaled button on x 300; for example, a region 200 wide gives x
		// 200. A scale of 0.75 is the resting size that the touch handler returns to.
		playButton=new Sprite(300-textureManager.playButtonTextureRegion.getWidth()/2, 724, textureManager.playButtonTextureRegion.deepCopy());	
		playButton.setScale(0.75f);
		playButton.setUserData(PLAY);
		this.attachChild(playButton);
		this.registerTouchArea(playButton);
		
		Sprite headerSprite=new Sprite(levelBox.getX()+87, levelBox.getY()+300,380,150,textureManager.titleTextureRegion);
		attachChild(headerSprite);
		
	
		// The instruction button shares the play button's x and sits 110 below it, so moving the
		// play button moves both.
		Sprite instructionButton = new Sprite(playButton.getX(), playButton.getY() + 110,            
			    textureManager.instructionButtonTextureRegion);
		instructionButton.setUserData(INST);
		this.registerTouchArea(instructionButton);
		instructionButton.setScale(0.75f);
		attachChild(instructionButton);
		
		// Each decorative sprite is placed relative to the one before it, so shifting the header
		// shifts the whole group.
		Sprite objSprite=new Sprite(headerSprite.getX()+100, headerSprite.getY()-100,180, 90, textureManager.objTextureRegion);
		attachChild(objSprite);
		
		Sprite blueStoneSprite1=new Sprite(objSprite.getX()+20, objSprite.getY()-35,50, 50, textureManager.blueStoneTextureRegion);
		attachChild(blueStoneSprite1);
		
		Sprite blueStoneSprite2=new Sprite(objSprite.getX()+115, objSprite.getY()-35,50, 50, textureManager.blueStoneTextureRegion);
		attachChild(blueStoneSprite2);
		
		// An offset of 67.5 is the midpoint of the blue stones' offsets, 20 and 115, which puts
		// the pink stone between them and 20 higher.
		Sprite pinkStoneSprite=new Sprite(objSprite.getX()+67.5f, objSprite.getY()-55,50, 50, textureManager.pinkStoneTextureRegion);
		attachChild(pinkStoneSprite);
                
		// Frame 0 shows sound on and frame 1 shows sound off; the touch handler relies on this to
		// decide which way to toggle.
		soundSprite=new AnimatedSprite(470, 924,textureManager.soundTextureRegion.deepCopy());
		soundSprite.setUserData(SOUND);
		this.attachChild(soundSprite);
		this.registerTouchArea(soundSprite);
		
		// Constants.isSoundOn is set here as well as on each toggle, because clearScene reads it
		// to decide whether to pause the music.
		if(dataManager.getSoundValue()){
			soundSprite.setCurrentTileIndex(0);
			audioManager.menuMusic.play();
			audioManager.menuMusic.setLooping(true);
			Constants.isSoundOn=true;
		}else{
			soundSprite.setCurrentTileIndex(1);
			Constants.isSoundOn=false;
		}
		
		this.setOnAreaTouchListener(this);
		// With binding enabled, move and up events keep going to the area that received the down,
		// so releasing away from a button still triggers it.
		this.setTouchAreaBindingEnabled(true);
	}
            //press animation for the buttons and the sound toggle
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,ITouchArea pTouchArea, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		 // The getUserData().toString() calls depend on every registered area having user data,
		 // which holds for the three areas registered in the constructor.
		 if (pSceneTouchEvent.isActionDown()) {              
		        if (pTouchArea instanceof Sprite) {                         
		            final Sprite pressTextTouchArea = (Sprite) pTouchArea;              
		            if (pressTextTouchArea.getUserData().toString().equalsIgnoreCase(PLAY)){                                        
		            	pressTextTouchArea.setScale(0.85f);                     
		            	return true;
		            }else if(pressTextTouchArea.getUserData().toString().equalsIgnoreCase(INST)){                                     
		            	pressTextTouchArea.setScale(0.85f);                     
		            	return true;
		            }                           
		        }else if(pTouchArea instanceof AnimatedSprite)
		        {
		        	final AnimatedSprite pressTextTouchArea = (AnimatedSprite) pTouchArea;              
		            if (pressTextTouchArea.getUserData().toString().equalsIgnoreCase(SOUND)){                           
		                pressTextTouchArea.setScale(1.1f);                          
		            }                                                       
		        }                   
		    }

		    // A drag puts the control back to its resting scale, but it does not cancel the action
		    // on release.
		    if (pSceneTouchEvent.isActionMove()) {              
		        if (pTouchArea instanceof Sprite) {                         
		            final Sprite pressTextTouchArea = (Sprite) pTouchArea;              
		            if (pressTextTouchArea.getUserData().toString().equalsIgnoreCase(PLAY)){                                         
		            	pressTextTouchArea.setScale(0.75f);                     
		            	return true;
		            }else if(pressTextTouchArea.getUserData().toString().equalsIgnoreCase(INST)){                                       
		            	pressTextTouchArea.setScale(0.75f);                     
		            	return true;
		            }                           
		        } else if(pTouchArea instanceof AnimatedSprite)
		        {
		        	final AnimatedSprite pressTextTouchArea = (AnimatedSprite) pTouchArea;              
		            if (pressTextTouchArea.getUserData().toString().equalsIgnoreCase(SOUND)){                           
		                pressTextTouchArea.setScale(1.0f);                      
		                return true;                                
		            }
		        }                   
		    }                          
		    // On release, play leads to level select and instruction leads to the instruction
		    // scene. Both call clearScene first, so the music pauses and the teardown is queued
		    // before the switch.
		    if (pSceneTouchEvent.isActionUp()) {                
		        if (pTouchArea instanceof Sprite) {                         
		            final Sprite pressTextTouchArea = (Sprite) pTouchArea;              
		            if (pressTextTouchArea.getUserData().toString().equalsIgnoreCase(PLAY)){ 
		            	pressTextTouchArea.setScale(0.75f);
		            	clearScene();        
		                mulledGame.setScene(Constants.LEVEL_SELECT_SCENE);   
		                return true;
		            }else if(pressTextTouchArea.getUserData().toString().equalsIgnoreCase(INST)){ 
		            	pressTextTouchArea.setScale(0.75f);
		            	clearScene();        
		                mulledGame.setScene(Constants.INSTRUCTION_SCENE);   
		                return true;
		            }                           
		        }else if(pTouchArea instanceof AnimatedSprite)
		        {
		             final AnimatedSprite pressTextTouchArea = (AnimatedSprite) pTouchArea;             
		             if (pressTextTouchArea.getUserData().toString().equalsIgnoreCase(SOUND)) {                      
		                   pressTextTouchArea.setScale(1.0f);
		                   // The current frame is taken as the current sound state: frame 0 (on)
		                   // turns sound off and frame 1 turns it back on. Each branch writes the
		                   // choice through dataManager so that the next menu starts in the same
		                   // state.
		                   if (pressTextTouchArea.getCurrentTileIndex() == 0) {                         
		                	      pressTextTouchArea.setCurrentTileIndex(1); 
		                	      Constants.isSoundOn=false;
		                	      audioManager.menuMusic.pause();
		                	      dataManager.setSoundValue(false);
		                	      return true;
		                   } else {
		                	      pressTextTouchArea.setCurrentTileIndex(0);
		                	      Constants.isSoundOn=true;
		                	      audioManager.menuMusic.play();
		                	      dataManager.setSoundValue(true);
		                	      return true;
		                   }                                    
		             }                                   
		        }                   
		    }                           
		    // Other actions, and areas that match no tag, report the event as not handled.
		    return false;       
	}                          
            
            //when touch event will come then all the entities and all thing will clear and will go to another scene
	private void clearScene()
	{
		// The pause is skipped when sound is already off or there is no audio manager.
		if(audioManager!=null && Constants.isSoundOn)
			audioManager.menuMusic.pause();
		// The teardown is queued onto the engine's update thread instead of running inside the
		// touch callback, so children, modifiers, touch areas and handlers are removed between
		// engine updates.
		mulledGame.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				MenuScene.this.detachChildren();
				MenuScene.this.clearEntityModifiers();
				MenuScene.this.clearTouchAreas();
				MenuScene.this.clearUpdateHandlers();
			}
		});
	}

}
