/*
 * Maps LoadMoreState ordinals to the labels that FragmentLoadMoreObserver switches on, filled once
 * during class initialization.
 */
package basecompose;

import app.loadmore.LoadMoreState;

// Switch case labels, indexed by LoadMoreState ordinal.
public abstract class SuspendLambdaBase {
    public static final int[] loadMoreStateMap;

    static {
        // Ordinal 0 is never assigned, so it keeps 0 and falls to the default; the other labels
        // run from 1 to 6.
        int[] map = new int[LoadMoreState.values().length];

        // Each store is wrapped on its own, so an ignored NoSuchFieldError skips only that entry.
        try {
            map[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[5] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[6] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[3] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        loadMoreStateMap = map;
    }
}
