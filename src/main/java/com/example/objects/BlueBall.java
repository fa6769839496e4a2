package com.example.objects;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A blue ball on the board. The index is its cell, row * 5 + column, and the ball counts as moving
 * while its move animation runs.
 */
public class BlueBall extends Sprite {
	private int index;
	private boolean isBallMoving = false;

	public BlueBall(float pX, float pY, TextureRegion pTextureRegion, int index) {
		super(pX, pY, pTextureRegion);
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public boolean isBallMoving() {
		return isBallMoving;
	}

	public void setBallMoving(boolean isBallMoving) {
		this.isBallMoving = isBallMoving;
	}
}
