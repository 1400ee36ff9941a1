/*
 * Contract for a music track that can be started, stopped and asked whether it is playing.
 */
package com.badlogic.androidgames.framework;

public interface Music {
    public void play();

    public void stop();

    public boolean isPlaying();
}
