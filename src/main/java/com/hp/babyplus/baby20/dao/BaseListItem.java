/*
 * A general list-row model holding a row Type, a title, label and icon resource ids, a
 * description, a checked flag and an optional click listener. Clicks go through
 * IListItem.ListItemClickHelper, which runs the stored listener only when one is set. The
 * constructor taking a mask fills defaults for omitted arguments, and the profile header and
 * footer rows are built through it.
 */
package com.hp.babyplus.baby20.dao;

import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseListItem implements IListItem {

  public final Type type;

  public final String title;

  public final int labelRes;

  public String description;

  public boolean checked;

  public View.OnClickListener clickListener;

  public final int iconRes;

  public BaseListItem(Type type, String titleId, int labelRes,
      String description, boolean checked,
      View.OnClickListener clickListener, int iconRes) {

    // Type must be non-null. The title may be null (a history list's divider has none), and so
    // may the description; toString then prints "null".
    Intrinsics.checkNotNullParameter(type, "type");
    this.type = type;
    this.title = titleId;
    this.labelRes = labelRes;
    this.description = description;
    this.checked = checked;
    this.clickListener = clickListener;
    this.iconRes = iconRes;
  }

  public /* synthetic */ BaseListItem(Type type, String titleId, int labelRes, String description, boolean checked, View.OnClickListener clickListener, int iconRes, int mask, DefaultConstructorMarker marker) {
    // Each set mask bit replaces one argument with a default: 2 sets the title to "", 4 sets
    // labelRes to 0, 8 sets the description to "", 16 sets checked to false, 32 sets the listener
    // to null and 64 sets iconRes to 0. Bit 1 is not read, so type is always used as given; mask
    // 126 sets all six bits and keeps only type.
    this(type, (mask & 2) != 0 ? "" : titleId, (mask & 4) != 0 ? 0 : labelRes, (mask & 8) != 0 ? "" : description, (mask & 16) != 0 ? false : checked, (mask & 32) != 0 ? null : clickListener, (mask & 64) != 0 ? 0 : iconRes);
  }

  @Override // com.hp.babyplus.baby20.dao.IListItem
  public View.OnClickListener getClickListener() {
    return this.clickListener;
  }

  @Override // com.hp.babyplus.baby20.dao.IListItem
  public void onItemClicked(View v) {
    IListItem.ListItemClickHelper.handleClick(this, v);
  }

  @Override // unnamed.ListItemModel
  public String getTitle() {
    return this.title;
  }

  @Override // unnamed.ListItemModel
  public int getLabelRes() {
    return this.labelRes;
  }

  public boolean isChecked() {
    return this.checked;
  }

  @Override // unnamed.ListItemModel
  public Type getType() {
    return this.type;
  }

  public String getDescription() {
    return this.description;
  }

  public void setClickListener(View.OnClickListener onClickListener) {
    this.clickListener = onClickListener;
  }

  @Override
  public String toString() {
    // Joins title, description and checked with one space, then two; for example "Sleep", "2h" and
    // true give "Sleep 2h  true".
    return getTitle() + " " + getDescription() + "  " + isChecked();
  }
}
