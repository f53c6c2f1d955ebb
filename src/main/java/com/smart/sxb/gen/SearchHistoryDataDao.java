/*
 * greenDAO mapping between SearchHistoryData entities and the SEARCH_HISTORY_DATA table, which has
 * one nullable TEXT column, SEARCH_CONTENT. Static methods create or drop the table. The bind
 * methods put searchContent into statement parameter 1, and the read methods take it from the
 * cursor column at the given offset. There is no primary key (the key type is Void), so key
 * lookups give null, hasKey gives false, and an insert's row id is discarded.
 */
package com.smart.sxb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.smart.sxb.bean.SearchHistoryData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SEARCH_HISTORY_DATA".
*/
public class SearchHistoryDataDao extends AbstractDao<SearchHistoryData, Void> {

    /**
     * Table name, the same as the quoted name in the create and drop statements.
     */
    public static final String TABLENAME = "SEARCH_HISTORY_DATA";

    /**
     * Properties of entity SearchHistoryData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property at ordinal 0 for searchContent, not a primary key, stored in column
         * SEARCH_CONTENT; SearchSqliteUtils.delete uses it to match rows by content.
         */
        public final static Property SearchContent = new Property(0, String.class, "searchContent", false, "SEARCH_CONTENT");
    }


    public SearchHistoryDataDao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeat create on an existing table a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_DATA\" (" +
                "\"SEARCH_CONTENT\" TEXT);"); // 0: searchContent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryData entity) {
        // Clearing first means a null searchContent is stored as NULL instead of reusing a value
        // bound for an earlier entity.
        stmt.clearBindings();
 
        String searchContent = entity.getSearchContent();
        if (searchContent != null) {
            stmt.bindString(1, searchContent);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryData entity) {
        stmt.clearBindings();
 
        String searchContent = entity.getSearchContent();
        if (searchContent != null) {
            stmt.bindString(1, searchContent);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is no key to read.
        return null;
    }    

    @Override
    public SearchHistoryData readEntity(Cursor cursor, int offset) {
        // The column is read at offset plus 0, so callers can point at a later column block; NULL
        // gives a null searchContent.
        SearchHistoryData entity = new SearchHistoryData(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // searchContent
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchHistoryData entity, int offset) {
        // Refreshes the given instance in place from the cursor.
        entity.setSearchContent(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(SearchHistoryData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(SearchHistoryData entity) {
        return null;
    }

    @Override
    public boolean hasKey(SearchHistoryData entity) {
        // No entity ever counts as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls on this entity type.
        return true;
    }
    
}
