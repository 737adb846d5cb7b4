package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

/**
 * Stand-in for AndEngine's IEntityModifier (GLES2), not the real engine.
 */
public interface IEntityModifier extends IModifier<IEntity> {

	/**
	 * Told when the modifier's first tick comes and when its duration is reached.
	 */
	public interface IEntityModifierListener {
		void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem);

		void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem);
	}
}
