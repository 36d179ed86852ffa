/*
 * Loads the category channel list from the repository and exposes it as categoryList for
 * CategoryFragment to observe. A ResultObserver that holds this view model receives the reply.
 */
package com.selberen.module_category.ui.fragment.category

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.callback.ResultObserver
import com.selberen.module_category.bean.CategoryChannelListBean
import com.selberen.library_base.mvvm.base.BaseViewModel

class CategoryViewModel(app: Application) : BaseViewModel<CategoryRepository>(app) {

    /**
     * 分类
     */
    var categoryList = MutableLiveData<List<CategoryChannelListBean.ChannelBean>>()

    /**
     * 获取分类频道列表
     */
    fun getCategoryChannelList() {
        handleApiDataObserver(repository!!.getCategoryChannelList(), ResultObserver(5, this), true)
    }
}
