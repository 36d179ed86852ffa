package app.net;

import java.util.concurrent.Executors;

public final class BookCollectionAdapter {

    // Creates the extension API thread pool when the class is loaded.
    static {
        // Value 0 names each thread oss-android-extensionapi-thread; at most five exist.
        Executors.newFixedThreadPool(5, new ActivityVipRechargeBinding(0));
    }
}
