/*
 * Maps this module's layout resource ids to their data-binding classes. A static table turns each
 * of the four layout resources into a local id from 1 to 4. getDataBinder looks up that id,
 * requires the root view's tag to equal the expected "layout/<name>_0" string and constructs the
 * matching binding. Layouts outside the table produce null, and the dependency list adds the
 * base-adapters mapper.
 */
package com.selberen.module_bookdetail;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.layout.LayoutUtilsKt;

import app.bookdetail.binding.BookDetailContentBinding;
import app.bookdetail.binding.DetailBindingImpl;
import app.bookdetail.binding.BookDetailInfoBinding;
import app.bookdetail.binding.HeaderBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_BOOKDETAILACTIVITYCATALOG = 1;

  private static final int LAYOUT_BOOKDETAILACTIVITYDETAIL = 2;

  private static final int LAYOUT_BOOKDETAILACTIVITYMORECOMMENT = 3;

  private static final int LAYOUT_BOOKDETAILITEMCOMMENT = 4;

  /**
   * SparseIntArray returns 0 for a missing key, so local ids start at 1 to keep 0 free for "not
   * this module's layout".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookdetail_activity_catalog, LAYOUT_BOOKDETAILACTIVITYCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookdetail_activity_detail, LAYOUT_BOOKDETAILACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookdetail_activity_more_comment, LAYOUT_BOOKDETAILACTIVITYMORECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookdetail_item_comment, LAYOUT_BOOKDETAILITEMCOMMENT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Only the base adapters' mapper is added: the adapter library ships no data-binding mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips the switch and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A tag-less view cannot be matched to a layout variant, so it is rejected before the
        // switch.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOOKDETAILACTIVITYCATALOG: {
          // For example, a view inflated from bookdetail_activity_catalog must carry the tag
          // "layout/bookdetail_activity_catalog_0"; any other tag throws IllegalArgumentException
          // with the received tag appended.
          if("layout/bookdetail_activity_catalog_0".equals(tag)) {
            return new BookDetailContentBinding(view);
          }
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for bookdetail_activity_catalog is invalid. Received: ", tag));
        }
        case  LAYOUT_BOOKDETAILACTIVITYDETAIL: {
          if("layout/bookdetail_activity_detail_0".equals(tag)) {
            return new DetailBindingImpl(view);
          }
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for bookdetail_activity_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_BOOKDETAILACTIVITYMORECOMMENT: {
          if("layout/bookdetail_activity_more_comment_0".equals(tag)) {
            return new BookDetailInfoBinding(view);
          }
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for bookdetail_activity_more_comment is invalid. Received: ", tag));
        }
        case  LAYOUT_BOOKDETAILITEMCOMMENT: {
          if("layout/bookdetail_item_comment_0".equals(tag)) {
            return new HeaderBindingImpl(view);
          }
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for bookdetail_item_comment is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The detail layouts bind no variables.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Multi-root views are not mapped here, so every layout id yields null.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    // The tag is looked up in the layoutIds map of ActivityVipRechargeBinding; an absent key gives
    // null, which becomes 0 instead of failing on unboxing.
    Integer tmpVal = (Integer) bookdetail.ActivityVipRechargeBinding.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
