/*
 * Wraps SQLiteOpenHelper at schema version 1. Opening a database file for the first time runs the
 * bundled SQL script statement by statement inside onCreate. Later opens of the same file reuse
 * what is already there.
 */
package com.elsatix.leader;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Opens the app's SQLite database. When it is first created, the bundled script
 * assets/led_tab.sql creates led_tab (_id, title, content, fav, in that order) and fills it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String SCRIPT = "led_tab.sql";
    private final Context context;

    public DatabaseHelper(Context context, String name) {
        // A null factory means default cursors; version 1 is the number that decides whether
        // onCreate runs on a new file.
        super(context, name, null, 1);
        this.context = context;
    }

    public SQLiteDatabase openDatabase() {
        // On the first call for a new name this creates the file and runs onCreate before
        // returning.
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The script's statements end with ";", and its texts hold none.
        try (InputStream in = context.getAssets().open(SCRIPT);
             Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";\\s*")) {
            // The delimiter also consumes the whitespace after each semicolon, so a script ending
            // in ";" and a newline leaves no empty final statement.
            while (statements.hasNext()) {
                db.execSQL(statements.next());
            }
        } catch (IOException e) {
            // Wrapping in the unchecked SQLException lets the failure leave onCreate, whose
            // signature allows no checked exception, and the open then fails instead of returning
            // a half-built database.
            throw new SQLException("Cannot read " + SCRIPT, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
