// Stand-in for the 2D engine's class of this name: it holds where particles would start.
package org.anddev.andengine.entity.particle.emitter;

public class CircleParticleEmitter {
	private final float mCenterX;
	private final float mCenterY;
	private final float mRadius;

	public CircleParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
		this.mRadius = pRadius;
	}
}
