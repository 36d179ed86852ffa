/*
 * A static table from the book-detail module's data-binding tags to their layout resource ids,
 * filled once when the class loads.
 */
package bookdetail;

import java.util.HashMap;

import com.selberen.module_bookdetail.R;

public abstract class ActivityVipRechargeBinding {
    // Maps the detail module's data-binding layout tags to their layout resource ids.
    public static final HashMap layoutIds = new HashMap(4);

    static {
        // Each key is the layout name with a "layout/" prefix and a "_0" suffix; an unlisted tag
        // gets null from get.
        layoutIds.put("layout/bookdetail_activity_catalog_0", R.layout.bookdetail_activity_catalog);
        layoutIds.put("layout/bookdetail_activity_detail_0", R.layout.bookdetail_activity_detail);
        layoutIds.put("layout/bookdetail_activity_more_comment_0", R.layout.bookdetail_activity_more_comment);
        layoutIds.put("layout/bookdetail_item_comment_0", R.layout.bookdetail_item_comment);
    }
}
