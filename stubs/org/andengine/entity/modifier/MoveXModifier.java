package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's MoveXModifier (GLES2), not the real engine: x from start to end.
 */
public class MoveXModifier extends EntityModifier {

	private final float mFromX, mToX;

	public MoveXModifier(float pDuration, float pFromX, float pToX,
			IEntityModifierListener pListener) {
		super(pDuration, pListener);
		mFromX = pFromX;
		mToX = pToX;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentage) {
		pItem.setX(mFromX + (mToX - mFromX) * pPercentage);
	}
}
