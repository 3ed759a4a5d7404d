package com.activeandroid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

/**
 * Stands in for ActiveAndroid's ActiveAndroid class: opens the database named in the manifest and
 * creates the tables of the listed models; wraps the database's transactions.
 */
public final class ActiveAndroid {

    private ActiveAndroid() {
    }

    /**
     * Reads AA_DB_NAME, AA_DB_VERSION and AA_MODELS (comma-separated class names) from the
     * application's meta-data, opens the database and creates every model table that is missing.
     */
    public static void initialize(Context context) {
        Bundle metaData;
        try {
            metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        String name = metaData.getString("AA_DB_NAME");
        // The manifest value "1" may come back as an Integer or as a String.
        int version = Integer.parseInt(String.valueOf(metaData.get("AA_DB_VERSION")));

        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The tables are created below, on every start.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Tables that are missing are created below; existing ones are kept.
            }
        };
        SQLiteDatabase database = helper.getWritableDatabase();

        for (String model : metaData.getString("AA_MODELS").split(",")) {
            try {
                database.execSQL(Cache.getCreateTableSql(Class.forName(model.trim())));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        Cache.database = database;
    }

    public static void beginTransaction() {
        Cache.openDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        Cache.openDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        Cache.openDatabase().endTransaction();
    }
}
