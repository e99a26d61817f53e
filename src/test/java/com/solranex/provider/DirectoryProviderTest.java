/*
 * Checks the search-history part of the app's content provider through the app's ContentResolver.
 * save inserts one history row: the search text, its last-access time and a type string in the
 * flags column. history reads back only the text column of rows whose type matches the given
 * pattern. The test expects one row per text and type, newest first. It also expects a delete with
 * no selection to clear everything.
 */
package com.solranex.provider;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class DirectoryProviderTest {

    /**
     * Robolectric's application resolver, which routes the calls to the app's registered provider.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private void save(String text, String type, long time) {
        ContentValues values = new ContentValues();
        values.put(SearchManager.SUGGEST_COLUMN_TEXT_1, text);
        values.put(SearchManager.SUGGEST_COLUMN_LAST_ACCESS_HINT, time);
        values.put(SearchManager.SUGGEST_COLUMN_FLAGS, type);
        // Inserts go to the suggestion URI. The type string is stored in SUGGEST_COLUMN_FLAGS, not
        // in a column of its own.
        resolver.insert(DirectoryContract.SearchSuggest.CONTENT_URI, values);
    }

    private Cursor history(String type) {
        // Passes no sort order, so the order checked below is the provider's own.
        return resolver.query(DirectoryContract.SearchSuggest.CONTENT_URI,
                new String[]{SearchManager.SUGGEST_COLUMN_TEXT_1},
                SearchManager.SUGGEST_COLUMN_FLAGS + " like ?", new String[]{type}, null);
    }

    @Test
    public void historyComesBackPerTypeNewestFirstWithoutRepeats() {
        save("museum", "keyword", 1);
        save("pizza", "keyword", 2);
        // A repeat of "pizza" with a later time. The test expects it to replace the earlier entry
        // rather than add a row.
        save("pizza", "keyword", 3);
        save("downtown", "suggestionLocationV2", 4);

        Cursor keywords = history("keyword");
        // Two keyword rows, not three: the repeated "pizza" counts once, and the location row is
        // left out by its type.
        assertEquals(2, keywords.getCount());
        keywords.moveToFirst();
        // "pizza" comes first because its newest save (time 3) is later than "museum" (time 1).
        assertEquals("pizza", keywords.getString(0));
        keywords.moveToNext();
        assertEquals("museum", keywords.getString(0));

        // The query pattern "suggestionLocation" is expected to find the row saved as
        // "suggestionLocationV2".
        Cursor locations = history("suggestionLocation");
        assertEquals(1, locations.getCount());
        locations.moveToFirst();
        assertEquals("downtown", locations.getString(0));

        // A null selection with null arguments deletes every history row, whatever its type.
        resolver.delete(DirectoryContract.SearchSuggest.CONTENT_URI, null, null);
        assertFalse(history("keyword").moveToFirst());
    }
}
