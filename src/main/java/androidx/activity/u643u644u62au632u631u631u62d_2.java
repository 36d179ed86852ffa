package androidx.activity;

import com.selberen.library_base.base.BaseFragment;

/**
 * A task posted to a view, which the shrinker put under this package. Kind 13 starts a fragment's
 * first load once its view is laid out.
 */
public final class u643u644u62au632u631u631u62d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public u643u644u62au632u631u631u62d_2(int kind, Object target) {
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
