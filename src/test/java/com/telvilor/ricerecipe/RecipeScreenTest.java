/*
 * Tests the recipe screen (DescriptionActivity) for Lemon Rice, reached as a user would by tapping
 * list row 1 on a first launch. The tests cover the position extra, the title and header image,
 * the ingredient and method tabs, the favourite toggle and its persistence, the auto-scroll, font
 * and colour panels, and sharing, including its storage permission request. Texts are checked by
 * how they start against the two constants, and images and icons by the centre-pixel helpers of
 * LaunchTest. The main looper is advanced by hand, so posted scroll steps run in virtual time.
 */
package com.telvilor.ricerecipe;

import static com.telvilor.ricerecipe.LaunchTest.centreColour;
import static com.telvilor.ricerecipe.LaunchTest.colourOf;
import static com.telvilor.ricerecipe.LaunchTest.launch;
import static com.telvilor.ricerecipe.LaunchTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvilor.ricerecipe.widget.VerticalMarqueeTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The recipe screen, opened by tapping Lemon Rice (row 1) on the launcher's list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecipeScreenTest {
    /**
     * How the bundled Lemon Rice ingredients and method texts begin. Checks use startsWith or
     * contains, so whatever follows does not matter.
     */
    private static final String LEMON_INGREDIENTS = "2 cups cooked rice\n1 lemon, juiced";
    private static final String LEMON_METHOD = "1. Warm the oil and let the mustard seeds pop.";

    private Intent tapLemonRice() throws Exception {
        Activity list = launch();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // On a first launch no row shows the rate icon, so the tap starts the recipe screen rather
        // than the rating dialog.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    private Activity openLemonRice() throws Exception {
        return LaunchTest.start(tapLemonRice());
    }

    private static TextView text(Activity activity) {
        return activity.findViewById(R.id.txt_content);
    }

    /**
     * Advances the paused main looper by the given virtual time and runs every task that falls
     * due; 0 runs only what is due already.
     */
    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void tappingARowOpensTheRecipe() throws Exception {
        Intent intent = tapLemonRice();
        assertEquals(DescriptionActivity.class.getName(), intent.getComponent().getClassName());
        // The recipe is chosen by its list position, passed as the int extra named position.
        assertEquals(1, intent.getIntExtra("position", -1));
        Activity recipe = LaunchTest.start(intent);
        assertEquals("Lemon Rice", ((TextView) recipe.findViewById(R.id.txt_item_title)).getText().toString());
        assertTrue(text(recipe).getText().toString().startsWith(LEMON_INGREDIENTS));
        ImageView header = recipe.findViewById(R.id.imageView);
        // The header image must be the rice_lemon drawable, compared by centre colour.
        assertEquals(colourOf(recipe.getResources(), "rice_lemon"), centreColour(header.getDrawable()));
    }

    @Test
    public void tabsShowTheirOwnTextAndHighlightTheTappedOne() throws Exception {
        Activity recipe = openLemonRice();
        Button ingredients = recipe.findViewById(R.id.btn_content), method = recipe.findViewById(R.id.btn_method);
        // The tapped tab's text turns colorYallow and the other tab's turns white.
        int highlighted = recipe.getResources().getColor(R.color.colorYallow), plain = recipe.getResources().getColor(R.color.white);

        method.performClick();
        assertTrue(text(recipe).getText().toString().startsWith(LEMON_METHOD));
        assertEquals(highlighted, method.getCurrentTextColor());
        assertEquals(plain, ingredients.getCurrentTextColor());

        ingredients.performClick();
        assertTrue(text(recipe).getText().toString().startsWith(LEMON_INGREDIENTS));
        assertEquals(highlighted, ingredients.getCurrentTextColor());
        assertEquals(plain, method.getCurrentTextColor());
    }

    @Test
    public void favouriteIsStoredAndSurvivesARestartOfTheScreen() throws Exception {
        // The same intent is started twice, giving two separate activities, so the second shows
        // only what the first stored.
        Intent intent = tapLemonRice();
        Activity recipe = LaunchTest.start(intent);
        FloatingActionButton favourite = recipe.findViewById(R.id.fab_favorite);
        int marked = colourOf(recipe.getResources(), "ic_favorite");
        assertEquals(colourOf(recipe.getResources(), "ic_unfavorite"), centreColour(favourite.getDrawable()));

        favourite.performClick();
        // The toast texts are compared exactly, including their capitals.
        assertEquals("add to favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(marked, centreColour(favourite.getDrawable()));

        Activity again = LaunchTest.start(intent);
        FloatingActionButton stillMarked = again.findViewById(R.id.fab_favorite);
        assertEquals(marked, centreColour(stillMarked.getDrawable()));
        stillMarked.performClick();
        assertEquals("Remove to favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(colourOf(recipe.getResources(), "ic_unfavorite"), centreColour(stillMarked.getDrawable()));
    }

    @Test
    public void autoScrollStartsPausesAndFollowsTheSpeedBar() throws Exception {
        Activity recipe = openLemonRice();
        VerticalMarqueeTextView text = recipe.findViewById(R.id.txt_content);
        ImageView play = recipe.findViewById(R.id.img_play);

        recipe.findViewById(R.id.fab_scroll1).performClick();
        assertEquals(android.view.View.VISIBLE, recipe.findViewById(R.id.layout_scroll).getVisibility());
        assertEquals(colourOf(recipe.getResources(), "ic_pause"), centreColour(play.getDrawable()));
        // VerticalMarqueeTextView scrolls one pixel per step, so after 500 ms of virtual time the
        // scroll must be above 0.
        idle(500);
        int slow = text.getScrollY();
        assertTrue(slow > 0);
        ((SeekBar) recipe.findViewById(R.id.seek_scroll)).setProgress(80);
        // After the speed bar moves to 80, the next 500 ms must add more than twice the scroll of
        // the first. For example, with 10 px at first, the position must pass 30 px.
        idle(500);
        assertTrue(text.getScrollY() - slow > 2 * slow);

        // Tapping play while scrolling pauses: the icon turns to play and the scroll position must
        // not change over the next 500 ms.
        play.performClick();
        assertEquals(colourOf(recipe.getResources(), "ic_play"), centreColour(play.getDrawable()));
        int paused = text.getScrollY();
        idle(500);
        assertEquals(paused, text.getScrollY());
        play.performClick();
        idle(500);
        // A second tap resumes, and scrolling goes on from the paused position.
        assertTrue(text.getScrollY() > paused);
    }

    @Test
    public void fontPanelSetsTheTextSize() throws Exception {
        Activity recipe = openLemonRice();
        recipe.findViewById(R.id.fab_font).performClick();
        assertEquals(android.view.View.VISIBLE, recipe.findViewById(R.id.layout_size).getVisibility());
        ((SeekBar) recipe.findViewById(R.id.seek_size)).setProgress(30);
        // getTextSize reports pixels, so progress 30 must give 30 sp, that is 30 × scaledDensity
        // (60 px at a scaledDensity of 2), within 0.01.
        assertEquals(30 * recipe.getResources().getDisplayMetrics().scaledDensity, text(recipe).getTextSize(), 0.01);
    }

    @Test
    public void tappingTheTextClosesThePanelAndBringsTheMenuBack() throws Exception {
        Activity recipe = openLemonRice();
        recipe.findViewById(R.id.fab_font).performClick();
        // Opening a panel hides the menu button; tapping the text closes the panel area and shows
        // the menu button again.
        assertEquals(android.view.View.GONE, recipe.findViewById(R.id.fab_menu).getVisibility());
        text(recipe).performClick();
        assertEquals(android.view.View.GONE, recipe.findViewById(R.id.fab_selected_layout).getVisibility());
        assertEquals(android.view.View.VISIBLE, recipe.findViewById(R.id.fab_menu).getVisibility());
    }

    @Test
    public void colourPickerOkSetsTheTextColourAndCancelLeavesIt() throws Exception {
        Activity recipe = openLemonRice();
        int before = text(recipe).getCurrentTextColor();
        recipe.findViewById(R.id.fab_color).performClick();
        // Negative leaves the text colour as it was; idle(0) runs any work the click posted before
        // the check.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(before, text(recipe).getCurrentTextColor());

        recipe.findViewById(R.id.fab_color).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(picker.isShowing());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // Confirming without choosing a colour must apply R.color.blue, the picker's starting
        // colour.
        assertEquals(recipe.getResources().getColor(R.color.blue), text(recipe).getCurrentTextColor());
    }

    @Test
    public void shareAsksForStorageFirstThenSharesTheRecipeThroughAChooser() throws Exception {
        Activity recipe = openLemonRice();
        recipe.findViewById(R.id.fab_share).performClick();
        // Without the storage permission, the share button only asks for it, with request code
        // 112. Robolectric records the request as a started REQUEST_PERMISSIONS intent, and no
        // share follows yet.
        assertEquals(112, shadowOf(recipe).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(recipe).getNextStartedActivity().getAction());
        assertNull(shadowOf(recipe).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is delivered by hand with the same code 112, and the screen then goes on to
        // share.
        recipe.onRequestPermissionsResult(112, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(recipe).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, which carries an image stream
        // and the title, ingredients and method as text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        String body = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.startsWith("Lemon Rice"));
        assertTrue(body.contains(LEMON_INGREDIENTS) && body.contains(LEMON_METHOD));
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) != null);
        assertNull(shadowOf(recipe).getNextStartedActivity());
    }

    @Test
    public void whatsappShareGoesToItsPackageOrSaysItIsMissing() throws Exception {
        // The permission is granted up front, so the WhatsApp button shares at once without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity recipe = openLemonRice();
        recipe.findViewById(R.id.fab_whatsapp).performClick();
        Intent share = shadowOf(recipe).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Lemon Rice"));

        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no
        // activity resolves the intent, which the screen must turn into the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        recipe.findViewById(R.id.fab_whatsapp).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }
}
