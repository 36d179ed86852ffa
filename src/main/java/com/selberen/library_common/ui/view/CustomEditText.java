/*
 * An EditText with its default background removed, whose padding and text size come only from what
 * the XML tag states: any padding side left out becomes 0, and a missing textSize becomes 16sp.
 * Both constructors run applyAttributes after the superclass has applied its own styling, so these
 * values replace whatever it set.
 */
package com.selberen.library_common.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("AppCompatCustomView")
public final class CustomEditText extends EditText {

    public final void applyAttributes(Context context, AttributeSet attrs) {
        this.setBackground(null);

        // With a null context only the background is cleared.
        if (context == null) {
            return;
        }

        TypedArray paddingArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.padding,
                android.R.attr.paddingLeft, android.R.attr.paddingTop, android.R.attr.paddingRight,
                android.R.attr.paddingBottom});
        Intrinsics.checkNotNullExpressionValue(paddingArray, "context.obtainStyledAttr…utes(attrs, paddingArray)");
        // -1 marks an attribute that was not given.
        int padding = paddingArray.getDimensionPixelOffset(0, -1);
        int paddingLeft = paddingArray.getDimensionPixelOffset(1, -1);
        int paddingTop = paddingArray.getDimensionPixelOffset(2, -1);
        int paddingRight = paddingArray.getDimensionPixelOffset(3, -1);
        int paddingBottom = paddingArray.getDimensionPixelOffset(4, -1);
        paddingArray.recycle();

        // A uniform padding wins over the individual sides; otherwise absent sides become 0, so
        // giving only paddingLeft = 8 px yields (8, 0, 0, 0).
        if (padding > -1) {
            this.setPadding(padding, padding, padding, padding);
        } else {
            this.setPadding(paddingLeft == -1 ? 0 : paddingLeft, paddingTop == -1 ? 0 : paddingTop,
                    paddingRight == -1 ? 0 : paddingRight, paddingBottom == -1 ? 0 : paddingBottom);
        }

        // Only a textSize written on the tag itself counts; one that comes from a style is not
        // seen here and is replaced by 16sp.
        boolean hasTextSize = attrs != null && attrs.getAttributeValue("http://schemas.android.com/apk/res/android",
                "textSize") != null;
        if (!hasTextSize) {
            // setTextSize(float) takes sp units.
            setTextSize(16.0F);
        }

    }

    public CustomEditText(Context context) {
        // With no attribute set, the text size always becomes 16sp.
        super(context, (AttributeSet) null);
        applyAttributes(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }
}
