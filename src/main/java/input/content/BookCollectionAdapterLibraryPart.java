/*
 * Delivers content that an input method commits to a view. It may first ask for read access to the
 * content URI, then packs the URI into a ClipData and adds the link URI and extras. The result
 * goes to ReceiveHelper.performReceiveContent on the view held in source. The content argument
 * wraps an implementation whose getters supply the description and the URIs, and a second wrapper
 * holds the ContentBuilder that builds the payload.
 */
package input.content;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import compat.ContentWrapper;
import receive.ContentBuilder;
import receive.ReceiveHelper;

/**
 * The androidx.core InputConnectionCompat part that the shrinker merged into BookCollectionAdapter; no job of
 * the app calls it. Kept here unchanged, out of the build.
 */
public final class BookCollectionAdapterLibraryPart {
    public Object source;

    /**
     * With flags 0, or below API 25, no permission is requested and the bundle is passed on as
     * given, which may be null.
     */
    public final boolean onCommitContent(ContentWrapper content, int flags, Bundle bundle) {
        // Source must be a View, whatever the type.
        View view = (View) source;
        // flag 1 asks for read permission on the content URI before it is passed on
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            // Runs only on API 25 and up, where the platform InputContentInfo exists.
            try {
                ((BookBannerViewCreator) content.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A failed permission request stops delivery entirely and reports the content as
                // not accepted.
                return false;
            }

            InputContentInfo info = (InputContentInfo) (((BookBannerViewCreator) content.impl).unwrap());
            // Copies the caller's bundle so adding the key below leaves the original unchanged.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            // Receivers reading this key get the platform InputContentInfo.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }

        // The description and the content URI come from the same implementation, so the clip
        // describes the URI it holds.
        ClipDescription clipDescription = ((BookBannerViewCreator) content.impl).getDescription();
        BookBannerViewCreator inputContentInfoCompatImpl = (BookBannerViewCreator) content.impl;
        // The clip holds only the content URI. The link URI and extras travel on the builder.
        ClipData data = new ClipData(clipDescription, new ClipData.Item(inputContentInfoCompatImpl.getContentUri()));

        ContentWrapper builderWrapper = new ContentWrapper(data, 2);
        Uri uri = inputContentInfoCompatImpl.getLinkUri();
        ContentBuilder builder = (ContentBuilder) builderWrapper.impl;
        builder.setLinkUri(uri);
        builder.setExtras(bundle);
        // A null result means all content was received, so it returns true. Any leftover content
        // makes it return false.
        if(ReceiveHelper.performReceiveContent(view, ((ContentBuilder) builderWrapper.impl).build()) == null) {
            return true;
        }
        return false;
    }
}
