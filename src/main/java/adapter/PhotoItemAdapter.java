/*
 * BaseQuickAdapter that shows each item as text in a single row layout, converting it with
 * String.valueOf, so a null item shows as "null". Registering the text view as a child-click view
 * in the constructor is what lets taps reach an OnItemChildClickListener.
 */
package adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selberen.module_mine.R;

import java.util.List;

/**
 * The rows of a list dialog (the avatar's "take a photo" / "choose a photo"); a tap on a row's text
 * reaches the dialog's child-click listener.
 */
public final class PhotoItemAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public final Context context;

    public PhotoItemAdapter(Context context, List items) {
        super(R.layout.common_item_dialog_list, items);
        this.context = context;
        addChildClickViewIds(R.id.tv_surface_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        ((TextView) holder.getView(R.id.tv_surface_item)).setText(String.valueOf(item));
    }
}
