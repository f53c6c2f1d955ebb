/*
 * Maps SubjectData objects to rows of the SUBJECT_DATA table through greenDAO's AbstractDao, keyed
 * by a nullable Long kept in the autoincrement "_id" column. createTable and dropTable manage the
 * table itself. The two bindValues methods copy an entity into a statement's parameters, and
 * readKey and the readEntity pair turn a cursor row back into objects. Four numberings must stay
 * in step: Properties ordinals, the CREATE TABLE column order, the 1-based bind indexes and the
 * 0-based cursor offsets (name is ordinal 3, bind index 4, cursor column offset + 3). After an
 * insert, updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.smart.sxb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.smart.sxb.bean.SubjectData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SUBJECT_DATA".
*/
public class SubjectDataDao extends AbstractDao<SubjectData, Long> {

    /**
     * Same name as the literal quoted in the createTable and dropTable SQL; a rename has to change
     * all three.
     */
    public static final String TABLENAME = "SUBJECT_DATA";

    /**
     * Properties of entity SubjectData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, entity field name, primary-key flag and column name;
         * the ordinal equals the column's cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, int.class, "cid", false, "CID");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Isshow = new Property(4, int.class, "isshow", false, "ISSHOW");
    }


    public SubjectDataDao(DaoConfig config) {
        super(config);
    }
    
    public SubjectDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a table that already exists is left alone instead of causing an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CID and ISSHOW are NOT NULL because they back primitive ints that are always bound,
        // while IMAGE and NAME may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBJECT_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" INTEGER NOT NULL ," + // 1: cid
                "\"IMAGE\" TEXT," + // 2: image
                "\"NAME\" TEXT," + // 3: name
                "\"ISSHOW\" INTEGER NOT NULL );"); // 4: isshow
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBJECT_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubjectData entity) {
        // Clearing first means a null image or name leaves its slot NULL instead of keeping a
        // value bound for an earlier entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so the insert puts NULL into the INTEGER PRIMARY KEY and
            // SQLite chooses the next rowid.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCid());
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getIsshow());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubjectData entity) {
        // Same columns and order as the DatabaseStatement overload above; both must change
        // together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCid());
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getIsshow());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so the same code works
        // when they follow other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SubjectData readEntity(Cursor cursor, int offset) {
        // Argument order must match the SubjectData constructor; isNull keeps missing id, image
        // and name as null, while the int columns are read directly.
        SubjectData entity = new SubjectData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // image
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.getInt(offset + 4) // isshow
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SubjectData entity, int offset) {
        // Refills an existing object in place, reading the same offsets as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.getInt(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsshow(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SubjectData entity, long rowId) {
        // After this the entity has an id, so hasKey is true and later updates or deletes address
        // this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SubjectData entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SubjectData entity) {
        // A null id marks an entity that has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows greenDAO to write changes of these entities back to their rows.
        return true;
    }
    
}
