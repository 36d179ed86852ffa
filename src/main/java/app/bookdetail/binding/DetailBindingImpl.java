/*
 * Binds a detail-screen layout by finding its views once and handing them to the superclass
 * constructor, with no variables or expressions to evaluate. The static map gives each view ID a
 * slot, mapBindings fills a 25-slot array with slot 0 as the root, and the private constructor
 * casts each slot into the argument order the superclass expects. Dirty flags track whether a bind
 * pass is pending: the constructor and invalidateAll set them and call requestRebind, and
 * executeBindings only clears them.
 */
package app.bookdetail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.RatingView;
import com.selberen.library_common.ui.view.SmallDecimalView;
import com.selberen.module_bookdetail.ui.view.BookDetailGestureFrameLayout;

public final class DetailBindingImpl extends BookDetailBinding {
  /**
   * Maps each view ID to its slot in the bindings array, using slots 1 to 24, while the root takes
   * slot 0; for example, the view with the first ID listed lands in _bindings[1].
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296409, 1);
    sViewsWithIds.put(2131296411, 2);
    sViewsWithIds.put(2131296406, 3);
    sViewsWithIds.put(2131296402, 4);
    sViewsWithIds.put(2131296422, 5);
    sViewsWithIds.put(2131296421, 6);
    sViewsWithIds.put(2131296432, 7);
    sViewsWithIds.put(2131296433, 8);
    sViewsWithIds.put(2131296431, 9);
    sViewsWithIds.put(2131296413, 10);
    sViewsWithIds.put(2131296434, 11);
    sViewsWithIds.put(2131296429, 12);
    sViewsWithIds.put(2131296418, 13);
    sViewsWithIds.put(2131296426, 14);
    sViewsWithIds.put(2131296430, 15);
    sViewsWithIds.put(2131296416, 16);
    sViewsWithIds.put(2131296412, 17);
    sViewsWithIds.put(2131296382, 18);
    sViewsWithIds.put(2131296386, 19);
    sViewsWithIds.put(2131296389, 20);
    sViewsWithIds.put(2131296407, 21);
    sViewsWithIds.put(2131296398, 22);
    sViewsWithIds.put(2131296423, 23);
    sViewsWithIds.put(2131296381, 24);
    }

  /**
   * Starts with every bit set, then the constructor narrows it to the single bit 1 before the
   * first rebind request.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public DetailBindingImpl(View _root) {
    // Asks for 25 slots, one for the root plus the 24 mapped IDs; a slot whose view is absent from
    // the tree stays null.
    this(_root, androidx.databinding.ViewDataBinding.mapBindings(null, _root, 25, null,
        sViewsWithIds));
  }
  /**
   * Each cast must match the real view type in the layout, or construction fails with a
   * ClassCastException.
   */
  private DetailBindingImpl(View _root, Object[] _bindings) {
    super(_root
        , (CustomButton) _bindings[24]
        , (CustomButton) _bindings[18]
        , (CustomButton) _bindings[19]
        , (ConstraintLayout) _bindings[20]
        , (BookDetailGestureFrameLayout) _bindings[0]
        , (ImageView) _bindings[22]
        , (ImageView) _bindings[4]
        , (LinearLayout) _bindings[3]
        , (LinearLayout) _bindings[21]
        , (LinearLayout) _bindings[1]
        , (NestedScrollView) _bindings[2]
        , (View) _bindings[17]
        , (RatingView) _bindings[10]
        , (RecyclerView) _bindings[16]
        , (RelativeLayout) _bindings[13]
        , (TextView) _bindings[6]
        , (TextView) _bindings[5]
        , (TextView) _bindings[23]
        , (TextView) _bindings[14]
        , (TextView) _bindings[12]
        , (TextView) _bindings[15]
        , (SmallDecimalView) _bindings[9]
        , (TextView) _bindings[7]
        , (TextView) _bindings[8]
        , (TextView) _bindings[11]
        );
    // Clears the tag on the root gesture layout, which comes from slot 0.
    this.gestureLayout.setTag(null);
    // tags the root view with this binding
    _root.setTag(2131296668, this);
    // Marks one pending pass under the object lock, so hasPendingBindings reports true until
    // executeBindings runs.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Has nothing to evaluate, so a bind pass only resets the flags to zero.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // The read happens under the same lock as the writes, so it sees the latest flag value.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Sets the single dirty bit again and schedules a pass, which then clears it.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Accepts no variable: every ID returns false.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * No field is observed, so a field change never triggers a rebind.
   */
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
