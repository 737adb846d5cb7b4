/*
 * Entity-modifier listener for Carta items: at the start it makes the card unclickable and picks
 * its tile, and at the end it updates the card's flags and a static flag on MainActivity. Every
 * item is cast to Carta, so attaching it to another entity type throws ClassCastException.
 */
package com.quavalin.carta.listeners;

import com.quavalin.carta.entity.Carta;
import com.quavalin.carta.ui.GameConstants;
import com.quavalin.carta.ui.MainActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

public class La3baListener implements IEntityModifier.IEntityModifierListener,GameConstants{
	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	    	    		// Shown numbers 1 to 5 get tile number minus one and 6 to 10 get tile
	    	    		// equal to the number, e.g. 5 gives tile 4 and 6 gives tile 6; tile 5 goes
	    	    		// to hidden cards and to any other number.
	    	    		if(((Carta)pItem).isShown()){
    		((Carta)pItem).setClicable(false);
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
		((Carta)pItem).setGone(true);
		// heCanPlay is raised only while iCanPlay is false; dead follows the x the modifier left,
		// e.g. x = -10 marks the card dead, x = 0 does not.
		if(!MainActivity.iCanPlay)
			MainActivity.heCanPlay = true;
		if(((Carta)pItem).getX()<0)
			((Carta)pItem).setDead(true);
	}

	



}
