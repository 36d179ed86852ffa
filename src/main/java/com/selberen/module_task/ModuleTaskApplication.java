package com.selberen.module_task;

import AppContext.GridConfig;

import RouterFacade.CacheControlHeader;
import RouterFacade.RouterCore;

import core.BookCollectionAdapter;

public final class ModuleTaskApplication extends android.app.Application implements com.selberen.library_business.provider.IApplicationInitProvider {
    public static android.content.Context mContext;
    public static final BookCollectionAdapter Companion = new BookCollectionAdapter();
    public static final int $stable = 0;
    
    public ModuleTaskApplication() {
        super();
    }
    
    @java.lang.Override()
    public void onCreate() {
        super.onCreate();
        mContext = this;
        GridConfig.application = this;
        // CacheControlHeader.initialize runs under the RouterCore class lock, so it cannot overlap
        // other code synchronized on that class.
        synchronized (RouterCore.class) {
            CacheControlHeader.initialize();
        }
        RouterCore.configure();
        RouterCore.init(this);
        mContext = this;
    }
    
    /**
     * Both static init and initApplication replace mContext, so the last caller wins;
     * init(Context) leaves it untouched.
     */
    public static final void init(android.app.Application mContext) {
        ModuleTaskApplication.mContext = mContext;
    }
    
    @java.lang.Override()
    public void initApplication(android.app.Application application) {
        mContext = application;
    }
    
    @java.lang.Override()
    public void init(android.content.Context mContext) {
    }
}
