/*
 * Holds one shared ContextHolder created from the usage ShelfState at class load.
 */
package app.reader;

import coroutines.ContextHolder;

import state.ShelfState;

public abstract class UsageHolder {
    public static final ContextHolder holder = app.reader.NetworkHolder.create(ShelfState.USAGE);
}
