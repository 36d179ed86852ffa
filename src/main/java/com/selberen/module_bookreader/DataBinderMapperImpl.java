/*
 * Maps the reader module's two data-binding layouts to their binding classes for the androidx data
 * binding runtime. layoutIdMap turns a layout resource id into a local case number. getDataBinder
 * then checks the root view's tag before building the binding and returns null for layouts it does
 * not handle. collectDependencies adds the base adapters mapper, and getLayoutId resolves a tag
 * string through InnerLayoutIdLookup.
 */
package com.selberen.module_bookreader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.reader.binding.PlayerPanelBinding;
import app.reader.binding.ShelfItemBinding;

import layoutlookup.InnerLayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as a layout it does not handle.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(2);
    static {
        layoutIdMap.put(R.layout.bookreader_activity_read2, 1);
        layoutIdMap.put(R.layout.bookreader_fragment_slide, 2);
    }


    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag names the layout variant, so a root view without a tag cannot be matched and
            // fails at once.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Example: the root of bookreader_activity_read2 must carry the tag
                    // "layout/bookreader_activity_read2_0". Any other tag throws instead of
                    // returning null.
                    if("layout/bookreader_activity_read2_0".equals(tag)) {
                        return new PlayerPanelBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bookreader_activity_read2 is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/bookreader_fragment_slide_0".equals(tag)) {
                        return new ShelfItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bookreader_fragment_slide is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // The reader layouts bind no variables.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // 0 means no layout, and it is also returned when the tag is not in the lookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

}
