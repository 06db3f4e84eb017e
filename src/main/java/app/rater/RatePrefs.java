/*
 * Reads and writes the rate prompt's launch count, reminder and rated flags in a private
 * preferences file named app_rater. Every accessor goes through prefs(), so the first read or
 * write of any key also stamps the install time. The dialog writes the reminder and rated flags,
 * and the getters expose the counts and times for deciding when the prompt is due.
 */
package app.rater;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * The rate prompt's state, kept in SharedPreferences of its own. The install time is recorded
 * the first time these preferences are used.
 */
final class RatePrefs {

    /**
     * The tests open this same file name directly, so renaming it would break them.
     */
    private static final String PREFS_NAME = "app_rater";

    private static final String INSTALL_TIME = "install_time";

    private static final String LAUNCH_COUNT = "launch_count";

    private static final String LAST_REMINDER = "last_reminder";

    private static final String REMINDER_SET = "reminder_set";

    private static final String RATED = "rated";

    private RatePrefs() {
    }

    /**
     * Fetched on every call; the contains check makes the first call of any getter or setter the
     * moment recorded as install.
     */
    private static SharedPreferences prefs(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (!prefs.contains(INSTALL_TIME)) {
            // apply() updates the in-memory values at once, so the getter that triggered this
            // already sees the new time, while the disk write happens later.
            prefs.edit().putLong(INSTALL_TIME, new Date().getTime()).apply();
        }
        return prefs;
    }

    static long getInstallTime(Context context) {
        // The 0 default cannot be returned here, since prefs() has just stored a time if none
        // existed.
        return prefs(context).getLong(INSTALL_TIME, 0);
    }

    static int getLaunchCount(Context context) {
        // Reads 0 until setLaunchCount has been called.
        return prefs(context).getInt(LAUNCH_COUNT, 0);
    }

    static void setLaunchCount(Context context, int count) {
        prefs(context).edit().putInt(LAUNCH_COUNT, count).apply();
    }

    /**
     * @return The time "later" was last chosen, or 0 when it never was.
     */
    static long getLastReminder(Context context) {
        return prefs(context).getLong(LAST_REMINDER, 0);
    }

    static boolean isReminderSet(Context context) {
        return prefs(context).getBoolean(REMINDER_SET, false);
    }

    /**
     * Sets a pending reminder from now: the "later" button.
     */
    static void setReminder(Context context) {
        // The flag and the time go in one edit, so they are committed together.
        prefs(context).edit().putBoolean(REMINDER_SET, true).putLong(LAST_REMINDER, new Date().getTime()).apply();
    }

    /**
     * Clears the pending reminder. Its time stays, so the days between reminders still count from it.
     */
    static void clearReminder(Context context) {
        prefs(context).edit().putBoolean(REMINDER_SET, false).apply();
    }

    static boolean isNotRated(Context context) {
        // Inverted so that an unset key, read as false, means not yet rated.
        return !prefs(context).getBoolean(RATED, false);
    }

    /**
     * The prompt never shows again: the "rate now" and "no thanks" buttons.
     */
    static void setRated(Context context) {
        prefs(context).edit().putBoolean(RATED, true).apply();
    }
}
