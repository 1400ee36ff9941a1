/*
 * Plays one sound loaded into a shared SoundPool, identified by the id the pool returned at load
 * time.
 */
package com.badlogic.androidgames.framework.impl;

import android.media.SoundPool;

import com.badlogic.androidgames.framework.Sound;

public class AndroidSound implements Sound {
    int soundId;
    SoundPool soundPool;

    public AndroidSound(SoundPool soundPool, int soundId) {
        this.soundId = soundId;
        this.soundPool = soundPool;
    }

    @Override
    public void play(float volume) {
        // Plays with the same volume on both channels, priority 0, no looping and normal playback
        // rate.
        soundPool.play(soundId, volume, volume, 0, 0, 1);
    }
}
