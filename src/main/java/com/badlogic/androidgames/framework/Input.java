/*
 * Touch input as game code sees it: each TouchEvent carries one of four type constants and a
 * position, and getTouchEvents returns a list of them.
 */
package com.badlogic.androidgames.framework;

import java.util.List;

public interface Input {
    public static class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;
        public static final int TOUCH_DRAGGED = 2;
        public static final int TOUCH_DOUBLE_TAP = 3;

        public int type;
        public int x, y;
    }

    public List<TouchEvent> getTouchEvents();
}
