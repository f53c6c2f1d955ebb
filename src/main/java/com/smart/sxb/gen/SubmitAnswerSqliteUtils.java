/*
 * Lazily created singleton over SubmitAnswerDataDao that keeps at most one submitted answer per
 * question id. insert looks for a stored row with the same qid; if one exists, it copies that
 * row's id onto the incoming answer and updates, otherwise it inserts. getByQid returns null when
 * the DAO field is null.
 */
package com.smart.sxb.gen;

import com.smart.sxb.base.App;
import com.smart.sxb.bean.SubmitAnswerData;

import java.util.List;

public class SubmitAnswerSqliteUtils {

     /**
      * Taken from App's session when the singleton is built, so the session must be ready before
      * the first getInstance call.
      */
     SubmitAnswerDataDao submitAnswerDataDao = App.getInstance().getDaoSession().getSubmitAnswerDataDao();
    DaoSession daoSession = App.getInstance().getDaoSession();
    private static SubmitAnswerSqliteUtils instance;

    private SubmitAnswerSqliteUtils() {
    }

    public static SubmitAnswerSqliteUtils getInstance() {
        // Double-checked locking under the class lock, so only one instance is made.
        if (instance == null) {
            synchronized (SubmitAnswerSqliteUtils.class) {
                if (instance == null)
                    instance = new SubmitAnswerSqliteUtils();
            }
        }
        return instance;
    }

    //insert data 表插入数据，同一 qid 已存在时改为更新
    public void insert(SubmitAnswerData string) {
        // Copying the stored row's id makes the later update target that row; for example, with
        // qid "7" stored under id 3, the incoming answer gets id 3 and overwrites it.
        SubmitAnswerData submitAnswerData=getByQid(string.getQid());
        if (submitAnswerData!=null){
            string.setId(submitAnswerData.getId());
        }

        // The qid is looked up again here, and a stored row sends the call to update instead of a
        // second insert.
        if (getByQid(string.getQid()) == null){
            submitAnswerDataDao.insert(string);
        }else {
            update(string);
        }
    }

    public SubmitAnswerData getByQid(String qid) {
        if (!isDataBaseValid()) {
            return null;
        }
        // unique returns null when nothing matches and throws if more than one row has this qid.
        return submitAnswerDataDao.queryBuilder().where(SubmitAnswerDataDao.Properties.Qid.eq(qid)).unique();
    }

    private boolean isDataBaseValid() {
        return submitAnswerDataDao != null;
    }

    //list 查询全部数据
    public List<SubmitAnswerData> query() {
        return submitAnswerDataDao.queryBuilder().list();
    }

    //delete 删除对象数据
    public void delete(SubmitAnswerData sqliteApplyData) {
        submitAnswerDataDao.delete(sqliteApplyData);
    }

    //update 更新对象数据
    public void update(SubmitAnswerData sqliteApplyData) {
        submitAnswerDataDao.update(sqliteApplyData);
    }

    //删除表的全部数据
    public void deleteAll() {
        submitAnswerDataDao.deleteAll();
    }
}
