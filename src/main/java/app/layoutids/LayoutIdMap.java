/*
 * Builds a shared map from layout name keys to integer resource ids, filled once when the class
 * loads.
 */
package app.layoutids;

import java.util.HashMap;

public abstract class LayoutIdMap {
    public static final HashMap layoutIds = new HashMap(3);

    static{
        layoutIds.put("layout/login_activity_login_0", Integer.valueOf(0x7f0c00d8));
        layoutIds.put("layout/login_fragment_privacy_policy_0", Integer.valueOf(0x7f0c00db));
        layoutIds.put("layout/login_fragment_user_protocol_0", Integer.valueOf(0x7f0c00dc));
    }
}
