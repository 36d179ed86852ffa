/*
 * Data binding for the task fragment's layout. The abstract class keeps typed references to five
 * views, and its nested implementation finds them in the inflated view tree by id. The id table
 * gives each view a slot, mapBindings fills an array with the views it finds, and the private
 * constructor casts each slot to its view type. The layout has no binding variables, so the rebind
 * and variable methods do nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selberen.module_task.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binding of task_fragment_task: the banner and its frame, the 7-day sign-in row with its day
 * count, and the daily task list.
 */
public abstract class TaskFragmentBinding extends ViewDataBinding {
    public final View emptyView;
    public final BannerViewPager bannerView;
    public final TextView tvSignDay;
    public final LinearLayout signLayout;
    public final RecyclerView recyclerView;

    protected TaskFragmentBinding(View root, View emptyView, BannerViewPager bannerView, TextView tvSignDay,
                                  LinearLayout signLayout, RecyclerView recyclerView) {
        // The component is null and there are zero observable fields, since this layout declares
        // no variables.
        super(null, root, 0);
        this.emptyView = emptyView;
        this.bannerView = bannerView;
        this.tvSignDay = tvSignDay;
        this.signLayout = signLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * The implementation the module's mapper creates for the "layout/task_fragment_task_0" tag.
     */
    public static class BookCollectionAdapter extends TaskFragmentBinding {
        /**
         * Maps view ids to indices 1 to 5 of the six-slot array that mapBindings fills; slot 0 is
         * never read by the constructor below.
         */
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();

        static {
            sViewsWithIds.put(R.id.task_empty_view, 1);
            sViewsWithIds.put(R.id.task_banner_view, 2);
            sViewsWithIds.put(R.id.task_tv_sign_day, 3);
            sViewsWithIds.put(R.id.task_sign_layout, 4);
            sViewsWithIds.put(R.id.task_recycler_view, 5);
        }

        public BookCollectionAdapter(View root) {
            // Finds the views under root once and hands the array to the private constructor; a
            // view missing from the layout leaves its slot null.
            this(root, mapBindings(null, root, 6, null, sViewsWithIds));
        }

        private BookCollectionAdapter(View root, Object[] views) {
            super(root, (View) views[1], (BannerViewPager) views[2], (TextView) views[3], (LinearLayout) views[4],
                    (RecyclerView) views[5]);
            // Tags root with this binding, so the binding can be looked up again from the view.
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            // Only schedules a rebind; since executeBindings is empty, the pass changes no view.
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            // Returns false for every id, meaning the layout has no variable with that id.
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
        }
    }
}
