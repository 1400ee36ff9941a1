package com.badlogic.androidgames.framework.impl;

import android.content.Context;
import android.view.SurfaceView;

public class VersusPanel extends SurfaceView {

    public VersusPanel(Context context) {
        super(context);
    }
}
