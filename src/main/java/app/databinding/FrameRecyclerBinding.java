/*
 * Concrete binding for a frame that wraps a recycler. The recycler_view ID maps to slot 1, and
 * mapBindings fills a two-slot array whose slot 0 is the FrameLayout root. The recycler goes to
 * the superclass, and with no variables a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

public final class FrameRecyclerBinding extends RecyclerViewBinding {
	
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	
	public long dirtyFlags;
	
	static
	{
		viewIdMap.put(R.id.recycler_view, 1);

	}

	public FrameRecyclerBinding(View root) {
		this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, viewIdMap));
	}

	private FrameRecyclerBinding(View root, Object[] bindings) {
		super(root, (RecyclerView) bindings[1]);
		// Starts at -1, then is set to 1 under the lock so hasPendingBindings reports true until
		// the scheduled executeBindings runs.
		dirtyFlags = -1L;
		FrameLayout frameLayout;
		frameLayout = (FrameLayout) bindings[0];
		frameLayout.setTag(null);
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
