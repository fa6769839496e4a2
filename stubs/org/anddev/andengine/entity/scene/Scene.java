// Stand-in for the 2D engine's class of this name: the root of what the engine updates and gives
// touches to. A child scene gets each touch first and is updated by its parent; when modal for update
// it stops the parent's own update, when modal for touch it keeps the touch.
package org.anddev.andengine.entity.scene;

import android.util.SparseArray;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private SpriteBackground mBackground;
	private boolean mBackgroundEnabled = true;
	private Scene mChildScene;
	private boolean mChildSceneModalDraw;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final SparseArray<ITouchArea> mTouchAreaBindings = new SparseArray<ITouchArea>();
	private boolean mTouchAreaBindingEnabled;
	private IOnAreaTouchListener mOnAreaTouchListener;
	private IOnSceneTouchListener mOnSceneTouchListener;

	public void setBackground(final SpriteBackground pBackground) {
		this.mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		this.mBackgroundEnabled = pEnabled;
	}

	public Scene getChildScene() {
		return this.mChildScene;
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate,
			final boolean pModalTouch) {
		this.mChildScene = pChildScene;
		this.mChildSceneModalDraw = pModalDraw;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void clearTouchAreas() {
		this.mTouchAreas.clear();
		this.mTouchAreaBindings.clear();
	}

	public void setTouchAreaBindingEnabled(final boolean pEnabled) {
		this.mTouchAreaBindingEnabled = pEnabled;
		this.mTouchAreaBindings.clear();
	}

	public void setOnAreaTouchListener(final IOnAreaTouchListener pListener) {
		this.mOnAreaTouchListener = pListener;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) {
		this.mOnSceneTouchListener = pListener;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mChildScene == null || !this.mChildSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (this.mChildScene != null) {
			this.mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(final TouchEvent pTouchEvent) {
		if (this.mChildScene != null) {
			final boolean handled = this.mChildScene.onSceneTouchEvent(pTouchEvent);
			if (handled || this.mChildSceneModalTouch) {
				return handled;
			}
		}
		final float x = pTouchEvent.getX();
		final float y = pTouchEvent.getY();
		final int pointerID = pTouchEvent.getPointerID();
		if (this.mTouchAreaBindingEnabled && !pTouchEvent.isActionDown()) {
			final ITouchArea boundArea = this.mTouchAreaBindings.get(pointerID);
			if (boundArea != null) {
				// Only an up event ends a binding here; AndEngine's scene also ends one on cancel.
				if (pTouchEvent.isActionUp()) {
					this.mTouchAreaBindings.remove(pointerID);
				}
				this.mOnAreaTouchListener.onAreaTouched(pTouchEvent, boundArea, x - boundArea.getX(), y - boundArea.getY());
				return true;
			}
		}
		// Unlike AndEngine, the area is never asked to handle the touch itself; only this listener
		// is, and with none set no area is tried.
		if (this.mOnAreaTouchListener != null) {
			for (final ITouchArea touchArea : new ArrayList<ITouchArea>(this.mTouchAreas)) {
				// Local coordinates are the touch minus the area's top-left, ignoring scale, where
				// AndEngine converts through the area's transform: area at (100, 50), touch at
				// (110, 60), local (10, 10).
				if (touchArea.contains(x, y)
						&& this.mOnAreaTouchListener.onAreaTouched(pTouchEvent, touchArea, x - touchArea.getX(), y - touchArea.getY())) {
					if (this.mTouchAreaBindingEnabled && pTouchEvent.isActionDown()) {
						this.mTouchAreaBindings.put(pointerID, touchArea);
					}
					return true;
				}
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pTouchEvent);
	}

	public interface ITouchArea {
		float getX();

		float getY();

		boolean contains(float pX, float pY);
	}

	public interface IOnAreaTouchListener {
		boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}
}
