/*
 * Holds typed references to the views of a book-shelf item layout for data binding. A concrete
 * subclass finds the views and passes them to the constructor, after which the fields never
 * change.
 */
package app.reader.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.NoPaddingTextView;

/**
 * It only declares and stores views; ShelfItemBinding supplies the binding behaviour.
 */
public abstract class BaseShelfItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomContainerLayout headerLayout;
    @NonNull
    public final CustomContainerLayout footerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final CustomContainerLayout emptyLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final NoPaddingTextView subtitleText;
    @NonNull
    public final NoPaddingTextView authorText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView pageText;

    /**
     * The book cover on the side panel: the panel's name for badgeImage.
     */
    public final ImageView bookreaderIvThumb;

    public BaseShelfItemBinding(View root,
            CustomContainerLayout headerLayout, CustomContainerLayout footerLayout, RecyclerView recyclerView,
            ImageView coverImage, ImageView iconImage, ImageView arrowImage, ImageView badgeImage,
            CustomContainerLayout emptyLayout, TextView titleText, NoPaddingTextView subtitleText,
            NoPaddingTextView authorText, TextView statusText, TextView pageText) {
        // Passes no DataBindingComponent and declares zero observable local fields.
        super(null, root, 0);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.authorText = authorText;
        this.statusText = statusText;
        this.pageText = pageText;
        // Taking the alias from the same badgeImage argument keeps both fields on one view.
        // Changing one assignment without the other would split them.
        this.bookreaderIvThumb = badgeImage;
    }
}
