/*
 * An editable list-row model with a title, label and hint resource ids, an input type, an optional
 * click listener and two ObservableFields, value and state. The constructor registers one
 * property-changed callback on both fields, so a change to either the entered value or the state
 * reaches the same callback. Clicks go through IListItem.ListItemClickHelper, which ignores the
 * click when no listener is set.
 */
package com.hp.babyplus.baby20.dao;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.hp.babyapp.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class EditableListItem implements IListItem {

  public final Type type;
  public final String title;
  public final int labelRes;
  public View.OnClickListener clickListener;
  public ObservableField value;
  public final Observable.OnPropertyChangedCallback valueCallback;
  public ObservableField state;
  public final int inputType;
  public final int hintRes;

  public EditableListItem(Type type, String titleId, int labelRes,
      ObservableField value, Observable.OnPropertyChangedCallback onValuePropertyChangeCallback, ObservableField state,
      View.OnClickListener clickListener, int inputType, int hintRes) {

    // Type, title, value, callback and state must be non-null; only the click listener may be
    // null.
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(titleId, "titleId");
    Intrinsics.checkNotNullParameter(value, "value");
    Intrinsics.checkNotNullParameter(onValuePropertyChangeCallback, "onValuePropertyChangeCallback");
    Intrinsics.checkNotNullParameter(state, "state");

    this.type = type;
    this.title = titleId;
    this.labelRes = labelRes;
    this.value = value;
    this.valueCallback = onValuePropertyChangeCallback;
    this.state = state;
    this.clickListener = clickListener;
    this.inputType = inputType;
    this.hintRes = hintRes;

    // The callback is attached to the field objects passed in. Assigning new ObservableFields to
    // value or state later does not move the callback to them.
    value.addOnPropertyChangedCallback(onValuePropertyChangeCallback);
    this.state.addOnPropertyChangedCallback(onValuePropertyChangeCallback);

  }

  public /* synthetic */ EditableListItem(Type type, String titleId, int labelRes, ObservableField value, Observable.OnPropertyChangedCallback onValuePropertyChangeCallback, ObservableField state, View.OnClickListener clickListener, int inputType, int hintRes, int mask, DefaultConstructorMarker marker) {
    // Mask bits: 2 sets the title to "", 4 sets labelRes to 0, 8 makes a fresh value field, 32
    // makes a fresh state field, 64 sets the listener to null, 128 sets inputType to 0 and 256
    // sets the hint to R.string.type_here. No bit covers the callback, so it is always passed in.
    // For example, mask 8|32|256 = 296 gives new value and state fields and the default hint.
    this(type, (mask & 2) != 0 ? "" : titleId, (mask & 4) != 0 ? 0 : labelRes, (mask & 8) != 0 ? new ObservableField() : value, onValuePropertyChangeCallback, (mask & 32) != 0 ? new ObservableField() : state, (mask & 64) != 0 ? null : clickListener, (mask & 128) != 0 ? 0 : inputType, (mask & 256) != 0 ? R.string.type_here : hintRes);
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

  public final int getHintRes() {
    return this.hintRes;
  }

  public final int getInputType() {
    return this.inputType;
  }

  public final ObservableField getState() {
    return this.state;
  }

  @Override // unnamed.ListItemModel
  public Type getType() {
    return this.type;
  }

  public final ObservableField getValue() {
    return this.value;
  }

  @Override
  public String toString() {
    // Prints the value and state field objects themselves, not the results of calling get() on
    // them.
    return getTitle() + " " + this.value + "  " + this.state;
  }

}
