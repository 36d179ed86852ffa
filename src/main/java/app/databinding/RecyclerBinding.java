/*
 * Abstract binding base that keeps the recycler view a subclass supplies, with no observed local
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {
	
	public RecyclerBinding(View _root, RecyclerView recyclerView) {
		super(null, _root, 0);
		this.recyclerView = recyclerView;
	}

	public final RecyclerView recyclerView;
	
}
