/*
 * Defines the five targeting keys, each pairing a numeric id from 1001 to 1005 with the key name
 * it is sent under.
 */
package com.hp.babyplus.daryl;

import com.hp.babyplus.baby20.registration.ParseTasks;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TargetingKeys {
  /**
   * Its name is read from the Parse user field, so renaming that field changes this key too.
   */
  RELATIONSHIP(1001, ParseTasks.ParseUserFields.RELATIONSHIP.getFieldName()),
  BWEEKS(1002, "bweeks"),
  LANGUAGE(1003, "language"),
  GAMAUDIENCE(1004, "GAMAudience"),
  SESSION(1005, "session");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int keyId;
  private final String keyName;

  TargetingKeys(int keyId, String keyName) {
    this.keyId = keyId;
    this.keyName = keyName;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getKeyId() {
    return keyId;
  }

  public final String getKeyName() {
    return keyName;
  }
}
