/*
 * Searches stored entries by title and lists the matches, opening a detail screen for the tapped
 * row. On each submitted query, four parallel lists are cleared, then filled from a database
 * cursor by showResults, and read by row position in the adapter and the click listener. The lists
 * are created in onCreate, which must run before any query.
 */
package com.elsatix.leader;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity {
    /**
     * Parallel lists: entry i of each describes the same result row, and the adapter counts rows
     * by titles alone.
     */
    ArrayList<String> contents;
    ArrayList<String> favIds,favStatuses;
    ArrayList<String> titles;

    class ResultAdapter extends BaseAdapter
    {

        public int getCount() {
            return titles.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View row = getLayoutInflater().inflate(R.layout.customlayout, null);
            ((TextView) row.findViewById(R.id.textView)).setText(titles.get(position));
            return row;
        }
    }

    public void showResults(Cursor cursor) {
        // Rows are read by column index: 0 as the id, 1 as the title, 2 as the content and 3 as
        // the status.
        int count = cursor.getCount();
        cursor.moveToFirst();
        for (int i = 0; i < count; i++) {
            // Titles carry a one-based rank, so the third row reads "3. " plus its title, and the
            // detail screen receives this prefixed text.
            titles.add((i + 1) + ". " + cursor.getString(1));
            favIds.add(cursor.getString(0));
            favStatuses.add(cursor.getString(3));
            String tempString = "";
            // Runs only for j = 2, so each content string is column 2 followed by two newlines.
            for (int j = 2; j < 3; j++) {
                tempString += cursor.getString(j) + "\n\n";
            }
            contents.add(tempString);
            cursor.moveToNext();
        }
        ListView listView= findViewById(R.id.listResrch);
        listView.setAdapter(new ResultAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                try {

                    String tcontent = contents.get(pos);
                    String str_ttl = titles.get(pos);

                   // Both values must parse as integers; otherwise the exception is caught below
                   // and no detail screen opens.
                   int fav_id = Integer.parseInt(favIds.get(pos));
                    int fav_st = Integer.parseInt(favStatuses.get(pos));


                    Intent intent = new Intent(SearchActivity.this, DetailActivity.class);

                    intent.putExtra("tcontent", tcontent);
                    intent.putExtra("str_ttl", str_ttl);
                    intent.putExtra("fav_id",fav_id);
                    intent.putExtra("fav_st",fav_st);
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Поиск");
        titles=new ArrayList<>();
        contents=new ArrayList<>();
        favIds=new ArrayList<String>();
        favStatuses=new ArrayList<String>();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.srch_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public final String databaseName = "data";
            private SQLiteDatabase database;

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the default handling; the database is queried
                // only on submit.
                return false;
            }
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Clearing first keeps rows from an earlier query out of the new list.
                favStatuses.clear();
                titles.clear();
                contents.clear();
                favIds.clear();
                database = new DatabaseHelper(SearchActivity.this, databaseName).openDatabase();
                // The text is bound as a parameter inside % wildcards, so the query ab matches any
                // title containing ab.
                Cursor resultCursor = database.rawQuery("Select * from led_tab where title like ?", new String[]{"%" + newText + "%"});
                showResults(resultCursor);
                // The cursor can be closed because showResults has already copied every row into
                // the lists.
                resultCursor.close();
                database.close();

                return true;
            }

        });

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity in the task instead of
        // stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        return true;
    }

}
