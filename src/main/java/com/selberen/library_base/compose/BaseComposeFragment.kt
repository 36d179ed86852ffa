/*
 * Gives BaseFragment a ComposeView that renders ComposeRootView, and reroutes the framework's
 * onViewCreated to an open overload with the parameters swapped, which sets up the loading dialog.
 */
package com.selberen.library_base.compose

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.selberen.library_base.base.BaseFragment

/**
 * A fragment whose content is composed by [ComposeRootView], inside BaseFragment's state views.
 */
abstract class BaseComposeFragment : BaseFragment() {

    @Composable
    abstract fun ComposeRootView()

    override fun getCustomView(): View? =
        ComposeView(requireContext()).apply { setContent { ComposeRootView() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = onViewCreated(savedInstanceState, view)

    /**
     * A subclass overriding this must call super, or initLoadingDialog never runs for it.
     */
    open fun onViewCreated(savedInstanceState: Bundle?, view: View) {
        initLoadingDialog(savedInstanceState)
    }

    /** The retry button's work: load again. */
    fun retry() = onPrepareLoad()
}
