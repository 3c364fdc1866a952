/*
 * Each constant pairs a table name with the name of its primary key column, and getEntries lists
 * them all in declaration order.
 */
package com.hp.babyplus.database;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TableMetadata {

  /**
   * Most tables use pk as the key column; each table that differs names its own column below.
   */
  BOTTLE_FEED("baby_bottlefeed", "pk"),
  BABY_CRYING("baby_crying", "pk"),
  BABY_EXPRESSION_FEED("baby_expressingfeed", "pk"),
  BABY_GROWTH("baby_growth", "pk"),
  BABY_NAPPY("baby_nappy", "pk"),
  BABY_NURSING_FEED("baby_nursingfeed", "pk"),
  BABY_SLEEP("baby_sleep", "pk"),
  BABY_SOLID_FEED("baby_solidfeed", "pk"),
  BABY_TEMPERATURE("baby_temperature", "pk"),
  BABY_TOOTH_LOG("baby_toothlog", "pk"),
  /**
   * Key column spellings differ in case, fileName here against filename for media_files, so copy
   * them exactly as written.
   */
  BABY_YEAR_BOOK("baby_yearbook", "fileName"),
  BABY_PROFILE("babyprofile", "pid"),
  DAIRY_NOTE("diarynote", "pk"),
  FACE_A_DAY("faceADay", "pk"),
  FACE_A_DAY_GLOBAL("faceADayGlobal", "babyId"),
  HEALTH_MED_LOG("health_medlog", "pk"),
  HEALTH_VACCINE_LOG("health_vaccinelog", "pk"),
  MEDIA_FILES("media_files", "filename"),
  MY_APPOINTMENTS("my_appointments", "pk"),
  MY_MILESTONES("my_milestones", "id"),
  MY_MOMENTS("my_moments", "medalpk"),
  MY_QUESTIONS("my_questions", "pk"),
  PROFILE("profile", "pid"),
  TRACKER_DETAIL("tracker_detail", "trackerDetailId"),
  /**
   * The weight table is keyed by its date column rather than a pk column.
   */
  WEIGHT("weight", "date");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String tableName;
  private final String primaryKey;

  TableMetadata(String tableName, String primaryKey) {
    this.tableName = tableName;
    this.primaryKey = primaryKey;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final String getTableName() {
    return tableName;
  }

  public final String getPrimaryKey() {
    return primaryKey;
  }
}
