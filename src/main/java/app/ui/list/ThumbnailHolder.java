/*
 * Holds the thumbnail, title and subtitle views of a member row and styles them once, at
 * construction, from the memberListStyle of the adapter listener's theme.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u631u634u621u62du621u634u645u628u635u632u641u632u62d_2;

public final class ThumbnailHolder extends RecyclerView.ViewHolder {

    public final ImageView thumbnail;
    public final TextView subtitle;
    public final TextView title;

    public ThumbnailHolder(final MemberListAdapter adapter, View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.thumbnail);
        title = itemView.findViewById(R.id.title);
        subtitle = itemView.findViewById(R.id.subtitle);
        u631u634u621u62du621u634u645u628u635u632u641u632u62d_2 style = (u631u634u621u62du621u634u645u628u635u632u641u632u62d_2) adapter.listener.theme.memberListStyle;
        if (style == null) {
            // A missing style falls back to a default-constructed one, so the checks below run
            // either way.
            style = new u631u634u621u62du621u634u645u628u635u632u641u632u62d_2();
        }
        // A zero field leaves the view's layout default in place, and the text size is applied
        // only when it is positive.
        if (style.جطلماظتس != 0) {
            itemView.setBackgroundResource(style.جطلماظتس);
        }
        if (style.كلتزررح != 0) {
            subtitle.setBackgroundResource(style.كلتزررح);
        }
        if (style.غخززب != 0) {
            title.setTextColor(style.غخززب);
        }
        if (style.فلاحوسخرشرزءهف > 0) {
            title.setTextSize(style.فلاحوسخرشرزءهف);
        }
    }
}
