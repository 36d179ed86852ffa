/*
 * Static alias of the shared tag-to-layout HashMap. Both names refer to the same map object.
 */
package app.bookshelf;

import java.util.HashMap;

public abstract class LayoutIds {
    // The shelf module's tag-to-layout map, kept in ActivityVipRechargeBinding.
    public static final HashMap layoutIds = ActivityVipRechargeBinding.layoutIds;
}
