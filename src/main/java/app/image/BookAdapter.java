/*
 * One class plays several unrelated roles, picked by kind: a pooled-object factory wrapper, a
 * location reader, an image-stream probe, a lifecycle release tracker and a content-info holder.
 * Each constructor sets kind and fills the three untyped slots, and each interface method casts
 * those slots to the types its own role expects. Calling a method meant for another kind therefore
 * fails with a ClassCastException, or reads null. The image methods share one MarkableStream held
 * inside primary, and each of them rewinds that stream before reading it.
 */
package app.image;

import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.data.u64au634u631_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.holder.ArrayHolder;

import app.crop.CropGestureListener;

import app.grid.BookGridAdapter;

import app.layout.LayoutUtilsKt;

import app.stream.ReleaseListener;
import app.stream.MarkableStream;

import app.decode.BookBannerViewCreator;

import app.memory.ArrayPool;

import app.receiver.AppUtils;
import app.receiver.ObjectPool;

import app.cache.FileCacheUtils;

public final class BookAdapter implements BookBannerViewCreator,
        ReleaseListener,
        AppUtils, app.tracker.BookCollectionAdapter {
    public static BookAdapter defaultInstance;
    public static BookAdapter sharedInstance;
    // selects which role this instance plays and how the fields are used
    public final int kind;
    /**
     * The primary, extra and secondary slots have no fixed type; their meaning comes from kind and
     * from the constructor that filled them.
     */
    public Object primary;
    public Object extra;
    public Object secondary;

    /**
     * Stores the slots as given, so the caller must match them to the casts done by the methods of
     * the chosen kind.
     */
    public BookAdapter(Object primary, Object extra, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.extra = extra;
        this.secondary = secondary;
    }

    public BookAdapter() {
        this.kind = 0;
    }

    /**
     * Kind 1 reads extra as the LocationManager in getLastLocation; secondary starts as a new
     * ArrayHolder.
     */
    public BookAdapter(Context context, LocationManager manager) {
        this.kind = 1;
        this.secondary = new ArrayHolder();
        this.primary = context;
        this.extra = manager;
    }

    /**
     * Kind 2 leaves primary null, so toString skips its item loop unless primary is set later.
     */
    public BookAdapter(app.grid.BookBannerViewCreator bgManager,
            app.grid.BookBannerViewCreator imageProcessor) {
        this.kind = 2;
        this.secondary = bgManager;
        this.extra = imageProcessor;
    }

    /**
     * Kind 4 keeps the id in primary and the headers in secondary, and toString prints them in
     * that order.
     */
    public BookAdapter(String sourceId, HashMap headers, byte[] inputBuffer) {
        this.kind = 4;
        this.primary = sourceId;
        this.extra = inputBuffer;
        this.secondary = headers;
    }

    /**
     * Both require checks run before anything is stored. Primary wraps the crop options and the
     * pool, and its field holds the stream that decodeBitmap, getOrientation, getType and
     * fixMarkLimit read.
     */
    public BookAdapter(ArrayPool imagePool, CropGestureListener cropOptions,
            List formats) {
        this.kind = 5;
        FileCacheUtils.require(imagePool);
        this.extra = imagePool;
        FileCacheUtils.require(formats);
        this.secondary = formats;
        this.primary = new u64au634u631_2(cropOptions, imagePool);
    }

    /**
     * Kind 6 serves recordRelease (a ConcurrentHashMap in primary, a list in extra) and the
     * acquire and release pair (a factory in primary, a resetter in extra, a pool in secondary).
     */
    public BookAdapter(ObjectPool locator, Object cache, Object deprecatedMap) {
        this.kind = 6;
        this.secondary = locator;
        this.primary = cache;
        this.extra = deprecatedMap;
    }

    @Override
    public final String toString() {
        // Kinds 0, 1 and 3, and any kind with no case, fall back to Object.toString.
        switch (this.kind) {
            case 0:
            case 1:
            case 3:
            default:
                return super.toString();
            case 2:
                String value = "[ ";
                if (this.primary != null) {
                    // This reads items 0 to 8 of the grid adapter's array, each followed by a
                    // space, so the array must hold at least 9 entries.
                    for (int index = 0; index < 9; ++index) {
                        value = androidx.activity.u62au628u637_2
                                .وج(value).append(((BookGridAdapter) this.primary).items[index]).append(" ").toString();
                    }
                }

                value = LayoutUtilsKt.newBuilder(value, "] ")
                        .append((BookGridAdapter) this.primary).toString();
                return value;
            case 4:
                return String.format("<UrlConnectionConfigure url=%s headers=%s>", (String) this.primary,
                        (Map) this.secondary);
        }
    }

    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) {
        MarkableStream inputStream = (MarkableStream) ((u64au634u631_2) this.primary).طظظدكنءدف;
        // Rewinding to the mark lets the decoder read from the start, even after the stream was
        // already read for the type or orientation.
        inputStream.reset();
        return BitmapFactory.decodeStream(inputStream, null, options);
    }

    @Override
    public final Object acquire() {
        // The pool is asked first, and the factory in primary is used only when the pool returns
        // null.
        Object object = ((AppUtils) this.secondary).acquire();
        if (object == null) {
            object = ((app.factory.ActivityVipRechargeBinding) this.primary)
                    .create();
            // Level 2 is Log.VERBOSE, so the creation message is built only when verbose logging
            // is on for this tag.
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + String.valueOf(object.getClass()));
            }
        }

        // Clearing the recycled flag marks the object as in use again; release sets it back to
        // true.
        if (object instanceof app.factory.BookCollectionAdapter) {
            ((app.factory.BookCollectionAdapter) object).getVerifier().recycled = false;
        }

        return object;
    }

    @Override
    public final int getOrientation() throws IOException {
        // Here secondary holds the list of header parsers, which is passed on together with the
        // pool in extra.
        List imageTypes = (List) this.secondary;
        MarkableStream inputStream = (MarkableStream) ((u64au634u631_2) this.primary).طظظدكنءدف;
        inputStream.reset();
        return com.bumptech.glide.u63au62eu632u632u628_2.ءزكتعمساخشتج((ArrayPool) this.extra, inputStream,
                imageTypes);
    }

    @Override
    public final void recordRelease(String lifecycleState, String methodName) {
        // Primary maps each lifecycle state to its record. A state that is found is stamped with
        // the method name and then removed, while unknown states leave the map unchanged.
        app.record.ActivityVipRechargeBinding lifecycleRecord = (app.record.ActivityVipRechargeBinding) ((ConcurrentHashMap) this.primary)
                .get(lifecycleState);
        if (lifecycleRecord != null) {
            lifecycleRecord.value = methodName;
            ((ConcurrentHashMap) this.primary).remove(lifecycleState);
        }

        // Once no states are left, every record in extra is recycled. This also runs on any later
        // call while the map stays empty, even one whose state was not found.
        if (((ConcurrentHashMap) this.primary).size() == 0) {
            app.lifecycle.BookBannerViewCreator poolManager = (app.lifecycle.BookBannerViewCreator) this.secondary;
            ArrayList allRecords = (ArrayList) this.extra;
            int poolSize = app.lifecycle.BookBannerViewCreator.POOL_SIZE;
            poolManager.recycleAll(allRecords);
        }
    }

    @Override
    public final boolean release(Object object) {
        // The recycled flag is set and the object is reset before it goes back to the pool, so the
        // next acquire gets a cleaned object. The result tells whether the pool accepted it.
        if (object instanceof app.factory.BookCollectionAdapter) {
            ((app.factory.BookCollectionAdapter) object).getVerifier().recycled = true;
        }

        ((app.factory.Resetter) this.extra).reset(object);
        return ((AppUtils) this.secondary).release(object);
    }

    @Override
    public final ImageHeaderParser$ImageType getType() throws IOException {
        List imageHeaderParsers = (List) this.secondary;
        MarkableStream inputStream = (MarkableStream) ((u64au634u631_2) this.primary).طظظدكنءدف;
        inputStream.reset();
        return com.bumptech.glide.u63au62eu632u632u628_2.ظظشزز((ArrayPool) this.extra, inputStream,
                imageHeaderParsers);
    }

    @Override
    public final void fixMarkLimit() {
        MarkableStream inputStream = (MarkableStream) ((u64au634u631_2) this.primary).طظظدكنءدف;
        // The update is made under the stream's own lock so it cannot race with reads. After it,
        // markLimit equals the current buffer length.
        synchronized (inputStream) {
            inputStream.markLimit = inputStream.buffer.length;
        }
    }

    public final Location getLastLocation(String mProvider) {
        try {
            // A disabled provider gives null without a lookup, and so does any exception, for
            // example a missing location permission, which is logged at debug level.
            if (((LocationManager) this.extra).isProviderEnabled(mProvider)) {
                return ((LocationManager) this.extra).getLastKnownLocation(mProvider);
            }
        } catch (Exception e) {
            Log.d("TwilightManager", "Failed to get last known location", e);
        }

        return null;
    }

    @Override
    public final Uri getContentUri() {
        // For the content-info role, primary holds the content Uri, secondary the link Uri and
        // extra the description.
        return (Uri) this.primary;
    }

    @Override
    public final Uri getLinkUri() {
        return (Uri) this.secondary;
    }

    @Override
    public final void requestPermission() {}

    @Override
    public final Object getInputContentInfo() {
        // Always null.
        return null;
    }

    @Override
    public final ClipDescription getDescription() {
        return (ClipDescription) this.extra;
    }
}
