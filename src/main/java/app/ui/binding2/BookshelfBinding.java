/*
 * Abstract base for the bookshelf screen binding. It holds final references to fourteen views that
 * a subclass casts from its slot table and passes in once. It also holds mutable public fields
 * that the subclass fills after the constructor returns. It registers with ViewDataBinding with no
 * component and no observed fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_common.ui.view.CustomContainerLayout;

public abstract class BookshelfBinding extends ViewDataBinding {

    /**
     * Each of the fourteen final view fields is assigned exactly once, in the constructor below.
     */
    public final CustomContainerLayout bottomContainer;

    public final ImageView backImage;

    public final FrameLayout frameLayout;

    public final ImageView coverImage;

    public final CustomContainerLayout shelfContainer;

    public final ConstraintLayout rootLayout;

    public final TextView countText;

    public final TextView infoText;

    public final TextView moreText;

    public final TextView subtitleText;

    public final TextView tagText;

    public final TextView titleText;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    // The shelf screen's views under the names BookShelfFragment and BookShelfConsumer use; the
    // subclass finds them by id. Two names for one view where the callers name it twice.
    public SmartRefreshLayout bookshelfSrl;
    /**
     * These fields are not final, and this class leaves them null. Only a subclass constructor
     * sets them, after super returns, and a field may stay null if its view is not found.
     */
    public View todayRecommendLayout;
    public View recommendContainer;
    public View recommend;
    public ImageView recommendThumb;
    public TextView recommendTitle;
    public TextView recommendDesc;
    public TextView todayRecommendTime;
    public TextView todayReadText;
    public View historyButton;
    public View recommendButton;
    public TextView manageButton;
    public TextView cancelButton;
    public TextView selectAllButton;
    public TextView deleteButton;
    public View bottomBar;
    public View contentLayout;
    public View emptyView;

    /**
     * Several parameter names differ from the fields they fill: textView goes to titleText,
     * moreText to subtitleText, titleText to infoText, subtitleText to countText and textView6 to
     * moreText. Callers must pass arguments by position.
     */
    public BookshelfBinding(View view,
            CustomContainerLayout customContainerLayout, CustomContainerLayout bottomContainer,
            ConstraintLayout rootLayout, FrameLayout frameLayout,
            ImageView imageView, ImageView coverImage, RecyclerView recyclerView,
            SmartRefreshLayout smartRefreshLayout, TextView textView, TextView moreText, TextView titleText,
            TextView subtitleText, TextView tagText, TextView textView6) {
        // A null component and zero local observable fields mean the binding watches nothing,
        // which fits a subclass whose onFieldChange always returns false.
        super(null, view, 0);
        this.shelfContainer = customContainerLayout;
        this.bottomContainer = bottomContainer;
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.backImage = imageView;
        this.coverImage = coverImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.titleText = textView;
        this.subtitleText = moreText;
        this.infoText = titleText;
        this.countText = subtitleText;
        this.tagText = tagText;
        this.moreText = textView6;
    }

}
