/*
 * Several unrelated roles share one holder class, and the integer type set at construction decides
 * which role an instance plays and what value and extra hold. One role is a per-thread slot map:
 * writers lock on extra and swap the map inside an AtomicReference, while readers read it without
 * locking. Another is a bitmap pool keyed by width, height and config through reusable SizeKey
 * objects in a GroupedMap. Another is a registry that holds ordered string buckets of ClassPair
 * lists. Other roles forward HTTP replies, permission results, decode tasks, file encoding and
 * reference-queue draining to the objects held in value and extra.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.proguard.ah;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.r;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import binding.RootBinding;

import bitmap.BitmapCache;
import bitmap.ByteArrayPool;
import bitmap.PoolStrategy;
import bitmap.SizeKey;
import bitmap.SizeKeyPool;

import collection.GroupedMap;

import common.ErrorReporter;
import common.PermissionCallback;
import common.PermissionKeys;
import common.PermissionListener;
import common.PermissionRequester;

import dispatch.CodeTask;

import drawable.DrawableHolder;

import events.HubListener;
import events.ListenerHub;

import http.CallListener;
import http.HttpCall;
import http.HttpReply;

import load.FileEncoder;
import load.HeaderParser;
import load.HeaderReader;
import load.LoadOptions;

import net.HttpRequest;

import pool.BasePool;

import refs.RefTable;

import registry.ClassPair;

import resource.BitmapHolder;

import task.DeliverTask;
import task.TaskResult;

import threads.ThreadMap;
import threads.ThreadMaps;

import util.BitmapSizes;

// Multi-role holder: the type picks the role, value and extra hold that role's state.
public final class FetchResult implements HeaderReader, PoolStrategy, FileEncoder, PermissionCallback, RootBinding, ah {
    /**
     * Fixed at construction; only the FetchResult(int) constructor and toString branch on it, and
     * the other methods assume value and extra already have the types their role needs.
     */
    public final int type;
    /**
     * Role state whose class depends on type; for example, type 8 stores a SizeKeyPool here and a
     * GroupedMap in extra, and a mismatch shows up as a ClassCastException at first use.
     */
    public Object value;
    public Object extra;

    public FetchResult(int type, Object value, Object extra) {
        this.type = type;
        this.value = value;
        this.extra = extra;
    }

    /**
     * For example, 100, 50 and ARGB_8888 give "[100x50], ARGB_8888".
     */
    public static String describe(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    /**
     * The message is ignored and nothing happens on failure; on success, every UserInfoBean in
     * value gets the same timestamp in f before each is passed to r.a together with extra.
     */
    @Override
    public final void a(boolean success, String message) {
        if (success) {
            al.c("[UserInfo] Successfully uploaded user info.");
            long currentTimeMillis = System.currentTimeMillis();
            for (UserInfoBean userInfoBean : (List<UserInfoBean>) this.value) {
                userInfoBean.f = currentTimeMillis;
                r.a((r) this.extra, userInfoBean, true);
            }
        }
    }

    @Override
    public final String toString() {
        // For type 5, value and extra must both be Strings or the cast throws; type 8 prints the
        // grouped map, and any other type uses Object's form.
        switch (this.type) {
            case 5:
                return String.format("<Letter envelop=%s body=%s>", ((String) this.value), ((String) this.extra));
            case 8:
                return "AttributeStrategy:\n  " + ((GroupedMap) this.extra);
            default:
                return super.toString();
        }
    }

    /**
     * Stores object for the calling thread, keyed by its thread id: an existing slot is
     * overwritten in place, otherwise the map returned by insert replaces the one in the
     * reference.
     */
    public final void set(Object object) {
        long id = Thread.currentThread().getId();
        // Without this lock, two threads inserting at once could each read the same map and one
        // insert would be lost when the other sets the reference.
        synchronized (this.extra) {
            ThreadMap threadMap = (ThreadMap) ((AtomicReference) this.value).get();
            int find = threadMap.find(id);
            boolean found = find >= 0;
            if (found) {
                threadMap.values[find] = object;
            }
            if (!found) {
                ((AtomicReference) this.value).set(threadMap.insert(id, object));
            }
        }
    }

    /**
     * Takes a SizeKey from the pool and fills it, so lookups match by width, height and config
     * rather than by key identity.
     */
    @Override
    public final Bitmap decode(int width, int height, Bitmap.Config config) {
        SizeKey sizeKey = (SizeKey) ((SizeKeyPool) this.value).pool();
        sizeKey.width = width;
        sizeKey.height = height;
        sizeKey.config = config;
        return (Bitmap) ((GroupedMap) this.extra).get(sizeKey);
    }

    /**
     * Reads without the lock; null means either that the thread never called set or that it stored
     * null.
     */
    public final Object get() {
        ThreadMap threadMap = (ThreadMap) ((AtomicReference) this.value).get();
        long id = Thread.currentThread().getId();
        int find = threadMap.find(id);
        if (find >= 0) {
            return threadMap.values[find];
        }
        return null;
    }

    /**
     * The result is posted to the Handler in extra, so listeners run on that handler's thread;
     * width 0 takes the DeliverTask path with taskResult.find, and any other width goes to
     * CodeTask with code 4.
     */
    public final void onResult(TaskResult taskResult) {
        if (taskResult.width == 0) {
            ((Handler) this.extra).post(new DeliverTask(this, (ListenerHub) this.value, taskResult.find, 0));
        } else {
            ((Handler) this.extra).post(new CodeTask(this, (ListenerHub) this.value, taskResult.width, 4));
        }
    }

    /**
     * When extra holds no pool, a new array of exactly size bytes is returned instead.
     */
    public final byte[] allocate(int size) {
        Object obj = this.extra;
        if ((ByteArrayPool) obj == null) {
            return new byte[size];
        }
        return (byte[]) ((ByteArrayPool) obj).take(byte[].class, size);
    }

    /**
     * If find() reports nothing, the permission named in value is requested again; otherwise the
     * listener, if one is still held in the pool, shows the outstanding permissions.
     */
    @Override
    public final void onPermissionsResult(String[] permissions, Bundle bundle) {
        if (((PermissionRequester) this.extra).find().isEmpty()) {
            ((PermissionRequester) this.extra).request((String) this.value);
            return;
        }
        if (((PermissionRequester) this.extra).pool.get() != null) {
            ((PermissionListener) ((PermissionRequester) this.extra).pool.get()).show("Storage", "Download", (String[]) ((PermissionRequester) this.extra).find().toArray(new String[0]));
        }
        Handler handler = PermissionRequester.request;
        String key = PermissionKeys.find;
    }

    /**
     * The two try blocks keep a listener exception from being reported as a failure; fail runs
     * only when take throws.
     */
    public final void load(HttpRequest request) {
        HttpReply reply;
        try {
            reply = ((HttpCall) this.extra).take(request);
        } catch (Throwable error) {
            ErrorReporter.log(error);
            fail(error);
            return;
        }
        try {
            ((CallListener) this.value).onSuccess((HttpCall) this.extra, reply);
        } catch (Throwable error) {
            ErrorReporter.log(error);
            error.printStackTrace();
        }
    }

    /**
     * An exception from the listener is logged and printed but not rethrown, so the caller
     * continues.
     */
    public final void fail(Throwable error) {
        try {
            ((CallListener) this.value).onFailure((HttpCall) this.extra, error);
        } catch (Throwable callbackError) {
            ErrorReporter.log(callbackError);
            callbackError.printStackTrace();
        }
    }

    /**
     * object must be a DrawableHolder whose get() returns a BitmapDrawable; its bitmap is wrapped
     * with the BitmapCache from value, and the encoder in extra writes it.
     */
    @Override
    public final boolean save(Object object, File file, LoadOptions options) {
        return ((FileEncoder) this.extra).save(new BitmapHolder(((BitmapDrawable) ((DrawableHolder) object).get()).getBitmap(), (BitmapCache) this.value), file, options);
    }

    /**
     * poll does not block, so this drains only the references already enqueued and then returns.
     */
    public final void drainQueue() {
        Reference poll;
        do {
            poll = ((ReferenceQueue) this.extra).poll();
            if (poll != null) {
                ((RefTable) this.value).drainQueue(poll);
            }
        } while (poll != null);
    }

    /**
     * Buckets are walked in the order kept in value, so results follow bucket order and then the
     * order of pairs within each bucket, without duplicates.
     */
    public final synchronized ArrayList findMatches(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String str : (List<String>) this.value) {
            List list = (List) ((Map) this.extra).get(str);
            if (list != null) {
                for (ClassPair classPair : (List<ClassPair>) list) {
                    // For example, a pair with find Object.class and width Integer.class matches
                    // cls String.class and cls2 Number.class.
                    if (classPair.find.isAssignableFrom(cls) && cls2.isAssignableFrom(classPair.width) && !arrayList.contains(classPair.width)) {
                        arrayList.add(classPair.width);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Files the bitmap under a key built from its own dimensions and config, so a later decode
     * with the same three values can return it.
     */
    @Override
    public final void setBitmap(Bitmap bitmap) {
        BasePool keyPool = (SizeKeyPool) this.value;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        SizeKey sizeKey = (SizeKey) keyPool.pool();
        sizeKey.width = width;
        sizeKey.height = height;
        sizeKey.config = config;
        ((GroupedMap) this.extra).put(sizeKey, bitmap);
    }

    /**
     * The returned list is the live one held in the map, so pairs added to it show up in
     * findMatches; the bucket name is appended to the order list only the first time it is seen.
     */
    public final synchronized List getOrCreate(String str) {
        if (!((List) this.value).contains(str)) {
            ((List) this.value).add(str);
        }
        List list = (List) ((Map) this.extra).get(str);
        if (list == null) {
            list = new ArrayList();
            ((Map) this.extra).put(str, list);
        }
        return list;
    }

    /**
     * The argument order here is extra then value, the reverse of the first constructor.
     */
    public FetchResult(Object extra, Object value, int type) {
        this.type = type;
        this.extra = extra;
        this.value = value;
    }

    /**
     * Builds default state from type; type 4 keeps both fields null.
     */
    public FetchResult(int type) {
        this.type = type;
        if (type == 2) {
            this.value = new RefTable(new Reference[16]);
            this.extra = new ReferenceQueue();
        } else if (type == 4) {
            // this type keeps no state
        } else if (type == 8) {
            this.value = new SizeKeyPool(0);
            this.extra = new GroupedMap(9);
        } else if (type == 12) {
            this.value = new ArrayList();
            this.extra = new HashMap();
        } else if (type != 17) {
            this.value = new AtomicReference(ThreadMaps.find);
            this.extra = new Object();
        } else {
            this.value = new LinkedList();
            this.extra = new Object();
        }
    }

    /**
     * Registers a fresh HubListener in the shared hub's listener list, and the same listener is
     * kept in value.
     */
    public FetchResult(GroupedMap groupedMap) {
        this.type = 16;
        this.extra = groupedMap;
        this.value = new HubListener();
        ListenerHub hub = ListenerHub.obtain();
        HubListener listener = (HubListener) this.value;
        ((LinkedList) hub.listeners).add(listener);
        HubListener registered = (HubListener) this.value;
        registered.find = 1;
        registered.fail = registered.fail;
    }

    /**
     * value must hold a FrameLayout for this role.
     */
    @Override
    public final View getRoot() {
        return (FrameLayout) this.value;
    }

    /**
     * The grouped map decides which bitmap counts as last.
     */
    @Override
    public final Bitmap removeLast() {
        return (Bitmap) ((GroupedMap) this.extra).removeLast();
    }

    @Override
    public final int getSize(Bitmap bitmap) {
        return BitmapSizes.sizeOf(bitmap);
    }

    @Override
    public final String describeBitmap(Bitmap bitmap) {
        return describe(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * The choice of strategy is left entirely to the encoder in extra.
     */
    @Override
    public final int getStrategy(LoadOptions options) {
        return ((FileEncoder) this.extra).getStrategy(options);
    }

    @Override
    public final String describeBitmap(int width, int height, Bitmap.Config config) {
        return describe(width, height, config);
    }

    /**
     * The parser reads from the ByteBuffer in value and may borrow arrays from the pool in extra.
     */
    @Override
    public final int read(HeaderParser parser) throws IOException {
        return parser.parse((ByteBuffer) this.value, (ByteArrayPool) this.extra);
    }
}
