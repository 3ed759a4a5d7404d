package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for ActiveAndroid's Select: new Select().from(type).where(sql) loads the rows of the
 * model's table as models.
 */
public class Select {

    private Class<? extends Model> type;
    private String where;

    public Select from(Class<? extends Model> type) {
        this.type = type;
        return this;
    }

    /**
     * The WHERE clause, without the keyword, e.g. "type = 1".
     */
    public Select where(String where) {
        this.where = where;
        return this;
    }

    public <T extends Model> List<T> execute() {
        return query(null);
    }

    /**
     * The first matching row, or null when there is none.
     */
    public <T extends Model> T executeSingle() {
        List<T> list = query("1");
        return list.isEmpty() ? null : list.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> List<T> query(String limit) {
        List<T> list = new ArrayList<T>();
        Cursor cursor = Cache.openDatabase().query(Cache.getTableName(type), null, where, null, null, null, null, limit);
        while (cursor.moveToNext()) {
            list.add((T) Cache.load(type, cursor));
        }
        cursor.close();
        return list;
    }
}
