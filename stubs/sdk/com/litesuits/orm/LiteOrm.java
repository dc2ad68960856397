/*
 * Stand-in for the LiteOrm library, which no registry serves: the part of its API the app calls.
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps each model class in an SQLite table whose columns are the class's public fields;
 * the table is made on first use.
 */
public class LiteOrm {

    private final SQLiteDatabase db;
    private final Set<Class<?>> tables = new HashSet<>();

    private LiteOrm(Context context, String name) {
        db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
    }

    public static LiteOrm newSingleInstance(Context context, String name) {
        return new LiteOrm(context.getApplicationContext(), name);
    }

    /** Inserts, or replaces the row with the same key or unique value. */
    public synchronized long save(Object entity) {
        Class<?> claxx = entity.getClass();
        ensureTable(claxx);
        ContentValues values = new ContentValues();
        Field autoKey = null;
        try {
            for (Field field : columns(claxx)) {
                PrimaryKey key = field.getAnnotation(PrimaryKey.class);
                if (key != null && key.value() == AssignType.AUTO_INCREMENT && field.getLong(entity) == 0) {
                    autoKey = field;
                    continue;
                }
                Object value = field.get(entity);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
            long row = db.insertWithOnConflict(table(claxx), null, values, SQLiteDatabase.CONFLICT_REPLACE);
            if (autoKey != null && row != -1) {
                autoKey.setLong(entity, row);
            }
            return row;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized int save(Collection<?> entities) {
        int count = 0;
        for (Object entity : entities) {
            if (save(entity) != -1) {
                count++;
            }
        }
        return count;
    }

    public synchronized int delete(Class<?> claxx, WhereBuilder where) {
        ensureTable(claxx);
        return db.delete(table(claxx), where.where, strings(where.args));
    }

    public synchronized int deleteAll(Class<?> claxx) {
        ensureTable(claxx);
        return db.delete(table(claxx), null, null);
    }

    /** The matching rows, an empty list when there are none. */
    @SuppressWarnings("unchecked")
    public synchronized <T> ArrayList<T> query(QueryBuilder query) {
        ensureTable(query.claxx);
        ArrayList<T> result = new ArrayList<>();
        Cursor cursor = db.query(table(query.claxx), null, query.where, strings(query.args),
                null, null, query.orderBy);
        try {
            while (cursor.moveToNext()) {
                Object entity = query.claxx.getDeclaredConstructor().newInstance();
                for (Field field : columns(query.claxx)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(entity, read(cursor, index, field.getType()));
                    }
                }
                result.add((T) entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getString(index);
    }

    /**
     * Each class's table is made once per instance with CREATE TABLE IF NOT EXISTS, so a table
     * that already exists keeps its old columns and fields added to the class later get no column
     * here. The LiteOrm library instead checks an existing table and adds columns for new fields.
     */
    private void ensureTable(Class<?> claxx) {
        if (!tables.add(claxx)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(claxx)).append(" (");
        String separator = "";
        for (Field field : columns(claxx)) {
            Class<?> type = field.getType();
            sql.append(separator).append(field.getName());
            if (type == double.class || type == float.class || type == Double.class || type == Float.class) {
                sql.append(" REAL");
            } else if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class) {
                sql.append(" INTEGER");
            } else {
                sql.append(" TEXT");
            }
            PrimaryKey key = field.getAnnotation(PrimaryKey.class);
            if (key != null) {
                sql.append(key.value() == AssignType.AUTO_INCREMENT ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
            if (field.getAnnotation(Unique.class) != null) {
                sql.append(" UNIQUE");
            }
            separator = ", ";
        }
        db.execSQL(sql.append(")").toString());
    }

    private static String table(Class<?> claxx) {
        Table table = claxx.getAnnotation(Table.class);
        return table != null ? table.value() : claxx.getSimpleName();
    }

    private static ArrayList<Field> columns(Class<?> claxx) {
        ArrayList<Field> fields = new ArrayList<>();
        for (Field field : claxx.getFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                fields.add(field);
            }
        }
        return fields;
    }

    private static String[] strings(Object[] args) {
        if (args == null) {
            return null;
        }
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            strings[i] = String.valueOf(args[i]);
        }
        return strings;
    }
}
