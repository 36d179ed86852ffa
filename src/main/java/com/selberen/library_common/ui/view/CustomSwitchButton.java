/*
 * Draws a fixed-size pill-shaped switch with a track, an active fill growing from the left and a
 * white thumb, all placed by progress from 0 to 1. A tap release calls toggle, which runs a 500 ms
 * decelerating animation between 0 and 1, with the direction taken from checked. Updates and
 * lifecycle events go to listener objects built with this view. setSelect reaches the same
 * animation from code with callListener false. The animating flag is flipped at each toggle start
 * and blocks taps while true.
 */
package com.selberen.library_common.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.util.ScreenUnits;

import AppContext.BookCollectionAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.nav.SwitchAnimationListener;
import app.nav.ViewUpdateListener;
import app.nav.Marker;

public final class CustomSwitchButton extends View {

	/**
	 * onDraw subtracts this twice from the thumb radius, giving 13dp - 4dp = 9dp.
	 */
	public static final int circleInset = ScreenUnits.dpToPxInt(2);

	/*
	* 开关按钮整体宽高
	* */
	public final float width = ScreenUnits.dpToPx(70.0F);
	public final float height = ScreenUnits.dpToPx(26.0F);

	/*
	* 开关底色
	* */
	public int trackColor = Color.parseColor("#f2f2f2");

	/*
	* 开关选中部分
	* */
	public int activeColor = Color.GREEN;

	/*
	* true-选中状态
	* */
	public boolean checked;

	/*
	* 开关动画进度（0-1）
	* */
	public float progress;

	/*
	* 开关按钮的每次选中时间
	* */
	public final long animDuration = 500L;

	/*
	* 动画进行中
	* */
	public boolean animating;

	/**
	 * Configured once in the constructor and reused on every draw.
	 */
	public final Paint trackPaint = new Paint();
	public final Paint activePaint = new Paint();
	public final Paint thumbPaint = new Paint();

	public Marker selectListener;

	public CustomSwitchButton(Context context, AttributeSet attrs) {

		super(context, attrs, 0, 0);

		// These throw on null, so this view needs non-null context and attrs.
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(attrs, "attrs");

		/*
		* 设置可点击
		* */
		setClickable(true);

		/*
		* 设置开关的底色和选中色等
		* */
		TypedArray a = context.obtainStyledAttributes(attrs, BookCollectionAdapter.SwitchButtonAttrs);
		Intrinsics.checkExpressionValueIsNotNull(a, "context.obtainStyledAttr\u2026eable.CustomSwitchButton)");

		// Styled index 1 gives the track colour, gray if unset, and index 0 the active colour,
		// green if unset. Both replace the field initialisers.
		trackColor = a.getColor(1, Color.GRAY);
		activeColor = a.getColor(0, Color.GREEN);

		a.recycle();

		trackPaint.setStyle(Paint.Style.FILL);
		trackPaint.setColor(trackColor);

		activePaint.setStyle(Paint.Style.FILL);
		activePaint.setColor(activeColor);

		thumbPaint.setStyle(Paint.Style.FILL);
		thumbPaint.setColor(Color.WHITE);
	}

	/*
	* 绘制开关
	* */
	@Override
	public final void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		if (canvas == null) {
			return;
		}

		float width = this.width;
		float height = this.height;
		// Thumb travel: 70dp - 26dp = 44dp.
		float space = width - height;

		Path clipPath = new Path();

		float radius = height / 2;

		float[] radii = new float[8];
		float[] cornerRadii = new float[4];

		cornerRadii[0] = radius;
		cornerRadii[1] = radius;
		cornerRadii[2] = radius;
		cornerRadii[3] = radius;

		// Copies each corner radius into both the x and y slots of the 8-value array that
		// addRoundRect expects, so all four corners use height/2.
		int index = 0;
		int cornerCount = radii.length / 2;

		while (index < cornerCount) {
			radii[2 * index] = cornerRadii[index];
			radii[2 * index + 1] = cornerRadii[index];
			++index;
		}

		clipPath.addRoundRect(new RectF(0.0F, 0.0F, width, height), radii, Path.Direction.CW);
		// Keeps every later draw inside the pill outline, even when the active fill is narrower
		// than it is tall.
		canvas.clipPath(clipPath);
		canvas.drawRoundRect(new RectF(0.0F, 0.0F, width, height), height / 2, height / 2, trackPaint);
		// The fill width scales with progress, so at 0.5 it spans 35dp.
		canvas.drawRoundRect(new RectF(0.0F, 0.0F, width * progress, height), height / 2, height / 2, activePaint);
		// The thumb centre moves from 13dp at progress 0 to 57dp at progress 1.
		canvas.drawCircle(space * progress + height / 2, height / 2, height / 2 - circleInset * 2, thumbPaint);
	}

	@Override
	public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Parent specs are ignored, and the view always reports 70x26dp in truncated pixels.
		setMeasuredDimension((int) width, (int) height);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {

		Intrinsics.checkNotNullParameter(event, "event");

		int action = event.getAction();

		// Action 1 is ACTION_UP, so the switch toggles on release and refuses the event while
		// animating. Other actions fall through to View.
		if (action == 1) {

			if (animating) {
				return false;
			}

			toggle(true);
			return true;

		}

		return super.onTouchEvent(event);
	}

	public final void setOnSelectListener(Marker listener) {
		Intrinsics.checkNotNullParameter(listener, "listener");

		this.selectListener = listener;
	}

	public final void setSelect(boolean select) {

		// Does nothing when the switch is already in the requested state.
		if (select == checked) {
			return;
		}

		toggle(false);
	}

	public final void toggle(boolean callListener) {

		// Flips the flag rather than setting it. The direction comes from checked, which this
		// method never changes.
		animating = !(animating);

		ValueAnimator animator;

		if (checked) {

			animator = ValueAnimator.ofFloat(1F, 0F);
			Intrinsics.checkExpressionValueIsNotNull(animator, "ofFloat(1f,0f)");

		} else {

			animator = ValueAnimator.ofFloat(0F, 1F);
			Intrinsics.checkExpressionValueIsNotNull(animator, "ofFloat(0f,1f)");

		}

		animator.setDuration(animDuration);
		animator.addUpdateListener(new ViewUpdateListener(this, 0));
		animator.addListener(new SwitchAnimationListener(this, callListener));
		animator.setInterpolator(new DecelerateInterpolator());
		animator.start();
	}
}
