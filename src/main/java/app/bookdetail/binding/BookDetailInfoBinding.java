/*
 * Binds the book detail info layout: mapBindings fills a 22-slot array from the id map, and the
 * constructor casts the slots to their view types and passes seventeen of them to the base
 * binding. Four more slots are cast but kept only as locals, and the root FrameLayout's tag is
 * cleared. With no variables and no observed fields, the dirty flag only tracks whether a pass is
 * pending.
 */
package app.bookdetail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.RatingView;
import com.selberen.library_common.ui.view.SmallDecimalView;

public final class BookDetailInfoBinding extends DetailBindingBase {
  /**
   * Each entry gives a view id and its slot, and 21 entries fill slots 1 to 21. Slot 0, outside
   * the map, holds the FrameLayout whose tag is cleared below, which is why mapBindings is asked
   * for 22 slots. The map belongs to this class, so an id can sit in a different slot here than in
   * another binding's map.
   */
  public static final SparseIntArray sViewIdMap = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewIdMap.put(2131296403, 1);
    sViewIdMap.put(2131296390, 2);
    sViewIdMap.put(2131296388, 3);
    sViewIdMap.put(2131296402, 4);
    sViewIdMap.put(2131296422, 5);
    sViewIdMap.put(2131296395, 6);
    sViewIdMap.put(2131296421, 7);
    sViewIdMap.put(2131296435, 8);
    sViewIdMap.put(2131296419, 9);
    sViewIdMap.put(2131296413, 10);
    sViewIdMap.put(2131296405, 11);
    sViewIdMap.put(2131296436, 12);
    sViewIdMap.put(2131296429, 13);
    sViewIdMap.put(2131296410, 14);
    sViewIdMap.put(2131296426, 15);
    sViewIdMap.put(2131296387, 16);
    sViewIdMap.put(2131296420, 17);
    sViewIdMap.put(2131296416, 18);
    sViewIdMap.put(2131296397, 19);
    sViewIdMap.put(2131296382, 20);
    sViewIdMap.put(2131296386, 21);
  }

  public BookDetailInfoBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 22, null, sViewIdMap));
  }

  // Receives the views mapped from the layout so they can be handed to the base binding
  private BookDetailInfoBinding(View root, Object[] bindings) {
    // Argument order follows the base constructor, not slot order: slot 20 goes first and slot 16
    // third. Reordering the map or the arguments would hand a view to the wrong field or fail the
    // cast.
    super(root, (CustomButton) bindings[20], (CustomButton) bindings[21],
        (CustomButton) bindings[16], (ConstraintLayout) bindings[2], (ImageView) bindings[19],
        (ImageView) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[14],
        (RatingView) bindings[10], (RecyclerView) bindings[18], (SmallDecimalView) bindings[9],
        (SmartRefreshLayout) bindings[17], (TextView) bindings[7], (TextView) bindings[5],
        (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[8]);
    // Views of the layout that are not kept as fields
    CustomContainerLayout containerLayout = (CustomContainerLayout) bindings[3];
    ImageView imageView = (ImageView) bindings[6];
    View dividerView = (View) bindings[11];
    TextView textView = (TextView) bindings[12];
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
