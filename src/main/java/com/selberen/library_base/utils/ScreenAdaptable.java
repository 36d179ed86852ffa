/*
 * Implementers must supply getSizeInDp and isBaseOnWidth; the empty defaults mean the foreground
 * and background callbacks need an override only where a screen reacts to them.
 */
package com.selberen.library_base.utils;

import app.lifecycle.AppLifecycleListener;

/**
 * A screen that AutoSize adapts: the design size in dp and whether it scales by width. It is also
 * told when the app comes to the foreground or goes to the background; both hooks do nothing by
 * default.
 */
public interface ScreenAdaptable extends AppLifecycleListener {

    float getSizeInDp();

    boolean isBaseOnWidth();

    @Override
    default void onAppForeGround() {
    }

    @Override
    default void onAppBackGround() {
    }
}
