/*
 * SQLiteOpenHelper over database.db that keeps a single open handle for queries. It creates no
 * tables itself, because onCreate is empty. getCursor reopens the handle whenever it is missing or
 * closed, so close and beforeUpdate only drop the handle until the next query.
 */
package cz.norsavo.sizeidapp.controler.basic;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cz.norsavo.sizeidapp.app.App;

public class DatabaseControler extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "database.db";
    private static final int DATABASE_VERSION = 1;
    private App app;
    /**
     * The cached handle, set by onOpen and cleared by close.
     */
    private SQLiteDatabase db;

    public DatabaseControler(App app) {
        super(app, DatabaseControler.DATABASE_NAME, null, DATABASE_VERSION);
        this.app = app;
        checkDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase theDb, int oldVersion, int newVersion) {
        // Upgrading calls onCreate, which does nothing.
        onCreate(theDb);
    }

    public void beforeUpdate() {
        close();
    }

    private void checkDatabase() {
        if(db==null || !db.isOpen())
            db = getWritableDatabase();
    }

    public Cursor getCursor(String sql, String[] selectionArgs) {
        checkDatabase();
        return db.rawQuery(sql,selectionArgs);
    }

    public Cursor getCursor(String sql) {
        checkDatabase();
        return db.rawQuery(sql,null);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Caching here means every path that opens the database also fills db.
        this.db = db;
    }

    @Override
    public synchronized void close() {
        super.close();
        this.db = null;
    }
}
