/*
 * Maps the reader module's data-binding layout tags to layout ids from the module's R class,
 * filled once when the class loads; an unknown tag gets null.
 */
package layoutlookup;

import java.util.HashMap;

import com.selberen.module_bookreader.R;

/**
 * The reader module's layout tags and their layout ids.
 */
public final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(2);

    static {
        sKeys.put("layout/bookreader_activity_read2_0", R.layout.bookreader_activity_read2);
        sKeys.put("layout/bookreader_fragment_slide_0", R.layout.bookreader_fragment_slide);
    }

    private InnerLayoutIdLookup() {
    }
}
