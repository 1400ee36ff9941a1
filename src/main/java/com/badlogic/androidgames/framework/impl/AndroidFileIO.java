/*
 * Opens bundled asset files by name through the given AssetManager, for readers such as
 * AndroidGraphics.
 */
package com.badlogic.androidgames.framework.impl;

import android.content.res.AssetManager;

import com.badlogic.androidgames.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;

public class AndroidFileIO implements FileIO {
    AssetManager assets;

    public AndroidFileIO(AssetManager assets) {
        this.assets = assets;
    }

    @Override
    public InputStream readAsset(String fileName) throws IOException {
        // The caller owns the returned stream and must close it, as newPixmap does in its finally
        // block.
        return assets.open(fileName);
    }
}
