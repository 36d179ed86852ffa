/*
 * Maps this module's two data-binding layouts to their generated binding classes. A static
 * SparseIntArray turns a layout id into a small case number, and getDataBinder checks the view's
 * string tag against the expected layout tag before it builds the binding. Tag strings are mapped
 * back to layout ids through the shared LayoutIds table, and the base adapters mapper is returned
 * as a dependency.
 */
package com.selberen.module_bookshelf;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.AppUtils;
import app.ui.binding2.BookshelfBinding;

import textutil.LambdaDispatcher;

import app.bookshelf.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The base adapter mapper is listed as a dependency (the adapter library ships no mapper), so the
     * framework can also resolve layouts that this module's table does not hold.
     */
    @Override
    public final List collectDependencies() {
        ArrayList list = new ArrayList(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    /**
     * Maps each layout id to case number 1 or 2; it is filled once in the static initializer below
     * and only read afterwards.
     */
    public static final SparseIntArray layoutIdLookup;


    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so any layout id outside the table skips
        // the switch and yields null.
        int tag = layoutIdLookup.get(layoutId);
        if (tag > 0) {
            Object viewTag = view.getTag();
            // An untagged view cannot be matched against the expected tag, so it is rejected
            // before the switch.
            if (viewTag == null) {
                throw new RuntimeException("view must have a tag");
            }

            switch (tag) {

                case 1:
                    if ("layout/bookshelf_fragment_bookshelf_0".equals(viewTag)) {
                        return new app.ui.binding2.BookCollectionAdapter(view);
                    } else {
                        throw new IllegalArgumentException(LambdaDispatcher.concat("The tag for bookshelf_fragment_bookshelf is invalid. Received: ", viewTag));
                    }
                case 2:
                    if ("layout/bookshelf_item_bookshelf_0".equals(viewTag)) {
                        return new AppUtils(view);
                    } else {
                        throw new IllegalArgumentException(LambdaDispatcher.concat("The tag for bookshelf_item_bookshelf is invalid. Received: ", viewTag));
                    }
            }
        }

        return null;
    }

    static {
        SparseIntArray lookup = new SparseIntArray(2);
        lookup.put(2131493019, 1);
        lookup.put(2131493020, 2);
        layoutIdLookup = lookup;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // The shelf layouts bind no variables.
        return null;
    }

    /**
     * Neither layout here is bound from several root views, so the array form always returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null or unknown tag maps to 0, the value callers get when no layout matches.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = (Integer) LayoutIds.layoutIds.get(tag);
        return layoutId == null ? 0 : layoutId.intValue();
    }
}
