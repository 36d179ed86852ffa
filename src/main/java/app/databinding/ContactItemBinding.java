/*
 * Concrete binding for a contact row. It maps ten layout IDs to slots and lets ViewDataBinding
 * collect the matching views into an array. It then hands six of them to the avatar-row base and
 * keeps three in its own fields, one of them the avatar again. Binding work is a no-op:
 * executeBindings only clears the dirty flag, no variables are accepted and no field changes are
 * observed. The constructor sets the flag and then calls requestRebind, which schedules the
 * clearing pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selberen.library_common.ui.view.CustomContainerLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

public final class ContactItemBinding extends AvatarItemBinding {

	/**
	 * Maps each layout view ID to its index in the array that mapBindings fills; no ID uses 0,
	 * which holds the root, so for example R.id.timeText lands in slot 10.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	/**
	 * Nonzero while a rebind is pending; hasPendingBindings reads it and executeBindings resets it
	 * to zero, both under this object's lock.
	 */
	public long dirtyFlags;

	/** The comment row's names: the commenter's avatar, the book cover and the row's card. */
	public ImageView mineIvMessage;
	public ImageView mineIvThumb;
	public View divider;

	static
	{
		viewIdMap.put(R.id.avatar, 1);
		viewIdMap.put(R.id.content_text, 2);
		viewIdMap.put(R.id.current_user_avatar, 3);
		viewIdMap.put(R.id.name_text, 4);
		viewIdMap.put(R.id.left_layout, 5);
		viewIdMap.put(R.id.right_layout, 6);
		viewIdMap.put(R.id.status, 7);
		viewIdMap.put(R.id.status_text, 8);
		viewIdMap.put(R.id.timeStyle, 9);
		viewIdMap.put(R.id.timeText, 10);
	}

	public ContactItemBinding(View root) {
		// Asks for 11 slots, one more than the highest mapped index, so indices 0 through 10 are
		// valid.
		this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 11, null, viewIdMap));
	}

	private ContactItemBinding(View root, Object[] bindings) {
		// Slots go out in base-constructor order, not slot order: avatar 1, badge 3, name 4, time
		// 10, content 2, count 8 (status_text).
		super(root, (CircleImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[8]);
		dirtyFlags = -1L;
		CustomContainerLayout leftLayout = (CustomContainerLayout) bindings[5];
		ImageView currentUserAvatar = (ImageView) bindings[3];
		CustomContainerLayout rightLayout = (CustomContainerLayout) bindings[6];
		ImageView timeStyle = (ImageView) bindings[9];
		// Points at the same slot-1 view as avatar, while mineIvThumb takes the status view in
		// slot 7.
		this.mineIvMessage = (ImageView) bindings[1];
		this.mineIvThumb = (ImageView) bindings[7];
		// Holds the left_layout container from slot 5, typed only as View.
		this.divider = leftLayout;


		ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
		// Clears the plain tag on the slot-0 view; the binding itself is stored under the separate
		// R.id.dataBinding key on the next line.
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
