/*
 * Static helpers for the app's tests. They read the options menu and list rows off an activity.
 * They also open the app's database, named data, through DatabaseHelper, to read or set led_tab
 * values and to check the intents that open a row.
 */
package com.elsatix.leader;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the tests read off the app's screens and its database. */
final class Screens {
    private Screens() {
    }

    /** The options menu shown in an activity's action bar. */
    static Menu optionsMenu(Activity activity) {
        // The action bar is appcompat's Toolbar, so its menu is the one the activity built.
        return ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
    }

    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row's view is built through the adapter, so the text is exactly what the list
            // shows; every row view must be a TextView.
            rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return rows;
    }

    /** The app's database, as the activities open it. */
    private static SQLiteDatabase database(Activity activity) {
        // A new helper on each call; every caller closes the database it gets.
        return new DatabaseHelper(activity, "data").openDatabase();
    }

    /** The titles of every led_tab row, numbered as the screens number them. */
    static List<String> numberedTitles(Activity activity) {
        List<String> rows = new ArrayList<>();
        try (SQLiteDatabase db = database(activity);
             Cursor cursor = db.rawQuery("Select * from led_tab", null)) {
            while (cursor.moveToNext()) {
                // Numbers come from the count so far: the first title T becomes "1. T". Column 1
                // is title in the table's column order.
                rows.add((rows.size() + 1) + ". " + cursor.getString(1));
            }
        }
        return rows;
    }

    static int fav(Activity activity, int id) {
        try (SQLiteDatabase db = database(activity);
             Cursor cursor = db.rawQuery("Select fav from led_tab where _id = ?", new String[] {String.valueOf(id)})) {
            // An id with no row leaves the cursor empty, and getInt then throws.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    static void markFavourite(Activity activity, int id) {
        try (SQLiteDatabase db = database(activity)) {
            // The id is bound as an argument rather than built into the SQL text.
            db.execSQL("Update led_tab SET fav = 1 where _id = ?", new Object[] {id});
        }
    }

    /** The activity's interstitial, which it keeps private. */
    static InterstitialAd ad(Activity activity) throws ReflectiveOperationException {
        // getDeclaredField looks only at the activity's own class, so the field must be declared
        // there and not in a superclass.
        Field field = activity.getClass().getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }

    /** Checks that an intent opens DetailActivity with the title shown and that row's content, id and fav. */
    static void assertOpensDetail(Activity activity, Intent intent, String title, int id) {
        try (SQLiteDatabase db = database(activity);
             Cursor row = db.rawQuery("Select content, fav from led_tab where _id = ?", new String[] {String.valueOf(id)})) {
            row.moveToFirst();
            assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(title, intent.getStringExtra("str_ttl"));
            // The list screens append two newlines to the stored content before sending it.
            assertEquals(row.getString(0) + "\n\n", intent.getStringExtra("tcontent"));
            // The -1 default makes a missing extra fail the check instead of matching.
            assertEquals(id, intent.getIntExtra("fav_id", -1));
            assertEquals(row.getInt(1), intent.getIntExtra("fav_st", -1));
        }
    }
}
