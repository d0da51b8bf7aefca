/*
 * Drives the launcher list as a user would, through the toolbar menu, row taps, the rating dialog
 * and the favourite button, and reads the results back from later screens and from the default
 * shared preferences. Each test chooses its case by seeding the launch count
 * (Constants.PrefeKeyCount) before launch. A stored 1 makes the launch the app's second and a
 * stored 2 its third, because onCreate reads the old value and then stores it plus one. The
 * helpers find rows by adapter position and find dialog views by type and text.
 */
package com.telvilor.ricerecipe;

import static com.telvilor.ricerecipe.LaunchTest.launch;
import static com.telvilor.ricerecipe.LaunchTest.settle;
import static com.telvilor.ricerecipe.LaunchTest.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launcher's list: favourites, the rating prompt and the ads it decides on. */
@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.recyclerview);
    }

    private static View row(Activity activity, int position) {
        // Throws a NullPointerException when no view holder is laid out at that position.
        return rows(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rateIcon(Activity activity, int position) {
        return row(activity, position).findViewById(R.id.iv_rate).getVisibility();
    }

    /** Rows 0, 2 and 3 carry the rate icon unless it is held back (row 1 never does). */
    private static void assertRateIcons(Activity activity, int visibility) {
        for (int position : new int[]{0, 2, 3}) assertEquals(visibility, rateIcon(activity, position));
    }

    private static Intent openFavourites(Activity list) {
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        // The first menu item must be the favourite entry. performIdentifierAction dispatches it
        // as a tap to onOptionsItemSelected, which starts FavoriteActivity whatever item is
        // chosen.
        MenuItem item = toolbar.getMenu().getItem(0);
        assertEquals(list.getString(R.string.favorite), item.getTitle().toString());
        toolbar.getMenu().performIdentifierAction(item.getItemId(), 0);
        return shadowOf(list).getNextStartedActivity();
    }

    /** The first view under root of the given type, and with the given text if one is given. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // With a text filter, the cast to TextView requires T to be TextView or a subclass. Both
        // calls here satisfy this, and the Button titled Rate is a TextView.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        // Searches depth first with children in index order, so the first match in pre-order wins;
        // a view that is not a ViewGroup skips the loop.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void favouritesScreenListsMarkedRecipesAndDropsUnmarkedOnes() throws Exception {
        Activity list = launch();
        // Before anything is marked, the favourites screen shows its empty message (txtView) and
        // an empty list.
        Activity empty = LaunchTest.start(openFavourites(list));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txtView).getVisibility());
        assertEquals(0, rows(empty).getAdapter().getItemCount());

        // No count is seeded, so this is a first launch with no rate icons: tapping row 0 opens
        // the recipe screen, and its favourite button marks that recipe.
        row(list, 0).performClick();
        startNext(list).findViewById(R.id.fab_favorite).performClick();

        // Built through its own controller rather than start(), so the test can later pause and
        // resume this same instance.
        ActivityController<FavoriteActivity> favourites = Robolectric.buildActivity(FavoriteActivity.class, openFavourites(list)).setup();
        settle();
        Activity screen = favourites.get();
        assertEquals(View.GONE, screen.findViewById(R.id.txtView).getVisibility());
        assertEquals(1, rows(screen).getAdapter().getItemCount());
        assertEquals("Vegetable Fried Rice", ((TextView) row(screen, 0).findViewById(R.id.txt_title)).getText().toString());

        row(screen, 0).performClick();
        startNext(screen).findViewById(R.id.fab_favorite).performClick();
        // Unmarking happens on another screen, so the test relies on a pause and resume of this
        // screen to reload its list.
        favourites.pause().resume();
        settle();
        assertEquals(0, rows(screen).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtView).getVisibility());
    }

    @Test
    public void fromTheThirdLaunchARatedRowOpensTheRatingAndARatingIsStored() throws Exception {
        // A stored count of 2 makes this the third launch: onCreate reads count_ads = 2 and stores
        // 3.
        preferences().edit().putInt(Constants.PrefeKeyCount, 2).commit();
        Activity list = launch();
        assertEquals(View.VISIBLE, rateIcon(list, 0));
        assertEquals(View.GONE, rateIcon(list, 1));

        row(list, 0).performClick();
        settle();
        // On a row showing the rate icon, a tap opens the rating dialog tagged custom-dialog
        // instead of the recipe, so no activity is started.
        assertNull(shadowOf(list).getNextStartedActivity());
        DialogFragment rating = (DialogFragment) list.getFragmentManager().findFragmentByTag("custom-dialog");
        View dialog = rating.getDialog().getWindow().getDecorView();
        // Five stars then Rate: RateMeDialog starts an ACTION_VIEW of the store page for any
        // rating of four or more.
        find(dialog, RatingBar.class, null).setRating(5);
        find(dialog, TextView.class, "Rate").performClick();
        settle();

        Intent store = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.telvilor.ricerecipe"));
        // After a high rating, flag_rate is stored and the rows lose their rate icon at once,
        // without a relaunch.
        assertTrue(PrefUtils.loadBoolean(list));
        assertEquals(View.GONE, rateIcon(list, 0));
    }

    @Test
    public void rateIconWaitsForTheThirdLaunchAndGoesWhenPutOff() throws Exception {
        // With count 1, this launch reads count_ads = 1 and shows no rate icons, while the next
        // launch reads 2 and shows them.
        preferences().edit().putInt(Constants.PrefeKeyCount, 1).commit();
        Activity second = launch();
        assertRateIcons(second, View.GONE);

        Activity third = launch();
        assertRateIcons(third, View.VISIBLE);
        row(third, 0).performClick();
        settle();
        ((DialogFragment) third.getFragmentManager().findFragmentByTag("custom-dialog")).getDialog().cancel();
        settle();
        // Cancelling the dialog reports REMIND_LATER; flag_rate_later is then set, and the icons
        // stay hidden on this screen and on a further launch.
        assertTrue(PrefUtils.loadBooleanLater(third));
        assertRateIcons(third, View.GONE);
        assertEquals(View.GONE, rateIcon(launch(), 0));
    }

    @Test
    public void bannerAreasShowTheAdStandInOnlineAndHideOffline() throws Exception {
        // Count 1 keeps ads on, since adsHeldBack is true only while count_ads is 0.
        preferences().edit().putInt(Constants.PrefeKeyCount, 1).commit();
        Activity list = launch();
        // Row 1 never carries the rate icon, so its tap starts DescriptionActivity directly.
        row(list, 1).performClick();
        Intent recipe = shadowOf(list).getNextStartedActivity();
        assertEquals(DescriptionActivity.class.getName(), recipe.getComponent().getClassName());
        Intent favourites = openFavourites(list);

        for (Intent screen : new Intent[]{recipe, favourites}) {
            RelativeLayout banner = LaunchTest.start(screen).findViewById(R.id.layout_banner_ad);
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertTrue(banner.getChildAt(0) instanceof AdView);
        }
        ConnectivityManager connectivity = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The same two intents are started again after the default network is marked inactive, so
        // each screen is compared online and offline.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        for (Intent screen : new Intent[]{recipe, favourites}) {
            assertEquals(View.GONE, LaunchTest.start(screen).findViewById(R.id.layout_banner_ad).getVisibility());
        }
    }
}
