/*
 * Static table from the Mine module's data-binding layout tags to fixed layout ids, filled once
 * when the class loads; the map is sized for its 17 entries.
 */
package registry;

import java.util.HashMap;

/**
 * The Mine module's data-bound layouts: each "layout/<name>_0" tag to its layout id.
 */
public abstract class LayoutKeys {
    public static final HashMap<String, Integer> keys = new HashMap<>(17);

    static {
        // The ids are written as literal numbers, not read from an R class, so each must match the
        // id of its built layout; a tag missing from the table returns null from get.
        keys.put("layout/mine_activity_bind_phone_0", 2131493100);
        keys.put("layout/mine_activity_browse_history_0", 2131493101);
        keys.put("layout/mine_activity_feedback_0", 2131493103);
        keys.put("layout/mine_activity_main_0", 2131493104);
        keys.put("layout/mine_activity_message_0", 2131493105);
        keys.put("layout/mine_activity_setting_0", 2131493106);
        keys.put("layout/mine_activity_teenager_mode_0", 2131493107);
        keys.put("layout/mine_activity_unregister_0", 2131493108);
        keys.put("layout/mine_activity_userinfo_0", 2131493109);
        keys.put("layout/mine_fragment_bind_phone_0", 2131493113);
        keys.put("layout/mine_fragment_message_mycomment_0", 2131493114);
        keys.put("layout/mine_fragment_message_notify_0", 2131493115);
        keys.put("layout/mine_fragment_mine_0", 2131493116);
        keys.put("layout/mine_fragment_teenager_0", 2131493118);
        keys.put("layout/mine_fragment_unregister_0", 2131493119);
        keys.put("layout/mine_item_message_mycomment_0", 2131493122);
        keys.put("layout/mine_item_message_notify_0", 2131493123);
    }
}
