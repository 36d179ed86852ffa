package app.bookshelf;

import java.util.HashMap;

import com.selberen.module_bookshelf.R;

public abstract class ActivityVipRechargeBinding {
    // Maps data-binding layout tags to their layout resource ids.
    public static final HashMap layoutIds = new HashMap(2);

    static {
        // Keys are layout names with a "_0" suffix, so lookups must use that exact tag form.
        layoutIds.put("layout/bookshelf_fragment_bookshelf_0", R.layout.bookshelf_fragment_bookshelf);
        layoutIds.put("layout/bookshelf_item_bookshelf_0", R.layout.bookshelf_item_bookshelf);
    }
}
