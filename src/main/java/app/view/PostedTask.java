/*
 * A Runnable that dispatches on kind. Only kind 13 does anything, and then target must be a
 * BaseFragment or the cast throws; other kinds run as no-ops.
 */
package app.view;

import com.selberen.library_base.base.BaseFragment;

/**
 * A task posted to a view. Kind 13 starts a fragment's
 * first load once its view is laid out.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;

    public PostedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 13:
                ((BaseFragment) this.target).onPrepareLoad();
                break;
            default:
                break;
        }
    }
}
