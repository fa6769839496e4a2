package com.example.common;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * A fully transparent source of the given size. Placed at 0,0 of a new atlas, it clears the atlas.
 */
public class TransparentBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final int width;
	private final int height;

	public TransparentBitmapTextureAtlasSource(final int pWidth, final int pHeight) {
		this.width = pWidth;
		this.height = pHeight;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
