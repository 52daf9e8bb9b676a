/*
 * Robolectric tests that drive the notepad through its screens: they click buttons, follow each
 * started intent into the next activity, and check the list, the toasts and the stored rows. The
 * helpers chain together: add opens a fresh main screen, presses its button, follows the intent to
 * Add, types the text and presses Add's button.
 */
package com.draritro.bhanu1.simplenotepad;

import static android.database.DatabaseUtils.stringForQuery;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotepadTest {

    /**
     * Clicks each Button that is a direct child of the layout root, the first child of the content
     * frame; buttons nested deeper are not reached.
     */
    static void press(Activity a) {
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++)
            if (root.getChildAt(i) instanceof Button) root.getChildAt(i).performClick();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Removes and returns the next started intent, so each call moves on to the following one;
        // the assertion fails if a different activity was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Joins every row as id, title and 1 when date is non-empty, separated by '|'; row 1 titled
     * "one" with a date gives "1one1".
     */
    static String rows(Activity a) {
        return stringForQuery(a.openOrCreateDatabase("StudentRecordsDB", Context.MODE_PRIVATE, null),
                "select group_concat(_id || news_title || (date > ''), '|') from news_inf", null);
    }

    static Add add(String text) {
        MainActivity main = main();
        press(main);
        Add add = next(main, Add.class);
        add.noteEdit.setText(text);
        press(add);
        return add;
    }

    @Test
    public void startShowsNoNotes() {
        assertEquals(0, ((ListView) main().findViewById(R.id.list)).getCount());
    }

    @Test
    public void addSavesByButtonAndBack() {
        Add add = add("it's \"new\"");
        // Add stores the text with two leading spaces, and its date is non-empty.
        assertEquals("1  it's \"new\"1", rows(add));
        assertEquals("Added", ShadowToast.getTextOfLatestToast());
        MainActivity main = next(add, MainActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getIntent().getFlags());
        ListView list = main.findViewById(R.id.list);
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("  it's \"new\"", ((TextView) item.findViewById(android.R.id.text1)).getText().toString());
        assertEquals(add.dateText, ((TextView) item.findViewById(android.R.id.text2)).getText().toString());

        add.noteEdit.setText("second");
        // Back also saves, as a second row with id 2.
        add.onBackPressed();
        assertEquals("1  it's \"new\"1|2  second1", rows(add));
        add.onDestroy();
        assertFalse(add.db.isOpen());
    }

    @Test
    public void editChangesOnlyTappedNote() {
        add("one");
        add("two");
        MainActivity main = main();
        ListView list = main.findViewById(R.id.list);
        // Position 1 is the second row, "  two", with _id 2.
        list.performItemClick(null, 1, list.getItemIdAtPosition(1));
        Update update = next(main, Update.class);
        assertEquals("  two", update.titleEdit.getText().toString());
        assertEquals("2", update.idView.getText().toString());

        update.titleEdit.setText("edited");
        press(update);
        // Update stores the edited title as typed, without the leading spaces that Add stored.
        assertEquals("1  one1|2edited1", rows(update));
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next(update, MainActivity.class).getIntent().getFlags());

        update.titleEdit.setText("back");
        update.onBackPressed();
        assertEquals("1  one1|2back1", rows(update));
        update.onDestroy();
        assertFalse(update.db.isOpen());
    }
}
