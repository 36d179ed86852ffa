/*
 * Maps each LoadMoreState ordinal to the case label that ActivityLoadMoreObserver switches on,
 * built once when the class is initialized.
 */
package basecompose;

import app.loadmore.LoadMoreState;

// Switch case labels, indexed by LoadMoreState ordinal.
public abstract class LoadMoreSwitchMap {
    public static final int[] loadMoreStateMap;


    static {

        // One slot per LoadMoreState constant; unassigned slots keep 0 and reach the switch's
        // default.
        int[] map = new int[LoadMoreState.values().length];

        // Every store has its own try, so an ignored NoSuchFieldError in one does not stop the
        // others.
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

        // For example, ordinal 6 holds 5 and ordinal 3 holds 7, whereas SuspendLambdaBase gives
        // ordinal 3 the label 6.
        loadMoreStateMap = map;
    }
}
