/*
 * Adds an icon resource and a description to list-row models; the helper checks that the view is
 * non-null and then passes the click to ListItemClickHelper.
 */
package com.hp.babyplus.baby20.dao;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public interface ListItemContent extends IListItem {

  int getIconRes();

  String getDescription();

  public abstract class ListItemContentHelper {

    public static void handleClick(ListItemContent item, View v) {
      Intrinsics.checkNotNullParameter(v, "v");
      IListItem.ListItemClickHelper.handleClick(item, v);
    }
  }
}
