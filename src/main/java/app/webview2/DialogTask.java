/*
 * Shows or hides the loading dialog of a CacheControlHeader, chosen by the action code given at
 * construction: 0 shows it, any other value hides it. Showing also schedules message 1 on the
 * header's handler ten seconds later, and hiding removes that pending message, so a dismiss within
 * that time cancels it.
 */
package app.webview2;

import android.app.Dialog;

import diagnostics.Logger2;

public final class DialogTask implements Runnable {
    public final int action;
    public final CacheControlHeader presenter;

    @Override
    public final void run() {
        int action = this.action;
        CacheControlHeader cacheControlHeader = this.presenter;
        switch (action) {
            case 0:
                // The dialog is built only on the first show and reused afterwards; the user
                // cannot cancel it.
                if (cacheControlHeader.dialog == null) {
                    cacheControlHeader.dialog = new LoadingDialog(cacheControlHeader, cacheControlHeader.parent);
                    cacheControlHeader.dialog.setCancelable(false);
                }
                try {
                    if (!cacheControlHeader.dialog.isShowing()) {
                        cacheControlHeader.dialog.show();
                        cacheControlHeader.handler.sendEmptyMessageDelayed(1, 10000L);
                    }
                }
                catch (Exception exception) {
                    // Failures while showing are logged and not rethrown.
                    Logger2.logError(exception);
                }
                return;
            default: {
                Dialog dialog = cacheControlHeader.dialog;
                if (dialog != null && dialog.isShowing()) {
                    try {
                        cacheControlHeader.handler.removeMessages(1);
                        cacheControlHeader.dialog.dismiss();
                    }
                    catch (Exception exception) {
                        Logger2.logError(exception);
                    }
                }
                return;
            }
        }
    }

    public DialogTask(CacheControlHeader cacheControlHeader, int n) {
        this.action = n;
        this.presenter = cacheControlHeader;
    }
}
