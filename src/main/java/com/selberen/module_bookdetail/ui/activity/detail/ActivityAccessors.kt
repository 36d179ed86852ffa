/*
 * Two extension functions return a BaseMvvmActivity's viewModel and databinding, typed by the
 * activity's own type parameters so callers get VM or DB without a cast.
 */
package com.selberen.module_bookdetail.ui.activity.detail

import androidx.databinding.ViewDataBinding
import app.loadmore.ObservableFactory
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.library_base.mvvm.base.BaseViewModel

// The activity's view model and binding under the accessor names the detail screen calls.
internal fun <VM : BaseViewModel<out ObservableFactory>> BaseMvvmActivity<VM, *>.getViewModel(): VM = viewModel

internal fun <DB : ViewDataBinding> BaseMvvmActivity<*, DB>.getBinding(): DB = databinding
