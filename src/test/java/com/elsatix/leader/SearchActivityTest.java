/*
 * Drives SearchActivity under Robolectric through its menu search box, result list and home item,
 * checking the titles listed and the intents started.
 */
package com.elsatix.leader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity activity;
    private SearchView searchView;
    private ListView list;

    @Before
    public void open() {
        // setup() runs the activity through create, start and resume, so its options menu exists
        // before the search item is read.
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        searchView = (SearchView) Screens.optionsMenu(activity).findItem(R.id.action_search).getActionView();
        list = activity.findViewById(R.id.listResrch);
    }

    @Test
    public void submittedQueryListsMatchingTitlesAndOpensThem() {
        // Passing true submits the query at once.
        searchView.setQuery("ве", true);
        assertEquals(Arrays.asList("1. Доверие", "2. Ответственность"), Screens.rows(list));

        // Position 1 is the second row, so its title must be the one opened.
        list.performItemClick(null, 1, 0);
        Screens.assertOpensDetail(activity, shadowOf(activity).getNextStartedActivity(), "2. Ответственность", 5);

        // A later submit must replace the earlier rows, not add to them.
        searchView.setQuery("нет такого", true);
        assertEquals(Collections.emptyList(), Screens.rows(list));
    }

    @Test
    public void homeReturnsToMainClearingTheScreensAbove() {
        shadowOf(activity).clickMenuItem(android.R.id.home);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Tested by bit mask, since other flags may be set too.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
