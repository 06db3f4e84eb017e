/*
 * Starts MainActivity before each test and checks its screens. It covers the numbered led_tab list
 * and a tap opening a row in DetailActivity. It covers the fourth tap, which waits on the
 * interstitial before opening its row. It covers the drawer items, back handling and the info menu
 * item.
 */
package com.elsatix.leader;

import static com.elsatix.leader.Screens.ad;
import static com.elsatix.leader.Screens.assertOpensDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * These fields are set afresh in start() before every test.
     */
    private MainActivity activity;
    private ShadowActivity shadow;
    private ListView list;
    private DrawerLayout drawer;

    @Before
    public void start() {
        // setup() takes the activity to resumed and visible, so the list and drawer are laid out
        // before any lookup.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
        list = activity.findViewById(R.id.listview);
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    @Test
    public void listsEveryRowNumbered() {
        List<String> rows = Screens.rows(list);
        // The list matches led_tab in query order, numbered from 1.
        assertEquals(Screens.numberedTitles(activity), rows);
        // The bundled script holds five rows.
        assertEquals(5, rows.size());
        assertEquals("1. Пример", rows.get(0));
    }

    @Test
    public void tapOpensTheRow() {
        // Position 1 is the second row, id 2.
        list.performItemClick(null, 1, 0);
        assertOpensDetail(activity, shadow.getNextStartedActivity(), "2. Цель", 2);
    }

    @Test
    public void everyThirdTapShowsTheAdThenOpensTheRow() throws Exception {
        // The first three taps open their rows at once, position p opening id p + 1.
        for (int position = 0; position < 3; position++) {
            list.performItemClick(null, position, 0);
            assertOpensDetail(activity, shadow.getNextStartedActivity(), Screens.rows(list).get(position), position + 1);
        }
        list.performItemClick(null, 3, 0);
        // The fourth tap starts nothing yet, and the interstitial is not loaded at that point.
        assertNull(shadow.getNextStartedActivity());
        assertFalse(ad(activity).isLoaded());

        shadowOf(Looper.getMainLooper()).idle();
        // After the looper runs, row 4 opens and a loaded ad is present again.
        assertOpensDetail(activity, shadow.getNextStartedActivity(), "4. Умение слушать", 4);
        assertTrue(ad(activity).isLoaded());

        // The tap after that opens its row straight away.
        list.performItemClick(null, 4, 0);
        assertOpensDetail(activity, shadow.getNextStartedActivity(), "5. Ответственность", 5);
    }

    /** Lets the drawer's closing slide run to its end, as drawing frames would. */
    private void assertDrawerCloses() {
        // Moving the looper's clock a second lets the drawer's slide time pass; computeScroll then
        // settles it, and a last idle runs the callbacks it posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    private Intent select(int navId) {
        // Opened without animation, so an item can be selected at once.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(navId, 0);
        // Taken before waiting on the drawer, so this is what the selection itself started.
        Intent started = shadow.getNextStartedActivity();
        assertDrawerCloses();
        return started;
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        assertEquals(SearchActivity.class.getName(), select(R.id.nav_sea).getComponent().getClassName());

        Intent more = select(R.id.nav_more);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // More opens the link stored in the more_link string.
        assertEquals(Uri.parse(activity.getString(R.string.more_link)), more.getData());

        Intent chooser = select(R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends the store link text from the LinkAppStore string.
        assertEquals(activity.getString(R.string.LinkAppStore), share.getStringExtra(Intent.EXTRA_TEXT));

        Intent rate = select(R.id.nav_send);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the same store page as the rate dialog's positive button.
        assertEquals(Uri.parse("market://details?id=com.elsatix.leader"), rate.getData());
    }

    @Test
    public void favouritesShowTheLoadedAdFirst() throws Exception {
        // Favourites starts nothing at once, because the ad comes first.
        assertNull(select(R.id.nav_fav));
        // Once the drawer has closed, FavActivity is the next started activity.
        assertEquals(FavActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Closing the ad requests the next one, which Favourites shows again.
        assertTrue(ad(activity).isLoaded());
        // A second selection again starts nothing right away.
        assertNull(select(R.id.nav_fav));
    }

    @Test
    public void backClosesAnOpenDrawerElseLeaves() {
        drawer.openDrawer(GravityCompat.START, false);
        // Back with the drawer open closes it and keeps the activity.
        activity.onBackPressed();
        assertDrawerCloses();
        assertFalse(activity.isFinishing());

        // Back with the drawer closed finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void infoItemOpensTheInfoScreen() {
        // clickMenuItem returns true only when the item was handled.
        assertTrue(shadow.clickMenuItem(R.id.action_info));
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());

        // The started intent is reused to build InfoActivity, as the system would.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
        // The layout's root view is the text itself, the first child of the content frame.
        TextView text = (TextView) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(info.getString(R.string.info_text), text.getText().toString());
    }
}
