/*
 * Hosts the book-shelf screen. It inflates a layout whose root is the container frame and, once
 * the base activity's loading setup has run, places a new BookShelfFragment in that frame.
 */
package com.selberen.module_bookshelf.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.selberen.library_base.base.BaseActivity;
import com.selberen.module_bookshelf.R;
import com.selberen.module_bookshelf.ui.fragment.bookshelf.BookShelfFragment;

import androidx.viewbinding.ViewBindings;

public final class MainActivity extends BaseActivity {

    @Override
    public final View createCustomContentView() {
        View view = this.getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // The fl_container child must exist; otherwise inflation is reported as a
        // NullPointerException naming the missing id.
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_container);
        if (container == null) {
            String resourceName = view.getResources().getResourceName(R.id.fl_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root itself is returned and must be a FrameLayout, or this cast throws.
        return (FrameLayout) view;
    }

    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        BookShelfFragment fragment = new BookShelfFragment();
        transaction.replace(R.id.fl_container, fragment);
        transaction.commit();
    }
}
