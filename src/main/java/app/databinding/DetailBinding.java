/*
 * Concrete binding for a profile-style screen. Eight view IDs map to slots 1 to 8, mapBindings
 * fills a nine-slot array, and the views go to the ProfileBinding constructor. Like the other
 * concrete bindings here, it carries no variables. A rebind only clears the dirty flag that
 * construction sets before calling requestRebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomContainerLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

public final class DetailBinding extends ProfileBinding {
	
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	
	public long dirtyFlags;
	
	static
	{

		// Slots 1 and 2 are keyed by raw resource numbers rather than R.id constants; slot 1
		// becomes a container layout and slot 2 a circular image.
		viewIdMap.put(2131296932, 1);
		viewIdMap.put(2131296955, 2);
		viewIdMap.put(R.id.cover, 3);
		viewIdMap.put(R.id.edit, 4);
		viewIdMap.put(R.id.edit_profile, 5);
		viewIdMap.put(R.id.edit_profile_text, 6);
		viewIdMap.put(R.id.edit_profile_3, 7);
		viewIdMap.put(R.id.logout_button, 8);

	}

	public DetailBinding(View root) {
		this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, viewIdMap));
	}

	private DetailBinding(View root, Object[] bindings) {
		// The logout button in slot 8 goes first, then slots 1 through 4, then 6 before 5, then 7,
		// so argument order differs from slot order.
		super(root, (CustomButton) bindings[8], (CustomContainerLayout) bindings[1], (CircleImageView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[6], (TextView) bindings[5], (TextView) bindings[7]);
		dirtyFlags = -1L;

		LinearLayout header = (LinearLayout) bindings[0];

		header.setTag(null);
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
