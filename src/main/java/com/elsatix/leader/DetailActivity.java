/*
 * Shows one entry passed in through Intent extras (title, content, row id and favourite state) and
 * offers menu actions to toggle its favourite flag in led_tab, share it through a chooser, or copy
 * its content to the clipboard. fav_st is the in-memory favourite state. onCreate seeds it from
 * the extra, onCreateOptionsMenu picks the icon from it, and onOptionsItemSelected flips it and
 * writes the matching value to the database. The MediaPlayer created in onCreate plays a sound on
 * toggles and copies, and onDestroy releases it.
 */
package com.elsatix.leader;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class DetailActivity extends AppCompatActivity {
    public final String DATABASE_NAME = "data";
    MediaPlayer player;
    TextView contentBox;
    TextView titleBox;
    /**
     * fav_id is the led_tab _id of the shown row. fav_st is 1 for a favourite and 0 otherwise, and
     * both default to 0 when the extra is missing.
     */
    int fav_id, fav_st;
   private Menu optionsMenu;
    ClipboardManager clipboardManager;
     ClipData clipData;
    private SQLiteDatabase database;



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        contentBox = findViewById(R.id.textView1);
        titleBox = findViewById(R.id.textView2);

        // Created once here and reused by every menu action; after onDestroy releases it, it must
        // not be started again.
        player = MediaPlayer.create(this, R.raw.like);
        String strTtl = getIntent().getStringExtra("str_ttl");
        this.setTitle(strTtl);
        String tcontent = getIntent().getStringExtra("tcontent");
        fav_id = getIntent().getIntExtra("fav_id", 0);
        fav_st = getIntent().getIntExtra("fav_st", 0);
        titleBox.setText(strTtl);
        contentBox.setText(tcontent);
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.sol_menu, menu);

        // Item 0 of sol_menu is treated as the favourite action, and its icon reflects fav_st as
        // it stood when the menu was built.
        if (fav_st == 1) {
            optionsMenu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fav));
        } else {
            optionsMenu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fav_off));
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_fav:
                // Adding needs both the item unchecked and fav_st 0; any other combination
                // removes. Example: opened with fav_st 1, the first tap takes the else branch and
                // writes fav=0. The next tap finds fav_st 0 and adds it back.
                if (!item.isChecked() && fav_st == 0) {
                    optionsMenu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fav));
                    // A helper and database are opened and closed on each toggle, so no connection
                    // is held between taps.
                    DatabaseHelper mainDbHelper = new DatabaseHelper(this, DATABASE_NAME);

                    database = mainDbHelper.openDatabase();

                    // Updates only the row whose _id is fav_id. FavActivity lists rows by this fav
                    // column.
                    database.execSQL("Update led_tab SET fav=1 where _id = "+fav_id);
                    database.close();

                    item.setChecked(true);
                    fav_st =1;
                    player.start();
                    Toast.makeText(this, "Добавлено в избранное", Toast.LENGTH_SHORT).show();
                } else {
                    optionsMenu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fav_off));
                    DatabaseHelper mainDbHelper = new DatabaseHelper(this, DATABASE_NAME);
                    database = mainDbHelper.openDatabase();
                    database.execSQL("Update led_tab SET fav=0 where _id = "+fav_id);
                    database.close();


                    item.setChecked(false);
                    fav_st =0;
                    player.start();
                    Toast.makeText(this, "Удалена из избранных", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_sh:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Share and copy read the content straight from the launching Intent, not from the
                // text views, so they send exactly what the caller passed.
                String body = getIntent().getStringExtra("tcontent");

                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getIntent().getStringExtra("str_ttl"));
                sendIntent.putExtra(Intent.EXTRA_TEXT, body);
                startActivity(Intent.createChooser(sendIntent,"Поделиться"));
                return true;
            case R.id.action_copy:
                clipboardManager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                clipData = ClipData.newPlainText("text",getIntent().getStringExtra("tcontent"));
                clipboardManager.setPrimaryClip(clipData);
                player.start();
                Toast.makeText(this, "Скопировано в буфер обмена", Toast.LENGTH_SHORT).show();

                return true;
            // The up arrow enabled in onCreate behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
