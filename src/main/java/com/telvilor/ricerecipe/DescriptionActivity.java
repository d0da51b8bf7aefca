/*
 * Shows one recipe picked from a list passed in the launching intent: its name, a header image and
 * a text area that switches between two fields of the selected DataModel. A floating menu opens
 * panels for auto-scroll speed, font size and text colour. It also shares the recipe text plus
 * image through a generic chooser or the WhatsApp package, but only once the storage write
 * permission is held. Favourite state lives in SQLiteHelper keyed by the recipe id; it is read at
 * start to pick the icon and toggled on click. Ads are hidden, shown or loaded depending on
 * connectivity and the static flag in SubItemListActivity.
 */
package com.telvilor.ricerecipe;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.telvilor.ricerecipe.database.SQLiteHelper;
import com.telvilor.ricerecipe.model.DataModel;
import com.telvilor.ricerecipe.widget.VerticalMarqueeTextView;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class DescriptionActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Resource id of the drawable named by the current recipe's image field, resolved in onCreate;
     * it is 0 when no drawable has that name, and both share methods decode their bitmap from it.
     */
    int id;
    Button btnMethod, btnContent;
    ImageView imgPlay, share, whatsapp_share, imageView, favourite;
    VerticalMarqueeTextView txtContent;
    /**
     * True while the marquee is running; scroll() flips it on every call, so the play button and
     * the scroll menu entry both act as toggles.
     */
    boolean autoScrollFlag = false;
    private Toolbar toolbar;
    /**
     * Index into arrayList of the recipe on screen; every text, image and share payload is read
     * through arrayList.get(Position).
     */
    int Position;
    ArrayList<DataModel> arrayList;
    FloatingActionButton fab_scroll,fab_share, fab_whatsapp, FontButton, ColorButton;
    FloatingActionMenu fabmenu;
    android.support.design.widget.FloatingActionButton fab_favorite;
    LinearLayout linearLayout, layoutScroll, layoutFont;
    SeekBar seekFont, seekScroll;
    /**
     * Recipe id used as the key for every favourite lookup and update in SQLiteHelper.
     */
    String dataId;
    private String TAG = this.getClass().getSimpleName();
    Activity context = this;
    SQLiteHelper helper;
    TextView txtItemName;
    RelativeLayout adViewLayout;
    InterstitialAd mInterstitialAd;
    /**
     * Set just before checkStoragePermission: 1 routes to share(), any other value to
     * share_whatsapp().
     */
    int flag;
    int categoryId;

    /**
     * Preferences file where checkStoragePermission records that the storage permission has been
     * asked for.
     */
    private SharedPreferences permissionStatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why the window setup
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_description);

        toolbar = findViewById(R.id.toolbar);
        btnContent = findViewById(R.id.btn_content);
        btnMethod = findViewById(R.id.btn_method);
        txtContent = findViewById(R.id.txt_content);
        txtItemName = findViewById(R.id.txt_item_title);

        fab_favorite = findViewById(R.id.fab_favorite);
        fabmenu = findViewById(R.id.fab_menu);
        share = findViewById(R.id.share);
        ColorButton = findViewById(R.id.fab_color);
        FontButton = findViewById(R.id.fab_font);
        fab_scroll = findViewById(R.id.fab_scroll1);
        fab_whatsapp = findViewById(R.id.fab_whatsapp);
        fab_share = findViewById(R.id.fab_share);
        linearLayout = findViewById(R.id.fab_selected_layout);
        imageView = findViewById(R.id.imageView);
        layoutFont = findViewById(R.id.layout_size);
        layoutScroll = findViewById(R.id.layout_scroll);
        seekFont = findViewById(R.id.seek_size);
        seekScroll = findViewById(R.id.seek_scroll);
        imgPlay = findViewById(R.id.img_play);
        whatsapp_share = findViewById(R.id.whatsapp_share);
        favourite = findViewById(R.id.favourite);

        helper = new SQLiteHelper(context);

        adViewLayout = findViewById(R.id.layout_banner_ad);
        // A VmPolicy built with no detect calls enables no checks, so setting it replaces any
        // earlier VM policy with an empty one; onClick installs the same empty policy again before
        // each action.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());


        // With no connection the banner area is hidden; flag_ad 1 only shows the area, 2 also
        // loads a banner, and any other value loads an interstitial as well as a banner. Any
        // exception is logged and the screen carries on without ads.
        try {
            if (!Constants.isCheckInternetcon(context)) {
                adViewLayout.setVisibility(View.GONE);
            } else {
                if (SubItemListActivity.flag_ad==1) {
                    adViewLayout.setVisibility(View.VISIBLE);
                }
                else if (SubItemListActivity.flag_ad==2){
                    adViewLayout.setVisibility(View.VISIBLE);
                    Constants.loadAdmobBannerAd(context,adViewLayout);
                }
                else {
                    adViewLayout.setVisibility(View.VISIBLE);
                    loadInterstitialAds();
                    Constants.loadAdmobBannerAd(context,adViewLayout);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The intent must carry the serialized list under "data"; without it arrayList is null and
        // the get calls below throw. A missing "position" falls back to index 0.
        arrayList = (ArrayList<DataModel>) getIntent().getSerializableExtra("data");
        Position = getIntent().getIntExtra("position", 0);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // SRC_ATOP keeps the back icon's alpha shape and paints it in the primary colour.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        getSupportActionBar().setHomeAsUpIndicator(drawable);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.trans_Perent));
        permissionStatus = getSharedPreferences("permissionStatus", MODE_PRIVATE);


        txtItemName.setText(arrayList.get(Position).getName());
        // The screen opens on getContent(), the same text the btn_content click shows.
        txtContent.setText(arrayList.get(Position).getContent());

        // getIdentifier looks the image field up as a drawable name, so it must be a resource name
        // without extension; an unknown name returns 0, Picasso is skipped and the image view
        // keeps its layout default.
        id = getResources().getIdentifier(arrayList.get(Position).getImage(), "drawable", getApplicationContext().getPackageName());
        if (id != 0) {
            Picasso.with(context)
                    .load(id)
                    .centerCrop()
                    .fit()
                    .placeholder(R.drawable.empty_photo)
                    .into(imageView);
        }
        dataId = arrayList.get(Position).getId();
        // All these views share the one onClick below, which dispatches on the view id.
        btnMethod.setOnClickListener(this);
        btnContent.setOnClickListener(this);
        fab_favorite.setOnClickListener(this);
        ColorButton.setOnClickListener(this);
        FontButton.setOnClickListener(this);
        fab_scroll.setOnClickListener(this);
        imgPlay.setOnClickListener(this);
        txtContent.setOnClickListener(this);
        fab_share.setOnClickListener(this);
        fab_whatsapp.setOnClickListener(this);
        share.setOnClickListener(this);
        whatsapp_share.setOnClickListener(this);
        Log.i(TAG, "onCreate: " + helper.checkExists(dataId));
        // The icon mirrors the stored favourite state; favorite() keeps it in step afterwards.
        if (helper.checkExists(dataId)) {
            fab_favorite.setImageResource(R.drawable.ic_favorite);
        } else {
            fab_favorite.setImageResource(R.drawable.ic_unfavorite);
        }
        imageDialog();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each case handles one view id; the share cases only record their target and defer to the
     * permission check.
     */
    @Override
    public void onClick(View view) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        switch (view.getId()) {
            // Each tab button colours itself yellow and the other white, so exactly one stays
            // highlighted while the text area shows its own field.
            case R.id.btn_content:
                btnContent.setTextColor(getResources().getColor(R.color.colorYallow));
                btnMethod.setTextColor(getResources().getColor(R.color.white));
                txtContent.setText(arrayList.get(Position).getContent());
                break;
            case R.id.btn_method:
                btnMethod.setTextColor(getResources().getColor(R.color.colorYallow));
                btnContent.setTextColor(getResources().getColor(R.color.white));
                txtContent.setText(arrayList.get(Position).getMethod());
                break;
            case R.id.img_play:
                // This icon choice is overwritten right away, because scroll() sets the icon again
                // from the flag's new value.
                if (autoScrollFlag) {
                    imgPlay.setImageResource(R.drawable.ic_pause);
                } else {
                    imgPlay.setImageResource(R.drawable.ic_play);
                }
                scroll();
                break;
            // Opens the speed panel, closes the menu and toggles scrolling in one tap.
            case R.id.fab_scroll1:
                visibilityForFabScroll();
                fabmenu.close(true);
                scroll();
                break;
            case R.id.fab_font:
                visibilityForFabSize();
                fabmenu.close(true);
                fontChanges();

                break;

            case R.id.fab_color:
                visibilityForFabColorPicker();
                fabmenu.close(true);
                colorPick();

                break;
            // The target must be set before checkStoragePermission, because that call shares at
            // once when the permission is already granted.
            case R.id.fab_whatsapp:
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                flag=0;
                checkStoragePermission();
                fabmenu.close(true);

                break;

            case R.id.fab_share:
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                flag=1;
                checkStoragePermission();
                fabmenu.close(true);
                break;

            // Tapping the text hides whichever settings panel is open and brings the menu back;
            // this is the only way out of the three panels.
            case R.id.txt_content:
                linearLayout.setVisibility(View.GONE);
                fabmenu.setVisibility(View.VISIBLE);

                break;
            case R.id.fab_favorite:
                favorite();
                break;

        }
    }

    /**
     * linearLayout is the shared panel container and the menu is hidden while it shows; only one
     * of the size and speed rows is visible at a time.
     */
    public void visibilityForFabScroll() {
        linearLayout.setVisibility(View.VISIBLE);
        fabmenu.setVisibility(View.GONE);
        layoutFont.setVisibility(View.GONE);
        layoutScroll.setVisibility(View.VISIBLE);
    }

    public void visibilityForFabSize() {
        linearLayout.setVisibility(View.VISIBLE);
        fabmenu.setVisibility(View.GONE);
        layoutFont.setVisibility(View.VISIBLE);
        layoutScroll.setVisibility(View.GONE);
    }

    /**
     * Colour mode leaves both inner rows hidden, since the colour choice happens in a dialog.
     */
    public void visibilityForFabColorPicker() {
        linearLayout.setVisibility(View.VISIBLE);
        fabmenu.setVisibility(View.GONE);
        layoutFont.setVisibility(View.GONE);
        layoutScroll.setVisibility(View.GONE);
    }

    /**
     * Each call sets a scrolling movement method, starts the marquee and then toggles it. On the
     * first call the flag goes false to true and a paused marquee is resumed; on the next call the
     * flag goes back to false and the marquee pauses.
     */
    public void scroll() {
        txtContent.setMovementMethod(new ScrollingMovementMethod());
        txtContent.startMarquee();
        imgPlay.setImageResource(R.drawable.ic_pause);
        if (!autoScrollFlag) {
            autoScrollFlag = true;
            imgPlay.setImageResource(R.drawable.ic_pause);
            if (txtContent.isPaused()) {
                txtContent.resumeMarquee();
            }
        } else if (autoScrollFlag) {
            autoScrollFlag = false;
            imgPlay.setImageResource(R.drawable.ic_play);
            txtContent.pauseMarquee();
        }
        // The speed bar is reset to 50 before the listener is attached, so on the first call the
        // reset does not touch the duration. Afterwards the duration is 90 minus progress: 50
        // gives 40, and higher progress gives a shorter duration, which scrolls faster.
        seekScroll.setProgress(50);
        seekScroll.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                txtContent.setDuration(90 - progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Resets the size bar to 14. Progress is passed straight to setTextSize, which reads it in sp,
     * so 0 gives an invisible size 0 text.
     */
    public void fontChanges() {
        seekFont.setProgress(14);
        seekFont.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                txtContent.setTextSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Only the positive button applies a colour; the live selection and cancel listeners are
     * empty, so the text colour changes only on "ok".
     */
    public void colorPick() {
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("Choose color")
                .initialColor(getResources().getColor(R.color.blue))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        txtContent.setTextColor(selectedColor);
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })

                .build()
                .show();
    }

    /**
     * The recipe text and a copy of the drawable are sent to the WhatsApp package only. If id is
     * 0, decodeResource gives null and only the text is sent.
     * insertImage writes the bitmap into MediaStore and returns the URI string sent as the stream,
     * which is why storage write permission is checked first.
     */
    public void share_whatsapp() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.setPackage("com.whatsapp");

        share.putExtra(Intent.EXTRA_SUBJECT,
                getResources().getString(R.string.app_name));

        // The body is the name, the Material label, the content, the Method label, the method,
        // then the message and rate_us strings, separated by blank lines.
        share.putExtra(Intent.EXTRA_TEXT, arrayList.get(Position).getName() +
                " \n\n" + getResources().getString(R.string.Material) + " \n\n" +
                arrayList.get(Position).getContent() + "\n\n" +
                getResources().getString(R.string.Method) + " \n\n" +
                arrayList.get(Position).getMethod() + " \n\n " +
                getResources().getString(R.string.message) + " " +
                getResources().getString(R.string.rate_us));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, getResources().getString(R.string.app_name), null)));
        }
        try {
            // When no activity matches the WhatsApp package, ActivityNotFoundException is caught
            // and a toast is shown instead.
            startActivity(share);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the same text and image payload as share_whatsapp, but lets the user pick any app
     * through a chooser.
     */
    public void share() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, arrayList.get(Position).getName() +
                " \n\n" + getResources().getString(R.string.Material) + " \n\n" +
                arrayList.get(Position).getContent() + "\n\n" +
                getResources().getString(R.string.Method) + " \n\n" +
                arrayList.get(Position).getMethod() + " \n\n " +
                getResources().getString(R.string.message) + " " +
                getResources().getString(R.string.rate_us));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, getResources().getString(R.string.app_name), null)));
        }
        startActivity(Intent.createChooser(share, "Select"));
    }

    /**
     * Toggles the stored flag between 1 and 0 based on the current database state rather than the
     * icon, and updates the icon to match.
     */
    public void favorite() {
        if (helper.checkExists(dataId)) {
            fab_favorite.setImageResource(R.drawable.ic_unfavorite);
            helper.updatefavourite(dataId, 0);
            Toast.makeText(context, "Remove to favorite", Toast.LENGTH_SHORT).show();
        } else {
            fab_favorite.setImageResource(R.drawable.ic_favorite);
            helper.updatefavourite(dataId, 1);
            Toast.makeText(context, "add to favorite", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Creates the interstitial and loads it only when Constants holds a non-empty unit id. After
     * each close, favorite() runs and a fresh request is made so an ad is ready for the next
     * display.
     */
    private void loadInterstitialAds() {


        try {
            mInterstitialAd = new InterstitialAd(this);
            if (Constants.InterstitalAdunitID!= null && !Constants.InterstitalAdunitID.isEmpty()) {
                mInterstitialAd.setAdUnitId(Constants.InterstitalAdunitID);
                AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        favorite();
                        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
                        mInterstitialAd.loadAd(adRequest);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void imageDialog() {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Single-entry array; index 0 is the write-storage permission that every check uses.
     */
    private String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * If the permission is missing, this shows a rationale dialog or requests it directly with
     * code 112, then stores true under the permission name; no share happens in that call. If it
     * is held, the share chosen by flag runs at once with exceptions logged.
     */
    private void checkStoragePermission() {
        if ((ActivityCompat.checkSelfPermission(this, storagePermissions[0]) != PackageManager.PERMISSION_GRANTED)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, storagePermissions[0])) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Need Permissions");
                builder.setMessage("This app needs Write Storage permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(DescriptionActivity.this, storagePermissions, 112);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                ActivityCompat.requestPermissions(this, storagePermissions, 112);
            }
            SharedPreferences.Editor editor = permissionStatus.edit();
            editor.putBoolean(storagePermissions[0], true);
            editor.commit();
        } else {
            if (flag == 1) {
                try {
                    share();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    share_whatsapp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Acts only for request code 112. An empty grantResults, as when the request is cancelled,
     * counts as not granted; when every entry is granted, checkStoragePermission runs the share
     * that flag chose.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 112: {
                boolean allPermissionClear = grantResults.length > 0;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        allPermissionClear = false;
                        break;
                    }
                }
                if (allPermissionClear) {
                    checkStoragePermission();
                }
            }
            break;
        }

    }
}
