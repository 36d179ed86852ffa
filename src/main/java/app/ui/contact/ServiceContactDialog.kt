/*
 * A dialog that builds its whole layout in code: a title, the contact text from customService, and
 * a row of two equal-width buttons. Clicks on either button go to ContactCopyClickListener along
 * with the dialog and a button index. customService must be set before the dialog is first shown,
 * because onCreate copies it into the view only once.
 */
package app.ui.contact

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 客服: shows the customer-service contact from the system configuration, with a button that
 * copies it (and opens QQ) and one that closes the dialog.
 */
class ServiceContactDialog(context: Context) : Dialog(context) {

    @JvmField
    var customService: String = ""

    /** The text the copy button copies: the customer-service contact. */
    val contactText: String
        get() = customService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16 dp in pixels, truncated: at density 2.75 this is 44 px, and at 1.5 it is 24.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(context).apply {
            text = "联系客服"
            textSize = 18f
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        })
        root.addView(TextView(context).apply {
            text = customService
            textSize = 15f
            setPadding(0, padding, 0, padding)
        })
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        buttons.addView(TextView(context).apply {
            text = "关闭"
            gravity = Gravity.CENTER
            // Index 0 marks the close button and index 1 the copy button; both use the same
            // listener class.
            setOnClickListener(ContactCopyClickListener(this@ServiceContactDialog, 0))
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(TextView(context).apply {
            text = "复制"
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#EDB407"))
            setOnClickListener(ContactCopyClickListener(this@ServiceContactDialog, 1))
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons)
        setContentView(root)
    }
}
