/*
 * The launcher: lists every recipe of SQLiteHelper.dataOfRecipes through RecyclerAdapter, with a
 * toolbar item that opens FavoriteActivity. It counts the launches in the preferences: count_ads
 * is the number of earlier ones, read by the adapter and the other screens to decide on ads and
 * the rating prompt.
 */
package com.telvilor.ricerecipe;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.telvilor.ricerecipe.adapter.RecyclerAdapter;
import com.telvilor.ricerecipe.database.SQLiteHelper;

public class SubItemListActivity extends AppCompatActivity {
    public static int flag_ad = 0;
    public static int count_ads = 0;
    private static SubItemListActivity instance;

    public static SubItemListActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_item_list);
        instance = this;

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        count_ads = preferences.getInt(Constants.PrefeKeyCount, 0);
        preferences.edit().putInt(Constants.PrefeKeyCount, count_ads + 1).apply();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        setSupportActionBar(toolbar);

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerAdapter(this, new SQLiteHelper(this).dataOfRecipes(), null));
    }

    /**
     * Ads are held back on the first launch.
     */
    public boolean adsHeldBack() {
        return count_ads == 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.favorite).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(this, FavoriteActivity.class));
        return true;
    }
}
