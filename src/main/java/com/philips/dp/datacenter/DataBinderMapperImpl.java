/*
 * Connects this module's data-binding layouts to their generated binding classes and adds three
 * other modules' mappers as dependencies. A layout resource id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local code from 1 to 4. The view's tag is then checked against
 * the expected "layout/..._0" string, and the matching binding is built. InnerLayoutIdLookup holds
 * the same tag strings in reverse, mapping them back to resource ids for getLayoutId. Layouts this
 * module does not know yield null.
 */
package com.philips.dp.datacenter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import unnamed.DataCenterStatusBinding;
import unnamed.DeleteAppBinding;
import unnamed.RowDeleteAppListBinding;
import unnamed.TitleConsentBinding;

public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_FRAGMENTDELETEDATAACCOUNT = 1;

  private static final int LAYOUT_LAYOUTDATACENTERSTATUS = 2;

  private static final int LAYOUT_ROWDELETEAPPLIST = 3;

  private static final int LAYOUT_ROWDELETEDATAACCOUNT = 4;

  /**
   * The capacity of 4 matches the four layouts put in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hp.babyapp.R.layout.fragment_delete_data_account, LAYOUT_FRAGMENTDELETEDATAACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hp.babyapp.R.layout.layout_data_center_status, LAYOUT_LAYOUTDATACENTERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hp.babyapp.R.layout.row_delete_app_list, LAYOUT_ROWDELETEAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hp.babyapp.R.layout.row_delete_data_account, LAYOUT_ROWDELETEDATAACCOUNT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.philips.dpudicomponent.DataBinderMapperImpl());
    result.add(new com.philips.uicomponent.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module the table has no key, so get returns 0, the > 0 test
    // fails and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag can't be matched to a layout variant, so it throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDELETEDATAACCOUNT: {
          // Only the exact "_0" variant tag is accepted. Any other tag on a known layout throws
          // instead of falling through to null.
          if("layout/fragment_delete_data_account_0".equals(tag)) {
            return new DeleteAppBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_data_account is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDATACENTERSTATUS: {
          if("layout/layout_data_center_status_0".equals(tag)) {
            return new DataCenterStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_data_center_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDELETEAPPLIST: {
          if("layout/row_delete_app_list_0".equals(tag)) {
            return new RowDeleteAppListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_delete_app_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDELETEDATAACCOUNT: {
          if("layout/row_delete_data_account_0".equals(tag)) {
            return new TitleConsentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_delete_data_account is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked. No binding is built here, so this
    // method returns null whenever it does not throw.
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
    // A null tag and an unknown tag both give 0, the same "not found" value that SparseIntArray
    // uses above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public abstract static class InnerLayoutIdLookup {
    /**
     * The keys are the same strings getDataBinder compares tags against, so both tables must
     * change together when a layout is added.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_delete_data_account_0", com.hp.babyapp.R.layout.fragment_delete_data_account);
      sKeys.put("layout/layout_data_center_status_0", com.hp.babyapp.R.layout.layout_data_center_status);
      sKeys.put("layout/row_delete_app_list_0", com.hp.babyapp.R.layout.row_delete_app_list);
      sKeys.put("layout/row_delete_data_account_0", com.hp.babyapp.R.layout.row_delete_data_account);
    }
  }
}
