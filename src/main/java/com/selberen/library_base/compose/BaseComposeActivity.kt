/*
 * Puts Jetpack Compose inside BaseActivity: createCustomContentView gives the base a ComposeView
 * that renders ComposeRootView, and both onContentReady and retry run initData. refreshing is
 * Compose state, so writing it recomposes whatever content reads it. The state-view helpers only
 * forward to BaseActivity's own methods.
 */
package com.selberen.library_base.compose

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selberen.library_base.base.BaseActivity

/**
 * An activity whose content is composed by [ComposeRootView], inside BaseActivity's window setup
 * and state views. The data is asked for once the content is in place, and again on retry.
 */
abstract class BaseComposeActivity : BaseActivity() {

    /** The refresh indicator the content reads. */
    val refreshing = mutableStateOf(false)

    @Composable
    abstract fun ComposeRootView()

    /**
     * Empty unless overridden, so a subclass that skips it gets content with no data request at
     * all.
     */
    open fun initData() {}

    override fun createCustomContentView(): View? =
        ComposeView(this).apply { setContent { ComposeRootView() } }

    override fun onContentReady() = initData()

    /** The view model of the given class in this activity's store (the screen's own one). */
    inline fun <reified T : ViewModel> vm(): T = ViewModelProvider(this)[T::class.java]

    fun retry() = initData()

    /**
     * setRefreshing(false) and stopRefreshing set the same state; either one clears the indicator
     * for every reader.
     */
    fun setRefreshing(refresh: Boolean) {
        refreshing.value = refresh
    }

    fun stopRefreshing() {
        refreshing.value = false
    }

    // The state views, by the LoadState each one is called for (the shared map of
    // basecompose.ActivityStateSwitchMap, as BaseMvvmActivity shows them).

    /** LOAD_SUCCESS. */
    fun showContent() = hideAllStates()

    /** LOAD_NO_NETWORK. */
    fun showEmpty() = showNoNetwork()

    /** LOAD_CONNECT_ERROR. */
    fun showNetworkError() = showConnectError()

    /** LOAD_NO_DATA. */
    fun hideLoading() = showNoData()

    /** LOAD_TIMEOUT. */
    fun showFailure() = showTimeout()
}
