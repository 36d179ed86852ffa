/*
 * Builds a top bar from XML attributes: a title, a back button and a container for extra
 * right-side views, with optional room for the status bar. Init reads the attributes first, then
 * inflates the layout and adds it as the bar's child, applying the title, text colour and
 * status-bar placeholder to the inflated views. The back button calls the go-back callback if one
 * is set, otherwise it finishes the hosting activity. onMeasure gives the bar a fixed height
 * unless the parent gives an exact one. The setters change the title, callback or title colour
 * after construction.
 */
package com.selberen.library_common.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.ScreenUnits
import app.nav.UpdateCallback
import com.selberen.library_common.R
import util.NumberFormatter

/**
 * The constructor takes a non-null AttributeSet, so this view is meant to be inflated from XML.
 */
@SuppressLint("CustomViewStyleable")
class HeaderBarView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0, 0) {

    /**
     * Shared by init and setTitle; init reads it from hb_title and uses an empty string when the
     * attribute is missing.
     */
    private var title = ""
    /**
     * Read by both init (placeholder height) and onMeasure (extra height), so the two agree on
     * whether status-bar space is reserved.
     */
    private var fitStatusBar = false
    /**
     * While null, the back button finishes the hosting activity instead.
     */
    private var onGoBackListener: UpdateCallback? = null
    /**
     * True keeps the layout's own colours; false switches to a white title and the white back
     * icon.
     */
    private var darkText = true
    private var titleView: TextView? = null
    private var backView: ImageView? = null
    @JvmField val rightViews = mutableListOf<Any>()
    /**
     * Looked up from the inflated layout in init and public, so callers can put views on the right
     * side of the bar.
     */
    @JvmField var rightContainer: LinearLayout? = null

    companion object {
        /**
         * 42 dp converted to pixels once, when the companion is initialized; both public constants
         * below hold this same value.
         */
        val BAR_HEIGHT = ScreenUnits.dpToPxInt(42)

        /** The bar's height in px, for Java callers (the comment list's header offset). */
        @JvmField
        val BULK_BAR_HEIGHT = BAR_HEIGHT

        /** The bar's height in px, for the reader's paginator (text starts below the bar). */
        @JvmField
        val barHeight = BAR_HEIGHT
    }

    /**
     * Attributes must be read before inflation because title and darkText are applied to the
     * inflated views.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.HeaderBarView).apply {
            title = getString(R.styleable.HeaderBarView_hb_title) ?: ""
            fitStatusBar = getBoolean(R.styleable.HeaderBarView_hb_fit_status_bar, false)
            darkText = getBoolean(R.styleable.HeaderBarView_hb_dark_text, true)
            // The TypedArray is returned to the pool here and must not be read after this.
            recycle()
        }
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.view_header_bar, this, false)
        rootView.run {
            titleView = rootView.findViewById(R.id.tv_title)
            titleView?.text = title

            backView = rootView.findViewById(R.id.iv_back)
            backView?.setOnClickListener {
                // The listener is read at click time, so a callback set later with
                // setOnGoBackListener still takes effect.
                onGoBackListener?.let {
                    it.onUpdate()
                } ?: (context as FragmentActivity).finish()
            }
            if (!darkText) {
                titleView?.setTextColor(Color.WHITE)
                // 白色返回图标
                backView?.setImageResource(2131623978)
            }

            // Stored in the public field so callers can add views to it.
            rightContainer = rootView.findViewById(R.id.container)

            // 添加根视图
            this@HeaderBarView.addView(
                this,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // 自适应状态栏
            if (fitStatusBar) {
                // The layout must contain this placeholder. It is made visible and given the
                // status bar's height so the bar's content sits below the status bar.
                rootView.findViewById<View>(R.id.holder_status_bar)!!.run {
                    visibility = View.VISIBLE
                    val layoutParams = layoutParams
                    // Activity and Fragment are checked in turn; if the context is neither, the
                    // placeholder keeps the height from the layout.
                    when (context as Any) {
                        is Activity -> {
                            layoutParams.height =
                                NumberFormatter.statusBarHeight(context as Activity)
                        }

                        is Fragment -> {
                            layoutParams.height =
                                NumberFormatter.statusBarHeight((context as Any as Fragment).requireActivity())
                        }
                    }
                    // Reassigning layoutParams makes the new height take effect.
                    this.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Under UNSPECIFIED or AT_MOST the height becomes exactly BAR_HEIGHT, plus the status bar when
     * fitStatusBar is set. For example, 126 px plus a 72 px status bar gives 198 px. An EXACTLY
     * spec from the parent is passed through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var height: Int
        if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST) {
            height = BAR_HEIGHT
            if (fitStatusBar) {
                // Uses the same Activity/Fragment check as init, so the measured height matches
                // the placeholder.
                when (context as Any) {
                    is Activity -> {
                        height += NumberFormatter.statusBarHeight(context as Activity)
                    }

                    is Fragment -> {
                        height += NumberFormatter.statusBarHeight((context as Any as Fragment).requireActivity())
                    }
                }
            }
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Updates both the stored field and the visible text.
     */
    fun setTitle(title: String) {
        this.title = title
        titleView?.text = title
    }

    fun setOnGoBackListener(listener: UpdateCallback?) {
        onGoBackListener = listener
    }

    /**
     * Changes only the title text; the back icon keeps the one chosen in init.
     */
    fun setTitleColor(@ColorInt color: Int) {
        titleView?.setTextColor(color)
    }

}
