/*
 * Local SQLite store built on SQLiteOpenHelper with two tables: purchasingTable lists unlocked
 * animation ids, and soundTable keeps rows keyed by a sound id with a name, a selected flag stored
 * as the text true or false, and a change number. Each method opens its own connection through the
 * helper; caAddSound inserts unconditionally, while caUpdateSoundChangeBoolean checks for the id
 * first and then updates or inserts.
 */
package com.syrinex.charging.animation.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syrinex.charging.animation.model.AGCA_SoundModel;

import java.util.ArrayList;

public class AGCA_DataBase extends SQLiteOpenHelper {
    public static String SOUND_BOOLEAN = "soundBoolean";
    public static String SOUND_CHANGE_NUMBER = "soundChangeNumber";
    public static String SOUND_ID = "soundID";
    public static String SOUND_NAME = "soundName";
    private static final String DATABASE_NAME = "DataManager";
    private static final String animationID = "animationID";
    private static final String keyID = "keyID";
    private static final String purchasingTable = "purchasingTable";
    private static final String soundTable = "soundTable";

    public AGCA_DataBase(Context context) {
        // Schema version 31; raising it makes SQLiteOpenHelper call onUpgrade, which drops both
        // tables.
        super(context, DATABASE_NAME, null, 31);
    }

    /**
     * Appends one row per call with no uniqueness check, so adding id 5 twice makes caGetUnlock
     * return 5 twice.
     */
    public void caAddPurchasing(int AGCA_ID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(animationID, AGCA_ID);
        db.insert(purchasingTable, null, values);
    }

    /**
     * Inserts without checking for an existing id, with the change number fixed at -1; the flag
     * becomes the string true or false because the column is TEXT.
     */
    public void caAddSound(int AGCA_ID, String AGCA_Name, boolean AGCA_Boolean) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SOUND_ID, AGCA_ID);
        values.put(SOUND_NAME, AGCA_Name);
        values.put(SOUND_BOOLEAN, AGCA_Boolean ? "true" : "false");
        values.put(SOUND_CHANGE_NUMBER,-1);
        db.insert(soundTable, null, values);
    }

    /**
     * Returns true when any soundTable row has this id, since moveToFirst fails only on an empty
     * result.
     */
    public boolean caCheckDatabaseID(int AGCA_ID) {
        SQLiteDatabase db = this.getReadableDatabase();
        // SOUND_ID is a TEXT column, so the id is matched as its decimal string, for example 7
        // against the text 7.
        Cursor cursor = db.query(
                soundTable,
                new String[]{SOUND_ID, SOUND_NAME, SOUND_BOOLEAN},
                SOUND_ID + " = ?",
                new String[]{String.valueOf(AGCA_ID)},
                null,
                null,
                null
        );
        boolean exists = false;
        if (cursor != null) {
            exists = cursor.moveToFirst();
            cursor.close();
        }
        db.close();
        return exists;
    }

    /**
     * Deletes every row whose name equals soundName, so distinct ids that share a name are all
     * removed.
     */
    public void caDeleteRecord(String soundName) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(soundTable, SOUND_NAME + "=?", new String[]{String.valueOf(soundName)});
        db.close();
    }

    /**
     * Returns a model from the first row with this id, or null when none matches; Range lint is
     * silenced since getColumnIndex may return -1, yet every looked-up column is in the
     * projection.
     */
    @SuppressLint("Range")
    public AGCA_SoundModel caGetSound(int AGCA_ID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(
                soundTable,
                new String[]{SOUND_ID, SOUND_NAME, SOUND_BOOLEAN, SOUND_CHANGE_NUMBER},
                SOUND_ID + " = ?",
                new String[]{String.valueOf(AGCA_ID)},
                null,
                null,
                null
        );
        AGCA_SoundModel caSoundModel = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(SOUND_ID));
                String name = cursor.getString(cursor.getColumnIndex(SOUND_NAME));
                boolean isSelected = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(SOUND_BOOLEAN)));
                int changeNum = cursor.getInt(cursor.getColumnIndex(SOUND_CHANGE_NUMBER));
                caSoundModel = new AGCA_SoundModel(id, name, isSelected,changeNum);
            }
            cursor.close();
        }
        db.close();
        return caSoundModel;
    }

    /**
     * Returns every purchasingTable animationID as an int in cursor order; an empty table gives an
     * empty list.
     */
    public ArrayList<Integer> caGetUnlock() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM purchasingTable", null);
        if (cursor.moveToFirst()) {
            do {
                // Index 1 is animationID because SELECT * returns keyID first; getInt converts the
                // TEXT value.
                arrayList.add(cursor.getInt(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Changes only the flag of rows with this id; if none exists nothing is written.
     */
    public void caUpdateSoundBoolean(int AGCA_ID, boolean soundBoolean) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SOUND_BOOLEAN, soundBoolean ? "true" : "false");
        db.update(soundTable, values, SOUND_ID + " = ?", new String[]{String.valueOf(AGCA_ID)});
        db.close();
    }

    /**
     * Upsert keyed by id: when a row exists only its change number is replaced and AGCA_Name and
     * soundBoolean are ignored; otherwise a full row with all four values is inserted.
     */
    public void caUpdateSoundChangeBoolean(int AGCA_ID,String AGCA_Name, boolean soundBoolean,int changeNum) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = SOUND_ID + " = ?";
        String[] whereArgs = {String.valueOf(AGCA_ID)};
        Cursor cursor = db.query(
                soundTable,
                new String[]{SOUND_ID},
                whereClause,
                whereArgs,
                null,
                null,
                null
        );
        boolean exists = cursor != null && cursor.moveToFirst();
        if (cursor != null) cursor.close();
        ContentValues values = new ContentValues();
        if (exists) {
            values.put(SOUND_CHANGE_NUMBER, changeNum);
            db.update(soundTable, values, whereClause, whereArgs);
            db.close();
        } else {
            values.put(SOUND_ID, AGCA_ID);
            values.put(SOUND_NAME, AGCA_Name);
            values.put(SOUND_BOOLEAN, soundBoolean ? "true" : "false");
            values.put(SOUND_CHANGE_NUMBER, changeNum);
            db.insert(soundTable, null, values);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE purchasingTable(keyID INTEGER PRIMARY KEY AUTOINCREMENT," + animationID + " TEXT)");
        db.execSQL("CREATE TABLE soundTable(keyID INTEGER PRIMARY KEY AUTOINCREMENT," + SOUND_ID + " TEXT," + SOUND_NAME + " TEXT," + SOUND_BOOLEAN + " TEXT," + SOUND_CHANGE_NUMBER + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards all stored purchases and sounds, then onCreate rebuilds
        // empty tables.
        db.execSQL("DROP TABLE IF EXISTS purchasingTable");
        db.execSQL("DROP TABLE IF EXISTS soundTable");
        onCreate(db);
    }
}
