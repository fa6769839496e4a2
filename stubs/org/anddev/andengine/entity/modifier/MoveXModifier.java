// Stand-in for the 2D engine's class of this name: it moves an entity along x over game time.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveXModifier extends SingleValueEntityModifier {
	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		this(pDuration, pFromX, pToX, null);
	}

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX,
			final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pFromX, pToX, pEntityModifierListener);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pX) {
		pItem.setPosition(pX, pItem.getY());
	}
}
