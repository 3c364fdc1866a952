/*
 * Backs one list row in the blending view. It holds two TitleSubTitleModel labels, an observable
 * zoom text that starts at "1X", an observable checked flag that starts false, and a switch-type
 * EditableListItem built from them. Zoom changes reach the outside only through an
 * OnZoomChangeListener, which may be attached after construction.
 */
package com.hp.babyplus.baby20.memories.faceaday;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.hp.babyplus.baby20.dao.EditableListItem;
import com.hp.babyplus.baby20.dao.IListItem;

import unnamed.TitleSubTitleModel;

public final class BlendingListItemModel
{
  public ObservableField zoomField;
  public TitleSubTitleModel dayNumberModel;
  public TitleSubTitleModel weekNumberModel;
  public ObservableField checkedState;
  public EditableListItem listItem;

  public OnZoomChangeListener listener;

  public final EditableListItem getListItem()
  {
    return this.listItem;
  }

  public final TitleSubTitleModel getDayNumberModel()
  {
    return this.dayNumberModel;
  }

  public final OnZoomChangeListener getListener()
  {
    return this.listener;
  }

  public final void setListener(OnZoomChangeListener value)
  {
    this.listener = value;
  }

  public final ObservableField getZoomField()
  {
    return this.zoomField;
  }

  public final TitleSubTitleModel getWeekNumberModel()
  {
    return this.weekNumberModel;
  }

  /**
   * Each call builds a new callback that reads the listener when it fires, not when it is built,
   * so a listener set later still receives changes. With no listener set, the change is dropped.
   */
  public final Observable.OnPropertyChangedCallback createZoomCallback()
  {
    return new Observable.OnPropertyChangedCallback()
    {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId)
      {
        OnZoomChangeListener current = getListener();
        if(current!=null) current.onZoomChanged();
      }
    };
  }

  public interface OnZoomChangeListener
  {
    void onZoomChanged();
  }

  public BlendingListItemModel(TitleSubTitleModel dayNumberModel, TitleSubTitleModel weekNumberModel, String titleForBlendingListItem)
  {
    super();

    this.dayNumberModel = dayNumberModel;
    this.weekNumberModel = weekNumberModel;
    this.checkedState = new ObservableField(Boolean.FALSE);
    this.zoomField = new ObservableField("1X");
    // Two separate callbacks are created: one watches zoomField here, and the other is handed to
    // the list item below.
    this.zoomField.addOnPropertyChangedCallback( createZoomCallback() );
    this.listItem = new EditableListItem(IListItem.Type.LIST_ITEM_SWITCH, titleForBlendingListItem, -1, null, createZoomCallback(), this.checkedState, null, 0, 0, 456, null);
  }
}
