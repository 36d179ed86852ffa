/*
 * Holds the views of a reader header layout for data binding, plus a nested ContentLayoutBinding,
 * so the content views are reached through contentBinding and not as direct fields. A concrete
 * subclass finds the views and calls the constructor once. All fields are final, and pageText is
 * also exposed as textPageText.
 */
package app.reader.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.loading.CustomProgressBar;

/**
 * It only declares and stores views; any binding behaviour must come from a subclass.
 */
public abstract class HeaderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View headerLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final CustomProgressBar progressBar;
    @NonNull
    public final FrameLayout coverImageFrame;
    @NonNull
    public final FrameLayout iconFrame;
    @NonNull
    public final FrameLayout arrowFrame;
    @NonNull
    public final FrameLayout badgeFrame;
    @NonNull
    public final FrameLayout emptyFrame;
    @NonNull
    public final FrameLayout titleFrame;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final LinearLayout subtitleLayout;
    @NonNull
    public final LinearLayout authorLayout;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final LinearLayout pageLayout;
    @NonNull
    public final LinearLayout extraLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView pageText;
    @NonNull
    public final TextView countText;
    /**
     * This is a separate ViewBinding object. Its views, including its own aliases such as seekBar,
     * are read as contentBinding followed by the field name.
     */
    @NonNull
    public final ContentLayoutBinding contentBinding;
    /**
     * The day/night label of the menu: the reader's name for pageText.
     */
    @NonNull
    public final TextView textPageText;

    /**
     * Parameter order must match the intended fields. Many arguments share a type (FrameLayout,
     * ImageView, LinearLayout, TextView), and a swap still compiles.
     */
    public HeaderLayoutBinding(View root,
            View headerLayout, ConstraintLayout footerLayout, CustomProgressBar progressBar,
            FrameLayout coverImageFrame, FrameLayout iconFrame, FrameLayout arrowFrame, FrameLayout badgeFrame,
            FrameLayout emptyFrame, FrameLayout titleFrame, ImageView coverImage, ImageView iconImage,
            ImageView arrowImage, ImageView badgeImage, ImageView emptyImage, LinearLayout titleLayout,
            LinearLayout subtitleLayout, LinearLayout authorLayout, LinearLayout statusLayout, LinearLayout pageLayout,
            LinearLayout extraLayout, TextView titleText, TextView subtitleText, TextView authorText,
            TextView statusText, TextView pageText, TextView countText, ContentLayoutBinding contentBinding) {
        // Passes no binding component and zero observable local fields, so nothing here is watched
        // for changes.
        super(null, root, 0);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
        this.coverImageFrame = coverImageFrame;
        this.iconFrame = iconFrame;
        this.arrowFrame = arrowFrame;
        this.badgeFrame = badgeFrame;
        this.emptyFrame = emptyFrame;
        this.titleFrame = titleFrame;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.emptyImage = emptyImage;
        this.titleLayout = titleLayout;
        this.subtitleLayout = subtitleLayout;
        this.authorLayout = authorLayout;
        this.statusLayout = statusLayout;
        this.pageLayout = pageLayout;
        this.extraLayout = extraLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.authorText = authorText;
        this.statusText = statusText;
        this.pageText = pageText;
        this.countText = countText;
        // The nested binding is stored as given; this class never creates or inflates it.
        this.contentBinding = contentBinding;
        // The alias also takes the pageText argument, so textPageText and pageText stay one view.
        this.textPageText = pageText;
    }
}
