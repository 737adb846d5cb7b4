package com.quavalin.carta.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;
import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;
import com.quavalin.carta.entity.Carta;
import com.quavalin.carta.entity.Direction;
import com.quavalin.carta.entity.Troll;
import com.quavalin.carta.entity.TrollPosition;
import com.quavalin.carta.listeners.La3baListener;
import com.quavalin.carta.listeners.Tafri9aListener;
import com.quavalin.carta.utils.Keys;
import com.quavalin.carta.utils.MoveMofifier;
import com.quavalin.carta.utils.NetworkUtils;
import com.quavalin.carta.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity implements GameConstants,
		GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	private Text hisNameTxt, myNameTxt, tafri9aCountTxt;

	private Camera mCamera;

	private BitmapTextureAtlas mBitmapBackTextureAtlas;

	private BitmapTextureAtlas mBitmaptroll1TextureAtlas;

	private BitmapTextureAtlas mBitmapCartaBastosTextureAtlas;

	private BitmapTextureAtlas mBitmapCartaOrosTextureAtlas;

	private BitmapTextureAtlas mBitmapCartaEspadasTextureAtlas;

	private BitmapTextureAtlas mBitmapCartaCopasTextureAtlas;

	private ITextureRegion mTROLL1TextureRegion, mTROLL2TextureRegion;

	private TiledTextureRegion mBackTextureRegion,

	mCartaBastosTextureRegion,

	mCartaOrosTextureRegion,

	mCartaEspadasTextureRegion,

	mCartaCopasTextureRegion;

	private Font mMainFont;

	private Scene mScene;

	private List<Music> kbourSoundsAngry, kbourSoundsPlay, kbourSoundsWins;

	private Intent gOverIntent;

	private GoogleApiClient mGoogleApiClient;
	private boolean goDone = false;

	private List<Carta> tafri9a = new ArrayList<Carta>(), myCards = new ArrayList<Carta>(),
			hisCards = new ArrayList<Carta>();
	
	private List<Carta> servedCards = new ArrayList<Carta>();

	// Angry trolls
	private List<ITextureRegion> angryTrollsRegions = new ArrayList<ITextureRegion>();

	// Current Carta
	private Carta currentCarta = null;

	// Can I play ?
	public static boolean iCanPlay = true,
	// Can he play ?
	heCanPlay = false,
	// Distributing cartas
	canDistribute = true;

	// distributeMe
	private boolean distributeMe = true;

	// Admob Ad unit ID for interstitial Ads
	private static final String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	// Analytics event action and category
	private static final String RESPONSE_ACTION = "Kabour speaking action";
	private static final String RESPONSE_CATEGORY = "MainActivity";

	// Interstitial Ad instance
	private InterstitialAd interstitial;

	private boolean firstPlay = true;

	/**
	 * Prepare the interstitial AD
	 */
	private void initAd() {
		// Create the interstitial and set the adUnitId.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(MY_AD_UNIT_ID);

		// Create ad request.
		AdRequest adRequestInterstitial = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequestInterstitial);
	}

	public void displayInterstitial() {
		// The ad is shown only if loading has finished. Otherwise nothing happens.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	protected void onDestroy() {
		Crouton.cancelAllCroutons();
		if (mGoogleApiClient != null) {
			mGoogleApiClient.disconnect();
		}
		super.onDestroy();
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		this.goDone = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void initGoogleApi() {
		// Create a new instance of GoogleApiClient.
		mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this).addApi(Plus.API)
				.addScope(Plus.SCOPE_PLUS_LOGIN).addApi(Games.API).addScope(Games.SCOPE_GAMES)
				.build();
		if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {

				mGoogleApiClient.connect();
			}

	}

	@Override
	public void onBackPressed() {
		// The game activity is finished and the menu is started again instead of returning to the
		// back stack.
		super.onBackPressed();
		// Finish current activity
		finish();
		// Prepare the GameMenuActivity intent
		Intent intent = new Intent(this, GameMenuActivity.class);
		// start GameMenuActivity activity.
		this.startActivity(intent);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {

		// Will be used to determine the different values
		// (used for scaling, background positioning etc.)
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// All hard-coded positions in this class use this 408 by 680 portrait coordinate space.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new FillResolutionPolicy(), mCamera);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	protected void onCreateResources() {

		// Random background, 6 available
		int randBackId = Utils.randomNumber(1, 6);

		FontFactory.setAssetBasePath("font/");
		mMainFont = FontFactory.createFromAsset(getFontManager(), getTextureManager(), 512, 512,
				TextureOptions.BILINEAR, getAssets(), "waltographUI.ttf", 45, true, Color.WHITE);
		mMainFont.load();

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		try {
			mBitmapBackTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 480, 700,
					TextureOptions.BILINEAR);
			mBackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					mBitmapBackTextureAtlas, this, "bg" + randBackId + ".jpg", 0, 0, 1, 1);
		} catch (Exception e) {
			// If something bad happened, take the fourth one (bg4.jpg)
			mBackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					mBitmapBackTextureAtlas, this, "bg4.jpg", 0, 0, 1, 1);
		}
		mBitmapBackTextureAtlas.load();

		// Angry trolls
		mBitmaptroll1TextureAtlas = new BitmapTextureAtlas(getTextureManager(), 200, 200,
				TextureOptions.BILINEAR);
		mTROLL1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmaptroll1TextureAtlas, this, "TROLL1.png", 0, 0, 1, 1);
		mBitmaptroll1TextureAtlas.load();

		// for the kbour
		mBitmaptroll1TextureAtlas = new BitmapTextureAtlas(getTextureManager(), 200, 200,
				TextureOptions.BILINEAR);
		mTROLL2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmaptroll1TextureAtlas, this, "TROLL2.png", 0, 0, 1, 1);
		mBitmaptroll1TextureAtlas.load();

		// for the kbour
		angryTrollsRegions.add(mTROLL1TextureRegion);
		angryTrollsRegions.add(mTROLL2TextureRegion);


		// Cartas textures

		// Bastos
		mBitmapCartaBastosTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 1775, 938,
				TextureOptions.BILINEAR);
		// 1775 by 938 cut into 6 by 2 tiles gives about 295 by 469 pixels per card face.
		mCartaBastosTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBitmapCartaBastosTextureAtlas, this, "bastos_cards.jpg", 0,
						0, 6, 2);
		mBitmapCartaBastosTextureAtlas.load();

		// Copas
		mBitmapCartaCopasTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 1775, 938,
				TextureOptions.BILINEAR);
		mCartaCopasTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBitmapCartaCopasTextureAtlas, this, "copas_cards.jpg", 0, 0,
						6, 2);
		mBitmapCartaCopasTextureAtlas.load();

		// Espadas
		mBitmapCartaEspadasTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 1775, 938,
				TextureOptions.BILINEAR);
		mCartaEspadasTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBitmapCartaEspadasTextureAtlas, this, "espadas_cards.jpg",
						0, 0, 6, 2);
		mBitmapCartaEspadasTextureAtlas.load();

		// Oros
		mBitmapCartaOrosTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 1775, 938,
				TextureOptions.BILINEAR);
		mCartaOrosTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmapCartaOrosTextureAtlas, this, "oros_cards.jpg", 0, 0, 6, 2);
		mBitmapCartaOrosTextureAtlas.load();

		// Sounds

		try {
			// If any clip fails to load, the remaining lists stay partly filled. The play methods
			// check for empty lists before using them.
			MusicFactory.setAssetBasePath("mfx/");
			String[] titlesPlay = Keys.KABOUR_SOUNDS_PLAY.split(";");
			String[] titlesAngry = Keys.KABOUR_SOUNDS_ANGRY.split(";");
			String[] titlesWins = Keys.KABOUR_SOUNDS_WINS.split(";");

			kbourSoundsPlay = new ArrayList<Music>();
			kbourSoundsAngry = new ArrayList<Music>();
			kbourSoundsWins = new ArrayList<Music>();
			Music mSound;
			for (String title : titlesPlay) {
				mSound = MusicFactory.createMusicFromAsset(getMusicManager(), this, title);
				mSound.setVolume(1.0f);
				kbourSoundsPlay.add(mSound);
			}

			for (String title : titlesAngry) {
				mSound = MusicFactory.createMusicFromAsset(getMusicManager(), this, title);
				mSound.setVolume(1.0f);
				kbourSoundsAngry.add(mSound);
			}

			for (String title : titlesWins) {
				mSound = MusicFactory.createMusicFromAsset(getMusicManager(), this, title);
				mSound.setVolume(1.0f);
				kbourSoundsWins.add(mSound);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Score and pile counter texts
	 */
	private void initTexts() {

		// Init name txt
		myNameTxt = new Text(0, 0, mMainFont, "" + getToltal(true), "########".length(),
				getVertexBufferObjectManager());
		// Horizontally centred on the 408 wide camera, and placed at 0.7 of the free height. For a
		// 50-high text that is 0.7 × 630 = 441.
		float myNameTxtX = (CAMERA_WIDTH - myNameTxt.getWidth()) / 2;
		float myNameTxtY = 0.7f * (CAMERA_HEIGHT - myNameTxt.getHeight());
		myNameTxt.setPosition(myNameTxtX, myNameTxtY);
		mScene.attachChild(myNameTxt);

		// The initial "30" sets a 2-character capacity, which is enough for a pile of at most 30.
		tafri9aCountTxt = new Text(0, 0, mMainFont, "30", getVertexBufferObjectManager());
		// The pile count sits at 0.9 of the free width and halfway down.
		float xtaf = (CAMERA_WIDTH - tafri9aCountTxt.getWidth()) * 0.9f;
		float ytaf = 0.5f * (CAMERA_HEIGHT - tafri9aCountTxt.getHeight());
		tafri9aCountTxt.setPosition(xtaf, ytaf);
		mScene.attachChild(tafri9aCountTxt);

	}

	private void initBackground() {
		Sprite spriteBack = new Sprite(0, 0, mBackTextureRegion, getVertexBufferObjectManager());
		SpriteBackground sBackGround = new SpriteBackground(spriteBack);
		mScene.setBackground(sBackGround);
	}

	/**
	 * Plays the touched card, or draws one from the pile
	 * 
	 * @param touchedCarta
	 */
	private void makeTouchEvent(Carta touchedCarta) {

		// A touch has two outcomes. A matching face-up card is played, or a face-down card draws
		// the top of the pile into my hand. Either way my turn ends.
		if (tafri9a.size() > 0 && // we have somthing to play with
				iCanPlay) { // it's my turn...woo hooo

			// If it contains the carta + card can bu pushed down + card is in my hand
			if (compareToPrincipale(touchedCarta, currentCarta.getType(), currentCarta.getNumber())
					&& touchedCarta.isClicable() && touchedCarta.isShown()) {
				// Here, he'll distribute
				distributeMe = true;

				// Play the selected card
				playCard(touchedCarta, true);
				iCanPlay = false;
			}
			

			// Distribute next card
			else if (iCanPlay && !touchedCarta.isShown() && distributeMe
					&& touchedCarta.isClicable()) {

				// Get next elm
				Carta card = tafri9a.get(0);

				// Here, he'll play
				distributeMe = false;

				// Show it
				card.setShown(true);
				card.setClicable(true);

				// Add to my cards
				myCards.add(card);

				// Get a random x position
				int cartaWidth = (Float.valueOf(CARTA_TFRI9A_WIDTH)).intValue();
				int randomX = Utils.randomNumber(cartaWidth, CAMERA_WIDTH - (cartaWidth * 2));

				// My turn now
				runDistribute(card, randomX, 510.0f);
				tafri9a.remove(card);

				iCanPlay = false;

				// Sync scores
				syncScores();

			}

			if (tafri9aCountTxt != null)
				tafri9aCountTxt.setText(tafri9a.size() + "");

		}
	}

	/**
	 * Calculate total
	 * 
	 * @param me
	 * @return
	 */
	private int getToltal(boolean me) {

		// Face values 8, 9 and 10 count as 10, 11 and 12. A hand of 1, 8 and 10 scores 1 + 10 + 12
		// = 23.
		int total = 0;
		if (me) {
			for (Carta carta : myCards) {
				if (carta.getNumber() == 8) {
					total = total + 10;
				} else if (carta.getNumber() == 9) {
					total = total + 11;
				} else if (carta.getNumber() == 10) {
					total = total + 12;
				} else {
					total = total + carta.getNumber();
				}
			}

		} else {

			for (Carta carta : hisCards) {
				if (carta.getNumber() == 8) {
					total = total + 10;
				} else if (carta.getNumber() == 9) {
					total = total + 11;
				} else if (carta.getNumber() == 10) {
					total = total + 12;
				} else if (carta.getNumber() == 5) {
					total = total + 6;
				} else {
					total = total + carta.getNumber();
				}

			}
		}

		return total;

	}

	/**
	 * Plays the card onto the pile and makes it the current one
	 * 
	 * @param card
	 * @param me
	 */
	private synchronized void playCard(Carta card, boolean me) {

		
		card.setClicable(false);

		tafri9a.remove(card);

		if (me) {

			if (firstPlay) {
				toast(Utils.getRandMeetingPhrase(MainActivity.this), Style.ALERT);
				firstPlay = false;
			}
			myCards.remove(card);

		} else {
			hisCards.remove(card);
		}

		// A current card already marked gone is moved to the discard spot at x 33.8 before the new
		// card takes its place.
		if (currentCarta.isGone()) {
			currentCarta.setClicable(false);
			currentCarta.setShown(false);

			tafri9a.remove(currentCarta);
			tafri9a.remove(card);

			runMove(currentCarta, 33.8f, 290.0f);
		}

		// Move card to KABA
		runMove(card, 169.0f, 290.0f);
		// The new current card is enlarged to 70 by 100. Hand cards are 50 wide, and the drag
		// check relies on this size difference.
		card.setSize(70, 100);
		// Define / replace the current Carta
		currentCarta = card;
		currentCarta.setAlpha(0.8f);
		currentCarta.setClicable(false);
		currentCarta.setGone(false);

		System.gc();
		syncScores();

		card.setClicable(false);

	}

	/**
	 * Bastos
	 */
	private void prepareBastos(float x, float y) {
		// Each suit adds ten cards, numbered i + 1 from 1 to 10, using tiles 0 to 9 of the 6 by 2
		// sheet.
		for (int i = 0; i <= 9; i++) {
			if (i != 5 || i != 11) {
				Carta bastosCard = new Carta(x, y, mCartaBastosTextureRegion,
						getVertexBufferObjectManager(), i + 1, Keys.BASTOS) {
					
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {

						// Default / manual
						if (pSceneTouchEvent.isActionUp() && !isShown() && isClicable()) {
							makeTouchEvent(this);
						}

						// Dragging only works on a face-up hand card that is narrower than the
						// current card (hand cards are 50 wide, the current one 70), while the
						// finger is below y 402 and between x 2 and 408 minus the card width, so
						// the card stays on screen.
						if (isShown() && isClicable() && this.getWidth() < currentCarta.getWidth()
								&& pSceneTouchEvent.getY() > 402.0f
								&& pSceneTouchEvent.getX() <= CAMERA_WIDTH - this.getWidth()
								&& pSceneTouchEvent.getX() >= 2.0f) {
							// The card is lifted 80 units above the finger so it stays visible
							// while dragged. Dropping it on the current card plays it through
							// makeTouchEvent.
							this.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()
									- FINGER_SPACE);

							if (collidesWith(currentCarta)) {
								makeTouchEvent(this);
							}
						}
						return true;
					}
					
				};

				// With this enabled, move events keep going to the card that got the down event
				// even when the finger slides off it. Dragging depends on that.
				mScene.setTouchAreaBindingOnActionDownEnabled(true);
				bastosCard.setSize(CARTA_TFRI9A_WIDTH, CARTA_TFRI9A_HEIGHT);
				bastosCard.setCurrentTileIndex(i);
				tafri9a.add(bastosCard);

				mScene.registerTouchArea(bastosCard);
			}
		}

	}

	/**
	 * Dhab
	 */
	private void prepareDhab(float x, float y) {
		for (int i = 0; i <= 9; i++) {
			if (i != 5 || i != 11) {
				Carta dhabCard = new Carta(x, y, mCartaOrosTextureRegion,
						getVertexBufferObjectManager(), i + 1, Keys.DHAB) {
					
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {

						// Default / manual
						if (pSceneTouchEvent.isActionUp() && !isShown() && isClicable()) {
							makeTouchEvent(this);
						}

						if (isShown() && isClicable() && this.getWidth() < currentCarta.getWidth()
								&& pSceneTouchEvent.getY() > 402.0f
								&& pSceneTouchEvent.getX() <= CAMERA_WIDTH - this.getWidth()
								&& pSceneTouchEvent.getX() >= 2.0f) {
							this.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()
									- FINGER_SPACE);

							if (collidesWith(currentCarta)) {
								makeTouchEvent(this);
							}
						}
						return true;
					}
					
				};

				mScene.setTouchAreaBindingOnActionDownEnabled(true);
				mScene.registerTouchArea(dhabCard);
				dhabCard.setSize(CARTA_TFRI9A_WIDTH, CARTA_TFRI9A_HEIGHT);
				dhabCard.setCurrentTileIndex(i);
				tafri9a.add(dhabCard);
			}
		}

	}

	/**
	 * Sioufa
	 */
	private void prepareSioufa(float x, float y) {

		for (int i = 0; i <= 9; i++) {
			if (i != 5 || i != 11) {
				Carta sioufaCard = new Carta(x, y, mCartaEspadasTextureRegion,
						getVertexBufferObjectManager(), i + 1, Keys.SIOUF) {
					
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {

						// Default / manual
						if (pSceneTouchEvent.isActionUp() && !isShown() && isClicable()) {
							makeTouchEvent(this);
						}

						if (isShown() && isClicable() && this.getWidth() < currentCarta.getWidth()
								&& pSceneTouchEvent.getY() > 402.0f
								&& pSceneTouchEvent.getX() <= CAMERA_WIDTH - this.getWidth()
								&& pSceneTouchEvent.getX() >= 2.0f) {
							this.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()
									- FINGER_SPACE);

							if (collidesWith(currentCarta)) {
								makeTouchEvent(this);
							}
						}
						return true;
					}
					
				};

				mScene.setTouchAreaBindingOnActionDownEnabled(true);
				mScene.registerTouchArea(sioufaCard);
				sioufaCard.setSize(CARTA_TFRI9A_WIDTH, CARTA_TFRI9A_HEIGHT);
				sioufaCard.setCurrentTileIndex(i);
				tafri9a.add(sioufaCard);

			}
		}

	}

	/**
	 * Prepare "Copas" Cartas
	 */
	private void prepareCopas(float x, float y) {
		for (int i = 0; i <= 9; i++) {
			if (i != 5 || i != 11) {
				Carta copasCard = new Carta(x, y, mCartaCopasTextureRegion,
						getVertexBufferObjectManager(), i + 1, Keys.COPAS) {
					
				
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {

						// Default / manual
						if (pSceneTouchEvent.isActionUp() && !isShown() && isClicable()) {
							makeTouchEvent(this);
						}

						if (isShown() && isClicable() && this.getWidth() < currentCarta.getWidth()
								&& pSceneTouchEvent.getY() > 402.0f
								&& pSceneTouchEvent.getX() <= CAMERA_WIDTH - this.getWidth()
								&& pSceneTouchEvent.getX() >= 2.0f) {
							this.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()
									- FINGER_SPACE);

							if (collidesWith(currentCarta)) {
								makeTouchEvent(this);
							}
						}
						return true;
					}
					
				};

				mScene.setTouchAreaBindingOnActionDownEnabled(true);
				mScene.registerTouchArea(copasCard);
				copasCard.setSize(CARTA_TFRI9A_WIDTH, CARTA_TFRI9A_HEIGHT);
				copasCard.setCurrentTileIndex(i);
				tafri9a.add(copasCard);

			}
		}
	}

	/**
	 * Prepare the tafri9a
	 */
	private void prepareTfri9a() {

		float x = 322.19998f, y = 300.0f;
		// BASTOS
		prepareBastos(x, y);

		// Copas
		prepareCopas(x, y);

		// Dhab
		prepareDhab(x, y);

		// Sioufa
		prepareSioufa(x, y);

		// Finaly : shuffle them
		Collections.shuffle(tafri9a);
		// Every card gets tile 5 here, which replaces the per-number tile set in the prepare
		// methods.
		for (Carta cartaa : tafri9a) {
			cartaa.setCurrentTileIndex(5);
			cartaa.setClicable(true);
			mScene.attachChild(cartaa);
		}
	}

	@Override
	protected Scene onCreateScene() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				initAd();
			}
		});
		

		goDone = false;
		// A new game starts on my turn, whoever moved last in the one before.
		iCanPlay = true;
		heCanPlay = false;

		// Create scene
		mScene = new Scene();

		initBackground();

		// Prepare the tafri9a
		prepareTfri9a();

		// Distribute him/me cartas
		distribute();

		mScene.registerUpdateHandler(new CartaUpdateHandler());

		// Init texts
		this.initTexts();

		// The result extras are added to this intent at game over.
		gOverIntent = new Intent(getApplicationContext(), GameOverActivity.class);

		return mScene;
	}

	@Override
	public void addContentView(View view, ViewGroup.LayoutParams params) {
		super.addContentView(view, params);
	}

	/**
	 * Shows a crouton message on the UI thread
	 * 
	 * @param msg
	 * @param style
	 */
	public void toast(final String msg, final Style style) {
		// Show Toast !
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Configuration config = null;
				// Messages longer than 40 characters use the long display configuration.
				if (msg.length() > 40) {
					config = Utils.getConfigLong();
				} else {
					config = Utils.getConfigShort();
				}

				Crouton.makeText(MainActivity.this, msg, style).setConfiguration(config).show();

			}
		});
	}

	/**
	 * Deals the first ten cards alternately to me and to him
	 */
	private void distribute() {

		// Ten cards are dealt in turn, even indices to me face up and odd ones to him face down.
		// Each row moves right by the card width plus 2, so 75.18, then 127.18, and so on.
		float _xMe = 75.18f, _xHim = 75.18f, _yMe = 570.0f, _yHim = 30.0f;
		int i = 0;

		for (Carta carta : tafri9a) {

			if (i > 9) {
				break;
			}

			if (i % 2 == 0) {
				carta.setShown(true);
				this.runDistribute(carta, _xMe, _yMe);
				_xMe = _xMe + carta.getWidth() + SPACES_BETWEEN_CARDS;
				myCards.add(carta);
			} else {

				carta.setClicable(false);
				carta.setShown(false);
				hisCards.add(carta);
				this.runDistribute(carta, _xHim, _yHim);
				_xHim = _xHim + carta.getWidth() + SPACES_BETWEEN_CARDS;

			}
			i++;
			servedCards.add(carta);
		}
		
		// Dealt cards are removed only after the loop. Removing them while iterating tafri9a would
		// throw ConcurrentModificationException.
		for (Carta card : servedCards) {
			tafri9a.remove(card);
		}

		this.initCurrentCard();

		this.initGoogleApi();
	}

	/**
	 * Picks a random card from the pile as the first current card
	 */
	private void initCurrentCard() {
		// Four suits of ten make 40 cards, so 30 are left after dealing. Indices 0 to 29 cover
		// that pile.
		int number = Utils.randomNumberExclud(0, 29);
		// The first current card is taken out of the pile, so that no draw takes it.
		currentCarta = tafri9a.remove(number);
		currentCarta.setAlpha(0.8f);
		currentCarta.setShown(true);
		currentCarta.setClicable(false);
		currentCarta.setSize(70, 100);

		moveServe(currentCarta, 169.0f, 290.0f);
	}

	/**
	 * Moves are posted with runOnUiThread because they are called from the engine update thread.
	 * Each path lasts 0.4 seconds.
	 */
	private void runDistribute(final Carta carta, final float x, final float y) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				distribute(carta, x, y);
			}
		});
	}

	private void distribute(Carta carta, float x, float y) {

		PathModifier.Path path = new PathModifier.Path(2).to(carta.getX(), carta.getY()).to(x, y);
		carta.registerEntityModifier(new PathModifier(0.4f, path, new Tafri9aListener()));
	}

	private void syncScores() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The null checks cover texts not yet created. Empty hands leave the last total on
				// screen.
				if (MainActivity.this.hisNameTxt != null && hisCards.size() > 0)
					hisNameTxt.setText(getToltal(false) + "");

				if (MainActivity.this.myNameTxt != null && myCards.size() > 0)
					myNameTxt.setText(getToltal(true) + "");
			}
		});

	}

	/**
	 * A card can be played on the current one if it has the same type or number
	 * 
	 * @param carta
	 * @param type
	 * @param number
	 * @return
	 */
	private boolean compareToPrincipale(Carta carta, String type, int number) {
		return type.equals(carta.getType()) || number == carta.getNumber();
	}

	private void runMove(final Carta carta, final float x, final float y) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				move(carta, x, y);
			}
		});
	}

	private void move(Carta carta, float x, float y) {
		// Only a negative target x marks a card as gone. Every call shown here uses a positive x.
		if (x < 0) {
			carta.setGone(true);
		}
		PathModifier.Path path = new PathModifier.Path(2).to(carta.getX(), carta.getY()).to(x, y);
		carta.registerEntityModifier(new PathModifier(0.4f, path, new La3baListener()));
	}

	private void moveServe(Carta carta, float x, float y) {
		PathModifier.Path path = new PathModifier.Path(2).to(carta.getX(), carta.getY()).to(x, y);
		carta.registerEntityModifier(new PathModifier(0.4f, path, new Tafri9aListener()));
	}

	/**
	 * Sends an analytics event when online
	 * 
	 * @param context
	 */
	private void sendEvent(Context context, String message) {
		// The event is sent only when a network is available.
		if (NetworkUtils.isOnline(context)) {
			Tracker t = ((AnalyticsSampleApp) this.getApplication())
					.getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);
			t.setScreenName(RESPONSE_CATEGORY);
			t.setPage("1");
			t.setTitle(message);
			t.send(new HitBuilders.EventBuilder().setCategory(RESPONSE_CATEGORY)
					.setAction(RESPONSE_ACTION).setLabel(message).build());
		}
	}

	/**
	 * Update handler : scores and sounds
	 * 
	 */
	class CartaUpdateHandler implements IUpdateHandler {

		private void flushDead() {

			// Remove from my cards
			for (Carta elment : myCards) {

				if (elment.isDead()) {
					mScene.detachChild(elment);
				}

			}

			for (Carta elment : hisCards) {

				if (elment.isDead()) {
					mScene.detachChild(elment);
				}
			}

			if (currentCarta.isDead()) {
				mScene.detachChild(currentCarta);
			}

		}

		@Override
		public void onUpdate(float pSecondsElapsed) {

			// The computer only acts while my hand, his hand and the pile are all non-empty. Once
			// one of them is empty the game ends.
			if (myCards.size() != 0 && hisCards.size() != 0 && tafri9a.size() != 0) {
				try {
					playCPU(pSecondsElapsed);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else if (!MainActivity.this.goDone) {
				doGameOver();
			}
		}

		private void doGameOver() {

			MainActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					displayInterstitial();
				}
			});


			mScene.detachChild(hisNameTxt);
			mScene.detachChild(myNameTxt);
			goDone = true;

			// The lower total wins. With 14 against 20 the player wins.
			if (getToltal(true) < getToltal(false)) {
				gOverIntent.putExtra("iWin", true);

				// Update Leader Boards
				if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {

					// Update leader boards
					Utils.updateLeaderboards(mGoogleApiClient,
							MainActivity.this.getResources().getString(R.string.leaderBoard_id),
							MainActivity.this.getToltal(false));
				}
				else {
					Crouton.makeText(MainActivity.this, getString(R.string.cnx_problem),
							Style.ALERT).show();	
				}
			}

			else {
				gOverIntent.putExtra("iWin", false);
			}

			gOverIntent.putExtra("myScore", MainActivity.this.getToltal(true) + "");
			gOverIntent.putExtra("kabourScore", MainActivity.this.getToltal(false) + "");

			// Remove from my cards
			for (Carta carta : myCards) {
				mScene.detachChild(carta);
			}

			// he cards
			for (Carta carta : hisCards) {
				mScene.detachChild(carta);
			}

			startActivity(gOverIntent);
			finish();
		}

		private boolean isPlaying(List<Music> pList) {
			boolean playing = false;

			if (pList != null && pList.size() > 0) {
				for (Music music : pList) {
					if (music.isPlaying()) {
						playing = true;
					}

				}
			}

			return playing;

		}

		private void playKbourPlay() {
			if (kbourSoundsPlay != null && kbourSoundsPlay.size() > 0) {
				Collections.shuffle(kbourSoundsPlay);
				// A clip starts only when no clip from any of the three lists is playing, so the
				// voices never overlap.
				if (!isPlaying(kbourSoundsPlay) && !isPlaying(kbourSoundsAngry)
						&& !isPlaying(kbourSoundsWins)) {
					Music mMusic;
					// The list is shuffled first, so a given index does not always point to the
					// same clip.
					int index = Utils.randomNumber(0, MainActivity.this.kbourSoundsPlay.size());
					mMusic = kbourSoundsPlay.get(index);
					mMusic.play();
					sendEvent(getApplicationContext(), "playKbourPlay at index : " + index);
				}
			}
		}

		private void playKbourAngry() {
			if (kbourSoundsAngry != null && kbourSoundsAngry.size() > 0) {
				Collections.shuffle(kbourSoundsAngry);
				if (!isPlaying(kbourSoundsPlay) && !isPlaying(kbourSoundsAngry)
						&& !isPlaying(kbourSoundsWins)) {
					Music mMusic;
					int index = Utils.randomNumber(0, MainActivity.this.kbourSoundsAngry.size());
					mMusic = kbourSoundsAngry.get(index);
					mMusic.play();
					// One of his angry trolls crosses the screen.
					Troll troll = new Troll(-100.0f, 290.0f, 100.0f, 100.0f, angryTrollsRegions
							.get(Utils.randomNumber(0, angryTrollsRegions.size())),
							getVertexBufferObjectManager());
					mScene.attachChild(troll);
					MoveMofifier.moveTroll(MainActivity.this, troll,
							new TrollPosition(Direction.X, 2.0f, -100.0f, CAMERA_WIDTH));

					sendEvent(getApplicationContext(), "kbourSoundsAngry at index : " + index);
				}
			}
		}

		private void playKbourWins() {
			if (kbourSoundsWins != null && kbourSoundsWins.size() > 0) {
				Collections.shuffle(kbourSoundsWins);
				if (!isPlaying(kbourSoundsPlay) && !isPlaying(kbourSoundsAngry)
						&& !isPlaying(kbourSoundsWins)) {
					Music mMusic;
					int index = Utils.randomNumber(0, 8);
					mMusic = kbourSoundsWins.get(index);
					mMusic.play();
					sendEvent(getApplicationContext(), "kbourSoundsWins " + index);
				}
			}
		}

		/**
		 * Computer player's turn
		 * 
		 * @throws InterruptedException
		 */
		private void playCPU(float pSecondsElapsed) throws InterruptedException {

			flushDead();

			if (MainActivity.heCanPlay) {

				int rand = Utils.randomNumber(0, 100);
				int canPlay = canPlay();

				// He can play ?
				if (canPlay >= 0) {

					if (MainActivity.this.hisCards != null && MainActivity.this.myCards != null
							&& MainActivity.this.hisCards.size() <= 2
							&& MainActivity.this.myCards.size() >= 2) {

						MainActivity.this.toast(
								Utils.getRandLuckyPhrase(MainActivity.this), Style.ALERT);

					}

					if (MainActivity.this.hisCards != null && MainActivity.this.myCards != null
							&& MainActivity.this.hisCards.size() >= 2
							&& MainActivity.this.myCards.size() <= 2) {
						MainActivity.this.toast(Utils.getRandUnLuckyPhrase(MainActivity.this),
								Style.ALERT);
					}

					// Play some kbour sound
					if ((rand % 2) == 0 && rand > 50 ) {
						playKbourWins();
					}

					// Setting shown reveals the chosen card before it is played.
					Carta carta = hisCards.get(canPlay);
					carta.setShown(true);

					if (compareToPrincipale(carta, currentCarta.getType(),
							currentCarta.getNumber())) {
						playCard(hisCards.get(canPlay), false);

						// Playing hands the turn back to me and lets me draw again.
						iCanPlay = true;
						distributeMe = true;

						// Finished, he can't play
						heCanPlay = false;

					}
				}

				// He can't play ? serve him some cartas ...
				else {

					if (MainActivity.this.tafri9a.size() > 0) {

						// Play some kbour sound
						if ((rand % 2) == 0 && rand > 50) {
							playKbourPlay();
						} else if ((rand % 2) == 0 && rand < 20) {
							playKbourAngry();
						} else if ((rand % 2) == 0) {
							MainActivity.this.toast(Utils.getRandPhrase(MainActivity.this),
									Style.INFO);
						} else {
							MainActivity.this.toast(Utils.getRandPhrase(MainActivity.this),
									Style.ALERT);
						}

						Carta carta = tafri9a.get(0);
						if (carta != null) {
							carta.setShown(false);
							carta.setClicable(false);

							hisCards.add(carta);

							// Get a random x position
							int cartaWidth = (Float.valueOf(CARTA_TFRI9A_WIDTH)).intValue();
							int randomX = Utils.randomNumber(cartaWidth,
									CAMERA_WIDTH - (cartaWidth * 2));

							// He draws the top card face down to a random x in his row at y 60.
							runDistribute(carta, randomX, 60.0f);
							tafri9a.remove(carta);

							// His turn is over
							heCanPlay = false;
							iCanPlay = true;
							// He cannot yet play ... he distribute
							// ...so he let me distribute
							distributeMe = true;
						}

						syncScores();
					}
				}
			}

			if (MainActivity.this.tafri9aCountTxt != null)
				MainActivity.this.tafri9aCountTxt.setText(MainActivity.this.tafri9a.size() + "");

		}

		/**
		 * He can play?
		 * 
		 * @return index of the last playable card in his hand, or -1
		 */
		private int canPlay() {
			// This returns the index of the last playable card, not the first. If cards 0 and 2 of
			// his hand both match, he plays card 2.
			int card = -1;
			int i = 0;
			for (Carta carta : hisCards) {

				// Playable if same type or same number as the current Carta
				if (compareToPrincipale(carta, currentCarta.getType(), currentCarta.getNumber())) {
					card = i;
				}
				i++;
			}

			return card;
		}

		@Override
		public void reset() {

		}

	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {

		 Crouton.makeText(MainActivity.this, getString(R.string.gplus_cnx_problem),
		 Style.INFO).show();

	}

	@Override
	public void onConnected(Bundle connectionHint) {

	}

	@Override
	public void onConnectionSuspended(int cause) {
		Crouton.makeText(MainActivity.this, getString(R.string.cnx_problem),
				Style.ALERT).show();
	}
}
