/*
 * Gathers app-update helpers and several small strategy objects in one class. The static methods
 * replace or reuse the single UpdateManager, lazily create the UpdateRegistry, build the
 * package-install intent, attach the lifecycle report fragment, and log under tags prefixed with
 * AppUpdate. Instances are selected by type: getOaid binds one of two device identifier services
 * and reads the id through a raw binder transaction, and build picks the model and data classes of
 * the loader. The remaining methods give fixed answers: a byte buffer encoder, a file opener, a
 * disk cache that stores nothing, a lifecycle that starts listeners at once, and an empty-list
 * factory.
 */
package app.device;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.text.InputFilter;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import binding.BinderConnection;
import business.LibraryBusinessApplication;
import bytes.ByteBufferUtil;
import deviceid.OaidSource;
import diskcache.DiskCache;
import downloader.DownloadJob;
import downloader.UpdateConfig;
import downloader.UpdateManager;
import executor.UncaughtThrowableStrategy;
import load.CacheKey;
import load.Encoder;
import load.Options;
import manager.LifecycleListener;
import manager.LifecycleProvider;
import manager.RequestLifecycle;
import modelloader.FileOpener;
import modelloader.Key;
import modelloader.Loader;
import modelloader.Preconditions;
import modelloader.Protocol;
import modelloader.UrlModel;
import pool.ObjectFactory;
import predicate.ValueCheck;
import provider.FileUriProvider;
import samsung.DeviceIdService;
import samsung.DeviceIdServiceProxy;
import samsung.DeviceIdServiceStub;
import savedstate.StateController;
import savedstate.StateOwner;
import update.UpdateRegistry;
import video.ByteBufferDataSource;
import video.MediaInitializer;
import writer.CacheWriter;
/**
 * One object implements many small interfaces. Which behaviour a method gives depends on type,
 * which only getOaid and build read. The remaining interface methods are fixed and ignore it.
 */
public class AppUpdateUtilsLibraryPart
        implements OaidSource,
        UncaughtThrowableStrategy,
        ObjectFactory,
        ValueCheck,
        Encoder,
        FileOpener,
        Preconditions, MediaInitializer,
        RequestLifecycle,
        LifecycleProvider,
        DiskCache {
    /**
     * Only getOaid (28 versus anything else) and build (11 versus anything else) read it. The
     * no-argument constructor leaves it 0, which takes the default branch of both.
     */
    private int type;

    public AppUpdateUtilsLibraryPart() {
    }

    public AppUpdateUtilsLibraryPart(int type) {
        this.type = type;
    }

    /**
     * A non-null config always replaces any existing manager. A null config returns the current
     * manager, or null if none exists yet.
     */
    public static UpdateManager obtainUpdateManager(UpdateConfig config) {
        UpdateManager current = UpdateManager.instance;
        // The old manager's job is cancelled and its listeners are dropped before it is discarded,
        // so they receive nothing from a manager that is no longer current.
        if (current != null && config != null) {
            com.bumptech.glide.u641u644u627u62du648u633u62eu631u634u631u632u621u647u641_2 job = current.downloadJob;
            if (job != null) {
                ((DownloadJob) job).cancelled = true;
            }
            current.listeners.clear();
            UpdateManager.instance = null;
        }
        // Reached with no instance, either because none was made yet or because the block above
        // dropped it. For example, with no manager, obtainUpdateManager(null) returns null, while
        // obtainUpdateManager(cfg) creates and stores a new UpdateManager(cfg); a later
        // obtainUpdateManager(null) then returns that same manager.
        if (UpdateManager.instance == null) {
            if (config == null) {
                return null;
            }
            // The new manager is built from config alone; no listener or job carries over from the
            // one it replaced.
            UpdateManager.instance = new UpdateManager(config);
        }
        UpdateManager manager = UpdateManager.instance;
        NullChecks.checkNotNull(manager);
        return manager;
    }

    /**
     * The tag is "AppUpdate." plus the caller's suffix. For example, "Install" logs under
     * "AppUpdate.Install".
     */
    public static void logError(String str, String str2) {
        NullChecks.checkParameter(str2, "msg");
        Log.e("AppUpdate.".concat(str), str2);
    }

    /**
     * Passes the event on only when the activity is a LifecycleOwner whose lifecycle is a
     * LifecycleRegistry; for any other activity the call does nothing.
     */
    public static void activities(Activity activity, Lifecycle.Event event) {
        NullChecks.checkParameter(activity, "activity");
        NullChecks.checkParameter(event, "event");
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    /**
     * The string argument is the FileProvider authority. It is only used on API 24 and above.
     */
    public static Intent createInstallIntent(Context context, String str, File file) {
        // context and file must be non-null, while str is passed on to getUriForFile as given.
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(file, "apk");
        Intent intent = new Intent();
        // A VIEW action with the DEFAULT category and the package-archive MIME type below is what
        // lets the system installer pick up the file.
        intent.setAction("android.intent.action.VIEW");
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the installer.
        intent.addFlags(268435456);
        intent.addCategory("android.intent.category.DEFAULT");
        // From API 24 a file URI may not be passed to another app in an intent, so the file is
        // exposed as a content URI under the given authority instead.
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uriForFile = FileUriProvider.getUriForFile(context, str, file);
            NullChecks.checkExpression(uriForFile, "getUriForFile(context, authorities, apk)");
            // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI.
            intent.addFlags(1);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            Uri fromFile = Uri.fromFile(file);
            NullChecks.checkExpression(fromFile, "fromFile(apk)");
            intent.setDataAndType(fromFile, "application/vnd.android.package-archive");
        }
        return intent;
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists. The inner check
     * stops two racing threads from each creating one.
     */
    public static UpdateRegistry getUpdateRegistry() {
        if (UpdateRegistry.instance == null) {
            synchronized (UpdateRegistry.class) {
                if (UpdateRegistry.instance == null) {
                    UpdateRegistry.instance = new UpdateRegistry();
                }
            }
        }
        UpdateRegistry registry = UpdateRegistry.instance;
        NullChecks.checkNotNull(registry);
        return registry;
    }

    public static void logDebug(String str, String str2) {
        // Same tag scheme as logError, at debug level.
        NullChecks.checkParameter(str2, "msg");
        Log.d("AppUpdate.".concat(str), str2);
    }

    /**
     * Each call returns a new StateController for the owner; nothing is cached between calls.
     */
    public static StateController apiLevel(StateOwner owner) {
        NullChecks.checkParameter(owner, "owner");
        return new StateController(owner);
    }

    /**
     * Attaches the lifecycle report fragment to the activity at most once.
     */
    public static void ensureRootFragment(Activity activity) {
        NullChecks.checkParameter(activity, "activity");
        // On API 29 and above, events also arrive through activity lifecycle callbacks.
        if (Build.VERSION.SDK_INT >= 29) {
            ReportFragment.LifecycleCallbacks.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new ReportFragment.LifecycleCallbacks());
        }
        // This is the platform android.app FragmentManager, which matches the platform
        // ReportFragment added below.
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup keeps repeated calls from adding a second fragment.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Runs the commit now, so the fragment is attached before this returns.
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Unlike logError and logDebug, the tag suffix is fixed, so every message lands under
     * AppUpdate.DownloadService at info level.
     */
    public static void logInfo(String str) {
        NullChecks.checkParameter(str, "msg");
        Log.i("AppUpdate.".concat("DownloadService"), str);
    }

    /**
     * Returns null on any failure: the bind is refused, the binder call throws, or the service
     * replies with an error.
     */
    @Override
    public String getOaid(Context context) {
        int kind = type;
        String oaid = null;
        switch (kind) {
            // Type 28 takes this branch; every other type, including the default 0, asks the other
            // service below.
            case 28:
                {
                    // Huawei open device identifier service
                    BinderConnection connection = new BinderConnection();
                    Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
                    intent.setPackage("com.huawei.hwid");
                    // Flag 1 is BIND_AUTO_CREATE.
                    if (context.bindService(intent, connection, 1)) {
                        String result;
                        try {
                            IBinder binder = connection.getBinder();
                            // Both parcels come from the shared pool and go back to it in the
                            // inner finally, whether the call succeeded or threw.
                            Parcel data = Parcel.obtain();
                            Parcel reply = Parcel.obtain();
                            try {
                                // The token names the interface the remote side checks before
                                // answering. A mismatch makes it reply with an exception, which
                                // readException then rethrows.
                                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                                // Flags 0 make this a blocking two-way call, so reply holds the
                                // answer when transact returns.
                                binder.transact(1, data, reply, 0);
                                // Rethrows an exception reported by the remote side. The catch
                                // below turns it into a null result.
                                reply.readException();
                                // The reply is read in the order the remote side wrote it: the
                                // exception header first, then the id string.
                                result = reply.readString();
                            } finally {
                                reply.recycle();
                                data.recycle();
                            }
                        } catch (Exception e) {
                            // oaid is still null here, so any failure gives null; the finally
                            // below still unbinds before the method returns.
                            return oaid;
                        } finally {
                            // Unbinds on both success and failure, so the connection never
                            // outlives this call.
                            context.unbindService(connection);
                        }
                        // Set only after the unbind in finally has run.
                        oaid = result;
                    }
                    return oaid;
                }
            default:
                {
                    // Samsung device id service
                    BinderConnection connection = new BinderConnection(null);
                    Intent intent = new Intent();
                    intent.setClassName("com.samsung.android.deviceidservice",
                            "com.samsung.android.deviceidservice.DeviceIdService");
                    // A refused bind skips the call and returns null.
                    if (context.bindService(intent, connection, 1)) {
                        try {
                            // A null binder here leads to a null service below.
                            IBinder binder = connection.getBinder();
                            // the value is read but not used
                            int stubCode = DeviceIdServiceStub.transactionCode;
                            DeviceIdService service;
                            if (binder == null) {
                                service = null;
                            } else {
                                // queryLocalInterface returns the service object itself when it
                                // lives in this process; otherwise a proxy wraps the binder for
                                // cross-process calls.
                                IInterface local = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
                                service = local != null
                                        && local instanceof DeviceIdService
                                        ? (DeviceIdService) local
                                        : new DeviceIdServiceProxy(binder);
                            }
                            // Any failure here, including a null or mismatched service, is
                            // swallowed by the catch and leaves oaid null.
                            oaid = ((DeviceIdServiceProxy) service).getOaid();
                        } catch (Exception e) {} finally {
                            // Unbinds whether or not reading the id failed.
                            context.unbindService(connection);
                        }
                    }
                    return oaid;
                }
        }
    }

    /**
     * o must be an InputStream, such as the FileInputStream that open returns.
     */
    @Override
    public void close(Object o) throws IOException {
        ((InputStream) o).close();
    }

    /**
     * A write failure returns false rather than throwing.
     */
    @Override
    public boolean encode(Object o, File file, Options options) {
        // o must be a ByteBuffer. Its contents are written to the file through ByteBufferUtil, and
        // options are not read.
        ByteBuffer buffer = (ByteBuffer) o;
        boolean success;
        try {
            ByteBufferUtil.toFile(buffer, file);
            success = true;
        } catch (IOException e) {
            // 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled for this
            // tag.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            success = false;
        }
        return success;
    }

    @Override
    public void initialize(MediaMetadataRetriever retriever, Object o) {
        // The retriever reads straight from the buffer, with no temporary file.
        ByteBuffer buffer = (ByteBuffer) o;
        retriever.setDataSource(new ByteBufferDataSource(buffer));
    }

    /**
     * Type 11 builds a loader from Uri to ParcelFileDescriptor. Every other type builds one from
     * UrlModel to InputStream.
     */
    @Override
    public Loader build(Key factory) {
        switch (type) {
            case 11:
                return new Protocol(factory.build(Uri.class,
                        ParcelFileDescriptor.class), 0);
            default:
                return new Protocol(factory.build(UrlModel.class,
                        InputStream.class), 1);
        }
    }

    /**
     * Nothing is stored, so there is nothing to remove.
     */
    @Override
    public void removeListener(LifecycleListener listener) {}

    @Override
    public Class getDataClass() {
        // InputStream, the type that open hands back as a FileInputStream.
        return InputStream.class;
    }

    /**
     * setEnabled and setAllCaps do nothing, and getKeyListener, onCreateInputConnection and
     * getFilters return their argument unchanged.
     */
    public void setEnabled(boolean enabled) {}

    public KeyListener getKeyListener(KeyListener listener) {
        return listener;
    }

    public InputConnection onCreateInputConnection(InputConnection connection, EditorInfo info) {
        return connection;
    }

    /**
     * Wraps and rethrows, so the failure is never silently dropped.
     */
    @Override
    public void handle(Throwable e) {
        throw new RuntimeException("Request threw uncaught throwable", e);
    }

    @Override
    public Object create() {
        // A new empty list on every call, so no two callers share one.
        return new ArrayList<>();
    }

    /**
     * Never calls the writer, so nothing reaches disk and get below always misses.
     */
    @Override
    public void put(CacheKey key, CacheWriter writer) {}

    public InputFilter[] getFilters(InputFilter[] filters) {
        return filters;
    }

    /**
     * Accepts null as well as any NetworkInfo.
     */
    @Override
    public Boolean test(Object o) {
        // For example, test(null) and test(any NetworkInfo) give true, while test("x") gives
        // false.
        return o instanceof NetworkInfo || o == null;
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        // Throws FileNotFoundException if the file is missing or cannot be opened for reading; the
        // stream is closed later through close.
        return new FileInputStream(file);
    }

    public void setAllCaps(boolean allCaps) {}

    /**
     * The listener is started at once and not kept, so it gets no later events.
     */
    @Override
    public void addListener(LifecycleListener listener) {
        listener.onStart();
    }

    /**
     * Always a miss, consistent with put storing nothing.
     */
    @Override
    public File get(CacheKey key) {
        return null;
    }
}
