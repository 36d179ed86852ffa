/*
 * Maps the VIP module's data-binding layout tags to layout ids from its R class; the map is filled
 * once when the class loads.
 */
package lookup;

import java.util.HashMap;

import com.selberen.module_vip.R;

/**
 * The VIP module's layout tags and their layout ids.
 */
public final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(2);

    static {
        sKeys.put("layout/vip_activity_vip_recharge_0", R.layout.vip_activity_vip_recharge);
        sKeys.put("layout/vip_item_vip_recharge_price_0", R.layout.vip_item_vip_recharge_price);
    }

    private InnerLayoutIdLookup() {
    }
}
