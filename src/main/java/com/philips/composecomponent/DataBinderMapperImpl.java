/*
 * Maps the single layout compose_layout to its generated binding class and lists three dependency
 * mappers. The single-view getDataBinder looks up the layout's index, checks the view's tag and
 * builds a ComposeLayoutBinding. The view-array overload never builds a binding: it returns null,
 * or throws if the first view has no tag. getLayoutId turns the tag string back into the layout
 * resource ID.
 */
package com.philips.composecomponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ComposeLayoutBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.hp.babyapp.R;

public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // The value 1 is this class's own index for the layout, and the switch in getDataBinder
    // selects on it.
    layoutIds.put(R.layout.compose_layout, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The returned list holds three mappers: base adapters, dpudicomponent and uicomponent.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.philips.dpudicomponent.DataBinderMapperImpl());
    result.add(new com.philips.uicomponent.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Gives 0 for any layout other than compose_layout, and 0 skips straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact tag "layout/compose_layout_0" is accepted. Any other non-null tag
          // throws an IllegalArgumentException that names the received value.
          if("layout/compose_layout_0".equals(tag)) {
            return new ComposeLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for compose_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int tag = layoutIds.get(layoutId);
    // Even for compose_layout with a tagged first view, this overload falls through and returns
    // null.
    if (tag > 0) {
      final Object dataBindinged = views[0].getTag();
      if (dataBindinged == null) {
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
    // For example, "layout/compose_layout_0" gives R.layout.compose_layout, and any other tag
    // gives 0.
    Integer tmpVal = ComposeLayoutIdMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public abstract static class ComposeLayoutIdMap {

    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      tagToLayoutId.put("layout/compose_layout_0", R.layout.compose_layout);
    }
  }
}
