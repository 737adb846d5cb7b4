package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's SimpleBaseGameActivity (GLES2), not the real engine: nothing is drawn.
 * On create it asks for the engine options, the resources and the scene, and shows a plain view
 * for the render surface, whose touches reach the scene in camera units. While resumed, the engine
 * ticks on the main thread about sixty times a second.
 */
public abstract class SimpleBaseGameActivity extends Activity {

	private static final long TICK_MILLIS = 16;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final FontManager mFontManager = new FontManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Engine mEngine;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			mEngine.onUpdate((now - mLastTick) / 1000.0f);
			mLastTick = now;
			mHandler.postDelayed(this, TICK_MILLIS);
		}
	};

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		// As in AndEngine, the resources and the scene are made off the main thread, so that what
		// they hand to runOnUiThread runs after them.
		final RuntimeException[] failure = new RuntimeException[1];
		Thread updateThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					onCreateResources();
					mEngine.setScene(onCreateScene());
				} catch (RuntimeException e) {
					failure[0] = e;
				}
			}
		}, "UpdateThread");
		updateThread.start();
		try {
			updateThread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		if (failure[0] != null) {
			throw failure[0];
		}
		View surface = new View(this);
		surface.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View pView, MotionEvent pEvent) {
				Camera camera = mEngine.getEngineOptions().getCamera();
				Scene scene = mEngine.getScene();
				return scene != null && scene.onSceneTouchEvent(TouchEvent.obtain(
						pEvent.getX() * camera.getWidth() / pView.getWidth(),
						pEvent.getY() * camera.getHeight() / pView.getHeight(),
						pEvent.getActionMasked()));
			}
		});
		setContentView(surface);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mLastTick = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTick, TICK_MILLIS);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mHandler.removeCallbacks(mTick);
	}

	public Engine getEngine() {
		return mEngine;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}
}
