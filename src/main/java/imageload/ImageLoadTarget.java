/*
 * Adds only a kind tag to BitmapImageViewTarget, which sets the loaded bitmap on the view; callers
 * can read kind to tell targets apart.
 */
package imageload;

import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide target that shows the loaded bitmap in an image view. kind 0 is the image viewer's.
 */
public final class ImageLoadTarget extends BitmapImageViewTarget {
    public final int kind;

    public ImageLoadTarget(int kind, ImageView view) {
        super(view);
        this.kind = kind;
    }
}
