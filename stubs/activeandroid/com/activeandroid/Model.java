package com.activeandroid;

/**
 * Stands in for ActiveAndroid's Model: a row of the table named by the subclass's @Table, with
 * its @Column fields. Its own fields are transient so that Gson leaves them out.
 */
public abstract class Model {

    transient Long id;

    /**
     * The row id, null until the first save.
     */
    public final Long getId() {
        return id;
    }

    /**
     * Inserts a new row and keeps its id, or updates this model's own row.
     */
    public final void save() {
        String table = Cache.getTableName(getClass());
        if (id == null) {
            id = Cache.openDatabase().insertOrThrow(table, null, Cache.getValues(this));
        } else {
            Cache.openDatabase().update(table, Cache.getValues(this), "Id = ?", new String[]{String.valueOf(id)});
        }
    }

    public final void delete() {
        Cache.openDatabase().delete(Cache.getTableName(getClass()), "Id = ?", new String[]{String.valueOf(id)});
    }
}
