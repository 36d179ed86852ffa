/*
 * Builds, once at class initialization, a table from LoadState ordinal to the case label that
 * ActivityStateObserver switches on.
 */
package basecompose;

import app.loadmore.LoadState;

// Switch case labels, indexed by LoadState ordinal.
public abstract class ActivityStateSwitchMap {

    static {
        // Sized to the number of LoadState constants; slots not assigned below stay 0, which the
        // switch treats as its default.
        int[] map = new int[LoadState.values().length];

        // Each store sits in its own try, so a NoSuchFieldError from one is ignored and the
        // remaining stores still run.
        try {
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[4] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[3] = 7;
        } catch (NoSuchFieldError ignored) {
        }

        // Published only after every store, so ordinal 5 holds 4 and ordinal 4 holds 6.
        loadStateMap = map;
    }

    public static final int[] loadStateMap;
}
