/*
 * A list row with a fixed type, title, description, icon and label resource ids, plus a
 * replaceable click listener. A click passes through ListItemContentHelper, which checks the view
 * and then runs the listener via ListItemClickHelper; nothing happens when the listener is null.
 */
package com.hp.babyplus.baby20.dao;

import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TitleDescriptionListItem implements ListItemContent {

  public final Type type;

  public final String title;

  public final int labelRes;

  public final String description;

  public final int iconRes;

  public View.OnClickListener clickListener;

  public TitleDescriptionListItem(Type type, String titleId, int labelRes,
      View.OnClickListener clickListener, String descriptionId,
      int iconRes) {
    // Type, title and description must be non-null; the listener may be null.
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(titleId, "titleId");
    Intrinsics.checkNotNullParameter(descriptionId, "descriptionId");
    this.type = type;
    this.title = titleId;
    this.labelRes = labelRes;
    this.clickListener = clickListener;
    this.description = descriptionId;
    this.iconRes = iconRes;
  }

  public /* synthetic */ TitleDescriptionListItem(Type type, String titleId, int labelRes, View.OnClickListener clickListener, String descriptionId, int iconRes, int mask, DefaultConstructorMarker marker) {
    // Only mask bit 4 is read, and it resets labelRes to 0. Every other argument, including a null
    // title, goes straight to the main constructor and its checks.
    this(type, titleId, (mask & 4) != 0 ? 0 : labelRes, clickListener, descriptionId, iconRes);
  }

  @Override // com.hp.babyplus.baby20.dao.ListItemContent
  public int getIconRes() {
    return this.iconRes;
  }

  @Override // com.hp.babyplus.baby20.dao.IListItem
  public View.OnClickListener getClickListener() {
    return this.clickListener;
  }

  @Override // com.hp.babyplus.baby20.dao.IListItem
  public void onItemClicked(View v) {
    ListItemContent.ListItemContentHelper.handleClick(this, v);
  }

  @Override // com.hp.babyplus.baby20.dao.ListItemContent
  public String getDescription() {
    return this.description;
  }

  @Override // unnamed.ListItemModel
  public String getTitle() {
    return this.title;
  }

  @Override // unnamed.ListItemModel
  public int getLabelRes() {
    return this.labelRes;
  }

  @Override // unnamed.ListItemModel
  public Type getType() {
    return this.type;
  }

  @Override
  public String toString() {
    // Title and description joined by one space; for example "Bath" and "Daily" give "Bath Daily".
    return getTitle() + " " + getDescription();
  }
}
