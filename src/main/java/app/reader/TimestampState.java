/*
 * Wraps a SizeListener and forwards packed long positions to it as Moment objects, but only when
 * the value differs from the last one forwarded. That last value lives in gaming_size, seeded with
 * a packed pair of Integer.MIN_VALUE values, so any first position that differs from this starting
 * value triggers a callback. Equality and hashing use only the listener.
 */
package app.reader;

import layout.LayoutType;
import app.layout.LayoutUtilsKt;

import function.State;
import function.Visitor;

import geometry.Moment;

import packing.FileCacheUtils;

import state.SizeListener;

import ui.ModifierChain;

import kotlin.jvm.internal.Intrinsics;

public final class TimestampState extends com.bumptech.glide.u646u643u631u648u632u641u630u638u632u62c_2
        implements TimestampSink {
    public final State break_task;
    public long gaming_size;

    public TimestampState(SizeListener state) {
        super(LayoutType.STATE);
        this.break_task = state;
        this.gaming_size = FileCacheUtils.pack(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public final void setTimestamp(long rawPos) {
        // Moment.sameValue decides what counts as a change, so two raw longs it treats as equal
        // produce no callback.
        if (!Moment.sameValue(gaming_size, rawPos)) {
            Moment moment = new Moment(rawPos);
            break_task.apply(moment);
            // Stored only after the listener returns, so if apply throws, the same value is
            // delivered again on the next call.
            gaming_size = rawPos;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimestampState)) return false;
        State otherState = ((TimestampState) other).break_task;
        return Intrinsics.areEqual(break_task, otherState);
    }

    @Override
    public final int hashCode() {
        return break_task.hashCode();
    }

    @Override
    public final boolean all(State predicate) {
        return LayoutUtilsKt.all(this, predicate);
    }

    @Override
    public final Object foldIn(Object initial, Visitor operation) {
        return operation.visit(initial, this);
    }

    @Override
    public final ModifierChain then(ModifierChain other) {
        return LayoutUtilsKt.then(this, other);
    }
}
