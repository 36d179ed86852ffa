/*
 * Base fragment for Compose screens. createView takes the view model class from the subclass's
 * first type argument, and onViewCreated then observes its state with the view lifecycle and marks
 * it initialised. createView must run first, since onViewCreated reads viewModel.
 */
package com.selberen.library_base.compose

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.View
import com.selberen.library_base.mvvm.base.BaseViewModel
import java.lang.reflect.ParameterizedType
import app.loadmore.ObservableFactory
import app.mine.message.AppUtils
import utils.BookBannerViewCreator

abstract class BaseComposeMvvmFragment<VM : BaseViewModel<out ObservableFactory>> : BaseComposeFragment() {

    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The view model is fetched before super.createView builds the view. A subclass that does not
     * name a concrete VM directly makes the cast fail.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun createView(): View? {
        // The view model class is the first type argument of the concrete subclass
        viewModel = ViewModelProvider(this).get((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>)
        return super.createView()
    }

    override fun onViewCreated(savedInstanceState: Bundle?, view: View) {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed. Only
        // state is observed here, not dialogState.
        viewModel.state.observe(viewLifecycleOwner, AppUtils(1, BookBannerViewCreator(0, this)))
        initLoadingDialog(savedInstanceState)
        viewModel.isInit = true
    }

    /**
     * This method is final and empty, so the prepare-load callback does nothing here.
     */
    final override fun onPrepareLoad() {

    }
}
