/*
 * Adapts a TimelineListener into a state-typed layout element that forwards each emitted Timeline
 * straight to it. Equality and hashing depend only on the wrapped listener, so two wrappers around
 * equal listeners count as the same element. Chaining and predicate checks are handed to
 * LayoutUtilsKt.
 */
package app.reader;

import layout.LayoutType;

import function.State;
import function.Visitor;

import kotlin.jvm.internal.Intrinsics;

import app.layout.LayoutUtilsKt;

import listener.TimelineListener;

import ui.ModifierChain;

public final class StateWrapper extends com.bumptech.glide.u646u643u631u648u632u641u630u638u632u62c_2
        implements EventSink {
    public final State timeline;

    public StateWrapper(TimelineListener state) {
        super(LayoutType.STATE);
        timeline = state;
    }

    @Override
    public final void emit(Timeline value) {
        // No filtering happens here; repeated values are passed on each time.
        timeline.apply(value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StateWrapper)) return false;
        State otherState = ((StateWrapper) other).timeline;
        return Intrinsics.areEqual(this.timeline, otherState);
    }

    @Override
    public final int hashCode() {
        return timeline.hashCode();
    }

    @Override
    public final boolean all(State predicate) {
        return LayoutUtilsKt.all(this, predicate);
    }

    @Override
    public final Object foldIn(Object initial, Visitor operation) {
        // Visits only this element, passing the accumulator through once and returning the
        // visitor's result.
        return operation.visit(initial, this);
    }

    @Override
    public final ModifierChain then(ModifierChain other) {
        return LayoutUtilsKt.then(this, other);
    }
}
