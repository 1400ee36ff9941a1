/*
 * Plays music from a region of an asset through a MediaPlayer that is prepared once in the
 * constructor. Any load failure is rethrown as a RuntimeException. isPrepared records whether
 * start may run directly: stop leaves the player needing a fresh prepare, so play prepares again
 * when the flag is false. play does nothing while music is already playing. Its
 * IllegalStateException and IOException are printed, not thrown.
 */
package com.badlogic.androidgames.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import com.badlogic.androidgames.framework.Music;

import java.io.IOException;

public class AndroidMusic implements Music, OnCompletionListener {
    MediaPlayer mediaPlayer;
    boolean isPrepared = false;

    public AndroidMusic(AssetFileDescriptor assetDescriptor) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
                    assetDescriptor.getStartOffset(),
                    assetDescriptor.getLength());
            mediaPlayer.prepare();
            isPrepared = true;
            mediaPlayer.setOnCompletionListener(this);
        } catch (Exception e) {
            throw new RuntimeException("Couldn't load music", e);
        }
    }

    @Override
    public void play() {
        if (mediaPlayer.isPlaying())
            return;

        try {
            // Holds the lock that stop also takes to clear isPrepared, so the flag and the
            // prepare/start pair change together.
            synchronized (this) {
                if (!isPrepared)
                    mediaPlayer.prepare();
                mediaPlayer.start();
                isPrepared = true;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
        synchronized (this) {
            // After MediaPlayer.stop the player must be prepared before it can start again, which
            // the next play does.
            isPrepared = false;
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // still prepared: start() plays the music again from its start
    }
}
