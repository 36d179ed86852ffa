/*
 * Draws a small count badge. The count comes from XML attributes or from setNum. onMeasure sizes
 * the view square, or twice as wide for counts of 10 and up, and onLayout then sets the text and
 * rebuilds a solid background from the measured size. Counts above 99 show as 99, and counts of
 * zero or below show no text. Text and background are only set in onLayout, so a count change must
 * go through setNum, which requests a new layout; setMNum only stores the value.
 */
package com.selberen.library_common.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import app.util.ScreenUnits;

import AppContext.BookCollectionAdapter;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("AppCompatCustomView")
public final class MsgTipsView extends TextView {
   /**
    * Badge count, read from index 2 of the styleable with a default of 0.
    */
   public int num;
   public int textColor;
   /**
    * Fallback side length in pixels, 24dp unless index 0 of the styleable sets it; used when
    * neither dimension is measured exactly.
    */
   public float defaultSize;

   public MsgTipsView(Context context, AttributeSet attrs) {
      super(context, attrs, 0, 0);
      Intrinsics.checkNotNullParameter(context, "context");
      // Both arguments are checked for null, so this view can only be built with an attribute set,
      // as during XML inflation.
      Intrinsics.checkNotNullParameter(attrs, "attrs");
      this.textColor = -1;
      this.defaultSize = ScreenUnits.dpToPx(24.0F);
      this.setIncludeFontPadding(false);
      TypedArray typedArray = context.obtainStyledAttributes(attrs, BookCollectionAdapter.MsgTipsView);
      Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026 R.styleable.MsgTipsView)");
      this.num = typedArray.getInt(2, 0);
      this.defaultSize = typedArray.getDimension(0, ScreenUnits.dpToPx(24.0F));
      // The text color is read from the platform textColor attribute as a raw int, defaulting to
      // -1 (opaque white).
      this.textColor = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textColor", -1);
      typedArray.recycle();
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      byte MAX_NUM = 99;
      int currentNum;
      // Caps the shown number, so a count of 150 shows as "99".
      if (this.num > MAX_NUM) {
         currentNum = MAX_NUM;
      } else {
         currentNum = this.num;
      }

      if (currentNum > 0) {
         this.setText(String.valueOf(currentNum));
      } else {
         this.setText("");
      }

      this.setTextColor(this.textColor);
      // 17 is Gravity.CENTER.
      this.setGravity(17);
      GradientDrawable background = new GradientDrawable();
      Context context = this.getContext();
      int color;
      if (context != null) {
         // Context.getColor exists only from API 23, so older devices go through the Resources
         // method; both read the same color resource.
         color = Build.VERSION.SDK_INT < 23 ? context.getResources().getColor(2131099834) : context.getColor(2131099834);
      } else {
         color = Color.TRANSPARENT;
      }

      background.setColor(color);
      // Wider than high means the two-digit layout. Shape 0 is a rectangle whose corner radius of
      // half the width rounds its ends; otherwise shape 1 draws an oval, which is a circle when
      // the view is square.
      if (this.getMeasuredWidth() > this.getMeasuredHeight()) {
         background.setShape(0);
         background.setCornerRadius((float)this.getMeasuredWidth() / 2.0F);
      } else {
         background.setShape(1);
      }

      background.setSize(this.getMeasuredWidth(), this.getMeasuredHeight());
      this.setBackground(background);
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      int measureModeWidth = MeasureSpec.getMode(widthMeasureSpec);
      int measureSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
      int measureModeHeight = MeasureSpec.getMode(heightMeasureSpec);
      int measureSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
      // Two-digit counts get a pill twice as wide as it is high
      boolean isDouble = this.num >= 10;
      // 1073741824 is MeasureSpec.EXACTLY. When both sides are fixed, the given size wins and the
      // two-digit widening is skipped.
      if (measureModeWidth == 1073741824 && measureModeHeight == 1073741824) {
         this.setMeasuredDimension(measureSizeWidth, measureSizeHeight);
      } else if (measureModeWidth == 1073741824) {
         if (isDouble) {
            // Height follows the exact width, so an exact width of 20 with num 12 measures 40x20.
            this.setMeasuredDimension(measureSizeWidth * 2, measureSizeWidth);
         } else {
            this.setMeasuredDimension(measureSizeWidth, measureSizeWidth);
         }
      } else if (measureModeHeight == 1073741824) {
         if (isDouble) {
            this.setMeasuredDimension(measureSizeHeight * 2, measureSizeHeight);
         } else {
            this.setMeasuredDimension(measureSizeHeight, measureSizeHeight);
         }
      } else if (isDouble) {
         // With no exact side, defaultSize drives both dimensions: 48px gives 96x48 for num 12 and
         // 48x48 for num 5.
         this.setMeasuredDimension((int)(this.defaultSize * 2.0F), (int)this.defaultSize);
      } else {
         this.setMeasuredDimension((int)this.defaultSize, (int)this.defaultSize);
      }

   }

   public final void setNum(int num) {
      // Skipping an unchanged count avoids a needless layout pass.
      if (this.num == num) {
         return;
      }
      this.num = num;
      // requestLayout re-runs onMeasure, where the width doubles at 10, and onLayout, where the
      // text is set.
      this.requestLayout();
      this.invalidate();
   }

   public final int getMNum() {
      return this.num;
   }

   public final void setMNum(int num) {
      this.num = num;
   }

   public final int getMTextColor() {
      return this.textColor;
   }

   public final void setMTextColor(int textColor) {
      this.textColor = textColor;
   }

   public final float getMDefaultSize() {
      return this.defaultSize;
   }

   public final void setDefaultSize(float defaultSize) {
      this.defaultSize = defaultSize;
   }

   public final void setMDefaultSize(float defaultSize) {
      this.defaultSize = defaultSize;
   }

}
