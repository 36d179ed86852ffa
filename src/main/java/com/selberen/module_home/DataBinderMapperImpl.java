/*
 * Resolves data binding objects for the home module's five layouts. getDataBinder turns the key
 * into an index from 1 to 5 through layoutIds, checks the view's tag against the single tag string
 * allowed for that index, and wraps the view in the matching binding class. getLayoutId maps a tag
 * string back to its key through InnerLayoutIdLookup.sKeys. The base-adapters mapper is listed as
 * a dependency.
 */
package com.selberen.module_home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.EditSearchBinding;
import databinding.FrameRecyclerRefreshBinding;
import databinding.FrameRefreshRecyclerBinding;
import databinding.LinearRefreshListBinding;
import databinding.TabPagerBinding;

import homemodule.InnerLayoutIdLookup;

import app.layout.LayoutUtilsKt;

public class DataBinderMapperImpl
  extends DataBinderMapper
{
  // Maps layout resource ids to the binding index used in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(5);
  
  /**
   * Runs once when the class initializes. The five keys map to consecutive indices, which the
   * nested checks below test from 1 upward.
   */
  static
  {
    layoutIds.put(2131493055, 1);
    layoutIds.put(2131493056, 2);
    layoutIds.put(2131493057, 3);
    layoutIds.put(2131493058, 4);
    layoutIds.put(2131493059, 5);
  }
  
  @Override
  public final List<DataBinderMapper> collectDependencies()
  {
    ArrayList<DataBinderMapper> list = new ArrayList(2);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
  {
    // An unknown key reads as 0 from SparseIntArray, which fails the > 0 test and returns null
    // without reading the tag.
    layoutId = layoutIds.get(layoutId);
    if (layoutId > 0)
    {
      Object tag = view.getTag();
      // The tag is compared with fixed strings below, so a view without one cannot be matched and
      // fails here with an exception.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (layoutId != 1)
      {
        if (layoutId != 2)
        {
          if (layoutId != 3)
          {
            // Example: key 2131493059 maps to 5, so the tag must equal
            // "layout/home_fragment_home_home_0" and a FrameRefreshRecyclerBinding is returned. A
            // different tag throws IllegalArgumentException, built with the received tag.
            if (layoutId != 4)
            {
              if (layoutId != 5) {
                return null;
              }
              if ("layout/home_fragment_home_home_0".equals(tag)) {
                return new FrameRefreshRecyclerBinding(view);
              }
              throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for home_fragment_home_home is invalid. Received: ", tag));
            }
            if ("layout/home_fragment_home_cate_0".equals(tag)) {
              return new FrameRecyclerRefreshBinding(view);
            }
            throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for home_fragment_home_cate is invalid. Received: ", tag));
          }
          if ("layout/home_fragment_home_0".equals(tag)) {
            return new TabPagerBinding(view);
          }
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for home_fragment_home is invalid. Received: ", tag));
        }
        if ("layout/home_activity_search_0".equals(tag)) {
          return new EditSearchBinding(view);
        }
        throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for home_activity_search is invalid. Received: ", tag));
      }
      if ("layout/home_activity_more_newbook_shelve_0".equals(tag)) {
        return new LinearRefreshListBinding(view);
      }
      throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for home_activity_more_newbook_shelve is invalid. Received: ", tag));
    }
    return null;
  }
  
  @Override
  public final int getLayoutId(String tag)
  {
    if (tag == null) {
      return 0;
    }
    // A tag missing from sKeys yields 0, the same result as a null tag.
    Integer layoutId = (Integer)InnerLayoutIdLookup.sKeys.get(tag);
    if (layoutId == null) {
      return 0;
    }
    return layoutId.intValue();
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
    // No layout here is bound through a view array, so this always returns null.
    return null;
  }
}
