/*
 * target is a shared Function0 that does nothing: every call returns Unit.INSTANCE and has no side
 * effects.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The hook requireLogin invokes before it opens the login screen; the first commit gives it no work of its
 * own, so it only answers Unit.
 */
public abstract class ActivityVipRechargeBinding {
    public static final Function0<Unit> target = () -> Unit.INSTANCE;
}
