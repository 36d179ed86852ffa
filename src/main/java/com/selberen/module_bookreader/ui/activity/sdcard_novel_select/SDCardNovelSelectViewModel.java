/*
 * Lists the names of .txt files found directly in the app's external cache directory and publishes
 * them as a StateFlow of strings, which holds an empty list until getData runs.
 */
package com.selberen.module_bookreader.ui.activity.sdcard_novel_select;

import kotlin.collections.CollectionsKt;

import android.app.Application;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.StabilityInferred;

import com.selberen.library_base.mvvm.base.BaseViewModel;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * SD卡小说列表ViewModel
 *
 */
@StabilityInferred(parameters = 0)
public final class SDCardNovelSelectViewModel extends BaseViewModel<SDCardNovelSelectRepository> {
    // 小说列表
    private final MutableStateFlow novelList;

    public SDCardNovelSelectViewModel(@NonNull Application application) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(application);
        novelList = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    }

    // 获取数据
    public final void getData() {
        String path = getApplication().getExternalCacheDir().getAbsolutePath();
        // The trailing slash does not change which directory the File refers to.
        path = Intrinsics.stringPlus(path, "/");

        File path1 = new File(path);
        File[] files = path1.listFiles();
        ArrayList<String> novelNames = new ArrayList<>();
        for (File item : files) {
            // Only regular files whose name ends in lower-case .txt count; subfolders are skipped
            // and the match is case-sensitive.
            if (item.isFile() && item.getName().endsWith(".txt")) {
                // Drops the four-character extension: "story.txt" (9 chars) becomes substring(0,
                // 5), which is "story".
                novelNames.add(item.getName().substring(0, item.getName().length() - 4));
            }
        }
        // Replaces the whole list; a StateFlow only notifies collectors when the new list is not
        // equal to the old one.
        novelList.setValue(novelNames);
    }

    // 获取小说目录Flow
    public final MutableStateFlow<java.util.List<String>> getNovelList() {
        return novelList;
    }
}
