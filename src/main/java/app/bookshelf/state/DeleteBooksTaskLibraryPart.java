/*
 * A zero-argument function whose stage field picks what invoke does, while argument and target
 * hold that stage's inputs. invoke sends stages 0 and 1, and any stage it does not list, through
 * deleteAndRefresh. It sends stages 3 and 5 through refreshShelf and handles stage 2 itself. All
 * three methods read the same three fields, so stage, argument and target must be set together.
 */
package app.bookshelf.state;

import app.cache.FileCacheUtils;
import app.callback.Callback;
import app.decoration.coroutines.State;
import app.focus.FocusController;
import app.focus.FocusNode;
import app.focus.direction.FocusDirection;
import app.layout.LayoutSizer;
import app.nav.DelayedValue;
import app.nav.ResultCallback;
import app.permission.PermissionHelper;
import app.reader.Timeline;
import app.reader.holder.ReaderHolder;
import app.shelfgroup.ShelfGroup;
import app.shelfgroup.ShelfLayoutState;
import ui.compat.FocusProperties;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteBooksTaskLibraryPart extends Lambda implements Function0 {
    // The library stages' fields, and the stage-1 constructor (focus controller and callback).
    int stage;
    Object argument;
    Object target;
    /**
     * Builds a stage-1 instance, so invoke moves focus to the next node and returns the wrapped
     * callback.
     */
    public DeleteBooksTaskLibraryPart(FocusController focusController, Callback callback) {
        super(0);
        this.stage = 1;
        this.argument = focusController;
        this.target = callback;
    }

    @Override
    public final Object invoke() {
        Unit unitResult = Unit.INSTANCE;
        switch (this.stage) {
            case 0:
                return deleteAndRefresh();
            case 1:
                return deleteAndRefresh();
            // Stage 2 returns the held DelayedValue when one is set. Otherwise it turns the reader
            // timeline's duration into seconds with FileCacheUtils.toSeconds and asks
            // PermissionHelper.delay for that delay. It yields null when the holder has no
            // timeline.
            case 2:
                {
                    DelayedValue cont = (DelayedValue) this.target;
                    if (cont == null) {
                        Timeline opt = ((ReaderHolder) this.argument).getTimeline();
                        if (opt != null) {
                            long delay = FileCacheUtils.toSeconds(opt.getDuration());
                            return PermissionHelper.delay(ResultCallback.DEFAULT, delay);
                        }
                        return null;
                    }
                    return cont;
                }
            case 3:
                refreshShelf();
                return unitResult;
            // Stages 3 and 5 run only for their side effects and answer Unit.
            case 5:
                refreshShelf();
                return unitResult;
            // Stage 4, or any stage other than 0, 1, 2, 3 and 5, lands here.
            default:
                return deleteAndRefresh();
        }
    }

    public final Boolean deleteAndRefresh() {
        int s = this.stage;
        Object arg = this.argument;
        Object tgt = this.target;
        switch (s) {
            case 0:
                // The || short-circuits, so the function held in argument is invoked only when the
                // state's value is false.
                return (Boolean) ((State) (Callback) tgt).getValue() || ((Boolean) ((Function0) arg).invoke()).booleanValue();
            // Focus moves to the next node first; then the callback in target is wrapped and
            // returned.
            case 1:
                {
                    ((FocusController) arg).requestFocus(FocusDirection.NEXT);
                    return CallbackHelper.wrap((Callback) tgt);
                }
        }
    }

    public final void refreshShelf() {
        int s = this.stage;
        Object arg = this.argument;
        Object tgt = this.target;
        switch (s) {
            // Stage 3 collects the node's focus properties and stores them in the stage field of
            // the FocusProperties target, overwriting what was there.
            case 3:
                FocusNode fn = (FocusNode) arg;
                FocusProperties fp = (FocusProperties) tgt;
                fp.stage = fn.collectFocusProperties();
                return;
            // Any other stage, 5 included, binds the sizer in target to the shelf layout state in
            // argument.
            default:
                LayoutSizer sizer = (LayoutSizer) tgt;
                ShelfLayoutState layoutState = (ShelfLayoutState) arg;
                ShelfGroup group = LayoutSizer.DEFAULT_GROUP;
                sizer.bind(layoutState);
        }
    }
}
