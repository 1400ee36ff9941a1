/*
 * Wraps a decoded bitmap together with the format it was actually decoded in, and exposes its size
 * and raw bitmap for drawing.
 */
package com.badlogic.androidgames.framework.impl;

import android.graphics.Bitmap;

import com.badlogic.androidgames.framework.Graphics.PixmapFormat;
import com.badlogic.androidgames.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
    Bitmap bitmap;
    PixmapFormat format;

    public AndroidPixmap(Bitmap bitmap, PixmapFormat format) {
        this.bitmap = bitmap;
        this.format = format;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public PixmapFormat getFormat() {
        return format;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void dispose() {
        // Frees the pixel memory; the pixmap must not be drawn afterwards.
        bitmap.recycle();
    }
}
