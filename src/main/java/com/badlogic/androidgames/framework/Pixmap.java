package com.badlogic.androidgames.framework;

import android.graphics.Bitmap;

import com.badlogic.androidgames.framework.Graphics.PixmapFormat;

/**
 * An image loaded through Graphics in a pixel format picked at load time. getBitmap exposes the
 * Android Bitmap that is drawn.
 */
public interface Pixmap {
	
   /**
    * Get width of the image
    * @return int
    */
    public int getWidth();
    
    /**
     * Get height of the image
     * @return int
     */
    public int getHeight();
    
    /**
     * Get format of the image
     * @return PixmapFormat
     */
    public PixmapFormat getFormat();
    
    /**
     * Get Bitmap of the image
     * @return Bitmap
     */
    public Bitmap getBitmap();
    
    /**
     * Release image's memory
     */
    public void dispose();
}
