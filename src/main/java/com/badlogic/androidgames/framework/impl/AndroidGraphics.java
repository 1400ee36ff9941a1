/*
 * Draws into one off-screen frame buffer bitmap through a Canvas bound to it at construction, and
 * decodes asset images into pixmaps through the FileIO it is given. Every draw call targets that
 * bitmap. The rotated draws wrap their work in save and restore so the rotation ends with the
 * call. Sub-image draws reuse two rectangle fields instead of allocating new ones, and they copy
 * the source region at its own size without scaling.
 */
package com.badlogic.androidgames.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;

import com.badlogic.androidgames.framework.FileIO;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics implements Graphics {
    FileIO fileIO;
    Bitmap frameBuffer;
    Canvas canvas;
    Paint paint;
    /**
     * Reused by every sub-image draw; holds the source region in pixmap coordinates.
     */
    Rect srcRect = new Rect();
    RectF dstRect = new RectF();

    public AndroidGraphics(FileIO fileIO, Bitmap frameBuffer) {
        this.fileIO = fileIO;
        this.frameBuffer = frameBuffer;
        this.canvas = new Canvas(frameBuffer);
        this.paint = new Paint();
    }

    @Override
    public Pixmap newPixmap(String fileName, PixmapFormat format) {
        // Maps the requested format to a decoder preference; any value other than RGB565 or
        // ARGB4444, null included, asks for ARGB_8888.
        Config config = null;
        if (format == PixmapFormat.RGB565)
            config = Config.RGB_565;
        else if (format == PixmapFormat.ARGB4444)
            config = Config.ARGB_4444;
        else
            config = Config.ARGB_8888;

        Options options = new Options();
        options.inPreferredConfig = config;

        InputStream in = null;
        Bitmap bitmap = null;
        try {
            in = fileIO.readAsset(fileName);
            // A null result means the stream could not be decoded as an image, which is reported
            // the same way as a missing asset.
            bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null)
                throw new RuntimeException("Couldn't load bitmap from asset '"
                        + fileName + "'");
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '"
                    + fileName + "'");
        } finally {
            // Runs on success and failure alike; an error while closing is ignored because the
            // bitmap is already decoded or the load has already failed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }

        // The preferred config is only a request to the decoder, so the format stored in the
        // pixmap is read back from the decoded bitmap.
        if (bitmap.getConfig() == Config.RGB_565)
            format = PixmapFormat.RGB565;
        else if (bitmap.getConfig() == Config.ARGB_4444)
            format = PixmapFormat.ARGB4444;
        else
            format = PixmapFormat.ARGB8888;

        return new AndroidPixmap(bitmap, format);
    }

    @Override
    public void drawRect(int x, int y, int width, int height, int color) {
        paint.setColor(color);
        paint.setStyle(Style.FILL);
        // Canvas takes right and bottom edges, so x 10 with width 5 fills from 10 up to 15.
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, int x, int y) {
        canvas.drawBitmap(pixmap.getBitmap(), x, y, null);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
            int srcWidth, int srcHeight) {
        // Widens the position to float and reuses the float version.
        drawPixmap(pixmap, (float) x, (float) y, srcX, srcY, srcWidth, srcHeight);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, float x, float y, int srcX, int srcY,
            int srcWidth, int srcHeight) {
        srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        // The destination has the source's size, so nothing is scaled: srcX 32 with srcWidth 16
        // copies columns 32 to 48 onto x through x plus 16.
        dstRect.set(x, y, x + srcWidth, y + srcHeight);
        canvas.drawBitmap(pixmap.getBitmap(), srcRect, dstRect, null);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, float angle, int pivotX, int pivotY, int x, int y,
            int srcX, int srcY, int srcWidth, int srcHeight) {
        // Saving first lets restore undo the rotation, so later draws are not turned.
        canvas.save();
        // Pivot offsets are relative to the draw position: x 100 with pivotX 8 turns the image
        // about column 108.
        canvas.rotate(angle, x + pivotX, y + pivotY);
        drawPixmap(pixmap, x, y, srcX, srcY, srcWidth, srcHeight);
        canvas.restore();
    }

    @Override
    public void drawPixmap(Pixmap pixmap, float angle, int pivotX, int pivotY, float x, float y) {
        canvas.save();
        canvas.rotate(angle, x + pivotX, y + pivotY);
        // Draws the whole bitmap at its natural size, with its top-left corner at (x, y) in the
        // rotated space.
        canvas.drawBitmap(pixmap.getBitmap(), x, y, null);
        canvas.restore();
    }
}
