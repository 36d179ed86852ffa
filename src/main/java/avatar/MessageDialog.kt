/*
 * Builds a two-button dialog on the avatar_dialog layout from public fields that onCreate applies
 * in one pass. The window is sized, placed, dimmed and animated first. Then the title, message and
 * footer are shown only when non-empty or enabled, and the footer and divider are pinned to the
 * bottom when a fixed height is set. When shouldAddExtraView is true, createContentView's view
 * goes into a FrameLayout between the text and the divider. Both buttons dismiss the dialog before
 * running their listener.
 */
package avatar

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.AppUtils
import kotlin.Function0
import app.util.ScreenUnits
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.ui.view.CustomContainerLayout
import android.text.TextUtils
import com.selberen.module_mine.R

/**
 * All of these properties are read only in onCreate, so they must be set before the dialog is
 * first shown. Changes made after that have no effect on the views.
 */
open class MessageDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * dialog 宽度
     */
    @JvmField
    var width: Int? = null
    /**
     * dialog 高度
     */
    @JvmField
    var height: Int? = null
    /**
     * 透明状态栏
     */
    @JvmField
    var transparentStatusBar: Boolean = false
    /**
     * Runs after the positive button dismisses the dialog; null leaves the button as a plain
     * close.
     */
    @JvmField
    var positiveListener: Function0<*>? = null
    /**
     * Runs after the negative button dismisses the dialog; it is never wired up when negativeText
     * is empty.
     */
    @JvmField
    var negativeListener: Function0<*>? = null
    /**
     * Null keeps the container's own background colour from the layout.
     */
    @JvmField
    var containerBackgroundColor: Int? = null
    /**
     * Passed to Window.setGravity, so Gravity.BOTTOM, for example, moves the dialog to the
     * screen's bottom edge.
     */
    @JvmField
    var gravity: Int = Gravity.CENTER
    @JvmField
    var title: String = "提示"
    @JvmField
    var message: String = "msg"
    /**
     * Window animation resource passed to setWindowAnimations in onCreate.
     */
    @JvmField
    var animationStyle: Int = R.style.dialog_alpha
    @JvmField
    var cancelOnTouchOutside: Boolean = true
    @JvmField
    var cancelable: Boolean = true
    /**
     * False hides both the button bar and the divider line above it, and it changes how an extra
     * view is anchored.
     */
    @JvmField
    var footerVisible: Boolean = true
    @JvmField
    var negativeText: String = "取消"
    @JvmField
    var positiveText: String = ""
    /**
     * True exactly when this dialog is an InputDialog, the type that CacheControlHeader names. A
     * subclass that returns true must also override createContentView to return a view.
     */
    open fun shouldAddExtraView(): Boolean {
        return this is CacheControlHeader
    }
    /**
     * 圆角
     */
    @JvmField
    var cornerRadii: FloatArray = floatArrayOf()

    /**
     * Title colour, size and topMargin are applied only when title is non-empty.
     */
    @JvmField
    var titleColor: Int = Color.BLACK
    @JvmField
    var titleTextSize = 18f
    /**
     * A float pixel value worked out from 10dp when the dialog is built, and truncated with toInt
     * when applied.
     */
    @JvmField
    var topMargin = ScreenUnits.dpToPx(10.0f)

    /**
     * Passed to Window.setDimAmount: 0 leaves the screen behind undimmed, and 1 makes it fully
     * dark.
     */
    @JvmField
    var dimAmount = 0.5f

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.avatar_dialog)
        // Width and height are in pixels. With no width the dialog is 300dp wide, and with no
        // height the window keeps its default.
        window?.attributes?.let { param ->
            param.width = width ?: ScreenUnits.dpToPx(300.0f).toInt()
            height?.let {
                param.height = it
            }
            param.alpha = 1.0f
        }
        window?.apply {
            // The window background is transparent so only the container's own colour and corners
            // show.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(gravity)
            setWindowAnimations(animationStyle)
            setDimAmount(dimAmount)
        }

        // Lets the decor view lay out under the status bar and makes the bar itself transparent.
        if (transparentStatusBar) {
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.statusBarColor = Color.TRANSPARENT
        }
        setCanceledOnTouchOutside(cancelOnTouchOutside) //点击外部是否可关闭
        setCancelable(cancelable) //是否可以按“Back”键消失

        val container = findViewById<CustomContainerLayout>(R.id.container)
        containerBackgroundColor?.let {
            container.setContainerBackgroundColor(it)
        }
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = title

        val tvMessage = findViewById<TextView>(R.id.tvMessage)
        tvMessage.text = message
        val footLayout = findViewById<ConstraintLayout>(R.id.footLayout)

        // Title and message default to non-empty text, so a caller must set them to empty to hide
        // them.
        val titleVisible = !TextUtils.isEmpty(title)
        val messageVisible = !TextUtils.isEmpty(message)

        if (titleVisible) {
            tvTitle.setTextColor(titleColor)
            tvTitle.textSize = titleTextSize
            val lp = tvTitle.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = topMargin.toInt()
        } else {
            // With no title, the message's top margin is removed so it starts at the top.
            var lp = tvMessage.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = 0.toInt()
        }
        //设置圆角
        if (cornerRadii.isNotEmpty()) {
            // An empty array, the default, keeps the container's own corners.
            container.setRadius(cornerRadii)
        }

        val contentLayout = findViewById<ConstraintLayout>(R.id.contentLayout)

        val line = findViewById<View>(R.id.line)

        AppUtils.setViewsVisible(titleVisible, tvTitle)

        AppUtils.setViewsVisible(messageVisible, tvMessage)
        // The divider line always shares the footer's visibility.
        AppUtils.setViewsVisible(footerVisible, footLayout, line)

        // A fixed height is applied to the content layout as well as the window, which is what
        // lets the footer be pinned to the bottom below.
        height?.let {
            contentLayout.layoutParams.height = it

            if (footerVisible) {
                //固定高度时，底部按钮栏贴底，分割线在其上方
                val lp = footLayout.layoutParams as ConstraintLayout.LayoutParams
                // The top link must be cleared. If the footer were constrained both below the
                // content and to the parent bottom, it would float between them instead of sitting
                // at the bottom.
                lp.topToBottom = ConstraintLayout.LayoutParams.UNSET
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                footLayout.layoutParams = lp

                // The divider moves from under the content to directly above the footer, so both
                // stay at the bottom edge.
                val lineLp = line.layoutParams as ConstraintLayout.LayoutParams
                lineLp.topToBottom = ConstraintLayout.LayoutParams.UNSET
                lineLp.bottomToTop = footLayout.id
                line.layoutParams = lineLp

            }
        }

        //仅显示msg时，居中显示msg
        if (titleVisible.not() && messageVisible && footerVisible.not()) {
            // These fresh params replace the old ones entirely, dropping any margins from the
            // layout, and centre the message in the content area.
            val messageLp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            // Only this case swaps in new params. For example, an empty title with a visible
            // footer keeps the message's layout constraints and its zero top margin.
            tvMessage.layoutParams = messageLp
        }

        //添加额外的view
        if (shouldAddExtraView()) {
            // A generated id is needed because the divider line is constrained to the frame by id.
            val frameLayout = FrameLayout(context)
            frameLayout.id = View.generateViewId()
            // With a fixed height, the 0x0 size lets the frame stretch between its top anchor and
            // the divider line. Without one, the frame wraps its content, and the line is chained
            // below it so the dialog grows to fit.
            val lp = if (height != null) {
                ConstraintLayout.LayoutParams(0, 0)
            } else {
                ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            }

            lp.apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

                // The frame hangs 10dp below the lowest visible text, or from the parent's top
                // when both title and message are empty.
                if (messageVisible) {
                    topToBottom = tvMessage.id
                    topMargin = ScreenUnits.dpToPxInt(10)
                } else {
                    if (titleVisible) {
                        topToBottom = tvTitle.id
                        topMargin = ScreenUnits.dpToPxInt(10)
                    } else {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    }

                }

                if (footerVisible) {
                    val lineLp = line.layoutParams as ConstraintLayout.LayoutParams
                    // With a fixed height, the line is already pinned above the bottom-aligned
                    // footer, so the frame only needs a bottom margin. Otherwise the line's top is
                    // moved onto the frame.
                    if (this@MessageDialog.height != null) {
                        bottomMargin = ScreenUnits.dpToPxInt(10)
                    } else {
                        lineLp.topToBottom = frameLayout.id
                    }
                    // With the footer shown, the frame's bottom always ends at the divider.
                    bottomToTop = line.id
                } else {
                    // With no footer, the frame extends to the content layout's bottom.
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }

            frameLayout.layoutParams = lp
            // A null from createContentView throws here and aborts onCreate, so the base null
            // result is only fine while shouldAddExtraView is false.
            val view =
                    createContentView(frameLayout) ?: throw Exception("exception by has view and get view return null")
            frameLayout.addView(view)

            // The frame joins the content layout, which is the parent its PARENT_ID constraints
            // refer to.
            contentLayout.addView(frameLayout)
        }

        val btnPositive = findViewById<CustomButton>(R.id.btnPositive)
        // The dialog is always dismissed first, even when no listener is set. The listener then
        // runs after the dismiss.
        btnPositive.setOnClickListener {
            dismiss()
            positiveListener?.invoke()
        }

        val lineCenter = findViewById<View>(R.id.lineCenter)
        val btnNegative = findViewById<CustomButton>(R.id.btnNegative)
        // An empty negativeText hides the button and the centre divider, and no click listener is
        // attached.
        if (TextUtils.isEmpty(negativeText)) {
            btnNegative.visibility = View.GONE
            lineCenter.visibility = View.GONE
        } else {
            btnNegative.text = negativeText
            btnNegative.setOnClickListener {
                dismiss()
                negativeListener?.invoke()
            }
        }

        // An empty positiveText keeps the button text from the layout.
        if (!TextUtils.isEmpty(positiveText)) {
            btnPositive.text = positiveText
        }
    }

    /**
     * 子类可以重写这个方法做自己的界面
     */
    open fun createContentView(parent: FrameLayout): View? {
        return null
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * The width is in pixels, written straight into the window params. For example, setWidth(600)
     * before the first show gives a 600px-wide dialog.
     */
    fun setWidth(width: Int) {
        this.width = width
    }
}
