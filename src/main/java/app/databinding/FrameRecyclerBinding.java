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
		// The value is the slot in the bindings array. Slot 0 holds the root FrameLayout, so
		// mapped views start at 1.
		viewIdMap.put(R.id.recycler_view, 1);

	}

	public FrameRecyclerBinding(View root) {
		// 2 is the bindings array size: the root plus one mapped view.
		this(root, androidx.databinding.u646u643u631u648u632u641u630u638u632u62c_2.فللومبضتخفو(root, 2, viewIdMap));
	}

	private FrameRecyclerBinding(View root, Object[] bindings) {
		super(root, (RecyclerView) bindings[1]);
		dirtyFlags = -1L;
		FrameLayout frameLayout;
		frameLayout = (FrameLayout) bindings[0];
		frameLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		خذشزفشلدتو();
	}

	@Override
	public void تامهجزقاوع() {
		synchronized (this) {
			dirtyFlags = 0x0L;
		}
	}
	
	@Override
	public boolean رشءحءشمبصزفزح() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
