/*
 * An ImageView that acts as a checkbox, showing one drawable when checked and another when
 * unchecked; XML can supply both drawables and the starting state. updateImage alone maps the
 * checked flag to an image, and both the constructor and setIsCheck call it after the flag
 * changes. Without an exact size on both axes it measures itself as a 24dp square.
 */
package com.selberen.library_common.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.util.ScreenUnits;

import AppContext.BookCollectionAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.adapter3.ClickDispatcher;

import app.nav.CheckListener;

@SuppressLint("AppCompatCustomView")
public final class CustomCheckBox extends ImageView {

    public boolean checked;
    public Drawable checkedDrawable;
    public Drawable uncheckedDrawable;
    public CheckListener onCheckListener;
    /**
     * Shared by all instances: 24dp converted to pixels when the class is first loaded.
     */
    public static final int SIZE = ScreenUnits.dpToPxInt(24);

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        setScaleType(ScaleType.CENTER_CROP);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, BookCollectionAdapter.CUSTOM_CHECK_BOX);
            Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr…styleable.CustomCheckBox)");
            // The starting state and both drawables come from the styled attributes; without
            // attributes the box starts unchecked and both drawables stay null.
            checked = a.getBoolean(1, false);
            checkedDrawable = a.getDrawable(0);
            uncheckedDrawable = a.getDrawable(2);
            a.recycle();
        }

        // Clicks are handed to a ClickDispatcher built with this view.
        setOnClickListener((new ClickDispatcher(3, this)));
        // Runs after the attributes are read so the first image matches the starting state.
        updateImage();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // 设置宽高为AT_MOST或UNSPECIFIED时，使用默认尺寸
        if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
            setMeasuredDimension(SIZE, SIZE);
        }
    }

    public final void setIsCheck(boolean isCheck) {
        // Redraws only on a real change; it does not call onCheckListener.
        if (isCheck != checked) {
            checked = isCheck;
            updateImage();
        }
    }

    public final void setOnCheckListener(CheckListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        onCheckListener = listener;
    }

    public final void updateImage() {
        if (checked) {
            // A missing custom drawable falls back to a built-in image resource for the current
            // state.
            if (checkedDrawable != null) {
                Drawable drawableNotNull = checkedDrawable;
                Intrinsics.checkNotNull(drawableNotNull);
                setImageDrawable(drawableNotNull);
            } else {
                setImageResource(2131623979);
            }
        } else {
            if (uncheckedDrawable != null) {
                Drawable drawableNotNull = uncheckedDrawable;
                Intrinsics.checkNotNull(drawableNotNull);
                setImageDrawable(drawableNotNull);
            } else {
                setImageResource(2131623981);
            }
        }
    }

}
