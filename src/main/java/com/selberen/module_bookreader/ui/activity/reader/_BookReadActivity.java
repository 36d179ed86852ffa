package com.selberen.module_bookreader.ui.activity.reader;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.u62eu630u634u632u641u634u644u62fu62au648_2;

import com.selberen.library_base.base.BaseActivity;
import com.selberen.library_business.provider.IOnWordStarProvider;
import com.selberen.module_bookreader.ModuleBookReaderApplication;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import receiver.ReaderReceiver;

import kotlin.jvm.internal.Intrinsics;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import collection.BookCollectionAdapter;

import app.pageflip.Marker;

import app.layout.LayoutUtilsKt;

import avatar.InputDialog;

import callback.CropGestureListener;
import callback.DoubleTapListener;

import storage.AppUtils;
import storage.ImageCache;

import bytes.Logger2;

import teenager.TeenagerMode;

import app.device.PreferenceUtils;

import app.net.dns.HostResolver;

import pageturn.PageTurnController;

@Deprecated
public class _BookReadActivity extends BaseActivity implements Marker {

    /**
     * Unregistered in onDestroy.
     */
    public final ReaderReceiver readerReceiver;
    public final IOnWordStarProvider wordStarProvider;

    public ArrayList items = new ArrayList();

    public _BookReadActivity() {
        new ArrayList<>();
        ReaderReceiver readerReceiver = new ReaderReceiver(2, this);
        this.readerReceiver = readerReceiver;
        new IntentFilter();
        new SimpleDateFormat("HH:mm");
        // The route lookup runs when the activity object is constructed, before onCreate. The cast
        // throws if the route yields another type.
        wordStarProvider = (IOnWordStarProvider)ARouter.getInstance().build("/sakura/WordStarImpl").navigation();
    }

    @Override
    public final boolean isWebPage() {
        return true;
    }

    @Override
    public final boolean usesStateViews() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void initView(Bundle state) {
        setupWindowAndContent(state);
        ModuleBookReaderApplication.getAppComponent();
        throw null;
    }

    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        int sdkInt = Build.VERSION.SDK_INT;
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "context.window");
        WindowManager.LayoutParams attributes = window.getAttributes();
        Intrinsics.checkNotNullExpressionValue(attributes, "window.attributes");
        // Fullscreen with a translucent navigation bar
        attributes.flags = attributes.flags | 0x400 | 0x8000000;
        if (sdkInt >= 28) {
            u62eu630u634u632u641u634u644u62fu62au648_2.طظظدكنءدف(attributes);
        }
        // Edits to the attributes object take effect only when it is passed back here, so this
        // call must follow the flag change and the API 28 step.
        window.setAttributes(attributes);
        LayoutUtilsKt.handleExtra(getIntent().getSerializableExtra("recommendBooksBean"));
        throw null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new PageTurnController());
        EventBus.getDefault().post(new PageTurnController());
        // unregisterReceiver throws if the receiver was never registered. The exception is caught
        // and logged so that destruction still completes.
        try {
            this.unregisterReceiver(this.readerReceiver);
        } catch (Exception e) {
            Boolean host = AppUtils.host;
            AppUtils.log("BookReader", "Receiver not registered".toString(), 'e');
        }

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The cases are KeyEvent codes: 4 back, 24 volume up, 25 volume down, 82 menu.
        switch(keyCode) {
            case 4:
                // Double-checked creation. The second null test inside the lock stops two threads
                // from each creating a HostResolver.
                if (HostResolver.sharedInstance == null) {
                    synchronized(HostResolver.class) {
                        if (HostResolver.sharedInstance == null) {
                            HostResolver.sharedInstance = new HostResolver();
                        }
                    }
                }

                File file  = new File(BookCollectionAdapter.DEFAULT_INDEX );
                HashMap cacheMap = ImageCache.cacheMap;
                // The cache key is the absolute path plus "_" and the process id, so each process
                // gets its own entry. For example, "/a/b" in pid 1234 gives "/a/b_1234". The
                // insert below builds the same key.
                String path = String.valueOf(file.getAbsoluteFile());
                String suffix =  "_" + android.os.Process.myPid();
                path =  path + suffix;
                ImageCache cache = (ImageCache)cacheMap.get(path);
                if (cache == null) {
                    ImageCache newCache = new ImageCache(file);
                    cache = newCache;
                    String absolutePath = file.getAbsolutePath();
                    String pidSuffix = "_" + android.os.Process.myPid();
                    cacheMap.put(absolutePath + pidSuffix, newCache);
                }
                ObjectInputStream objectInputStream =null;
                ByteArrayInputStream byteArrayInputStream =null;
                RandomAccessFile randomAccessFile =null;
                byte[] buffer = null;

                try {
                    File cacheFile = cache.file.getFile();
                    if (cacheFile.exists()) {
                        randomAccessFile = new RandomAccessFile(cacheFile, "r");
                        // The whole file is read into one buffer sized from its length.
                        int length = (int)randomAccessFile.length();
                        buffer = new byte[length];
                        randomAccessFile.read(buffer);

                        if (Logger2.hasBom(buffer)) {
                            // Such a cache file is deleted and not read
                            try {
                                randomAccessFile.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Nulled so that the finally block does not close it a second time.
                            randomAccessFile = null;
                            cache.file.getFile().delete();
                            buffer = null;
                        } else if (Logger2.hasLeadingSpace(buffer)) {
                            // Keep only the bytes after the first space
                            byte[] temp = buffer;
                            // If no space is found, index stays -1 and the start argument is 0.
                            // For example, "ab cd" (length 5) has its space at 2, so bytes 3 to 5
                            // remain.
                            int index = -1;
                            for (int i = 0; i < length; i++) {
                                if (temp[i] == ' ') {
                                    index = i;
                                    break;
                                }
                            }
                            buffer = Logger2.copyOfRange(index + 1, temp, length);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    buffer = null;
                } finally {
                    if (randomAccessFile!=null) {
                        try {
                            randomAccessFile.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Stays null when there was no file, the file was deleted, or deserialization
                // failed.
                Object obj = null;
                if (buffer!=null) {
                    try {
                        byteArrayInputStream = new ByteArrayInputStream(buffer);
                        objectInputStream = new ObjectInputStream(byteArrayInputStream);
                        obj = objectInputStream.readObject();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (byteArrayInputStream!=null) {
                            try {
                                byteArrayInputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (objectInputStream!=null) {
                            try {
                                objectInputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // A null object passes this cast. An object of another type throws
                // ClassCastException.
                List list = (ArrayList)obj;
                if (list != null && !list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    if (iterator.hasNext()) {
                        androidx.activity.u62au628u637_2.ظظشزز(iterator.next());
                        throw null;
                    }
                }
                break;
            case 24:
                // Volume keys are consumed while page turning is enabled, so the system volume
                // does not change. Otherwise they go to super.
                if (PageTurnController.getInstance().isPageTurnEnabled()) {
                    return true;
                }
                break;
            case 25:
                if (PageTurnController.getInstance().isPageTurnEnabled()) {
                    return true;
                }
                break;
            // The menu key is always consumed here.
            case 82:
                onMenuPressed();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public final synchronized void onMenuPressed() {
    }

    @Override
    public final void onPause() {
        super.onPause();
        PreferenceUtils preferences = TeenagerMode.preferences;
        // In teen mode, pending preference writes are committed whenever the reader leaves the
        // foreground.
        if (TeenagerMode.enabled) {
            PreferenceUtils.commit();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        PreferenceUtils preferences = TeenagerMode.preferences;
        if (TeenagerMode.enabled) {
            // Elapsed seconds since TeenagerMode.startTime are added to the stored total. For
            // example, now at 1000 s and startTime 400 adds 600.
            int elapsed = (int) (System.currentTimeMillis() / 1000L) - TeenagerMode.startTime;
            PreferenceUtils.put(TeenagerMode.useTime += elapsed, "teenager", "use_time");
            // After 2400 seconds of use, teen mode asks for its password before reading goes on
            if (TeenagerMode.useTime >= 2400) {
                InputDialog dialog = new InputDialog(this);
                dialog.title = "\u8bf7\u8f93\u5165\u9752\u5c11\u5e74\u6a21\u5f0f\u5bc6\u7801\u7ee7\u7eed\u4f7f\u7528";
                dialog.inputType = 16;
                // The dialog cannot be closed by the back key or an outside tap, only by its own
                // buttons.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.cancelText = "\u9000\u51fa";
                dialog.cancelListener = new CropGestureListener();
                dialog.confirmListener = new DoubleTapListener(dialog);
                dialog.show();
            }
        }

    }}
