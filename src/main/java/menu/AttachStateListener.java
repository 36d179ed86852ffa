/*
 * Reacts to a view attaching to or leaving a window, with the int kind choosing both the action
 * and how target is cast. On detach, kinds 0 and 1 unhook a global layout listener held by a
 * StringUtils or an AnchoredPopup and then drop this listener. Kind 2 adds accessibility callbacks
 * on attach and removes them on detach. Kind 3 disposes a composition on detach unless an ancestor
 * opts out, and any other kind clears a ValueHolder on detach. Only kind 2 acts on attach.
 */
package menu;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import java.util.Iterator;

import composition.Disposable;
import kotlin.jvm.internal.Intrinsics;
import internal.ValueHolder;
import sequences.Sequences;
import viewtree.ParentFunction;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Selects the branch in both callbacks: 0, 1, 2 and 3 have their own cases, and every other
     * value shares the default.
     */
    public final int kind;
    /**
     * Cast according to kind when that branch runs: StringUtils for 0, AnchoredPopup for 1,
     * compose platform types for 2 and 3, ValueHolder otherwise. A mismatched pair throws
     * ClassCastException in the callback that uses it.
     */
    public final Object target;

    public AttachStateListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            // Registers the target's fields with the AccessibilityManager it holds, for
            // accessibility-state and touch-exploration changes. The detach branch removes the
            // same pair, so repeated attach and detach stay balanced.
            case 2:
                Intrinsics.checkNotNull(view, "view");
                androidx.compose.ui.platform.u644u633u642u631u645u643u62au621u62au641u62eu633u632u62f_2 composeView = (androidx.compose.ui.platform.u644u633u642u631u645u643u62au621u62au641u62eu633u632u62f_2) this.target;
                AccessibilityManager accessibilityManager = composeView.نكروزفذظزج;
                accessibilityManager.addAccessibilityStateChangeListener(composeView.ع);
                accessibilityManager.addTouchExplorationStateChangeListener(composeView.عذكلشء);
                return;
            case 3:
                Intrinsics.checkNotNull(view, "v");
                return;
            default:
                Intrinsics.checkNotNull(view, "v");
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                StringUtils stringUtils = (StringUtils) this.target;
                ViewTreeObserver viewTreeObserver = stringUtils.viewTreeObserver;
                // With no stored observer the layout-listener removal is skipped, but this
                // listener is still removed below.
                if (viewTreeObserver != null) {
                    // Removing a listener from a dead ViewTreeObserver throws, so a live observer
                    // is fetched from the view first and stored back.
                    if (!viewTreeObserver.isAlive()) {
                        stringUtils.viewTreeObserver = view.getViewTreeObserver();
                    }
                    stringUtils.viewTreeObserver.removeGlobalOnLayoutListener(stringUtils.globalLayoutListener);
                }
                // Removing itself makes this a one-shot detach handler; a later reattach is not
                // seen by this listener.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 1:
                AnchoredPopup holder = (AnchoredPopup) this.target;
                ViewTreeObserver viewTreeObserver2 = holder.viewTreeObserver;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        holder.viewTreeObserver = view.getViewTreeObserver();
                    }
                    holder.viewTreeObserver.removeGlobalOnLayoutListener(holder.globalLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            case 2:
                Intrinsics.checkNotNull(view, "view");
                androidx.compose.ui.platform.u644u633u642u631u645u643u62au621u62au641u62eu633u632u62f_2 composeView = (androidx.compose.ui.platform.u644u633u642u631u645u643u62au621u62au641u62eu633u632u62f_2) this.target;
                // Also cancels a pending callback on فاخلششيء before the accessibility callbacks
                // are removed.
                composeView.فاخلششيء.removeCallbacks(composeView.زهنضدسر);
                androidx.compose.ui.platform.u641_2 stateListener = composeView.ع;
                AccessibilityManager accessibilityManager = composeView.نكروزفذظزج;
                accessibilityManager.removeAccessibilityStateChangeListener(stateListener);
                accessibilityManager.removeTouchExplorationStateChangeListener(composeView.عذكلشء);
                return;
            case 3:
                Intrinsics.checkNotNull(view, "v");
                androidx.compose.ui.platform.u62cu637u644u645u627u638u62au633_2 hostView = (androidx.compose.ui.platform.u62cu637u644u645u627u638u62au633_2) this.target;
                Intrinsics.checkNotNull(hostView, "<this>");
                // Walk up the parents looking for a view whose tag holds Boolean.TRUE
                Iterator it = Sequences.generate(hostView.getParent(), ParentFunction.INSTANCE).iterator();
                // Stays false unless some ancestor View carries Boolean.TRUE under the tag key.
                // Non-View parents, missing tags and non-Boolean tags all count as false.
                boolean z = false;
                while (true) {
                    if (it.hasNext()) {
                        ViewParent viewParent = (ViewParent) it.next();
                        if (viewParent instanceof View) {
                            View view2 = (View) viewParent;
                            Intrinsics.checkNotNull(view2, "<this>");
                            Object tag = view2.getTag(2131296817);
                            Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
                            if (bool != null ? bool.booleanValue() : false) {
                                z = true;
                                break;
                            }
                        }
                    } else {
                        break;
                    }
                }
                // With no opting-out ancestor, the composition in غرع is disposed and cleared and
                // a layout pass is requested. A null composition skips only the dispose.
                if (!z) {
                    Disposable composition = hostView.غرع;
                    if (composition != null) {
                        composition.dispose();
                    }
                    hostView.غرع = null;
                    hostView.requestLayout();
                }
                return;
            default:
                // Unregisters first and then nulls the holder, so each listener clears its holder
                // once.
                Intrinsics.checkNotNull(view, "v");
                view.removeOnAttachStateChangeListener(this);
                ((ValueHolder) this.target).setValue(null);
                return;
        }
    }
}
