/*
 * Static Glide loader: a null or blank URL returns early, and any other URL loads into the view
 * center-cropped, with the request tied to the view's context.
 */
package utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture from its URL into a view (the comment list's avatars and covers); a blank URL
 * leaves the view as it is.
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    public static void loadImage(String url, ImageView imageView) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).centerCrop().into(imageView);
    }
}
