/*
 * Turns the view's touch and double-tap callbacks into scaled TouchEvent records held in a buffer,
 * which getTouchEvents drains. It also keeps the last position for each of up to ten pointer
 * slots, so getTouchX and getTouchY can look up a pointer by its id. Every method that touches the
 * buffer or the slot arrays holds this object's lock, so callbacks and polls do not interleave.
 */
package com.badlogic.androidgames.framework.impl;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.badlogic.androidgames.framework.Input.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class MultiTouchHandler implements OnTouchListener, DoubleTouchHandler {
    private static final int MAX_TOUCHPOINTS = 10;

    /**
     * Last scaled coordinates per slot, indexed the same way as id.
     */
    int[] touchX = new int[MAX_TOUCHPOINTS];
    int[] touchY = new int[MAX_TOUCHPOINTS];
    /**
     * Pointer id held by each slot, or -1 when the slot is free.
     */
    int[] id = new int[MAX_TOUCHPOINTS];
    List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
    /**
     * Events gathered by callbacks since the last poll; getTouchEvents moves them into
     * touchEvents.
     */
    List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
    GestureDetector gestureDetector;
    float scaleX;
    float scaleY;

    public MultiTouchHandler(View view, float scaleX, float scaleY) {
        // The detector gets an empty listener for ordinary gestures, and this object only for
        // double-tap callbacks.
        gestureDetector = new GestureDetector(view.getContext(),
                new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(this);
        // Registering here replaces any touch listener the view already had.
        view.setOnTouchListener(this);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        synchronized (this) {
            // Fed before the loop, so a double tap recognized on this event is buffered ahead of
            // its down event.
            gestureDetector.onTouchEvent(event);

            int action = event.getActionMasked();
            int pointerIndex = event.getActionIndex();
            int pointerCount = event.getPointerCount();
            TouchEvent touchEvent;
            for (int i = 0; i < MAX_TOUCHPOINTS; i++) {
                // Slots past the current pointer count are freed.
                if (i >= pointerCount) {
                    id[i] = -1;
                    continue;
                }
                // Move events report every pointer, while down, up and cancel report only the
                // pointer at the action index; a second finger going down at index 1 yields one
                // event, for slot 1.
                if (action != MotionEvent.ACTION_MOVE && i != pointerIndex) {
                    // if it's an up/down/cancel/out event, mask the id to see if we should process it for this touch point
                    continue;
                }
                int pointerId = event.getPointerId(i);
                touchEvent = new TouchEvent();
                switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    touchEvent.type = TouchEvent.TOUCH_DOWN;
                    id[i] = pointerId;
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    touchEvent.type = TouchEvent.TOUCH_UP;
                    id[i] = -1;
                    break;

                case MotionEvent.ACTION_MOVE:
                    touchEvent.type = TouchEvent.TOUCH_DRAGGED;
                    id[i] = pointerId;
                    break;

                // Other actions add no event and leave the slot unchanged.
                default:
                    continue;
                }
                // Raw view coordinates are scaled into game space: raw x 300 with scaleX 0.5 gives
                // 150.
                touchEvent.x = touchX[i] = (int) (event.getX(i) * scaleX);
                touchEvent.y = touchY[i] = (int) (event.getY(i) * scaleY);
                touchEventsBuffer.add(touchEvent);
            }
            // Returning true consumes the event, so the view keeps sending the rest of the
            // gesture.
            return true;
        }
    }

    @Override
    public int getTouchX(int pointer) {
        synchronized (this) {
            // Maps a pointer id to its slot; an id held by no slot yields 0.
            int index = getIndex(pointer);
            if (index < 0 || index >= MAX_TOUCHPOINTS)
                return 0;
            else
                return touchX[index];
        }
    }

    @Override
    public int getTouchY(int pointer) {
        synchronized (this) {
            int index = getIndex(pointer);
            if (index < 0 || index >= MAX_TOUCHPOINTS)
                return 0;
            else
                return touchY[index];
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Single taps queue nothing extra, since they already arrive as down and up events.
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Runs inside gestureDetector.onTouchEvent while onTouch already holds this lock; Java
        // monitors are reentrant, so taking it again is allowed.
        synchronized (this) {
            TouchEvent touchEvent = new TouchEvent();
            touchEvent.type = TouchEvent.TOUCH_DOUBLE_TAP;
            touchEvent.x = (int) (e.getX() * scaleX);
            touchEvent.y = (int) (e.getY() * scaleY);
            touchEventsBuffer.add(touchEvent);
            return true;
        }
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Events within the double-tap gesture queue nothing; only the tap itself is reported.
        return false;
    }

    public List<TouchEvent> getTouchEvents() {
        synchronized (this) {
            // The same list object is returned on every call, so callers must finish with it
            // before polling again; the buffer is emptied so each event is delivered once.
            touchEvents.clear();
            touchEvents.addAll(touchEventsBuffer);
            touchEventsBuffer.clear();
            return touchEvents;
        }
    }

    // returns the index for a given pointerId or -1 if no index.
    private int getIndex(int pointerId) {
        for (int i = 0; i < MAX_TOUCHPOINTS; i++) {
            if (id[i] == pointerId) {
                return i;
            }
        }
        return -1;
    }
}
