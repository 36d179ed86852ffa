/*
 * Binds the views of a player panel layout into typed fields. A static table maps view resource
 * IDs to slots in the array that ViewDataBinding.mapBindings fills from the root view, and the
 * private constructor casts those slots into the superclass's typed fields. Slot 2 holds an
 * included layout, which bindTopRightViews turns into a ContentLayoutBinding by looking up each
 * required child. The dirtyFlags field, guarded by this object's monitor, tracks pending work: the
 * constructor and invalidateAll set it and request a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.reader.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.CustomSeekBar;
import com.selberen.library_common.ui.view.loading.CustomProgressBar;

import androidx.viewbinding.ViewBindings;

public final class PlayerPanelBinding extends HeaderLayoutBinding {
  /**
   * Maps a view's resource ID to its index in the bindings array. The 27 entries cover indices 2
   * through 28, so indices 0 and 1 are never assigned through this table.
   */
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(2131296808, 2);
    sViewIds.put(2131296464, 3);
    sViewIds.put(2131296461, 4);
    sViewIds.put(2131296492, 5);
    sViewIds.put(2131296470, 6);
    sViewIds.put(2131296517, 7);
    sViewIds.put(2131296483, 8);
    sViewIds.put(2131296497, 9);
    sViewIds.put(2131296474, 10);
    sViewIds.put(2131296467, 11);
    sViewIds.put(2131296440, 12);
    sViewIds.put(2131296466, 13);
    sViewIds.put(2131296485, 14);
    sViewIds.put(2131296442, 15);
    sViewIds.put(2131296513, 16);
    sViewIds.put(2131296459, 17);
    sViewIds.put(2131296511, 18);
    sViewIds.put(2131296486, 19);
    sViewIds.put(2131296488, 20);
    sViewIds.put(2131296471, 21);
    sViewIds.put(2131296501, 22);
    sViewIds.put(2131296491, 23);
    sViewIds.put(2131296478, 24);
    sViewIds.put(2131296515, 25);
    sViewIds.put(2131296490, 26);
    sViewIds.put(2131296476, 27);
    sViewIds.put(2131296514, 28);
  }

  /**
   * Starts with every bit set. The constructor replaces this with the single bit 0x1 before any
   * rebind is requested.
   */
  public long dirtyFlags = -1L;

  public PlayerPanelBinding(View root) {
    // The array size of 29 must stay greater than the highest index in sViewIds, which is 28.
    // Adding a view at index 29 without raising this size would overflow the array.
    this(root, ViewDataBinding.mapBindings(null, root, 29, null, sViewIds));
  }

  private PlayerPanelBinding(View root, Object[] bindings) {
    // Each cast must match the view type that mapBindings stored at that index, or a
    // ClassCastException is thrown here. The argument order must match the superclass
    // constructor's parameter order. The included layout at index 2 is bound separately and may
    // come back null.
    super(root, (View) bindings[12], (ConstraintLayout) bindings[15], (CustomProgressBar) bindings[17], (FrameLayout) bindings[4], (FrameLayout) bindings[1], (FrameLayout) bindings[3], (FrameLayout) bindings[0], (FrameLayout) bindings[13], (FrameLayout) bindings[11], (ImageView) bindings[6], (ImageView) bindings[21], (ImageView) bindings[10], (ImageView) bindings[27], (ImageView) bindings[24], (LinearLayout) bindings[8], (LinearLayout) bindings[14], (LinearLayout) bindings[20], (LinearLayout) bindings[26], (LinearLayout) bindings[23], (LinearLayout) bindings[5], (TextView) bindings[22], (TextView) bindings[18], (TextView) bindings[16], (TextView) bindings[28], (TextView) bindings[25], (TextView) bindings[7], bindTopRightViews(bindings[2]));
    // initialize components
    this.badgeFrame.setTag(null);
    this.iconFrame.setTag(null);
    // Stores this binding on the root view under a fixed tag key, so code holding only the root
    // view can retrieve the binding.
    root.setTag(2131296668, this);
    synchronized(this) {
      // Leaves exactly one pending bit, so hasPendingBindings returns true until executeBindings clears it.
      dirtyFlags = 0x1L;
    }
    // Schedules executeBindings to run later, which clears the bit set above.
    requestRebind();
  }

  // Binds the included layout; throws if one of its required child views is missing.
  private static ContentLayoutBinding bindTopRightViews(Object includedView) {
    // If mapBindings found no view for index 2, the superclass receives null instead of an
    // exception being thrown.
    if (includedView == null) {
      return null;
    }
    View rootView = (View) includedView;
    // Holds the ID of the lookup in progress. When a lookup fails and the block is left, this is
    // the ID named in the exception.
    int id;
    // Each lookup breaks out of this labeled block on the first missing view, skipping the return.
    // For example, if the third lookup finds nothing, id still holds the ID set just before it,
    // and the exception names that view.
    missingId: {
      id = 2131296438;
      CustomButton button1 = (CustomButton) ViewBindings.findChildViewById(rootView, 2131296438);
      if (button1 == null) {
        break missingId;
      }
      id = 2131296439;
      CustomButton button2 = (CustomButton) ViewBindings.findChildViewById(rootView, 2131296439);
      if (button2 == null) {
        break missingId;
      }
      id = 2131296443;
      CustomContainerLayout container1 = (CustomContainerLayout) ViewBindings.findChildViewById(rootView, 2131296443);
      if (container1 == null) {
        break missingId;
      }
      id = 2131296444;
      CustomContainerLayout container2 = (CustomContainerLayout) ViewBindings.findChildViewById(rootView, 2131296444);
      if (container2 == null) {
        break missingId;
      }
      id = 2131296446;
      CustomContainerLayout container3 = (CustomContainerLayout) ViewBindings.findChildViewById(rootView, 2131296446);
      if (container3 == null) {
        break missingId;
      }
      id = 2131296447;
      CustomContainerLayout container4 = (CustomContainerLayout) ViewBindings.findChildViewById(rootView, 2131296447);
      if (container4 == null) {
        break missingId;
      }
      id = 2131296448;
      CustomContainerLayout container5 = (CustomContainerLayout) ViewBindings.findChildViewById(rootView, 2131296448);
      if (container5 == null) {
        break missingId;
      }
      id = 2131296449;
      CustomContainerLayout container6 = (CustomContainerLayout) ViewBindings.findChildViewById(rootView, 2131296449);
      if (container6 == null) {
        break missingId;
      }
      id = 2131296450;
      CustomContainerLayout container7 = (CustomContainerLayout) ViewBindings.findChildViewById(rootView, 2131296450);
      if (container7 == null) {
        break missingId;
      }
      id = 2131296451;
      CustomContainerLayout container8 = (CustomContainerLayout) ViewBindings.findChildViewById(rootView, 2131296451);
      if (container8 == null) {
        break missingId;
      }
      id = 2131296452;
      CustomContainerLayout container9 = (CustomContainerLayout) ViewBindings.findChildViewById(rootView, 2131296452);
      if (container9 == null) {
        break missingId;
      }
      id = 2131296453;
      CustomContainerLayout container10 = (CustomContainerLayout) ViewBindings.findChildViewById(rootView, 2131296453);
      if (container10 == null) {
        break missingId;
      }
      id = 2131296454;
      CustomContainerLayout container11 = (CustomContainerLayout) ViewBindings.findChildViewById(rootView, 2131296454);
      if (container11 == null) {
        break missingId;
      }
      id = 2131296455;
      CustomContainerLayout container12 = (CustomContainerLayout) ViewBindings.findChildViewById(rootView, 2131296455);
      if (container12 == null) {
        break missingId;
      }
      id = 2131296456;
      CustomContainerLayout container13 = (CustomContainerLayout) ViewBindings.findChildViewById(rootView, 2131296456);
      if (container13 == null) {
        break missingId;
      }
      id = 2131296457;
      CustomContainerLayout container14 = (CustomContainerLayout) ViewBindings.findChildViewById(rootView, 2131296457);
      if (container14 == null) {
        break missingId;
      }
      // The included root is cast to FrameLayout. This throws ClassCastException if the layout's
      // root is a different type. The cast root is passed twice to the constructor: once as the
      // binding's root and once as a field.
      FrameLayout frameRoot = (FrameLayout) rootView;
      id = 2131296481;
      View divider1 = ViewBindings.findChildViewById(rootView, 2131296481);
      if (divider1 == null) {
        break missingId;
      }
      id = 2131296482;
      View divider2 = ViewBindings.findChildViewById(rootView, 2131296482);
      if (divider2 == null) {
        break missingId;
      }
      id = 2131296487;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296487);
      if (linearLayout == null) {
        break missingId;
      }
      id = 2131296493;
      CustomSeekBar seekBar = (CustomSeekBar) ViewBindings.findChildViewById(rootView, 2131296493);
      if (seekBar == null) {
        break missingId;
      }
      id = 2131296499;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, 2131296499);
      if (text1 == null) {
        break missingId;
      }
      id = 2131296504;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, 2131296504);
      if (text2 == null) {
        break missingId;
      }
      id = 2131296505;
      TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, 2131296505);
      if (text3 == null) {
        break missingId;
      }
      id = 2131296506;
      TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, 2131296506);
      if (text4 == null) {
        break missingId;
      }
      id = 2131296507;
      TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, 2131296507);
      if (text5 == null) {
        break missingId;
      }
      id = 2131296508;
      TextView text6 = (TextView) ViewBindings.findChildViewById(rootView, 2131296508);
      if (text6 == null) {
        break missingId;
      }
      id = 2131296509;
      TextView text7 = (TextView) ViewBindings.findChildViewById(rootView, 2131296509);
      if (text7 == null) {
        break missingId;
      }
      id = 2131296510;
      TextView text8 = (TextView) ViewBindings.findChildViewById(rootView, 2131296510);
      if (text8 == null) {
        break missingId;
      }
      id = 2131296512;
      TextView text9 = (TextView) ViewBindings.findChildViewById(rootView, 2131296512);
      if (text9 == null) {
        break missingId;
      }
      id = 2131296518;
      TextView text10 = (TextView) ViewBindings.findChildViewById(rootView, 2131296518);
      if (text10 == null) {
        break missingId;
      }
      id = 2131296519;
      TextView text11 = (TextView) ViewBindings.findChildViewById(rootView, 2131296519);
      if (text11 == null) {
        break missingId;
      }
      return new ContentLayoutBinding(frameRoot, button1, button2, container1, container2, container3,
          container4, container5, container6, container7, container8, container9, container10,
          container11, container12, container13, container14, frameRoot, divider1, divider2,
          linearLayout, seekBar, text1, text2, text3, text4, text5, text6, text7, text8, text9,
          text10, text11);
    }
    // Converts the failing numeric ID to its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the ID has no resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void executeBindings() {
    // No variables are bound, so executing the bindings only marks the pending work as done. No
    // view is updated here.
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true between the constructor or invalidateAll setting the bit and the next
      // executeBindings clearing it.
      return dirtyFlags != 0;
    }
  }


    /**
     * Marks the binding dirty again and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the same single bit as the constructor. The following requestRebind then leads
            // to executeBindings clearing it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The reader layouts bind no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable ID is handled by this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no observed field change requires a rebind.
        return false;
    }
}
