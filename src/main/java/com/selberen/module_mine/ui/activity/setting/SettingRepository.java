/*
 * Repository type for SettingViewModel; declares only a zero $stable constant.
 */
package com.selberen.module_mine.ui.activity.setting;

import app.loadmore.ObservableFactory;

public final class SettingRepository extends ObservableFactory {
    public static final int $stable = 0;
}
