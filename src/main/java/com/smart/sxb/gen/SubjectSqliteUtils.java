/*
 * Lazily created singleton giving direct access to SubjectDataDao for subject rows. Unlike the
 * search helpers, it does no duplicate checking: each entity passed in is handed straight to the
 * DAO's insert, delete or update, and query returns every row.
 */
package com.smart.sxb.gen;

import com.smart.sxb.base.App;
import com.smart.sxb.bean.SubjectData;

import java.util.List;

/**
 * 科目
 */
public class SubjectSqliteUtils {
    /**
     * Set from App's session when the singleton is built, so the session must be ready before the
     * first getInstance call.
     */
    SubjectDataDao searchData = App.getInstance().getDaoSession().getSubjectDataDao();
    DaoSession daoSession = App.getInstance().getDaoSession();
    private static SubjectSqliteUtils instance;

    private SubjectSqliteUtils() {
    }

    public static SubjectSqliteUtils getInstance() {
        // Double-checked locking under the class lock ensures a single instance.
        if (instance == null) {
            synchronized (SubjectSqliteUtils.class) {
                if (instance == null)
                    instance = new SubjectSqliteUtils();
            }
        }
        return instance;
    }

    //insert data 表插入数据
    public void insert(SubjectData subjectData) {
        searchData.insert(subjectData);
    }
    public void insertAll(List<SubjectData> subjectDataList) {
        // Each subject is inserted one at a time; if one insert throws, the subjects before it
        // stay inserted.
        for (SubjectData subjectData:subjectDataList){
            searchData.insert(subjectData);
        }

    }
    //list 查询全部数据
    public List<SubjectData> query() {
        return searchData.queryBuilder().list();
    }

    //delete 删除对象数据
    public void delete(SubjectData subjectData) {
        searchData.delete(subjectData);
    }

    //update 更新对象数据
    public void update(SubjectData subjectData) {
        searchData.update(subjectData);
    }

    //删除表的全部数据
    public void deleteAll() {
        searchData.deleteAll();
    }

}
