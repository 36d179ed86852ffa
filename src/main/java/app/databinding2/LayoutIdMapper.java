/*
 * Holds a static map with one layout key and its integer value, filled once when the class loads.
 */
package app.databinding2;

import java.util.HashMap;

public abstract class LayoutIdMapper {

    public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(1);

    static {
        layoutIdMap.put("layout/main_activity_main_0", 2131493085);
    }
}
