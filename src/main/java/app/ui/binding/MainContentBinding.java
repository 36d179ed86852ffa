/*
 * A hand-built ViewBinding holding two frames that already exist. It inflates nothing and does not
 * check that container sits inside root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a module host's layout: the root frame and the fragment container inside it.
 * kind is the default-argument mask the callers pass; it is kept, nothing reads it.
 */
public final class MainContentBinding implements ViewBinding {
    public final int kind;
    public final FrameLayout root;
    public final FrameLayout container;

    public MainContentBinding(int kind, FrameLayout root, FrameLayout container) {
        this.kind = kind;
        this.root = root;
        this.container = container;
    }

    @Override
    public View getRoot() {
        // Returns the outer frame, so getRoot never yields the container.
        return root;
    }
}
