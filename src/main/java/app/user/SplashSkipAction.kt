/*
 * Acts as a one-argument callback for SplashActivity, and delayCount decides how the argument is
 * read. When delayCount is nonzero, the argument is a Boolean and every path ends in
 * navigateToMain. Only when it is true and showPrivacy and initialized are both false are
 * viewModelReady and AutoSize global density set first. When delayCount is zero, the argument is a
 * countdown shown on the skip TextView, and navigation fires at zero once privacyAgreed holds.
 */
package app.user

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import android.widget.TextView
import app.binding.BaseViewBinding
import app.context.AppContext
import kotlin.Function1
import app.util2.ReaderCache
import com.selberen.module_splash.R
import com.selberen.module_splash.ui.activity.splash.SplashActivity
import me.jessyan.autosize.AutoSize
import kotlin.jvm.internal.Lambda

class SplashSkipAction(
    val activity: SplashActivity,
    val delayCount: Int,
) : Function1<Any?, Any?>, Lambda<Any?>(1) {

    override fun invoke(data: Any?): Any? {
        when {
            delayCount != 0 -> {
                // The unchecked cast throws ClassCastException unless callers in this mode pass a
                // Boolean.
                val aBoolean = data as Boolean
                activity.apply {
                    if (!showPrivacy) {
                        if (!initialized) {
                            if (aBoolean) {
                                viewModelReady = true
                                (AppContext.instance().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                                    .defaultDisplay.getRealSize(Point())
                                // Both results are computed but not used
                                ReaderCache.channel(this) == "oppo"
                                resources.getString(R.string.advert_splash_codeid)
                                AutoSize.autoConvertDensityOfGlobal(this)
                                navigateToMain()
                            } else {
                                navigateToMain()
                            }
                        } else {
                            navigateToMain()
                        }
                    } else {
                        navigateToMain()
                    }
                }
            }
            else -> {
                // A null countdown renders as the text null and never equals 0, so it never
                // triggers navigation.
                val countdown = data as Int?
                ((activity.binding as BaseViewBinding).contentBinding.tvSkip as TextView).text =
                    "\u8df3\u8fc7 $countdown"

                if ((countdown == 0) && activity.privacyAgreed) {
                    activity.navigateToMain()
                }
            }
        }
        // Unit is returned because the Function1 contract requires an Any? result.
        return Unit
    }
}
