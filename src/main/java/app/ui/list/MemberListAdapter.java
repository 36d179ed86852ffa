/*
 * Shows MemberItem entries in a RecyclerView, one member_item row per entry, held by
 * ThumbnailHolder. Binding reads the shared SelectionHolder: its selected item decides which row
 * is marked selected, and a non-null owner lets non-video rows start a Glide thumbnail request.
 * Each title is built from the post_members string with the name and count. Clicks go to an
 * ExtraItemListener that carries this adapter, the position and the item.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.u64au634u631_2;

import java.util.ArrayList;

import u621u632u631u647u62du63au641.u634u645u630u648u62bu64au631_2;
import u621u632u631u647u62du63au641.u643u62bu646u644u62c_2;

import u638u639u62eu636u62au64au642u635.u62cu637u644u645u627u638u62au633_2;

import transform.BannerViewCreator;
import transform.FragmentManager2;

import util.MimeTypes;
import util.TabViewHelper;

import app.list.AppUtils;

import model.MemberItem;

import viewholder.ExtraItemListener;

import selection.SelectionHolder;

public final class MemberListAdapter extends RecyclerView.Adapter {

    public ArrayList items;
    public final SelectionHolder listener;
    public AppUtils previewListAdapterHost;


    public MemberListAdapter(SelectionHolder selectionHolder) {
        listener = selectionHolder;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_item, parent, false);
        final ThumbnailHolder vh = new ThumbnailHolder(this, view);
        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ThumbnailHolder vh = (ThumbnailHolder) holder;
        final MemberItem item = (MemberItem) items.get(position);
        String title = item.getName();
        final int count = item.count;
        final String url = item.imageUrl;
        // INVISIBLE rather than GONE keeps the subtitle's space, so rows keep the same layout
        // either way.
        vh.subtitle.setVisibility(item.visible ? View.VISIBLE : View.INVISIBLE);
        final MemberItem selectedItem = listener.selected;
        // Rows are matched by id, not by identity, so any item with the selected id is marked;
        // with no selection, no row is marked.
        vh.itemView.setSelected(selectedItem != null && item.id == selectedItem.id);
        if (MimeTypes.isVideo(item.mimeType)) {
            // Videos get a fixed drawable and no image request.
            vh.thumbnail.setImageResource(R.drawable.galgut);
        } else if (listener.owner != null) {
            Context context = vh.itemView.getContext();
            // The request is built only when TabViewHelper.isAvailable accepts the context. It
            // uses the item's url, the values 180 and 180, and the two transformations below, and
            // is then given the thumbnail view.
            if (TabViewHelper.isAvailable(context)) {
                u62cu637u644u645u627u638u62au633_2 requestOptions = (u64au634u631_2) ((u64au634u631_2) com.bumptech.glide.u643u644u62au632u631u631u62d_2.فلاحوسخرشرزءهف(context)
                        .كلتزررح(context).شص().زهنضدسر(url).كثنلج(180, 180)).غرع();
                u634u645u630u648u62bu64au631_2[] transformations = new u634u645u630u648u62bu64au631_2[]{new BannerViewCreator(), new FragmentManager2()};
                ((u64au634u631_2) requestOptions.ف(new u643u62bu646u644u62c_2(transformations), true)).ككنتتث(vh.thumbnail);
            }
        }
        Context context = vh.itemView.getContext();
        title = context.getString(R.string.post_members, title, count);
        vh.title.setText(title);
        vh.itemView.setOnClickListener(new ExtraItemListener(this, position, item));
    }


    public final ArrayList getItems() {
        if (items == null) {
            // A null list yields a new empty list that is not stored, so adding to it leaves the
            // adapter unchanged.
            return new ArrayList();
        }
        return items;
    }
}
