/*
 * Starts the launcher activity that the package manager resolves and checks its toolbar title and
 * every list row against a temporary copy of the bundled egg.db asset. The static helpers are
 * shared by the other screen tests. start builds and sets up whatever activity an explicit Intent
 * names, and settle then lets background image loading and posted main-thread work finish before
 * any view is read. Images are compared by the colour of a single centre pixel, drawn with native
 * graphics.
 */
package com.telvilor.ricerecipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app as its host does: the launcher activity named by the manifest. Prints the
 * screen's title and each row it shows, and checks them against the bundled egg.db.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1200dp")
public class LaunchTest {

    /** Starts the manifest's launcher activity. */
    static Activity launch() throws Exception {
        // getLaunchIntentForPackage resolves the activity whose manifest entry carries the
        // launcher filter, so the test follows the manifest instead of naming a class.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    static Activity start(Intent intent) throws Exception {
        // The class is loaded by name from the intent's component, so only explicit intents work;
        // an intent without a component throws a NullPointerException here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so layouts and adapters are
        // bound before settle runs.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity that the given one started last. */
    static Activity startNext(Activity from) throws Exception {
        // Takes a started intent off the shadow's record; when none is recorded it returns null,
        // and start then throws.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Lets the image loaders' threads and the main looper deliver. */
    static void settle() throws InterruptedException {
        // Each of the eight rounds advances the paused main looper by 100 ms of virtual time and
        // sleeps 30 ms of real time, about 0.8 s virtual and 240 ms wall clock in all. This gives
        // worker threads time to post results that the next idle delivers.
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /** The colour at the middle of a drawable as it shows (the loaded layer of a cross-fade). */
    static int centreColour(Drawable drawable) {
        // Layer 1 is the one a TransitionDrawable fades in, so the loaded image is sampled even if
        // the fade has not run.
        if (drawable instanceof TransitionDrawable) {
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        // The drawable is drawn into a 48×48 ARGB bitmap and the pixel at (24, 24) is taken; two
        // images match when that single colour is equal.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 48, 48);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(24, 24);
    }

    static int colourOf(Resources resources, String drawableName) {
        // getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws
        // Resources.NotFoundException.
        return centreColour(resources.getDrawable(resources.getIdentifier(drawableName, "drawable", "com.telvilor.ricerecipe")));
    }

    @Test
    public void launcherListsTheRecipesOfEggDb() throws Exception {
        Activity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("Screen: " + toolbar.getTitle());
        assertEquals("Rice Recipes", toolbar.getTitle());

        // SQLiteDatabase opens a file path, not an asset stream, so egg.db is first copied out to
        // a temp file; the copy loop ends when read returns -1.
        File copy = File.createTempFile("egg", ".db");
        try (InputStream in = activity.getAssets().open("egg.db"); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor recipes = db.rawQuery("select name, time, image from egg", null);

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The cursor advances on every position, ads included, so list row p is compared with
        // table row p. Where (p + 1) % 5 == 0, that is at positions 4, 9, 14 and so on, the row is
        // an ad showing the loading text, and the table row at that index goes unchecked.
        assertEquals(recipes.getCount(), list.getAdapter().getItemCount());
        for (int position = 0; recipes.moveToNext(); position++) {
            // The class-level h1200dp qualifier gives a tall screen so that every row is laid out;
            // findViewHolderForAdapterPosition returns null for a row that is not.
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
                ImageView image = row.itemView.findViewById(R.id.image_view);
                // The row image must match the drawable named in the table's image column,
                // compared by centre colour.
                assertEquals(colourOf(activity.getResources(), recipes.getString(2)), centreColour(image.getDrawable()));
            }
        }
        db.close();
    }
}
