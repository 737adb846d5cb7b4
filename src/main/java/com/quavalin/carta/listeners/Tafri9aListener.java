/*
 * Entity-modifier listener for Carta items that, unlike La3baListener, makes shown cards clickable
 * when the modifier starts. It clears MainActivity.canDistribute at the start and, only if
 * iCanPlay is false at the end, sets heCanPlay and canDistribute back to true.
 */
package com.quavalin.carta.listeners;

import com.quavalin.carta.entity.Carta;
import com.quavalin.carta.ui.GameConstants;
import com.quavalin.carta.ui.MainActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

public class Tafri9aListener implements IEntityModifier.IEntityModifierListener,GameConstants {

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		// Cleared for every card before any check, so while iCanPlay is true canDistribute is
		// still false after this modifier finishes.
		MainActivity.canDistribute = false ;
		if(((Carta)pItem).isShown()){
			((Carta)pItem).setClicable(true);
			// Same tile mapping as La3baListener: 1 to 5 give tiles 0 to 4, 6 to 10 give tiles 6
			// to 10, and tile 5 covers hidden cards and any other number.
			if(((Carta)pItem).getNumber()==1)
				((Carta)pItem).setCurrentTileIndex(0);
			else if(((Carta)pItem).getNumber()==2)
				((Carta)pItem).setCurrentTileIndex(1);
			else if(((Carta)pItem).getNumber()==3)
				((Carta)pItem).setCurrentTileIndex(2);
			else if(((Carta)pItem).getNumber()==4)
				((Carta)pItem).setCurrentTileIndex(3);
			else if(((Carta)pItem).getNumber()==5)
				((Carta)pItem).setCurrentTileIndex(4);
			else if(((Carta)pItem).getNumber()==6)
				((Carta)pItem).setCurrentTileIndex(6);
			else if(((Carta)pItem).getNumber()==7)
				((Carta)pItem).setCurrentTileIndex(7);
			else if(((Carta)pItem).getNumber()==8)
				((Carta)pItem).setCurrentTileIndex(8);
			else if(((Carta)pItem).getNumber()==9)
				((Carta)pItem).setCurrentTileIndex(9);
			else if(((Carta)pItem).getNumber()==10)
				((Carta)pItem).setCurrentTileIndex(10);
			else
				((Carta)pItem).setCurrentTileIndex(5);
		}else
			((Carta)pItem).setCurrentTileIndex(5);
	}
	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		if(!MainActivity.iCanPlay){
			MainActivity.heCanPlay = true ;
			MainActivity.canDistribute = true ;
		}
	}

}
