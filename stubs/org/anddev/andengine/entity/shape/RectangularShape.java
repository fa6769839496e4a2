// Stand-in for the 2D engine's class of this name: a rectangle of the scene graph that draws nothing.
package org.anddev.andengine.entity.shape;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;

public class RectangularShape extends Entity implements Scene.ITouchArea {
	private final float mWidth;
	private final float mHeight;
	private int mSourceBlendFunction;
	private int mDestinationBlendFunction;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		this.mSourceBlendFunction = pSourceBlendFunction;
		this.mDestinationBlendFunction = pDestinationBlendFunction;
	}

	/** Called by a renderer before drawing; no renderer runs here. */
	protected void onInitDraw(final GL10 pGL) {
	}

	/** True inside the rectangle scaled about its centre. */
	@Override
	public boolean contains(final float pX, final float pY) {
		final float halfWidth = this.mWidth * this.getScaleX() / 2;
		final float halfHeight = this.mHeight * this.getScaleY() / 2;
		return Math.abs(pX - (this.getX() + this.mWidth / 2)) <= halfWidth
				&& Math.abs(pY - (this.getY() + this.mHeight / 2)) <= halfHeight;
	}
}
