/*
 * Exercises CardDatabase, opened on a separate named file for each test with version 5, the "en"
 * language and an error callback that fails the test. Rows are inserted as ContentValues built
 * from key/value pairs. The first test checks counts, type lookups, the choice between a
 * personalised card and its default card, and the paragraph and topic columns joined onto each
 * card. The second checks that clearAll also empties media cards. The third looks a card up
 * through CmsCardStore, built on a Proxy dependency that returns null from every method, with its
 * database field set directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import com.hp.babyplus.injections.ICMSDependency;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The CMS content database: cards with their paragraphs, found by type in the user's locale and personalisation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardDatabaseTest {
    /**
     * Arguments alternate key, value. Each value is stored as String.valueOf, so 1 becomes "1" and
     * null becomes "null". An odd count throws on pairs[i + 1], and a key that is not a String
     * throws ClassCastException.
     */
    private static ContentValues values(Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return values;
    }

    /** A content database in English whose errors fail the test. */
    private static CardDatabase open(String name) {
        // Each test passes its own file name, so no test sees another test's rows.
        return new CardDatabase(RuntimeEnvironment.getApplication(), name, 5, (message, error) -> {
            throw new AssertionError(message, error);
        }, "en");
    }

    private static void card(CardDatabase db, String id, String global, String locale, String personalisation, String title) {
        // All cards share timestamps and revision 1, and the body text is derived from the title.
        db.insertCard(values("id", id, "cardGlobalId", global, "title", title, "bodyText", "Body of " + title, "cardLocale", locale,
                "personalisation", personalisation, "createdAt", 1, "updatedAt", 1, "revision", 1));
    }

    @Test
    public void cardsAreStoredAndFoundByTypeWithTheirParagraphs() {
        CardDatabase db = open("CMSDatabase_alt.db");
        // G1 has sequence number 2 and G2 has 1; the cursor later lists G2's card before G1's,
        // matching that order.
        db.insertCardGlobal(values("id", "G1", "cardType", "tip", "sequenceNumber", 2, "createdAt", 1, "updatedAt", 1, "revision", 1));
        db.insertCardGlobal(values("id", "G2", "cardType", "tip", "sequenceNumber", 1, "createdAt", 1, "updatedAt", 1, "revision", 1));
        card(db, "C1", "G1", "en", "Cards", "Sleep");
        card(db, "C2", "G2", "en", "Twins", "Twins sleep");
        card(db, "C3", "G2", "en", "Cards", "Generic sleep");
        // C4 is German, so it counts in the totals but stays out of the English query.
        card(db, "C4", "G1", "de", "Cards", "Schlaf");
        db.insertParagraph(values("id", "P1", "key", "intro", "title", "Intro", "bodyText", "Hello", "cardId", "C1", "locale", "en",
                "createdAt", "1", "updatedAt", "1", "revision", 1));
        db.insertCardLinkedContent(values("paragraphId", "P1", "cardId", "C1", "seq", 0));
        db.insertTopic(values("id", "T1", "topic", "sleep", "section", "baby", "seq", 0, "topicLocalised", "Sleep", "topicIconURL", "",
                "deleteTopic", 0, "createdAt", 1, "updatedAt", 1, "revision", 1));
        db.insertTopicCardLink(values("topicsId", "T1", "cardGlobalId", "G1"));

        // All four cards are counted, the German one included.
        assertEquals(4, db.countCards());
        assertEquals(4, db.countCardsByType("tip"));
        assertTrue(db.hasCardForType("tip", "Twins", "Cards", "en"));
        assertFalse(db.hasCardForType("video", "Twins", "Cards", "en"));

        // A personalised card replaces the default card of the same global id; other locales stay out.
        Cursor cursor = db.queryCardsByType("tip", "Twins", "Cards", "en");
        try {
            // Two rows: G2 yields "Twins sleep" (C2 in place of the default C3), and G1 yields
            // "Sleep" (C1, since C4 is German).
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("Twins sleep", cursor.getString(2));
            cursor.moveToNext();
            assertEquals("Sleep", cursor.getString(2));
            // Column 7 holds the body "Hello" of paragraph P1, linked to C1, and column 11 holds
            // topic T1's localised name, linked through G1. These indices depend on the query's
            // column order.
            assertEquals("Hello", cursor.getString(7));
            assertEquals("Sleep", cursor.getString(11));
        } finally {
            cursor.close();
        }
        // clearAll reports success by returning true.
        assertTrue(db.clearAll());
        assertEquals(0, db.countCards());
        db.close();
    }

    @Test
    public void clearingTheContentAlsoEmptiesTheMediaCards() {
        CardDatabase db = open("CMSDatabase_media.db");
        db.insertCardGlobal(values("id", "G1", "cardType", "video", "sequenceNumber", 1, "createdAt", 1, "updatedAt", 1, "revision", 1));
        db.insertMediaCard(values("id", "M1", "cardGlobalId", "G1", "title", "Bath time", "cardLocale", "en", "personalisation", "Cards",
                "deleteEntry", 0, "createdAt", 1, "updatedAt", 1, "revision", 1, "mediaType", "video", "mediaUrl", "https://cdn.example/bath.mp4"));

        assertTrue(db.clearAll());
        // After clearAll, looking up the media card by id finds no row.
        Cursor cursor = db.queryMediaCardById("M1");
        try {
            assertEquals(0, cursor.getCount());
        } finally {
            cursor.close();
        }
        db.close();
    }

    @Test
    public void theStoreFindsACardByItsGlobalId() {
        CardDatabase db = open("CMSDatabase_global.db");
        db.insertCardGlobal(values("id", "G1", "cardType", "tip", "sequenceNumber", 1, "createdAt", 1, "updatedAt", 1, "revision", 1));
        card(db, "C1", "G1", "en", "Cards", "Sleep");
        // The proxy answers every method with null, so the dependency never supplies a value.
        ICMSDependency dependency = (ICMSDependency) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ICMSDependency.class}, (proxy, method, args) -> null);
        CmsLocaleManager locale = new CmsLocaleManager(dependency);
        CmsCardStore store = new CmsCardStore(dependency, new SyncTimestampStore(dependency, locale), locale);
        // Setting the field directly makes the store read this test's database instead of opening
        // its own.
        store.database = db;

        // The GlobalCardBaby deep link finds its card through the global id.
        Cursor cursor = store.queryCardById("G1");
        try {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            // Column 2 is the card title, the same column the first test reads.
            assertEquals("Sleep", cursor.getString(2));
        } finally {
            cursor.close();
        }
        db.close();
    }
}
