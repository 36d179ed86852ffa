/*
 * A Dialog whose whole content is a default ProgressBar set in the constructor; it keeps a
 * reference to the presenter passed in.
 */
package app.webview2;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The pay flow's loading dialog: a spinner over the paying screen.
 */
public final class LoadingDialog extends Dialog {
    public final CacheControlHeader presenter;

    public LoadingDialog(CacheControlHeader presenter, Context context) {
        super(context);
        this.presenter = presenter;
        setContentView(new ProgressBar(context));
    }
}
