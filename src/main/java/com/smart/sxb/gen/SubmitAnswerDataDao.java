/*
 * Maps SubmitAnswerData objects to rows of SUBMIT_ANSWER_DATA through greenDAO, keyed by the
 * autoincrement "_id" column as a nullable Long. The stored columns hold the same five answer
 * fields that JAnswerCardBean.PaperUploadBean carries: pqid, qid, answer, iscorrect and
 * answertype. Writing goes through the bindValues pair into statement slots 1 to 6, and reading
 * goes through readEntity from cursor columns offset to offset + 5. Both paths share one column
 * order with Properties and createTable. Once an insert is done, updateKeyAfterInsert copies the
 * new rowid into the entity.
 */
package com.smart.sxb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.smart.sxb.bean.SubmitAnswerData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SUBMIT_ANSWER_DATA".
*/
public class SubmitAnswerDataDao extends AbstractDao<SubmitAnswerData, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "SUBMIT_ANSWER_DATA";

    /**
     * Properties of entity SubmitAnswerData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is also the column's cursor offset and is one less than its bind index:
         * answer is ordinal 3, offset + 3, bind slot 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pqid = new Property(1, String.class, "pqid", false, "PQID");
        public final static Property Qid = new Property(2, String.class, "qid", false, "QID");
        public final static Property Answer = new Property(3, String.class, "answer", false, "ANSWER");
        public final static Property Iscorrect = new Property(4, int.class, "iscorrect", false, "ISCORRECT");
        public final static Property Answertype = new Property(5, int.class, "answertype", false, "ANSWERTYPE");
    }


    public SubmitAnswerDataDao(DaoConfig config) {
        super(config);
    }
    
    public SubmitAnswerDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true turns an existing table into a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three text columns may be NULL; ISCORRECT and ANSWERTYPE are NOT NULL because the
        // entity keeps them as primitive ints.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBMIT_ANSWER_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PQID\" TEXT," + // 1: pqid
                "\"QID\" TEXT," + // 2: qid
                "\"ANSWER\" TEXT," + // 3: answer
                "\"ISCORRECT\" INTEGER NOT NULL ," + // 4: iscorrect
                "\"ANSWERTYPE\" INTEGER NOT NULL );"); // 5: answertype
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBMIT_ANSWER_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubmitAnswerData entity) {
        // Without this, a null pqid, qid or answer would keep whatever an earlier entity bound in
        // that slot when the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null the slot stays NULL and SQLite assigns the rowid.
            stmt.bindLong(1, id);
        }
 
        String pqid = entity.getPqid();
        if (pqid != null) {
            stmt.bindString(2, pqid);
        }
 
        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(3, qid);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
        // Primitive fields have no null case and are bound every time.
        stmt.bindLong(5, entity.getIscorrect());
        stmt.bindLong(6, entity.getAnswertype());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubmitAnswerData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String pqid = entity.getPqid();
        if (pqid != null) {
            stmt.bindString(2, pqid);
        }
 
        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(3, qid);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
        stmt.bindLong(5, entity.getIscorrect());
        stmt.bindLong(6, entity.getAnswertype());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, which is where this entity's columns begin in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SubmitAnswerData readEntity(Cursor cursor, int offset) {
        // Argument order follows the SubmitAnswerData constructor: three nullable strings, then
        // iscorrect and answertype as ints.
        SubmitAnswerData entity = new SubmitAnswerData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pqid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // qid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // answer
            cursor.getInt(offset + 4), // iscorrect
            cursor.getInt(offset + 5) // answertype
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SubmitAnswerData entity, int offset) {
        // Same offsets as the constructor form, but fills an existing object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPqid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnswer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIscorrect(cursor.getInt(offset + 4));
        entity.setAnswertype(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SubmitAnswerData entity, long rowId) {
        // Gives the entity its row id, so hasKey becomes true and the row can be updated or
        // deleted through this object.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SubmitAnswerData entity) {
        // For a null entity this returns null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SubmitAnswerData entity) {
        // An entity without an id has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update existing rows of this entity.
        return true;
    }
    
}
