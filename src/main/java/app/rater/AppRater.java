package app.rater;

import android.app.Activity;
import android.content.Context;

import java.util.Date;

/**
 * <p>Manages when and how to prompt user to rate app by keeping track of the
 * number of days since the app's installation, the number of days since the
 * last reminder and the total number of times the app has been opened.</p>
 * <p>This class implements the Singleton pattern in order to keep track of the
 * same data across the entire app, rather than manage different counters for
 * each activity.</p>
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class AppRater {

    /**
     * Instance Vars
     * ===============================================================================================================*/

    private static AppRater instance;

    private final Context appContext;

    private final RaterConfig config = new RaterConfig();

    // These thresholds live only in memory, so a new process starts from these defaults until the
    // setters are called again.
    private int daysUntilPrompt = 10;

    private int launchesUntilPrompt = 10;

    private int daysBetweenReminders = 1;

    private boolean disabled = false;

    /**
     * Constructors
     * ===============================================================================================================*/

    private AppRater(final Context context) {
        // Taking the application context keeps this long-lived singleton from holding on to the
        // Activity that was passed in.
        appContext = context.getApplicationContext();
    }

    /**
     * Private Methods
     * ===============================================================================================================*/

    /**
     * Verifies if the number of days between the timstamp and "now" is at least as high as the minDays threshold.
     *
     * @param timestamp The timestamp to compare against the current time.
     * @param minDays   The minimum number of days that should have passed for the function to return true.
     * @return True if the period between the timestamp and "now" is larger or equal to the minDays threshold.
     */
    private static boolean hasDaysPassed(final long timestamp, final int minDays) {
        final long now = new Date().getTime();
        // The 24L makes the product a long, so large minDays values cannot overflow int. For
        // example, minDays 10 gives 864,000,000 ms.
        final long days = minDays * 24L * 60L * 60L * 1000L;
        // With minDays of zero, this holds as soon as timestamp is not later than now.
        return now - timestamp >= days;
    }

    /**
     * Verifies if the number of days since the app's installation is at least as high as the daysUntilPrompt threshold.
     *
     * @return True if the number of days since app's installation is more or equal to the daysUntilPrompt threshold.
     */
    private boolean isInstallDaysPassed() {
        final long installTime = RatePrefs.getInstallTime(appContext);
        return hasDaysPassed(installTime, daysUntilPrompt);
    }

    /**
     * Verifies if the app launch count is equal or larger than the launchesUntilPrompt threshold.
     *
     * @return True if the app has been launched at least as many times as the minimum threshold.
     */
    private boolean hasEnoughLaunches() {
        return RatePrefs.getLaunchCount(appContext) >= launchesUntilPrompt;
    }

    /**
     * Verifies if the number of days since the reminder date is equal or larger than the daysBetweenReminders threshold.
     *
     * @return True if the number of days since the last reminder is at least the daysBetweenReminders threshold.
     */
    private boolean isRemindIntervalPassed() {
        final long lastReminderDate = RatePrefs.getLastReminder(appContext);
        return hasDaysPassed(lastReminderDate, daysBetweenReminders);
    }

    /**
     * Public Methods
     * ===============================================================================================================*/

    /**
     * Static method that allows initializing the rater instance. If the instance is already initialized, this method
     * will return the existing instance. If the instance is not initialized yet a new one will be created and returned.
     *
     * @param context Parent context.
     * @return A new instance of the AppRater class if one hasn't been initialized yet, otherwise an existing instance
     * is returned.
     */
    public static AppRater getInstance(Context context) {
        // Only the first caller's context is used. Later calls return the existing instance and
        // ignore their argument.
        if (instance == null) {
            synchronized (AppRater.class) {
                if (instance == null) {
                    instance = new AppRater(context);
                }
            }
        }
        return instance;
    }

    /**
     * This method needs to be called to increment the app's launch count.
     */
    public void recordLaunch() {
        // Each launch clears a pending reminder before adding one to the stored launch count.
        if (RatePrefs.isReminderSet(appContext)) {
            RatePrefs.clearReminder(appContext);
        }
        RatePrefs.setLaunchCount(appContext, RatePrefs.getLaunchCount(appContext) + 1);
    }

    /**
     * Sets the minimum number of days that need to have passed since app's installation before the dialog is shown.
     * <p>Optional: default is set to 10</p>
     *
     * @param value Minimum number of days that need to have passed between the app's installation and the moment the
     *              dialog is displayed.
     * @return This {@code AppRater} object to allow for chaining.
     */
    public AppRater setDaysUntilPrompt(int value) {
        daysUntilPrompt = value;
        return this;
    }

    /**
     * Sets the minimum number of launches before dialog is shown.
     * <p>Optional: default is set to 10</p>
     *
     * @param value Threshold to show the dialog
     * @return This {@code AppRater} object to allow for chaining.
     */
    public AppRater setLaunchesUntilPrompt(int value) {
        launchesUntilPrompt = value;
        return this;
    }

    /**
     * Sets the minimum number of days to wait after the last reminder until showing the dialog again.
     * <p>Optional: default is set to 1</p>
     *
     * @param value Minimum number of days between the last reminder and next dialog show.
     * @return This {@code AppRater} object to allow for chaining.
     */
    public AppRater setDaysBetweenReminders(int value) {
        daysBetweenReminders = value;
        return this;
    }

    /**
     * Returns true if all the conditions are satisfied:
     * <ol>
     * <li>user hasn't rated the app yet.</li>
     * <li>the app has been launched at least <code>launchesUntilPrompt</code> times.</li>
     * <li>the number of days since the app's installation is at least <code>daysUntilPrompt</code>.</li>
     * <li>the number of days since the last reminder is at least <code>daysBetweenReminders</code>.</li>
     * </ol>
     *
     * @return True if the rating dialog needs to be shown.
     */
    public boolean shouldShow() {
        // The && chain stops at the first failing condition, so later preferences are read only
        // when the earlier checks pass.
        return RatePrefs.isNotRated(appContext) && hasEnoughLaunches() && isInstallDaysPassed() && isRemindIntervalPassed();
    }

    /**
     * Shows the rate dialog if it is due to be displayed and the Activity isn't finishing.
     *
     * @param activity Parent activity to show the dialog on.
     * @return True if the dialog was due to be shown.
     */
    public static boolean showIfReady(Activity activity) {
        // This reads the static instance directly, so getInstance must have been called before
        // this method.
        final boolean shouldShowDialog = instance.disabled || instance.shouldShow();
        if (shouldShowDialog) {
            instance.showDialog(activity);
        }
        // This reports whether the dialog was due, even when showDialog shows nothing because the
        // activity is finishing.
        return shouldShowDialog;
    }

    /**
     * Shows the rating dialog immediately, unless the activity is finishing.
     *
     * @param activity Parent activity to show the dialog on.
     */
    public void showDialog(Activity activity) {
        // A finishing activity has no window left for the dialog, so nothing is shown then.
        if (!activity.isFinishing()) {
            RateDialog.create(activity, config)
                    .show();
        }
    }
}
