/*
 * Resolves data binding requests for the task layouts: getDataBinder turns a layout id into a
 * binding object after checking the root view's tag, getLayoutId turns a tag back into a layout id
 * through the shared LayoutIdLookup table, and collectDependencies adds the base adapters mapper
 * so its bindings are searched too. layoutIdMap is filled once in the static block, and the
 * single-view getDataBinder consults it.
 */
package com.selberen.module_task;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import core.LayoutIdLookup;
import databinding.TaskFragmentBinding;
import app.layout.LayoutUtilsKt;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to a small case number; ids not present read back as 0, which
     * getDataBinder treats as not handled.
     */
    public static final SparseIntArray layoutIdMap;

    static {
        layoutIdMap = new SparseIntArray(1);
        layoutIdMap.put(R.layout.task_fragment_task, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A result of 0 means the layout is not one of these, so the method skips the tag check
        // and returns null.
        int localizedDir = layoutIdMap.get(layoutId);
        if(localizedDir > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedDir) {
                case  1: {
                    // Only the exact tag for variant 0 is accepted; any other non-null tag on the
                    // root view throws instead of returning a binding.
                    if("layout/task_fragment_task_0".equals(tag)) {
                        return new TaskFragmentBinding.BookCollectionAdapter(view);
                    }
                    throw new IllegalArgumentException(LayoutUtilsKt.appendObject("The tag for task_fragment_task is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag and a tag missing from the table both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutIdLookup.layoutIdMap.get(tag);
        return (tmpVal == null) ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // this module's layouts declare no variables: only the "_all" id exists
        return localId == 0 ? "_all" : null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}
