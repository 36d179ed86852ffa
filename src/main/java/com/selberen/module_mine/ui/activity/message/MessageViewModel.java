/*
 * View model for MessageActivity, typed on MessageRepository; it adds nothing but a constructor
 * that hands the Application to BaseViewModel and declares the reflection exceptions it lets
 * through.
 */
package com.selberen.module_mine.ui.activity.message;

import android.app.Application;

import com.selberen.library_base.mvvm.base.BaseViewModel;

import java.lang.reflect.InvocationTargetException;

public final class MessageViewModel extends BaseViewModel<MessageRepository> {
    public static final int $stable = 0;

    public MessageViewModel(Application app) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(app);
    }
}
