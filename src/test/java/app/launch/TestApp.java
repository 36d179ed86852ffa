package app.launch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

/**
 * Test support for the job tests. Robolectric keeps one class loader for every test of a run, while Android
 * gives each start a new process: the app builds its API clients once, on the first base URL, and ARouter,
 * started once, keeps the first test's Application. So the backend stand-in starts once per run, and ARouter
 * is pointed at the current test's Application.
 */
public final class TestApp {
    private static BackendServer server;

    private TestApp() {
    }

    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("app.baseUrl", server.baseUrl());
        }
        // The field is static, so it is set through reflection with a null target, which replaces
        // the one value shared by the whole run.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        return server;
    }

    /** Runs the main looper until the condition holds (network answers come on RxJava's threads), at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms of real time, idling the looper before testing the condition, so a
        // value posted during that idle counts on the same pass.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("condition not met within 10 s");
    }
}
