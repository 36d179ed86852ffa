/*
 * Holds the activity, a parent context set to that same activity, the dialog, and a
 * PayResultHandler of kind 2 bound to the main looper.
 */
package app.webview2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.payresult.PayResultHandler;

/**
 * The pay flow's loading-dialog presenter: DialogTask 0 shows the dialog over the activity, and its handler
 * (a kind-2 PayResultHandler) closes it through DialogTask 1 when message 1 arrives 10 seconds later.
 */
public final class CacheControlHeader {
    public Activity activity;
    public Context parent;
    public Dialog dialog;
    public final Handler handler;

    public CacheControlHeader(Activity activity) {
        this.activity = activity;
        this.parent = activity;
        // Binding the handler to the main looper keeps its messages on the UI thread, whichever
        // thread builds this object.
        this.handler = new PayResultHandler(this, Looper.getMainLooper(), 2);
    }
}
