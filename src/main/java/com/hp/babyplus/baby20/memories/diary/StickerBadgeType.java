/*
 * Sticker categories, each tied to a folder name under a base path supplied by a
 * StickerPathFacade. getStickersPath joins the base path and the name with a slash and returns
 * that path both without and with a trailing slash.
 */
package com.hp.babyplus.baby20.memories.diary;

import kotlin.Pair;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StickerPathFacade;

public enum StickerBadgeType {
  AGE_BADGES("AgeBadges"),
  MILESTONE("Milestones"),
  SPECIAL_MOMENTS("Special moments"),
  SPEECH_BUBBLES("Speech Bubbles");

  private final String badgeName;

  private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

  private StickerBadgeType(String badgeName) {
    this.badgeName = badgeName;
  }

  public final String getBadgeName() {
    return this.badgeName;
  }

  public final Pair<String, String> getStickersPath(StickerPathFacade stickerPathFacade) {
    Intrinsics.checkNotNullParameter(stickerPathFacade, "stickerPathFacade");
    // With base "stickers", SPECIAL_MOMENTS gives ("stickers/Special moments", "stickers/Special
    // moments/"); the space in the name is kept.
    String path = stickerPathFacade.getBasePath() + "/" + this.badgeName;
    return new Pair<>(path, path + "/");
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
