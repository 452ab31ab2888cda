// Stand-in for LitePal's org.litepal.crud.DataSupport: a table per model class on android.database.sqlite,
// one column per String/int/long/boolean/double/float field; a field named "id" is the row id.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {
    private static final Set<Class<?>> created = new HashSet<>();
    private static SQLiteDatabase createdIn;
    private transient Set<String> toDefault;

    public static synchronized <T> T findFirst(Class<T> modelClass) {
        Cursor cursor = db(modelClass).query(table(modelClass), null, null, null, null, null, "id ASC", "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            for (Field f : columns(modelClass)) {
                int i = cursor.getColumnIndex(f.getName());
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                Class<?> t = f.getType();
                if (t == String.class) f.set(model, cursor.getString(i));
                else if (t == int.class) f.setInt(model, cursor.getInt(i));
                else if (t == long.class) f.setLong(model, cursor.getLong(i));
                else if (t == boolean.class) f.setBoolean(model, cursor.getInt(i) != 0);
                else if (t == double.class) f.setDouble(model, cursor.getDouble(i));
                else f.setFloat(model, cursor.getFloat(i));
            }
            ((DataSupport) model).assignId(cursor.getLong(cursor.getColumnIndex("id")));
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
    }

    /** Deletes every row. */
    public static synchronized int deleteAll(Class<?> modelClass) {
        return db(modelClass).delete(table(modelClass), null, null);
    }

    /** Makes update(id) write this field's default value too. */
    public void setToDefault(String fieldName) {
        if (toDefault == null) toDefault = new HashSet<>();
        toDefault.add(fieldName);
    }

    /** Writes the fields that hold a non-default value, and those set to default, into row id, as LitePal does. */
    public synchronized int update(long id) {
        ContentValues values = values(false);
        if (values.size() == 0) {
            return 0;
        }
        return db(getClass()).update(table(getClass()), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Always inserts a new row and saves no associated models; LitePal's save updates a model that
     * was already saved and also saves its associations.
     */
    public synchronized boolean save() {
        long id = db(getClass()).insert(table(getClass()), null, values(true));
        if (id == -1) {
            return false;
        }
        assignId(id);
        return true;
    }

    public void saveThrows() {
        if (!save()) {
            throw new RuntimeException("Save of " + getClass().getSimpleName() + " failed");
        }
    }

    private void assignId(long id) {
        try {
            Field f = field(getClass(), "id");
            if (f != null && f.getType() == int.class) f.setInt(this, (int) id);
            else if (f != null && f.getType() == long.class) f.setLong(this, id);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private ContentValues values(boolean all) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(getClass())) {
                Object v = f.get(this);
                boolean isDefault = v == null || Boolean.FALSE.equals(v)
                        || (v instanceof Number && ((Number) v).doubleValue() == 0);
                if (!all && isDefault && (toDefault == null || !toDefault.contains(f.getName()))) {
                    continue;
                }
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else values.put(f.getName(), v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static SQLiteDatabase db(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != createdIn) {
            created.clear();
            createdIn = db;
        }
        // Tables are made on first use and never altered, so a field added later gets no column;
        // LitePal builds and upgrades tables from the mappings in litepal.xml.
        if (created.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(modelClass)
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(modelClass)) {
                Class<?> t = f.getType();
                sql.append(", ").append(f.getName()).append(t == String.class ? " TEXT"
                        : t == double.class || t == float.class ? " REAL" : " INTEGER");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> t = f.getType();
                // Only these six types become columns; LitePal also stores types such as Date and
                // boxed numbers.
                boolean stored = t == String.class || t == int.class || t == long.class || t == boolean.class
                        || t == double.class || t == float.class;
                if (stored && !f.getName().equalsIgnoreCase("id")
                        && (f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static Field field(Class<?> modelClass, String name) {
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }
}
