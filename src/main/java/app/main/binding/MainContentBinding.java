/*
 * Binds the main screen layout: a six-slot array from mapBindings is cast to view types, and four
 * views go to the tab binding base, while slot 1 is held only as a local LinearLayout. The layout
 * carries no variables, so executeBindings updates no views and only clears the pending flag set
 * by the constructor and invalidateAll.
 */
package app.main.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selberen.library_business.ui.view.BookOpenView;
import com.selberen.library_common.ui.view.BottomNavigationView;
import com.selberen.library_common.ui.view.NoScrollViewPager;

public final class MainContentBinding extends MainTabsBinding {
  /**
   * Five ids fill slots 1 to 5, and slot 0 is the outer FrameLayout, which gives the array size of
   * 6 passed to mapBindings.
   */
  public static final SparseIntArray sViewIdMap = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewIdMap.put(2131296653, 1);
    sViewIdMap.put(2131296881, 2);
    sViewIdMap.put(2131296880, 3);
    sViewIdMap.put(2131296878, 4);
    sViewIdMap.put(2131296879, 5);
  }

  public MainContentBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewIdMap));
  }

  // Receives the views mapped from the layout so they can be handed to the base binding
  private MainContentBinding(View root, Object[] bindings) {
    // Slot 4 becomes navBottom, slot 5 bookOpenView, slot 3 frameContainer and slot 2 pagerMain,
    // in the base constructor's parameter order.
    super(root
        , (BottomNavigationView) bindings[4]
        , (BookOpenView) bindings[5]
        , (FrameLayout) bindings[3]
        , (NoScrollViewPager) bindings[2]
        );
    // View of the layout that is not kept as a field
    LinearLayout linearLayout = (LinearLayout) bindings[1];
    ((FrameLayout) bindings[0]).setTag(null);
    // Tag the root view with this binding
    root.setTag(2131296668, this);
    synchronized (this) {
      mDirtyFlags = 1L;
    }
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
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * The layout declares no variables.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
