/*
 * Runs one level of a grid push puzzle: blue and pink balls sit on stand cells of a 7 by 5 board,
 * and the player drags a blue ball one cell at a time, pushing any chain of balls in front of it.
 * The constructor reads the level's layout, builds the sprites and records the first undo
 * snapshot. onSceneTouchEvent turns a drag into a one-cell step, asking isMovePossible, which also
 * shoves the chain ahead. onManagedUpdate checks each frame whether blue balls cover every target
 * and then opens the game-over scene. The undo, back and reload buttons are handled in
 * onAreaTouched, and undo restores indices from the snapshot stack.
 */
package com.example.scene;

import com.example.common.Constants;
import com.example.manager.AudioManager;
import com.example.manager.DataManager;
import com.example.manager.TextureManager;
import com.example.mulledgame.MulledGame;
import com.example.objects.BlueBall;
import com.example.objects.LevelData;
import com.example.objects.PinkBall;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Registers itself both as area listener, for the buttons, and as scene listener, for dragging
 * balls.
 */
public class GameScene extends Scene implements Scene.IOnAreaTouchListener,Scene.IOnSceneTouchListener {
	/**
	 * User-data tags that onAreaTouched compares, ignoring case, to tell the back and reload
	 * buttons apart.
	 */
	private static final String BACK = "back";
	private static final String RELOAD = "reload";
	private AudioManager audioManager;
	private MulledGame mulledGame;
	private TextureManager textureManager;
	private DataManager dataManager;

	/**
	 * The board is row by col cells numbered row-major from 0 to 34, each ballWidth pixels apart.
	 */
	private int row = 7;
	private int col = 5;
	private float ballWidth = 80f;
	/**
	 * isDirectionDecided and isHorizontal lock a drag to one axis once it passes 5 pixels; both
	 * reset on touch up.
	 */
	private boolean isDirectionDecided = false;
	private boolean isHorizontal = false;
	/**
	 * Set once a step is committed so that a single gesture moves the ball at most one cell.
	 */
	private boolean isBallMoved = false;
	private boolean isBallMoving = false;
	/**
	 * touchEventX and touchEventY keep the touch-down point for the axis test, while touchX and
	 * touchY are the moving reference for incremental drag offsets.
	 */
	private float touchEventX;
	private float touchEventY;
	private float touchX;
	private float touchY;
	/**
	 * The ball being dragged, or null; isMovePossible also sets it to null when it refuses a step.
	 */
	private BlueBall selectedBall;
	/**
	 * The ball's position at touch down, used to snap it back and as the origin of the step
	 * animation.
	 */
	private float initialXofSelectedBall;
	private float initialYofSelectedBall;
	/**
	 * Cell indices per kind of piece; blueBallList and pinkBallList mirror the indices held by the
	 * ball objects and must change together with them.
	 */
	private ArrayList<Integer> blueBallList;
	private ArrayList<Integer> pinkBallList;
	private ArrayList<Integer> targetStandList;
	private ArrayList<Integer> ballStandList;

	private ArrayList<BlueBall> blueBallArrayList;
	private ArrayList<PinkBall> pinkBallArrayList;
	/**
	 * Stack of layout snapshots, each the blue indices in blueBallArrayList order followed by the
	 * pink ones; undo pairs entries by position, so that order must stay fixed.
	 */
	private ArrayList<ArrayList<Integer>> undoDataList;
	private ArrayList<Sprite> starList;
	private int[] ballStandData;
	private int[] targetData;
	/**
	 * Number of target cells; the level is complete when this many blue balls sit on targets.
	 */
	private int targetSize;
	private int[] pinkData;
	private int[] blueData;
	/**
	 * Direction names passed to isMovePossible and compared ignoring case.
	 */
	private final String Up = "Up";
	private final String Down = "Down";
	private final String Left = "Left";
	private final String Right = "Right";
	/**
	 * Tags set as user data on blue balls, pink balls, targets and stands.
	 */
	private final String Yello = "yello";
	private final String Red = "red";
	private final String Green = "green";
	private final String Blue = "blue";
	private final String White = "white";
	private final String Black = "Black";
	private final String Undo = "Undo";
	/**
	 * Its alpha doubles as the undo switch: 0.5 means disabled, and the first committed step
	 * raises it to 1.
	 */
	private Sprite undoSprite;
	/**
	 * Guards onManagedUpdate so the game-over timer is scheduled once.
	 */
	private boolean isLevelComplete = false;
    
	/**
	 * Builds the whole level; loadLevelData must run before createGameSceneButtons and
	 * sortChildren, since both work on children it attaches.
	 */
	public GameScene(TextureManager textureManager, MulledGame mulledGame, DataManager dataManager, AudioManager audioManager){      
		this.setUserData(Constants.GAME_SCENE);
		// The background takes a deep copy of the texture region rather than the shared region
		// itself.
		this.setBackground(new SpriteBackground(	new Sprite(0, 0, textureManager.gameBgRegion.deepCopy()) {
	           	@Override
	        	protected void onInitDraw(final GL10 pGL) {//to make the image high quality 
	                GLHelper.enableDither(pGL);
	                super.onInitDraw(pGL);
	        	}
	         	
	           }));
	 
		
	// Music starts 20000 milliseconds into the track and loops, only when a manager exists and
	// sound is on.
	if(audioManager!= null && Constants.isSoundOn){
		audioManager.bgMusic.seekTo(20000);
		audioManager.bgMusic.play();
		audioManager.bgMusic.setLooping(true);}
		
	this.audioManager = audioManager;
	this.mulledGame = mulledGame;
	this.textureManager = textureManager;
	this.dataManager = dataManager;
	blueBallList = new ArrayList<Integer>();
	pinkBallList = new ArrayList<Integer>();
	targetStandList = new ArrayList<Integer>();
	ballStandList = new ArrayList<Integer>();
	blueBallArrayList = new ArrayList<BlueBall>();
	pinkBallArrayList = new ArrayList<PinkBall>();
	undoDataList = new ArrayList<ArrayList<Integer>>();
	starList = new ArrayList<Sprite>();
	// Resets the shared star count to match the three stars that showStars draws.
	Constants.noOfStars = 3;
	loadLevelData();
	createGameSceneButtons();
	// Sorts by z-index so stands (2), targets (3) and balls (4) stack correctly, whatever order
	// they were attached in.
	sortChildren();

	this.setOnAreaTouchListener(this);
	// With binding on, move and up events keep going to the button that received the down event,
	// which the press-scale code in onAreaTouched relies on.
	this.setTouchAreaBindingEnabled(true);
	this.setOnSceneTouchListener(this);
	}

	/**
	 * Draws the star row, the undo, replay and back buttons, the board frame and the level label;
	 * only the three buttons are registered as touch areas.
	 */
	private void createGameSceneButtons() {
		showStars();
		undoSprite = new Sprite(417, 22, textureManager.undoTextureRegion);
		undoSprite.setUserData(Undo);
		// Half alpha marks undo as unavailable until a step is made.
		undoSprite.setAlpha(0.5f);
		registerTouchArea(undoSprite);
		attachChild(undoSprite);

		
		Sprite replaySprite = new Sprite(125, 22, textureManager.replayTextureRegion);
		replaySprite.setUserData(RELOAD);
		registerTouchArea(replaySprite);
		attachChild(replaySprite);
		
		Sprite backSprite = new Sprite(5, 22, textureManager.backTextureRegion);
        backSprite.setUserData(BACK);
		registerTouchArea(backSprite);
		attachChild(backSprite);

		Sprite levelBox = new Sprite(50, 190, 500, 680, textureManager.levelBoxTextureRegion);
		attachChild(levelBox);

		Text text = new Text(250, 948, textureManager.levelSelectFonts, "Level :" + Constants.currentLevelId);
		attachChild(text);
	
	}

	/**
	 * Copies the current level's layout into the index lists, places a sprite for each layer of
	 * each cell and pushes the first undo snapshot.
	 */
	private void loadLevelData() {
		LevelData levelData = new LevelData();
		// Level ids start at 1, so level n reads entry n - 1 of each LevelData list.
		ballStandData = levelData.ballStandList.get(Constants.currentLevelId - 1);
		targetData = levelData.targetStandList.get(Constants.currentLevelId - 1);
		pinkData = levelData.pinkBallList.get(Constants.currentLevelId - 1);
		blueData = levelData.blueBallList.get(Constants.currentLevelId - 1);

		for (int i = 0; i < ballStandData.length; i++) {
			ballStandList.add(ballStandData[i]);
		}

		for (int i = 0; i < targetData.length; i++) {
			targetStandList.add(targetData[i]);
		}
		targetSize = targetStandList.size();

		for (int i = 0; i < pinkData.length; i++) {
			pinkBallList.add(pinkData[i]);
		}

		for (int i = 0; i < blueData.length; i++) {
			blueBallList.add(blueData[i]);
		}
		
         // Cell (i, j) lies at x = 100 + 80j, y = 250 + 80i; cell 12, for example, is row 2,
         // column 2, at (260, 410).
         float x = 100;
         float y = 250;
         int counter = 0;
         for (int i = 0; i < row; i++) {
        	for (int j = 0; j < col; j++) {
			// The checks are independent, so one cell can get a stand, a target and a ball stacked
			// together.
			if (ballStandList.contains(counter)) {
				
				createBallStand(x, y);
			}
			if (targetStandList.contains(counter)) {
				
				createTargetStand(x, y);
			}

			if (pinkBallList.contains(counter)) {
				
				createPinkBall(x, y, counter);
			}
			if (blueBallList.contains(counter)) {
				
				createBlueBall(x, y, counter);
			}
			counter++;
			x = x + ballWidth;
		}
		x = 100;
		y = y + ballWidth;
	}
        
        // Initial snapshot; undo never removes it, so the layout can always be rolled back to this
        // point.
        ArrayList<Integer> tempList = new ArrayList<Integer>();
		for(int i=0; i<blueBallArrayList.size(); i++){
			tempList.add(blueBallArrayList.get(i).getIndex());
		}
		
		for(int i=0; i<pinkBallArrayList.size(); i++){
			tempList.add(pinkBallArrayList.get(i).getIndex());
		}
		
		undoDataList.add(tempList);
	}

	/**
	 * Creates a blue ball that grows from 0.2 to full size over half a second, drawn above stands
	 * and targets.
	 */
	private void createBlueBall(float x, float y, int counter) {
		BlueBall blueBall = new BlueBall(x, y, textureManager.blueStoneTextureRegion, counter);
		blueBall.registerEntityModifier(new ScaleModifier(0.5f, 0.2f, 1.0f));
		blueBall.setUserData(Yello);
		blueBall.setZIndex(4);
		blueBallArrayList.add(blueBall);
		attachChild(blueBall);

	}

	/**
	 * Same as createBlueBall but for pink balls, which are pushed but never selected.
	 */
	private void createPinkBall(float x, float y, int counter) {
		PinkBall pinkBall = new PinkBall(x, y, textureManager.pinkStoneTextureRegion, counter);
		pinkBall.registerEntityModifier(new ScaleModifier(0.5f, 0.2f, 1.0f));
		pinkBall.setUserData(Black);
		pinkBall.setZIndex(4);
		pinkBallArrayList.add(pinkBall);
		attachChild(pinkBall);

	}

	/**
	 * The glow sprite sits 4 pixels up and left of the target and keeps the default z-index, so
	 * after sorting it is drawn beneath the stands and targets.
	 */
	private void createTargetStand(float x, float y) {
		Sprite sprite = new Sprite(x, y, textureManager.targetTextureRegion);
		sprite.setUserData(Red);
		sprite.setZIndex(3);
		attachChild(sprite);
		Sprite effectSprite = new Sprite(x - 4, y - 4, textureManager.effectTextureRegion);
		attachChild(effectSprite);

	}

	/**
	 * Stands define the walkable cells; isMovePossible refuses any step onto a cell without one.
	 */
	private void createBallStand(float x, float y) {
		Sprite sprite = new Sprite(x, y, textureManager.ballStandTextureRegion);
		sprite.setUserData(White);
		attachChild(sprite);
		sprite.setZIndex(2);
	}
	
	/**
	 * Runs every frame: counts blue balls on target cells, and when the count reaches targetSize
	 * (say 3 of 3) it waits 0.5 seconds, plays the win sound, pauses the music and shows the
	 * game-over scene.
	 */
	@Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
		int counter = 0;
	for(int i=0; i<blueBallArrayList.size();i++ ){
		if(targetStandList.contains(blueBallArrayList.get(i).getIndex())){
		     counter++;
	  if(counter==targetSize && !isLevelComplete){
		  isLevelComplete = true;
		  registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
				
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					if(audioManager!=null && Constants.isSoundOn){
					audioManager.levelComplete.play();
					audioManager.bgMusic.pause();	}
					// In AndEngine the three flags make the child scene modal for update and touch
					// but not for drawing, so the board stays visible yet frozen.
					setChildScene(new GameOverScene(textureManager,mulledGame,dataManager,audioManager), false, true, true);
				}
			}));
			
	  }
		}
	 }
	super.onManagedUpdate(pSecondsElapsed);
    }

	/**
	 * Drag handling in three phases: down selects a blue ball that is not animating, move commits
	 * at most one step, up records a snapshot or snaps the ball back. It always consumes the
	 * event.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, final TouchEvent touchEvent) {

		if (selectedBall == null && touchEvent.isActionDown()) {
			
			for (int i = 0; i < blueBallArrayList.size(); i++) {
				if (blueBallArrayList.get(i) != null && blueBallArrayList.get(i).contains(touchEvent.getX(), touchEvent.getY())) {
					if(!blueBallArrayList.get(i).isBallMoving()){
				    selectedBall = blueBallArrayList.get(i);
				    initialXofSelectedBall = selectedBall.getX();
					initialYofSelectedBall = selectedBall.getY();
					touchEventX = touchEvent.getX();
					touchEventY = touchEvent.getY();
					touchX = touchEvent.getX();
					touchY = touchEvent.getY();
					return true;
				}
				}
			}
			
			// A down that misses every ball is consumed and leaves selectedBall null, so later
			// moves do nothing.
			return true;
		}

		if (touchEvent.isActionMove()) {
			
		// Moves are ignored once a step has been committed in this gesture or when nothing is
		// selected.
		if(!isBallMoving && selectedBall!=null && !isBallMoved){	
			// Offset since the last reference point, so each event adds only the newest part of
			// the drag.
			float offsetX = touchEvent.getX() - touchX;
			float offsetY = touchEvent.getY() - touchY;
			// The x axis is tested first; for a down at (200, 300) and a move to (207, 309), x
			// differs by 7, so the drag locks horizontal even though y moved more.
			if (((touchEvent.getX() - touchEventX) > 5 || (touchEvent.getX() - touchEventX) < (-5)) && !isDirectionDecided) {
				isDirectionDecided = true;
				isHorizontal = true;
			} else if (((touchEvent.getY() - touchEventY) > 5 || (touchEvent.getY() - touchEventY) < (-5)) && !isDirectionDecided) {
				isDirectionDecided = true;
				isHorizontal = false;
			}
			if (isHorizontal && isDirectionDecided) {
				// Dividing by 1.8 makes the ball trail the finger, so an 18 pixel finger move
				// shifts it 10 pixels.
				selectedBall.setPosition(selectedBall.getX() + (offsetX / 1.8f), selectedBall.getY());
			} else if (!isHorizontal && isDirectionDecided) {
				selectedBall.setPosition(selectedBall.getX(), selectedBall.getY() + (offsetY / 1.8f));
			}
			
			// A step needs more than half a cell (40 px) of drag; isMovePossible runs only then,
			// may push the chain ahead, and may null selectedBall, which is why each later branch
			// tests it again.
			if (selectedBall != null && (selectedBall.getX() - initialXofSelectedBall)> ballWidth/2 && isMovePossible(selectedBall.getIndex(), Right)) {
				undoSprite.setAlpha(1);
				// Boxing makes remove take the Object overload, removing the value rather than the
				// element at that list position.
				Integer boxedIndex = selectedBall.getIndex();
				blueBallList.remove(boxedIndex);
				selectedBall.setIndex(selectedBall.getIndex()+ 1);
				// Animates from the dragged x to exactly one cell right of the start, snapping off
				// the drag remainder; the listener marks the ball busy so it cannot be picked up
				// while it slides.
				selectedBall.registerEntityModifier(new MoveXModifier(0.25f,selectedBall.getX(), initialXofSelectedBall + ballWidth,new IEntityModifier.IEntityModifierListener(){

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						((BlueBall)pItem).setBallMoving(false);
						if(audioManager!=null && Constants.isSoundOn && targetStandList.contains(((BlueBall)pItem).getIndex())){
						audioManager.matchWithTarget.play();	
						}
					}

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier,
							IEntity pItem) {
						
						((BlueBall) pItem).setBallMoving(true);
					}
					
				}));
				// Re-adds the new index after setIndex so blueBallList keeps matching the ball
				// objects.
				blueBallList.add(selectedBall.getIndex());
				isBallMoved = true;

			} else if (selectedBall != null && (selectedBall.getX() - initialXofSelectedBall) < (-(ballWidth /2)) && isMovePossible(selectedBall.getIndex(), Left)) {
				undoSprite.setAlpha(1);
				Integer boxedIndex = selectedBall.getIndex();
				blueBallList.remove(boxedIndex);
				selectedBall.setIndex(selectedBall.getIndex() - 1);
				selectedBall.registerEntityModifier(new MoveXModifier(0.25f, selectedBall.getX(), initialXofSelectedBall - ballWidth,new IEntityModifier.IEntityModifierListener(){

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						((BlueBall)pItem).setBallMoving(false);
						if(audioManager!=null && Constants.isSoundOn && targetStandList.contains(((BlueBall)pItem).getIndex())){
							audioManager.matchWithTarget.play();	
							}
						
					}

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier,
							IEntity pItem) {
						((BlueBall) pItem).setBallMoving(true);
						
					}
					
				}));
				blueBallList.add(selectedBall.getIndex());
				isBallMoved = true;
			} else if (selectedBall != null && (selectedBall.getY() - initialYofSelectedBall) > ballWidth/2 && isMovePossible(selectedBall.getIndex(), Down)) {
				// Down moves one row, so the index grows by col; for example 12 becomes 17.
				undoSprite.setAlpha(1);
				Integer boxedIndex = selectedBall.getIndex();
				blueBallList.remove(boxedIndex);
				selectedBall.setIndex(selectedBall.getIndex() + col);
				selectedBall.registerEntityModifier(new MoveYModifier(0.25f, selectedBall.getY(), initialYofSelectedBall + ballWidth,new IEntityModifier.IEntityModifierListener(){

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						((BlueBall)pItem).setBallMoving(false);
						if(audioManager!=null && Constants.isSoundOn && targetStandList.contains(((BlueBall)pItem).getIndex())){
							audioManager.matchWithTarget.play();	
							}
						
					}

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier,
							IEntity pItem) {
						((BlueBall) pItem).setBallMoving(true);
					}
					
				}));
				blueBallList.add(selectedBall.getIndex());
				isBallMoved = true;
			} else if (selectedBall != null && (selectedBall.getY() - initialYofSelectedBall) < (-(ballWidth / 2)) && isMovePossible(selectedBall.getIndex(), Up)) {
				undoSprite.setAlpha(1);
				Integer boxedIndex = selectedBall.getIndex();
				blueBallList.remove(boxedIndex);
				selectedBall.setIndex(selectedBall.getIndex() - col);
				selectedBall.registerEntityModifier(new MoveYModifier(0.25f, selectedBall.getY(), initialYofSelectedBall - ballWidth,new IEntityModifier.IEntityModifierListener(){

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						((BlueBall)pItem).setBallMoving(false);
						if(audioManager!=null && Constants.isSoundOn && targetStandList.contains(((BlueBall)pItem).getIndex())){
							audioManager.matchWithTarget.play();	
							}
						
					}

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier,
							IEntity pItem) {
						((BlueBall) pItem).setBallMoving(true);
					}
					
				}));
				blueBallList.add(selectedBall.getIndex());
				isBallMoved = true;
			}else{
				// Only a move that commits nothing advances the reference point, keeping offsets
				// incremental.
				touchX = touchEvent.getX();
				touchY = touchEvent.getY();
			}
				
			}
		} else if (touchEvent.isActionUp()) {

			if(isBallMoved){

				// The snapshot is taken on release, after any pushes, so it holds the layout after
				// this step.
				ArrayList<Integer> tempList = new ArrayList<Integer>();
				for(int i=0; i<blueBallArrayList.size(); i++){
					tempList.add(blueBallArrayList.get(i).getIndex());
				}
				
				for(int i=0; i<pinkBallArrayList.size(); i++){
					tempList.add(pinkBallArrayList.get(i).getIndex());
				}
				
				undoDataList.add(tempList);
									
			}

			// A drag that never crossed the threshold or was refused returns the ball to its start
			// cell.
			if (selectedBall != null && !isBallMoved) {
				selectedBall.setPosition(initialXofSelectedBall, initialYofSelectedBall);
			}
		
			// Clears all gesture state so the next touch down starts fresh.
			selectedBall = null;
			isDirectionDecided = false;
	        isHorizontal = false;
	        isBallMoved = false;
		
		}
		return true;
	}

	/**
	 * Decides whether the selected ball may step one cell in the given direction. It needs
	 * selectedBall to be set. When it refuses, it snaps that ball back and sets selectedBall to
	 * null. When the next cell is occupied it also moves the whole chain before returning true, so
	 * the caller must move only the selected ball.
	 */
	private boolean isMovePossible(int indexOfSelectedBall, String direction) {

				// For index 12, rowNo is 2 and the row spans 10 to 14.
				int rowNo = indexOfSelectedBall / col;
		int lastIndexNoOfRow = (col * rowNo) + (col - 1);
		// && binds tighter than ||, so each direction is refused at its row edge or when the
		// target cell has no stand.
		if (direction.equalsIgnoreCase(Right) && indexOfSelectedBall == lastIndexNoOfRow || direction.equalsIgnoreCase(Right) && !ballStandList.contains(indexOfSelectedBall + 1)) {
			selectedBall.setPosition(initialXofSelectedBall, initialYofSelectedBall);
			selectedBall = null;
			return false;
		} else if (direction.equalsIgnoreCase(Left) && indexOfSelectedBall == (col * rowNo) || direction.equalsIgnoreCase(Left) && !ballStandList.contains(indexOfSelectedBall - 1)) {
			selectedBall.setPosition(initialXofSelectedBall, initialYofSelectedBall);
			selectedBall = null;
			return false;
		} else if (direction.equalsIgnoreCase(Down) && indexOfSelectedBall >= 30 && indexOfSelectedBall < 34 || direction.equalsIgnoreCase(Down) && !ballStandList.contains(col + indexOfSelectedBall)) {
			selectedBall.setPosition(initialXofSelectedBall, initialYofSelectedBall);
			selectedBall = null;
			return false;
		} else if (direction.equalsIgnoreCase(Up) && indexOfSelectedBall >= 0 && indexOfSelectedBall < col || direction.equalsIgnoreCase(Up) && !ballStandList.contains(indexOfSelectedBall - col)) {
			selectedBall.setPosition(initialXofSelectedBall, initialYofSelectedBall);
			selectedBall = null;
			return false;
		}

		else {
			// Empty-cell case: find the neighbouring index and check whether any ball object holds
			// it.
			int nextIndex = 0;
			if (direction.equalsIgnoreCase(Right)) {
				nextIndex = indexOfSelectedBall + 1;
			} else if (direction.equalsIgnoreCase(Left)) {
				nextIndex = indexOfSelectedBall - 1;
			} else if (direction.equalsIgnoreCase(Up)) {
				nextIndex = indexOfSelectedBall - col;
			} else if (direction.equalsIgnoreCase(Down)) {
				nextIndex = indexOfSelectedBall + col;
			}
		
			
			boolean isBallPlacedOnNextIndex = false ;
			
			// Pink balls are checked first and blue only if no pink matched; a match in either
			// list means the cell is taken.
			for (int i = 0; i < pinkBallArrayList.size(); i++) {
				if (pinkBallArrayList.get(i).getIndex() == nextIndex) {
					isBallPlacedOnNextIndex = true;
					break;
				}
			}
			
		      if(!isBallPlacedOnNextIndex){
		    	for (int i = 0; i < blueBallArrayList.size(); i++) {
		    		if (blueBallArrayList.get(i).getIndex() == nextIndex) {
		    			isBallPlacedOnNextIndex = true;
		    			break;
		    		}
		    	}  
		     }
			if(!isBallPlacedOnNextIndex) {
	
			return true;

           
		} else {
			// the next cell is occupied: collect the chain of balls in that direction and push them one cell
			if (direction.equalsIgnoreCase(Right)) {
				int next = indexOfSelectedBall + 1;
				ArrayList<BlueBall> blueBallTempList = new ArrayList<BlueBall>();
				ArrayList<PinkBall> pinkBallTempList = new ArrayList<PinkBall>();

				while (ballStandList.contains(next) && (blueBallList.contains(next) || pinkBallList.contains(next))) {
					// Reaching the row's last cell while still occupied means the chain would
					// leave the row, so the step is refused.
					if (next == (lastIndexNoOfRow)) {
						selectedBall.setPosition(initialXofSelectedBall, initialYofSelectedBall);
						selectedBall = null;
						return false;
					}

					// The bound is blueBallList.size() while the lookup uses blueBallArrayList, so
					// the two must stay the same length; every remove below is paired with an add.
					for (int i = 0; i < blueBallList.size(); i++) {
						if (blueBallArrayList.get(i).getIndex() == next) {
							blueBallTempList.add(blueBallArrayList.get(i));
						}
					}

					for (int i = 0; i < pinkBallList.size(); i++) {
						if (pinkBallArrayList.get(i).getIndex() == next) {
							pinkBallTempList.add(pinkBallArrayList.get(i));
						}
					}

					next++;
				}

				// The walk ended on an empty stand, so there is room; if it ended on a cell with
				// no stand, the chain is blocked.
				if (ballStandList.contains(next)) {
					for (int i = 0; i < blueBallTempList.size(); i++) {
						Integer boxedIndex = blueBallTempList.get(i).getIndex();
						// While values shift up, an index can briefly appear twice; remove drops
						// one copy, so one entry per ball remains.
						blueBallList.remove(boxedIndex);
						blueBallTempList.get(i).setIndex(blueBallTempList.get(i).getIndex()+ 1);
						blueBallTempList.get(i).registerEntityModifier(new MoveXModifier(0.25f, blueBallTempList.get(i).getX(), blueBallTempList.get(i).getX() + ballWidth,new IEntityModifier.IEntityModifierListener(){

							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
								((BlueBall)pItem).setBallMoving(false);
								if(audioManager!=null && Constants.isSoundOn && targetStandList.contains(((BlueBall)pItem).getIndex())){
									audioManager.matchWithTarget.play();	
									}
								
							}

							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
								((BlueBall)pItem).setBallMoving(true);
							}
							
						}));
						blueBallList.add(blueBallTempList.get(i).getIndex());
					}

					for (int i = 0; i < pinkBallTempList.size(); i++) {
						Integer boxedIndex = pinkBallTempList.get(i).getIndex();
						pinkBallList.remove(boxedIndex);
						pinkBallTempList.get(i).setIndex(pinkBallTempList.get(i).getIndex() + 1);
						// Pink balls animate without a listener, so only blue balls track their
						// busy flag.
						pinkBallTempList.get(i).registerEntityModifier(new MoveXModifier(0.25f, pinkBallTempList.get(i).getX(), pinkBallTempList.get(i).getX() + ballWidth));
						pinkBallList.add(pinkBallTempList.get(i).getIndex());
					}
					pinkBallTempList.clear();
					blueBallTempList.clear();
					return true;
				} else {
					selectedBall.setPosition(initialXofSelectedBall, initialYofSelectedBall);
					selectedBall = null;
					return false;
				}

			} else if (direction.equalsIgnoreCase(Left)) {
				int next = indexOfSelectedBall - 1;
				ArrayList<BlueBall> blueBallTempList = new ArrayList<BlueBall>();
				ArrayList<PinkBall> pinkBallTempList = new ArrayList<PinkBall>();

				while (ballStandList.contains(next) && (blueBallList.contains(next) || pinkBallList.contains(next))) {
					// Left version of the row-edge refusal: a chain reaching the row's first cell
					// cannot move further left.
					if (next == (rowNo * col)) {
						selectedBall.setPosition(initialXofSelectedBall, initialYofSelectedBall);
						selectedBall = null;
						return false;
					}
					for (int i = 0; i < blueBallList.size(); i++) {
						if (blueBallArrayList.get(i).getIndex() == next) {
							blueBallTempList.add(blueBallArrayList.get(i));
						}
					}

					for (int i = 0; i < pinkBallList.size(); i++) {
						if (pinkBallArrayList.get(i).getIndex() == next) {
							pinkBallTempList.add(pinkBallArrayList.get(i));
						}
					}

					next--;
				}

				if (ballStandList.contains(next)) {
					for (int i = 0; i < blueBallTempList.size(); i++) {
						Integer boxedIndex = blueBallTempList.get(i).getIndex();
						blueBallList.remove(boxedIndex);
						blueBallTempList.get(i).setIndex(blueBallTempList.get(i).getIndex() - 1);
						blueBallTempList.get(i).registerEntityModifier(new MoveXModifier(0.25f, blueBallTempList.get(i).getX(), blueBallTempList.get(i).getX() - ballWidth,new IEntityModifier.IEntityModifierListener(){
 
							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
								((BlueBall)pItem).setBallMoving(false);
								if(audioManager!=null && Constants.isSoundOn && targetStandList.contains(((BlueBall)pItem).getIndex())){
									audioManager.matchWithTarget.play();	
									}
								
							}

							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
								((BlueBall)pItem).setBallMoving(true);
							}
							
						}));
						blueBallList.add(blueBallTempList.get(i).getIndex());
					}

					for (int i = 0; i < pinkBallTempList.size(); i++) {
						Integer boxedIndex = pinkBallTempList.get(i).getIndex();
						pinkBallList.remove(boxedIndex);
						pinkBallTempList.get(i).setIndex(pinkBallTempList.get(i).getIndex() - 1);
						pinkBallTempList.get(i).registerEntityModifier(new MoveXModifier(0.25f, pinkBallTempList.get(i).getX(), pinkBallTempList.get(i).getX() - ballWidth));
						pinkBallList.add(pinkBallTempList.get(i).getIndex());
					}
					pinkBallTempList.clear();
					blueBallTempList.clear();
					return true;
				}
				
				else {
					selectedBall.setPosition(initialXofSelectedBall, initialYofSelectedBall);
					selectedBall = null;
					return false;
				}
			} else if (direction.equalsIgnoreCase(Up)) {
				int next = indexOfSelectedBall - col;
				ArrayList<BlueBall> blueBallTempList = new ArrayList<BlueBall>();
				ArrayList<PinkBall> pinkBallTempList = new ArrayList<PinkBall>();

				// Vertical walks have no edge test; they stop as soon as next leaves the set of
				// stand cells.
				while (ballStandList.contains(next) && (blueBallList.contains(next) || pinkBallList.contains(next))) {
					
					for (int i = 0; i < blueBallList.size(); i++) {
						if (blueBallArrayList.get(i).getIndex() == next) {
							blueBallTempList.add(blueBallArrayList.get(i));
						}
					}

					for (int i = 0; i < pinkBallList.size(); i++) {
						if (pinkBallArrayList.get(i).getIndex() == next) {
							pinkBallTempList.add(pinkBallArrayList.get(i));
						}
					}

					next = next - col;
				}

				// Each pushed ball shifts one row up, its index falling by col.
				if (ballStandList.contains(next)) {
					
					for(int i=0; i<blueBallTempList.size(); i++){
						Integer boxedIndex = blueBallTempList.get(i).getIndex();
						blueBallList.remove(boxedIndex);
						blueBallTempList.get(i).setIndex(blueBallTempList.get(i).getIndex()-col);
						blueBallTempList.get(i).registerEntityModifier(new MoveYModifier(0.25f, blueBallTempList.get(i).getY(), blueBallTempList.get(i).getY()-ballWidth, new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
								((BlueBall)pItem).setBallMoving(true);
							}
							
							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
								((BlueBall)pItem).setBallMoving(false);
								if(audioManager!=null && Constants.isSoundOn && targetStandList.contains(((BlueBall)pItem).getIndex())){
									audioManager.matchWithTarget.play();	
									}
								
							}
						}));
						blueBallList.add(blueBallTempList.get(i).getIndex());
					}
					
					for (int i = 0; i < pinkBallTempList.size(); i++) {
						Integer boxedIndex = pinkBallTempList.get(i).getIndex();
						pinkBallList.remove(boxedIndex);
						pinkBallTempList.get(i).setIndex(pinkBallTempList.get(i).getIndex() - col);
						pinkBallTempList.get(i).registerEntityModifier(new MoveYModifier(0.25f, pinkBallTempList.get(i).getY(), pinkBallTempList.get(i).getY() - ballWidth));
						pinkBallList.add(pinkBallTempList.get(i).getIndex());
					}
					pinkBallTempList.clear();
					blueBallTempList.clear();
					return true;
				} else {
					selectedBall.setPosition(initialXofSelectedBall, initialYofSelectedBall);
					selectedBall = null;
					return false;
				}

			} else if (direction.equalsIgnoreCase(Down)) {
				int next = indexOfSelectedBall + col;
				ArrayList<BlueBall> blueBallTempList = new ArrayList<BlueBall>();
				ArrayList<PinkBall> pinkBallTempList = new ArrayList<PinkBall>();

				// Downward walk, mirroring Up with +col steps.
				while (ballStandList.contains(next) && (blueBallList.contains(next) || pinkBallList.contains(next))) {
					
					for (int i = 0; i < blueBallList.size(); i++) {
						if (blueBallArrayList.get(i).getIndex() == next) {
							blueBallTempList.add(blueBallArrayList.get(i));
						}
					}

					for (int i = 0; i < pinkBallList.size(); i++) {
						if (pinkBallArrayList.get(i).getIndex() == next) {
							pinkBallTempList.add(pinkBallArrayList.get(i));
						}
					}

					next = next + col;
				}

				if (ballStandList.contains(next)) {
					for(int i=0; i<blueBallTempList.size(); i++){
						Integer boxedIndex = blueBallTempList.get(i).getIndex();
						blueBallList.remove(boxedIndex);
						blueBallTempList.get(i).setIndex(blueBallTempList.get(i).getIndex()+col);
						blueBallTempList.get(i).registerEntityModifier(new MoveYModifier(0.25f, blueBallTempList.get(i).getY(), blueBallTempList.get(i).getY()+ballWidth, new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
								((BlueBall)pItem).setBallMoving(true);
							}
							
							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
								((BlueBall)pItem).setBallMoving(false);
								if(audioManager!=null && Constants.isSoundOn && targetStandList.contains(((BlueBall)pItem).getIndex())){
									audioManager.matchWithTarget.play();	
									}
								
							}
						}));
						blueBallList.add(blueBallTempList.get(i).getIndex());
					}
					
					for (int i = 0; i < pinkBallTempList.size(); i++) {
						Integer boxedIndex = pinkBallTempList.get(i).getIndex();
						pinkBallList.remove(boxedIndex);
						pinkBallTempList.get(i).setIndex(pinkBallTempList.get(i).getIndex() + col);
						pinkBallTempList.get(i).registerEntityModifier(new MoveYModifier(0.25f, pinkBallTempList.get(i).getY(), pinkBallTempList.get(i).getY() + ballWidth));
						pinkBallList.add(pinkBallTempList.get(i).getIndex());
					}
					pinkBallTempList.clear();
					blueBallTempList.clear();
					return true;
				} else {
					selectedBall.setPosition(initialXofSelectedBall, initialYofSelectedBall);
					selectedBall = null;
					return false;
				}

			} else {

				// Reached only for a direction string none of the four branches recognize; it
				// reports success without moving anything.
				return true;
			}
		}
	}
	}

	/**
	 * Pauses music at once, then empties the scene on the update thread so the entity tree is not
	 * changed while the engine is updating or drawing it.
	 */
	public void clearScene(){
		if(audioManager!=null && Constants.isSoundOn &&  audioManager.bgMusic.isPlaying()){
			audioManager.bgMusic.pause();
		}
		
		 mulledGame.runOnUpdateThread(new Runnable() {

             @Override
             public void run() {
                 GameScene.this.detachChildren();
                 GameScene.this.clearEntityModifiers();
                 GameScene.this.clearTouchAreas();
                 GameScene.this.clearUpdateHandlers();
             }
         });
	}
	
	/**
	 * Draws three star slots 50 pixels apart and three stars on top; only the stars go into
	 * starList, so removeStar takes away stars and leaves the slots.
	 */
	public void showStars(){
		Sprite starBgSprite1 = new Sprite(270, 48, textureManager.starBgTextureRegion);
	    attachChild(starBgSprite1 );
	    
	    Sprite starBgSprite2 = new Sprite(320, 48, textureManager.starBgTextureRegion);
	    attachChild(starBgSprite2 );
	    
	    Sprite starBgSprite3 = new Sprite(370, 48, textureManager.starBgTextureRegion);
	    attachChild(starBgSprite3);
	    
	    float x = 270;
	    for(int i=0; i<3; i++){
	    Sprite starSprite = new Sprite(x, 48, textureManager.starTextureRegion);
	    starList.add(starSprite);
	    attachChild(starSprite);
	    x += 50;
	    }
	}
	
	/**
	 * Removes the right-most star and lowers the shared star count, but never below one star, so
	 * three stars can drop to at most one.
	 */
	public void removeStar() {
		if (starList.size() > 1) {
			starList.get(starList.size() - 1).detachSelf();
			starList.remove(starList.size() - 1);
			Constants.noOfStars--;
		}

	}

	/**
	 * Handles the three buttons: down enlarges to 1.1, move restores 1.0, up performs the action.
	 * The undo button only responds once its alpha is no longer 0.5.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent touchEvent,
			ITouchArea touchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (touchEvent.isActionDown()) {
			if (touchArea instanceof Sprite) {
				Sprite touchedSprite = (Sprite) touchArea;
				if (touchedSprite.getUserData().toString().equalsIgnoreCase(Undo) && touchedSprite.getAlpha()!=0.5f) {
					touchedSprite.setScale(1.1f);
					return true;
				} else if (touchedSprite.getUserData().toString().equalsIgnoreCase(BACK)) {
					touchedSprite.setScale(1.1f);
					return true;

				}else if (touchedSprite.getUserData().toString().equalsIgnoreCase(RELOAD)) {
					touchedSprite.setScale(1.1f);
					return true;

				}
			}} else if (touchEvent.isActionMove()) {
				if (touchArea instanceof Sprite) {
					Sprite touchedSprite = (Sprite) touchArea;
					if (touchedSprite.getUserData().toString().equalsIgnoreCase(Undo)&& touchedSprite.getAlpha()!=0.5f) {
						touchedSprite.setScale(1.0f);
						
						return true;
					} else if (touchedSprite.getUserData().toString().equalsIgnoreCase(BACK)) {
						touchedSprite.setScale(1.0f);
						return true;

					} else if (touchedSprite.getUserData().toString().equalsIgnoreCase(RELOAD)) {
						touchedSprite.setScale(1.0f);
						return true;

					}
				}
			}
		
		

		// Only undo returns true on release; back and reload fall through to return false after
		// switching scenes.
		if (touchEvent.isActionUp()) {
			if (touchArea instanceof Sprite) {
				Sprite touchedSprite = (Sprite) touchArea;
				if (touchedSprite.getUserData().toString().equalsIgnoreCase(Undo)&& touchedSprite.getAlpha()!=0.5f) {
					touchedSprite.setScale(1.0f);
					// The bottom snapshot is the starting layout, so undo needs at least two
					// entries.
					if (undoDataList.size() > 1) {

						for (int i = 0; i < blueBallArrayList.size(); i++) {
							BlueBall blueBall = blueBallArrayList.get(i);
							// Each ball finds its current index in the newest snapshot and takes
							// the value at the same position in the one before. For newest [13, 7]
							// and previous [12, 7], the blue ball at 13 goes to 12 and moves 80
							// pixels left, while the pink ball stays at 7.
							for (int j = 0; j < undoDataList.get(undoDataList.size() - 1).size(); j++) {
								int oldIndex = undoDataList.get(undoDataList.size() - 1).get(j);
								int newIndex = undoDataList.get(undoDataList.size() - 2).get(j);
								if (oldIndex == blueBall.getIndex()) {
														
									Integer boxedIndex = blueBall.getIndex();
									blueBallList.remove(boxedIndex);
									// Index and blueBallList entry are updated together, as in a
									// forward move.
									blueBall.setIndex(newIndex);
									blueBallList.add(blueBall.getIndex());
									
									// Only one-cell steps are replayed. Plus or minus col is one row.
									if (newIndex == oldIndex + 1) {
										blueBall.setPosition(blueBall.getX() + ballWidth, blueBall.getY());
									} else if (newIndex == oldIndex - 1) {
										blueBall.setPosition(blueBall.getX() - ballWidth, blueBall.getY());
									} else if (newIndex == oldIndex + col) {
										blueBall.setPosition(blueBall.getX(), blueBall.getY() + ballWidth);
									} else if (newIndex == oldIndex - col) {
										blueBall.setPosition(blueBall.getX(), blueBall.getY() - ballWidth);
									}
									break;
								}

								
							}
						}

						// Runs after the blue loop, matching pink balls against the same newest
						// snapshot; they still hold their own indices, so order does not matter.
						for (int i = 0; i < pinkBallArrayList.size(); i++) {
							PinkBall pinkBall = pinkBallArrayList.get(i);
							for (int j = 0; j < undoDataList.get(undoDataList.size() - 1).size(); j++) {
								int oldIndex = undoDataList.get(undoDataList.size() - 1).get(j);
								int newIndex = undoDataList.get(undoDataList.size() - 2).get(j);
								if (oldIndex == pinkBall.getIndex()) {
									
									Integer boxedIndex = pinkBall.getIndex();
									pinkBallList.remove(boxedIndex);
									pinkBall.setIndex(newIndex);
									pinkBallList.add(pinkBall.getIndex());
									
									
									if (newIndex == oldIndex + 1) {
										pinkBall.setPosition(pinkBall.getX() + ballWidth, pinkBall.getY());
									} else if (newIndex == oldIndex - 1) {
										pinkBall.setPosition(pinkBall.getX() - ballWidth, pinkBall.getY());
									} else if (newIndex == oldIndex + col) {
										pinkBall.setPosition(pinkBall.getX(), pinkBall.getY() + ballWidth);
									} else if (newIndex == oldIndex - col) {
										pinkBall.setPosition(pinkBall.getX(), pinkBall.getY() - ballWidth);
									}
									break;
								}

								
							}
						}

					// Pops the snapshot just undone, so the previous layout becomes the newest.
					undoDataList.remove(undoDataList.size() - 1);
					for(int i=0; i<blueBallArrayList.size();i++){
					System.out.println("blue ball index : "+blueBallArrayList.get(i).getIndex());
					}
					for(int i=0; i<pinkBallArrayList.size();i++){
					System.out.println("pink ball index : "+pinkBallArrayList.get(i).getIndex());
					}
					// Each successful undo costs a star, down to the one-star floor in removeStar.
					removeStar();
					} else {
						System.out.println("no undoes are available");
					}
					return true;
					
				} else if (touchedSprite.getUserData().toString().equalsIgnoreCase(BACK)) {
					touchedSprite.setScale(1.0f);
					clearScene();
					// Clears this scene and asks the game to switch to level selection.
					mulledGame.setScene(Constants.LEVEL_SELECT_SCENE);

				} else if (touchedSprite.getUserData().toString().equalsIgnoreCase(RELOAD)) {
					touchedSprite.setScale(1.0f);
					clearScene();
					// Clears this scene and requests the game scene again to replay the level.
					mulledGame.setScene(Constants.GAME_SCENE);
					

				}
				
			}
		}
		return false;

	}

}
