/*
 * Static helpers, exposed to Java through @JvmStatic and @JvmField on the companion. They cover
 * locale switching persisted to shared preferences, and tint, color-filter and layout-direction
 * helpers that use the framework on API 23+ and cached reflection below it. There are also
 * edge-effect helpers split at API 31, a root check, a kernel property read, a claim on a
 * continuation's stored holder, a scroll animation wrapper, string helpers and a payload builder.
 * Each reflective lookup keeps its Method or Field plus a done flag in public static fields, so a
 * completed lookup is never repeated. applyLocale relies on setAppLocale, which relies on
 * stringsEqual.
 */
package ui.compat

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.util.Log
import android.widget.CompoundButton
import android.widget.EdgeEffect
import anim.AnimationEntry
import anim.AnimationSet
import button.CompoundButtonHelper
import callback.ProgressCallback
import cancellation.ActiveState
import cancellation.CancellableHolder
import cancellation.ResultHolder
import decoration.DecorationSpec
import dispatch.PendingContinuation
import dispatch.StateToken
import drawable.BaseDrawableWrapper
import drawable.DrawableAccess
import drawable.DrawableHelper
import drawable.DrawableTintHelper
import drawable.DrawableWrapperImpl
import drawable.TintCapableDrawable
import drawable.WrappingDrawable
import environment.ContextProvider
import frame.FrameSpec
import graphics.DrawTarget
import graphics.PaintEffect
import graphics.PaintSource
import motion.AnimateBlock
import numbers.NumberUtils
import options.PayloadOptions
import payload.PayloadData
import payload.PayloadFactory
import prefs.SettingsHolder
import scroll.CompatEdgeEffect
import scroll.ScrollCompat
import scroll.ScrollPriority
import scroll.ScrollTarget
import support.ClaimMarkers
import support.SequenceHelper
import support.SequenceLock
import java.io.File
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * Platform-level UI compatibility facade.
 *
 * Provides cross-API Drawable wrapping, tinting, RTL layout direction,
 * CompoundButton drawable access, EdgeEffect creation, and device info utilities
 * — all with graceful SDK-version fallbacks.
 */
abstract class UiCompatLibraryPart {
    /**
     * The only abstract member; none of the companion's helpers call it.
     */
    abstract fun applyFrame(x: Float, y: Float, frame: FrameSpec)

    companion object {
        // Index 0 to 3 picks a name, for example 2 gives "decelerate". @JvmField exposes the array
        // itself, so Java callers can overwrite its entries.
        @JvmField
        val interpolatorNames = arrayOf("standard", "accelerate", "decelerate", "linear")

        /** State markers for continuation tracking. */
        @JvmField
        val NONE = StateToken("NONE", 0)

        // All three tokens pass 0 as their second argument but are distinct objects, so an
        // identity comparison still tells them apart.
        @JvmField
        val PENDING = StateToken("PENDING", 0)

        @JvmField
        val CONDITION_FALSE = StateToken("CONDITION_FALSE", 0)

        @JvmField
        var cachedMethod: Method? = null

        /**
         * Applies the locale for the given index, else for the fallback index,
         * else resets the resources to the default locale.
         */
        @JvmStatic
        fun applyLocale(context: Context, languageIndex: Int, fallbackIndex: Int) {
            // Each branch reads the context back through this reference and casts it with as
            // Context, which throws if get() yields null.
            val reference: Reference<Context> = WeakReference(context)
            // A non-negative languageIndex takes priority over fallbackIndex. Negative values mean
            // "not set".
            if (languageIndex >= 0) {
                // The lookup in com.bumptech.glide maps the index to the Locale that setAppLocale
                // then saves and applies. For example, (2, 0) uses index 2, because fallbackIndex
                // is read only when languageIndex is below 0.
                setAppLocale(
                    reference.get() as Context,
                    com.bumptech.glide.u646u643u631u648u632u641u630u638u632u62c_2.قنر(languageIndex),
                )
            } else if (fallbackIndex >= 0) {
                // Reached only when languageIndex is negative, for example (-1, 1) applies the
                // locale for index 1.
                setAppLocale(
                    reference.get() as Context,
                    com.bumptech.glide.u646u643u631u648u632u641u630u638u632u62c_2.قنر(fallbackIndex),
                )
            } else {
                // With neither index set, the resources are reset to Locale.getDefault() and
                // nothing is written to preferences.
                val context1 = reference.get() as Context
                val resources = context1.resources
                val configuration = resources.configuration
                val displayMetrics = resources.displayMetrics
                configuration.setLocale(Locale.getDefault())
                context1.createConfigurationContext(configuration)
                // updateConfiguration changes the resources this context already holds, so strings
                // resolved afterwards use the locale, while views already inflated keep their
                // text.
                resources.updateConfiguration(configuration, displayMetrics)
            }
        }

        // Saves the locale first, then switches the resources to it only when it differs from
        // their current one.
        @JvmStatic
        fun setAppLocale(context: Context, locale: Locale) {
            // Stored as language and country joined by '$'. For example, Locale("pt", "BR") is
            // stored as "pt$BR", and a locale with no country as "pt$".
            val str = locale.language + "$" + locale.country
            // The shared preferences are opened lazily on first use and kept in SettingsHolder for
            // later calls. Mode 0 is MODE_PRIVATE.
            if (SettingsHolder.prefs == null) {
                // prefs is shared static state, so the file opened on the first call serves every
                // later call. The edit below uses apply, which writes to disk in the background.
                SettingsHolder.prefs = context.getSharedPreferences("PictureSpUtils", 0)
            }
            // The locale is saved before the change check, so it is persisted even when the
            // resources already use it.
            SettingsHolder.prefs!!.edit().putString("KEY_LOCALE", str).apply()
            val resources = context.resources
            val configuration = resources.configuration
            val currentLocale = configuration.locale
            // Resources are updated only when the language or country differs from the current
            // configuration.
            val isLocaleChanged =
                !stringsEqual(currentLocale.language, locale.language) ||
                    !stringsEqual(currentLocale.country, locale.country)
            // For example, with current en_US and requested en_GB, the languages match but the
            // countries differ, so the resources are updated. Asking for en_US again updates
            // nothing, but it still rewrites the preference.
            if (isLocaleChanged) {
                val displayMetrics = resources.displayMetrics
                configuration.setLocale(locale)
                context.createConfigurationContext(configuration)
                resources.updateConfiguration(configuration, displayMetrics)
            }
        }

        // ---- Drawable tinting delegates ----
        @JvmStatic
        fun setDrawableTint(drawable: Drawable, i: Int) {
            // These three tint helpers pass their arguments unchanged to DrawableTintHelper; a
            // null tint list or mode is passed on as it is.
            DrawableTintHelper.applyTint(drawable, i)
        }

        @JvmStatic
        fun setDrawableTintList(drawable: Drawable, colorStateList: ColorStateList?) {
            DrawableTintHelper.applyTintList(drawable, colorStateList)
        }

        @JvmStatic
        fun setDrawableTintMode(drawable: Drawable, mode: PorterDuff.Mode?) {
            DrawableTintHelper.applyTintMode(drawable, mode)
        }

        // ---- Drawable wrapping & clearing ----
        /**
         * Wraps a Drawable for tint support below API 23; returns it unchanged otherwise.
         */
        @JvmStatic
        fun wrapDrawable(drawable: Drawable): Drawable {
            if (Build.VERSION.SDK_INT >= 23) {
                return drawable
            }
            // Drawables that already support tinting are returned as they are, so a drawable is
            // never wrapped twice.
            return if (drawable !is TintCapableDrawable) {
                // Below API 23 a plain drawable comes back inside a new DrawableWrapperImpl, so
                // callers must keep using the returned object rather than the one they passed in.
                DrawableWrapperImpl(drawable)
            } else {
                drawable
            }
        }

        /**
         * Clears the color filter on a Drawable, recursively handling containers, wrappers, and insets.
         */
        @JvmStatic
        fun clearDrawableColorFilter(drawable: Drawable) {
            if (Build.VERSION.SDK_INT >= 23) {
                drawable.clearColorFilter()
                return
            }
            // Below API 23 the outer drawable is cleared first, then the code recurses into inset,
            // wrapped and container children so each nested filter is cleared too. On API 23+ only
            // the outer drawable is cleared.
            drawable.clearColorFilter()
            if (drawable is InsetDrawable) {
                // DrawableAccess.getDrawable gives the inset's inner drawable, which is then
                // cleared the same way, so the recursion follows each level of nesting.
                clearDrawableColorFilter(DrawableAccess.getDrawable(drawable as InsetDrawable))
            } else if (drawable is WrappingDrawable) {
                // A WrappingDrawable is cast to BaseDrawableWrapper to reach wrappedDrawable, so a
                // WrappingDrawable of any other class throws ClassCastException here.
                clearDrawableColorFilter((drawable as BaseDrawableWrapper).wrappedDrawable)
            } else if (drawable is DrawableContainer) {
                // A container without constant state has no children to visit, so only its own
                // filter is cleared.
                val drawableContainerState = (drawable as DrawableContainer).constantState as DrawableContainer.DrawableContainerState?
                if (drawableContainerState != null) {
                    // For example, a container with three states has childCount 3; each child is
                    // cleared, and any child that is itself a container, inset or wrapper is
                    // walked in turn.
                    val childCount = drawableContainerState.childCount
                    for (i in 0 until childCount) {
                        val child = DrawableAccess.child(
                            drawableContainerState,
                            i,
                        )
                        // Null children are skipped, so sparse container slots do not stop the
                        // loop.
                        if (child != null) {
                            clearDrawableColorFilter(child)
                        }
                    }
                }
            }
        }

        // ---- RTL layout direction ----
        @JvmField
        var setLayoutDirectionMethod: Method? = null

        // Together with setLayoutDirectionMethod, this flag is public mutable state shared by
        // every call below API 23. Once it is true, no call looks the method up again, even after
        // the method has been cleared on failure.
        @JvmField
        var setLayoutDirectionLookupDone = false

        /**
         * Sets the layout direction (LTR/RTL) on a Drawable. Uses framework on API 23+,
         * falls back to reflection on older versions.
         */
        @JvmStatic
        fun setDrawableLayoutDirection(drawable: Drawable, i: Int): Boolean {
            // On API 23+ the reflection fields are neither read nor written.
            if (Build.VERSION.SDK_INT >= 23) {
                return DrawableHelper.setLayoutDirection(drawable, i)
            }
            // The lookup runs at most once. The flag is set even when the method is not found, so
            // a failed lookup is never retried.
            if (!setLayoutDirectionLookupDone) {
                try {
                    // getDeclaredMethod searches only Drawable itself, not its superclasses, and
                    // setAccessible lets invoke reach the method even when it is not public.
                    setLayoutDirectionMethod = Drawable::class.java
                        .getDeclaredMethod(
                            "setLayoutDirection",
                            Int::class.javaPrimitiveType,
                        )
                    setLayoutDirectionMethod!!.isAccessible = true
                } catch (e: NoSuchMethodException) {
                    // Only NoSuchMethodException is caught. Any other failure, such as a
                    // SecurityException, reaches the caller before the flag is set, so the lookup
                    // runs again on the next call.
                    Log.i("DrawableCompat", "Failed to retrieve setLayoutDirection(int) method", e)
                }
                setLayoutDirectionLookupDone = true
            }
            val method = setLayoutDirectionMethod
            if (method != null) {
                try {
                    // i is boxed with Integer.valueOf because invoke takes Object arguments.
                    method.invoke(drawable, Integer.valueOf(i))
                    // True only when the reflective call completed. On API 23+ the result comes
                    // from DrawableHelper instead.
                    return true
                } catch (e2: Exception) {
                    Log.i(
                        "DrawableCompat",
                        "Failed to invoke setLayoutDirection(int) via reflection",
                        e2,
                    )
                    // Once invocation fails, the cached method is dropped. Later calls on this API
                    // level then return false without trying reflection again.
                    setLayoutDirectionMethod = null
                    return false
                }
            }
            return false
        }

        @JvmField
        var getLayoutDirectionMethod: Method? = null

        @JvmField
        var layoutDirectionLookupDone = false

        /**
         * Gets the layout direction of a Drawable. Uses framework on API 23+,
         * falls back to reflection on older versions.
         */
        @JvmStatic
        fun getDrawableLayoutDirection(drawable: Drawable): Int {
            if (Build.VERSION.SDK_INT >= 23) {
                return DrawableHelper.getLayoutDirection(drawable)
            }
            // This getter has its own method and done flag, separate from the setter's, so a
            // failed lookup on one side does not affect the other.
            if (!layoutDirectionLookupDone) {
                try {
                    getLayoutDirectionMethod = Drawable::class.java
                        .getDeclaredMethod(
                            "getLayoutDirection",
                        )
                    getLayoutDirectionMethod!!.isAccessible = true
                } catch (e: NoSuchMethodException) {
                    Log.i("DrawableCompat", "Failed to retrieve getLayoutDirection() method", e)
                }
                layoutDirectionLookupDone = true
            }
            val method = getLayoutDirectionMethod
            if (method != null) {
                try {
                    // invoke returns a boxed Integer that is cast back to Int. A null return makes
                    // that cast throw, and the catch below turns it into the 0 fallback.
                    return method.invoke(drawable) as Int
                } catch (e: Exception) {
                    Log.i(
                        "DrawableCompat",
                        "Failed to invoke getLayoutDirection() via reflection",
                        e,
                    )
                    // After a failed invocation the method is cleared, and this and all later
                    // calls fall through to 0, which is the LTR direction.
                    getLayoutDirectionMethod = null
                }
            }
            return 0
        }

        // ---- Animation ----
        /**
         * Runs each entry's animator against the target, then offsets the target by the entry's value.
         */
        @JvmStatic
        fun startInterpolatedAnimations(
            animationSet: AnimationSet,
            target: DrawTarget,
            paintSource: PaintSource?,
            alpha: Float,
            paintEffect: PaintEffect?,
            decoration: DecorationSpec?,
            glideOption: com.bumptech.glide.u641u644u627u62du648u633u62eu631u634u631u632u621u647u641_2?,
            mode: Int,
        ) {
            // size is read once before the loop, so an item added meanwhile is not visited, and a
            // removal makes list[i] throw.
            val list = animationSet.items
            var i = 0
            val size = list.size
            while (i < size) {
                // Every item must be an AnimationEntry, or the cast throws ClassCastException.
                val item = list[i] as AnimationEntry
                // Every entry gets the same target, paint, alpha, effect, decoration, option and
                // mode, in list order. With two entries, the first animates and offsets the target
                // before the second animates. update always receives 0f as its first argument, so
                // only the second coordinate takes the entry's getValue().
                item.animator.animate(
                    target,
                    paintSource,
                    alpha,
                    paintEffect,
                    decoration,
                    glideOption,
                    mode,
                )
                // The target is updated only after the entry's animate call returns, so each entry
                // animates before its own offset is applied.
                target.update(0.0f, item.animator.getValue())
                i++
            }
        }

        // ---- Device info ----
        /**
         * Checks for common root binaries on the device.
         */
        @JvmStatic
        fun isDeviceRooted(): Boolean {
            try {
                // The five directories are tried in the order listed, for example /system/xbin/su
                // is checked after /system/bin/su.
                for (str in arrayOf(
                    "/system/bin/",
                    "/system/xbin/",
                    "/system/sbin/",
                    "/sbin/",
                    "/vendor/bin/",
                )) {
                    // Returns true as soon as an "su" file exists in any of these directories.
                    if (File(str + "su").exists()) {
                        return true
                    }
                }
            } catch (e: Exception) {
            }
            // Any exception during the checks is swallowed and reported as not rooted.
            return false
        }

        // API level 29 is Android 10, the release named Q.
        @JvmStatic
        fun isAndroidQOrLater(): Boolean = Build.VERSION.SDK_INT >= 29

        // ---- Kernel property ----
        /**
         * Reads the kernel QEMU system property via SystemProperties (emulator detection).
         */
        @JvmStatic
        fun getKernelQemuProperty(): String? {
            // "0" is returned when SystemProperties cannot be reached. The result can be null only
            // if the reflective call itself returns null.
            var str: String? = "0"
            try {
                // android.os.SystemProperties is a hidden platform class, so it is reached by name
                // through reflection. Its get(key, default) returns the default "0" when
                // ro.kernel.qemu is unset.
                val method = Class
                    .forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java, String::class.java)
                // get is static, so invoke receives null as the receiver.
                str = method.invoke(null, "ro.kernel.qemu", "0") as String?
            } catch (e: Exception) {
            }
            return str
        }

        @JvmField
        var mButtonDrawableField: Field? = null

        // Together with mButtonDrawableField, this flag is shared static state for every call
        // below API 23.
        @JvmField
        var buttonDrawableLookupDone = false

        /**
         * Gets the drawable used by a CompoundButton. Uses CompoundButtonHelper on API 23+,
         * falls back to reflection on older versions.
         */
        @JvmStatic
        fun getCompoundButtonDrawable(compoundButton: CompoundButton): Drawable? {
            if (Build.VERSION.SDK_INT >= 23) {
                return CompoundButtonHelper.getButtonDrawable(compoundButton)
            }
            // As with the layout-direction lookups, the field is looked up once. A missing field
            // is remembered as null, not searched for again.
            if (!buttonDrawableLookupDone) {
                try {
                    // mButtonDrawable is a non-public field declared on CompoundButton, so it is
                    // found with getDeclaredField and made accessible before it is read.
                    mButtonDrawableField = CompoundButton::class.java
                        .getDeclaredField("mButtonDrawable")
                    mButtonDrawableField!!.isAccessible = true
                } catch (e: NoSuchFieldException) {
                    // Only NoSuchFieldException is handled here; any other lookup failure reaches
                    // the caller and leaves the flag unset.
                    Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e)
                }
                buttonDrawableLookupDone = true
            }
            val field = mButtonDrawableField
            if (field != null) {
                try {
                    // The cached Field is reused, but the drawable is read fresh from the button
                    // on every call, so later changes to the button are seen.
                    return field.get(compoundButton) as Drawable?
                } catch (e2: IllegalAccessException) {
                    Log.i(
                        "CompoundButtonCompat",
                        "Failed to get button drawable via reflection",
                        e2,
                    )
                    // The field is cleared after an access failure, so this and later calls return
                    // null on older API levels.
                    mButtonDrawableField = null
                }
            }
            return null
        }

        // ---- EdgeEffect helpers ----
        /**
         * Creates an EdgeEffect — uses the platform helper on API 31+,
         * custom CompatEdgeEffect on older versions.
         */
        @JvmStatic
        fun createEdgeEffect(context: Context): EdgeEffect = if (Build.VERSION.SDK_INT >= 31) {
            // Below API 31 a CompatEdgeEffect is returned instead of the platform helper's effect.
            ScrollCompat.animator.create(context, null)
        } else {
            // CompatEdgeEffect takes only the context, while the platform branch passes null as
            // the second argument to create.
            CompatEdgeEffect(context)
        }

        /**
         * Pulls an EdgeEffect with the given displacement.
         */
        @JvmStatic
        fun pullEdge(effect: EdgeEffect, f: Float) {
            // On API 31+ the pull goes through ScrollCompat.animator. Below that, the platform
            // onPull is used. In both cases the second argument is 0f.
            if (Build.VERSION.SDK_INT >= 31) {
                ScrollCompat.animator.pull(effect, f, 0f)
            } else {
                // A displacement of 0f places the pull at the start of the edge rather than in its
                // middle, which would be 0.5f.
                effect.onPull(f, 0f)
            }
        }

        /**
         * Gets the distance described by an EdgeEffect.
         */
        @JvmStatic
        fun getEdgeDistance(effect: EdgeEffect): Float = if (Build.VERSION.SDK_INT >= 31) {
            // Below API 31 no distance is read from the effect, and 0 is always reported.
            ScrollCompat.animator.distance(effect)
        } else {
            0f
        }

        // ---- Coroutine state helper ----
        /**
         * Claims the holder stored in a PendingContinuation so it can be reused.
         *
         * Returns a new holder in mode 1 when the continuation is not a PendingContinuation,
         * the claimed holder when it can be reset, and a new holder in mode 2 otherwise.
         */
        @JvmStatic
        fun tryAcquireState(continuation: Continuation<*>): CancellableHolder {
            // Anything other than a PendingContinuation has no stored holder to claim, so a fresh
            // mode-1 holder is returned at once.
            if (continuation !is PendingContinuation) {
                return CancellableHolder(1, continuation)
            }
            // acquired stays null unless a holder is taken out of the continuation's state field.
            var acquired: CancellableHolder?
            while (true) {
                // stateUpdater is an atomic field updater, so get, set and compareAndSet act on
                // this continuation's own state field.
                val updater = PendingContinuation.stateUpdater
                // The loop re-reads the state after every failed claim. Null is replaced by
                // CLAIMED and yields no holder. A holder is swapped for CLAIMED atomically.
                // CLAIMED or a Throwable is read again until it changes. Any other value is an
                // inconsistent state.
                val previousState: Any? = updater.get(continuation)
                val claimed = ClaimMarkers.CLAIMED
                if (previousState == null) {
                    // For example, a continuation whose state is null ends with state CLAIMED, and
                    // the caller gets a new mode-2 holder.
                    updater.set(continuation, claimed)
                    acquired = null
                    break
                }
                if (previousState is CancellableHolder) {
                    var swapped: Boolean
                    // compareAndSet may fail while the field still holds the same holder, so the
                    // swap is retried until it succeeds or the field changes. A change sends
                    // control back to the outer loop to classify the new value.
                    while (true) {
                        if (updater.compareAndSet(continuation, previousState, claimed)) {
                            swapped = true
                            break
                        }
                        if (updater.get(continuation) !== previousState) {
                            swapped = false
                            break
                        }
                    }
                    if (swapped) {
                        acquired = previousState
                        break
                    }
                    continue
                }
                if (previousState !== claimed && previousState !is Throwable) {
                    throw IllegalStateException(
                        ("Inconsistent state $previousState").toString(),
                    )
                }
            }

            if (acquired != null) {
                val stateUpdater = CancellableHolder.stateUpdater
                // The holder's own state is read to find out whether it already carries a result.
                val cur = stateUpdater.get(acquired)
                var enabled = true
                // A holder that already carries a non-null result cannot be reused. It is
                // cancelled, and the caller gets a new mode-2 holder instead.
                if (cur is ResultHolder && cur.value != null) {
                    // For example, a holder whose state is a ResultHolder with a non-null value is
                    // cancelled and left out, and a new mode-2 holder takes its place.
                    acquired.cancel()
                    enabled = false
                } else {
                    // reset the flags to their initial value
                    CancellableHolder.flags.set(acquired, 536870911)
                    // The active state is reset only after the flags, so a reused holder is
                    // returned with both fields back at their starting values.
                    stateUpdater.set(acquired, ActiveState.DEFAULT)
                }
                if (enabled) {
                    return acquired
                }
            }
            // Reached when the state was null, or when the claimed holder already had a result.
            return CancellableHolder(2, continuation)
        }

        // ---- Coroutine helpers ----
        @JvmStatic
        suspend fun animateSuspend(
            scrollTarget: ScrollTarget,
            f: Float,
            progressCallback: ProgressCallback,
        ): Float {
            // The holder's starting value is what gets returned if AnimateBlock never writes to
            // it.
            val floatHolder = FloatHolder()
            // AnimateBlock receives f, the callback and the holder; within this method it is the
            // only thing that can change floatHolder.value.
            scrollTarget.scroll(
                ScrollPriority.Default,
                AnimateBlock(f, progressCallback, floatHolder, null),
            )
            // The value is read only after scroll returns, once AnimateBlock has written its
            // result into the holder.
            return floatHolder.value
        }

        // ---- Drawing ----
        /**
         * Rounds the value up and converts it to an Int.
         */
        @JvmStatic
        fun roundToPixels(f: Float): Int = NumberUtils.toInt(Math.ceil(f.toDouble()).toFloat())


        // ---- String helpers ----
        /**
         * Joins list elements with commas; nulls are written as "null",
         * CharSequence and Char elements are appended directly.
         */
        @JvmStatic
        fun joinWithComma(list: List<*>): String {
            // For example, listOf(1, null, 'x', "ab") gives "1,null,x,ab", and an empty list gives
            // the empty string.
            val stringBuilder = StringBuilder()
            stringBuilder.append("")
            // i counts the elements seen so far and decides the comma, while i2 indexes the list.
            // Both advance once per element, so a comma comes before every element except the
            // first.
            var i = 0
            val size = list.size
            var i2 = 0
            while (i2 < size) {
                val obj = list[i2]
                i++
                if (i > 1) {
                    stringBuilder.append(",")
                }
                // A null is passed as a CharSequence so that StringBuilder writes "null" for it
                // rather than failing.
                val isCharSequenceOrNull = obj == null || obj is CharSequence
                if (isCharSequenceOrNull) {
                    stringBuilder.append(obj as CharSequence?)
                } else if (obj is Char) {
                    // A Char is appended as its character, not its numeric code, so 'x' gives x.
                    stringBuilder.append(obj)
                } else {
                    stringBuilder.append(obj.toString())
                }
                i2++
            }
            stringBuilder.append("")
            return stringBuilder.toString()
        }

        /**
         * Null-safe string equality.
         */
        @JvmStatic
        fun stringsEqual(str1: String?, str2: String?): Boolean {
            // The identity check also covers both arguments being null. A single null then returns
            // false before any length or content check.
            if (str1 === str2) {
                return true
            }
            if (str1 == null || str2 == null) {
                return false
            }
            if (str1.length != str2.length) {
                return false
            }
            // For example, two separate "en" objects fail the identity check above but compare
            // equal here, since == on Strings compares contents.
            return str1 == str2
        }

        // ---- Payload ----
        /**
         * Builds an "NP" payload with the current time and the next stored sequence number,
         * or an "EX" payload if that fails; returns null if both fail.
         */
        @JvmStatic
        fun createPayloadInfo(): PayloadFactory? = try {
            // Everything up to create sits inside the try, so a failure in ContextProvider, in the
            // sequence read or in create itself falls through to the fallback.
            val currentTimeMs = System.currentTimeMillis()
            val payloadData = PayloadData(ContextProvider.get().describe())
            val context = ContextProvider.get().context
            // The read-and-increment runs under the SequenceLock class monitor, so callers in this
            // process that use the same lock never receive the same number.
            val seq = synchronized(SequenceLock::class.java) {
                // The counter is stored under this fixed key, so every caller draws from one
                // shared sequence.
                SequenceHelper.nextSequence(context, "alipay_cashier_ap_seq_v")
            }
            // The sequence is narrowed to a Short, so large values wrap. For example, 70000
            // becomes 4464 (70000 - 65536).
            PayloadFactory.create(
                "NP",
                currentTimeMs,
                payloadData,
                seq.toInt().toShort(),
                PayloadOptions(),
            )
        } catch (e: Exception) {
            // The fallback "EX" payload carries time 0, empty data and sequence 0. If it also
            // throws, the result is null.
            try {
                PayloadFactory.create(
                    "EX",
                    0L,
                    PayloadData(""),
                    0.toShort(),
                    PayloadOptions(),
                )
            } catch (e1: Exception) {
                // Returning null lets callers test for a missing payload without catching. Only
                // Exception is caught, so an Error still propagates.
                null
            }
        }
    }
}
