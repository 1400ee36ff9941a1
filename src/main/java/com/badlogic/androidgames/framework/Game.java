/*
 * Gives screens access to input, files, graphics and audio, submits scores, and switches the
 * current screen.
 */
package com.badlogic.androidgames.framework;

public interface Game {
    public Input getInput();

    public FileIO getFileIO();

    public Graphics getGraphics();

    public Audio getAudio();

    public void SubmitScore(int score);

    public void setScreen(Screen screen);

    public Screen getCurrentScreen();

    public Screen getStartScreen();
}
