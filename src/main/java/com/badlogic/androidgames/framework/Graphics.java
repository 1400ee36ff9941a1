package com.badlogic.androidgames.framework;

public interface Graphics {
    public static enum PixmapFormat {
        ARGB8888, ARGB4444, RGB565
    }

    public Pixmap newPixmap(String fileName, PixmapFormat format);

    public void drawRect(int x, int y, int width, int height, int color);

    public void drawPixmap(Pixmap pixmap, int x, int y);

    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
            int srcWidth, int srcHeight);

    public void drawPixmap(Pixmap pixmap, float x, float y, int srcX, int srcY,
            int srcWidth, int srcHeight);

    /**
     * Draw a part of the image turned by angle degrees about (x + pivotX, y + pivotY)
     */
    public void drawPixmap(Pixmap pixmap, float angle, int pivotX, int pivotY, int x, int y,
            int srcX, int srcY, int srcWidth, int srcHeight);

    /**
     * Draw the whole image turned by angle degrees about (x + pivotX, y + pivotY)
     */
    public void drawPixmap(Pixmap pixmap, float angle, int pivotX, int pivotY, float x, float y);
}
