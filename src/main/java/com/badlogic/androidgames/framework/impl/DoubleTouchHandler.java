/*
 * Adds double-tap gesture callbacks to per-pointer touch coordinate queries.
 */
package com.badlogic.androidgames.framework.impl;

import android.view.GestureDetector;

public interface DoubleTouchHandler extends GestureDetector.OnDoubleTapListener {
    public int getTouchX(int pointer);

    public int getTouchY(int pointer);

}
