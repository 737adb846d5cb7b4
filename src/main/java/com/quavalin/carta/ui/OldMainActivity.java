/*
 * Runs a two-player card game on AndEngine in which the player faces a computer opponent. A
 * 40-card deck of four suits is built and shuffled, five cards go to each side, and one card is
 * turned face up in the centre. Touch handlers on each card let the player either play a card that
 * matches the centre card's suit or number, or draw from the deck. A per-frame update handler
 * drives the opponent's turn and ends the game once a hand or the deck is empty. Turn state lives
 * in the static iCanPlay and heCanPlay flags imported from MainActivity, and the card lists are
 * changed both from touch callbacks and from the update handler.
 */
package com.quavalin.carta.ui;

import static com.quavalin.carta.ui.MainActivity.heCanPlay;
import static com.quavalin.carta.ui.MainActivity.iCanPlay;

import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.quavalin.carta.entity.Carta;
import com.quavalin.carta.listeners.La3baListener;
import com.quavalin.carta.listeners.Tafri9aListener;
import com.quavalin.carta.utils.Keys;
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
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;

public class OldMainActivity extends SimpleBaseGameActivity implements GameConstants {

    private static final String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private Camera mCamera;
    private Scene mScene;
    private BitmapTextureAtlas mBitmapBackTextureAtlas;
    private TiledTextureRegion mBackTextureRegion;
    private TiledTextureRegion mBoardTextureRegion;
    private TiledTextureRegion mRepeatTextureRegion;
    private BitmapTextureAtlas mBitmapCartaBastosTextureAtlas;
    private TiledTextureRegion mCartaBastosTextureRegion;
    private BitmapTextureAtlas mBitmapCartaCopasTextureAtlas;
    private TiledTextureRegion mCartaCopasTextureRegion;
    private BitmapTextureAtlas mBitmapCartaEspadasTextureAtlas;
    private TiledTextureRegion mCartaEspadasTextureRegion;
    private BitmapTextureAtlas mBitmapCartaOrosTextureAtlas;
    private TiledTextureRegion mCartaOrosTextureRegion;
    private BitmapTextureAtlas mBitmapKbourLogoTextureAtlas;
    private TiledTextureRegion mKbourLogoTextureRegion;
    private Sprite kbourLogoSprite;
    private BitmapTextureAtlas mBitmapMeLogoTextureAtlas;
    private TiledTextureRegion mMeLogoTextureRegion;
    private Sprite mMeLogoSprite;
    private BitmapTextureAtlas mBitmapRepeatTextureAtlas;
    /**
     * Set once the end-of-game screen is built, so the per-frame handler builds it a single time
     * rather than on every frame after play stops.
     */
    private boolean goDone = false;
    /**
     * The undealt deck; index 0 is the card any draw takes, by the player or by the opponent.
     */
    private List<Carta> tafri9a = new ArrayList<Carta>();
    private List<Carta> myCards = new ArrayList<Carta>();
    private List<Carta> hisCards = new ArrayList<Carta>();
    /**
     * Records the cards dealt at the start, so they can be taken out of the deck after the loop
     * that iterates over it has finished.
     */
    private List<Carta> servedCards = new ArrayList<Carta>();
    /**
     * The face-up centre card that every play is matched against; it is replaced by each card
     * played.
     */
    private Carta currentCarta = null;
    /**
     * Allows the player one draw per turn: it is cleared when the player draws and set again when
     * the player plays or the opponent finishes a move.
     */
    private boolean distributeMe = true;
    private Text hisNameTxt;
    private Text myNameTxt;
    private Text tafri9aCountTxt;
    private Font mMainFont;
    private List<Music> kbourSoundsPlay;
    private List<Music> kbourSoundsAngry;
    private List<Music> kbourSoundsWins;
    private InterstitialAd interstitial;

    private void initAd() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(MY_AD_UNIT_ID);

        AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        interstitial.loadAd(adRequestInterstitial);
    }

    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    protected synchronized void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        Intent intent = new Intent(this, GameMenuActivity.class);
        startActivity(intent);
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
                new FillResolutionPolicy(), mCamera);
        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        return engineOptions;
    }

    @Override
    protected void onCreateResources() {
        // Picks which numbered background image to load; if loading throws, the catch below falls
        // back to the fixed bg4 image.
        int randBackId = Utils.randomNumber(1, 6);

        FontFactory.setAssetBasePath("font/");
        // Builds a white, antialiased font at size 45 on a 512 by 512 texture, used for every
        // score and count text.
        mMainFont = FontFactory.createFromAsset(getFontManager(), getTextureManager(), 512, 512, TextureOptions.BILINEAR, getAssets(), "waltographUI.ttf", 45, true, android.graphics.Color.WHITE);
        mMainFont.load();
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        try {
            mBitmapBackTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 480, 700, TextureOptions.BILINEAR);
            mBackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapBackTextureAtlas, this, "bg" + randBackId + ".jpg", 0, 0, 1, 1);
        } catch (Exception e) {
            mBackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapBackTextureAtlas, this, "bg4.jpg", 0, 0, 1, 1);
        }
        mBitmapBackTextureAtlas.load();

        mBitmapKbourLogoTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 100, 100, TextureOptions.BILINEAR);
        mKbourLogoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapKbourLogoTextureAtlas, this, "kbour-logo.png", 0, 0, 1, 1);
        mBitmapKbourLogoTextureAtlas.load();

        mBitmapMeLogoTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 100, 100, TextureOptions.BILINEAR);
        mMeLogoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapMeLogoTextureAtlas, this, "leme.png", 0, 0, 1, 1);
        mBitmapMeLogoTextureAtlas.load();

        // Reuses the background atlas field for the board image, so this must follow the
        // background atlas's load call above.
        mBitmapBackTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 500, 375, TextureOptions.BILINEAR);
        mBoardTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapBackTextureAtlas, this, "board.jpg", 0, 0, 1, 1);
        mBitmapBackTextureAtlas.load();

        mBitmapRepeatTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 64, 64, TextureOptions.BILINEAR);
        mRepeatTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapRepeatTextureAtlas, this, "repeat.png", 0, 0, 1, 1);
        mBitmapRepeatTextureAtlas.load();

        // Each suit sheet is cut into 6 columns by 2 rows, giving 12 tiles; a card picks its face
        // with setCurrentTileIndex.
        mBitmapCartaBastosTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 1775, 938, TextureOptions.BILINEAR);
        mCartaBastosTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapCartaBastosTextureAtlas, this, "bastos_cards.jpg", 0, 0, 6, 2);
        mBitmapCartaBastosTextureAtlas.load();

        mBitmapCartaCopasTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 1775, 938, TextureOptions.BILINEAR);
        mCartaCopasTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapCartaCopasTextureAtlas, this, "copas_cards.jpg", 0, 0, 6, 2);
        mBitmapCartaCopasTextureAtlas.load();

        mBitmapCartaEspadasTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 1775, 938, TextureOptions.BILINEAR);
        mCartaEspadasTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapCartaEspadasTextureAtlas, this, "espadas_cards.jpg", 0, 0, 6, 2);
        mBitmapCartaEspadasTextureAtlas.load();

        mBitmapCartaOrosTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 1775, 938, TextureOptions.BILINEAR);
        mCartaOrosTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapCartaOrosTextureAtlas, this, "oros_cards.jpg", 0, 0, 6, 2);
        mBitmapCartaOrosTextureAtlas.load();

        try {
            MusicFactory.setAssetBasePath("mfx/");
            // The clip names come as semicolon-separated asset paths, one Music object per name;
            // if an IOException occurs, the lists keep the clips loaded up to that point.
            String[] titlesPlay = Keys.KABOUR_SOUNDS_PLAY.split(";");
            String[] titlesAngry = Keys.KABOUR_SOUNDS_ANGRY.split(";");
            String[] titlesWins = Keys.KABOUR_SOUNDS_WINS.split(";");
            Music mSound = null;
            kbourSoundsPlay = new ArrayList<Music>();
            kbourSoundsAngry = new ArrayList<Music>();
            kbourSoundsWins = new ArrayList<Music>();
            for (String title : titlesPlay) {
                mSound = MusicFactory.createMusicFromAsset(this.getMusicManager(), this, title);
                mSound.setVolume(1.0f);
                kbourSoundsPlay.add(mSound);
            }
            for (String title : titlesAngry) {
                mSound = MusicFactory.createMusicFromAsset(this.getMusicManager(), this, title);
                mSound.setVolume(1.0f);
                kbourSoundsAngry.add(mSound);
            }
            for (String title : titlesWins) {
                mSound = MusicFactory.createMusicFromAsset(this.getMusicManager(), this, title);
                mSound.setVolume(1.0f);
                kbourSoundsWins.add(mSound);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initTexts() {
        // Centres the opponent logo horizontally and places it at 20% of the free vertical space;
        // the player's logo below goes at 80%.
        kbourLogoSprite = new Sprite((CAMERA_WIDTH - mKbourLogoTextureRegion.getWidth()) * 0.5f,
                (CAMERA_HEIGHT - mKbourLogoTextureRegion.getHeight()) * 0.2f, mKbourLogoTextureRegion, getVertexBufferObjectManager());
        kbourLogoSprite.setAlpha(0.5f);
        mScene.attachChild(kbourLogoSprite);

        mMeLogoSprite = new Sprite((CAMERA_WIDTH - mMeLogoTextureRegion.getWidth()) * 0.5f,
                (CAMERA_HEIGHT - mMeLogoTextureRegion.getHeight()) * 0.8f, mMeLogoTextureRegion, getVertexBufferObjectManager());
        mMeLogoSprite.setAlpha(0.3f);
        mScene.attachChild(mMeLogoSprite);

        // Reserves room for eight characters so that later score updates fit, and starts from the
        // dealt hand's total, which is why onCreateScene runs this after dealing.
        myNameTxt = new Text(0, 0, mMainFont, "" + getToltal(true), "########".length(), getVertexBufferObjectManager());
        float x = (CAMERA_WIDTH - myNameTxt.getWidth()) * 0.5f;
        float y = (CAMERA_HEIGHT - myNameTxt.getHeight()) * 0.7f;
        myNameTxt.setPosition(x, y);
        this.mScene.attachChild(myNameTxt);

        // With no capacity argument, the count text is sized to the two characters of its starting
        // string.
        tafri9aCountTxt = new Text(0, 0, mMainFont, "30", getVertexBufferObjectManager());
        float xtaf = (CAMERA_WIDTH - tafri9aCountTxt.getWidth()) * 0.9f;
        float ytaf = (CAMERA_HEIGHT - tafri9aCountTxt.getHeight()) * 0.5f;
        tafri9aCountTxt.setPosition(xtaf, ytaf);
        this.mScene.attachChild(tafri9aCountTxt);
    }

    private void initBackground() {
        Sprite spriteBack = new Sprite(0, 0, mBackTextureRegion, getVertexBufferObjectManager());
        SpriteBackground sBackGround = new SpriteBackground(spriteBack);
        mScene.setBackground(sBackGround);
    }

    /**
     * Handles every player action. Nothing happens while the deck is empty or while iCanPlay is
     * false. A shown, clickable card that matches the centre card is played. Otherwise, touching a
     * hidden deck card draws the deck's top card, not the touched one, if no draw has happened yet
     * this turn.
     */
    private void makeTouchEvent(Carta touchedCarta) {
        if (tafri9a.size() > 0 && iCanPlay == true) {
            // For example, against a 7 of one suit, a 7 of any suit or any card of that suit
            // passes the matching check.
            if (compareToPrincipale(touchedCarta, currentCarta.getType(), currentCarta.getNumber()) &&
                    touchedCarta.isClicable() && touchedCarta.isShown()) {
                distributeMe = true;
                playCard(touchedCarta, true);
                iCanPlay = false;
            } else {
                if (iCanPlay == true && !touchedCarta.isShown() && distributeMe == true && touchedCarta.isClicable()) {
                    Carta card = tafri9a.get(0);
                    distributeMe = false;
                    card.setShown(true);
                    card.setClicable(true);
                    myCards.add(card);
                    // A drawn card lands at a random x between one card width and the screen width
                    // minus two card widths, so it stays fully on screen at y 510.
                    int cartaWidth = Float.valueOf(CARTA_TFRI9A_WIDTH).intValue();
                    int randomX = Utils.randomNumber(cartaWidth, CAMERA_WIDTH - cartaWidth * 2);
                    this.runDistribute(card, randomX, 510);
                    // The drawn card is removed only after being added to the hand and given its
                    // animation, so the deck count text below shows the smaller size.
                    tafri9a.remove(card);
                    iCanPlay = false;
                    syncScores();
                }
            }
            if (tafri9aCountTxt != null) {
                tafri9aCountTxt.setText("" + tafri9a.size());
            }
        }
    }

    /**
     * Sums a hand's points. Cards 8, 9 and 10 count 10, 11 and 12, and other cards count their
     * number; for the opponent's hand a 5 also counts 6. For example, a hand of 1, 8 and 10 scores
     * 1 + 10 + 12 = 23, and an opponent hand of 5 and 9 scores 6 + 11 = 17.
     */
    private int getToltal(boolean me) {
        int total = 0;
        if (me) {
            for (Carta iterable_element : myCards) {
                if (iterable_element.getNumber() == 8) {
                    total = total + 10;
                } else if (iterable_element.getNumber() == 9) {
                    total = total + 11;
                } else if (iterable_element.getNumber() == 10) {
                    total = total + 12;
                } else {
                    total = total + iterable_element.getNumber();
                }
            }
        } else {
            for (Carta iterable_element : hisCards) {
                if (iterable_element.getNumber() == 8) {
                    total = total + 10;
                } else if (iterable_element.getNumber() == 9) {
                    total = total + 11;
                } else if (iterable_element.getNumber() == 10) {
                    total = total + 12;
                } else if (iterable_element.getNumber() == 5) {
                    total = total + 6;
                } else {
                    total = total + iterable_element.getNumber();
                }
            }
        }
        return total;
    }

    /**
     * Moves a card from its hand to the centre and makes it the new centre card. Both the player's
     * touch path and the opponent's turn call this.
     */
    private synchronized void playCard(Carta card, boolean me) {
        card.setClicable(false);
        tafri9a.remove(card);
        if (me) {
            myCards.remove(card);
        } else {
            hisCards.remove(card);
        }
        // If the old centre card is flagged gone, it is hidden, taken out of the deck and slid to
        // the left pile at x 33.8 before the new card arrives.
        if (currentCarta.isGone()) {
            currentCarta.setClicable(false);
            currentCarta.setShown(false);
            tafri9a.remove(currentCarta);
            tafri9a.remove(card);
            runMove(currentCarta, 33.8f, 290.0f);
        }
        runMove(card, 169.0f, 290.0f);
        // Centre cards are set to 70 by 100, and the drag check in the card touch handlers
        // compares against this width.
        card.setSize(70.0f, 100.0f);
        currentCarta = card;
        currentCarta.setGone(false);
        System.gc();
        syncScores();
        card.setClicable(false);
    }

    private void prepareBastos(float x, float y) {
        // Builds ten cards whose numbers run 1 to 10 and whose tile indices run 0 to 9, all placed
        // at the deck position given by x and y.
        for (int i = 0; i <= 9; i++) {
            if (i != 5 || i != 11) {
                // Each card handles its own touches. Releasing a touch on a hidden, clickable card
                // asks for a draw. A shown, clickable card narrower than the centre card, touched
                // below y 402, follows the finger lifted by FINGER_SPACE, and once it overlaps the
                // centre card it asks to be played. Returning true consumes the event.
                Carta bastosCard = new Carta(x, y, mCartaBastosTextureRegion, getVertexBufferObjectManager(), i + 1, Keys.BASTOS) {
                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        if (pSceneTouchEvent.isActionUp() && !this.isShown() && this.isClicable()) {
                            makeTouchEvent(this);
                        }
                        if (this.isShown() && this.isClicable() && this.getWidth() < currentCarta.getWidth() && pSceneTouchEvent.getY() > 402) {
                            this.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY() - FINGER_SPACE);
                            if (this.collidesWith(currentCarta)) {
                                makeTouchEvent(this);
                            }
                        }
                        return true;
                    }
                };
                // Keeps move events bound to the card touched on action down, so a drag continues
                // even when the finger moves faster than the card.
                mScene.setTouchAreaBindingOnActionDownEnabled(true);
                bastosCard.setSize(CARTA_TFRI9A_WIDTH, CARTA_TFRI9A_HEIGHT);
                bastosCard.setCurrentTileIndex(i);
                tafri9a.add(bastosCard);
                mScene.registerTouchArea(bastosCard);
            }
        }
    }

    private void prepareDhab(float x, float y) {
        for (int i = 0; i <= 9; i++) {
            if (i != 5 || i != 11) {
                Carta dhabCard = new Carta(x, y, mCartaOrosTextureRegion, getVertexBufferObjectManager(), i + 1, Keys.DHAB) {
                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        if (pSceneTouchEvent.isActionUp() && !this.isShown() && this.isClicable()) {
                            makeTouchEvent(this);
                        }
                        if (this.isShown() && this.isClicable() && this.getWidth() < currentCarta.getWidth() && pSceneTouchEvent.getY() > 402) {
                            this.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY() - FINGER_SPACE);
                            if (this.collidesWith(currentCarta)) {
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

    private void prepareSioufa(float x, float y) {
        for (int i = 0; i <= 9; i++) {
            if (i != 5 || i != 11) {
                Carta sioufaCard = new Carta(x, y, mCartaEspadasTextureRegion, getVertexBufferObjectManager(), i + 1, Keys.SIOUF) {
                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        if (pSceneTouchEvent.isActionUp() && !this.isShown() && this.isClicable()) {
                            makeTouchEvent(this);
                        }
                        if (this.isShown() && this.isClicable() && this.getWidth() < currentCarta.getWidth() && pSceneTouchEvent.getY() > 402) {
                            this.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY() - FINGER_SPACE);
                            if (this.collidesWith(currentCarta)) {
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

    private void prepareCopas(float x, float y) {
        for (int i = 0; i <= 9; i++) {
            if (i != 5 || i != 11) {
                Carta copasCard = new Carta(x, y, mCartaCopasTextureRegion, getVertexBufferObjectManager(), i + 1, Keys.COPAS) {
                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        if (pSceneTouchEvent.isActionUp() && !this.isShown() && this.isClicable()) {
                            makeTouchEvent(this);
                        }
                        if (this.isShown() && this.isClicable() && this.getWidth() < currentCarta.getWidth() && pSceneTouchEvent.getY() > 402) {
                            this.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY() - FINGER_SPACE);
                            if (this.collidesWith(currentCarta)) {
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
     * Builds all four suits stacked at the deck position, then shuffles them so that index 0 is a
     * random card.
     */
    private void prepareTfri9a() {
        float x = 322.19998f, y = 300.0f;
        prepareBastos(x, y);
        prepareCopas(x, y);
        prepareDhab(x, y);
        prepareSioufa(x, y);
        Collections.shuffle(tafri9a);
        for (Carta cartaa : tafri9a) {
            // Every deck card is set to tile 5 after shuffling, and cards are attached in shuffled
            // order so that their drawing order follows the deck order.
            cartaa.setCurrentTileIndex(5);
            cartaa.setClicable(true);
            this.mScene.attachChild(cartaa);
        }
    }

    @Override
    protected Scene onCreateScene() {
        // The interstitial ad is created and loaded on the UI thread rather than on the thread
        // that builds the scene.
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
        // The order matters: the deck must exist before dealing, dealing sets currentCarta before
        // the update handler can read it, and the score text needs the dealt hand.
        mScene = new Scene();
        initBackground();
        prepareTfri9a();
        distribute();
        mScene.registerUpdateHandler(new CartaUpdateHandler());
        initTexts();
        return mScene;
    }

    /**
     * Deals the first ten cards of the shuffled deck alternately. Even positions go to the player,
     * shown at y 570, and odd positions go to the opponent, hidden and unclickable at y 30. Each
     * row's x starts at 75.18 and moves right by the card width plus SPACES_BETWEEN_CARDS.
     */
    private void distribute() {
        float _xMe = 75.18f;
        float _xHim = 75.18f;
        float _yMe = 570.0f;
        float _yHim = 30.0f;
        int i = 0;
        for (Carta carta : tafri9a) {
            if (i > 9) {
                break;
            }
            if (i % 2 == 0) {
                carta.setShown(true);
                runDistribute(carta, _xMe, _yMe);
                _xMe = _xMe + carta.getWidth() + SPACES_BETWEEN_CARDS;
                myCards.add(carta);
            } else {
                carta.setClicable(false);
                carta.setShown(false);
                hisCards.add(carta);
                runDistribute(carta, _xHim, _yHim);
                _xHim = _xHim + carta.getWidth() + SPACES_BETWEEN_CARDS;
            }
            i++;
            servedCards.add(carta);
        }
        // Removal waits until after the loop because removing from the deck while iterating it
        // with for-each would throw ConcurrentModificationException.
        for (Carta card : servedCards) {
            tafri9a.remove(card);
        }
        initCurrentCard();
    }

    private void initCurrentCard() {
        // Draws a random index from 0 to 29 in the deck left after dealing the ten cards.
        int number = Utils.randomNumberExclud(0, 29);
        // The center card leaves the deck, so that no draw takes it.
        currentCarta = tafri9a.remove(number);
        currentCarta.setShown(true);
        currentCarta.setClicable(false);
        currentCarta.setSize(70.0f, 100.0f);
        moveServe(currentCarta, 169.0f, 290.0f);
    }

    /**
     * Queues the deal animation on the UI thread; callers change the card lists straight away
     * without waiting for the animation.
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
        // A two-point path from the card's current position to the target, played over 0.4
        // seconds.
        final PathModifier.Path path = new PathModifier.Path(2).to(carta.getX(), carta.getY()).to(x, y);
        carta.registerEntityModifier(new PathModifier(0.4f, path, new Tafri9aListener()));
    }

    /**
     * Refreshes the score texts on the UI thread; empty hands and texts not yet created are
     * skipped.
     */
    private void syncScores() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (hisNameTxt != null && hisCards.size() > 0) {
                    hisNameTxt.setText("" + getToltal(false));
                }
                if (myNameTxt != null && myCards.size() > 0) {
                    myNameTxt.setText("" + getToltal(true));
                }
            }
        });
    }

    /**
     * Returns true when the card shares the centre card's suit string or its number. For example,
     * a 3 against a 3 of another suit is true by number.
     */
    private boolean compareToPrincipale(Carta carta, String type, int number) {
        if (type.equals(carta.getType()) || number == carta.getNumber()) {
            return true;
        }
        return false;
    }

    private void runMove(final Carta carta, final float x, final float y) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                move(carta, x, y);
            }
        });
    }

    /**
     * A negative x marks the card as gone before it is animated.
     */
    private void move(Carta carta, float x, float y) {
        if (x < 0) {
            carta.setGone(true);
        }
        final PathModifier.Path path = new PathModifier.Path(2).to(carta.getX(), carta.getY()).to(x, y);
        carta.registerEntityModifier(new PathModifier(0.4f, path, new La3baListener()));
    }

    private void moveServe(Carta carta, float x, float y) {
        final PathModifier.Path path = new PathModifier.Path(2).to(carta.getX(), carta.getY()).to(x, y);
        carta.registerEntityModifier(new PathModifier(0.4f, path, new Tafri9aListener()));
    }

    /**
     * Runs once per engine frame and plays the opponent's side of the game.
     */
    class CartaUpdateHandler implements IUpdateHandler {

        /**
         * Detaches from the scene any hand card, or the centre card, that reports itself dead; the
         * cards stay in their lists.
         */
        private void flushDead() {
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
            // Play goes on only while both hands and the deck hold cards. For example, once the
            // last deck card is drawn, the next frame ends the game even though both hands still
            // have cards.
            if (myCards.size() != 0 && hisCards.size() != 0 && tafri9a.size() != 0) {
                try {
                    playCPU(pSecondsElapsed);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else if (!goDone) {
                doGameOver();
            }
        }

        private void restartGame() {
            // Each touch event on the board and on the repeat icon calls this; only the first
            // leaves for the menu.
            if (isFinishing()) {
                return;
            }
            mScene.detachChildren();
            finish();
            Intent intent = new Intent(OldMainActivity.this, GameMenuActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        /**
         * Builds the end screen: it shows the ad if one has loaded, removes the logos, name texts
         * and both hands, and adds a board, a repeat icon and both totals. Touching the board or
         * the icon calls restartGame.
         */
        private void doGameOver() {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    displayInterstitial();
                }
            });
            mScene.detachChild(kbourLogoSprite);
            mScene.detachChild(mMeLogoSprite);
            mScene.detachChild(hisNameTxt);
            mScene.detachChild(myNameTxt);
            goDone = true;
            Sprite repeatLogo = new Sprite(0, 0, mRepeatTextureRegion, getVertexBufferObjectManager()) {

                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                             float pTouchAreaLocalY) {
                    restartGame();
                    goDone = false;
                    iCanPlay = true;
                    heCanPlay = false;
                    return false;
                }
            };
            repeatLogo.setPosition((CAMERA_WIDTH - repeatLogo.getWidth()) * 0.5f, (CAMERA_HEIGHT - repeatLogo.getHeight()) * 0.6f);
            Text kabourScore = new Text(0, 0, mMainFont, "Kabour : " + getToltal(false), getVertexBufferObjectManager());
            kabourScore.setPosition((CAMERA_WIDTH - kabourScore.getWidth()) * 0.5f, (CAMERA_HEIGHT - kabourScore.getHeight()) * 0.4f);
            Text myScore = new Text(0, 0, mMainFont, "Ana : " + getToltal(true), getVertexBufferObjectManager());
            myScore.setPosition((CAMERA_WIDTH - myScore.getWidth()) * 0.5f, (CAMERA_HEIGHT - myScore.getHeight()) * 0.5f);
            // Yellow marks the player's line only when the player's total is strictly lower. Ties
            // and higher totals mark the opponent's line, so 12 against 17 marks the player, while
            // 23 against 17 or 17 against 17 marks the opponent.
            if (getToltal(true) < getToltal(false)) {
                myScore.setColor(Color.YELLOW);
                kabourScore.setColor(Color.WHITE);
            } else if (getToltal(true) == getToltal(false)) {
                myScore.setColor(Color.WHITE);
                kabourScore.setColor(Color.YELLOW);
            } else {
                myScore.setColor(Color.WHITE);
                kabourScore.setColor(Color.YELLOW);
            }
            Sprite boardSprite = new Sprite(0, 0, mBoardTextureRegion, getVertexBufferObjectManager()) {

                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                             float pTouchAreaLocalY) {
                    restartGame();
                    iCanPlay = true;
                    heCanPlay = false;
                    return false;
                }
            };
            mScene.registerTouchArea(boardSprite);
            // The board is scaled to 400 by 250 and then centred, so its position is computed from
            // the scaled size.
            boardSprite.setWidth(400.0f);
            boardSprite.setHeight(250.0f);
            boardSprite.setPosition((CAMERA_WIDTH - boardSprite.getWidth()) * 0.5f, (CAMERA_HEIGHT - boardSprite.getHeight()) * 0.5f);
            mScene.registerTouchArea(repeatLogo);
            mScene.attachChild(boardSprite);
            mScene.attachChild(repeatLogo);
            mScene.attachChild(myScore);
            mScene.attachChild(kabourScore);
            for (Carta iterable_element : myCards) {
                mScene.detachChild(iterable_element);
            }
            for (Carta iterable_element : hisCards) {
                mScene.detachChild(iterable_element);
            }
        }

        @Override
        public void reset() {
        }

        /**
         * Returns true if any clip in the list is playing; a null or empty list counts as silent.
         */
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

        /**
         * Shuffles the clips and starts one only when no clip from any of the three lists is
         * playing, so the opponent's voices never overlap.
         */
        private void playKbourPlay() {
            if (kbourSoundsPlay != null && kbourSoundsPlay.size() > 0) {
                Collections.shuffle(kbourSoundsPlay);
                if (!(isPlaying(kbourSoundsPlay) || isPlaying(kbourSoundsAngry) || isPlaying(kbourSoundsWins))) {
                    kbourSoundsPlay.get(Utils.randomNumber(0, 16)).play();
                }
            }
        }

        private void playKbourAngry() {
            if (kbourSoundsAngry != null && kbourSoundsAngry.size() > 0) {
                Collections.shuffle(kbourSoundsAngry);
                if (!(isPlaying(kbourSoundsPlay) || isPlaying(kbourSoundsAngry) || isPlaying(kbourSoundsWins))) {
                    kbourSoundsAngry.get(Utils.randomNumber(0, 3)).play();
                }
            }
        }

        private void playKbourWins() {
            if (kbourSoundsWins != null && kbourSoundsWins.size() > 0) {
                Collections.shuffle(kbourSoundsWins);
                if (!(isPlaying(kbourSoundsPlay) || isPlaying(kbourSoundsAngry) || isPlaying(kbourSoundsWins))) {
                    kbourSoundsWins.get(Utils.randomNumber(0, 8)).play();
                }
            }
        }

        /**
         * Flushes dead cards and then, on the opponent's turn only, plays the last matching card
         * in the opponent's hand, or otherwise draws the deck's top card face down at y 60. Either
         * way the turn goes back to the player and the player's draw is allowed again.
         */
        private void playCPU(float pSecondsElapsed) throws InterruptedException {
            flushDead();
            if (heCanPlay) {
                int rand = Utils.randomNumber(0, 100);
                int canPlay = canPlay();
                if (canPlay >= 0) {
                    // One random value from 0 to 100 chooses the voice line. An even value above
                    // 50 plays a clip, and in the draw branch an even value below 20 plays an
                    // angry clip. For example, 64 plays, 12 is angry, and 33 or 30 is silent.
                    if (rand % 2 == 0 && rand > 50) {
                        playKbourWins();
                    }
                    Carta carta = hisCards.get(canPlay);
                    carta.setShown(true);
                    if (compareToPrincipale(carta, currentCarta.getType(), currentCarta.getNumber())) {
                        playCard(hisCards.get(canPlay), false);
                        iCanPlay = true;
                        distributeMe = true;
                        heCanPlay = false;
                    }
                } else {
                    if (tafri9a.size() > 0) {
                        if (rand % 2 == 0 && rand > 50) {
                            playKbourPlay();
                        } else if (rand % 2 == 0 && rand < 20) {
                            playKbourAngry();
                        }
                        Carta carta = tafri9a.get(0);
                        if (carta != null) {
                            carta.setShown(false);
                            carta.setClicable(false);
                            hisCards.add(carta);
                            int cartaWidth = Float.valueOf(CARTA_TFRI9A_WIDTH).intValue();
                            int randomX = Utils.randomNumber(cartaWidth, CAMERA_WIDTH - cartaWidth * 2);
                            runDistribute(carta, randomX, 60);
                            tafri9a.remove(carta);
                            heCanPlay = false;
                            iCanPlay = true;
                            distributeMe = true;
                        }
                        syncScores();
                    }
                }
            }
            // Updated every frame, even when it is not the opponent's turn, so the deck count
            // follows draws made by either side.
            if (tafri9aCountTxt != null) {
                tafri9aCountTxt.setText("" + tafri9a.size());
            }
        }

        /**
         * Returns the index of the last card in the opponent's hand that matches the centre card,
         * because later matches overwrite earlier ones, or -1 if none matches. For example,
         * against a 3 of another suit, a hand of a 3, an unrelated 7 and another 3 returns 2.
         */
        private int canPlay() {
            int card = -1;
            int i = 0;
            for (Carta carta : hisCards) {
                if (compareToPrincipale(carta, currentCarta.getType(), currentCarta.getNumber())) {
                    card = i;
                }
                i++;
            }
            return card;
        }
    }
}
