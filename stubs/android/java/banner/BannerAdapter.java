// Stand-in for the unserved library BannerViewPager (com.zhpan.bannerview), written for this project.
package banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's banner adapters: a subclass names the page layout and binds one item to a
 * page. The pager hands it the data and the page-click listener.
 */
public abstract class BannerAdapter<T> extends RecyclerView.Adapter<BannerViewHolder> {
    private final List<T> data = new ArrayList<>();
    private OnBannerItemClickListener pageClickListener;

    /** The layout inflated for every page. */
    public abstract int getLayoutId();

    /** Binds one item to its page. */
    public abstract void convert(BannerViewHolder holder, T data);

    public void setData(List<? extends T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public void setPageClickListener(OnBannerItemClickListener listener) {
        this.pageClickListener = listener;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View page = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        // ViewPager2 requires every page to fill the pager.
        ViewGroup.LayoutParams params = page.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        return new BannerViewHolder(page);
    }

    @Override
    public void onBindViewHolder(final BannerViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getBindingAdapterPosition();
            if (pageClickListener != null && clicked != RecyclerView.NO_POSITION) {
                pageClickListener.onItemClick(clicked);
            }
        });
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
