package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder that exposes only the RecyclerView, while the root view goes to the superclass.
 */
public abstract class RecyclerBinding extends androidx.databinding.u646u643u631u648u632u641u630u638u632u62c_2 {
	
	public RecyclerBinding(View _root, RecyclerView recyclerView) {
		super(_root, 0, null);
		this.recyclerView = recyclerView;
	}

	public final RecyclerView recyclerView;
	
}
