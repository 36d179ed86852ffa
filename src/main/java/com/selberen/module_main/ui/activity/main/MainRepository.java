/*
 * Serves as the repository type for MainViewModel and adds nothing to ObservableFactory.
 */
package com.selberen.module_main.ui.activity.main;

import app.loadmore.ObservableFactory;

public final class MainRepository extends ObservableFactory {

    public static final int $stable = 0;

    public MainRepository(){
        super();
    }

}
