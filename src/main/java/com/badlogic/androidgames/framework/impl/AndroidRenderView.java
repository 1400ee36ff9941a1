/*
 * Runs a separate thread that, while running is set, updates and draws the game's current screen
 * into an off-screen framebuffer bitmap, then scales that bitmap onto the surface each frame.
 * resume starts the thread and pause clears the flag and waits for the thread to end, so the two
 * calls must alternate.
 */
package com.badlogic.androidgames.framework.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class AndroidRenderView extends SurfaceView implements Runnable {
    AndroidGame game;
    Bitmap framebuffer;
    Thread renderThread = null;
    SurfaceHolder holder;
    volatile boolean running = false;

    public AndroidRenderView(Context context) {
        super(context);
    }

    /**
     * this(game) compiles only because AndroidGame is a Context; the holder is stored so the
     * render thread can lock canvases.
     */
    public AndroidRenderView(AndroidGame game, Bitmap framebuffer) {
        this(game);
        this.game = game;
        this.framebuffer = framebuffer;
        this.holder = getHolder();
    }

    public void resume() {
        running = true;
        renderThread = new Thread(this);
        renderThread.start();
    }

    public void run() {
        Rect dstRect = new Rect();
        long startTime = System.nanoTime();
        while (running) {
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) { // no surface yet
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                }
                continue;
            }

            // Seconds since the previous frame; for example 16,000,000 ns gives 0.016.
            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();

            game.getCurrentScreen().update(deltaTime);
            game.getCurrentScreen().present(deltaTime);

            // Stretches the whole framebuffer over the canvas clip bounds, so screens draw at the
            // framebuffer's size whatever the surface size.
            canvas.getClipBounds(dstRect);
            canvas.drawBitmap(framebuffer, null, dstRect, null);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    public void pause() {
        running = false;
        while (true) {
            try {
                // Retries the join after an interrupt, so pause returns only once the loop has
                // exited.
                renderThread.join();
                break;
            } catch (InterruptedException e) {
                // retry
            }
        }
    }
}
