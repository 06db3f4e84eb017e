/*
 * Lists the rows of led_tab whose fav column is 1, with numbered titles, and opens DetailActivity
 * for a tapped row using the same extras as the main list. onCreate opens the database, hands the
 * cursor to loadFavorites, then closes the cursor and the database. From then on all data lives in
 * four parallel lists indexed by list position. An interstitial ad is requested on creation and
 * may be shown when the user taps the up arrow.
 */
package com.elsatix.leader;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class FavActivity extends AppCompatActivity{
    public final String DATABASE_NAME = "data";
    /**
     * titles, details, ids and states are parallel: index i in each describes the same row, and
     * both the adapter and the click handler rely on that alignment.
     */
    ArrayList<String> titles;
    ArrayList<String> details;
    ArrayList<String> ids;
    ArrayList<String> states;
    private InterstitialAd interstitialAd;
    private SQLiteDatabase database;

    /**
     * Reads every row, starting at the cursor's first position, by column index: 0 as id, 1 as
     * title, 2 as content and 3 as favourite state. Example: with two rows the titles become "1. "
     * and "2. " followed by each title. With an empty cursor the loop does not run and the list
     * stays empty. Must run after onCreate creates the lists, while the cursor is still open.
     */
    public void loadFavorites(Cursor cr) {
        int count = cr.getCount();
        cr.moveToFirst();
        for (int i = 0; i < count; i++) {
            titles.add((i + 1) + ". " + cr.getString(1));
            ids.add(cr.getString(0));
            states.add(cr.getString(3));
            String contentBlock = "";
            // The inner loop runs only for j = 2, so each detail is column 2 followed by two line
            // breaks.
            for (int j = 2; j < 3; j++) {
                contentBlock = contentBlock + cr.getString(j) + "\n" + "\n";
            }
            details.add(contentBlock);
            cr.moveToNext();
        }
        final FavAdapter favAdapter = new FavAdapter();
        ListView favList = findViewById(R.id.listfav);
        favList.setAdapter(favAdapter);
        favList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    String selectedItemText = details.get(position);
                    String selectedItemTitle = titles.get(position);

                    // ids and states hold cursor text, and parseInt turns them into the int extras
                    // DetailActivity reads. A non-numeric value throws, is caught below, and is
                    // only logged.
                    int dataId = Integer.parseInt(ids.get(position));
                    int dataSt = Integer.parseInt(states.get(position));

                    Intent in = new Intent(FavActivity.this, DetailActivity.class);
                    in.putExtra("tcontent", selectedItemText);
                    in.putExtra("str_ttl", selectedItemTitle);
                    in.putExtra("fav_id", dataId);
                    in.putExtra("fav_st", dataSt);
                    startActivity(in);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);
        MobileAds.initialize(this, getString(R.string.appAdsID));
        FavActivity.this.setTitle("Избранные");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titles = new ArrayList<>();
        details = new ArrayList<>();
        ids = new ArrayList<>();
        states = new ArrayList<String>();

        DatabaseHelper mainDbHelper = new DatabaseHelper(this, DATABASE_NAME);

        database = mainDbHelper.openDatabase();
        // The bound argument "1" selects only rows marked as favourites, as DetailActivity's
        // toggle writes them.
        Cursor favCursor = database.rawQuery("Select * from led_tab where fav = ?", new String[] {"1"});
        // The cursor and database are closed right after loading, so the adapter and click handler
        // use only the copied lists.
        loadFavorites(favCursor);
        favCursor.close();
        database.close();

        // Loading starts here. Until it finishes, isLoaded() is false and the up arrow simply goes
        // back.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Ad_Unit));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    class FavAdapter extends BaseAdapter {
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
            // A new row is inflated for every position, and convertView is not reused. Only the
            // numbered title is shown.
            View row = getLayoutInflater().inflate(R.layout.customlayout, null);
            TextView ctv = row.findViewById(R.id.textView);
            ctv.setText(titles.get(position));
            return row;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // When interstitialAd.isLoaded() is true, this path does not return here and falls
                // through to super.onOptionsItemSelected. The listener's onAdClosed() then starts
                // MainActivity.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                         @Override
                         public void onAdClosed() {
                            Intent in = new Intent(FavActivity.this, MainActivity.class);
                            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                             startActivity(in);
                         }
                    });
                } else {
                    onBackPressed();
                    return true;
                }
        }

        return super.onOptionsItemSelected(item);
    }
}
