/*
 * Maps this module's two data-bound layouts to their binding classes. getDataBinder converts a
 * layout resource id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag string and constructs the matching binding. getLayoutId goes the other way, from a tag
 * string to a layout id, through InnerLayoutIdLookup.sKeys. collectDependencies supplies the
 * base-adapters mapper alongside this one.
 */
package com.selberen.module_vip;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.layout.LayoutUtilsKt;

import lookup.InnerLayoutIdLookup;

import binding.ActivityVipRechargeBindingImpl;
import binding.ItemVipRechargePriceBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_VIPACTIVITYVIPRECHARGE = 1;

  private static final int LAYOUT_VIPITEMVIPRECHARGEPRICE = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_activity_vip_recharge, LAYOUT_VIPACTIVITYVIPRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_item_vip_recharge_price, LAYOUT_VIPITEMVIPRECHARGEPRICE);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id from another module yields 0, which skips the branch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Bindings are matched by the tag the layout puts on its root view, so a view without a
        // tag cannot be identified.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIPACTIVITYVIPRECHARGE: {
          // The tag must match exactly. A view inflated from a different layout throws here
          // instead of returning null.
          if("layout/vip_activity_vip_recharge_0".equals(tag)) {
            return new ActivityVipRechargeBindingImpl(view);
          }
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for vip_activity_vip_recharge is invalid. Received: ", tag));
        }
        case  LAYOUT_VIPITEMVIPRECHARGEPRICE: {
          if("layout/vip_item_vip_recharge_price_0".equals(tag)) {
            return new ItemVipRechargePriceBindingImpl(view);
          }
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for vip_item_vip_recharge_price is invalid. Received: ", tag));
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
    // A missing or unknown tag returns 0, the same value used for a null tag.
    Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // this module's layouts declare no variables: only the "_all" id exists
    return localId == 0 ? "_all" : null;
  }

    /**
     * Neither layout here has multiple roots, so the array form always returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}
