/*
 * Shows the activity_sub_item_list layout and does no further setup.
 */
package com.telvilor.ricerecipe;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_item_list);
    }
}
