/*
 * Base fragment for data-binding screens. createView gets the view model, inflates getLayoutRes
 * with no parent and stores the result as contentView. It posts a PostedTask to the view's queue,
 * binds the view and returns it wrapped by wrapWithStateViews. onViewCreated then observes state
 * and dialogState with the view lifecycle, sets up the loading dialog and event bus, marks isInit
 * and calls initView, plus initData when isNotBookShelf allows it.
 */
package com.selberen.library_base.mvvm.base

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.view.PostedTask
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.selberen.library_base.base.BaseFragment
import com.selberen.module_bookshelf.ui.fragment.bookshelf.BookShelfFragment
import java.lang.reflect.ParameterizedType
import app.loadmore.FragmentStateHandler
import app.loadmore.ObservableFactory
import app.mine.message.AppUtils

abstract class BaseMvvmFragment<VM : BaseViewModel<out ObservableFactory>, DB : ViewDataBinding> : BaseFragment() {

    lateinit var databinding: DB
    val binding: DB get() = databinding
    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The cast needs the subclass to extend this class directly with concrete VM and DB types.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun createView(): View? {
        // The view model class is the first type argument of the concrete subclass
        viewModel = ViewModelProvider(this).get((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>)
        val rootView = LayoutInflater.from(requireContext()).inflate(getLayoutRes(), null)
        // If inflation returns null, databinding is never assigned, and later access to binding
        // throws.
        if(rootView != null){
            contentView = rootView
            rootView.post(
                PostedTask(
                    13,
                    this
                )
            )
            databinding = DataBindingUtil.bind<DB>(contentView!!)!!
        }
        return wrapWithStateViews(rootView)
    }

    /**
     * Passes the framework callback to the overload with swapped parameters, which subclasses
     * override.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = onViewCreated(savedInstanceState, view)

    open fun onViewCreated(savedInstanceState: Bundle?, view: View) {
        viewModel.state.observe(viewLifecycleOwner, AppUtils(7, FragmentStateHandler(this, 0)))
        viewModel.dialogState.observe(viewLifecycleOwner, AppUtils(7, FragmentStateHandler(this, 1)))
        initLoadingDialog(savedInstanceState)
        registerEventBus()
        viewModel.isInit = true
        initView()
        // isNotBookShelf is open, so a subclass can skip this first load. onPrepareLoad calls
        // initData regardless.
        if(isNotBookShelf()) {
            initData()
        }
    }

    override fun onPrepareLoad() {
        initData()
    }

    open fun isNotBookShelf(): Boolean{
        return this !is BookShelfFragment
    }

    open fun initView(){

    }

    open fun initData() {

    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
