/*
 * Lists the states the deletion flow's LiveData can hold: idle, progress, navigation, in-progress
 * deletion, cancellation and three errors; getEntries exposes them as a fixed list.
 */
package com.philips.dp.datacenter;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum DataCenterStates {
  INITIAL,

  SHOW_PROGRESS,

  NAVIGATE_TODAY,

  ERROR_PROCESSING_REQUEST,

  DELETION_IN_PROGRESS,

  DATA_DELETION_CANCELLED,

  ERROR_NO_NETWORK,

  ERROR_INVALID_SESSION;

  private static final /* synthetic */ EnumEntries<DataCenterStates> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<DataCenterStates> getEntries() {
    return $ENTRIES;
  }
}
