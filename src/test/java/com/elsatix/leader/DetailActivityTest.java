/*
 * Opens DetailActivity with the extras a list screen would send: a title, content, row id 3 and
 * fav state 0. It checks the title and content shown. The favourite item flips led_tab's fav for
 * that id only, with a matching icon, sound and toast. Share, copy and home hand out the texts or
 * finish the activity.
 */
package com.elsatix.leader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private DetailActivity activity;

    @Before
    public void open() {
        // MediaPlayer under Robolectric plays only sounds registered with it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                        + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.like),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("str_ttl", "3. Доверие")
                .putExtra("tcontent", "Держите слово.\n\n")
                .putExtra("fav_id", 3)
                .putExtra("fav_st", 0);
        // setup() takes the activity through resume and makes it visible, which builds the options
        // menu the tests read.
        activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTitleAndContent() {
        assertEquals("3. Доверие", ((TextView) activity.findViewById(R.id.textView2)).getText().toString());
        assertEquals("Держите слово.\n\n", ((TextView) activity.findViewById(R.id.textView1)).getText().toString());
        assertEquals("3. Доверие", activity.getTitle().toString());
    }

    private void assertFavourite(int fav, int icon, String toast) {
        // The menu is fetched again on each check, so the icon read is the one after the toggle.
        Menu menu = Screens.optionsMenu(activity);
        // Reads fav for row 3 straight from the database.
        assertEquals(fav, Screens.fav(activity, 3));
        assertEquals(icon, shadowOf(menu.getItem(0).getIcon()).getCreatedFromResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.player).getState());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Pausing means the next toggle must start the player again to reach STARTED, so each
        // check proves a new sound rather than a leftover one.
        activity.player.pause();
    }

    @Test
    public void favouriteTogglesTheRowBothWays() {
        Menu menu = Screens.optionsMenu(activity);
        assertEquals(R.id.action_fav, menu.getItem(0).getItemId());
        // Row 3 starts as not a favourite, so the item shows the off icon.
        assertEquals(R.drawable.ic_fav_off, shadowOf(menu.getItem(0).getIcon()).getCreatedFromResId());

        menu.performIdentifierAction(R.id.action_fav, 0);
        assertFavourite(1, R.drawable.ic_fav, "Добавлено в избранное");
        // Row 2 stays 0, showing that only the row whose id came in the intent is updated.
        assertEquals(0, Screens.fav(activity, 2));

        // A second press undoes the first.
        menu.performIdentifierAction(R.id.action_fav, 0);
        assertFavourite(0, R.drawable.ic_fav_off, "Удалена из избранных");
    }

    @Test
    public void shareCopyAndHome() {
        Menu menu = Screens.optionsMenu(activity);
        menu.performIdentifierAction(R.id.action_sh, 0);
        // Share wraps a send intent in a chooser; the send intent is the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("3. Доверие", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Держите слово.\n\n", share.getStringExtra(Intent.EXTRA_TEXT));

        menu.performIdentifierAction(R.id.action_copy, 0);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // Copy puts only the content on the clipboard, not the title.
        assertEquals("Держите слово.\n\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.player).getState());
        assertEquals("Скопировано в буфер обмена", ShadowToast.getTextOfLatestToast());

        // The home (up) item finishes the activity rather than starting another.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
