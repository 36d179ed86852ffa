/*
 * Broadcast receiver that updates the reader's page view from battery and time-tick broadcasts and
 * ignores other actions.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.selberen.module_bookreader.ui.activity.reader.BookReadActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.pageflip.BaseReadView;

/**
 * Keeps the reader's footer current: the battery level (ACTION_BATTERY_CHANGED) and the time of
 * day (ACTION_TIME_TICK) go to the page view.
 */
public final class ReaderReceiver extends BroadcastReceiver {
    public final int kind;
    public final BookReadActivity activity;

    public ReaderReceiver(int kind, BookReadActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BaseReadView widget = activity.mPageWidget;
        // Nothing is drawn before the activity has its page view, and a null intent is skipped.
        if (widget == null || intent == null) {
            return;
        }
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // The level becomes a percentage: level 45 with scale 50 gives 90. A scale of zero or
            // less passes the raw level, and a missing level gives 0.
            widget.setBattery(scale > 0 ? level * 100 / scale : level);
        } else if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            // Formats the current time as 24-hour HH:mm, e.g. 09:05, in the default locale.
            widget.setTime(new SimpleDateFormat("HH:mm").format(new Date()));
        }
    }
}
