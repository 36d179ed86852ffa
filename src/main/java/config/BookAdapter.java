package config;

import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean;

/**
 * The user-protocol page's copy of the system configuration (null until loaded), and the Mine tab's
 * mode flag: true shows the bookshelf shortcut in place of the gold and VIP panels.
 */
public final class BookAdapter {
    public static volatile SystemConfigurationResultBean userProtocol;
    public static boolean isNotBookShelf;

    private BookAdapter() {
    }
}
