/*
 * Binds a header layout by finding its views once, with no variables or expressions. A static map
 * sends seven view IDs to slots 1 to 7, mapBindings fills an 8-slot array with the root
 * ConstraintLayout in slot 0, and the private constructor casts the slots in superclass order.
 * Dirty flags are set at construction and by invalidateAll, and executeBindings only clears them.
 */
package app.bookdetail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.NoPaddingTextView;
import com.selberen.library_common.ui.view.RatingView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HeaderBindingImpl extends HeaderBindingBase {
  /**
   * Each ID's value is its slot index; slot 0 is left for the root.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296396, 1);
    sViewsWithIds.put(2131296404, 2);
    sViewsWithIds.put(2131296428, 3);
    sViewsWithIds.put(2131296414, 4);
    sViewsWithIds.put(2131296383, 5);
    sViewsWithIds.put(2131296425, 6);
    sViewsWithIds.put(2131296427, 7);
  }

  public long mDirtyFlags = 0xffffffffffffffffL;

  public HeaderBindingImpl(View _root) {
    // Eight slots cover the root plus the seven mapped views.
    this(_root, androidx.databinding.ViewDataBinding.mapBindings(null, _root, 8, null,
        sViewsWithIds));
  }

  /**
   * A cast that does not match the layout's view type throws ClassCastException during
   * construction.
   */
  private HeaderBindingImpl(View _root, Object[] _bindings) {
    super(_root
        , (CustomButton) _bindings[5]
        , (CircleImageView) _bindings[1]
        , (ImageView) _bindings[2]
        , (RatingView) _bindings[4]
        , (TextView) _bindings[6]
        , (TextView) _bindings[7]
        , (NoPaddingTextView) _bindings[3]
        );
    ((ConstraintLayout) _bindings[0]).setTag(null);
    // tags the root view with this binding
    _root.setTag(2131296668, this);
    // Bit 1 marks the first pass as pending until executeBindings clears it.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Nothing to evaluate, so the pass only resets the flags.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  /**
   * Reports true from construction or invalidateAll until the next bind pass.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Sets the dirty bit and requests a rebind.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * No variable is accepted; every ID returns false.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * Nothing is observed, so field changes never cause a rebind.
   */
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
