/*
 * Serves recipe rows from a prebuilt SQLite file shipped in assets. On construction, unless a
 * preference says the copy was already made, the asset is copied byte for byte into the app's
 * databases folder and a flag is saved. SQLiteOpenHelper then opens that file by name. The read
 * methods map columns into DataModel objects, favourites are a 0/1 column updated and checked by
 * id, and each method opens and closes its own database handle.
 */
package com.telvilor.ricerecipe.database;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.telvilor.ricerecipe.Constants;
import com.telvilor.ricerecipe.PrefUtils;
import com.telvilor.ricerecipe.model.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class SQLiteHelper extends SQLiteOpenHelper {

    //The Android's default system path of your application database.
    private static String DB_PATH = "/databases/";

    public static String DataBaseName = "egg.db";

    private static final String TABLENAME = "egg";
    Activity mContext;

    String TAG = getClass().getSimpleName();

    public SQLiteHelper(Activity context) {
        // Version 1, with empty onCreate and onUpgrade: the schema is never built or migrated
        // here, and the copied file supplies it.
        super(context, DataBaseName, null, 1);
        try {
            mContext = context;
            // The copy runs in the constructor, before any getReadableDatabase call, so the file
            // is in place before the helper first opens it; a true result skips the copy.
            boolean dbexist = PrefUtils.loadDatabaseCopied(mContext);
            if (dbexist) {
            } else {
                CopyDataBaseFromAsset();
            }

        } catch (IOException e) {
            // An IOException, such as a missing asset, is only printed, and construction still
            // completes.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }


    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transfering bytestream.
     */
    public void CopyDataBaseFromAsset() throws IOException {

        InputStream myInput = mContext.getAssets().open(DataBaseName);
        String outputFileName = getDatabasePath();
        File f = new File(mContext.getApplicationInfo().dataDir + DB_PATH);
        if (!f.exists()) {
            // mkdir creates only the last directory level; dataDir itself already exists.
            f.mkdir();
        }
        OutputStream output = new FileOutputStream(outputFileName);

        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks until read returns 0 or -1; a 5000-byte file takes four full
        // chunks and one of 904 bytes.
        while ((length = myInput.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }
        // The copied flag is saved once every byte has been written and before the streams are
        // flushed and closed.
        PrefUtils.saveBoolean(Constants.sStoreBoolean, true, mContext);

        output.flush();
        output.close();
        myInput.close();
    }

    public String getDatabasePath() {
        // The same path the copy writes to, joined from dataDir, DB_PATH and DataBaseName.
        return mContext.getApplicationInfo().dataDir + DB_PATH + DataBaseName;
    }

    public ArrayList<DataModel> dataOfRecipes() {
        ArrayList<DataModel> dataModelOfItems = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        // Columns 0 to 4 are read by position as name, content, method, image and id, and time is
        // looked up by name. The table must keep those first five columns in that order.
        Cursor cursor_listview = db.rawQuery("select * from " + TABLENAME + "", null);

        if (null != cursor_listview) {
            while (cursor_listview.moveToNext()) {
                DataModel item = new DataModel();
                item.setName(cursor_listview.getString(0));
                item.setContent(cursor_listview.getString(1));
                item.setMethod(cursor_listview.getString(2));
                item.setImage(cursor_listview.getString(3));
                item.setId(cursor_listview.getString(4));
                item.setTime(cursor_listview.getString(cursor_listview.getColumnIndex("time")));
                dataModelOfItems.add(item);
            }
            cursor_listview.close();
        }

        db.close();
        return dataModelOfItems;
    }

    public ArrayList<DataModel> dataOffavourite() {
        ArrayList<DataModel> favouriteItems = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Only rows whose favourite column equals 1 are returned, with the same column mapping as
        // dataOfRecipes.
        Cursor cursor_listview = db.rawQuery("select * from " + TABLENAME + " WHERE favourite = 1", null);

        while (cursor_listview.moveToNext()) {
            DataModel item = new DataModel();
            item.setName(cursor_listview.getString(0));
            item.setContent(cursor_listview.getString(1));
            item.setMethod(cursor_listview.getString(2));
            item.setImage(cursor_listview.getString(3));
            item.setId(cursor_listview.getString(4));
            item.setTime(cursor_listview.getString(cursor_listview.getColumnIndex("time")));
            favouriteItems.add(item);
        }
        cursor_listview.close();
        db.close();
        return favouriteItems;
    }

    // Favorite Value Update
    public void updatefavourite(String id, int fav_value) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues favouriteValues = new ContentValues();
        favouriteValues.put("favourite", fav_value);
        // Matches rows by id; if none match, nothing changes. A value of 1 makes the row pass
        // dataOffavourite's filter, and other values drop it.
        db.update(TABLENAME, favouriteValues, "id = ?", new String[]{String.valueOf(id)});
        db.close();
    }

    // check favourite is Exists
    public boolean checkExists(String id) {
        boolean exists = false;
        try {
            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor_listview = db.rawQuery("SELECT * FROM " + TABLENAME + " WHERE id = ?", new String[]{id});
            // If several rows share the id, the last row's value decides. With no matching row the
            // result stays false, and only the text "1" counts as favourite.
            while (cursor_listview.moveToNext()) {
                Log.i("SQLite", "checkExists: " + id);
                String favo = cursor_listview.getString(cursor_listview.getColumnIndex("favourite"));
                if ("1".equals(favo)) {
                    exists = true;
                } else {
                    exists = false;
                }
            }
            cursor_listview.close();
            db.close();
        } catch (Exception e) {
            // Any exception during the query is printed and the method returns false.
            e.printStackTrace();
        }
        return exists;
    }
}
