/*
 * Tests offline book downloads against a local stub backend under Robolectric. The first test
 * fetches book 4's chapter catalog over HTTP and hands it to the download provider found through
 * ARouter. It waits for the download record, checks that each chapter file is on disk, and then
 * opens the reader on it. The second test feeds ChapterDownloader two chapter observables whose
 * emissions arrive out of order and checks that both are collected.
 */
package com.selberen.module_bookreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.selberen.library_business.bean.book.BookChapterCatalogBean;
import com.selberen.library_business.provider.IBookDownloadProvider;
import com.selberen.library_database_douyue.greendao.BookDownloadDBBeanDao;
import com.selberen.library_database_douyue.manager.GreenDaoManager;
import com.selberen.module_bookreader.service.BookDownloadService;
import com.selberen.module_bookreader.ui.activity.reader.BookReadActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.book.model.BookBean;
import app.device.PreferenceUtils;
import app.launch.TestApp;
import app.login.LoginCache;
import book.download.ChapterDownloader;
import com.selberen.module_bookreader.bean.book.BookChapterContentDataBean;
import ui.compat.BookProgress;
import stubs.server.BackendServer;

/** A whole book cached for offline reading through the download provider the catalog calls, then read from disk. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookDownloadTest {

    @Test
    public void wholeBookIsSavedThenReadFromTheDownload() throws Exception {
        // The stub server must be running before any HTTP call; its base URL is used to build the
        // catalog request.
        BackendServer server = TestApp.start();
        Application app = RuntimeEnvironment.getApplication();
        // Android would create the bound service; Robolectric is told which binder to hand back.
        BookDownloadService service = Robolectric.buildService(BookDownloadService.class).create().get();
        // Without this mapping, a bindService call for BookDownloadService would get no binder,
        // and the provider could not reach the service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BookDownloadService.class), service.onBind(null));
        // The catalog JSON comes straight from the stub endpoint and is parsed with Gson into the
        // bean the provider expects.
        String json = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "api/getChapterByBookid/4").build()).execute().body().string();
        BookChapterCatalogBean catalog = new Gson().fromJson(json, BookChapterCatalogBean.class);

        IBookDownloadProvider provider = (IBookDownloadProvider) ARouter.getInstance().build("/bookreader/BookDownProviderImpl").navigation();
        provider.startDownload(new BookBean("4", "b4", "a", "", 0, false, "", ""), catalog.getData());
        // Polls until a download row exists for book 4 and the logged-in user id; the file checks
        // below run only after that.
        TestApp.idleUntil(() -> GreenDaoManager.getInstance().getBookDownloadDBBeanDao().queryBuilder()
                .where(BookDownloadDBBeanDao.Properties.BookId.eq("4"), BookDownloadDBBeanDao.Properties.UserId.eq(LoginCache.userId)).count() > 0);
        // Chapters 1 to 3 must each be saved as a non-empty n.txt file in the book's directory,
        // for example 2.txt for chapter 2.
        for (int n = 1; n <= 3; n++) {
            assertTrue(new File(PreferenceUtils.getBookDir("4"), n + ".txt").length() > 0);
        }
        assertFalse(service.isRunning);
        // Exactly one connection has been unbound, so the provider released its binding once the
        // download finished.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());

        BookReadActivity act = ReaderTest.open("4", 3, true, 3);
        // The reader's chapter list holds all three downloaded chapters, and the page shows more
        // than 20 characters of text.
        assertEquals(3, act.getViewModel().getChapterList().getValue().size());
        assertTrue(ReaderTest.page(act).length() > 20);
    }

    @Test
    public void chaptersArrivingAfterTheLastOneAreStillCached() {
        Gson gson = new Gson();
        // Chapter 1 is delayed by 300 ms while chapter 2 emits at once, so the last chapter in the
        // list finishes first.
        Observable first = Observable.just(gson.fromJson("{\"data\":{\"chapterId\":1,\"content\":\"one\"}}", BookChapterContentDataBean.class))
                .delay(300, TimeUnit.MILLISECONDS);
        Observable last = Observable.just(gson.fromJson("{\"data\":{\"chapterId\":2,\"content\":\"two\"}}", BookChapterContentDataBean.class));
        ChapterDownloader chapters = new ChapterDownloader(new ArrayList<>(Arrays.asList(first, last)), new BookProgress(),
                new BookBean("4", "b4", "a", "", 0, false, "", ""));
        // toList waits for completion; a size of 2 means the chapter that arrived after the last
        // one was still collected.
        assertEquals(2, ((List<?>) Observable.create(chapters).toList().blockingGet()).size());
    }
}
