/*
 * Maps a single layout, horizontal_picker_layout, to its HorizontalPickerLayoutBindingImpl binding
 * for Android data binding. layoutIds turns the resource id into a local index, TagLookup turns a
 * root view tag back into the resource id, and getDataBinder checks the view's tag before building
 * the binding. collectDependencies adds the base-adapters mapper.
 */
package com.hp.components;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.hp.babyapp.R;
import unnamed.HorizontalPickerLayoutBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.horizontal_picker_layout, 1);
    }

    @Override
    public List collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray returns 0 for absent keys, so any other layout skips the checks and
        // yields null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must be exactly "layout/horizontal_picker_layout_0"; a missing tag
                    // throws RuntimeException and any other tag throws IllegalArgumentException.
                    if(!"layout/horizontal_picker_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for horizontal_picker_layout is invalid. Received: " + tag);
                    }
                    return new HorizontalPickerLayoutBindingImpl(bindingComponent, view);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Every path here returns null, throwing only when the layout is known and the first view
        // has no tag.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown or null tag gives 0, matching the 0 that layoutIds reports for an unknown
        // layout.
        Integer tmpVal = (Integer) TagLookup.tagToLayoutId.get(tag);
        return tmpVal != null ? tmpVal : 0;
    }

    public abstract static class TagLookup {
        public static final HashMap tagToLayoutId = new HashMap(1);

        static {
            tagToLayoutId.put("layout/horizontal_picker_layout_0", R.layout.horizontal_picker_layout);
        }
    }
}
