/*
 * Maps the task module's data-binding layout tag to its layout resource id. The map is filled once
 * when the class loads and is sized for its single entry.
 */
package core;

import java.util.HashMap;

import com.selberen.module_task.R;

/**
 * The task module's layout tags and their layout ids.
 */
public final class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(1);

    static {
        layoutIdMap.put("layout/task_fragment_task_0", R.layout.task_fragment_task);
    }

    private LayoutIdLookup() {
    }
}
