/*
 * Contract for opening a named bundled asset as a byte stream.
 */
package com.badlogic.androidgames.framework;

import java.io.IOException;
import java.io.InputStream;

public interface FileIO {
    public InputStream readAsset(String fileName) throws IOException;
}
