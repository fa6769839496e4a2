/*
 * Loads and holds the texture regions and fonts for each screen, with one load method per screen
 * group: loading, menu, level select, game and game over. Each method first points the region
 * factory at that group's asset folder. It then builds every region through Utility, which gives
 * each image its own atlas. Fields stay null until their group's method runs, and a later call
 * replaces them with new regions.
 */
package com.example.manager;

import android.graphics.Color;

import com.example.common.Utility;
import com.example.mulledgame.MulledGame;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TextureManager {

	
	/**
	 * The game activity whose engine every load goes through.
	 */
	private MulledGame mulledGame;
	
	public TextureRegion levelBoxTextureRegion;
	public TextureRegion loadingBgRegion;
	public TextureRegion menuBgRegion;
	public TextureRegion menuBoxTextureRegion;
	public TextureRegion gameOverBgRegion;
	public TextureRegion playButtonTextureRegion;
	public TextureRegion titleTextureRegion;
	public TextureRegion backTextureRegion;
	public TextureRegion selectLevelTextureRegion;
	public TextureRegion levelIconTextureRegion;
	public TextureRegion smallStarTextureRegion;
	public TextureRegion smallStarBgTextureRegion;
	public TextureRegion homeTextureRegion;
	public TextureRegion undoTextureRegion;
	public TextureRegion starTextureRegion;
	public TextureRegion starBgTextureRegion;
	public TextureRegion starBgGameOverTextureRegion;
	public TextureRegion starGameOverTextureRegion;
	public TextureRegion bigStarBgGameOverTextureRegion;
	public TextureRegion bigStarGameOverTextureRegion;
	public TextureRegion objTextureRegion;
	public TextureRegion raysTextureRegion;
	public TextureRegion lineTextureRegion;
	public TextureRegion nextTextureRegion;
	public TextureRegion replayTextureRegion;
	public TextureRegion levelSelectBgRegion;
	public TextureRegion gameBgRegion;
	public TextureRegion blueStoneTextureRegion;
	public TextureRegion pinkStoneTextureRegion;
	public TextureRegion ballStandTextureRegion;
	public TextureRegion effectTextureRegion;
	public TextureRegion targetTextureRegion;
	public TextureRegion clearedTextureRegion;
	public TextureRegion gameClearedTextureRegion;
	public TextureRegion totalMovesTextureRegion;
	public TiledTextureRegion soundTextureRegion;
	public Font gameSceneFonts1;
	public Font gameSceneFonts2;
	public Font levelSelectFonts;
	public TextureRegion instructionButtonTextureRegion;
	public TextureRegion[] instructionTextureRegions;

	public TextureManager(MulledGame mulledGame) {
		this.mulledGame=mulledGame;
		
	}
	
	/**
	 * Loads the play screen images, fifteen instruction pages and two 30-point fonts.
	 */
	public void loadGameTexture() {
BitmapTextureAtlasTextureRegionFactory
		
.setAssetBasePath("game/");

gameBgRegion = Utility.loadTexture(1024, 1024, "bg/bg.png",
		mulledGame);
blueStoneTextureRegion = Utility.loadTexture(128, 128,
		"stone_04.png", mulledGame);
pinkStoneTextureRegion = Utility.loadTexture(128, 128,
		"stone_01.png", mulledGame);
ballStandTextureRegion = Utility.loadTexture(128, 128,
		"ballStand.png", mulledGame);
targetTextureRegion = Utility.loadTexture(128, 128,
		"target.png", mulledGame);
levelBoxTextureRegion = Utility.loadTexture(1024, 1024,
		"level_box.png", mulledGame);
undoTextureRegion = Utility.loadTexture(256, 128,
		"undo.png", mulledGame);
replayTextureRegion = Utility.loadTexture(128, 128,
		"replay.png", mulledGame);
backTextureRegion = Utility.loadTexture(128, 128,
		"previous.png", mulledGame);
starBgTextureRegion = Utility.loadTexture(64, 64,
		"starbg.png", mulledGame);
starTextureRegion = Utility.loadTexture(64, 64, "star.png",
		mulledGame);
effectTextureRegion = Utility.loadTexture(128, 128,
		"effect.png", mulledGame);

// Page numbers are appended without padding, so i = 0 loads instruction/and_0001.png and i = 14
// loads instruction/and_00015.png. Indices 0 to 14 match pages 1 to 15.
instructionTextureRegions=new TextureRegion[15];
for(int i=0;i<15;i++)
		instructionTextureRegions[i]=Utility.loadTexture(1024, 1024, "instruction/and_000"+(i+1)+".png", mulledGame);
		
// Two fonts of the same size, one white and one black, each on its own 256 by 256 atlas.
gameSceneFonts1 = Utility.loadFont(30, Color.WHITE,
		mulledGame);
gameSceneFonts2 = Utility.loadFont(30, Color.BLACK,
		mulledGame);
}
	
	/**
	 * Loads the main menu images, including the sound toggle as a two-frame tiled region.
	 */
	public void loadMenuTexture() {

		BitmapTextureAtlasTextureRegionFactory
				
.setAssetBasePath("menu/");
		menuBgRegion = Utility.loadTexture(1024, 1024, "bg/bg.png",
				mulledGame);
		playButtonTextureRegion = Utility.loadTexture(512, 256,
				"play_button.png", mulledGame);
		// Two columns in one row give two frames side by side, each half the image width.
		soundTextureRegion = Utility.loadTiledTexture(256,
				128, 2, 1, "sound.png", mulledGame);
		menuBoxTextureRegion = Utility.loadTexture(1024, 1024,
				"main_bg_box.png", mulledGame);
		titleTextureRegion = Utility.loadTexture(512, 256,
				"title.png", mulledGame);
		objTextureRegion = Utility.loadTexture(512, 128,
				"obj.png", mulledGame);
		instructionButtonTextureRegion = Utility.loadTexture(512, 256,
				"instruction.png", mulledGame);

	}

	/**
	 * Loads the level select screen's font, heading, level tile, small stars and home button.
	 */
	public void loadLevelSelectTexture() {

		BitmapTextureAtlasTextureRegionFactory
				
.setAssetBasePath("levelSelect/");

		// Color.rgb gives an opaque packed color from three channels, each 0 to 255.
		levelSelectFonts = Utility.loadFont(30, Color.rgb(139,
				69, 19), mulledGame);
		selectLevelTextureRegion = Utility.loadTexture(1024, 128,
				"select level_text.png", mulledGame);
		levelIconTextureRegion = Utility.loadTexture(256, 256,
				"leve_box.png", mulledGame);
		smallStarBgTextureRegion = Utility.loadTexture(64, 64,
				"leve_box_stars_bg.png", mulledGame);
		smallStarTextureRegion = Utility.loadTexture(64, 64,
				"leve_box_stars.png", mulledGame);
		homeTextureRegion = Utility.loadTexture(128, 128,
				"home.png", mulledGame);

	}

	
	
	/**
	 * Loads just the loading screen background, from loading/bg/loadingbg.png.
	 */
	public void loadLoadingTexture() {

		BitmapTextureAtlasTextureRegionFactory
				
.setAssetBasePath("loading/");

		loadingBgRegion = Utility.loadTexture(1024, 1024,
				"bg/loadingbg.png", mulledGame);
	}

	/**
	 * Loads the game over screen images: rays, small and big star overlays with their backgrounds,
	 * a divider line, the total moves text, and the next, cleared and game cleared images.
	 */
	public void loadGameOverTexture() {

		BitmapTextureAtlasTextureRegionFactory
				
.setAssetBasePath("gameover/");

		raysTextureRegion = Utility.loadTexture(512, 512,
				"rays.png", mulledGame);
		starGameOverTextureRegion = Utility.loadTexture(256,
				128, "starGameOver.png", mulledGame);
		starBgGameOverTextureRegion = Utility.loadTexture(256,
				128, "starGameOver_bg.png", mulledGame);
		bigStarGameOverTextureRegion = Utility.loadTexture(
				256, 256, "big_starGameOver.png", mulledGame);
		bigStarBgGameOverTextureRegion = Utility.loadTexture(
				256, 256, "big_starsGameOver_bg.png", mulledGame);
		lineTextureRegion = Utility.loadTexture(512, 32,
				"line.png", mulledGame);
		totalMovesTextureRegion = Utility.loadTexture(256,
				64, "total_moves_text.png", mulledGame);
		nextTextureRegion = Utility.loadTexture(128, 128,
				"next.png", mulledGame);
		clearedTextureRegion = Utility.loadTexture(512, 128,
				"cleared_text.png", mulledGame);
		gameClearedTextureRegion = Utility.loadTexture(512,
				128, "game_cleared.png", mulledGame);
	}

}
