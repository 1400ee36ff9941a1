/*
 * Factory contract for loading music tracks and short sound effects by asset file name.
 */
package com.badlogic.androidgames.framework;

public interface Audio {
    public Music newMusic(String filename);

    public Sound newSound(String filename);
}
