/*
 * Adapts a list of MediaItem objects to a RecyclerView, with one optional header row in front when
 * hasExtraItem is set. While the header is shown, each data index is one less than its adapter
 * position, and getItemCount, getItemViewType and onBindViewHolder all apply that same shift. The
 * view type picks both the layout and the holder in onCreateViewHolder: 1 for the header, 3 for
 * images, 4 for videos and 2 for anything else. Each bound data holder receives parent cast to
 * HolderOwner, so parent must be null or a HolderOwner.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.list.HolderOwner;

import click.BookCollectionAdapter;

import viewholder.BookAdapter;
import viewholder.BookGridAdapter;
import viewholder.BookThumbnailHolder;
import viewholder.BookBannerViewCreator;

import util.MimeTypes;

import model.MediaItem;

import selection.SelectionHolder;

public final class ExtraItemAdapter extends RecyclerView.Adapter {
    public ArrayList items = new ArrayList();
    public boolean hasExtraItem;
    public Object parent;
    public Object context;
    public final SelectionHolder listener;

    public ExtraItemAdapter(Context context, SelectionHolder helper) {
        listener = helper;
        this.context = context;
    }

    @Override
    public final int getItemViewType(int position) {
        if (hasExtraItem && position == 0) {
            return 1;
        }
        if (hasExtraItem) {
            // Example: with the header shown, adapter position 3 reads items.get(2).
            position--;
        }
        final MediaItem item = (MediaItem) this.items.get(position);
        final String mimeType = item.mimeType;
        if (MimeTypes.isImage(mimeType)) {
            return 3;
        } else if (MimeTypes.isVideo(mimeType)) {
            return 4;
        } else {
            return 2;
        }
    }

    @Override
    public final int getItemCount() {
        if (hasExtraItem) {
            // The header adds one row, so an empty items list with the header on still gives a
            // count of 1.
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final int layoutResId;
        if (viewType == 1) {
            layoutResId = R.layout.post_header;
        } else if (viewType == 3) {
            layoutResId = R.layout.post_image_thumb_item;
        } else if (viewType == 4) {
            layoutResId = R.layout.post_video_thumb_item;
        } else {
            layoutResId = 2131493181;
        }
        // value is not used here
        int holderType = BookAdapter.holderType;
        final View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        final BookAdapter vh;
        if (viewType == 1) {
            vh = new BookBannerViewCreator(view);
        } else if (viewType == 3) {
            // Images and videos share BookThumbnailHolder, and the third argument is the only
            // difference: 1 for images, 0 for videos.
            vh = new BookThumbnailHolder(view, listener, 1);
        } else if (viewType == 4) {
            vh = new BookThumbnailHolder(view, listener, 0);
        } else {
            vh = new BookGridAdapter(view, listener);
        }
        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            // The header has no data item, so binding only sets a click listener and returns
            // before the index shift.
            holder.itemView.setOnClickListener(new BookCollectionAdapter(8, this));
            return;
        }
        if (hasExtraItem) {
            position--;
        }
        BookAdapter adapter = (BookAdapter) holder;
        // The holder gets the shifted data index, not the adapter position.
        adapter.bind((MediaItem) items.get(position), position);
        adapter.owner = (HolderOwner) this.parent;
    }
}
