/*
 * Holds bookshelf screen state: observable count, selected-count and limit values, an item event
 * emitter, and two derived flags for delete and select-all. Scaling, deletion and emptiness checks
 * are forwarded to an ActionFlow that is built around this holder. Deletion passes the coroutine
 * suspension marker back unchanged when the flow suspends, and otherwise returns Unit. A single
 * SharedState is built statically and shared by every instance.
 */
package app.bookshelf.state;

import app.bookshelf.action.ActionFlow;
import app.bookshelf.action.ShelfState;
import app.continuation.Continuation;
import app.decoration.coroutines.Defaults;
import app.decoration.coroutines.DerivedState;
import app.decoration.coroutines.Dispatchers;
import app.decoration.coroutines.StateValue;
import app.dispatch.CoroutineDispatcher;
import app.functions.CoroutineScope;
import app.imageloader.ImageLoaderDispatcher;
import app.shared.SharedConfig;
import app.shared.SharedState;
import kotlin.Unit;
import coroutine.state.CoroutineState;
import flow.EventEmitter;

public final class ShelfStateHolder implements ShelfState {
    public final StateValue count;
    public final EventEmitter items;
    public final StateValue limit;
    public final StateValue selectedCount;
    public final DerivedState canDelete;
    public final DerivedState canSelectAll;
    public final ActionFlow actionFlow;
    public float ratio;
    /**
     * Created once at class load from the default book source and the IO dispatcher.
     */
    public static final SharedState sharedState;

    static {
        BookSource source = BookSource.DEFAULT;
        CoroutineDispatcher dispatcher = CoroutineDispatcher.IO;
        int lastIndex = SharedConfig.INITIAL_COUNT;
        sharedState = new SharedState(source, dispatcher);
    }

    /**
     * count starts at initialCount, selectedCount at 0 and limit at Integer.MAX_VALUE, each
     * wrapped with Defaults.DEFAULT.
     */
    public ShelfStateHolder(int initialCount) {
        this.count = com.bumptech.glide.u646u643u631u648u632u641u630u638u632u62c_2.سضءهسذخ(initialCount, Defaults.DEFAULT);
        this.selectedCount = com.bumptech.glide.u646u643u631u648u632u641u630u638u632u62c_2.سضءهسذخ(0, Defaults.DEFAULT);
        this.items = new EventEmitter();
        this.limit = com.bumptech.glide.u646u643u631u648u632u641u630u638u632u62c_2.سضءهسذخ(Integer.MAX_VALUE, Defaults.DEFAULT);

        // The lambda captures this, so ActionFlow is created after the state values it may read
        // have been assigned.
        this.actionFlow = new ActionFlow(new UiActionLambda(1, this));

        ImageLoaderDispatcher ioDispatcher = Dispatchers.IO;
        // Both derived states wrap lambdas over this, tagged 3 and 2. isDeleteEnabled and
        // isSelectAllEnabled cast their values to Boolean, so these lambdas must produce Boolean
        // values.
        this.canDelete = new DerivedState(new FlowLambda(this, 3));
        this.canSelectAll = new DerivedState(new FlowLambda(this, 2));
    }

    @Override
    public final boolean isDeleteEnabled() {
        return ((Boolean) this.canDelete.getValue()).booleanValue();
    }

    @Override
    public final boolean isSelectAllEnabled() {
        return ((Boolean) this.canSelectAll.getValue()).booleanValue();
    }

    public final int getCount() {
        // The stored value is read as a Number and narrowed with intValue.
        return ((Number) this.count.getValue()).intValue();
    }

    @Override
    public final float scale(float factor) {
        return this.actionFlow.scale(factor);
    }

    @Override
    public final Object deleteBooks(BookIds bookIds, CoroutineScope coroutineScope, Continuation continuation) {
        Object result = this.actionFlow.deleteBooks(bookIds, coroutineScope, continuation);
        // Returning COROUTINE_SUSPENDED tells the caller the work will finish later. Any other
        // result is replaced with Unit because completion carries no value.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final boolean isEmpty() {
        return this.actionFlow.isEmpty();
    }
}
