/*
 * Static helpers that build AndEngine textures for a MulledGame. Each call makes its own
 * BitmapTextureAtlas with bilinear, premultiplied-alpha filtering and registers it with the
 * engine's texture manager. It then fills the atlas with a transparent source at the origin and
 * places the asset or font over it. Asset paths are relative to whatever base path was last set on
 * the region or font factory, so callers set that first.
 */
package com.example.common;

import android.graphics.Typeface;

import com.example.mulledgame.MulledGame;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Utility {

	/**
	 * Returns a tiled region at the atlas origin whose asset is split into pCol by pRow equal
	 * tiles. For example, a 2 by 1 grid on a 256 by 128 image gives two 128 by 128 frames.
	 */
	public static TiledTextureRegion loadTiledTexture(
			final int pWidth, final int pHeight, final int pCol,
			final int pRow, final String assetPath, final MulledGame game) {

		BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(pWidth,
				pHeight, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		game.getEngine().getTextureManager()
				.loadTexture(bitmapTextureAtlas);

		// Clear the atlas with a transparent source before placing the asset.
		BitmapTextureAtlasTextureRegionFactory
				.createFromSource(bitmapTextureAtlas,
						new TransparentBitmapTextureAtlasSource(pWidth,
								pHeight), 0, 0);

		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				bitmapTextureAtlas, game, assetPath, 0, 0, pCol, pRow);

	}

	/**
	 * Builds a bold system-default font with antialiasing on, on a fixed 256 by 256 atlas. It
	 * registers both the atlas and the font with the engine before returning the font.
	 */
	public static Font loadFont(final int pFontSize, final int pFontColor,
			final MulledGame game) {

		final BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(256,
				256, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 

		Font font = new Font(fontTexture, Typeface.create(Typeface.DEFAULT,
				Typeface.BOLD), pFontSize, true, pFontColor); 

		game.getEngine().getTextureManager()
				.loadTexture(fontTexture);

		BitmapTextureAtlasTextureRegionFactory
				.createFromSource(fontTexture,
						new TransparentBitmapTextureAtlasSource(256, 256), 0, 0);

		game.getEngine().getFontManager()
				.loadFont(font);

		return font;

	}

	/**
	 * Same as loadFont, but the typeface is read from the asset at fontPath instead of the system
	 * default.
	 */
	public static Font loadCustomFont(final int pFontSize,
			final int pFontColor, final String fontPath,
			final MulledGame game) {

		final BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		Font font = FontFactory.createFromAsset(fontTexture, game, fontPath,
				pFontSize, true, pFontColor);

		game.getEngine().getTextureManager()
				.loadTexture(fontTexture);

		BitmapTextureAtlasTextureRegionFactory
				.createFromSource(fontTexture,
						new TransparentBitmapTextureAtlasSource(256, 256), 0, 0);

		game.getEngine().getFontManager()
				.loadFont(font);

		return font;

	}
	/**
	 * Returns a single region for the asset placed at the atlas origin, and each call uses a new
	 * atlas.
	 */
	public static TextureRegion loadTexture(final int pWidth,
			final int pHeight, final String assetPath, final MulledGame game) {
		BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(pWidth,
				pHeight, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		game.getEngine().getTextureManager()
				.loadTexture(bitmapTextureAtlas);

		BitmapTextureAtlasTextureRegionFactory
				.createFromSource(bitmapTextureAtlas,
						new TransparentBitmapTextureAtlasSource(pWidth,
								pHeight), 0, 0);

		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				bitmapTextureAtlas, game, assetPath, 0, 0);

	}
}
