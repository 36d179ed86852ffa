/*
 * Shows a bottom-navigation entry as an icon stacked above a title, centred in a vertical
 * LinearLayout. The settings fields are read only when the children are built or restyled.
 * setupViews throws away the old icon and title views and builds new ones in the normal look.
 * setContent stores new text settings and then rebuilds. The two apply methods restyle the
 * existing children in place. Sizes are kept in pixels and converted to sp for the TextView.
 */
package app.nav

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ScreenUnits

class BottomNavItemView(context: Context) :
    LinearLayout(context, null, 0, 0) {

    lateinit var imageView: ImageView
    lateinit var textView: TextView

    var normalIconRes = 0
    var selectedIconRes = 0
    var title = ""

    /**
     * Used as both the width and the height of the icon, in pixels, truncated to Int.
     */
    var iconSize = ScreenUnits.dpToPx(28F)
    var TAG = ""
    var normalTextSize = ScreenUnits.spToPx(14F)
    var selectedTextSize = ScreenUnits.spToPx(16F)
    var normalColor = Color.BLACK
    var selectedColor = Color.BLACK
    var titleTopMargin = 10F

    init {
        // Lets onDraw run for this layout, since a ViewGroup skips drawing itself by default.
        setWillNotDraw(false)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setupViews()
    }

    // Recreates the icon and title children from the current settings
    fun setupViews() {
        // Each call creates new instances, so any reference to imageView or textView taken before
        // a rebuild points to a detached view.
        imageView = ImageView(context)
        textView = TextView(context)

        imageView.layoutParams =
            LayoutParams(iconSize.toInt(), iconSize.toInt())
        textView.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        imageView.setImageResource(normalIconRes)
        textView.text = title
        // textSize is read as sp, so the stored pixel size is converted back.
        textView.textSize = ScreenUnits.pxToSp(normalTextSize)
        textView.setTextColor(normalColor)
        (textView.layoutParams as LayoutParams).topMargin = titleTopMargin.toInt()

        // Clearing first keeps repeated calls from stacking children, and the icon is added before
        // the title.
        this.removeAllViews()
        this.addView(imageView)
        this.addView(textView)
    }

    fun setContent(
        title: String,
        normalTextSize: Float,
        selectedTextSize: Float,
        selectedColor: Int
    ) {
        this.title = title
        this.normalTextSize = normalTextSize
        this.selectedTextSize = selectedTextSize
        this.normalColor = Color.BLACK
        this.selectedColor = selectedColor
        setupViews()
    }

    fun applyNormalStyle() {
        imageView.setImageResource(normalIconRes)
        textView.setTextColor(normalColor)
        textView.textSize = ScreenUnits.pxToSp(normalTextSize)
        textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

    }

    fun applySelectedStyle() {
        imageView.setImageResource(selectedIconRes)
        textView.setTextColor(selectedColor)
        textView.textSize = ScreenUnits.pxToSp(selectedTextSize)
        textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

    }
}
