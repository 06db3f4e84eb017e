/*
 * Loads every led_tab row into a numbered list, opens DetailActivity for a tapped row, and offers
 * a navigation drawer for favourites, search, sharing and store links. The list clicks and the
 * favourites drawer entry share one interstitial ad. Whichever handler ran last sets its listener,
 * and onAdClosed then reloads the ad and goes on to that handler's destination. A click counter
 * kept in this activity's private preferences spaces out ad displays across launches. onCreate
 * also records a launch with AppRater and asks it to show the rating dialog once its thresholds
 * are met.
 */
package com.elsatix.leader;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.rater.AppRater;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public final String DATABASE_NAME = "data";
    /**
     * The same index in titles, details, ids and states describes one row. extras is only created
     * in onCreate.
     */
    ArrayList<String> titles;
    ArrayList<String> details;
    ArrayList<String> extras;
    ArrayList<String> ids;
    ArrayList<String> states;
    private InterstitialAd interstitialAd;
    private SQLiteDatabase database;

    /**
     * Uses the same column layout as the favourites screen: 0 id, 1 title, 2 content, 3 favourite
     * state. Titles are numbered from 1 in cursor order. Must run after the lists exist and while
     * the cursor is open.
     */
    public void loadItems(Cursor cr) {
        int count = cr.getCount();
        cr.moveToFirst();
        for (int i = 0; i < count; i++) {
            titles.add((i + 1) + ". " + cr.getString(1));
            ids.add(cr.getString(0));

            states.add(cr.getString(3));
            String contentBlock = "";
            // The loop body runs once, for column 2, and appends two line breaks.
            for (int j = 2; j < 3; j++) {
                contentBlock = contentBlock + cr.getString(j) + "\n" + "\n";
            }
            details.add(contentBlock);
            cr.moveToNext();
        }
        ItemAdapter itemAdapter = new ItemAdapter();
        final ListView itemListView = findViewById(R.id.listview);
        itemListView.setAdapter(itemAdapter);

        itemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {

                try {
                    // getPreferences belongs to this activity alone, so the count survives
                    // restarts but is not shared with other activities.
                    SharedPreferences prefs = getPreferences(MODE_PRIVATE);
                    // The count is read before it is incremented. Example: the first three clicks
                    // read 0, 1 and 2 and open the item. The fourth reads 3 and shows the ad if
                    // one is loaded. If no ad is loaded at that click, the item opens normally.
                    int clickCount = prefs.getInt("KEY_CLICK_COUNT", 0);

                    // Every third click shows the interstitial instead of opening the item directly
                    if (interstitialAd.isLoaded() && ((clickCount > 0) && (clickCount % 3 == 0))) {
                        interstitialAd.show();
                    } else {
                        String selectedItemText = details.get(position);
                        String selectedItemTitle = titles.get(position);

                        int dataId = Integer.parseInt(ids.get(position));
                        int dataSt = Integer.parseInt(states.get(position));

                        Intent in = new Intent(MainActivity.this, DetailActivity.class);
                        in.putExtra("tcontent", selectedItemText);
                        in.putExtra("str_ttl", selectedItemTitle);
                        in.putExtra("fav_id", dataId);
                        in.putExtra("fav_st", dataSt);
                        startActivity(in);
                    }
                    // Runs after either branch, so every click that gets this far increments the
                    // counter. apply() writes it asynchronously.
                    prefs.edit().putInt("KEY_CLICK_COUNT", ++clickCount).apply();

                    // The listener is replaced on every click so its onAdClosed() uses this click's
                    // position. onAdClosed() requests a new ad and then opens that item, so a click that
                    // showed the ad still ends at DetailActivity.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // The next ad is requested before the item opens, so a later click can
                            // show it once loading finishes.
                            AdRequest adRequest = new AdRequest.Builder().build();
                            interstitialAd.loadAd(adRequest);
                            String selectedItemText = details.get(position);
                            String selectedItemTitle = titles.get(position);

                            int dataId = Integer.parseInt(ids.get(position));
                            int dataSt = Integer.parseInt(states.get(position));

                            Intent in = new Intent(MainActivity.this, DetailActivity.class);
                            in.putExtra("tcontent", selectedItemText);
                            in.putExtra("str_ttl", selectedItemTitle);
                            in.putExtra("fav_id", dataId);
                            in.putExtra("fav_st", dataSt);
                            startActivity(in);
                        }
                    });


                } catch (Exception e) {
                    // A failure before the preference write, such as a non-numeric id or state,
                    // skips the counter update and the listener replacement and is only logged.
                    e.printStackTrace();
                }


            }
        });

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // With an ad loaded, FavActivity opens only when the ad is closed. Otherwise it opens at
        // once.
        if (id == R.id.nav_fav) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();

            } else {

                Intent intg = new Intent(this, FavActivity.class);
                startActivity(intg);
            }

            // The listener is replaced again here, so after this selection onAdClosed() opens FavActivity
            // instead of a list item.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                    Intent intm = new Intent(MainActivity.this, FavActivity.class);
                    startActivity(intm);
                }

            });
        } else if (id == R.id.nav_sea) {
            Intent intc = new Intent(this, SearchActivity.class);
            startActivity(intc);

        } else if (id == R.id.nav_more) {
            Intent intm = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_link)));
            startActivity(intm);

        } else if (id == R.id.nav_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.LinkAppStore));

            Intent intm = Intent.createChooser(sendIntent, "Поделиться");
            startActivity(intm);

        } else if (id == R.id.nav_send) {
            // Opens the store listing for this app's own package through the market: scheme, which
            // needs an installed app that handles that scheme.
            Intent sendRateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            startActivity(sendRateIntent);
        }

        // Reached for every item, so the drawer closes even after another activity has been
        // started.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and leaves the activity only when the drawer is
        // already closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Initialization gets an empty callback, and the ad below is requested right away without
        // waiting for it.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        titles = new ArrayList<>();
        details = new ArrayList<>();
        extras = new ArrayList<>();
        ids = new ArrayList<>();
        states = new ArrayList<>();
        DatabaseHelper mainDbHelper;
        mainDbHelper = new DatabaseHelper(this, DATABASE_NAME);
        database = mainDbHelper.openDatabase();
        // Loads all rows with no filter. The cursor and database are closed as soon as loadItems
        // has copied them into the lists.
        Cursor listCursor = database.rawQuery("Select * from led_tab", null);
        loadItems(listCursor);
        listCursor.close();
        database.close();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Created once per activity. The list click handler and the favourites entry both reuse
        // this instance and replace its listener.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Ad_Unit));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
      // recordLaunch clears any set reminder and increments the stored launch count on every run
      // of onCreate, including recreation. The thresholds here are 1 day since install, 3 launches
      // and 1 day since the last reminder, and shouldShow also requires that the app is not yet
      // rated.
      AppRater.getInstance(this).setDaysUntilPrompt(1).setLaunchesUntilPrompt(3).setDaysBetweenReminders(1).recordLaunch();
       // showIfReady is static and reads the singleton, so it depends on getInstance having run on
       // the line above. It skips the dialog when this activity is finishing.
       AppRater.showIfReady(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_info:
                Intent intinfo = new Intent(MainActivity.this, InfoActivity.class);
                startActivity(intinfo);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row is inflated anew and shows only the numbered title.
            View row = getLayoutInflater().inflate(R.layout.customlayout, null);
            TextView ctv = row.findViewById(R.id.textView);
            ctv.setText(titles.get(position));
            return row;
        }
    }


}
