/*
 * Supplies touch input by attaching a MultiTouchHandler to the view at construction and passing
 * polls through to it; the scale factors map view coordinates to game coordinates.
 */
package com.badlogic.androidgames.framework.impl;

import android.view.View;

import com.badlogic.androidgames.framework.Input;

import java.util.List;

public class AndroidInput implements Input {
    MultiTouchHandler touchHandler;

    public AndroidInput(View view, float scaleX, float scaleY) {
        touchHandler = new MultiTouchHandler(view, scaleX, scaleY);
    }

    @Override
    public List<TouchEvent> getTouchEvents() {
        // Returns the handler's reused list, which is refilled on the next call.
        return touchHandler.getTouchEvents();
    }
}
