/*
 * Holds the selection and paging state of the classify screen and turns user actions into requests
 * through GoodsClassifyModel. The current parent id (tid), child id (cid), next page number and
 * selected parent index are fields shared by the four actions, so each request uses whatever the
 * last action left there. Results go out through three LiveData: the parent list, the child tags
 * of the selected parent, and goods pages stamped with their page number. CategoryView has to
 * succeed first, because parentTagChoose and CategoryCommodityListClassify read and index the
 * lists it posts.
 */
package com.jm.ef.store_lib.ui.activity.classify;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.BaseBean;
import com.jm.ef.store_lib.bean.ClassifyEntity;
import com.jm.ef.store_lib.bean.GoodsSingleListBean;
import com.jm.ef.store_lib.http.AbsObserver;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GoodsClassifyViewModel extends BaseViewModel {
    private GoodsClassifyModel mGoodsClassifyModel;
    private MutableLiveData<List<ClassifyEntity.CategorylistBean>> mClassifyEntityMutableLiveData;//一级分类
    private MutableLiveData<List<ClassifyEntity.CategorylistBean.CategorychildlistBean>> mRightTagData;//二级分类
    private MutableLiveData<GoodsSingleListBean> mGoodsList;//商品列表
    /**
     * Parent whose child list is shown as tags: the first parent after CategoryView, then the
     * chosen one after parentTagChoose.
     */
    private ClassifyEntity.CategorylistBean selectedBean;
    /**
     * page is the next page to request: each new selection resets it to 1 and each successful page
     * raises it by one.
     */
    private int tid = 0, cid = 0, page = 1, pos = 0;

    public GoodsClassifyViewModel(@NonNull Application application) {
        super(application);
        mGoodsClassifyModel = new GoodsClassifyModel();
        mClassifyEntityMutableLiveData = new MutableLiveData<>();
        mRightTagData = new MutableLiveData<>();
        mGoodsList = new MutableLiveData<>();
    }

    public MutableLiveData<List<ClassifyEntity.CategorylistBean>> getData() {
        return mClassifyEntityMutableLiveData;
    }

    public MutableLiveData<List<ClassifyEntity.CategorylistBean.CategorychildlistBean>> getRightTagData() {
        return mRightTagData;
    }

    public MutableLiveData<GoodsSingleListBean> getGoods() {
        return mGoodsList;
    }


    public void CategoryView(int tid, int pos, UIState uiState) {
        this.pos = pos;
        page = 1;
        mGoodsClassifyModel.CategoryView(tid)
                .flatMap(new Function<BaseBean<ClassifyEntity>, ObservableSource<BaseBean<GoodsSingleListBean>>>() {
                    @Override
                    public ObservableSource<BaseBean<GoodsSingleListBean>> apply(BaseBean<ClassifyEntity> entity) {
                        List<ClassifyEntity.CategorylistBean> categorylistBeanList = entity.getData().getCategorylist();
                        // Throws if pos is outside the returned list. When the first parent has no
                        // children, cid is 0.
                        categorylistBeanList.get(pos).setCheked(true);
                        mClassifyEntityMutableLiveData.postValue(categorylistBeanList);
                        // Tags, tid, cid and selectedBean are first set from parent 0 whatever pos
                        // is; parentTagChoose in onSuccessBean later sets them again for pos.
                        mRightTagData.postValue(entity.getData().getCategorylist().get(0).getCategorychildlist());
                        GoodsClassifyViewModel.this.tid = entity.getData().getCategorylist().get(0).getId();
                        GoodsClassifyViewModel.this.cid = entity.getData().getCategorylist().get(0).getCategorychildlist().size() > 0
                                ? entity.getData().getCategorylist().get(0).getCategorychildlist().get(0).getId() : 0;
                        selectedBean = entity.getData().getCategorylist().get(0);
                        // The goods page fetched here is not posted; onSuccessBean only takes its
                        // success as the cue to call parentTagChoose, which requests page 1 again.
                        return mGoodsClassifyModel.CategoryCommodityList(GoodsClassifyViewModel.this.tid, GoodsClassifyViewModel.this.cid, page);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsObserver<GoodsSingleListBean>(this, uiState) {
                    @Override
                    protected void onSuccessBean(GoodsSingleListBean entity) {
                        // pos here is the parameter of CategoryView; UIState.NONE is handed to
                        // AbsObserver for this follow-up request.
                        parentTagChoose(pos, UIState.NONE);
                    }

                    @Override
                    protected void onErrorRequest(Throwable e) {

                    }
                });
    }

    /**
     * Selects parent pos: checks only that row, marks its first child tag checked, sets cid to
     * that tag's id (0 when there are none) and requests page 1. The list from getValue is indexed
     * directly, so the parent list must already be posted.
     */
    public void parentTagChoose(int pos, UIState uiState) {
        this.pos = pos;
        page = 1;
        List<ClassifyEntity.CategorylistBean> categorylistBeanList = mClassifyEntityMutableLiveData.getValue();
        // Example: with three parents and pos 1, rows 0 and 2 are unchecked and row 1 is checked.
        // The same list object is changed in place and then posted again so observers redraw.
        for (int i = 0; i < categorylistBeanList.size(); i++) {
            ClassifyEntity.CategorylistBean classifyBean = categorylistBeanList.get(i);
            classifyBean.setCheked(pos == i);
        }
        mClassifyEntityMutableLiveData.postValue(categorylistBeanList);
        selectedBean = categorylistBeanList.get(pos);
        tid = selectedBean.getId();
        cid = selectedBean.getCategorychildlist().size() > 0
                ? selectedBean.getCategorychildlist().get(0).getId() : 0;
        for (int i = 0; i < selectedBean.getCategorychildlist().size(); i++) {
            ClassifyEntity.CategorylistBean.CategorychildlistBean childlistBean = selectedBean.getCategorychildlist().get(i);
            childlistBean.setCheck(i == 0);
        }
        mRightTagData.postValue(selectedBean.getCategorychildlist());
        // Page 1 is passed as a literal; the page field was reset to 1 above.
        mGoodsClassifyModel.CategoryCommodityList(tid, cid, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsObserver<GoodsSingleListBean>(this, uiState) {
                    @Override
                    protected void onSuccessBean(GoodsSingleListBean entity) {
                        // Stamped as page 1 so the activity replaces the goods list instead of
                        // appending.
                        entity.setPage(1);
                        mGoodsList.postValue(entity);
                        // Advances unconditionally, like load-more, so the next request asks for
                        // page 2 even if this page was short.
                        page++;
                    }

                    @Override
                    protected void onErrorRequest(Throwable e) {
                    }
                });
    }

    /**
     * Shared by refresh and load-more. The page counter advances after each page that comes back,
     * so the next load-more asks for the page after it.
     */
    public void CategoryCommodityList(boolean isRefresh) {
        // Refresh restarts at page 1; load-more uses the counter left by the last success, e.g. 3
        // after pages 1 and 2 have arrived.
        if (isRefresh) page = 1;
        mGoodsClassifyModel.CategoryCommodityList(tid, cid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsObserver<GoodsSingleListBean>(this, UIState.NONE) {
                    @Override
                    protected void onSuccessBean(GoodsSingleListBean entity) {
                        // page is read when the result arrives to stamp it, then raised, so a
                        // refresh result is stamped 1 and the next load-more asks for 2.
                        entity.setPage(page);
                        mGoodsList.postValue(entity);
                        page++;
                    }

                    @Override
                    protected void onErrorRequest(Throwable e) {
                    }
                });
    }

    /**
     * Selects tag position under the current parent: tid is kept, cid becomes that tag's id and
     * the goods list restarts at page 1. The tag list is read from mRightTagData and indexed
     * directly, so tags must have been posted first.
     */
    public void CategoryCommodityListClassify(int position) {
        page = 1;
        List<ClassifyEntity.CategorylistBean.CategorychildlistBean> categorychildlistBeanList = mRightTagData.getValue();
        for (int i = 0; i < categorychildlistBeanList.size(); i++) {
            ClassifyEntity.CategorylistBean.CategorychildlistBean childlistBean = categorychildlistBeanList.get(i);
            childlistBean.setCheck(i == position);
        }
        cid = categorychildlistBeanList.get(position).getId();
        mRightTagData.postValue(categorychildlistBeanList);
        mGoodsClassifyModel.CategoryCommodityList(tid, cid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsObserver<GoodsSingleListBean>(this, UIState.REFRESH) {
                    @Override
                    protected void onSuccessBean(GoodsSingleListBean entity) {
                        // Stamped with the current page, 1 after the reset above, so the activity
                        // replaces the list and the next load-more asks for page 2.
                        entity.setPage(page);
                        mGoodsList.postValue(entity);
                        page++;
                    }

                    @Override
                    protected void onErrorRequest(Throwable e) {
                    }
                });
    }
}
