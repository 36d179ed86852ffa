/*
 * Binds a list-row layout of eight views that declares no variables. The static id table gives
 * each child view a slot in the array that mapBindings returns. The constructor casts those slots
 * into CacheControlHeader's fields and copies them into the bookshelf-named fields. A single
 * dirty-flag word records whether a rebind is pending, and after construction each write to it
 * holds the object's lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selberen.library_common.ui.view.CustomCheckBox;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.module_book_browser.R;

public final class AppUtils extends CacheControlHeader {

    /**
     * Gives the seven child ids slots 1 to 7; the constructor reads slot 0 as the root
     * LinearLayout, which has no entry here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bookOnlineLayout,1);
        sparseIntArray.put(R.id.documentCheckBox,2);
        sparseIntArray.put(R.id.documentContainer,3);
        sparseIntArray.put(R.id.documentIcon,4);
        sparseIntArray.put(R.id.documentText1,5);
        sparseIntArray.put(R.id.documentText2,6);
        sparseIntArray.put(R.id.documentText3,7);
    }

    /**
     * Starts with all bits set until the constructor sets it to 1; any non-zero value makes
     * hasPendingBindings report true.
     */
    public long mDirtyFlags = -1L;

    private static Object[] mapViews(View view) {
        // Eight slots is the root plus the seven ids above; the count must be at least one more
        // than the largest slot index in sViewsWithIds.
        return mapBindings(null, view, 8, null, sViewsWithIds);
    }

    public AppUtils(View root) {
        this(root, mapViews(root));
    }

    // The layout's views are mapped once and then handed to the base constructor.
    private AppUtils(View root, Object[] bindings) {
        super(root,  (CustomCheckBox)(bindings[2]),(CustomContainerLayout)(bindings[3]),(ImageView)(bindings[1]),(TextView)(bindings[5]),(TextView)(bindings[4]),(TextView)(bindings[6]),(TextView)(bindings[7]));
        ((LinearLayout) (bindings[0])).setTag(null);
        // These assignments fill the bookshelf-named fields inherited from
        // BookshelfItemBookshelfBinding with the same views, so code using either set of names
        // sees one view.
        bookshelfCheckBox = checkBox;
        bookshelfDownloadContainer = container;
        bookshelfIvThumb = icon;
        bookNameView = text1;
        bookshelfTvReadStatus = text2;
        bookshelfTvProgress = text3;
        bookshelfTvDownloadStatus = text4;
        // Tagging the root with this binding lets the data binding library find it again from the
        // view.
        root.setTag(com.selberen.module_book_browser.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Setting flag 1 before the request leaves a pending rebind, and executeBindings clears it
        // when the rebind runs.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never triggers a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

}
