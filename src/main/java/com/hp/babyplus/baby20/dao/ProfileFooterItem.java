/*
 * A profile-footer row carrying a baby name, which may be null, and a required last-backup string.
 */
package com.hp.babyplus.baby20.dao;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileFooterItem extends BaseListItem {

  public final String babyName;

  public final String lastBackup;

  public ProfileFooterItem(String babyName, String lastBackup) {
    // Mask 126 sets every default bit, so the base row gets an empty title and description, no
    // listener and zero ids.
    super(Type.PROFILE_FOOTER, null, 0, null, false, null, 0, 126, null);
    Intrinsics.checkNotNullParameter(lastBackup, "lastBackup");
    this.babyName = babyName;
    this.lastBackup = lastBackup;
  }

  public final String getBabyName() {
    return this.babyName;
  }

  public final String getLastBackup() {
    return this.lastBackup;
  }
}
