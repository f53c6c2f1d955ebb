/*
 * greenDAO mapping between PaperSearchData entities and the PAPER_SEARCH_DATA table, whose single
 * nullable TEXT column holds paperContent. createTable and dropTable issue the DDL. The bindValues
 * overloads write an entity into parameter 1 of a prepared statement, and the readEntity overloads
 * build or refresh an entity from the cursor column at the given offset. The entity has no primary
 * key, with Void as the key type, so the key methods return null and hasKey returns false.
 */
package com.smart.sxb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.smart.sxb.bean.PaperSearchData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PAPER_SEARCH_DATA".
*/
public class PaperSearchDataDao extends AbstractDao<PaperSearchData, Void> {

    /**
     * Table name, the same as the quoted name used in the create and drop statements.
     */
    public static final String TABLENAME = "PAPER_SEARCH_DATA";

    /**
     * Properties of entity PaperSearchData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property at ordinal 0 with property name "paperContent", not a primary key, stored in
         * column PAPER_CONTENT; query builders use it in conditions such as the content match in
         * PaperSearchSqliteUtils.delete.
         */
        public final static Property PaperContent = new Property(0, String.class, "paperContent", false, "PAPER_CONTENT");
    }


    public PaperSearchDataDao(DaoConfig config) {
        super(config);
    }
    
    public PaperSearchDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against a table that already exists does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAPER_SEARCH_DATA\" (" +
                "\"PAPER_CONTENT\" TEXT);"); // 0: paperContent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAPER_SEARCH_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PaperSearchData entity) {
        // Bindings are cleared first so that a null paperContent leaves parameter 1 unbound, which
        // means SQL NULL, rather than carrying over the previous entity's value on a reused
        // statement.
        stmt.clearBindings();
 
        String paperContent = entity.getPaperContent();
        if (paperContent != null) {
            stmt.bindString(1, paperContent);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PaperSearchData entity) {
        stmt.clearBindings();
 
        String paperContent = entity.getPaperContent();
        if (paperContent != null) {
            stmt.bindString(1, paperContent);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so no key is returned.
        return null;
    }    

    @Override
    public PaperSearchData readEntity(Cursor cursor, int offset) {
        // The offset lets the entity be read from a cursor whose columns start later than index 0;
        // a NULL column becomes a null paperContent.
        PaperSearchData entity = new PaperSearchData(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // paperContent
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PaperSearchData entity, int offset) {
        // Overwrites the content of an existing instance in place instead of creating a new one.
        entity.setPaperContent(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(PaperSearchData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(PaperSearchData entity) {
        return null;
    }

    @Override
    public boolean hasKey(PaperSearchData entity) {
        // Reports that no entity has a key, whatever its content.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO accept update calls for this entity type.
        return true;
    }
    
}
