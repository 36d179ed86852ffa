/*
 * Maps this module's layouts and views to data-binding classes. getDataBinder looks the layout
 * value up in layoutIdMap, checks the view's tag, and builds a MainContentBinding. getLayoutId
 * resolves tags through LayoutIdMapper's shared map. collectDependencies chains the base-adapters
 * mapper so that its layouts can also be resolved.
 */
package com.selberen.module_main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.LayoutIdMapper;
import app.main.binding.MainContentBinding;

public class DataBinderMapperImpl extends DataBinderMapper{
  /**
   * Keys are layout values and values are the local indexes used by the switch in getDataBinder.
   * SparseIntArray.get returns 0 for an unknown key, which getDataBinder treats as a layout this
   * mapper does not handle.
   */
  public static final SparseIntArray layoutIdMap;
  static {
    layoutIdMap = new SparseIntArray(1);
    layoutIdMap.put(2131493085, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    DataBinderMapper dep0 = new androidx.databinding.library.baseAdapters.DataBinderMapperImpl();
    result.add(dep0);
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = 0;
    int tmpVal = layoutIdMap.get(layoutId);
    if(tmpVal > 0) {
      Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so this fails immediately
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      localizedLayoutId = (tmpVal);
      switch(localizedLayoutId) {
        case  1: {
          // Only this exact tag is accepted for index 1; a tagged view with any other tag throws
          // below.
          if ("layout/main_activity_main_0".equals(tag)) {
            return new MainContentBinding(view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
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
    Integer tmpVal = LayoutIdMapper.layoutIdMap.get(tag);
    // A null tag and an unknown tag both give 0.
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
    return null;
  }
}
