/*
 * Keeps content cards, media cards, their shared global records, linked paragraphs and topics in a
 * local SQLite database built on SQLiteOpenHelper, and answers the app's reads over them. Insert
 * methods write one row each from ContentValues and replace any row with the same primary key.
 * Read methods join card or mediaCard to cardGlobal, cardLinkedContent, paragraphs and the topic
 * link tables, and hand back open cursors whose columns the caller reads by position. Several
 * queries pick the card for the requested personalisation and fall back to the default one only
 * when no card with the same global id has the requested personalisation. Insert, query and delete
 * methods catch their own exceptions, pass them to errorReporter, and return null, false, zero or
 * empty values instead of throwing.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.SQLException

/**
 * databaseVersion goes to SQLiteOpenHelper, which compares it with the stored version on the first
 * writableDatabase access and then calls onCreate or onUpgrade. errorReporter receives the message
 * (an empty string when there is none) and the exception from every caught failure. locale is read
 * only by the version 5 migration.
 */
class CardDatabase(context: Context,
                   databaseName: String,
                   databaseVersion: Int,
                   val errorReporter: ErrorCallback,
                   val locale: String
): SQLiteOpenHelper(context, databaseName, null, databaseVersion) {
  /**
   * The only target version that onUpgrade migrates to. When databaseVersion is anything else,
   * onUpgrade does nothing.
   */
  val DATA_BASE_VERSION = 5

  /**
   * Builds the full current schema in one pass: card and mediaCard already carry the
   * personalisation and preview columns that onUpgrade adds for older databases. IF NOT EXISTS
   * leaves existing tables untouched.
   */
  override fun onCreate(sqliteDatabase: SQLiteDatabase) {
    sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `card` (`id` TEXT NOT NULL, `cardGlobalId` TEXT NOT NULL, `title` TEXT NOT NULL, `bodyText` TEXT NOT NULL,`preview` TEXT, `cardLocale` TEXT, `personalisation` TEXT, `deleteEntry` INTEGER, `articleReadTime` TEXT, `imageURL` TEXT, `legalDisclaimerId` TEXT, `linkedContentId` TEXT, `createdAt` REAL NOT NULL, `updatedAt` REAL NOT NULL, `revision` REAL NOT NULL, `tags` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`cardGlobalId`) REFERENCES `cardGlobal`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
    sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `mediaCard` (`id` TEXT NOT NULL, `cardGlobalId` TEXT NOT NULL, `title` TEXT NOT NULL, `cardLocale` TEXT, `personalisation` TEXT, `deleteEntry` INTEGER, `imageURL` TEXT, `createdAt` REAL NOT NULL, `updatedAt` REAL NOT NULL, `revision` REAL NOT NULL, `mediaType` TEXT, `mediaUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`cardGlobalId`) REFERENCES `cardGlobal`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
    sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `cardGlobal` (`id` TEXT NOT NULL, `cardType` TEXT NOT NULL, `sequenceNumber` INTEGER NOT NULL, `createdAt` REAL NOT NULL, `updatedAt` REAL NOT NULL, `revision` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // The key is the paragraph and card pair, so one paragraph can link to many cards and one card
    // to many paragraphs. cardId is not declared as a foreign key, so the same table can also hold
    // links to mediaCard ids.
    sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `cardLinkedContent` (`paragraphId` TEXT NOT NULL, `cardId` TEXT NOT NULL, `seq` INTEGER NOT NULL, PRIMARY KEY(`paragraphId`, `cardId`), FOREIGN KEY(`paragraphId`) REFERENCES `paragraphs`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
    sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `paragraphs` (`id` TEXT NOT NULL, `key` TEXT NOT NULL, `title` TEXT NOT NULL, `bodyText` TEXT NOT NULL, `cardId` TEXT NOT NULL, `locale` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `revision` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `topics` (`id` TEXT NOT NULL, `topic` TEXT NOT NULL, `section` TEXT NOT NULL, `seq` INTEGER NOT NULL, `topicLocalised` TEXT NOT NULL, `topicIconURL` TEXT NOT NULL, `deleteTopic` INTEGER NOT NULL, `createdAt` REAL NOT NULL, `updatedAt` REAL NOT NULL, `revision` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `topicsCardGlobalLink` (`topicsId` TEXT NOT NULL, `cardGlobalId` TEXT NOT NULL, PRIMARY KEY(`topicsId`, `cardGlobalId`))")
    }

  /**
   * The three when blocks are independent and run in order, so steps add up. An example: upgrading
   * from 2 to 5 runs the topics rebuild, then the mediaCard creation, then the locale patch and
   * the preview column. Upgrading from 4 runs only the last block.
   */
  override fun onUpgrade(sqliteDatabase: SQLiteDatabase, oldVersion: Int, newVersion: Int){
    // Migrations run only when the target is exactly DATA_BASE_VERSION (5). An upgrade to any
    // other version leaves the schema unchanged.
    if (newVersion == DATA_BASE_VERSION) {
      //versions before 3 get the topics table recreated and the topic link table added
      when {
        oldVersion < 3 -> {
          // Dropping the table discards every stored topic row. The table is then recreated with
          // the current columns.
          sqliteDatabase.execSQL("DROP TABLE 'topics'")
          sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `topics` (`id` TEXT NOT NULL, `topic` TEXT NOT NULL, `section` TEXT NOT NULL, `seq` INTEGER NOT NULL, `topicLocalised` TEXT NOT NULL, `topicIconURL` TEXT NOT NULL, `deleteTopic` INTEGER NOT NULL, `createdAt` REAL NOT NULL, `updatedAt` REAL NOT NULL, `revision` INTEGER NOT NULL, PRIMARY KEY(`id`))");
          sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `topicsCardGlobalLink` (`topicsId` TEXT NOT NULL, `cardGlobalId` TEXT NOT NULL, PRIMARY KEY(`topicsId`, `cardGlobalId`))")
          // Existing card rows get 'Cards' as their personalisation, so the personalisation
          // filters in the queries below can match them.
          sqliteDatabase.execSQL("ALTER TABLE card ADD COLUMN  personalisation TEXT DEFAULT 'Cards'")
        }
      }
      when {
        oldVersion < 4 -> {
          // This is the same definition as in onCreate, so databases made fresh and databases
          // upgraded end up with the same mediaCard table.
          sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `mediaCard` (`id` TEXT NOT NULL, `cardGlobalId` TEXT NOT NULL, `title` TEXT NOT NULL, `cardLocale` TEXT, `personalisation` TEXT, `deleteEntry` INTEGER, `imageURL` TEXT, `createdAt` REAL NOT NULL, `updatedAt` REAL NOT NULL, `revision` REAL NOT NULL, `mediaType` TEXT, `mediaUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`cardGlobalId`) REFERENCES `cardGlobal`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        }
      }

      when {
        oldVersion < 5 -> {

          //patching for previous users with english locale
          val cmsLocale = locale
          // Card rows stored as 'en' are relabelled to the configured locale, unless that card's
          // global id already has a row in that locale. An example with locale 'de': G1 has only
          // an 'en' row, so that row becomes 'de'. G2 has both 'en' and 'de' rows, so its 'en' row
          // stays as it is. The subquery reads its own card table, so the check covers all rows.
          sqliteDatabase.execSQL("UPDATE card set cardLocale = ?\n" +
              "where card.cardLocale = 'en' and card.cardGlobalId NOT IN (select card.cardGlobalId from card where card.cardLocale = ?)",
              arrayOf(cmsLocale, cmsLocale))

          // This runs after the locale patch. Older rows get a null preview, which the card
          // queries return as column 10.
          sqliteDatabase.execSQL("ALTER TABLE card ADD COLUMN  preview TEXT")
        }
      }

    }
  }

  fun insertCard(value: ContentValues) {
    try {
      // CONFLICT_REPLACE drops any row with the same id before inserting, so a second insert of a
      // card updates it. Only SQLException is caught here; other exceptions reach the caller.
      writableDatabase?.insertWithOnConflict("card", "", value, SQLiteDatabase.CONFLICT_REPLACE)
    } catch (error: SQLException) {
      errorReporter.onError(error.message ?: "", error)
    }
  }

  fun insertCardGlobal(value: ContentValues) {
    try {
      // A replaced cardGlobal row keeps its id. Because of that, card, mediaCard and topic link
      // rows that point to it still join after the update.
      writableDatabase?.insertWithOnConflict("cardGlobal", "", value, SQLiteDatabase.CONFLICT_REPLACE)
    } catch (error: SQLException) {
      errorReporter.onError(error.message ?: "", error)
    }
  }

  fun insertMediaCard(value: ContentValues) {
    try {
      // Media cards share cardGlobal with normal cards, so one global id can have rows in both
      // tables.
      writableDatabase?.insertWithOnConflict("mediaCard", "", value, SQLiteDatabase.CONFLICT_REPLACE)
    } catch (error: SQLException) {
      errorReporter.onError(error.message ?: "", error)
    }
  }

  fun insertParagraph(value: ContentValues) {
    try {
      // Paragraph rows are replaced by id; their links to cards live in cardLinkedContent and are
      // written separately.
      writableDatabase?.insertWithOnConflict("paragraphs", "", value, SQLiteDatabase.CONFLICT_REPLACE)
    } catch (error: SQLException) {
      errorReporter.onError(error.message ?: "", error)
    }
  }

  fun insertCardLinkedContent(value: ContentValues) {
    try {
      // The key is the paragraph and card pair, so reinserting the same link replaces it and can
      // change its seq value.
      writableDatabase?.insertWithOnConflict("cardLinkedContent", "", value, SQLiteDatabase.CONFLICT_REPLACE)
    } catch (error: SQLException) {
      errorReporter.onError(error.message ?: "", error)
    }
  }

  fun insertTopic(value: ContentValues) {
    try {
      // The topics table uses deleteTopic as a flag rather than removing rows.
      // queryTopicsBySection skips topics where that flag is not 0.
      writableDatabase?.insertWithOnConflict("topics", "", value, SQLiteDatabase.CONFLICT_REPLACE)
    } catch (error: SQLException) {
      errorReporter.onError(error.message ?: "", error)
    }
  }

  fun insertTopicCardLink(value: ContentValues) {
    try {
      // The key is the topic and global id pair. Replacing a link therefore never duplicates it,
      // and one global card can sit under several topics.
      writableDatabase?.insertWithOnConflict("topicsCardGlobalLink", "", value, SQLiteDatabase.CONFLICT_REPLACE)
    } catch (error: SQLException) {
      errorReporter.onError(error.message ?: "", error)
    }
  }

  /**
   * Returns an open cursor on every column of the matching topic, or null after reporting a
   * failure. The caller must close it.
   */
  fun queryTopicById(topicId: String): Cursor? {
    var cursor: Cursor? = null
    val selectQuery = " select * from topics where topics.id = ?"
    try {
      cursor = this.writableDatabase.rawQuery(selectQuery, arrayOf(topicId))
    } catch (error: Exception) {
      errorReporter.onError(error.message ?: "", error)
    }
    return cursor
  }

  /**
   * Returns one row per card, linked paragraph and topic link combination, ordered by sequence
   * number. Example: a card with two paragraphs and one topic gives two rows, and a card with no
   * paragraph gives one row with null paragraph columns. Columns by position are 0 sequenceNumber,
   * 1 cardType, 2 title, 3 bodyText, 4 id, 5 imageURL, 6 to 8 paragraph key, bodyText and title, 9
   * revision, 10 preview, 11 topicLocalised and 12 topic. Names repeat, so the caller reads them
   * by index.
   */
  fun queryCardsByType(cardType: String, personalisation: String, defaultPersonalisation: String, cmsLocale: String): Cursor? {
    var cursor: Cursor? = null
    val selectQuery = "select cardGlobal.sequenceNumber, cardGlobal.cardType, card.title, card.bodyText, card.id, card.imageURL," +
        "paragraphs.key, paragraphs.bodyText, paragraphs.title, card.revision, card.preview, topics.topicLocalised, topics.topic\n" +
        "from card\n" +
        "LEFT OUTER JOIN cardGlobal on cardGlobal.id = card.cardGlobalId\n" +
        "LEFT OUTER JOIN cardLinkedContent on card.id = cardLinkedContent.cardId\n" +
        "LEFT OUTER JOIN paragraphs on paragraphs.id = cardLinkedContent.paragraphId\n" +
        "LEFT OUTER  JOIN topicsCardGlobalLink on cardGlobal.id = topicsCardGlobalLink.cardGlobalId\n" +
        "LEFT OUTER JOIN topics on topicsCardGlobalLink.topicsId = topics.id\n" +
        "WHERE card.cardLocale = ? and (cardGlobal.cardType = ? and card.personalisation = ?\n" +
        "  OR (cardGlobal.cardType = ? and card.personalisation = ? AND card.cardGlobalId NOT IN (SELECT card.cardGlobalId from card WHERE cardGlobal.cardType = ? and card.personalisation = ?)))\n" +
        "ORDER BY cardGlobal.sequenceNumber"
    // The order of arguments follows the placeholders. The fallback subquery refers to the outer
    // cardGlobal row, so it collects the global ids of that type that have any card with the
    // requested personalisation, in any locale. Example: G1 has 'Cards' and 'P' rows, so only the
    // 'P' row is returned. G2 has only a 'Cards' row, so that row is returned.
    val selectArgs = arrayOf(cmsLocale, cardType, personalisation, cardType, defaultPersonalisation, cardType, personalisation)
    try {
      cursor = this.writableDatabase.rawQuery(selectQuery, selectArgs)
    } catch (error: Exception) {
      errorReporter.onError(error.message ?: "", error)
    }
    return cursor
  }

  /**
   * These are the same filter and fallback as queryCardsByType, but with inner joins. A card
   * appears only if it has a topic link and at least one linked paragraph. topics.section is added
   * as column 13.
   */
  fun queryTopicCardsByType(cardType: String, cmsLocale: String, personalisation: String, defaultPersonalisation: String): Cursor? {
    var cursor: Cursor? = null
    val selectQuery = "select cardGlobal.sequenceNumber, cardGlobal.cardType, card.title, card.bodyText, card.id, card.imageURL, " +
        "paragraphs.key, paragraphs.bodyText, paragraphs.title, card.revision, card.preview,\n" +
        "topics.topicLocalised, topics.topic, topics.section from topics\n" +
        "inner join topicsCardGlobalLink on topics.id = topicsCardGlobalLink.topicsId\n" +
        "inner join cardGlobal on cardGlobal.id = topicsCardGlobalLink.cardGlobalId\n" +
        "inner join card on card.cardGlobalId = cardGlobal.id\n" +
        "inner join cardLinkedContent on cardLinkedContent.cardId = card.id\n" +
        "inner join paragraphs on paragraphs.id = cardLinkedContent.paragraphId\n" +
        "WHERE card.cardLocale = ? and (cardGlobal.cardType = ? and card.personalisation = ?\n" +
        "  OR (cardGlobal.cardType = ? and card.personalisation = ? AND card.cardGlobalId NOT IN (SELECT card.cardGlobalId from card WHERE cardGlobal.cardType = ? and card.personalisation = ?)))\n" +
        "ORDER BY cardGlobal.sequenceNumber"
    val selectArgs = arrayOf(cmsLocale, cardType, personalisation, cardType, defaultPersonalisation, cardType, personalisation)
    try {
      cursor = this.writableDatabase.rawQuery(selectQuery, selectArgs)
    } catch (error: Exception) {
      errorReporter.onError(error.message ?: "", error)
    }
    return cursor
  }

  /**
   * Lists topics in the section that are not flagged deleted and that reach at least one card or
   * media card through their links. Ordering is by the topic column. DISTINCT folds the repeated
   * rows that the joins produce for each linked card. SQLite matches topicsID to topicsId because
   * it ignores case in identifiers.
   */
  fun queryTopicsBySection(section: String): Cursor? {
    var cursor: Cursor? = null
    val selectQuery = "select DISTINCT topics.id, topics.topic, topics.topicLocalised, topics.section, topics.seq, " +
        "topics.topicIconURL from topics " +
        "inner join topicsCardGlobalLink on topics.id = topicsCardGlobalLink.topicsID " +
        "inner join cardGlobal on topicsCardGlobalLink.cardGlobalId = cardGlobal.id " +
        "left outer join card on cardGlobal.id = card.cardGlobalId " +
        "left outer join mediaCard on cardGlobal.id = mediaCard.cardGlobalId " +
        "where section = ? and topics.deleteTopic = 0 and (card.id IS NOT NULL or mediaCard.id IS NOT NULL ) order by topic"
    try {
      cursor = this.writableDatabase.rawQuery(selectQuery, arrayOf(section))
    } catch (error: Exception) {
      errorReporter.onError(error.message ?: "", error)
    }
    return cursor
  }

  /**
   * This matches on topics.topicLocalised and skips rows whose deleteEntry is not 0. Paragraph
   * joins are outer, so cards without paragraphs still appear.
   */
  fun queryCardsByTopicName(topicName: String, personalisation: String, defaultPersonalisation: String, cmsLocale: String, isMediaCard: Boolean): Cursor? {
    var cursor: Cursor? = null
    var selectQuery: String

    if (isMediaCard) {
      // In the media variant, column 3 is mediaUrl where the card variant has bodyText. There is
      // no preview column, so columns 10 and 11 are topicLocalised and topic, against 11 and 12 in
      // the card variant.
      selectQuery = "select cardGlobal.sequenceNumber, cardGlobal.cardType, mediaCard.title, mediaCard.mediaUrl, mediaCard.id, mediaCard.imageURL,\n" +
          "paragraphs.key, paragraphs.bodyText, paragraphs.title, mediaCard.revision, topics.topicLocalised, topics.topic FROM  topics\n" +
          "  inner join topicsCardGlobalLink on topics.id = topicsCardGlobalLink.topicsId\n" +
          "  inner join cardGlobal on cardGlobal.id = topicsCardGlobalLink.cardGlobalId\n" +
          "  inner join mediaCard on mediaCard.cardGlobalId = cardGlobal.id\n" +
          "  left outer join cardLinkedContent on cardLinkedContent.cardId = mediaCard.id\n" +
          "  left outer join paragraphs on paragraphs.id = cardLinkedContent.paragraphId\n" +
          "WHERE mediaCard.deleteEntry = 0 and mediaCard.cardLocale = ? and (topics.topicLocalised = ? and mediaCard.personalisation = ?\n" +
          "  OR (topics.topicLocalised = ? and mediaCard.personalisation = ? AND mediaCard.cardGlobalId NOT IN (SELECT mediaCard.cardGlobalId from mediaCard WHERE topics.topicLocalised = ? and mediaCard.personalisation = ?)))\n" +
          "ORDER BY cardGlobal.sequenceNumber"
    } else {
      selectQuery = "select cardGlobal.sequenceNumber, cardGlobal.cardType, card.title, card.bodyText, card.id, card.imageURL,\n" +
          "paragraphs.key, paragraphs.bodyText, paragraphs.title, card.revision, card.preview, topics.topicLocalised, topics.topic FROM  topics\n" +
          "  inner join topicsCardGlobalLink on topics.id = topicsCardGlobalLink.topicsId\n" +
          "  inner join cardGlobal on cardGlobal.id = topicsCardGlobalLink.cardGlobalId\n" +
          "  inner join card on card.cardGlobalId = cardGlobal.id\n" +
          "  left outer join cardLinkedContent on cardLinkedContent.cardId = card.id\n" +
          "  left outer join paragraphs on paragraphs.id = cardLinkedContent.paragraphId\n" +
          "WHERE card.deleteEntry = 0 and card.cardLocale = ? and (topics.topicLocalised = ? and card.personalisation = ?\n" +
          "  OR (topics.topicLocalised = ? and card.personalisation = ? AND card.cardGlobalId NOT IN (SELECT card.cardGlobalId from card WHERE topics.topicLocalised = ? and card.personalisation = ?)))\n" +
          "ORDER BY cardGlobal.sequenceNumber"
    }
    // Both query texts have seven placeholders in the same order, so one argument array serves
    // either branch.
    val selectArgs = arrayOf(cmsLocale, topicName, personalisation, topicName, defaultPersonalisation, topicName, personalisation)

    try {
      cursor = this.writableDatabase.rawQuery(selectQuery, selectArgs)
    } catch (error: Exception) {
      errorReporter.onError(error.message ?: "", error)
    }
    return cursor
  }

  /**
   * Counts every card row across all locales and personalisations. It returns 0 when the query
   * fails.
   */
  fun countCards(): Int {
    var cursor: Cursor? = null
    val selectQuery = "select count(*) from card"
    var size = 0
    try {
      cursor = this.writableDatabase.rawQuery(selectQuery, null)
      // count(*) yields a single row holding the number of cards
      if (cursor != null && cursor.moveToFirst()) {
        size = cursor.getInt(0)
      }

    } catch (error: Exception) {
      errorReporter.onError(error.message ?: "", error)
    } finally {
      cursor?.close()
    }

    return size
  }

  fun countCardsByType(cardType: String): Int {
    var cursor: Cursor? = null
    // Counts card rows of every locale and personalisation whose global record has the given type.
    // The result can therefore be larger than the number of rows queryCardsByType keeps after its
    // filters.
    val selectQuery = "select count(*) from card where card.cardGlobalId in (select id from cardGlobal where cardGlobal.cardType = ? order by cardGlobal.sequenceNumber DESC)"
    var size = 0;
    try {
      cursor = this.writableDatabase.rawQuery(selectQuery, arrayOf(cardType))
      if (cursor != null && cursor!!.count > 0) {
        cursor.moveToFirst()
        size = cursor.getInt(0)
      }

    } catch (error: Exception) {
      errorReporter.onError(error.message ?: "", error)
    } finally {
      cursor?.close()
    }

    return size
  }

  /**
   * Reports whether queryTopicCardsByType would return any row. It uses the same inner joins and
   * filter, but selects only a constant and stops after one row.
   */
  fun hasCardForType(cardType: String, personalisation: String, defaultPersonalisation: String, cmsLocale: String): Boolean {
    var cursor: Cursor? = null
    val selectQuery = "select 1 FROM  topics\n" +
        "inner join topicsCardGlobalLink on topics.id = topicsCardGlobalLink.topicsId\n" +
        "inner join cardGlobal on cardGlobal.id = topicsCardGlobalLink.cardGlobalId\n" +
        "inner join card on card.cardGlobalId = cardGlobal.id\n" +
        "inner join cardLinkedContent on cardLinkedContent.cardId = card.id\n" +
        "inner join paragraphs on paragraphs.id = cardLinkedContent.paragraphId\n" +
        "WHERE card.cardLocale = ? and (cardGlobal.cardType = ? and card.personalisation = ?\n" +
        "  OR (cardGlobal.cardType = ? and card.personalisation = ? AND card.cardGlobalId NOT IN (SELECT card.cardGlobalId from card WHERE cardGlobal.cardType = ? and card.personalisation = ?))) LIMIT 1"
    val selectArgs = arrayOf(cmsLocale, cardType, personalisation, cardType, defaultPersonalisation, cardType, personalisation)
    try {
      cursor = this.writableDatabase.rawQuery(selectQuery, selectArgs)
      if (cursor == null) return false
      // The count is read before the finally block closes the cursor. The cursor is closed on
      // every path, and the method gives false on a failure.
      return cursor!!.count > 0

    } catch (error: Exception) {
      errorReporter.onError(error.message ?: "", error)
    } finally {
      cursor?.close()
    }

    return false
  }

  /**
   * This matches on topics.topic, while queryCardsByTopicName matches on topicLocalised. The same
   * topic therefore has to be passed in its two forms. No paragraph join is needed here, so cards
   * without paragraphs count.
   */
  fun hasCardForTopic(topic: String, personalisation: String, defaultPersonalisation: String, cmsLocale: String, isMediaCard:Boolean): Boolean {
    var cursor: Cursor? = null
    // The table name put into the query text is always one of these two fixed names, picked by the
    // flag.
    val selectTopic = if (isMediaCard) "mediaCard" else "card"
    val selectQuery = "select 1 FROM  topics\n" +
        "  inner join topicsCardGlobalLink on topics.id = topicsCardGlobalLink.topicsId\n" +
        "  inner join cardGlobal on cardGlobal.id = topicsCardGlobalLink.cardGlobalId\n" +
        "  inner join ${selectTopic} on ${selectTopic}.cardGlobalId = cardGlobal.id\n" +
        " WHERE ${selectTopic}.deleteEntry = 0 and ${selectTopic}.cardLocale = ? and (topics.topic = ? and ${selectTopic}.personalisation = ?\n" +
        "  OR (topics.topic = ? and ${selectTopic}.personalisation = ? AND ${selectTopic}.cardGlobalId NOT IN (SELECT ${selectTopic}.cardGlobalId from ${selectTopic} WHERE topics.topic = ? and ${selectTopic}.personalisation = ?))) LIMIT 1"
    val selectArgs = arrayOf(cmsLocale, topic, personalisation, topic, defaultPersonalisation, topic, personalisation)
    try {
      cursor = this.writableDatabase.rawQuery(selectQuery, selectArgs)
      if (cursor == null) return false
      return cursor.count > 0

    } catch (error: Exception) {
      errorReporter.onError(error.message ?: "", error)
    } finally {
      cursor?.close()
    }

    return false
  }

  /**
   * There is no locale, personalisation or deleteEntry filter. This returns one row per linked
   * paragraph, or a single row with null paragraph columns, using the same first 11 columns as
   * queryCardsByType.
   */
  fun queryCardById(cardId: String): Cursor? {
    var cursor: Cursor? = null
    val selectQuery = "select cardGlobal.sequenceNumber, cardGlobal.cardType, card.title, card.bodyText, card.id, card.imageURL, paragraphs.key, paragraphs.bodyText, paragraphs.title,card.revision, card.preview  from cardGlobal\n inner join card on card.cardGlobalId = cardGlobal.id\n" +
        "left outer join cardLinkedContent on cardLinkedContent.cardId = card.id\n" +
        "left outer join paragraphs on paragraphs.id = cardLinkedContent.paragraphId\n where card.id = ?"
    try {
      cursor = this.writableDatabase.rawQuery(selectQuery, arrayOf(cardId))
    } catch (error: Exception) {
      errorReporter.onError(error.message ?: "", error)
    }
    return cursor
  }

  /**
   * A global id can match card rows in several locales and personalisations, each repeated per
   * linked paragraph. The caller gets all of them, in no stated order.
   */
  fun queryCardByGlobalId(globalCardId: String): Cursor? {
    var cursor: Cursor? = null
    val selectQuery = "select cardGlobal.sequenceNumber, cardGlobal.cardType, card.title, card.bodyText, card.id, card.imageURL, paragraphs.key, paragraphs.bodyText, paragraphs.title,card.revision, card.preview  from cardGlobal\n inner join card on card.cardGlobalId = cardGlobal.id\n" +
        "left outer join cardLinkedContent on cardLinkedContent.cardId = card.id\n" +
        "left outer join paragraphs on paragraphs.id = cardLinkedContent.paragraphId\n where card.cardGlobalId = ?"
    try {
      cursor = this.writableDatabase.rawQuery(selectQuery, arrayOf(globalCardId))
    } catch (error: Exception) {
      errorReporter.onError(error.message ?: "", error)
    }
    return cursor
  }

  /**
   * Returns columns id, title, imageURL and mediaUrl of the media card, with no locale or
   * deleteEntry filter.
   */
  fun queryMediaCardById(cmsId: String): Cursor? {
    var cursor: Cursor? = null
    val selectQuery = "select id, title, imageURL, mediaUrl from mediaCard where mediaCard.id = ?"
    try {
      cursor = this.writableDatabase.rawQuery(selectQuery, arrayOf(cmsId))
    } catch (error: Exception) {
      errorReporter.onError(error.message ?: "", error)
    }
    return cursor
  }

  /**
   * Only the paragraph row goes. Its cardLinkedContent rows stay until deleteCardLinkedContent
   * removes them, and until then the paragraph joins give null columns for those links.
   */
  fun deleteParagraph(paragraphId: String) {
    try {
      writableDatabase?.delete("paragraphs", "id = ?", arrayOf(paragraphId))
    } catch (error: Exception) {
      errorReporter.onError(error.message ?: "", error)
    }
  }

  /**
   * Gives ("", "") when no row matches or the query fails. Either value can be null when the
   * stored column is null. moveToNext on a fresh cursor lands on the first row.
   */
  fun getCardIdentity(cardId: String): Pair<String?, String?> {
    var cursor: Cursor? = null
    var globalCardId: String? = ""
    var personalisation: String? = ""

    val selectQuery = "select cardGlobalId, personalisation from card where id = ?"
    try {
      cursor = this.writableDatabase.rawQuery(selectQuery, arrayOf(cardId))

      if(cursor != null && cursor.moveToNext()) {
        globalCardId = cursor.getString(0)
        personalisation = cursor.getString(1)
      }

    } catch (error: Exception) {
      errorReporter.onError(error.message ?: "", error)
    } finally {
      cursor?.close()
    }

    return Pair(globalCardId, personalisation)
  }

  /**
   * This mirrors getCardIdentity for the mediaCard table and uses the same defaults when nothing
   * is found.
   */
  fun getMediaCardIdentity(cardId: String): Pair<String?, String?> {
    var cursor: Cursor? = null
    var globalCardId: String? = ""
    var personalisation: String? = ""

    val selectQuery = "select cardGlobalId, personalisation from mediaCard where id = ?"
    try {
      cursor = this.writableDatabase.rawQuery(selectQuery, arrayOf(cardId))

      if(cursor != null && cursor.moveToNext()) {
          globalCardId = cursor.getString(0)
          personalisation = cursor.getString(1)
      }

    } catch (error: Exception) {
      errorReporter.onError(error.message ?: "", error)
    } finally {
      cursor?.close()
    }

    return Pair(globalCardId, personalisation)
  }

  /**
   * BETWEEN includes both ends, so a range from 1 to 10 returns sequence numbers 1 through 10.
   * This fallback subquery is not tied to card type: a default card is kept only if no card of its
   * global id has the requested personalisation.
   */
  fun queryCardsBySequenceRange(personalisation: String, defaultPersonalisation: String, cmsLocale: String, sequenceRange: CardRange): Cursor? {
    var cursor: Cursor? = null
    val selectQuery = "select cardGlobal.sequenceNumber, cardGlobal.cardType, card.title, card.bodyText, card.id, card.imageURL," +
        "paragraphs.key, paragraphs.bodyText, paragraphs.title, card.revision, card.preview, topics.topicLocalised, topics.topic\n" +
        "from card\n" +
        "LEFT OUTER JOIN cardGlobal on cardGlobal.id = card.cardGlobalId\n" +
        "LEFT OUTER JOIN cardLinkedContent on card.id = cardLinkedContent.cardId\n" +
        "LEFT OUTER JOIN paragraphs on paragraphs.id = cardLinkedContent.paragraphId\n" +
        "LEFT OUTER  JOIN topicsCardGlobalLink on cardGlobal.id = topicsCardGlobalLink.cardGlobalId\n" +
        "LEFT OUTER JOIN topics on topicsCardGlobalLink.topicsId = topics.id\n" +
        "WHERE card.cardLocale = ? and cardGlobal.sequenceNumber BETWEEN ? and ? and (card.personalisation = ?\n" +
        "  OR (card.personalisation = ? AND card.cardGlobalId NOT IN (SELECT card.cardGlobalId from card WHERE card.personalisation = ?)))\n" +
        "ORDER BY cardGlobal.sequenceNumber"
    // The bounds are bound as text. SQLite gives them the INTEGER affinity of sequenceNumber
    // before comparing, so '10' is compared as the number 10.
    val selectArgs = arrayOf(cmsLocale, sequenceRange.start.toString(), sequenceRange.end.toString(), personalisation, defaultPersonalisation, personalisation)
    try {
      cursor = this.writableDatabase.rawQuery(selectQuery, selectArgs)
    } catch (error: Exception) {
      errorReporter.onError(error.message ?: "", error)
    }
    return cursor
  }

  /**
   * Empties all seven tables. It deletes card and mediaCard before cardGlobal, and
   * cardLinkedContent before paragraphs, matching the declared references. The deletes are
   * separate statements, so a failure leaves the earlier tables empty and returns false.
   */
  fun clearAll(): Boolean {
    try {
      writableDatabase.delete("card", null, null)
      writableDatabase.delete("mediaCard", null, null)
      writableDatabase.delete("cardGlobal", null, null)
      writableDatabase.delete("cardLinkedContent", null, null)
      writableDatabase.delete("paragraphs", null, null)
      writableDatabase.delete("topics", null, null)
      writableDatabase.delete("topicsCardGlobalLink", null, null)
    } catch (error: Exception) {
      errorReporter.onError(error.message ?: "", error)
      return false
    }
    return true
  }

  fun deleteCard(value: CardRecord) {
    try {
      // Only the card row with this id is removed. Its cardGlobal record, paragraph links and
      // topic links are left in place.
      writableDatabase?.delete("card", "id = ?", arrayOf(value.id.toString()))
    } catch (error: Exception) {
      errorReporter.onError(error.message ?: "", error)
    }
  }

  fun deleteCardLinkedContent(paragraphId: String, cardId: String) {
    try {
      // Both ids must match, so only the one link between this paragraph and this card is removed.
      writableDatabase?.delete("cardLinkedContent", "paragraphId = ? and cardId = ?", arrayOf(paragraphId, cardId))
    } catch (error: Exception) {
      errorReporter.onError(error.message ?: "", error)
    }
  }

  /**
   * Runs the given SQL text with no bound arguments. It returns the first two columns of the first
   * row as strings, or ("", "") when there is no row or the query fails.
   */
  fun queryIdentityPair(query: String) : Pair<String?, String?> {
    var cursor: Cursor? = null

    try {
      cursor = this.writableDatabase.rawQuery(query, null)
      if(cursor != null && cursor.moveToNext()) {
        return Pair(cursor.getString(0), cursor.getString(1))
      }
    } catch (error: Exception) {
      errorReporter.onError(error.message ?: "", error)
    } finally {
      cursor?.close()
    }
    return Pair("", "")
  }
}
