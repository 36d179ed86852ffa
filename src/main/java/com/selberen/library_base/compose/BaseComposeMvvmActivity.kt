/*
 * Base activity for Compose screens. It takes its view model class from the concrete subclass's
 * first type argument, then observes the view model's state and dialog state with this activity.
 */
package com.selberen.library_base.compose

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import com.selberen.library_base.mvvm.base.BaseViewModel
import java.lang.reflect.ParameterizedType
import app.loadmore.ObservableFactory
import basecompose.ActivityStateObserver
import app.mine.message.AppUtils

abstract class BaseComposeMvvmActivity<VM : BaseViewModel<out ObservableFactory>> : BaseComposeActivity() {

    lateinit var viewModel: VM

    @Suppress("UNCHECKED_CAST")
    final override fun initView(savedInstanceState: Bundle?) {
        // The window and content are set up before the view model lookup. The lookup casts the
        // generic superclass, so a subclass must extend this class directly with a concrete VM, or
        // the cast fails.
        setupWindowAndContent(savedInstanceState)
        // The view model class is the first type argument of the concrete subclass
        viewModel = ViewModelProvider(this).get((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>)
        // With no content view, nothing is observed and isInit stays unchanged.
        if(contentView == null) return
        observeData(savedInstanceState)
        // isInit is set only after the observers are registered.
        viewModel.isInit = true
    }

    override fun observeData(savedInstanceState: Bundle?) {
        super.observeData(savedInstanceState)
        viewModel.state.observe(this, AppUtils(0, ActivityStateObserver(this, 0)))
        viewModel.dialogState.observe(this, AppUtils(0, ActivityStateObserver(this, 1)))
    }

    /**
     * This method is final and empty, so the base load callback does nothing for Compose
     * activities.
     */
    final override fun onLoad() {

    }
}
