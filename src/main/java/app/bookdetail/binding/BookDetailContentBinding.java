/*
 * Binds the book detail content layout by mapping its views into an array and passing six of them
 * to the base binding. The layout has no variables, so the dirty flag only records that a pass is
 * pending, and executeBindings just clears it.
 */
package app.bookdetail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class BookDetailContentBinding extends ItemBindingBase {
  /**
   * Maps a view id to its slot in the array from mapBindings; slots 1 to 6 come from here, and
   * slot 0, outside the map, holds the outer LinearLayout.
   */
  public static final SparseIntArray sViewIdMap = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewIdMap.put(2131296408, 1);
    sViewIdMap.put(2131296397, 2);
    sViewIdMap.put(2131296394, 3);
    sViewIdMap.put(2131296400, 4);
    sViewIdMap.put(2131296401, 5);
    sViewIdMap.put(2131296415, 6);
  }

  public BookDetailContentBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, sViewIdMap));
  }

  // Receives the views mapped from the layout so they can be handed to the base binding
  private BookDetailContentBinding(View root, Object[] bindings) {
    super(root, (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[4],
        (ImageView) bindings[5], (LinearLayout) bindings[1], (RecyclerView) bindings[6]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Tag the root view with this binding
    root.setTag(2131296668, this);
    synchronized (this) {
      // Marks one pending pass; requestRebind then schedules it, and executeBindings sets the flag
      // back to 0.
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
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
