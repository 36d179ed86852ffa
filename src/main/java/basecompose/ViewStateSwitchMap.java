/*
 * Holds a RefreshState ordinal-to-label table, filled at class initialization, with the same
 * entries as LoadStateSwitchMap.
 */
package basecompose;

import app.loadmore.RefreshState;

// Switch case labels, indexed by RefreshState ordinal.
public abstract class ViewStateSwitchMap {
    public static final int[] refreshStateMap;

    static {

        // One slot per RefreshState constant; a slot left at 0 stands for no case label.
        int[] map = new int[RefreshState.values().length];

        // Stores are wrapped one by one, so a NoSuchFieldError in any store is ignored and the
        // rest continue.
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

        // For example, a RefreshState with ordinal 4 reads 6, and one with ordinal 0 reads 1.
        refreshStateMap = map;
    }
}
