/*
 * Resolves data-binding classes for this module's three login layouts. A static SparseIntArray
 * maps each R.layout id to a local constant from 1 to 3. getDataBinder switches on that constant
 * and checks the view's tag before building the binding. getLayoutId goes the other way, from a
 * tag to a layout id, through a shared map. The base-adapters mapper is reported as a dependency
 * so it is consulted as well.
 */
package com.selberen.module_login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.layout.LayoutUtilsKt;

import app.layoutids.LayoutIdMap;

import app.ui.binding3.FormLayoutBinding;
import app.ui.binding3.ScrollTextAltBinding;
import app.ui.binding3.ScrollTextBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_LOGINACTIVITYLOGIN = 1;

  private static final int LAYOUT_LOGINFRAGMENTPRIVACYPOLICY = 2;

  private static final int LAYOUT_LOGINFRAGMENTUSERPROTOCOL = 3;

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as "not one of our layouts".
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(3);

  static {
    layoutIdLookup.put(R.layout.login_activity_login, LAYOUT_LOGINACTIVITYLOGIN);
    layoutIdLookup.put(R.layout.login_fragment_privacy_policy, LAYOUT_LOGINFRAGMENTPRIVACYPOLICY);
    layoutIdLookup.put(R.layout.login_fragment_user_protocol, LAYOUT_LOGINFRAGMENTUSERPROTOCOL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, which skips the switch and returns null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // An inflated view carries a tag such as "layout/login_activity_login_0". A null tag throws
      // RuntimeException, and a tag naming another layout throws IllegalArgumentException with the
      // received tag appended.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINACTIVITYLOGIN: {
          if ("layout/login_activity_login_0".equals(tag)) {
            return new FormLayoutBinding(view);
          }
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for login_activity_login is invalid. Received: ", tag));
        }
        case  LAYOUT_LOGINFRAGMENTPRIVACYPOLICY: {
          if ("layout/login_fragment_privacy_policy_0".equals(tag)) {
            return new ScrollTextAltBinding(view);
          }
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for login_fragment_privacy_policy is invalid. Received: ", tag));
        }
        case  LAYOUT_LOGINFRAGMENTUSERPROTOCOL: {
          if ("layout/login_fragment_user_protocol_0".equals(tag)) {
            return new ScrollTextBinding(view);
          }
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for login_fragment_user_protocol is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one absent from LayoutIdMap.layoutIds, yields 0, the same "no layout" value
    // used above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
    return (tmpVal == null) ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }
}
