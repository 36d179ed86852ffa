/*
 * Holds one shared StringUtils instance built from the default ShelfState at class load.
 */
package app.reader;

import state.ShelfState;

import support.StringUtils;

public abstract class NetworkHolder {
    public static final StringUtils client = new StringUtils(ShelfState.DEFAULT);
}
