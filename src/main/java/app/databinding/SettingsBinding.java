/*
 * Concrete binding for a settings screen. Fourteen view IDs map to slots 1 to 14, and mapBindings
 * fills a fifteen-slot array. Thirteen of those views go to the ScreenBinding constructor, and the
 * banner container in slot 14 is stored in overlay afterward. No variables or observable fields
 * exist, so executeBindings only clears the dirty flag that construction sets before calling
 * requestRebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.HeaderBarView;

import app.R;

public final class SettingsBinding extends ScreenBinding  {

	public static final SparseIntArray viewIdMap = new SparseIntArray();
	
	public long dirtyFlags;
	
	static
	{
		// Each number is the view's index in the bindings array; for example R.id.logout_button
		// maps to 13, which becomes the first constructor argument.
		viewIdMap.put(R.id.header_bar, 1);
		viewIdMap.put(R.id.account_button, 2);
		viewIdMap.put(R.id.bottom_layout, 3);
		viewIdMap.put(R.id.bottom_separator, 4);
		viewIdMap.put(R.id.language_layout, 5);
		viewIdMap.put(R.id.language_separator, 6);
		viewIdMap.put(R.id.notification_layout, 7);
		viewIdMap.put(R.id.notification_separator, 8);
		viewIdMap.put(R.id.privacy_layout, 9);
		viewIdMap.put(R.id.privacy_separator, 10);
		viewIdMap.put(R.id.termsLayout, 11);
		viewIdMap.put(R.id.bannerLayout, 12);
		viewIdMap.put(R.id.logout_button, 13);
		viewIdMap.put(R.id.bannerAdView, 14);
	}

	public SettingsBinding(View root) {
		this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 15, null, viewIdMap));
	}

	private SettingsBinding(View root, Object[] bindings) {
		// Argument order is 13, 2, 1, 4, 11, 9, 12, 3, 10, 7, 5, 8, 6, so changing the layout IDs
		// or the base constructor means rechecking every index and cast.
		super(root, (CustomButton) bindings[13], (CustomContainerLayout) bindings[2], (HeaderBarView) bindings[1], (View) bindings[4], (View) bindings[11], (View) bindings[9], (LinearLayout) bindings[12], (LinearLayout) bindings[3], (LinearLayout) bindings[10], (LinearLayout) bindings[7], (LinearLayout) bindings[5], (LinearLayout) bindings[8], (LinearLayout) bindings[6]);
		dirtyFlags = -1L;
		LinearLayout rootLayout = (LinearLayout) bindings[0];

		FrameLayout bannerAdView = (FrameLayout) bindings[14];
		// Assigned only after super returns, so overlay is not yet set while the base constructor
		// runs.
		this.overlay = bannerAdView;

		rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0x0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
