/*
 * Binds the bookshelf screen layout through a table of twenty slots: the root plus nineteen child
 * ids. The constructor passes fourteen of those slots to BookshelfBinding in its parameter order.
 * It then looks up further named views by id and stores them in the base class's mutable fields.
 * The dirty-flag lifecycle matches AppUtils: the flag is set to 1 at construction, cleared by
 * executeBindings, and any non-zero value counts as pending.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.module_book_browser.R;

public final class BookCollectionAdapter extends BookshelfBinding {

    /**
     * Assigns slots 1 to 19; the constructor reads slot 0 as the root FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bookshelfMoreTopLayout,1);
        sparseIntArray.put(R.id.bookshelfContainer,2);
        sparseIntArray.put(R.id.cacheControlContainer,3);
        sparseIntArray.put(R.id.bottomLayout,4);
        sparseIntArray.put(R.id.cacheControlLayout,5);
        sparseIntArray.put(R.id.bookshelfMoreText,6);
        sparseIntArray.put(R.id.bookshelfMoreImage,7);
        sparseIntArray.put(R.id.bookshelfLayout,8);
        sparseIntArray.put(R.id.bookshelfBackImage,9);
        sparseIntArray.put(R.id.bookshelfCoverImage,10);
        sparseIntArray.put(R.id.recommendBannerContainer,11);
        sparseIntArray.put(R.id.recommendBannerAuthor,12);
        sparseIntArray.put(R.id.recommendBannerTag,13);
        sparseIntArray.put(R.id.recentBannerContainer,14);
        sparseIntArray.put(R.id.recentBannerDescription,15);
        sparseIntArray.put(R.id.recentBannerIcon,16);
        sparseIntArray.put(R.id.recentBannerSubtitle,17);
        sparseIntArray.put(R.id.skeletonLayout,18);
        sparseIntArray.put(R.id.recyclerView,19);
    }

    /**
     * Starts with all bits set; any non-zero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    private static Object[] mapViews(View view) {
        // Twenty is the root plus the nineteen ids in sViewsWithIds.
        return mapBindings(null, view, 20, null, sViewsWithIds);
    }

    public BookCollectionAdapter(View root) {
        this(root, mapViews(root));
    }

    // The layout's views are mapped once and then handed to the base constructor.
    private BookCollectionAdapter(View root, Object[] bindings) {
        // Arguments are matched by position, not by name. Slots 2, 9, 11, 16 and 18 are mapped but
        // not passed on.
        super(root,  (CustomContainerLayout)(bindings[3]),(CustomContainerLayout)(bindings[19]),(ConstraintLayout)(bindings[8]),(FrameLayout)(bindings[15]),
                (ImageView)(bindings[17]),(ImageView)(bindings[10]),(RecyclerView)bindings[14]
                ,(SmartRefreshLayout)bindings[1],(TextView)(bindings[6]),(TextView)(bindings[4]),
                (TextView)(bindings[7]),(TextView)(bindings[13]),(TextView)(bindings[12]),(TextView)(bindings[5]));
        ((FrameLayout) (bindings[0])).setTag(null);
        // This is the same SmartRefreshLayout that the base constructor stored in refreshLayout.
        bookshelfSrl = refreshLayout;
        // These views are not in the slot table, so each is found with findViewById. That call
        // returns null when the id is absent from this layout, so any of these fields may be null.
        todayRecommendLayout = root.findViewById(R.id.today_recommend_layout);
        recommendContainer = todayRecommendLayout;
        recommend = todayRecommendLayout;
        recommendThumb = root.findViewById(R.id.recommend_thumb);
        recommendTitle = root.findViewById(R.id.recommend_title);
        recommendDesc = root.findViewById(R.id.recommend_desc);
        todayRecommendTime = root.findViewById(R.id.today_read_text);
        todayReadText = todayRecommendTime;
        historyButton = root.findViewById(R.id.history_button);
        recommendButton = root.findViewById(R.id.recommend_button);
        manageButton = root.findViewById(R.id.manage_button);
        cancelButton = root.findViewById(R.id.cancel_button);
        selectAllButton = root.findViewById(R.id.select_all_button);
        deleteButton = root.findViewById(R.id.delete_button);
        bottomBar = root.findViewById(R.id.bottom_bar);
        contentLayout = root.findViewById(R.id.content_layout);
        emptyView = root.findViewById(R.id.empty_view);
        // The root is tagged with this binding so the library can find it again from the view.
        root.setTag(com.selberen.module_book_browser.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set to 1 before the request so the rebind has pending work; executeBindings
        // then resets it to 0.
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending exactly while any flag bit is set; the read holds the same lock that every
            // post-construction write uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
