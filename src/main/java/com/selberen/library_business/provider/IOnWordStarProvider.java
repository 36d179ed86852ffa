package com.selberen.library_business.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service /sakura/WordStarImpl (the word-star list the reader looks up when it is built);
 * the reader declares no call on it.
 */
public interface IOnWordStarProvider extends IProvider {
}
