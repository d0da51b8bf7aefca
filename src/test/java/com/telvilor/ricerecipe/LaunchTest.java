package com.telvilor.ricerecipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Starts the app as its host does: the launcher activity named by the manifest. Prints the
 * screen's title and each row it shows, and checks them against the bundled egg.db.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class LaunchTest {

    /** Starts the manifest's launcher activity and lays its screen out. */
    static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherListsTheRecipesOfEggDb() throws Exception {
        Activity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("Screen: " + toolbar.getTitle());
        assertEquals("Rice Recipes", toolbar.getTitle());

        File copy = File.createTempFile("egg", ".db");
        try (InputStream in = activity.getAssets().open("egg.db"); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor recipes = db.rawQuery("select name, time from egg", null);

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals(recipes.getCount(), list.getAdapter().getItemCount());
        for (int position = 0; recipes.moveToNext(); position++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if ((position + 1) % 5 == 0) {
                String text = ((TextView) row.itemView.findViewById(R.id.my_text_view)).getText().toString();
                System.out.println(position + ": [ad] " + text);
                assertEquals(activity.getString(R.string.loading), text);
            } else {
                String name = ((TextView) row.itemView.findViewById(R.id.txt_title)).getText().toString();
                String time = ((TextView) row.itemView.findViewById(R.id.txt_time)).getText().toString();
                System.out.println(position + ": " + name + " (" + time + ")");
                assertEquals(recipes.getString(0), name);
                assertEquals(recipes.getString(1), time);
            }
        }
        db.close();
    }
}
