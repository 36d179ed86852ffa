/*
 * Hosts TaskFragment: createCustomContentView inflates the content layout and checks that it holds
 * the container view, and initLoadingDialog then places a new TaskFragment in that container.
 */
package com.selberen.module_task.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selberen.module_task.ui.fragment.task.TaskFragment;

import androidx.viewbinding.ViewBindings;

public final class MainActivity extends com.selberen.library_base.base.BaseActivity {
    
    public MainActivity() {
        super();
    }
    
    @java.lang.Override()
    public final View createCustomContentView() {
        View view = getLayoutInflater().inflate(2131493201, null, false);
        // the layout must contain the fragment container
        if ((FrameLayout) ViewBindings.findChildViewById(view, 2131296762) == null) {
            // The id's resource name is looked up only to name the missing view in the error.
            String resourceName = view.getResources().getResourceName(2131296762);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is returned cast to FrameLayout, so the inflated layout's root must be a
        // FrameLayout or this throws ClassCastException.
        return (FrameLayout) view;
    }
    
    @java.lang.Override()
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container, so each call leaves exactly one
        // fresh TaskFragment there.
        transaction.replace(2131296762, new TaskFragment());
        transaction.commit();
    }
    
    @java.lang.Override()
    public final boolean isWebPage() {
        return true;
    }
}
