package com.activeandroid.query;

import com.activeandroid.Cache;
import com.activeandroid.Model;

/**
 * Stands in for ActiveAndroid's Delete: new Delete().from(type).execute() deletes every row of
 * the model's table.
 */
public class Delete {

    private Class<? extends Model> type;

    public Delete from(Class<? extends Model> type) {
        this.type = type;
        return this;
    }

    public void execute() {
        Cache.openDatabase().delete(Cache.getTableName(type), null, null);
    }
}
