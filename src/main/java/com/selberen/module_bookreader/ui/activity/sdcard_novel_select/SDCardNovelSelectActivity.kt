/*
 * Shows a full-screen list whose rows come from the view model's novelList state, and asks that
 * view model to load its data when initData runs.
 */
package com.selberen.module_bookreader.ui.activity.sdcard_novel_select

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.module_bookreader.R

class SDCardNovelSelectActivity : BaseComposeMvvmActivity<SDCardNovelSelectViewModel>() {

    @Composable
    override fun ComposeRootView() {
        // collectAsState keeps this value tied to novelList while the composable is shown, so each
        // new list emitted recomposes the column below.
        val novelState by vm<SDCardNovelSelectViewModel>().novelList.collectAsState()
        LazyColumn(
            modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.yx_bg)),
        ) {
            items(novelState) { novel ->
            }
        }
    }

    override fun initData() {
        // The load starts here rather than inside ComposeRootView, so recomposition does not fire
        // the request again.
        vm<SDCardNovelSelectViewModel>().getData()
    }
}
