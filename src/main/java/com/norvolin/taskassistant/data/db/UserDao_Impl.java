/*
 * Reads and writes rows of the users table for HaccpMobileUser objects using hand-bound SQLite
 * statements. replaceUsers writes a whole list through one insertion adapter inside a transaction.
 * getAll and getUserByPin run SELECT queries and map each cursor row to an object by column index.
 * They turn the userGroups text back into a list with the shared IdListConverter. Every method
 * closes its cursor and releases its pooled query in a finally block.
 */
package com.norvolin.taskassistant.data.db;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvolin.taskassistant.data.converters.IdListConverter;
import com.norvolin.taskassistant.data.entities.HaccpMobileUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UserDao_Impl implements UserDao {
    private final RoomDatabase __db;
    /**
     * The converter is built here rather than supplied by Room, which is why getRequiredConverters
     * returns an empty list.
     */
    private final IdListConverter __idListConverter = new IdListConverter();
    private final EntityInsertionAdapter<HaccpMobileUser> __insertionAdapterOfHaccpMobileUser;

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public UserDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfHaccpMobileUser = new EntityInsertionAdapter<HaccpMobileUser>(database) {
            public String createQuery() {
                // With INSERT OR REPLACE, a user whose id already exists overwrites that row
                // instead of failing on the primary key.
                return "INSERT OR REPLACE INTO `users` (`id`,`userGroups`,`pin`,`locationId`,`customerId`,`name`) VALUES (?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, HaccpMobileUser haccpMobileUser) {
                // Placeholders are numbered from 1 in the column order of the query above; a null
                // id binds SQL NULL.
                if (haccpMobileUser.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, haccpMobileUser.getId().intValue());
                }
                String fromUserGroupIdList = UserDao_Impl.this.__idListConverter.fromUserGroupIdList(haccpMobileUser.getUserGroups());
                // A null converter result is bound as NULL, which the NOT NULL userGroups column
                // rejects, so that insert throws; name at position 6 behaves the same way.
                if (fromUserGroupIdList == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, fromUserGroupIdList);
                }
                statement.bindLong(3, haccpMobileUser.getPin());
                statement.bindLong(4, haccpMobileUser.getLocationId());
                statement.bindLong(5, haccpMobileUser.getCustomerId());
                if (haccpMobileUser.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, haccpMobileUser.getName());
                }
            }
        };
    }

    public void replaceUsers(List<HaccpMobileUser> list) {
        // Room rejects this blocking call inside a suspending transaction. The explicit
        // transaction makes the whole list commit together or, if one row fails, not at all.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Rows are only inserted or replaced by id; this method issues no delete, so users
            // absent from the list keep their rows.
            this.__insertionAdapterOfHaccpMobileUser.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public List<HaccpMobileUser> getAll() {
        HaccpMobileUser haccpMobileUser;
        // The 0 is the number of bind arguments; the query comes from Room's pool and goes back to
        // it through release in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM users", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column indexes are looked up once by name, so the mapping does not depend on column
            // order, and a missing column throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userGroupsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userGroups");
            int pinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pin");
            int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locationId");
            int customerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                // The constructor takes only the id and name; the remaining fields are set
                // afterwards through setters.
                haccpMobileUser = new HaccpMobileUser(id.intValue(), name);
                String userGroups = cursor.isNull(userGroupsIndex) ? null : cursor.getString(userGroupsIndex);
                // userGroups is read as text and turned back into a list by the same converter
                // that wrote it in bind.
                haccpMobileUser.setUserGroups(this.__idListConverter.toUserGroupList(userGroups));
                haccpMobileUser.setPin(cursor.getInt(pinIndex));
                haccpMobileUser.setLocationId(cursor.getInt(locationIdIndex));
                haccpMobileUser.setCustomerId(cursor.getInt(customerIdIndex));
                arrayList.add(haccpMobileUser);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public HaccpMobileUser getUserByPin(int pin) {
        HaccpMobileUser haccpMobileUser;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE pin = ?", 1);
        query.bindLong(1, pin);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userGroupsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userGroups");
            int pinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pin");
            int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locationId");
            int customerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            // Only the first matching row is mapped. pin has no unique constraint, so with
            // duplicates the row returned depends on SQLite's scan order, and with no match the
            // result is null.
            if (cursor.moveToFirst()) {
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                haccpMobileUser = new HaccpMobileUser(id.intValue(), name);
                String userGroups = cursor.isNull(userGroupsIndex) ? null : cursor.getString(userGroupsIndex);
                haccpMobileUser.setUserGroups(this.__idListConverter.toUserGroupList(userGroups));
                haccpMobileUser.setPin(cursor.getInt(pinIndex));
                haccpMobileUser.setLocationId(cursor.getInt(locationIdIndex));
                haccpMobileUser.setCustomerId(cursor.getInt(customerIdIndex));
            } else {
                haccpMobileUser = null;
            }
            return haccpMobileUser;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
