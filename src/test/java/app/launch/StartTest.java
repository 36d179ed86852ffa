/*
 * Checks the whole start-up chain in one test. The Robolectric-created Application is the login
 * module's and has registered itself in GridConfig, and a database session and an ARouter route
 * exist. The manifest's MAIN/LAUNCHER entry resolves to SplashActivity, which then comes up with a
 * shown window.
 */
package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selberen.library_database_douyue.LibraryDatabaseDouyueApplication;
import com.selberen.module_login.ModuleLoginApplication;
import com.selberen.module_splash.ui.activity.splash.SplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import AppContext.GridConfig;

/** The program's start: the manifest's Application runs the start-up routine, then the launcher activity comes up. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationStartsEveryModuleThenTheSplashScreen() throws Exception {
        TestApp.start();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ModuleLoginApplication);
        assertSame(app, GridConfig.application);
        assertNotNull(LibraryDatabaseDouyueApplication.getDaoSession());
        // A non-null result shows that the /mine/AppInitImpl route is registered and can be built.
        assertNotNull(ARouter.getInstance().build("/mine/AppInitImpl").navigation());

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);
        // setup() takes the activity through create, start and resume and makes it visible.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        assertTrue(splash.getWindow().getDecorView().isShown());
    }
}
