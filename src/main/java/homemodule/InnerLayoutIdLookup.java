/*
 * Maps each data-binding layout tag of the home module to its layout resource id. The table is
 * filled once when the class loads, and its capacity of 5 matches its five entries.
 */
package homemodule;

import java.util.HashMap;

import com.selberen.module_home.R;

/**
 * The home module's layout tags and their layout ids.
 */
public final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(5);

    static {
        sKeys.put("layout/home_activity_more_newbook_shelve_0", R.layout.home_activity_more_newbook_shelve);
        sKeys.put("layout/home_activity_search_0", R.layout.home_activity_search);
        sKeys.put("layout/home_fragment_home_0", R.layout.home_fragment_home);
        sKeys.put("layout/home_fragment_home_cate_0", R.layout.home_fragment_home_cate);
        sKeys.put("layout/home_fragment_home_home_0", R.layout.home_fragment_home_home);
    }

    private InnerLayoutIdLookup() {
    }
}
