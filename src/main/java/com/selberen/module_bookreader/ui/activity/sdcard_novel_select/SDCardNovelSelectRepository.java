package com.selberen.module_bookreader.ui.activity.sdcard_novel_select;

import androidx.compose.runtime.internal.StabilityInferred;

import app.loadmore.ObservableFactory;

/**
 * SD卡小说列表Repository
 *
 */
@StabilityInferred(parameters = 0)
public final class SDCardNovelSelectRepository extends ObservableFactory {}
