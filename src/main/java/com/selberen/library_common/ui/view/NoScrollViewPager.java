/*
 * A ViewPager that ignores all touch. Both handlers return false, so swipes never turn pages and
 * touches can reach children, and page changes have to come from calls such as setCurrentItem.
 */
package com.selberen.library_common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class NoScrollViewPager extends ViewPager {
   public NoScrollViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   @Override
   public final boolean onTouchEvent(MotionEvent ev) {
      return false;
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent ev) {
      return false;
   }
}
