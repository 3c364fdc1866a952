/*
 * Defines what a list-row model offers beyond ListItemModel: an optional click listener and an
 * onItemClicked hook, plus the Type enum that names each kind of row. ListItemClickHelper holds
 * the shared click handling that the implementations delegate to.
 */
package com.hp.babyplus.baby20.dao;

import android.view.View;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListItemModel;

public interface IListItem extends ListItemModel {

  View.OnClickListener getClickListener();

  void onItemClicked(View v);

  public abstract class ListItemClickHelper {

    public static void handleClick(IListItem item, View v) {
      // The view must be non-null. A null listener makes the click a no-op rather than an error.
      Intrinsics.checkNotNullParameter(v, "v");
      View.OnClickListener clickListener = item.getClickListener();
      if (clickListener != null) {
        clickListener.onClick(v);
      }
    }
  }

  enum Type {
    PROFILE_HEADER,
    CHILD_PROFILE_HEADER,
    CATEGORY_HEADER,
    LIST_DIVIDER,
    LIST_ITEM,
    LIST_ITEM_TEXT,
    LIST_ITEM_EDIT_TEXT,
    LIST_ITEM_BUTTON,
    LIST_ITEM_SPINNER,
    LIST_ITEM_SWITCH,
    PROFILE_FOOTER,
    LIST_ITEM_HISTORY,
    EXPANDABLE_LIST_ITEM_HISTORY,
    SELECTABLE_LIST_ITEM_HISTORY,
    SELECTABLE_LIST_ITEM_OVERVIEW,
    SELECTABLE_LIST_ITEM_DIARY,
    SELECTABLE_LIST_ITEM_APP_QUESTION,
    LIST_ITEM_EXAMPLE_SCHEDULE,
    LIST_ITEM_SUMMARY,
    LIST_ITEM_GROWTH_SUMMARY,
    LIST_ITEM_FEEDING_SUMMARY,
    LIST_ITEM_SWITCH_CHILD_ITEM,
    LIST_ITEM_APPOINTMENT,
    LIST_ITEM_YEARBOOK,
    LIST_ITEM_FACE_A_DAY,
    LIST_ITEM_FACE_A_DAY_VIDEO,
    LIST_ITEM_ARTICLE;

    /**
     * Entries are built once from values(), so getEntries lists the types in declaration order.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
  }
}
