package com.example.objects;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A pink ball on the board. It is only pushed, and the index is its cell, row * 5 + column.
 */
public class PinkBall extends Sprite {
	private int index;

	public PinkBall(float pX, float pY, TextureRegion pTextureRegion, int index) {
		super(pX, pY, pTextureRegion);
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
