/*
 * Only long, int, double and String fields are mapped, and any other field type goes down the
 * String branch, where ActiveAndroid converts types such as boolean or Date through serializers.
 * Each load builds a new object, while ActiveAndroid reuses models from its entity cache.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for ActiveAndroid's Cache: holds the database opened by ActiveAndroid.initialize and
 * maps model classes to their tables: the Id column plus one column per @Column field
 * (long and int as INTEGER, double as REAL, String as TEXT).
 */
public final class Cache {

    static SQLiteDatabase database;

    private Cache() {
    }

    /**
     * The database opened by ActiveAndroid.initialize, for raw queries.
     */
    public static SQLiteDatabase openDatabase() {
        return database;
    }

    public static String getTableName(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    /**
     * Makes a model of this class with its no-arg constructor and fills its columns and id
     * from the cursor's current row.
     */
    public static <T extends Model> T load(Class<T> type, Cursor cursor) {
        T model;
        try {
            model = type.getDeclaredConstructor().newInstance();
            for (Field field : getColumnFields(type)) {
                int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
                if (field.getType() == long.class) {
                    field.setLong(model, cursor.getLong(index));
                } else if (field.getType() == int.class) {
                    field.setInt(model, cursor.getInt(index));
                } else if (field.getType() == double.class) {
                    field.setDouble(model, cursor.getDouble(index));
                } else {
                    field.set(model, cursor.getString(index));
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        model.id = cursor.getLong(cursor.getColumnIndex("Id"));
        return model;
    }

    static String getCreateTableSql(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + getTableName(type) + " (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : getColumnFields(type)) {
            sql.append(", ").append(field.getAnnotation(Column.class).name());
            if (field.getType() == long.class || field.getType() == int.class) {
                sql.append(" INTEGER");
            } else if (field.getType() == double.class) {
                sql.append(" REAL");
            } else {
                sql.append(" TEXT");
            }
        }
        return sql.append(")").toString();
    }

    static ContentValues getValues(Model model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : getColumnFields(model.getClass())) {
                String name = field.getAnnotation(Column.class).name();
                if (field.getType() == long.class) {
                    values.put(name, field.getLong(model));
                } else if (field.getType() == int.class) {
                    values.put(name, field.getInt(model));
                } else if (field.getType() == double.class) {
                    values.put(name, field.getDouble(model));
                } else {
                    values.put(name, (String) field.get(model));
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    private static List<Field> getColumnFields(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != Model.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
