/*
 * Checks the favourites screen. It lists only rows with fav set, numbered within its own list, and
 * a tap opens the row. On the home item it waits for the interstitial before starting
 * MainActivity, and a second home press finishes it.
 */
package com.elsatix.leader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FavActivityTest {
    private FavActivity open() {
        return Robolectric.buildActivity(FavActivity.class).setup().get();
    }

    @Test
    public void listsOnlyTheFavouritesAndOpensThem() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Marking rows 2 and 4 in the database makes them the only favourites.
        Screens.markFavourite(main, 2);
        Screens.markFavourite(main, 4);
        FavActivity activity = open();
        ListView list = activity.findViewById(R.id.listfav);
        // Numbering counts within the favourites, so row 2 is listed as 1 and row 4 as 2.
        assertEquals(Arrays.asList("1. Цель", "2. Умение слушать"), Screens.rows(list));

        list.performItemClick(null, 1, 0);
        // The second item opens row 4, with the title as this list numbers it.
        Screens.assertOpensDetail(activity, shadowOf(activity).getNextStartedActivity(), "2. Умение слушать", 4);
    }

    @Test
    public void emptyWithNoFavourites() {
        // A fresh database has no favourites, so the adapter has no rows.
        assertEquals(0, Screens.rows((ListView) open().findViewById(R.id.listfav)).size());
    }

    @Test
    public void homeShowsTheLoadedAdThenMainElseGoesBack() throws Exception {
        FavActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        shadow.clickMenuItem(android.R.id.home);
        // Nothing starts straight away, and the interstitial is not yet loaded.
        assertNull(shadow.getNextStartedActivity());
        assertFalse(Screens.ad(activity).isLoaded());
        // Once the looper runs the pending work, MainActivity is started and this activity stays
        // open.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());

        shadow.clickMenuItem(android.R.id.home);
        // A second home press finishes the activity instead.
        assertTrue(activity.isFinishing());
    }
}
