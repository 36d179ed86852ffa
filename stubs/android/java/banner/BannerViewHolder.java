// Stand-in for the unserved library BannerViewPager (com.zhpan.bannerview), written for this project.
package banner;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds one banner page and caches the views looked up in it. */
public class BannerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BannerViewHolder(View itemView) {
        super(itemView);
    }

    /** The view with this id in the page, or null if the page has none. */
    public View findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return view;
    }
}
