/*
 * Activity that builds a fixed 480x320 RGB565 frame buffer and wires the render view, file access,
 * graphics, audio and input around it. It then forwards the Activity lifecycle to whichever Screen
 * is current. Graphics draws into the same bitmap the render view shows, and input gets scale
 * factors that map display coordinates onto frame-buffer ones. setScreen retires the old screen
 * before the new one is resumed and updated.
 */
package com.badlogic.androidgames.framework.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.androidgames.framework.Audio;
import com.badlogic.androidgames.framework.FileIO;
import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.Screen;

public abstract class AndroidGame extends Activity implements Game {
    AndroidRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    Screen screen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        int frameBufferWidth = 480;
        int frameBufferHeight = 320;
        Bitmap frameBuffer = Bitmap.createBitmap(frameBufferWidth,
                frameBufferHeight, Config.RGB_565);

        // Display size to frame-buffer ratio, e.g. an 800x480 display gives scaleX = 480/800 = 0.6
        // and scaleY = 320/480 ≈ 0.667.
        float scaleX = (float) frameBufferWidth
                / getWindowManager().getDefaultDisplay().getWidth();
        float scaleY = (float) frameBufferHeight
                / getWindowManager().getDefaultDisplay().getHeight();

        renderView = new AndroidRenderView(this, frameBuffer);
        fileIO = new AndroidFileIO(getAssets());
        graphics = new AndroidGraphics(fileIO, frameBuffer);
        audio = new AndroidAudio(this);
        input = new AndroidInput(renderView, scaleX, scaleY);
        // Fetched only after graphics, audio, input and file access exist, so a start screen can
        // already reach them through the getters.
        screen = getStartScreen();
        setContentView(renderView);
    }

    @Override
    public void onResume() {
        super.onResume();
        screen.resume();
        renderView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        renderView.pause();
        screen.pause();

        // isFinishing separates leaving for good from a temporary pause, so the screen is disposed
        // only when the activity ends.
        if (isFinishing())
            screen.dispose();
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setScreen(Screen screen) {
        // Checked before the current screen is touched, so a null argument leaves the running
        // screen as it was.
        if (screen == null)
            throw new IllegalArgumentException("Screen must not be null");

        // The old screen is paused and disposed first, and the new one is resumed and given a
        // zero-time update. Only then does it become current, so getCurrentScreen never returns a
        // disposed screen.
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        screen.update(0);
        this.screen = screen;
    }

    @Override
    public Screen getCurrentScreen() {
        return screen;
    }
}
