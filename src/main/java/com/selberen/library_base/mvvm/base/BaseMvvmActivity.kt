/*
 * Base activity for data-binding screens. initView gets the view model from the first type
 * argument and binds the existing content view to DB. It then registers the state observer,
 * prepares the loading dialog and calls the subclass hooks initView() and initData(). binding,
 * mViewModel and rawContentViewBinding only read the two lateinit fields, so they throw until
 * initView has set them.
 */
package com.selberen.library_base.mvvm.base

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.selberen.library_base.base.BaseActivity
import com.selberen.module_mine.ui.activity.browse_history.BrowseHistoryActivity
import java.lang.reflect.ParameterizedType
import app.loadmore.MvvmActivityStateConsumer
import app.loadmore.ObservableFactory
import app.mine.message.AppUtils

abstract class BaseMvvmActivity<VM : BaseViewModel<out ObservableFactory>, DB : ViewDataBinding> : BaseActivity() {

    lateinit var databinding: DB
    val binding: DB get() = databinding
    lateinit var viewModel: VM

    /** The view model and the content binding under the names some screens use. */
    val mViewModel: VM get() = viewModel
    val rawContentViewBinding: DB get() = databinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Suppress("UNCHECKED_CAST")
    override fun initView(savedInstanceState: Bundle?) {
        setupWindowAndContent(savedInstanceState)
        // The view model class is the first type argument of the concrete subclass
        viewModel = ViewModelProvider(this).get((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>)
        if(contentView == null) return
        // The content view must come from a data-binding layout; the second !! throws if bind
        // returns null.
        databinding = DataBindingUtil.bind<DB>(contentView!!)!!
        observeData(savedInstanceState)
        initLoadingDialog(savedInstanceState)
        viewModel.isInit = true
        initView()
        // BrowseHistoryActivity skips the first initData call here. onLoad still calls initData
        // for it.
        if(this !is BrowseHistoryActivity){
            initData()
        }
    }

    open fun initView(){

    }

    open fun initData(){

    }

    /**
     * onLoad runs the same initData hook again.
     */
    override fun onLoad() {
        initData()
    }

    override fun observeData(savedInstanceState: Bundle?) {
        super.observeData(savedInstanceState)
        // Only state is observed here; dialogState is not.
        viewModel.state.observe(this, AppUtils(6, MvvmActivityStateConsumer(this, 1)))
    }
}
