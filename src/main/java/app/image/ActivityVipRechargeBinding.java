/*
 * Creates file handles under a cache directory and records each one's timestamp in a synchronized
 * map, next to a shared access counter and pending count. The constructor starts a background
 * thread that is handed this instance, so that thread can use the same map and counters.
 */
package app.image;

import androidx.activity.u646u643u631u648u632u641u630u638u632u62c_2;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class ActivityVipRechargeBinding {
    public final File cacheDir;
    public final Map cacheMap = Collections.synchronizedMap(new HashMap());
    public final AtomicLong accessCounter;
    public final AtomicInteger pendingCount;

    public ActivityVipRechargeBinding(File cacheDir) {
        this.cacheDir = cacheDir;
        this.accessCounter = new AtomicLong();
        this.pendingCount = new AtomicInteger();
        (new Thread(new u646u643u631u648u632u641u630u638u632u62c_2(25, this))).start();
    }

    public final File newTempFile() {
        // The name is a fixed string, so every call builds the same path, and the map keeps a
        // single entry for it whose timestamp is replaced each time.
        File tempFile = new File(this.cacheDir,
                "-1741312354");
        Long timestamp = System.currentTimeMillis();
        // The boolean result is ignored, so if the file does not exist yet its modified time is
        // left unchanged, while the map still gets the new time.
        tempFile.setLastModified(timestamp);
        this.cacheMap.put(tempFile, timestamp);
        return tempFile;
    }
}
