/*
 * Acts as one callback object whose behaviour is chosen by the integer capturedValue: invoke
 * switches on it, casts both the single argument and the captured label to the types that case
 * needs, and returns Unit unless the case yields a value of its own. Cases 8 and 19 go on to
 * onStateChanged, and cases 12 and 18 go on to onDisposableEffect. Those methods switch on
 * capturedValue a second time, so a value has to be routed the same way in both places.
 * invokeAppCases and onResult repeat this two-step dispatch for values 23 and 25, where the
 * Boolean argument decides between two opposite outcomes.
 */
package app.bookshelf.state;

import android.graphics.Color;
import android.os.Build;
import com.selberen.library_base.mvvm.base.BaseMvvmActivity;
import com.selberen.module_bookdetail.ui.activity.detail.BookDetailActivity;
import app.bookdetail.binding.BookDetailBinding;
import app.tasks.VersionChecker;
import android.content.res.Configuration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import async.Resumable;
import callbacks.PairCallback;
import collection.ItemList;
import collection.TaskList;
import draw.LayerScope;
import app.focus.FocusNode;
import app.focus.FocusProperties;
import font.FontRequest;
import font.FontResolver;
import font.FontWeight;
import font.TypefaceResult;
import geometry.Offset;
import holder.FocusHolder;
import input.source.DefaultInputSource;
import input.InputMode;
import input.InputModeSource;
import internal.ErrorCallback;
import layout.AlignmentLine;
import app.reader.Timeline;
import modifier.ModifierNode;
import modifier.Task;
import pointer.PointerChange;
import pointer.PointerEventAwaiter;
import kotlin.ranges.RangesKt;
import kotlin.Unit;
import runtime.ConfigurationListener;
import runtime.DisposableEffectResult;
import runtime.DisposableEffectScope;
import runtime.StateHolder;
import selection.ConfigHolder;
import selection.SelectionState;
import selection.SharedState;
import semantics.RoleHolder;
import semantics.SemanticsReceiver;
import semantics.SemanticsSetters;
import app.bookshelf.state.ShelfStateHolder;
import tree.AlignmentCalculator;
import tree.ChildOwner;
import tree.LayoutLayer;
import tree.SnapshotObserver;
import kotlin.math.MathKt;
import util.PointerUtils;

/**
 * label holds the object each case acts on, and its type differs for each capturedValue. A value
 * paired with a label of the wrong type fails with ClassCastException at that case's cast.
 */
public final class UiActionLambdaLibraryPart extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        switch (this.capturedValue) {
            case 0: {
                // The label must be a DefaultInputSource. Its modeState is read on every call, so
                // a change of mode is seen the next time the focus properties are built.
                FocusProperties $this$focusProperties = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter($this$focusProperties, "$this$focusProperties");
                // Mode value 1 disables focusing
                $this$focusProperties.setCanFocus(!(((InputMode) ((DefaultInputSource) (InputModeSource) this.label).modeState
                        .getValue()).value == 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // delta is the requested change. The result is how much of it the caller should
                // treat as used.
                float delta = ((Number) obj).floatValue();
                ScrollState scrollState = (ScrollState) this.label;
                // The target includes the fraction left over from earlier calls. For example,
                // value 10, accumulator 0.3 and delta 2.4 give a target of 12.7.
                float target = scrollState.getValue() + delta + scrollState.accumulator;
                // The target is kept between 0 and the current maximum, which is read as an int.
                // With maximum 100, value 98 and delta 5, the target 103 becomes 100, so changed
                // is true and 2 is consumed.
                float clamped = RangesKt.coerceIn(target, 0.0F,
                        ((Number) scrollState.maxValueState.getValue()).intValue());
                boolean changed = !(target == clamped);
                float consumed = clamped - scrollState.getValue();
                // The stored value is an int, so the consumed amount is rounded. In the first
                // example, 2.7 rounds to 3, the value becomes 13 and the accumulator keeps -0.3,
                // which makes the next scroll 0.3 shorter.
                int rounded = MathKt.roundToInt(consumed);
                int newValue = scrollState.getValue() + rounded;
                scrollState.valueState.setIntValue(newValue);
                // Keep the fractional part for the next scroll
                scrollState.accumulator = consumed - rounded;
                // Only when the target was clamped does the caller learn the smaller amount
                // actually consumed. Otherwise the full delta counts as consumed, even though the
                // stored value moved by a rounded amount.
                return changed ? consumed : delta;
            }
            case 2: {
                // Stores the timeline on the label holder, replacing any earlier one.
                Timeline timeline = (Timeline) obj;
                ((FocusHolder) this.label).timeline = timeline;
                return Unit.INSTANCE;
            }
            case 3: {
                PointerChange it = (PointerChange) obj;
                switch (this.capturedValue) {
                    case 3: {
                        Intrinsics.checkNotNullParameter(it, "it");
                        PairCallback callback = (PairCallback) this.label;
                        // The pointer's change in position comes back packed into a long, and it
                        // is wrapped as an Offset before the callback sees it.
                        long position = PointerUtils.positionChange(it, false);
                        callback.accept(it, new Offset(position));
                        // Consuming comes after the callback, so the callback receives the change
                        // before it is marked as handled.
                        it.consume();
                        return Unit.INSTANCE;
                    }
                    default:
                        Intrinsics.checkNotNullParameter(it, "it");
                        app.toast.Toasts.checkNotNull(this.label);
                        throw null;
                }
            }
            case 8:
                onStateChanged(obj);
                return Unit.INSTANCE;
            case 9: {
                // This case answers whether focus may move to destination, as a Boolean.
                FocusNode destination = (FocusNode) obj;
                Intrinsics.checkNotNullParameter(destination, "destination");
                // A search that lands on the node itself is not a move and reports false.
                if (Intrinsics.areEqual(destination, (FocusNode) this.label)) {
                    return Boolean.FALSE;
                }
                // The search starts from destination with 1024 as its second argument. Only a
                // FocusNode result lets the case go on.
                ModifierNode searchChildren = com.bumptech.glide.u646u643u631u648u632u641u630u638u632u62c_2.خذشزفشلدتو(destination, 1024);
                // Any result other than a FocusNode means the search passed the top of the tree.
                // This is treated as a broken state, not as "no destination".
                if (!(searchChildren instanceof FocusNode)) {
                    throw new IllegalStateException("Focus search landed at the root.");
                }
                // For any destination other than the label, once the check above passes, the
                // result comes from this helper applied to destination.
                return androidx.compose.ui.focus.u62cu637u644u645u627u638u62au633_2.مضطصتكرسكارصام(destination);
            }
            case 11: {
                // The holder keeps only the scope from the latest call. Each call overwrites the
                // previous one.
                LayerScope scope = (LayerScope) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$null");
                ((ShelfStateHolder) this.label).value.set(scope);
                return Unit.INSTANCE;
            }
            case 12:
                return this.onDisposableEffect((DisposableEffectScope) obj);
            case 13: {
                Throwable e = (Throwable) obj;
                PointerEventAwaiter awaiter = (PointerEventAwaiter) this.label;
                ErrorCallback callback = awaiter.errorCallback;
                // Errors that arrive before any callback is set are dropped as well, because a
                // null callback is skipped.
                if (callback != null) {
                    callback.onError(e);
                }
                // The callback is cleared after the first error, so it runs at most once. Later
                // errors are dropped.
                awaiter.errorCallback = null;
                return Unit.INSTANCE;
            }
            case 14: {
                // Lines measured on the child are recorded at the child's layer first. Then each
                // layer between the child and the calculator's owner adds its own position for
                // every line it knows. If the chain of next layers never reaches the owner's
                // layer, checkNotNull throws instead of looping forever.
                final ChildOwner childOwner = (ChildOwner) obj;
                Intrinsics.checkNotNullParameter(childOwner, "childOwner");
                // A detached child owner contributes no lines, and the case returns at once.
                if (childOwner.isAttached()) {
                    // A dirty node is invalidated before its children map is read, so the lines
                    // copied below are current.
                    if (childOwner.getNode().dirty) {
                        childOwner.invalidate();
                    }
                    HashMap map = childOwner.getNode().children;
                    AlignmentCalculator calculator = (AlignmentCalculator) this.label;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        // Each line the child measured is added with its value at the child's own
                        // layer. The walk below then adds that line's position at each layer
                        // further up.
                        AlignmentCalculator.addAlignmentLine(calculator, (AlignmentLine) entry.getKey(),
                                ((Number) entry.getValue()).intValue(), childOwner.getLayer());
                    }
                    // Walk up the layers until the calculator's own layer is reached
                    LayoutLayer n = childOwner.getLayer().next;
                    Intrinsics.checkNotNull(n);
                    // With the layers child, A and then owner, the loop runs once for A and stops
                    // when n reaches the owner's layer. If the child's next layer is already the
                    // owner's, the loop body never runs.
                    while (!Intrinsics.areEqual(n, calculator.owner.getLayer())) {
                        for (AlignmentLine key : (Set<AlignmentLine>) calculator.getAlignmentLinesMap(n).keySet()) {
                            AlignmentCalculator.addAlignmentLine(calculator, key, calculator.getPositionFor(n, key), n);
                        }
                        n = n.next;
                        Intrinsics.checkNotNull(n);
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Task it = (Task) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ((TaskList) this.label).add(it);
                // Always reports true once the task is added.
                return true;
            }
            case 16: {
                final androidx.compose.ui.platform.u62cu632u633u647u644u643u633u62du632u633u644u638u630_2 layoutNode = (androidx.compose.ui.platform.u62cu632u633u647u644u643u633u62du632u633u644u638u630_2) obj;
                Intrinsics.checkNotNullParameter(layoutNode, "it");
                // The host supplies both the snapshot observer and the extra argument passed to
                // observeReads.
                androidx.compose.ui.platform.u644u633u642u631u645u643u62au621u62au641u62eu633u632u62f_2 host = (androidx.compose.ui.platform.u644u633u642u631u645u643u62au621u62au641u62eu633u632u62f_2) this.label;
                // Reads are observed only when this check on the layout node passes; otherwise
                // nothing is registered.
                if (layoutNode.ع()) {
                    SnapshotObserver snapshotObserver = host.غخززب.getSnapshotObserver();
                    // A new command is built on each call from the host and this node, so nothing
                    // is shared between layout nodes.
                    androidx.compose.ui.platform.u62eu62au634u62du64au627u643u62fu645u635u641u633u642u62b_2 command = new androidx.compose.ui.platform.u62eu62au634u62du64au627u643u62fu645u635u641u633u642u62b_2(host,
                            layoutNode);
                    snapshotObserver.observeReads(layoutNode, host.لسقرمكتءتفخسزد, command);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Configuration it = (Configuration) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The holder must also implement ConfigurationListener, because the cast below
                // throws ClassCastException otherwise.
                ConfigHolder holder = (ConfigHolder) this.label;
                ((ConfigurationListener) holder).onConfigurationChanged(it);
                return Unit.INSTANCE;
            }
            case 18:
                return this.onDisposableEffect((DisposableEffectScope) obj);
            case 19:
                onStateChanged(obj);
                return Unit.INSTANCE;
            case 20: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$fakeSemanticsNode");
                // Copies the label's current role onto the receiver every time the semantics are
                // built.
                SemanticsSetters.setRole(receiver, ((RoleHolder) this.label).role);
                return Unit.INSTANCE;
            }
            case 21: {
                // The request is rebuilt with a null first field while keeping weight, style,
                // synthesis and cache key, and only the resolved value is returned. fontWeight
                // must be non-null.
                FontRequest it = (FontRequest) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                FontResolver resolver = (FontResolver) this.label;
                int fontStyle = it.fontStyle;
                int fontSynthesis = it.fontSynthesis;
                Object cacheKey = it.cacheKey;
                FontWeight fontWeight = it.fontWeight;
                Intrinsics.checkNotNullParameter(fontWeight, "fontWeight");
                return ((TypefaceResult) resolver.resolve(new FontRequest(null, fontWeight, fontStyle, fontSynthesis,
                        cacheKey))).value;
            }
        }
        // Values with no case of their own, such as 4 to 7, 10 and 22, end here and return Unit
        // without reading the argument.
        return Unit.INSTANCE;
    }

    /**
     * Cases 8 and 19 of invoke arrive here. Every value other than 8 resumes the label.
     */
    public final void onStateChanged(Object state) {
        switch (this.capturedValue) {
            case 8: {
                Intrinsics.checkNotNullParameter(state, "state");
                // The label must be a SelectionState for value 8.
                SelectionState selectionState = (SelectionState) this.label;
                // Nothing is recorded while canSelectAll is set.
                if (!selectionState.canSelectAll) {
                    // The shared state is read and updated under the selection map's lock, so
                    // concurrent updates see one consistent item list. sharedState and its value
                    // must already be set, or checkNotNull throws.
                    synchronized (selectionState.selectionMap) {
                        SharedState sharedState = selectionState.sharedState;
                        Intrinsics.checkNotNull(sharedState);
                        final Object value = sharedState.value;
                        Intrinsics.checkNotNull(value);
                        // The limit, the value and the item list are all read under the same lock,
                        // so update receives a pair of limit and list that match.
                        int n = sharedState.limit;
                        ItemList itemList = sharedState.items;
                        // The item list is created on first use and registered under the current
                        // value, so later calls for the same value reuse it.
                        if (itemList == null) {
                            itemList = new ItemList();
                            sharedState.items = itemList;
                            sharedState.itemMap.put(value, itemList);
                        }
                        // update gets the incoming state together with the limit, value and list
                        // taken under the lock, and it runs before the lock is released.
                        sharedState.update(state, n, value, itemList);
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(state, "it");
                ((Resumable) this.label).resume(Unit.INSTANCE);
                return;
            }
        }
    }

    /**
     * Cases 12 and 18 of invoke arrive here. Every value other than 12 builds the kind-2 disposer
     * over the label.
     */
    public final DisposableEffectResult onDisposableEffect(DisposableEffectScope $this$DisposableEffect) {
        switch (this.capturedValue) {
            case 12: {
                Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
                StateHolder holder = (StateHolder) this.label;
                // The first argument tells EffectDisposer what kind of target it holds. Here 1
                // goes with a StateHolder, and 2 goes with the other label type below.
                return new EffectDisposer(1, holder);
            }
            default: {
                Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
                androidx.compose.ui.platform.u627u636u646_2 target = (androidx.compose.ui.platform.u627u636u646_2) this.label;
                return new EffectDisposer(2, target);
            }
        }
    }

    // Cases 23 and 25 are app cases that nothing constructs any more: BasePresenter.load handles its
    // own result (onResult) and BookDetailActivity observes isInBookShelf itself. They refer to members
    // that no longer exist (VersionChecker.show/current, BookDetailBinding.tvCollect...).
    public final Object invokeAppCases(Object obj) {
        // Both values pass the Boolean to onResult, which switches on capturedValue again.
        switch (this.capturedValue) {
            case 23:
                this.onResult((Boolean) obj);
                return Unit.INSTANCE;
            case 25:
                this.onResult((Boolean) obj);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public final void onResult(Boolean value) {
        switch (this.capturedValue) {
            case 23:
                // A null value fails here with NullPointerException before either branch runs.
                Intrinsics.checkNotNullExpressionValue(value, "needShow");
                if (value) {
                    VersionChecker checker = (VersionChecker) this.label;
                    // show runs before current is read, so the id comparison below sees whatever
                    // state show has left behind.
                    checker.show();
                    // After showing, a current checker with the same id as this one is dismissed.
                    // When no display is needed, whatever checker is current is dismissed; a null
                    // current is skipped.
                    VersionChecker current = checker.current;
                    if (current != null && current.getId() == checker.getId()) {
                        VersionChecker sameChecker = checker.current;
                        Intrinsics.checkNotNull(sameChecker);
                        sameChecker.dismiss();
                    }
                } else {
                    VersionChecker current = ((VersionChecker) this.label).current;
                    if (current != null) {
                        current.dismiss();
                    }
                }
                return;
            case 25:
                Intrinsics.checkNotNullExpressionValue(value, "data");
                if (value) {
                    // A true value sets both labels from fixed strings, the shelf text colour from
                    // a fixed hex string, and the shelf icon from a fixed image resource.
                    BaseMvvmActivity activity = (BookDetailActivity) this.label;
                    ((BookDetailBinding) activity.getBinding()).tvCollect
                            .setText("\u53d6\u6d88\u6536\u85cf");
                    ((BookDetailBinding) activity.getBinding()).tvBookshelf
                            .setText("\u5728\u4e66\u67b6");
                    BookDetailBinding binding = (BookDetailBinding) activity.getBinding();
                    int parseColor = Color.parseColor("#999897");
                    binding.tvBookshelf.setTextColor(parseColor);
                    ((BookDetailBinding) activity.getBinding()).ivBookshelf
                            .setImageResource(2131623941);
                } else {
                    // This branch sets the opposite text, colour and image to the true branch, so
                    // both states must be kept in step when either changes.
                    BookDetailActivity activity = (BookDetailActivity) this.label;
                    ((BookDetailBinding) activity.getBinding()).tvCollect
                            .setText("\u6536\u85cf");
                    ((BookDetailBinding) activity.getBinding()).tvBookshelf
                            .setText("\u52a0\u4e66\u67b6");
                    // The false branch reads its colour from a resource id instead of parsing a
                    // string.
                    BookDetailBinding binding = (BookDetailBinding) activity.getBinding();
                    // Context.getColor exists only from API 23, so older devices read the colour
                    // through Resources.
                    int color = Build.VERSION.SDK_INT < 23 ? activity.getResources().getColor(2131099675)
                            : activity.getColor(2131099675);
                    binding.tvBookshelf.setTextColor(color);
                    ((BookDetailBinding) activity.getBinding()).ivBookshelf
                            .setImageResource(2131623942);
                }
                return;
        }
    }
}
