/*
 * A table filled once by the static block at class load; the private constructor leaves the static
 * map as the only way in.
 */
package categorymodule;

import java.util.HashMap;

import com.selberen.module_category.R;

/**
 * The category module's layout tags and their layout ids.
 */
public final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(3);

    static {
        // Keys carry a _0 suffix, so a bare layout name gets null from get.
        sKeys.put("layout/category_activity_detail_0", R.layout.category_activity_detail);
        sKeys.put("layout/category_fragment_category_0", R.layout.category_fragment_category);
        sKeys.put("layout/category_fragment_category_sub_0", R.layout.category_fragment_category_sub);
    }

    private InnerLayoutIdLookup() {
    }
}
