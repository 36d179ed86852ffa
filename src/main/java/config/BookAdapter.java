/*
 * Two static fields shared across the app. userProtocol is volatile, so a value written by the
 * loading thread is seen on other threads. isNotBookShelf is a plain flag read by the Mine tab.
 */
package config;

import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean;

/**
 * The user-protocol page's copy of the system configuration (null until loaded), and the Mine tab's
 * mode flag: true shows gold exchange and the VIP panels in place of the bookshelf shortcut (on: this
 * build has the VIP module and gold exchange; nothing turns it off).
 */
public final class BookAdapter {
    public static volatile SystemConfigurationResultBean userProtocol;
    public static boolean isNotBookShelf = true;

    private BookAdapter() {
    }
}
