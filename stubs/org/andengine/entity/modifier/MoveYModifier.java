package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's MoveYModifier (GLES2), not the real engine: y from start to end.
 */
public class MoveYModifier extends EntityModifier {

	private final float mFromY, mToY;

	public MoveYModifier(float pDuration, float pFromY, float pToY,
			IEntityModifierListener pListener) {
		super(pDuration, pListener);
		mFromY = pFromY;
		mToY = pToY;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentage) {
		pItem.setY(mFromY + (mToY - mFromY) * pPercentage);
	}
}
