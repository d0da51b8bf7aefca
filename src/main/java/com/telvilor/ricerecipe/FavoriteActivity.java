/*
 * Lists the recipes marked favourite, read from SQLiteHelper.dataOffavourite, in a vertical
 * RecyclerView, with a text view shown when there are none. The list and adapter are rebuilt on
 * every resume, so changes made on the detail screen show up on return.
 */
package com.telvilor.ricerecipe;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilor.ricerecipe.adapter.RecyclerAdapter;
import com.telvilor.ricerecipe.database.SQLiteHelper;
import com.telvilor.ricerecipe.model.DataModel;

import java.util.ArrayList;

public class FavoriteActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private ArrayList<DataModel> arrayList;
    private RecyclerAdapter adapter;
    private RecyclerView recyclerView;
    Activity context=this;
    private String TAG = this.getClass().getSimpleName();
    int[] viewtype;
    private SQLiteHelper helper;
    RelativeLayout adViewLayout;
    private TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        adViewLayout = findViewById(R.id.layout_banner_ad);
        toolbar = findViewById(R.id.toolbar);
        textView = findViewById(R.id.txtView);
        recyclerView = findViewById(R.id.recyclerview);

        toolbar.setTitle(getResources().getString(R.string.favorite));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        helper = new SQLiteHelper(context);
        arrayList = helper.dataOffavourite() ;

        if (arrayList.size() == 0) {
            textView.setVisibility(View.VISIBLE);
        }
        // The banner is hidden when offline; otherwise the static count_ads in SubItemListActivity
        // picks 0 for hidden and 1 for a visible, loaded banner. After that branch,
        // loadAdmobBannerAd is called again in every case.
        try {
            if (!Constants.isCheckInternetcon(context)) {
                adViewLayout.setVisibility(View.GONE);
            } else {
                if (SubItemListActivity.count_ads==0){
                    adViewLayout.setVisibility(View.GONE);
                }
                else if (SubItemListActivity.count_ads==1){
                    adViewLayout.setVisibility(View.VISIBLE);
                    Constants.loadAdmobBannerAd(context,adViewLayout);
                }
            }
            Constants.loadAdmobBannerAd(context,adViewLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initViews();
    }
    /**
     * Builds a fresh adapter from the current arrayList on every call instead of updating the old
     * one.
     */
    private void initViews() {

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new RecyclerAdapter(context, arrayList,viewtype);
        recyclerView.setAdapter(adapter);
    }
    /**
     * onResume also runs right after onCreate, re-reading favourites so entries removed on the
     * detail screen drop out of the list on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        arrayList = helper.dataOffavourite() ;
        if (arrayList.size() == 0) {
            textView.setVisibility(View.VISIBLE);
        }
        initViews();
    }

}
