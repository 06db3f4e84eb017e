/*
 * Drives the rate prompt through real MainActivity starts under Robolectric. It clears the
 * AppRater singleton before each test and backdates times in the app_rater preferences. The tests
 * show the prompt appears once both the launch count and a day since install are reached, with its
 * title and buttons. They also show how each button changes later starts.
 */
package app.rater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elsatix.leader.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The rate prompt, as MainActivity's start drives it. */
@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
    /**
     * Milliseconds in one day, in long arithmetic so multiples stay exact.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private Activity activity;

    @Before
    public void newInstall() throws ReflectiveOperationException {
        // AppRater is a process-wide singleton: each test starts as a fresh install would.
        Field instance = AppRater.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_rater", 0);
    }

    private static void daysAgo(String key, int days) {
        // days is an int but DAY is a long, so the product is a long: 2 days gives now minus
        // 172800000 ms.
        prefs().edit().putLong(key, System.currentTimeMillis() - days * DAY).apply();
    }

    /** Starts the app; returns the rate dialog that this start showed, or null. */
    private AlertDialog launch() {
        // Reset first, so a dialog left from an earlier start is not mistaken for one shown by
        // this start.
        ShadowDialog.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Null when this start showed no dialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private AlertDialog launchesUntilShown() {
        // Backdating install by two days clears the day check, so the launch count alone decides:
        // the first two starts show nothing and the third shows the dialog.
        daysAgo("install_time", 2);
        assertNull(launch());
        assertNull(launch());
        AlertDialog dialog = launch();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void press(int button) {
        // Each press first replays the three starts that bring the dialog up.
        launchesUntilShown().getButton(button).performClick();
        // AlertDialog delivers button clicks through a posted message, so the looper must run
        // before the listener and its prefs writes take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void waitsForThreeLaunches() {
        AlertDialog dialog = launchesUntilShown();
        // The title is read through appcompat's own id, since the dialog is appcompat's
        // AlertDialog.
        assertEquals("Оцените приложение", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The message is compared with its resource rather than with a literal.
        assertEquals(activity.getString(DialogStringIds.MESSAGE),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Оценить", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Позже", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals("Нет, спасибо", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void waitsForADaySinceInstall() {
        // With a fresh install time, four starts show nothing even though they pass the launch
        // count.
        for (int i = 0; i < 4; i++) {
            assertNull(launch());
        }
        // Backdating install by a single day is enough for the fifth start to show the dialog.
        daysAgo("install_time", 1);
        assertNotNull(launch());
    }

    @Test
    public void rateNowOpensTheStorePageAndNeverAsksAgain() {
        press(DialogInterface.BUTTON_POSITIVE);
        // The positive click's store intent is the next started activity.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse("market://details?id=com.elsatix.leader"), page.getData());
        // Even with the reminder time a month back, the rated flag keeps the prompt away.
        daysAgo("last_reminder", 30);
        assertNull(launch());
    }

    @Test
    public void laterAsksAgainAfterTheReminderInterval() {
        press(DialogInterface.BUTTON_NEUTRAL);
        // Right after "later" the reminder is fresh, so the next start shows nothing.
        assertNull(launch());
        // A reminder one day old is already old enough for the prompt to return.
        daysAgo("last_reminder", 1);
        assertNotNull(launch());
    }

    @Test
    public void noThanksNeverAsksAgain() {
        press(DialogInterface.BUTTON_NEGATIVE);
        // "No thanks" sets the rated flag just as rating does, so an old reminder time changes
        // nothing.
        daysAgo("last_reminder", 30);
        assertNull(launch());
    }
}
