/*
 * Handles a tap on a row of the image list. Nothing happens when the adapter has no listener or
 * the activity's اضن flag is set. Otherwise the row's path from رغازشدراغه is turned into a key by
 * زهنضدسر. If that key is already in فللومبضتخفو, a toast is shown. If not, selection moves to the
 * tapped row and the matching CropFragment from عزح is passed to نفطبظش.
 */
package app.crop;

import android.view.View;
import android.widget.Toast;

import com.yalantis.ucrop.R;
import com.yalantis.ucrop.UCropMultipleActivity;

import app.selection.ItemSelectCallback;

public final class ItemClickListener implements View.OnClickListener {

    public final CropHolder viewHolder;

    public final ImageListAdapter viewAdapter;

    public ItemClickListener(ImageListAdapter viewAdapter, CropHolder viewHolder) {
        super();
        this.viewAdapter = viewAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        ItemSelectCallback listener = viewAdapter.listener;
        if (listener != null) {
            // This one position indexes both رغازشدراغه and عزح, so both lists must follow the
            // adapter's row order.
            int position = viewHolder.getAbsoluteAdapterPosition();
            UCropMultipleActivity activity
            = (UCropMultipleActivity) listener.activity;
            if (!activity.اضن) {

                // 获取当前选中的
                String
                path = (String) activity.رغازشدراغه.get(position);
                String
                key = ((UCropMultipleActivity) listener.activity).زهنضدسر(path);

                if (((UCropMultipleActivity) listener.activity).فللومبضتخفو.contains(key)) {
                    Toast.makeText(((UCropMultipleActivity) listener.activity).getApplicationContext(), ((UCropMultipleActivity) listener.activity).getString(R.string.tooltip_cannot_add_more), Toast.LENGTH_SHORT).show();
                }
                else {
                    ImageListAdapter adapter = ((UCropMultipleActivity) listener.activity).علشبرففطخك;
                    // 获取之前的
                    int oldSelectedPosition = adapter.selectedPosition;
                    // Tapping the selected row again does nothing. Example: if row 2 is selected
                    // and row 5 is tapped, row 2 is refreshed, selectedPosition becomes 5, row 5
                    // is refreshed, and fragment 5 is shown.
                    if (oldSelectedPosition != position) {
                        // 局部刷新 让上一个图切换为未选中
                        adapter.notifyItemChanged(oldSelectedPosition);

                        // 切换当前选中的图片
                        ((UCropMultipleActivity) listener.activity).علشبرففطخك.selectedPosition = position;

                        // 改变当前的图片为选中 并刷新
                        ((UCropMultipleActivity) listener.activity).علشبرففطخك.notifyItemChanged(position);

                        // 获取当前选中的
                        CropFragment item
                        = (CropFragment) ((UCropMultipleActivity) listener.activity).عزح.get(position);
                        ((UCropMultipleActivity) listener.activity).نفطبظش(item, position);
                    }
                }
            }

        }

    }
}
