/*
 * Repository type for MessageViewModel; declares only a zero $stable constant on top of
 * ObservableFactory.
 */
package com.selberen.module_mine.ui.activity.message;

import app.loadmore.ObservableFactory;

public final class MessageRepository extends ObservableFactory {
    public static final int $stable = 0;
}
