package org.andengine.audio.music;

import android.media.MediaPlayer;

/**
 * Stand-in for AndEngine's Music (GLES2), not the real engine: a clip played by Android's
 * MediaPlayer.
 */
public class Music {

	private final MediaPlayer mMediaPlayer;

	public Music(MusicManager pMusicManager, MediaPlayer pMediaPlayer) {
		mMediaPlayer = pMediaPlayer;
	}

	public void play() {
		mMediaPlayer.start();
	}

	public boolean isPlaying() {
		return mMediaPlayer.isPlaying();
	}

	public void setVolume(float pVolume) {
		mMediaPlayer.setVolume(pVolume, pVolume);
	}
}
