package com.badlogic.androidgames.framework.impl;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import dortavex.game.stickarcher.Settings;
import dortavex.game.stickarcher.StickArcherGame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/* The host's part, which Robolectric's SurfaceView leaves out: it has no surface, so
*** AndroidRenderView's thread never steps. Here the frames are stepped as that thread steps
*** them, touches reach the render view as MotionEvents, and the frame buffer is read back.
 */
public class Host {
    public final ActivityController<StickArcherGame> controller;
    public final StickArcherGame game;
    /**
     * Event times in ms, each later than the previous one.
     */
    long time = 1000;

    public Host() {
        // a new process: the settings as the game starts
        Settings.soundEnabled = Settings.musicEnabled = Settings.audioEnabled = true;
        Settings.highscore = 0;
        // Robolectric's MediaPlayer plays only what the host describes, and keeps to a device's states.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Set before the activity is built, because the game creates its MediaPlayers then.
        System.setProperty("robolectric.shadowMediaPlayer.invalidStateBehavior", "EMULATE");
        controller = Robolectric.buildActivity(StickArcherGame.class).setup();
        game = controller.get();
    }

    private AndroidRenderView renderView() {
        // The field is package-private; Host shares AndroidGame's package.
        return ((AndroidGame) game).renderView;
    }

    public void step(float deltaTime) {
        // One frame as the render thread runs it, without locking a canvas.
        game.getCurrentScreen().update(deltaTime);
        game.getCurrentScreen().present(deltaTime);
    }

    public void steps(int frames) {
        for (int i = 0; i < frames; i++)
            step(1 / 30f);
    }

    public void touch(int action, int x, int y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        renderView().dispatchTouchEvent(event);
        event.recycle();
        // Touches in one gesture land 50 ms apart.
        time += 50;
    }

    public void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        step(1 / 30f);
        // A second's gap keeps the next tap from counting as part of a double tap.
        time += 1000;
    }

    public void doubleTap(int x, int y) {
        // Two down-up pairs 100 ms apart with no frame between them. The game takes this as a
        // double tap.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        tap(x, y);
    }

    /** From the loading screen to the main menu, then Play. */
    public void play() {
        // 3.5 s carries the loading screen, shown for 3 s, on to the menu. (240, 160) is Play.
        step(3.5f);
        tap(240, 160);
    }

    public int pixel(int x, int y) {
        // Reads the 480x320 frame buffer, not the screen.
        return renderView().framebuffer.getPixel(x, y);
    }

    public void save(String name) throws IOException {
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/" + name)) {
            renderView().framebuffer.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
