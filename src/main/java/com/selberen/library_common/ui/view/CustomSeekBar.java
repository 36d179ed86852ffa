/*
 * A SeekBar whose progress drawable, when replaced, keeps the bounds of the one it replaces, so
 * the new drawable sits where the old one was without waiting for a new layout.
 */
package com.selberen.library_common.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("AppCompatCustomView")
public final class CustomSeekBar extends SeekBar {

    @Override
    public void setProgressDrawable(Drawable d) {
        // A null drawable is ignored, so the current one cannot be removed through this method.
        if(d == null) {
            return;
        }

        // Bounds are read before the swap because afterwards getProgressDrawable returns the new
        // drawable.
        if (this.getProgressDrawable() != null) {
            Rect bounds = this.getProgressDrawable().getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "progressDrawable.bounds");
            super.setProgressDrawable(d);
            this.getProgressDrawable().setBounds(bounds);
        } else {
            super.setProgressDrawable(d);
        }
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
