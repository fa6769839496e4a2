// Stand-in for the 2D engine's class of this name: it moves an entity along y over game time.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveYModifier extends SingleValueEntityModifier {
	public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
		this(pDuration, pFromY, pToY, null);
	}

	public MoveYModifier(final float pDuration, final float pFromY, final float pToY,
			final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pFromY, pToY, pEntityModifierListener);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pY) {
		pItem.setPosition(pItem.getX(), pY);
	}
}
