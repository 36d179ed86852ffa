package com.selberen.module_bookreader.ui.activity.sdcard_novel_select;

import a9.yREj_2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.compose.foundation.lazy.ifT;
import androidx.compose.runtime.internal.StabilityInferred;

import com.selberen.library_base.mvvm.base.BaseViewModel;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import x9.WKvxPi_2;
import x9.i_2;

/**
 * SD卡小说列表ViewModel
 *
 */
@StabilityInferred(parameters = 0)
public final class SDCardNovelSelectViewModel extends BaseViewModel<SDCardNovelSelectRepository> {
    // 小说列表
    private final WKvxPi_2 novelList;

    public SDCardNovelSelectViewModel(@NonNull Application application) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(application);
        novelList = new i_2(yREj_2.Rg);
    }

    // 获取数据
    public final void getData() {
        // Scans only the app's external cache directory; regular files ending in .txt are listed,
        // and the match is case-sensitive.
        String path = getApplication().getExternalCacheDir().getAbsolutePath();
        path = ifT.FIl(path, "/");

        File path1 = new File(path);
        File[] files = path1.listFiles();
        ArrayList<String> novelNames = new ArrayList<>();
        for (File item : files) {
            if (item.isFile() && item.getName().endsWith(".txt")) {
                // Strips the four-character ".txt" suffix, e.g. "book.txt" becomes "book".
                novelNames.add(item.getName().substring(0, item.getName().length() - 4));
            }
        }
        ((i_2) novelList).KE(novelNames);
    }

    // 获取小说目录Flow
    public final WKvxPi_2 getNovelList() {
        return novelList;
    }
}
