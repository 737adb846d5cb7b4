package org.andengine.audio.music;

/**
 * Stand-in for AndEngine's MusicManager (GLES2), not the real engine: it only gets handed around.
 */
public class MusicManager {
}
