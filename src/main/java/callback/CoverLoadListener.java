/*
 * A Glide request listener for the comment screen's cover. Both methods return false, meaning the
 * event was not handled here, so Glide itself updates the target either way.
 */
package callback;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.selberen.module_bookdetail.ui.activity.more_comment.MoreBookCommentActivity;

/**
 * The comment list's header cover: Glide puts the loaded cover into the view itself; a failed
 * load leaves the placeholder.
 */
public final class CoverLoadListener implements RequestListener<Drawable> {
    public final MoreBookCommentActivity activity;

    public CoverLoadListener(MoreBookCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning true here would stop Glide from showing its error drawable on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning true here would leave setting the image on the target to this listener.
        return false;
    }
}
