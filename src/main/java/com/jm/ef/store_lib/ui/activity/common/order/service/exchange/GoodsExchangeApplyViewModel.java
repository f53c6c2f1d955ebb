/*
 * Holds the state of the exchange form: the page data, the chosen reason, the return address id,
 * the item count and the list of photos. The activity reads it through LiveData and calls in on
 * clicks; ReturnsOrderView must finish before the reason list can be shown and before the default
 * address and count are filled in. The photo list always keeps the chosen photos first, followed
 * by one empty placeholder cell while fewer than nine are chosen. ReturnsOrder checks the form,
 * then uploads only the real photos together with the fields.
 */
package com.jm.ef.store_lib.ui.activity.common.order.service.exchange;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.BaseBean;
import com.jm.ef.store_lib.bean.ImageChooseBean;
import com.jm.ef.store_lib.bean.ServicePageBean;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.http.AbsObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsExchangeApplyViewModel extends BaseViewModel {
    /**
     * Item count sent with the submission; it stays 1 until the page data supplies the item's
     * number.
     */
    private int count = 1;
    /**
     * Number of real photos in mImgList, from 0 to 9; it is used both for the picker's limit and
     * to cut the placeholder off before upload.
     */
    private int imgCount = 0;
    /**
     * Return address id: the default comes from the page data and is replaced by setAid when the
     * user picks another address.
     */
    private int aid;
    private GoodsExchangeApplyModel mModel = new GoodsExchangeApplyModel();
    private ServicePageBean.ReturnsReasonListBean mCurrentReason;
    private MutableLiveData<ServicePageBean> mData = new MutableLiveData<>();
    private MutableLiveData<Integer> mCount = new MutableLiveData<>();
    private MutableLiveData<List<ServicePageBean.ReturnsReasonListBean>> mReason = new MutableLiveData<>();
    private MutableLiveData<Integer> imageSelect = new MutableLiveData<>();
    private MutableLiveData<List<ImageChooseBean>> mImageData = new MutableLiveData<>();
    private MutableLiveData<List<ImageChooseBean>> mDeleteData = new MutableLiveData<>();
    private List<ImageChooseBean> mImgList = new ArrayList<>();


    public GoodsExchangeApplyViewModel(@NonNull Application application) {
        super(application);
        // Starts the list with the placeholder cell so the photo strip shows an add button before
        // anything is chosen.
        getDefault();
    }

    public MutableLiveData<ServicePageBean> getData(){
        return mData;
    }

    public MutableLiveData<List<ServicePageBean.ReturnsReasonListBean>> getReason(){
        return mReason;
    }

    public MutableLiveData<Integer> getCount(){
        return mCount;
    }

    public MutableLiveData<List<ImageChooseBean>> getImageData() {
        return mImageData;
    }

    public MutableLiveData<Integer> getImageSelect() {
        return imageSelect;
    }

    public MutableLiveData<List<ImageChooseBean>> getDeleteData() {
        return mDeleteData;
    }

    public void setReason(ServicePageBean.ReturnsReasonListBean bean){
        this.mCurrentReason = bean;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void getDefault() {
        mImgList.add(new ImageChooseBean("", true));
        mImageData.setValue(mImgList);
    }

    /**
     * Posts how many more photos fit, e.g. with 7 chosen the picker opens with a limit of 2; at 9
     * nothing is posted and the picker stays closed.
     */
    public void choosePic() {
        if (9 - imgCount > 0)
            imageSelect.postValue(9 - imgCount);
    }

    public void setChoosedImg(List<File> files) {
        for (File file : files) {
            // The size limit of 10 (nine photos plus the placeholder) stops extra files from being
            // added once the list is full.
            if (mImgList.size() < 10) {
                imgCount++;
                // Inserting before the last slot keeps the placeholder at the end. Example with 7
                // photos: the list grows 8, 9, 10 for two new files, then the full-list check sets
                // the count to 9 and drops the placeholder, leaving nine photos.
                mImgList.add(mImgList.size() - 1, new ImageChooseBean(file.getPath(), false));
            }
        }
        if (mImgList.size() == 10) {
            imgCount = 9;
            mImgList.remove(mImgList.size() - 1);
        }
        mImageData.postValue(mImgList);
    }

    public void deletePic(int position) {
        mImgList.remove(position);
        imgCount--;
        // The last entry has a file path only when the placeholder was removed because the list
        // was full, so deleting from a full list brings the add cell back.
        if (!TextUtils.isEmpty(mImgList.get(mImgList.size() - 1).filePath)) {
            mImgList.add(new ImageChooseBean("", true));
        }
        mDeleteData.postValue(mImgList);
    }

    /**
     * Does nothing until the page data has loaded, so an early tap on the reason row opens no
     * dialog.
     */
    public void showReason() {
        ServicePageBean data = mData.getValue();
        if (data == null) {
            return;
        }
        mReason.postValue(data.getReturnsreasonlist());
    }

    public void ReturnsOrderView(String orderNumber, String commodityId){
        Map<String,Object> params = new HashMap<>();
        params.put("orderNumber",orderNumber);
        params.put("commodityId",commodityId);
        // Type 2 is sent both when loading this page and when submitting it.
        params.put("type",2);
        mModel.ReturnsOrderView(params, new AbsObserver<ServicePageBean>(this, UIState.PROGRESS) {
            @Override
            protected void onSuccessBean(ServicePageBean bean) {
                // Stores the item's count and default address id for the later submission; the
                // count is also posted for observers.
                count = bean.getCommodityinfo().getNumber();
                aid = bean.getAddressinfo().getAid();
                mCount.postValue(count);
                mData.postValue(bean);
            }

            @Override
            protected void onErrorRequest(Throwable e) {

            }
        });
    }

    /**
     * The reason is checked before the description, so with both missing only the reason toast is
     * shown, and nothing is sent.
     */
    public void ReturnsOrder(String orderNumber, String commodityId, String msg) {
        if (mCurrentReason == null){
            pageChange(UIState.TOAST,"请选择申请原因");
            return;
        }
        if (TextUtils.isEmpty(msg)){
            pageChange(UIState.TOAST,"请输入退货说明");
            return;
        }
        Map<String,Object> params = new HashMap<>();
        params.put("orderNumber",orderNumber);
        params.put("commodityId",commodityId);
        params.put("number",count);
        params.put("reasonId",mCurrentReason.getId());
        params.put("addressId",aid);
        params.put("type",2);
        params.put("remarks",msg);
        // Because the placeholder is always after the real photos, the first imgCount entries are
        // exactly the chosen photos.
        mModel.ReturnsOrder(mImgList.subList(0, imgCount), params, new AbsObserver<String>(this, UIState.PROGRESS) {
            @Override
            protected boolean onBaseBean(@NonNull BaseBean bean) {
                // When the server answers, an event with code 9001 goes to event bus listeners,
                // the server's message is toasted and the page is told to close.
                EventBusUtils.post(new EventMessage<>(9001));
                GoodsExchangeApplyViewModel.this.pageChange(UIState.TOAST,bean.getMsg());
                GoodsExchangeApplyViewModel.this.pageChange(UIState.FINISH,"");
                return super.onBaseBean(bean);
            }

            @Override
            protected void onSuccessBean(String bean) {

            }

            @Override
            protected void onErrorRequest(Throwable e) {

            }
        });
    }
}
