/*
 * Builds the data-binding object for each of the mine module's layouts. getDataBinder turns a
 * layout id into a small index through the static layoutIds table. It then checks the root view's
 * tag against the one tag string expected for that index, and either builds the matching binding
 * or throws. getLayoutId goes the other way, from a tag-style key to an id, through the
 * LayoutKeys.keys lookup. The BR-id and multi-view lookups return null for any input.
 */
package com.selberen.module_mine;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.layout.LayoutUtilsKt;

import app.databinding.FrameRecyclerBinding;
import app.databinding.ContactItemBinding;
import app.databinding.SettingsBinding;
import app.databinding.DetailBinding;
import app.databinding.DetailBindingImpl;
import app.databinding.EditFormBindingImpl;
import app.databinding.FrameBindingImpl;
import app.databinding.ListFrameBindingImpl;
import app.databinding.HeaderListBindingImpl;
import app.databinding.ButtonBindingImpl;
import app.databinding.TabPagerBindingImpl;
import app.databinding.BookBannerViewCreator;
import app.databinding.MineFragmentMineBinding;
import app.databinding.MineFragmentTeenagerBinding;
import app.databinding.MineItemMessageNotifyBinding;
import app.databinding.MineFragmentUnregisterBinding;
import app.databinding.MineActivityTeenagerModeBinding;

import registry.LayoutKeys;

/**
 * Keeps no instance fields; every layout lookup reads the static layoutIds table, which is filled
 * once when the class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // layout resource id -> binding index used by getDataBinder
  public static final SparseIntArray layoutIds = new SparseIntArray(17);
  
  static {
    // Seventeen entries with indexes 1 to 17, one per switch case in getDataBinder, so adding a
    // layout needs both an entry here and a matching case.
    layoutIds.put(2131493100, 1);
    layoutIds.put(2131493101, 2);
    layoutIds.put(2131493103, 3);
    layoutIds.put(2131493104, 4);
    layoutIds.put(2131493105, 5);
    layoutIds.put(2131493106, 6);
    layoutIds.put(2131493107, 7);
    layoutIds.put(2131493108, 8);
    layoutIds.put(2131493109, 9);
    layoutIds.put(2131493113, 10);
    layoutIds.put(2131493114, 11);
    layoutIds.put(2131493115, 12);
    layoutIds.put(2131493116, 13);
    layoutIds.put(2131493118, 14);
    layoutIds.put(2131493119, 15);
    layoutIds.put(2131493122, 16);
    layoutIds.put(2131493123, 17);
  }
  
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Only the base adapters' mapper is added: the adapter library ships no data-binding mapper.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(2);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return arrayList;
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt) {
    // SparseIntArray.get returns 0 for an id absent from layoutIds, so such an id skips the whole
    // block and ends at return null; 2131493100 maps to 1 and 2131493123 to 17.
    paramInt = layoutIds.get(paramInt);
    if (paramInt > 0) {
      // A root view with no tag cannot be matched against any layout, so it fails at once instead
      // of returning null.
      Object object = paramView.getTag();
      if (object == null)
        throw new RuntimeException("view must have a tag");
      // Each case accepts exactly one tag and returns a new binding on the view; any other tag
      // throws IllegalArgumentException whose message appends the received tag.
      switch (paramInt) {
        // Reached only for an index in layoutIds that has no case below, and then gives null like
        // an unknown id.
        default:
          return null;
        case 17:
          if ("layout/mine_item_message_notify_0".equals(object))
            return new MineItemMessageNotifyBinding(paramView); 
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for mine_item_message_notify is invalid. Received: ", object));
        case 16:
          if ("layout/mine_item_message_mycomment_0".equals(object))
            return new ContactItemBinding(paramView); 
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for mine_item_message_mycomment is invalid. Received: ", object));
        case 15:
          if ("layout/mine_fragment_unregister_0".equals(object))
            return new MineFragmentUnregisterBinding(paramView); 
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for mine_fragment_unregister is invalid. Received: ", object));
        case 14:
          if ("layout/mine_fragment_teenager_0".equals(object))
            return new MineFragmentTeenagerBinding(paramView); 
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for mine_fragment_teenager is invalid. Received: ", object));
        case 13:
          if ("layout/mine_fragment_mine_0".equals(object))
            return new MineFragmentMineBinding(paramView); 
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for mine_fragment_mine is invalid. Received: ", object));
        case 12:
          if ("layout/mine_fragment_message_notify_0".equals(object))
            return new ListFrameBindingImpl(paramView); 
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for mine_fragment_message_notify is invalid. Received: ", object));
        case 11:
          if ("layout/mine_fragment_message_mycomment_0".equals(object))
            return new FrameRecyclerBinding(paramView); 
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for mine_fragment_message_mycomment is invalid. Received: ", object));
        case 10:
          if ("layout/mine_fragment_bind_phone_0".equals(object))
            return new ButtonBindingImpl(paramView); 
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for mine_fragment_bind_phone is invalid. Received: ", object));
        case 9:
          if ("layout/mine_activity_userinfo_0".equals(object))
            return new DetailBinding(paramView); 
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for mine_activity_userinfo is invalid. Received: ", object));
        case 8:
          if ("layout/mine_activity_unregister_0".equals(object))
            return new EditFormBindingImpl(paramView); 
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for mine_activity_unregister is invalid. Received: ", object));
        case 7:
          if ("layout/mine_activity_teenager_mode_0".equals(object))
            return new MineActivityTeenagerModeBinding(paramView); 
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for mine_activity_teenager_mode is invalid. Received: ", object));
        case 6:
          if ("layout/mine_activity_setting_0".equals(object))
            return new SettingsBinding(paramView); 
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for mine_activity_setting is invalid. Received: ", object));
        case 5:
          if ("layout/mine_activity_message_0".equals(object))
            return new TabPagerBindingImpl(paramView); 
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for mine_activity_message is invalid. Received: ", object));
        case 4:
          if ("layout/mine_activity_main_0".equals(object))
            return new FrameBindingImpl(paramView); 
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for mine_activity_main is invalid. Received: ", object));
        case 3:
          if ("layout/mine_activity_feedback_0".equals(object))
            return new BookBannerViewCreator(paramView); 
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for mine_activity_feedback is invalid. Received: ", object));
        case 2:
          if ("layout/mine_activity_browse_history_0".equals(object))
            return new HeaderListBindingImpl(paramView); 
          throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for mine_activity_browse_history is invalid. Received: ", object));
        case 1:
          // Index 1 breaks out of the switch instead of returning, so its tag check runs after the
          // switch; every other case returns or throws first.
          break;
      }  
      // Worked case: id 2131493100 gives index 1, and a view tagged
      // layout/mine_activity_bind_phone_0 yields a DetailBindingImpl, while any other tag, even
      // another variant suffix, throws.
      if ("layout/mine_activity_bind_phone_0".equals(object))
        return new DetailBindingImpl(paramView); 
      throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for mine_activity_bind_phone is invalid. Received: ", object));
    } 
    // Null here means this mapper has no binding for the id.
    return null;
  }
  
  @Override
  public final int getLayoutId(String paramString) {
    // A null key and any key absent from LayoutKeys.keys both give 0, the not-found value.
    if (paramString == null)
      return 0; 
    Integer integer = (Integer)LayoutKeys.keys.get(paramString);
    if (integer != null)
      return integer.intValue(); 
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for every id, so this mapper supplies no BR id names.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Gives null for any views array; only the single-view getDataBinder builds bindings here.
    return null;
  }
}
