/*
 * One singleton wraps an open helper on app.db. Public save and load calls hand their work to run
 * (no result) or query (a result) on a single daemon thread, so tasks execute in the order
 * submitted, and then post the callback to the main thread. Model tables are made lazily by
 * table() through reflection over fields. put writes one row with INSERT OR REPLACE keyed on the
 * unique _key, and select rebuilds objects by turning each row into a JSON object that Gson reads.
 * Loose strings such as the last message id live in the kv table. getMessageByUserId and getTask
 * read on the caller's thread.
 */
package com.app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import com.app.BCApplication;
import com.app.model.Message;
import com.app.model.MsgBox;
import com.app.model.PushMsg;
import com.app.model.UserBase;
import com.app.model.db.DBHeadMenu;
import com.app.model.db.DBTask;
import com.base.util.db.orm.annotation.Column;
import com.base.util.db.orm.annotation.Table;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local store on android.database.sqlite. Each model class is one table (named by @Table, else
 * the class name), one column per field (named by @Column, else the field name; objects as JSON),
 * plus _key (message id, partner id of a message box, header type, task login time) and _chat
 * (the partner of a message). Asynchronous calls run on one background thread and answer on the
 * main thread.
 */
public class DBManager {

    /**
     * Gets the result on the main thread; data is null when the work threw.
     */
    public interface DataCallback<T> {
        void callBack(T data);
    }

    /**
     * Posted once the work has ended, even if it threw.
     */
    public interface SaveCallback {
        void onSaveOk();
    }

    private static DBManager instance;

    private final SQLiteOpenHelper helper;
    private final Gson gson = new Gson();
    /**
     * Classes whose table was checked by this instance; table() runs its DDL only on the first
     * add.
     */
    private final Set<Class<?>> ready = new HashSet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static and single-threaded, so every instance shares one queue and tasks never overlap.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "DBManager");
        t.setDaemon(true);
        return t;
    });

    private DBManager(Context context) {
        // Version 1 with an empty onUpgrade: model tables grow through table() adding columns, not
        // through version changes.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "app.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // kv holds strings under keys like "lastMsgId:" plus a user id, or "loginTime";
                // the primary key lets setValue replace.
                db.execSQL("CREATE TABLE IF NOT EXISTS kv (k TEXT PRIMARY KEY, v TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Only the first call's context is used, through its application context.
     */
    public static synchronized DBManager getInstance(Context context) {
        if (instance == null) {
            instance = new DBManager(context);
        }
        return instance;
    }

    public static DBManager getInstance() {
        return getInstance(BCApplication.getInstance());
    }

    public static DBManager getDBManager(Context context) {
        return getInstance(context);
    }

    /**
     * Closes the database (on logout); the next getInstance opens it again.
     */
    public static synchronized void release() {
        if (instance != null) {
            // Dropping the instance means the next getInstance builds a fresh one with an empty
            // ready set, so tables are checked again.
            instance.helper.close();
            instance = null;
        }
    }

    // ---- messages ----

    public void saveMessage(final Message message) {
        // The message id is the _key, so saving again replaces the row; the uid goes to _chat,
        // which loadMessages and countMessages filter on.
        run(() -> put(message, message.getId(), message.getUid()), null);
    }

    public void saveMessages(final UserBase userBase, final Object lastMsgId, final ArrayList<Message> list,
                             final SaveCallback callback) {
        run(() -> {
            // A given userBase overrides each message's own uid, so the whole list lands in that
            // chat.
            String uid = userBase != null ? userBase.getId() : null;
            if (list != null) {
                for (Message message : list) {
                    put(message, message.getId(), uid != null ? uid : message.getUid());
                }
            }
            // The last id is stored only when both it and the chat are known.
            if (uid != null && lastMsgId != null) {
                setValue("lastMsgId:" + uid, String.valueOf(lastMsgId));
            }
        }, callback);
    }

    /**
     * Page 1 is the newest size messages; each page comes back oldest first.
     */
    public void loadMessages(final String uid, final int page, final int size, DataCallback<List<Message>> callback) {
        query(() -> {
            // Example: page 2, size 20 gives LIMIT 20 OFFSET 20, the 21st to 40th newest; page 0
            // or below acts as page 1. A replaced row gets a new _id and so counts as newest.
            List<Message> list = select(Message.class, "_chat=? ORDER BY _id DESC LIMIT ? OFFSET ?",
                    uid, String.valueOf(size), String.valueOf(Math.max(0, page - 1) * size));
            Collections.reverse(list);
            return list;
        }, callback);
    }

    public void loadLastMsgId(final String uid, DataCallback<String> callback) {
        // Null when never set, "" after prepareChat only.
        query(() -> getValue("lastMsgId:" + uid), callback);
    }

    public void saveLastMsgTime(final String uid, final String time) {
        run(() -> setValue("lastMsgTime:" + uid, time), null);
    }

    public void countMessages(final String uid, DataCallback<Integer> callback) {
        query(() -> count(Message.class, "_chat=?", uid), callback);
    }

    public void deleteMsg(final String id, SaveCallback callback) {
        run(() -> delete(Message.class, "_key=?", id), callback);
    }

    /**
     * Drops a suggested-reply message once the reply has gone out.
     */
    public void removeRecommend(final String msgId) {
        run(() -> delete(Message.class, "_key=?", msgId), null);
    }

    /**
     * Marks a private photo message unlocked (column isLock, when Message carries one).
     */
    public void unlockPhoto(final String uid, final int msgId, SaveCallback callback) {
        run(() -> {
            // columns() goes through table(), so the table exists first; without an isLock column
            // nothing changes, yet the callback still runs.
            if (columns(Message.class).contains("isLock")) {
                // msgId becomes text to match the TEXT _key.
                db().execSQL("UPDATE " + table(Message.class) + " SET \"isLock\"=0 WHERE _chat=? AND _key=?",
                        new Object[]{uid, String.valueOf(msgId)});
            }
        }, callback);
    }

    /**
     * The newest message of a chat, read at once.
     */
    public Message getMessageByUserId(String uid) {
        // Runs on the calling thread, outside the executor.
        List<Message> list = select(Message.class, "_chat=? ORDER BY _id DESC LIMIT 1", uid);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Opening a chat starts its bookkeeping row, so the last message id can be stored.
     */
    public void prepareChat(final String uid) {
        run(() -> {
            // Writes "" only when no value exists, so a stored last id survives.
            if (uid != null && getValue("lastMsgId:" + uid) == null) {
                setValue("lastMsgId:" + uid, "");
            }
        }, null);
    }

    // ---- message boxes ----

    public void saveMsgBox(final MsgBox msgBox) {
        // Key is the partner's id, else the box's own id; boxes have no _chat.
        run(() -> put(msgBox, boxKey(msgBox), null), null);
    }

    public void saveMsgBoxList(final ArrayList<MsgBox> list, SaveCallback callback) {
        run(() -> {
            // A null list throws here; run prints it and still posts the callback.
            for (MsgBox msgBox : list) {
                put(msgBox, boxKey(msgBox), null);
            }
        }, callback);
    }

    /**
     * Every conversation, the latest first.
     */
    public void loadMsgBoxList(DataCallback<List<MsgBox>> callback) {
        // select always adds WHERE, so "1=1" selects every row.
        query(() -> select(MsgBox.class, "1=1 ORDER BY \"createDate\" DESC, _id DESC"), callback);
    }

    public void checkMsgBoxData(DataCallback<Boolean> callback) {
        query(() -> count(MsgBox.class, "1=1") > 0, callback);
    }

    public void getUnreadCount(DataCallback<Integer> callback) {
        query(this::sumUnread, callback);
    }

    public void countUnread(DataCallback<Integer> callback) {
        query(this::sumUnread, callback);
    }

    public void markRead(final String uid, SaveCallback callback) {
        // Matches the key boxKey wrote, normally the partner id.
        run(() -> db().execSQL("UPDATE " + table(MsgBox.class) + " SET \"unreadCount\"=0 WHERE _key=?",
                new Object[]{uid}), callback);
    }

    private String boxKey(MsgBox msgBox) {
        return msgBox.getUserBase() != null ? msgBox.getUserBase().getId() : msgBox.getId();
    }

    private int sumUnread() {
        // SUM always yields one row; on an empty table its value is NULL.
        try (Cursor c = db().rawQuery("SELECT SUM(\"unreadCount\") FROM " + table(MsgBox.class), null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    // ---- header notices ----

    public void save(final DBHeadMenu headMenu, SaveCallback callback) {
        // Keyed by type, so a newer notice of the same type replaces the older row.
        run(() -> put(headMenu, headMenu.getType(), null), callback);
    }

    public void save(final PushMsg pushMsg, SaveCallback callback) {
        // Text falls back to the title; extra is the sender as JSON, else the URL; time is now in
        // milliseconds.
        String text = pushMsg.getText() != null ? pushMsg.getText() : pushMsg.getTitle();
        String extra = pushMsg.getUserBase() != null ? gson.toJson(pushMsg.getUserBase()) : pushMsg.getUrl();
        save(new DBHeadMenu(pushMsg.getType(), System.currentTimeMillis(), text, extra), callback);
    }

    /**
     * Unread, unexpired notices, newest first.
     */
    public void queryHeadMenus(DataCallback<List<DBHeadMenu>> callback) {
        query(() -> {
            List<DBHeadMenu> list = new ArrayList<>();
            for (DBHeadMenu menu : select(DBHeadMenu.class, "\"isUnread\"=1 ORDER BY \"time\" DESC")) {
                // Expiry is decided in Java after the SQL filter.
                if (!menu.isExpire()) {
                    list.add(menu);
                }
            }
            return list;
        }, callback);
    }

    public void updateHeadMenuType(final int type, DataCallback<Void> callback) {
        query(() -> {
            // The int type becomes text to match _key; the callback gets null.
            db().execSQL("UPDATE " + table(DBHeadMenu.class) + " SET \"isUnread\"=0 WHERE _key=?",
                    new Object[]{String.valueOf(type)});
            return null;
        }, callback);
    }

    public void updateByType(int type, DataCallback<Void> callback) {
        updateHeadMenuType(type, callback);
    }

    // ---- daily task and login time ----

    public DBTask getTask() {
        List<DBTask> list = select(DBTask.class, "1=1 ORDER BY _id DESC LIMIT 1");
        return list.isEmpty() ? null : list.get(0);
    }

    public DBTask getLastTask() {
        return getTask();
    }

    public void saveTask(final DBTask task, final String loginTime) {
        // Keyed by login time: one row per time, and the same time replaces.
        run(() -> put(task, loginTime, null), null);
    }

    public void updateTask(final DBTask task) {
        // Uses the task's own login time, so it replaces the row saveTask wrote for that time.
        run(() -> put(task, task.getLoginTime(), null), null);
    }

    /**
     * Drops the day's counters.
     */
    public void clear() {
        // Removes every task row; kv values such as loginTime stay.
        run(() -> delete(DBTask.class, "1=1"), null);
    }

    public void saveLoginTime(final String loginTime) {
        run(() -> setValue("loginTime", loginTime), null);
    }

    public void queryLoginTime(DataCallback<String> callback) {
        query(() -> getValue("loginTime"), callback);
    }

    // ---- threads ----

    private interface Query<T> {
        T get();
    }

    /**
     * Exceptions are printed and swallowed, so onSaveOk means finished, not succeeded.
     */
    private void run(final Runnable work, final SaveCallback callback) {
        executor.execute(() -> {
            try {
                work.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (callback != null) {
                mainHandler.post(callback::onSaveOk);
            }
        });
    }

    private <T> void query(final Query<T> work, final DataCallback<T> callback) {
        executor.execute(() -> {
            T result = null;
            try {
                result = work.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Effectively final copy for the posted lambda.
            final T data = result;
            if (callback != null) {
                mainHandler.post(() -> callback.callBack(data));
            }
        });
    }

    // ---- mapping of the model classes ----

    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    private String getValue(String key) {
        try (Cursor c = db().rawQuery("SELECT v FROM kv WHERE k=?", new String[]{key})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private void setValue(String key, String value) {
        db().execSQL("INSERT OR REPLACE INTO kv (k, v) VALUES (?, ?)", new Object[]{key, value});
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        // Walks up to Object, including private fields; static, transient and synthetic ones (an
        // inner class's outer reference) are skipped. Subclass fields come first.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static String column(Field f) {
        Column column = f.getAnnotation(Column.class);
        // This column name is used in SQL, while select keys the JSON by field name.
        return column != null ? column.column() : f.getName();
    }

    private static boolean isInteger(Class<?> t) {
        // Booleans count as integers and are stored as 1 or 0.
        return t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class || t == Boolean.class;
    }

    private static boolean isReal(Class<?> t) {
        return t == float.class || t == double.class || t == Float.class || t == Double.class;
    }

    /**
     * The quoted table name; creates the table, or adds columns for new fields, on first use.
     */
    private synchronized String table(Class<?> cls) {
        Table t = cls.getAnnotation(Table.class);
        // Quoting lets any class or annotation name serve as the table name.
        String name = "\"" + (t != null ? t.name() : cls.getSimpleName()) + "\"";
        // synchronized plus ready.add keeps the DDL to one run even when the main thread and the
        // executor arrive together.
        if (ready.add(cls)) {
            SQLiteDatabase db = db();
            // _key is UNIQUE so INSERT OR REPLACE in put swaps rows by key.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + name
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _key TEXT UNIQUE, _chat TEXT)");
            Set<String> have = columns(db, name);
            for (Field f : fields(cls)) {
                // Columns are only added, never dropped or retyped. Example: int → INTEGER, double
                // → REAL, String or a List → TEXT.
                if (!have.contains(column(f))) {
                    String type = isInteger(f.getType()) ? "INTEGER" : isReal(f.getType()) ? "REAL" : "TEXT";
                    db.execSQL("ALTER TABLE " + name + " ADD COLUMN \"" + column(f) + "\" " + type);
                }
            }
        }
        return name;
    }

    private Set<String> columns(Class<?> cls) {
        return columns(db(), table(cls));
    }

    private static Set<String> columns(SQLiteDatabase db, String table) {
        Set<String> names = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(c.getColumnIndex("name")));
            }
        }
        return names;
    }

    private void put(Object item, String key, String chat) {
        // A null item is ignored.
        if (item == null) {
            return;
        }
        String table = table(item.getClass());
        // Column names and args grow in parallel, in field order.
        StringBuilder names = new StringBuilder("_key, _chat");
        StringBuilder marks = new StringBuilder("?, ?");
        List<Object> args = new ArrayList<>();
        args.add(key);
        args.add(chat);
        try {
            for (Field f : fields(item.getClass())) {
                Object value = f.get(item);
                names.append(", \"").append(column(f)).append('"');
                marks.append(", ?");
                // Null, String and Number bind as they are; Boolean becomes 1 or 0, Character a
                // one-letter string, anything else Gson JSON text, such as a nested user object.
                if (value == null || value instanceof String || value instanceof Number) {
                    args.add(value);
                } else if (value instanceof Boolean) {
                    args.add((Boolean) value ? 1 : 0);
                } else if (value instanceof Character) {
                    args.add(String.valueOf(value));
                } else {
                    args.add(gson.toJson(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // SQLite allows many NULLs in a UNIQUE column, so an item saved with a null key is always
        // inserted as a new row.
        db().execSQL("INSERT OR REPLACE INTO " + table + " (" + names + ") VALUES (" + marks + ")", args.toArray());
    }

    private <T> List<T> select(Class<T> cls, String where, String... args) {
        List<T> list = new ArrayList<>();
        List<Field> fields = fields(cls);
        // The where text is appended raw after WHERE; only the args are bound.
        try (Cursor c = db().rawQuery("SELECT * FROM " + table(cls) + " WHERE " + where, args)) {
            while (c.moveToNext()) {
                JsonObject json = new JsonObject();
                for (Field f : fields) {
                    int i = c.getColumnIndex(column(f));
                    // A missing or NULL column leaves the field at Gson's default.
                    if (i < 0 || c.isNull(i)) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (t == boolean.class || t == Boolean.class) {
                        json.add(f.getName(), new JsonPrimitive(c.getLong(i) != 0));
                    } else if (isInteger(t)) {
                        json.add(f.getName(), new JsonPrimitive(c.getLong(i)));
                    } else if (isReal(t)) {
                        json.add(f.getName(), new JsonPrimitive(c.getDouble(i)));
                    } else if (t == String.class || t == char.class || t == Character.class) {
                        json.add(f.getName(), new JsonPrimitive(c.getString(i)));
                    } else {
                        // Object fields are parsed back from their stored JSON text.
                        json.add(f.getName(), JsonParser.parseString(c.getString(i)));
                    }
                }
                // Gson builds the instance from the collected JSON by field name.
                list.add(gson.fromJson(json, cls));
            }
        }
        return list;
    }

    private int count(Class<?> cls, String where, String... args) {
        try (Cursor c = db().rawQuery("SELECT COUNT(*) FROM " + table(cls) + " WHERE " + where, args)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    private void delete(Class<?> cls, String where, String... args) {
        // The where text is raw SQL; the args are bound.
        db().execSQL("DELETE FROM " + table(cls) + " WHERE " + where, args);
    }
}
