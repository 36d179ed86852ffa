/*
 * Handles a click for either a CustomTabLayout or a RatingView, with the mode given at
 * construction choosing which. Mode 0 selects the tab at the stored index unless the layout's
 * pager already shows that item. Any other mode sets the rating's score from the index.
 */
package app.nav;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.selberen.library_common.ui.view.CustomTabLayout;
import com.selberen.library_common.ui.view.RatingView;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {

    public final ViewGroup target;
    public final int index;
    public final int mode;

    public ClickListener(ViewGroup target, int index, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The target must be the type the mode expects, or the cast throws ClassCastException.
        switch (mode) {
            case 0: {
                CustomTabLayout layout = (CustomTabLayout) target;
                int item  = this.index;
                int defaultPosition = CustomTabLayout.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(layout, "this$0");
                ViewPager pager = layout.viewPager;
                // A null pager counts as not selected, so selectTab is still called.
                boolean selected = pager != null && pager.getCurrentItem() == item;
                if (!selected) {
                    layout.selectTab(item);
                }
                return;
            }
            default: {
                RatingView layout = (RatingView) target;
                int item = this.index;
                int zero = RatingView.ZERO;
                Intrinsics.checkNotNullParameter(layout, "this$0");
                // The index is zero-based and the score is one-based, so a click on index 2 sets a
                // score of 3.
                int score = item + 1;
                layout.setScore(score);
                return;
            }
        }
    }
}
