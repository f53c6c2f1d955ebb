/*
 * Lazily created singleton over SearchHistoryDataDao that stores search-history strings without
 * duplicates. Each insert reads every stored row and adds the string only if none of them matches
 * it exactly. The other methods list all rows, delete rows by content, update through the DAO, or
 * empty the table.
 */
package com.smart.sxb.gen;

import com.smart.sxb.base.App;
import com.smart.sxb.bean.SearchHistoryData;
import com.smart.sxb.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchSqliteUtils {

    /**
     * Filled in from App's session when the singleton is built, so that session must exist before
     * the first getInstance call.
     */
    SearchHistoryDataDao searchData = App.getInstance().getDaoSession().getSearchHistoryDataDao();
    DaoSession daoSession = App.getInstance().getDaoSession();
    private static SearchSqliteUtils instance;

    private SearchSqliteUtils() {
    }

    public static SearchSqliteUtils getInstance() {
        // Double-checked locking under the class lock, so one instance is created even if the
        // first calls race.
        if (instance == null) {
            synchronized (SearchSqliteUtils.class) {
                if (instance == null)
                    instance = new SearchSqliteUtils();
            }
        }
        return instance;
    }

    //insert data 表插入数据，已存在的内容不再插入
    public void insert(String string) {
        // One flag per stored row, set by exact equality; for stored "x","y" and input "z", the
        // joined flags "false,false" contain no "true", so "z" is inserted.
        List<String> listString=new ArrayList<>();
        List<SearchHistoryData> list = query();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSearchContent().equals(string)){
                listString.add("true");
            }else {
                listString.add("false");
            }
        }
        if (!UIUtils.listToString(listString,",").contains("true")){
            SearchHistoryData searchData= new SearchHistoryData(string);
            // The "this." is needed because the local variable named searchData hides the DAO
            // field of the same name.
            this.searchData.insert(searchData);
        }
    }

    //list 查询全部数据
    public List<SearchHistoryData> query() {
        return searchData.queryBuilder().list();
    }

    //delete 删除对象数据
    public void delete(SearchHistoryData sqliteApplyData) {
        // Removes every row whose content equals the given entity's, without detaching cached
        // entity instances.
        searchData.queryBuilder().where(SearchHistoryDataDao.Properties.SearchContent.eq(sqliteApplyData.getSearchContent())).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    //update 更新对象数据
    public void update(SearchHistoryData sqliteApplyData) {
        searchData.update(sqliteApplyData);
    }

    //删除表的全部数据
    public void deleteAll() {
        searchData.deleteAll();
    }

}
