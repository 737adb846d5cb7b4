package com.quavalin.carta.listeners;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

/**
 * Listener of a troll's move: the troll leaves the scene once its move ends.
 */
public class TrollListeners implements IEntityModifier.IEntityModifierListener {

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		pItem.detachSelf();
	}

}
