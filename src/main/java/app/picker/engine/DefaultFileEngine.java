/*
 * Turns a picked item's path into a sandbox copy and reports the pair back to the picker's
 * callback within the same call.
 */
package app.picker.engine;

import android.content.Context;

import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

/**
 * Copies a picked image into the app's sandbox, so the upload reads a plain file.
 */
public final class DefaultFileEngine implements UriToFileTransformEngine {

    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
        // With a null callback nothing is copied at all.
        if (call != null) {
            // The result is keyed by the original srcPath, so the picker can match the copy to its
            // source.
            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
        }
    }
}
