/*
 * Adapts a list of MediaItem objects to a RecyclerView, picks one of three layouts by mime type
 * and creates CollectionAdapter holders for them. Each bind gives the holder the current
 * PreviewPage and records it in a map keyed by position. refreshHolders walks that map and calls
 * refresh on each recorded holder. Attach and detach events are passed on to the holder's
 * onAttached and onDetached.
 */
package app.ui.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.list.PreviewPage;

import viewholder.CollectionAdapter;

import util.MimeTypes;

import model.MediaItem;

import selection.SelectionHolder;

public final class PostAdapter extends RecyclerView.Adapter {

    public List items;
    public PreviewPage listener;
    /**
     * Maps each adapter position to the holder last bound there. Entries are added only in
     * onBindViewHolder, and keys keep the order they were first inserted.
     */
    public final LinkedHashMap holders = new LinkedHashMap();

    public PostAdapter(SelectionHolder selectionHolder) {
    }

    @Override
    public final int getItemViewType(int position) {
        final String mimeType = ((MediaItem) this.items.get(position)).mimeType;
        if (MimeTypes.isImage(mimeType)) {
            // Image gives 2, video gives 3, anything else gives 1; onCreateViewHolder maps the
            // same numbers to layouts.
            return 2;
        } else if (MimeTypes.isVideo(mimeType)) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        // A null list counts as empty, so the adapter can exist before items is set.
        return list != null ? list.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final CollectionAdapter vh;
        if (viewType == 2) {
            parent.getContext();
            vh = CollectionAdapter.create(parent, viewType, R.layout.post_image_item);
        } else if (viewType == 3) {
            parent.getContext();
            vh = CollectionAdapter.create(parent, viewType, R.layout.post_processing_list_item);
        } else {
            parent.getContext();
            vh = CollectionAdapter.create(parent, viewType, R.layout.post_item);
        }
        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CollectionAdapter cacheHolder = (CollectionAdapter) holder;
        // The PreviewPage is set again on every bind, so a later change to listener reaches each
        // holder when it is rebound.
        cacheHolder.previewPage = listener;
        final MediaItem item = getItem(position);
        // Holders are keyed by adapter position. Rebinding the same position replaces the value
        // but keeps that key's original insertion order. A recycled holder's entry under its
        // previous position is dropped first, so each holder is stored under one key only.
        if (holders.get(position) != cacheHolder) {
            // Example: a holder bound at 0 and then recycled to 7 is removed from key 0 before it
            // is stored under 7, so refreshHolders reaches it only once.
            holders.values().remove(cacheHolder);
        }
        holders.put(position, cacheHolder);
        cacheHolder.bind(item, position);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        CollectionAdapter cacheHolder = (CollectionAdapter) holder;
        cacheHolder.onAttached();
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        CollectionAdapter cacheHolder = (CollectionAdapter) holder;
        super.onViewDetachedFromWindow(cacheHolder);
        cacheHolder.onDetached();
    }

    public final MediaItem getItem(int position) {
        if (position > items.size()) {
            return null;
        }
        return (MediaItem) this.items.get(position);
    }

    public final void refreshHolders() {
        // Each key maps to a distinct holder. If a refresh led to a bind that changed the map
        // during this loop, the LinkedHashMap iterator would throw
        // ConcurrentModificationException.
        for (Integer position : (Set<Integer>) holders.keySet()) {
            CollectionAdapter holder = getHolder(position);
            if (holder != null) {
                holder.refresh();
            }
        }
    }

    public final CollectionAdapter getHolder(int position) {
        // Returns null for a position that was never bound, or whose holder has since been stored
        // under another position.
        CollectionAdapter cacheHolder = (CollectionAdapter) holders.get(position);
        return cacheHolder;
    }
}
