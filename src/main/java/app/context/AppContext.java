/*
 * context keeps the value GridConfig.application had when this class was initialized, while
 * instance() reads it afresh on every call.
 */
package app.context;

import android.content.Context;

import AppContext.GridConfig;

/**
 * The application context, for code without a context of its own (GridConfig.application, set
 * when the application starts; this class is first loaded after that).
 */
public abstract class AppContext {
    public static final Context context = GridConfig.application;

    public static Context instance() {
        return GridConfig.application;
    }
}
