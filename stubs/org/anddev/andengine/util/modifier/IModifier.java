// Stand-in for the 2D engine's interface of this name: a change of an item over game time.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
	/** Returns the seconds that this modifier used of pSecondsElapsed. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();
}
