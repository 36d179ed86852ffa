/*
 * Shows a number as two bold TextViews inside a ConstraintLayout. The integer part goes in the
 * larger text, and the decimal part, dot included, goes in a smaller text on the same baseline
 * just after it. Sizes, colors and the starting number come from XML attributes when present, and
 * setNumber re-splits the text through updateText. Zero shows as blank.
 */
package com.selberen.library_common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ScreenUnits;

import AppContext.BookCollectionAdapter;

import kotlin.jvm.internal.Intrinsics;

import constraint.ConstraintParams;

import kotlin.text.StringsKt;
import android.text.TextUtils;

import formatting.NumberFormatter;

public final class SmallDecimalView extends ConstraintLayout {
   /**
    * Sizes are in pixels; the defaults are 18sp and 14sp converted at construction.
    */
   public float largeTextSize;
   /**
    * -65536 is opaque red, the default for both colors.
    */
   public int largeTextColor;
   public float smallTextSize;
   public int smallTextColor;
   public float number;
   public TextView largeText;
   public TextView smallText;

   public SmallDecimalView(Context context, AttributeSet attrs) {
      super(context, attrs, 0, 0);
      Intrinsics.checkNotNullParameter(context, "context");
      this.largeTextSize = ScreenUnits.spToPx(18.0F);
      this.largeTextColor = -65536;
      this.smallTextSize = ScreenUnits.spToPx(14.0F);
      this.smallTextColor = -65536;
      // -2 is WRAP_CONTENT for both width and height.
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
      this.setLayoutParams(layoutParams);
      // attrs may be null here; the defaults above then stay and number remains 0.
      if (attrs != null) {
         TypedArray typedArray = context.obtainStyledAttributes(attrs, BookCollectionAdapter.SmallDecimalView);
         Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026yleable.SmallDecimalView)");
         this.largeTextSize = typedArray.getDimension(4, ScreenUnits.spToPx(18.0F));
         this.largeTextColor = typedArray.getColor(3, -65536);
         this.smallTextSize = typedArray.getDimension(2, ScreenUnits.spToPx(14.0F));
         this.smallTextColor = typedArray.getColor(1, -65536);
         this.number = typedArray.getFloat(0, 0.0F);
         typedArray.recycle();
      }

      // Both children are built with the same attribute set as this view, so they can pick up its
      // XML attributes as well.
      this.largeText = new TextView(context, attrs);
      // setTextSize(float) takes sp, so the pixel size read above is converted back.
      this.largeText.setTextSize(ScreenUnits.pxToSp(this.largeTextSize));
      TextView largeView = this.largeText;
      Intrinsics.checkNotNull(largeView);
      largeView.setTextColor(this.largeTextColor);
      largeView = this.largeText;
      Intrinsics.checkNotNull(largeView);
      largeView.setId(View.generateViewId());
      largeView = this.largeText;
      Intrinsics.checkNotNull(largeView);
      TextView largeTypefaceView = this.largeText;
      Intrinsics.checkNotNull(largeTypefaceView);
      // Style 1 is Typeface.BOLD, applied over the view's current typeface.
      largeView.setTypeface(largeTypefaceView.getTypeface(), 1);
      ConstraintParams params = new ConstraintParams(-2, -2);
      // 0 is ConstraintLayout's parent id, which pins the large text to the parent's start and
      // top.
      params.startToStart = 0;
      params.topToTop = 0;
      largeView = this.largeText;
      Intrinsics.checkNotNull(largeView);
      largeView.setLayoutParams(params);
      this.smallText = new TextView(context, attrs);
      this.smallText.setTextSize(ScreenUnits.pxToSp(this.smallTextSize));
      TextView smallView = this.smallText;
      Intrinsics.checkNotNull(smallView);
      smallView.setTextColor(this.smallTextColor);
      smallView = this.smallText;
      Intrinsics.checkNotNull(smallView);
      TextView smallTypefaceView = this.smallText;
      Intrinsics.checkNotNull(smallTypefaceView);
      smallView.setTypeface(smallTypefaceView.getTypeface(), 1);
      params = new ConstraintParams(-2, -2);
      View anchorView = this.largeText;
      Intrinsics.checkNotNull(anchorView);
      // The small text is anchored after the large one and aligned on its baseline, which is why
      // the large text got a generated id first.
      params.startToEnd = anchorView.getId();
      anchorView = this.largeText;
      Intrinsics.checkNotNull(anchorView);
      params.baselineToBaseline = anchorView.getId();
      anchorView = this.smallText;
      Intrinsics.checkNotNull(anchorView);
      anchorView.setLayoutParams(params);
      this.updateText();
      this.addView(this.largeText);
      this.addView(this.smallText);
   }

   public final void setNumber(float value) {
      this.number = value;
      this.updateText();
   }

   // Shows the integer part in the large text and the decimal part (with its dot) in the small text
   public final void updateText() {
      // An exact zero clears both views instead of showing a formatted zero.
      if (this.number == 0.0F) {
         TextView view = this.largeText;
         if (view != null) {
            view.setText("");
         }

         view = this.smallText;
         if (view != null) {
            view.setText("");
         }

      } else {
         // The number is formatted with the pattern "0.00", and the first "." found is where it
         // splits.
         String formattedString = NumberFormatter.format(this.number, "0.00", false);
         int dotIndex = StringsKt.indexOf(formattedString, ".", 0, false);
         // With no dot, the whole string goes to the large text and the small text is cleared.
         if (dotIndex < 0) {
            TextView view = this.largeText;
            if (view != null) {
               view.setText(formattedString);
            }

            view = this.smallText;
            if (view != null) {
               view.setText("");
            }

         } else {
            try {
               String first = formattedString.substring(0, dotIndex);
               Intrinsics.checkNotNullExpressionValue(first, "this as java.lang.String\u2026ing(startIndex, endIndex)");
               // The second part keeps the dot, so "12.50" splits into "12" and ".50".
               String second = formattedString.substring(dotIndex, formattedString.length());
               Intrinsics.checkNotNullExpressionValue(second, "this as java.lang.String\u2026ing(startIndex, endIndex)");
               // An empty part leaves that view's previous text in place; ".50" sets only the
               // small text.
               if (!TextUtils.isEmpty(first)) {
                  TextView largeView = this.largeText;
                  if (largeView != null) {
                     largeView.setText(first);
                  }
               }

               if (!TextUtils.isEmpty(second)) {
                  TextView smallView = this.smallText;
                  if (smallView != null) {
                     smallView.setText(second);
                  }
               }
            } catch (Exception e) {
               // Any exception from splitting is printed, and the views keep their text.
               e.printStackTrace();
            }

         }
      }
   }
}
