/*
 * Shared numeric constants, inherited by the listener classes that implement this interface. The
 * cell counts are derived, so 408 / 34 gives 12 horizontal cells and 680 / 34 gives 20 vertical
 * ones, and changing a camera or cell size changes them too.
 */
package com.quavalin.carta.ui;

public interface GameConstants {

	// ===========================================================
	// Constants
	// ===========================================================
	public static final int CAMERA_WIDTH = 408;
	public static final int CAMERA_HEIGHT = 680;
	public static final int CELL_WIDTH = 34;
	public static final int CELL_HEIGHT = 34;
	/**
	 * Integer division truncates, so a camera size that is not a multiple of the cell size drops
	 * the partial cell.
	 */
	public static final int CELLS_HORIZONTAL = CAMERA_WIDTH / CELL_WIDTH;
	public static final int CELLS_VERTICAL = CAMERA_HEIGHT / CELL_HEIGHT;	
	public static final float CARTA_TFRI9A_WIDTH = 50;
	public static final float CARTA_TFRI9A_HEIGHT = 80;
	public static final float PRINCIPAL_CARD_DIFFERENCE = 20;
	public static final float FINGER_SPACE = 80;
	public static final int SPACES_BETWEEN_CARDS = 2 ;
	public static final int TOTAL_CARTA_CARDS = 40 ;
	public static final float MAX_HIM_DISTRIBUTE_LIMIT = 0.1f ;
	public static final float MAX_DISTRIBUTE_LIMIT = 0.85f ;
	public static final int MAX_DIS_CARDS = 2 ;
	public static final float MAX_DRAG_LIMIT = 0.67f ;
	public static final int MAX_DIS_MY_CARDS = 9 ;
	public static final float MAX_HIM_DRAG_LIMIT = 0.30f ;

}
