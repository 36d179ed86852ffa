/*
 * A two-argument lambda that invoke feeds with a composer and an integer of change flags.
 * renderContent then either skips the group or calls MineFragment.MineContent. The action code is
 * stored, but every code takes the same path.
 */
package app.mine.message;

import com.selberen.module_mine.ui.fragment.mine.MineFragment;

import app.decoration.coroutines.Composer;
import app.decoration.coroutines.CropGestureListener;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument composable lambda; every action renders the fragment's MineContent, and invoke
 * always returns Unit.INSTANCE.
 */
public final class BookCollectionAdapter extends Lambda implements Function2 {
    public final int action;
    public final MineFragment fragment;

    /**
     * The composer must really be a Composer at runtime, because the skip path casts it before
     * asking whether skipping is allowed.
     */
    public final void renderContent(CropGestureListener composer, int changed) {
        int i = this.action;
        MineFragment mineFragment = this.fragment;
        switch (i) {
            case 0:
                // Skip when nothing changed and the composer allows skipping
                if ((changed & 11) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        // Skipping the group leaves the earlier output in place instead of running
                        // MineContent again.
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                mineFragment.MineContent(composer, 8);
                return;
            default:
                // Worked example: changed 2 gives 2 & 11 = 2, and 6 gives 0110 & 1011 = 0010 = 2,
                // so both values check for skipping; changed 3 gives 3, so the content always
                // renders.
                if ((changed & 11) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                mineFragment.MineContent(composer, 8);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit result = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                // The second argument must be a Number, or the cast throws, and it is narrowed to
                // int for the flag test.
                renderContent((CropGestureListener) obj, ((Number) obj2).intValue());
                return result;
            default:
                renderContent((CropGestureListener) obj, ((Number) obj2).intValue());
                return result;
        }
    }

    public BookCollectionAdapter(MineFragment mineFragment, int i) {
        // Arity 2 matches Function2's composer and flags arguments.
        super(2);
        this.action = i;
        this.fragment = mineFragment;
    }
}
