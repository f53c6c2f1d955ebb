/*
 * Holds search state for the goods search screen: the history persisted in Hawk under
 * "search_history", the latest result, and the term that produced it. SearchView sends the term
 * through GoodsSearchModel. On success it posts the result and term and appends typed terms to the
 * history. clearHistory and reloadHistory re-post the history list for the labels.
 */
package com.jm.ef.store_lib.ui.activity.common.search;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.SearchResultBean;
import com.jm.ef.store_lib.http.AbsObserver;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchViewModel extends BaseViewModel {
    private GoodsSearchModel mGoodsSearchModel;
    private MutableLiveData<List<String>> mSearch;
    private List<String> searchStr;
    private MutableLiveData<SearchResultBean> mData;
    private MutableLiveData<String> mResultText;

    public GoodsSearchViewModel(@NonNull Application application) {
        super(application);
        // Loads saved history; a missing key or a stored null leaves an empty list, so searchStr
        // is never null after the constructor.
        if (Hawk.contains("search_history")) {
            searchStr = Hawk.get("search_history");
        }
        if (searchStr == null) {
            searchStr = new ArrayList<>();
        }
        mGoodsSearchModel = new GoodsSearchModel();

        mData = new MutableLiveData<>();
        mSearch = new MutableLiveData<>();
        mResultText = new MutableLiveData<>();
        // The initial history is posted once here, so the labels appear as soon as the activity
        // starts observing.
        mSearch.postValue(searchStr);
    }

    public MutableLiveData<SearchResultBean> getData() {
        return mData;
    }

    public MutableLiveData<String> getResultText() {
        return mResultText;
    }

    public MutableLiveData<List<String>> getSearch() {
        return mSearch;
    }

    public List<String> getSearchStr() {
        return searchStr;
    }

    public void SearchView(final String search, final boolean isHistory) {
        // Null or empty input shows a toast and returns without sending a request.
        if (TextUtils.isEmpty(search)) {
            pageChange(UIState.TOAST, "请输入搜索内容");
            return;
        }
        mGoodsSearchModel.SearchView(search, new AbsObserver<SearchResultBean>(this, UIState.PROGRESS) {
            @Override
            protected void onSuccessBean(SearchResultBean bean) {
                mData.postValue(bean);
                mResultText.postValue(search);
                // Only typed terms are saved; terms tapped from the history labels are not
                // appended again.
                if (!isHistory) {
                    saveSearch(search);
                }
            }

            @Override
            protected void onErrorRequest(Throwable throwable) {

            }
        });
    }

    public void clearHistory() {
        searchStr.clear();
        // Writes the emptied list back to Hawk so the history stays empty after a restart.
        Hawk.put("search_history", searchStr);
        mSearch.postValue(searchStr);
    }

    public void reloadHistory() {
        mSearch.postValue(searchStr);
    }

    private void saveSearch(String s) {
        searchStr.add(s);
        Hawk.put("search_history", searchStr);
    }
}
