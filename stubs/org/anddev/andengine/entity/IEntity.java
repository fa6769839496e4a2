// Stand-in for the 2D engine's interface of this name: what the entity modifiers change.
package org.anddev.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setScale(float pScale);
}
