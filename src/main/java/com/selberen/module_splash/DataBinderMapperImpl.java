/*
 * Maps this module's two splash layouts to their data binding classes. A static table turns a
 * layout resource id into a local constant, and getDataBinder checks the root view's tag against
 * the tag expected for that layout before it builds ContentBinding or FrameBinding. getLayoutId
 * works the other way through a tag lookup, and collectDependencies adds the base adapters mapper
 * so its layouts resolve too.
 */
package com.selberen.module_splash;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.ContentBinding;
import app.binding.FrameBinding;

import support.InnerLayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_CONTENTBINDING = 1;

  private static final int LAYOUT_FRAMEBINDING = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * the layout is not one of this module's.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(com.selberen.module_splash.R.layout.splash_activity_splash, LAYOUT_CONTENTBINDING);
    layoutIds.put(com.selberen.module_splash.R.layout.splash_activity_test, LAYOUT_FRAMEBINDING);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0 here, skips the branch and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONTENTBINDING: {
          // The tag must match exactly, e.g. "layout/splash_activity_splash_0"; any other tag on a
          // known layout throws rather than returning null.
          if ("layout/splash_activity_splash_0".equals(tag)) {
            return new ContentBinding(view);
          }
          throw new IllegalArgumentException("The tag for splash_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMEBINDING: {
          if ("layout/splash_activity_test_0".equals(tag)) {
            return new FrameBinding(view);
          }
          throw new IllegalArgumentException("The tag for splash_activity_test is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    // A tag with no entry gives 0, the same value as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The layouts bind no variables.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are not handled here and always give null.
    return null;
  }
}
