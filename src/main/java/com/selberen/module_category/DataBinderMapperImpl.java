/*
 * Resolves data binding objects for this module's layouts. A view's layout key is turned into an
 * index from 1 to 3 through layoutIds. The view's tag is then checked against the one tag string
 * allowed for that index, and the matching binding class is built around the view. getLayoutId
 * goes the other way, from tag string to key, through InnerLayoutIdLookup.sKeys.
 */
package com.selberen.module_category;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.DetailContentBinding;
import app.ui.binding.BookBannerViewCreator;
import app.ui.binding.TabLayoutBinding;

import categorymodule.InnerLayoutIdLookup;

import app.layout.LayoutUtilsKt;

public class DataBinderMapperImpl
  extends DataBinderMapper
{
  // Maps layout resource ids to the binding index used in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(3);
  
  /**
   * Fills the table once when the class loads, so lookups in getDataBinder never see an empty
   * table.
   */
  static
  {
    layoutIds.put(2131493025, 1);
    layoutIds.put(2131493027, 2);
    layoutIds.put(2131493028, 3);
  }
  
  @Override
  public final List<DataBinderMapper> collectDependencies()
  {
    ArrayList<DataBinderMapper> list = new ArrayList(2);
    // The base-adapters mapper is returned so the data binding framework can also ask it for
    // bindings this class does not know.
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
  {
    // SparseIntArray.get yields 0 for an absent key, so an unknown id falls through to the final
    // return null instead of reaching the tag checks.
    layoutId = layoutIds.get(layoutId);
    if (layoutId > 0)
    {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: key 2131493027 maps to 2, so the tag must equal
      // "layout/category_fragment_category_0" and a TabLayoutBinding is returned. Any other tag
      // throws IllegalArgumentException, with the received tag passed into the message.
      if (layoutId != 1)
      {
        if (layoutId != 2)
        {
          if (layoutId != 3) {
            return null;
          }
          if ("layout/category_fragment_category_sub_0".equals(tag)) {
            return new BookBannerViewCreator(view);
          }
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for category_fragment_category_sub is invalid. Received: ", tag));
        }
        if ("layout/category_fragment_category_0".equals(tag)) {
          return new TabLayoutBinding(view);
        }
        throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for category_fragment_category is invalid. Received: ", tag));
      }
      if ("layout/category_activity_detail_0".equals(tag)) {
        return new DetailContentBinding(view);
      }
      throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for category_activity_detail is invalid. Received: ", tag));
    }
    return null;
  }
  
  @Override
  public final int getLayoutId(String tag)
  {
    if (tag == null) {
      return 0;
    }
    // A tag missing from sKeys gives 0, the same result as a null tag.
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
    // Returns null for every multi-view request, since no layout here is bound through a view
    // array.
    return null;
  }
}
