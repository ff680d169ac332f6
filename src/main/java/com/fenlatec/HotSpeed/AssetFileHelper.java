/*
 * Copies a bundled asset into the app's files directory under the same name and returns that file.
 */
package com.fenlatec.HotSpeed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

final class AssetFileHelper {
    /**
     * Copies the asset to a file other apps can read. Null when the asset is missing.
     */
    static File getFile(Context context, String name) {
        // Both streams close on every exit. Any IOException while opening, creating or copying,
        // not only a missing asset, yields null, so callers must check the result.
        try (InputStream in = context.getAssets().open(name);
             FileOutputStream out = context.openFileOutput(name, Context.MODE_WORLD_READABLE)) {
            in.transferTo(out);
            return context.getFileStreamPath(name);
        } catch (IOException e) {
            return null;
        }
    }
}
