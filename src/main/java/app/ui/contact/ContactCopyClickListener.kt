/*
 * Handles clicks in the service-contact dialog. Action 0 only closes the dialog. Any other action
 * copies the dialog's contact text to the clipboard, shows a toast, tries to launch a fixed app
 * package, and then closes the dialog. Repeated toasts are throttled through the shared lastText
 * and lastTime fields on ToastGuard.
 */
package app.ui.contact

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import app.payresult.ToastMessage
import app.toast.ToastGuard

class ContactCopyClickListener(private val dialog: ServiceContactDialog, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // 只关闭弹窗
            0 -> dialog.dismiss()
            // 复制联系方式并打开QQ
            else -> {
                try {
                    val context = dialog.getContext()
                    val text = dialog.contactText
                    val clip = android.content.ClipData.newPlainText("text", text)
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                    clipboard.setPrimaryClip(clip)
                    // 同一提示3秒内不重复显示
                    val message = "已复制客服联系方式"
                    // The toast is shown if its text differs from the last one, or if at least
                    // 3000 ms have passed. For example, the same message 1200 ms later is skipped,
                    // but at 3000 ms it is shown.
                    if (ToastGuard.lastText != message || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L) {
                        ToastGuard.lastText = message
                        ToastGuard.lastTime = System.currentTimeMillis()
                        // The toast is posted to the main looper so it runs on the UI thread,
                        // whatever thread the click arrives on.
                        Handler(Looper.getMainLooper()).post(ToastMessage(4, message, null))
                    }
                    // 启动QQ
                    val qqPackage = "com.tencent.mobileqq"
                    val intent: Intent? =
                        dialog.getContext().getPackageManager().getLaunchIntentForPackage(qqPackage)
                    dialog.getContext().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This runs after the try/catch, so the dialog closes whether the copy and launch
                // succeeded or threw.
                dialog.dismiss()
            }
        }
    }
}
