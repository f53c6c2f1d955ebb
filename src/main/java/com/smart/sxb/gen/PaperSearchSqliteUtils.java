/*
 * Lazily created singleton around PaperSearchDataDao that keeps paper-search strings without
 * duplicates. insert reads every row and adds the string only when no stored content equals it.
 * query returns all rows, delete removes rows by matching content, and deleteAll empties the
 * table.
 */
package com.smart.sxb.gen;

import com.smart.sxb.base.App;
import com.smart.sxb.bean.PaperSearchData;
import com.smart.sxb.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class PaperSearchSqliteUtils {

    /**
     * These fields are set when the singleton is built, from App's session, so the session must
     * already exist the first time getInstance is called.
     */
    PaperSearchDataDao searchData = App.getInstance().getDaoSession().getPaperSearchDataDao();
    DaoSession daoSession = App.getInstance().getDaoSession();
    private static PaperSearchSqliteUtils instance;

    private PaperSearchSqliteUtils() {
    }

    public static PaperSearchSqliteUtils getInstance() {
        // Double-checked locking under the class lock, so concurrent first calls build only one
        // instance.
        if (instance == null) {
            synchronized (PaperSearchSqliteUtils.class) {
                if (instance == null)
                    instance = new PaperSearchSqliteUtils();
            }
        }
        return instance;
    }

    //insert data 表插入数据，已存在的内容不再插入
    public void insert(String string) {
        // Collects one "true" or "false" flag per stored row, depending on whether that row equals
        // the new string; for stored "a","b" and input "b", the flags join to "false,true", which
        // contains "true", so nothing is inserted. An empty table gives an empty flag list, and
        // the string is inserted.
        List<String> listString=new ArrayList<>();
        List<PaperSearchData> list = query();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPaperContent().equals(string)){
                listString.add("true");
            }else {
                listString.add("false");
            }
        }
        if (!UIUtils.listToString(listString,",").contains("true")){
            PaperSearchData paperSearchData= new PaperSearchData(string);
            searchData.insert(paperSearchData);
        }
    }

    //list 查询全部数据
    public List<PaperSearchData> query() {
        return searchData.queryBuilder().list();
    }

    //delete 删除对象数据
    public void delete(PaperSearchData sqliteApplyData) {
        // Deletes every row whose content equals the given object's content, not only that one
        // object; cached entity instances stay attached to the session.
        searchData.queryBuilder().where(PaperSearchDataDao.Properties.PaperContent.eq(sqliteApplyData.getPaperContent())).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    //update 更新对象数据
    public void update(PaperSearchData sqliteApplyData) {
        searchData.update(sqliteApplyData);
    }

    //删除表的全部数据
    public void deleteAll() {
        searchData.deleteAll();
    }


}
