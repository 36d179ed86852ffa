/*
 * A TextView that tightens its vertical padding to the drawn glyphs, recomputing it on
 * construction and whenever the text or text size changes.
 */
package com.selberen.library_common.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import formatting.NumberFormatter;

@SuppressLint("AppCompatCustomView")
public final class NoPaddingTextView extends TextView {
   public NoPaddingTextView(Context context, AttributeSet attrs) {
      super(context, attrs, 0, 0);
      Intrinsics.checkNotNullParameter(context, "context");
      this.setIncludeFontPadding(true);
      this.adjustPadding();
   }

   @Override
   public final void setText(CharSequence text, BufferType type) {
      super.setText(text, type);
      this.adjustPadding();
   }

   @Override
   public void setTextSize(float size) {
      super.setTextSize(size);
      this.adjustPadding();
   }

   // Trims the font's extra space above and below the glyphs, measured against the bounds of "f"
   public final void adjustPadding() {
      // Bold state, from either the typeface or the fake-bold paint, changes the measured bounds,
      // so it is passed to each measurement.
      boolean isBold = this.getTypeface().isBold() | this.getPaint().isFakeBoldText();
      Rect textBounds = NumberFormatter.getTextBounds(this.getText().toString(), this.getTextSize(), isBold);
      if (textBounds != null) {
         Rect sampleBounds = NumberFormatter.getTextBounds("f", this.getTextSize(), isBold);
         if (sampleBounds != null) {
            Paint.FontMetrics metrics = NumberFormatter.getFontMetrics(this.getTextSize(), isBold, null);
            // The extra space is the full font line height minus the height of "f"; a line of 30
            // and an "f" of 20 leave 10.
            float floatAdjustPadding = metrics.bottom - metrics.top - (float)sampleBounds.height();
            if (floatAdjustPadding > 0.0F) {
               // Half the extra space, rounded up and negated: 10 gives -5, which is added to both
               // paddings below.
               int halfVerticalPadding = (int)Math.ceil((double)(-floatAdjustPadding) / 2.0);
               // Top padding also shifts by how far "f" sits below the text's top edge, and bottom
               // padding by how far the text ends below "f"; horizontal padding is reset to 0.
               this.setPadding(0, sampleBounds.top - textBounds.top + halfVerticalPadding, 0, halfVerticalPadding - (sampleBounds.bottom - textBounds.bottom));
            }

         }
      }
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
   }
}
