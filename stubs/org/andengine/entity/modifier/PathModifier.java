package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's PathModifier (GLES2), not the real engine: moves its entity along the
 * path's points, each stretch taking its share of the duration by its length.
 */
public class PathModifier extends EntityModifier {

	private final Path mPath;

	public PathModifier(float pDuration, Path pPath, IEntityModifierListener pListener) {
		super(pDuration, pListener);
		mPath = pPath;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentage) {
		float distance = mPath.getLength() * pPercentage;
		int last = mPath.mCount - 1;
		for (int i = 0; i < last; i++) {
			float stretch = mPath.getLength(i);
			if (distance <= stretch || i == last - 1) {
				float part = stretch > 0 ? Math.min(1, distance / stretch) : 1;
				pItem.setPosition(mPath.mX[i] + (mPath.mX[i + 1] - mPath.mX[i]) * part,
						mPath.mY[i] + (mPath.mY[i + 1] - mPath.mY[i]) * part);
				return;
			}
			distance -= stretch;
		}
		pItem.setPosition(mPath.mX[0], mPath.mY[0]);
	}

	/**
	 * The points to pass, in order.
	 */
	public static class Path {
		private final float[] mX, mY;
		private int mCount;

		public Path(int pLength) {
			mX = new float[pLength];
			mY = new float[pLength];
		}

		public Path to(float pX, float pY) {
			mX[mCount] = pX;
			mY[mCount] = pY;
			mCount++;
			return this;
		}

		private float getLength(int pIndex) {
			return (float) Math.hypot(mX[pIndex + 1] - mX[pIndex], mY[pIndex + 1] - mY[pIndex]);
		}

		private float getLength() {
			float length = 0;
			for (int i = 0; i < mCount - 1; i++) {
				length += getLength(i);
			}
			return length;
		}
	}
}
