/*
 * Registers data binding for this module and lists the two mappers it depends on. Both of its
 * lookup tables are empty, so getLayoutId always returns 0 and both getDataBinder overloads always
 * return null. Any layout binding has to come from the dependency mappers.
 */
package com.philips.cardsfeedcomponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The returned list holds two mappers: the base adapters mapper and the uicomponent mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.philips.uicomponent.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, and the array is empty, so the tag
    // check is never reached.
    int tag = layoutIds.get(layoutId);
    if (tag > 0) {
      final Object dataBindinged = view.getTag();
      if (dataBindinged == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns early on a null or empty array so that views[0] is never read.
    if(views == null || views.length == 0) {
      return null;
    }
    int tag = layoutIds.get(layoutId);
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
    // An unknown tag maps to 0, which is the same result as a null tag.
    Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public abstract static class LayoutIdMap {

    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
  }
}
