/*
 * Checks that the local-novel screen lists only the .txt files it finds in the app's external
 * cache folder, each shown by its name without the extension. The test makes the files first and
 * then builds the activity, so that the screen's first load sees them.
 */
package com.selberen.module_bookreader;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.selberen.module_bookreader.ui.activity.sdcard_novel_select.SDCardNovelSelectActivity;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.launch.TestApp;

/** The local-novel list: the .txt files of the app's external cache folder, by name. */
@RunWith(RobolectricTestRunner.class)
public class SDCardNovelSelectTest {

    @Test
    public void listsTheTxtFilesOfTheExternalCacheFolder() throws Exception {
        TestApp.start();
        Application app = RuntimeEnvironment.getApplication();
        // Both files must exist before setup() runs. The .json file is there to prove that other
        // extensions are left out.
        new File(app.getExternalCacheDir(), "novel.txt").createNewFile();
        new File(app.getExternalCacheDir(), "notes.json").createNewFile();
        SDCardNovelSelectActivity act = Robolectric.buildActivity(SDCardNovelSelectActivity.class).setup().get();
        // The two files give one entry, and ".txt" is cut from "novel.txt".
        assertEquals(Collections.singletonList("novel"), act.getViewModel().getNovelList().getValue());
    }
}
