/*
 * Runs a block of code under a shared StateHolder and ties what it observes to a change callback.
 * Each observe call first finds or creates an ObserverEntry keyed by the identity of the callback,
 * doing the lookup and registration under a lock on the holder's entry list. It then makes that
 * entry current and unpaused for the duration of the block and restores the previous entry and
 * paused flag afterwards, so observe calls can nest.
 */
package app.layout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.state.ObserverEntry;
import app.state.StateHolder;
import app.state.util.Bound;
import app.state.util.ObjectVector;
import app.types.FunctionArity;

public final class StateObserverHost {

    /**
     * One holder per host, built from the constructor's owner; every observe call on this host
     * shares its entry list and its current-entry and paused state.
     */
    public final StateHolder stateHolder;

    public final StringCombiner joiner = StringCombiner.concat;

    public final StringCombiner concatThree = StringCombiner.concatThree;

    public final Bound lowerBound = Bound.lower;

    public final Bound upperBound = Bound.upper;

    public final StringCombiner lock = StringCombiner.appendLong;

    public final StringCombiner formatter = StringCombiner.applyOne;

    /**
     * 构造一个状态观察者宿主。
     */
    public StateObserverHost(androidx.compose.ui.platform.u634u645u630u648u62bu64au631_2 owner) {
        this.stateHolder = new StateHolder(owner);
    }

    /**
     * 在观察读取的状态下执行 snapshot，读取到的状态变更时回调 onChanged。
     *
     * @param owner     被观察的目标
     * @param onChanged 状态变更时的回调
     * @param snapshot  要在观察下执行的代码块
     */
    public void observe(
            ObservedTarget owner,
            Function1 onChanged,
            Function0 snapshot
    ) {
        Intrinsics.checkNotNull(owner, "target");
        Intrinsics.checkNotNull(onChanged, "onChanged");

        StateHolder holder = this.stateHolder;
        ObserverEntry entry;
        // 复用为该回调登记过的条目，没有则新建并登记
        synchronized (holder.entries) {
            ObjectVector entries = holder.entries;
            int size = entries.size;
            Object found;
            // Breaking out of the labelled block keeps found as the match; falling through to the
            // next line sets it to null.
            search: {
                if (size > 0) {
                    Object[] content = entries.content;
                    int index = 0;
                    do {
                        found = content[index];
                        // Compares by reference, so two separate lambda instances with the same
                        // body get separate entries; callers must pass the same instance to reuse
                        // one.
                        if (((ObserverEntry) found).onChanged == onChanged) {
                            break search;
                        }
                    } while (++index < size);
                }
                found = null;
            }
            entry = (ObserverEntry) found;
            if (entry == null) {
                // Runs only when a new entry is about to be created, so a callback found in the
                // list is not checked again.
                FunctionArity.check(1, onChanged);
                entry = new ObserverEntry(onChanged);
                entries.add(entry);
            }
        }
        // 以该条目为当前条目执行，结束后恢复先前的状态
        boolean wasPaused = holder.paused;
        ObserverEntry previousEntry = holder.currentEntry;
        try {
            holder.paused = false;
            holder.currentEntry = entry;
            entry.observe(owner, holder.readObserver, snapshot);
        } finally {
            holder.currentEntry = previousEntry;
            holder.paused = wasPaused;
        }
    }
}
