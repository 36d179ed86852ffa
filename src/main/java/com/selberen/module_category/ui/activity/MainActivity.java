/*
 * Hosts the category screen. createCustomContentView inflates a layout holding a FrameLayout
 * container, and initLoadingDialog then places a new CategoryFragment into that same container id.
 */
package com.selberen.module_category.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selberen.library_base.base.BaseActivity;
import com.selberen.module_category.ui.fragment.category.CategoryFragment;

import app.ui.binding.MainContentBinding;

import androidx.viewbinding.ViewBindings;

public final class MainActivity
  extends BaseActivity
{
  @Override
  public final View createCustomContentView()
  {
    View view = getLayoutInflater().inflate(2131493026, null, false);
    FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, 2131296594);
    // Fails at once with the resource name of the missing id, so a layout without the container is
    // reported when the view is created rather than later, at the fragment transaction.
    if (frameLayout == null)
    {
      String resourceName = view.getResources().getResourceName(2131296594);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return (FrameLayout)new MainContentBinding(18, (FrameLayout)view, frameLayout).root;
  }
  
  @Override
  public final void initLoadingDialog(Bundle bundle)
  {
    super.initLoadingDialog(bundle);
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // replace removes any fragment already in the container, and commit schedules the change
    // rather than running it immediately.
    transaction.replace(2131296594, new CategoryFragment());
    transaction.commit();
  }
  
  @Override
  public final boolean isWebPage()
  {
    return true;
  }
}
