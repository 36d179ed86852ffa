/*
 * A Button that draws its own rounded, state-aware background. initView runs once from init and
 * reads the styled attributes into fields: colors, border, and one radius per corner. On every
 * layout, initDrawable turns those fields into a StateListDrawable of pressed, enabled and
 * disabled GradientDrawables. onLayout then builds a rounded-rect path from the same radii, and
 * onDraw clips to that path. The public color setters change the fields and rebuild the background
 * at once. Text is centered, and it defaults to white at size 15 unless the tag sets those
 * attributes.
 */
package com.selberen.library_common.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import app.util.ScreenUnits
import com.selberen.library_common.R

/**
 * Every constructor overload reaches init, so attributes are read exactly once, before the first
 * layout.
 */
@SuppressLint("AppCompatCustomView")
class CustomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Button(context, attrs, defStyleAttr, defStyleRes) {
    companion object {
        /**
         * Applied through setTextSize(float), so the unit is sp; used only when the tag has no
         * textSize.
         */
        private val DEFAULT_TEXTSIZE = 15f
        private val DEFAULT_PADDING = ScreenUnits.dpToPxInt(10)
    }

    /**
     * Zero means unset; initView then copies mBackgroundColor, so a solid button looks the same
     * when pressed.
     */
    private var mPressColor = 0
    private var mDisableColor = 0xFF888888.toInt()
    /**
     * The three gradient stops, where zero means unset. initDrawable uses three stops when all are
     * set, two when only the middle one is zero, and solid colors otherwise.
     */
    private var mStartColor = 0
    private var mMiddleColor = 0
    private var mEndColor = 0
    /**
     * Corner radii in pixels, in the order top-left, top-right, bottom-right, bottom-left.
     */
    private var mRadius = FloatArray(4)
    /**
     * The eight-value x/y form of mRadius, written by initDrawable and read by onLayout for the
     * clip path.
     */
    private var mRadii = FloatArray(8)
    /**
     * Overwritten in both branches of initView, so this white starting value never reaches a
     * drawable.
     */
    private var mBackgroundColor = 0xFFFFFFFF.toInt()
    /**
     * Border width in pixels; a stroke is drawn only when it is above zero.
     */
    private var mBorderWidth = 0f
    private var mBorderColor = 0

    //是否定义了字体颜色和大小
    private var mHasTextColor = false
    /**
     * Both flags look only at attributes written on the tag itself. A textColor or textSize that
     * comes from a style is not seen, so the defaults would still override it.
     */
    private var mHasTextSize = false
    private var mTextColor = 0xFFFFFFFF.toInt()
    /**
     * Replaced on each layout; it stays empty until the first layout.
     */
    private var mPath = Path()

    init {
        initView(context, attrs)
    }

    /** The icon above the label (the detail screen's shelf button). */
    fun setImageResource(resId: Int) {
        // Zero for the other three sides means they get no drawable, so any icons already there
        // are removed.
        setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
    }

    @SuppressLint("ResourceType")
    private fun initView(context: Context?, attrs: AttributeSet?) {
        // Drops the extra font padding above and below the text so the label sits centered in
        // tight heights.
        includeFontPadding = false
        // A button created in code has no attributes, so it only takes the theme color as its
        // background.
        if (attrs == null) {
            mBackgroundColor = if (context != null) {
                if (Build.VERSION.SDK_INT < 23) {
                    context.resources.getColor(R.color.color_theme)
                } else {
                    context.getColor(R.color.color_theme)
                }
            } else {
                0
            }
        } else {
            val typedArray =
                context!!.obtainStyledAttributes(attrs, R.styleable.CustomButton)
            // The indices are positions within the CustomButton styleable array.
            mPressColor = typedArray.getColor(7, 0)
            mDisableColor =
                typedArray.getColor(3,
                    if (Build.VERSION.SDK_INT < 23) {
                        context.resources.getColor(R.color.color_a0a1b8)
                    } else {
                        context.getColor(R.color.color_a0a1b8)
                    }
                )
            mBorderWidth =
                typedArray.getDimension(1, 0f)
            // The default -0x1 is opaque white (0xFFFFFFFF), so a border width set without a
            // border color draws white.
            mBorderColor = typedArray.getColor(
                0,
                -0x1
            )
            mStartColor = typedArray.getColor(10, 0)
            mMiddleColor =
                typedArray.getColor(6, 0)
            mEndColor = typedArray.getColor(4, 0)
            //判断是否定义了字体颜色和字体大小
            //textcolor
            mHasTextColor = attrs.getAttributeValue(
                "http://schemas.android.com/apk/res/android",
                "textColor"
            ) != null
            //textsize
            mHasTextSize =
                attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textSize") != null
            // At this point background holds whatever the View constructor set from the tag. Only
            // a plain color is kept; anything else gives way to the theme color, and initDrawable
            // replaces the drawable either way.
            if (background != null && background is ColorDrawable) {
                mBackgroundColor = (background as ColorDrawable).color
            } else {
                mBackgroundColor = if (Build.VERSION.SDK_INT < 23) {
                    context.resources.getColor(R.color.color_theme)
                } else {
                    context.getColor(R.color.color_theme)
                }
            }
            //这里读取圆角弧度
            val radius = typedArray.getDimension(8, 0f)
            val radiusTopLeft =
                typedArray.getDimension(5, 0f)
            val radiusTopRight =
                typedArray.getDimension(12, 0f)
            val radiusBottomLeft =
                typedArray.getDimension(2, 0f)
            val radiusBottomRight = typedArray.getDimension(
                9,
                0f
            )
            // A single radius overrides all four corners. For example, radius 8 with topLeft 20
            // gives 8 on every corner.
            if (radius > 0) {
                mRadius[0] = radius
                mRadius[1] = radius
                mRadius[2] = radius
                mRadius[3] = radius
            } else {
                // The order matches GradientDrawable.cornerRadii, which runs clockwise from the
                // top-left corner.
                mRadius[0] = radiusTopLeft
                mRadius[1] = radiusTopRight
                mRadius[2] = radiusBottomRight
                mRadius[3] = radiusBottomLeft
            }
            // Recycled before later code reads the AppCompatTheme array.
            typedArray.recycle()
        }

        gravity = Gravity.CENTER

        if (!mHasTextColor) {
            //没有定义文字颜色的话，使用白色作为默认色
            setTextColor(-0x1)
        }
        if (!mHasTextSize) {
            setTextSize(DEFAULT_TEXTSIZE)
        }

        // Runs after both branches have settled mBackgroundColor.
        if (mPressColor == 0) {
            mPressColor = mBackgroundColor
        }

        // attrs may be null here; obtainStyledAttributes then resolves the values from the theme
        // alone.
        val typedArray = context!!.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.AppCompatTheme)
        val attributeResourceValue = typedArray.getDrawable(97)
        // View.setForeground is only available from API 23, so older devices get no foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = attributeResourceValue
        }
        typedArray.recycle()
    }

    /**
     * 初始化按钮背景色
     */
    private fun initDrawable() {
        val pressedDrawable: GradientDrawable
        val enabledDrawable: GradientDrawable
        // All three stops non-zero gives a three-color left-to-right gradient, and the pressed
        // state looks identical to enabled.
        if ((mStartColor != 0 && mMiddleColor != 0 && mEndColor != 0)) {
            pressedDrawable = GradientDrawable()
            pressedDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            pressedDrawable.colors = intArrayOf(mStartColor, mMiddleColor, mEndColor)
            pressedDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            enabledDrawable = GradientDrawable()
            enabledDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            enabledDrawable.colors = intArrayOf(mStartColor, mMiddleColor, mEndColor)
            enabledDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        } else if ((mStartColor != 0 && mMiddleColor == 0 && mEndColor != 0)) {
            pressedDrawable = GradientDrawable()
            pressedDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            pressedDrawable.colors = intArrayOf(mStartColor, mEndColor)
            pressedDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            enabledDrawable = GradientDrawable()
            enabledDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            enabledDrawable.colors = intArrayOf(mStartColor, mEndColor)
            enabledDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        } else {
            // No usable gradient, so solid colors are used: mPressColor when pressed,
            // mBackgroundColor otherwise.
            pressedDrawable = GradientDrawable()
            pressedDrawable.setColor(mPressColor)
            enabledDrawable = GradientDrawable()
            enabledDrawable.setColor(mBackgroundColor)
        }
        // Disabled is always a solid color, even when the other states use a gradient.
        val disabledDrawable = GradientDrawable()
        disabledDrawable.setColor(mDisableColor)
        //x方向,y方向
        val radii = FloatArray(8)
        // Each corner gets equal x and y radii. For example, mRadius [4,4,0,0] becomes
        // [4,4,4,4,0,0,0,0], rounding only the top corners.
        for (i in 0..3) {
            radii[2 * i] = mRadius[i]
            radii[2 * i + 1] = mRadius[i]
        }
        mRadii = radii
        pressedDrawable.cornerRadii = mRadii
        enabledDrawable.cornerRadii = mRadii
        disabledDrawable.cornerRadii = mRadii

        //设置边框
        if (mBorderWidth > 0 && mBorderColor != 0) {
            // The fractional width is truncated to whole pixels, so 1.5 becomes 1.
            pressedDrawable.setStroke(mBorderWidth.toInt(), mBorderColor)
            enabledDrawable.setStroke(mBorderWidth.toInt(), mBorderColor)
            disabledDrawable.setStroke(mBorderWidth.toInt(), mBorderColor)
        }
        val stateListDrawable = StateListDrawable()
        // A StateListDrawable uses the first state that matches, so pressed+enabled must come
        // before enabled alone. A pressed but disabled button falls through to the disabled entry.
        stateListDrawable.addState(
            intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
            pressedDrawable
        )
        stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), enabledDrawable)
        stateListDrawable.addState(intArrayOf(-android.R.attr.state_enabled), disabledDrawable)
        background = stateListDrawable
    }

    override fun onDraw(canvas: Canvas) {
        // Clipping before super.onDraw keeps the text and compound drawables inside the rounded
        // shape as well.
        canvas?.clipPath(mPath)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Must run before the path is built, because it fills mRadii, which the path reads.
        initDrawable()
        // The measured size is used, so the clip covers the whole view starting at its own origin.
        var mRectF = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        mPath = Path()
        mPath.addRoundRect(mRectF, mRadii, Path.Direction.CW)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 设置正常状态下的背景色
     * @param color 颜色值
     */
    fun setBtnBackgroundColor(color: Int) {
        // Clearing both end stops makes neither gradient condition hold, so the solid branch with
        // this color is chosen.
        mBackgroundColor = color
        mStartColor = 0
        mEndColor = 0
        initDrawable()
    }

    /**
     * 设置按钮的渐变色（从左到右），颜色值
     * @param endColor 颜色值
     */
    fun setEndColor(endColor: Int) {
        // This becomes a gradient only while mStartColor is non-zero; the background is rebuilt
        // now and again on the next layout.
        mEndColor = endColor
        mBackgroundColor = 0
        initDrawable()
    }

    /**
     *
     * @param startColor 颜色值
     */
    fun setStartColor(startColor: Int) {
        // Pairs with setEndColor. A gradient appears only once both ends are non-zero, and it has
        // three stops if a middle color came from the attributes.
        mStartColor = startColor
        mBackgroundColor = 0
        initDrawable()
    }
}
